/*
 * Binds one message search result into a list row. Title, name, avatar, time, date and the name
 * decoration are set at once on the calling thread. The description is built as a SpannableString
 * with keyword highlight and emoji on an IO thread and handed back on the main thread. The holder
 * records the bound message id so that a late result from an earlier bind is dropped instead of
 * overwriting a recycled row. Taps on the row, avatar, in-text at-info spans and links go to the
 * base class listener or to the web page router.
 */
package com.ixtevan.im.adapter.hold;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.adapter.SearchMessageAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imui.chatinput.emoji.EmojiUtils;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.LinkClickMethod;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SearchMessageViewHolder extends SearchBaseViewHolder implements ISearchViewHolder {

    private TextView title, name, description, time, date;
    private CircleImageView head;
    private RelativeLayout main;
    /**
     * Id of the message last passed to convert; the main-thread consumer compares each finished
     * description against it.
     */
    private String boundMsgId;

    public SearchMessageViewHolder(View itemView, SearchMessageAdapter.OnItemClickListener onItemClickListener) {
        super(itemView, onItemClickListener);

        main = itemView.findViewById(R.id.rl_main_view);
        name = itemView.findViewById(com.ixtevan.imsdk.R.id.tv_name);
        title = itemView.findViewById(com.ixtevan.imsdk.R.id.tv_title);
        head = itemView.findViewById(R.id.iv_head);
        description = itemView.findViewById(R.id.tv_description);
        time = itemView.findViewById(R.id.tv_time);
        date = itemView.findViewById(R.id.tv_date);

    }

    @Override
    public void convert(final ISearchMessage item, int position) {
        // A null item returns before anything is set, so the row keeps whatever it showed for its
        // previous item.
        if (item == null) {
            return;
        }

        // Assigned before the background work starts, so any description still pending for an
        // earlier item stops matching.
        boundMsgId = item.getMsg_id();
        boolean isLink = item.isHrefMsg();
        final String keyword = item.getKeyword();
        // Null or empty values become "", so the row always replaces text left over from the item
        // it showed before.
        String titleStr = TextUtils.isEmpty(item.getDisplayTitle()) ? "" : item.getDisplayTitle();
        String nameStr = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
        title.setText(titleStr);
        name.setText(nameStr);

        // Link messages get a fixed prefix followed by the link title; other messages use the
        // description, or "" when it is empty.
        final String desc = isLink ? "[链接]" + item.getHrefTitle()
                : TextUtils.isEmpty(item.getDescription()) ? "" : item.getDescription();
        // Highlighting and emoji parsing run off the main thread
        Observable.create(new ObservableOnSubscribe<SpannableHolder>() {
            @Override
            public void subscribe(ObservableEmitter<SpannableHolder> e) throws Exception {

                // The highlight spans are built first, and at-info taps pass their uuid to
                // onAtClicked. EmojiUtils then gets both the raw text and that spannable, and its
                // result is what gets emitted.
                SpannableString spannableString = TextSpan.parseHighLightText(desc, keyword,
                        new MsgListAdapter.OnAtInfoClickListener() {
                            @Override
                            public void onAtInfoClick(String uuid) {
                                if (mOnItemClickListener != null)
                                    mOnItemClickListener.onAtClicked(uuid);
                            }
                        });

                SpannableString msgSpannable = EmojiUtils.
                        setEmojiAndText(IMContext.instance().get(), desc, spannableString);

                // The id comes from the item captured by this call rather than from boundMsgId, so
                // each result stays tied to the item it was built from.
                e.onNext(new SpannableHolder(msgSpannable, item.getMsg_id()));

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SpannableHolder>() {
                    @Override
                    public void accept(SpannableHolder spannableHolder) throws Exception {
                        // Skip results for a message this holder no longer shows
                        if (spannableHolder != null &&
                                spannableHolder.msgId != null &&
                                spannableHolder.msgId.equals(boundMsgId)) {

                            // The movement method lets spans in the text react to taps;
                            // interceptHyperLink then sends a tapped link's url to the common web
                            // activity.
                            description.setMovementMethod(LinkClickMethod.getInstance());
                            description.setText(spannableHolder.spannableString);
                            TextViewUtils.interceptHyperLink(description, new MsgListAdapter.OnLinkClickListener() {
                                @Override
                                public void onLinkClick(String url, int startIndex) {
                                    IMRouter.startCommonWebActivity(description.getContext(), url);
                                }
                            });

                            // A tap on the description outside a span is forwarded to the row
                            // view, so it reaches the same onItemClicked handler as the rest of
                            // the row.
                            description.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    main.performClick();
                                }
                            });
                        }

                    }
                });


        GlideUtils.loadImage(item.getAvatar(), head);
        // Time and date both come from item.getDate(), formatted by two different DateUtil
        // methods.
        time.setText(DateUtil.getSearchDateTime(item.getDate()));
        date.setText(DateUtil.getSearchDate(item.getDate()));


        String convType = item.getConversationType();
        // Type "2" adds a drawable to the name through Tools.setTextDrawable. Type "3" replaces
        // the name with "#" plus the title. Every branch except "2" clears the drawables, so a
        // recycled row keeps no icon from an earlier item.
        if ("2".equals(convType)) {
            Tools.setTextDrawable(IMContext.instance().get()
                    , com.ixtevan.imsdk.R.drawable.msg_icon_qunliao_lock,name,0);
        } else if("3".equals(convType)){
            name.setText("#" + titleStr);
            name.setCompoundDrawables(null, null, null, null);
        }else{
            name.setCompoundDrawables(null, null, null, null);
        }


        // Listeners are set again on each bind so a tap acts on the current item rather than on
        // one from an earlier bind.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(item, ISearchMessage.SearchItemType.messageContent);
                }
            }
        });

        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAvatarClicked(item);
                }
            }
        });
    }

    /**
     * Pairs a built description with the id of the message it came from, so the consumer can check
     * it against boundMsgId.
     */
    class SpannableHolder {
        SpannableString spannableString;
        String msgId;

        public SpannableHolder(SpannableString spannableString, String msgId) {
            this.spannableString = spannableString;
            this.msgId = msgId;

        }
    }
}
