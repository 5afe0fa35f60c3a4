/*
 * Shows file search results: the icon is chosen from the file name, the size is formatted from
 * bytes, the creation time is formatted, and the file name is highlighted with the keyword from
 * the hosting SearchAllActivity. Tapping a row opens the file detail page for that file and its
 * conversation.
 */
package com.ixtevan.im.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.utils.SpanUtils;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.search.SearchBaseDataBean;

import java.util.List;

public class SearchAllFileAdapter extends BaseQuickAdapter<SearchBaseDataBean.FilesEntity, BaseViewHolder> {
    public SearchAllFileAdapter(List<SearchBaseDataBean.FilesEntity> data) {
        super(R.layout.fragment_search_all_adapter_file, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchBaseDataBean.FilesEntity item) {
        ImageView image = baseViewHolder.getView(com.ixtevan.imsdk.R.id.iv_avatar);
        TextView tv_name = baseViewHolder.getView(com.ixtevan.imsdk.R.id.tv_name);
        TextView tv_size= baseViewHolder.getView(R.id.tv_size);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);

        Glide.with(mContext).load(FileUtils.getFileIconUrl(item.getFile_name())).into(image);
        tv_size.setText(ByteToKB.getPrintSize(item.getFile_size()));
        // createat is in seconds; multiplying by 1000L converts it to milliseconds in long
        // arithmetic, so 1700000000 becomes 1700000000000 without int overflow.
        tv_time.setText(TimeUtils.getTime(0, item.getCreateat() * 1000L));
        SpanUtils.showForegroundColorSpan(tv_name,item.getFile_name(), SearchAllAdapter.getKeyword(mContext));

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page with the file id, name and conversation id, plus an empty
                // final argument.
                IMRouter.starFileDetailForSearch(mContext,item.getFile_id(),
                        item.getFile_name(),item.getConversation_id(),"");
            }
        });
    }

}
