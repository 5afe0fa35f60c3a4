/*
 * Lets the user pick departments and individual members from one level of the company org tree,
 * and returns or broadcasts the picks. The adapter renders mOrgBeanList as one flat list: a
 * breadcrumb row, a separator, the child departments, another separator, then members loaded page
 * by page. Selection lives in three maps: chosen departments, individually chosen members, and the
 * members fetched for the chosen departments. Each tap or server reply updates these maps first,
 * then re-marks matching rows, the per-department member lists and the counter text before
 * refreshing the adapter.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.org.adapter.AddOrgAdapter;
import com.ixtevan.im.activity.company.org.bean.MemberListBean;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.bean.OrgGroupsMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberData;
import com.ixtevan.im.activity.company.org.bean.OrgOriginalBean;
import com.ixtevan.im.activity.company.org.bean.OrgSerializableMap;
import com.ixtevan.im.activity.company.org.bean.SerializableMap;
import com.ixtevan.im.activity.company.org.enums.ChoiceType;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.org.presenter.DepartmentPresenter;
import com.ixtevan.im.activity.company.org.viewholder.IDepartmentView;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.im.widget.OrgLoadMoreView;
import com.ixtevan.imsdk.R;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddDepartmentActivity extends BaseActivity implements IDepartmentView, OnOrgItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The list showing breadcrumb, separator, department and member rows, all backed by
     * mOrgBeanList.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shared backing list of the adapter; it is mutated in place and followed by
     * notifyDataSetChanged, so it must never be replaced by another list object.
     */
    private ArrayList<OrgBean> mOrgBeanList;
    /**
     * Breadcrumb path, root first; the NAVIGATION row holds this same list object, so trimming or
     * appending here changes what that row shows.
     */
    private ArrayList<OrgBean> mOrgBeanTitleList;
    private DepartmentPresenter mPresenter;
    private AddOrgAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Company id from UserProvider; when it is empty no org or member request is ever made.
     */
    private String mCurrentEntityUuid;
    private String mUuid;
    private String mDeparName;
    /**
     * Group whose children are listed, built from the first entry of the latest org response;
     * paging uses its uuid, so it must be set before getPageData runs.
     */
    private OrgBean mOrgBean;


    /**
     * One-based member page index, reset to 1 each time a new org level arrives.
     */
    private int page = 1;

    /**
     * Request code for the selected-detail screen, checked again in onActivityResult.
     */
    private final int mRequestCode = 100;
    /**
     * Selected departments keyed by department uuid.
     */
    private Map<String, OrgBean> mAddUUidMap;
    /**
     * Individually chosen members keyed by member uuid; entries may be FORBIDSELECT, which are
     * kept but excluded from counts.
     */
    private Map<String, OrgBean> mAddMemberMap;
    /**
     * Members belonging to the selected departments as last returned by the server, keyed by
     * member uuid; rebuilt whenever the department set changes.
     */
    private Map<String, OrgBean> mAddUUidMemberMap;
    //选择确定
    @BindView(com.ixtevan.zenbenix.R.id.rl_sure)
    RelativeLayout rlSure;
    //选择人员查看
    @BindView(com.ixtevan.zenbenix.R.id.txt_selected)
    TextView txtSelected;
    //确定按钮
    @BindView(com.ixtevan.zenbenix.R.id.sure)
    Button sure;

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_department_add;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Registration must happen before any breadcrumb event can arrive; the presenter must exist
     * before initData, which may issue the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so a finished screen stops receiving NAVIGATION
        // events.
        RxBus.get().register(this);
        bindPresenter();
        initView();
        initData();
    }

    private void bindPresenter() {
        mPresenter = new DepartmentPresenter(this);
    }

    /**
     * Toolbar back: hands the department and member maps back to the caller with RESULT_OK and
     * closes; the department-member map is not returned.
     */
    @Override
    @OnClick({2131299337})
    public void onClickLeft() {
        Intent intent = new Intent();
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setOrgBeanMap(mAddUUidMap);
        SerializableMap serializableMap2 = new SerializableMap();
        serializableMap2.setOrgBeanMap(mAddMemberMap);
        intent.putExtra("mAddUUidMap", serializableMap);
        intent.putExtra("mAddMemberMap", serializableMap2);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public Context context() {
        return null;
    }

    /**
     * Creates every collection before initData fills them, and binds the adapter to the shared row
     * list with the custom load-more footer.
     */
    private void initView() {
        mOrgBeanList = new ArrayList<>();
        mOrgBeanTitleList = new ArrayList<>();
        mAddUUidMap = new HashMap<>();
        mAddMemberMap = new HashMap<>();
        mAddUUidMemberMap = new HashMap<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new AddOrgAdapter(this, mOrgBeanList);
        mAdapter.setOnItemClickListener(this);

        // Binding to the RecyclerView lets the adapter drive load-more through
        // onLoadMoreRequested.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setLoadMoreView(new OrgLoadMoreView());
    }

    /**
     * Reads the target department and any earlier selections from the launching intent, builds the
     * two-step breadcrumb (root, then this department) and asks the presenter for this level. The
     * caller must supply both SerializableMap extras; they are read without a null check.
     */
    private void initData() {
        Bundle extras = getIntent().getExtras();
        mCurrentEntityUuid = UserProvider.getCompanyId();
        mUuid = extras.getString("uuid");
        mDeparName = extras.getString("deparName");
        SerializableMap mUUidMap = (SerializableMap) extras.getSerializable("mAddUUidMap");
        SerializableMap mMemberMap = (SerializableMap) extras.getSerializable("mAddMemberMap");
        // Copies the incoming selections into this screen's own maps, so later edits here go to
        // these maps and not to the extras.
        mAddUUidMap.putAll(mUUidMap.getOrgBeanMap());
        mAddMemberMap.putAll(mMemberMap.getOrgBeanMap());
        setTitle(mDeparName);
        // Root breadcrumb entry, keyed by the company id.
        OrgBean orgBean = new OrgBean();
        orgBean.setUuid(mCurrentEntityUuid);
        orgBean.setCompanyName("组织架构");
        mOrgBeanTitleList.add(orgBean);

        OrgBean orgBean2 = new OrgBean();
        orgBean2.setUuid(mUuid);
        orgBean2.setCompanyName(mDeparName);
        mOrgBeanTitleList.add(orgBean2);
        setNavData(mOrgBeanTitleList);
        setLineData();
        mAdapter.notifyDataSetChanged();
        // The reply comes back through onCompanyListSuccess.
        if (!TextUtils.isEmpty(mCurrentEntityUuid))
            mPresenter.getUserCompanyInfo(this, mCurrentEntityUuid, mUuid);
        // Shows the initial counts from the incoming maps before any department members have been
        // fetched.
        setSelectTxtInfo();
    }

    /**
     * Appends one NAVIGATION row that carries the whole title list; it becomes the adapter's
     * breadcrumb bar.
     */
    public void setNavData(ArrayList<OrgBean> mOrgBeanTitleList) {
        OrgBean entity = new OrgBean();
        entity.setType(OrgType.NAVIGATION.value());
        entity.setOrgBeanList(mOrgBeanTitleList);
        mOrgBeanList.add(entity);
    }

    /**
     * Appends an empty LINE row used as a separator.
     */
    private void setLineData() {
        OrgBean entity = new OrgBean();
        entity.setType(OrgType.LINE.value());
        mOrgBeanList.add(entity);
    }

    /**
     * Handles the org reply for a level: the first content entry becomes mOrgBean, each of its
     * children becomes an ORG row, and then member paging and the department-member fetch start.
     */
    @Override
    public void onCompanyListSuccess(Object response) {
        OrgOriginalBean bean = (OrgOriginalBean) response;
        List<OrgOriginalBean.OrgConent> content = bean.getContent();
        // Only the first entry is used; the COMPANY bean built from it is not added to the list
        // and serves as the parent for member paging.
        OrgOriginalBean.OrgConent orgConent = content.get(0);
        mOrgBean = new OrgBean();
        mOrgBean.setType(OrgType.COMPANY.value());
        mOrgBean.setCompanyName(orgConent.getGroupName());
        mOrgBean.setCompanyNum(orgConent.getGroupStatRecursive().getTotal());
        mOrgBean.setUuid(orgConent.getUuid());
        // The second separator is added only when child departments exist, so a leaf level shows
        // members right after the breadcrumb.
        if (orgConent.getChildren().size() > 0) {
            for (int i = 0; i < orgConent.getChildren().size(); i++) {
                OrgOriginalBean.OrgConent orgConentChild = orgConent.getChildren().get(i);
                OrgBean entity = new OrgBean();
                entity.setType(OrgType.ORG.value());
                entity.setCompanyName(orgConentChild.getGroupName());
                entity.setCompanyNum(orgConentChild.getGroupStatRecursive().getTotal());
                entity.setUuid(orgConentChild.getUuid());
                entity.setParentUuid(orgConentChild.getParentUuid());
                entity.setEntityUuid(orgConentChild.getEntityUuid());
                entity.setOrgConentList(orgConentChild.getChildren());
                // The loop marks a row SELECT as soon as a selected department matches its uuid
                // and stops there; non-matching entries set UNSELECTED, which a later match
                // overrides. With {A, B} selected, row B ends SELECT and row C ends UNSELECTED.
                if (mAddUUidMap.size() > 0) {
                    for (Map.Entry<String, OrgBean> entry : mAddUUidMap.entrySet()) {
                        OrgBean value = entry.getValue();
                        if (entity.getUuid().equals(value.getUuid())) {
                            entity.setSelect(ChoiceType.SELECT.value());
                            break;
                        } else {
                            entity.setSelect(ChoiceType.UNSELECTED.value());
                        }

                    }
                } else {
                    entity.setSelect(ChoiceType.UNSELECTED.value());
                }
                mOrgBeanList.add(entity);
            }
            setLineData();

        }
        // Must run before any call to updateOrgSelectedMembers, which reads the uuids string it
        // fills on every ORG row.
        getParentOrgList();
        mAdapter.notifyDataSetChanged();
        // Reset before paging so a new level always starts from page 1.
        page = 1;
        getPageData();
        getMembersForAllOrg();//这是获取所有下级部门的成员

    }

    /**
     * Updates the counter text: members counted are the union of department members and
     * individually chosen members, merged by uuid and skipping FORBIDSELECT ones. With department
     * members {u1,u2} and chosen {u2,u3,u4 forbidden}, the text shows 3 members.
     */
    private void setSelectTxtInfo() {

        Map<String, OrgBean> mOrgBeanAddMemberMap = new HashMap<>();
        mOrgBeanAddMemberMap.putAll(mAddUUidMemberMap);
        for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
            OrgBean value = entry.getValue();
            if (value.isSelect() == ChoiceType.FORBIDSELECT.value())
                continue;
            mOrgBeanAddMemberMap.put(value.getUuid(), value);
        }

        // The format string takes the member count first, then the number of selected departments.
        txtSelected.setText(String.format(mContext.getResources().getString(com.ixtevan.zenbenix.R.string.org_select_num), mOrgBeanAddMemberMap.size(), mAddUUidMap.size()));
    }


    /**
     * For each ORG row, stores a comma-terminated list of its own uuid and every descendant uuid.
     * Department A with children B and C, where C has child D, gets "A,B,C,D,".
     */
    private void getParentOrgList() {
        for (OrgBean bean : mOrgBeanList) {
            if (bean.getType() != OrgType.ORG.value()) continue;
            StringBuilder uuids = new StringBuilder();
            uuids.append(bean.getUuid() + ",");
            if (bean.getOrgConentList() != null && !bean.getOrgConentList().isEmpty()) {
                for (OrgOriginalBean.OrgConent orgConent : bean.getOrgConentList()) {
                    one(orgConent, uuids);
                }
            }
            bean.setUuids(uuids.toString());
        }
    }

    /**
     * Depth-first step for getParentOrgList: appends this node's uuid, then recurses into its
     * children.
     */
    private void one(OrgOriginalBean.OrgConent orgConent, StringBuilder uuids) {
        uuids.append(orgConent.getUuid() + ",");
        for (OrgOriginalBean.OrgConent oc : orgConent.getChildren()) {
            if (orgConent == null ||
                    orgConent.getChildren() == null ||
                    orgConent.getChildren().isEmpty()) {
                continue;
            }
            one(oc, uuids);
        }
    }

    /**
     * Refreshes mAddUUidMemberMap for the current department set and redraws. With no departments
     * selected it clears the map locally and makes no request.
     */
    private void getMembersForAllOrg() {
        if (mAddUUidMap.isEmpty()) {
            updateOrgMemberData(null);
            updateOrgSelectedMembers();
            mAdapter.notifyDataSetChanged();
            setSelectTxtInfo();
            return;
        }
        // Comma-terminated uuid list, for example "A,B," for two selected departments; the
        // trailing comma is sent as is.
        StringBuilder uuids = new StringBuilder();
        for (Map.Entry<String, OrgBean> values : mAddUUidMap.entrySet()) {
            uuids.append(values.getValue().getUuid() + ",");
        }
        String sub = uuids.substring(0, uuids.length() - 1);
        Map<String, Object> map = new HashMap<>();
        // parent=1 is sent with every department-member query in this class.
        map.put("groupUuids", uuids.toString());
        map.put("parent", 1);
        HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), map, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onSuccess(OrgGroupsMemberBean bean) {
                updateOrgMemberData(bean);
                updateOrgSelectedMembers();
                setSelectTxtInfo();
                mAdapter.notifyDataSetChanged();
            }

            // On failure the previous department-member map and counters stay as they were.
            @Override
            public void onFail(int resultCode, String errMsg) {

            }
        });
    }

    /**
     * Null clears the department-member map; an empty or missing content list leaves it untouched;
     * otherwise entries are added by member uuid without clearing first, so callers that need a
     * fresh set clear it themselves.
     */
    private void updateOrgMemberData(OrgGroupsMemberBean data) {
        if (data == null) {
            mAddUUidMemberMap.clear();
            return;
        }
        List<OrgMemberData> content = data.getContent();
        if (content == null || content.isEmpty()) return;
        for (OrgMemberData omd : content) {
            OrgBean entity = new OrgBean();
            entity.setUuid(omd.getUuid());
            entity.setName(omd.getMemberName());
            entity.setEntityUuid(omd.getEntityUuid());
            entity.setDuty(omd.getPositions());
            entity.setGroupModelList(omd.getGroups());
            mAddUUidMemberMap.put(entity.getUuid(), entity);
        }

    }

    /**
     * Rebuilds, for every ORG row, the list of individually chosen members that belong to that
     * department or any of its descendants.
     */
    private void updateOrgSelectedMembers() {
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (bean.getType() != OrgType.ORG.value()) continue;
            // Reuses the row's existing list when present, so its contents reflect only the
            // current mAddMemberMap.
            if (bean.getmOrgSelectedList() == null) {
                bean.setmOrgSelectedList(new ArrayList<OrgBean>());
            } else {
                bean.getmOrgSelectedList().clear();
            }
            for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
                OrgBean value = entry.getValue();
                if (value.getGroupModelList() == null || value.getGroupModelList().isEmpty())
                    continue;
                for (OrgMemberData.GroupModel model : value.getGroupModelList()) {
                    // A substring test against the row's uuids string; one matching group is
                    // enough, and the break stops the same member being checked again for this
                    // row.
                    if (bean.getUuids().contains(model.getGroupUuid())) {
                        if (!bean.getmOrgSelectedList().contains(value)) {
                            bean.getmOrgSelectedList().add(value);
                        }
                        break;
                    }
                }
            }

        }
    }

    /**
     * Requests page `page` of members under mOrgBean; the reply arrives in
     * onCompanyMemberListSuccess.
     */
    public void getPageData() {
        if (!TextUtils.isEmpty(mCurrentEntityUuid))
            mPresenter.getUserCompanyInfoList(this, mCurrentEntityUuid, mOrgBean.getUuid(), page, 0);
    }


    /**
     * Marks every returned member SELECT, merges them into mAddMemberMap, broadcasts the whole map
     * under ADDMEMBERMAP and closes.
     */
    @Override
    public void onMemberSuccess(Object response) {
        MemberListBean bean = (MemberListBean) response;
        List<MemberListBean.MemberBeanContent> list = bean.getContent();
        for (MemberListBean.MemberBeanContent content : list) {
            OrgBean orgBean = new OrgBean();
            orgBean.setType(OrgType.NORMAL.value());
            orgBean.setName(content.getMemberName());
            orgBean.setUuid(content.getMemberUuid());
            orgBean.setSelect(ChoiceType.SELECT.value());
            mAddMemberMap.put(orgBean.getUuid(), orgBean);
        }
        SerializableMap map = new SerializableMap();
        map.setOrgBeanMap(mAddMemberMap);
        RxBus.get().post("ADDMEMBERMAP", map);
        finish();
    }

    /**
     * Appends one page of NORMAL member rows, marking each from mAddMemberMap so that FORBIDSELECT
     * entries keep that state and other matches become SELECT.
     */
    @Override
    public void onCompanyMemberListSuccess(Object response) {
        OrgMemberBean orgMemberBean = (OrgMemberBean) response;
        OrgMemberBean.OrgMemberContent content = orgMemberBean.getContent();
        // An empty first page simply redraws; an empty later page stops load-more.
        if (content.getData().isEmpty()) {
            if (page == 1) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            for (int i = 0; i < content.getData().size(); i++) {
                OrgMemberData orgMemberData = content.getData().get(i);
                OrgBean entity = new OrgBean();
                entity.setType(OrgType.NORMAL.value());
                entity.setAvatar(orgMemberData.getAvatar());
                entity.setName(orgMemberData.getMemberName());
                entity.setDuty(orgMemberData.getPositions());
                entity.setEntityUuid(orgMemberData.getEntityUuid());
                entity.setUuid(orgMemberData.getUuid());
                entity.setGroupModelList(orgMemberData.getGroups());
                // Same match-then-break pattern as for departments: a member absent from the map
                // ends UNSELECTED.
                if (mAddMemberMap.size() > 0) {
                    for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
                        OrgBean value = entry.getValue();
                        if (orgMemberData.getUuid().equals(value.getUuid())) {
                            if (value.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                entity.setSelect(ChoiceType.FORBIDSELECT.value());
                            } else {
                                entity.setSelect(ChoiceType.SELECT.value());
                            }
                            break;
                        } else {
                            entity.setSelect(ChoiceType.UNSELECTED.value());
                        }
                    }
                } else {
                    entity.setSelect(ChoiceType.UNSELECTED.value());
                }
                mOrgBeanList.add(entity);
            }
            updateOrgSelectedMembers();
            mAdapter.notifyDataSetChanged();
            // A page shorter than 20 rows is taken as the last. If the server returns 20, 20, then
            // 5 rows, the third reply ends loading, and the first two call loadMoreComplete.
            if (content.getData().size() < 20) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Adapter callback when the footer is reached; advances the page before requesting it.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        getPageData();
    }

    @Override
    public void onItemChildClick(View view) {

    }

    /**
     * Row tap: toggles a department through a server round trip, or a member locally. Rows in
     * FORBIDSELECT, or rows of other types, match no branch and are left alone.
     */
    @Override
    public void onItemClick(Object object, int type) {
        final OrgBean orgBean = (OrgBean) object;
        if (type == OrgType.ORG.value()) {
            if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
                getMembers1(orgBean, 1);
                return;
            }
            if (orgBean.isSelect() == ChoiceType.SELECT.value()) {
                getMembers1(orgBean, 0);
                return;
            }

        } else if (type == OrgType.NORMAL.value()) {
            if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
                selectMember(orgBean);
                return;
            }
            if (orgBean.isSelect() == ChoiceType.SELECT.value()) {
                unSelectedMember(orgBean);
                return;
            }
        }
    }

    /**
     * type 1 selects orgBean and type 0 deselects it; either way the members of the resulting
     * department set are fetched again, and the row changes only after the reply.
     */
    private void getMembers1(OrgBean orgBean, final int type) {
        StringBuilder uuids = new StringBuilder();
        // Removal happens before the request so the query lists only the remaining departments;
        // when none remain, the deselect finishes locally with no request.
        if (type == 0) {
            mAddUUidMap.remove(orgBean.getUuid());
            if (mAddUUidMap.size() == 0) {
                mAddUUidMemberMap.clear();
                unSelectedOrg(orgBean);
                return;
            }
        } else {
            // When selecting, the new department is listed first ahead of those already chosen,
            // e.g. "B,A," when A was selected and B is tapped.
            if (orgBean != null) uuids.append(orgBean.getUuid() + ",");
        }

        for (Map.Entry<String, OrgBean> values : mAddUUidMap.entrySet()) {
            uuids.append(values.getValue().getUuid() + ",");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("groupUuids", uuids.toString());
        map.put("parent", 1);
        HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), map, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onSuccess(OrgGroupsMemberBean bean) {
                // Clearing before merging drops the members of the removed department; when
                // selecting, new members are only added.
                if (type == 0)
                    mAddUUidMemberMap.clear();
                updateOrgMemberData(bean);
                Map<String, OrgBean> mapAll = new HashMap<>();

                mapAll.putAll(mAddUUidMemberMap);
                mapAll.putAll(mAddMemberMap);
                if (type == 1)
                    selectedOrg(orgBean);
                else
                    unSelectedOrg(orgBean);
            }

            // A failed deselect puts the department back into the map, so selection matches the
            // row, which was never changed.
            @Override
            public void onFail(int resultCode, String errMsg) {
                if (type == 0)
                    mAddUUidMap.put(orgBean.getUuid(), orgBean);
            }
        });
    }

    /**
     * Records the department and marks each row with the same uuid SELECT, then refreshes counter
     * and per-department lists.
     */
    private void selectedOrg(OrgBean orgBean) {
        mAddUUidMap.put(orgBean.getUuid(), orgBean);
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean item = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(item.getUuid())) {
                if (orgBean.getUuid().equals(item.getUuid())) {
                    item.setSelect(ChoiceType.SELECT.value());
                }
            }
        }
        setSelectTxtInfo();
        updateOrgSelectedMembers();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Drops the department and marks each row with the same uuid UNSELECTED; the remove is a no-op
     * when getMembers1 already removed it.
     */
    private void unSelectedOrg(OrgBean orgBean) {
        mAddUUidMap.remove(orgBean.getUuid());
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean item = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(item.getUuid())) {
                if (orgBean.getUuid().equals(item.getUuid())) {
                    item.setSelect(ChoiceType.UNSELECTED.value());
                }
            }
        }
        setSelectTxtInfo();
        updateOrgSelectedMembers();

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the member to mAddMemberMap and marks each row with its uuid SELECT.
     */
    private void selectMember(OrgBean orgBean) {
        Map<String, OrgBean> mapAll = new HashMap<>();
        mapAll.putAll(mAddUUidMemberMap);
        mapAll.putAll(mAddMemberMap);
        mAddMemberMap.put(orgBean.getUuid(), orgBean);

        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean item = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(item.getUuid())) {
                if (orgBean.getUuid().equals(item.getUuid()))
                    item.setSelect(ChoiceType.SELECT.value());
            }
        }
        setSelectTxtInfo();
        updateOrgSelectedMembers();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes every entry whose value has this member's uuid, then marks matching rows UNSELECTED.
     */
    private void unSelectedMember(OrgBean orgBean) {

        // Removal through the iterator avoids a ConcurrentModificationException while walking the
        // map.
        Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgBean> next = iterator.next();
            OrgBean value = next.getValue();
            if (orgBean.getUuid().equals(value.getUuid())) {
                iterator.remove();
            }
        }


        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean item = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(item.getUuid())) {
                if (orgBean.getUuid().equals(item.getUuid()))
                    item.setSelect(ChoiceType.UNSELECTED.value());
            }
        }
        setSelectTxtInfo();
        updateOrgSelectedMembers();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Drill-down into a child department: pushes it onto the breadcrumb, clears all rows and loads
     * that level through onCompanyListSuccess.
     */
    @Override
    public void onItemNexClick(Object object, int type) {
        final OrgBean orgBean = (OrgBean) object;
        if (type == OrgType.ORG.value()) {
            // Only unselected departments can be entered; tapping into a selected one does
            // nothing.
            if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
                mOrgBeanList.clear();
                OrgBean titleOrg = new OrgBean();
                titleOrg.setUuid(orgBean.getUuid());
                titleOrg.setCompanyName(orgBean.getCompanyName());
                mOrgBeanTitleList.add(titleOrg);
                setNavData(mOrgBeanTitleList);
                setLineData();
                mAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(mCurrentEntityUuid))
                    mPresenter.getUserCompanyInfo(this, mCurrentEntityUuid, orgBean.getUuid());
                return;
            }
        }
    }


    /**
     * Bottom bar handling: the counter area opens the detail screen, and the confirm button
     * broadcasts the result.
     */
    @OnClick({
            com.ixtevan.zenbenix.R.id.rl_sure,
            com.ixtevan.zenbenix.R.id.sure
    })
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case com.ixtevan.zenbenix.R.id.rl_sure:
                // Counts chosen members without FORBIDSELECT ones, as setSelectTxtInfo does.
                Map<String, OrgBean> mOrgBeanAddMemberMap = new HashMap<>();
                for (Map.Entry<String, OrgBean> entry : mAddMemberMap.entrySet()) {
                    OrgBean value = entry.getValue();
                    if (value.isSelect() == ChoiceType.FORBIDSELECT.value())
                        continue;
                    mOrgBeanAddMemberMap.put(value.getUuid(), value);
                }
                // With nothing selected the detail screen is not opened; otherwise it gets both
                // maps and reports back through onActivityResult.
                if (mOrgBeanAddMemberMap.size() == 0 && mAddUUidMap.size() == 0) {
                    return;
                } else {
                    intent = new Intent(this, AddTeamHasSelectDetailActivity.class);
                    Bundle bundle = new Bundle();
                    SerializableMap mUUidMap = new SerializableMap();
                    mUUidMap.setOrgBeanMap(mAddUUidMap);
                    SerializableMap mMemberMap = new SerializableMap();
                    mMemberMap.setOrgBeanMap(mAddMemberMap);
                    bundle.putSerializable("mAddUUidMap", mUUidMap);
                    bundle.putSerializable("mAddMemberMap", mMemberMap);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, mRequestCode);
                }


                break;
            // Confirm: posts all three maps under ADDMEMBERMAP and closes when any department or
            // any member is chosen; unlike the counter branch, FORBIDSELECT members count here.
            case com.ixtevan.zenbenix.R.id.sure:
                if (mAddUUidMap.size() > 0) {
                    OrgSerializableMap addMemberMap = new OrgSerializableMap();
                    addMemberMap.setmAddMemberMap(mAddMemberMap);
                    addMemberMap.setmAddUUidMap(mAddUUidMap);
                    addMemberMap.setmAddUUidMemberMap(mAddUUidMemberMap);
                    RxBus.get().post("ADDMEMBERMAP", addMemberMap);
                    finish();
                } else if (mAddUUidMap.size() <= 0 && mAddMemberMap.size() > 0) {
                    OrgSerializableMap addMemberMap = new OrgSerializableMap();
                    addMemberMap.setmAddMemberMap(mAddMemberMap);
                    addMemberMap.setmAddUUidMap(mAddUUidMap);
                    addMemberMap.setmAddUUidMemberMap(mAddUUidMemberMap);
                    RxBus.get().post("ADDMEMBERMAP", addMemberMap);
                    finish();
                } else {
                    // Nothing chosen: only a toast asking the user to select group members.
                    ToastUtils.showToast("请选择群成员");
                }
                break;
        }

    }


    @Override
    public void searchCompanyMemberListSuccess(Object response) {

    }

    /**
     * Takes the edited selections from the detail screen, replaces both maps with them, and
     * re-marks member and department rows to match.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Maps are cleared up front so entries removed on the detail screen disappear here too.
        if (requestCode == mRequestCode && resultCode == RESULT_OK) {
            mAddMemberMap.clear();
            mAddUUidMap.clear();
            SerializableMap mUUidMap = (SerializableMap) data.getSerializableExtra("mAddUUidMap");
            SerializableMap mMemberMap = (SerializableMap) data.getSerializableExtra("mAddMemberMap");
            // For each member row, a match in the returned map sets SELECT or FORBIDSELECT and
            // stops; any non-matching entry sets UNSELECTED, so rows missing from the returned map
            // end UNSELECTED.
            if (mMemberMap.getOrgBeanMap().size() > 0) {
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean item = mOrgBeanList.get(i);
                    if (item.getType() != OrgType.NORMAL.value()) continue;

                    for (Map.Entry<String, OrgBean> entry : mMemberMap.getOrgBeanMap().entrySet()) {
                        final OrgBean value = entry.getValue();
                        if (!StringUtils.isEmpty(item.getUuid())) {
                            if (item.getUuid().equals(value.getUuid())) {
                                if (value.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                    item.setSelect(ChoiceType.FORBIDSELECT.value());
                                } else {
                                    item.setSelect(ChoiceType.SELECT.value());
                                }
                                break;
                            } else {
                                if (item.getType() == OrgType.NORMAL.value()) {
                                    if (!StringUtils.isEmpty(item.getUuid()))
                                        if (!item.getUuid().equals(value.getUuid()))
                                            item.setSelect(ChoiceType.UNSELECTED.value());
                                }
                            }
                        }
                    }
                }
                // The returned members are copied in after the rows are marked.
                mAddMemberMap.putAll(mMemberMap.getOrgBeanMap());
            } else {

                // No members came back: per-row member lists are cleared and every member row not
                // in FORBIDSELECT is set UNSELECTED.
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean item = mOrgBeanList.get(i);
                    if (item.getType() != OrgType.NORMAL.value()) continue;

                    if (item.getmOrgSelectedList() != null && !item.getmOrgSelectedList().isEmpty())
                        item.getmOrgSelectedList().clear();

                    if (item.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                        item.setSelect(ChoiceType.FORBIDSELECT.value());
                    } else {
                        if (!StringUtils.isEmpty(item.getUuid()))
                            if (item.getType() == OrgType.NORMAL.value())
                                item.setSelect(ChoiceType.UNSELECTED.value());
                    }

                }
            }
            // Department rows follow the same match-then-break rule against the returned
            // department map.
            if (mUUidMap.getOrgBeanMap().size() > 0) {
                mAddUUidMap.putAll(mUUidMap.getOrgBeanMap());
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean item = mOrgBeanList.get(i);
                    if (item.getType() != OrgType.ORG.value()) continue;

                    for (Map.Entry<String, OrgBean> entry : mUUidMap.getOrgBeanMap().entrySet()) {
                        final OrgBean value = entry.getValue();
                        if (!StringUtils.isEmpty(item.getUuid()) && item.getUuid().equals(value.getUuid())) {
                            if (value.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                item.setSelect(ChoiceType.FORBIDSELECT.value());
                            } else {
                                item.setSelect(ChoiceType.SELECT.value());
                            }
                            break;
                        } else {
                            item.setSelect(ChoiceType.UNSELECTED.value());
                        }
                    }
                }
            } else {
                // No departments came back, so every department row is set UNSELECTED.
                mAddUUidMap.clear();

                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean item = mOrgBeanList.get(i);
                    if (item.getType() != OrgType.ORG.value()) continue;
                    item.setSelect(ChoiceType.UNSELECTED.value());
                }
            }
        }
        // Runs after any result, not just a successful detail-screen return, so department members
        // and the counter are refetched each time.
        getMembersForAllOrg();
    }

    /**
     * Breadcrumb tap posted on the NAVIGATION tag; the bundle carries the tapped position and its
     * entry.
     */
    @Subscribe(tags = {@Tag("NAVIGATION")})
    public void OnLoginSuccess(Bundle bundle) {
        int poision = bundle.getInt("poision");
        final OrgBean mOrgBean = (OrgBean) bundle.getSerializable("data");
        // Position 0 is the root entry: selections are returned to the caller as on back. Any
        // other position reloads that level, using the local mOrgBean, which is the tapped entry
        // and not the field.
        if (poision == 0) {
            Intent intent = new Intent();
            SerializableMap serializableMap = new SerializableMap();
            serializableMap.setOrgBeanMap(mAddUUidMap);
            SerializableMap serializableMap2 = new SerializableMap();
            serializableMap2.setOrgBeanMap(mAddMemberMap);
            intent.putExtra("mAddUUidMap", serializableMap);
            intent.putExtra("mAddMemberMap", serializableMap2);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            mOrgBeanList.clear();
            // Removes entries after the tapped position. With four titles and position 1, i runs 3
            // then 2, removing index 2 twice and leaving two titles.
            for (int i = mOrgBeanTitleList.size() - 1; i > poision; i--) {
                mOrgBeanTitleList.remove(poision + 1);
            }
            setNavData(mOrgBeanTitleList);
            setLineData();
            mAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(mCurrentEntityUuid))
                mPresenter.getUserCompanyInfo(this, mCurrentEntityUuid, mOrgBean.getUuid());
        }
    }

    /**
     * System back behaves like the toolbar back: both maps are returned with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setOrgBeanMap(mAddUUidMap);
        SerializableMap serializableMap2 = new SerializableMap();
        serializableMap2.setOrgBeanMap(mAddMemberMap);
        intent.putExtra("mAddUUidMap", serializableMap);
        intent.putExtra("mAddMemberMap", serializableMap2);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it the bus would keep calling into a destroyed
        // screen.
        RxBus.get().unregister(this);
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showNoNet() {

    }

}
