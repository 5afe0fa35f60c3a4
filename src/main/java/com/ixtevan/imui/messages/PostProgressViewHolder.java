/*
 * Renders a card with a job post's progress: a post name, a company logo and four counts. The
 * message's JSON data is parsed into a generic Msg.DataBean carrying Msg.PostProgressDetails. When
 * a detail is present, it fills the texts, loads the logo with Glide, and wires a button that
 * passes the message to the more-progress listener. When the detail is missing, it clears
 * everything instead. It then sets the date, avatar and group sender name, plus a long-press
 * handler on the parent view.
 */
package com.ixtevan.imui.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.imui.R;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;

public class PostProgressViewHolder<MESSAGE extends IMessage>
    extends BaseMessageViewHolder<MESSAGE>
    implements MsgListAdapter.DefaultMessageViewHolder {

  private final ImageView iv_post_show;
  private final TextView tv_post_name;
  private final TextView tv_filter_count;
  private final TextView tv_interview_count;
  private final TextView tv_offer_count;
  private final TextView tv_onboarding_count;
  private final TextView btn_look_post_progress;
  private TextView mDisplayNameTv;
  private RoundTextView mDateTv;
  private View chatView;
  private View mParentView;
  private boolean mIsSender;

  public PostProgressViewHolder(View itemView, boolean isSender) {
    super(itemView);
    this.mIsSender = isSender;
    mParentView = itemView.findViewById(R.id.ll_parent);
    mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
    mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
    chatView = itemView.findViewById(R.id.rl_chat);
    mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
    iv_post_show = itemView.findViewById(R.id.iv_post_show);
    tv_post_name = itemView.findViewById(R.id.tv_post_name);
    tv_filter_count = itemView.findViewById(R.id.tv_filter_count);
    tv_interview_count = itemView.findViewById(R.id.tv_interview_count);
    tv_offer_count = itemView.findViewById(R.id.tv_offer_count);
    tv_onboarding_count = itemView.findViewById(R.id.tv_onboarding_count);
    btn_look_post_progress = itemView.findViewById(R.id.btn_look_post_progress);
    mItemMainView = itemView.findViewById(R.id.ll_item_main);
  }

  @Override
  public void onBind(final MESSAGE message) {
    setPinText(message);
    String datastr = message.getDataString();
    // The anonymous TypeToken subclass keeps the generic argument at run time, so Gson builds
    // detail as PostProgressDetails rather than a plain map.
    Type jsonType = new TypeToken<Msg.DataBean<Msg.PostProgressDetails>>() {
    }.getType();
    Msg.DataBean<Msg.PostProgressDetails> data = GsonUtils.fromJson(datastr, jsonType);
    // If data or detail fails to parse, the card fields are cleared and the button listener is
    // removed.
    if (data != null && data.getDetail() != null) {
      Msg.PostProgressDetails detail = data.getDetail();
      tv_post_name.setText(detail.getOffer_name());
      // Its getters are called directly, so a present detail must also carry stat.
      Msg.PostProgressDetails.StatEntity statEntity = detail.getStat();
      // Appending "" turns each count into a string before it is shown.
      tv_filter_count.setText(statEntity.getUn_pick() + "");
      tv_interview_count.setText(statEntity.getUn_invite() + "");
      tv_offer_count.setText(statEntity.getUn_offer() + "");
      tv_onboarding_count.setText(statEntity.getUn_join() + "");

      // The placeholder and error drawables are the same, so a missing or failing logo always
      // shows the default image.
      RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter()
          .placeholder(R.drawable.company_logo_default2)
          .error(R.drawable.company_logo_default2);
      Glide.with(mContext).load(detail.getCompany_logo()).apply(requestOptions).into(iv_post_show);
      btn_look_post_progress.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (mOnMorePostProgressClickListener != null) {
            mOnMorePostProgressClickListener.onMorePostProgressClick(message);
          }
        }
      });
    } else {
      tv_post_name.setText("");
      tv_filter_count.setText("");
      tv_interview_count.setText("");
      tv_offer_count.setText("");
      tv_onboarding_count.setText("");
      // Cancelling the pending Glide request stops a late load from a previous bind from replacing
      // the default logo.
      Glide.with(mContext).clear(iv_post_show);
      iv_post_show.setImageResource(R.drawable.company_logo_default2);
      // Removing the listener keeps a recycled card from reporting an earlier message.
      btn_look_post_progress.setOnClickListener(null);
    }
    setDate(message, mDateTv);

    boolean isAvatarExists = message.getSenderAvatarFilePath() != null
        && !message.getSenderAvatarFilePath().isEmpty();
    // Three cases apply: with a path and a loader the avatar loads, with no loader it is hidden,
    // and with a loader but no path the default icon shows.
    if (isAvatarExists && mImageLoader != null) {
      mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
    } else if (mImageLoader == null) {
      mAvatarIv.setVisibility(View.GONE);
    } else {
      mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);}

    // Same visibility rule as the other holders: names only for others' messages in group chats.
    if (message.isSelfMessasge() || !message.isGroup()) {
      mDisplayNameTv.setVisibility(View.GONE);
    } else {
      mDisplayNameTv.setVisibility(View.VISIBLE);
    }
    if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
      mDisplayNameTv.setText(message.getSenderDisplayName());
    } else {
      // Clearing the hidden name keeps stale text from a recycled row out of the view.
      mDisplayNameTv.setText("");
    }
    // The long press is caught on the whole parent and consumed, whether or not a listener is set.
    mParentView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        if (mMsgLongClickListener != null) {
          mMsgLongClickListener.onMessageLongClick(view, message, getAdapterPosition());
        }
        return true;
      }
    });
    commonBindView(message);
  }

  @Override
  public void applyStyle(MessageListStyle style) {
  }

  /**
   * Exposes the avatar view that the constructor looked up.
   */
  public ImageView getAvatar() {
    return mAvatarIv;
  }
}
