/*
 * Fills one row of the favorites list with either a saved user or a saved job taken from a
 * FavoriteBean, and wires the row's taps, swipe gestures and delete button. setData picks a branch
 * by which of getUser and getJob is non-null, fills that part of the layout, hides the other part
 * and installs that part's click listener. Taps first check the shared list of swiped-open rows
 * kept by SwipeItemLayoutUtil: while any row is open a tap only closes it, and navigation happens
 * only when none is open. The swipe delegate keeps that shared list current, while navigation and
 * the delete button hand the bean back to MyCollectActivity.
 */
package com.ixtevan.shao.view.holder.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.SwipeItemLayoutUtil;
import com.ixtevan.shao.utils.TimeZoneUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.task.TaskNotOpenActivity;
import com.ixtevan.shao.view.activity.user.MyCollectActivity;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.shao.widget.SwipeItemLayout;
import com.ixtevan.shao.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.FavoriteListBean;

import java.util.HashMap;

public class CollectHolder extends BaseHolder<FavoriteListBean.FavoriteBean> {

    /**
     * Views of the job part, llLayoutFavoriteTask; the binding class fills all of these before
     * setData runs.
     */
    @BindView(R.id.adapter_taskhall_project_type)
    TextView adapterProjectType;
    @BindView(R.id.adapter_favorite_project_price)
    TextView adapterFavoriteProjectPrice;
    @BindView(R.id.adapter_taskhall_project_time)
    TextView adapterProjectTime;
    @BindView(R.id.img_taskhall_project_type)
    ImageView imgType;
    @BindView(R.id.adapter_favorite_project_title)
    TextView adapterFavoriteProjectTitle;
    @BindView(R.id.adapter_favorite_project_desc)
    TextView adapterFavoriteProjectDesc;
    @BindView(R.id.adapter_favorite_project_smallImg)
    ImageView adapterFavoriteProjectSmallImg;
    @BindView(R.id.adapter_favorite_project_status)
    TextView adapterFavoriteProjectStatus;
    @BindView(R.id.ll_layout_favorite_task)
    LinearLayout llLayoutFavoriteTask;
    /**
     * Views of the user part, llLayoutUser, shown instead of the job part when the favorite holds
     * a user.
     */
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user_intro)
    TextView tvUserIntro;
    @BindView(R.id.tag_user_skill)
    TagListView tagUserSkill;
    @BindView(R.id.ll_layout_user)
    LinearLayout llLayoutUser;
    /**
     * Swipeable container of the row; the delegate set in setData uses it to keep the shared list
     * of open rows current.
     */
    @BindView(R.id.item_contact_swipe_collectl)
    SwipeItemLayout swipeItemLayout;
    /**
     * Icon revealed by the swipe; its listener removes this favorite through the activity.
     */
    @BindView(R.id.item_contact_delete)
    ImageView itemContactDelete;

    public CollectHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    /**
     * Binds one favorite. When both user and job are set, the user branch wins. When neither is
     * set, both parts keep their earlier visibility and listeners, but the swipe delegate and the
     * delete listener below are still replaced. Listeners are created anew on every call, so each
     * closes over the current mData.
     */
    @Override
    public void setData(final FavoriteListBean.FavoriteBean mData) {
        super.setData(mData);
        if (mData.getUser() != null) {
            final UserProfileBean mUserBean = mData.getUser();
            GlideUtils.loadImageCircle(mUserBean.getAvatar(), imgUserHead);
            tvUserName.setText(mUserBean.getName());
            // Clears any drawable left by an earlier bind. The team tag below is added only in one
            // case and would otherwise stay on a row bound again with another user.
            tvUserPosition.setCompoundDrawables(null, null, null, null);

            // Shows the first scope's name; with null or empty scopes the text is cleared instead.
            if (mUserBean.getScopes() != null && mUserBean.getScopes().size() > 0) {
                tvUserPosition.setText(mUserBean.getScopes().get(0).getName());
            } else {
                tvUserPosition.setText("");

                // 团队收藏显示团队标签
                if (mData.getFtype() == 3) {
                    Tools.setTextDrawable(mContext, R.drawable.me_icon_tender_tag_team, tvUserPosition, 2);
                }
            }

            tvUserIntro.setText(mUserBean.getOverview());

            tagUserSkill.setTags(mUserBean.getSkills(), R.layout.layout_disconver_taglistview_item);

            // The time shown comes from the favorite itself (getCreate_at), not from the user
            // profile.
            String time = TimeZoneUtil.getCommentTime(mData.getCreate_at());
            tvTime.setText(time);

            // For a user favorite only the user part is visible, and the job part is hidden.
            llLayoutFavoriteTask.setVisibility(View.GONE);
            llLayoutUser.setVisibility(View.VISIBLE);
            llLayoutUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while any row is swiped open only closes the open rows; navigation
                    // happens on a later tap, once the shared list is empty.
                    if (SwipeItemLayoutUtil.getmOpenedSil().size() != 0) {
                        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                    } else {

                        HashMap<String, String> map = new HashMap<>();
                        map.put("打开方式", "收藏");

                        // ftype 3 passes "t" to the profile screen and skips the analytics event.
                        // Every other ftype passes "f" and logs freelancer-profile with the
                        // opening-method map, so for example ftype 1 gives "f" plus one event.
                        String ftype = "";
                        if (mData.getFtype() == 3) {
                            ftype = "t";
                        } else {
                            ftype = "f";
                            MobclickAgent.onEvent(mContext, "freelancer-profile", map);
                        }
                        StartActivityUtil.gotoUserprofileDetil(mContext, mData.getUser().getId(),
                                mData.getUser().getName(), true, ftype);
                        ((MyCollectActivity) mContext).setDateItem(mData);
                    }

                }
            });

        } else if (mData.getJob() != null) {
            // Job branch: fills the job part from the JobBean, then shows that part and hides the
            // user part.
            final JobBean mJobBean = mData.getJob();

            adapterProjectType.setText(mJobBean.getPattern());
            adapterFavoriteProjectDesc.setText(mJobBean.getSummary());

            // A null or empty cover hides the thumbnail; otherwise the thumbnail is shown and
            // loaded through GlideUtils.loadImageFillet.
            if (TextUtils.isEmpty(mJobBean.getCover())) {
                adapterFavoriteProjectSmallImg.setVisibility(View.GONE);
            } else {
                adapterFavoriteProjectSmallImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImageFillet(mJobBean.getCover(), adapterFavoriteProjectSmallImg);
            }

            // A null or empty name falls back to the fixed placeholder title.
            adapterFavoriteProjectTitle.setText(
                    TextUtils.isEmpty(mJobBean.getName()) ? "项目无名" : mJobBean.getName());

            // Equal budgets show a single figure, for example 100 and 100 give "¥ 100". Otherwise
            // a range is shown, for example 100 and 500 give "¥ 100 - 500". equals is called on
            // the minimum, so getMin_budget must not return null.
            if (mJobBean.getMin_budget().equals(mJobBean.getMax_budget())) {
                adapterFavoriteProjectPrice.setText("¥ " + mJobBean.getMin_budget());
            } else {
                adapterFavoriteProjectPrice.setText("¥ " + mJobBean.getMin_budget() + " - " + mJobBean.getMax_budget());
            }

            String time = TimeZoneUtil.getCommentTime(mData.getCreate_at());
            adapterProjectTime.setText("  ·  " + time);

            // Work status values 1, 2 and 3 map to the status_2, status_3 and status_1 icons, in
            // that order. Any other value leaves imgType showing the image it already had.
            if (mJobBean.getWork_status() == 1) {
                imgType.setImageResource(R.drawable.home_icon_status_2);
            } else if (mJobBean.getWork_status() == 2) {
                imgType.setImageResource(R.drawable.home_icon_status_3);
            } else if (mJobBean.getWork_status() == 3) {
                imgType.setImageResource(R.drawable.home_icon_status_1);
            }

            // Only the exact string "normal" hides the status label; any other status shows
            // getStatus_Str. getStatus must be non-null for the equals call.
            if (mJobBean.getStatus().equals("normal")) {
                adapterFavoriteProjectStatus.setVisibility(View.GONE);
            } else {
                adapterFavoriteProjectStatus.setVisibility(View.VISIBLE);
                adapterFavoriteProjectStatus.setText(mJobBean.getStatus_Str());
            }

            // For a job favorite only the job part is visible.
            llLayoutFavoriteTask.setVisibility(View.VISIBLE);
            llLayoutUser.setVisibility(View.GONE);

            llLayoutFavoriteTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SwipeItemLayoutUtil.getmOpenedSil().size() != 0) {
                        //当已经有滑开的页卡时 点击收回
                        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                    } else {
                        // Closed and private jobs open TaskNotOpenActivity with a message extra
                        // and an icon extra instead of the detail page. Any other status logs
                        // project-detail and opens the job detail by id.
                        if (mJobBean.getStatus().equals("close")) {
                            //项目被关闭
                            Intent intent = new Intent(mContext, TaskNotOpenActivity.class);
                            intent.putExtra("text_content", "此项目已被需求方关闭");
                            intent.putExtra("img_src", R.drawable.collect_icon_close);
                            mContext.startActivity(intent);
                        } else if (mJobBean.getStatus().equals("private")) {
                            //项目被隐藏
                            Intent intent = new Intent(mContext, TaskNotOpenActivity.class);
                            intent.putExtra("text_content", "此项目已被需求方私有");
                            intent.putExtra("img_src", R.drawable.collect_icon_private);
                            mContext.startActivity(intent);
                        } else {

                            HashMap<String, String> map = new HashMap<>();
                            map.put("打开方式", "收藏");
                            MobclickAgent.onEvent(mContext, "project-detail", map);

                            StartActivityUtil.gotoJobDetil(mContext, mJobBean.getId());
                            //进入详情，进行标记
                            ((MyCollectActivity) mContext).setDateItem(mData);
                        }
                    }
                }
            });
        }

        // The delegate keeps SwipeItemLayoutUtil's shared list of open rows, which the tap
        // handlers above read. Starting to open or fully opening a row first closes the others. A
        // row joins the list only once it is fully open and leaves it when it closes.
        swipeItemLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                //关闭其他的滑开页卡 再滑开
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                //向滑开页卡list里添加上滑开的页卡
                SwipeItemLayoutUtil.getmOpenedSil().add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {

                SwipeItemLayoutUtil.getmOpenedSil().remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                //当某一个页卡开始滑开时，关闭其他已滑开的页卡
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();

            }
        });

        // Delete acts only when the host context is MyCollectActivity. It passes the user id when
        // a user is set and otherwise the job id, together with ftype as a string (ftype 3 becomes
        // "3") and the bean itself.
        itemContactDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消收藏
                if (mContext instanceof MyCollectActivity) {
                    MyCollectActivity activity = (MyCollectActivity) mContext;

                    if (mData.getUser() != null) {
                        // Unary plus leaves ftype an int, and appending "" turns it into the
                        // string the activity takes.
                        activity.removeFavorite(mData.getUser().getId(), +mData.getFtype() + "", mData);
                    } else {
                        activity.removeFavorite(mData.getJob().getId(), +mData.getFtype() + "", mData);
                    }
                }
            }
        });
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }
}
