/*
 * Shows team members as RecyclerView rows, each with an avatar, a name, a title and a status
 * label. The adapter keeps one list and exposes it through a getter, so callers add or replace
 * entries in that list and then notify the adapter. Each row's status comes first from profile
 * completeness and is then overwritten by the proposal status when that status is recognised.
 */
package com.ixtevan.shao.view.adapter.task;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class BidntSendTeamAdapter extends RecyclerView.Adapter<BidntSendTeamAdapter.BidntViewHodler> {
    private Context context;
    /**
     * Backing list that the item count and binding read from; starts empty, so the list shows no
     * rows until entries are added.
     */
    private List<UserProfileBean> userProfileBeanList = new ArrayList<>();

    public BidntSendTeamAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show up once the
     * adapter is notified.
     */
    public List<UserProfileBean> getUserProfileBeanList() {
        return userProfileBeanList;
    }

    @Override
    public BidntViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        BidntViewHodler holder = new BidntViewHodler(LayoutInflater.from(context).inflate(R.layout.adapter_bidnt_send_team, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BidntViewHodler holder, int position) {

        UserProfileBean userProfileBean = userProfileBeanList.get(position);
        GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(),holder.avatarImg);
        holder.nameText.setText(userProfileBean.getName());
        // Title is the first scope's name; the explicit empty text on the else branch keeps a
        // recycled row from keeping an earlier member's title.
        if (userProfileBean.getScopes() != null && userProfileBean.getScopes().size() != 0) {
            holder.titleText.setText(userProfileBean.getScopes().get(0).getName());
        } else {
            holder.titleText.setText("");
        }
        // Any completeness under 100, for example 80, gives the grey "profile incomplete" label;
        // 100 or more clears the label.
        if (userProfileBean.getCompleteness() < 100) {
            holder.statusText.setText("资料未完善");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.hui4));
        } else {
            holder.statusText.setText("");
        }
        // Runs after the completeness check, so a recognised status replaces that label: with
        // completeness 80 and "active", the row shows the blue bid label. An empty or unrecognised
        // status leaves the completeness result in place.
        String status = userProfileBean.getProposal_status();
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("active")) {
                holder.statusText.setText("已投标");
                holder.statusText.setTextColor(Color.parseColor("#52B0F6"));
            } else if (status.equals("refuse")) {
                holder.statusText.setText("已拒绝");
                holder.statusText.setTextColor(Color.parseColor("#D0CDCD"));
            }else if (status.equals("revoke")) {
                holder.statusText.setText("已撤销");
                holder.statusText.setTextColor(Color.parseColor("#D0CDCD"));
            }else if (status.equals("interview")) {
                holder.statusText.setText("沟通中");
                holder.statusText.setTextColor(Color.parseColor("#52B0F6"));
            }else if (status.equals("offer")||status.equals("hire")) {
                holder.statusText.setText("合同中");
                holder.statusText.setTextColor(Color.parseColor("#85DAC2"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return userProfileBeanList.size();
    }

    class BidntViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_bidnt_send_team_avatarImg)
        CircleImageView avatarImg;
        @BindView(R.id.adapter_bidnt_send_team_statusText)
        TextView statusText;
        @BindView(R.id.adapter_bidnt_send_team_nameText)
        TextView nameText;
        @BindView(R.id.adapter_bidnt_send_team_titleText)
        TextView titleText;

        public BidntViewHodler(View itemView) {
            super(itemView);
            // Binding fills the annotated fields from the inflated row, so onBindViewHolder can
            // use them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
