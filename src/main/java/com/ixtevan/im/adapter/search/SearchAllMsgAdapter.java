/*
 * Shows message search results: sender name, avatar, send time and message text, with the text
 * highlighted by the keyword from the hosting SearchAllActivity. Tapping a row opens the message's
 * conversation at that message's sid.
 */
package com.ixtevan.im.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.utils.SpanUtils;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.search.SearchBaseDataBean;

import java.util.List;

public class SearchAllMsgAdapter extends BaseQuickAdapter<SearchBaseDataBean.MsgEntity, BaseViewHolder> {
    public SearchAllMsgAdapter(List<SearchBaseDataBean.MsgEntity> data) {
        super(R.layout.fragment_search_all_adapter_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchBaseDataBean.MsgEntity item) {
        ImageView image = baseViewHolder.getView(com.ixtevan.imsdk.R.id.iv_avatar);
        TextView tv_name = baseViewHolder.getView(com.ixtevan.imsdk.R.id.tv_name);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        TextView tv_content = baseViewHolder.getView(com.ixtevan.imsdk.R.id.tv_content);


        // The sid is passed along with the conversation id so the chat opens at this message
        // rather than only the conversation.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.startChat(mContext,item.getConversation_id(),item.getSid());
            }
        });
        tv_name.setText(item.getCreator_name());
        GlideUtils.loadImage(item.getAvatar(),image);
        // createat is in seconds; the 1000L factor converts it to milliseconds as a long, avoiding
        // int overflow.
        tv_time.setText(TimeUtils.getTime(0, item.getCreateat() * 1000L));
        // The raw text is passed through TextSpan.parseAtInfo first, so the keyword is matched
        // against its output rather than the raw text.
        String text = TextSpan.parseAtInfo(item.getData().getText());
        SpanUtils.showForegroundColorSpan(tv_content,text, SearchAllAdapter.getKeyword(mContext));
    }

}
