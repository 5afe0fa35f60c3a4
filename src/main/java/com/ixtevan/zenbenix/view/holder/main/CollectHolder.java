/*
 * Shows one favorite entry in a list row, where the entry holds either a user profile or a job,
 * and setData shows the matching layout and hides the other. For a user it fills avatar, name,
 * first scope, intro, skill tags and relative time, and a tap opens the profile; for a job it
 * fills type, summary, optional cover, title, price text, time and status, and a tap opens job
 * details or a notice screen for closed or private jobs. Both tap handlers first close any open
 * swipe row instead of navigating, and when they navigate they pass the item to the hosting
 * MyCollectActivity through setDateItem. The user branch wins when both are present; with neither,
 * no view is touched, so a reused row keeps what an earlier item set.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ImageUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.SwipeItemLayoutUtil;
import com.ixtevan.zenbenix.utils.TimeZoneUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.task.TaskNotOpenActivity;
import com.ixtevan.zenbenix.view.activity.user.MyCollectActivity;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.FavoriteListBean;

import java.util.HashMap;

public class CollectHolder extends BaseHolder<FavoriteListBean.FavoriteBean> {
    /**
     * Views of the job layout, filled only in the job branch of setData.
     */
    @BindView(R.id.adapter_taskhall_project_type)
    TextView adapterProjectType;
    @BindView(R.id.img_taskhall_project_type)
    ImageView imgType;
    @BindView(R.id.adapter_taskhall_project_time)
    TextView adapterProjectTime;
    @BindView(R.id.project_recomment)
    TextView recommentTv;
    @BindView(R.id.adapter_favorite_project_price)
    TextView adapterFavoriteProjectPrice;
    @BindView(R.id.adapter_favorite_project_title)
    TextView adapterFavoriteProjectTitle;
    @BindView(R.id.adapter_favorite_project_desc)
    TextView adapterFavoriteProjectDesc;
    @BindView(R.id.ll_layout_favorite_task)
    LinearLayout llLayoutFavoriteTask;
    @BindView(R.id.adapter_favorite_project_smallImg)
    ImageView adapterFavoriteProjectSmallImg;
    @BindView(R.id.adapter_favorite_project_status)
    TextView adapterFavoriteProjectStatus;

    /**
     * Views of the user layout, filled only in the user branch of setData.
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

    public CollectHolder(View mView) {
        super(mView);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(FavoriteListBean.FavoriteBean mData) {
        super.setData(mData);
        if (mData.getUser() != null) {
            UserProfileBean user = mData.getUser();
            GlideUtils.loadImageCircle(user.getAvatar(), imgUserHead);
            tvUserName.setText(user.getName());
            // Clears drawables left by a previously bound item, since the team icon below is added
            // only for ftype 3 and a reused row would otherwise keep it.
            tvUserPosition.setCompoundDrawables(null, null, null, null);
            // Position text is the name of the first scope; a null or empty scope list gives empty
            // text.
            if (user.getScopes() != null && user.getScopes().size() > 0) {
                tvUserPosition.setText(user.getScopes().get(0).getName());
            } else {
                tvUserPosition.setText("");
                // For ftype 3 the empty position text gets the team tag drawable instead; other
                // types show nothing there.
                if (mData.getFtype() == 3) {
                    Tools.setTextDrawable(mContext, R.drawable.me_icon_tender_tag_team, tvUserPosition, 2);
                }
            }
            tvUserIntro.setText(user.getOverview());
            tagUserSkill.setTags(user.getSkills(), R.layout.layout_disconver_taglistview_item);
            String timeZones = TimeZoneUtil.getCommentTime(mData.getCreate_at());
            tvTime.setText(timeZones);

            // Both visibilities are set on every bind because the same row may have shown a job
            // before.
            llLayoutFavoriteTask.setVisibility(View.GONE);
            llLayoutUser.setVisibility(View.VISIBLE);
            llLayoutUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any swipe row is open, a tap only closes it with animation and opens
                    // nothing, so a tap meant to dismiss a swipe does not navigate.
                    if (SwipeItemLayoutUtil.getmOpenedSil().size() !=0){
                        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                    }else {
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("打开方式", "收藏");
                        // Type flag for the profile screen: "t" when ftype is 3, "f" otherwise;
                        // the analytics event is recorded only in the "f" case.
                        String fType = "f";
                        if (mData.getFtype() == 3) {
                            fType = "t";
                        } else {
                            MobclickAgent.onEvent(mContext, "freelancer-profile", hashMap);
                        }
                        // Opens the profile by user id and name, then reports the item to the
                        // host; the cast requires mContext to be a MyCollectActivity, and any
                        // other host throws ClassCastException.
                        StartActivityUtil.gotoUserprofileDetil(mContext, mData.getUser().getId(), mData.getUser().getName(), true, fType);
                        ((MyCollectActivity) mContext).setDateItem(mData);
                    }

                }
            });
        } else if (mData.getJob() != null) {
            // Final so the click listener created below can capture it.
            final JobBean mJobBean = mData.getJob();
            adapterProjectType.setText(mJobBean.getPattern());
            adapterFavoriteProjectDesc.setText(mJobBean.getSummary());
            // Cover is hidden when null or empty and shown otherwise; visibility is set both ways
            // because rows are reused.
            if (TextUtils.isEmpty(mJobBean.getCover())) {
                adapterFavoriteProjectSmallImg.setVisibility(View.GONE);
            } else {
                adapterFavoriteProjectSmallImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImageFillet(mJobBean.getCover(), adapterFavoriteProjectSmallImg);
            }

            // A null or empty job name falls back to the fixed placeholder title.
            adapterFavoriteProjectTitle.setText(!TextUtils.isEmpty(mJobBean.getName()) ? mJobBean.getName() : "项目无名");
            // Hourly jobs show only the max budget per hour, except pattern_id 9, which uses the
            // fixed-price form. Example: hourly with max 100 gives "¥ 100/小时"; min 500 and max 500
            // give "¥ 500"; min 500 and max 800 give "¥ 500 - 800".
            if ("hour".equals(mJobBean.getPaymethod()) && mJobBean.getPattern_id()!= 9) {
                adapterFavoriteProjectPrice.setText("¥ " + mJobBean.getMax_budget() + "/小时");
            } else {
                // Compared with equals, so getMin_budget must not be null here or this line
                // throws.
                if (mJobBean.getMin_budget().equals(mJobBean.getMax_budget())) {
                    adapterFavoriteProjectPrice.setText("¥ " + mJobBean.getMin_budget());
                } else {
                    adapterFavoriteProjectPrice.setText("¥ " + mJobBean.getMin_budget() + " - " + mJobBean.getMax_budget());
                }
            }
            String timeZones = TimeZoneUtil.getCommentTime(mData.getCreate_at());
            // Time text is prefixed with a spaced middle-dot separator.
            adapterProjectTime.setText("  ·  "+timeZones);
            ImageUtil.setProjectStatusImg(imgType, recommentTv, mJobBean);
            // Status "normal" hides the badge; any other status shows getStatus_Str. getStatus
            // must be non-null.
            if (mJobBean.getStatus().equals("normal")){
                adapterFavoriteProjectStatus.setVisibility(View.GONE);
            }else {
                adapterFavoriteProjectStatus.setVisibility(View.VISIBLE);
                adapterFavoriteProjectStatus.setText(mJobBean.getStatus_Str());
            }

            llLayoutFavoriteTask.setVisibility(View.VISIBLE);
            llLayoutUser.setVisibility(View.GONE);
            llLayoutFavoriteTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SwipeItemLayoutUtil.getmOpenedSil().size() !=0){
                        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                    }else {
                        // Closed and private jobs open TaskNotOpenActivity with a message and icon
                        // in the extras instead of the details page; only the remaining statuses
                        // record the event and open details.
                        if (mJobBean.getStatus().equals("close")) {
                            Intent intent = new Intent(mContext, TaskNotOpenActivity.class);
                            intent.putExtra("text_content", "此项目已被需求方关闭");
                            intent.putExtra("img_src", R.drawable.collect_icon_close);
                            mContext.startActivity(intent);
                        } else if (mJobBean.getStatus().equals("private")) {
                            Intent intent = new Intent(mContext, TaskNotOpenActivity.class);
                            intent.putExtra("text_content", "此项目已被需求方私有");
                            intent.putExtra("img_src", R.drawable.collect_icon_private);
                            mContext.startActivity(intent);
                        } else {
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("打开方式", "收藏");
                            MobclickAgent.onEvent(mContext, "project-detail", hashMap);
                            // Opens job details by id; the following host cast has the same
                            // MyCollectActivity requirement as in the user branch.
                            StartActivityUtil.gotoJobDetil(mContext, mJobBean.getId());
                            ((MyCollectActivity) mContext).setDateItem(mData);
                        }
                    }

                }
            });
        }
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }
}
