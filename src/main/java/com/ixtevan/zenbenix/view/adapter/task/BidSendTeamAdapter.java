/*
 * Drives a RecyclerView list that mixes a header row, member rows and a footer row from one
 * untyped list, choosing the row kind from each item's runtime type. The host fills the live list
 * from getObjects() directly and sets the counts and verification state; the adapter itself never
 * changes that list. Tapping a member's add icon puts that member into selectedUser, which the
 * host reads back through getSelectedUser(). The header shows the biddable count and a link whose
 * target depends on identity and mayi verification. The footer passes its text to the host
 * activity when clicked.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fynn.fluidlayout.FluidLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.task.BidSendTeamActivity;
import com.ixtevan.zenbenix.view.activity.user.MayiAuthActivity;
import com.ixtevan.zenbenix.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class BidSendTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TOP_VIEW = 0;
    private final int USER_VIEW = 1;
    private final int BOTTOM_VIEW = 2;
    /**
     * Members picked by the user. Only the add click grows this list, and nothing in the adapter
     * removes from it. Membership is tested with contains, so it depends on how UserProfileBean
     * defines equality.
     */
    private List<UserProfileBean> selectedUser = new ArrayList<>();
    private Context context;
    /**
     * Row sources: each UserProfileBean becomes a member row, the Integer 0 becomes the header,
     * and any other value, such as Integer 1, becomes the footer.
     */
    private List<Object> objects = new ArrayList<>();
    /**
     * Both counts are only formatted into the header and footer text. The setters do not refresh
     * the list, so the host must set them before those rows are bound or notified.
     */
    private int canBidNum, cantBidNum;
    /**
     * Set together through setVerifyStatus. id_verify decides which branch the header link takes,
     * and mayi_verify is compared against "success" and "checking"; null falls through to the last
     * branch.
     */
    private boolean id_verify;
    private String mayi_verify;

    public BidSendTeamAdapter(Context context) {
        this.context = context;
    }

    public void setVerifyStatus(boolean id_verify, String mayi_verify) {
        this.id_verify = id_verify;
        this.mayi_verify = mayi_verify;
        // A full refresh rebinds the header so that its link picks up the new state.
        notifyDataSetChanged();
    }

    public List<UserProfileBean> getSelectedUser() {
        return selectedUser;
    }

    public void setCanBidNum(int canBidNum) {
        this.canBidNum = canBidNum;
    }

    public void setCantBidNum(int cantBidNum) {
        this.cantBidNum = cantBidNum;
    }

    /**
     * Returns the live backing list, so the host must call a notify method after changing it.
     */
    public List<Object> getObjects() {
        return objects;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: [0, beanA, beanB, 1] yields a header, two member rows and a footer.
        Object o = objects.get(position);
        if (o instanceof UserProfileBean) {
            return USER_VIEW;
        } else if (o instanceof Integer && (int) o == 0) {
            return TOP_VIEW;
        } else {
            return BOTTOM_VIEW;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TOP_VIEW) {
            return new TopViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_send_team_top, parent, false));
        } else if (viewType == USER_VIEW) {
            return new UserViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_send_team, parent, false));
        } else {
            return new BottomViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_send_team_foot, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on holder class, which matches the view type chosen in getItemViewType.
        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            topViewHolder.topText.setText(String.format(context.getString(R.string.dangqianketoubiaochengyuan), canBidNum + ""));
            initMayiStatus(topViewHolder.tv_open_mayi);
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.footText.setText(String.format(context.getString(R.string.qitachengyuan), cantBidNum + ""));
            // The listener is set again on every bind and formats cantBidNum when clicked, so it
            // passes the count as it stands at that moment.
            bottomViewHolder.footText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof BidSendTeamActivity) {
                        ((BidSendTeamActivity) context).gotoBidnt(String.format(context.getString(R.string.qitachengyuan), cantBidNum + ""));
                    }
                }
            });
            // With the header at index 0, the footer sits at position 1 only when no member rows
            // precede it, as in [0, 1]; the empty image shows just then.
            if (position == 1) {
                bottomViewHolder.imgSendEmpty.setVisibility(View.VISIBLE);
            } else {
                bottomViewHolder.imgSendEmpty.setVisibility(View.GONE);
            }
            Log.i("onBing.position=", "" + position);

        } else if (holder instanceof UserViewHolder) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            // The cast holds because this holder type is only created for items that are
            // UserProfileBean.
            onBingUserViewHolder(userViewHolder, (UserProfileBean) objects.get(position), position);
        }

    }

    /**
     * Runs on every header bind because holders are recycled. The text and underline are reset
     * first, so a holder last bound in the opened state regains them.
     */
    private void initMayiStatus(final TextView tv_open_mayi) {
        tv_open_mayi.setText(context.getResources().getString(R.string.mayi_open));
        tv_open_mayi.getPaint().setFlags(tv_open_mayi.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Without identity verification, the link opens MyAuthenticationActivity with from=1
        // whatever the mayi state.
        if (!id_verify) {
            tv_open_mayi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(tv_open_mayi.getContext(), MyAuthenticationActivity.class);
                    intent.putExtra("from", 1);
                    tv_open_mayi.getContext().startActivity(intent);
                }
            });
        } else {
            if ("success".equals(mayi_verify)) {
                // Opened state: plain text without underline or drawable, and a no-op listener
                // replaces any earlier handler.
                tv_open_mayi.setText(context.getResources().getString(R.string.mayi_opened));
                tv_open_mayi.setCompoundDrawables(null, null, null, null);
                tv_open_mayi.setPaintFlags(tv_open_mayi.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                tv_open_mayi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                    public void onClick(View view) {
                        MayiAuthActivity.open(tv_open_mayi.getContext(), 0);
                    }
                });
            }
        }
    }

    private void onBingUserViewHolder(UserViewHolder holder, final UserProfileBean userProfileBean, final int position) {
        GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), holder.avatarImg);
        holder.nameText.setText(userProfileBean.getName());
        // getMtype() must not return null here, because equals is called on it. Only "owner" and
        // "manage" get an icon; any other value clears the drawable so that a recycled row drops
        // its old icon.
        if (userProfileBean.getMtype().equals("owner")) {
            Tools.setTextDrawable(context, R.drawable.me_icon_team_tender_founder, holder.nameText, 2);
        } else if (userProfileBean.getMtype().equals("manage")) {
            Tools.setTextDrawable(context, R.drawable.me_icon_team_tender_admin, holder.nameText, 2);
        } else {
            holder.nameText.setCompoundDrawables(null, null, null, null);
        }
        holder.overviewText.setText(userProfileBean.getOverview());

        // Cleared first because the holder may come from an unselected row. A selected row ends up
        // with no handler, so selection cannot be undone from the list.
        holder.selectImg.setOnClickListener(null);
        if (selectedUser.contains(userProfileBean)) {
            holder.selectImg.setImageResource(R.drawable.me_icon_team_tender_tick);
        } else {
            holder.selectImg.setImageResource(R.drawable.me_icon_team_tender_add);
            holder.selectImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again because a second tap can arrive before the rebind swaps the
                    // icon, which would otherwise add the member twice.
                    if (!selectedUser.contains(userProfileBean)) {
                        selectedUser.add(userProfileBean);
                        // Uses the position captured at bind time. The rebind shows the tick, and
                        // the host animates from the tapped view.
                        notifyItemChanged(position);
                        if (context instanceof BidSendTeamActivity)
                            ((BidSendTeamActivity) context).startSelectAnimor(v);
                    }
                }
            });
        }
        // Drops the skill chips from the previous bind before adding this member's.
        holder.skillLayout.removeAllViews();
        // getSkills() must not return null; empty strings get no chip.
        for (String s : userProfileBean.getSkills()) {
            if (TextUtils.isEmpty(s)) continue;
            TextView textView = new TextView(context);
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            // The right margin is converted from 6dp, while the bottom margin is 5 raw pixels.
            layoutParams.rightMargin = ScreenUtil.instance(context).dip2px(6);
            layoutParams.bottomMargin = 5;
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(10f);
            textView.setTextColor(context.getResources().getColor(R.color.hui4));
            textView.setPadding(ScreenUtil.instance(context).dip2px(9), ScreenUtil.instance(context).dip2px(4),
                    ScreenUtil.instance(context).dip2px(9), ScreenUtil.instance(context).dip2px(4));
            textView.setBackgroundResource(R.drawable.layout_yuanjiao4_solidw_strokehui6);
            textView.setText(s);
            holder.skillLayout.addView(textView);
        }
    }

    @Override
    public int getItemCount() {
        // Counts header and footer entries as well as members.
        return objects.size();
    }

    /**
     * Header row; ButterKnife fills the annotated views from the inflated layout in the
     * constructor.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_bid_send_team_topText)
        TextView topText;
        @BindView(R.id.tv_open_mayi)
        TextView tv_open_mayi;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row holding the count text and the empty-state image.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_bid_send_team_footText)
        TextView footText;
        @BindView(R.id.img_bid_send_team_empty)
        ImageView imgSendEmpty;

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Member row with avatar, name, skill chips, overview text and the select icon.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_bid_send_team_avatarImg)
        CircleImageView avatarImg;
        @BindView(R.id.adapter_bid_send_team_nameText)
        TextView nameText;
        @BindView(R.id.adapter_bid_send_team_skillLayout)
        FluidLayout skillLayout;
        @BindView(R.id.adapter_bid_send_team_overviewText)
        TextView overviewText;
        @BindView(R.id.adapter_bid_send_team_selectImg)
        ImageView selectImg;
        @BindView(R.id.adapter_bid_send_team_bottomLine)
        View bottomLine;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
