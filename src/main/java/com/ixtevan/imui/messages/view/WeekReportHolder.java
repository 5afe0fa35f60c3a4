/*
 * Turns a chat message whose data string holds a JSON weekly report into a card. View references
 * are looked up once in the constructor and reused. Each onBind parses the payload into a
 * Msg.DataBean and fills the sender name, avatar and date. It then fills a personal section (date
 * range, total, colored rate, average) and a group section (member count, plus one active member's
 * name, department, average and colored rate), attaches click handlers, and finally calls
 * commonBindView.
 */
package com.ixtevan.imui.messages.view;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.BaseMessageViewHolder;
import com.ixtevan.imui.messages.MessageListStyle;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

public class WeekReportHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {
    private RoundTextView mDateTv;
    private TextView mMsgTv;
    private TextView mDisplayNameTv;
    private View mItemView;
    private TextView mTimeScope;
    private TextView mTotalTime;
    private TextView mComparison;
    private TextView mAverageTime;
    //黄金数据
    private TextView mTotalMember;
    private TextView mGoldName;
    private TextView mGoldDepartment;
    private TextView mGoldTime;
    private TextView mGoldCompare;

    /**
     * Every view lookup happens here, once per holder, so onBind only sets content; mAvatarIv is
     * an inherited field assigned with a cast to CircleImageView.
     */
    public WeekReportHolder(View itemView, boolean isSender) {
        super(itemView);
        mItemView = itemView.findViewById(R.id.rl_share_container);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        //成员模块
        mTimeScope = itemView.findViewById(R.id.aurora_tv_msgitem_time);
        mTotalTime = itemView.findViewById(R.id.tv_total_time);
        mComparison = itemView.findViewById(R.id.tv_comparison);
        mAverageTime = itemView.findViewById(R.id.tv_average_time);

        //群模块
        mTotalMember = itemView.findViewById(R.id.tv_total_member);
        mGoldName = itemView.findViewById(R.id.tv_gold_name);
        mGoldDepartment = itemView.findViewById(R.id.tv_gold_department);
        mGoldTime = itemView.findViewById(R.id.tv_gold_time);
        mGoldCompare = itemView.findViewById(R.id.tv_gold_compare);

    }

    @Override
    public void onBind(MESSAGE message) {
        // The JSON is parsed again on every bind, and every report field below is read from this
        // one bean.
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        mDisplayNameTv.setText(message.getSenderDisplayName());

        // True only when the path is non-null and has at least one character.
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();

        // The avatar is loaded only when a loader exists and the path is non-empty; with no loader
        // the avatar view is hidden, and with no path it shows the default head icon.
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }
        setDate(message, mDateTv);

        //成员模块
        if (dataBean.getStart() != null && dataBean.getEnd() != null){

        String start = DateUtil.getDateToString("yyyy.MM.dd",dataBean.getStart());
        String end = DateUtil.getDateToString("MM.dd",dataBean.getEnd());
        mTimeScope.setText("("+start+"~"+end+")");
        } else {
            mTimeScope.setText("");
        }

        mTotalTime.setText(dataBean.getTotal());
        // The rate color is chosen by sign: a rate containing "+" gets #fff5222d, one containing
        // "-" gets #ff4dcb73, and anything else gets #73000000. A null rate falls to the last
        // branch and is drawn as an empty string. "+" is tested first, so a string holding both
        // signs takes the first color.
        if (dataBean != null && dataBean.getRate() != null && dataBean.getRate().contains("+")) {
            SpannableString color = TextSpan.buildColorText(dataBean.getRate(), "#fff5222d");
            mComparison.setText(color);
        }else if (dataBean.getRate() != null && dataBean.getRate().contains("-")){
            SpannableString color = TextSpan.buildColorText(dataBean.getRate(), "#ff4dcb73");
            mComparison.setText(color);
        }else {
            SpannableString color = TextSpan.buildColorText(dataBean.getRate() == null ? "" : dataBean.getRate(), "#73000000");
            mComparison.setText(color);
        }
        mAverageTime.setText(dataBean.getAvg());

        //群模块
        mTotalMember.setText(dataBean.getMember_count().toString()+"人");
        mGoldName.setText(dataBean.getActive_member().getName());
        mGoldDepartment.setText(dataBean.getActive_member().getDepart_name());
        mGoldTime.setText(dataBean.getActive_member().getAvg());
        // The active member's rate is colored by the same sign rule and the same three colors as
        // the personal rate above.
        if (dataBean.getActive_member().getRate().contains("+")) {
            SpannableString color = TextSpan.buildColorText(dataBean.getActive_member().getRate(), "#fff5222d");
            mGoldCompare.setText(color);
        }else if (dataBean.getActive_member().getRate().contains("-")){
            SpannableString color = TextSpan.buildColorText(dataBean.getActive_member().getRate(), "#ff4dcb73");
            mGoldCompare.setText(color);
        }else {
            SpannableString color = TextSpan.buildColorText(dataBean.getActive_member().getRate(), "#73000000");
            mGoldCompare.setText(color);
        }

        //点击事件
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }
        });
        mItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            }
        });
        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
        // The cap is window width times the bubble ratio, truncated to an int; for example, 1080 ×
        // 0.8 gives 864.
        mMsgTv.setMaxWidth((int) (style.getWindowWidth() * style.getBubbleMaxWidth()));
    }

}
