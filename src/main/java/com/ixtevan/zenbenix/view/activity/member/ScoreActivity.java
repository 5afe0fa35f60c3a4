/*
 * Shows one month of the member's score records, with a filter on the kind of record. On create it
 * reads the total score from the intent, wires the views and requests the month list. Records for
 * the current month are requested only after that list arrives, so the month pop-up and the
 * header's per-month score both read the stored month list. Choosing a state or a month in the
 * pop-ups changes mMonthStatus or newTime and reloads through get_member_score, which reuses one
 * parameter map and one adapter.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.member.ScoreHolder;
import com.ixtevan.zenbenix.view.popupwindow.ScoreMonthPopWindow;
import com.ixtevan.zenbenix.view.popupwindow.ScoreStatePopWindow;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ScoreBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ScoreMonthBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class ScoreActivity extends BaseActivity implements ScoreStatePopWindow.OnStateClickListener, ScoreMonthPopWindow.OnMonthClickListener {
    private TextView textSelectMonth, textMonthScore, textAllScore, textSelectState;
    private ScoreStatePopWindow scoreStatePopWindow;
    /**
     * Built on the first tap of the month label, from the month list and newTime as they are at
     * that moment, then reused.
     */
    private ScoreMonthPopWindow scoreMonthPopWindow;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.nodata_imgs)
    ImageView nodataImgs;
    @BindView(R.id.nodata_texts)
    TextView nodataTexts;
    @BindView(R.id.nodata_layouts)
    LinearLayout nodataLayouts;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Created once in initView; each request overwrites the same three keys, so no value from an
     * earlier filter or month is left behind.
     */
    private HashMap<String, String> mParams;//网络请求参数
    /**
     * Selected month as a six-character string, year then two-digit month; it is compared as a
     * string with the server's month values.
     */
    private String newTime;
    //月份状态(默认全部)
    private String mMonthStatus = "";
    //积分总分数
    private int mMemberScore;

    /**
     * Set only when the month request returns at least one month; the month pop-up and the header
     * score lookup both read it.
     */
    private ScoreMonthBean mScoreMonthBean;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_mumber_scoren;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the intent carries no "member_score" extra.
        mMemberScore = getIntent().getIntExtra("member_score", 0);
        setTitle("积分记录");
        initView();
        showData();
    }

    public void initView() {
        textSelectMonth = findViewById(R.id.text_score_select_month);
        textMonthScore = findViewById(R.id.text_month_score);
        textAllScore = findViewById(R.id.text_all_score);
        textSelectState = findViewById(R.id.text_score_select_state);
        textAllScore.setText(String.valueOf(mMemberScore));
        textSelectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created lazily once; because this activity is its listener, choices come back
                // through setOnStateClickListener.
                if (scoreStatePopWindow == null) {
                    scoreStatePopWindow = new ScoreStatePopWindow(ScoreActivity.this);
                    scoreStatePopWindow.setOnDisposeClickListener(ScoreActivity.this);
                }
                ScreenUtil.instance(ScoreActivity.this);
                // dip2px turns -40 dp into pixels, shifting the drop-down left of the label.
                scoreStatePopWindow.showAsDropDown(textSelectState, ScreenUtil.dip2px(-40), 0);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mParams = new HashMap<>();
        // Starts at the current month in yyyyMM form, which is the form setRecyclerHeader and
        // setOnMonthClickListener match against.
        newTime = DateUtil.getCurrentDate("yyyyMM");
        nodataImgs.setImageResource(R.drawable.member_img_records_empty);
        nodataTexts.setText("暂无记录");
    }

    /**
     * 获取积分的记录信息
     */
    private void get_member_score(String month) {
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("month", month);
        mParams.put("status", mMonthStatus);
        ZenbeNixApi.get_member_score(mParams, new DefaultObserver<ScoreBean>() {

            @Override
            public void onSuccess(ScoreBean bean) {
                // A null result or an empty record list shows the placeholder instead of the list.
                if (bean == null || bean.getRecords().size() == 0) {
                    nodataLayouts.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    nodataLayouts.setVisibility(View.GONE);
                    setAdapter(bean.getRecords());
                }
                // The month label and header score are refreshed whether or not records came back.
                showMonthTitle();
                setRecyclerHeader();
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast("网络异常，请稍后再试");
                if (mRecyclerView == null)
                    return;
                nodataLayouts.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 月份列表
     */
    private void showData() {
        ZenbeNixApi.get_member_score_month(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<ScoreMonthBean>() {
            @Override
            public void onSuccess(ScoreMonthBean scoreMonthBean) {
                // With no months the record request is never made, so only the toast shows.
                if (scoreMonthBean == null || scoreMonthBean.getMonths().size() == 0) {
                    ToastUtils.showToast("网络异常，请稍后再试");
                    return;
                }
                mScoreMonthBean = scoreMonthBean;
                // Records for the current month load only after the month list is stored.
                get_member_score(newTime);
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast("网络异常，请稍后再试");
            }
        });
    }

    /**
     * 从网络获取数据设置列表
     */
    public void setAdapter(List<ScoreBean.RecordsBean> list) {
        if (mRecyclerView == null)
            return;
        // The adapter is created on the first non-empty result; later results swap its data
        // through setmDatas.
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_member_score, ScoreHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setmDatas(list);
        }
    }

    private void setRecyclerHeader() {
        // Runs after every successful record load, so the month label's listener is set again each
        // time.
        textSelectMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scoreMonthPopWindow == null) {
                    scoreMonthPopWindow = new ScoreMonthPopWindow(ScoreActivity.this, mScoreMonthBean, newTime);
                    scoreMonthPopWindow.setOnClickListener(ScoreActivity.this);
                }
                scoreMonthPopWindow.showAsDropDown(textSelectMonth, 0, 0);
            }
        });
        //根据月份返回积分值
        if (mScoreMonthBean != null) {
            int monthSize = mScoreMonthBean.getMonths().size();
            // Shows the score of the month entry whose month, as a string, equals newTime; if none
            // matches, the previous text stays.
            for (int i = 0; i < monthSize; i++) {
                ScoreMonthBean.MonthsBean monthsBean = mScoreMonthBean.getMonths().get(i);
                String month = String.valueOf(monthsBean.getMonth());
                if (newTime.equals(month))
                    textMonthScore.setText(String.valueOf(monthsBean.getScore()));
            }
        }
    }

    private void showMonthTitle() {
        if (newTime != null) {
            // Takes the last two characters as the month, e.g. "11" gives "11月", while "07" parses
            // to 7 and the last single character gives "7月".
            String mouth = newTime.substring(newTime.length() - 2, newTime.length());
            if (Integer.parseInt(mouth) >= 10) {
                textSelectMonth.setText(mouth + "月");
            } else {
                textSelectMonth.setText(newTime.substring(newTime.length() - 1, newTime.length()) + "月");
            }
        }
    }

    @Override
    public void setOnStateClickListener(int id) {
        // Each known item sets the label and a status code ("" all, "1" get, "2" use) and then
        // reloads the current month.
        switch (id) {
            case R.id.tv_score_state_all:
                textSelectState.setText("全部");
                mMonthStatus = "";
                get_member_score(newTime);
                break;
            case R.id.tv_score_state_get:
                textSelectState.setText("获取");
                mMonthStatus = "1";
                get_member_score(newTime);
                break;
            case R.id.tv_score_state_set:
                textSelectState.setText("使用");
                mMonthStatus = "2";
                get_member_score(newTime);
                break;
            default:
                break;
        }
        // The pop-up closes after any tap, including an id that matches no case.
        scoreStatePopWindow.dismiss();
    }

    @Override
    public void setOnMonthClickListener(View view, int position) {
        if (position > mScoreMonthBean.getMonths().size()) {
            return;
        }
        String month = String.valueOf(mScoreMonthBean.getMonths().get(position).getMonth());
        // Choosing the month already shown does nothing and makes no request.
        if (newTime.equals(month))
            return;
        // The header score comes straight from the stored month list, not from the record request.
        String score = String.valueOf(mScoreMonthBean.getMonths().get(position).getScore());
        newTime = month;
        textMonthScore.setText(score);
        showMonthTitle();
        get_member_score(newTime);
    }
}
