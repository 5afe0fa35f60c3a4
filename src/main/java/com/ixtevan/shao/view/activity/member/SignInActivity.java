/*
 * Runs the daily check-in screen. It shows a calendar limited to the current year, a monthly
 * points total and three streak rewards for 3, 7 and 15 days. initData asks the server for one
 * month's check-ins, and its callback updates the totals, the reward rows and the calendar
 * decorators. The check-in and reward-claim requests each call initData again on success for the
 * current month, so the screen reflects the new state. mParams is one shared map: each month query
 * writes the token and the date range into it, and a reward claim adds its "t" key and sends the
 * same map, so keys from earlier calls carry over into later requests.
 */
package com.ixtevan.shao.view.activity.member;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.PublishBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.widget.decorators.MySelectorDecorator;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.CheckinBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 签到
 */
public class SignInActivity extends BaseActivity {


    @BindView(R.id.calendarView_member_sign)
    MaterialCalendarView mCalendarView;
    @BindView(R.id.text_member_sign_today)
    TextView textSignToday;
    @BindView(R.id.member_sign_today_layout)
    RelativeLayout mSignTodayLayout;
    @BindView(R.id.text_member_sign_accumulative_num)
    TextView textAccumulativeNum;
    @BindView(R.id.text_member_sign_three_get_day)
    TextView textThreeGetDay;
    @BindView(R.id.text_member_sign_three_day)
    TextView textThreeDay;
    @BindView(R.id.text_member_sign_seven_day)
    TextView textSevenDay;
    @BindView(R.id.text_member_sign_seven_get_day)
    TextView textSevenGetDay;
    @BindView(R.id.text_member_sign_fifteen_day)
    TextView textFifteenDay;
    @BindView(R.id.text_member_sign_fifteen_get_day)
    TextView textFifteenGetDay;
    @BindView(R.id.text_member_today_date)
    TextView textTodayDate;

    /**
     * Today's date as "yyyy/MM/dd", set in initView. It is shown on screen and also forms part of
     * the saved check-in marker.
     */
    private String mDay;
    private String token;

    private HashMap<String, String> mParams = new HashMap<>();

    /**
     * One-based month of the most recent initData call.
     */
    private int mTodayMonth;
    /**
     * Zero-based month (Calendar.MONTH) at creation; the month-change listener compares against it
     * to tell later months apart.
     */
    private int mNewMonth;

    private int mDayScore;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_member_sign_in;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("每日一签");
        initView();
        token = SharedPreferencesUtil.instance().getSession_token();
        Calendar mCalendar = Calendar.getInstance();
        mNewMonth = mCalendar.get(Calendar.MONTH);
        initData(mCalendar);

    }

    /**
     * 每日签到
     */
    private void postDayData() {
        // The check-in is sent with the token and an empty parameter map.
        ZenbeNixApi.post_member_checkin(token, new HashMap<String, String>(), new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                // The posted ScoreBean event lets other subscribers refresh their score display.
                RxBus.getDefault().post(new PublishBean.ScoreBean());
                textSignToday.setVisibility(View.GONE);
                mSignTodayLayout.setVisibility(View.VISIBLE);
                // Saves username plus today's date under "sing_day". initView compares the stored
                // value with the same concatenation to hide the check-in button on a later visit
                // the same day, for the same user.
                SharedPreferencesUtil.instance().saveString("sing_day", SharedPreferencesUtil.instance().getUsername() + mDay);
                ToastUtils.showToast("签到成功");
                Calendar mCalendar = Calendar.getInstance();
                initData(mCalendar);
            }

            @Override
            public void onFail() {
                // A failed request keeps the sign-in button shown and stores no marker, so the
                // user can try again.
                textSignToday.setVisibility(View.VISIBLE);
                mSignTodayLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 阶段强化奖励
     */
    private void postAwardData(final String day) {
        // "t" names the streak tier ("3", "7" or "15") and stays in mParams afterwards, so later
        // month queries also carry it.
        mParams.put("t", day);
        // The claim sends the whole shared map, which also holds the session_token, start and end
        // that the last initData call wrote.
        ZenbeNixApi.post_member_award(mParams, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                RxBus.getDefault().post(new PublishBean.ScoreBean());
                ToastUtils.showToast(mBean.getMsg());
                Calendar mCalendar = Calendar.getInstance();
                initData(mCalendar);

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 月累、3、7、15 日
     */
    private void initData(Calendar mCalendar) {
        // Calendar.MONTH is zero-based, hence the +1. requestMonth is copied into a final local so
        // the callback labels the total with the month it asked for, even if mTodayMonth changes
        // before the reply.
        mTodayMonth = mCalendar.get(Calendar.MONTH) + 1;
        final int requestMonth = mTodayMonth;
        // The passed Calendar is changed in place: it is moved to day 1 for the start, then to the
        // month's last day for the end. For a 30-day month this gives the 1st and the 30th, both
        // formatted as yyyyMMdd.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        //获取本月第一天
        String month_start = DateUtil.getDateToString("yyyyMMdd", mCalendar.getTime());
        mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.getActualMaximum(Calendar.DATE));
        //获取本月最后一天
        String month_end = DateUtil.getDateToString("yyyyMMdd", mCalendar.getTime());
        mParams.put("session_token", token);
        mParams.put("start", month_start);
        mParams.put("end", month_end);
        ZenbeNixApi.get_member_checkin(mParams, new DefaultObserver<CheckinBean>() {
            @Override
            public void onSuccess(CheckinBean mBean) {
                showDayView(mBean);
                showTotalScore(textAccumulativeNum, requestMonth + "月累计获得：", mBean.getLast().getScore());
                // The decorator receives the server's check-in list for this month; each success
                // adds another decorator rather than replacing the earlier ones.
                mCalendarView.addDecorators(new MySelectorDecorator(SignInActivity.this, mBean.getCheckin()));
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void showTotalScore(TextView textView, String text, Integer total_score) {
        // Highlights from the end of the prefix through the digits plus one more character, which
        // is "分". Example: "奖励：" (3 characters) with 20 gives "奖励：20分", and the range 3 to 6
        // covers "20分".
        ContextUtils.reseTextColour(textView, text + total_score + "分", ContextCompat.getColor(SignInActivity.this, R.color.main), text.length(), (text.length() + String.valueOf(total_score).length() + 1));
    }

    /**
     * Each tier is handled alike: once claimed (is_3/is_7/is_15), the reward amount is shown
     * instead of the claim button. Otherwise the claim button shows, enabled only when the streak
     * count in getLast().getDays() reaches the tier.
     */
    private void showDayView(CheckinBean mBean) {
        if (mBean.isIs_3()) {
            textThreeDay.setVisibility(View.VISIBLE);
            textThreeGetDay.setVisibility(View.GONE);
            showTotalScore(textThreeDay, "奖励：", mBean.get_$3());
        } else {
            textThreeDay.setVisibility(View.GONE);
            textThreeGetDay.setVisibility(View.VISIBLE);
            if (mBean.getLast().getDays() >= 3) {
                textThreeGetDay.setEnabled(true);
            } else {
                textThreeGetDay.setEnabled(false);
            }
        }

        if (mBean.isIs_7()) {
            textSevenDay.setVisibility(View.VISIBLE);
            textSevenGetDay.setVisibility(View.GONE);
            showTotalScore(textSevenDay, "奖励：", mBean.get_$7());
        } else {
            textSevenDay.setVisibility(View.GONE);
            textSevenGetDay.setVisibility(View.VISIBLE);
            if (mBean.getLast().getDays() >= 7) {
                textSevenGetDay.setEnabled(true);
            } else {
                textSevenGetDay.setEnabled(false);
            }
        }

        if (mBean.isIs_15()) {
            textFifteenDay.setVisibility(View.VISIBLE);
            textFifteenGetDay.setVisibility(View.GONE);
            showTotalScore(textFifteenDay, "奖励：", mBean.get_$15());
        } else {
            textFifteenDay.setVisibility(View.GONE);
            textFifteenGetDay.setVisibility(View.VISIBLE);
            if (mBean.getLast().getDays() >= 15) {
                textFifteenGetDay.setEnabled(true);
            } else {
                textFifteenGetDay.setEnabled(false);
            }
        }
    }

    private void initView() {
        // The claim buttons start disabled until the first month query sets their state.
        textThreeGetDay.setEnabled(false);
        textSevenGetDay.setEnabled(false);
        textFifteenGetDay.setEnabled(false);

        mDay = DateUtil.getCurrentDate("yyyy/MM/dd");
        textTodayDate.setText(mDay);

        mCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        mCalendarView.setSelectionColor(ContextCompat.getColor(this, R.color.white));
        Calendar mMinCalendar = Calendar.getInstance();
        // Month indexes are zero-based, so 0 with day 1 is January 1 and 11 with day 31 is
        // December 31. This bounds the calendar to the current year.
        mMinCalendar.set(mMinCalendar.get(Calendar.YEAR), 0, 1);
        Calendar mMaxCalendar = Calendar.getInstance();
        mMaxCalendar.set(mMaxCalendar.get(Calendar.YEAR), 11, 31);
        mCalendarView.state().edit().setMinimumDate(mMinCalendar.getTime()).setMaximumDate(mMaxCalendar.getTime()).commit();
        mCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                Calendar mCalendar = date.getCalendar();
                int mNewMonths = mCalendar.get(Calendar.MONTH) + 1;
                // Months after the creation month get a placeholder view with no request; any
                // other month triggers a query for that month.
                if (date.getMonth() > mNewMonth) {
                    showDataView(mNewMonths);
                } else {
                    initData(mCalendar);
                }
            }
        });
        if (SharedPreferencesUtil.instance().getString("sing_day", "no").equals(SharedPreferencesUtil.instance().getUsername() + mDay)) {
            textSignToday.setVisibility(View.GONE);
            mSignTodayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 之后的月份显示0分且奖励不可领取
     */
    private void showDataView(int mNewMonths) {
        // Later months show a total of 0 and all three claim buttons visible but disabled,
        // whatever the server holds.
        showTotalScore(textAccumulativeNum, mNewMonths + "月累计获得：", 0);
        textFifteenDay.setVisibility(View.GONE);
        textFifteenGetDay.setVisibility(View.VISIBLE);
        textFifteenGetDay.setEnabled(false);
        textSevenDay.setVisibility(View.GONE);
        textSevenGetDay.setVisibility(View.VISIBLE);
        textSevenGetDay.setEnabled(false);
        textThreeDay.setVisibility(View.GONE);
        textThreeGetDay.setVisibility(View.VISIBLE);
        textThreeGetDay.setEnabled(false);
    }

    /**
     * One handler serves the check-in button and the three claim buttons, each claim sending its
     * tier as "t".
     */
    @OnClick({R.id.text_member_sign_today, R.id.text_member_sign_three_get_day, R.id.text_member_sign_seven_get_day, R.id.text_member_sign_fifteen_get_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_member_sign_today:
                postDayData();
                break;
            case R.id.text_member_sign_three_get_day:
                postAwardData("3");
                break;
            case R.id.text_member_sign_seven_get_day:
                postAwardData("7");
                break;
            case R.id.text_member_sign_fifteen_get_day:
                postAwardData("15");
                break;
        }
    }
}
