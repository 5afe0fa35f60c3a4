/*
 * Shows a job offer as a card with a title, job name, company, location, salary wording and
 * company logo. The child views are found in onFinishInflate, so this view must be inflated from a
 * layout holding those ids before either bind method is called. bindData takes a flat DataBean and
 * hides the title, while bindUniformData takes a DataBean wrapping an OfferDetail, shows the title
 * and parses the salaries from strings. Both use the same salary wording and load the logo with
 * Glide, falling back to a default drawable on error.
 */
package com.ixtevan.imui.messages.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixtevan.imui.R;
import com.ixtevan.imui.view.RoundImageView;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

public class OfferView extends RelativeLayout {

    private TextView jobNameTv;
    private TextView companyTv;
    private TextView locationTv;
    private TextView salaryTv;
    private RoundImageView companyLogoIv;
    private Context mContext;
    private TextView offerTitleTv;

    public OfferView(Context context) {
        this(context, null);
    }

    public OfferView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfferView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stored context is what Glide.with uses when loading the logo.
        mContext = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        jobNameTv = findViewById(R.id.job_name_tv);
        companyTv = findViewById(R.id.company_tv);
        locationTv = findViewById(R.id.location_tv);
        salaryTv = findViewById(R.id.salary_tv);
        companyLogoIv = findViewById(R.id.company_iv);
        offerTitleTv = findViewById(R.id.project_info_title);
    }

    public void bindData(Msg.DataBean dataOfferDetail) {

        // The title is hidden even when the data is null, while the other fields then keep
        // whatever they showed before.
        offerTitleTv.setVisibility(GONE);
        if (dataOfferDetail != null) {
            setTextVal(jobNameTv, dataOfferDetail.getName());
            setTextVal(companyTv, dataOfferDetail.getCompany_name());
            // Without a location, locationTv is left unchanged. An empty location name falls back
            // to the parent name.
            if (dataOfferDetail.getLocation() != null) {
                String ls = dataOfferDetail.getLocation().getLocation_name();
                ls = TextUtils.isEmpty(ls) ? dataOfferDetail.getLocation().getParent_name() :
                        ls;
                setTextVal(locationTv, ls);
            }

            // Null salaries count as 0, and values are shown in k: min 0 and max 15 give "15k",
            // min 8 and max 15 give "8k-15k", min 8 and max 0 give "8k以上", and any other pair,
            // including min equal to or above a non-zero max, gives 面议.
            int min = dataOfferDetail.getMin_salary() == null ? 0 : dataOfferDetail.getMin_salary();
            int max = dataOfferDetail.getMax_salary() == null ? 0 : dataOfferDetail.getMax_salary();
            String salaryStr = "";
            if (min == 0 && max > 0) {
                salaryStr = max + "k";
            } else if (min > 0 && max > 0 && max > min) {
                salaryStr = min + "k-" + max + "k";
            } else if (min > 0 && max == 0) {
                salaryStr = min + "k以上";
            } else {
                salaryStr = "面议";
            }

            setTextVal(salaryTv, salaryStr);

            Glide.with(mContext).load(dataOfferDetail.getCompany_logo())
                    .error(R.drawable.company_logo_default).into(companyLogoIv);
        }
    }


    public void bindUniformData(Msg.DataBean<Msg.OfferDetail> dataOfferDetail) {
        offerTitleTv.setVisibility(VISIBLE);
        // With null data or a null detail, nothing is rebound apart from making the title visible.
        if (dataOfferDetail != null && dataOfferDetail.getDetail() != null) {
            if (dataOfferDetail.getTitle() != null) {
                setTextVal(offerTitleTv, dataOfferDetail.getTitle().toString());
            } else {
                setTextVal(offerTitleTv, "");
            }

            Msg.OfferDetail data = dataOfferDetail.getDetail();
            if (data == null) {
                return;
            }

            setTextVal(jobNameTv, data.getName());
            setTextVal(companyTv, data.getCompany_name());
            if (data.getLocation() != null) {
                String ls = data.getLocation().getLocation_name();
                ls = TextUtils.isEmpty(ls) ? data.getLocation().getParent_name() :
                        ls;
                setTextVal(locationTv, ls);
            }

            // Empty or null salary strings count as "0".
            String minStr = TextUtils.isEmpty(data.getMin_salary()) ? "0" : data.getMin_salary();
            String maxStr = TextUtils.isEmpty(data.getMax_salary()) ? "0" : data.getMax_salary();

            int min = 0;
            int max = 0;
            try {
                // Values are parsed as floats and truncated, so "12.8" becomes 12. Any parse
                // failure leaves both values at 0 (min is reset, and max is either never parsed or
                // stays 0), so the text falls through to 面议. For example, min "8" with max "abc"
                // gives 面议.
                min = (int) Float.parseFloat(minStr);
                max = (int) Float.parseFloat(maxStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                min = 0;
            }


            // These are the same salary rules as in bindData, applied to the parsed values.
            String salaryStr = "";
            if (min == 0 && max > 0) {
                salaryStr = max + "k";
            } else if (min > 0 && max > 0 && max > min) {
                salaryStr = min + "k-" + max + "k";
            } else if (min > 0 && max == 0) {
                salaryStr = min + "k以上";
            } else {
                salaryStr = "面议";
            }

            setTextVal(salaryTv, salaryStr);

            Glide.with(mContext).load(data.getCompany_logo())
                    .error(R.drawable.company_logo_default).into(companyLogoIv);
        }
    }

    /**
     * Null and empty values are both shown as empty text, which also clears any earlier content.
     */
    protected void setTextVal(TextView view, String val) {
        view.setText(TextUtils.isEmpty(val) ? "" : val);
    }

}
