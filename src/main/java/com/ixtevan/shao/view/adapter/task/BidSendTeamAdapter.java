/*
 * Shows a team's members as a list with a header row, member rows and a footer row, and tracks
 * which members the user has picked. The caller fills the shared list from getObjects():
 * UserProfileBean entries become member rows, and Integer markers become header or footer rows.
 * The header and footer texts use the counts set through setCanBidNum and setCantBidNum. Tapping a
 * member's add icon puts that member in selectedUser and rebinds the row. The footer's tap
 * forwards to the hosting activity, but only when the context is that activity.
 */
package com.ixtevan.shao.view.adapter.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fynn.fluidlayout.FluidLayout;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.task.BidSendTeamActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class BidSendTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and used in onCreateViewHolder to choose the
     * layout.
     */
    private final int TOP_VIEW = 0;
    private final int USER_VIEW = 1;
    private final int BOTTOM_VIEW = 2;

    private Context context;
    /**
     * Mixed row list, read by position. Callers change this exact instance, because there is no
     * setter.
     */
    private List<Object> objects = new ArrayList<>();
    /**
     * Members picked through the add icon, and the same list that getSelectedUser returns.
     * Membership is tested with contains, so it depends on the bean's equals.
     */
    private List<UserProfileBean> selectedUser = new ArrayList<>();
    /**
     * Counts that are only formatted into the header and footer text. They take effect on the next
     * bind of those rows.
     */
    private int canBidNum;
    private int cantBidNum;

    public BidSendTeamAdapter(Context context) {
        this.context = context;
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

    public List<Object> getObjects() {
        return objects;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for the list [0, bean, bean, 1], positions 0..3 map to TOP, USER, USER, BOTTOM.
        Object object = objects.get(position);
        if (object instanceof UserProfileBean) {
            return USER_VIEW;
        }
        if (object instanceof Integer) {
            Integer i = (Integer) object;
            switch (i) {
                case 0:
                    return TOP_VIEW;
                case 1:
                    return BOTTOM_VIEW;
            }
        }
        // Any other Integer value, or any other object type, also falls back to the footer.
        return BOTTOM_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TOP_VIEW or USER_VIEW gets the footer layout, which matches the
        // fallback above.
        if (viewType == TOP_VIEW) {
            holder = new TopViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_send_team_top, parent, false));
        } else if (viewType == USER_VIEW) {
            holder = new UserViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_send_team, parent, false));
        } else {
            holder = new BottomViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_send_team_foot, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            // The count is turned into a string and passed as the single format argument.
            topViewHolder.topText.setText(String.format(context.getString(R.string.dangqianketoubiaochengyuan), "" + canBidNum));
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.footText.setText(String.format(context.getString(R.string.qitachengyuan), "" + cantBidNum));
            // A new listener is set on every bind. It reads cantBidNum when tapped, so it uses the
            // current count.
            bottomViewHolder.footText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof BidSendTeamActivity) {
                        BidSendTeamActivity activity = (BidSendTeamActivity) context;
                        activity.gotoBidnt(String.format(context.getString(R.string.qitachengyuan), "" + cantBidNum));
                    }
                }
            });
            // Position 1 means exactly one row comes before the footer. Example: for the list [0,
            // 1], the header is followed straight by the footer with no members, so the empty
            // image shows.
            if (position == 1) {
                bottomViewHolder.imgSendEmpty.setVisibility(View.VISIBLE);
            } else {
                bottomViewHolder.imgSendEmpty.setVisibility(View.GONE);
            }
            Log.i("onBing.position=", position + "");
        } else if (holder instanceof UserViewHolder) {
            // The cast holds because this holder type is only created for USER_VIEW, and that type
            // is only returned for UserProfileBean entries.
            onBingUserViewHolder((UserViewHolder) holder, (UserProfileBean) objects.get(position), position);
        }
    }

    private void onBingUserViewHolder(final UserViewHolder holder, final UserProfileBean userProfileBean, final int position) {

        GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), holder.avatarImg);
        holder.nameText.setText(userProfileBean.getName());

        // Only the "owner" type gets the icon beside the name. Other types get their drawables
        // cleared, so a recycled row does not keep an owner icon.
        if (userProfileBean.getMtype().equals("owner")) {
            Tools.setTextDrawable(context, R.drawable.me_icon_team_tender_admin, holder.nameText, 2);
        } else {
            holder.nameText.setCompoundDrawables(null, null, null, null);
        }

        holder.overviewText.setText(userProfileBean.getOverview());

        // Recycled holders may carry an add listener from an earlier member, so it is removed
        // before a selected row is bound.
        holder.selectImg.setOnClickListener(null);
        if (selectedUser.contains(userProfileBean)) {
            holder.selectImg.setImageResource(R.drawable.me_icon_team_tender_tick);
        } else {
            holder.selectImg.setImageResource(R.drawable.me_icon_team_tender_add);
            holder.selectImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guards against adding the same member twice if the listener fires again
                    // before the row is rebound.
                    if (!selectedUser.contains(userProfileBean)) {
                        selectedUser.add(userProfileBean);
                        // Rebinding shows the tick icon and drops the listener. The position is
                        // the one captured at bind time.
                        notifyItemChanged(position);
                        if (context instanceof BidSendTeamActivity) {
                            BidSendTeamActivity activity = (BidSendTeamActivity) context;
                            activity.startSelectAnimor(view);
                        }
                    }
                }
            });
        }

        // Old skill chips are removed first, because the holder may have shown another member.
        holder.skillLayout.removeAllViews();
        // Blank skill strings are skipped and make no chip.
        for (String skill : userProfileBean.getSkills()) {
            if (!TextUtils.isEmpty(skill)) {
                TextView textView = new TextView(context);
                FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
                // The right margin and padding are converted from dp, but the bottom margin of 5
                // is set in raw pixels.
                params.rightMargin = ScreenUtil.instance(context).dip2px(6);
                params.bottomMargin = 5;
                textView.setLayoutParams(params);
                // A TextView's setTextSize without a unit is in sp.
                textView.setTextSize(10);
                textView.setTextColor(context.getResources().getColor(R.color.hui4));
                textView.setPadding(ScreenUtil.instance(context).dip2px(9), ScreenUtil.instance(context).dip2px(4), ScreenUtil.instance(context).dip2px(9), ScreenUtil.instance(context).dip2px(4));
                textView.setBackgroundResource(R.drawable.layout_yuanjiao4_solidw_strokehui6);
                textView.setText(skill);
                holder.skillLayout.addView(textView);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the number of entries in the shared list, headers and footers included.
        return objects.size();
    }

    class TopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_bid_send_team_topText)
        TextView topText;

        public TopViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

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

        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_bid_send_team_footText)
        TextView footText;
        @BindView(R.id.img_bid_send_team_empty)
        ImageView imgSendEmpty;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
