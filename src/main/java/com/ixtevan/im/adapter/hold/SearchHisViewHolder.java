/*
 * Shows one search history entry. The title is styled for search, a tap on the row reports the
 * entry as hisContent, and a tap on the close icon asks the listener to delete it at its position.
 * Listeners are recreated on each convert, capturing that call's item and position.
 */
package com.ixtevan.im.adapter.hold;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.im.adapter.SearchMessageAdapter;
import com.ixtevan.imsdk.R;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;

public class SearchHisViewHolder extends com.ixtevan.im.adapter.hold.SearchBaseViewHolder implements ISearchViewHolder {

    private TextView title;
    private ImageView close;
    private RelativeLayout main;

    public SearchHisViewHolder(View view, SearchMessageAdapter.OnItemClickListener listener) {
        super(view, listener);
        title = view.findViewById(R.id.tv_title);
        close =view.findViewById(com.ixtevan.zenbenix.R.id.iv_close);
        main=view.findViewById(com.ixtevan.zenbenix.R.id.rl_main_view);
    }

    @Override
    public void convert(ISearchMessage item, int position) {
        // A null item returns before any listener is set, so the row keeps its previous text and
        // click handlers.
        if (item == null) {
            return;
        }

        String titleStr = TextUtils.isEmpty(item.getDisplayTitle()) ? "" : item.getDisplayTitle();
        title.setText(TextSpan.buildSearchTextColor(titleStr));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null){
                    // Passes the position from the convert call that set this listener.
                    mOnItemClickListener.onDeleteClicked(item,position);
                }
            }
        });
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClicked(item,ISearchMessage.SearchItemType.hisContent);
                }
            }
        });

    }

}
