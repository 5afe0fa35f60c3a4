/*
 * Binds one job offer into a list row. The constructor looks up the child views once, and convert
 * fills them from an OffersBean, choosing what to show from the offer_prop, award, needs and
 * urgent fields. Private helpers build the display strings for location, the on-site requirement
 * line, salary, company and publisher, falling back to an empty string or a placeholder when
 * fields are blank. A click on the row opens a web page built from the offer's uuid through
 * IMRouter. Because rows are reused, convert sets visibility in both branches of each toggle, so
 * an earlier offer's tags and award do not carry over.
 */
package com.ixtevan.zenbenix.view.holder.job;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.model.job.JobListBean;

/**
 *  全职和云职位
 */
public class JobListViewHolder extends JobBaseViewHolder {
    private TextView mJobRequireTv;
    private TextView mJobArea;
    private TextView tv_flag_web3;
    private TextView mJobExp;
    private TextView mJobEdu;
    private TextView mJobNameTv;
    private TextView mSalaryTv;
    private TextView mAwardTv;
    private TextView mPublisherTv;
    private TextView mCompanyNameTv;
    private CircleImageView mLogoIv;
    private TextView mWayTv;
    private LinearLayout mAwardLl;
    private LinearLayout mRequireLl;
    /**
     * Kept for the urgent drawable lookup and for starting the web page from the click listener.
     */
    private Context mContext;
    private RelativeLayout mMainView;


    public JobListViewHolder(Context context, View view) {
        super(context,view);
        mContext = context;
        mMainView = view.findViewById(R.id.rl_main_view);
        mJobNameTv = view.findViewById(R.id.tv_job_name);
        mJobRequireTv = view.findViewById(R.id.tv_require);
        mJobArea = view.findViewById(R.id.tv_area);
        mJobExp = view.findViewById(R.id.tv_exp);
        mJobEdu = view.findViewById(R.id.tv_edu);

        //薪资
        mSalaryTv = view.findViewById(R.id.tv_salary);
        mWayTv = view.findViewById(R.id.tv_way);
        mCompanyNameTv = view.findViewById(R.id.tv_company_name);
        mPublisherTv = view.findViewById(R.id.tv_company_type);
        mLogoIv = view.findViewById(R.id.iv_logo);
        mAwardTv = view.findViewById(R.id.tv_award_price);
        mAwardLl = view.findViewById(R.id.ll_award);
        mRequireLl = view.findViewById(R.id.ll_require);
        tv_flag_web3 = view.findViewById(R.id.tv_flag_web3);

    }

    @Override
    public void convert(final JobListBean.OffersBean offersBean) {
        // A null bean returns early and leaves the row showing whatever was bound before.
        if (offersBean == null) return;

        //云
        boolean freelance;
        // offer_prop 1 or 2 counts as freelance and hides the requirement line, but only 1 shows
        // the way tag below.
        freelance = offersBean.getOffer_prop() == 1 || offersBean.getOffer_prop() == 2;
        mJobRequireTv.setVisibility(freelance ? View.GONE : View.VISIBLE);
        if(!freelance){
            mJobRequireTv.setText(getRequireText(offersBean));
        }
        mJobArea.setText(getAreaText(offersBean));
        //全职 筛选 工作经验
        mJobExp.setText(getExpText(offersBean));
        //全职 筛选 最低学历
        mJobEdu.setText(getEduText(offersBean));
        mJobNameTv.setText(offersBean.getName());


        mSalaryTv.setText(getSalaryText(offersBean));
        // The shown award is the per-person award times the head count when needs is positive. For
        // example, award 500 with needs 3 shows 1500, and needs 0 leaves 500.
        int award = offersBean.getAward();
        if (offersBean.getNeeds() > 0) {
            award *= offersBean.getNeeds();
        }
        mAwardTv.setText(String.valueOf(award));

        mPublisherTv.setText(getPublisherInfo(offersBean));
        mCompanyNameTv.setText(getCompanyName(offersBean));


        if (offersBean.getOffer_prop() == 1) {
            mWayTv.setVisibility(View.VISIBLE);
            mWayTv.setText("云工作");
        } else {
            mWayTv.setVisibility(View.GONE);
        }

        // The non-urgent value -1 is also passed on every bind, so a recycled row gets the
        // drawable call even when the offer is not urgent.
        int urgentType = -1;
        if (offersBean.getIs_urgent() == 1) {
            urgentType = 2;
        } else {
            urgentType = -1;
        }
        TextViewUtils.setTextDrawable(mContext, R.drawable.urgent,mJobNameTv, urgentType);

        GlideUtils.loadImage(offersBean.getPublisher_avatar(),R.drawable.aurora_headicon_default,mLogoIv);
        // A positive total award replaces the salary text with the award block. An award of 0
        // shows the salary instead.
        mAwardLl.setVisibility(award > 0 ? View.VISIBLE : View.GONE);
        mSalaryTv.setVisibility(award > 0 ? View.GONE : View.VISIBLE);


        // The listener is replaced on each bind and captures this offer. A blank uuid makes the
        // click do nothing, otherwise the uuid is formatted into the detail URL.
        mMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(offersBean.getUuid())) {
                    IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.zhiweixiangqin, offersBean.getUuid()));
                }
            }
        });

        if (offersBean.isIs_web3()) {
            tv_flag_web3.setVisibility(View.VISIBLE);
        } else {
            tv_flag_web3.setVisibility(View.GONE);
        }
    }


    /**
     * pid and location_id both 0 give the unlimited-area text, and location_id 0 alone gives the
     * parent name. Otherwise the result is "parent-location", or just the parent when both names
     * are equal. For example, parent "A" and location "B" give "A-B". A null location or an empty
     * result falls back to the default.
     */
    private String getAreaText(JobListBean.OffersBean offersBean) {
        String defaultArea = "地点不限";
        String location = "";
        if (offersBean.getLocation() != null) {
            int pid = offersBean.getLocation().getPid();
            int location_id = offersBean.getLocation().getLocation_id();
            String parentName = TextUtils.isEmpty(offersBean.getLocation().getParent_name()) ? "" : offersBean.getLocation().getParent_name();
            location = TextUtils.isEmpty(offersBean.getLocation().getLocation_name()) ? "" : offersBean.getLocation().getLocation_name();
            if (pid == 0 && location_id == 0) {
                location = "地点不限";
            } else if (location_id == 0) {
                location = parentName;
            } else {
                if (parentName != null && parentName.equals(location)) {
                    location =  parentName  ;
                } else {
                    location = parentName + "-" + location;
                }
            }
        }
        return TextUtils.isEmpty(location) ? defaultArea : location;

    }

    private String getExpText(JobListBean.OffersBean offersBean) {
        if (TextUtils.isEmpty(offersBean.getExper_text())) return "";
        return offersBean.getExper_text();
    }

    private String getEduText(JobListBean.OffersBean offersBean) {

        if (TextUtils.isEmpty(offersBean.getDegree_text())) return "";

        return offersBean.getDegree_text();
    }

    /**
     * Joins period, head count and area. For example, period 6 and needs 2 give "驻场周期：6个月 / 2人 / "
     * followed by the area text.
     */
    private String getRequireText(JobListBean.OffersBean offersBean) {
        String areaText = getAreaText(offersBean);
        String period = offersBean.getPeriod() + "个月";
        String needs = offersBean.getNeeds() + "人";
        return "驻场周期：" + period + " / " + needs + " / "
                + areaText;
    }


    /**
     * Zero means the bound is unset. For example, 10 and 20 give "10k-20k", 0 and 20 give "20k",
     * 15 and 0 give "15k", and 0 and 0 give the negotiable text.
     */
    private String getSalaryText(JobListBean.OffersBean offersBean) {
        int min, max;
        min = offersBean.getMin_salary();
        max = offersBean.getMax_salary();


        if (min == 0 && max == 0) {
            return "面议";
        } else if (min == 0) {
            return max + "k";
        } else if (max == 0) {
            return min + "k";
        } else {
            return min + "k-" + max + "k";
        }
    }

    /**
     * Blank parts become empty, and the three-space separator stays even when one side is empty.
     */
    private String getCompanyName(JobListBean.OffersBean offersBean) {
        String companyName = TextUtils.isEmpty(offersBean.getCompany_name()) ? "" : offersBean.getCompany_name();
        String companyStage = TextUtils.isEmpty(offersBean.getCompany_stage()) ? "" : offersBean.getCompany_stage();
          return companyName + "   " + companyStage;

    }

    /**
     * A publisher without a title gets the generic recruiter label. A blank publisher yields an
     * empty string even if a title exists.
     */
    private String getPublisherInfo(JobListBean.OffersBean offersBean) {
        String publisher = TextUtils.isEmpty(offersBean.getPublisher()) ? "" : offersBean.getPublisher();
        String publisherTitle = TextUtils.isEmpty(offersBean.getPublisher_title()) ? "" : offersBean.getPublisher_title();
        if (!TextUtils.isEmpty(publisher) && !TextUtils.isEmpty(publisherTitle)) {
            return publisher + " · " + publisherTitle;
        } else if (!TextUtils.isEmpty(publisher) && TextUtils.isEmpty(publisherTitle)) {

            return publisher + " · " + "招聘者";
        } else {
            return "";
        }


    }

}
