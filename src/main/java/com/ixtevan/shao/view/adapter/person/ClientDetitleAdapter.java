/*
 * Renders a client's profile page as one RecyclerView list built from a mixed list of rows. The
 * list can hold Integer markers, String titles, evaluation summaries, single evaluations and job
 * entries. getItemViewType maps each item to a view-type constant by its runtime class, and for
 * Integer markers by its value. onCreateViewHolder inflates one holder class per constant, and
 * onBindViewHolder picks a bind routine by holder class. The profile and evaluation beans are
 * passed in through setters and read only when rows are bound or clicked, so they should be set
 * before the list is refreshed.
 */
package com.ixtevan.shao.view.adapter.person;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.TimeZoneUtil;
import com.ixtevan.shao.view.activity.person.PersonEvlsListActivity;
import com.ixtevan.shao.view.activity.task.ClientJobsActivity;
import com.ixtevan.shao.view.holder.person.BaseProfileView;
import com.ixtevan.shao.view.holder.person.EvlsDfView;
import com.ixtevan.shao.view.holder.person.EvlsView;
import com.ixtevan.shao.view.holder.person.MoreView;
import com.ixtevan.shao.view.holder.person.ProjectViewholder;
import com.ixtevan.shao.view.holder.person.ScoreView;
import com.ixtevan.shao.view.holder.person.TitleView;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ClientDetitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type constants returned by getItemViewType and used as switch labels in
     * onCreateViewHolder, so each value must be distinct. Because they are final with constant
     * initializers, they count as compile-time constants and can be case labels.
     */
    private final int base = 0;
    private final int title = 1;
    private final int score = 7;
    private final int evls = 8;
    // 全部评价、 全部项目
    private final int more = 9;
    // 默认好评
    private final int df_evls = 10;
    private final int job = 11;
    private Context context;
    /**
     * Holds the rows in display order. The adapter never calls notify methods itself, so callers
     * that edit this list must notify the adapter afterwards.
     */
    private List<Object> mdata = new ArrayList<>();
    private UserProfileBean userProfileBean;
    private UserEvaluateBean userEvaluateBean;

    public ClientDetitleAdapter(Context context) {
        this.context = context;

    }

    /**
     * Returns the live list rather than a copy, and callers fill the adapter through it.
     */
    public List<Object> getMdata() {
        return mdata;
    }

    /**
     * Only stores the bean. Rows already on screen keep their old content until they are bound
     * again.
     */
    public void setUserProfileBean(UserProfileBean userProfileBean) {
        this.userProfileBean = userProfileBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false, so RecyclerView can attach the row itself.
        // The default branch reuses the "more" layout.
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case base:
                holder = new BaseProfileView(LayoutInflater.from(context)
                        .inflate(R.layout.layout_user_profile_base, parent, false));
                break;
            case title:
                holder = new TitleView(LayoutInflater.from(context)
                        .inflate(R.layout.layout_user_profile_title, parent, false));
                break;
            case job:
                holder = new ProjectViewholder(LayoutInflater.from(context)
                        .inflate(R.layout.adapter_taskhall_project, parent, false));
                break;
            case df_evls:
                holder = new EvlsDfView(LayoutInflater.from(context)
                        .inflate(R.layout.adapter_client_df_evl, parent, false));
                break;
            case more:
                holder = new MoreView(LayoutInflater.from(context)
                        .inflate(R.layout.layout_look_more, parent, false));
                break;
            case evls:
                holder = new EvlsView(LayoutInflater.from(context)
                        .inflate(R.layout.layout_user_profile_evaluator, parent, false));
                break;
            case score:
                holder = new ScoreView(LayoutInflater.from(context)
                        .inflate(R.layout.layout_user_profile_evaluate, parent, false));
                break;
            default:
                holder = new MoreView(LayoutInflater.from(context)
                        .inflate(R.layout.layout_look_more, parent, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Integer markers: 0 gives the base profile row, 2 or 3 gives a "more" row, and 100 gives
        // the default-praise row. Any other value, or any class not listed here, falls through to
        // super.getItemViewType, which returns 0, the same value as base. Such an item is
        // therefore shown as a profile header.
        Object object = mdata.get(position);
        if (object instanceof Integer) {
            int type = (int) object;
            if (type == 0) {
                return base;
            }

            if (type == 2 || type == 3) {
                // 查看全部/查看全部项目
                return more;
            }
            if (type == 100) {
                return df_evls;
            }
        } else if ((object instanceof String)) {
            // title
            return title;
        } else if (object instanceof UserEvaluateBean) {
            return score;
        } else if (object instanceof UserEvaluateBean.ContractsBean) {
            return evls;
        } else if (object instanceof JobBean) {
            return job;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder class rather than on the view type. The cast of each item must
        // match what getItemViewType mapped it to: a TitleView item must be a String, an EvlsView
        // item a ContractsBean, and so on.
        if (holder instanceof TitleView) {
            ((TitleView) holder).userProfileTitle.setText((String) mdata.get(position));
        } else if (holder instanceof BaseProfileView) {
            onbindBaseProfileView((BaseProfileView) holder);
        } else if (holder instanceof ScoreView) {
            ((ScoreView) holder).onBindScoreView(context, (UserEvaluateBean) mdata.get(position));
        } else if (holder instanceof EvlsView) {
            onBindEvlsView((EvlsView) holder, (UserEvaluateBean.ContractsBean) mdata.get(position));
        } else if (holder instanceof MoreView) {
            onBindMoreView((MoreView) holder, position);
        } else if (holder instanceof EvlsDfView) {
            onBindEvlsDfView((EvlsDfView) holder);
        } else if (holder instanceof ProjectViewholder) {
            onBindProjectView((ProjectViewholder) holder, position);
        }
    }

    /**
     * Leaves the recycled views untouched when no profile has been set yet.
     */
    private void onbindBaseProfileView(BaseProfileView baseProfileView) {
        if (userProfileBean != null) {
            // Removes any drawables set around the name text.
            baseProfileView.name.setCompoundDrawables(null, null, null, null);
            // Prefers the company name and falls back to the personal name when the company name
            // is null or empty. The name stays visible in both cases.
            if (!TextUtils.isEmpty(userProfileBean.getCompany_name())) {
                baseProfileView.name.setVisibility(View.VISIBLE);
                baseProfileView.name.setText(userProfileBean.getCompany_name());
            } else {
                baseProfileView.name.setVisibility(View.VISIBLE);
                baseProfileView.name.setText(userProfileBean.getName());
            }
            GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), baseProfileView.avatar);
            baseProfileView.overview.setText(userProfileBean.getOverview());
            // The overview text is filled in but then always hidden.
            baseProfileView.overview.setVisibility(View.GONE);
            // getLocation() must not be null here. A location id of 0 hides the row. Otherwise the
            // parent and child names are joined with a full-width comma, for example parent "A"
            // and name "B" show "A，B".
            if (userProfileBean.getLocation().getId() == 0) {
                baseProfileView.location.setVisibility(View.GONE);
            } else {
                baseProfileView.location.setVisibility(View.VISIBLE);
                baseProfileView.location.setText(userProfileBean.getLocation().getParent_name() + "，" + userProfileBean.getLocation().getName());
            }
        }
    }

    private void onBindMoreView(MoreView holder, int position) {
        // The item at this position must be an Integer, or the cast throws. Only the values 2 and
        // 3 set a label and a listener.
        int type = (int) mdata.get(position);
        if (type == 2) {
            holder.moreText.setText("全部评价");
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PersonEvlsListActivity.class);
                    // The profile is read when the row is clicked, not when it is bound, so it
                    // must be set by then. Type 2 opens the evaluation list with an "ftype" of
                    // "c".
                    intent.putExtra("user_id", userProfileBean.getId());
                    intent.putExtra("ftype", "c");
                    context.startActivity(intent);
                }
            });
        } else if (type == 3) {
            holder.moreText.setText("全部项目");
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ClientJobsActivity.class);
                    intent.putExtra("user_id", userProfileBean.getId());
                    context.startActivity(intent);
                }
            });
        }
    }


    private void onBindProjectView(ProjectViewholder holder, int position) {
        // getStatus() must not be null, because equals is called on it here and again further
        // down.
        final JobBean jobBean = (JobBean) mdata.get(position);
        //关闭的任务置灰
        if (jobBean.getStatus().equals("close")) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.hui6));
        } else {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        int imageType = jobBean.getImageType();
        // Image type 0 hides both images, 1 shows the small one, and every other value shows the
        // large one. Both views' visibility is set in each branch, because recycled holders keep
        // their previous state.
        if (imageType == 0) {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
        } else if (imageType == 1) {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectSmallImg);
        } else {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
            GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectBigImg);
        }
        holder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        holder.adapterTaskhallProjectTitle.setText(jobBean.getName());

        // Equal budgets show one price. Otherwise a range is shown, for example min 500 and max
        // 1000 give "¥ 500 - 1000".
        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
        } else {
            holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
        }
        // publish_at is divided by 1000 before formatting, so 5000 becomes 5.
        String time = TimeZoneUtil.getCommentTime(jobBean.getPublish_at() / 1000L);
        holder.adapterTaskhallProjectTime.setText("  ·  " + time);
        // Shows the bid count when at least one person has applied, and otherwise the view count.
        if (jobBean.getApplicants() > 0) {
            holder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            holder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }

        holder.adapterTaskhallProjectType.setText(jobBean.getPattern());
        // Work status 1, 2 and 3 each map to an icon. Any other value clears the image, so a
        // recycled holder does not keep an old icon.
        if (jobBean.getWork_status() == 1) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_2);
        } else if (jobBean.getWork_status() == 2) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_3);
        } else if (jobBean.getWork_status() == 3) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_1);
        } else {
            holder.imgType.setImageDrawable(null);
        }
        // Closed jobs get a null listener instead of simply none. Otherwise a recycled holder
        // would keep the click listener of the job it showed before.
        if (!jobBean.getStatus().equals("close")) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartActivityUtil.gotoJobDetil(context, jobBean.getId());
                }
            });
        } else {
            holder.layout.setOnClickListener(null);
        }
    }

    /**
     * getUser() must not be null, because its name and avatar are read directly.
     */
    private void onBindEvlsView(EvlsView holder, UserEvaluateBean.ContractsBean contractsBean) {
        holder.name.setText(contractsBean.getUser().getName());
        GlideUtils.loadImageCacheStrategy(contractsBean.getUser().getAvatar(), holder.avatar);
        // With no text content, the tags are shown alone, or the view is hidden when there are
        // none. When there is content, the tags are put in front of it. In both cases ASCII commas
        // become full-width ones, for example tags "a,b" and content "ok" show "a，b，ok".
        if (TextUtils.isEmpty(contractsBean.getContent())) {
            // 取tag
            if (TextUtils.isEmpty(contractsBean.getTags())) {
                //没有标签
                holder.content.setVisibility(View.GONE);
            } else {
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(contractsBean.getTags().replaceAll(",", "，"));
            }
        } else {
            holder.content.setVisibility(View.VISIBLE);
            String content = contractsBean.getContent();
            if (!TextUtils.isEmpty(contractsBean.getTags())) {
                content = contractsBean.getTags() + "," + content;
            }
            holder.content.setText(content.replaceAll(",", "，"));
        }

        holder.jobnameText.setText(contractsBean.getName());
        // The "#0.0" pattern always shows one decimal and at least one integer digit, so a score
        // of 4 shows "(4.0)".
        DecimalFormat df = new DecimalFormat("#0.0");
        holder.message.setText("(" + df.format(contractsBean.getScore()) + ")");
        // The score is turned into a float through its string form before it is given to the
        // rating bar.
        holder.messageRatingBar.setRating(Float.valueOf(contractsBean.getScore() + ""));
        // The divider line is hidden for the item marked as the end.
        if (contractsBean.isEnd()) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only stores the bean. The default-praise row reads it the next time it is bound.
     */
    public void setUserEvaluateBean(UserEvaluateBean userEvaluateBean) {
        this.userEvaluateBean = userEvaluateBean;
    }

    private void onBindEvlsDfView(EvlsDfView evlsDfView) {
        if (userEvaluateBean != null) {
            // Puts the system count, as a string, into the format resource. The row keeps its old
            // text if no evaluation bean is set.
            evlsDfView.dfEvlText.setText(String.format(context.getString(R.string.morenhaopingshu), "" + userEvaluateBean.getSys_count()));
        }
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

}
