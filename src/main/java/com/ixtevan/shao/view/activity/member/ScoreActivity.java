/*
 * Shows a member's point records for one month. onCreate displays the total from the intent, then
 * showData fetches the list of months. Only when that list is non-empty does it request records
 * for the current yyyyMM month. Each records response either fills the list or shows the empty
 * placeholder, then refreshes the month title and that month's score. The state popup changes
 * mMonthStatus and the month popup changes newTime, and either one triggers a new request through
 * the shared mParams map.
 */
package com.ixtevan.shao.view.activity.member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.member.ScoreHolder;
import com.ixtevan.shao.view.popupwindow.ScoreMonthPopWindow;
import com.ixtevan.shao.view.popupwindow.ScoreStatePopWindow;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ScoreBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ScoreMonthBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class ScoreActivity extends BaseActivity implements ScoreStatePopWindow.OnStateClickListener, ScoreMonthPopWindow.OnMonthClickListener {


    private int mMemberScore;
    private TextView textMonthScore;
    private TextView textSelectMonth;
    private TextView textAllScore;
    private ScoreStatePopWindow scoreStatePopWindow;
    private TextView textSelectState;
    /**
     * Status filter sent with every query: "" for all, "1" for 获取 and "2" for 使用, set by
     * setOnStateClickListener.
     */
    private String mMonthStatus = "";
    private BaseRecyclerAdapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Reused across requests; each call overwrites the same three keys.
     */
    private HashMap<String, String> mParams;
    /**
     * Selected month as a yyyyMM string; it starts as the current month and is changed only by
     * setOnMonthClickListener.
     */
    private String newTime;
    /**
     * Set only when the month list is non-empty. setRecyclerHeader and the month popup read it.
     */
    private ScoreMonthBean mScoreMonthBean;
    private ScoreMonthPopWindow scoreMonthPopWindow;
    @BindView(R.id.nodata_layouts)
    LinearLayout nodataLayouts;
    @BindView(R.id.nodata_imgs)
    ImageView nodataImgs;
    @BindView(R.id.nodata_texts)
    TextView nodataTexts;

    @Override
    public int getViewId() {
        return R.layout.activity_mumber_scoren;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMemberScore = getIntent().getIntExtra("member_score", 0);
        setTitle("积分记录");
        initView();
        showData();
    }

    public void initView() {
        textSelectMonth = ButterKnife.findById(this, R.id.text_score_select_month);
        textMonthScore = ButterKnife.findById(this, R.id.text_month_score);
        textAllScore = ButterKnife.findById(this, R.id.text_all_score);
        textSelectState = ButterKnife.findById(this, R.id.text_score_select_state);
        textAllScore.setText(String.valueOf(mMemberScore));
        textSelectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is created on first click and then reused, shown 40dp to the left of
                // the state text.
                if (scoreStatePopWindow == null) {
                    scoreStatePopWindow = new ScoreStatePopWindow(ScoreActivity.this);
                    scoreStatePopWindow.setOnDisposeClickListener(ScoreActivity.this);
                }
                scoreStatePopWindow.showAsDropDown(textSelectState, ScreenUtil.instance(ScoreActivity.this).dip2px(-40), 0);
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mParams = new HashMap<>();
        newTime = DateUtil.getCurrentDate("yyyyMM");
        nodataImgs.setImageResource(R.drawable.member_img_records_empty);
        nodataTexts.setText("暂无记录");
    }

    /**
     * The parameter shadows the field, and the session token is re-read on every call.
     */
    private void get_member_score(String newTime) {
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("month", newTime);
        mParams.put("status", mMonthStatus);
        ZenbeNixApi.get_member_score(mParams, new DefaultObserver<ScoreBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ScoreBean mBean) {
                // On a null bean or empty records the placeholder replaces the list, and the
                // adapter keeps its previous data while hidden.
                if(mBean == null || mBean.getRecords().size() == 0){
                    nodataLayouts.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);

                }else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    nodataLayouts.setVisibility(View.GONE);
                    setAdapter(mBean.getRecords());
                }
                // The title and month score are refreshed whether or not records were found.
                showMonthTitle();
                setRecyclerHeader();
            }
        });
    }

    private void showData() {
        ZenbeNixApi.get_member_score_month(SharedPreferencesUtil.
                instance().getSession_token(), new DefaultObserver<ScoreMonthBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ScoreMonthBean mMonthBean) {
                // An empty month list shows a toast and sends no records request, so the list
                // stays empty.
                if (mMonthBean == null || mMonthBean.getMonths().size() == 0) {
                    ToastUtils.showToast("网络异常，请稍后再试");
                } else {
                    mScoreMonthBean = mMonthBean;
                    get_member_score(newTime);
                }
            }
        });
    }


    /**
     * The first call creates the adapter, and later calls swap its data through setmDatas.
     */
    public void setAdapter(List<ScoreBean.RecordsBean> list) {
        if(mRecyclerView != null){
            if (mAdapter == null) {
                mAdapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_member_score, ScoreHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setmDatas(list);
            }
        }
    }

    private void setRecyclerHeader() {
        // The listener is replaced on every response. The month popup, however, is built only
        // once, with the month data and newTime as they are at that first click.
        textSelectMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scoreMonthPopWindow == null) {
                    scoreMonthPopWindow = new ScoreMonthPopWindow(ScoreActivity.this, mScoreMonthBean, newTime);
                    scoreMonthPopWindow.setOnClickListener(ScoreActivity.this);
                }
                scoreMonthPopWindow.showAsDropDown(textSelectMonth, 0, 0);
            }
        });
        // Looks for the month entry whose getMonth string equals newTime; if none matches, the
        // score text keeps its previous value.
        if (mScoreMonthBean != null) {
            int size = mScoreMonthBean.getMonths().size();
            for (int i = 0; i < size; i++) {
                ScoreMonthBean.MonthsBean mMonthsBean = mScoreMonthBean.getMonths().get(i);
                String mMonth = String.valueOf(mMonthsBean.getMonth());
                if (newTime.equals(mMonth)) {
                    textMonthScore.setText(String.valueOf(mMonthsBean.getScore()));
                }
            }
        }
    }

    /**
     * Takes the last two characters as the month. Values of 10 or more are shown whole, and
     * smaller ones show only the last digit, so a string ending in 07 shows "7月" and one ending in
     * 11 shows "11月".
     */
    private void showMonthTitle() {
        if (newTime != null) {
            String newTimes = newTime.substring(newTime.length() - 2, newTime.length());
            if (Integer.parseInt(newTimes) >= 10) {
                textSelectMonth.setText(newTimes + "月");
            } else {
                textSelectMonth.setText(newTime.substring(newTime.length() - 1, newTime.length()) + "月");
            }
        }
    }

    /**
     * Each known id updates the label and the filter, then reloads the current month. The popup is
     * dismissed even for an unknown id.
     */
    @Override
    public void setOnStateClickListener(int id) {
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
        scoreStatePopWindow.dismiss();
    }

    @Override
    public void setOnMonthClickListener(View view, int position) {
        if (position <= mScoreMonthBean.getMonths().size()) {
            String mMonth = String.valueOf(mScoreMonthBean.getMonths().get(position).getMonth());
            // Reselecting the current month does nothing. Otherwise newTime, the score text and
            // the title change before the records are reloaded.
            if (!newTime.equals(mMonth)) {
                String mScore = String.valueOf(mScoreMonthBean.getMonths().get(position).getScore());
                newTime = mMonth;
                textMonthScore.setText(mScore);
                showMonthTitle();
                get_member_score(newTime);
            }
        }
    }
}
