/*
 * Shows job entries in a RecyclerView so the user can pick one job; each row shows name, pattern
 * and scope, description and budget, plus either a check icon or an invited label. Rows whose
 * image type is 2 use a layout with a cover image, and all other rows use a layout without one.
 * Tapping a row that is not invited stores its id as the only selection, tells a hosting
 * InvitationActivity to refresh its right button, and redraws every row. Callers fill the live
 * list from getJobBeanList and must notify the adapter themselves.
 */
package com.ixtevan.shao.view.adapter.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.view.activity.task.InvitationActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.InvitationView> {
    Context context;
    List<JobBean> jobBeanList = new ArrayList<>();
    /**
     * Id of the selected job; the empty default matches no row, so nothing starts checked, and
     * only one id is kept, so selection is single.
     */
    String selectJobId = "";
    /**
     * View-type codes: getItemViewType returns one of them and onCreateViewHolder uses it to pick
     * the layout.
     */
    final int HAVE_IMG = 0;
    final int NO_IMG = 1;

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    public String getSelectJobId() {
        return selectJobId;
    }

    /**
     * Stores the id, lets the host activity update its button while the new id is already readable
     * through getSelectJobId, then rebinds all rows so the old row loses its checked icon.
     */
    public void setSelectJobId(String job_id) {
        this.selectJobId = job_id;
        if (context instanceof InvitationActivity) {
            InvitationActivity activity = (InvitationActivity) context;
            activity.setRightButton();
        }
        notifyDataSetChanged();
    }

    public InvitationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public InvitationView onCreateViewHolder(ViewGroup parent, int viewType) {
        InvitationView viewHolder;
        if (viewType == HAVE_IMG) {
            viewHolder = new InvitationView(LayoutInflater.from(context).inflate(R.layout.adapter_invitation_img, parent, false));
        } else {
            viewHolder = new InvitationView(LayoutInflater.from(context).inflate(R.layout.adapter_invitation_noimg, parent, false));
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only image type 2 gets the image layout; any other value, such as 0 or 1, falls to the
        // no-image layout.
        return jobBeanList.get(position).getImageType() == 2 ? HAVE_IMG : NO_IMG;
    }

    @Override
    public void onBindViewHolder(InvitationView holder, int position) {
        JobBean jobBean = jobBeanList.get(position);
        holder.jobname.setText(jobBean.getName());
        String scope_pattern = "";
        // With an empty scope only the pattern shows; pattern "A" with scope "B" shows "A > B".
        if (TextUtils.isEmpty(jobBean.getScope())) {
            scope_pattern = jobBean.getPattern();
        } else {
            scope_pattern = jobBean.getPattern() + " > " + jobBean.getScope();
        }

        holder.jobMessage.setText(scope_pattern);
        holder.jobDesc.setText(jobBean.getDescription());
        // Equal budgets show one value, for example "¥ 500"; otherwise a range such as "¥ 500 -
        // 800".
        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            holder.jobprice.setText("¥ " + jobBean.getMin_budget());
        } else {
            holder.jobprice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
        }
        // An invited job shows the label instead of the check icon, and the click handler below
        // ignores it.
        if (jobBean.is_invite()) {
            holder.checkImg.setVisibility(View.GONE);
            holder.checkText.setVisibility(View.VISIBLE);
        } else {
            holder.checkImg.setVisibility(View.VISIBLE);
            holder.checkText.setVisibility(View.GONE);
        }

        // The icon is set on every bind because holders are reused for other positions.
        if (selectJobId != null && selectJobId.equals(jobBean.getId())) {
            holder.checkImg.setImageResource(R.drawable.me_icon_contract_circle_s);
        } else {
            holder.checkImg.setImageResource(R.drawable.me_icon_contract_reason_choose);
        }
        // Mirrors the rule in getItemViewType, so the cover loads only in the image layout.
        if (jobBean.getImageType() == 2) {
            holder.jobImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(jobBean.getCover(), holder.jobImg);
        } else {
            holder.jobImg.setVisibility(View.GONE);
        }
        // The listener captures this row's bean, so it is replaced on every bind to match the
        // recycled holder's new position.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Both layouts share these view ids, so one holder class serves both view types.
     */
    class InvitationView extends RecyclerView.ViewHolder {
        View layout;
        ImageView jobImg;
        ImageView checkImg;
        TextView jobname;
        TextView jobDesc;
        TextView jobprice;
        TextView jobMessage;
        TextView checkText;

        public InvitationView(View view) {
            super(view);
            layout = view;
            jobImg = view.findViewById(R.id.adapter_invitation_jobImg);
            jobMessage = view.findViewById(R.id.adapter_invitation_jobMessage);
            jobname = view.findViewById(R.id.adapter_invitation_jobname);
            jobDesc = view.findViewById(R.id.adapter_invitation_jobDesc);
            jobprice = view.findViewById(R.id.adapter_invitation_jobprice);
            checkImg = view.findViewById(R.id.adapter_invitation_check);
            checkText = view.findViewById(R.id.adapter_invitation_checkText);
        }
    }
}
