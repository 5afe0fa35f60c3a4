/*
 * Lets the user search company members by keyword and pick one, then returns that choice to the
 * calling screen. onCreate reads a group uuid and the previously chosen OrgBean from the intent,
 * then sets up the toolbar buttons and a text watcher. Each non-empty edit calls search, which
 * asks DepartmentPresenter for matches; the reply arrives in searchCompanyMemberListSuccess and
 * becomes OrgBean rows, with the earlier choice pre-marked. Item clicks keep at most one row
 * selected and update the orgBean field, which the confirm button returns. RxBus is registered in
 * onCreate and unregistered in onDestroy, and an "ADDMEMBERMAP" event closes the screen.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.im.activity.company.org.adapter.AddOrgAdapter;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberData;
import com.ixtevan.im.activity.company.org.bean.OrgSerializableMap;
import com.ixtevan.im.activity.company.org.enums.ChoiceType;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.org.presenter.DepartmentPresenter;
import com.ixtevan.im.activity.company.org.viewholder.IDepartmentView;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

import java.util.ArrayList;

/**
 * 搜索并选择所属业务人员
 */

public class SearchSupplierContactActivity extends BaseActivity implements
        IDepartmentView, OnOrgItemClickListener{

    /**ser data*/
    private ArrayList<OrgBean> mOrgBeanList;
    /**recyclerView*/
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**adapter*/
    private AddOrgAdapter mAdapter;
    /**presenter*/
    private DepartmentPresenter mPresenter;
    /**layoutManager*/
    private LinearLayoutManager mLinearLayoutManager;
    /**传过来的群id*/
    private String mFirstGroupUuid; //第一个群

    @BindView(R.id.lin_search)
    RelativeLayout linSearch;
    @BindView(R.id.et_searh)
    ClearEditText etSearh;  //搜索框
    @BindView(R.id.edit_search)
    EditText editSearch;  //搜索框
    @BindView(R.id.img_clear)
    ImageView imgClear;   //清除搜索
    /**
     * Holds the current choice: it starts from the "orgbean" intent extra, is replaced by
     * selectMember and is returned on confirm.
     */
    private OrgBean orgBean;    //选中的联系人

    @Override
    protected int getViewId() {
        return R.layout.activity_searchsuppliercontact_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void onCompanyListSuccess(Object object) {

    }

    @Override
    public void onCompanyMemberListSuccess(Object object) {

    }

    @Override
    public void onMemberSuccess(Object object) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets OnLoginStatusChage receive bus events while the screen lives;
        // onDestroy undoes it.
        RxBus.get().register(this);
        // Passed unchanged to the presenter with every search, so results are limited to this
        // group.
        mFirstGroupUuid = getIntent().getStringExtra("mFirstGroupUuid");
        orgBean = (OrgBean) getIntent().getSerializableExtra("orgbean");
        setTitle("所属业务人员");
        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("orgbean", orgBean);
                // The caller reads result code 100 and the "orgbean" extra; unSelectedMember does
                // not clear orgBean, so confirm still returns the last selected member.
                setResult(100, intent);
                finish();
            }
        });
        setRightTextColor(Color.parseColor("#F87C27"));
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text empties the list instead of querying. mOrgBeanList and
                // mAdapter are created by initView at the end of onCreate, and the watcher only
                // fires on later edits.
                if (TextUtils.isEmpty(editable.toString())) {
                    mOrgBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    search(editable.toString());
                }
            }
        });
        // The presenter must exist before search runs, and initView must create the list and
        // adapter that the watcher and callbacks use.
        bindPresenter();
        initView();
    }

    private void bindPresenter() {
        mPresenter = new DepartmentPresenter(this);
    }

    /**
     * init view
     */
    private void initView() {
        mOrgBeanList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter gets the same list instance, so clearing or refilling mOrgBeanList in place
        // and then notifying is enough to refresh the rows.
        mAdapter = new AddOrgAdapter(SearchSupplierContactActivity.this, mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * 搜索
     *
     * @param key 搜索关键字
     */
    public void search(String key) {
        // Queries the user's company within mFirstGroupUuid for the keyword. The reply comes back
        // through searchCompanyMemberListSuccess rather than as a return value.
        mPresenter.getUserCompanyInfoList(mContext, UserProvider.getCompanyId(), mFirstGroupUuid,
                key, "",  1);
    }

    @Override
    public void searchCompanyMemberListSuccess(Object data) {
        OrgMemberBean orgMemberBean = (OrgMemberBean) data;
        OrgMemberBean.OrgMemberContent orgMemberContent = orgMemberBean.getContent();

        // A null or empty result still clears the old rows, so no matches from an earlier keyword
        // stay on screen.
        if (orgMemberContent.getData() == null || orgMemberContent.getData().isEmpty()) {
            mOrgBeanList.clear();
            mAdapter.updateList(mOrgBeanList);
            return;
        }
        // The list is rebuilt from scratch on each reply, not merged with the previous results.
        mOrgBeanList.clear();
        for (int i = 0; i < orgMemberContent.getData().size(); i++) {
            OrgMemberData orgMemberData = orgMemberContent.getData().get(i);
            OrgBean orgBean = new OrgBean();
            orgBean.setType(OrgType.NORMAL.value());
            orgBean.setAvatar(orgMemberData.getAvatar());
            orgBean.setName(orgMemberData.getMemberName());
            orgBean.setDuty(orgMemberData.getPositions());
            orgBean.setEntityUuid(orgMemberData.getEntityUuid());
            orgBean.setUuid(orgMemberData.getUuid());
            orgBean.setGroupModelList(orgMemberData.getGroups());
            // Marking the row whose uuid matches the current choice keeps the selection across
            // searches. For example, if "a" was chosen and results "a" and "b" arrive, "a" becomes
            // SELECT and "b" UNSELECTED.
            if (orgMemberData.getUuid().equals(this.orgBean.getUuid())) {
                orgBean.setSelect(ChoiceType.SELECT.value());
            } else {
                orgBean.setSelect(ChoiceType.UNSELECTED.value());
            }
            mOrgBeanList.add(orgBean);
        }
        mAdapter.updateList(mOrgBeanList);
    }


    @Override
    public void onItemClick(Object item, int position) {
        OrgBean orgBean = (OrgBean) item;
        // Tapping an unselected row makes it the only selected one; tapping the selected row
        // clears every flag.
        if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
            selectMember(orgBean);
        } else if (orgBean.isSelect() == ChoiceType.SELECT.value()) {
            unSelectedMember(orgBean);
        }

    }

    @Override
    public void onItemChildClick(View View) {

    }

    @Override
    public void onItemNexClick(Object item, int position) {

    }

    private void selectMember(OrgBean orgBean) {
        this.orgBean = orgBean;
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean org = mOrgBeanList.get(i);
            // Rows without a uuid are never selected and are skipped before the equals comparison.
            if (StringUtils.isEmpty(org.getUuid())) {
                org.setSelect(ChoiceType.UNSELECTED.value());
                continue;
            }

            // Every row other than the match is reset, so at most one row shows as selected.
            if (this.orgBean.getUuid().equals(org.getUuid())) {
                org.setSelect(ChoiceType.SELECT.value());
            } else {
                org.setSelect(ChoiceType.UNSELECTED.value());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void unSelectedMember(OrgBean orgBean) {
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean org = mOrgBeanList.get(i);
            // Only the row flags are cleared here; this.orgBean keeps its value.
            org.setSelect(ChoiceType.UNSELECTED.value());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(
            tags = {
                    @Tag("ADDMEMBERMAP")
            }
    )
    public void OnLoginStatusChage(OrgSerializableMap orgSerializableMap) {
        // Any ADDMEMBERMAP event closes this screen through AppManager, whatever map it carries.
        AppManager.getAppManager().finishActivity(SearchSupplierContactActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling into the destroyed activity.
        RxBus.get().unregister(this);
    }
}
