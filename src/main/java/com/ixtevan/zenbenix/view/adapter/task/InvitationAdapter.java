/*
 * Shows a list of JobBean jobs as selectable rows for an invitation screen, and lets the user pick
 * at most one job that has not already been invited. Each row uses one of two layouts, chosen by
 * the job's image type, and its check icon shows whether the row's id matches selectJobId.
 * Clicking an uninvited row stores its id through setSelectJobId. That call tells an
 * InvitationActivity host to update its right button, then redraws every row so only the new
 * choice shows as checked.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.task.InvitationActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.InvitationView> {

    /**
     * Callers fill this list through getJobBeanList, which returns this same list; the adapter
     * never copies or replaces it.
     */
    List<JobBean> jobBeanList = new ArrayList<>();
    /**
     * Id of the chosen job; the empty string means nothing is chosen, and null is tolerated by the
     * comparison in onBindViewHolder.
     */
    String selectJobId = "";

    /**
     * View type constants returned by getItemViewType and read back in onCreateViewHolder.
     */
    final int HAVE_IMG = 0;
    final int NO_IMG = 1;

    Context context;

    public InvitationAdapter(Context context) {
        this.context = context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    public String getSelectJobId() {
        return selectJobId;
    }

    /**
     * Always redraws the whole list, because the previously checked row must also lose its check
     * icon; the host hook runs after the field is set, so it sees the new id through
     * getSelectJobId.
     */
    public void setSelectJobId(String selectJobId) {
        this.selectJobId = selectJobId;
        if (context instanceof InvitationActivity) {
            ((InvitationActivity) context).setRightButton();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InvitationView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HAVE_IMG) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_invitation_img, parent, false);
            return new InvitationView(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_invitation_noimg, parent, false);
            return new InvitationView(inflate);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Image type 2 gets the layout with a cover image; any other value, including 0 or 1, gets
        // the layout without one.
        if (jobBeanList.get(position).getImageType() == 2) {
            return HAVE_IMG;
        } else {
            return NO_IMG;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull InvitationView holder, int position) {
        JobBean jobBean = jobBeanList.get(position);

        holder.jobname.setText(jobBean.getName());
        String message = "";
        // For example, pattern "A" with scope "B" gives "A > B", and an empty or null scope gives
        // just "A".
        if (TextUtils.isEmpty(jobBean.getScope())) {
            message = jobBean.getPattern();
        } else {
            message = jobBean.getPattern() + " > " + jobBean.getScope();
        }
        holder.jobMessage.setText(message);
        holder.jobDesc.setText(jobBean.getDescription());

        // Hourly jobs show only the max budget with the per-hour suffix, unless pattern_id is 9,
        // which falls through to the budget comparison. For example, a non-hourly job with min 100
        // and max 300 gives "¥ 100 - 300", and min and max both 500 give "¥ 500".
        if ("hour".equals(jobBean.getPaymethod()) && jobBean.getPattern_id() != 9) {
            holder.jobprice.setText("¥ " + jobBean.getMax_budget() + "/小时");
        } else if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            holder.jobprice.setText("¥ " + jobBean.getMin_budget());
        } else {
            holder.jobprice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
        }

        // Already-invited jobs hide the selectable check icon and show the text label instead.
        if (jobBean.is_invite()) {
            holder.checkImg.setVisibility(View.GONE);
            holder.checkText.setVisibility(View.VISIBLE);
        } else {
            holder.checkImg.setVisibility(View.VISIBLE);
            holder.checkText.setVisibility(View.GONE);
        }

        // Both branches set the icon, so a recycled holder never keeps the checked drawable from
        // an earlier row.
        if (selectJobId != null && selectJobId.equals(jobBean.getId())) {
            holder.checkImg.setImageResource(R.drawable.me_icon_contract_circle_s);
        } else {
            holder.checkImg.setImageResource(R.drawable.me_icon_contract_reason_choose);
        }

        if (jobBean.getImageType() == 2) {
            holder.jobImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(jobBean.getCover(), holder.jobImg);
        } else {
            holder.jobImg.setVisibility(View.GONE);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's jobBean is captured at bind time; invited jobs ignore clicks, so this
                // path never selects one.
                if (!jobBean.is_invite()) {
                    setSelectJobId(jobBean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return jobBeanList.size();
    }

    /**
     * Holds the row views, looked up once per inflated layout; layout is the whole row and
     * receives the click listener.
     */
    class InvitationView extends RecyclerView.ViewHolder {
        View layout;
        ImageView jobImg;
        TextView jobMessage;
        TextView jobname;
        TextView jobDesc;
        TextView jobprice;
        ImageView checkImg;
        TextView checkText;

        public InvitationView(View itemView) {
            super(itemView);
            layout = itemView;
            jobImg = layout.findViewById(R.id.adapter_invitation_jobImg);
            jobMessage = layout.findViewById(R.id.adapter_invitation_jobMessage);
            jobname = layout.findViewById(R.id.adapter_invitation_jobname);
            jobDesc = layout.findViewById(R.id.adapter_invitation_jobDesc);
            jobprice = layout.findViewById(R.id.adapter_invitation_jobprice);
            checkImg = layout.findViewById(R.id.adapter_invitation_check);
            checkText = layout.findViewById(R.id.adapter_invitation_checkText);
        }
    }
}
