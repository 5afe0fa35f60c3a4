/*
 * Draws one day's sign points as a vertical timeline, one row per point. Each row shows either a
 * live sign button with a running clock or the recorded result: network or place, sign time, and a
 * late, early or missing tag. Flags on the item turn on optional buttons for details, update,
 * replenish apply and replenish details. Taps on these go out through OnClockInClickListener,
 * which the host sets. The current time is read from the hosting AttendanceActivity, and a leave
 * flag on the item overrides the status tag last.
 */
package com.ixtevan.im.activity.attendance.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.popupwindow.ClockInDetailPopup;
import com.ixtevan.zenbenix.widget.ClockView;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.activity.attendance.AttendanceActivity;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.DayClockInRecordBean;

import java.util.List;

public class ClockInAdapter extends BaseQuickAdapter<DayClockInRecordBean.ContentEntity.OnceSignVosEntity, BaseViewHolder> {

    /**
     * The constructor sets this value first; binding a row that has a sign button replaces it with
     * the activity's time.
     */
    private long currentTime;

    /**
     * Stays null until set; every tap handler checks for null, so taps do nothing before a
     * listener is set.
     */
    private OnClockInClickListener onClockInClickListener;

    public void setOnClockInClickListener(OnClockInClickListener onClockInClickListener) {
        this.onClockInClickListener = onClockInClickListener;
    }

    public ClockInAdapter(@Nullable List<DayClockInRecordBean.ContentEntity.OnceSignVosEntity> data, long currentTime) {
        super(R.layout.adapter_attendance_clock_in_item, data);
        this.currentTime = currentTime;
    }

    /**
     * Rebinds every row; rows with a sign button then read the time again from the activity.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DayClockInRecordBean.ContentEntity.OnceSignVosEntity item) {

        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        View lineViewTop = helper.getView(R.id.line_view_top);
        View lineView = helper.getView(R.id.line_view);
        ImageView lineCircle = helper.getView(R.id.line_circle);
        ImageView lineCircle2 = helper.getView(R.id.line_circle2);
        TextView tvSignRuleTime = helper.getView(R.id.tv_sign_rule_time);
        TextView tvSignTime = helper.getView(R.id.tv_sign_time);
        LinearLayout llLocationInfo = helper.getView(R.id.ll_location_info);
        TextView tvLocationInfo = helper.getView(R.id.tv_location_info);
        LinearLayout llNetInfo = helper.getView(R.id.ll_net_info);
        TextView tvNetInfo = helper.getView(R.id.tv_net_info);
        LinearLayout llClockinUpdate = helper.getView(R.id.ll_clockin_update);
        LinearLayout llClockinDetails = helper.getView(R.id.ll_clockin_details);
        LinearLayout llClockin = helper.getView(R.id.ll_clockin);
        TextView tvClockin = helper.getView(R.id.tv_clockin);
        ClockView tvClockinTime = helper.getView(R.id.tv_clockin_time);
        LinearLayout llClockinApply = helper.getView(R.id.ll_clockin_apply);
        TextView tvSignResultLocation = helper.getView(R.id.tv_sign_result_location);
        TextView tvSignResultStatus = helper.getView(R.id.tv_sign_result_status);
        LinearLayout llClockinApplying = helper.getView(R.id.ll_clockin_applying);


        //顶部View
        if (helper.getAdapterPosition() == 0) {
            // The first row hides the connector above its circle and the last row hides the one
            // below, so the line starts and ends at circles; a list of one row hides both.
            lineViewTop.setVisibility(View.INVISIBLE);
        } else {
            lineViewTop.setVisibility(View.VISIBLE);
        }

        //底部View
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            lineView.setVisibility(View.INVISIBLE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        //默认gone
        llLocationInfo.setVisibility(View.GONE);
        // Rows are recycled, so every optional view is reset here before the item flags turn some
        // back on; without the reset, a row could keep buttons or tags from an earlier item.
        llNetInfo.setVisibility(View.GONE);
        llClockinUpdate.setVisibility(View.GONE);
        llClockinDetails.setVisibility(View.GONE);
        llClockinApply.setVisibility(View.GONE);
        llClockinApplying.setVisibility(View.GONE);
        tvSignResultLocation.setVisibility(View.GONE);
        tvSignResultStatus.setVisibility(View.GONE);
        tvSignTime.setVisibility(View.GONE);
        lineCircle2.setVisibility(View.INVISIBLE);


        // A null or empty rule time gives a label that ends in "时间 " with no time after it; for
        // example, rule text "X" and time "09:00" give "X时间 09:00".
        String signRuleTimeStr = "";
        if (!TextUtils.isEmpty(item.getRuleSigninTime())) {
            signRuleTimeStr = item.getRuleSigninTime();
        }
        tvSignRuleTime.setText(item.getSignRuleTypeText() + "时间 " + signRuleTimeStr);

        final int signResult = item.getSignResult();
        final int isLeave = item.getIsLeave();

        if (item.getShowSignDetailBtn() == 1) {
            llClockinDetails.setVisibility(View.VISIBLE);
            llClockinDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is built on each tap; the address shown is the SSID when it is not
                    // empty, otherwise the place description.
                    ClockInDetailPopup clockInDetailPopup = new ClockInDetailPopup.Builder(mContext)
                            .setTime(item.getSignTime())
                            .setAddress(TextUtils.isEmpty(item.getSignSsid()) ? item.getSignPlaceDesc() : item.getSignSsid())
                            .setRemark(item.getSignRemark())
                            .setImage(item.getSignRemarkImg())
                            .build();
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(clockInDetailPopup)
                            .show();
                }
            });
        }

        if (item.getShowSignUpdateBtn() == 1) {
            llClockinUpdate.setVisibility(View.VISIBLE);
            llClockinUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The deadline check runs only when a full rule time exists and the item is
                    // not on leave; otherwise the confirmation opens at once.
                    String fullRuleSignTime = item.getFullRuleSignTime();
                    //是否过点判断
                    if (!TextUtils.isEmpty(fullRuleSignTime) && item.getIsLeave() != 1) {
                        //有参考时间的直接在免签时间判断
                        if (item.getSignRuleType() == 1) {//上班打卡
                            long missCardStartTime = TimeUtils.date2TimeStamp(fullRuleSignTime, "yyyy-MM-dd HH:mm:ss");
                            int missCardStart = item.getMissCardStart() * 60 * 1000;
                            // Rule type 1 uses missCardStart minutes plus a 59 s grace; with rule
                            // time T and missCardStart 30, the update is refused after T +
                            // 1,800,000 + 59,000 ms, that is 30 min 59 s past the rule time.
                            if (getCurrentTime() > missCardStartTime + missCardStart + 59 * 1000) {
                                ToastUtils.showToast("已经超过上班打卡时间，不能更新打卡");
                                return;
                            }
                        } else {//下班打卡
                            long missCardEndTime = TimeUtils.date2TimeStamp(fullRuleSignTime, "yyyy-MM-dd HH:mm:ss");
                            int missCardEnd = item.getMissCardEnd() * 60 * 1000;
                            // Every rule type other than 1 is checked against missCardEnd, with
                            // the same minutes-plus-59-seconds rule.
                            if (getCurrentTime() > missCardEndTime + missCardEnd + 59 * 1000) {
                                ToastUtils.showToast("已经超过下班打卡时间，不能更新打卡");
                                return;
                            }
                        }
                    }


                    // Confirming sends the same onClick callback as the sign button; the position
                    // is read when confirmed, so it matches the holder's current place. Cancel
                    // does nothing.
                    new IPhoneDialog.Builder()
                            .setContext(mContext)
                            .setTitleText("更新打卡")
                            .setCenterText("确定更新打卡时间为当前时间吗？")
                            .setIosStyle(true)
                            .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                @Override
                                public void ok() {
                                    if (onClockInClickListener != null) {
                                        onClockInClickListener.onClick(helper.getAdapterPosition(), item);
                                    }
                                }

                                @Override
                                public void cancel() {
                                }
                            })
                            .build();

                }
            });
        }

        if (item.getShowSignApplyBtn() == 1) {
            llClockinApply.setVisibility(View.VISIBLE);
            llClockinApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //补卡
                    if (onClockInClickListener != null) {
                        // No item data is passed; the host decides what to open.
                        onClockInClickListener.onReplaceCard();
                    }
                }
            });
        }

        if (item.getShowSignReplenishDetailBtn() == 1) {
            llClockinApplying.setVisibility(View.VISIBLE);
            llClockinApplying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClockInClickListener != null) {
                        // Passes only the replenish record id of this item.
                        onClockInClickListener.onReplaceCardDetails(item.getOaSignReplenishRecordId());
                    }
                }
            });
        }

        //打卡按钮
        if (item.getShowSignBtn() == 1) {

            lineCircle2.setVisibility(View.VISIBLE);
            llClockin.setVisibility(View.VISIBLE);
            tvClockin.setText(item.getSignBtnTypeText());

            // Captured at bind time, so the tap handler below uses the value the row was drawn
            // with.
            final int isSignBtnEnable = item.getIsSignBtnEnable();

            //背景按打卡按钮类型
            if (isSignBtnEnable == 1) {
                // Type 1 uses circle_01, types 2, 3, 5 and 6 use circle_03, type 4 uses circle_02,
                // and any other type, or a disabled button, uses circle_04.
                int type = item.getSignBtnType();
                if (type == 1) {
                    llClockin.setBackgroundResource(R.drawable.icon_oa_clock_circle_01);
                }
                else if (type == 2 || type == 3 || type == 5 || type == 6) {
                    llClockin.setBackgroundResource(R.drawable.icon_oa_clock_circle_03);
                } else if (type == 4) {
                    llClockin.setBackgroundResource(R.drawable.icon_oa_clock_circle_02);
                } else {
                    llClockin.setBackgroundResource(R.drawable.icon_oa_clock_circle_04);
                }
            } else {
                llClockin.setBackgroundResource(R.drawable.icon_oa_clock_circle_04);
            }

            llClockin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A disabled button stays visible with the circle_04 background, but its taps
                    // are ignored.
                    if (isSignBtnEnable == 0) {
                        return;
                    }

                    if (onClockInClickListener != null) {
                        onClockInClickListener.onClick(helper.getAdapterPosition(), item);
                    }

                }
            });


            //时钟
            currentTime = getCurrentTime();
            // The clock is started only when the activity reports a positive time; with zero or
            // less, the view is left as it was.
            if (currentTime > 0) {
                tvClockinTime.init(currentTime);
            }

        } else {
            // The SSID takes precedence over the place description; when both are empty, neither
            // info line is shown.
            if (!TextUtils.isEmpty(item.getSignSsid())) {
                llNetInfo.setVisibility(View.VISIBLE);
                tvNetInfo.setText(item.getSignSsid());
            } else if (!TextUtils.isEmpty(item.getSignPlaceDesc())) {
                llLocationInfo.setVisibility(View.VISIBLE);
                tvLocationInfo.setText(item.getSignPlaceDesc());
            }

            llClockin.setVisibility(View.GONE);

            // Only value 2 shows the location result tag; any other value leaves it GONE.
            if (item.getSignLocationResult() == 2) {
                tvSignResultLocation.setVisibility(View.VISIBLE);
            }


            // Results 1 to 5 and 10 show the sign time, with "无" when it is empty; every other
            // result hides it.
            if (signResult == 1 || signResult == 2 || signResult == 3 || signResult == 4 || signResult == 5 || signResult == 10) {
                tvSignTime.setVisibility(View.VISIBLE);
                tvSignTime.setText(TextUtils.isEmpty(item.getSignTime()) ? "打卡时间  无" : "打卡时间  " + item.getSignTime());
            } else {
                tvSignTime.setVisibility(View.GONE);
            }


            //迟到、早退、缺卡
            if (signResult == 2 && isLeave != 1) {
                // Result 2 shows late and 3 early, both on red; 5 shows missing on grey. Each
                // applies only when the item is not on leave, and any other result shows no tag.
                tvSignResultStatus.setVisibility(View.VISIBLE);
                tvSignResultStatus.setText("迟到");
                tvSignResultStatus.setBackgroundColor(Color.parseColor("#FFFF3B4D"));
            } else if (signResult == 3 && isLeave != 1) {
                tvSignResultStatus.setVisibility(View.VISIBLE);
                tvSignResultStatus.setText("早退");
                tvSignResultStatus.setBackgroundColor(Color.parseColor("#FFFF3B4D"));
            } else if (signResult == 5 && isLeave != 1) {
                tvSignResultStatus.setVisibility(View.VISIBLE);
                tvSignResultStatus.setText("缺卡");
                tvSignResultStatus.setBackgroundColor(Color.parseColor("#FF919191"));
            }

        }

        // This runs after both branches, so a row on leave shows the leave tag even when it also
        // has a sign button.
        if (item.getIsLeave() == 1) {
            tvSignResultStatus.setVisibility(View.VISIBLE);
            tvSignResultStatus.setText("请假");
            tvSignResultStatus.setBackgroundColor(Color.parseColor("#FF42A3FF"));
        }

    }


    /**
     * 获取当前时间
     */
    private long getCurrentTime() {
        // The adapter must be given an AttendanceActivity as its context; any other context makes
        // this cast throw ClassCastException on the first call.
        return ((AttendanceActivity) mContext).getCurrentTime();
    }


    /**
     * Callbacks for row actions; onClick is used both by the sign button and by a confirmed
     * update.
     */
    public interface OnClockInClickListener {
        //打卡按钮
        void onClick(int position, DayClockInRecordBean.ContentEntity.OnceSignVosEntity item);

        //补卡申请
        void onReplaceCard();

        //补卡详情
        void onReplaceCardDetails(String oaSignReplenishRecordId);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Only delegates to BaseQuickAdapter; no per-row state is released here.
        super.onViewRecycled(holder);
    }

}
