/*
 * Shows a user's profile page as one RecyclerView list built from the mixed-type list mdata, which
 * callers fill through getMdata. getItemViewType picks a row kind from each entry's runtime class,
 * and from its value for Integer markers. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder routes on the holder's class to a private bind method. The profile and
 * evaluation beans come from their setters, not from the list, so they should be set before the
 * rows that read them are bound or clicked.
 */
package com.ixtevan.zenbenix.view.adapter.person;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ImageUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.TimeZoneUtil;
import com.ixtevan.zenbenix.view.activity.person.PersonEvlsListActivity;
import com.ixtevan.zenbenix.view.activity.task.ClientJobsActivity;
import com.ixtevan.zenbenix.view.holder.person.BaseProfileView;
import com.ixtevan.zenbenix.view.holder.person.EvlsDfView;
import com.ixtevan.zenbenix.view.holder.person.EvlsView;
import com.ixtevan.zenbenix.view.holder.person.MoreView;
import com.ixtevan.zenbenix.view.holder.person.ProjectViewholder;
import com.ixtevan.zenbenix.view.holder.person.ScoreView;
import com.ixtevan.zenbenix.view.holder.person.TitleView;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc用户详情List适配器
 */
public class ClientDetitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes, which must stay distinct for the switch in onCreateViewHolder; base is 0,
     * the same value RecyclerView.Adapter's default getItemViewType returns.
     */
    private final int base = 0;
    private final int title = 1;
    private final int score = 7;
    private final int evls = 8;
    private final int more = 9;
    private final int df_evls = 10;
    private final int job = 11;

    /**
     * Heterogeneous row data: Integer markers (0 profile header, 2 and 3 look-more rows, 100
     * default-evaluation row), String section titles, UserEvaluateBean score blocks, ContractsBean
     * single evaluations and JobBean projects.
     */
    private List<Object> mdata = new ArrayList<>();
    /**
     * Used both to inflate layouts and to start activities from click listeners.
     */
    private Context context;
    private UserProfileBean userProfileBean;
    private UserEvaluateBean userEvaluateBean;

    public ClientDetitleAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Returns the live list itself, so callers edit it directly and must notify the adapter
     * themselves.
     */
    public List<Object> getMdata() {
        return mdata;
    }

    public void setUserProfileBean(UserProfileBean userProfileBean) {
        this.userProfileBean = userProfileBean;
    }

    @Override
    public int getItemViewType(int position) {

        // Any Integer other than 0, 2, 3 or 100, and any unlisted class, falls through to super,
        // which returns 0 and so renders as the profile header.
        Object data = mdata.get(position);
        if (data instanceof Integer) {
            int type = (Integer) data ;
            if (type == 0) {
                return base;
            } else if (type == 2 || type == 3) {
                return more;
            } else if (type == 100) {
                return df_evls;
            }

        } else if (data instanceof String) {
            return title;
        } else if (data instanceof UserEvaluateBean) {
            return score;
        } else if (data instanceof UserEvaluateBean.ContractsBean) {
            return evls;
        } else if (data instanceof JobBean){
            return job;
        }

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case base:
                holder = new BaseProfileView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_base, parent, false));
                break;
            case title:
                holder = new TitleView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_title, parent, false));
                break;
            case score:
                holder = new ScoreView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluate, parent, false));
                break;
            case evls:
                holder = new EvlsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluator, parent, false));
                break;
            case more:
                holder = new MoreView(LayoutInflater.from(context).inflate(R.layout.layout_look_more, parent, false));
                break;
            case df_evls:
                holder = new EvlsDfView(LayoutInflater.from(context).inflate(R.layout.adapter_client_df_evl, parent, false));
                break;
            case job:
                holder = new ProjectViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent, false));
                break;

            default:
                holder = new MoreView(LayoutInflater.from(context).inflate(R.layout.layout_look_more, parent, false));

                break;

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on the holder's class, so each holder must have been created for the entry
        // at this position or the casts below fail.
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
            //项目
        } else if (holder instanceof ProjectViewholder) {
            onBindProjectView((ProjectViewholder) holder, position);
        }
    }

    /**
     * Shows company name when present, otherwise the personal name; a null profile leaves the
     * holder's previous contents untouched.
     */
    private void onbindBaseProfileView(BaseProfileView holder) {
        if (userProfileBean != null) {
            //名字
            holder.name.setCompoundDrawables(null, null, null, null);
            //公司信息
            if (!TextUtils.isEmpty(userProfileBean.getCompany_name())) {
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(userProfileBean.getCompany_name());
            } else {
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(userProfileBean.getName());
            }

            //头像
            GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), holder.avatar);

            //简介
            holder.overview.setText(userProfileBean.getOverview());
            // The overview text is filled in but always hidden here.
            holder.overview.setVisibility(View.GONE);

            //地址
            if (userProfileBean.getLocation().getId() == 0) {
                holder.location.setVisibility(View.GONE);
            } else {
                holder.location.setVisibility(View.VISIBLE);
                holder.location.setText(userProfileBean.getLocation().getParent_name() + "，" + userProfileBean.getLocation().getName());
            }

        }

    }

    private void onBindMoreView(MoreView holder, int position) {
        // Unboxes the Integer marker that getItemViewType mapped to the look-more type.
        int type = (int) mdata.get(position);
        if (type == 2) {
            // Marker 2 is the "all evaluations" link.
            holder.moreText.setText("全部评价");
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonEvlsListActivity.class);
                    // userProfileBean is read at click time, not bind time, so it must be set
                    // before the user taps.
                    intent.putExtra("user_id", userProfileBean.getId());
                    intent.putExtra("ftype", "c");
                    context.startActivity(intent);
                }
            });
        } else if (type == 3) {
            // Marker 3 is the "all projects" link.
            holder.moreText.setText("全部项目");
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ClientJobsActivity.class);
                    intent.putExtra("user_id", userProfileBean.getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    private void onBindProjectView(final ProjectViewholder holder, int position) {
        final JobBean taskhallProject = (JobBean) mdata.get(position);
        // Closed jobs get the hui6 background and lose their click listener below; getStatus must
        // not be null.
        if (taskhallProject.getStatus().equals("close")) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.hui6));
        } else {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // 0 hides both images, 1 shows the small image, and any other value shows the big one.
        int imageType = taskhallProject.getImageType();
        if(imageType == 0) {
            //没有图片类型
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
        } else if(imageType == 1) {
            //小图
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(taskhallProject.getCover(), holder.adapterTaskhallProjectSmallImg);
        } else {
            //大图
            holder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
            GlideUtils.loadImageFillet(taskhallProject.getCover(), holder.adapterTaskhallProjectBigImg);
        }
        holder.adapterTaskhallProjectDesc.setText(taskhallProject.getSummary());
        holder.adapterTaskhallProjectTitle.setText(taskhallProject.getName());
        // Hourly jobs, except pattern 9, show only the max budget per hour; otherwise equal
        // budgets show one figure, and unequal ones a range such as min 500, max 800 giving "¥ 500
        // - 800".
        if ("hour".equals(taskhallProject.getPaymethod()) && taskhallProject.getPattern_id() != 9) {
            holder.adapterTaskhallProjectPrice.setText("¥ " + taskhallProject.getMax_budget() + "/小时");
        } else if (taskhallProject.getMin_budget().equals(taskhallProject.getMax_budget())) {
            holder.adapterTaskhallProjectPrice.setText("¥ " + taskhallProject.getMin_budget());
        } else {
            holder.adapterTaskhallProjectPrice.setText("¥ " + taskhallProject.getMin_budget() + " - " + taskhallProject.getMax_budget());
        }
        // The publish time is divided by 1000 before formatting, e.g. 1600000000000 becomes
        // 1600000000.
        long publish_at = taskhallProject.getPublish_at() / 1000;
        String commentTime = TimeZoneUtil.getCommentTime(publish_at);
        holder.adapterTaskhallProjectTime.setText("  ·  " + commentTime);
        // The bid count is shown once anyone has bid; until then the view count is shown.
        if (taskhallProject.getApplicants() > 0) {
            holder.adapterBrowse.setText(taskhallProject.getApplicants() + "人投标");
        } else {
            holder.adapterBrowse.setText(taskhallProject.getViews_count() + "人浏览");
        }
        holder.adapterTaskhallProjectType.setText(taskhallProject.getPattern());

        ImageUtil.setProjectStatusImg(holder.imgType,holder.recommentTv,taskhallProject);

        // The listener is cleared for closed jobs so a recycled holder does not keep the tap
        // action of an earlier open job.
        if(!taskhallProject.getStatus().equals("close")) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartActivityUtil.gotoJobDetil(context, taskhallProject.getId());
                }
            });
        } else {
            holder.layout.setOnClickListener(null);
        }
    }

    /**
     * Fills one evaluation row; its user and the score must not be null.
     */
    private void onBindEvlsView(EvlsView holder, UserEvaluateBean.ContractsBean data) {
        holder.name.setText(data.getUser().getName());
        GlideUtils.loadImageCacheStrategy(data.getUser().getAvatar(), holder.avatar);
        // Tags and content are joined with a comma, then every ASCII comma becomes a full-width
        // one: tags "a,b" with content "ok" gives "a，b，ok". With both empty the text is hidden.
        if (TextUtils.isEmpty(data.getContent())) {
            if (TextUtils.isEmpty(data.getTags())) {
                holder.content.setVisibility(View.GONE);
            } else {
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(data.getTags().replaceAll(",", "，"));
            }
        } else {
            holder.content.setVisibility(View.VISIBLE);
            String inputStr = data.getContent();
            if (!TextUtils.isEmpty(data.getTags())) {
                inputStr = data.getTags() + "," + inputStr;
            }
            holder.content.setText(inputStr.replaceAll(",", "，"));
        }
        holder.jobnameText.setText(data.getName());
        // One decimal place, so 4 shows "(4.0)" and 3.46 shows "(3.5)".
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        holder.message.setText("(" + decimalFormat.format(data.getScore()) + ")");

        // The rating bar gets the same score, parsed back from its string form.
        holder.messageRatingBar.setRating(Float.valueOf(data.getScore() + ""));
        // isEnd hides the divider under the last evaluation.
        if (data.isEnd()) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    public void setUserEvaluateBean(UserEvaluateBean userEvaluateBean) {
        this.userEvaluateBean = userEvaluateBean;
    }

    /**
     * Formats the morenhaopingshu string with the sys count; a null evaluation bean leaves the
     * text as bound before.
     */
    private void onBindEvlsDfView(EvlsDfView holder) {
        if(userEvaluateBean != null) {
            holder.dfEvlText.setText(String.format(context.getString(R.string.morenhaopingshu), userEvaluateBean.getSys_count() + ""));
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry in mdata, markers and titles included.
        return mdata.size();
    }
}
