/*
 * Builds the bid-related dialogs for a job detail screen and sends the user to the matching
 * bidding or profile screen. showProjectBid opens a bottom sheet with two routes. A personal bid
 * goes through getUserProfile, which checks resume completeness and identity number, then through
 * getBidNum, which checks today's remaining bids before opening the bid form. A team bid goes
 * through getTeamInfo, which finds the team the current user owns and picks an activity from that
 * team's size and completeness and the job's pattern and pay method. The session token and user id
 * are read from SharedPreferencesUtil at each call, and every routing decision runs inside a
 * network callback that starts activities on the passed context.
 */
package com.ixtevan.shao.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.task.BidSendActivity;
import com.ixtevan.shao.view.activity.task.BidSendTeamActivity;
import com.ixtevan.shao.view.activity.task.TaskDetitleActivity;
import com.ixtevan.shao.view.activity.task.TeamBidAcitvity;
import com.ixtevan.shao.view.activity.task.TeamNotBidActivity;
import com.ixtevan.shao.view.activity.user.DispatchActivity;
import com.ixtevan.shao.view.activity.user.MyResumeActivity;
import com.ixtevan.shao.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.view.dialog.BottomDialog;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsDetitleBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.MyTeamBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.RemainBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.SubscribeBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static helpers and keeps no state of its own; the one value passed between screens is
 * the page snapshot stored in the static BitMapUtil.bitmap.
 */
public class ShowTaskDetilDialogUtil {

    /**
     * Shows nothing for a null bean. Each option is colored hui5 when the job already carries the
     * matching proposal status and hui1 otherwise, and tapping an option whose status is set only
     * closes the sheet.
     */
    public static void showProjectBid(final Context context, final JobsDetitleBean jobsDetitleBean) {
        if (jobsDetitleBean != null) {
            View view = ContextUtils.inflate(context, R.layout.dialog_project_bid);
            final BottomDialog dialog = new BottomDialog(context, view);
            TextView gerenText = (TextView) ButterKnife.findById(view, R.id.text_bid_personage);
            // A non-empty personal proposal status means the user has already bid alone, so the
            // label gets the "already bid" suffix as well as the hui5 color.
            if (!TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_status())) {
                gerenText.setTextColor(context.getResources().getColor(R.color.hui5));
                gerenText.setText("个人投标（已投标）");
            } else {
                gerenText.setTextColor(context.getResources().getColor(R.color.hui1));
                gerenText.setText("个人投标");
            }
            TextView teamText = (TextView) ButterKnife.findById(view, R.id.text_bid_team);
            // The team label keeps its layout text and only changes color with the team proposal
            // status.
            if (!TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_team_status())) {
                teamText.setTextColor(context.getResources().getColor(R.color.hui5));
            } else {
                teamText.setTextColor(context.getResources().getColor(R.color.hui1));
            }
            ButterKnife.findById(view, R.id.text_bid_personage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is read again at click time, and only an empty status starts the
                    // profile checks.
                    if (TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_status())) {
                        getUserProfile(context, SharedPreferencesUtil.instance().getSession_token(), jobsDetitleBean);
                    }
                    // The sheet is dismissed whether or not a request was started, so the later
                    // dialogs or screens appear with the sheet already closed.
                    dialog.dismiss();
                }
            });
            ButterKnife.findById(view, R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_team_status())) {
                        getTeamInfo(context, jobsDetitleBean);
                    }
                    dialog.dismiss();
                }
            });
            ButterKnife.findById(view, R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Tapping outside the sheet also closes it, and no request is made.
            dialog.builder()
                    .setCanceledOnTouchOutside(true)
                    .show();
        }
    }

    /**
     * Fetches all of the user's teams (t=all) and routes a team bid. With no teams, or none owned
     * by the current user id, it opens TeamBidAcitvity with only the job id. An owned team with
     * total_num at least 2 and completeness at least 100 may bid: fixed pay opens TeamBidAcitvity,
     * and hour pay opens BidSendTeamActivity with the team id. A team that fails either test goes
     * to TeamNotBidActivity.
     */
    private static void getTeamInfo(final Context context, final JobsDetitleBean jobsDetitleBean) {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("t", "all");
        // Failure is swallowed, so a failed request gives the user no response from this method.
        ZenbeNixApi.get_team(params, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(MyTeamBean mBean) {
                // A null response leaves the screen as it is.
                if (mBean != null) {
                    if (mBean.getTeams() == null || mBean.getTeams().size() == 0) {
                        //团长没有组团
                        context.startActivity(new Intent(context, TeamBidAcitvity.class)
                                .putExtra("job_id", jobsDetitleBean.getJob().getId()));
                    } else {
                        // The first team whose owner id equals the stored user id is used, and
                        // teams owned by others are skipped. For example, with teams owned by
                        // users A and B and current user B, B's team is picked.
                        TeamBean owmerTeam = null;
                        for (TeamBean teamBean : mBean.getTeams()) {
                            if (teamBean.getOwner().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                                owmerTeam = teamBean;
                                break;
                            }
                        }
                        if (owmerTeam == null) {
                            context.startActivity(new Intent(context, TeamBidAcitvity.class)
                                    .putExtra("job_id", jobsDetitleBean.getJob().getId()));
                        } else {
                            //组团中，已认证
                            if (owmerTeam.getTotal_num() >= 2 && owmerTeam.getCompleteness() >= 100) {
                                // Pattern 9 jobs also need the client to be verified. Example: a
                                // team of 3 at completeness 100, bidding hourly on a pattern 9 job
                                // with client_verify "success", lands in BidSendTeamActivity with
                                // isZhuchang true. The same team with 1 member lands in
                                // TeamNotBidActivity.
                                if (jobsDetitleBean.getJob().getPattern_id() == 9) {
                                    //驻场招聘
                                    UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                                    if (userProfileBean != null) {
                                        //已认证，不限制投标
                                        if ("success".equals(userProfileBean.getClient_verify())) {
                                            // Only "fixed" and "hour" are matched here and in the
                                            // normal branch, so any other pay method opens no
                                            // screen.
                                            if (jobsDetitleBean.getJob().getPaymethod().equals("fixed")) {
                                                //进入一口价
                                                context.startActivity(new Intent(context, TeamBidAcitvity.class)
                                                        .putExtra("job_id", jobsDetitleBean.getJob().getId()));
                                            } else if (jobsDetitleBean.getJob().getPaymethod().equals("hour")) {
                                                //时薪
                                                context.startActivity(new Intent(context, BidSendTeamActivity.class)
                                                        .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                        .putExtra("team_id", owmerTeam.getId())
                                                        .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9));
                                            }
                                        } else {
                                        // A team that passes the size and completeness tests but
                                        // whose client is not verified goes to the not-allowed
                                        // screen. That screen gets the pay method, and the pattern
                                        // flag under the key isZhuChang, as in the other
                                        // TeamNotBidActivity launch.
                                        context.startActivity(new Intent(context, TeamNotBidActivity.class)
                                                .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                .putExtra("paymethod", jobsDetitleBean.getJob().getPaymethod())
                                                .putExtra("isZhuChang", jobsDetitleBean.getJob().getPattern_id() == 9));
                                        }
                                    }
                                } else {
                                    //普通
                                    if (jobsDetitleBean.getJob().getPaymethod().equals("fixed")) {
                                        //进入一口价
                                        context.startActivity(new Intent(context, TeamBidAcitvity.class)
                                                .putExtra("job_id", jobsDetitleBean.getJob().getId()));
                                    } else if (jobsDetitleBean.getJob().getPaymethod().equals("hour")) {
                                        //时薪
                                        context.startActivity(new Intent(context, BidSendTeamActivity.class)
                                                .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                                .putExtra("team_id", owmerTeam.getId())
                                                .putExtra("isZhuchang", jobsDetitleBean.getJob().getPattern_id() == 9));
                                    }
                                }
                            } else {
                                //组团中，未完善资料或者认证
                                context.startActivity(new Intent(context, TeamNotBidActivity.class)
                                        .putExtra("job_id", jobsDetitleBean.getJob().getId())
                                        .putExtra("paymethod", jobsDetitleBean.getJob().getPaymethod())
                                        .putExtra("isZhuChang", jobsDetitleBean.getJob().getPattern_id() == 9));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the current user's profile and applies the personal-bid gates in order. Pattern 9 jobs
     * first need completeness of exactly 100 and a non-empty id number. Every job then needs
     * completeness of at least 70 before getBidNum checks the daily quota. A completeness of 0
     * always shows the empty-resume dialog, and any other shortfall shows the progress dialog with
     * the real percentage. Example: completeness 85 on a pattern 9 job shows showResumeDialog with
     * 85, while 85 on a normal job moves on to getBidNum.
     */
    private static void getUserProfile(final Context context, String session_token, final JobsDetitleBean jobsDetitleBean) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        MyProgressUtil.showProgress(context);
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(final UserProfileMsgBean userProfilesBean) {
                //驻场
                if (jobsDetitleBean.getJob().getPattern_id() == 9) {
                    // Pattern 9 needs a full profile, and the return stops the general 70 check
                    // below from opening a second dialog.
                    if (userProfilesBean.getProfile().getCompleteness() < 100) {
                        if (userProfilesBean.getProfile().getCompleteness() == 0) {
                            showResumeZeroDialog(context);
                        } else {
                            // On this path the incomplete-resume analytics event is logged only
                            // for non-zero completeness. The general path below logs it for 0 as
                            // well.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("投标", "简历不完善");
                            MobclickAgent.onEvent(context, "export-project-detail-tender", map);
                            showResumeDialog(context, userProfilesBean.getProfile().getCompleteness(), jobsDetitleBean);
                        }
                        return;
                    } else if (TextUtils.isEmpty(userProfilesBean.getProfile().getId_number())) {
                        showAuthDialog(context, "你还没进行个人认证，完成认证后才可以报名驻场项目");
                        return;
                    }
                }

                // This threshold applies to every job. A pattern 9 job that gets here already has
                // 100 and passes. Example: 69 shows the progress dialog, and 70 moves on.
                if (userProfilesBean.getProfile().getCompleteness() < 70) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("投标", "简历不完善");
                    MobclickAgent.onEvent(context, "export-project-detail-tender", map);
                    if (userProfilesBean.getProfile().getCompleteness() == 0) {
                        showResumeZeroDialog(context);
                    } else {

                        showResumeDialog(context, userProfilesBean.getProfile().getCompleteness(), jobsDetitleBean);
                    }
                } else {
                    // Only a profile at 70 or above reaches the quota check; for pattern 9 it must
                    // also be at 100 and authenticated.
                    getBidNum(context, jobsDetitleBean);
                }
            }
        });
    }

    /**
     * Two-button dialog that shows the caller's message. Cancel only closes it, and OK opens
     * MyAuthenticationActivity and then closes it.
     */
    private static void showAuthDialog(final Context context, String msg) {
        View layout = ContextUtils.inflate(context, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = (TextView) ButterKnife.findById(layout, R.id.tv_msg_title);
        TextView tvCancel = (TextView) ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = (TextView) ButterKnife.findById(layout, R.id.tv_ok);
        tvTitle.setText(msg);
        tvOk.setText("去认证");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, MyAuthenticationActivity.class));
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * Asks the server how many bids remain today. If none remain, it shows an alert with the daily
     * total. Otherwise it logs a "go bid" event and, only when the context is a
     * TaskDetitleActivity, snapshots the detail page and opens BidSendActivity with the job id and
     * pay method. From any other context nothing opens.
     */
    private static void getBidNum(final Context context, final JobsDetitleBean jobsDetitleBean) {
        ZenbeNixApi.get_proposal_remain(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<RemainBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(RemainBean mRemainBean) {
                // Example: count 5 and remain 0 produce the message that all 5 of today's bid
                // chances are used.
                if (mRemainBean.getRemain() == 0) {
                    Tools.showAlertDialogCommon(context, "今日" + mRemainBean.getCount() + "次投标机会已全部用完", null
                            , "我知道了", null, null, null);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("投标", "去投标");
                    MobclickAgent.onEvent(context, "export-project-detail-tender", map);
                    if (context instanceof TaskDetitleActivity) {
                        TaskDetitleActivity activity = ((TaskDetitleActivity) context);
                        Intent intent = new Intent(context, BidSendActivity.class);
                        //截取详情页面（不含底部栏）作为下一页背景
                        activity.bottomLayout.setVisibility(View.GONE);
                        // Turning on the drawing cache lets getDrawingCache render the layout into
                        // a bitmap. If that returns null, nothing is stored and any earlier
                        // BitMapUtil.bitmap is left as it was.
                        activity.taskAllLayout.setDrawingCacheEnabled(true);
                        Bitmap bitmap = activity.taskAllLayout.getDrawingCache();
                        if (bitmap != null) {
                            // The copy is what survives the recycle of the cache bitmap. It is
                            // handed to the next screen through the static BitMapUtil.bitmap, not
                            // through the intent.
                            Bitmap bitmap1 = Bitmap.createBitmap(bitmap);
                            bitmap.recycle();
                            activity.taskAllLayout.setDrawingCacheEnabled(false);//关闭缓存，避免下次获取到上次的Cache
                            if (bitmap1 != null) {
                                BitMapUtil.bitmap = bitmap1;
                            }
                        }
                        // Made visible again before the bid screen starts, so the detail page is
                        // unchanged when the user comes back.
                        activity.bottomLayout.setVisibility(View.VISIBLE);
                        intent.putExtra("job_id", jobsDetitleBean.getJob().getId());
                        intent.putExtra("paymethod", jobsDetitleBean.getJob().getPaymethod());
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Dialog for a completely empty resume, with every text taken from string resources. The back
     * image and the "not now" button only close it. Confirm opens MyResumeActivity only when the
     * context is a BaseActivity, and closes the dialog either way.
     */
    public static void showResumeZeroDialog(Context context) {
        View layout = ContextUtils.inflate(context, R.layout.dialog_whether_project);
        final AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = (TextView) ButterKnife.findById(layout, R.id.tv_title);
        TextView tvNot = (TextView) ButterKnife.findById(layout, R.id.tv_not);
        TextView tvconfirm = (TextView) ButterKnife.findById(layout, R.id.tv_confirm);
        TextView tvDescribe = (TextView) ButterKnife.findById(layout, R.id.tv_describe);
        tvTitle.setText(context.getResources().getString(R.string.dialog_resume_title));
        ((ImageView) ButterKnife.findById(layout, R.id.img_top_background)).setImageResource(R.drawable.home_img_wanshan);
        tvNot.setText(context.getResources().getString(R.string.dialog_resume_cancel));
        tvconfirm.setText(context.getResources().getString(R.string.dialog_resume_confirm));
        tvDescribe.setText(context.getResources().getString(R.string.dialog_resume_describe));
        ButterKnife.findById(layout, R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ButterKnife.findById(layout, R.id.tv_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ButterKnife.findById(layout, R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).startIntent(MyResumeActivity.class);
                }
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * Resume-progress dialog. Pattern 9 jobs use the home-field row, scaled to 100; other jobs use
     * the common row, scaled to the 70 threshold. Each bar segment is built with zero width and a
     * layout weight, so its share of the row equals its weight divided by the row's total weight.
     */
    public static void showResumeDialog(Context context, int completeness, JobsDetitleBean jobsDetitleBean) {
        View layout = ContextUtils.inflate(context, R.layout.dialog_bid_resume);
        final AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvNot = (TextView) ButterKnife.findById(layout, R.id.tv_not);
        //投标
        TextView tvMinPercent = (TextView) ButterKnife.findById(layout, R.id.tv_min_percent);
        TextView tvMaxPercent = (TextView) ButterKnife.findById(layout, R.id.tv_max_percent);
        TextView tvLineMin = (TextView) ButterKnife.findById(layout, R.id.tv_line_min);
        TextView tvLineMax = (TextView) ButterKnife.findById(layout, R.id.tv_line_max);
        ImageView imgMinPresent = (ImageView) ButterKnife.findById(layout, R.id.img_min_present);
        ImageView imgMaxPresent = (ImageView) ButterKnife.findById(layout, R.id.img_max_present);
        TextView tvconfirm = (TextView) ButterKnife.findById(layout, R.id.tv_confirm);
        //驻场
        TextView textLineBlue = (TextView) ButterKnife.findById(layout, R.id.text_line_blue);
        TextView textLineGrey = (TextView) ButterKnife.findById(layout, R.id.text_line_grey);
        TextView tvPercentBlue = (TextView) ButterKnife.findById(layout, R.id.tv_percent_blue);
        TextView tvPercentGrey = (TextView) ButterKnife.findById(layout, R.id.tv_percent_grey);
        LinearLayout lLayoutHomeField = (LinearLayout) ButterKnife.findById(layout, R.id.llayout_home_field);
        LinearLayout lLayoutCommon = (LinearLayout) ButterKnife.findById(layout, R.id.llayout_common);
        if (jobsDetitleBean.getJob().getPattern_id() == 9) {
            lLayoutHomeField.setVisibility(View.VISIBLE);
            lLayoutCommon.setVisibility(View.GONE);
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.instance(context).dip2px(3), completeness);
            textLineBlue.setLayoutParams(mLayoutParams);
            LinearLayout.LayoutParams mLayoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, completeness);
            tvPercentBlue.setLayoutParams(mLayoutParams1);
            LinearLayout.LayoutParams mLayoutParams2 = new LinearLayout.LayoutParams(0, ScreenUtil.instance(context).dip2px(3), 100 - completeness);
            textLineGrey.setLayoutParams(mLayoutParams2);
            LinearLayout.LayoutParams mLayoutParams3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 95 - completeness);
            tvPercentGrey.setLayoutParams(mLayoutParams3);
            tvPercentGrey.setText(completeness + "%");
        } else {
            lLayoutHomeField.setVisibility(View.GONE);
            lLayoutCommon.setVisibility(View.VISIBLE);
            // Callers in this file send 0 to showResumeZeroDialog instead, but this public method
            // also accepts 0. In that case the upper marker and percentage are hidden and the
            // lower line gets weight 0.
            if (completeness == 0) {
                imgMinPresent.setImageResource(R.drawable.home_icon_project_tanchuang_perfect_s);
                imgMaxPresent.setVisibility(View.GONE);
                tvMaxPercent.setVisibility(View.GONE);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.instance(context).dip2px(3), completeness);
                tvLineMin.setLayoutParams(mLayoutParams);
            } else {
                int trueCompleteness = completeness;
                // The drawn weight is clamped so both segments stay visible, while the label keeps
                // the true value. Example: 5 is drawn as a 10:60 split but reads "5%". 65 is drawn
                // as 60:10 and reads "65%". Exactly 60 is not changed and also gives 60:10.
                if (completeness < 10) {
                    completeness = 10;
                } else if (completeness > 60 && completeness < 70) {
                    completeness = 60;
                }
                tvMaxPercent.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.instance(context).dip2px(3), completeness);
                tvLineMin.setLayoutParams(mLayoutParams);
                LinearLayout.LayoutParams mLayoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, completeness);
                tvMinPercent.setLayoutParams(mLayoutParams1);
                LinearLayout.LayoutParams mLayoutParams2 = new LinearLayout.LayoutParams(0, ScreenUtil.instance(context).dip2px(3), 70 - completeness);
                tvLineMax.setLayoutParams(mLayoutParams2);
                LinearLayout.LayoutParams mLayoutParams3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 70 - completeness);
                tvMaxPercent.setLayoutParams(mLayoutParams3);
                tvMaxPercent.setText(trueCompleteness + "%");
            }
        }
        ButterKnife.findById(layout, R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).startIntent(MyResumeActivity.class);
                }
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * Subscription bottom sheet that shows today's used bids over the daily total. Example: count
     * 20 and remain 8 show "12" over "/20次", colored hui4 because 12 is at least 10; fewer than 10
     * used bids are colored lan. Hosted 0 makes the send-orders text open DispatchActivity. Hosted
     * 1 or 2 hides that text and its introduction. Any other value leaves the text shown with no
     * click handler.
     */
    public static void showSubscribeDialog(final Context context, SubscribeBean mSubscribeBean, RemainBean mRemainBean) {
        View layout = ContextUtils.inflate(context, R.layout.dialog_subscription);
        final BottomDialog dialog = new BottomDialog(context, layout);
        TextView tvSendOrders = (TextView) ButterKnife.findById(layout, R.id.tv_send_orders);
        TextView tvAllNumber = (TextView) ButterKnife.findById(layout, R.id.tv_all_number);
        TextView tvSendIntroduce = (TextView) ButterKnife.findById(layout, R.id.tv_send_introduce);
        TextView tvBidNumber = (TextView) ButterKnife.findById(layout, R.id.tv_bid_number);
        tvAllNumber.setText("/" + mRemainBean.getCount() + "次");
        // Appending "" turns the int difference into text. Given a bare int, TextView.setText
        // would treat it as a string resource id.
        tvBidNumber.setText(mRemainBean.getCount() - mRemainBean.getRemain() + "");
        if (mRemainBean.getCount() - mRemainBean.getRemain() >= 10) {
            tvBidNumber.setTextColor(context.getResources().getColor(R.color.hui4));
        } else {
            tvBidNumber.setTextColor(context.getResources().getColor(R.color.lan));
        }
        ButterKnife.findById(layout, R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The hosted value from the subscription data decides whether the dispatch entry is
        // offered.
        switch (mSubscribeBean.getData().getHosted()) {
            case 0:
                tvSendOrders.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a BaseActivity can start DispatchActivity here, and the sheet
                        // closes either way.
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).startIntent(DispatchActivity.class);
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case 1:
            case 2:
                tvSendOrders.setVisibility(View.GONE);
                tvSendIntroduce.setVisibility(View.GONE);
                break;
        }
        dialog.builder()
                .setCanceledOnTouchOutside(true)
                .show();
    }

}
