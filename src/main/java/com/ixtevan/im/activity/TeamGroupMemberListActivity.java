/*
 * Shows the members of a team conversation, taken from the "teaminfo" extra, and lets the user
 * search the list, invite members, remove members and toggle manager roles. GroupPresenter fetches
 * the members, and the sorted result is kept in allUserList. sortGroupList then rebuilds
 * groupUserList, the list the adapter displays, by inserting letter header rows that also feed the
 * SideBar index. Invites go through addgroup and removals through the presenter, and both end by
 * fetching the member list again. bindPresenter and initRecyclerView must run before the first
 * fetch, because its callbacks use the presenter and notify the adapter.
 */
package com.ixtevan.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SearchUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.im.activity.company.AddTeamListActivity;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.bean.OrgSerializableMap;
import com.ixtevan.im.activity.company.org.enums.ChoiceType;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.adapter.GroupMemberListAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.CancelGroupManagerView;
import com.ixtevan.im.presenter.view.DeleteGroupMembersView;
import com.ixtevan.im.presenter.view.GetGroupListView;
import com.ixtevan.im.presenter.view.SetGroupManagerView;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.TeamADListBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamNewBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.PinYingUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TeamGroupMemberListActivity extends BaseAppCompatActivityFixOBug implements GetGroupListView, DeleteGroupMembersView, SetGroupManagerView, CancelGroupManagerView, SideBar.OnTouchingLetterChangedListener {
    /**
     * Names and user ids chosen for invitation; addgroup joins addid into the request and then
     * clears it.
     */
    private ArrayList<String> addname = new ArrayList<>();
    private ArrayList<String> addid = new ArrayList<>();
    /**
     * Ids of all current members, rebuilt on each add click and passed to TeamAddListActivity as
     * the members already added.
     */
    private ArrayList<String> addid1 = new ArrayList<>();
    /**
     * Request codes for startActivityForResult; onActivityResult branches only on the add and
     * delete codes.
     */
    private final int RequestCode_Add = 54138;
    private final int RequestCode_Delete = 54139;
    private final int mRequestCode = 300;
    /**
     * Keyed by uuid; holds the current members marked FORBIDSELECT, and goToChoiceCompanyUser adds
     * the current user too. The ADDMEMBERMAP event replaces it with the picker's map.
     */
    private Map<String, OrgBean> mAddMemberMap;
    private Map<String, OrgBean> mAddUUidMap;

    @BindView(R.id.top_bat_title)
    TextView top_bat_title;
    @BindView(R.id.top_bat_add)
    ImageView topBatAdd;
    @BindView(R.id.top_bat_del)
    ImageView topBatDel;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.img_allcosle)
    ImageView imgAllcosle;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.linearLayoutMenu)
    LinearLayout menuLinerLayout;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_alert)
    TextView tvAlert;

    private Context mContext;
    private GroupPresenter groupPresenter;
    private GroupMemberListAdapter groupListAdater;
    private Disposable disposable;
    private GroupMemberCompator groupMemberCompator;

    private Map<String, OrgBean> map = new HashMap<>();

    /**
     * allUserList holds every fetched member in comparator order, groupUserList is the adapter's
     * backing list including header rows, and searchUserList holds the current search matches.
     */
    private List<TeamADListBean.DataBean.MembersBean> allUserList = new ArrayList<>();
    private List<TeamADListBean.DataBean.MembersBean> groupUserList = new ArrayList<>();
    private List<TeamADListBean.DataBean.MembersBean> searchUserList = new ArrayList<>();

    private Map<String, OrgBean> addAllMemberMap = new HashMap<>();
    private Map<String, OrgBean> addMemberMap = new HashMap<>();

    private TeamInfoBean mTeamInfoBean;

    /**
     * Order matters: the presenter must exist before getGroupMemberData uses it, and the adapter
     * must exist before any sortGroupList call notifies it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_editlist);
        ButterKnife.bind(this);

        // Registration lets addMember receive ADDMEMBERMAP events; onDestroy unregisters.
        RxBus.get().register(this);
        mContext = this;
        // When this extra or its data is null, no fetch is made and initView leaves the top-bar
        // buttons as the layout sets them.
        mTeamInfoBean = ((TeamInfoBean) getIntent().getSerializableExtra("teaminfo"));
        mAddUUidMap = new HashMap<>();
        mAddMemberMap = new HashMap<>();
        bindPresenter();
        initView();
        initRecyclerView();
        getGroupMemberData();
    }

    /**
     * The progress dialog shown here is hidden by the onNext, onError or onComplete handlers in
     * getGroupListSuccess.
     */
    private void getGroupMemberData() {
        if (mTeamInfoBean != null && mTeamInfoBean.getData() != null) {
            MyProgressUtil.showProgress(mContext);
            groupPresenter.getGroupList(this, mTeamInfoBean.getData().getConversation_id());
        }
    }

    @OnClick({R.id.top_bar_left, R.id.top_bat_add, R.id.top_bat_del, R.id.top_bat_right_text, R.id.img_allcosle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_allcosle:
                etSearch.setText("");
                break;
            case R.id.top_bat_add:
                // Company users pick from the organisation picker. Everyone else gets the ids of
                // all current members, so the add screen can mark them as already added.
                if (UserProvider.isCompany()) {
//              全公司邀请
                    goToChoiceCompanyUser();
                } else {
                    addid1.clear();
                    for (int i = 0; i < allUserList.size(); i++) {
                        TeamADListBean.DataBean.MembersBean bean = allUserList.get(i);
                        addid1.add(bean.getUser_id());
                    }
                    // This reuses the activity's own intent, so "teaminfo" travels along with the
                    // new "addid" array.
                    Intent intent = getIntent();
                    Bundle bundle1 = new Bundle();
                    bundle1.putStringArray("addid", addid1.toArray(new String[addid1.size()])); //已添加过的成员
                    intent.putExtras(bundle1);
                    intent.setClass(this, TeamAddListActivity.class);
                    startActivityForResult(intent, RequestCode_Add);
                }

                break;
            case R.id.top_bat_del:
                // The delete screen returns the chosen ids under "addid", and onActivityResult
                // handles them.
                Intent intent = new Intent(this, TeamDeleteMembersActivity.class);
                intent.putExtra("conversation_id", mTeamInfoBean.getData().getConversation_id());
                startActivityForResult(intent, RequestCode_Delete);
                break;
            case R.id.top_bat_right_text:
                // The label text doubles as the mode flag: "管理" means the manager controls are
                // hidden, and tapping switches to "保存" and shows them.
                if ("管理".equals(topBatRightText.getText().toString())) {

                    topBatRightText.setText("保存");
                    groupListAdater.setIsShowManager(true);
                    groupListAdater.notifyDataSetChanged();
                } else {
                    topBatRightText.setText("管理");
                    groupListAdater.setIsShowManager(false);
                    groupListAdater.notifyDataSetChanged();
                }
                break;
            case R.id.top_bar_left:
                finish();
                break;
        }
    }

    /**
     * Every current member is marked NORMAL and FORBIDSELECT, and the current user's uuid is added
     * the same way, so the picker will not offer people already in the team. Both maps travel
     * together as one OrgSerializableMap under "serializableMap".
     */
    private void goToChoiceCompanyUser() {
        Bundle bundle = new Bundle();
        OrgSerializableMap map = new OrgSerializableMap();

        for (Map.Entry<String, OrgBean> next : mAddMemberMap.entrySet()) {
            OrgBean orgBean = next.getValue();
            orgBean.setType(OrgType.NORMAL.value());
            orgBean.setSelect(ChoiceType.FORBIDSELECT.value());
        }
        OrgBean bean = new OrgBean();
        bean.setUuid(SharedPreferencesUtil.instance().getUUid());
        bean.setType(OrgType.NORMAL.value());
        bean.setSelect(ChoiceType.FORBIDSELECT.value());
        mAddMemberMap.put(bean.getUuid(), bean);
        map.setmAddMemberMap(mAddMemberMap);
        map.setmAddUUidMap(mAddUUidMap);
        bundle.putSerializable("serializableMap", map);
        bundle.putString("title", "添加成员");
        Intent intent = new Intent(this, AddTeamListActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, mRequestCode);
    }

    private void initView() {
        groupMemberCompator = new GroupMemberCompator();
        if (mTeamInfoBean != null && mTeamInfoBean.getData() != null) {
            // Add is shown only when the conversation type is neither groupTeamPersonal nor
            // groupTeamOrg and belong is 1; delete also requires the current user to be the
            // creator. In every other case both buttons are hidden.
            if (mTeamInfoBean.getData().getConversation_type() != ChatType.groupTeamPersonal.value() && mTeamInfoBean.getData().getConversation_type() != ChatType.groupTeamOrg.value() && mTeamInfoBean.getData().getBelong() == 1) {
                if (mTeamInfoBean.getData().getCreator().getUser_id().equals(SharedPreferencesUtil.instance().getUUid())) {
                    topBatDel.setVisibility(View.VISIBLE);
                } else {
                    topBatDel.setVisibility(View.GONE);
                }

                topBatAdd.setVisibility(View.VISIBLE);
            } else {
                topBatAdd.setVisibility(View.GONE);
                topBatDel.setVisibility(View.GONE);
            }

        }
        // The manage toggle appears only for groupTeamOrg conversations whose creator is the
        // current user.
        if (mTeamInfoBean != null && mTeamInfoBean.getData() != null
                && mTeamInfoBean.getData().getCreator() != null
                && mTeamInfoBean.getData().getConversation_type() == ChatType.groupTeamOrg.value()
                && mTeamInfoBean.getData().getCreator().getUser_id().equals(SharedPreferencesUtil.instance().getUUid())) {
            topBatRightText.setTextColor(Color.parseColor("#FF6710"));
            topBatRightText.setText("管理");
            topBatRightText.setVisibility(View.VISIBLE);
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence chartSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The keyword is lowercased before matching. An empty box restores the full
                    // list: sortGroupList clears groupUserList and rebuilds it from allUserList.
                    if (editable.length() > 0) {//lower
                        startSearch(editable.toString().toLowerCase());
                    } else {
                        groupUserList.clear();
                        groupUserList.addAll(allUserList);
                        Collections.sort(allUserList, groupMemberCompator);
                        sortGroupList(allUserList);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupListAdater = new GroupMemberListAdapter(mContext, groupUserList);
        recyclerView.setAdapter(groupListAdater);
        // Position is an index into groupUserList, header rows included. It is passed to the
        // presenter so the success callback can update the same row.
        groupListAdater.setOnItemChildClickListener(new GroupMemberListAdapter.OnItemChildClickListener() {
            @Override
            public void itemChildViewClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.manager_set:
                        // A member with no roles is made a manager. Otherwise the roles are joined
                        // with commas, and any member whose roles mention "owner" is left
                        // unchanged; everyone else loses the manager role.
                        if (groupUserList.get(position).getRoles() == null || groupUserList.get(position).getRoles().isEmpty()) {
                            groupPresenter.setGroupManager(mContext, mTeamInfoBean.getData().getConversation_id(), groupUserList.get(position).getUser_id(), position);
                        } else {
                            StringBuilder sb = new StringBuilder();
                            for (String s : groupUserList.get(position).getRoles()) {
                                sb.append(s);
                                sb.append(",");
                            }
                            if (!sb.toString().contains("owner")) {
                                groupPresenter.cancelGroupManager(mContext, mTeamInfoBean.getData().getConversation_id(), groupUserList.get(position).getUser_id(), position);
                            }
                        }
                        break;
                    case R.id.my_avatar:
                        IMRouter.staPersonDetail(TeamGroupMemberListActivity.this, getSupportFragmentManager(), groupUserList.get(position).getUser_id());
                        break;
                }
            }
        });

        //右边的索引
        sidebar.setTextView(tvAlert);
        sidebar.setOnTouchingLetterChangedListener(this);
    }

    /**
     * 更新右侧索引列表
     */
    private void updateSidebar() {
        // Collects the letter of each CHAR header row in display order. The sidebar is hidden when
        // there are none, for example when the list is empty or every shown member has a role.
        List<String> indexs = new ArrayList<>();
        for (TeamADListBean.DataBean.MembersBean membersBeans : groupUserList) {
            if (membersBeans.getTeamListEnum() == TeamADListBean.DataBean.TeamListEnum.CHAR) {
                indexs.add(membersBeans.getFirstSpell());
            }
        }

        if (indexs.isEmpty()) {
            sidebar.setVisibility(View.GONE);
        } else {
            String[] strings = new String[indexs.size()];
            sidebar.setVisibility(View.VISIBLE);
            sidebar.setDatas(indexs.toArray(strings));
        }
    }

    @Override
    public void onTouchingLetterChanged(String value) {
        if (groupUserList.isEmpty()) {
            return;
        }
        // getPositionForSection returns -1 when no row matches the touched letter; in that case
        // the list does not scroll.
        int position = groupListAdater.getPositionForSection(value);
        if (position != -1) {
            recyclerView.scrollToPosition(position);
        }
    }


    @Subscribe(tags = {@Tag("ADDMEMBERMAP")})
    public void addMember(OrgSerializableMap serializableMap) {
        addMemberMap.clear();
        addname.clear();
        addid.clear();
        map.clear();
        mAddUUidMap = serializableMap.getmAddUUidMap();
        mAddMemberMap = serializableMap.getmAddMemberMap();
        addMemberMap.putAll(serializableMap.getmAddMemberMap());
        addMemberMap.putAll(serializableMap.getmAddUUidMemberMap());
        Iterator<Map.Entry<String, OrgBean>> iterator = addMemberMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgBean> next = iterator.next();
            OrgBean orgBean = next.getValue();
            addname.add(orgBean.getName());
            addid.add(orgBean.getUuid());
        }
        addgroup();
    }


    /**
     * Nothing is sent when addid is empty. Ids are joined with a trailing comma, so ["a","b"]
     * becomes "a,b,". On success the member list is fetched again; on failure the server message
     * is shown as a toast.
     */
    private void addgroup() {

        if (addid.size() > 0) {
            Map<String, String> params = new HashMap<>();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < addid.size(); i++) {
                sb.append(addid.get(i));
                sb.append(",");
            }
            // Clearing here keeps ids from one invitation from leaking into the next.
            addid.clear();
            params.put("user_ids", sb.toString() + "");
            params.put("conversation_id", mTeamInfoBean.getData().getConversation_id());

            IMApiBase.postTeamInvite(this, params, new DefaultObserver<TeamNewBean>() {
                @Override
                public void onFail(int errCode, String exception) {
                    ToastUtils.showToast(exception);
                }

                @Override
                public void onSuccess(TeamNewBean bean) {
                    getGroupMemberData();
                }
            });
        }
    }

    /**
     * Matches the keyword against both name and nickname through SearchUtils. The matches are then
     * sorted with the same comparator and laid out with headers like the full list.
     */
    public void startSearch(String keyWord) {
        searchUserList.clear();
        for (TeamADListBean.DataBean.MembersBean user : allUserList) {
            //判断是否匹配
            if (SearchUtils.isMatch(keyWord, SearchUtils.getStringDetailBean(user.getName())) ||
                    SearchUtils.isMatch(keyWord, SearchUtils.getStringDetailBean(user.getNickname()))) {
                searchUserList.add(user);
            }
        }

        Collections.sort(searchUserList, groupMemberCompator);
        sortGroupList(searchUserList);
    }


    @Override
    public void getGroupListSuccess(final TeamADListBean mBean) {
        if (mBean != null && mBean.getData() != null && mBean.getData().getMembers() != null) {
            groupUserList.clear();
            allUserList.clear();
            addAllMemberMap.clear();
            mAddMemberMap.clear();
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    Collections.sort(mBean.getData().getMembers(), groupMemberCompator);
                    allUserList.addAll(mBean.getData().getMembers());

                    emitter.onNext(emitter);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so onDestroy can dispose a pending run before its callbacks
                            // touch views.
                            disposable = d;
                            MyProgressUtil.showProgress(mContext);
                        }

                        @Override
                        public void onNext(Object object) {
                            MyProgressUtil.hideProgress();
                            // This list holds the same member objects as allUserList, which was
                            // filled from it after sorting.
                            sortGroupList(mBean.getData().getMembers());
                            // Every member is marked FORBIDSELECT in both maps, so the company
                            // picker cannot select someone already in the team.
                            for (TeamADListBean.DataBean.MembersBean membersBeans : mBean.getData().getMembers()) {
                                OrgBean orgBean = new OrgBean();
                                orgBean.setUuid(membersBeans.getUser_id());
                                orgBean.setName(membersBeans.getName());
                                orgBean.setSelect(ChoiceType.FORBIDSELECT.value());
                                addAllMemberMap.put(orgBean.getUuid(), orgBean);
                                mAddMemberMap.put(orgBean.getUuid(), orgBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyProgressUtil.hideProgress();
                        }

                        @Override
                        public void onComplete() {
                            MyProgressUtil.hideProgress();
                        }
                    });
        }
    }

    /**
     * Rebuilds groupUserList from sortList. A header row is inserted before each member without
     * roles; members with roles (owners and managers, who sort first) get no header. For a header
     * that equals one already in the list under MembersBean.equals, the contains check skips
     * adding it again.
     */
    private void sortGroupList(List<TeamADListBean.DataBean.MembersBean> sortList) {
        groupUserList.clear();
        for (TeamADListBean.DataBean.MembersBean bean : sortList) {

            if (bean.getRoles() == null || bean.getRoles().isEmpty()) {
                TeamADListBean.DataBean.MembersBean membersBeans = new TeamADListBean.DataBean.MembersBean();
                // "#" stays when the name is null or empty or its first character is not Chinese
                // or English. Otherwise the uppercased first letter is used, so "bob" gives "B".
                String firstResult = "#";
                // Company users are grouped by name, everyone else by nickname, matching the key
                // that compareTo is given through UserProvider.isCompany.
                if (UserProvider.isCompany()) {
                    if (bean.getName() != null && !bean.getName().isEmpty()) {
                        if (PinYingUtils.isChineseOrEnglish(bean.getName().toCharArray()[0])){
                            firstResult = PinYingUtils.getFirstChar(bean.getName()).toUpperCase();
                        }
                        membersBeans.setFirstSpell(firstResult);
                    } else {
                        membersBeans.setFirstSpell(firstResult);
                    }
                    membersBeans.setTeamListEnum(TeamADListBean.DataBean.TeamListEnum.CHAR);
                } else {
                    if (bean.getNickname() != null && !bean.getNickname().isEmpty()) {
                        if (PinYingUtils.isChineseOrEnglish(bean.getNickname().toCharArray()[0])){
                            firstResult = PinYingUtils.getFirstChar(bean.getNickname()).toUpperCase();
                        }
                        membersBeans.setFirstSpell(firstResult);
                    } else {
                        membersBeans.setFirstSpell(firstResult);
                    }
                    membersBeans.setTeamListEnum(TeamADListBean.DataBean.TeamListEnum.CHAR);
                }

                if (!groupUserList.contains(membersBeans)) {
                    groupUserList.add(membersBeans);
                }
            }
            // Real members are tagged NORMAL so the adapter and updateSidebar can tell them from
            // CHAR header rows.
            bean.setTeamListEnum(TeamADListBean.DataBean.TeamListEnum.NORMAL);
            groupUserList.add(bean);
        }

        updateSidebar();
        groupListAdater.notifyDataSetChanged();
    }

    @Override
    public void deleteMembersSuccess(TeamNewBean bean) {
        getGroupMemberData();
    }

    @Override
    public void cancelManacerSuccess(int position) {

        for (Iterator<String> it = groupUserList.get(position).getRoles().iterator(); it.hasNext(); ) {
            String role = it.next();
            if (role.contains("manager")) {
                it.remove();
            }
        }
        groupListAdater.notifyDataSetChanged();
    }

    @Override
    public void setManagerSuccess(int position) {
        TeamADListBean.DataBean.MembersBean bean = groupUserList.get(position);
        if (bean.getRoles() == null) {
            List<String> roles = new ArrayList<>();
            roles.add("manager");
            bean.setRoles(roles);
        } else {
            bean.getRoles().add("manager");
        }
        groupListAdater.notifyDataSetChanged();
    }

    @Override
    public void bindPresenter() {
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGetGroupListView(this);
        groupPresenter.setmDeleteGroupMembersView(this);
        groupPresenter.setGroupManagerView(this);
        groupPresenter.setCancelGroupManagerView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode_Add && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String[] addnames = bundle.getStringArray("addname");
            String[] addids = bundle.getStringArray("addid");
            for (String s : addnames) {
                addname.add(s);
            }
            for (String s : addids) {
                addid.add(s);
            }
            addgroup();
        } else if (requestCode == RequestCode_Delete && resultCode == Activity.RESULT_OK) {

            String[] addids = data.getStringArrayExtra("addid");
            StringBuffer sb = new StringBuffer();
            for (String s : addids) {
                sb.append(s);
                sb.append(",");
            }
            groupPresenter.deleteMermbers(this, mTeamInfoBean.getData().getConversation_id(), sb.toString());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Orders members by role, then by MembersBean.compareTo with the company flag. Each side's
     * roles are joined with commas and checked by substring. If the left side is an owner, the
     * result is -1; otherwise a right-side owner gives 1. A manager comes before a plain member:
     * with roles ["manager"] against none, the result is -1. Two managers, or two members without
     * either role, fall through to compareTo.
     */
    private class GroupMemberCompator implements Comparator<TeamADListBean.DataBean.MembersBean> {

        @Override
        public int compare(TeamADListBean.DataBean.MembersBean bean1, TeamADListBean.DataBean.MembersBean bean2) {
            StringBuilder left = new StringBuilder();
            StringBuilder right = new StringBuilder();
            if (bean1.getRoles() != null && bean1.getRoles().size() != 0) {
                for (String r : bean1.getRoles()) {
                    left.append(r + ",");
                }
            }
            if (bean2.getRoles() != null && bean2.getRoles().size() != 0) {
                for (String r : bean2.getRoles()) {
                    right.append(r + ",");
                }
            }

            if (left.toString().contains("owner")) {
                return -1;
            } else if (right.toString().contains("owner")) {
                return 1;
            } else if (left.toString().contains("manager") && !right.toString().contains("owner")) {
                if (right.toString().contains("manager")) {
                    return bean1.compareTo(bean2, UserProvider.isCompany());
                } else {
                    return -1;
                }

            } else if (right.toString().contains("manager") && !left.toString().contains("owner")) {
                if (left.toString().contains("manager")) {
                    return bean1.compareTo(bean2, UserProvider.isCompany());
                } else {
                    return 1;
                }
            } else {
                return bean1.compareTo(bean2, UserProvider.isCompany());
            }

        }
    }
}
