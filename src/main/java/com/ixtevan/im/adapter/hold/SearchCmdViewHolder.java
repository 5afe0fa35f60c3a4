/*
 * Shows a command-type search result as a styled title and a description, and reports a click on
 * the row as a cmdMessage item. The adapter calls convert on each bind. A null item returns early
 * and leaves the row as it was last bound.
 */
package com.ixtevan.im.adapter.hold;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.im.adapter.SearchMessageAdapter;
import com.ixtevan.imsdk.R;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;

public class SearchCmdViewHolder extends SearchBaseViewHolder implements ISearchViewHolder {

    private TextView title;
    private TextView description;
    private RelativeLayout main;

    public SearchCmdViewHolder(View view, SearchMessageAdapter.OnItemClickListener listener) {
        super(view, listener);
        title = view.findViewById(R.id.tv_title);
        description =view.findViewById(com.ixtevan.zenbenix.R.id.tv_description);
        main=view.findViewById(com.ixtevan.zenbenix.R.id.rl_main_view);
    }

    @Override
    public void convert(ISearchMessage item, int position) {
        if (item == null) {
            return;
        }

        // A null or empty title or description becomes an empty string, so the views are cleared
        // rather than keeping text from a reused row.
        String titleStr = TextUtils.isEmpty(item.getDisplayTitle()) ? "" : item.getDisplayTitle();
        title.setText(TextSpan.buildSearchTextColor(titleStr));
        String descriptionStr = TextUtils.isEmpty(item.getDescription()) ? "" : item.getDescription();
        description.setText(descriptionStr);

        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; a click is dropped when none was given.
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClicked(item,ISearchMessage.SearchItemType.cmdMessage);
                }

            }
        });

    }

}
