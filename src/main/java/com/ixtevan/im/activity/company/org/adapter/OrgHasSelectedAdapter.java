/*
 * Shows department, member and divider rows built from OrgBean items, with the holder chosen by
 * each item's type. getItemViewType stores that type in itemType, and onCreateDefViewHolder reads
 * it back when it builds the next holder, so the two calls must run in that order for each
 * position. Department and member holders get the OnOrgSelectedItemClickListener current at their
 * creation, and convert hands binding to them through IOrgViewHolder.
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
import com.ixtevan.im.activity.company.org.viewholder.HasSelectedOrgDepartmentHolder;
import com.ixtevan.im.activity.company.org.viewholder.HasSelectedOrgMemberHolder;
import com.ixtevan.im.activity.company.org.viewholder.IOrgViewHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgLineHolder;
import com.ixtevan.im.activity.company.present.view.OnOrgSelectedItemClickListener;

import java.util.List;

public class OrgHasSelectedAdapter extends BaseQuickAdapter<OrgBean, BaseViewHolder> {
    /**
     * Read only when a holder is created, so set it before the list first lays out.
     */
    private OnOrgSelectedItemClickListener onOrgSelectedItemClickListener;
    /**
     * Type of the position most recently passed to getItemViewType.
     */
    private int itemType;

    public OrgHasSelectedAdapter(Context context, @Nullable List<OrgBean> data) {
        super(data);
        this.mContext = context;

        mData = data;

    }


    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (itemType == OrgType.ORG.value()) {//部门
            return new HasSelectedOrgDepartmentHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_department_selected, parent, false), onOrgSelectedItemClickListener);

        } else if (itemType == OrgType.NORMAL.value()) {//成员
            return new HasSelectedOrgMemberHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_member_selected, parent, false), onOrgSelectedItemClickListener);

        } else if (itemType == OrgType.LINE.value()) {
            // Divider rows are built with a null listener.
            return new OrgLineHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_line, parent, false), null);

        }
        // Any other type gets the library's default holder. That holder cannot pass the
        // IOrgViewHolder cast in convert, so new row types need a branch here.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrgBean item) {
        // Removes header rows to get the data index; header positions map to 0.
        int position = holder.getLayoutPosition() >= getHeaderLayoutCount() ? holder.getLayoutPosition() - getHeaderLayoutCount() : 0;
        ((IOrgViewHolder) holder).convert(item, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Empty data and out-of-range positions defer to the library without touching itemType.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            int type = mData.get(position).getType();
            itemType = type;
            return type;
        }
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnOrgSelectedItemClickListener onOrgSelectedItemClickListener) {
        this.onOrgSelectedItemClickListener = onOrgSelectedItemClickListener;
    }

    /**
     * Replaces the backing list with the caller's list and refreshes every row.
     */
    public void updateList(List<OrgBean> list) {
        this.mData = list;
        setNewData(mData);


    }

    public void ShowOrHideLoadMoreView() {

    }

    public void clearList() {
        // Clears the list object in place, which also empties it for any other holder of the same
        // reference.
        mData.clear();
        setNewData(mData);

    }

}
