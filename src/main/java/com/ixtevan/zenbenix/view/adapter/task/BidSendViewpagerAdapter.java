/*
 * Builds the pages of a bid form inside a ViewPager: one page, or two when isTeam is set.
 * instantiateItem inflates each page, wires it through initView and records it in viewMap, so
 * setVerifyStatus can later push new identity and payment-verification flags into every page built
 * so far through initMayiStatus. Text watchers on the price and time fields show the net amount
 * the bidder would receive and tell a hosting BidSendActivity, through checkIsBind, whether the
 * required fields are filled. The payment method passed to the constructor decides whether the
 * time field is shown and which watchers are attached.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.task.BidSendActivity;
import com.ixtevan.zenbenix.view.activity.task.TeamBidAcitvity;
import com.ixtevan.zenbenix.view.activity.user.MayiAuthActivity;
import com.ixtevan.zenbenix.view.activity.wallet.MyAuthenticationActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BidSendViewpagerAdapter extends PagerAdapter {
    Context context;
    boolean isTeam;
    String mPaymethod;
    /**
     * Identity-verification flag and payment-verification status. The status link reads them when
     * it is refreshed, and the price watchers read them on every edit, so both always see the
     * latest values set by setVerifyStatus.
     */
    private boolean id_verify;
    private String mayi_verify;
    /**
     * Pages keyed by pager position. Entries are added in instantiateItem, and setVerifyStatus
     * walks them.
     */
    private Map<Integer, View> viewMap = new HashMap<>();
    /**
     * Together with mVipHalf this picks the rate for the net amount: only type 2 with the half
     * flag set gets 95%.
     */
    private int mVipType;
    private boolean mVipHalf;

    /**
     * mPaymethod must not be null, because initView calls equals on it. The value "hour" switches
     * the page to the per-hour form.
     */
    public BidSendViewpagerAdapter(Context context, boolean isTeam, String mPaymethod, int vipType, boolean vipHalf) {
        this.context = context;
        this.isTeam = isTeam;
        this.mPaymethod = mPaymethod;
        this.mVipType = vipType;
        this.mVipHalf = vipHalf;
    }

    /**
     * Stores the flags before the loop because initMayiStatus reads these fields, not parameters.
     * A null mayiStatus behaves like any status other than "success" or "checking".
     */
    public void setVerifyStatus(boolean isVerify, String mayiStatus) {
        this.id_verify = isVerify;
        this.mayi_verify = mayiStatus;
        Set<Map.Entry<Integer, View>> entrySet = viewMap.entrySet();
        for (Map.Entry<Integer, View> entry : entrySet) {
            View view = entry.getValue();
            initMayiStatus(view);
        }
    }

    @Override
    public int getCount() {
        // Position 0 is the personal bid page; the second page exists only for team bids.
        return isTeam ? 2 : 1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent so that addView below attaches it. The tag records the page's
        // position.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_bid_send, null);
        view.setTag(position);
        container.addView(view);
        initView(view, position);
        // Kept so later verification changes can reach this page. The same object is returned as
        // the key, which isViewFromObject compares by identity.
        viewMap.put(position, view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Resets the link text and underline first, then chooses a click target. If identity is not
     * verified, a tap opens MyAuthenticationActivity with from=1. If it is verified and the status
     * is "success", the link shows the opened text with no icon or underline, and a no-op listener
     * replaces any earlier one. "checking" opens MayiAuthActivity with 1, and any other status
     * opens it with 0.
     */
    private void initMayiStatus(View view) {
        TextView tv_open_mayi = (TextView) view.findViewById(R.id.tv_open_mayi);
        tv_open_mayi.setText(context.getResources().getString(R.string.mayi_open));
        // Adds the underline to the other paint flags, so each refresh re-underlines before the
        // "success" branch clears it again.
        tv_open_mayi.getPaint().setFlags(tv_open_mayi.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        if (!id_verify) {
            tv_open_mayi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(tv_open_mayi.getContext(), MyAuthenticationActivity.class);
                    intent.putExtra("from", 1);
                    tv_open_mayi.getContext().startActivity(intent);
                }
            });
        } else {
            if ("success".equals(mayi_verify)) {
                tv_open_mayi.setText(context.getResources().getString(R.string.mayi_opened));
                tv_open_mayi.setCompoundDrawables(null, null, null, null);
                tv_open_mayi.setPaintFlags(tv_open_mayi.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                tv_open_mayi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else if ("checking".equals(mayi_verify)) {
                tv_open_mayi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MayiAuthActivity.open(tv_open_mayi.getContext(), 1);
                    }
                });
            } else {
                tv_open_mayi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MayiAuthActivity.open(tv_open_mayi.getContext(), 0);
                    }
                });
            }
        }
    }


    /**
     * Binds one page. The watchers reach the activity only when context is a BidSendActivity; in
     * any other host they only update the net-amount row.
     */
    void initView(View view, int position) {
        TextView typeTitle = (TextView) view.findViewById(R.id.adapter_bid_send_typeTitle);
        final EditText priceEdit = (EditText) view.findViewById(R.id.adapter_bid_send_priceEdit);
        final RelativeLayout actualLayout = (RelativeLayout) view.findViewById(R.id.adapter_bid_send_priceActualLayout);
        final TextView actualText = (TextView) view.findViewById(R.id.adapter_bid_send_priceActualText);
        TextView teamBidText = (TextView) view.findViewById(R.id.text_team_bid);
        ImageView actualImg = (ImageView) view.findViewById(R.id.adapter_bid_send_priceActualImg);
        final TextView timeTitle = (TextView) view.findViewById(R.id.adapter_bid_send_timeTitle);
        final EditText timeEdit = (EditText) view.findViewById(R.id.adapter_bid_send_timeEdit);
        EditText messageEdit = (EditText) view.findViewById(R.id.adapter_bid_send_messageEdit);
        LinearLayout timeLayout = (LinearLayout) view.findViewById(R.id.llayout_bid_send_time);

        final TextView mayiText = (TextView) view.findViewById(R.id.tv_open_mayi);
        priceEdit.setHint("金额需为整数，单位为元");
        // Hourly pricing has no time field, so only the price must be filled to enable submission.
        if (mPaymethod.equals("hour")) {
            timeLayout.setVisibility(View.GONE);
            priceEdit.setHint("金额需为整数，单位为元/时");
            priceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String actualPrice0 = s.toString();
                    if (TextUtils.isEmpty(actualPrice0)) {
                        actualLayout.setVisibility(View.GONE);
                    } else {
                        if (!"success".equals(mayi_verify) || !id_verify) {//实际到手 只有不支持阿里支付的才显示
                            actualLayout.setVisibility(View.VISIBLE);
                            try {
                                // Example: an input of 100 gives 90.00, or 95.00 at the 95% rate.
                                // Input such as "." throws NumberFormatException, which is caught,
                                // leaving the row visible with its previous text.
                                double actualPriceValue, priceValue = Double.valueOf(actualPrice0);
                                // The rate is 95% when mVipHalf and mVipType == 2, otherwise 90%.
                                boolean isMonth = mVipHalf && mVipType == 2;
                                if (isMonth) {
                                    actualPriceValue = priceValue * 0.95;
                                } else {
                                    actualPriceValue = priceValue * 0.9;
                                }
                                // "#0.00" keeps two decimals and a leading zero, so an input of 1
                                // at 90% prints 0.90.
                                String actualPrice1 = new DecimalFormat("#0.00").format(actualPriceValue);
                                String actualPrice2 = String.format(context.getResources().getString(R.string.shijinshouyi2), actualPrice1);
                                actualText.setText(actualPrice2);
                                // Colors only the amount inside the formatted sentence, using the
                                // main color.
                                ContextUtils.setStrColorForTextView(actualText, actualText.getText().toString(), actualPrice1, context.getResources().getColor(R.color.main));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    String timeStr = timeEdit.getText().toString();
                    if (context instanceof BidSendActivity) {
                        BidSendActivity aa = (BidSendActivity) BidSendViewpagerAdapter.this.context;
                        // In hourly mode submission depends on the price alone.
                        if (TextUtils.isEmpty(actualPrice0)) {
                            aa.checkIsBind(false);
                        } else {
                            aa.checkIsBind(true);
                        }
                    }

                }
            });
        } else {
            // Non-hourly bids need both a time and a price, so each field gets a watcher that
            // checks the other.
            timeLayout.setVisibility(View.VISIBLE);
            timeEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String timeStr0 = s.toString();
                    String priceStr = priceEdit.getText().toString();
                    // Reports whether time and price are both filled, as the price watcher below
                    // does.
                    if (context instanceof BidSendActivity) {
                        BidSendActivity aa = (BidSendActivity) BidSendViewpagerAdapter.this.context;
                        if (TextUtils.isEmpty(timeStr0) || TextUtils.isEmpty(priceStr)) {
                            aa.checkIsBind(false);
                        } else {
                            aa.checkIsBind(true);
                        }
                    }
                }
            });
            priceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String actualPrice0 = s.toString();
                    if (TextUtils.isEmpty(actualPrice0)) {
                        actualLayout.setVisibility(View.GONE);
                    } else {
                        if (!"success".equals(mayi_verify) || !id_verify) {//实际到手 只有不支持阿里支付的才显示
                            actualLayout.setVisibility(View.VISIBLE);
                            try {
                                double actualPriceValue, priceValue = Double.valueOf(actualPrice0);
                                boolean isMonth = mVipHalf && mVipType == 2;
                                if (isMonth) {
                                    actualPriceValue = priceValue * 0.95;
                                } else {
                                    actualPriceValue = priceValue * 0.9;
                                }
                                String actualPrice1 = new DecimalFormat("#0.00").format(actualPriceValue);
                                // Uses the shijinshouyi template, where the hourly branch uses
                                // shijinshouyi2.
                                String actualPrice2 = String.format(context.getResources().getString(R.string.shijinshouyi), actualPrice1);
                                actualText.setText(actualPrice2);
                                ContextUtils.setStrColorForTextView(actualText, actualText.getText().toString(), actualPrice1, context.getResources().getColor(R.color.main));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    String timeStr = timeEdit.getText().toString();
                    if (context instanceof BidSendActivity) {
                        BidSendActivity aa = (BidSendActivity) BidSendViewpagerAdapter.this.context;
                        // Both fields must be non-empty. The time watcher applies the same rule
                        // from its side, so whichever field changes last decides the state.
                        if (TextUtils.isEmpty(actualPrice0) || TextUtils.isEmpty(timeStr)) {
                            aa.checkIsBind(false);
                        } else {
                            aa.checkIsBind(true);
                        }
                    }

                }
            });
        }
        // Colors the asterisk in each required-field title red. The type title's text depends on
        // the pricing unit.
        ContextUtils.setStrColorForTextView(typeTitle, mPaymethod.equals("hour") ? "个人报价（元/时）" : "个人报价（元）", "*", ContextCompat.getColor(context, R.color.red));
        ContextUtils.setStrColorForTextView(timeTitle, timeTitle.getText().toString(), "*", ContextCompat.getColor(context, R.color.red));

        // Hidden until the price watcher first fires, since watchers run only on later edits.
        actualLayout.setVisibility(View.GONE);
        actualLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a fixed explanatory dialog with a single dismiss button.
                Tools.showAlertDialogCommon(context, "提示", "投标时，服务方的实际收益是投标价格的90%，签订合同后需求方支付给服务方的报酬中的10%将作为服务费支付给平台！", null, "知道了", null, null);
            }
        });

        teamBidText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // job_id is taken from the hosting BidSendActivity; in any other host the tap does
                // nothing.
                if (context instanceof BidSendActivity) {
                    BidSendActivity activity = (BidSendActivity) context;
                    context.startActivity(new Intent(context, TeamBidAcitvity.class).putExtra("job_id", activity.job_id));
                }
            }
        });
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the team title.
        return position == 0 ? "个人投标" : "团队投标";
    }
}
