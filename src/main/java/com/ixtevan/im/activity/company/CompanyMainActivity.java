/*
 * Runs the company-edition main screen: a bottom bar of tab buttons over one frame layout, where
 * the message, contacts, workbench and "my" fragments are added once and then shown or hidden. The
 * static funcType, read from the launching intent, picks which pair of workbench and "my"
 * fragments is used (1 online edition, 2 normal edition, per the open javadoc). Push content from
 * a new intent is kept in a static field while HttpCompanyApi switches the workspace, and the push
 * page opens later when the IM_DB_CREATE_SUCCESS bus event arrives. Other RxBus events re-add
 * fragments after a company change, force a re-login when the template changes, and jump to the
 * message tab. The static open overloads build the intent whose extras onCreate and onNewIntent
 * read.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenbenix.analysys.Analysys;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.interanl.component.DaggerMainComponet;
import com.ixtevan.zenbenix.model.MainModule;
import com.ixtevan.zenbenix.presenter.MainPresenter;
import com.ixtevan.zenbenix.presenter.impl.MainContrack;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.LogUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.widget.NaviTabButton;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.SelectCompanyBean;
import com.ixtevan.im.fragment.CompanyMesseageFragment;
import com.ixtevan.im.fragment.company.ConactsFragment;
import com.ixtevan.im.fragment.company.MyFragment;
import com.ixtevan.im.fragment.company.WorkLineFragment;
import com.ixtevan.im.fragment.onlineshop.ShopMyFragment;
import com.ixtevan.im.fragment.onlineshop.WorklineOnShopFragment;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.imsdk.bean.EntityTemplateCmd;
import com.ixtevan.tt.PushRouteUtils;
import com.ixtevan.tt.bean.PushData;
import com.ixtevan.tt.push.PushManager;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.Workspace;

import javax.inject.Inject;

public class CompanyMainActivity extends BaseAppCompatActivityFixOBug implements MainContrack.View {
    @BindView(R.id.activity_main_framelayout)
    FrameLayout activityMainFramelayout;
    @BindView(R.id.bottom_work)
    NaviTabButton bottomWork;
    @BindView(R.id.bottom_contacts)
    NaviTabButton bottomContacts;
    @BindView(R.id.bottom_switch)
    NaviTabButton bottomSwitch;
    @BindView(R.id.bottom_message)
    NaviTabButton bottomMessage;
    @BindView(R.id.bottom_my)
    NaviTabButton bottomMy;
    @BindView(R.id.activity_main_bottom_layout)
    LinearLayout activityMainBottomLayout;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;

    @Inject
    MainPresenter mainPresenter;

    /**
     * These keys serve both as fragment-manager tags in initFragment and selectCompany and as the
     * keys switchFragment accepts; SHOP is only a switchFragment key, since no fragment is added
     * under that tag.
     */
    public static final String WORKLINE = "wokelin";
    public static final String CONACTS = "conacts";
    public static final String SHOP = "shop";
    public static final String MY = "my";
    public static final String MESSAGE = "message";

    private String workSpaceId;
    /**
     * Static, so it holds the edition of the last launch or company switch. onCreate and the
     * selectCompany success callback in onNewIntent overwrite it. initFragment and switchFragment
     * treat 1 as online and any other value as normal, while selectCompany acts only on exactly 1
     * or 2.
     */
    public static int funcType = 2;


    private Fragment currentFragment;
    private WorkLineFragment workLineFragment;//工作台fragment
    private ConactsFragment conactsFragment;//通讯录fragment
    private CompanyMesseageFragment messageFragment;//消息
    private WorklineOnShopFragment worklineOnShopFragment;//线上工作台
    private ShopMyFragment shopMyFragment;//线上我的
    private MyFragment myFragment;//p企业版我的
    /**
     * The key of the tab last shown. selectCompany passes it back to switchFragment so the same
     * tab stays visible after fragments are re-added.
     */
    public String fragment_key;

    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().finishOtherActivity(this);
        setContentView(R.layout.activity_companymain);
        ButterKnife.bind(this);
        mContext = this;
        workSpaceId = getIntent().getStringExtra("workSpaceId");
        // This must be set before initFragment, which creates its fragments from it; a missing
        // extra gives 2, the normal edition.
        funcType = getIntent().getIntExtra("funcType", 2);
        // The workspace id is published globally before any fragment is created, so fragments
        // built below see the new workspace.
        Workspace.WORKSPACE_USER = workSpaceId;
        AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), workSpaceId);
        initFragment();
        initBottomButton();
        // The add transaction from initFragment and this show/hide transaction are committed in
        // that order, so the workbench ends up as the only visible fragment.
        switchFragment(WORKLINE);
        // Registration comes before the presenter starts, so bus events posted during its startup
        // reach the subscriber methods below; onDestroy unregisters.
        RxBus.get().register(this);
        rxPermissions = new RxPermissions(this);
        // Injection fills mainPresenter, which is why it is null-checked only after this call.
        initDaggerComponet();
        if (mainPresenter != null) {
            mainPresenter.onCreate();
            mainPresenter.checkNotification();
            mainPresenter.initPushBundle(getIntent());
        }
        // Logs the push channel in with the IM user's UUID for this device.
        PushManager.login(AndroidApplication.getContext(), IMToken.init().getUUID());
    }

    private RxPermissions rxPermissions;

    @Override
    protected boolean isInitStatusBar() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("mainTag", "CompanyMainActivity_onNewIntent");
        if (mainPresenter != null) {
            mainPresenter.onNewIntent(intent);

            // pushContent is static, so it survives until createDbSuccess consumes it, and
            // isOpenFromPush can read it from other classes.
            pushContent = intent.getStringExtra("YWK_INTENT_KEY_PUSH_CONTENT");
            //先切换工作空间，推送页面在 createDbSuccess 中打开
            if (TextUtils.isEmpty(pushContent)) {
                return;
            }
            PushData pushData = new Gson().fromJson(pushContent, PushData.class);
            // A body that parses to null drops the pending push, so createDbSuccess will not open
            // anything later.
            if (pushData == null) {
                pushContent = "";
                return;
            }
            // The progress dialog is hidden on both failure and success of the workspace switch.
            MyProgressUtil.showProgress(mContext);
            HttpCompanyApi.selectCompany(mContext, SharedPreferencesUtil.instance().getUUid(), pushData.getUsergroup_id(), new DefaultObserver<SelectCompanyBean>() {
                @Override
                public void onFail(int code, String message) {
                    MyProgressUtil.hideProgress();
                    pushContent = "";
                }

                @Override
                public void onSuccess(SelectCompanyBean body) {
                    MyProgressUtil.hideProgress();
                    // With no company content the workspace is not switched, so the push page
                    // opens at once. Otherwise it waits for createDbSuccess, which fires after the
                    // workspace change.
                    if (body == null || body.getContent() == null) {
                        PushRouteUtils.openActivity(mContext, pushContent);
                        pushContent = "";
                    } else {
                        // The edition from the server replaces the static value used by later tab
                        // switches and by selectCompany.
                        funcType = body.getContent().getFuncTemplate();
                        //工作空间切换成功
                        AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), pushData.getUsergroup_id());
                    }
                }
            });
        }

        // A second, independent path handles a "msg" extra. A message_type of "message" selects
        // the message tab and shows the inner list (0) or the other list (1). Other types do
        // nothing, and parse errors are only logged.
        try {
            Logger.e("companyActivity--" + intent.getStringExtra("msg"));
            String msg = intent.getStringExtra("msg");
            PushData pushData = GsonUtils.fromJson(msg, PushData.class);
            switch (pushData.getMessage_type()) {
                case "message":
                    bottomMessage.callOnClick();
                    if (pushData.isInner()) {
                        messageFragment.switchMesseageType(0);
                    } else {
                        messageFragment.switchMesseageType(1);
                    }
                    break;
            }
        } catch (Exception ex) {
            Log.d("mainActivity", ex.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume call the presenter without a null check and rely on the injection
        // done in onCreate.
        mainPresenter.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("mainTag", "CompanyMainActivity_onResume");
        mainPresenter.onResume();

    }

    @Override
    public void showUserprofile() {
    }


    private void initDaggerComponet() {
        // The activity is passed twice to MainModule, and the built component injects
        // mainPresenter into this instance.
        DaggerMainComponet.builder().mainModule(
                new MainModule(this, this)).build().inject(this);
    }

    @Override
    public void isLogin(boolean isLogin) {

    }

    @Override
    public void loadAd() {

    }

    @Override
    public void showPunlishSuccess() {

    }

    /**
     * 初始化 Fragment
     */
    private void initFragment() {
        // The stored key is reset to the workbench, matching the switchFragment(WORKLINE) call
        // that follows in onCreate.
        fragment_key = WORKLINE;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        messageFragment = new CompanyMesseageFragment();//消息
        conactsFragment = new ConactsFragment();
        // All four fragments share one container in one transaction. The workbench is added last,
        // and switchFragment then hides every fragment but the selected one.
        if (funcType == 1) {
            worklineOnShopFragment = new WorklineOnShopFragment();
            shopMyFragment = new ShopMyFragment();
            transaction.add(R.id.activity_main_framelayout, messageFragment, MESSAGE)
                    .add(R.id.activity_main_framelayout, conactsFragment, CONACTS)
                    .add(R.id.activity_main_framelayout, shopMyFragment, MY)
                    .add(R.id.activity_main_framelayout, worklineOnShopFragment, WORKLINE).commit();
        } else {
            workLineFragment = new WorkLineFragment();
            myFragment = new MyFragment();
            transaction.add(R.id.activity_main_framelayout, messageFragment, MESSAGE)
                    .add(R.id.activity_main_framelayout, conactsFragment, CONACTS)
                    .add(R.id.activity_main_framelayout, myFragment, MY)
                    .add(R.id.activity_main_framelayout, workLineFragment, WORKLINE).commit();
        }
    }


    private void initBottomButton() {
        bottomWork.setInfo("工作台", R.drawable.wokeline_s, R.drawable.wokeline_d);
        bottomContacts.setInfo("通讯录", R.drawable.company_conact_s, R.drawable.company_conact_d);
        // The middle button uses the same icon for both states and has its own background, because
        // it launches another screen instead of selecting a tab.
        bottomSwitch.setInfo("商机版", R.drawable.swtich_shangjiban, R.drawable.swtich_shangjiban);
        bottomSwitch.tab_btn_layout.setBackgroundResource(R.drawable.tab_btn_container_yingyin);
        bottomMessage.setInfo("消息", R.drawable.company_msg_s, R.drawable.company_msg_d);
        bottomMy.setInfo("我的", R.drawable.company_my_s, R.drawable.company_my_d);

    }


    /**
     * 切换底部 tab 对应的 fragment，未知的 key 切到工作台
     *
     * @param fragment_Key WORKLINE、SHOP、CONACTS、MESSAGE、MY
     */
    public void switchFragment(String fragment_Key) {

        // An empty or null key leaves the current tab and selection unchanged. A non-empty unknown
        // key falls to the default branch.
        if (TextUtils.isEmpty(fragment_Key)) {
            return;
        }

        // All five buttons are cleared first so that only the one picked by the switch below ends
        // up selected.
        bottomWork.setSelectedButton(false);
        bottomContacts.setSelectedButton(false);
        bottomSwitch.setSelectedButton(false);
        bottomMessage.setSelectedButton(false);
        bottomMy.setSelectedButton(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment fragment;
        switch (fragment_Key) {
            case WORKLINE:
                //底部btn选中
                this.bottomWork.setSelectedButton(true);
                // Which workbench is shown depends on funcType, and the fragment is created here
                // if initFragment did not make it.
                if (this.funcType == 1) {
                    if (worklineOnShopFragment == null) {
                        worklineOnShopFragment = new WorklineOnShopFragment();
                    }
                    fragment = worklineOnShopFragment;
                } else {
                    if (workLineFragment == null) {
                        workLineFragment = new WorkLineFragment();
                    }
                    fragment = workLineFragment;
                }
                break;
            case SHOP:
                this.bottomWork.setSelectedButton(true);
                fragment = worklineOnShopFragment;
                break;
            case CONACTS:
                //通讯录
                this.bottomContacts.setSelectedButton(true);
                fragment = conactsFragment;
                break;
            case MESSAGE:
                //消息
                this.bottomMessage.setSelectedButton(true);
                fragment = messageFragment;
                break;
            case MY:
                //我的
                this.bottomMy.setSelectedButton(true);

                if (this.funcType == 1) {
                    if (shopMyFragment == null) {
                        shopMyFragment = new ShopMyFragment();
                    }
                    fragment = shopMyFragment;
                } else {
                    if (myFragment == null) {
                        myFragment = new MyFragment();
                    }
                    fragment = myFragment;
                }
                break;
            // An unrecognised key such as "shop2" shows the normal-edition workbench and is stored
            // as WORKLINE, so selectCompany later reshows the workbench.
            default:
                if (workLineFragment == null) {
                    workLineFragment = new WorkLineFragment();
                }
                //底部btn选中
                this.bottomWork.setSelectedButton(true);
                fragment = workLineFragment;
                fragment_Key = WORKLINE;
                break;
        }
        // Every existing fragment is hidden, and the chosen one is shown in the same transaction,
        // so only one is visible. commitAllowingStateLoss lets bus events run this even after the
        // state is saved.
        if (workLineFragment != null) {
            transaction.hide(workLineFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        if (worklineOnShopFragment != null) {
            transaction.hide(worklineOnShopFragment);
        }
        if (shopMyFragment != null) {
            transaction.hide(shopMyFragment);
        }
        transaction.hide(messageFragment);
        transaction.hide(conactsFragment);

        fragment_key = fragment_Key;
        //显示选中的一个
        transaction.show(fragment).commitAllowingStateLoss();
    }


    @OnClick({R.id.bottom_work, R.id.bottom_contacts, R.id.bottom_switch, R.id.bottom_message, R.id.bottom_my})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bottom_work:
                Analysys.instance().trackBtnClick("btn_dibu_zgztai", "工作台");
                // Tapping an already selected tab posts a bus event instead of only reselecting
                // it. For the workbench that is select_company with the current workspace, which
                // this activity's own selectCompany also receives.
                if (bottomWork.getIsSelect()) {
                    RxBus.get().post("select_company", Workspace.WORKSPACE_USER);
                }
                switchFragment(WORKLINE);

                break;
            case R.id.bottom_contacts:
                Analysys.instance().trackBtnClick("btn_dibu_txunlu", "通讯录");
                if (bottomContacts.getIsSelect()) {
                    RxBus.get().post("COMPANY_CONACT_SELECT_CLICK", "");
                }
                switchFragment(CONACTS);
                break;
            case R.id.bottom_message:
                Analysys.instance().trackBtnClick("btn_dibu_qyxiaoxi", "消息(企业版)");
                if (bottomMessage.getIsSelect()) {
                    RxBus.get().post("COMPANY_MESSEAGE_SELECT_CLICK", "");
                }
                switchFragment(MESSAGE);
                break;
            case R.id.bottom_my:
                Analysys.instance().trackBtnClick("btn_dibu_qymy", "我的(企业版)");
                if (bottomMy.getIsSelect()) {
                    RxBus.get().post("COMPANY_MY_SELECT_CLICK", "");
                }
                switchFragment(MY);
                break;
            case R.id.bottom_switch:
                Analysys.instance().trackBtnClick("btn_dibu_sjban", "商机版(中间按钮)");
                // The middle button opens LoadingSwitchActivity for the person edition with a
                // fixed workspace id and does not change the tab here.
                LoadingSwitchActivity.open(this, AppVersionType.person, "yunxun_999999999");
                break;
        }
    }


    @Subscribe(tags = {
            @Tag("select_company")
    })
    public void selectCompany(String newCompanyId) {
        // After a company change, this makes sure the edition's workbench and "my" pair exists and
        // is added, then reshows the last tab. If either fragment is missing, both are recreated;
        // if either is not added, both are added together.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (funcType == 1) {
            if (worklineOnShopFragment == null || shopMyFragment == null) {
                worklineOnShopFragment = new WorklineOnShopFragment();
                shopMyFragment = new ShopMyFragment();
            }
            if (!worklineOnShopFragment.isAdded() || !shopMyFragment.isAdded()) {
                transaction.add(R.id.activity_main_framelayout, worklineOnShopFragment, WORKLINE)
                        .add(R.id.activity_main_framelayout, shopMyFragment, MY).commitAllowingStateLoss();
            }
        } else if (funcType == 2) {
            if (workLineFragment == null || myFragment == null) {
                workLineFragment = new WorkLineFragment();
                myFragment = new MyFragment();
            }
            if (!workLineFragment.isAdded() || !myFragment.isAdded()) {
                transaction.add(R.id.activity_main_framelayout, workLineFragment, WORKLINE)
                        .add(R.id.activity_main_framelayout, myFragment, MY).commitAllowingStateLoss();
            }
        }
        switchFragment(fragment_key);
    }

    @Subscribe(tags = {
            @Tag("ENTITY_TEMPLATE_CHANGE")
    })
    public void entityTemplateChange(EntityTemplateCmd cmdMessage) {
        // Any template change forces the user back to login with this message and mode 2.
        LoginNewActivity.open(this, "当前企业的行业功能模板已经发生变更，需重新登录获取最新内容", 2);
    }

    private static String pushContent;

    @Subscribe(tags = {
            @Tag("IM_DB_CREATE_SUCCESS")
    })
    public void createDbSuccess(String company_id) {
        // This consumes a pending push: it opens its page, posts select_company so the fragments
        // refresh for the company, and clears the field so later database events do not reopen the
        // page.
        if (!TextUtils.isEmpty(pushContent)) {
            PushRouteUtils.openActivity(mContext, pushContent);
            RxBus.get().post("select_company", UserProvider.getCompanyId());
            pushContent = "";
        }
    }

    /**
     * True while a push waits to be opened, that is, from onNewIntent until createDbSuccess or a
     * failed switch clears it.
     */
    public static boolean isOpenFromPush() {
        if (!TextUtils.isEmpty(pushContent)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * The shorter overloads default pushContent to "" and funcType to 2.
     */
    public static void open(Context context, String workSpaceId, int funcType) {
        open(context, workSpaceId, "", funcType);
    }

    public static void open(Context context, String workSpaceId) {
        open(context, workSpaceId, "", 2);
    }

    public static void open(Context context, String workSpaceId, String pushContent) {
        open(context, workSpaceId, pushContent, 2);
    }

    /**
     * @param context
     * @param workSpaceId 工作空间Id
     * @param pushContent 推送内容
     * @param funcType    1 线上版，2 正常版
     */
    public static void open(Context context, String workSpaceId, String pushContent, int funcType) {
        Log.e("----PushRouteUtils----", "CompanyManActivity.open----pushContent：" + pushContent);
        Intent intent = new Intent(context, CompanyMainActivity.class);
        // NEW_TASK lets callers start this from a non-activity context, and CLEAR_TOP removes
        // activities above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("workSpaceId", workSpaceId);
        intent.putExtra("funcType", funcType);
        intent.putExtra("YWK_INTENT_KEY_PUSH_CONTENT", pushContent);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen and leaves this activity running instead of
        // finishing it.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down and the bus unregistered before super.onDestroy, so no
        // subscriber fires on a destroyed activity.
        if (mainPresenter != null) {
            mainPresenter.onDestroy();
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * 设置通知消息的数量
     *
     * @param messageNum
     */
    public void setMessageNum(int messageNum) {
        // The button may not be bound yet when callers set the count, so the call does nothing
        // then.
        if (bottomMessage == null) {
            return;
        }
        bottomMessage.setMesseageNum(messageNum);
    }


    public void setPokeNum(int pokeNum) {
        if (bottomMessage != null) {
            bottomMessage.setPokeNum(pokeNum);
        }
    }

    @Override
    public void setPresenter(MainContrack.Presenter presenter) {

    }

    /**
     * This is delivered on the main thread because it changes fragments through switchFragment.
     */
    @Subscribe(tags = {
            @Tag("MAIN_SWITCH_MESSAGE_TAB")
    }, thread = EventThread.MAIN_THREAD)
    public void MAIN_SWITCH_MESSAGE_TAB(String url) {
        AppManager.getAppManager().finishOtherActivity();
        switchFragment(CompanyMainActivity.MESSAGE);
    }
}
