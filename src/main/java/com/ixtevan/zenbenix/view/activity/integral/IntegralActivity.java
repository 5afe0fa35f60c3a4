/*
 * Hosts four points tabs (center, obtain, record, ranking) in one container and switches among
 * them with a bottom bar. The user id and the initial tab arrive as intent extras written by open.
 * onCreate reads them, binds the views, picks up any fragments the FragmentManager already holds,
 * and then selects the initial tab. Each tab's fragment is created on its first selection and
 * afterwards only hidden and shown, so it stays alive across tab switches. The bottom bar is shown
 * only when the IM identity matches the passed user id; otherwise no tab buttons are visible.
 * Selecting a tab restyles all four bar items and the centre title.
 */
package com.ixtevan.zenbenix.view.activity.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.fragment.integral.IntegralCenterFragment;
import com.ixtevan.zenbenix.view.fragment.integral.IntegralObtainFragment;
import com.ixtevan.zenbenix.view.fragment.integral.IntegralRankingFragment;
import com.ixtevan.zenbenix.view.fragment.integral.IntegralRecordFragment;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

public class IntegralActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab positions used by open's defaultFragment argument, setFragmentSelection and
     * changeBottomBarState. A value outside 0–3 hides every fragment, adds none and highlights no
     * tab.
     */
    public static final int TAB_POSITION_INTEGRAL_CENTER = 0;
    public static final int TAB_POSITION_INTEGRAL_OBTAIN = 1;
    public static final int TAB_POSITION_INTEGRAL_RECORD = 2;
    public static final int TAB_POSITION_INTEGRAL_RANKING = 3;

    /**
     * Id of the user whose points are shown. It is passed to the center fragment and compared with
     * the IM id to decide whether the bottom bar appears.
     */
    private String currentUserId;

    private ImageView mIvBack;
    private TextView mTvCentreTitle;
    private TextView mTvRightTitle;
    private RelativeLayout mRlTitleBar;
    private FrameLayout mFrameContent;
    private ImageView mIvTabBar01;
    private TextView mTvTabBar01;
    private LinearLayout mBtnTabBar01;
    private ImageView mIvTabBar02;
    private TextView mTvTabBar02;
    private LinearLayout mBtnTabBar02;
    private ImageView mIvTabBar03;
    private TextView mTvTabBar03;
    private LinearLayout mBtnTabBar03;
    private ImageView mIvTabBar04;
    private TextView mTvTabBar04;
    private LinearLayout mBtnTabBar04;
    private LinearLayout mLlBottomBar;

    /**
     * Static, so it is shared by every instance of this activity. initIntent overwrites it on each
     * create from the "defaultFragment" extra, which defaults to 0.
     */
    private static int defaultFragment = 0;
    /**
     * Starts at -1, which matches no tab, so the first setFragmentSelection always runs.
     * Afterwards it blocks reselecting the tab already showing.
     */
    private int currentPage = -1;

    /**
     * Each of these fields stays null until its tab is first selected or restoreFragments finds
     * the fragment in the FragmentManager.
     */
    private IntegralCenterFragment integralCenterFragment;
    private IntegralObtainFragment integralObtainFragment;
    private IntegralRecordFragment integralRecordFragment;
    private IntegralRankingFragment integralRankingFragment;

    /**
     * Opens on the points-center tab (position 0).
     */
    public static void open(Context context, String userId) {
        open(context, userId, 0);
    }

    /**
     * The two extras written here are read back by initIntent under the same keys.
     */
    public static void open(Context context, String userId, int defaultFragment) {
        Intent intent = new Intent(context, IntegralActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("defaultFragment", defaultFragment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // The order matters. initIntent supplies currentUserId for the bar visibility check in
        // initView. The views must exist before changeBottomBarState runs. Fragments must be
        // restored before selection, so that an existing one is shown rather than a second copy
        // added.
        initIntent();
        initView();
        restoreFragments();
        setDefaultFragment(defaultFragment);
    }

    /**
     * After recreation the FragmentManager already holds the previously added fragments while
     * these fields are null. Picking them up by type lets setFragmentSelection show them instead
     * of adding duplicates into frame_content.
     */
    private void restoreFragments() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof IntegralCenterFragment) {
                integralCenterFragment = (IntegralCenterFragment) f;
            } else if (f instanceof IntegralObtainFragment) {
                integralObtainFragment = (IntegralObtainFragment) f;
            } else if (f instanceof IntegralRecordFragment) {
                integralRecordFragment = (IntegralRecordFragment) f;
            } else if (f instanceof IntegralRankingFragment) {
                integralRankingFragment = (IntegralRankingFragment) f;
            }
        }
    }

    @Override
    public void statusBar() {
        statusBar(R.color.color_integral_statusbar);
    }

    private void initIntent() {
        currentUserId = getIntent().getStringExtra("userId");
        defaultFragment = getIntent().getIntExtra("defaultFragment", 0);
    }

    /**
     * Returns the "userId" extra, which is null if the activity was launched without it.
     */
    public String getCurrentUserId() {
        return currentUserId;
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvCentreTitle = findViewById(R.id.tv_centre_title);
        mTvRightTitle = findViewById(R.id.tv_right_title);
        mTvRightTitle.setOnClickListener(this);
        mRlTitleBar = findViewById(R.id.rl_title_bar);
        mFrameContent = findViewById(R.id.frame_content);
        mIvTabBar01 = findViewById(R.id.iv_tab_bar_01);
        mTvTabBar01 = findViewById(R.id.tv_tab_bar_01);
        mBtnTabBar01 = findViewById(R.id.btn_tab_bar_01);
        mBtnTabBar01.setOnClickListener(this);
        mIvTabBar02 = findViewById(R.id.iv_tab_bar_02);
        mTvTabBar02 = findViewById(R.id.tv_tab_bar_02);
        mBtnTabBar02 = findViewById(R.id.btn_tab_bar_02);
        mBtnTabBar02.setOnClickListener(this);
        mIvTabBar03 = findViewById(R.id.iv_tab_bar_03);
        mTvTabBar03 = findViewById(R.id.tv_tab_bar_03);
        mBtnTabBar03 = findViewById(R.id.btn_tab_bar_03);
        mBtnTabBar03.setOnClickListener(this);
        mIvTabBar04 = findViewById(R.id.iv_tab_bar_04);
        mTvTabBar04 = findViewById(R.id.tv_tab_bar_04);
        mBtnTabBar04 = findViewById(R.id.btn_tab_bar_04);
        mBtnTabBar04.setOnClickListener(this);
        mLlBottomBar = findViewById(R.id.ll_bottom_bar);

        // Compares the IM client's UUID with the passed user id, and the four tab buttons are
        // shown only when they match. equals is called on the UUID, so it must not be null here.
        if (IMToken.init().getUUID().equals(currentUserId)) {
            mLlBottomBar.setVisibility(View.VISIBLE);
        } else {
            //只显示积分中心，其他入口隐藏
            mLlBottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_integral;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Back closes the activity through onBackPressed, the right title
        // opens RankRuleActivity, and each tab button selects its position.
        int i = v.getId();
        if (i == R.id.iv_back) {
            onBackPressed();
        } else if (i == R.id.tv_right_title) {
            Intent intent = new Intent(this, RankRuleActivity.class);
            startActivity(intent);
        } else if (i == R.id.btn_tab_bar_01) {
            setFragmentSelection(TAB_POSITION_INTEGRAL_CENTER);
        } else if (i == R.id.btn_tab_bar_02) {
            setFragmentSelection(TAB_POSITION_INTEGRAL_OBTAIN);
        } else if (i == R.id.btn_tab_bar_03) {
            setFragmentSelection(TAB_POSITION_INTEGRAL_RECORD);
        } else if (i == R.id.btn_tab_bar_04) {
            setFragmentSelection(TAB_POSITION_INTEGRAL_RANKING);
        }
    }

    private void setDefaultFragment(int position) {
        setFragmentSelection(position);
    }

    /**
     * 选择Fragment
     */
    private void setFragmentSelection(int position) {
        // Selecting the tab already showing returns early, so tapping the active tab does nothing.
        if (currentPage == position) {
            return;
        }
        this.currentPage = position;
        // hideFragments commits its own transaction immediately, so every existing tab fragment is
        // hidden before this transaction adds or shows exactly one. For example, moving from
        // center to record hides center, then adds record on its first visit or shows it on later
        // visits.
        hideFragments();
        changeBottomBarState(position);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (position) {
            case TAB_POSITION_INTEGRAL_CENTER:
                if (integralCenterFragment == null) {
                    // Only the center fragment receives the user id; the other three are built
                    // without arguments.
                    integralCenterFragment = IntegralCenterFragment.newInstance(currentUserId);
                    transaction.add(R.id.frame_content, integralCenterFragment);
                } else {
                    transaction.show(integralCenterFragment);
                }
                break;
            case TAB_POSITION_INTEGRAL_OBTAIN:
                if (integralObtainFragment == null) {
                    integralObtainFragment = IntegralObtainFragment.newInstance();
                    transaction.add(R.id.frame_content, integralObtainFragment);
                } else {
                    transaction.show(integralObtainFragment);
                }
                break;
            case TAB_POSITION_INTEGRAL_RECORD:
                if (integralRecordFragment == null) {
                    integralRecordFragment = IntegralRecordFragment.newInstance();
                    transaction.add(R.id.frame_content, integralRecordFragment);
                } else {
                    transaction.show(integralRecordFragment);
                }
                break;
            case TAB_POSITION_INTEGRAL_RANKING:
                if (integralRankingFragment == null) {
                    integralRankingFragment = IntegralRankingFragment.newInstance();
                    transaction.add(R.id.frame_content, integralRankingFragment);
                } else {
                    transaction.show(integralRankingFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // but the change may then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void changeBottomBarState(int position) {
        // All four items are first reset to the default colour and icon, and then only the chosen
        // one is set to selected. This leaves exactly one item highlighted for a valid position
        // and none otherwise.
        mTvTabBar01.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_default));
        mTvTabBar02.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_default));
        mTvTabBar03.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_default));
        mTvTabBar04.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_default));
        mIvTabBar01.setBackgroundResource(R.drawable.icon_integral_tab_01_default);
        mIvTabBar02.setBackgroundResource(R.drawable.icon_integral_tab_02_default);
        mIvTabBar03.setBackgroundResource(R.drawable.icon_integral_tab_03_default);
        mIvTabBar04.setBackgroundResource(R.drawable.icon_integral_tab_04_default);
        switch (position) {
            case TAB_POSITION_INTEGRAL_CENTER:
                mTvTabBar01.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_selected));
                mIvTabBar01.setBackgroundResource(R.drawable.icon_integral_tab_01_selected);
                mTvCentreTitle.setText("积分中心");
                // The right title, which opens RankRuleActivity, is visible only on the center
                // tab.
                mTvRightTitle.setVisibility(View.VISIBLE);
                break;
            case TAB_POSITION_INTEGRAL_OBTAIN:
                mTvTabBar02.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_selected));
                mIvTabBar02.setBackgroundResource(R.drawable.icon_integral_tab_02_selected);
                mTvCentreTitle.setText("获取积分");
                mTvRightTitle.setVisibility(View.GONE);
                break;
            case TAB_POSITION_INTEGRAL_RECORD:
                mTvTabBar03.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_selected));
                mIvTabBar03.setBackgroundResource(R.drawable.icon_integral_tab_03_selected);
                mTvCentreTitle.setText("积分记录");
                mTvRightTitle.setVisibility(View.GONE);
                break;
            case TAB_POSITION_INTEGRAL_RANKING:
                mTvTabBar04.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_selected));
                mIvTabBar04.setBackgroundResource(R.drawable.icon_integral_tab_04_selected);
                mTvCentreTitle.setText("排行榜");
                mTvRightTitle.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Hides whichever tab fragments exist, skipping null fields so that fragments never created
     * are left alone. commitNow runs synchronously, so the hides take effect before
     * setFragmentSelection commits its own transaction.
     */
    private void hideFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (integralCenterFragment != null) {
            transaction.hide(integralCenterFragment);
        }
        if (integralObtainFragment != null) {
            transaction.hide(integralObtainFragment);
        }
        if (integralRecordFragment != null) {
            transaction.hide(integralRecordFragment);
        }
        if (integralRankingFragment != null) {
            transaction.hide(integralRankingFragment);
        }
        transaction.commitNow();
    }

}
