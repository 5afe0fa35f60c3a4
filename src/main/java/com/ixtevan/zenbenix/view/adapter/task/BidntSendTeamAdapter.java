/*
 * Lists team members in a RecyclerView, showing each member's avatar, name, first scope name and a
 * bid-status label. Callers fill the list through getUserProfileBeanList and must notify the
 * adapter themselves. onBindViewHolder reads the list by position, and ButterKnife binds the
 * holder's views when each holder is created.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class BidntSendTeamAdapter extends RecyclerView.Adapter<BidntSendTeamAdapter.BidntViewHodler> {
    private Context context;
    /**
     * Exposed live through getUserProfileBeanList; getItemCount follows its size.
     */
    private List<UserProfileBean> userProfileBeanList = new ArrayList<>();

    public BidntSendTeamAdapter(Context context) {
        this.context = context;
    }

    public List<UserProfileBean> getUserProfileBeanList() {
        return userProfileBeanList;
    }

    @NonNull
    @Override
    public BidntViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_bidnt_send_team, viewGroup, false);
        return new BidntViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BidntViewHodler viewHodler, int i) {
        UserProfileBean bean = userProfileBeanList.get(i);

        GlideUtils.loadImageCacheStrategy(bean.getAvatar(), viewHodler.avatarImg);

        viewHodler.nameText.setText(bean.getName());

        // Null or empty scopes clear the title, so a recycled row shows no stale value.
        if (bean.getScopes() != null && bean.getScopes().size() != 0) {
            viewHodler.titleText.setText(bean.getScopes().get(0).getName());
        } else {
            viewHodler.titleText.setText("");
        }
        // Completeness below 100 gives a grey notice. This label is the fallback when
        // proposal_status is empty or unrecognised, since the chain below overwrites it only for
        // the listed values.
        if (bean.getCompleteness() < 100) {
            viewHodler.statusText.setText("资料未完善");
            viewHodler.statusText.setTextColor(context.getResources().getColor(R.color.hui4));
        } else {
            viewHodler.statusText.setText("");
        }

        String proposal_status = bean.getProposal_status();
        // The early return keeps the completeness label set above.
        if (TextUtils.isEmpty(proposal_status)) {
            return;
        }
        if (proposal_status.equals("active")) {
            viewHodler.statusText.setText("已投标");
            viewHodler.statusText.setTextColor(Color.parseColor("#52B0F6"));
        } else if (proposal_status.equals("refuse")) {
            viewHodler.statusText.setText("已拒绝");
            viewHodler.statusText.setTextColor(Color.parseColor("#D0CDCD"));
        } else if (proposal_status.equals("revoke")) {
            viewHodler.statusText.setText("已撤销");
            viewHodler.statusText.setTextColor(Color.parseColor("#D0CDCD"));
        } else if (proposal_status.equals("interview")) {
            viewHodler.statusText.setText("沟通中");
            viewHodler.statusText.setTextColor(Color.parseColor("#52B0F6"));
        } else if (proposal_status.equals("offer") || proposal_status.equals("hire")) {
            viewHodler.statusText.setText("合同中");
            viewHodler.statusText.setTextColor(Color.parseColor("#85DAC2"));
        }
    }

    @Override
    public int getItemCount() {
        return userProfileBeanList.size();
    }

    /**
     * ButterKnife fills these fields in the constructor from the row layout's ids.
     */
    class BidntViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_bidnt_send_team_avatarImg)
        CircleImageView avatarImg;
        @BindView(R.id.adapter_bidnt_send_team_statusText)
        TextView statusText;
        @BindView(R.id.adapter_bidnt_send_team_nameText)
        TextView nameText;
        @BindView(R.id.adapter_bidnt_send_team_titleText)
        TextView titleText;

        public BidntViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
