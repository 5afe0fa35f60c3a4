/*
 * Runs the company workbench screen. On view creation it inflates the layout, wires one presenter
 * whose four callbacks fill the header, app grid, tab bar and notice banner, and fetches the
 * message-notice list directly. Tabs in the manager view swap a child fragment inside the frame
 * layout; each child is created lazily and the previous one is hidden rather than removed.
 * Refreshes come from visibility changes, onResume and RxBus tags, and they all pass through
 * getData, which is gated by the push flag, funcType, the isCloseRefresh latch and a 700 ms
 * debounce. Service-notify messages that arrive while hidden are parked in waitForHandlerMsg and
 * replayed by handlerMsg once the screen is shown.
 */
package com.ixtevan.im.fragment.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.LogUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.integral.IntegralActivity;
import com.ixtevan.zenbenix.view.fragment.BaseWorkLineFragmentLazy;
import com.ixtevan.zenbenix.view.workconsole.WorkLineAppStoreView;
import com.ixtevan.zenbenix.view.workconsole.WorkLineManagerViewNew;
import com.ixtevan.zenbenix.view.workconsole.WorkLineNoticeView;
import com.ixtevan.zenbenix.view.workconsole.WorkLineNotifycationView;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.activity.company.PlateEditActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.im.activity.company.present.WorkLinePresent;
import com.ixtevan.im.activity.company.present.view.APPListAllView;
import com.ixtevan.im.activity.company.present.view.CompanyAllListInfoView;
import com.ixtevan.im.activity.company.present.view.IntegralInfoView;
import com.ixtevan.im.activity.company.present.view.NoticeView;
import com.ixtevan.im.activity.company.view.CompanyListPop;
import com.ixtevan.im.fragment.company.utils.WorkLineProx;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.zenbenix.IntegralInfoBean;
import com.ixtevan.tt.retrofit.model.zenbenix.NoticeBean;
import com.ixtevan.tt.retrofit.model.im.bean.CommonCardBean;
import com.ixtevan.tt.retrofit.model.im.bean.MsgListBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkLineFragment extends WorkBaseFragment implements CompanyAllListInfoView, APPListAllView, NoticeView, IntegralInfoView {
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.txt_company_name)
    TextView txtCompanyName;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.worklin_manager)
    WorkLineManagerViewNew worklinManager;
    @BindView(R.id.workline_app_store)
    WorkLineAppStoreView worklineAppStore;
    @BindView(R.id.workline_notify)
    WorkLineNotifycationView worklineNotify;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Home-grid entries, meaning apps with showOnHome == 1 plus one synthetic "all" entry at the
     * end; cleared and rebuilt on every app-list response.
     */
    private List<AppListAllBean.ContentBean> appListData = new ArrayList<>();
    /**
     * Tab beans of apps with showTab == 1, handed to the manager tab view; rebuilt together with
     * appListData.
     */
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> managerListData = new ArrayList<>();
    private View mView;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.workline_notice)
    WorkLineNoticeView worklineNotice;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * Link of the sub-app whose name matches the literal in getAppListAllSuccess; stays empty
     * until an app-list response supplies it, and is pushed into the OKR child each time the
     * default branch of switchFragment runs.
     */
    private String okrMoreUrl = "";
    /**
     * Pending messages keyed by bus tag; a second message under the same tag overwrites the first,
     * so only the latest one is replayed.
     */
    private Map<String, Object>      waitForHandlerMsg      = new HashMap<>();
    private TaskOperationFragment    taskOperationFragment;
    private EfficiencyManagerFragment efficiencyManagerFragment;
    private RecruitFragment          recruitFragment;
    private ApproveFragment          approveFragment;
    private OkrMangerFragment        okrMangerFragment;
    /**
     * Child currently shown in framelayout; null until the first tab switch, which decides whether
     * switchFragment adds or hides/shows.
     */
    private BaseWorkLineFragmentLazy currentFragment;
    /**
     * Stays true until the fragment first becomes visible to the user; while true onResume returns
     * early, so the first load happens in setUserVisibleHint.
     */
    private boolean isFirstCreate = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so the bus handlers stay
        // live across view recreation until the fragment itself is destroyed.
        RxBus.get().register(this);
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_worklin, container, false);
        // Binding must precede initView, which dereferences the bound views to attach listeners
        // and adapters.
        ButterKnife.bind(this, mView);
        initView();
        initPopwindow();
        getMessageNocticesList();
        // Immersion bar setup is posted to the view's queue with a 100 ms delay instead of running
        // inline.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {

                initImmersionBar();
            }
        }, 100);
        return mView;
    }

    @Override
    public void initPopwindow() {
        // The company picker is anchored on the company-name text, full width and wrap-content
        // height; its data is filled later by companyInfoSuccess.
        companyListPop = new CompanyListPop(getContext(), txtCompanyName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        companyListPop.setActivity(getActivity());
        companyListPop.setListPopListener(new CompanyListPop.ListPopListener() {
            @Override
            public void dismiss() {

            }

            @Override
            public void show() {

            }
        });
    }

    /**
     * Maps a tab key to a child fragment; any key not listed, including "okr", falls to the OKR
     * child. Example: "project" then "approval" hides the task child and adds the approve child;
     * going back to "project" hides approval, shows the task child and calls reqData. Selecting
     * the child that is already current does nothing.
     */
    private void switchFragment(String key) {
        BaseWorkLineFragmentLazy newFragment;
        switch (key) {
            case "project":
                if (taskOperationFragment == null) {
                    taskOperationFragment = new TaskOperationFragment();
                }
                newFragment = taskOperationFragment;
                break;
            case "monitor":
                if (efficiencyManagerFragment == null) {
                    efficiencyManagerFragment = new EfficiencyManagerFragment();
                }
                newFragment = efficiencyManagerFragment;
                break;
            case "resident":
                if (recruitFragment == null) {
                    recruitFragment = new RecruitFragment();
                }
                newFragment = recruitFragment;
                break;
            case "approval":
                if (approveFragment == null) {
                    approveFragment = new ApproveFragment();
                }
                newFragment = approveFragment;
                break;
            default:
                if (okrMangerFragment == null) {
                    okrMangerFragment = new OkrMangerFragment();
                }
                // The OKR child gets the latest okrMoreUrl on every switch, since the app list may
                // arrive before or after the child exists.
                okrMangerFragment.setAllUrl(okrMoreUrl);
                newFragment = okrMangerFragment;
                break;
        }
        // The first child is only added; there is nothing to hide yet.
        if (currentFragment == null) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            currentFragment = newFragment;
            beginTransaction.add(R.id.framelayout, currentFragment).commit();
        } else if (currentFragment != newFragment) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            if (!newFragment.isAdded()) {
                beginTransaction.hide(currentFragment).add(R.id.framelayout, newFragment).commit();
            } else {
                beginTransaction.hide(currentFragment).show(newFragment).commit();
                // An already-added child is not created again, so reqData is how it refreshes when
                // shown again.
                newFragment.reqData();
            }
            currentFragment = newFragment;
        }

    }

    private void initView() {
        bindPresenter();
        workLineProx = new WorkLineProx(getContext());
        worklineAppStore.setAppListClick(workLineProx);

        // For "project", "monitor" and "okr", switchFragment must run first because it lazily
        // creates the field that the setter then uses. "resident" and "approval" get no tab bean,
        // "menu" opens the plate editor without switching, and an unknown type is ignored.
        worklinManager.setCallBack(new WorkLineManagerViewNew.CallBack() {
            @Override
            public void onTabClikc(String type, AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean) {


                switch (type) {
                    case "project":
                        switchFragment(type);
                        taskOperationFragment.setOrgAppEntityTabVoBean(orgAppEntityTabVoBean);
                        break;
                    case "monitor":
                        switchFragment(type);
                        efficiencyManagerFragment.setOrgAppEntityTabVoBean(orgAppEntityTabVoBean);
                        break;
                    case "resident":
                    case "approval":
                        switchFragment(type);
                        break;
                    case "menu":
                        PlateEditActivity.open(getContext());
                        break;
                    case "okr":

                        switchFragment(type);
                        okrMangerFragment.setOrgAppEntityTabVoBean(orgAppEntityTabVoBean);
                        break;
                }

            }
        });

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the points screen for the uuid stored in shared preferences.
                IntegralActivity.open(getContext(),
                        SharedPreferencesUtil.instance().getUUid());
            }
        });

        //公司切换
        txtCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drop-down opens only when more than one company is loaded; with zero or one,
                // a tap does nothing.
                if (companyListPop.getDataList().size() > 1) {
                    companyListPop.showAsDropDown(txtCompanyName);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("dongya", "WorkLineFragment_onResume");
        // Before first visibility, refreshing is left to setUserVisibleHint so the first load is
        // not run twice.
        if (isFirstCreate) {
            return;
        }
        // Ticker restart and the replay of parked messages happen only while the fragment is
        // visible.
        if (isVisible()) {

            worklineNotify.start();
            worklineNotice.start();
            handlerMsg();
        }

        // Refreshes only when the host's current fragment key is one of these two values; the cast
        // assumes the host is CompanyMainActivity.
        if (((CompanyMainActivity) getActivity())
                .fragment_key
                .equals("wokelin") || ((CompanyMainActivity) getActivity())
                .fragment_key
                .equals("shop")) {
            LogUtils.e("dongya", "onResume_getData");

            getData();
        }

    }

    /**
     * Guards run in order: push launch, funcType 1, then the latch. The latch is set before the
     * debounce check, so even a call dropped by the debounce leaves it set. Example: lastTime 600,
     * call at 1000 gives 400 < 700, so it returns with isCloseRefresh true. Later calls then
     * return until selectCompany or clickBottom clears it.
     */
    public void getData() {
        if (CompanyMainActivity.isOpenFromPush()) {
            return;
        }
        if (CompanyMainActivity.funcType == 1) {
            return;
        }
        if (isCloseRefresh) {
            return;
        }
        isCloseRefresh = true;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime < 700){
            return;
        }
        lastTime = currentTime;
        // The visible child refreshes along with the header data.
        if (currentFragment != null) {
            currentFragment.reqData();
        }
        LogUtils.e("dongya", "WorkLineFragment_getData");

        // The app list is not requested here; companyInfoSuccess requests it after the company
        // data arrives, so the tabs follow the active company.
        workLinePresent.getCompanyListInfo(getContext());
        workLinePresent.getNotice(getContext());

        workLinePresent.getIntegralInfo(getContext());

    }

    @Override
    public void onIntegralInfoSuccess(IntegralInfoBean t) {
        // A response without a result leaves the header as it was.
        if (t == null || t.getResult() == null) {
            return;
        }

        GlideUtils.loadImage(t.getResult().getAvatar(), avatar);
        // Name and level are shown only when non-empty; otherwise their current text and
        // visibility stay unchanged.
        if (!TextUtils.isEmpty(t.getResult().getReal_name())) {
            txtName.setText(t.getResult().getReal_name());
            txtName.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(t.getResult().getLevel_name())) {
            txtIntegral.setText(t.getResult().getLevel_name());
            txtIntegral.setVisibility(View.VISIBLE);
        }
        // Persists name, avatar and stored phone number, the member type, and the name under the
        // MMKV username key for other readers.
        UserProvider.savaPersonInfo(t.getResult().getReal_name(), t.getResult().getAvatar(),
                SharedPreferencesUtil.instance().getPhoneNum());
        UserProvider.savaPersonMemberType(t.getResult().getMemberType());

        MMKVUtils.putString(MMKVUtils.mmapId,MMKVUtils.USERNAME,t.getResult().getReal_name());
        LogUtils.e("dongya","主进程获取MMKV中的值:"+MMKVUtils.getString(MMKVUtils.mmapId,MMKVUtils.PHONE));

    }

    @Override
    public void companyInfoSuccess(UserCompanyListBean UserCompanyListBean) {

        // A null or empty list leaves the picker, title and app list unrefreshed.
        if (UserCompanyListBean == null || UserCompanyListBean.getContent() == null || UserCompanyListBean.getContent()
                .isEmpty()) {
            return;
        }

        String activatedCompanyId = "";
        UserCompanyListBean.ContentBean activatedcontentBean = null;
        for (UserCompanyListBean.ContentBean contentBean : UserCompanyListBean.getContent()) {
            if (contentBean.getEntityActivated() == 1) {
                activatedcontentBean = contentBean;
                activatedCompanyId = contentBean.getEntityUuid();
                Workspace.companyName = contentBean.getEntityName();
                break;
            }
        }

        /** 判断当前工作台与公工作台是否一致 **/
        boolean isEquals = Workspace.WORKSPACE_USER.equals(activatedCompanyId);
        if (!isEquals && activatedcontentBean != null) {
            Workspace.WORKSPACE_USER = activatedCompanyId;
            //选中不同的公司之后 判断在当前的fragment key，刷新fragment
            if (CompanyMainActivity.funcType != activatedcontentBean.getFuncTemplate()) {
                CompanyMainActivity.funcType = activatedcontentBean.getFuncTemplate();
                String currentTitleKey = ((CompanyMainActivity) getActivity()).fragment_key;
                CompanyMainActivity companyindexactivity = (CompanyMainActivity) getActivity();
                if (currentTitleKey.equals("wokelin")) {
                    RxBus.get().post("select_company", activatedCompanyId);

                }

            } else {
                AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(),
                        Workspace.WORKSPACE_USER);

            }

        }

        // The picker always gets the full list, activated or not.
        companyListPop.setRecyclerData(UserCompanyListBean.getContent());
        txtCompanyName.setText(Workspace.companyName);
        txtCompanyName.setVisibility(View.VISIBLE);
        // The switch drawable is set with a different final argument depending on whether more
        // than one company exists, matching the click rule on the title.
        if (UserCompanyListBean.getContent().size()>1){
            TextViewUtils.setTextDrawable(getContext(),
                    R.drawable
                            .wokline_switch_company, txtCompanyName,
                    0);
        }else {
            TextViewUtils.setTextDrawable(getContext(),
                    R.drawable
                            .wokline_switch_company, txtCompanyName,
                    4);
        }

        // Posts the activated bean, which is null when no company is marked activated.
        RxBus.get().post("get_company_info", activatedcontentBean);

        workLinePresent.getAppListAll(getContext());

    }

    @Override
    public void companyInfoFail() {

    }

    @Override
    public void getAppListAllSuccess(AppListAllBean t) {
        appListData.clear();
        managerListData.clear();
        // First pass selects home-grid apps in server order.
        for (AppListAllBean.ContentBean contentBean : t.getContent()) {
            if (contentBean.getShowOnHome() == 1) {
                appListData.add(contentBean);
            }
        }

        // The synthetic "all" entry is appended after the loop, so it always ends the grid, even
        // when no app qualifies.
        AppListAllBean.ContentBean contentBean = new AppListAllBean.ContentBean();
        contentBean.setAppName("全部");
        contentBean.setAppTitle("全部");
        contentBean.setDrawAbleId(R.drawable.shop_apps_all);
        appListData.add(contentBean);
        for (AppListAllBean.ContentBean contentBean1 : t.getContent()) {
            if (contentBean1.getShowTab() == 1) {
                // Each tab bean gets its parent app's service type before it is handed to the
                // manager view.
                contentBean1.getOrgAppEntityTabVo()
                        .setAppServiceType(contentBean1.getAppServiceType());
                managerListData.add(contentBean1.getOrgAppEntityTabVo());
            }
        }

        worklineAppStore.setData(appListData);
        worklinManager.setData(managerListData);
        worklinManager.setVisibility(View.VISIBLE);

        // A further pass over the tab apps looks for the sub-app named by the literal below. Each
        // match overwrites okrMoreUrl, so the last match wins, and the OKR child is updated right
        // away if it exists.
        for (AppListAllBean.ContentBean contentBean1 : t.getContent()) {
            if (contentBean1.getShowTab() == 1) {
                contentBean1.getOrgAppEntityTabVo()
                        .setAppServiceType(contentBean1.getAppServiceType());

                for (AppListAllBean.ContentBean.OrgAppEntityTabVoBean
                             .OrgAppTabSubVoListBean orgAppTabSubVoListBean : contentBean1.getOrgAppEntityTabVo()
                        .getOrgAppTabSubVoList()) {
                    if (orgAppTabSubVoListBean.getSubAppName().equals("全部目标")) {
                        okrMoreUrl = orgAppTabSubVoListBean.getSubAppLink();
                        if (okrMangerFragment != null) {
                            okrMangerFragment.setAllUrl(okrMoreUrl);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onNoticeSuccess(NoticeBean noticeBean) {
        List<NoticeBean.ContentBean.ListBean> beans = new ArrayList<>();
        // Code 101 hides the notice banner; every other response keeps it visible.
        if (noticeBean != null && noticeBean.getCode() == 101) {
            worklineNotice.setVisibility(View.GONE);

        } else {
            worklineNotice.setVisibility(View.VISIBLE);
            // A missing or empty list shows one placeholder notice instead of an empty banner.
            if (noticeBean == null || noticeBean.getContent() == null || noticeBean.getContent()
                    .getList() == null || noticeBean.getContent().getList().isEmpty()) {
                NoticeBean.ContentBean.ListBean listBean = new NoticeBean.ContentBean.ListBean();
                listBean.setNoticeName("重要消息传达不到位？试试用公告");
                beans.add(listBean);
                worklineNotice.setData(beans);

                return;
            }

            if (noticeBean.getContent().getList().size() == 0) {
                NoticeBean.ContentBean.ListBean listBean = new NoticeBean.ContentBean.ListBean();
                beans.add(listBean);
                listBean.setNoticeName("重要消息传达不到位？试试用公告");
            } else {
                beans.addAll(noticeBean.getContent().getList());
            }
            worklineNotice.setData(beans);
        }

    }

    @Subscribe(tags = {@Tag("PLATE_EDIT")})
    public void plate_edit(String data) {
        getData();
    }

    @Subscribe(tags = {@Tag("select_company")})
    public void selectCompany(String data) {
        isCloseRefresh = false;
        getData();
    }

    @Subscribe(tags = {@Tag("COMPANY_WORKLIN_SELECT_CLICK")})
    public void clickBottom(String data) {
        isCloseRefresh = false;
        getData();
    }

    /**
     * 服务号通知消息，不可见时暂存，显示时再处理
     */
    @Subscribe(tags = {@Tag("GET_SERVICE_NOTIFY_MSG_TAG")})
    public void GET_SERVICE_NOTIFY_MSG_TAG(Msg msg) {
        // Messages without push content are dropped before any view is touched.
        Logger.i("GET_SERVICE_NOTIFY_MSG_TAG:" + msg.toString());
        CommonCardBean cardBean = msg.getData(CommonCardBean.class);
        if (cardBean == null || TextUtils.isEmpty(cardBean.getMsg_push_content())) {
            return;
        }
        //当前是否显示
        if (isVisible()) {
            worklineNotify.updateData(msg);
        } else {
            waitForHandlerMsg.put("GET_SERVICE_NOTIFY_MSG_TAG", msg);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("dongya", "WorkLineFragment是否显示:" + isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstCreate) {
                getData();
                isFirstCreate = false;

            }
            handlerMsg();
            worklineNotify.start();
            worklineNotice.start();
        } else {
            worklineNotify.stop();
            worklineNotice.stop();
        }

    }

    /**
     * Replays the parked service-notify message once and then removes it, so a later call does
     * nothing until a new one is parked.
     */
    private void handlerMsg() {
        if (waitForHandlerMsg.size() == 0) {
            return;
        }
        if (waitForHandlerMsg.containsKey("GET_SERVICE_NOTIFY_MSG_TAG")) {
            Msg msgBean = (Msg) waitForHandlerMsg.get("GET_SERVICE_NOTIFY_MSG_TAG");
            worklineNotify.updateData(msgBean);
            waitForHandlerMsg.remove("GET_SERVICE_NOTIFY_MSG_TAG");
        }
    }

    /**
     * 获取消息通知列表
     */
    private void getMessageNocticesList() {
        // Fetched once per view creation. The notify view is made visible only when the list is
        // non-empty; a failure shows the server message as a toast.
        IMApiBase.getMessageNocticesList(new DefaultObserver<MsgListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(MsgListBean responseBean) {
                if (responseBean == null || responseBean.getData() == null || responseBean.getData()
                        .getMessages() == null || responseBean.getData()
                        .getMessages()
                        .isEmpty()) {
                    return;
                }
                List<Msg> noticeList = responseBean.getData().getMessages();
                worklineNotify.setVisibility(View.VISIBLE);
                worklineNotify.setData(noticeList);
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // Tickers stop with the lifecycle as well, since onStop may run without a visibility
        // change.
        worklineNotify.stop();
        worklineNotice.stop();
    }

    @Override
    public void bindPresenter() {
        // One presenter serves all four view interfaces. It must exist before any request, so
        // initView calls this first.
        workLinePresent = new WorkLinePresent();
        workLinePresent.setmAPPListAllView(this);
        workLinePresent.setCompanyInfoView(this);
        workLinePresent.setmNoticeView(this);
        workLinePresent.setIntegralInfoView(this);

    }

    @Override
    public void unbindPresenter() {
        workLinePresent.onDestory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("dongya", "onDestroyView: worklinefragment被移除");
    }

    @Override
    public void onDestroy() {
        // Unregistering before releasing the presenter stops bus-triggered getData calls from
        // reaching it after release.
        RxBus.get().unregister(this);

        unbindPresenter();

        super.onDestroy();

    }
}
