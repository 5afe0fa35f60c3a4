/*
 * Lists a person's detail rows from PersonDetailTypeBean items. Phone, email, department, position
 * and name types all build the same PersonDatailPhoneHolder on the same layout, so the branches
 * differ only in which type values they accept. The holder binds each row through
 * IPersonDetailViewHolder. As in the organization adapters, getItemViewType records the type in
 * itemType for onCreateDefViewHolder to read when it builds the next holder.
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
import com.ixtevan.im.activity.company.org.bean.PersonDetailTypeBean;
import com.ixtevan.im.activity.company.org.enums.PersonDetailType;
import com.ixtevan.im.activity.company.org.viewholder.IPersonDetailViewHolder;
import com.ixtevan.im.activity.company.org.viewholder.PersonDatailPhoneHolder;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

import java.util.List;

public class PersonDetailAdapter extends BaseQuickAdapter<PersonDetailTypeBean, BaseViewHolder> {
    /**
     * Passed into each holder at creation, so it needs to be set before the first layout.
     */
    private OnOrgItemClickListener mOnItemClickListener;
    /**
     * Type from the latest getItemViewType call; it drives holder creation.
     */
    private int itemType;

    public PersonDetailAdapter(Context context, @Nullable List<PersonDetailTypeBean> data) {
        super(data);
        this.mContext = context;
        this.mData = data;
    }


    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Phone and email share one branch; the branches below build the identical holder for
        // their own types.
        if (itemType == PersonDetailType.PHONE.value() || itemType == PersonDetailType.EMAIL.value()) {//电话或邮箱
            return new PersonDatailPhoneHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_person_detail, parent, false), mOnItemClickListener);

        } else if (itemType == PersonDetailType.DEPARTMENT.value()) {//部门
            return new PersonDatailPhoneHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_person_detail, parent, false), mOnItemClickListener);

        } else if (itemType == PersonDetailType.POSITION.value()) {
            return new PersonDatailPhoneHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_person_detail, parent, false), mOnItemClickListener);

        } else if (itemType == PersonDetailType.NAME.value()) {
            return new PersonDatailPhoneHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_person_detail, parent, false), mOnItemClickListener);

        }
        // Any other type gets the library's default holder, which fails the
        // IPersonDetailViewHolder cast in convert, so each type in use needs a branch above.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PersonDetailTypeBean item) {
        // Takes header rows off the layout position; for example, with one header, layout position
        // 2 becomes index 1, and header positions become 0.
        int position = holder.getLayoutPosition() >= getHeaderLayoutCount() ? holder.getLayoutPosition() - getHeaderLayoutCount() : 0;
        ((IPersonDetailViewHolder) holder).convert(item, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Empty data and positions outside the data fall back to the library's type and leave
        // itemType unchanged.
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
     * Makes the caller's list the backing data and redraws every row.
     */
    public void updateList(List<PersonDetailTypeBean> list) {
        this.mData = list;
        setNewData(mData);


    }

}
