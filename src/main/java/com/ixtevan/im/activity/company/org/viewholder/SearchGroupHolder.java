/*
 * Renders one group search result. The conversation type picks the name format and the leading
 * drawable call, and the status adds an archive marker. A tag view is filled from the type and
 * business type, and a row tap reports the item with its type.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.utils.GroupTagUtils;
import com.ixtevan.im.activity.company.org.bean.SearchBean;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.imsdk.R;
import com.ixtevan.imui.utils.TextViewUtils;

/**
 * 群id |  0 私有单聊  |  1 公开单聊  | 2 私有群聊 3 公开群聊 | 4 私有项目群  |  5 公开项目群  |6:政府群
 */
public class SearchGroupHolder extends BaseViewHolder implements ISearchViewHolder {

    private OnOrgItemClickListener iOnItemClickListener;
    private TextView name;
    private TextView mStatus;
    private ImageView groupType;
    private TextView tv_tag_show;
    /**
     * Context used only to resolve drawables for the TextViewUtils calls.
     */
    private Context mContext;

    public SearchGroupHolder(Context context, View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        name = (TextView) itemView.findViewById(R.id.tv_name);
        mStatus = (TextView) itemView.findViewById(R.id.tv_status);
        groupType = (ImageView) itemView.findViewById(com.ixtevan.zenbenix.R.id.group_type);
        tv_tag_show = (TextView) itemView.findViewById(com.ixtevan.zenbenix.R.id.tv_tag_show);
        mContext = context;
    }

    @Override
    public void convert(final SearchBean item, int pisition) {
        // Types 0, 1, 2 and 4 show the bare name and pass 0 to the drawable call. Types 3, 5 and 6
        // add the "# " prefix unless archived and pass 4. Any other type matches no case, so the
        // switch sets neither the text nor the drawable.
        switch (item.getConversationType()) {
            case 0:
                name.setText(item.getName());
                TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, name, 0);
                break;
            case 1:
                name.setText(item.getName());
                TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, name, 0);
                break;
            case 2:
                name.setText(item.getName());

                TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, name, 0);
                break;
            case 3:
                //状态 2 表示已归档，不显示 "# " 前缀
                if (item.getStatus() == 2) {
                    name.setText(item.getName());
                } else {
                    name.setText("# " + item.getName());
                }


                TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, name, 4);

                break;
            case 4:

                name.setText(item.getName());

                TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, name, 0);
                break;
            case 5:
                //状态 2 表示已归档，不显示 "# " 前缀
                if (item.getStatus() == 2) {
                    name.setText(item.getName());
                } else {
                    name.setText("# " + item.getName());
                }

                TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, name, 4);

                break;
            case 6:
                //政府群
                //状态 2 表示已归档，不显示 "# " 前缀
                if (item.getStatus() == 2) {
                    name.setText(item.getName());
                } else {
                    name.setText("# " + item.getName());
                }

                TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.msg_icon_siyou, name, 4);

                break;
        }
        // This check runs after the switch, so for an archived item the pigeonhole drawable call
        // comes last, after the type-specific call. Clearing the status text in the else branch
        // keeps a recycled row from showing a stale archive label.
        if (item.getStatus() == 2) {
            TextViewUtils.setTextDrawable(mContext, com.ixtevan.zenbenix.R.drawable.group_pigeonhole, name, 0);
            mStatus.setText("(已归档)");
        } else {
            mStatus.setText("");
        }

        // A new listener capturing the final item is set on every bind, so taps always report the
        // result currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(item, item.getType());
            }
        });
        // The tag text is delegated to GroupTagUtils, using the same conversation type that chose
        // the case above.
        GroupTagUtils.setTag(tv_tag_show, item.getConversationType(), item.getBusiness_type());

    }
}
