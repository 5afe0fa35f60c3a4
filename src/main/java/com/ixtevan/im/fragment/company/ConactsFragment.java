/*
 * Shows the contacts screen as one RecyclerView list of typed OrgBean rows, either a company tree
 * with paged members or a list of joined group chats, plus an attention list kept in the adapter.
 * RxBus events do not refresh at once: each handler stores its payload in waitForHandlerMsg.
 * handlerMsg drains that map when the fragment resumes visible or becomes visible to the user.
 * getMemberData asks which kind of member the user is and picks the company path or the group
 * path; it also requests the attention list. OrganizationPresenter callbacks rebuild mOrgBeanList
 * and notify the adapter.
 */
package com.ixtevan.im.fragment.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.LogUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.im.activity.TeamBookActivity;
import com.ixtevan.im.activity.company.DepartmentActivity;
import com.ixtevan.im.activity.company.OtherMemberActivity;
import com.ixtevan.im.activity.company.PersonDetailActivity;
import com.ixtevan.im.activity.company.SearchActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.ixtevan.im.activity.company.org.adapter.OrgAdapter;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberData;
import com.ixtevan.im.activity.company.org.bean.OrgOriginalBean;
import com.ixtevan.im.activity.company.org.bean.OrgOriginalBean.OrgConent;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.org.presenter.OrganizationPresenter;
import com.ixtevan.im.activity.company.org.viewholder.IOrganizationView;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.enumtype.MemberType;
import com.ixtevan.im.fragment.BaseImmersionFragment;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.bean.MemberChangeCmd;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.dao.bean.MyAttentionCollect;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConactsFragment extends BaseImmersionFragment implements OnOrgItemClickListener, IOrganizationView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(com.ixtevan.zenbenix.R.id.top_bat_title)
    TextView mTitle;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;

    private View mView;
    private LinearLayoutManager mLinearLayoutManager;
    private OrganizationPresenter mOrganizationPresenter;

    private ArrayList<OrgBean> mOrgBeanList;
    private OrgAdapter mAdapter;
    private OrgBean mOrgBean;
    /**
     * Member page counter, starting at 1: onCompanyListSuccess resets it to 1, onLoadMoreRequested
     * adds one, and showError takes one back.
     */
    private int page = 1;
    private String mComPanyName;
    /**
     * Entity uuid of the last handled get_company_info event; only an event carrying a different
     * uuid triggers a reload in handlerMsg.
     */
    private String workSapceId = "";
    /**
     * Entity uuid passed to SearchActivity; the search row does nothing until
     * getExternalMemberData or onCompanyListSuccess has set it.
     */
    private String mCurrentEntityUuid;

    /**
     * Keyed by RxBus tag, so repeated events of one tag collapse into one entry holding the latest
     * payload until handlerMsg consumes it.
     */
    private Map<String, Object> waitForHandlerMsg = new HashMap<>();//等待处理的消息

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(com.ixtevan.zenbenix.R.layout.fragment_contacts, container, false);
        ButterKnife.bind(this, mView);
        // Registration is what makes the @Subscribe methods below receive events; onDestroy
        // unregisters.
        RxBus.get().register(this);
        bindPresenter();
        initView();
        return mView;
    }

    @Override
    public void initImmersionBar() {
        // White status bar with dark-mode icons handled automatically, and the content fitted
        // below system windows.
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(com.ixtevan.tt.R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    private void bindPresenter() {
        mOrganizationPresenter = new OrganizationPresenter(this);
    }

    private void initView() {
        mTitle.setText("通讯录");
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mOrgBeanList = new ArrayList<>();
        // The adapter gets this list at construction; every later rebuild mutates this same list
        // object and then calls notifyDataSetChanged.
        mAdapter = new OrgAdapter(getContext(), mOrgBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Load-more callbacks arrive in onLoadMoreRequested; getGroupJoinSuccess switches them off
        // and onCompanyListSuccess switches them back on.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    private void getCompanyMemberData() {
        // The company id is passed as both arguments; nothing is requested when it is empty.
        String companyUuid = UserProvider.getCompanyId();
        if (!TextUtils.isEmpty(companyUuid)) {
            mOrganizationPresenter.getUserCompanyInfo(getContext(), companyUuid, companyUuid);
        }
    }

    private void getExternalMemberData() {
        // Uses the company id as the search entity here, because this path never reaches
        // onCompanyListSuccess's own assignment.
        mCurrentEntityUuid = UserProvider.getCompanyId();
        mOrganizationPresenter.getGroupMyJoin(getContext());
    }

    private void getAttentionListData() {
        mOrganizationPresenter.getAttentionUsers(getContext());
    }

    public void getPageData() {
        String companyUuid = UserProvider.getCompanyId();
        // mOrgBean is only assigned in onCompanyListSuccess, so that must have run before this
        // request for the members under the company node.
        mOrganizationPresenter.getUserCompanyInfoList(getContext(), companyUuid, mOrgBean.getUuid(), page);
    }

    public void addSearch() {
        OrgBean bean = new OrgBean();
        bean.setType(OrgType.SEARCH.value());
        mOrgBeanList.add(bean);
    }

    /**
     * Entry row for the group book; the overload below instead adds one clickable chat row per
     * conversation.
     */
    public void addGroup() {
        OrgBean bean = new OrgBean();
        bean.setType(OrgType.GROUP.value());
        mOrgBeanList.add(bean);
    }

    public void addAttention() {
        OrgBean bean = new OrgBean();
        bean.setType(OrgType.ATTENTION.value());
        mOrgBeanList.add(bean);
    }

    public void addLine() {
        OrgBean bean = new OrgBean();
        bean.setType(OrgType.LINE.value());
        mOrgBeanList.add(bean);
    }

    public void addCompany(String companyName) {
        OrgBean bean = new OrgBean();
        bean.setType(OrgType.COMPANY.value());
        bean.setCompanyName(companyName);
        mOrgBeanList.add(bean);
    }

    public void addGroup(String groupName, String conversationId, String avatar) {
        OrgBean bean = new OrgBean();
        bean.setType(OrgType.GROUPLIST.value());
        bean.setName(groupName);
        // The conversation id is stored as the uuid, which onItemClick hands to
        // IMRouter.startChat.
        bean.setUuid(conversationId);
        bean.setAvatar(avatar);
        mOrgBeanList.add(bean);
    }

    private void setEmpty() {
        OrgBean bean = new OrgBean();
        bean.setType(OrgType.EMPTY_2.value());
        mOrgBeanList.add(bean);
    }


    @Override
    public void onItemChildClick(View view) {
        switch (view.getId()) {
            case com.ixtevan.zenbenix.R.id.tv_search:
                // Without an entity uuid the tap is ignored rather than opening search with
                // nothing to scope it.
                if (!StringUtils.isEmpty(mCurrentEntityUuid)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("entityUuid", mCurrentEntityUuid);
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case com.ixtevan.zenbenix.R.id.org_group:
                startActivity(new Intent(getActivity(), TeamBookActivity.class));
                break;
            case com.ixtevan.zenbenix.R.id.org_informality:
                startActivity(new Intent(getActivity(), OtherMemberActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(Object item, int type) {
        OrgBean bean = (OrgBean) item;
        // Departments open DepartmentActivity, members open their detail page, and group rows open
        // the chat; any other row type does nothing.
        if (type == OrgType.ORG.value()) {
            Bundle bundle = new Bundle();
            bundle.putString("uuid", bean.getUuid());
            bundle.putString("deparName", bean.getCompanyName());
            Intent intent = new Intent(getActivity(), DepartmentActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type == OrgType.NORMAL.value()) {
            PersonDetailActivity.startPersonDetailActivity(getActivity(), bean.getUuid());
        } else if (type == OrgType.GROUPLIST.value()) {//点击群聊
            IMRouter.startChat(getContext(), bean.getUuid());
        }
    }

    @Override
    public void onItemNexClick(Object item, int type) {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showError(String msg) {
        // Only a failed load-more page is rolled back: page 3 failing drops the counter to 2, so
        // the next load-more asks for page 3 again. A failure on page 1 changes nothing.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void onCompanyMemberSuccess(Object object) {
        OrgMemberBean.OrgMemberContent content = ((OrgMemberBean) object).getContent();
        // Each member becomes a NORMAL row appended after the company tree. A row the list already
        // contains, by OrgBean equality, is skipped, so a repeated page does not duplicate people.
        if (content.getData() != null && !content.getData().isEmpty()) {
            for (int i = 0; i < content.getData().size(); i++) {
                OrgMemberData orgMemberData = content.getData().get(i);
                OrgBean bean = new OrgBean();
                bean.setType(OrgType.NORMAL.value());
                bean.setAvatar(orgMemberData.getAvatar());
                bean.setName(orgMemberData.getMemberName());
                bean.setDuty(orgMemberData.getPositions());
                bean.setEntityUuid(orgMemberData.getEntityUuid());
                bean.setUuid(orgMemberData.getUuid());
                if (!mOrgBeanList.contains(bean))
                    mOrgBeanList.add(bean);
            }
            mAdapter.notifyDataSetChanged();
            // A total of 15 ends loading; a total of 45 marks this page complete so the adapter
            // may ask for another. An empty data list always ends loading.
            if (content.getTotal() < 20) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onCompanyListSuccess(Object object) {
        // Load more is re-enabled because getGroupJoinSuccess turns it off.
        mAdapter.setEnableLoadMore(true);
        // The rebuilt order is search, group entry, attention entry, divider, company header, one
        // ORG row per child department, divider; member pages are appended after that.
        mOrgBeanList.clear();
        addSearch();
        addGroup();
        addAttention();
        addLine();
        List<OrgConent> allConent = ((OrgOriginalBean) object).getContent();
        // Expects at least one top-level node and uses only the first as the company.
        OrgConent content = allConent.get(0);
        mOrgBean = new OrgBean();
        mOrgBean.setType(OrgType.COMPANY.value());
        mOrgBean.setCompanyName(content.getGroupName());
        mOrgBean.setCompanyNum(content.getGroupStatRecursive().getTotal());
        mOrgBean.setUuid(content.getUuid());
        mOrgBeanList.add(mOrgBean);
        //保存本地
        mCurrentEntityUuid = content.getUuid();
        // Stores the company node uuid in shared preferences as well as in the field used for
        // search.
        SharedPreferencesUtil.instance().setCompanyUUid(mCurrentEntityUuid);
        for (int i = 0; i < content.getChildren().size(); i++) {
            OrgConent conent = content.getChildren().get(i);
            OrgBean bean = new OrgBean();
            bean.setType(OrgType.ORG.value());
            bean.setCompanyName(conent.getGroupName());
            bean.setCompanyNum(conent.getGroupStatRecursive().getTotal());
            bean.setUuid(conent.getUuid());
            bean.setParentUuid(conent.getParentUuid());
            bean.setEntityUuid(conent.getEntityUuid());
            mOrgBeanList.add(bean);
        }
        OrgBean bean = new OrgBean();
        bean.setType(OrgType.LINE.value());
        mOrgBeanList.add(bean);
        mAdapter.notifyDataSetChanged();
        // Restarts paging from the first page under the new company node, because the member rows
        // were cleared with the rest of the list.
        page = 1;
        getPageData();
    }

    @Override
    public void getGroupJoinSuccess(Object object) {
        mOrgBeanList.clear();
        addSearch();
        // mComPanyName comes from the last handled get_company_info event, so the header can be
        // null if none has been handled yet.
        addCompany(mComPanyName);
        List<TeamCreatBean.DataBeanX.ConversationsBean> dataObject = ((TeamCreatBean) object).getData().getConversations();
        for (TeamCreatBean.DataBeanX.ConversationsBean item : dataObject) {
            addGroup(item.getName(), item.getConversation_id(), item.getHeadimage());
        }
        // Two rows means only search and the company header were added, so no conversation came
        // back and an EMPTY_2 placeholder row is shown instead.
        if (mOrgBeanList.size() <= 2) {
            setEmpty();
        }
        mAdapter.notifyDataSetChanged();
        // The whole group list arrives in one response, so paging is turned off.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void getAttentionListSuccess(Object object) {

        if (object == null)
            return;
        // 刷新用户关注，群关注信息
        try {
            List<TeamAndFriendBean> conversationsBeans = ((MyAttentionCollect) object).getData().getConversations();
            ArrayList<TeamAndFriendBean> list = new ArrayList();
            for (TeamAndFriendBean conversationsBean : conversationsBeans) {
                // Entries with status 2 are left out of the attention list.
                if (conversationsBean.getStatus() == 2) {
                    continue;
                }
                //更新用户的在线状态
                conversationsBean.setWorkonline(conversationsBean.getCreator().getWorkonline());
                if (conversationsBean.getConversation_type() == 0 || conversationsBean.getConversation_type() == 1) {
                    conversationsBean.setUser_id(conversationsBean.getCreator().getUser_id());
                }
                list.add(conversationsBean);
            }
            mAdapter.updateAttentionList(list);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This and the handlers below only queue their payload; the refresh happens in handlerMsg once
     * the fragment is visible.
     */
    @Subscribe(tags = {@Tag("ATTENTION_OR_CANCEL")})
    public void onAttention(String s) {
        waitForHandlerMsg.put("ATTENTION_OR_CANCEL", s);
    }

    @Subscribe(tags = {@Tag("group_guidang_success")}, thread = EventThread.MAIN_THREAD)
    public void onGuiDang(String s) {
        waitForHandlerMsg.put("group_guidang_success", s);
    }

    @Subscribe(tags = {@Tag("MEMBER_CHANGE")})
    public void member_change(String s) {
        waitForHandlerMsg.put("MEMBER_CHANGE", s);
    }

    @Subscribe(tags = {@Tag("join_conversation")})
    public void join_conversation(String s) {
        waitForHandlerMsg.put("join_conversation", s);
    }

    @Subscribe(tags = {@Tag("group_guidang_quxiao")})
    public void group_guidang_cancel(String s) {
        waitForHandlerMsg.put("group_guidang_quxiao", s);
    }

    @Subscribe(tags = {@Tag("close_conversation")})
    public void close_conversation(String s) {
        waitForHandlerMsg.put("close_conversation", s);
    }

    @Subscribe(tags = {@Tag("get_company_info")})
    public void getUserinfo(UserCompanyListBean.ContentBean bean) {//公司信息
        waitForHandlerMsg.put("get_company_info", bean);
    }

    @Subscribe(tags = {@Tag("UPDATE_MEMBER_CHANGE_STATUS")})
    public void onEntityMember(MemberChangeCmd memberChangeCmd) {
        waitForHandlerMsg.put("UPDATE_MEMBER_CHANGE_STATUS", memberChangeCmd);
    }

    private long lastRefreshTime = 0;

    @Subscribe(tags = {@Tag("COMPANY_CONACT_SELECT_CLICK")})
    public void clickBottom(String str) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefreshTime > 1000) {//一秒之内只接受一次推送刷新
            getMemberData();
            lastRefreshTime = currentTime;
        }
    }

    @Subscribe(tags = {@Tag("select_company")})
    public void selectCompany(String notice) {
        // Older queued events are dropped because the full reload this triggers replaces
        // everything they would refresh.
        waitForHandlerMsg.clear();
        waitForHandlerMsg.put("select_company", notice);
    }

    private void handlerMsg() {
        if (waitForHandlerMsg.isEmpty())
            return;
        // Handled first so the company name is set before any group list is rebuilt. If the
        // workspace changed, getMemberData clears the whole map, so the checks below then find
        // nothing and the remove on the next line has no effect.
        if (waitForHandlerMsg.containsKey("get_company_info")) {
            UserCompanyListBean.ContentBean bean = (UserCompanyListBean.ContentBean) waitForHandlerMsg.get("get_company_info");
            mComPanyName = bean.getEntityName();
            if (!workSapceId.equals(bean.getEntityUuid())) {
                workSapceId = bean.getEntityUuid();
                getMemberData();
            }
            waitForHandlerMsg.remove("get_company_info");
        }
        // A membership status change or a company switch needs the full reload, which also
        // refreshes the attention list.
        if (waitForHandlerMsg.containsKey("UPDATE_MEMBER_CHANGE_STATUS") || waitForHandlerMsg.containsKey("select_company")) {
            getMemberData();
            waitForHandlerMsg.remove("UPDATE_MEMBER_CHANGE_STATUS");
            waitForHandlerMsg.remove("select_company");
        }
        // Each of these tags affects only follows or group conversations, so refreshing the
        // attention list is enough.
        if (waitForHandlerMsg.containsKey("ATTENTION_OR_CANCEL")
                || waitForHandlerMsg.containsKey("group_guidang_success")
                || waitForHandlerMsg.containsKey("MEMBER_CHANGE")
                || waitForHandlerMsg.containsKey("join_conversation")
                || waitForHandlerMsg.containsKey("group_guidang_quxiao")
                || waitForHandlerMsg.containsKey("close_conversation")
        ) {
            getAttentionListData();
            waitForHandlerMsg.remove("ATTENTION_OR_CANCEL");
            waitForHandlerMsg.remove("group_guidang_success");
            waitForHandlerMsg.remove("MEMBER_CHANGE");
            waitForHandlerMsg.remove("join_conversation");
            waitForHandlerMsg.remove("group_guidang_quxiao");
            waitForHandlerMsg.remove("close_conversation");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning to an already visible fragment; setUserVisibleHint covers being
        // switched to inside a pager. Whichever runs second finds the handled keys already
        // removed.
        if (isVisible()) {
            handlerMsg();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("dongya", "ConactsFragment:" + isVisibleToUser);
        if (isVisibleToUser) {
            handlerMsg();
        }
    }

    private void getMemberData() {
        // Clears pending events up front, since this reload and the attention request below cover
        // everything they would have asked for.
        waitForHandlerMsg.clear();
        SharedPreferencesUtil.instance().setAvatarUpdata();
        HttpCompanyApi.getUserinfoInCompany(getContext(), UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<UserInfoInCompanyBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Failures are only shown as a "code:msg" toast; the list keeps its previous rows.
                ToastUtils.showToast(code + ":" + msg);
            }

            @Override
            public void onSuccess(UserInfoInCompanyBean bean) {
                if (bean == null || bean.getContent() == null)
                    return;
                // The member type from this response is checked for employEmployee; the labour and
                // counselor types are read from the stored company member type. A match loads the
                // joined group list; anything else loads the company tree.
                if (bean.getContent().getMemberType() == MemberType.employEmployee.value() ||
                        CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.labourEmployee.value() ||
                        CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.counselorEmployee.value()) {
                    getExternalMemberData();
                } else {
                    getCompanyMemberData();
                }
            }
        });
        // Runs right after the request is sent, without waiting for its answer, so the attention
        // list refreshes whichever branch is later taken.
        getAttentionListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Detaches this view from the presenter when the fragment is destroyed.
        mOrganizationPresenter.detachView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting; showError rolls this back if the page fails.
        page += 1;
        getPageData();
    }
}
