/*
 * Fills a resume-style header from a chat message's resume data: name, gender icon, work years,
 * degree, age, salary, last school with its years, avatar and skill tags. The child views come
 * from the XML that hosts this layout and are looked up once in onFinishInflate, so bindData may
 * only run after inflation. bindData reads Msg.DataBean's resume info and writes every field,
 * hands the skills to a TextAutoLineLayout, and registers this view as its own click listener.
 */
package com.ixtevan.imui.messages.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

public class RecruitHeadView extends RelativeLayout implements View.OnClickListener {
    private CircleImageView headView;
    private TextView wanterNameTv;
    private ImageView genderIv;
    private TextView yearTv;
    private TextView eduTv;
    private TextView ageTv;
    private TextView salaryTv;
    private TextView schoolTv;
    private TextView schoolYearTv;
    private TextAutoLineLayout techLl;
    private LinearLayout headLl;

    public RecruitHeadView(Context context) {
        super(context);
    }

    public RecruitHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecruitHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // The constructors inflate nothing, so the children exist only once the hosting XML is
        // inflated; calling bindData before this point would leave every field null.
        super.onFinishInflate();
        headView = findViewById(R.id.job_image_header);
        wanterNameTv = findViewById(R.id.wanter_name_tv);
        yearTv = findViewById(R.id.year_tv);
        eduTv = findViewById(R.id.edu_tv);
        ageTv = findViewById(R.id.age_tv);
        salaryTv = findViewById(R.id.salary_tv);
        schoolTv = findViewById(R.id.school_tv);
        schoolYearTv = findViewById(R.id.school_year_tv);
        techLl = findViewById(R.id.auto_tech_ll);
        headLl = findViewById(R.id.recruit_head);
        genderIv = findViewById(R.id.gender_iv);
    }

    /**
     * identity decides whether the headLl block is shown. A null bean or null resume info returns
     * before anything is touched, so the views keep whatever they showed before.
     */
    public void bindData(Msg.DataBean bean, final boolean identity) {

        if (bean == null || bean.getResume_info() == null) {
            return;
        }
        headLl.setVisibility(identity ? View.VISIBLE : View.GONE);
        Msg.DataBean.ResumeInfoBean data = bean.getResume_info();
        wanterNameTv.setText(data.getReal_name());
        yearTv.setText(data.getExper_year_text());
        eduTv.setText(data.getDegree_text());
        // Only a non-empty age other than the literal 未知 gets the 岁 suffix, e.g. "25" becomes
        // "25岁"; empty or 未知 is shown unchanged.
        if (!TextUtils.isEmpty(data.getAge()) && !"未知".equals(data.getAge())) {
            ageTv.setText(data.getAge() + "岁");
        } else {
            ageTv.setText(data.getAge());
        }
        String gender = data.getGender();
        // Any gender other than exactly 男, including null, gets the female icon.
        genderIv.setImageResource("男".equals(gender) ? R.drawable.gender_male : R.drawable.gender_female);

        // -1 survives when parsing fails (non-numeric text or null), so getSalaryText falls back
        // to 面议.
        int salaryNum = -1;
        try {
            salaryNum = Integer.parseInt(data.getSalary());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        salaryTv.setText(getSalaryText(salaryNum));

        if (data.getLast_edu() != null) {
            String school = data.getLast_edu().getSchool();
            String area = data.getLast_edu().getArea();

            // Area is appended after a "/" only when a school is present; an area without a school
            // is dropped and the text is empty.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(school)) {
                stringBuilder.append(school);
                if (!TextUtils.isEmpty(area)) {
                    stringBuilder.append("/");
                    stringBuilder.append(area);
                }
            }
            schoolTv.setText(stringBuilder.toString());
            stringBuilder = new StringBuilder();
            // start_at and end_at are multiplied by 1000L as seconds-to-milliseconds; the long
            // literal keeps e.g. 1600000000 * 1000 from overflowing int.
            stringBuilder.append(DateUtil.getDateToString("yyyy.MM", data.getLast_edu().getStart_at() * 1000L))
                    .append("-").append(DateUtil.getDateToString("yyyy.MM", data.getLast_edu().getEnd_at() * 1000L));
            schoolYearTv.setText(stringBuilder.toString());

        } else if (!TextUtils.isEmpty(data.getLast_school())) {
            schoolTv.setText(data.getLast_school());
            schoolYearTv.setText("");
        } else {
            schoolTv.setText("");
            schoolYearTv.setText("");
        }
        Glide.with(getContext()).load(data.getAvatar()).into(headView);
        // Passing isAdd false and isRemoveAllViews true drops the previous tags and selection, so
        // the skills replace rather than pile up on rebinding.
        techLl.setLables(data.getSkills(), false, true);
        setOnClickListener(RecruitHeadView.this);
    }

    //薪资不大于0时，显示面议
    private String getSalaryText(int salary) {
        // For example, 15 gives "15K", while 0 or the -1 parse fallback gives 面议.
        if (salary > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(salary).append("K");
            return stringBuilder.toString();
        } else {
            return "面议";
        }
    }
    @Override
    public void onClick(View v) {
    }
}
