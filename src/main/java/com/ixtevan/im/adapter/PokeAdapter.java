/*
 * Binds reminder ("poke") rows into a list and handles taps on them. convert fills each row in
 * four steps: the source line, the header, the message body and the click handlers. The raw msg
 * payload is turned into a Msg through a Gson round trip and wrapped in a Message, whose type
 * chooses which of the text, image, file or composite views is shown. Opening an unconfirmed row
 * first reports it as read to the server, and deleting a row removes it locally only after the
 * server succeeds. Both paths post RxBus events so other subscribers can update, and
 * notifyMsgFileName later patches message data in place.
 */
package com.ixtevan.im.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.CommonFileShowView;
import com.ixtevan.zenbenix.widget.poke.SourceTextView;
import com.ixtevan.im.activity.PokeDetailActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.common.MsgParentViewClickDefault;
import com.ixtevan.im.utils.CollapsibleTextView;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imui.chatinput.emoji.EmojiUtils;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.messages.msgview.MsgViewParent;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.LinkMovementClickMethod;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllPokeBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows use the adapter_all_poke layout, and mClickListener stays null until setClickListener is
 * called.
 */
public class PokeAdapter extends BaseQuickAdapter<AllPokeBean.DataBean.RemindsBean, BaseViewHolder>{
    private OnClickListener mClickListener;
    /**
     * One Gson instance is shared by every bind and by notifyMsgFileName to convert the raw msg
     * payload.
     */
    private Gson gson = new Gson();
    public PokeAdapter(@Nullable List<AllPokeBean.DataBean.RemindsBean> data) {
        super(R.layout.adapter_all_poke, data);
    }

    public void setClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPokeBean.DataBean.RemindsBean item) {
        // A null row is not bound at all.
        if (item==null){
            return;
        }
        setFromTxt(helper,item);
        setUserInfo(helper,item);
        setMsgContent(helper,item);
        setListener(helper,item);
    }
    private void setFromTxt(BaseViewHolder helper,AllPokeBean.DataBean.RemindsBean item){
        SourceTextView tvfrom =helper.getView(R.id.tv_from);
        // Serializing getMsgX and parsing the JSON back turns whatever object it holds into a Msg.
        // setMsgContent repeats this, so each bind parses the payload twice.
        Msg msg = gson.fromJson(gson.toJson(item.getMsgX()),Msg.class);
        Message message = new Message(msg);
        tvfrom.setData(item.getConversation_type(),item.getConversation_name(),message);
    }

    private void setUserInfo(BaseViewHolder helper,AllPokeBean.DataBean.RemindsBean item){
        View send_to_info = helper.getView(R.id.send_to_info);
        View rl_user_info = helper.getView(R.id.rl_user_info);
        TextView who_sent_to = helper.getView(R.id.tv_send_to);
        TextView user_nickName = helper.getView(R.id.tv_create_name);
        CircleImageView user_icon = helper.getView(R.id.iv_create_icon);
        // When the current user created the poke, the row shows who it was sent to. Otherwise it
        // shows the creator's avatar and name.
        boolean isMyPath = item.getCreator_id().equals(IMToken.init().getUUID());
        if (isMyPath){
            send_to_info.setVisibility(View.VISIBLE);
            rl_user_info.setVisibility(View.GONE);
            List<ValueHolder> userList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            // The label is the prefix, the recipient names joined by commas, then the total count
            // from getRemind_user_num. For example, users Amy and Bo with a count of 5 give
            // "发给：Amy,Bo 等5人".
            sb.append("发给：");
            StringBuilder sbName = new StringBuilder();
            if (item.getRemind_users()!=null){
                for (int i = 0; i < item.getRemind_users().size(); i++) {
                    String nameRemind = Utils.getName(item.getRemind_users().get(i).getNickname(),item.getRemind_users().get(i).getName());
                    sbName.append(nameRemind);
                    if (i < (item.getRemind_users().size() - 1)) {
                        sbName.append(",");
                    }
                    // Each entry keeps the displayed name next to its user id, so a tapped span
                    // can report the id and not the name.
                    ValueHolder info = new ValueHolder();
                    info.name = nameRemind;
                    info.id = item.getRemind_users().get(i).getUser_id();
                    userList.add(info);
                }
            }
            sb.append(sbName.toString());
            sb.append(" 等"+item.getRemind_user_num()+"人");
            String sendToName =sb.toString();
            SpannableString spannableString = new SpannableString(sb.toString());
            // startIndex is the offset in sb where sendToName, the part of the text not yet
            // searched, begins. Each name is searched only after the previous match, so two
            // recipients with the same name still get separate spans. In "发给：Amy,Bo 等5人", Amy
            // spans 3 to 6 and startIndex becomes 6. Bo is then found at 1 in ",Bo 等5人" and spans
            // 7 to 9.
            int startIndex = 0;
            for (int i = 0; i < userList.size(); i++) {
                String fullName = userList.get(i).name;
                // The loop index is copied into a final local so the anonymous span can capture
                // it.
                int index = i ;
                if (sendToName.indexOf(fullName) != -1) {
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            String id = userList.get(index).id;
                            // Taps on a name go through mClickListener, so nothing happens until
                            // setClickListener has been called.
                            if (mClickListener!=null){
                                mClickListener.clickUserinfo(id);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Because super is not called, the span gets only this colour and not
                            // the default link style.
                            ds.setColor(Color.parseColor("#F46A00"));
                        }
                    }, (sendToName.indexOf(fullName)+startIndex), (startIndex+sendToName.indexOf(fullName) + fullName.length()),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startIndex += sendToName.indexOf(fullName) + fullName.length();
                    sendToName = sb.substring(startIndex);
                }
            }
            who_sent_to.setText(spannableString);
            // ClickableSpan only receives taps when the TextView has a link movement method set.
            who_sent_to.setMovementMethod(LinkMovementClickMethod.getInstance());

        }else {
            send_to_info.setVisibility(View.GONE);
            rl_user_info.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(item.getCreator_avatar(),user_icon);
            user_nickName.setText(item.getCreator_name());
        }
    }

    /**
     * Pairs a recipient's displayed name with the user id that a span tap reports.
     */
    class ValueHolder{
        String name ;
        String id ;
    }

    private void setListener(BaseViewHolder helper,AllPokeBean.DataBean.RemindsBean item){
        helper.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirmed poke opens its detail page at once. Otherwise the read state is
                // posted first, and the detail page opens only from the success callback.
                if (item.isConfimed()){
                    PokeDetailActivity.open(mContext,item.getRemind_id());
                }else {
                    MyProgressUtil.showProgress(mContext);
                    IMApiBase.postPokeReaded(mContext, item.getRemind_id(), new DefaultObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean res) {
                            // Subscribers to this event learn that a single poke was marked as
                            // read. The payload is an empty string.
                            RxBus.get().post("READ_CHUO_FORONE","");
                            PokeDetailActivity.open(mContext,item.getRemind_id());
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });

                }

            }
        });
        helper.getView(R.id.poke_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed only inside onSuccess, so the local list keeps the item while
                // the delete request is in flight.
                MyProgressUtil.showProgress(mContext);
                IMApiBase.deletePoke(mContext, item.getRemind_id(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean res) {
                        ToastUtils.showToast("删除成功");
						try {
							// The position is looked up from the item when the response arrives, so
							// rows that moved or were recycled in the meantime are still found.
							int currentPosition = getData().indexOf(item);
							if (currentPosition != -1) {
								getData().remove(currentPosition);
								notifyItemRemoved(currentPosition);
								// Rows after the removed one shift down by one and are refreshed. With
								// 5 rows and position 2, this covers the 2 remaining rows starting at 2.
								if (currentPosition != getItemCount()) {
									notifyItemRangeChanged(currentPosition, getItemCount()-currentPosition);
								}
							}
						}catch (Exception e){}
                        // Subscribers get an empty string when the deleted poke was confirmed and
                        // "false" when it was not. The captured item is still readable after its
                        // removal from the list.
                        String isDelete = item.isConfimed()?"":"false";
                        RxBus.get().post("UPDATE_CHUO_DELETE",isDelete);
                    }
                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }
        });
    }

    /**
     * Exactly one body view is made visible per case, and the others are hidden explicitly because
     * row views are recycled between items.
     */
    private void setMsgContent(BaseViewHolder helper,AllPokeBean.DataBean.RemindsBean item){
        Msg msg = gson.fromJson(gson.toJson(item.getMsgX()),Msg.class);
        Message message = new Message(msg);
        CollapsibleTextView poke_desc = helper.getView(R.id.poke_desc);
        CommonFileShowView poke_file = helper.getView(R.id.poke_file);
        ImageView poke_image = helper.getView(R.id.poke_image);
        TextView poke_time = helper.getView(R.id.poke_time);
        MsgViewParent poke_mult = helper.getView(R.id.poke_mult_file);
        // getRealType is used as the ordinal of the IMessage.MessageType constant that selects the
        // branch.
        switch (IMessage.MessageType.values()[message.getRealType()]){
            case SEND_TEXT:
            case RECEIVE_TEXT:
            case SEND_GROUP_NOTICE:
            case RECEIVE_GROUP_NOTICE:
                // Text and group-notice messages show their own text and not setDescTxt's
                // description. An empty text hides the description view.
                poke_desc.setVisibility(TextUtils.isEmpty(message.getText()) ? View.GONE : View.VISIBLE);
                poke_file.setVisibility(View.GONE);
                poke_mult.setVisibility(View.GONE);
                poke_image.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(message.getText())){
                    SpannableString spannableString = TextSpan.getTextWithNoClick(message.getText(),false);
                    poke_desc.setText(EmojiUtils.getEmojiAndText(mContext,message.getText(),spannableString,poke_desc.getmMsgTextView()));
                    poke_desc.setWebLink(new MsgListAdapter.OnLinkClickListener() {
                        @Override
                        public void onLinkClick(String url, int position) {
                            IMRouter.startCommonWebActivity(mContext, url);
                        }
                    });
                    // Tapping the text forwards to the row container, so it follows the same
                    // read-then-open flow as a row tap.
                    poke_desc.setTextClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            helper.getView(R.id.lin_parent).performClick();
                        }
                    });
                }
                break;
            case RECEIVE_IMAGE:
            case SEND_IMAGE:
                setDescTxt(poke_desc,message,item,helper);
                poke_file.setVisibility(View.GONE);
                poke_mult.setVisibility(View.GONE);
                poke_image.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(message.getReceiveFilePath(),poke_image);
                // The listener is cleared because a recycled view may still hold the file-detail
                // listener set by the image-file branch.
                poke_image.setOnClickListener(null);
                poke_image.setClickable(false);
                break;
            case RECEIVE_FILE:
            case SEND_FILE:
                setDescTxt(poke_desc,message,item,helper);
                // A file whose name maps to the image type is shown as a thumbnail that opens the
                // file detail on tap. Any other file is shown as a card with an icon, the name and
                // a size formatted by ByteToKB.
                if (FileUtils.getFileEnumType(message.getFileName()) == FileUtils.FileEnumType.image){
                    poke_file.setVisibility(View.GONE);
                    poke_mult.setVisibility(View.GONE);
                    poke_image.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(message.getFileImageThumbUrl(),poke_image);
                    poke_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IMRouter.starFileDetailForSearch(mContext,message.getFileId(),message.getFileName(),message.getChatId(),message.getMsgId());
                        }
                    });
                }else {
                    poke_image.setVisibility(View.GONE);
                    poke_mult.setVisibility(View.GONE);
                    poke_file.setVisibility(View.VISIBLE);
                    poke_file.init(FileUtils.getFileIconUrl(message.getFileName()),message.getFileName(), ByteToKB.getPrintSize(message.getFileSize()));
                }
                break;
            // These types are all drawn by the composite MsgViewParent, with an optional
            // description shown above it.
            case SEND_VOICE:
            case RECEIVE_VOICE:
            case RECEIVE_SHARE:
            case SEND_SHARE:
            case RECEIVE_FILE_S:
            case SEND_FILE_S:
            case SEND_HREF:
            case RECEIVE_HREF:
                poke_image.setVisibility(View.GONE);
                poke_file.setVisibility(View.GONE);
                poke_mult.setVisibility(View.VISIBLE);
                setDescTxt(poke_desc,message,item,helper);
                // The tag is created once per item from the remind id plus the current time and
                // stored on the item. Later binds of the same row therefore pass the same tag to
                // init.
                if (TextUtils.isEmpty(item.getTag())){
                    item.setTag(item.getRemind_id()+System.currentTimeMillis());
                }
                poke_mult.init(message,item.getTag());
                // A tap on the whole share area behaves like a row tap. Href and inline link URLs
                // are passed through HtmlUtils.regexUrl before the web page opens.
                poke_mult.setMsgViewParentClick(new MsgParentViewClickDefault(mContext) {
                    @Override
                    public void shareWholeAreaClick(IMessage message) {
                        helper.getView(R.id.lin_parent).performClick();
                    }

                    @Override
                    public void onHrefLinkClick(String url) {
                        IMRouter.startCommonWebActivity(mContext, HtmlUtils.regexUrl(url));

                    }

                    @Override
                    public void onLinkClick(String url, int position) {
                        IMRouter.startCommonWebActivity(mContext, HtmlUtils.regexUrl(url));
                    }
                });
                break;
            // Unlisted types still go through the composite view, but with no description and no
            // click handler set here.
            default:
                poke_image.setVisibility(View.GONE);
                poke_file.setVisibility(View.GONE);
                poke_desc.setVisibility(View.GONE);
                poke_mult.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getTag())){
                    item.setTag(item.getRemind_id()+System.currentTimeMillis());
                }
                poke_mult.init(message,item.getTag());
                break;
        }
        // createat is in seconds and is multiplied by 1000L to give milliseconds. The long literal
        // keeps the product from overflowing int.
        poke_time.setText(TimeUtils.getTime(7,item.getCreateat()*1000L));

    }

    /**
     * The description is the message's own desc if it is non-empty, else the remind content, else
     * empty, which hides the view. For example, an empty desc with remind content "hi" shows "hi".
     */
    private void setDescTxt(CollapsibleTextView poke_desc,Message message,AllPokeBean.DataBean.RemindsBean item,BaseViewHolder helper){
        String desc = !TextUtils.isEmpty(message.getDesc())?message.getDesc():!TextUtils.isEmpty(item.getRemind_content())?item.getRemind_content():"";
        if (!TextUtils.isEmpty(desc)){
            poke_desc.setVisibility(View.VISIBLE);
            SpannableString spannableString = TextSpan.getTextWithNoClick(desc,false);
            poke_desc.setText(EmojiUtils.getEmojiAndText(mContext,desc,spannableString,poke_desc.getmMsgTextView()));
            poke_desc.setWebLink(new MsgListAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url, int position) {
                    IMRouter.startCommonWebActivity(mContext, url);
                }
            });
            poke_desc.setTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    helper.getView(R.id.lin_parent).performClick();
                }
            });
        }else {
            poke_desc.setVisibility(View.GONE);
        }
    }
    /**
     * Only recipient-name spans call this, passing the user id stored with that name.
     */
    public interface OnClickListener{
        void clickUserinfo(String userId);
    }
	
	/**
	 * Every row whose payload has the same message id as item gets item's data bean, with its
	 * extra cleared, and is stored back as a Msg. Rows with a null payload, Msg or message id are
	 * skipped. The whole list is redrawn even when no row matched.
	 */
	public void notifyMsgFileName(Message item) {
        List<AllPokeBean.DataBean.RemindsBean> data = getData();
        if (data==null){
            return;
        }
		for (int i = 0; i < data.size(); i++) {
			AllPokeBean.DataBean.RemindsBean info = data.get(i);
			if (info!=null && info.getMsgX()!=null) {
                Msg msg = gson.fromJson(gson.toJson(info.getMsgX()),Msg.class);

                if (msg!=null && msg.getMsg_id()!=null) {
                    if (msg.getMsg_id().equals(item.getMsgId())) {
                        msg.setData(item.getDataBean());
                        msg.setExtra(null);
                        info.setMsgX(msg);
                    }
                }
			}
		}
		
		notifyDataSetChanged();

		
	}
}
