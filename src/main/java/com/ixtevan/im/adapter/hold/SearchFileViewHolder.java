/*
 * Shows a file search result: the title with the search keyword highlighted and emoji parsed, the
 * file-type icon, the owner name and a formatted date. convert stores the item as a tag on the
 * title and on the row. One shared onClick reads that tag back to report a fileContent click, so
 * no listener is created per bind.
 */
package com.ixtevan.im.adapter.hold;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.adapter.SearchMessageAdapter;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imui.chatinput.emoji.EmojiUtils;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;

public class SearchFileViewHolder extends SearchBaseViewHolder implements ISearchViewHolder, View.OnClickListener {


    private TextView title;
    private ImageView head;
    private TextView date;
    private TextView owner;
    private RelativeLayout main;

    public SearchFileViewHolder(View view, SearchMessageAdapter.OnItemClickListener listener) {
        super(view, listener);
        main = view.findViewById(R.id.rl_main_view);
        title = view.findViewById(com.ixtevan.imsdk.R.id.tv_title);
        head = view.findViewById(R.id.iv_head);
        date = view.findViewById(R.id.tv_date);
        owner = view.findViewById(R.id.tv_owner);
    }

    @Override
    public void convert(ISearchMessage item, int position) {
        if (item == null) {
            return;
        }
        String keyWord = item.getKeyword();

        String titleStr = TextUtils.isEmpty(item.getDisplayTitle()) ? "" : item.getDisplayTitle();
        // Keyword matches in the title are highlighted before emoji parsing, which receives both
        // the plain and the highlighted text.
        SpannableString spTitleStr = TextSpan.parseHighLightText(titleStr, keyWord, null);
        title.setText(spTitleStr);
        //文件名解析表情
        EmojiUtils.setEmojiAndText(IMContext.instance().get(), titleStr, spTitleStr, title);
        GlideUtils.loadImage(FileUtils.getFileIconUrl(item.getAvatar()), head);
        owner.setText(item.getName());

        // The item date is scaled by 1000 as a long before formatting, e.g. 90 becomes 90000; the
        // long literal keeps the product from overflowing an int.
        String timeStr = TimeUtils.getTime(2, item.getDate() * 1000L);
        date.setText(timeStr);

        title.setTag(item);
        title.setOnClickListener(this);
        main.setTag(item);
        main.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The title and the row report the same tagged item; a view without a tag is ignored.
        if(mOnItemClickListener != null && view.getTag() != null){
            mOnItemClickListener.onItemClicked((ISearchMessage)view.getTag(),ISearchMessage.SearchItemType.fileContent);
        }
    }
}
