/*
 * Lists proposals in a RecyclerView, one row each showing the bidder, the price, the date and a
 * coloured status. The owner fills the list returned by getProposalBeanList() and may pass a
 * JobBean whose pay method changes the layout. Hourly jobs with team bidders show member data, and
 * fixed-price jobs show a workload row. For active proposals a "more" icon is shown, and tapping
 * it asks the hosting BidFreelancerLookActivity to offer a revoke dialog.
 */
package com.ixtevan.shao.view.adapter.task;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.task.BidFreelancerLookActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;

import java.util.ArrayList;
import java.util.List;

public class BidFDetitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both for inflating rows and, in the click handler, as the activity that receives
     * showRevokeDialog.
     */
    private Context context;
    private List<ProposalBean> proposalBeanList = new ArrayList<>();
    /**
     * Optional; while it is null, the avatar, name and message views are not set at all and the
     * workload row stays hidden.
     */
    private JobBean jobBean;

    public BidFDetitleAdapter(Context context) {
        this.context = context;
    }

    public void setJobBean(JobBean jobBean) {
        this.jobBean = jobBean;
    }

    /**
     * Returns the live backing list rather than a copy, so callers add or remove items on it
     * directly and then notify the adapter.
     */
    public List<ProposalBean> getProposalBeanList() {
        return proposalBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same row layout, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_bid_f_detitle, parent, false);
        BidFDetilViewHolder holder = new BidFDetilViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The outer signature takes a generic holder; this instanceof check routes to the typed
        // private overload below.
        if (holder instanceof BidFDetilViewHolder) onBindViewHolder((BidFDetilViewHolder) holder, position);
    }

    private void onBindViewHolder(final BidFDetilViewHolder holder, int position) {
        // Assumes position is within the list; getItemCount() reports this list's size, so the
        // positions RecyclerView asks for stay in range.
        final ProposalBean proposalBean = proposalBeanList.get(position);

        if (jobBean != null) {
            // Only an hourly job with a team bidder (ftype "t") reads name, avatar and overview
            // from the user's member. Every other case, fixed jobs included, reads them from the
            // user itself.
            if ("hour".equals(jobBean.getPaymethod()) && proposalBean.getUser().getFtype().equals("t")) {
                // The bid message wins, and the member overview is only a fallback when the
                // message is null or empty.
                if (!TextUtils.isEmpty(proposalBean.getMessage())) {
                    holder.messageText.setText(proposalBean.getMessage());
                }else {
                    holder.messageText.setText(proposalBean.getUser().getMember().getOverview());
                }
                GlideUtils.loadImageCircle(proposalBean.getUser().getMember().getAvatar(), holder.avatarImg);
                holder.nameText.setText(proposalBean.getUser().getMember().getName());
                // Compound drawables are cleared before the team tag drawable is applied through
                // Tools.setTextDrawable with 2.
                holder.nameText.setCompoundDrawables(null, null, null, null);
                Tools.setTextDrawable(context, R.drawable.me_icon_tender_tag_team, holder.nameText, 2);
            } else {
                GlideUtils.loadImageCircle(proposalBean.getUser().getAvatar(), holder.avatarImg);
                holder.nameText.setText(proposalBean.getUser().getName());
                // Rows are recycled, so non-team bidders must clear the drawables explicitly or
                // they could keep a team tag from an earlier binding.
                if (proposalBean.getUser().getFtype().equals("t")) {
                    Tools.setTextDrawable(context, R.drawable.me_icon_tender_tag_team, holder.nameText, 2);
                } else {
                    holder.nameText.setCompoundDrawables(null, null, null, null);
                }

                if (!TextUtils.isEmpty(proposalBean.getMessage())) {
                    holder.messageText.setText(proposalBean.getMessage());
                }else {
                    holder.messageText.setText(proposalBean.getUser().getOverview());
                }
            }
        }

        // The creation time goes through DateUtil with the pattern yyyy/MM/dd.
        holder.timeText.setText(DateUtil.getDateToString("yyyy/MM/dd",proposalBean.getCreate_at()));

        // The amount is concatenated after the currency sign as is; for example, amount 500
        // displays as "¥500".
        holder.priceText.setText("¥" + proposalBean.getAmount());
        // Only pay method "fixed" shows the workload row, with the period followed by 天, so period
        // 7 shows "7天". A null jobBean or any other pay method hides the row.
        if (jobBean != null && !TextUtils.isEmpty(jobBean.getPaymethod()) && jobBean.getPaymethod().equals("fixed")) {
            holder.workloadLayout.setVisibility(View.VISIBLE);
            holder.workloadText.setText(proposalBean.getPeriod() + "天");
            holder.priceLabelText.setText("报价");
        } else {
            holder.workloadLayout.setVisibility(View.GONE);
            holder.priceLabelText.setText("报价");
        }
        // The more icon is hidden first so that a recycled row only shows it when the status below
        // is "active".
        holder.moreImg.setVisibility(View.GONE);
        // An empty status blanks the text but leaves whatever colour the view had. Any non-empty
        // status other than the four named ones falls through to the last branch.
        if (TextUtils.isEmpty(proposalBean.getStatus())) {
            holder.statusText.setText("");
        } else if (proposalBean.getStatus().equals("active")) {
            // Active proposals change label and colour depending on whether the proposal has been
            // viewed.
            if (!proposalBean.isIs_view()) {
                holder.statusText.setText("已投标");
                holder.statusText.setTextColor(Color.parseColor("#999999"));
            }else {
                holder.statusText.setText("被查看");
                holder.statusText.setTextColor(Color.parseColor("#59B89D"));
            }
            holder.moreImg.setVisibility(View.VISIBLE);
        } else if (proposalBean.getStatus().equals("refuse")) {
            holder.statusText.setText("被拒绝");
            holder.statusText.setTextColor(Color.parseColor("#FB6566"));
        } else if (proposalBean.getStatus().equals("revoke")) {
            holder.statusText.setText("已撤回");
            holder.statusText.setTextColor(Color.parseColor("#D0CDCD"));
        } else if (proposalBean.getStatus().equals("interview")) {
            holder.statusText.setText("沟通中");
            holder.statusText.setTextColor(Color.parseColor("#607FA6"));
        } else {
            holder.statusText.setText("已雇佣");
            holder.statusText.setTextColor(Color.parseColor("#607FA6"));
        }

        // A new listener is attached on every bind and captures this row's proposal. Before it
        // acts, it checks the status again and checks that the context is a
        // BidFreelancerLookActivity; otherwise a tap does nothing.
        holder.moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (proposalBean.getStatus().equals("active")) {
                    if (context instanceof BidFreelancerLookActivity) {
                        BidFreelancerLookActivity activity = (BidFreelancerLookActivity) context;
                        activity.showRevokeDialog(proposalBean);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Drives how many rows exist, and so the range of positions passed to onBindViewHolder.
        return proposalBeanList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class BidFDetilViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_bid_f_detitle_avatarImg)
        CircleImageView avatarImg;
        @BindView(R.id.adapter_bid_f_detitle_moreImg)
        ImageView moreImg;
        @BindView(R.id.adapter_bid_f_detitle_nameText)
        TextView nameText;
        @BindView(R.id.adapter_bid_f_detitle_priceText)
        TextView priceText;
        @BindView(R.id.adapter_bid_f_detitle_priceLabelText)
        TextView priceLabelText;
        @BindView(R.id.adapter_bid_f_detitle_workloadText)
        TextView workloadText;
        @BindView(R.id.adapter_bid_f_detitle_workloadLabelText)
        TextView aworkloadLabelText;
        @BindView(R.id.adapter_bid_f_detitle_workloadLayout)
        RelativeLayout workloadLayout;
        @BindView(R.id.adapter_bid_f_detitle_messageText)
        TextView messageText;
        @BindView(R.id.adapter_bid_f_detitle_timeText)
        TextView timeText;
        @BindView(R.id.adapter_bid_f_detitle_statusText)
        TextView statusText;

        public BidFDetilViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views in itemView; every field must be set before
            // onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
