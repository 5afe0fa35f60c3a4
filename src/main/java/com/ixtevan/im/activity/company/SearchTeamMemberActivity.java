/*
 * Lets the user search company members by keyword, mark results as selected or unselected, and
 * hand the selection back to the caller or on to a detail screen. The starting selection arrives
 * in the intent as three maps: members picked one by one, picked organisations, and the members of
 * those organisations. Each text change starts a presenter search, and the presenter answers
 * through searchCompanyMemberListSuccess, which rebuilds the rows and marks them against the
 * picked-member map. Row clicks change the map and the row flags together, then recount the
 * header. Confirming posts the maps over RxBus and to another process, and the same RxBus tag
 * closes this screen.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.process.ProcessManager;
import com.ixtevan.zenbenix.process.bean.ProcessBean;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.org.adapter.AddOrgAdapter;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.bean.OrgGroupsMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberData;
import com.ixtevan.im.activity.company.org.bean.OrgSerializableMap;
import com.ixtevan.im.activity.company.org.bean.SerializableMap;
import com.ixtevan.im.activity.company.org.enums.ChoiceType;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.org.presenter.DepartmentPresenter;
import com.ixtevan.im.activity.company.org.viewholder.IDepartmentView;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view callback and the adapter's click listener. Of the presenter
 * callbacks, only searchCompanyMemberListSuccess does any work here.
 */
public class SearchTeamMemberActivity extends BaseActivity implements IDepartmentView, OnOrgItemClickListener {
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lin_search)
    RelativeLayout linSearch;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_searh)
    ClearEditText et_searh;
    @BindView(R.id.txt_selected)
    TextView txtSelected;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.rl_sure)
    RelativeLayout rlSure;
    /**
     * Selected organisations. Its size supplies the second number in the header text, and whether
     * it is empty decides if getMembersForAllOrg calls the server.
     */
    private Map<String, OrgBean> mAddUUidMap;
    /**
     * Members picked one by one, keyed by uuid when added through selectMember. Entries flagged
     * FORBIDSELECT stay in the map but are left out of the header count and the detail-screen
     * check.
     */
    private Map<String, OrgBean> mAddMemberMap;
    /**
     * Members of the selected organisations, rebuilt by updateOrgMemberData and keyed by member
     * uuid. It is merged with mAddMemberMap when counting, so a member present in both is counted
     * once.
     */
    private Map<String, OrgBean> mAddUUidMemberMap;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Row list given to mAdapter. It is cleared and refilled in place rather than replaced, and
     * each change is followed by notifyDataSetChanged or updateList.
     */
    private ArrayList<OrgBean> mOrgBeanList;
    private AddOrgAdapter mAdapter;
    private DepartmentPresenter mPresenter;
    /**
     * onActivityResult applies a result only when it carries this code and RESULT_OK.
     */
    private final int mRequestCode = 100;

    private String mCurrentEntityUuid;
    private String mCurrentGroupUuid;
    private String mFirstGroupUuid;

    @Override
    protected int getViewId() {
        return R.layout.activity_searchmember_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so the ADDMEMBERMAP subscriber can close this screen. onDestroy
        // unregisters it.
        RxBus.get().register(this);
        // Order matters: the presenter must exist before initView attaches the text watcher that
        // calls search, and initView creates the maps that initData then fills.
        bindPresenter();
        initView();
        initData();
    }


    private void bindPresenter() {
        mPresenter = new DepartmentPresenter(this);
    }

    private void initView() {
        mOrgBeanList = new ArrayList<>();
        mAddUUidMap = new HashMap<>();
        mAddMemberMap = new HashMap<>();
        mAddUUidMemberMap = new HashMap<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new AddOrgAdapter(this, mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The empty view shows whenever the list is empty, for example when a query finds no one
        // or the search box is cleared.
        mAdapter.setEmptyView(R.layout.empty_view);
        et_searh.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //这里来清空列表,显示没有找到的任务
                if (TextUtils.isEmpty(s.toString())) {
                    // An empty query sends no request and empties the list locally instead.
                    mOrgBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    //去请求网络，获取数据
                    search(s.toString());
                }
            }
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // When the extra is absent the cast yields null and all three maps start empty.
        // mFirstGroupUuid falls back to an empty string and scopes every later search.
        OrgSerializableMap map = (OrgSerializableMap) bundle.getSerializable("serializableMap");
        mFirstGroupUuid = bundle.getString("mFirstGroupUuid", "");
        if (map != null) {
            mAddMemberMap.putAll(map.getmAddMemberMap());
            mAddUUidMap.putAll(map.getmAddUUidMap());
            mAddUUidMemberMap.putAll(map.getmAddUUidMemberMap());
        }
        mCurrentEntityUuid = UserProvider.getCompanyId();
        // Shows the count for the incoming selection before any search runs.
        setSelectTxtInfo();
    }

    public void search(String key) {
        // The request is asynchronous. Its result comes back through
        // searchCompanyMemberListSuccess on this view.
        mPresenter.getUserCompanyInfoList(mContext, UserProvider.getCompanyId(), mFirstGroupUuid, key, "", 1);
    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void onCompanyListSuccess(Object obj) {

    }

    @Override
    public void onCompanyMemberListSuccess(Object obj) {

    }

    @Override
    public void searchCompanyMemberListSuccess(Object obj) {
        // The presenter passes an untyped object, cast here to OrgMemberBean. Each data element is
        // then cast to OrgMemberData.
        OrgMemberBean.OrgMemberContent content = ((OrgMemberBean) obj).getContent();
        // A missing or empty result set empties the list, so the empty view appears.
        if (content.getData() == null || content.getData().isEmpty()) {
            mOrgBeanList.clear();
            mAdapter.updateList(mOrgBeanList);
            return;
        }

        mOrgBeanList.clear();
        for (int i = 0; i < content.getData().size(); i++) {
            OrgMemberData data = (OrgMemberData) content.getData().get(i);
            OrgBean bean = new OrgBean();
            bean.setType(OrgType.NORMAL.value());
            bean.setAvatar(data.getAvatar());
            bean.setName(data.getMemberName());
            bean.setDuty(data.getPositions());
            bean.setEntityUuid(data.getEntityUuid());
            bean.setUuid(data.getUuid());
            bean.setGroupModelList(data.getGroups());
            // Matches by comparing uuids value by value, not by key lookup. Each non-matching
            // entry marks the row UNSELECTED. The first match copies FORBIDSELECT, or SELECT for
            // any other state, and stops the scan. Example: with A as FORBIDSELECT and B as SELECT
            // in the map, row A shows FORBIDSELECT, row B shows SELECT and row C shows UNSELECTED.
            if (mAddMemberMap.size() > 0) {
                //判断选择的人中是否包含查询的人
                for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
                    OrgBean value = entry.getValue();
                    if (data.getUuid().equals(value.getUuid())) {
                        if (value.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                            bean.setSelect(ChoiceType.FORBIDSELECT.value());
                        } else {
                            bean.setSelect(ChoiceType.SELECT.value());
                        }
                        break;
                    } else {
                        bean.setSelect(ChoiceType.UNSELECTED.value());
                    }
                }
            } else {
                bean.setSelect(ChoiceType.UNSELECTED.value());
            }
            mOrgBeanList.add(bean);
        }
        mAdapter.updateList(mOrgBeanList);
    }

    @Override
    public void onMemberSuccess(Object obj) {

    }

    /**
     * UNSELECTED rows become selected and SELECT rows become unselected. FORBIDSELECT rows, and
     * any other state, are ignored.
     */
    @Override
    public void onItemClick(Object obj, int position) {
        OrgBean orgBean = (OrgBean) obj;
        if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
            selectMember(orgBean);
        } else {
            if (orgBean.isSelect() == ChoiceType.SELECT.value()) {
                unSelectedMember(orgBean);
            }
        }
    }

    @Override
    public void onItemChildClick(View view) {

    }

    @Override
    public void onItemNexClick(Object obj, int position) {

    }

    @Override
    public void showSuccess() {

    }

    /**
     * Counts the union of organisation members and individually picked members that are not
     * FORBIDSELECT, keyed by uuid, and leaves out the current user. Example: org members {u1,u2},
     * picks {u2 SELECT, u3 FORBIDSELECT}, current user u1 gives {u1,u2}. Removing u1 leaves 1.
     */
    private void setSelectTxtInfo() {
        Map<String, OrgBean> map = new HashMap<>();
        map.putAll(mAddUUidMemberMap);
        for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
            OrgBean value = entry.getValue();
            if (value.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                continue;
            } else {
                map.put(value.getUuid(), value);
            }
        }
        map.remove(SharedPreferencesUtil.instance().getUUid());
        // With no one counted, only the plain label is shown. With no organisations, the label
        // carries just the member count. Otherwise the org_select_num format receives the member
        // count and then the organisation count.
        if (map.size() == 0) {
            txtSelected.setText("已选择");
        } else {
            if (mAddUUidMap.size() == 0) {
                txtSelected.setText("已选择:" + map.size() + "人");
            } else {
                String leftText = String.format(mContext.getResources().getString(R.string.org_select_num), map.size(), mAddUUidMap.size());
                txtSelected.setText(leftText);
            }
        }
    }


    private void selectMember(OrgBean orgBean) {
        Map<String, OrgBean> map = new HashMap<>();
        map.putAll(mAddUUidMemberMap);
        map.putAll(mAddMemberMap);
        //搜索出来的数据进行选择后直接加入到最终数据源中
        mAddMemberMap.put(orgBean.getUuid(), orgBean);
        // Every row with the same uuid is flagged. Rows with an empty uuid are skipped before the
        // comparison.
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(bean.getUuid()) && orgBean.getUuid().equals(bean.getUuid())) {
                bean.setSelect(ChoiceType.SELECT.value());
            }
        }
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();
    }

    private void unSelectedMember(OrgBean orgBean) {
        // The iterator allows removal during the scan. Every entry whose value has this uuid is
        // removed, whatever its key.
        Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgBean> next = iterator.next();
            OrgBean value = next.getValue();
            if (orgBean.getUuid().equals(value.getUuid())) {
                iterator.remove();
            }
        }

        // Only the row flag and mAddMemberMap change. A member also reached through a selected
        // organisation still counts in the header through mAddUUidMemberMap.
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(bean.getUuid()) && orgBean.getUuid().equals(bean.getUuid())) {
                bean.setSelect(ChoiceType.UNSELECTED.value());
            }
        }
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Back returns the organisation and member maps with RESULT_OK, so the caller receives the
     * changes made here. The organisation-member map is not returned.
     */
    @OnClick({R.id.iv_back, R.id.rl_sure, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                SerializableMap uUidMap = new SerializableMap();
                uUidMap.setOrgBeanMap(mAddUUidMap);
                SerializableMap memberMap = new SerializableMap();
                memberMap.setOrgBeanMap(mAddMemberMap);
                intent.putExtra("mAddUUidMap", uUidMap);
                intent.putExtra("mAddMemberMap", memberMap);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_sure:
                // Gathers picks that are not FORBIDSELECT so that locked entries alone do not open
                // the detail screen.
                Map<String, OrgBean> map = new HashMap<>();
                for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
                    OrgBean value = entry.getValue();
                    if (value.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                        continue;
                    } else {
                        map.put(value.getUuid(), value);
                    }
                }
                // Example: if mAddMemberMap holds only FORBIDSELECT entries and no organisation is
                // selected, the click does nothing.
                if (map.size() == 0 && mAddUUidMap.size() == 0) {
                    return;
                }

                Intent detailIntent = new Intent(this, AddTeamHasSelectDetailActivity.class);
                Bundle detailBundle = new Bundle();
                SerializableMap serializableMap = new SerializableMap();
                serializableMap.setOrgBeanMap(mAddUUidMap);
                SerializableMap serializableMap2 = new SerializableMap();
                serializableMap2.setOrgBeanMap(mAddMemberMap);
                detailBundle.putSerializable("mAddUUidMap", serializableMap);
                detailBundle.putSerializable("mAddMemberMap", serializableMap2);
                detailIntent.putExtras(detailBundle);
                // The edited maps come back in onActivityResult under mRequestCode.
                startActivityForResult(detailIntent, mRequestCode);
                break;
            case R.id.sure:
                // This holds when either map is non-empty. Unlike the detail-screen check,
                // FORBIDSELECT entries count here.
                if (mAddUUidMap.size() > 0 || (mAddUUidMap.size() <= 0 && mAddMemberMap.size() > 0)) {
                    OrgSerializableMap addSerializableMap = new OrgSerializableMap();
                    addSerializableMap.setmAddMemberMap(mAddMemberMap);
                    addSerializableMap.setmAddUUidMap(mAddUUidMap);
                    addSerializableMap.setmAddUUidMemberMap(mAddUUidMemberMap);
                    ProcessBean processBean = new ProcessBean();
                    processBean.setOrgSerializableMap(addSerializableMap);
                    // Because this activity is registered with RxBus, the post also reaches
                    // OnLoginStatusChage here.
                    ProcessManager.sendMessage2Client(700, processBean);
                    RxBus.get().post("ADDMEMBERMAP", addSerializableMap);
                    finish();
                } else {
                    // Shown when neither organisations nor members are selected.
                    ToastUtils.showToast("请选择群成员");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns both edited maps. Both selection maps are cleared and rebuilt
        // from them, and the visible rows are marked again.
        if (requestCode == mRequestCode && resultCode == RESULT_OK) {
            mAddMemberMap.clear();
            mAddUUidMap.clear();
            SerializableMap uUidMap = (SerializableMap) data.getSerializableExtra("mAddUUidMap");
            //用户选择的人员信息
            SerializableMap memberMap = (SerializableMap) data.getSerializableExtra("mAddMemberMap");
            // Member rows follow the same rule as the search result. A uuid match copies
            // FORBIDSELECT, or SELECT otherwise, and stops. Each non-matching entry marks the row
            // UNSELECTED.
            if (memberMap != null && memberMap.getOrgBeanMap().size() > 0) {
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean orgBean = mOrgBeanList.get(i);
                    if (orgBean.getType() == OrgType.NORMAL.value()) {
                        for (Map.Entry<String, OrgBean> entry : memberMap.getOrgBeanMap().entrySet()) {
                            OrgBean value = entry.getValue();
                            if (!StringUtils.isEmpty(orgBean.getUuid()) && orgBean.getUuid().equals(value.getUuid())) {
                                if (value.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                    orgBean.setSelect(ChoiceType.FORBIDSELECT.value());
                                } else {
                                    orgBean.setSelect(ChoiceType.SELECT.value());
                                }
                                break;
                            } else {
                                if (orgBean.getType() == OrgType.NORMAL.value()) {
                                    if (!StringUtils.isEmpty(orgBean.getUuid()) && !orgBean.getUuid().equals(value.getUuid())) {
                                        orgBean.setSelect(ChoiceType.UNSELECTED.value());
                                    }
                                }
                            }
                        }
                    }
                }
                // The returned members replace the old contents only after the rows have been
                // updated.
                mAddMemberMap.putAll(memberMap.getOrgBeanMap());
            } else {
                // No members came back. Each NORMAL row with a uuid is reset to UNSELECTED unless
                // it is FORBIDSELECT, and its mOrgSelectedList is emptied.
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean orgBean = mOrgBeanList.get(i);
                    if (orgBean.getType() == OrgType.NORMAL.value()) {
                        if (orgBean.getmOrgSelectedList() != null && !orgBean.getmOrgSelectedList().isEmpty()) {
                            orgBean.getmOrgSelectedList().clear();
                        }
                        if (!StringUtils.isEmpty(orgBean.getUuid())) {
                            if (orgBean.getType() == OrgType.NORMAL.value()) {
                                if (orgBean.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                    orgBean.setSelect(ChoiceType.FORBIDSELECT.value());
                                } else {
                                    orgBean.setSelect(ChoiceType.UNSELECTED.value());
                                }
                            }
                        }
                    }
                }
            }

            // Organisation rows are matched against the returned organisations the same way member
            // rows were. Search results are always built as NORMAL rows, so this branch touches
            // only ORG rows already in the list.
            if (uUidMap != null && uUidMap.getOrgBeanMap().size() > 0) {
                mAddUUidMap.putAll(uUidMap.getOrgBeanMap());
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean orgBean = mOrgBeanList.get(i);
                    if (orgBean.getType() == OrgType.ORG.value()) {
                        for (Map.Entry<String, OrgBean> entry : uUidMap.getOrgBeanMap().entrySet()) {
                            OrgBean value = entry.getValue();
                            if (!StringUtils.isEmpty(orgBean.getUuid()) && orgBean.getUuid().equals(value.getUuid())) {
                                if (value.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                    orgBean.setSelect(ChoiceType.FORBIDSELECT.value());
                                } else {
                                    orgBean.setSelect(ChoiceType.SELECT.value());
                                }
                                break;
                            } else {
                                orgBean.setSelect(ChoiceType.UNSELECTED.value());
                            }
                        }
                    }
                }
            } else {
                // No organisations came back, so each ORG row is marked UNSELECTED.
                mAddUUidMap.clear();
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean orgBean = mOrgBeanList.get(i);
                    if (orgBean.getType() == OrgType.ORG.value()) {
                        orgBean.setSelect(ChoiceType.UNSELECTED.value());
                    }
                }
            }
        }
        // Runs on every result, including other request codes and cancelled ones, so the
        // organisation members, header and list are refreshed each time.
        getMembersForAllOrg();
    }

    /**
     * 获取所有机构的人员
     */
    private void getMembersForAllOrg() {
        // With no organisations selected, the organisation-member map is cleared at once and the
        // screen updates without a request.
        if (mAddUUidMap.isEmpty()) {
            updateOrgMemberData(null);
            setSelectTxtInfo();
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Each organisation uuid is appended followed by a comma to build the groupUuids query
        // value.
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, OrgBean>> iterator = mAddUUidMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgBean> entry = iterator.next();
            OrgBean orgBean = entry.getValue();
            stringBuilder.append(orgBean.getUuid() + ",");
        }
        stringBuilder.substring(0, stringBuilder.length() - 1);
        //获取机构所有人员
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("groupUuids", stringBuilder.toString());
        queryMap.put("parent", 1);
        // The header and list refresh only when the request succeeds.
        HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), queryMap, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onSuccess(OrgGroupsMemberBean orgGroupsMemberBean) {
                updateOrgMemberData(orgGroupsMemberBean);
                setSelectTxtInfo();
                mAdapter.notifyDataSetChanged();
            }

            // On failure nothing changes. mAddUUidMemberMap keeps its previous contents and the
            // header keeps its last count.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void updateOrgMemberData(OrgGroupsMemberBean orgGroupsMemberBean) {
        // Cleared first, so a null or empty response leaves the map empty. Because keys are member
        // uuids, a member listed under several organisations ends up as one entry, the last one
        // seen. The avatar is not copied.
        mAddUUidMemberMap.clear();
        if (orgGroupsMemberBean == null) {
            return;
        }
        List<OrgMemberData> contents = orgGroupsMemberBean.getContent();
        if (null == contents || contents.isEmpty()) return;
        for (OrgMemberData content : contents) {
            OrgBean memberBean = new OrgBean();
            memberBean.setUuid(content.getUuid());
            memberBean.setName(content.getMemberName());
            memberBean.setEntityUuid(content.getEntityUuid());
            memberBean.setDuty(content.getPositions());
            memberBean.setGroupModelList(content.getGroups());
            mAddUUidMemberMap.put(memberBean.getUuid(), memberBean);
        }
    }


    /**
     * Closes this screen through AppManager whenever the ADDMEMBERMAP tag is posted, including the
     * post made by this screen's own confirm button.
     */
    @Subscribe(tags = {@Tag("ADDMEMBERMAP")}
    )
    public void OnLoginStatusChage(OrgSerializableMap map) {
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        RxBus.get().unregister(this);
    }
}
