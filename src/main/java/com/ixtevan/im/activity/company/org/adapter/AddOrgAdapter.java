/*
 * Backs the picker list for choosing members or departments, turning each OrgBean into a typed
 * row. getItemViewType reads the row's type and also stores it in itemType. onCreateDefViewHolder
 * then picks the holder and layout from that stored value, not from its viewType argument, so it
 * relies on the type lookup for a position running just before the holder for that position is
 * created. convert turns the layout position into a data index and hands binding to the holder
 * through IOrgViewHolder. Clicks from the custom holders go to the one listener set through
 * setOnItemClickListener.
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
import com.ixtevan.im.activity.company.org.viewholder.AddOrgDepartmentHolder;
import com.ixtevan.im.activity.company.org.viewholder.AddOrgMemberHolder;
import com.ixtevan.im.activity.company.org.viewholder.IOrgViewHolder;
import com.ixtevan.im.activity.company.org.viewholder.NavigationHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgAllSelectHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgCompanyHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgEditSearchHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgLineHolder;
import com.ixtevan.im.activity.company.org.viewholder.OrgSearchHolder;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

import java.util.List;

/**
 * 选择成员 ，选择组织
 */
public class AddOrgAdapter extends BaseQuickAdapter<OrgBean, BaseViewHolder> {
    /**
     * Handed to each holder when the holder is created, so it must be set before the list first
     * lays out; holders built earlier keep whatever value was here then, which is null by default.
     */
    private OnOrgItemClickListener mOnItemClickListener;
    /**
     * Row type last reported by getItemViewType; onCreateDefViewHolder reads it to choose the
     * holder.
     */
    private int itemType;
    /**
     * Only the department holder receives this flag.
     */
    private boolean mIsSingleChoice;

    public AddOrgAdapter(Context context, @Nullable List<OrgBean> data) {
        // Sets the single-choice flag to false.
        this(context, data, false);
    }

    public AddOrgAdapter(Context context, @Nullable List<OrgBean> data, boolean isSingleChoice) {
        super(data);
        mIsSingleChoice = isSingleChoice;
        // mContext is used to inflate every row layout below, each inflated against the parent but
        // not attached, leaving attachment to RecyclerView.
        this.mContext = context;

        mData = data;

    }


    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (itemType == OrgType.SEARCH.value()) {//搜索
            return new OrgSearchHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_search, parent, false), mOnItemClickListener);

        } else if (itemType == OrgType.NAVIGATION.value()) {//导航
            return new NavigationHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.adapter_org_navagation, parent, false),
                    mOnItemClickListener);
        } else if (itemType == OrgType.COMPANY.value()) {//公司
            return new OrgCompanyHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_company, parent, false), mOnItemClickListener);

        } else if (itemType == OrgType.ORG.value()) {//部门
            return new AddOrgDepartmentHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_department_add, parent, false), mOnItemClickListener, mIsSingleChoice);

        } else if (itemType == OrgType.NORMAL.value()) {//成员
            return new AddOrgMemberHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_member_add, parent, false), mOnItemClickListener);

        } else if (itemType == OrgType.LINE.value()) {
            return new OrgLineHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_line, parent, false), mOnItemClickListener);

        } else if (itemType == OrgType.EDIT_SEARCH.value()) {
            return new OrgEditSearchHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_edit_search, parent, false), mOnItemClickListener);

        } else if (itemType == OrgType.ALLSELECT.value()) {//已选择成员 bar
            return new OrgAllSelectHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_org_all_selected, parent, false), mOnItemClickListener);
        }
        // Types without a branch fall back to the library's default holder. Because convert casts
        // every holder to IOrgViewHolder, any type that reaches convert needs its own branch
        // above.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrgBean item) {
        // Removes header rows to get a data index, and clamps header positions to 0: with one
        // header, layout position 3 gives index 2 and layout position 0 gives 0.
        int position = holder.getLayoutPosition() >= getHeaderLayoutCount() ? holder.getLayoutPosition() - getHeaderLayoutCount() : 0;
        ((IOrgViewHolder) holder).convert(item, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Empty data and positions past the end of the data, such as footer or load-more rows,
        // defer to the library's own type and leave itemType unchanged.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            int type = mData.get(position).getType();
            // Side effect that feeds the holder creation that follows for this position.
            itemType = type;
            return type;
        }
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnOrgItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in the caller's list as the backing data and refreshes every row.
     */
    public void updateList(List<OrgBean> list) {
        this.mData = list;
        setNewData(mData);


    }

    public void ShowOrHideLoadMoreView() {

    }

    public void clearList() {
        // Empties the list object itself, so any other reference to that same list sees it emptied
        // too. This needs mData to be non-null.
        mData.clear();
        setNewData(mData);

    }

}
