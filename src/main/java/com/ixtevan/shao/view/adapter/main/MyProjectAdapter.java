/*
 * Binds a list of project feed entries to cards, or a single empty-state card when the list has
 * none. getItemCount and getItemViewType decide between the two holder kinds, and
 * onCreateViewHolder inflates the matching layout. onBindProjectView sizes each card by its
 * position's parity and fills the shared fields. It then hands off to one of three status binders
 * chosen by the entry's fevent, and attaches click handlers that open different screens. The
 * shared isFinish flag changes colours, the notice-dot rule and what is passed to those screens,
 * so it must be set before rows are bound.
 */
package com.ixtevan.shao.view.adapter.main;

import android.content.Context;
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
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.view.activity.main.MyMoreClientActivity;
import com.ixtevan.shao.view.activity.main.MyMoreFreelancerActivity;
import com.ixtevan.shao.view.activity.task.FlowActivity;
import com.ixtevan.shao.view.activity.task.TaskBookDetitleActivity;
import com.ixtevan.shao.view.activity.task.TaskMyVerifyActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserProjectBean;

import java.util.ArrayList;
import java.util.List;

public class MyProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used to inflate layouts, read colours and start activities from click handlers.
     */
    private Context context;
    /**
     * Read on every bind and by the click handlers, so changing it only affects rows bound or
     * clicked afterwards.
     */
    private boolean isFinish;


    public MyProjectAdapter(Context activity) {
        this.context = activity;
    }

    /**
     * Callers must rebind the rows after changing this (for example with a notify call) for the
     * new styling to show.
     */
    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    /**
     * Backing data for every card; an empty list switches the adapter to its single no-data row.
     */
    private List<UserProjectBean.FeedsBean> mBean = new ArrayList<>();

    /**
     * Returns the live list itself, so callers fill or clear it in place rather than through a
     * setter.
     */
    public List<UserProjectBean.FeedsBean> getmBean() {
        return mBean;
    }

    /**
     * View type returned for the empty state; it differs from the default type 0 used for real
     * rows.
     */
    final int NoDataLayout = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder;
        // Any type other than -1 gets a project card, so only the empty-state type gets the
        // no-data layout.
        if (viewType != NoDataLayout) {
            viewholder = new ProjectViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_my_project, parent, false));
        } else {
            viewholder = new NoDataViewholder(LayoutInflater.from(context).inflate(R.layout.layout_nodata, parent, false));
        }
        return viewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type; both paths agree because
        // each type builds exactly one holder class.
        if (holder instanceof ProjectViewholder) {
            onBindProjectView((ProjectViewholder) holder, position);
        } else if (holder instanceof NoDataViewholder) {
            onBindNoDataView((NoDataViewholder) holder, position);
        }
    }

    /**
     * The position is unused; the text and image are fixed.
     */
    void onBindNoDataView(NoDataViewholder holder, int position) {
        holder.nodataText.setText("暂无项目");
        holder.nodataImg.setImageResource(R.drawable.nodata);
    }


    void onBindProjectView(final ProjectViewholder holder, int position) {
        // The margins and height are rewritten on every bind because holders are reused across
        // positions of both parities.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.layout.getLayoutParams();
        // Even positions get a 20dp left and 8dp right margin, odd positions the mirror image, so
        // two neighbouring cards keep symmetric outer edges.
        if (position % 2 == 0) {
            if (layoutParams != null) {
                layoutParams.setMargins(ScreenUtil.instance(context).dip2px(20), 0, ScreenUtil.instance(context).dip2px(8), 0);
                int minHeight = ScreenUtil.instance(context).dip2px(188);
                // Height is half the screen width minus 28dp, scaled by 188/160. For example, with
                // a width of 1440 and dip2px(28) giving 84, this gives (720 − 84) × 188 / 160 ≈
                // 747.3, which is rounded up to 748.
                float height = (float) (ScreenUtil.getScreenWidth() / 2 - ScreenUtil.instance(context).dip2px(28)) * 188 / 160;
                // The height is never less than 188dp. For example, with a width of 1080,
                // dip2px(28) of 84 and dip2px(188) of 564, the computed 535.8 is raised to 564.
                if (minHeight > height) {
                    height = minHeight;
                }
                layoutParams.height = (int) Math.ceil(height);
                holder.layout.setLayoutParams(layoutParams);
            }
        } else {
            if (layoutParams != null) {
                layoutParams.setMargins(ScreenUtil.instance(context).dip2px(8), 0, ScreenUtil.instance(context).dip2px(20), 0);
                int minHeight = ScreenUtil.instance(context).dip2px(188);
                float height = (float) (ScreenUtil.getScreenWidth() / 2 - ScreenUtil.instance(context).dip2px(28)) * 188 / 160;
                if (minHeight > height) {
                    height = minHeight;
                }
                layoutParams.height = (int) Math.ceil(height);
                holder.layout.setLayoutParams(layoutParams);
            }
        }
        // Only positions 0 and 1, the first pair of cards, show the top line.
        if (position < 2) {
            holder.topline.setVisibility(View.VISIBLE);
        } else {
            holder.topline.setVisibility(View.GONE);
        }
        // Finished projects get a different card and footer background; both branches set them so
        // a recycled holder never keeps the other style.
        if (isFinish) {
            holder.layout.setBackgroundResource(R.drawable.layout_yuanjiao4_stroke5_5_solid8);
            holder.bottomLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.layout.setBackgroundResource(R.drawable.layout_yuanjiao4_stroke5_5_solidw);
            holder.bottomLayout.setBackgroundColor(context.getResources().getColor(R.color.hui8));
        }

        final UserProjectBean.FeedsBean mFeedsBean = mBean.get(position);
        // An empty or "fixed" paymethod always shows the fixed icon; otherwise pattern_id 9
        // selects the zhuchang icon and any other value the shixin icon.
        if (TextUtils.isEmpty(mFeedsBean.getJob().getPaymethod()) || mFeedsBean.getJob().getPaymethod().equals("fixed")) {
            holder.myProjectType.setImageResource(R.drawable.me_icon_project_guding);
        } else {
            if (mFeedsBean.getJob().getPattern_id() == 9) {
                holder.myProjectType.setImageResource(R.drawable.me_icon_project_zhuchang);
            } else {
                holder.myProjectType.setImageResource(R.drawable.me_icon_project_shixin);
            }
        }

        // For finished projects only e_count decides the notice view. For open ones it shows if
        // any of c_count, p_count or e_count is non-zero.
        if (isFinish) {
            if (mFeedsBean.getE_count() == 0) {
                holder.noticeView.setVisibility(View.GONE);
            } else {
                holder.noticeView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mFeedsBean.getC_count() == 0 && mFeedsBean.getP_count() == 0 && mFeedsBean.getE_count() == 0) {
                holder.noticeView.setVisibility(View.GONE);
            } else {
                holder.noticeView.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(mFeedsBean.getJob().getName())) {
            holder.myProjectTitle.setText(mFeedsBean.getJob().getName());
        } else {
            holder.myProjectTitle.setText("项目无名");
        }

        holder.myProjectPrice.setText(mFeedsBean.getJob().getMax_budget());
        // getJob(), its status and getFevent() must be non-null here, since equals is called on
        // them directly.
        if (mFeedsBean.getJob().getStatus().equals("private")) {
            holder.myProjectPrivate.setVisibility(View.VISIBLE);
        } else {
            holder.myProjectPrivate.setVisibility(View.GONE);
        }
        holder.myProjectBid.setText(mFeedsBean.getJob().getApplicants() + "人投标");
        // create_at is treated as seconds; the 1000L literal makes the product a long, so large
        // timestamps do not overflow int.
        holder.myProjectTime.setText(DateUtil.getDateToString("yyyy/MM/dd", mFeedsBean.getCreate_at() * 1000L));
        holder.itemView.setOnClickListener(null);
        // Each branch sets the visibility of the bid views, price tag and status text, so
        // whichever state a recycled holder had is overwritten.
        if (mFeedsBean.getFevent().equals("proposal_active")) {//应约阶段
            onBindViewBid(holder, mFeedsBean);
        } else if (mFeedsBean.getFevent().equals("job_audit_suc")) {//审核通过
            onBindViewMyProject(holder, mFeedsBean);
        } else {//其他状态
            onBindViewAuditing(holder, mFeedsBean);
        }
        // The listener captures this entry's bean, so it must be reattached on every bind for a
        // reused holder to open the right project.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and the first match wins. A "hosted" entry with an empty
                // audit_status therefore opens the verify screen, not the booking screen.
                if (mFeedsBean.getFevent().equals("job_audit") || mFeedsBean.getFevent().equals("hosted")) {//审核阶段或者托管中的状态
                    Intent intent = new Intent(context, TaskMyVerifyActivity.class);
                    intent.putExtra("job_id", mFeedsBean.getJob().getId());
                    intent.putExtra("fevent", mFeedsBean.getFevent());
                    context.startActivity(intent);
                } else if (mFeedsBean.getFevent().equals("booking") || TextUtils.isEmpty(mFeedsBean.getJob().getAudit_status())) {//是预约的
                    Intent intent = new Intent(context, TaskBookDetitleActivity.class);
                    intent.putExtra("job_id", mFeedsBean.getJob().getId());
                    context.startActivity(intent);
                } else {
                    // A failed audit opens the same verify screen as the first branch, but without
                    // the fevent extra.
                    if (mFeedsBean.getFevent().equals("job_audit_fail")) {
                        Intent intent = new Intent(context, TaskMyVerifyActivity.class);
                        intent.putExtra("job_id", mFeedsBean.getJob().getId());
                        context.startActivity(intent);
                    } else {
                        // All remaining entries open the flow screen with the counts, feed id,
                        // proposal number and finish flag it receives as extras.
                        Intent intent = new Intent(context, FlowActivity.class);
                        intent.putExtra("job_id", mFeedsBean.getJob().getId());
                        intent.putExtra("ftype", mFeedsBean.getFtype());
                        intent.putExtra("job_name", mFeedsBean.getJob().getName());
                        intent.putExtra("c_count", mFeedsBean.getC_count());
                        intent.putExtra("p_count", mFeedsBean.getP_count());
                        intent.putExtra("feed_id", mFeedsBean.getId());
                        intent.putExtra("proposal_num", mFeedsBean.getProposal_num());
                        intent.putExtra("is_finish", isFinish);
                        // The intent is copied through the Intent copy constructor before
                        // starting, so the started activity gets the same action and extras.
                        context.startActivity(new Intent(intent));
                    }

                }
            }
        });
        // The more button routes on ftype only: "c" opens the client screen and every other value
        // the freelancer screen, both with the same four extras.
        holder.moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFeedsBean.getFtype().equals("c")) {//甲方
                    Intent intent = new Intent(context, MyMoreClientActivity.class);
                    intent.putExtra("job_id", mFeedsBean.getJob().getId());
                    intent.putExtra("is_finish", isFinish);
                    intent.putExtra("job_name", mFeedsBean.getJob().getName());
                    intent.putExtra("fevent", mFeedsBean.getFevent());
                    context.startActivity(new Intent(intent));
                } else {//是乙方
                    Intent intent = new Intent(context, MyMoreFreelancerActivity.class);
                    intent.putExtra("job_id", mFeedsBean.getJob().getId());
                    intent.putExtra("is_finish", isFinish);
                    intent.putExtra("job_name", mFeedsBean.getJob().getName());
                    intent.putExtra("fevent", mFeedsBean.getFevent());

                    context.startActivity(new Intent(intent));
                }
            }
        });

    }

    /**
     * Used for every fevent other than "proposal_active" and "job_audit_suc". It hides the bidder
     * views and shows a status text whose colour encodes the state.
     */
    void onBindViewAuditing(ProjectViewholder holder, UserProjectBean.FeedsBean mFeedsBean) {
        holder.myProjectBidUserlayout.setVisibility(View.GONE);
        holder.myProjectBid.setVisibility(View.GONE);
        holder.myProjectBidTag.setVisibility(View.GONE);
        holder.myProjectPriceTag.setBackgroundResource(R.drawable.layout_huang_oval);
        holder.myProjectStatus.setVisibility(View.VISIBLE);
        // The server-provided status string is the default text; the hourly case below replaces
        // it.
        holder.myProjectStatus.setText(mFeedsBean.getFeventStr());
        // An hourly job with at least one proposal always shows the bid text in grey, whatever its
        // fevent or finish flag.
        if ("hour".equals(mFeedsBean.getJob().getPaymethod()) && mFeedsBean.getProposal_num() != 0) {
            holder.myProjectStatus.setText("已投标");
            holder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.hui4));
        } else {
            // Text colour is set on every path because the TextView is recycled. Finished lists
            // are all grey, events needing action are lan3, hosted or viewed events are lv3, and
            // everything else is grey.
            if (isFinish) {
                holder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.hui4));
            } else {
                if (mFeedsBean.getFevent().equals("proposal_interview") ||
                        mFeedsBean.getFevent().equals("contract_carry") || mFeedsBean.getFevent().equals("job_audit") ||
                        mFeedsBean.getFevent().equals("booking")) {//需要处理的内容
                    holder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.lan3));
                } else if (mFeedsBean.getFevent().equals("hosted") || mFeedsBean.getFevent().equals("proposal_view") ||
                        mFeedsBean.getFevent().equals("contract_hosted")) {//正在托管中的
                    holder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.lv3));
                } else {
                    holder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.hui4));
                }

            }
        }
    }

    /**
     * 已经投标的
     */
    void onBindViewBid(ProjectViewholder holder, UserProjectBean.FeedsBean mFeedsBean) {
        // Same hidden views and grey status as the other binders, but with a fixed text that
        // ignores the entry's status string.
        holder.myProjectBidUserlayout.setVisibility(View.GONE);
        holder.myProjectBid.setVisibility(View.GONE);
        holder.myProjectBidTag.setVisibility(View.GONE);
        holder.myProjectPriceTag.setBackgroundResource(R.drawable.layout_huang_oval);
        holder.myProjectStatus.setVisibility(View.VISIBLE);
        holder.myProjectStatus.setText("已投标");
        holder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.hui4));
    }

    void onBindViewMyProject(ProjectViewholder holder, UserProjectBean.FeedsBean mFeedsBean) {
        // Clears avatars added by a previous bind of this recycled holder; without it the avatars
        // would pile up.
        holder.myProjectBidUserlayout.removeAllViews();
        // A null user list is treated as zero bidders and takes the no-bid branch.
        int count = mFeedsBean.getUsers() == null ? 0 : mFeedsBean.getUsers().size();
        if (count == 0) {//没有人投标
            holder.myProjectBidUserlayout.setVisibility(View.GONE);
            holder.myProjectBid.setVisibility(View.GONE);
            holder.myProjectBidTag.setVisibility(View.GONE);
            holder.myProjectPriceTag.setBackgroundResource(R.drawable.layout_huang_oval);
            holder.myProjectStatus.setVisibility(View.VISIBLE);
            holder.myProjectStatus.setText("暂无投标");
            holder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.lv3));
        } else {//有人投标
            holder.myProjectBidUserlayout.setVisibility(View.VISIBLE);
            holder.myProjectBid.setVisibility(View.VISIBLE);
            holder.myProjectBidTag.setVisibility(View.VISIBLE);
            holder.myProjectPriceTag.setBackgroundResource(R.drawable.layout_huang_oval);
            holder.myProjectStatus.setVisibility(View.GONE);
            // At most three avatars are drawn, no matter how many users there are.
            if (count > 3) {
                count = 3;
            }
            for (int i = 0; i < count; i++) {
                // Each 22dp avatar is shifted 15dp right of the previous one, so neighbours
                // overlap by 7dp. For three users the offsets are 0, 15 and 30dp.
                int paddingLeft = i * ScreenUtil.instance(context).dip2px(15);
                CircleImageView circleImgae = new CircleImageView(context);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ScreenUtil.instance(context).dip2px(22), ScreenUtil.instance(context).dip2px(22));
                param.leftMargin = paddingLeft;
                circleImgae.setLayoutParams(param);
                circleImgae.setBorderColor(context.getResources().getColor(R.color.white));
                circleImgae.setBorderWidth(ScreenUtil.instance(context).dip2px(1));
                // A local placeholder, alternating by index, is set first; the Glide call below
                // then loads the user's avatar into the same view.
                if (i % 2 == 0) {
                    circleImgae.setImageResource(R.drawable.test_pro_big);
                } else {
                    circleImgae.setImageResource(R.drawable.test_rec);
                }
                GlideUtils.loadImageCacheStrategy(mFeedsBean.getUsers().get(i).getAvatar(), circleImgae);
                holder.myProjectBidUserlayout.addView(circleImgae);
                // With more than three users, the count icon is added after the third avatar at
                // the same 30dp offset. Being added later, it is drawn on top of that avatar.
                if (i == 2 && mFeedsBean.getUsers().size() > 3) {
                    ImageView imgaeMoew = new ImageView(context);
                    RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(ScreenUtil.instance(context).dip2px(22), ScreenUtil.instance(context).dip2px(22));
                    param1.leftMargin = paddingLeft;
                    imgaeMoew.setLayoutParams(param1);
                    imgaeMoew.setImageResource(R.drawable.me_icon_tender_number);
                    holder.myProjectBidUserlayout.addView(imgaeMoew);
                }
            }
        }
    }


    @Override
    public int getItemCount() {

        // An empty list still reports one item so the no-data card can be shown.
        return mBean.size() == 0 ? 1 : mBean.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the no-data type while the list is empty, and the default type
        // otherwise.
        return mBean.size() == 0 ? NoDataLayout : super.getItemViewType(position);
    }

    /**
     * ButterKnife fills these fields by view id from the adapter_my_project layout when the holder
     * is built.
     */
    protected class ProjectViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_my_project_title)
        TextView myProjectTitle;
        @BindView(R.id.adapter_my_project_type)
        ImageView myProjectType;
        @BindView(R.id.adapter_my_project_time)
        TextView myProjectTime;
        @BindView(R.id.adapter_my_project_priceTag)
        View myProjectPriceTag;
        @BindView(R.id.adapter_my_project_price)
        TextView myProjectPrice;
        @BindView(R.id.adapter_my_project_bidTag)
        View myProjectBidTag;
        @BindView(R.id.adapter_my_project_bid)
        TextView myProjectBid;
        @BindView(R.id.adapter_my_project_status)
        TextView myProjectStatus;
        @BindView(R.id.adapter_my_project_private)
        TextView myProjectPrivate;
        @BindView(R.id.adapter_my_project_bidUserlayout)
        RelativeLayout myProjectBidUserlayout;
        @BindView(R.id.adapter_my_project_noticeView)
        View noticeView;
        @BindView(R.id.my_project_topline)
        View topline;
        @BindView(R.id.my_project_layout)
        RelativeLayout layout;
        @BindView(R.id.my_project_bottomLayout)
        RelativeLayout bottomLayout;
        @BindView(R.id.adapter_my_project_more)
        ImageView moreImg;
        /**
         * Assigned the same view passed to super, so it refers to the card's root.
         */
        public View itemView;

        public ProjectViewholder(View itemView) {
            super(itemView);
            // Binding must happen in the constructor, before any bind call reads these fields.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Holds the image and text of the layout_nodata layout used for the empty state.
     */
    protected class NoDataViewholder extends RecyclerView.ViewHolder {
        public View itemView;
        @BindView(R.id.nodata_img)
        ImageView nodataImg;
        @BindView(R.id.nodata_text)
        TextView nodataText;

        public NoDataViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

}
