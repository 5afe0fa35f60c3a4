/*
 * Shows project notifications in a RecyclerView and works on the very list it is given, adding to
 * or removing from it in place. Each row shows the time, a bracketed name, an unread marker, the
 * content and the first user's avatar. A tap opens a screen chosen from the item's ftype, mtype
 * and t fields. Swiping reveals a delete button that calls the delete API. On success the row is
 * removed, and the activity shows its empty view once no rows remain. Through the shared set in
 * SwipeItemLayoutUtil, opening one swipe row first closes the others.
 */
package com.ixtevan.zenbenix.view.adapter.inform;

import android.content.Intent;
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
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.SwipeItemLayoutUtil;
import com.ixtevan.zenbenix.view.activity.inform.InformProjectActivity;
import com.ixtevan.zenbenix.view.activity.setting.PasswordChageActivity;
import com.ixtevan.zenbenix.view.activity.task.BidAcitvity;
import com.ixtevan.zenbenix.view.activity.team.TeamMyAcitvity;
import com.ixtevan.zenbenix.widget.SwipeItemLayout;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.NotifyProjectBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ProjectInformAdapter extends RecyclerView.Adapter<ProjectInformAdapter.ViewHolder> {


    /**
     * Held by reference, not copied: the add methods change the caller's list directly, and with a
     * null list they throw while getItemCount reports 0.
     */
    private List<NotifyProjectBean.NotifyBean> mDatas;
    private boolean isDelete;
    private List<String> mDeleteDatas = new ArrayList<>();
    private InformProjectActivity mActivity;

    public ProjectInformAdapter(InformProjectActivity activity, List<NotifyProjectBean.NotifyBean> mDatas) {
        this.mActivity = activity;
        this.mDatas = mDatas;
    }

    public void setmDatas(List<NotifyProjectBean.NotifyBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * The items are appended before the insert is signalled, and the range starts at the old size;
     * with 5 rows, adding 3 gives size 8 and signals 3 inserts from index 5.
     */
    public void addAll(List<NotifyProjectBean.NotifyBean> workBeanList) {
        mDatas.addAll(workBeanList);
        notifyItemRangeInserted(mDatas.size() - workBeanList.size(), workBeanList.size());
    }

    public void add(NotifyProjectBean.NotifyBean workBean) {
        mDatas.add(workBean);
        notifyItemInserted(mDatas.size() - 1);
    }

    /**
     * The index must lie from 0 to the current size inclusive, or the list throws before any
     * notify happens.
     */
    public void add(int index, NotifyProjectBean.NotifyBean workBean) {
        mDatas.add(index, workBean);
        notifyItemInserted(index);
    }

    /**
     * Returns null instead of throwing when pos is out of range or the list is null, so callers
     * must check for null.
     */
    public NotifyProjectBean.NotifyBean getItem(int pos) {
        NotifyProjectBean.NotifyBean bean = null;
        try {
            bean = mDatas.get(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inform, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTime.setText(DateUtil.getSessionTime(mDatas.get(position).getCreate_at()));
        // Needs getData to be non-null; an empty or null name hides the detail line, and any other
        // name is shown inside 【】 brackets.
        if (!TextUtils.isEmpty(mDatas.get(position).getData().getName())) {
            holder.tvDetails.setVisibility(View.VISIBLE);
            holder.tvDetails.setText("【" + mDatas.get(position).getData().getName() + "】");
        } else {
            holder.tvDetails.setVisibility(View.GONE);
        }
        // A read_at of 0 shows the unread marker; any other value hides and disables it.
        if (mDatas.get(position).getRead_at() == 0) {
            holder.imgReadState.setVisibility(View.VISIBLE);
            holder.imgReadState.setEnabled(true);
        } else {
            holder.imgReadState.setVisibility(View.GONE);
            holder.imgReadState.setEnabled(false);
        }
        // getUsers must be non-null; the content line shows only when at least one user is
        // attached.
        if (mDatas.get(position).getUsers().size() == 0) {
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(mDatas.get(position).getContent());
        }
        if (mDatas.get(position).getUsers().size() > 0) {
            // Loads the first user's avatar as a circle of size 20; with no users the image is
            // cleared so a recycled row keeps no old avatar.
            GlideUtils.loadImageCircleSize(mDatas.get(position).getUsers().get(0).getAvatar(), holder.imageIcon, 20);
        } else {
            holder.imageIcon.setImageDrawable(null);
        }
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time and not taken from the bind parameter, because
                // later removals shift rows; NO_POSITION, seen while the row is being removed,
                // ignores the tap.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    skipActivity(current);
                }
            }
        });

        holder.getAdapterPosition();
        holder.swipeItemLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Any other open row is closed before this one is recorded as open, so at most one
                // row stays open at a time.
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                SwipeItemLayoutUtil.getmOpenedSil().add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                // Dropping the row on close keeps the shared set limited to rows that are actually
                // open.
                SwipeItemLayoutUtil.getmOpenedSil().remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        holder.itemContactDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    // The bean is looked up at tap time from the current position, so after
                    // earlier deletions the row deletes its own item.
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


        // getData and getMtype must be non-null here, or the lookups and equals calls below throw.
        NotifyProjectBean.NotifyBean.DataBean dataBean = mDatas.get(position).getData();
        if (!TextUtils.isEmpty(dataBean.getFtype())) {//1级操作
            if (dataBean.getFtype().equals("f")
                    || dataBean.getFtype().equals("t")) {
                // The f/t branch and the c branch differ mainly in the proposal type:
                // proposal_invite opens job details here, while proposal_active in the c branch
                // opens the bid screen.
                if (mDatas.get(position).getMtype().equals("proposal_invite")) {
                    StartActivityUtil.gotoJobDetil(mActivity, dataBean.getJob_id());
                } else if (mDatas.get(position).getMtype().equals("user_register_quick")) {
                    Intent intent = new Intent(mActivity, PasswordChageActivity.class);
                    // The quick-registration case opens password change with an empty old password
                    // and is_quick set to true, and it does so the same way in all three branches.
                    intent.putExtra("password_old", "");
                    intent.putExtra("is_quick", true);
                    mActivity.startActivity(intent);
                } else if (mDatas.get(position).getMtype().equals("team_accept_notify")
                        || mDatas.get(position).getMtype().equals("team_invite_notify")
                        || mDatas.get(position).getMtype().equals("team_refuse_notify")) {
                    mActivity.startActivity(new Intent(mActivity, TeamMyAcitvity.class));
                } else {
                    // getT must be non-null here; t values other than job or contract open
                    // nothing.
                    if (dataBean.getT().equals("job")) {
                        StartActivityUtil.gotoJobFlowDetil(mActivity, dataBean.getJob_id());
                    } else if (dataBean.getT().equals("contract")) {
                        // The literal "f" is passed even when ftype is "t".
                        StartActivityUtil.gotoContract(mActivity, dataBean.getName(), dataBean.getJob_id(), "f", dataBean.getId());
                    }

                }
            } else if (dataBean.getFtype().equals("c")) {
                if (mDatas.get(position).getMtype().equals("proposal_active")) {
                    Intent intent = new Intent(mActivity, BidAcitvity.class);
                    intent.putExtra("job_name", dataBean.getName());
                    intent.putExtra("job_id", dataBean.getJob_id());
                    mActivity.startActivity(intent);
                } else if (mDatas.get(position).getMtype().equals("user_register_quick")) {
                    Intent intent = new Intent(mActivity, PasswordChageActivity.class);
                    intent.putExtra("password_old", "");
                    intent.putExtra("is_quick", true);
                    mActivity.startActivity(intent);
                } else if (mDatas.get(position).getMtype().equals("team_accept_notify")
                        || mDatas.get(position).getMtype().equals("team_invite_notify")
                        || mDatas.get(position).getMtype().equals("team_refuse_notify")) {
                    mActivity.startActivity(new Intent(mActivity, TeamMyAcitvity.class));
                } else {
                    if (dataBean.getT().equals("job")) {
                        StartActivityUtil.gotoJobFlowDetil(mActivity, dataBean.getJob_id());
                    } else if (dataBean.getT().equals("contract")) {
                        // This passes ftype itself, which is "c" in this branch.
                        StartActivityUtil.gotoContract(mActivity, dataBean.getName(), dataBean.getJob_id(), dataBean.getFtype(), dataBean.getId());
                    }
                }

            }
        } else {
            // These mtype checks do not return, so the t check below still runs after either one.
            if (mDatas.get(position).getMtype().equals("team_invite_freelancer")) {
                //邀请战队自由职业者
                mActivity.startActivity(new Intent(mActivity, TeamMyAcitvity.class));
            } else if (mDatas.get(position).getMtype().equals("user_register_quick")) {
                Intent intent = new Intent(mActivity, PasswordChageActivity.class);
                intent.putExtra("password_old", "");
                intent.putExtra("is_quick", true);
                mActivity.startActivity(intent);
            }
            // Without a t value, only the mtype screens above can open.
            if (TextUtils.isEmpty(dataBean.getT())) {
                return;
            }
            if (dataBean.getT().equals("job") && !TextUtils.isEmpty(dataBean.getId())) {
                StartActivityUtil.gotoJobFlowDetil(mActivity, dataBean.getJob_id());
            }
        }
    }

    //删除消息
    private void removeInform(final NotifyProjectBean.NotifyBean bean) {
        // Sends the notification id with the stored session token; the row is removed only in
        // onSuccess, so nothing changes in the list until the server confirms.
        ZenbeNixApi.delete_notify(bean.getId(), SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // The bean is found again by indexOf and not by a saved position, because the list
                // may have shifted or been replaced while the request was pending; a negative
                // index means it is gone and nothing is removed.
                int index = mDatas.indexOf(bean);
                if (index < 0) {
                    return;
                }
                mDatas.remove(index);
                notifyItemRemoved(index);
                // Rebinds the rows after the removed one. For example, removing index 2 of 5
                // rebinds indexes 2..3. Removing the last row needs no rebind.
                if (index != mDatas.size()) {
                    notifyItemRangeChanged(index, mDatas.size() - index);
                }
                // Once the last row is gone, the activity swaps in its empty view.
                if (mDatas.size() <= 0) {
                    mActivity.showEmptyView(true);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and does not throw.
        return mDatas == null ? 0 : mDatas.size();
    }


    public void isDelete(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife binds every annotated field in the constructor, so the adapter_inform layout
     * must contain each of these ids.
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
            ButterKnife.bind(this, itemView);
        }
    }
}
