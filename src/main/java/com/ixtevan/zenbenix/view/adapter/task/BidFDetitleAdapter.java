/*
 * Turns a list of bids on one job into RecyclerView rows, each showing the bidder's avatar and
 * name, a message, the bid date, the price, an optional workload and a colored status label.
 * Callers fill the list returned by getProposalBeanList and set the job with setJobBean; the
 * adapter itself never calls a notify method, so refreshing is left to the caller. The job's pay
 * method decides whose identity is shown, the price suffix and whether the workload row appears.
 * For an active bid, a "more" icon hands the bid to the hosting BidFreelancerLookActivity to show
 * its revoke dialog.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.task.BidFreelancerLookActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;

import java.util.ArrayList;
import java.util.List;

public class BidFDetitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Never null, and handed out by reference through the getter, so callers edit the rows in
     * place.
     */
    private List<ProposalBean> proposalBeanList=new ArrayList<>();
    private Context context;
    /**
     * Null until setJobBean is called; while null, binding skips the avatar, name and message
     * entirely and hides the workload row.
     */
    private JobBean jobBean;
    public BidFDetitleAdapter(Context context){
        this.context=context;
    }

    public void setJobBean(JobBean jobBean) {
        this.jobBean = jobBean;
    }

    /**
     * Returns the live backing list, not a copy, so changes show up on the next bind or notify.
     */
    public List<ProposalBean> getProposalBeanList() {
        return proposalBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_bid_f_detitle,parent,false);
        return new BidFDetilViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds BidFDetilViewHolder, so this check always passes and
        // simply forwards to the typed overload.
        if(holder instanceof BidFDetilViewHolder){
            onBindViewHolder((BidFDetilViewHolder)holder,position);
        }
    }
    /**
     * Holders are recycled, so each branch sets or clears the drawables, visibility and label text
     * it owns, so a row does not keep another bid's state.
     */
    private void onBindViewHolder(final BidFDetilViewHolder holder, int position){
        final ProposalBean proposalBean=proposalBeanList.get(position);
        if(jobBean!=null) {
            // An hourly job with a team bidder ("t") shows the member's avatar, name and overview.
            // getFtype() must be non-null here; getPaymethod() may be null, as in the checks
            // further down.
            if ("hour".equals(jobBean.getPaymethod())&&proposalBean.getUser().getFtype().equals("t")) {
                if(!TextUtils.isEmpty(proposalBean.getMessage())) {
                    holder.messageText.setText(proposalBean.getMessage());
                }else{
                    holder.messageText.setText(proposalBean.getUser().getMember().getOverview());
                }
                GlideUtils.loadImageCircle(proposalBean.getUser().getMember().getAvatar(), holder.avatarImg);
                holder.nameText.setText(proposalBean.getUser().getMember().getName());
                // Drops the drawables a recycled row may still hold before the team tag is added.
                holder.nameText.setCompoundDrawables(null,null,null,null);
                Tools.setTextDrawable(context,R.drawable.me_icon_tender_tag_team,holder.nameText,2);
            }else{
                // Covers fixed-price jobs and non-team bidders: the bidder's own avatar and name
                // are used, and a team bidder still gets the team tag.
                GlideUtils.loadImageCircle(proposalBean.getUser().getAvatar(), holder.avatarImg);
                holder.nameText.setText(proposalBean.getUser().getName());
                if(proposalBean.getUser().getFtype().equals("t")) {
                    Tools.setTextDrawable(context,R.drawable.me_icon_tender_tag_team,holder.nameText,2);
                }else{
                    holder.nameText.setCompoundDrawables(null,null,null,null);
                }
                if(!TextUtils.isEmpty(proposalBean.getMessage())) {
                    holder.messageText.setText(proposalBean.getMessage());
                }else{
                    holder.messageText.setText(proposalBean.getUser().getOverview());
                }
            }
        }

        // create_at is formatted as a date only, as in 2023/04/05 style "yyyy/MM/dd".
        holder.timeText.setText(DateUtil.getDateToString("yyyy/MM/dd",proposalBean.getCreate_at()));
        // For example, an amount of 200 shows "¥200", and the next step turns it into "¥200/小时" on
        // an hourly job.
        holder.priceText.setText("¥"+proposalBean.getAmount());
        if(jobBean!=null&&"hour".equals(jobBean.getPaymethod())) {
            holder.priceText.setText(holder.priceText.getText().toString() + "/小时");
        }
        // Only "fixed" shows the workload row, with period read as days: a period of 5 gives "5天".
        // Every other case hides it, and the price label is the same in all three branches.
        if(jobBean!=null&&!TextUtils.isEmpty(jobBean.getPaymethod())) {
            if (jobBean.getPaymethod().equals("fixed")) {
                holder.workloadLayout.setVisibility(View.VISIBLE);
                holder.workloadText.setText(proposalBean.getPeriod() + "天");
                holder.priceLabelText.setText("报价");
            }else{
                holder.workloadLayout.setVisibility(View.GONE);
                holder.priceLabelText.setText("报价");

            }
        }else{
            holder.workloadLayout.setVisibility(View.GONE);
            holder.priceLabelText.setText("报价");
        }
        // Hidden by default and shown again only for active bids, so a recycled row does not keep
        // a visible icon.
        holder.moreImg.setVisibility(View.GONE);
        // Empty status shows blank text. "active" shows grey until viewed and then green, while
        // refuse, revoke and interview each get their own label. Any other non-empty status falls
        // through to the last label.
        if(TextUtils.isEmpty(proposalBean.getStatus())){
            holder.statusText.setText("");
        }else if(proposalBean.getStatus().equals("active")){
            if(!proposalBean.isIs_view()) {
                holder.statusText.setText("已投标");
                holder.statusText.setTextColor(Color.parseColor("#999999"));
            }else{
                holder.statusText.setText("被查看");
                holder.statusText.setTextColor(Color.parseColor("#59B89D"));
            }
            holder.moreImg.setVisibility(View.VISIBLE);
        }else if(proposalBean.getStatus().equals("refuse")){
            holder.statusText.setText("被拒绝");
            holder.statusText.setTextColor(Color.parseColor("#FB6566"));
        }else if(proposalBean.getStatus().equals("revoke")){
            holder.statusText.setText("已撤回");
            holder.statusText.setTextColor(Color.parseColor("#D0CDCD"));
        }else if(proposalBean.getStatus().equals("interview")){
            holder.statusText.setText("沟通中");
            holder.statusText.setTextColor(Color.parseColor("#607FA6"));
        }else{
            holder.statusText.setText("已雇佣");
            holder.statusText.setTextColor(Color.parseColor("#607FA6"));
        }
        // The status is checked again at click time, and the dialog opens only when the context is
        // BidFreelancerLookActivity, which receives this row's bid.
        holder.moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(proposalBean.getStatus().equals("active")) {
                    if (context instanceof BidFreelancerLookActivity) {
                        ((BidFreelancerLookActivity) context).showRevokeDialog(proposalBean);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return proposalBeanList.size();
    }

    /**
     * The fields are bound by ButterKnife from the adapter_bid_f_detitle layout in the
     * constructor, so they are set before any bind runs.
     */
    class BidFDetilViewHolder extends RecyclerView.ViewHolder{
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
        public BidFDetilViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
