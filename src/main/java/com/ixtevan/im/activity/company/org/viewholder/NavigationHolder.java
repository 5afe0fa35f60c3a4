/*
 * Shows the bean's chain of parent departments as a horizontal breadcrumb inside a nested
 * RecyclerView. Each bind builds a fresh horizontal LinearLayoutManager and DepartNavAdapter from
 * orgBean.getOrgBeanList(), then scrolls to the last crumb so the deepest level stays in view.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.im.activity.company.org.adapter.DepartNavAdapter;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.imsdk.R;

public class NavigationHolder extends BaseViewHolder implements IOrgViewHolder {

    private OnOrgItemClickListener iOnItemClickListener;
    private TextView mTextView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private Context context;
    private DepartNavAdapter mDepartNavAdapter;

    public NavigationHolder(Context context, View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.context = context;
        this.iOnItemClickListener = iOnItemClickListener;
        mRecyclerView = itemView.findViewById(R.id.recyclerView);
    }

    @Override
    public void convert(OrgBean orgBean, int position) {
        // A new layout manager and adapter are created on every bind, so the breadcrumb always
        // reflects the list of the bean just bound.
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mDepartNavAdapter = new DepartNavAdapter(context, orgBean.getOrgBeanList());
        mRecyclerView.setAdapter(mDepartNavAdapter);
        // This scrolls to the last element. For example, a list of four crumbs scrolls to index 3.
        mRecyclerView.scrollToPosition(orgBean.getOrgBeanList().size() - 1);
    }
}
