/*
 * Runs the app's main screen, which is a bottom bar of five tab buttons over one frame holding
 * five fragments, with only one fragment shown at a time. onCreate runs the first-launch guide,
 * creates or recovers the fragments, injects the presenter through Dagger and labels the tabs. It
 * then shows the remembered tab and routes any push-notification bundle to a detail screen. The
 * presenter reports login state through isLogin, which reruns switchFragment so the message and
 * profile tabs show either their own fragment or the shared login-first fragment. fragment_key
 * holds the current tab tag, survives recreation and turns a repeat tap into a scroll-to-top.
 */
package com.ixtevan.shao.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.interanl.component.DaggerMainComponet;
import com.ixtevan.shao.model.MainModule;
import com.ixtevan.shao.presenter.MainPresenter;
import com.ixtevan.shao.presenter.impl.MainContrack;
import com.ixtevan.shao.utils.CheckVersionUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.inform.InformProjectActivity;
import com.ixtevan.shao.view.activity.login.LoginedSetProfilActivity;
import com.ixtevan.shao.view.activity.publish.PublishActivity;
import com.ixtevan.shao.view.fragment.main.DiscoverNewFragment;
import com.ixtevan.shao.view.fragment.main.LoginFirstFragment;
import com.ixtevan.shao.view.fragment.main.MessageFragment;
import com.ixtevan.shao.view.fragment.main.MyNewFragment;
import com.ixtevan.shao.view.fragment.main.TaskHallFragment;
import com.ixtevan.shao.widget.NaviTabButton;
import com.ixtevan.tt.retrofit.model.clouderwoek.VersionBean;

import javax.inject.Inject;

/**
 * Serves as the MainContrack.View: the presenter drives it through showVersionUp, isLogin,
 * showPunlishSuccess and showUserprofile, while tab taps and push bundles drive it from the user
 * side.
 */
public class MainActivity extends FragmentActivity implements MainContrack.View {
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
    @BindView(R.id.activity_main_framelayout)
    FrameLayout activityMainFramelayout;
    /**
     * Filled only by initDaggerComponet, so the lifecycle methods check it for null before
     * forwarding calls to it.
     */
    @Inject
    MainPresenter mainPresenter;
    private TaskHallFragment taskHallFragment;//任务大厅
    private MessageFragment messageFragment;//消息
    private MyNewFragment myFragment;//我的
    private DiscoverNewFragment DiscoverNewFragment;//发现
    private LoginFirstFragment loginFirstFragment;//登录之前
    /**
     * Tag of the tab currently shown. It starts as TASKHALL_TAG or the saved value and is compared
     * in switchFragment to detect a second tap on the same tab.
     */
    private String fragment_key;
    /**
     * These literals serve both as FragmentManager tags and as switchFragment case labels, so a
     * tag used in one place must match the other.
     */
    public final String TASKHALL_TAG = "taskhall", MESSAGE_TAG = "message", DISCOVER_TAG = "discover", MY_TAG = "my", LoginFirst_TAG = "login";
    /**
     * Stays false until the presenter calls isLogin(), so until then the message and profile tabs
     * show loginFirstFragment.
     */
    boolean isLogin;
    private boolean isInitializeData = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The order matters: fragments and fragment_key must exist before switchFragment runs, and
        // the presenter must be injected before mainPresenter.onCreate.
        initFirstGuide();
        initFragment(savedInstanceState);
        initDaggerComponet();
        initBottomButton();
        switchFragment(fragment_key);
        initPushBundle();
        if (mainPresenter != null) {
            mainPresenter.onCreate();
        }
    }

    private void initPushBundle() {
        // Push payloads arrive as a "push" bundle whose "type" picks the destination; "uuid"
        // carries the job id and "url" the web link.
        Bundle bundle = getIntent().getBundleExtra("push");
        if (bundle != null) {
            String type = bundle.getString("type");
            String value = bundle.getString("uuid");
            // A switch on a null String would throw, so a missing type skips routing. Unknown
            // types also do nothing.
            if (type != null) {
                switch (type) {
                    case "job":
                        StartActivityUtil.gotoJobDetil(this, value);
                        break;
                    case "link":
                        String link = bundle.getString("url");
                        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", link));
                        break;
                    case "notify":
                        //通知项目
                        startActivity(new Intent(this, InformProjectActivity.class)
                                .putExtra("type", "project"));
                        break;
                    case "notify_sys":
                        //通知系统
                        startActivity(new Intent(this, InformProjectActivity.class)
                                .putExtra("type", "sys"));
                        break;
                }
            }
        }
    }

    private void initDaggerComponet() {
        DaggerMainComponet.builder()
                .mainModule(new MainModule(this, this))
                .build()
                .inject(this);
    }

    private void initFragment(Bundle savedInstanceState) {
        // On recreation the key comes back from onSaveInstanceState; on a fresh start the task
        // hall tab is the default.
        fragment_key = (savedInstanceState == null) ? TASKHALL_TAG : savedInstanceState.getString("fragment_key");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // On a fresh start all five fragments are added once. After recreation the FragmentManager
        // restores them itself, so they are looked up by tag rather than added again, which would
        // stack duplicates in the frame.
        if (savedInstanceState == null) {
            taskHallFragment = new TaskHallFragment();
            messageFragment = new MessageFragment();
            DiscoverNewFragment = new DiscoverNewFragment();
            loginFirstFragment = new LoginFirstFragment();
            myFragment = new MyNewFragment();
            ft.add(R.id.activity_main_framelayout, taskHallFragment, TASKHALL_TAG)
                    .add(R.id.activity_main_framelayout, messageFragment, MESSAGE_TAG)
                    .add(R.id.activity_main_framelayout, DiscoverNewFragment, DISCOVER_TAG)
                    .add(R.id.activity_main_framelayout, loginFirstFragment, LoginFirst_TAG)
                    .add(R.id.activity_main_framelayout, myFragment, MY_TAG)
                    .commit();
        } else {
            taskHallFragment = (TaskHallFragment) getSupportFragmentManager().findFragmentByTag(TASKHALL_TAG);
            messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag(MESSAGE_TAG);
            DiscoverNewFragment = (DiscoverNewFragment) getSupportFragmentManager().findFragmentByTag(DISCOVER_TAG);
            loginFirstFragment = (LoginFirstFragment) getSupportFragmentManager().findFragmentByTag(LoginFirst_TAG);
            myFragment = (MyNewFragment) getSupportFragmentManager().findFragmentByTag(MY_TAG);
        }
    }

    private void initFirstGuide() {
        // Opens the guide only while the first-launch flag is set, and clears it at once so later
        // launches skip it.
        if (SharedPreferencesUtil.instance().isGuide_First()) {
            startActivity(new Intent(this, GuideActivity.class));
            SharedPreferencesUtil.instance().setGuide_First(false);
        }
    }

    private void initBottomButton() {
        activityMainBottomTask.setInfo("首页", R.drawable.tabbar_icon_home_s, R.drawable.tabbar_icon_home_default);
        activityMainBottomFind.setInfo(getResources().getString(R.string.faxian), R.drawable.tab_icon_discover_s, R.drawable.tab_icon_discover);
        activityMainBottomPublish.setInfo(getResources().getString(R.string.fabu), R.drawable.tabbar_icon_release_h, R.drawable.tabbar_icon_release_default);
        activityMainBottomMessage.setInfo(getResources().getString(R.string.xiaoxi), R.drawable.tabbar_icon_msg_s, R.drawable.tabbar_icon_msg_default);
        activityMainBottomMy.setInfo(getResources().getString(R.string.wode), R.drawable.tabbar_icon_me_s, R.drawable.tabbar_icon_me_default);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current tab so initFragment can restore it after the activity is recreated.
        outState.putString("fragment_key", fragment_key);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.activity_main_bottom_task, R.id.activity_main_bottom_find
            , R.id.activity_main_bottom_publish, R.id.activity_main_bottom_message, R.id.activity_main_bottom_my})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_main_bottom_task:
                switchFragment(TASKHALL_TAG);
                break;
            case R.id.activity_main_bottom_find:
                switchFragment(DISCOVER_TAG);
                break;
            case R.id.activity_main_bottom_publish:
                // Publish logs an analytics event and opens its own activity. It never changes
                // fragment_key, so the current tab stays shown underneath.
                MobclickAgent.onEvent(this, "nav_post_project");
                startActivity(new Intent(this, PublishActivity.class));
                break;
            case R.id.activity_main_bottom_message:
                switchFragment(MESSAGE_TAG);
                break;
            case R.id.activity_main_bottom_my:
                switchFragment(MY_TAG);
                break;
        }
    }

    public void switchFragment(String tag) {
        // A null or empty tag leaves the screen unchanged.
        if (!TextUtils.isEmpty(tag)) {
            // Every highlight is cleared first so that exactly one button ends up selected by the
            // switch below.
            activityMainBottomTask.setSelectedButton(false);
            activityMainBottomFind.setSelectedButton(false);
            activityMainBottomMessage.setSelectedButton(false);
            activityMainBottomMy.setSelectedButton(false);
            activityMainBottomPublish.setSelectedButton(false);
            Fragment fragmnet = null;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            switch (tag) {
                case TASKHALL_TAG:
                    fragmnet = taskHallFragment;
                    activityMainBottomTask.setSelectedButton(true);
                    break;
                case DISCOVER_TAG:
                    fragmnet = DiscoverNewFragment;
                    activityMainBottomFind.setSelectedButton(true);
                    break;
                case MESSAGE_TAG:
                    if (isLogin) {
                        fragmnet = messageFragment;
                    } else {
                        fragmnet = loginFirstFragment;
                    }
                    activityMainBottomMessage.setSelectedButton(true);
                    break;
                case MY_TAG:
                    if (isLogin) {
                        fragmnet = myFragment;
                    } else {
                        fragmnet = loginFirstFragment;
                    }
                    activityMainBottomMy.setSelectedButton(true);
                    break;
                // An unknown tag falls back to discover, and tag is rewritten so fragment_key
                // stores a valid value. For example, switchFragment("x") shows DiscoverNewFragment
                // and sets fragment_key to "discover".
                default:
                    tag = DISCOVER_TAG;
                    fragmnet = DiscoverNewFragment;
                    activityMainBottomFind.setSelectedButton(true);
                    break;
            }
            // Runs before fragment_key is updated. For example, if the task hall is showing and
            // its button is tapped again, fragment_key equals tag, so taskHallFragment.gotoTop()
            // runs. MY_TAG has no scroll-to-top.
            if (fragment_key.equals(tag)) {//再次点击gotop
                switch (fragment_key) {
                    case TASKHALL_TAG:
                        taskHallFragment.gotoTop();
                        break;
                    case MESSAGE_TAG:
                        messageFragment.gotoTop();
                        break;
                    case DISCOVER_TAG:
                        DiscoverNewFragment.gotoTop();
                        break;
                }
            }
            fragment_key = tag;
            // All five fragments are hidden and only the chosen one is shown.
            // commitAllowingStateLoss does not throw if state has already been saved, but the
            // change may then be lost on restore.
            ft.hide(taskHallFragment).hide(messageFragment).hide(DiscoverNewFragment).hide(myFragment).hide(loginFirstFragment).show(fragmnet).commitAllowingStateLoss();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the task is sent to the background.
        moveTaskToBack(false);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity finishes tearing down.
        if (mainPresenter != null) {
            mainPresenter.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void showVersionUp(final VersionBean versionBean) {
        // A non-forced update offers a dismissible download dialog. A forced update leaves only
        // two choices: close the activity or download.
        if (!versionBean.getData().isForce()) {
            Tools.showVersionDialog(this, versionBean.getData().getVersion(),
                    versionBean.getData().getUp_rate(), versionBean.getData().getDescription(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CheckVersionUtil.getInstance().downLoadApk(MainActivity.this, versionBean.getData().getUrl());
                        }
                    });
        } else {
            Tools.showAlertDialog(this, "版本更新", versionBean.getData().getDescription(),
                    "关闭APP", "更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // finish closes this activity, which is the app's main screen.
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CheckVersionUtil.getInstance().downLoadApk(MainActivity.this, versionBean.getData().getUrl());
                        }
                    }, false);
        }
    }

    @Override
    public void isLogin(boolean isLogin) {
        this.isLogin = isLogin;
        // A logged-out user loses the message tab and its unread badge. Re-applying fragment_key
        // then swaps the message or profile tab between its real fragment and the login-first
        // fragment.
        if (isLogin) {
            activityMainBottomMessage.setVisibility(View.VISIBLE);
        } else {
            activityMainBottomMessage.setVisibility(View.GONE);
        }
        if (!isLogin && activityMainBottomMessage != null) {
            setUnreadCount("msg", 0);
        }
        switchFragment(fragment_key);
    }

    @Override
    public void showPunlishSuccess() {
        // After a successful publish, the profile tab is brought to the front.
        switchFragment(MY_TAG);
    }

    @Override
    public void showUserprofile() {
        startActivity(new Intent(this, LoginedSetProfilActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // The back key sends the whole task to the background instead of finishing, so the tabs
        // keep their state. Returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void setPresenter(MainContrack.Presenter presenter) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the presenter before the framework sees them.
        if (mainPresenter != null) {
            mainPresenter.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setUnreadCount(String value, int count) {
        // The unread badge lives on the message tab button; value is passed through unchanged to
        // the button.
        activityMainBottomMessage.setUnreadNotify(value, count);
    }

}
