/*
 * Shows one department of the company org tree as a single recycler list: a breadcrumb row,
 * divider rows, sub-department rows, then member rows. The presenter first loads the department
 * structure. When that arrives, the activity asks for members 20 at a time and appends each page
 * to mOrgBeanList, the list the adapter displays. Opening a sub-department or tapping a breadcrumb
 * clears that list, rebuilds the breadcrumb and divider, and repeats the same two-step load.
 * Breadcrumb taps arrive over RxBus, so the activity registers in onCreate and unregisters in
 * onDestroy.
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
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.org.adapter.OrgAdapter;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberData;
import com.ixtevan.im.activity.company.org.bean.OrgOriginalBean;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.org.presenter.DepartmentPresenter;
import com.ixtevan.im.activity.company.org.viewholder.IDepartmentView;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.im.widget.OrgLoadMoreView;
import com.ixtevan.imsdk.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DepartmentActivity extends BaseActivity implements IDepartmentView,OnOrgItemClickListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private DepartmentPresenter mPresenter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Rows shown by the adapter. After each rebuild, index 0 is the navigation row and index 1 a
     * divider, so a size of 2 or less means no sub-departments or members were added.
     */
    private ArrayList<OrgBean> mOrgBeanList;
    /**
     * Breadcrumb path: the company root labelled 组织架构, then each department opened. The navigation
     * row holds this same list object.
     */
    private ArrayList<OrgBean> mOrgBeanTitleList;
    private OrgAdapter mAdapter;
    private String mCurrentEntityUuid;//当前的公司uuid
    private String mUuid;//部门uuid
    private String mDeparName;//部门名字
    /**
     * 1-based member page number. onLoadMoreRequested advances it and showError rolls it back.
     */
    private int page =1;
    /**
     * Department from the latest structure load. Its uuid scopes member requests, so getPageData
     * must not run before onCompanyListSuccess sets it. It is never added to mOrgBeanList itself.
     */
    private OrgBean mOrgBean;
    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_department;
    }

    @Override
    protected boolean isShowToolbar() { return true; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any loading, so breadcrumb events from the navigation row reach
        // OnLoginSuccess.
        RxBus.get().register(this);
        bindPresenter();
        initView();
        initData();
    }

    private void bindPresenter() {
        mPresenter =new DepartmentPresenter(this);
    }

    private void initView() {
        mOrgBeanList=new ArrayList<>();
        mOrgBeanTitleList=new ArrayList<>();
        mLinearLayoutManager =new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter=new OrgAdapter(AndroidApplication.getContext(),mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setLoadMoreView(new OrgLoadMoreView());
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        mCurrentEntityUuid= UserProvider.getCompanyId();
        mUuid=extras.getString("uuid");
        mDeparName=extras.getString("deparName");
        setTitle(mDeparName);
        //设置组织架构组织
        OrgBean orgTileGroup =new OrgBean();
        orgTileGroup.setUuid(mCurrentEntityUuid);
        orgTileGroup.setCompanyName("组织架构");
        mOrgBeanTitleList.add(orgTileGroup);
        OrgBean orgTileDepar =new OrgBean();
        orgTileDepar.setUuid(mUuid);
        orgTileDepar.setCompanyName(mDeparName);
        mOrgBeanTitleList.add(orgTileDepar);
        setNavData(mOrgBeanTitleList);
        setLineData();
        mAdapter.updateList(mOrgBeanList);
        // Without a company id no request is made, and the list keeps only the breadcrumb and
        // divider.
        if (!TextUtils.isEmpty(mCurrentEntityUuid)){
            mPresenter.getUserCompanyInfo(this,mCurrentEntityUuid,mUuid);
        }

    }

    /**
     * 设置导航
     * @param mOrgBeanTitleList
     */
    public void setNavData(ArrayList<OrgBean> mOrgBeanTitleList){
        // A single NAVIGATION row wraps the whole title list, so the adapter can draw every
        // breadcrumb entry from one item.
        OrgBean orgBean =new OrgBean();
        orgBean.setType(OrgType.NAVIGATION.value());
        orgBean.setOrgBeanList(mOrgBeanTitleList);
        mOrgBeanList.add(orgBean);
    }

    private void setLineData() {
        OrgBean line =new OrgBean();
        line.setType(OrgType.LINE.value());
        mOrgBeanList.add(line);
    }

    private void setEmpty() {
        OrgBean empty =new OrgBean();
        empty.setType(OrgType.EMPTY.value());
        mOrgBeanList.add(empty);
    }

    @Override
    public void searchCompanyMemberListSuccess(Object data) {

    }

    /**
     * 获得部门架构数据
     * @param data
     */
    @Override
    public void onCompanyListSuccess(Object data) {
        OrgOriginalBean orgBean = (OrgOriginalBean) data;
        // Only the first content entry is read. Its direct children become ORG rows, and deeper
        // levels are not shown. Counts come from the recursive member total.
        OrgOriginalBean.OrgConent orgConent = orgBean.getContent().get(0);
        OrgOriginalBean.OrgConent orgConents;
        mOrgBean =new OrgBean();
        mOrgBean.setType(OrgType.COMPANY.value());
        mOrgBean.setCompanyName(orgConent.getGroupName());
        mOrgBean.setCompanyNum(orgConent.getGroupStatRecursive().getTotal());
        mOrgBean.setUuid(orgConent.getUuid());
        if (orgConent.getChildren().size() > 0){
            for (int i = 0; i < orgConent.getChildren().size(); i++) {
                orgConents=orgConent.getChildren().get(i);
                OrgBean org =new OrgBean();
                org.setType(OrgType.ORG.value());
                org.setCompanyName(orgConents.getGroupName());
                org.setCompanyNum(orgConents.getGroupStatRecursive().getTotal());
                org.setUuid(orgConents.getUuid());
                org.setParentUuid(orgConents.getParentUuid());
                org.setEntityUuid(orgConents.getEntityUuid());
                mOrgBeanList.add(org);
            }
            // This divider is added only when sub-department rows exist, to separate them from the
            // member rows that follow.
            setLineData();
        }
        mAdapter.notifyDataSetChanged();
        // Member paging restarts at 1 for each newly loaded department.
        page=1;
        getPageData();
    }

    /**
     * 在部门界面添加更多的人
     */
    public void getPageData() {
        if (!TextUtils.isEmpty(mCurrentEntityUuid)){
            // The page size of 20 must match the size check in onCompanyMemberListSuccess, which
            // decides whether another page may exist.
            mPresenter.getUserCompanyInfoList(this,mCurrentEntityUuid,mOrgBean.getUuid(),page,20);
        }
    }


    @Override
    public void onCompanyMemberListSuccess(Object data) {
        OrgMemberBean orgMemberBean = (OrgMemberBean) data;
        OrgMemberBean.OrgMemberContent content = orgMemberBean.getContent();
        // An empty first page only refreshes the adapter. An empty later page tells the adapter
        // that nothing more will load.
        if (content.getData().isEmpty()){
            if (page==1){
                mAdapter.updateList(mOrgBeanList);
            }else {
                mAdapter.loadMoreEnd(true);
            }
        }else {
            for (int i = 0; i < content.getData().size(); i++) {
                OrgMemberData memberData = content.getData().get(i);
                OrgBean normal =new OrgBean();
                normal.setType(OrgType.NORMAL.value());
                normal.setAvatar(memberData.getAvatar());
                normal.setName(memberData.getMemberName());
                normal.setDuty(memberData.getPositions());
                normal.setEntityUuid(memberData.getEntityUuid());
                normal.setUuid(memberData.getUuid());
                mOrgBeanList.add(normal);
            }
            mAdapter.notifyDataSetChanged();
            // For example, 7 rows is a short page, so loading stops. A full page of 20 may have
            // more, so load-more is enabled. A department with exactly 40 members ends when the
            // third request returns empty.
            if (content.getData().size()<20){
                mAdapter.loadMoreEnd(true);
            }else {
                // The load-more listener is attached only after a full page, so short lists never
                // trigger extra requests.
                mAdapter.setOnLoadMoreListener(this,mRecyclerView);
                mAdapter.loadMoreComplete();
            }

        }
        // If only the breadcrumb and divider remain, an EMPTY placeholder row is shown. Otherwise
        // every placeholder is removed so none sits beside real rows.
        if (mOrgBeanList.size()<=2){
            setEmpty();
            mAdapter.notifyDataSetChanged();
        }else {
            Iterator<OrgBean> iterator = mOrgBeanList.iterator();
            while (iterator.hasNext()){
                OrgBean next = iterator.next();
                if (next.getType()==OrgType.EMPTY.value()){
                    iterator.remove();
                }
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onMemberSuccess(Object data) {

    }

    @Override
    public void showError(String content) {
        // A failed later page undoes the increment, so the next load-more retries the same page. A
        // failure on page 1 changes nothing.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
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
    public void showNoNet() {

    }

    //当点击事条目的时候回调
    @Override
    public void onItemClick(Object itemBean,int flat) {
        OrgBean orgBean= (OrgBean) itemBean;
        if (flat==OrgType.ORG.value()){
            // The list is rebuilt from scratch and the tapped department is appended to the
            // breadcrumb, one level deeper. Loading then restarts through onCompanyListSuccess.
            mOrgBeanList.clear();
            OrgBean orgTileDepar =new OrgBean();
            orgTileDepar.setUuid(orgBean.getUuid());
            orgTileDepar.setCompanyName(orgBean.getCompanyName());
            mOrgBeanTitleList.add(orgTileDepar);
            setNavData(mOrgBeanTitleList);
            setLineData();
            mAdapter.updateList(mOrgBeanList);
            if (!TextUtils.isEmpty(mCurrentEntityUuid)){
                mPresenter.getUserCompanyInfo(this,mCurrentEntityUuid,orgBean.getUuid());
            }
        }else if (flat==OrgType.NORMAL.value()){
            // Tapping a member row opens its detail screen by uuid.
            PersonDetailActivity.startPersonDetailActivity(this, orgBean.getUuid());
        }

    }

    /**
     * view的点击事件
     */
    @Override
    public void onItemChildClick(View view) {

    }

    @Override
    public void onItemNexClick(Object mOrgBean, int isRefresh) {

    }


    @Subscribe(tags = @Tag("NAVIGATION"))
    public void OnLoginSuccess(Bundle bundle) {
        // position is the index of the tapped breadcrumb entry, read under the key "poision" as
        // sent.
        int position = bundle.getInt("poision");
        OrgBean orgBean = (OrgBean) bundle.getSerializable("data");
        // Index 0 is the company root, which closes this screen rather than reloading.
        if (position == 0) {
          finish();
        } else {
            // Load-more is detached so it cannot request pages for the old department while the
            // list is rebuilt.
            mAdapter.setOnLoadMoreListener(null,mRecyclerView);
            mOrgBeanList.clear();
            // Drops every entry after position. For example, with 4 titles and position 1, index 2
            // is removed twice, leaving entries 0 and 1.
            for (int i = mOrgBeanTitleList.size() - 1; i > position; i--) {
                mOrgBeanTitleList.remove(position + 1);
            }
            setNavData(mOrgBeanTitleList);
            setLineData();
            mAdapter.updateList(mOrgBeanList);
            if (!TextUtils.isEmpty(mCurrentEntityUuid)){
                // The tapped entry's uuid, taken from the event bundle, picks the department to
                // reload.
                mPresenter.getUserCompanyInfo(this,mCurrentEntityUuid,orgBean.getUuid());
            }

        }
    }

    /**
     * 加载更多的回调
     */
    @Override
    public void onLoadMoreRequested() {
        // page is advanced before fetching, and showError rolls it back if the request fails.
        page++;
        getPageData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed activity.
        RxBus.get().unregister(this);
    }

}
