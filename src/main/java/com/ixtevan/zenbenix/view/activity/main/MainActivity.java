/*
 * Hosts the app's four main tabs as fragments in one frame layout and switches among them by
 * hiding all of them and showing one, tracking the current tab's tag in fragment_key. onCreate
 * builds or restores the fragments, injects the presenter and sets up the bottom bar. It then
 * sends a deep-link URI or an "index" extra to a tab or a web page, and onNewIntent repeats that
 * routing and opens the message tab for pushes of type "message". Tabs that need a login send the
 * user to the login screen and remember the tab, and the "loginsuccess" bus event later shows it.
 * The middle button's look comes from an async default-entity lookup, and a timed overlay walks
 * first-time users through guide images.
 */
package com.ixtevan.zenbenix.view.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenbenix.analysys.Analysys;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.interanl.component.DaggerMainComponet;
import com.ixtevan.zenbenix.model.MainModule;
import com.ixtevan.zenbenix.presenter.LoginAndRegisterPresenter;
import com.ixtevan.zenbenix.presenter.MainPresenter;
import com.ixtevan.zenbenix.presenter.impl.MainContrack;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.fragment.main.JobFragment;
import com.ixtevan.zenbenix.view.fragment.main.MyNewFragment;
import com.ixtevan.zenbenix.view.fragment.main.TaskHallFragment;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.NaviTabButton;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.fragment.PersonMesseageFragment;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.tt.bean.PushData;
import com.ixtevan.tt.push.PushManager;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.DepartureTipBean;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import javax.inject.Inject;

/**
 * setPresenter, showUserprofile and isLogin from MainContrack.View are left empty; the presenter
 * arrives through Dagger field injection in initDaggerComponet instead.
 */
public class MainActivity extends BaseAppCompatActivityFixOBug implements MainContrack.View {
    /**
     * These four tags name the fragments in the FragmentManager, are the values fragment_key
     * holds, and are what onSaveInstanceState stores, so they must stay distinct and stable across
     * recreation.
     */
    public static final String TASKHALL_TAG = "taskhall";
    public static final String MESSAGE_TAG = "message";
    public static final String MY_TAG = "my";
    public static final String JOB_TAG = "job";
    /**
     * Tag of the current tab, starting as JOB_TAG. The login-gated tabs also set it without
     * switching, so OnLoginSuccess can later show the tab the user asked for.
     */
    private String fragment_key;
    private Context mContext;

    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.activity_main_framelayout)
    FrameLayout activityMainFramelayout;
    @BindView(R.id.activity_main_bottom_task)
    NaviTabButton activityMainBottomTask;
    @BindView(R.id.activity_main_bottom_find)
    NaviTabButton activityMainBottomFind;
    @BindView(R.id.activity_main_bottom_publish)
    NaviTabButton activityMainBottomPublish;
    @BindView(R.id.activity_main_bottom_message)
    NaviTabButton activityMainBottomMessage;
    @BindView(R.id.activity_main_bottom_my)
    NaviTabButton activityMainBottomMy;
    @BindView(R.id.activity_main_bottom_layout)
    LinearLayout activityMainBottomLayout;

    @BindView(R.id.company_logo)
    CircleImageView companyLogo;
    @BindView(R.id.company_nikeName)
    TextView companyNikeName;
    @BindView(R.id.company_rl)
    RelativeLayout companyRl;
    @BindView(R.id.view_guide)
    RelativeLayout view_guide;
    @BindView(R.id.iv_guide_ok)
    ImageView iv_guide_ok;
    @BindView(R.id.iv_guide_next)
    ImageView iv_guide_next;
    @BindView(R.id.iv_guide_05)
    ImageView iv_guide_05;
    @BindView(R.id.iv_guide_04)
    ImageView iv_guide_04;
    @BindView(R.id.iv_guide_03)
    ImageView iv_guide_03;
    @BindView(R.id.iv_guide_02)
    ImageView iv_guide_02;
    @BindView(R.id.iv_guide_01)
    ImageView iv_guide_01;
    @BindView(R.id.tv_guide_jump)
    TextView tv_guide_jump;


    /**
     * Null until initDaggerComponet runs in onCreate; the checks below depend on that call
     * happening first.
     */
    @Inject
    MainPresenter mainPresenter;
    private TaskHallFragment taskHallFragment;
    private PersonMesseageFragment messageFragment;
    private MyNewFragment myFragment;
    private JobFragment mJobFragment;

    private String TAG = "MainActivity";
    private LoginAndRegisterPresenter loginAndRegisterPresenter;
    public RxPermissions rxPermissions;

    /**
     * The index is read in getSchemeDetail: 0 task hall, 1 job, 3 message, 4 my; other values
     * change nothing.
     */
    public static void open(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * This class reads no such key itself; the whole intent goes to mainPresenter.initPushBundle
     * in onCreate and to mainPresenter.onNewIntent later.
     */
    public static void open(Context context, String content) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("YWK_INTENT_KEY_PUSH_CONTENT", content);
        context.startActivity(intent);
    }

    @Override
    protected boolean isInitStatusBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().finishOtherActivity(this);
        setContentView(R.layout.activity_main);
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();

        // Binding has to come before initBottomButton and switchFragment, which touch the tab
        // buttons. It also wires the @OnClick handlers.
        ButterKnife.bind(this);
        mContext = this;
        rxPermissions = new RxPermissions(MainActivity.this);

        // Registration lets OnLoginSuccess receive "loginsuccess" events; onDestroy unregisters so
        // the bus keeps no reference to a destroyed activity.
        RxBus.get().register(this);
        initFragment(savedInstanceState);
        // Injection runs after the fragments exist but before mainPresenter is used a few lines
        // below.
        initDaggerComponet();
        initBottomButton();
        // fragment_key was set in initFragment (JOB_TAG, or the saved tab on recreation), so that
        // tab is shown first. getSchemeDetail runs afterwards and may switch to another tab or open a page.
        switchFragment(fragment_key);
        if (mainPresenter != null) {
            mainPresenter.onCreate();
            mainPresenter.checkNotification();
            mainPresenter.initPushBundle(getIntent());
        }
        // Deep links and the index extra are routed only on a fresh start; on recreation the tab
        // restored by initFragment stays in place.
        if (savedInstanceState == null) {
            getSchemeDetail(getIntent());
        }
        // Same workspace setup as OnLoginSuccess, done here only when a login token is already
        // stored.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
            AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.person.value(), "yunxun_999999999");
        }
        PushManager.login(AndroidApplication.getContext(), IMToken.init().getUUID());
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
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * scheme地址的详细地址信息
     *
     * @param intent
     */
    private void getSchemeDetail(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            // A deep link with no stored token logs out and skips all routing.
            if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
                LoginAndRegisterPresenter.loginOut(mContext);
                return;
            }
            String url = uri.toString();
            String scheme = uri.getScheme();
            String host = uri.getHost();
            int port = uri.getPort();
            String path = uri.getPath();


            // Routing has two steps: the path picks a code, then the code picks the action. A path
            // not listed leaves school at -1, so neither switch does anything.
            int school = -1;
            switch (path) {
                case "/offer":
                    school = 0;
                    break;
                case "/resume":
                    //跳转到简历详情
                    school = 4;
                    break;
                case "/resume/mine":
                    //跳转到我的简历预览页
                    school = 1;
                    break;
                case "/delivery/mine":
                    //我的投递页面
                    school = 2;
                    break;
                case "/resident/home":
                    //切换到纳才页
                    school = 3;
                    break;
                case "/huntjob/person":
                    //跳转到我的猎职位页面
                    school = 5;
                    break;
                case "/ent/home":
                    //跳转到企业版
                    school = 6;
                    break;
            }
            switch (school) {
                case 0:
                    // Example: path "/offer" with offerId=42 gives code 0, and the web page opens
                    // with "42" formatted into WebUrl.zhiweixiangqin.
                    String query = uri.getQuery();
                    Log.e(TAG, "query: " + query);
                    String jobid = uri.getQueryParameter("offerId");
                    Log.e(TAG, "goodsId: " + jobid);
                    IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.zhiweixiangqin, jobid));
                    break;
                case 1:
                    IMRouter.startWorkLineWebActivity(mContext, WebUrl.myjianli_preview);
                    break;
                case 2:
                    IMRouter.startWorkLineWebActivity(mContext, WebUrl.mytoudi);
                    break;
                case 3:
                    // The job fragment is scrolled to top before it is shown.
                    mJobFragment.gotoTop();
                    switchFragment(JOB_TAG);
                    break;
                case 4:
                    String uid = uri.getQueryParameter("resumeUid");
                    IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.myjianli, uid));
                    break;
                case 5:
                    IMRouter.startWorkLineWebActivity(mContext, WebUrl.my_liezhiwei);
                    break;
                case 6:
                    // Simulating a tap runs the company_rl branch of onClick, which enters the
                    // company side or opens login.
                    companyRl.performClick();
                    break;
            }
        } else {
            // Without a URI the "index" extra decides, and 1 (job tab) is the default when it is
            // absent. Index 2 has no case and leaves the current tab.
            switch (intent.getIntExtra("index", 1)) {
                case 0:
                    switchFragment(TASKHALL_TAG);
                    break;
                case 1:
                    switchFragment(JOB_TAG);
                    break;
                case 3:
                    switchFragment(MESSAGE_TAG);
                    break;
                case 4:
                    switchFragment(MY_TAG);
                    break;
            }
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mainPresenter != null) {
            mainPresenter.onNewIntent(intent);
        }
        // New intents are routed like the first one in onCreate, including the login check for
        // deep links.
        getSchemeDetail(intent);
        try {
            // Any exception while reading the "msg" extra or its message type is logged and
            // ignored, so intents without a push payload just skip this step.
            PushData pushData = GsonUtils.fromJson(intent.getStringExtra("msg"), PushData.class);
            switch (pushData.getMessage_type()) {
                case "message":
                    // callOnClick goes through onClick, so the login check and the fast-click
                    // guard for the message tab still apply.
                    activityMainBottomMessage.callOnClick();
                    break;
            }
        } catch (Exception e) {
            Logger.e("devlog--mainActivity" + e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("devlog--mainActivity_onResume");
        mainPresenter.onResume();
    }

    private void initDaggerComponet() {
        // MainModule receives this activity as both of its arguments; inject fills the @Inject
        // mainPresenter field.
        DaggerMainComponet.builder()
                .mainModule(new MainModule(MainActivity.this, MainActivity.this))
                .build()
                .inject(MainActivity.this);
    }

    private void initFragment(Bundle savedInstanceState) {

        // The four fragments are created and added on a fresh onCreate, or reused with the saved
        // tab on recreation. Afterwards only hide and show in switchFragment change which one is visible.
        fragment_key = JOB_TAG;
        FragmentManager fm = getSupportFragmentManager();
        // On recreation the FragmentManager has already restored the fragments, so they are looked
        // up by tag instead of being added again.
        if (savedInstanceState != null) {
            taskHallFragment = (TaskHallFragment) fm.findFragmentByTag(TASKHALL_TAG);
            messageFragment = (PersonMesseageFragment) fm.findFragmentByTag(MESSAGE_TAG);
            myFragment = (MyNewFragment) fm.findFragmentByTag(MY_TAG);
            mJobFragment = (JobFragment) fm.findFragmentByTag(JOB_TAG);
            // The saved tab is reused only if all four fragments were found. Otherwise fresh ones
            // are created below and the start tab falls back to JOB_TAG.
            if (taskHallFragment != null && messageFragment != null && myFragment != null
                    && mJobFragment != null) {
                fragment_key = savedInstanceState.getString("fragment_key", JOB_TAG);
                return;
            }
        }
        // The job fragment is added before the my fragment, but the order matters little, because
        // switchFragment hides all four and shows one.
        FragmentTransaction fragTransaction = fm.beginTransaction();
        taskHallFragment = new TaskHallFragment();
        messageFragment = new PersonMesseageFragment();
        myFragment = new MyNewFragment();
        mJobFragment = new JobFragment();
        fragTransaction
                .add(R.id.activity_main_framelayout, taskHallFragment, TASKHALL_TAG)
                .add(R.id.activity_main_framelayout, messageFragment, MESSAGE_TAG)
                .add(R.id.activity_main_framelayout, mJobFragment, JOB_TAG)
                .add(R.id.activity_main_framelayout, myFragment, MY_TAG)
                .commit();
    }

    /**
     * 获取默认空间信息进行切换
     */
    private void getCompanyInfo() {
        // With no login token the default button is shown right away and no request is made.
        if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
            companyInfoFail();
            return;
        }
        HttpCompanyApi.getDefaultEntity(mContext, new DefaultObserver<DepartureTipBean>() {
            @Override
            public void onFail(int code, String message) {
                companyInfoFail();
            }

            @Override
            public void onSuccess(DepartureTipBean model) {
                MyProgressUtil.hideProgress();
                // Example: a response whose default entity has an empty entityUuid counts as a
                // failure, the same as a null model or content.
                if (model == null || model.getContent() == null
                        || model.getContent().getDefaultEntity() == null
                        || TextUtils.isEmpty(model.getContent().getDefaultEntity().getEntityUuid())) {
                    companyInfoFail();
                    return;
                }
                // deleteFlag 1 falls back to the default button; any other value shows the entity.
                if (model.getContent().getDefaultEntity().getDeleteFlag() == 1) {
                    companyInfoFail();
                } else {
                    companyInfoSuccess(model.getContent().getDefaultEntity());
                }
            }
        });
    }

    private void initBottomButton() {
        activityMainBottomTask.setInfo("在线商机", R.drawable.xiangmudating_s, R.drawable.xiangmudating_d);
        activityMainBottomFind.setInfo("黄豆纳才", R.drawable.huangdou_icon_s, R.drawable.huangdou_icon_d);
        // The middle button is not set up here: getCompanyInfo's callbacks set it up, either at
        // once when logged out or when the request returns.
        getCompanyInfo();
        activityMainBottomMessage.setInfo(getResources().getString(R.string.xiaoxi),
                R.drawable.tabbar_icon_msg_s,
                R.drawable.tabbar_icon_msg_default);
        activityMainBottomMy.setInfo(getResources().getString(R.string.wode),
                R.drawable.tabbar_icon_me_s,
                R.drawable.tabbar_icon_me_default);

    }

    @Override
    public void showUserprofile() {

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so the tab survives recreation; initFragment reads it back with
        // JOB_TAG as the default.
        outState.putString("fragment_key", fragment_key);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void isLogin(boolean login) {

    }


    @OnClick({R.id.activity_main_bottom_task,
            R.id.activity_main_bottom_find, R.id.activity_main_bottom_publish,
            R.id.activity_main_bottom_message,
            R.id.activity_main_bottom_my, R.id.company_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_main_bottom_task:
                // The nested ifs mean the fast-click guard applies only when this tab is already
                // current; a tap that changes tab is never dropped.
                if (fragment_key.equals(TASKHALL_TAG))
                    if (Utils.isFastClick()) return;
                // A tap on the tab that is already selected also posts a bus event, so listeners
                // can react to the re-selection.
                if (activityMainBottomTask.getIsSelect())
                    RxBus.get().post("PERSON_PROJECT_SELECT_CLICK", "");
                switchFragment(TASKHALL_TAG);
                Analysys.instance().trackBtnClick("btn_dibu_zxshangji", "在线商机");
                break;

            case R.id.activity_main_bottom_find:
                if (fragment_key.equals(JOB_TAG))
                    if (Utils.isFastClick()) return;
                if (activityMainBottomFind.getIsSelect())
                    RxBus.get().post("PERSON_JOB_SELECT_CLICK", "");
                Analysys.instance().trackBtnClick("btn_dibu_nacai", "黄豆纳才");
                switchFragment(JOB_TAG);
                break;
            case R.id.company_rl:
            // The company row and the middle button share one path, so either view behaves the
            // same whichever of them companyInfoSuccess made visible.
            case R.id.activity_main_bottom_publish:
                Analysys.instance().trackBtnClick("btn_dibu_qiyeban", "企业版(中间按钮)");
                // Entering the company side needs both a token and a UUID; if either is empty the
                // login screen opens with 2.
                if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken()) &&
                        !TextUtils.isEmpty(SharedPreferencesUtil.instance().getUUid())) {
                    loginAndRegisterPresenter.enterCompany(mContext);
                } else {
                    LoginNewActivity.open(mContext, 2);
                }
                break;
            case R.id.activity_main_bottom_message:
                if (fragment_key.equals(MESSAGE_TAG))
                    if (Utils.isFastClick()) return;
                Analysys.instance().trackBtnClick("btn_dibu_sjxiaoxi", "消息(商机版)");
                // When logged out, the tab is only remembered and not shown. OnLoginSuccess
                // switches to it after a login.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
                    LoginNewActivity.open(MainActivity.this);
                    fragment_key = MESSAGE_TAG;
                    return;
                }
                if (activityMainBottomMessage.getIsSelect())
                    RxBus.get().post("PERSON_MESSEAGE_SELECT_CLICK", "");
                switchFragment(MESSAGE_TAG);
                break;
            case R.id.activity_main_bottom_my:
                if (fragment_key.equals(MY_TAG))
                    if (Utils.isFastClick()) return;

                Analysys.instance().trackBtnClick("btn_dibu_sjmy", "我的(商机版)");
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
                    LoginNewActivity.open(mContext);
                    fragment_key = MY_TAG;
                    return;
                }
                if (activityMainBottomMy.getIsSelect())
                    RxBus.get().post("PERSON_MY_SELECT_CLICK", "");
                switchFragment(MY_TAG);
                break;
        }
    }


    /**
     * Clears every tab button, selects the one for selectTag, then in one transaction hides all
     * four fragments and shows the chosen one. An empty or null tag does nothing.
     */
    public void switchFragment(String selectTag) {
        if (TextUtils.isEmpty(selectTag)) {
            return;
        }

        // The middle publish button is not part of tab selection and is left untouched.
        activityMainBottomTask.setSelectedButton(false);
        activityMainBottomFind.setSelectedButton(false);
        activityMainBottomMessage.setSelectedButton(false);
        activityMainBottomMy.setSelectedButton(false);


        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fm.beginTransaction();

        SimpleImmersionFragment fragment = null;

        switch (selectTag) {
            case TASKHALL_TAG:
                fragment = taskHallFragment;
                activityMainBottomTask.setSelectedButton(true);
                break;
            case MESSAGE_TAG:
                fragment = messageFragment;
                activityMainBottomMessage.setSelectedButton(true);
                break;
            case MY_TAG:
                fragment = myFragment;
                activityMainBottomMy.setSelectedButton(true);
                break;
            case JOB_TAG:
                fragment = mJobFragment;
                activityMainBottomFind.setSelectedButton(true);
                selectTag = JOB_TAG;
                break;
            // An unknown tag shows the task hall fragment and its button.
            default:
                fragment = taskHallFragment;
                activityMainBottomTask.setSelectedButton(true);
                break;
        }
        // Choosing the tab that is already current scrolls it to top. MY_TAG has no such case, so
        // re-selecting it only re-applies visibility.
        if (fragment_key.equals(selectTag)) {

            switch (fragment_key) {
                case TASKHALL_TAG:
                    taskHallFragment.gotoTop();
                    break;
                case MESSAGE_TAG:
                    messageFragment.gotoTop();
                    break;
                case JOB_TAG:
                    mJobFragment.gotoTop();
                    break;
            }

        }
        fragment_key = selectTag;
        // commitAllowingStateLoss lets this run after the state has been saved, as from bus events
        // or onNewIntent, without the IllegalStateException that commit would throw. The tab
        // itself is kept through fragment_key in the saved bundle.
        fragTransaction
                .hide(taskHallFragment)
                .hide(messageFragment)
                .hide(mJobFragment)
                .hide(myFragment)
                .show(fragment).commitAllowingStateLoss();
    }


    /**
     * Back does not call super: it starts the home screen in a new task, so this activity stays
     * alive instead of finishing.
     */
    @Override
    public void onBackPressed() {

        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    public void showPunlishSuccess() {
        switchFragment(MY_TAG);
    }

    @Override
    public void loadAd() {
        if (taskHallFragment != null) {
            taskHallFragment.loadAdData();
            taskHallFragment.loadExtend();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class and any fragments do.
        if (mainPresenter != null)
            mainPresenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the count shown on the message tab button.
     */
    public void setMessageNum(int messageNum) {
        activityMainBottomMessage.setMesseageNum(messageNum);
    }

    /**
     * 是否有企业版信息
     *
     * @param content
     */
    public void companyInfoSuccess(DepartureTipBean.DefaultEntity content) {
        // With no logo URL, the middle tab button is shown with the entity's short name or the
        // default label. With a logo, the company row shows the logo and name instead. Exactly one
        // of the two views ends up visible.
        if (TextUtils.isEmpty(content.getEntityLogoUrl())) {
            activityMainBottomPublish.setVisibility(View.VISIBLE);
            companyRl.setVisibility(View.GONE);
            String info = "企业版";
            if (!TextUtils.isEmpty(content.getShortName())) {
                info = content.getShortName();
            }
            activityMainBottomPublish.setInfo(info, R.drawable.swtich_qiye, R.drawable.swtich_qiye);
            activityMainBottomPublish.setSelectedButton(false);
            activityMainBottomPublish.tab_btn_layout.setBackgroundResource(R.drawable.tab_btn_container_yingyin);

        } else {
            activityMainBottomPublish.setVisibility(View.GONE);
            companyRl.setVisibility(View.VISIBLE);
            String info = "企业版";
            if (!TextUtils.isEmpty(content.getShortName())) {
                info = content.getShortName();
            }
            companyNikeName.setText(info);
            // The swtich_qiye drawable is passed to GlideUtils.loadImage together with the logo
            // URL and the target view.
            GlideUtils.loadImage(content.getEntityLogoUrl(), R.drawable.swtich_qiye, companyLogo);
        }

    }

    /**
     * Restores the default middle button: hides the company row and shows the fixed label with the
     * swtich_qiye icon, unselected.
     */
    private void companyInfoFail() {
        activityMainBottomPublish.setVisibility(View.VISIBLE);
        companyRl.setVisibility(View.GONE);
        String info = "企业版";
        activityMainBottomPublish.setInfo(info, R.drawable.swtich_qiye, R.drawable.swtich_qiye);
        activityMainBottomPublish.setSelectedButton(false);
        activityMainBottomPublish.tab_btn_layout.setBackgroundResource(R.drawable.tab_btn_container_yingyin);

    }

    /**
     * Shows the guide overlay with every step hidden, then starts the timed sequence in
     * guideHandler after 500 ms.
     */
    public void initNewGuideView() {
        view_guide.setVisibility(View.VISIBLE);
        iv_guide_next.setVisibility(View.GONE);
        iv_guide_ok.setVisibility(View.GONE);
        tv_guide_jump.setVisibility(View.GONE);

        iv_guide_01.setVisibility(View.INVISIBLE);
        iv_guide_ok.setVisibility(View.INVISIBLE);
        iv_guide_02.setVisibility(View.INVISIBLE);
        iv_guide_03.setVisibility(View.INVISIBLE);
        iv_guide_04.setVisibility(View.INVISIBLE);
        iv_guide_05.setVisibility(View.INVISIBLE);

        // Timing: image 01 appears at about 500 ms, 02 at 1500 ms, 03 at 2500 ms, and 04 with the
        // next and skip controls at 3500 ms.
        guideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                guideHandler.sendEmptyMessageDelayed(0, 0);
            }
        }, 500);
    }

    /**
     * Each message reveals one guide image and schedules the next one 1000 ms later. Message 3
     * ends the chain by showing the next and skip controls.
     */
    private Handler guideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    iv_guide_01.setVisibility(View.VISIBLE);
                    guideHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 1:
                    iv_guide_02.setVisibility(View.VISIBLE);
                    guideHandler.sendEmptyMessageDelayed(2, 1000);
                    break;
                case 2:
                    iv_guide_03.setVisibility(View.VISIBLE);
                    guideHandler.sendEmptyMessageDelayed(3, 1000);
                    break;
                case 3:
                    iv_guide_04.setVisibility(View.VISIBLE);
                    iv_guide_next.setVisibility(View.VISIBLE);
                    tv_guide_jump.setVisibility(View.VISIBLE);
                    break;
            }

        }
    };


    @OnClick({R.id.iv_guide_next, R.id.iv_guide_ok, R.id.tv_guide_jump, R.id.iv_guide_05})
    public void onClickGuide(View v) {
        switch (v.getId()) {
            // Next records the guide as seen and replaces steps 01 to 04 with step 05 and the OK
            // button.
            case R.id.iv_guide_next:
                SharedPreferencesUtil.instance().setShowNewGuideView(true);
                tv_guide_jump.setVisibility(View.GONE);
                iv_guide_next.setVisibility(View.GONE);
                iv_guide_ok.setVisibility(View.VISIBLE);
                iv_guide_01.setVisibility(View.GONE);
                iv_guide_02.setVisibility(View.GONE);
                iv_guide_03.setVisibility(View.GONE);
                iv_guide_04.setVisibility(View.GONE);
                iv_guide_05.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_guide_jump:
            // Skip and OK close the overlay, record the guide as seen, and then load the task hall
            // ads.
            case R.id.iv_guide_ok:
                view_guide.setVisibility(View.GONE);
                SharedPreferencesUtil.instance().setShowNewGuideView(true);
                loadAd();
                break;

        }
    }

    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean bean) {
        //重新登录成功
        AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.person.value(), "yunxun_999999999");
        getCompanyInfo();
        // fragment_key may hold the tab a logged-out user tapped in onClick, so that tab is now
        // shown.
        switchFragment( fragment_key);
    }

    @Override
    protected void onDestroy() {
        if (mainPresenter != null)
            mainPresenter.onDestroy();
        RxBus.get().unregister(this);
        // Drops pending guide steps so none of them runs against this activity's views after it is
        // destroyed.
        guideHandler.removeCallbacksAndMessages(null);
        Logger.e("devlog--MainActivity_onDestroy");
        super.onDestroy();
    }

    @Override
    public void setPresenter(MainContrack.Presenter presenter) {

    }
}
