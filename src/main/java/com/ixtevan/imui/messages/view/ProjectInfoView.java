/*
 * A project card showing a name, period, budget and head image, with an optional title line. Child
 * views are looked up in onFinishInflate, so binding works only on a view inflated from XML.
 * bindData fills the card from a flat DataBean and shows the title only when asked, taking its
 * text from a string resource. bindUniformData always shows the title, taking its text from the
 * DataBean and the other fields from the nested ProjectDetail. Both load the image with Glide and
 * use company_logo_default while loading and on error.
 */
package com.ixtevan.imui.messages.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.imui.R;
import com.ixtevan.imui.view.RoundImageView;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

public class ProjectInfoView extends LinearLayout {

    private Context context;
    private RoundImageView projectIv;
    private TextView projectNameTv, budgetTv, periodTv;
    private TextView projectInfoTitle;

    public ProjectInfoView(Context context) {
        this(context, null);
    }

    public ProjectInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        projectIv = findViewById(R.id.project_iv);
        projectNameTv = findViewById(R.id.project_name_tv);
        budgetTv = findViewById(R.id.budget_val_tv);
        periodTv = findViewById(R.id.period_val_tv);
        projectInfoTitle = findViewById(R.id.project_info_title);
    }

    /**
     * Delegates with the title hidden.
     */
    public void bindData(Msg.DataBean dataProjectDetail) {
        bindData(dataProjectDetail, false);
    }

    /**
     * 显示项目详情
     *
     * @param dataProjectDetail 项目详情
     * @param isProject         是否显示项目标题
     */
    public void bindData(Msg.DataBean dataProjectDetail, boolean isProject) {

        // Visibility is set before the null check, so a null bean still updates the title.
        projectInfoTitle.setVisibility(isProject ? VISIBLE : GONE);
        if (dataProjectDetail != null) {
            if (projectInfoTitle.getVisibility() == VISIBLE) {
                // The string resource is formatted with an empty argument.
                setTextVal(projectInfoTitle, context.getString(R.string.project_info_title, ""));
            }
            setTextVal(projectNameTv, dataProjectDetail.getName());
            setTextVal(periodTv, dataProjectDetail.getDate());
            setTextVal(budgetTv, dataProjectDetail.getPrice());
            // The placeholder and error images are the same default company logo.
            RequestOptions options = new RequestOptions().centerCrop()
                    .fitCenter().placeholder(R.drawable.company_logo_default)
                            .error(R.drawable.company_logo_default);
            Glide.with(context).load(dataProjectDetail.getHeadimg())
                            .apply(options).into(projectIv);
        }
    }

    public void bindUniformData(Msg.DataBean<Msg.ProjectDetail> dataProjectDetail) {

        // The title is shown even when the bean is null.
        projectInfoTitle.setVisibility(VISIBLE);
        if (dataProjectDetail != null) {

            if (dataProjectDetail.getTitle() != null) {
                // The title is turned into text with toString; with no title, the view is cleared.
                setTextVal(projectInfoTitle, dataProjectDetail.getTitle().toString());
            } else {
                setTextVal(projectInfoTitle, "");
            }

            // The name, period, budget and image come from the nested detail, not from the outer
            // bean.
            Msg.ProjectDetail projectDetail = dataProjectDetail.getDetail();

            setTextVal(projectNameTv, projectDetail.getName());
            setTextVal(periodTv, projectDetail.getDate());
            setTextVal(budgetTv, projectDetail.getPrice());
            RequestOptions options = new RequestOptions().centerCrop()
                    .fitCenter().placeholder(R.drawable.company_logo_default)
                    .error(R.drawable.company_logo_default);
            Glide.with(context).load(projectDetail.getHeadimg())
                    .apply(options).into(projectIv);
        }
    }

    /**
     * Null or empty values become "", which clears earlier text.
     */
    protected void setTextVal(TextView view, String val) {
        view.setText(TextUtils.isEmpty(val) ? "" : val);
    }
}
