/*
 * Builds the pages of a bid form pager: one page when isTeam is false, two when it is true, each
 * page inflated from the same layout and set up by initView. The payment method decides the form's
 * rules: for "hour" the time row is hidden and only a price is needed, while any other value shows
 * the time row and needs both price and time. Text watchers on the edit fields show the bidder's
 * 90% share of the price and call checkIsBind on the hosting BidSendActivity with whether the
 * required fields are filled. Each page's view object serves as its own pager key.
 */
package com.ixtevan.shao.view.adapter.task;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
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

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.task.BidSendActivity;
import com.ixtevan.shao.view.activity.task.TeamBidAcitvity;

import java.text.DecimalFormat;

public class BidSendViewpagerAdapter extends PagerAdapter {
    /**
     * Used for inflating, resources and dialogs; the watchers and the team-bid link only report to
     * the host or open the next screen when this is a BidSendActivity.
     */
    Context context;
    boolean isTeam;
    /**
     * Must be non-null, since initView calls equals on it for every page.
     */
    String mPaymethod;

    public BidSendViewpagerAdapter(Context context, boolean isTeam, String paymethod) {
        this.context = context;
        this.isTeam = isTeam;
        this.mPaymethod = paymethod;
    }

    @Override
    public int getCount() {
        // A count of 1 means position 0 is the only page, so only the personal-bid title and text
        // are used.
        return isTeam ? 2 : 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the team title, which matches the two-page case.
        return position == 0 ? "个人投标" : "团队投标";
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent and then added to the container by hand.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_bid_send, null);
        // The tag holds the page index, so code with only the view can tell which page it is.
        view.setTag(position);

        container.addView(view);
        initView(view, position);
        // The view is the key object that isViewFromObject and destroyItem receive later.
        return view;
    }

    /**
     * Called once per instantiated page, so each page gets its own watchers bound to that page's
     * fields.
     */
    void initView(View view, final int position) {
        TextView typeTitle = (TextView) view.findViewById(R.id.adapter_bid_send_typeTitle);
        final EditText priceEdit = (EditText) view.findViewById(R.id.adapter_bid_send_priceEdit);
        final RelativeLayout actualLayout = (RelativeLayout) view.findViewById(R.id.adapter_bid_send_priceActualLayout);
        final TextView actualText = (TextView) view.findViewById(R.id.adapter_bid_send_priceActualText);
        TextView textTeamBid = (TextView) view.findViewById(R.id.text_team_bid);
        ImageView actualImg = (ImageView) view.findViewById(R.id.adapter_bid_send_priceActualImg);
        TextView timeTitle = (TextView) view.findViewById(R.id.adapter_bid_send_timeTitle);
        final EditText timeEdit = (EditText) view.findViewById(R.id.adapter_bid_send_timeEdit);
        final EditText messageEdit = (EditText) view.findViewById(R.id.adapter_bid_send_messageEdit);

        //LinearLayout 投标时间
        LinearLayout lLayout_bid_send_time = (LinearLayout) view.findViewById(R.id.llayout_bid_send_time);

        // With "hour" there is no time to enter, so the price alone decides whether the activity
        // is told the form is ready.
        if (mPaymethod.equals("hour")) {
            lLayout_bid_send_time.setVisibility(View.GONE);
            priceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String priceStr = s.toString();

                    // An empty price hides the earnings row; any other text shows it, even if it
                    // then fails to parse.
                    if (TextUtils.isEmpty(priceStr)) {
                        actualLayout.setVisibility(View.GONE);
                    } else {
                        actualLayout.setVisibility(View.VISIBLE);
                        try {
                            //更新实际收益金额文字 0.9是实际收益的地方
                            double price = Double.valueOf(priceStr) * 0.9;
                            // Rounded to two decimals, always with at least one integer digit: a
                            // price of 12.5 gives 11.25, and 100 gives 90.00.
                            String acprice = new DecimalFormat("#0.00").format(price);
                            String string = String.format(context.getResources().getString(R.string.shijinshouyi), acprice);
                            actualText.setText(string);
                            //文字着色
                            ContextUtils.setStrColorForTextView(actualText, actualText.getText().toString(), acprice, context.getResources().getColor(R.color.main));

                        } catch (Exception e) {
                            // Text such as "." fails to parse; the row stays visible and keeps its
                            // earlier text.
                            e.printStackTrace();
                        }
                    }
                    timeEdit.getText().toString();
                    if (context instanceof BidSendActivity) {
                        BidSendActivity bidSendActivity = (BidSendActivity) context;
                        if (TextUtils.isEmpty(priceStr)) {
                            // Readiness depends only on the price being non-empty, not on it
                            // parsing.
                            bidSendActivity.checkIsBind(false);
                        } else {
                            bidSendActivity.checkIsBind(true);
                        }
                    }
                }
            });
        } else {
            // For any method other than "hour", both fields are required, so each field gets a
            // watcher that checks both.
            lLayout_bid_send_time.setVisibility(View.VISIBLE);
            timeEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Reads the price field directly, because this watcher fires on time edits and
                    // s holds the time text.
                    String priceStr = priceEdit.getText().toString();

                    String timeStr = timeEdit.getText().toString();
                    if (context instanceof BidSendActivity) {
                        BidSendActivity bidSendActivity = (BidSendActivity) context;
                        // Both non-empty makes the form ready; clearing either one turns it off
                        // again.
                        if (!TextUtils.isEmpty(priceStr) && !TextUtils.isEmpty(timeStr)) {
                            bidSendActivity.checkIsBind(true);
                        } else {
                            bidSendActivity.checkIsBind(false);
                        }
                    }
                }
            });


            // Same earnings display as the hourly case, but readiness also needs the time field.
            priceEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String priceStr = s.toString();

                    if (TextUtils.isEmpty(priceStr)) {
                        actualLayout.setVisibility(View.GONE);
                    } else {
                        actualLayout.setVisibility(View.VISIBLE);
                        try {
                            //更新实际收益金额文字 0.9是实际收益的地方
                            double price = Double.valueOf(priceStr) * 0.9;
                            String acprice = new DecimalFormat("#0.00").format(price);
                            String string = String.format(context.getResources().getString(R.string.shijinshouyi), acprice);
                            actualText.setText(string);
                            //文字着色
                            ContextUtils.setStrColorForTextView(actualText, actualText.getText().toString(), acprice, context.getResources().getColor(R.color.main));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //检查时间
                    String time = timeEdit.getText().toString();
                    if (context instanceof BidSendActivity) {
                        BidSendActivity bidSendActivity = (BidSendActivity) context;
                        // Checks the time here too, so typing the price last still reports
                        // readiness.
                        if (!TextUtils.isEmpty(priceStr) && !TextUtils.isEmpty(time)) {
                            bidSendActivity.checkIsBind(true);
                        } else {
                            bidSendActivity.checkIsBind(false);
                        }
                    }
                }
            });
        }


        String typestr = "";
        if (position == 0) {
            //个人投标
            typestr = context.getResources().getString(R.string.gerenbaojia);
        } else {
            //团队投标
            typestr = context.getResources().getString(R.string.tuanduibaojia);
        }
        // Passes "*" and the red color to ContextUtils.setStrColorForTextView along with the title
        // chosen for this page.
        ContextUtils.setStrColorForTextView(typeTitle, typestr, "*", ContextCompat.getColor(context, R.color.red));
        ContextUtils.setStrColorForTextView(timeTitle, timeTitle.getText().toString(), "*", ContextCompat.getColor(context, R.color.red));

        // Hides the earnings row at setup; the price watchers show it only after the price field
        // gets text.
        actualLayout.setVisibility(View.GONE);

        // Tapping the earnings row opens a dialog explaining the 90% share and the 10% platform
        // fee.
        actualLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.showAlertDialogCommon(context, "提示", "投标时，服务方的实际收益是投标价格的90%，签订合同后需求方支付给服务方的报酬中的10%将作为服务费支付给平台！", null, "知道了", null, null);
            }
        });

        textTeamBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a BidSendActivity host supplies job_id, so other hosts do nothing on this
                // tap.
                if (context instanceof BidSendActivity) {
                    BidSendActivity bidSendActivity = (BidSendActivity) context;
                    // Opens the team bid screen with the current job_id as the "job_id" extra.
                    context.startActivity(new Intent(context, TeamBidAcitvity.class)
                            .putExtra("job_id", bidSendActivity.job_id));
                }

            }
        });
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the page view itself.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so removing it from the container tears the page down.
        container.removeView((View) object);
    }
}
