/*
 * Shows the current company's external members as a paged list; tapping a member opens their
 * detail screen. onCreate creates the presenter, sets up the adapter and its empty and load-more
 * views, then requests page 1 for the current company. Each successful page is converted into
 * OrgBean rows and appended to the shared list. The page counter moves forward on load-more
 * requests and back when a later page fails, so the same page is asked for again.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.org.adapter.OrgAdapter;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberData;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.org.presenter.OtherMemberPresenter;
import com.ixtevan.im.activity.company.org.viewholder.IOtherMemberView;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.im.widget.OrgLoadMoreView;
import com.ixtevan.imsdk.R;

import java.util.ArrayList;

public class OtherMemberActivity extends BaseActivity implements IOtherMemberView, OnOrgItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Shared with the adapter. Rows are appended in onOtherMemberSuccess and never cleared.
     */
    private ArrayList<OrgBean> mOrgBeanList;
    private OrgAdapter mAdapter;
    private OtherMemberPresenter mPresenter;//presenter层

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Company id from UserProvider; while it is empty, getPageData makes no request.
     */
    private String mCurrentEntityUuid;
    private String mComPanyUuid;//当前企业uuid

    /**
     * 1-based page number. onLoadMoreRequested increments it and showError rolls it back.
     */
    private int page = 1;//加载页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first and the adapter second, because getPageData uses
        // mPresenter and the success callback uses mAdapter.
        bindPresenter();
        initView();//初始化控件
        initData();//初始化数据
    }

    /**
     * 绑定MVP层
     */
    private void bindPresenter() {
        mPresenter = new OtherMemberPresenter(this);
    }

    /**
     * 所有控件在这初始化即可
     */
    private void initView() {
        setTitle("外部成员");
        mOrgBeanList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mAdapter = new OrgAdapter(this, mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(com.ixtevan.zenbenix.R.layout.external_member_empty_view);
        mAdapter.setLoadMoreView(new OrgLoadMoreView());
    }

    /**
     * 所有数据相关可以从这初始化
     */
    private void initData() {
        mCurrentEntityUuid = UserProvider.getCompanyId();
        mComPanyUuid = SharedPreferencesUtil.instance().getCompanyUUid();
        getPageData();
    }

    /**
     * 获取分页数据
     */
    public void getPageData() {
        // With no company id nothing is requested and the list stays empty.
        if (!TextUtils.isEmpty(mCurrentEntityUuid)) {
            mPresenter.getOtherUserCompanyInfoList(this, mCurrentEntityUuid, mComPanyUuid, page);
        }
    }


    @Override
    public Context context() {
        return null;
    }

    @Override
    public void showSuccess() {
    }

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_other_member;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void showError(String message) {
        // A failure on page 1 leaves the page unchanged. A later failure steps back one page and
        // marks load-more as failed, so the next attempt fetches the same page.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void showNoNet() {
    }

    @Override
    public void onItemChildClick(View view) {
    }

    @Override
    public void onItemNexClick(Object item, int type) {
    }

    @Override
    public void onOtherMemberSuccess(Object response) {
        //成功后数据处理
        OrgMemberBean userGroupListBean = (OrgMemberBean) response;
        OrgMemberBean.OrgMemberContent content = userGroupListBean.getContent();
        // An empty first page refreshes the adapter so the empty view shows; an empty later page
        // ends paging with loadMoreEnd.
        if (content.getData().isEmpty()) {
            if (page == 1) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            // The load-more listener is attached only once a page has returned rows, so no
            // load-more request fires before data exists.
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            for (int i = 0; i < content.getData().size(); i++) {
                OrgMemberData data = content.getData().get(i);
                OrgBean orgBean = new OrgBean();
                // Every member becomes a NORMAL row, which makes each one open the detail screen
                // in onItemClick.
                orgBean.setType(OrgType.NORMAL.value());
                orgBean.setAvatar(data.getAvatar());
                orgBean.setName(data.getMemberName());
                orgBean.setDuty(data.getPositions());
                orgBean.setEntityUuid(data.getEntityUuid());
                orgBean.setUuid(data.getUuid());
                mOrgBeanList.add(orgBean);
            }
            // If the total is 20 or fewer, loading stops after this page. Otherwise paging
            // continues until a page returns empty; for a total of 45, pages 1 to 3 each call
            // loadMoreComplete and page 4 ends paging.
            if (content.getTotal() <= 20) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(Object item, int type) {
        OrgBean itemBean = (OrgBean) item;
        // Only NORMAL rows respond, opening the detail screen with the row's uuid.
        if (type == OrgType.NORMAL.value()) {
            PersonDetailActivity.startPersonDetailActivity(this, itemBean.getUuid());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances first, then fetches; if the fetch fails, showError undoes the increment.
        page++;
        getPageData();
    }
}
