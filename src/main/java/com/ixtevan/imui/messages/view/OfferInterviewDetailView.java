/*
 * Shows the details of an exam, a video interview, an on-site interview or an entry offer inside a
 * RelativeLayout. init compares the message type with IMessage.MessageType ordinals, inflates the
 * matching layout and binds only that layout's text views. setData then fills those same views
 * from an OfferInterviewBean, so it must follow init and use the same type. Fields that belong to
 * the other layouts are not assigned by init. Empty values are shown as empty text.
 */
package com.ixtevan.imui.messages.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.imui.R;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

/**
 * offer邀请面试请入职信息展示
 */
public class OfferInterviewDetailView extends RelativeLayout {

    private Context context;
    private View view;
    /**
     * These views are shared across layouts, and each layout binds its own subset, so for a given
     * type the rest stay unassigned.
     */
    private TextView jobNameTv, personTv, telTv, timeTv, addressTv;

    //面试参数
    private TextView wayTv, remarksTv;
    //入职参数
    private TextView titleTv;
    //考试参数
    private TextView examTypeTv, examLengthTv, examTotalTv;

    public OfferInterviewDetailView(Context context) {
        this(context, null);
    }

    public OfferInterviewDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the context is stored here; nothing is inflated until init is called.
     */
    public OfferInterviewDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * An unknown type keeps the site layout inflated first and adds it with no text views bound.
     */
    public void init(int messageType) {
        // The site layout is inflated first as the fallback, and each matching branch replaces it.
        view = LayoutInflater.from(context).inflate(R.layout.item_offer_interview_site, null);
        if (IMessage.MessageType.OFFER_EXAM.ordinal() == messageType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_offer_interview_write, null);
            timeTv = view.findViewById(R.id.time_tv);
            // For exams, the duration goes into the view with id way_tv, the same id the interview
            // layouts use for the way.
            examLengthTv = view.findViewById(R.id.way_tv);
            examTotalTv = view.findViewById(R.id.total_tv);
            examTypeTv = view.findViewById(R.id.type_tv);
        } else if (IMessage.MessageType.OFFER_INTERVIEW_VIDEO.ordinal() == messageType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_offer_interview_video, null);
            timeTv = view.findViewById(R.id.time_tv);
            wayTv = view.findViewById(R.id.way_tv);
            personTv = view.findViewById(R.id.person_tv);
            telTv = view.findViewById(R.id.tel_tv);
            remarksTv = view.findViewById(R.id.remarks_tv);
        } else if (IMessage.MessageType.OFFER_INTERVIEW_SITE.ordinal() == messageType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_offer_interview_site, null);
            timeTv = view.findViewById(R.id.time_tv);
            addressTv = view.findViewById(R.id.address_tv);
            personTv = view.findViewById(R.id.person_tv);
            telTv = view.findViewById(R.id.tel_tv);
        } else if (IMessage.MessageType.OFFER_ENTRY.ordinal() == messageType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_offer_check, null);
            timeTv = view.findViewById(R.id.time_tv);
            titleTv = view.findViewById(R.id.title_tv);
            addressTv = view.findViewById(R.id.address_tv);
            jobNameTv = view.findViewById(R.id.job_tv);
            personTv = view.findViewById(R.id.person_tv);
            telTv = view.findViewById(R.id.tel_tv);
        }
        // Each call adds one more child without removing earlier ones, so init is meant to run
        // once per view.
        addView(view);
    }

    /**
     * The messageType must match the one given to init, because only that type's views were bound.
     */
    public void setData(Msg.DataBean.OfferInterviewBean offerInterviewBean, int messageType) {

        if (offerInterviewBean == null) {
            return;
        }
        if (IMessage.MessageType.OFFER_EXAM.ordinal() == messageType) {
            // The exam window joins start and end with "至"; for example, "9:00" and "11:00" give
            // "9:00至11:00".
            setTextVal(timeTv, offerInterviewBean.getExam_start() + "至" + offerInterviewBean.getExam_end());
            setTextVal(examLengthTv, offerInterviewBean.getDuration());
            setTextVal(examTotalTv, offerInterviewBean.getScore());
            // The summary lists each question type whose count is positive, and every entry ends
            // with a space. For example, single 10 and essay 2 give "单选10道 简答2道 ".
            StringBuilder sb = new StringBuilder();
            // With no distribute object, the exam type view keeps whatever text it already had.
            if (offerInterviewBean.getDistribute() != null) {
                Msg.DataBean.OfferInterviewBean.DistributeBean.SingleBean single = offerInterviewBean.getDistribute().getSingle();
                Msg.DataBean.OfferInterviewBean.DistributeBean.SingleBean multi = offerInterviewBean.getDistribute().getMulti();
                Msg.DataBean.OfferInterviewBean.DistributeBean.SingleBean fill = offerInterviewBean.getDistribute().getFill();
                Msg.DataBean.OfferInterviewBean.DistributeBean.SingleBean judgment = offerInterviewBean.getDistribute().getJudgment();
                Msg.DataBean.OfferInterviewBean.DistributeBean.SingleBean essay = offerInterviewBean.getDistribute().getEssay();
                if (single != null && single.getCount() > 0) {
                    sb.append(String.format("单选%d道 ", single.getCount()));
                }
                if (multi != null && multi.getCount() > 0) {
                    sb.append(String.format("多选%d道 ", multi.getCount()));
                }
                if (fill != null && fill.getCount() > 0) {
                    sb.append(String.format("填空%d道 ", fill.getCount()));
                }
                if (judgment != null && judgment.getCount() > 0) {
                    sb.append(String.format("判断%d道 ", judgment.getCount()));
                }
                if (essay != null && essay.getCount() > 0) {
                    sb.append(String.format("简答%d道 ", essay.getCount()));
                }
                setTextVal(examTypeTv, sb.toString());
            }


        } else if (IMessage.MessageType.OFFER_INTERVIEW_VIDEO.ordinal() == messageType) {
            setTextVal(timeTv, offerInterviewBean.getInterview_at());
            // The way is a fixed label, not a bean field.
            setTextVal(wayTv, "在线视频面试");
            setTextVal(personTv, offerInterviewBean.getContact());
            setTextVal(telTv, offerInterviewBean.getPhone());
            setTextVal(remarksTv, offerInterviewBean.getNote());
        } else if (IMessage.MessageType.OFFER_INTERVIEW_SITE.ordinal() == messageType) {
            setTextVal(timeTv, offerInterviewBean.getInterview_at());
            setTextVal(personTv, offerInterviewBean.getContact());
            setTextVal(telTv, offerInterviewBean.getPhone());
            setTextVal(addressTv, offerInterviewBean.getAddress());
        } else if (IMessage.MessageType.OFFER_ENTRY.ordinal() == messageType) {

            // The greeting is set only when an offer object exists, and an empty company name
            // becomes "". For example, a real name of "Li" with no company gives
            // "Li，您好！很荣幸邀请您加入。".
            if (offerInterviewBean.getOffer() != null) {
                String companyName = TextUtils.isEmpty(offerInterviewBean.getOffer().getCompany_name()) ? "" : offerInterviewBean.getOffer().getCompany_name();
                setTextVal(titleTv, offerInterviewBean.getReal_name() + "，您好！很荣幸邀请您加入" + companyName + "。");
            }

            setTextVal(timeTv, offerInterviewBean.getStart_at());
            setTextVal(jobNameTv, offerInterviewBean.getPosition());
            setTextVal(addressTv, offerInterviewBean.getAddress());
            setTextVal(personTv, offerInterviewBean.getContact());
            setTextVal(telTv, offerInterviewBean.getPhone());
        }
    }

    /**
     * Null or empty values become "", which also clears any earlier text.
     */
    private void setTextVal(TextView view, String val) {
        view.setText(TextUtils.isEmpty(val) ? "" : val);
    }

}
