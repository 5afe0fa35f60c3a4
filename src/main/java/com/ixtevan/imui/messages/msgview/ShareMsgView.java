/*
 * Renders a shared-message bubble: an optional comment from the outer message above a card that
 * shows the original message's sender avatar and name, its text, either a name string or a file
 * list, and a source-and-time line. setLayoutAttr must be called before init, because init and the
 * methods it calls read msgParentViewAttr without a null check. init sets the outer text and
 * padding, then bindOriginal fills the card and ends by calling updateLayout, which caps the card
 * width and keeps the divider as wide as the card. Every click, long click and link tap is
 * forwarded to ShareMsgListener. The listener is null-checked when the event fires, so it can be
 * set after binding.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.CenterImageSpan;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.List;

public class ShareMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;
    private RelativeLayout rl_share_container;//整块，不包括输入框
    private RelativeLayout rl_share_info;
    private TextView tv_msgitem_message;
    private TextView v_spit;
    private TextView tv_share_name;
    private TextView tv_share_text;
    private TextView tv_share_type;
    private TextView h_split;
    private CircleImageView iv_share_head;
    private RelativeLayout rl_share;
    private TextView tv_original_name;
    private ShareMsgListener shareMsgListener;
    private RecyclerView fileRv;
    private FilesAdapter adapter;
    private MsgParentViewAttr msgParentViewAttr;
    /**
     * Both hold the same UNSPECIFIED measure spec, built once in the constructor, so that
     * updateLayout measures rl_share_container at its unconstrained content size.
     */
    private int width, height;


    public ShareMsgListener getShareMsgListener() {
        return shareMsgListener;
    }

    public void setShareMsgListener(ShareMsgListener shareMsgListener) {
        this.shareMsgListener = shareMsgListener;
    }

    public ShareMsgView(Context context) {
        this(context, null);
    }

    public ShareMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sharemsg_view, this);
        rl_share_container = view.findViewById(R.id.msg_share_container);
        rl_share_info = view.findViewById(R.id.rl_share_info);
        tv_msgitem_message = view.findViewById(R.id.tv_msgitem_message);
        v_spit = view.findViewById(R.id.v_spit);
        tv_share_name = view.findViewById(R.id.tv_share_name);
        tv_share_text = view.findViewById(R.id.tv_share_text);
        tv_share_type = view.findViewById(R.id.tv_share_type);
        h_split = view.findViewById(R.id.h_split);
        iv_share_head = view.findViewById(R.id.iv_share_head);
        rl_share = view.findViewById(R.id.rl_share);
        tv_original_name = view.findViewById(R.id.tv_name);
        fileRv = view.findViewById(R.id.rv_share_file);
        // The file list uses one shared adapter for the life of the view; bindOriginal only swaps
        // its data.
        fileRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FilesAdapter(getContext());
        fileRv.setAdapter(adapter);
        width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    }
    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void init(IMessage message) {
        // The product with density is truncated to an int. At density 3.0 this gives 36 px; at
        // 2.75 it gives 33 px.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        // The divider needs both a non-empty outer text and the parent attribute. An empty or null
        // text hides it whatever the attribute says.
        String shareText = message.getShareText();
        if (!TextUtils.isEmpty(shareText)){
            if (msgParentViewAttr.isShowShareDivider()) {
                h_split.setVisibility(VISIBLE);
            } else {
                h_split.setVisibility(GONE);
            }
        }else {
            h_split.setVisibility(GONE);
        }

        // With a stroke, the bubble background is set with full padding on the card and half
        // padding vertically on the text; with density 3.0 that is 36 px and 18 px. Without a
        // stroke, only the text keeps its bottom half-padding, so the text and card still stay
        // apart.
        if (msgParentViewAttr.isShowStroke()) {
            rl_share_container.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
            //处理内边距
            tv_msgitem_message.setPadding(padding, (int) ((double) padding / 2), 0, (int) ((double) padding / 2));
            rl_share.setPadding(padding, padding, 0, padding);
        } else {
            rl_share_container.setBackground(null);
            tv_msgitem_message.setPadding(0, 0, 0, (int) ((double) padding / 2));
            rl_share.setPadding(0, 0, 0, 0);
        }
        // The text is still bound when isShowfilesForChuo hides it. Only its visibility depends on
        // that flag.
        if (!TextUtils.isEmpty(shareText)){
            if (msgParentViewAttr.isShowfilesForChuo()) {
                tv_msgitem_message.setVisibility(GONE);
            } else {
                tv_msgitem_message.setVisibility(VISIBLE);
            }
            TextViewUtils.setText(mContext, tv_msgitem_message, shareText, new MsgListAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(String linkUrl, int type) {
                    if (shareMsgListener != null) {
                        shareMsgListener.onLinkClick(linkUrl, type);
                    }
                }
            });
        }else {
            tv_msgitem_message.setVisibility(GONE);
        }

        // A null original returns early, so the card views keep whatever they last showed and
        // updateLayout is not run.
        bindOriginal(message.getOriginal());
    }

    private void updateLayout() {
        // The divider's width is kept equal to the container's width in both branches.
        ViewGroup.LayoutParams layoutParams = h_split.getLayoutParams();
        if (!msgParentViewAttr.isWidthMatch()) {
            rl_share_container.measure(width, height);
            int measuredWidth = rl_share_container.getMeasuredWidth();
            // The cap is 256 dp, or 210 dp when the share view is scaled. For example, with a
            // measured width of 900 px and a cap of 768 px after conversion, both the container
            // and the divider get 768 px.
            int maxWidth = 256;
            if (msgParentViewAttr.isShareViewScale()) {
                maxWidth = 210;
            }
            int max2px = DisplayUtil.dp2px(mContext, maxWidth);
                ViewGroup.LayoutParams shareParams = rl_share_container.getLayoutParams();
                shareParams.width = Math.min(measuredWidth, max2px);
                layoutParams.width = shareParams.width;
                rl_share_container.setLayoutParams(shareParams);
                h_split.setLayoutParams(layoutParams);
        } else {
            // The cast needs rl_share_container to sit directly in this LinearLayout. The 12
            // passed to setMarginEnd is raw pixels and is not scaled by density.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_share_container.getLayoutParams();
            layoutParams1.width = LayoutParams.MATCH_PARENT;
            layoutParams1.setMarginEnd(12);
            // Under the UNSPECIFIED spec this measures content width, not the later match-parent
            // width, and the divider takes that measured value.
            rl_share_container.measure(width, height);
            layoutParams.width = rl_share_container.getMeasuredWidth();
            h_split.setLayoutParams(layoutParams);
        }
    }

    private void bindOriginal(final IMessage original) {
        if (original == null){
            return;
        }
        // The lock_size dimension, truncated to whole pixels, is used below as both the width and
        // height of the lock icon.
        int dimension = (int) mContext.getResources().getDimension(R.dimen.lock_size);
        //以下为分享结构
        boolean isHasHead = original.getSenderAvatarFilePath() != null && !original.getSenderAvatarFilePath().isEmpty();
        if (isHasHead) {
            MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(iv_share_head, original.getSenderAvatarFilePath());
            iv_share_head.setVisibility(VISIBLE);
        } else {
            iv_share_head.setVisibility(GONE);
        }
        iv_share_head.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareMsgListener != null) {
                    shareMsgListener.shareAvatarClick(original);
                }
            }
        });

        //分享人
        tv_share_name.setText(original.getSenderDisplayName());
        //分享原文消息
        boolean showAt = msgParentViewAttr.isShowAtColor();
        String shareText = original.getShareText();
        // The else branch clears the text as well as hiding it, so a reused view does not keep
        // text from an earlier message.
        if (!TextUtils.isEmpty(shareText)){
            TextViewUtils.setText(mContext, tv_share_text, shareText, showAt, new MsgListAdapter.OnAtInfoClickListener() {
                @Override
                public void onAtInfoClick(String targetId) {
                    if (shareMsgListener != null) {
                        shareMsgListener.shareAtClick(targetId);
                    }
                }
            }, new MsgListAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(String linkUrl, int type) {
                    if (shareMsgListener != null) {
                        shareMsgListener.onLinkClick(linkUrl, type);
                    }
                }
            });
            tv_share_text.setVisibility(VISIBLE);
        }else {
            tv_share_text.setText("");
            tv_share_text.setVisibility(GONE);
        }

        // The field is untyped: a non-empty String fills tv_original_name, and a List fills the
        // file list. Anything else, including an empty String (which is not a List), hides both
        // views.
        Object originalShareText = original.getOriginalShareText();
        boolean isHasText = (originalShareText != null && originalShareText instanceof String) && (!TextUtils.isEmpty(originalShareText.toString()));
        boolean isFiles = originalShareText != null && originalShareText instanceof List;
        if (isHasText) {
            tv_original_name.setText(originalShareText.toString());
            tv_original_name.setVisibility(VISIBLE);
            fileRv.setVisibility(GONE);
        } else if (isFiles) {
            List<Msg.MultiFileBean> fileList = (List<Msg.MultiFileBean>) originalShareText;
            adapter.setDatas(fileList, original);
            fileRv.setVisibility(VISIBLE);
            tv_original_name.setVisibility(GONE);
        } else {
            fileRv.setVisibility(GONE);
            tv_original_name.setVisibility(GONE);
        }

        // original.getTime() is scaled by 1000 into the millisecond value passed to
        // TimeUtils.getTime. The long cast happens before the multiply, so the product is computed
        // in long arithmetic.
        String time = TimeUtils.getTime(6, ((long) original.getTime() * 1000));
        boolean isReplyMsg = original.isReplyMsg();
        String replyMsgTips = mContext.getResources().getString(R.string.reply_tips);
        // The source line has three forms. A private group chat puts a lock icon in front of the
        // conversation name, a normal group uses a "#" prefix, and a non-group uses a fixed label.
        // Each form adds the reply tips when isReplyMsg is true, then " | " and the time.
        if (original.isGroup()) {
            if (original.isPrivateChat()) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.msg_icon_qunliao_lock);
                drawable.setBounds(0, 0, dimension, dimension);
                CenterImageSpan centerImageSpan = new CenterImageSpan(drawable);
                if (isReplyMsg) {
                    String timestr = " " + original.getConversationName() + replyMsgTips + "  |  " + time;
                    SpannableString spannableString = new SpannableString(timestr);
                    // The span covers only the leading space (index 0 to 1), so the lock icon is
                    // drawn in place of that space, just before the conversation name.
                    spannableString.setSpan(centerImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_share_type.setText(spannableString);
                } else {
                    String timestr = "发送自: " + original.getConversationName() + "  |  " + time;
                    SpannableString spannableString = new SpannableString(timestr);
                    // The prefix "发送自: " is five characters, so index 4 is the space after the
                    // colon. The icon replaces that space and sits between the prefix and the
                    // conversation name.
                    spannableString.setSpan(centerImageSpan, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_share_type.setText(spannableString);
                }
            } else {
                String timestr;
                if (isReplyMsg) {
                    timestr = "#" + original.getConversationName() + replyMsgTips + "  |  " + time;
                } else {
                    timestr = "发送自:" + "#" + original.getConversationName() + "  |  " + time;
                }
                tv_share_type.setText(timestr);
            }
        } else {
            String timestr;
            if (isReplyMsg) {
                timestr = "即时消息" + replyMsgTips + "  |  " + time;
            } else {
                timestr = "即时消息" + "  |  " + time;
            }
            tv_share_type.setText(timestr);
        }
        rl_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareMsgListener != null) {
                    shareMsgListener.shareWholeAreaClick(original);
                }
            }
        });
        rl_share.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (shareMsgListener != null) {
                    shareMsgListener.shareWholeAreaLongClick(original);
                }
                // Returning true consumes the long press, so a plain click is not also delivered
                // to shareWholeAreaClick.
                return true;
            }
        });

        // The layout is recomputed only after all text and visibility are set, so the measured
        // width reflects the new content.
        updateLayout();
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    /*
    * 多文件分享
    * */
    public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.FilesViewHolder> {

        /**
         * Starts empty so getItemCount returns 0 before any setDatas call.
         */
        private List<Msg.MultiFileBean> dataBeanList = new ArrayList<>();
        private Context context;
        private IMessage original;

        public FilesAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the caller's list reference and the original message, then redraws every row. The
         * message is needed later to report file clicks.
         */
        public void setDatas(List<Msg.MultiFileBean> dataList, IMessage original){
            dataBeanList = dataList;
            this.original = original;
            notifyDataSetChanged();
        }

        public  List<Msg.MultiFileBean> getDataBeanList(){
            return dataBeanList;
        }

        @NonNull
        @Override
        public FilesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FilesViewHolder(LayoutInflater.from(context).inflate(R.layout.share_files_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FilesViewHolder holder, int position) {
            // A null entry is skipped, which leaves that row's text and listeners as they were
            // when it was last bound.
            Msg.MultiFileBean dataBean = dataBeanList.get(position);
            if (dataBean!= null){
                holder.fileNameTv.setText(dataBean.getFile_name());
                //点击事件监听
                holder.fileNameTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shareMsgListener != null) {
                            // The bean reported here comes from original.getFilesList() at the
                            // bound position, not from dataBeanList. The two lists must therefore
                            // line up by index.
                            shareMsgListener.shareFileClick(original, position, (Msg.MultiFileBean) original.getFilesList().get(position));
                        }
                    }
                });
                holder.fileNameTv.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (shareMsgListener != null) {
                            shareMsgListener.shareFileLongClick(original);
                        }
                        // Returning true consumes the long press so the row's click does not fire
                        // as well.
                        return true;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }

        class FilesViewHolder extends RecyclerView.ViewHolder{
            TextView fileNameTv;
            public FilesViewHolder(@NonNull View itemView) {
                super(itemView);
                fileNameTv = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Callbacks for taps and long presses on the avatar, the card, links, @-mentions and
     * individual files. The view only calls them when a listener is set.
     */
    public interface ShareMsgListener {
        void shareAvatarClick(IMessage message);
        void onLinkClick(String targetId, int type);
        void shareWholeAreaClick(IMessage message);
        void shareWholeAreaLongClick(IMessage message);
        void shareFileClick(IMessage message, int fileIndex);
        void shareFileClick(IMessage message, int systemId, Msg.MultiFileBean fileBean);
        void shareFileLongClick(IMessage message);
        void shareAtClick(String targetId);
    }

}
