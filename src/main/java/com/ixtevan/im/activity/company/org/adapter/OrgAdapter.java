/*
 * Backs the main organization list and picks among search, group, navigation, company, department,
 * member, divider, group-list, empty and attention rows by each OrgBean's type. As in the picker
 * adapter, getItemViewType stores the type in itemType and onCreateDefViewHolder reads it back, so
 * the choice of holder depends on that lookup running just before creation. The adapter also keeps
 * a list of TeamAndFriendBean entries for the attention row. That list is given to the attention
 * holder when it is made and set again on the row's item in every convert, so a refreshed list
 * also reaches holders created earlier.
 */
package com.ixtevan.im.activity.company.org.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.org.viewholder.IOrgViewHolder;
import com.ixtevan.im.activity.company.org.viewholder.NavigationHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgAttentionHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgCompanyHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgDepartmentHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgGroupHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgGroupListHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgLineHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgMemberHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgSearchHolder;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.List;

public class OrgAdapter extends BaseQuickAdapter<OrgBean, BaseViewHolder> {
    /**
     * Handed to each holder when it is created, so it must be set before the first layout to reach
     * every holder.
     */
    private OnOrgItemClickListener mOnItemClickListener;
    /**
     * Row type last reported by getItemViewType; onCreateDefViewHolder reads it to choose the
     * holder.
     */
    private int itemType;
    /**
     * Starts empty rather than null, so an attention holder created before the first update still
     * receives a list.
     */
    private List<TeamAndFriendBean> mAttentionList = new ArrayList<>();

    public OrgAdapter(Context context, @Nullable List<OrgBean> data) {
        super(data);
        this.mContext = context;

    }

    /**
     * Replaces the list reference rather than its contents, then rebinds all rows; convert passes
     * the new list on to the attention row's item.
     */
    public void updateAttentionList(List<TeamAndFriendBean> attentionList) {
        this.mAttentionList = attentionList;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (itemType == OrgType.SEARCH.value()) {
            return new OrgSearchHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_search, parent, false), mOnItemClickListener);

        } else if (itemType == OrgType.GROUP.value()) {
            return new OrgGroupHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_top, parent, false), mOnItemClickListener);

        } else if (itemType == OrgType.NAVIGATION.value()) {
            return new NavigationHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_org_navagation, parent, false),
                    mOnItemClickListener);
        } else if (itemType == OrgType.COMPANY.value()) {
            return new OrgCompanyHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_company, parent, false), mOnItemClickListener);

        } else if (itemType == OrgType.ORG.value()) {
            return new OrgDepartmentHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_department, parent, false), mOnItemClickListener);

        } else if (itemType == OrgType.NORMAL.value()) {
            return new OrgMemberHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_member, parent, false), mOnItemClickListener);

        } else if (itemType == OrgType.LINE.value()) {
            return new OrgLineHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_line, parent, false), mOnItemClickListener);

        } else if (itemType == OrgType.GROUPLIST.value()) {
            return new OrgGroupListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_group, parent, false), mOnItemClickListener);
        } else if (itemType == OrgType.EMPTY.value()) {
            // Both empty-state types reuse the OrgLineHolder class, each with its own layout.
            return new OrgLineHolder(LayoutInflater.from(mContext).inflate(R.layout.member_empty_view, parent, false), mOnItemClickListener);
        } else if (itemType == OrgType.EMPTY_2.value()) {
            return new OrgLineHolder(LayoutInflater.from(mContext).inflate(R.layout.group_empty_view, parent, false), mOnItemClickListener);
        } else if (itemType == OrgType.ATTENTION.value()) {
            // This holder receives the attention list that is current when it is created, not the
            // click listener.
            return new OrgAttentionHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_attention_view, parent, false), mAttentionList);
        }
        // Types without a branch get the library's default holder. Because convert casts every
        // holder to IOrgViewHolder, each type that reaches convert needs a branch above.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrgBean item) {
        // Removes header rows and clamps header positions to 0: with two headers, layout position
        // 5 gives index 3.
        int position = holder.getLayoutPosition() >= getHeaderLayoutCount() ? holder.getLayoutPosition() - getHeaderLayoutCount() : 0;
        if (holder instanceof OrgAttentionHolder) {
            // Putting the current list on the item before binding keeps an attention holder in
            // step even when it was built with an older list.
            item.setTeamAndFriendBeanList(mAttentionList);
        }
        ((IOrgViewHolder) holder).convert(item, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Empty data and positions beyond the data, such as footer rows, defer to the library and
        // leave itemType as it was.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            int type = mData.get(position).getType();
            itemType = type;
            return type;
        }
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnOrgItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in the caller's list and refreshes every row.
     */
    public void updateList(List<OrgBean> list) {
        this.mData = list;
        setNewData(mData);


    }

    public void clearList() {
        // Empties the shared list object in place, so any other reference to it also sees it
        // empty; mData must be non-null.
        mData.clear();
        setNewData(mData);

    }
}
