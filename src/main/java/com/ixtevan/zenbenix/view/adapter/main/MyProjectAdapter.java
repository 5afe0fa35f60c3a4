/*
 * Binds a user's project feed to a RecyclerView, either as cards sized to half the screen width
 * or, when the list is empty, as a single "暂无项目" placeholder row. Callers fill the list returned
 * by getmBean() and set the finish flag, then notify the adapter. For each card, onBindProjectView
 * sets size, margins, background, type icon, notice dot, title, price and date. It then hands the
 * status and bidder area to one of three binders chosen by the feed's event string. The same event
 * string, the feed type and isFinish decide which activity each tap opens.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.content.Context;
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
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.activity.main.MyMoreClientActivity;
import com.ixtevan.zenbenix.view.activity.main.MyMoreFreelancerActivity;
import com.ixtevan.zenbenix.view.activity.task.FlowActivity;
import com.ixtevan.zenbenix.view.activity.task.TaskBookDetitleActivity;
import com.ixtevan.zenbenix.view.activity.task.TaskMyVerifyActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProjectBean;

import java.util.ArrayList;
import java.util.List;

public class MyProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Read on every bind and at click time, so it must be set before binding. Already-bound cards
     * keep their old look until the adapter is notified. It switches the card background and the
     * notice-dot rule, and is forwarded to the opened activities as "is_finish".
     */
    private boolean isFinish;//是否结束

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * Starts empty and is never replaced, so getmBean() always hands out this same instance. An
     * empty list yields exactly one placeholder row instead of no rows.
     */
    private List<UserProjectBean.FeedsBean> mBean = new ArrayList<>();

    public MyProjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list itself, so any add or clear by the caller changes what the adapter
     * shows. It must be followed by a notify call.
     */
    public List<UserProjectBean.FeedsBean> getmBean() {
        return mBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // NoDataLayout (-1) inflates the placeholder; any other view type, in practice 0 from the
        // base class, inflates a project card.
        return viewType != NoDataLayout ? new ProjectViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_my_project, parent, false)) : new NoDataViewholder(LayoutInflater.from(context).inflate(R.layout.layout_nodata, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectViewholder) {
            onBindProjectView((ProjectViewholder) holder, position);
        } else if (holder instanceof NoDataViewholder) {
            onBindNoDataView((NoDataViewholder) holder, position);
        }
    }

    /**
     * The position is ignored; the placeholder always shows the same text and image.
     */
    void onBindNoDataView(NoDataViewholder viewholder, int position) {
        viewholder.nodataText.setText("暂无项目");
        viewholder.nodataImg.setImageResource(R.drawable.nodata);
    }

    void onBindProjectView(ProjectViewholder viewholder, final int position) {
        //设置layout大小
        ViewGroup.LayoutParams params = viewholder.layout.getLayoutParams();
        // This cast throws if the card's root layout is not inside a RelativeLayout in
        // adapter_my_project. The null checks below cover only layouts that have no params.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) params;
        // Even positions get 20dp outside on the left and 8dp inside on the right; odd positions
        // mirror this. Together the two sides add up to the 28dp subtracted from half the screen
        // width.
        if (position % 2 == 0) {
            if (params1 != null) {
                params1.setMargins(ScreenUtil.instance(context).dip2px(20), 0, ScreenUtil.instance(context).dip2px(8), 0);
                // For example, with a 1080px screen and dip2px(28) returning 84, the width is 540
                // - 84 = 456px.
                int wihth = ScreenUtil.getScreenWidth() / 2 - ScreenUtil.instance(context).dip2px(28);//需要减掉margin 20+8
                float hight = wihth * 188.0F / 160.0F;

                // The height is the larger of 188dp and the width scaled by 188/160, rounded up.
                // Continuing the example, 456 * 188 / 160 = 535.8. If dip2px(188) returns 564,
                // then 564 wins and the card is 564px tall.
                int h = (int) Math.ceil(ScreenUtil.instance(context).dip2px(188) > hight ? ScreenUtil.instance(context).dip2px(188) : hight);
                params1.height = h;
                viewholder.layout.setLayoutParams(params1);
            }
        } else {
            if (params1 != null) {
                params1.setMargins(ScreenUtil.instance(context).dip2px(8), 0, ScreenUtil.instance(context).dip2px(20), 0);
                int wihth = ScreenUtil.getScreenWidth() / 2 - ScreenUtil.instance(context).dip2px(28);//需要减掉margin 20+8
                float hight = wihth * 188.0F / 160.0F;
                int h = (int) Math.ceil(ScreenUtil.instance(context).dip2px(188) > hight ? ScreenUtil.instance(context).dip2px(188) : hight);
                params1.height = h;
                viewholder.layout.setLayoutParams(params1);
            }
        }

        //设置顶部水平线
        if (position < 2) {
            // Only positions 0 and 1, the first pair of cards, show the top line. It is hidden
            // again for every other position because recycled holders keep the last visibility.
            viewholder.topline.setVisibility(View.VISIBLE);
        } else {
            viewholder.topline.setVisibility(View.GONE);
        }

        // Finished lists use the solid8 card background with a white bottom strip; active lists
        // use the solidw background with a hui8 strip.
        if (isFinish) {//判断是否结束
            viewholder.layout.setBackgroundResource(R.drawable.layout_yuanjiao4_stroke5_5_solid8);
            viewholder.bottomLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            viewholder.layout.setBackgroundResource(R.drawable.layout_yuanjiao4_stroke5_5_solidw);
            viewholder.bottomLayout.setBackgroundColor(context.getResources().getColor(R.color.hui8));
        }

        // Safe to index here because project cards exist only when the list is non-empty. getJob()
        // must not be null, since it is dereferenced many times below.
        final UserProjectBean.FeedsBean mFeedsBean = mBean.get(position);
        // A non-empty paymethod other than "fixed" picks the zhuchang icon when pattern_id is 9
        // and the shixin icon otherwise. An empty or "fixed" paymethod picks the guding icon.
        if (!TextUtils.isEmpty(mFeedsBean.getJob().getPaymethod()) && !mFeedsBean.getJob().getPaymethod().equals("fixed")) {//默认是fixed固定任务
            if (mFeedsBean.getJob().getPattern_id() == 9) {
                viewholder.myProjectType.setImageResource(R.drawable.me_icon_project_zhuchang);
            } else {
                viewholder.myProjectType.setImageResource(R.drawable.me_icon_project_shixin);
            }
        } else {
            viewholder.myProjectType.setImageResource(R.drawable.me_icon_project_guding);
        }
        // In a finished list only a non-zero e_count shows the dot. In an active list any non-zero
        // c_count, p_count or e_count shows it.
        if (isFinish) {
            if (mFeedsBean.getE_count() == 0) {
                viewholder.noticeView.setVisibility(View.GONE);
            } else {
                viewholder.noticeView.setVisibility(View.VISIBLE);
            }
        } else {//非结束
            if (mFeedsBean.getC_count() != 0 || mFeedsBean.getP_count() != 0 || mFeedsBean.getE_count() != 0) {
                viewholder.noticeView.setVisibility(View.VISIBLE);
            } else {
                viewholder.noticeView.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(mFeedsBean.getJob().getName())) {
            viewholder.myProjectTitle.setText(mFeedsBean.getJob().getName());
        } else {
            viewholder.myProjectTitle.setText("项目无名");
        }
        // max_budget is shown as given; "hour" jobs get "/小时" appended to that text.
        viewholder.myProjectPrice.setText(mFeedsBean.getJob().getMax_budget());
        if ("hour".equals(mFeedsBean.getJob().getPaymethod())) {
            viewholder.myProjectPrice.setText(viewholder.myProjectPrice.getText().toString() + "/小时");
        }
        // Job status must not be null here, or equals throws.
        if (mFeedsBean.getJob().getStatus().equals("private")) {
            viewholder.myProjectPrivate.setVisibility(View.VISIBLE);
        } else {
            viewholder.myProjectPrivate.setVisibility(View.GONE);
        }
        viewholder.myProjectBid.setText(mFeedsBean.getJob().getApplicants() + "人投标");
        // create_at is in seconds, and multiplying by 1000L makes the product long. For example,
        // 1,700,000,000 s becomes 1,700,000,000,000 ms, which would overflow an int.
        viewholder.myProjectTime.setText(DateUtil.getDateToString("yyyy/MM/dd", mFeedsBean.getCreate_at() * 1000L));
        viewholder.itemView.setOnClickListener(null);
        // Every branch sets the visibility of the bid views, bidder layout and status text. A
        // recycled holder therefore never keeps another feed's state. Events other than
        // proposal_active and job_audit_suc all fall to the auditing binder.
        if (mFeedsBean.getFevent().equals("proposal_active")) {//已投标
            onBindViewBid(viewholder, mFeedsBean);
        } else if (mFeedsBean.getFevent().equals("job_audit_suc")) {//我的项目
            onBindViewMyProject(viewholder, mFeedsBean);
        } else {//审核中等
            onBindViewAuditing(viewholder, mFeedsBean);
        }
        // The listener captures this bind's mFeedsBean, so a tap opens the feed bound at that
        // moment. isFinish, in contrast, is read when the tap happens.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters here. job_audit and hosted always go to the verify screen with the
                // event. Next, a non-booking feed with a non-empty audit status goes to the verify
                // screen if it failed and to the flow screen otherwise. Everything left, booking
                // or empty audit status, goes to the booking detail screen.
                if (mFeedsBean.getFevent().equals("job_audit") || mFeedsBean.getFevent().equals("hosted")) {
                    Intent intent = new Intent(context, TaskMyVerifyActivity.class);
                    intent.putExtra("job_id", mFeedsBean.getJob().getId());
                    intent.putExtra("fevent", mFeedsBean.getFevent());
                    context.startActivity(intent);
                } else if (!mFeedsBean.getFevent().equals("booking") && !TextUtils.isEmpty(mFeedsBean.getJob().getAudit_status())) {
                    if (mFeedsBean.getFevent().equals("job_audit_fail")) {//审核失败
                        Intent intent = new Intent(context, TaskMyVerifyActivity.class);
                        intent.putExtra("job_id", mFeedsBean.getJob().getId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, FlowActivity.class);
                        intent.putExtra("job_id", mFeedsBean.getJob().getId());
                        intent.putExtra("ftype", mFeedsBean.getFtype());
                        intent.putExtra("job_name", mFeedsBean.getJob().getName());
                        intent.putExtra("c_count", mFeedsBean.getC_count());
                        intent.putExtra("p_count", mFeedsBean.getP_count());
                        intent.putExtra("feed_id", mFeedsBean.getId());
                        intent.putExtra("proposal_num", mFeedsBean.getProposal_num());
                        intent.putExtra("is_finish", isFinish);
                        // The job object is passed whole, so its class must be one of the
                        // Serializable or Parcelable types putExtra accepts.
                        intent.putExtra("project", mFeedsBean.getJob());
                        context.startActivity(new Intent(intent));
                    }
                } else {//预约或无审核状态
                    Intent intent = new Intent(context, TaskBookDetitleActivity.class);
                    intent.putExtra("job_id", mFeedsBean.getJob().getId());
                    context.startActivity(intent);
                }
            }
        });


        // ftype "c" opens the client "more" screen and any other value opens the freelancer one.
        // Both get the same four extras, and ftype must not be null.
        viewholder.moreImg.setOnClickListener(new View.OnClickListener() {//更多
            @Override
            public void onClick(View view) {
                if (mFeedsBean.getFtype().equals("c")) {
                    Intent intent = new Intent(context, MyMoreClientActivity.class);
                    intent.putExtra("job_id", mFeedsBean.getJob().getId());
                    intent.putExtra("is_finish", isFinish);
                    intent.putExtra("job_name", mFeedsBean.getJob().getName());
                    intent.putExtra("fevent", mFeedsBean.getFevent());
                    context.startActivity(new Intent(intent));
                } else {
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
     * Used for every event that is neither proposal_active nor job_audit_suc. It hides the bidder
     * area and shows the feed's event text as the status.
     */
    void onBindViewAuditing(ProjectViewholder viewholder, UserProjectBean.FeedsBean mFeedsBean) {
        viewholder.myProjectBidUserlayout.setVisibility(View.GONE);
        viewholder.myProjectBid.setVisibility(View.GONE);
        viewholder.myProjectBidTag.setVisibility(View.GONE);
        viewholder.myProjectPriceTag.setBackgroundResource(R.drawable.layout_huang_oval);
        viewholder.myProjectStatus.setVisibility(View.VISIBLE);
        viewholder.myProjectStatus.setText(mFeedsBean.getFeventStr());
        // An hourly job with at least one proposal overrides the event text with "已投标" in grey.
        if ("hour".equals(mFeedsBean.getJob().getPaymethod()) && mFeedsBean.getProposal_num() != 0) {//小时任务有投标显示已投标
            viewholder.myProjectStatus.setText("已投标");
            viewholder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.hui4));
        } else {
            // In order: finished lists are always grey (hui4). Interview, contract_carry,
            // job_audit and booking are blue (lan3). hosted, proposal_view and contract_hosted are
            // green (lv3). Anything else is grey.
            if (isFinish) {//结束了
                viewholder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.hui4));
            } else if (mFeedsBean.getFevent().equals("proposal_interview")
                    || mFeedsBean.getFevent().equals("contract_carry")
                    || mFeedsBean.getFevent().equals("job_audit")
                    || mFeedsBean.getFevent().equals("booking")) {
                viewholder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.lan3));
            } else if (mFeedsBean.getFevent().equals("hosted") ||
                    mFeedsBean.getFevent().equals("proposal_view") ||
                    mFeedsBean.getFevent().equals("contract_hosted")) {
                viewholder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.lv3));
            } else {
                viewholder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.hui4));
            }
        }
    }

    /**
     * The parameter mFeedsBean is not read; the status is always "已投标" in grey.
     */
    void onBindViewBid(ProjectViewholder viewholder, UserProjectBean.FeedsBean mFeedsBean) {
        viewholder.myProjectBidUserlayout.setVisibility(View.GONE);
        viewholder.myProjectBid.setVisibility(View.GONE);
        viewholder.myProjectBidTag.setVisibility(View.GONE);
        viewholder.myProjectPriceTag.setBackgroundResource(R.drawable.layout_huang_oval);
        viewholder.myProjectStatus.setVisibility(View.VISIBLE);
        viewholder.myProjectStatus.setText("已投标");
        viewholder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.hui4));
    }

    void onBindViewMyProject(ProjectViewholder viewholder, UserProjectBean.FeedsBean mFeedsBean) {
        //显示头像
        viewholder.myProjectBidUserlayout.removeAllViews();
        // A null user list counts as zero users and shows "暂无投标" in green.
        int size = mFeedsBean.getUsers() == null ? 0 : mFeedsBean.getUsers().size();
        if (size == 0) {
            viewholder.myProjectBidUserlayout.setVisibility(View.GONE);
            viewholder.myProjectBid.setVisibility(View.GONE);
            viewholder.myProjectBidTag.setVisibility(View.GONE);
            viewholder.myProjectPriceTag.setBackgroundResource(R.drawable.layout_huang_oval);
            viewholder.myProjectStatus.setVisibility(View.VISIBLE);
            viewholder.myProjectStatus.setText("暂无投标");
            viewholder.myProjectStatus.setTextColor(context.getResources().getColor(R.color.lv3));
        } else {
            viewholder.myProjectBidUserlayout.setVisibility(View.VISIBLE);
            viewholder.myProjectBid.setVisibility(View.VISIBLE);
            viewholder.myProjectBidTag.setVisibility(View.VISIBLE);
            viewholder.myProjectPriceTag.setBackgroundResource(R.drawable.layout_huang_oval);
            viewholder.myProjectStatus.setVisibility(View.GONE);
            // At most three avatars are drawn, each 22dp square and shifted 15dp more than the
            // last, so neighbours overlap by 7dp. For example, i = 0, 1, 2 sit at 0, 15 and 30dp.
            int length = size > 3 ? 3 : size;
            for (int i = 0; i < length; i++) {
                int marginLeft = ScreenUtil.instance(context).dip2px(15);
                CircleImageView circleImageView = new CircleImageView(context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtil.instance(context).dip2px(22), ScreenUtil.instance(context).dip2px(22));
                layoutParams.leftMargin = marginLeft * i;
                circleImageView.setLayoutParams(layoutParams);
                circleImageView.setBorderColor(context.getResources().getColor(R.color.white));
                circleImageView.setBorderWidth(ScreenUtil.instance(context).dip2px(1));
                // Alternating placeholder images are set first, then Glide loads the real avatar
                // into the same view.
                if (i % 2 == 0) {
                    circleImageView.setImageResource(R.drawable.test_pro_big);
                } else {
                    circleImageView.setImageResource(R.drawable.test_rec);
                }
                GlideUtils.loadImageCacheStrategy(mFeedsBean.getUsers().get(i).getAvatar(), circleImageView);
                viewholder.myProjectBidUserlayout.addView(circleImageView);
                // With more than three users, a count icon is added at the third avatar's offset.
                // Because it is added later, it is drawn over that avatar.
                if (i == 2 && mFeedsBean.getUsers().size() > 3) {
                    ImageView imageView = new ImageView(context);
                    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(ScreenUtil.instance(context).dip2px(22), ScreenUtil.instance(context).dip2px(22));
                    imageLayoutParams.leftMargin = marginLeft * i;
                    imageView.setLayoutParams(imageLayoutParams);
                    imageView.setImageResource(R.drawable.me_icon_tender_number);
                    viewholder.myProjectBidUserlayout.addView(imageView);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, the placeholder row.
        return mBean.size() == 0 ? 1 : mBean.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mBean.size() == 0) {
            return NoDataLayout;
        } else {
            // The base adapter returns 0 here, which differs from NoDataLayout, so
            // onCreateViewHolder builds a project card.
            return super.getItemViewType(position);
        }
    }

    /**
     * Must stay different from the base type 0, or project cards and the placeholder would share
     * one holder type.
     */
    final int NoDataLayout = -1;

    /**
     * itemView here is a separate field holding the same view passed to the base constructor;
     * ButterKnife fills the annotated fields from it.
     */
    protected class NoDataViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.nodata_img)
        ImageView nodataImg;
        @BindView(R.id.nodata_text)
        TextView nodataText;
        public View itemView;

        public NoDataViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * All views a project bind touches are bound once here. Every bind then overwrites their text,
     * images, visibility and listeners.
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
        public View itemView;

        public ProjectViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
