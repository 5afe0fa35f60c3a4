/*
 * Builds the bid-related dialogs for a job detail screen and sends the user to the matching bid
 * screen. showProjectBid is the entry point. Its personal option runs getUserProfile, which checks
 * resume completeness (and, for pattern 9 jobs, an ID number) and then either shows a resume or
 * auth dialog or calls getBidNum, which checks today's remaining bids before opening
 * BidSendActivity. Its team option runs getTeamInfo, which picks a team screen; for pattern 9 jobs
 * it relies on the UserProfileBean that getUserProfile posts as a sticky RxBus event.
 * showSubscribeDialog is separate: it shows used and total bid counts and a two-column grid of
 * recommended jobs, and the shown onFail handlers do nothing.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.zenbenix.view.activity.task.BidSendActivity;
import com.ixtevan.zenbenix.view.activity.task.BidSendTeamActivity;
import com.ixtevan.zenbenix.view.activity.task.TaskDetitleActivity;
import com.ixtevan.zenbenix.view.activity.task.TeamBidAcitvity;
import com.ixtevan.zenbenix.view.activity.task.TeamBidsActivity;
import com.ixtevan.zenbenix.view.activity.task.TeamNotBidActivity;
import com.ixtevan.zenbenix.view.activity.user.MyResumeActivity;
import com.ixtevan.zenbenix.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.zenbenix.view.adapter.job.TenderRecommandAdapter;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.view.dialog.BottomDialog;
import com.ixtevan.zenbenix.widget.recycleview.SpacesItemDecoration;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsDetitleBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MyTeamBean;
import com.ixtevan.tt.retrofit.model.zenbenix.RemainBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SubscribeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TenderRecommandBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of static dialog builders; every method needs a Context that can start
 * activities, and the bid flows chain network callbacks rather than returning values.
 */
public class ShowTaskDetilDialogUtil {

    /**
     * 项目进入投标弹窗
     * @param context
     * @param jobsDetitleBean
     */
    public static void showProjectBid(final Context context, final JobsDetitleBean jobsDetitleBean) {
        // A null detail bean means nothing is shown at all, since every later branch reads its
        // job.
        if (jobsDetitleBean==null)return;
        View view = ContextUtils.inflate(context, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(context, view);
        TextView textBidPersonage = view.findViewById(R.id.text_bid_personage);
        // A non-empty proposal status marks an existing personal bid: the option is greyed with
        // hui5 and its label gains the already-bid suffix.
        if (!TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_status())) {
            textBidPersonage.setTextColor(context.getResources().getColor(R.color.hui5));
            textBidPersonage.setText("个人投标（已投标）");
        }else {
            textBidPersonage.setTextColor(context.getResources().getColor(R.color.hui1));
            textBidPersonage.setText("个人投标");
        }
        TextView textBidTeam = view.findViewById(R.id.text_bid_team);
        // For the team option only the color changes; its label text is left as the layout defines
        // it.
        if (!TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_team_status())) {
            textBidTeam.setTextColor(context.getResources().getColor(R.color.hui5));
        }else {
            textBidTeam.setTextColor(context.getResources().getColor(R.color.hui1));
        }
        view.findViewById(R.id.text_bid_personage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is checked again on click, so tapping an already-bid option only
                // dismisses the sheet without any request.
                if (TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_status())) {
                    getUserProfile(context,SharedPreferencesUtil.instance().getSession_token(),jobsDetitleBean);
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the personal option: getTeamInfo runs only when no team proposal
                // exists.
                if (TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_team_status())) {
                    getTeamInfo(context,jobsDetitleBean);
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping outside the sheet dismisses it, as does the cancel option.
        dialog.builder().setCanceledOnTouchOutside(true).show();

    }

    /**
     * 获取群组信息
     */
    private static void getTeamInfo(final Context context,final JobsDetitleBean jobsDetitleBean) {

        // Asks for all of the user's teams with t=all; the result decides which team bid screen
        // opens.
        Map<String, String> teamMap = new HashMap<>();
        teamMap.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        teamMap.put("t", "all");
        ZenbeNixApi.get_team(teamMap, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onFail(int errorNo, String msg) {
            }

            @Override
            public void onSuccess(MyTeamBean bean) {
                // A null body ends the flow with no screen opened.
                if (bean==null)return;
                // With no teams at all the user goes to TeamBidAcitvity carrying only job_id.
                if (bean.getTeams()==null||bean.getTeams().size()==0) {
                    context.startActivity(new Intent(context,TeamBidAcitvity.class).putExtra("job_id",jobsDetitleBean.getJob().getId()));
                }else {
                    List<TeamBean> activityList = new ArrayList<>();
                    TeamBean activityBean = null;
                    // Keeps only teams whose owner id equals the stored UUID; activityBean ends as
                    // the last owned team in list order. Example: owning teams A and B gives a
                    // list of size 2 and activityBean B.
                    for (TeamBean teamBean : bean.getTeams()) {
                        if (teamBean.getOwner().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                            activityList.add(teamBean);
                            activityBean = teamBean;
                        }
                    }
                    // The user belongs to teams but owns none, so the flow matches the no-team
                    // case.
                    if (activityBean == null) {//没创建过群组
                        context.startActivity(new Intent(context,TeamBidAcitvity.class).putExtra("job_id",jobsDetitleBean.getJob().getId()));
                    }else {
                        //有群组
                        if (activityList.size() > 1) {//群主数量超过1个
                            // With several owned teams the last one found is passed as team_id,
                            // plus the pay method and a flag that is true when pattern_id is 9.
                            context.startActivity(new Intent(context,TeamBidsActivity.class)
                                    .putExtra("job_id",jobsDetitleBean.getJob().getId())
                                    .putExtra("team_id", activityBean.getId())
                                    .putExtra("paymethod", jobsDetitleBean.getJob().getPaymethod())
                                    .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9));

                        } else {
                            // A single owned team needs at least 2 members and completeness of 100
                            // to bid; for example, 3 members at 90 completeness still lands on
                            // TeamNotBidActivity.
                            if (activityBean.getTotal_num() < 2 || activityBean.getCompleteness() < 100) {//群成员不够一起投标
                                // Extras here use the key isZhuChang, which as an Intent key is
                                // distinct from the isZhuchang key used in the other branches.
                                context.startActivity(new Intent(context,TeamNotBidActivity.class)
                                        .putExtra("job_id",jobsDetitleBean.getJob().getId())
                                        .putExtra("team_id", activityBean.getId())
                                        .putExtra("paymethod",jobsDetitleBean.getJob().getPaymethod())
                                        .putExtra("isZhuChang",jobsDetitleBean.getJob().getPattern_id() == 9));
                            } else {//去投标
                                // Pattern 9 jobs add a verification check that ordinary jobs skip.
                                if (jobsDetitleBean.getJob().getPattern_id() == 9) {
                                    // Reads the profile posted sticky by getUserProfile; if no
                                    // profile has been posted, no screen opens on this path.
                                    UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                                    if (userProfileBean != null) {
                                        // Comparing from the constant side keeps a null verify
                                        // status from throwing.
                                        if ("success".equals(userProfileBean.getClient_verify())){//实名认证通过
                                            // Only fixed and hour pay methods open a screen; any
                                            // other value leaves the user on the current screen.
                                            if (jobsDetitleBean.getJob().getPaymethod().equals("fixed")) {
                                                context.startActivity(new Intent(context,TeamBidAcitvity.class)
                                                        .putExtra("team_id", activityBean.getId())
                                                        .putExtra("job_id", jobsDetitleBean.getJob().getId()));
                                            } else if (jobsDetitleBean.getJob().getPaymethod().equals("hour")) {
                                                if (activityList.size() > 1) {
                                                    context.startActivity(new Intent(context,TeamBidsActivity.class)
                                                            .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                            .putExtra("team_id", activityBean.getId())
                                                            .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9));
                                                } else {
                                                    context.startActivity(new Intent(context,BidSendTeamActivity.class)
                                                            .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                            .putExtra("team_id", activityBean.getId())
                                                            .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9));
                                                }
                                            }
                                        }else {
                                            // An owned, complete team whose verify status is not
                                            // success is sent to TeamNotBidActivity instead of a
                                            // bid screen.
                                            context.startActivity(new Intent(context,TeamNotBidActivity.class)
                                                    .putExtra("job_id",jobsDetitleBean.getJob().getId())
                                                    .putExtra("paymethod",jobsDetitleBean.getJob().getPaymethod())
                                                    .putExtra("team_id", activityBean.getId())
                                                    .putExtra("isZhuChang",jobsDetitleBean.getJob().getPattern_id() == 9));
                                        }
                                    }

                                }else {
                                    // Non-pattern-9 jobs go straight to the pay-method choice with
                                    // no verification lookup.
                                    if (jobsDetitleBean.getJob().getPaymethod().equals("fixed")) {
                                        context.startActivity(new Intent(context,TeamBidAcitvity.class)
                                                .putExtra("team_id", activityBean.getId())
                                                .putExtra("job_id", jobsDetitleBean.getJob().getId()));
                                    } else if (jobsDetitleBean.getJob().getPaymethod().equals("hour")) {
                                        if (activityList.size() > 1) {
                                            context.startActivity(new Intent(context,TeamBidsActivity.class)
                                                    .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                    .putExtra("team_id", activityBean.getId())
                                                    .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9));
                                        } else {
                                            context.startActivity(new Intent(context,BidSendTeamActivity.class)
                                                    .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                    .putExtra("team_id", activityBean.getId())
                                                    .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9));
                                        }
                                    }
                                }
                            }
                        }

                    }
                }

            }
        });

    }

    /**
     * 获取个人的信息
     * @param context
     * @param session_token
     * @param jobsDetitleBean
     */
    private static void getUserProfile(final Context context, String session_token, final JobsDetitleBean jobsDetitleBean) {
        Map<String, String> profileMap = new HashMap<>();
        profileMap.put("session_token",session_token);
        // The progress indicator is shown before the profile request starts.
        MyProgressUtil.showProgress(context);
        ZenbeNixApi.get_user_profile(profileMap, new DefaultObserver<UserProfileMsgBean>(){

            @Override
            public void onFail(int errorNo, String msg) {
            }

            @Override
            public void onSuccess(UserProfileMsgBean bean) {
                // Posting the profile sticky lets getTeamInfo read it later without another
                // request.
                RxBus.getDefault().postSticky(bean.getProfile());

                // Pattern 9 jobs require full completeness: 0 shows the zero dialog, 1 to 99 logs
                // an event and shows the progress dialog, and 100 then requires an ID number; each
                // failure returns early.
                if (jobsDetitleBean.getJob().getPattern_id()==9) {

                    if (bean.getProfile().getCompleteness()<100){
                        if (bean.getProfile().getCompleteness() == 0) {
                            showResumeZeroDialog(context);
                        } else {
                            HashMap<String,String> map = new HashMap<>();
                            map.put("投标","简历不完善");
                            MobclickAgent.onEvent(context,"export-project-detail-tender",map);
                            // The job is passed along so the dialog can choose its pattern 9
                            // layout.
                            showResumeDialog(context,bean.getProfile().getCompleteness(),jobsDetitleBean);
                        }
                        return;
                    }else {
                        // An empty ID number at 100 completeness shows the auth dialog instead of
                        // continuing to the bid count check.
                        if (TextUtils.isEmpty(bean.getProfile().getId_number())) {
                            showAuthDialog(context, "你还没进行个人认证，完成认证后才可以报名驻场项目");
                            return;
                        }
                    }
                }

                // Any job then needs completeness of 70 or more. Example: 65 logs the event and
                // opens showResumeDialog, while 0 logs it and opens the zero dialog. A pattern 9
                // profile reaching here is already at 100.
                if (bean.getProfile().getCompleteness() < 70) {

                    HashMap<String,String> map = new HashMap<>();
                    map.put("投标","简历不完善");
                    MobclickAgent.onEvent(context,"export-project-detail-tender",map);

                    if (bean.getProfile().getCompleteness() == 0) {
                        showResumeZeroDialog(context);
                    } else {
                        showResumeDialog(context,bean.getProfile().getCompleteness(),jobsDetitleBean);
                    }
                } else {
                    // The whole profile is passed so the bid screen can get the VIP fields.
                    getBidNum(context,jobsDetitleBean,bean);
                }

            }
        });
    }

    /**
     * 没有认证
     * @param context
     * @param content
     */
    private static void showAuthDialog(final Context context,String content){
        // Reuses the common layout; only the message and the confirm label are set here, and
        // cancel just dismisses.
        View view = ContextUtils.inflate(context, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(context, view);
        TextView tvMsgTitle = view.findViewById(R.id.tv_msg_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvMsgTitle.setText(content);
        tvOk.setText("去认证");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens the authentication screen and then closes the dialog.
                context.startActivity(new Intent(context, MyAuthenticationActivity.class));
                dialog.dismiss();
            }
        });

        dialog.builder().show();

    }

    /**
     * 判断职位投标数量显示
     * @param context
     * @param jobsDetitleBean
     * @param bean
     */
    private static void getBidNum(final Context context, final JobsDetitleBean jobsDetitleBean, final UserProfileMsgBean bean) {
        // Fetches today's bid quota for the stored session token; the result decides whether the
        // bid form opens.
        ZenbeNixApi.get_proposal_remain(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<RemainBean>() {
            @Override
            public void onFail(int errorNo, String msg) {
            }

            @Override
            public void onSuccess(RemainBean remainBean) {
                // No bids left shows an info dialog with the daily total. For example, a count of
                // 20 reads as all 20 chances used today.
                if (remainBean.getRemain() == 0) {
                    Tools.showAlertDialogCommon(context,"今日" + remainBean.getCount() + "次投标机会已全部用完",null,null,"我知道了",null,null);

                } else {
                    HashMap<String,String> map = new HashMap<>();
                    map.put("投标","去投标");
                    MobclickAgent.onEvent(context,"export-project-detail-tender",map);
                    // The bid form opens only when the context is a TaskDetitleActivity; any other
                    // context ends the flow after the analytics event.
                    if (context instanceof TaskDetitleActivity) {
                        Intent intent = new Intent(context, BidSendActivity.class);
                        TaskDetitleActivity taskDetitleActivity = (TaskDetitleActivity) context;
                        intent.putExtra("job_id", jobsDetitleBean.getJob().getId());
                        intent.putExtra("paymethod", jobsDetitleBean.getJob().getPaymethod());
                        // VIP type and half-VIP flag come from the profile fetched in
                        // getUserProfile.
                        intent.putExtra("vip_type",bean.getProfile().getVip_type());
                        intent.putExtra("vip_half",bean.getProfile().isVip_half());
                        taskDetitleActivity.startActivity(intent);
                    }

                }
            }
        });
    }

    /**
     * 简历完成度为0
     * @param context
     */
    public static void showResumeZeroDialog(final Context context) {
        // Public so other screens can prompt for a resume; every text comes from string resources
        // and the header image is set here.
        View view = ContextUtils.inflate(context, R.layout.dialog_whether_project);
        final AlertDialog dialog = new AlertDialog(context, view);

        TextView textTitle = view.findViewById(R.id.tv_title);
        TextView textNot = view.findViewById(R.id.tv_not);
        TextView textConfirm = view.findViewById(R.id.tv_confirm);
        TextView textDescribe = view.findViewById(R.id.tv_describe);
        textTitle.setText(context.getResources().getString(R.string.dialog_resume_title));
        ImageView imageBackground = view.findViewById(R.id.img_top_background);
        imageBackground.setImageResource(R.drawable.home_img_wanshan);
        textNot.setText(context.getResources().getString(R.string.dialog_resume_cancel));
        textConfirm.setText(context.getResources().getString(R.string.dialog_resume_confirm));
        textDescribe.setText(context.getResources().getString(R.string.dialog_resume_describe));
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the resume screen needs a BaseActivity context for startIntent;
                // otherwise the click only dismisses.
                if (context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.startIntent(MyResumeActivity.class);
                }
                dialog.dismiss();
            }
        });

        dialog.builder().show();
    }

    /**
     * 简历完成度不够
     *
     * @param context
     * @param percent 完成度
     */
    public static void showResumeDialog(final Context context, int percent, final JobsDetitleBean jobsDetitleBean) {
        View view = ContextUtils.inflate(context, R.layout.dialog_bid_resume);
        final AlertDialog dialog = new AlertDialog(context, view);

        TextView tvNot = view.findViewById(R.id.tv_not);
        TextView lineMin = view.findViewById(R.id.tv_line_min);
        TextView lineMax = view.findViewById(R.id.tv_line_max);

        TextView tvMinPercent = view.findViewById(R.id.tv_min_percent);
        TextView tvMaxPercent = view.findViewById(R.id.tv_max_percent);
        ImageView imgMinPresent = view.findViewById(R.id.img_min_present);
        ImageView imgMaxPresent = view.findViewById(R.id.img_max_present);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        TextView textLineBlue = view.findViewById(R.id.text_line_blue);
        TextView textLineGrey = view.findViewById(R.id.text_line_grey);


        TextView tvPercentBlue = view.findViewById(R.id.tv_percent_blue);
        TextView tvPercentGrey = view.findViewById(R.id.tv_percent_grey);


        LinearLayout llayoutHomeField = view.findViewById(R.id.llayout_home_field);
        LinearLayout llayoutCommon = view.findViewById(R.id.llayout_common);
        // Pattern 9 jobs use a bar that runs to 100, ordinary jobs a bar that runs to 70; only one
        // of the two layouts stays visible.
        if (jobsDetitleBean.getJob().getPattern_id()==9) {

            llayoutHomeField.setVisibility(View.VISIBLE);
            llayoutCommon.setVisibility(View.GONE);

            // ScreenUtil gets the context before dip2px turns the 3dp bar height into pixels.
            ScreenUtil.instance(context);
            // Blue and grey segments share a total weight of 100. Example: 80 percent gives
            // weights 80 and 20.
            textLineBlue.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(3), percent));
            tvPercentBlue.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, percent));

            ScreenUtil.instance(context);
            textLineGrey.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(3), 100 - percent));
            // The grey label's weight is 95 minus percent, floored at 0, so 80 gives 15 and 97
            // gives 0; the label shows the real percent.
            tvPercentGrey.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, Math.max(0, 95 - percent)));
            tvPercentGrey.setText(percent + "%");
        } else {
            llayoutHomeField.setVisibility(View.GONE);
            llayoutCommon.setVisibility(View.VISIBLE);
            // At 0 only the min marker is shown, with its icon swapped, and the max marker and
            // label are hidden.
            if (percent == 0) {
                imgMinPresent.setImageResource(R.drawable.home_icon_project_tanchuang_perfect_s);
                imgMaxPresent.setVisibility(View.GONE);
                tvMaxPercent.setVisibility(View.GONE);
                ScreenUtil.instance(context);
                lineMin.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(3), percent));
            } else {
                // weight of the progress bar, clamped; the label keeps the real percent
                int weight = percent;
                // Callers in this class pass 1 to 69 here. Example: 5 becomes weight 10 with
                // segments 10 and 60, 65 becomes 60 with segments 60 and 10, and 30 stays 30 with
                // segments 30 and 40.
                if (percent < 10) {
                    weight = 10;
                } else if (percent > 60 && percent < 70) {
                    weight = 60;
                }
                tvMaxPercent.setVisibility(View.VISIBLE);
                ScreenUtil.instance(context);
                lineMin.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(3), weight));
                tvMinPercent.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
                ScreenUtil.instance(context);
                // The remaining segment weight is 70 minus the clamped weight, so both segments
                // together fill the 70 scale.
                lineMax.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(3), 70 - weight));
                tvMaxPercent.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 70 - weight));
                tvMaxPercent.setText(percent + "%");

            }
        }

        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the zero dialog, only a BaseActivity context can open the resume screen.
                if (context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.startIntent(MyResumeActivity.class);
                }
                dialog.dismiss();
            }
        });

        dialog.builder().show();
    }


    /**
     * 显示精准推荐的弹窗
     * @param context
     * @param subscribeBean
     * @param remainBean
     */

    public static void showSubscribeDialog(final Context context, SubscribeBean subscribeBean, RemainBean remainBean, String job_id) {

        // The bid counter is filled at once from remainBean; the recommendation grid stays empty
        // until the request succeeds.
        View view = ContextUtils.inflate(context, R.layout.dialog_subscription_new);
        final BottomDialog dialog = new BottomDialog(context, view);
        final TextView textAllNumber = view.findViewById(R.id.tv_all_number);
        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        final TextView textBidNumber = view.findViewById(R.id.tv_bid_number);
        final LinearLayout btn_more = view.findViewById(R.id.btn_more);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Two-column grid with 16dp spacing from the decoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, ScreenUtil.dip2px(16)));
        // Used bids are count minus remain. Example: count 20 and remain 15 show 5 and /20次投标.
        textBidNumber.setText((remainBean.getCount() - remainBean.getRemain()) + "");
        textAllNumber.setText("/" + remainBean.getCount() + "次投标");
        // Fewer than 10 used bids are shown in blue; 10 or more are shown in grey.
        if (remainBean.getCount() - remainBean.getRemain() < 10) {
            textBidNumber.setTextColor(context.getResources().getColor(R.color.lan));
        } else {
            textBidNumber.setTextColor(context.getResources().getColor(R.color.hui4));
        }
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with index 0 brings an existing MainActivity back to the front and
                // closes the activities above it.
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("index", 0);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("job_id", job_id);
        // Recommendations are requested for the given job; the dialog is shown without waiting for
        // the reply.
        ZenbeNixApi.tender_success_recommand(map, new DefaultObserver<TenderRecommandBean>() {
            @Override
            public void onFail(int errorNo, String msg) {

            }

            @Override
            public void onSuccess(final TenderRecommandBean tenderRecommandBean) {
                // A null body or job list leaves the grid empty and the more button unchanged.
                if (tenderRecommandBean != null && tenderRecommandBean.getJobs() != null) {

                    TenderRecommandAdapter adapter = new TenderRecommandAdapter(context, tenderRecommandBean.getJobs());
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position indexes the same list given to the adapter, so it
                            // selects the tapped job's id.
                            StartActivityUtil.gotoJobDetil(context, String.valueOf(tenderRecommandBean.getJobs().get(position).getId()));
                            dialog.dismiss();
                        }

                    });
                    recyclerView.setAdapter(adapter);
                    // The more button is made visible only once recommendations have loaded.
                    btn_more.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();
        // After the dialog is shown, its window is stretched to match the parent in both width and
        // height.
        dialog.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


}
