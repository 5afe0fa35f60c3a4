/*
 * Shows a user's points centre and fills it from three requests. onCreate reads the user id from
 * the arguments, and onCreateView binds every view in initView before initDatas starts the preview
 * request. That request fills the profile header, the weekly ranking strip, the pie chart and a
 * 30-day trend. Whether it succeeds or fails, getOtherDatas then loads medals and activity counts.
 * Later clicks and chart touches work from state the callbacks store in fields: the trend points,
 * the ranking list and the loaded profile.
 */
package com.ixtevan.zenbenix.view.fragment.integral;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.integral.IntegralActivity;
import com.ixtevan.zenbenix.view.adapter.integral.MedalAdapter;
import com.ixtevan.zenbenix.view.adapter.integral.WeekRankingAdapter;
import com.ixtevan.zenbenix.view.dialog.IntegralAvatarsDialog;
import com.ixtevan.zenbenix.widget.IntegralProgressView;
import com.ixtevan.zenbenix.widget.chart.MLineView;
import com.ixtevan.zenbenix.widget.chart.MLineView.LineModel;
import com.ixtevan.zenbenix.widget.chart.MLineView.LineValueModel;
import com.ixtevan.zenbenix.widget.chart.PieChartView;
import com.ixtevan.zenbenix.widget.transformerslayout.TransformersLayout;
import com.ixtevan.zenbenix.widget.transformerslayout.holder.Holder;
import com.ixtevan.zenbenix.widget.transformerslayout.holder.TransformersHolderCreator;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.imui.utils.ScreenUtil;
import com.ixtevan.imui.utils.ViewUtils;
import com.ixtevan.imui.view.AvatarWithBoxView;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.PerIntegralPreviewBean;
import com.ixtevan.tt.retrofit.model.integral.IntegralBehaviorsBean;
import com.ixtevan.tt.retrofit.model.integral.IntegralMedalsBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.api.integral.IntegralApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered as the click listener for the avatar, the three trend range buttons and the two
 * ranking arrows, so one onClick dispatches them all by view id.
 */
public class IntegralCenterFragment extends Fragment implements View.OnClickListener {

    private IntegralProgressView mIntegralProgressView;
    private TransformersLayout mLayoutMedal;
    private AvatarWithBoxView mAvatarBoxView;
    private TextView mTvUserName, mTvActionDate01, mTvActionDate02, mTvActionDate03, mTvActionDate04, mTvActionDate05, mTvActionDate06,
            mTvPieShowTotal, mTvPieHintTaskRate, mTvPieHintMonitorRate, mTvPieHintOkrRate, mTvWeekRankNum, mTvLineTouchTime, mTvLineTouchValueTask, mTvLineTouchValueMonitor, mTvLineTouchValueOkr;
    /**
     * Replaced as a whole by the medal response; only read inside that callback.
     */
    private ArrayList<String> mMedalDatas = new ArrayList<>();
    private LinearLayout mLlMedalView, mLlRootUserInfo, mLlEnptyPie, mLlIntegralPieHint, mLlWeekRankEmpty;
    private View view, inflate;
    private RelativeLayout mRlLineTouchHint, rl_pop_line;
    private RecyclerView mRecyclerViewWeekRanking;
    private WeekRankingAdapter weekRankingAdapter;
    /**
     * The adapter is built with this initial empty list; the preview callback later swaps in the
     * server list and hands it to the adapter through replaceData, and the arrow handlers read its
     * size.
     */
    private ArrayList<PerIntegralPreviewBean.ResultBean.WeekRanksBean> mWeekRankingDatas = new ArrayList<>();
    private ImageView mIvArrowRight, mIvArrowLeft, iv_pop_arrow, iv_pop_shadow;
    private PieChartView mChartPieView;
    /**
     * Keeps all 30 trend points even when the chart shows only 10 or 20, so the range buttons can
     * re-slice it and the touch listener can look up any shown date.
     */
    private ArrayList<MLineView.LineModel> mTrendsData = new ArrayList<>();
    private MLineView mLineChartView;
    /**
     * Section containers that the request callbacks make visible when their part of the data has
     * been handled.
     */
    private LinearLayout mRootActionDataView, mRootWeekView, mRootPieView, mRootTrendView;
    //1近10天 2近20天 3近30天
    private int lineChartType = 1;
    /**
     * ARGB hex strings shared by the pie slices and the line series, so each category has the same
     * colour in both charts.
     */
    private static final String COLOR_TASK = "#FF3BA0FF";
    private static final String COLOR_MONITOR = "#FF37CBCB";
    private static final String COLOR_OKR = "#FF73DE8D";
    private String userId;
    /**
     * Null until the preview returns a profile; the avatar click returns early while it is null.
     */
    private PerIntegralPreviewBean.ResultBean.ProfileBean profileUserInfo;
    private LinearLayout ll_pop_content;
    private TextView mBtnLineChartSwitch10,mBtnLineChartSwitch20,mBtnLineChartSwitch30;
    /**
     * Stores the owner id under the "userId" key that onCreate reads back.
     */
    public static IntegralCenterFragment newInstance(String ownerUUID) {
        IntegralCenterFragment fragment = new IntegralCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", ownerUUID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, so userId stays null and
        // getCurrentUserId falls back to the host activity.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        inflate = inflater.inflate(R.layout.fragment_integral_center, container, false);
        // initView must run first: the request callbacks write into the view fields and the
        // ranking adapter that initView creates.
        initView(inflate);
        initDatas();
        return inflate;
    }

    /**
     * 获取当前用户ID
     */
    private String getCurrentUserId() {
        // Once resolved, the id is cached in userId, which getTips reads directly; initDatas calls
        // this before any callback can reach getTips.
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        // The cast requires the host to be an IntegralActivity; any other host throws
        // ClassCastException here.
        IntegralActivity activity = (IntegralActivity) getActivity();
        userId = activity.getCurrentUserId();
        return userId;
    }

    private void initDatas() {
        MyProgressUtil.showProgress(getActivity());
        // Both outcomes end in getOtherDatas, so the medal and activity requests always follow
        // this one and never run in parallel with it.
        IntegralApi.getPerIntegralPreview(getActivity(), getCurrentUserId(), new DefaultObserver<PerIntegralPreviewBean>() {
            @Override
            public void onSuccess(PerIntegralPreviewBean bean) {
                // With no bean or no result every section keeps its layout visibility, and the
                // method only moves on to getOtherDatas.
                if (bean != null && bean.getResult() != null) {
                    mLlRootUserInfo.setVisibility(View.VISIBLE);
                    PerIntegralPreviewBean.ResultBean result = bean.getResult();
                    PerIntegralPreviewBean.ResultBean.ProfileBean profile = result.getProfile();
                    // Stays 0 when the profile is missing; that 0 is what the empty pie shows as
                    // its total.
                    int score = 0;
                    if (profile != null) {
                        //用户信息
                        profileUserInfo = profile;
                        score = profileUserInfo.getScore();
                        // Passes the current score, the score of the next level, the level number
                        // and its name to the progress view.
                        mIntegralProgressView.initData(score, profileUserInfo.getNext_score(), profileUserInfo.getLevel(), profileUserInfo.getLevel_name());
                        //头像+头像框
                        mAvatarBoxView.updateAvatarAndBox(profileUserInfo.getAvatar_bg(), profileUserInfo.getAvatar());
                        //用户名
                        mTvUserName.setText(profileUserInfo.getReal_name());
                    }
                    //我的排名
                    mRootWeekView.setVisibility(View.VISIBLE);
                    // The cast requires the list from getWeek_ranks to be an ArrayList or null; a
                    // null keeps the empty-ranking branch below.
                    mWeekRankingDatas = (ArrayList<PerIntegralPreviewBean.ResultBean.WeekRanksBean>) result.getWeek_ranks();
                    if (mWeekRankingDatas != null && mWeekRankingDatas.size() > 0) {
                        weekRankingAdapter.replaceData(mWeekRankingDatas);
                        // A rank of 0 means the user has no place this week, so the label gets the
                        // "none" text instead of a number.
                        if (result.getUser_rank() == 0) {
                            mTvWeekRankNum.setText(getTips() + "暂无");
                        } else {
                            //用户排名
                            String showRankingContent = getTips() + "第" + result.getUser_rank() + "名";
                            mTvWeekRankNum.setText(showRankingContent);
                            // The bold, coloured part covers only the rank digits. Both getTips
                            // prefixes are five characters and "第" sits at index 5, so the digits
                            // start at 6. For rank 12 the text is "我的排名：第12名", rankIndex is 2 and
                            // the span covers 6 to 8, exactly "12". A prefix of another length
                            // needs a new rankStart.
                            int rankIndex = (result.getUser_rank() + "").length();
                            int rankStart = 6;
                            int rankEnd = rankIndex + rankStart;
                            SpannableStringBuilder builder = new SpannableStringBuilder(showRankingContent);
                            // The single-argument AbsoluteSizeSpan takes pixels, so 18sp is
                            // converted first and the digits follow the user's font scale.
                            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtil.sp2px(getActivity(), 18));
                            builder.setSpan(absoluteSizeSpan, rankStart, rankEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//需要大小的字
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#AB9266"));
                            builder.setSpan(foregroundColorSpan, rankStart, rankEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//需要颜色的字
                            //解决setSpan后点击文字高亮问题
                            mTvWeekRankNum.setMovementMethod(LinkMovementMethod.getInstance());
                            // Colour 0 is fully transparent ARGB.
                            mTvWeekRankNum.setHighlightColor(0);
                            mTvWeekRankNum.setText(builder);
                        }
                        mLlWeekRankEmpty.setVisibility(View.GONE);
                        // The strip pages in steps of five entries, from position 0 to position 5.
                        // With more than five entries it starts at position 0, so only the right
                        // arrow is offered. With five or fewer, both arrows stay hidden.
                        if (mWeekRankingDatas.size() > 5) {
                            mIvArrowRight.setVisibility(View.VISIBLE);
                            mIvArrowLeft.setVisibility(View.GONE);
                        } else {
                            mIvArrowRight.setVisibility(View.GONE);
                            mIvArrowLeft.setVisibility(View.GONE);
                        }

                    } else {
                        // An empty or missing list shows the empty placeholder and the "none" rank
                        // text.
                        mTvWeekRankNum.setText(getTips() + "暂无");
                        mLlWeekRankEmpty.setVisibility(View.VISIBLE);
                    }

                    //饼状图
                    PerIntegralPreviewBean.ResultBean.OverviewBean overview = result.getOverview();
                    final PerIntegralPreviewBean.ResultBean.OverviewBean overviewFinal = overview;
                    if (overview != null) {
                        mRootPieView.setVisibility(View.VISIBLE);
                        List<PieChartView.PieChartValue> pieDatas = new ArrayList<>();
                        // Only categories with points above zero become slices, each labelled with
                        // its name and rate string. The three hint texts below show all rates,
                        // zero ones included.
                        if (overviewFinal.getTask() > 0) {
                            pieDatas.add(new PieChartView.PieChartValue("任务协作-" + overviewFinal.getTask_rate(), overviewFinal.getTask(), COLOR_TASK));
                        }
                        if (overviewFinal.getMonitor() > 0) {
                            pieDatas.add(new PieChartView.PieChartValue("效率管理-" + overviewFinal.getMonitor_rate(), overviewFinal.getMonitor(), COLOR_MONITOR));
                        }
                        if (overviewFinal.getOkr() > 0) {
                            pieDatas.add(new PieChartView.PieChartValue("OKR-" + overviewFinal.getOkr_rate(), overviewFinal.getOkr(), COLOR_OKR));
                        }
                        mTvPieHintTaskRate.setText("任务协作：" + overviewFinal.getTask_rate());
                        mTvPieHintMonitorRate.setText("效率管理：" + overviewFinal.getMonitor_rate());
                        mTvPieHintOkrRate.setText("OKR：" + overviewFinal.getOkr_rate());
                        mChartPieView.setData(pieDatas);
                        // When no category has points the chart has nothing to draw, so the
                        // placeholder shows the total score instead of the hint list.
                        if (pieDatas.size() == 0) {
                            //无饼图显示
                            mLlEnptyPie.setVisibility(View.VISIBLE);
                            mLlIntegralPieHint.setVisibility(View.GONE);
                            mTvPieShowTotal.setText(score + "");
                        } else {
                            //有饼图显示
                            mLlEnptyPie.setVisibility(View.GONE);
                            mLlIntegralPieHint.setVisibility(View.VISIBLE);
                        }

                    }

                    //折线图
                    mRootTrendView.setVisibility(View.VISIBLE);
                    // The section is shown even when the trend is missing or of the wrong size;
                    // the chart then keeps whatever it drew before.
                    List<PerIntegralPreviewBean.ResultBean.TrendBean> trend = result.getTrend();
                    //trend中是30天的数据，应为做了10天20天30天数据切换处理，全部调取所有数据
                    if (trend != null && trend.size() == 30) {
                        mTrendsData.clear();
                        for (int i = 0; i < trend.size(); i++) {
                            PerIntegralPreviewBean.ResultBean.TrendBean trendBean = trend.get(i);
                            // These three keys must match the keys the touch listener reads back;
                            // a different key makes get return null there.
                            HashMap<String, LineValueModel> lineModelHashMap = new HashMap<>();
                            lineModelHashMap.put("任务协作", new LineValueModel(trendBean.getTask(), COLOR_TASK));
                            lineModelHashMap.put("效率管理", new LineValueModel(trendBean.getMonitor(), COLOR_MONITOR));
                            lineModelHashMap.put("OKR", new LineValueModel(trendBean.getOkr(), COLOR_OKR));
                            // Earlier entries are cleared before this loop, so a second
                            // successful load replaces the first 30 instead of adding more.
                            mTrendsData.add(new MLineView.LineModel(trendBean.getDate(), lineModelHashMap));
                        }
                        //默认为近10天
                        mLineChartView.setDatas(mTrendsData.subList(20, 30));
                    }
                }
                // Runs after every successful response, including one with no usable result.
                getOtherDatas();
            }

            @Override
            public void onFail(int errorCode, String message) {
                //不管上一个接口有没有调取成功，现都需要调取下面两个接口
                getOtherDatas();
            }
        });


    }

    /**
     * 勋章列表和成长轨迹数据
     */
    private void getOtherDatas() {

        // Shows the progress indicator again for the two follow-up requests.
        MyProgressUtil.showProgress(getActivity());
        //勋章
        IntegralApi.getMedalsList(getActivity(), getCurrentUserId(), new DefaultObserver<IntegralMedalsBean>() {
            @Override
            public void onSuccess(IntegralMedalsBean bean) {
                if (bean != null) {
                    // The cast requires an ArrayList of strings or null; an empty or null list
                    // hides the whole medal block.
                    mMedalDatas = (ArrayList<String>) bean.getResult();
                    if (mMedalDatas != null && mMedalDatas.size() != 0) {
                        //勋章
                        mLlMedalView.setVisibility(View.VISIBLE);
                        // The layout creates one MedalAdapter holder per string, each from the
                        // medal item layout.
                        mLayoutMedal.load(mMedalDatas, new TransformersHolderCreator<String>() {
                            @Override
                            public Holder<String> createHolder(View itemView) {
                                return new MedalAdapter(itemView);
                            }

                            @Override
                            public int getLayoutId() {
                                return R.layout.layout_item_integral_medal;
                            }
                        });
                    } else {
                        mLlMedalView.setVisibility(View.GONE);
                    }

                }
            }

            // On failure the medal block keeps its current visibility.
            @Override
            public void onFail(int errorCode, String message) {

            }
        });
        //成长轨迹
        IntegralApi.getBehaviorsList(getActivity(), getCurrentUserId(), new DefaultObserver<IntegralBehaviorsBean>() {
            @Override
            public void onSuccess(IntegralBehaviorsBean bean) {
                // The section is revealed even when the result is null; the six counters then keep
                // their layout text.
                mRootActionDataView.setVisibility(View.VISIBLE);
                if (bean != null && bean.getResult() != null) {
                    // Appending "" turns each numeric count into a String. A plain int would go to
                    // setText(int), which Android reads as a string resource id.
                    mTvActionDate01.setText(bean.getResult().getFinish_task() + "");
                    mTvActionDate02.setText(bean.getResult().getCreate_task() + "");
                    mTvActionDate03.setText(bean.getResult().getMonitor_week_top() + "");
                    mTvActionDate04.setText(bean.getResult().getMonitor_day_top() + "");
                    mTvActionDate05.setText(bean.getResult().getCompany_score_week_top() + "");
                    mTvActionDate06.setText(bean.getResult().getMedal_count() + "");
                }
            }

            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }

    /**
     * Nothing to do here: onCreateView has already bound the views and started loading.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Binds every view used later and sets up listeners. It must finish before any request
     * callback runs, since those callbacks dereference these fields without null checks.
     */
    private void initView(View view) {
        //进度条
        mIntegralProgressView = view.findViewById(R.id.integral_progress_view);
        //用户信息父布局
        mLlRootUserInfo = view.findViewById(R.id.ll_root_user_info);
        //勋章
        mLayoutMedal = view.findViewById(R.id.layout_medal);
        //勋章父布局，无内容时隐藏
        mLlMedalView = view.findViewById(R.id.ll_medal_view);
        //排名
        mIvArrowLeft = view.findViewById(R.id.iv_arrow_left);
        mIvArrowLeft.setOnClickListener(this);
        mIvArrowRight = view.findViewById(R.id.iv_arrow_right);
        mIvArrowRight.setOnClickListener(this);
        mRecyclerViewWeekRanking = view.findViewById(R.id.recyclerViewWeekRanking);
        // A horizontal strip. The adapter receives the still-empty initial list, and its data is
        // later replaced through replaceData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewWeekRanking.setLayoutManager(layoutManager);
        weekRankingAdapter = new WeekRankingAdapter(getActivity(), mWeekRankingDatas);
        mRecyclerViewWeekRanking.setAdapter(weekRankingAdapter);
        //饼状图
        mChartPieView = view.findViewById(R.id.chart_pie_view);
        //空饼图
        mLlEnptyPie = view.findViewById(R.id.ll_enpty_pie);
        //折线图
        mLineChartView = view.findViewById(R.id.lineChartView);
        //成长轨迹
        mTvActionDate01 = view.findViewById(R.id.tv_action_date_01);
        mTvActionDate02 = view.findViewById(R.id.tv_action_date_02);
        mTvActionDate03 = view.findViewById(R.id.tv_action_date_03);
        mTvActionDate04 = view.findViewById(R.id.tv_action_date_04);
        mTvActionDate05 = view.findViewById(R.id.tv_action_date_05);
        mTvActionDate06 = view.findViewById(R.id.tv_action_date_06);
        //折线图切换
        mBtnLineChartSwitch10 = view.findViewById(R.id.btn_line_chart_switch_10);
        mBtnLineChartSwitch10.setOnClickListener(this);
        mBtnLineChartSwitch20 = view.findViewById(R.id.btn_line_chart_switch_20);
        mBtnLineChartSwitch20.setOnClickListener(this);
        mBtnLineChartSwitch30 = view.findViewById(R.id.btn_line_chart_switch_30);
        mBtnLineChartSwitch30.setOnClickListener(this);
        //头像
        mAvatarBoxView = view.findViewById(R.id.avatar_box_view);
        mAvatarBoxView.setOnClickListener(this);
        //用户名
        mTvUserName = view.findViewById(R.id.tv_user_name);
        //饼图总积分
        mTvPieShowTotal = view.findViewById(R.id.tv_pie_show_total);
        //饼图积分类型和占比
        mLlIntegralPieHint = view.findViewById(R.id.ll_integral_pie_hint);
        //我的排名
        mTvWeekRankNum = view.findViewById(R.id.tv_week_rank_num);
        //线性图长点后展示
        mTvLineTouchTime = view.findViewById(R.id.tv_line_touch_time);
        mTvLineTouchValueTask = view.findViewById(R.id.tv_line_touch_value_task);
        mTvLineTouchValueMonitor = view.findViewById(R.id.tv_line_touch_value_monitor);
        mTvLineTouchValueOkr = view.findViewById(R.id.tv_line_touch_value_okr);
        mRlLineTouchHint = view.findViewById(R.id.rl_line_touch_hint);
        rl_pop_line = view.findViewById(R.id.rl_pop_line);
        iv_pop_arrow = view.findViewById(R.id.iv_pop_arrow);
        iv_pop_shadow = view.findViewById(R.id.iv_pop_shadow);
        ll_pop_content = view.findViewById(R.id.ll_pop_content);

        // The chart reports the touched x label and its x pixel position; an empty label hides the
        // popup.
        mLineChartView.setOnTouchResultListener(new MLineView.OnTouchResultListener() {
            @Override
            public void onResult(String xValue, int coorX) {
                Log.e("======", "setOnTouchResultListener-xValue：" +xValue+"，x："+coorX);
                if (!TextUtils.isEmpty(xValue)) {
                    // Matching uses contains, so the first stored date that includes the label
                    // wins. The scan covers all 30 points whatever range is shown.
                    for (int i = 0; i < mTrendsData.size(); i++) {
                        LineModel lineModel = mTrendsData.get(i);
                        String date = lineModel.getDate();
                        if (date.contains(xValue)) {
                            HashMap<String, LineValueModel> values = lineModel.getValues();
                            mTvLineTouchTime.setText(lineModel.getDate());
                            // Each get relies on the three keys the preview callback stored for
                            // every point.
                            mTvLineTouchValueTask.setText("任务协作：" + values.get("任务协作").value);
                            mTvLineTouchValueMonitor.setText("效率管理：" + values.get("效率管理").value);
                            mTvLineTouchValueOkr.setText("OKR：" + values.get("OKR").value);
                            rl_pop_line.setVisibility(View.VISIBLE);
                            // The popup is positioned from its width as of the last layout pass.
                            int draw_width = rl_pop_line.getWidth();
                            // The popup is centred on the touch point, shifted by 8dp, then
                            // clamped between 0 and screen width minus popup width. At 3x density,
                            // 8dp is 24px. A 300px popup touched at x=100 gives 100-150+24=-26,
                            // clamped to 0. On a 1080px screen, x=1000 gives 874, clamped to 780.
                            int move_margin = coorX - draw_width / 2 + DisplayUtil.dp2px(getActivity(), 8);
                            move_margin = move_margin < 0 ? 0 : move_margin;
                            int shard = ScreenUtil.getScreenWidth(getActivity())-draw_width;
                            move_margin = move_margin<=shard?move_margin:shard;
                            ViewUtils.setMargins(rl_pop_line, move_margin, 0, 0, 0);
                            // The arrow is placed relative to the popup so it still points at the
                            // touch: 1000-780+24=244px in the second example above.
                            ViewUtils.setMargins(iv_pop_arrow, coorX-move_margin + DisplayUtil.dp2px(getActivity(), 8), 0, 0, 0);
                            ViewGroup.LayoutParams lp = iv_pop_shadow.getLayoutParams();
                            // The shadow image is sized to the content width plus 10dp, so it
                            // extends past the content.
                            lp.width = ll_pop_content.getWidth() + DisplayUtil.dp2px(getActivity(), 10);
                            iv_pop_shadow.setLayoutParams(lp);
                            break;
                        }
                    }
                } else {
                    mRlLineTouchHint.setVisibility(View.GONE);
                    rl_pop_line.setVisibility(View.GONE);
                }
            }
        });


        //数据缺失父布局
        mRootWeekView = view.findViewById(R.id.root_week_view);
        mRootPieView = view.findViewById(R.id.root_pie_view);
        mRootTrendView = view.findViewById(R.id.root_trend_view);
        mRootActionDataView = view.findViewById(R.id.root_action_data_view);
        mLlWeekRankEmpty = view.findViewById(R.id.ll_week_rank_empty);
        mTvPieHintTaskRate = view.findViewById(R.id.tv_pie_hint_task_rate);
        mTvPieHintMonitorRate = view.findViewById(R.id.tv_pie_hint_monitor_rate);
        mTvPieHintOkrRate = view.findViewById(R.id.tv_pie_hint_okr_rate);

    }

    @Override
    public void onClick(View v) {

        // Switching on R.id values needs them to be compile-time constants.
        switch (v.getId()) {
            case R.id.avatar_box_view:
                // The avatar dialog opens only after a profile has loaded and only when the
                // viewer's own UUID equals the displayed user id.
                if (profileUserInfo == null) {
                    return;
                }
                if (!IMToken.init().getUUID().equals(getCurrentUserId())) {
                    return;
                }
                IntegralAvatarsDialog dialog = IntegralAvatarsDialog.newInstance(profileUserInfo.getAvatar(), profileUserInfo.getAvatar_bg(), profileUserInfo.getLevel());
                // A new avatar box chosen in the dialog is written back into the stored profile,
                // so the next dialog opens with it, and is redrawn on the header at once.
                dialog.setOnAvatarBgUpdateListenere(new IntegralAvatarsDialog.OnAvatarBgUpdateListener() {
                    @Override
                    public void onUpdate(String avatarBoxImg) {
                        if (profileUserInfo != null) {
                            profileUserInfo.setAvatar_bg(avatarBoxImg);
                        }
                        mAvatarBoxView.updateAvatarBox(avatarBoxImg);
                    }
                });
                dialog.showDialog(getActivity());
                break;
            // The chosen range button gets a white background and the other two get the default
            // drawable. lineChartType records the choice as 1, 2 or 3.
            case R.id.btn_line_chart_switch_10:
                mBtnLineChartSwitch10.setBackgroundColor(Color.WHITE);
                mBtnLineChartSwitch20.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                mBtnLineChartSwitch30.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                lineChartType = 1;
                // With 30 points, subList(20, 30) is the last 10. The size check prevents an
                // IndexOutOfBoundsException before the trend has loaded.
                if (mTrendsData.size() >= 30) {
                    mLineChartView.setDatas(mTrendsData.subList(20, 30));
                }
                break;
            case R.id.btn_line_chart_switch_20:
                mBtnLineChartSwitch20.setBackgroundColor(Color.WHITE);
                mBtnLineChartSwitch10.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                mBtnLineChartSwitch30.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                lineChartType = 2;
                if (mTrendsData.size() >= 30) {
                    // subList(10, 30) is the last 20 of the 30 points.
                    mLineChartView.setDatas(mTrendsData.subList(10, 30));
                }
                break;
            case R.id.btn_line_chart_switch_30:
                mBtnLineChartSwitch30.setBackgroundColor(Color.WHITE);
                mBtnLineChartSwitch20.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                mBtnLineChartSwitch10.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                lineChartType = 3;
                // The whole list is passed with no size check, so before loading this draws an
                // empty list.
                mLineChartView.setDatas(mTrendsData);
                break;
            case R.id.iv_arrow_left:
                // Arrows only act with more than five entries. Left scrolls back to position 0,
                // and only the opposite arrow stays visible.
                if (mWeekRankingDatas == null || mWeekRankingDatas.size() <= 5) {
                    return;
                }
                recyclerViewScroll2Position(mRecyclerViewWeekRanking,0);
                mIvArrowRight.setVisibility(View.VISIBLE);
                mIvArrowLeft.setVisibility(View.GONE);
                break;
            case R.id.iv_arrow_right:
                if (mWeekRankingDatas == null || mWeekRankingDatas.size() <= 5) {
                    return;
                }
                // Right scrolls so that position 5, the sixth entry, snaps to the start of the
                // strip.
                recyclerViewScroll2Position(mRecyclerViewWeekRanking,5);
                mIvArrowRight.setVisibility(View.GONE);
                mIvArrowLeft.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Scrolls with a custom smooth scroller that aligns the target item's start edge with the
     * strip's start, on either axis.
     */
    private void recyclerViewScroll2Position(RecyclerView recyclerView, int targetPosition) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value is milliseconds per pixel, so a 1000px scroll takes about 200ms.
                return 0.2f;
            }
        };
        smoothScroller.setTargetPosition(targetPosition);
        // Relies on the layout manager that initView set on the strip.
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }
    /**
     * Both labels are five characters long; the rank highlight in the preview callback depends on
     * that length.
     */
    private String getTips() {
        if (userId != null && userId.equals(IMToken.init().getUUID())) {
            return "我的排名：";
        }
        return "公司排名：";
    }


}
