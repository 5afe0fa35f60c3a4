/*
 * Shows a month calendar of the member's daily check-ins and lets the member check in for today
 * and claim the 3-, 7- and 15-day streak rewards. onCreate builds the view and then loads the
 * current month through initData, which fetches the check-ins between the month's first and last
 * day and fills in the calendar marks, the reward rows and the monthly score. A successful
 * check-in or reward claim posts a score event on RxBus and reloads the current month. Paging to a
 * month after the current one shows zeroed, disabled rows without any request. Whether today is
 * already checked in is kept in shared preferences as the username joined to today's date.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.decorators.MySelectorDecorator;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.CheckinBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.Calendar;
import java.util.HashMap;

/**
 * desc :每日一签activity
 */

public class SignInActivity extends BaseActivity {


    @BindView(R.id.calendarView_member_sign)
    MaterialCalendarView mCalendarView;
    @BindView(R.id.text_member_today_date)
    TextView textTodayDate;
    @BindView(R.id.text_member_sign_today)
    TextView textSignToday;
    @BindView(R.id.text_member_sign_three_day)
    TextView textThreeDay;
    @BindView(R.id.text_member_sign_seven_day)
    TextView textSevenDay;
    @BindView(R.id.text_member_sign_fifteen_day)
    TextView textFifteenDay;
    @BindView(R.id.text_member_sign_accumulative_num)
    TextView textAccumulativeNum;
    @BindView(R.id.text_member_sign_three_get_day)
    TextView textThreeGetDay;
    @BindView(R.id.text_member_sign_seven_get_day)
    TextView textSevenGetDay;
    @BindView(R.id.text_member_sign_fifteen_get_day)
    TextView textFifteenGetDay;
    @BindView(R.id.member_sign_today_layout)
    RelativeLayout mSignTodayLayout;

    /**
     * Session token from shared preferences; initData sends it as "session_token", and the
     * check-in call receives it directly.
     */
    private String token;
    /**
     * Shared by initData and postAwardData, so an award request also carries the session_token,
     * start and end left by the latest initData, and "t" stays in the map for later loads.
     */
    private HashMap<String, String> mParams = new HashMap<>();
    /**
     * Zero-based month from Calendar.MONTH, compared in the month listener against
     * CalendarDay.getMonth().
     */
    private int mNewMonth;// 当前月份
    /**
     * One-based month of the range last requested by initData.
     */
    private int mTodayMonth;//选中日历月份
    /**
     * Today's date as "yyyy/MM/dd"; it is shown in the header and joined to the username to mark
     * today as checked in.
     */
    private String mDay; //获取日期
    private int mDayScore;


    @Override
    public int getViewId() {
        return R.layout.activity_member_sign_in;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("每日一签");
        // initView runs first so the month listener and the disabled reward buttons are in place;
        // the token is read before initData so that the first request carries it.
        initView();
        token = SharedPreferencesUtil.instance().getSession_token();
        //获取当前月份
        Calendar calendar = Calendar.getInstance();
        mNewMonth = calendar.get(Calendar.MONTH);
        // Loads the current month; initData moves this Calendar to the month's first and last day.
        initData(calendar);
    }

    /**
     * desc : 今日签到
     */
    private void postDayData() {
        // An empty map is sent because the token is passed as its own argument.
        ZenbeNixApi.post_member_checkin(token, new HashMap<String, String>(), new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Tells other RxBus subscribers that the score changed.
                RxBus.getDefault().post(new PublishBean.ScoreBean());
                textSignToday.setVisibility(View.GONE);
                mSignTodayLayout.setVisibility(View.VISIBLE);
                // Stores username plus today's date, which initView compares on the next launch to
                // keep the check-in button hidden.
                SharedPreferencesUtil.instance().saveString("sing_day", SharedPreferencesUtil.instance().getUsername() + mDay);
                ToastUtils.showToast("签到成功");
                Calendar calendar = Calendar.getInstance();
                // Reloads the current month from a fresh Calendar, whatever month the calendar is
                // showing.
                initData(calendar);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // A failed check-in keeps the button shown, so the user can try again.
                textSignToday.setVisibility(View.VISIBLE);
                mSignTodayLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Claims the streak reward whose tier ("3", "7" or "15") goes in "t"; on success it posts the
     * score event and reloads the current month.
     */
    private void postAwardData(String day){
        mParams.put("t",day);
        ZenbeNixApi.post_member_award(mParams, new DefaultObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                RxBus.getDefault().post(new PublishBean.ScoreBean());
                ToastUtils.showToast(baseBean.getMsg());
                Calendar calendar = Calendar.getInstance();
                initData(calendar);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }


    /**
     * Builds the inclusive range of the given month and requests its check-ins. For a 30-day
     * month, start is that month's 1st and end is its 30th, both as yyyyMMdd. The caller's
     * Calendar is changed.
     */
    private void initData(Calendar calendar) {
        mTodayMonth = calendar.get(Calendar.MONTH) + 1;
        // Kept in a final local so the label names the month this request asked for, even if
        // another load changes mTodayMonth before the reply arrives.
        final int requestMonth = mTodayMonth;
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String start = DateUtil.getDateToString("yyyyMMdd", calendar.getTime());
        // getActualMaximum gives the real last day, e.g. 28 or 29 for February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String end = DateUtil.getDateToString("yyyyMMdd", calendar.getTime());
        mParams.put("session_token", token);
        mParams.put("start", start);
        mParams.put("end", end);
        ZenbeNixApi.get_member_checkin(mParams, new DefaultObserver<CheckinBean>() {
            @Override
            public void onSuccess(CheckinBean checkinBean) {
                showDayView(checkinBean);
                // The label names the month this request asked for.
                showTotalScore(textAccumulativeNum, requestMonth + "月累计获得：", checkinBean.getLast().getScore());
                // Hands the returned check-in list to the decorator that marks the signed days.
                mCalendarView.addDecorators(new MySelectorDecorator(SignInActivity.this, checkinBean.getCheckin()));

            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }


    /**
     * desc : 相同文字大小不同显示颜色
     */
    private void showTotalScore(TextView textView, String str, Integer mScore) {
        // Colours the score and the trailing "分". For str "奖励：" (3 chars) and score 20 the text is
        // "奖励：20分" and the range is 3 to 6.
        ContextUtils.reseTextColour(textView, str + mScore + "分", ContextCompat.getColor(this, R.color.main),
                str.length(), str.length() + String.valueOf(mScore).length() + 1);
    }

    /**
     * desc : 显示三天、七天、十五天奖励的领取状态
     */
    private void showDayView(CheckinBean checkinBeans) {
        // For each tier, a true isIs_N flag shows the reward text with its score; otherwise the
        // claim button is shown and enabled only when getLast().getDays() reaches N. With 5 days,
        // the 3-day button is enabled and the 7- and 15-day buttons are disabled.
        if (checkinBeans.isIs_3()) {
            textThreeDay.setVisibility(View.VISIBLE);
            textThreeGetDay.setVisibility(View.GONE);
            showTotalScore(textThreeDay, "奖励：", checkinBeans.get_$3());
        } else {
            textThreeDay.setVisibility(View.GONE);
            textThreeGetDay.setVisibility(View.VISIBLE);
            if (checkinBeans.getLast().getDays() >= 3) {
                textThreeGetDay.setEnabled(true);
            } else {
                textThreeGetDay.setEnabled(false);
            }
        }
        if (checkinBeans.isIs_7()) {
            textSevenDay.setVisibility(View.VISIBLE);
            textSevenGetDay.setVisibility(View.GONE);
            showTotalScore(textSevenDay, "奖励：", checkinBeans.get_$7());
        } else {
            textSevenDay.setVisibility(View.GONE);
            textSevenGetDay.setVisibility(View.VISIBLE);
            if (checkinBeans.getLast().getDays() >= 7) {
                textSevenGetDay.setEnabled(true);
            } else {
                textSevenGetDay.setEnabled(false);
            }
        }
        if (checkinBeans.isIs_15()) {
            textFifteenDay.setVisibility(View.VISIBLE);
            textFifteenGetDay.setVisibility(View.GONE);
            showTotalScore(textFifteenDay, "奖励：", checkinBeans.get_$15());
        } else {
            textFifteenDay.setVisibility(View.GONE);
            textFifteenGetDay.setVisibility(View.VISIBLE);
            if (checkinBeans.getLast().getDays() >= 15) {
                textFifteenGetDay.setEnabled(true);
            } else {
                textFifteenGetDay.setEnabled(false);
            }
        }
    }

    /**
     * desc :初始化视图
     */
    private void initView() {
        // The claim buttons stay disabled until showDayView has the streak count.
        textThreeGetDay.setEnabled(false);
        textSevenGetDay.setEnabled(false);
        textFifteenGetDay.setEnabled(false);
        mDay = DateUtil.getCurrentDate("yyyy/MM/dd");
        textTodayDate.setText(mDay);
        mCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        mCalendarView.setSelectionColor(ContextCompat.getColor(this, R.color.white));
        final Calendar start = Calendar.getInstance();
        // Limits paging to January 1 through December 31 of the current year, so the month
        // listener can compare months without the year.
        start.set(start.get(Calendar.YEAR), 0, 1);
        final Calendar end = Calendar.getInstance();
        end.set(end.get(Calendar.YEAR), 11, 31);
        mCalendarView.state().edit().setMinimumDate(start.getTime()).setMaximumDate(end.getTime()).commit();
        mCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                Calendar calendar = date.getCalendar();
                int month = calendar.get(Calendar.MONTH) + 1;
                // Months after the current one cannot have check-ins, so they get a zeroed view
                // with no request; earlier months are fetched.
                if (date.getMonth() > mNewMonth) {
                    showDataView(month);
                } else {
                    initData(calendar);
                }
            }
        });

        //判断是否签到
        String mSignDay = SharedPreferencesUtil.instance().getString("sing_day", "no");
        // Matches only when the stored value was written today by the same username.
        if (mSignDay.equals(SharedPreferencesUtil.instance().getUsername() + mDay)) {
            textSignToday.setVisibility(View.GONE);
            mSignTodayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a score of 0 for the month and the disabled claim button for all three tiers.
     */
    private void showDataView(int month) {
        showTotalScore(textAccumulativeNum, month + "月累计获得：", 0);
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
     * Dispatches the check-in button and the three claim buttons; each tier's number is sent as a
     * string in "t".
     */
    @OnClick({R.id.text_member_sign_today, R.id.text_member_sign_three_get_day, R.id.text_member_sign_seven_get_day,R.id.text_member_sign_fifteen_get_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_member_sign_today:
                postDayData();
                break;
            case R.id.text_member_sign_three_get_day:
                //领取三天奖励
                postAwardData(3+"");
                break;
            case R.id.text_member_sign_seven_get_day:
                //领取七天奖励
               postAwardData(7+"");
                break;
            case R.id.text_member_sign_fifteen_get_day:
                postAwardData(15+"");
                break;
            default:
                break;
        }
    }

}
