/*
 * Lets the user pick departments and people from a company's organization tree, then hands the
 * choice back to its caller. initData loads one group through DepartmentPresenter.
 * onCompanyListSuccess builds the rows (navigation path, separator, all-select row, separator,
 * child departments) and then requests that group's member page, which onCompanyMemberListSuccess
 * appends. Three maps hold the choice: selected departments, individually chosen members, and
 * members fetched for the selected departments; each click, RxBus event or child-screen result
 * edits them, remarks rows, recounts the label and redraws. Pressing sure sends the maps out
 * through ProcessManager and RxBus and closes the screen.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.org.adapter.AddOrgAdapter;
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
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for DepartmentPresenter callbacks and as the adapter's click listener;
 * several of the presenter callbacks below have empty bodies.
 */
public class AddTeamListActivity extends BaseActivity implements IDepartmentView, OnOrgItemClickListener {

    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_selected)
    TextView      txtSelected;
    @BindView(R.id.edit_search)
    TextView      editSearch;
    @BindView(R.id.lin_search)
    RelativeLayout linSearch;
    @BindView(R.id.rl_sure)
    RelativeLayout rlSure;
    @BindView(R.id.sure)
    Button         sure;

    /**
     * Created in bindPresenter, which must run before initData issues the first group request.
     */
    private DepartmentPresenter                 mPresenter;
    private AddOrgAdapter                       mAdapter;
    /**
     * Rows handed to AddOrgAdapter; onCompanyListSuccess swaps in a new list and passes it through
     * updateList, so code must read this field rather than keep an older reference.
     */
    private  ArrayList<OrgBean>                  mOrgBeanList;
    /**
     * Breadcrumb path of visited groups; onCompanyListSuccess appends each loaded group and
     * navigation trims it when the user jumps back.
     */
    private  ArrayList<OrgBean>                  mOrgBeanTitleList;
    private  String                              mCurrentEntityUuid;  //查询内部成员用
    private  String                              mCurrentGroupUuid;  //内部成员分页查询 不带parent 要子部门的
    /**
     * Departments the user has selected, keyed by department uuid; its values supply the
     * groupUuids sent to getMembers1.
     */
    private Map<String, OrgBean>                mAddUUidMap;
    /**
     * Individually chosen members keyed by member uuid; entries marked FORBIDSELECT can arrive
     * from the caller and are kept but left out of the counts.
     */
    private Map<String, OrgBean>                mAddMemberMap;
    /**
     * One request code serves both the search screen and the selected-list screen, so
     * onActivityResult handles their results the same way.
     */
    private final int                            mRequestCode = 100;
    /**
     * When false, setSelectTxtInfo drops the uuid returned by SharedPreferencesUtil.getUUid from
     * the count.
     */
    private  boolean                             fromH5;
    /**
     * Set only when the loaded group's parentUuid is "0"; it is passed to the search screen.
     */
    private String mFirstGroupUuid;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_addteam_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before loading lets ALL_SELECT, NAVIGATION and ADDMEMBERMAP events reach
        // this instance; onDestroy unregisters it.
        RxBus.get().register(this);
        // bindPresenter and initView must both run before initData, which issues the first
        // presenter request and fills the maps that initView creates.
        bindPresenter();
        initView();
        initData();
    }


    private void bindPresenter() {
        mPresenter = new DepartmentPresenter(this);
    }


    private void initView() {
        mOrgBeanList = new ArrayList<>();
        mOrgBeanTitleList = new ArrayList<>();
        mAddUUidMap = new HashMap<>();
        mAddMemberMap = new HashMap<>();
        // Created here although declared further down; setSelectTxtInfo in initData reads it and
        // would throw NullPointerException if it were still null.
        mAddUUidMemberMap = new HashMap<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter receives the initial list instance; later replacement lists reach it through
        // updateList.
        mAdapter = new AddOrgAdapter(this, mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.empty_view);



    }

    /**
     * Members belonging to the selected departments, keyed by member uuid; updateOrgMemberData
     * clears and refills it from each getMembers1 response, so it follows the server rather than
     * the user's clicks.
     */
    private Map<String, OrgBean> mAddUUidMemberMap;

    private void initData() {
        Bundle bundle         = getIntent().getExtras();
        // The caller may pass an earlier selection as "serializableMap"; when it is present, its
        // member and department maps seed this screen so earlier choices show as checked.
        OrgSerializableMap serializableMap = (OrgSerializableMap) bundle.getSerializable("serializableMap");
        String             title   = bundle.getString("title");
        String             entityUuid   = bundle.getString("entityUuid");
        bundle.getString("entityName");
        fromH5 = bundle.getBoolean("fromH5",false);
        if (!StringUtils.isEmpty(title)){
            setTitle(title);
        }
        if (serializableMap != null) {
            mAddMemberMap.putAll(serializableMap.getmAddMemberMap());
            mAddUUidMap.putAll(serializableMap.getmAddUUidMap());
        }

        // Without an entityUuid extra the company id from UserProvider is used, and the same value
        // also serves as the first group uuid requested.
        if (!TextUtils.isEmpty(entityUuid)){
            mCurrentEntityUuid  = entityUuid;
        }else {
            mCurrentEntityUuid = UserProvider.getCompanyId();
        }

        // Counts the seeded selection before any row is loaded; mAddUUidMemberMap is still empty
        // here, so only the passed members count.
        setSelectTxtInfo();
        getCompanyGroup(mCurrentEntityUuid);
    }


    @Override
    public void searchCompanyMemberListSuccess(Object content) {
        // Rebuilds the list from search results only, with no navigation, separator or all-select
        // rows. Each member row becomes SELECT or FORBIDSELECT when its uuid is in mAddMemberMap,
        // and UNSELECTED otherwise.
        OrgMemberBean orgMemberBean = (OrgMemberBean) content;
        OrgMemberBean.OrgMemberContent  orgMemberContent = orgMemberBean.getContent();
        if (orgMemberContent.getData() != null && !orgMemberContent.getData().isEmpty()) {
            mOrgBeanTitleList.clear();
            mOrgBeanList.clear();
            for (int i = 0; i < orgMemberContent.getData().size(); i++) {
                OrgMemberData orgBean = orgMemberContent.getData().get(i);
                OrgBean               mOrgBean   = new OrgBean();
                mOrgBean.setType(OrgType.NORMAL.value());
                mOrgBean.setAvatar(orgBean.getAvatar());
                mOrgBean.setName(orgBean.getMemberName());
                mOrgBean.setDuty(orgBean.getPositions());
                mOrgBean.setEntityUuid(orgBean.getEntityUuid());
                mOrgBean.setUuid(orgBean.getUuid());
                mOrgBean.setGroupModelList(orgBean.getGroups());
                // The chosen map is scanned for each member: non-matching entries set UNSELECTED
                // until a match sets the real state and breaks, so only whether a match exists
                // decides the result. For example, with map {A, B forbidden} and member B, A sets
                // UNSELECTED and then B sets FORBIDSELECT.
                if (mAddMemberMap.size() > 0) {
                    Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, OrgBean> entry = iterator.next();
                        OrgBean               map   = entry.getValue();
                        if (orgBean.getUuid().equals(map.getUuid())) {
                            if (map.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                //禁选状态
                                mOrgBean.setSelect(ChoiceType.FORBIDSELECT.value());
                            } else {
                                mOrgBean.setSelect(ChoiceType.SELECT.value());
                            }
                            break;
                        } else {
                            mOrgBean.setSelect(ChoiceType.UNSELECTED.value());
                        }
                    }
                } else {
                    mOrgBean.setSelect(ChoiceType.UNSELECTED.value());
                }
                mOrgBeanList.add(mOrgBean);
            }
            mAdapter.updateList(mOrgBeanList);
        } else {
            // Empty results clear the rows so the adapter shows its empty view.
            mOrgBeanTitleList.clear();
            mOrgBeanList.clear();
            mAdapter.updateList(mOrgBeanList);
        }
    }


    @Override
    public void onMemberSuccess(Object content) {

    }


    @Override
    public void onItemChildClick(View view) {

    }

    /**
     * Loads one group and is skipped when the uuid is empty. The entity uuid goes with every
     * request while the second argument picks the group, so initData passes the entity uuid as
     * both.
     */
    private void getCompanyGroup(String currentEntityUuid) {
        if (!TextUtils.isEmpty(currentEntityUuid)) {
            mPresenter.getUserCompanyInfo(this, mCurrentEntityUuid, currentEntityUuid);
        }
    }

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * 查询公司组列表返回
     *
     * @param content
     */
    @Override
    public void onCompanyListSuccess(Object content) {
        // Takes the first content element as the loaded group and starts a fresh row list, while
        // mOrgBeanTitleList keeps its earlier entries and gains this group at the end.
        mOrgBeanList = new ArrayList<>();
        OrgOriginalBean                     orgOriginalBean = (OrgOriginalBean) content;
        List<OrgOriginalBean.OrgConent>     orgConents      = orgOriginalBean.getContent();
        OrgOriginalBean.OrgConent           orgConent       = orgConents.get(0);
        OrgBean                             navOrgBean      = new OrgBean();
        navOrgBean.setUuid(orgConent.getUuid());
        navOrgBean.setCompanyName(orgConent.getGroupName());
        navOrgBean.setCompanyNum(orgConent.getGroupStatRecursive().getTotal());

        // The head rows are added in this order so that index 0 is navigation, 1 a separator, 2
        // the all-select row and 3 another separator; isAllSelected relies on the all-select row
        // sitting at index 2.
        mOrgBeanTitleList.add(navOrgBean);
        setNavData();
        setLineData();
        setAllSelected();
        setLineData();
        if (orgConent.getParentUuid().equals("0")) {
            mFirstGroupUuid = orgConent.getUuid();
        }
        // Each child department becomes an ORG row that carries its own children so
        // getParentOrgList can walk its subtree; the row is SELECT when its uuid is in mAddUUidMap
        // and UNSELECTED otherwise.
        for (int i = 0; i < orgConent.getChildren().size(); i++) {
            OrgOriginalBean.OrgConent childConent     = orgConent.getChildren().get(i);
            OrgBean                   childOrgBean = new OrgBean();
            childOrgBean.setType(OrgType.ORG.value());
            childOrgBean.setCompanyName(childConent.getGroupName());
            childOrgBean.setCompanyNum(childConent.getGroupStatRecursive().getTotal());
            childOrgBean.setUuid(childConent.getUuid());
            childOrgBean.setParentUuid(childConent.getParentUuid());
            childOrgBean.setEntityUuid(childConent.getEntityUuid());
            childOrgBean.setOrgConentList(childConent.getChildren());
            childOrgBean.setSelect(ChoiceType.UNSELECTED.value());
            if (mAddUUidMap.size() > 0) {
                Iterator<Map.Entry<String, OrgBean>> iterator = mAddUUidMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, OrgBean> entry          = iterator.next();
                    OrgBean               map            = entry.getValue();
                    if (childOrgBean.getUuid().equals(map.getUuid())) {
                        childOrgBean.setSelect(ChoiceType.SELECT.value());
                        break;
                    } else {
                        childOrgBean.setSelect(ChoiceType.UNSELECTED.value());
                    }
                }

            } else {
                childOrgBean.setSelect(ChoiceType.UNSELECTED.value());
            }
            mOrgBeanList.add(childOrgBean);
        }
        // A separator follows the department rows; member rows from onCompanyMemberListSuccess are
        // appended after it.
        setLineData();
        mAdapter.updateList(mOrgBeanList);
        mCurrentGroupUuid = orgConent.getUuid();
        // getParentOrgList must fill each ORG row's uuids before getMembersForAllOrg reaches
        // updateOrgSelectedMembers, which reads them.
        getParentOrgList();
        getPageData();
        getMembersForAllOrg();
    }


    /**
     * Separator rows carry only a type and no uuid, so the uuid-matching loops pass over them.
     */
    private void setLineData() {
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.LINE.value());
        mOrgBeanList.add(orgBean);
    }

    /**
     * 导航数据
     */
    public void setNavData() {
        // Gives the adapter the breadcrumb path to draw at the head of the list.
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.NAVIGATION.value());
        orgBean.setOrgBeanList(mOrgBeanTitleList);
        mOrgBeanList.add(orgBean);
    }

    /**
     * 全选数据
     */
    public void setAllSelected() {
        // Starts unselected; isAllSelected later sets its mark from the department and member
        // rows.
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.ALLSELECT.value());
        orgBean.setSelect(ChoiceType.UNSELECTED.value());
        mOrgBeanList.add(orgBean);
    }



    /**
     * Page number sent to getUserCompanyInfoList; it starts at 1 and no code in this class changes
     * it.
     */
    private int     page = 1;

    /**
     * 查询内部成员分页 不带parent  要查子部门的成员
     */
    public void getPageData() {
        // Requests members of mCurrentGroupUuid, which onCompanyListSuccess sets to the loaded
        // group just before calling this.
        if (!TextUtils.isEmpty(mCurrentEntityUuid)) {
            mPresenter.getUserCompanyInfoList(this, mCurrentEntityUuid, mCurrentGroupUuid, page, 0);
        }
    }


    @Override
    public void onCompanyMemberListSuccess(Object content) {
        // Appends a member page after the existing department rows without clearing them; each row
        // is marked by the same rule as in searchCompanyMemberListSuccess.
        OrgMemberBean orgMemberBean = (OrgMemberBean) content;
        OrgMemberBean.OrgMemberContent  orgMemberContent = orgMemberBean.getContent();
        if (!orgMemberContent.getData().isEmpty()) {
            for (int i = 0; i < orgMemberContent.getData().size(); i++) {
                OrgMemberData orgBean = orgMemberContent.getData().get(i);
                OrgBean               mOrgBean   = new OrgBean();
                mOrgBean.setType(OrgType.NORMAL.value());
                mOrgBean.setAvatar(orgBean.getAvatar());
                mOrgBean.setName(orgBean.getMemberName());
                mOrgBean.setDuty(orgBean.getPositions());
                mOrgBean.setEntityUuid(orgBean.getEntityUuid());
                mOrgBean.setUuid(orgBean.getUuid());
                mOrgBean.setGroupModelList(orgBean.getGroups());
                if (mAddMemberMap.size() > 0) {
                    Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, OrgBean> entry = iterator.next();
                        OrgBean               map   = entry.getValue();
                        if (orgBean.getUuid().equals(map.getUuid())) {
                            if (map.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                //禁选状态
                                mOrgBean.setSelect(ChoiceType.FORBIDSELECT.value());
                            } else {
                                mOrgBean.setSelect(ChoiceType.SELECT.value());
                            }
                            break;
                        } else {
                            mOrgBean.setSelect(ChoiceType.UNSELECTED.value());
                        }
                    }
                } else {
                    mOrgBean.setSelect(ChoiceType.UNSELECTED.value());
                }
                mOrgBeanList.add(mOrgBean);
            }
            // isAllSelected runs before updateList so the all-select row already reflects the
            // newly added members when the list redraws.
            isAllSelected();
            mAdapter.updateList(mOrgBeanList);
        } else {
            mAdapter.updateList(mOrgBeanList);
        }
    }


    /**
     * 拼接每个部门及其所有子部门的uuid
     */
    private void getParentOrgList() {
        // For a row D whose child is E, and E's child is F, the uuids string becomes "D,E,F," with
        // a trailing comma; updateOrgSelectedMembers tests member group uuids against this string
        // with contains.
        for (OrgBean orgBean : mOrgBeanList) {
            if (orgBean.getType() == OrgType.ORG.value()) {
                StringBuilder sb = new StringBuilder();
                sb.append(orgBean.getUuid() + ",");
                if (orgBean.getOrgConentList() != null && !orgBean.getOrgConentList().isEmpty()) {
                    List<OrgOriginalBean.OrgConent> list = orgBean.getOrgConentList();
                    for (OrgOriginalBean.OrgConent orgConent : list) {
                        one(orgConent, sb);
                    }
                }
                orgBean.setUuids(sb.toString());
            }
        }
    }

    /**
     * 递归拼接字符串
     * @param orgConent
     * @param sb
     */
    private void one(OrgOriginalBean.OrgConent orgConent, StringBuilder sb) {
        // Appends this node and then recurses into each child, depth first, so every descendant
        // follows its parent in the string.
        sb.append(orgConent.getUuid() + ",");
        for (OrgOriginalBean.OrgConent conent : orgConent.getChildren()) {
            if (orgConent != null && orgConent.getChildren() != null && !orgConent.getChildren().isEmpty()) {
                one(conent, sb);
            }
        }
    }

    @Override
    public void onItemClick(Object object, int poision) {
        // The second argument is compared with OrgType values, so it carries the clicked row's
        // type rather than a list index. Department rows toggle through getMembers1 with 1 to
        // select and 0 to deselect; member rows toggle directly. Rows in FORBIDSELECT state match
        // neither branch and are ignored.
        OrgBean clickOrgBean = (OrgBean) object;
        if (poision == OrgType.ORG.value()) {
            //点击部门
            if (clickOrgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
                getMembers1(clickOrgBean, 1);
            } else if (clickOrgBean.isSelect() == ChoiceType.SELECT.value()) {
                getMembers1(clickOrgBean, 0);
            }
        } else if (poision == OrgType.NORMAL.value()) {
            if (clickOrgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
                selectMember(clickOrgBean);
            } else if (clickOrgBean.isSelect() == ChoiceType.SELECT.value()) {
                unSelectedMember(clickOrgBean);
            }
        }
    }

    @Override
    public void onItemNexClick(Object object, int poision) {
        // Opens a department only while it is not selected; the reload then appends that
        // department to the navigation path.
        OrgBean clickOrgBean = (OrgBean) object;
        if (clickOrgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
            getCompanyGroup(clickOrgBean.getUuid());
        }
    }



    private void setSelectTxtInfo() {
        // Merges department members and individually chosen members by uuid, so a person in both
        // counts once, and forbidden members are skipped. For example, departments yielding A, B,
        // C plus chosen members C and D give a total of 4.
        Map<String, OrgBean> total = new HashMap<>();
        total.putAll(mAddUUidMemberMap);
        Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgBean> entry    = iterator.next();
            OrgBean value = entry.getValue();
            if (value.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                continue;
            }
            total.put(value.getUuid(), value);
        }

        if ( !fromH5 ){
            total.remove(SharedPreferencesUtil.instance().getUUid());
        }

        // The label has three forms: plain "已选择" when nobody counts, a person count when no
        // department is chosen, and otherwise the org_select_num format filled with the person
        // count and then the department count.
        if (total.size() == 0) {
            txtSelected.setText("已选择");
        } else if (mAddUUidMap.size() == 0) {
            //只选择人员
            txtSelected.setText("已选择:" + total.size() + "人");
        } else {
            //选择部门 有人员
            txtSelected.setText(String.format(mContext.getResources().getString(R.string.org_select_num), total.size(), mAddUUidMap.size()));
        }
    }



    /**
     * select 1 adds the clicked department and 0 removes it. The request asks for members of the
     * clicked department plus every department already in mAddUUidMap, joined with trailing
     * commas: with {X} selected, clicking Y sends "Y,X,", and parent is 1. Row marks change only
     * once the request succeeds.
     */
    private void getMembers1(final OrgBean orgBean, final int select) {

        StringBuilder stringBuilder = new StringBuilder();
        if (select == 0) {
            //取消选中部门
            mAddUUidMap.remove(orgBean.getUuid());
            // Removing the last selected department needs no request: department members are
            // cleared and the row is unmarked at once.
            if (mAddUUidMap.size() == 0) {
                //没有选中部门 直接取消选中
                mAddUUidMemberMap.clear();
                unSelectedOrg(orgBean);
                return;
            }

        } else {
            //选中部门
            if (orgBean != null) {
                stringBuilder.append(orgBean.getUuid() + ",");
            }
        }
        Iterator<Map.Entry<String, OrgBean>> iterator = mAddUUidMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgBean> next = iterator.next();
            stringBuilder.append(next.getValue().getUuid() + ",");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("groupUuids", stringBuilder.toString());
        map.put("parent", 1);
        HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), map, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onFail(int code, String errorMsg) {
                // On failure a log is written and a removed department is put back, so selection
                // marks and maps stay as they were before the click.
                Log.e("addteam", "getMembers1 fail");
                if (select == 0) {
                    mAddUUidMap.put(orgBean.getUuid(), orgBean);
                }
            }

            @Override
            public void onSuccess(OrgGroupsMemberBean orgGroupsMemberBean) {
                // The response replaces mAddUUidMemberMap with the members of the whole requested
                // set before row marks and the label are refreshed.
                updateOrgMemberData(orgGroupsMemberBean);
                Map<String, OrgBean> mCurrentOrgList = new HashMap<>();
                mCurrentOrgList.putAll(mAddUUidMemberMap);
                mCurrentOrgList.putAll(mAddMemberMap);
                if (select == 1) {
                    //选中
                    selectedOrg(orgBean);
                } else {
                    //取消选中
                    unSelectedOrg(orgBean);
                }
            }
        });
    }

    /**
     * Rebuilds department members for the whole current selection, then refreshes marks,
     * per-department lists, the label and the adapter; onCompanyListSuccess and onActivityResult
     * call it after the selection may have changed.
     */
    private void getMembersForAllOrg(){
        // With no department selected, the department member map is emptied locally and no request
        // is made.
        if (mAddUUidMap.isEmpty()){
            updateOrgMemberData(null);
            isAllSelected();
            updateOrgSelectedMembers();
            setSelectTxtInfo();
            mAdapter.notifyDataSetChanged();
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, OrgBean>> iterator = mAddUUidMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgBean> next = iterator.next();
            stringBuilder.append(next.getValue().getUuid() + ",");
        }
        stringBuilder.substring(0,stringBuilder.length() - 1);
        Map<String, Object> map = new HashMap<>();
        map.put("groupUuids", stringBuilder.toString());
        map.put("parent", 1);
        // On failure the earlier department members and row marks stay as they were.
        HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), map, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onFail(int code, String errorMsg) {
            }

            @Override
            public void onSuccess(OrgGroupsMemberBean orgGroupsMemberBean) {
                updateOrgMemberData(orgGroupsMemberBean);
                updateOrgSelectedMembers();
                setSelectTxtInfo();
                isAllSelected();
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Always empties mAddUUidMemberMap first, so a null response or empty content leaves it empty;
     * members are keyed by uuid, so one returned twice is stored once.
     */
    private void updateOrgMemberData(OrgGroupsMemberBean orgGroupsMemberBean) {

        mAddUUidMemberMap.clear();
        if ( orgGroupsMemberBean == null ){
            return;
        }
        List<OrgMemberData> orgMemberData = orgGroupsMemberBean.getContent();
        if (orgMemberData != null && !orgMemberData.isEmpty()){
            for (OrgMemberData data : orgMemberData){
                OrgBean orgBean = new OrgBean();
                orgBean.setUuid(data.getUuid());
                orgBean.setName(data.getMemberName());
                orgBean.setEntityUuid(data.getEntityUuid());
                orgBean.setDuty(data.getPositions());
                orgBean.setGroupModelList(data.getGroups());
                mAddUUidMemberMap.put(orgBean.getUuid(),orgBean);
            }
        }
    }

    /**
     * For each department row, rebuilds the list of chosen people in that department or any
     * descendant. A person is added when any of their group uuids is contained in the row's uuids
     * string from getParentOrgList. Chosen members go in first, then department members, and the
     * contains check on the list keeps an object from being added twice.
     */
    private void updateOrgSelectedMembers() {
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (bean.getType() == OrgType.ORG.value()){
                if (bean.getmOrgSelectedList() == null){
                    bean.setmOrgSelectedList(new ArrayList<OrgBean>());
                }else {
                    bean.getmOrgSelectedList().clear();
                }

                /**新增选择的成员**/
                Iterator<Map.Entry<String, OrgBean>> iterator1 = mAddMemberMap.entrySet().iterator();
                while (iterator1.hasNext()){
                    Map.Entry<String, OrgBean> next = iterator1.next();
                    OrgBean value = next.getValue();
                    if (value.getGroupModelList() != null && !value.getGroupModelList().isEmpty()){
                        List<OrgMemberData.GroupModel> groups = value.getGroupModelList();
                        for (OrgMemberData.GroupModel group1 : groups) {
                            if (bean.getUuids().contains(group1.getGroupUuid())){
                                if (!bean.getmOrgSelectedList().contains(value)){
                                    bean.getmOrgSelectedList().add(value);

                                }
                                // Breaking after the first matching group stops a member with
                                // several groups in the same subtree from being checked again for
                                // this row.
                                break;
                            }
                        }
                    }
                }
               //选中部门下的成员
                Iterator<Map.Entry<String, OrgBean>> iterator = mAddUUidMemberMap.entrySet().iterator();
                while (iterator.hasNext()){
                    Map.Entry<String, OrgBean> next = iterator.next();
                    OrgBean orgBean = next.getValue();
                    if (orgBean.getGroupModelList() != null && !orgBean.getGroupModelList().isEmpty()){
                        List<OrgMemberData.GroupModel> groups2 = orgBean.getGroupModelList();
                        for (OrgMemberData.GroupModel group2 : groups2) {
                            if (bean.getUuids().contains(group2.getGroupUuid())){
                                if (!bean.getmOrgSelectedList().contains(orgBean)){
                                    bean.getmOrgSelectedList().add(orgBean);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the department and marks every row with its uuid as selected; rows without a uuid,
     * such as separators, are skipped.
     */
    private void selectedOrg(OrgBean orgBeanSerializable){
        mAddUUidMap.put(orgBeanSerializable.getUuid(), orgBeanSerializable);
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(bean.getUuid())) {
                if (orgBeanSerializable.getUuid().equals(bean.getUuid())) {
                    bean.setSelect(ChoiceType.SELECT.value());
                }
            }
        }
        isAllSelected();
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Mirror of selectedOrg; getMembers1 also calls it directly when the last selected department
     * is removed.
     */
    private void unSelectedOrg(OrgBean orgBeanSerializable){
        mAddUUidMap.remove(orgBeanSerializable.getUuid());
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(bean.getUuid())) {
                if (orgBeanSerializable.getUuid().equals(bean.getUuid())) {
                    bean.setSelect(ChoiceType.UNSELECTED.value());
                }
            }
        }
        isAllSelected();
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 选择某个成员
     *
     * @param clickOrgBean
     */
    private void selectMember(OrgBean clickOrgBean) {
        Map<String, OrgBean> mCurrentOrgList = new HashMap<>();
        mCurrentOrgList.putAll(mAddUUidMemberMap);
        mCurrentOrgList.putAll(mAddMemberMap);

        // Keyed by uuid, so choosing the same person again replaces the entry instead of adding
        // another. The per-department lists are rebuilt afterwards because the person may belong
        // to a shown department.
        mAddMemberMap.put(clickOrgBean.getUuid(), clickOrgBean);
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(bean.getUuid())) {
                if (clickOrgBean.getUuid().equals(bean.getUuid())) {
                    bean.setSelect(ChoiceType.SELECT.value());
                }
            }
        }
        isAllSelected();
        updateOrgSelectedMembers();
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 取消选择某个成员
     *
     * @param clickOrgBean
     */
    private void unSelectedMember(OrgBean clickOrgBean) {
        // Removal goes through iterator.remove, which avoids ConcurrentModificationException while
        // the map is being walked; every entry with the clicked uuid is removed.
        Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgBean> next       = iterator.next();
            OrgBean               nextOrgBean = next.getValue();
            if (clickOrgBean.getUuid().equals(nextOrgBean.getUuid())) {
                iterator.remove();
            }
        }
        for (int i = 0; i < mOrgBeanList.size(); i++) {
            OrgBean bean = mOrgBeanList.get(i);
            if (!StringUtils.isEmpty(bean.getUuid())) {
                if (clickOrgBean.getUuid().equals(bean.getUuid())) {
                    bean.setSelect(ChoiceType.UNSELECTED.value());
                }
            }
        }
        isAllSelected();
        updateOrgSelectedMembers();
        setSelectTxtInfo();
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 有未选中的则不是全选
     */
    private void isAllSelected() {
        // Only department and member rows count. The all-select row is checked when at least one
        // such row exists and none is UNSELECTED, so FORBIDSELECT rows do not block it and a page
        // with no such rows leaves it unchecked. For example, rows SELECT and FORBIDSELECT give
        // checked; adding one UNSELECTED row gives unchecked.
        boolean isAllSelected = true;
        boolean hasTruth = false;
        for (OrgBean orgBean : mOrgBeanList) {
            if (orgBean.getType() == OrgType.ORG.value() || orgBean.getType() == OrgType.NORMAL.value()) {
                hasTruth = true;
                if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
                    isAllSelected = false;
                    break;
                }
            }
        }
        isAllSelected = hasTruth && isAllSelected;

        // The row is only touched when more than three rows exist and index 2 holds the all-select
        // type; search result lists have no such row and are left alone.
        if (mOrgBeanList.size() > 3 && mOrgBeanList.get(2).getType() == OrgType.ALLSELECT.value()) {
            mOrgBeanList.get(2).setSelect(isAllSelected ? ChoiceType.SELECT.value() : ChoiceType.UNSELECTED.value());
        }

    }


    @OnClick({R.id.edit_search, R.id.sure, R.id.rl_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
                // Passes all three maps and the root group uuid to the search screen; its result
                // returns through onActivityResult under the shared request code.
                Intent searchIntent = new Intent(this, SearchTeamMemberActivity.class);
                Bundle searchBundle = new Bundle();
                OrgSerializableMap searchMap    = new OrgSerializableMap();
                searchMap.setmAddUUidMap(mAddUUidMap);
                searchMap.setmAddMemberMap(mAddMemberMap);
                searchMap.setmAddUUidMemberMap(mAddUUidMemberMap);
                searchBundle.putSerializable("serializableMap", searchMap);
                searchBundle.putString("mFirstGroupUuid",mFirstGroupUuid);
                searchIntent.putExtras(searchBundle);
                startActivityForResult(searchIntent, mRequestCode);
                break;
            case R.id.sure:
                //点击完成
                if (mAddUUidMap.size() > 0 || (mAddUUidMap.size() <= 0 && mAddMemberMap.size() > 0)) {
                    OrgSerializableMap orgSerializableMap = new OrgSerializableMap();
                    orgSerializableMap.setmAddMemberMap(mAddMemberMap);
                    orgSerializableMap.setmAddUUidMap(mAddUUidMap);
                    orgSerializableMap.setmAddUUidMemberMap(mAddUUidMemberMap);
                    ProcessBean processBean = new ProcessBean();
                    processBean.setOrgSerializableMap(orgSerializableMap);
                    ProcessManager.sendMessage2Client(700, processBean);
                    RxBus.get().post("ADDMEMBERMAP", orgSerializableMap);
                    finish();
                } else {
                    ToastUtils.showToast("请选择群成员");
                }


                break;
            case R.id.rl_sure:
                // Counts chosen members without the forbidden ones; when nothing counts and no
                // department is chosen, the tap does nothing.
                Map<String, OrgBean> total = new HashMap<>();
                Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, OrgBean> entry    = iterator.next();
                    OrgBean value = entry.getValue();
                    if (value.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                        continue;
                    }
                    total.put(value.getUuid(), value);
                }
                //点击跳转到已选列表
                if (total.size() == 0 && mAddUUidMap.size() == 0) {
                    return;
                }
                // The detail screen receives the department map, the member map and fromH5;
                // department members are not passed and are rebuilt by getMembersForAllOrg once it
                // returns.
                Intent intent = new Intent(this, AddTeamHasSelectDetailActivity.class);
                Bundle bundle = new Bundle();
                SerializableMap mAddUUidMapSerializable   = new SerializableMap();
                mAddUUidMapSerializable.setOrgBeanMap(mAddUUidMap);
                SerializableMap mAddMemberMapSerializable = new SerializableMap();
                mAddMemberMapSerializable.setOrgBeanMap(mAddMemberMap);
                bundle.putSerializable("mAddUUidMap", mAddUUidMapSerializable);
                bundle.putSerializable("mAddMemberMap", mAddMemberMapSerializable);
                bundle.putBoolean("fromH5",fromH5);
                intent.putExtras(bundle);
                startActivityForResult(intent, mRequestCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the returned maps replace both selections. A member row becomes SELECT, or
        // FORBIDSELECT when the returned entry is, if its uuid is among the returned members, and
        // UNSELECTED otherwise; other entries may set UNSELECTED before the matching one overrides
        // it and breaks.
        if (requestCode == mRequestCode && resultCode == RESULT_OK) {
            mAddMemberMap.clear();
            mAddUUidMap.clear();
            SerializableMap mAddUUidMapSerializable   = (SerializableMap) data.getSerializableExtra("mAddUUidMap");
            SerializableMap mAddMemberMapSerializable = (SerializableMap) data.getSerializableExtra("mAddMemberMap");
            if (mAddMemberMapSerializable != null && mAddMemberMapSerializable.getOrgBeanMap().size() > 0) {
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean bean = mOrgBeanList.get(i);
                    if (bean.getType() == OrgType.NORMAL.value()) {
                        Iterator<Map.Entry<String, OrgBean>> iterator = mAddMemberMapSerializable.getOrgBeanMap().entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, OrgBean> entry         = iterator.next();
                            OrgBean               serializable = entry.getValue();
                            if (!StringUtils.isEmpty(bean.getUuid())) {
                                if (bean.getUuid().equals(serializable.getUuid())) {
                                    if (serializable.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                        bean.setSelect(ChoiceType.FORBIDSELECT.value());
                                    } else {
                                        bean.setSelect(ChoiceType.SELECT.value());
                                    }
                                    break;
                                } else {
                                    if (bean.getType() == OrgType.NORMAL.value() && !StringUtils.isEmpty(bean.getUuid())) {
                                        if (!bean.getUuid().equals(serializable.getUuid())) {
                                            bean.setSelect(ChoiceType.UNSELECTED.value());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                mAddMemberMap.putAll(mAddMemberMapSerializable.getOrgBeanMap());
            } else {
                // When no members come back, member rows keep FORBIDSELECT and otherwise become
                // UNSELECTED, and their selected lists are emptied.
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean bean = mOrgBeanList.get(i);
                    if (bean.getType() == OrgType.NORMAL.value()) {
                        if (bean.getmOrgSelectedList() != null && !bean.getmOrgSelectedList().isEmpty()) {
                            bean.getmOrgSelectedList().clear();
                        }
                        if (!StringUtils.isEmpty(bean.getUuid())) {
                            if (bean.getType() == OrgType.NORMAL.value()) {
                                if (bean.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                    bean.setSelect(ChoiceType.FORBIDSELECT.value());
                                } else {
                                    bean.setSelect(ChoiceType.UNSELECTED.value());
                                }

                            }
                        }
                    }
                }
            }

            // Department rows follow the same matching rule against the returned departments; an
            // empty or absent map unmarks every department row.
            if (mAddUUidMapSerializable != null && mAddUUidMapSerializable.getOrgBeanMap().size() > 0) {
                mAddUUidMap.putAll(mAddUUidMapSerializable.getOrgBeanMap());
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean bean = mOrgBeanList.get(i);
                    if (bean.getType() == OrgType.ORG.value()) {
                        Iterator<Map.Entry<String, OrgBean>> iterator = mAddUUidMapSerializable.getOrgBeanMap().entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, OrgBean> entry      = iterator.next();
                            OrgBean serializable = entry.getValue();
                            if (!StringUtils.isEmpty(bean.getUuid()) && bean.getUuid().equals(serializable.getUuid())) {
                                if (serializable.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                                    bean.setSelect(ChoiceType.FORBIDSELECT.value());
                                } else {
                                    bean.setSelect(ChoiceType.SELECT.value());
                                }
                                break;
                            } else {
                                bean.setSelect(ChoiceType.UNSELECTED.value());
                            }
                        }
                    }
                }
            } else {
                mAddUUidMap.clear();
                //移除全部部门
                for (int i = 0; i < mOrgBeanList.size(); i++) {
                    OrgBean bean = mOrgBeanList.get(i);
                    if (bean.getType() == OrgType.ORG.value()) {
                        bean.setSelect(ChoiceType.UNSELECTED.value());
                    }
                }
            }
        }
        // Runs for any result, including a cancelled one, so department members, marks and the
        // label are refreshed whenever a child screen closes.
        getMembersForAllOrg();
    }
    @Override
    public void showError(String message) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showNoNet() {

    }

    @Override
    public Context context() {
        return null;
    }

    @Subscribe(tags = {@Tag("ADDMEMBERMAP")})
    public void OnLoginStatusChage(OrgSerializableMap orgSerializableMap) {
        // Fires when any instance posts ADDMEMBERMAP, including this one in onClick, and closes
        // this activity through AppManager.
        AppManager.getAppManager().finishActivity(this);
    }

    @Subscribe(tags = {@Tag("ALL_SELECT")})
    public void allSelect(final Integer poision) {
        // Receives the position of the all-select row. Going from unselected, it requests members
        // of every shown department plus those already selected; if no department row exists, the
        // current group at the end of the navigation path is requested instead, and with neither
        // nothing happens.
        int select = mOrgBeanList.get(poision).isSelect();
        if (select == ChoiceType.UNSELECTED.value()) {
            //点击的是不选
            StringBuilder         stringBuilder    = new StringBuilder();
            OrgBean orgBeanSerializable = null;
            for (OrgBean orgBean : mOrgBeanList) {
                if (orgBean.getType() == OrgType.ORG.value()) {
                    stringBuilder.append(orgBean.getUuid() + ",");
                } else if (orgBean.getType() == OrgType.NAVIGATION.value()) {
                    if (orgBean.getOrgBeanList() != null && !orgBean.getOrgBeanList().isEmpty()) {
                        int size = orgBean.getOrgBeanList().size();
                        orgBeanSerializable = orgBean.getOrgBeanList().get(size - 1);
                    }
                }
            }
            if (stringBuilder.length() == 0 && orgBeanSerializable != null) {
                //没有部门的时候
                stringBuilder.append(orgBeanSerializable.getUuid() + ",");
            }
            if (stringBuilder.length() == 0) {
                //根部是无部门则不需要全选此功能
                return;
            }

            //查询选中部门下所有成员
            Iterator<Map.Entry<String, OrgBean>> iterator1 = mAddUUidMap.entrySet().iterator();
            while (iterator1.hasNext()) {
                Map.Entry<String, OrgBean> next = iterator1.next();
                stringBuilder.append(next.getValue().getUuid() + ",");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("groupUuids", stringBuilder.toString());
            map.put("parent", 1);
            HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), map, new DefaultObserver<OrgGroupsMemberBean>() {
                @Override
                public void onFail(int code, String errorMsg) {

                }

                @Override
                public void onSuccess(OrgGroupsMemberBean orgGroupsMemberBean) {
                    updateOrgMemberData(orgGroupsMemberBean);
                    Map<String, OrgBean> mCurrentOrgList = new HashMap<>();
                    mCurrentOrgList.putAll(mAddUUidMemberMap);
                    mCurrentOrgList.putAll(mAddMemberMap);
                    // After success every department row on the page joins mAddUUidMap and every
                    // member row except FORBIDSELECT joins mAddMemberMap; the current group used
                    // as a fallback is not added as a department.
                    mOrgBeanList.get(poision).setSelect(ChoiceType.SELECT.value());
                    //全选
                    for (OrgBean orgBean : mOrgBeanList) {
                        if (orgBean.getType() == OrgType.ORG.value()) {
                            orgBean.setSelect(ChoiceType.SELECT.value());
                            mAddUUidMap.put(orgBean.getUuid(), orgBean);
                        } else if (orgBean.getType() == OrgType.NORMAL.value()) {
                            if (ChoiceType.FORBIDSELECT.value() == orgBean.isSelect()) {
                                //受限的不做处理
                                continue;
                            }
                            orgBean.setSelect(ChoiceType.SELECT.value());
                            mAddMemberMap.put(orgBean.getUuid(), orgBean);
                        }
                    }
                    updateOrgSelectedMembers();
                    setSelectTxtInfo();
                    mAdapter.notifyDataSetChanged();
                }
            });

        } else {
            //点击的是已选的
            for (OrgBean orgBean : mOrgBeanList) {
                if (orgBean.getType() == OrgType.ORG.value()) {
                    orgBean.setSelect(ChoiceType.UNSELECTED.value());
                    mAddUUidMap.remove(orgBean.getUuid());
                    if (orgBean.getmOrgSelectedList() != null) {
                        orgBean.getmOrgSelectedList().clear();
                    }
                } else if (orgBean.getType() == OrgType.NORMAL.value()) {
                    if (ChoiceType.FORBIDSELECT.value() == orgBean.isSelect()) {
                        continue;
                    }
                    orgBean.setSelect(ChoiceType.UNSELECTED.value());
                    mAddUUidMemberMap.remove(orgBean.getUuid());
                    mAddMemberMap.remove(orgBean.getUuid());
                }
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (OrgBean orgBean : mOrgBeanList) {
                if (orgBean.getType() == OrgType.ORG.value()) {
                    stringBuilder.append(orgBean.getUuid() + ",");
                }
            }

            Map<String, Object> map = new HashMap<>();
            map.put("groupUuids", stringBuilder.toString());
            map.put("parent", 1);

            // Without department rows no request is needed, so only the all-select row and the
            // label are reset.
            if (TextUtils.isEmpty(stringBuilder.toString())) {
                mOrgBeanList.get(poision).setSelect(ChoiceType.UNSELECTED.value());
                setSelectTxtInfo();
                mAdapter.notifyDataSetChanged();
            } else {
                // Otherwise members of the shown departments are fetched and removed from
                // mAddUUidMemberMap; on failure getMembersForAllOrg rebuilds everything from the
                // remaining selection.
                HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), map, new DefaultObserver<OrgGroupsMemberBean>() {
                    @Override
                    public void onFail(int code, String errorMsg) {
                        mOrgBeanList.get(poision).setSelect(ChoiceType.UNSELECTED.value());
                        mAdapter.notifyDataSetChanged();
                        getMembersForAllOrg();
                    }

                    @Override
                    public void onSuccess(OrgGroupsMemberBean orgGroupsMemberBean) {
                        // Each returned member is removed from the department members, and the
                        // all-select row and label are reset inside this loop.
                        for (OrgMemberData bean : orgGroupsMemberBean.getContent()) {
                            mAddUUidMemberMap.remove(bean.getUuid());
                            mOrgBeanList.get(poision).setSelect(ChoiceType.UNSELECTED.value());
                            setSelectTxtInfo();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }


        }
    }


    @Subscribe(tags = {@Tag("NAVIGATION")})
    public void navigation(Bundle bundle) {
        // Position 0 clears the path; any other position removes entries at that index until the
        // size equals the position. For example, a path of 4 with position 1 removes index 1 three
        // times, leaving 1 entry, and onCompanyListSuccess then appends the reloaded group, giving
        // 2.
        int poision = bundle.getInt("poision");
        OrgBean orgBeanSerializable = (OrgBean) bundle.getSerializable("data");
        if (poision == 0) {
            mOrgBeanTitleList.clear();
            getCompanyGroup(orgBeanSerializable.getUuid());
        } else {
            for (int i = mOrgBeanTitleList.size(); i > poision; i--) {
                mOrgBeanTitleList.remove(poision);
            }
            getCompanyGroup(orgBeanSerializable.getUuid());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so RxBus stops delivering events to a destroyed
        // activity.
        RxBus.get().unregister(this);
    }
}
