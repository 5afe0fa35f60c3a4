/*
 * Binds exam, interview and entry invitation messages into a card. The constructor keeps the
 * message-type ordinal, finds the card's views and initialises the detail view with that type.
 * onBind then shows the date and the avatar on the sender or receiver side. It fills in the
 * offer's title, name, company, location, salary and logo, and hands the whole offer-interview
 * bean and type to the detail view. It ends by reporting an unread message from another user to
 * the read-status listener.
 */
package com.ixtevan.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.view.OfferInterviewDetailView;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

public class OfferInterviewViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {
    // offer-interview
    private int type;
    private View mParentView;
    private RoundTextView mDateTv;
    private CircleImageView mSenderHeadImage;
    private CircleImageView mReceiverHeadImage;
    private TextView mInterviewTitleTv;
    private TextView mOfferNameTv;
    private TextView mCompanyNameTv;
    private TextView mLocationTv;
    private TextView mSalaryTv;
    private RoundImageView mCompanyLogoTv;
    private OfferInterviewDetailView mDetailView;

    /**
     * @param itemView item view
     * @param type  message type ordinal
     */
    public OfferInterviewViewHolder(final View itemView, int type) {
        super(itemView);
        // Stored as an ordinal of IMessage.MessageType so onBind can compare it against the
        // invitation types when choosing a title.
        this.type = type;
        mParentView = itemView.findViewById(R.id.ll_parent);
        mDateTv =  itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mSenderHeadImage =  itemView.findViewById(R.id.sender_iv);
        mReceiverHeadImage =  itemView.findViewById(R.id.receiver_iv);
        mInterviewTitleTv =  itemView.findViewById(R.id.interview_title_tv);
        mOfferNameTv =  itemView.findViewById(R.id.job_name_tv);
        mCompanyNameTv = itemView.findViewById(R.id.company_tv);
        mLocationTv =  itemView.findViewById(R.id.location_tv);
        mSalaryTv =  itemView.findViewById(R.id.salary_tv);
        mCompanyLogoTv =  itemView.findViewById(R.id.company_iv);
        mDetailView= itemView.findViewById(R.id.detail_view);
        // The detail view is set up once per holder with the type, and it gets the type again with
        // the data on every bind.
        mDetailView.init(type);
    }


    @Override
    public void onBind(final MESSAGE message) {
        // The card is filled only when both the message and its offer data exist. Otherwise the
        // views keep whatever a previous bind left.
        if (message != null && message.getOfferInterviewData() != null) {

            setDate(message, mDateTv);

            // The side is decided per message from isSelfMessasge, not fixed when the holder is
            // built.
            boolean isSender = message.isSelfMessasge();

            String headIcon;
            CircleImageView imageView;
            if (isSender) {
                mSenderHeadImage.setVisibility(View.VISIBLE);
                mReceiverHeadImage.setVisibility(View.GONE);
                headIcon = message.getSenderAvatarFilePath();
                imageView = mSenderHeadImage;
            } else {
                // The other party's avatar comes from the conversation listener, or an empty
                // string when no listener is set.
                headIcon = mOnConversationInfoListener != null ? mOnConversationInfoListener.onGetConversationHeadImg() : "";
                mSenderHeadImage.setVisibility(View.GONE);
                mReceiverHeadImage.setVisibility(View.VISIBLE);
                imageView = mReceiverHeadImage;
            }

            // If the image fails to load, Glide shows the default head icon.
            Glide.with(mContext)
                    .load(headIcon)
                    .error(R.drawable.aurora_headicon_default)
                    .into(imageView);

            Msg.DataBean.OfferInterviewBean offerInterviewBean = message.getOfferInterviewData();

            // With no offer, the title, job, company, location, salary and logo are skipped, but
            // the detail view is still given the bean.
            if (offerInterviewBean.getOffer() != null) {
                // A type matching none of the four invitation kinds leaves the title text
                // unchanged.
                Msg.DataBean.OfferInterviewBean.OfferBean offerBean = offerInterviewBean.getOffer();
                // 标题设置
                if (IMessage.MessageType.OFFER_EXAM.ordinal() == type) {
                    mInterviewTitleTv.setText("笔试邀请");
                } else if (IMessage.MessageType.OFFER_INTERVIEW_VIDEO.ordinal() == type) {
                    mInterviewTitleTv.setText("视频面试邀约");
                } else if (IMessage.MessageType.OFFER_ENTRY.ordinal() == type) {
                    mInterviewTitleTv.setText("入职通知");
                } else if(IMessage.MessageType.OFFER_INTERVIEW_SITE.ordinal() == type){
                    mInterviewTitleTv.setText("现场面试邀约");
                }
                mOfferNameTv.setText(offerBean.getOffer_name());
                mCompanyNameTv.setText(offerBean.getCompany_name());

                // With no location name, the field keeps its earlier text instead of being
                // cleared.
                if (offerBean.getLocation() != null && !TextUtils.isEmpty(offerBean.getLocation().getLocation_name())) {
                    mLocationTv.setText(offerBean.getLocation().getLocation_name());
                }

                // Salaries are in thousands. For example, min 0 and max 20 gives "20k", min 10 and
                // max 20 gives "10k-20k", min 10 and max 0 gives "10k以上", and min 10 and max 10
                // stays "面议".
                String salaryStr = "面议";
                // Min 20 with max 10 also stays 面议, because the range case needs max above min.
                if (offerBean.getMin_salary() == 0 && offerBean.getMax_salary() > 0) {
                    salaryStr = offerBean.getMax_salary() + "k";
                } else if (offerBean.getMin_salary() > 0 && offerBean.getMax_salary() > 0
                        && offerBean.getMax_salary() > offerBean.getMin_salary()) {
                    salaryStr = offerBean.getMin_salary() + "k-" + offerBean.getMax_salary() + "k";
                } else if (offerBean.getMin_salary() > 0 && offerBean.getMax_salary() == 0) {
                    salaryStr = offerBean.getMin_salary() + "k以上";
                }
                mSalaryTv.setText(salaryStr);

                // The default company logo is shown while loading and again if the load fails.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .fitCenter()
                        .placeholder(R.drawable.company_logo_default)
                        .error(R.drawable.company_logo_default);

                Glide.with(mContext)
                        .load(offerBean.getCompany_logo())
                        .apply(requestOptions)
                        .into(mCompanyLogoTv);
            }
            // Runs whenever offer data exists, even if the offer itself is null.
            mDetailView.setData(offerInterviewBean, type);
        }

        // Same unread check as other holders: a listener is set, the read status is 0, and the
        // sender is not the current IMToken user.
        if (mOnMsgReadStatusListener != null
                && message.getReadStatus() == 0
                && !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {

            mOnMsgReadStatusListener.onMsgRead(message);

        }
    }


    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
