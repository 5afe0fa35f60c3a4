/*
 * Adapts a list of project notifications to rows for InformProjectActivity. Each row shows a time,
 * a bracketed name, an unread marker, content text and the first user's avatar. Tapping a row
 * picks a screen from the notification's ftype, mtype and t values. Swiping a row reveals a delete
 * button that asks the server to delete the notification and removes the row only after the server
 * reports success. Swipe state is coordinated through the opened-layout set kept by
 * SwipeItemLayoutUtil.
 */
package com.ixtevan.shao.view.adapter.inform;

import android.content.Intent;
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
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.SwipeItemLayoutUtil;
import com.ixtevan.shao.view.activity.inform.InformProjectActivity;
import com.ixtevan.shao.view.activity.setting.PasswordChageActivity;
import com.ixtevan.shao.view.activity.task.BidAcitvity;
import com.ixtevan.shao.view.activity.team.TeamMyAcitvity;
import com.ixtevan.shao.widget.SwipeItemLayout;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.NotifyProjectBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ProjectInformAdapter extends RecyclerView.Adapter<ProjectInformAdapter.ViewHolder> {

    /**
     * Serves as the Context for every Intent started here, and is told to show its empty view when
     * the last row is deleted.
     */
    private InformProjectActivity mActivity;
    /**
     * Holds the caller's list by reference, so add and addAll change that same list in place while
     * setmDatas swaps it for another.
     */
    private List<NotifyProjectBean.NotifyBean> mDatas;
    private List<String> mDeleteDatas = new ArrayList<>();
    //是否是删除状态
    private boolean isDelete;

    /**
     * Stores both arguments as given; nothing is copied or validated here.
     */
    public ProjectInformAdapter(InformProjectActivity mContactsFragment, List<NotifyProjectBean.NotifyBean> datas) {
        mActivity = mContactsFragment;
        mDatas = datas;
    }

    /**
     * Replaces the list reference and redraws every row, since no per-item change is known.
     */
    public void setmDatas(List<NotifyProjectBean.NotifyBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the old size, e.g. 10 rows plus 3 new gives size 13 and
     * notifies positions 10 to 12.
     */
    public void addAll(List<NotifyProjectBean.NotifyBean> list) {
        mDatas.addAll(list);
        notifyItemRangeInserted(mDatas.size() - list.size(), list.size());
    }

    public void add(NotifyProjectBean.NotifyBean data) {
        mDatas.add(data);
        notifyItemInserted(mDatas.size() - 1);
    }

    /**
     * List.add throws IndexOutOfBoundsException when position is greater than the current size,
     * before any notify is sent.
     */
    public void add(int position, NotifyProjectBean.NotifyBean data) {
        mDatas.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * 获取一个Item实体类 ，null表示Item下标越界
     */
    public NotifyProjectBean.NotifyBean getItem(int position) {
        // Any exception from get is caught, including the NullPointerException a null list would
        // raise, so callers only ever see null.
        NotifyProjectBean.NotifyBean contactsBean;
        try {
            contactsBean = mDatas.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            contactsBean = null;
        }
        return contactsBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inform, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The raw create_at value is formatted by DateUtil before display.
        holder.tvTime.setText(DateUtil.getSessionTime(mDatas.get(position).getCreate_at()));

        // TextUtils.isEmpty treats null and "" alike, so either hides the name instead of showing
        // empty brackets.
        if (!TextUtils.isEmpty(mDatas.get(position).getData().getName())) {
            holder.tvDetails.setVisibility(View.VISIBLE);
            holder.tvDetails.setText("【" + mDatas.get(position).getData().getName() + "】");
        } else {
            holder.tvDetails.setVisibility(View.GONE);
        }

        // A read_at of 0 marks the notification as unread, which shows and enables the marker.
        if (mDatas.get(position).getRead_at() == 0) {
            holder.imgReadState.setVisibility(View.VISIBLE);
            holder.imgReadState.setEnabled(true);
        } else {
            holder.imgReadState.setVisibility(View.GONE);
            holder.imgReadState.setEnabled(false);
        }

        // The content text is tied to the users list: with no users the text view is hidden even
        // when content exists.
        if (mDatas.get(position).getUsers().size() == 0) {
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(mDatas.get(position).getContent());
        }

        // Clearing the drawable when there are no users stops a recycled holder from keeping the
        // previous row's avatar.
        if (mDatas.get(position).getUsers().size() > 0)
            GlideUtils.loadImageCircleSize(mDatas.get(position).getUsers().get(0).getAvatar(), holder.imageIcon, 20);
        else
            holder.imageIcon.setImageDrawable(null);

        // The position is read when the click happens rather than captured at bind time, because
        // removals shift rows without rebinding them; NO_POSITION means the holder is being
        // removed or laid out.
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    skipActivity(current);
                }
            }
        });

        holder.getAdapterPosition();
        //侧滑初始化
        holder.swipeItemLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Asks the utility to close the layouts it has recorded as open before recording
                // this one in its shared set.
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                SwipeItemLayoutUtil.getmOpenedSil().add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                // Dropping the closed layout keeps the shared set limited to layouts that are
                // still open.
                SwipeItemLayoutUtil.getmOpenedSil().remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // The close call also runs as soon as a drag begins, so other rows start closing
                // before this one is fully open.
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        //删除
        holder.itemContactDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current position picks both the id sent to the server and the
                // row removed afterwards.
                int current = holder.getAdapterPosition();
                // The bean itself is passed, not the index, because the row may move before the
                // asynchronous reply arrives.
                if (current != RecyclerView.NO_POSITION) {
                    removeInform(mDatas.get(current));
                }
            }
        });

    }

    /**
     * 跳转
     *
     * @param position
     */
    private void skipActivity(int position) {
        // Routing checks mtype before t within each branch, and the first match wins; for example,
        // mtype "proposal_invite" opens job details even when t is "contract".
        NotifyProjectBean.NotifyBean.DataBean mData = mDatas.get(position).getData();

        // A non-empty ftype other than "f", "t" or "c" starts nothing.
        if (!TextUtils.isEmpty(mData.getFtype())) {

            if (mData.getFtype().equals("f") || mData.getFtype().equals("t")) {

                if (mDatas.get(position).getMtype().equals("proposal_invite")) {
                    StartActivityUtil.gotoJobDetil(mActivity, mData.getJob_id());
                } else if (mDatas.get(position).getMtype().equals("user_register_quick")) {
                    // An empty old password and is_quick true are the extras handed to
                    // PasswordChageActivity for quick-registered users.
                    Intent intent = new Intent(mActivity, PasswordChageActivity.class);
                    intent.putExtra("password_old", "");
                    intent.putExtra("is_quick", true);
                    mActivity.startActivity(intent);
                } else if (mDatas.get(position).getMtype().equals("team_accept_notify") || mDatas.get(position).getMtype().equals("team_invite_notify") || mDatas.get(position).getMtype().equals("team_refuse_notify")) {
                    mActivity.startActivity(new Intent(mActivity, TeamMyAcitvity.class));
                } else if (mData.getT().equals("job")) {
                    StartActivityUtil.gotoJobFlowDetil(mActivity, mData.getJob_id());
                } else if (mData.getT().equals("contract")) {
                    // This branch always passes the literal "f" as the type, even when ftype is
                    // "t".
                    StartActivityUtil.gotoContract(mActivity, mData.getName(), mData.getJob_id(), "f", mData.getId());
                }

            } else if (mData.getFtype().equals("c")) {
                // In the "c" branch, proposal_active opens the bid screen with the job's name and
                // id instead of job details.
                if (mDatas.get(position).getMtype().equals("proposal_active")) {
                    Intent intent = new Intent(mActivity, BidAcitvity.class);
                    intent.putExtra("job_name", mData.getName());
                    intent.putExtra("job_id", mData.getJob_id());
                    mActivity.startActivity(intent);
                } else if (mDatas.get(position).getMtype().equals("user_register_quick")) {
                    Intent intent = new Intent(mActivity, PasswordChageActivity.class);
                    intent.putExtra("password_old", "");
                    intent.putExtra("is_quick", true);
                    mActivity.startActivity(intent);
                } else if (mDatas.get(position).getMtype().equals("team_accept_notify") || mDatas.get(position).getMtype().equals("team_invite_notify") || mDatas.get(position).getMtype().equals("team_refuse_notify")) {
                    mActivity.startActivity(new Intent(mActivity, TeamMyAcitvity.class));
                } else if (mData.getT().equals("job")) {
                    StartActivityUtil.gotoJobFlowDetil(mActivity, mData.getJob_id());
                } else if (mData.getT().equals("contract")) {
                    StartActivityUtil.gotoContract(mActivity, mData.getName(), mData.getJob_id(), mData.getFtype(), mData.getId());
                }

            }

        } else {
            // With an empty ftype, the mtype checks and the t check below are separate ifs, so
            // both can start screens: "user_register_quick" with t "job" and a non-empty id opens
            // the password screen and then the job flow.
            if (mDatas.get(position).getMtype().equals("team_invite_freelancer")) {
                mActivity.startActivity(new Intent(mActivity, TeamMyAcitvity.class));
            } else if (mDatas.get(position).getMtype().equals("user_register_quick")) {
                Intent intent = new Intent(mActivity, PasswordChageActivity.class);
                intent.putExtra("password_old", "");
                intent.putExtra("is_quick", true);
                mActivity.startActivity(intent);
            }

            if (!TextUtils.isEmpty(mData.getT()) && mData.getT().equals("job")) {
                // A non-empty id is required, but the job id is what gets passed on.
                if (!TextUtils.isEmpty(mData.getId()))
                    StartActivityUtil.gotoJobFlowDetil(mActivity, mData.getJob_id());
            }
        }

    }

    /**
     * 删除通知
     */
    private void removeInform(final NotifyProjectBean.NotifyBean bean) {
        // The notification id is sent along with the session token read from
        // SharedPreferencesUtil.
        ZenbeNixApi.delete_notify(bean.getId(), SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The row is located again by the bean because the list may have changed during
                // the request; indexOf returns -1 if the bean is gone, for example after setmDatas
                // replaced the list.
                int index = mDatas.indexOf(bean);
                if (index < 0) {
                    return;
                }
                mDatas.remove(index);
                notifyItemRemoved(index);
                // Later rows are rebound so their positions stay current, e.g. removing index 1 of
                // 5 leaves size 4 and rebinds 3 rows from index 1; removing the last row skips
                // this.
                if (index != mDatas.size()) {
                    notifyItemRangeChanged(index, mDatas.size() - index);
                }
                // The activity is told to show its empty view once the last notification is gone.
                if (mDatas.size() <= 0) {
                    mActivity.showEmptyView(true);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return null == mDatas ? 0 : mDatas.size();
    }

    /**
     * Stores the flag and redraws every row.
     */
    public void isDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    /**
     * Views are looked up by id from adapter_inform and bound once per holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.img_read_state)
        ImageView imgReadState;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.image_inform_icon)
        ImageView imageIcon;
        @BindView(R.id.item_contact_swipe_collectl)
        SwipeItemLayout swipeItemLayout;
        @BindView(R.id.item_contact_delete)
        ImageView itemContactDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before onBindViewHolder reads any of the fields above.
            ButterKnife.bind(this, itemView);
        }
    }


}
