/*
 * Shows a chat message by inflating one layout that holds a child view for each message kind,
 * hiding every child, and then making at most one of them visible and initialising it for the
 * given message. Display options are read once from XML attributes in the constructor and gathered
 * into a MsgParentViewAttr, which init hands to most children on every call. A single
 * MsgViewParentClick passed to setMsgViewParentClick becomes the listener of every child that
 * takes one, so click handling is wired in one place. Because init resets all visibility itself,
 * the same instance can be rebound to another message without the previous child staying on
 * screen.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixtevan.imui.R;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

public class MsgViewParent extends LinearLayout implements BaseMsgView {

    private TxtMsgView txtMsgView;

    private FileMsgView fileMsgView;

    private PhotoMsgView photoMsgView;
    private ShareMsgView shareMsgView;
    private VoiceMsgView voiceMsgView;

    /**
     * Exposes the voice child directly; it is the only child with a public getter, so callers can
     * reach it outside the init path.
     */
    public VoiceMsgView getVoiceMsgView() {
        return voiceMsgView;
    }

    /**
     * Shown in place of any content when init receives a null message.
     */
    private DeleteMsgView delete_item;

    private DefaultMsgView defaultMsgView;
    private FilesMsgView filesMsgView;
    private VideoMsgView videoMsgView;

    private Context mContext;

    private MsgViewParentClick msgViewParentClick;

    private MsgParentViewAttr msgParentViewAttr;

    /**
     * These attribute values are only copied into msgParentViewAttr in the constructor and never
     * read again, so later changes to display options have to go through getMsgParentViewAttr.
     */
    private boolean isShowStroke;
    private boolean isShowVoiceRedPoint;
    private boolean isShowShareDivider;
    private int fileViewType;
    private boolean isShowFileDivider;
    private boolean isUsingForSender;
    private boolean isCloseFilesDetail;
    private boolean isShowfilesForChuo;
    private boolean isShareViewScale;
    private HrefMsgView hrefMsgView;
    private CommonCardMsgView commonCardMsgView;
    private boolean isWidthMatch;
    private int hrefStyle;
    private boolean isShowAtColor;
    private boolean fileCollectStyle;
    private boolean isShowVideoStroke;
    private int textMaxLines;
    private boolean isPinStyle;
    private GroupNoticeMsgView groupNoticeMsgView;
    private TaskCardMsgView taskCardMsgView;
    public MsgViewParent(Context context) {
        this(context, null);
    }

    public MsgViewParent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgViewParent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults apply when the XML omits an attribute, or when attrs is null as with the
        // one-argument constructor. For example, stroke, share divider, file divider, sender use
        // and at-colour default to on, while fileViewType, hrefStyle and textMaxLines default to
        // 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MsgViewParent);
        isShowStroke = typedArray.getBoolean(R.styleable.MsgViewParent_isShowStroke, true);
        isShowVoiceRedPoint = typedArray.getBoolean(R.styleable.MsgViewParent_isShowVoiceRedPoint, false);
        isShowShareDivider = typedArray.getBoolean(R.styleable.MsgViewParent_isShowShareDivider, true);
        fileViewType = typedArray.getInt(R.styleable.MsgViewParent_fileViewType, 0);
        isShowFileDivider = typedArray.getBoolean(R.styleable.MsgViewParent_isShowFileDivider, true);
        isUsingForSender = typedArray.getBoolean(R.styleable.MsgViewParent_isUsingForSender, true);
        isCloseFilesDetail = typedArray.getBoolean(R.styleable.MsgViewParent_is_close_files_detail, false);
        isShowfilesForChuo = typedArray.getBoolean(R.styleable.MsgViewParent_is_showfiles_for_chuo, false);
        isShareViewScale = typedArray.getBoolean(R.styleable.MsgViewParent_isShareViewScale, false);
        isWidthMatch = typedArray.getBoolean(R.styleable.MsgViewParent_is_width_match, false);
        hrefStyle = typedArray.getInt(R.styleable.MsgViewParent_href_style, 0);
        isShowAtColor = typedArray.getBoolean(R.styleable.MsgViewParent_isShowAtColor,true);
        fileCollectStyle = typedArray.getBoolean(R.styleable.MsgViewParent_file_collect_style,false);
        isShowVideoStroke = typedArray.getBoolean(R.styleable.MsgViewParent_is_show_video_stroke,false);
        textMaxLines = typedArray.getInt(R.styleable.MsgViewParent_text_max_lines, 0);
        isPinStyle = typedArray.getBoolean(R.styleable.MsgViewParent_pin_style,false);
        // Every value has already been copied into fields, so the TypedArray can be recycled here.
        typedArray.recycle();
        mContext = context;

        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the findViewById calls below search that layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_msg_parent_view, this);
        txtMsgView = view.findViewById(R.id.txt_item);
        fileMsgView = view.findViewById(R.id.file_item);
        photoMsgView = view.findViewById(R.id.photo_item);
        shareMsgView = view.findViewById(R.id.share_item);
        voiceMsgView = view.findViewById(R.id.voice_item);
        delete_item = view.findViewById(R.id.delete_item);
        filesMsgView = view.findViewById(R.id.files_item);
        videoMsgView = view.findViewById(R.id.video_item);
        hrefMsgView = view.findViewById(R.id.href_item);
        commonCardMsgView = view.findViewById(R.id.common_card_item);
        defaultMsgView = view.findViewById(R.id.default_item);
        groupNoticeMsgView = view.findViewById(R.id.group_notice_item);
        taskCardMsgView = view.findViewById(R.id.task_card_item);
        // Every child starts hidden, so nothing is drawn until init picks one.
        defaultMsgView.setVisibility(GONE);
        txtMsgView.setVisibility(GONE);
        fileMsgView.setVisibility(GONE);
        photoMsgView.setVisibility(GONE);
        shareMsgView.setVisibility(GONE);
        voiceMsgView.setVisibility(GONE);
        delete_item.setVisibility(GONE);
        filesMsgView.setVisibility(GONE);
        videoMsgView.setVisibility(GONE);
        hrefMsgView.setVisibility(GONE);
        commonCardMsgView.setVisibility(GONE);
        groupNoticeMsgView.setVisibility(GONE);
        taskCardMsgView.setVisibility(GONE);

        // The same instance is handed to the children on every init, so edits made through
        // getMsgParentViewAttr are passed on again at the next init.
        msgParentViewAttr = new MsgParentViewAttr();
        msgParentViewAttr.setFileViewType(fileViewType);
        msgParentViewAttr.setShowShareDivider(isShowShareDivider);
        msgParentViewAttr.setShowStroke(isShowStroke);
        msgParentViewAttr.setShowFileDivider(isShowFileDivider);
        msgParentViewAttr.setShowVoiceRedPoint(isShowVoiceRedPoint);
        msgParentViewAttr.setUsingForSender(isUsingForSender);
        msgParentViewAttr.setCloseFilesDetail(isCloseFilesDetail);
        msgParentViewAttr.setShowfilesForChuo(isShowfilesForChuo);
        msgParentViewAttr.setShareViewScale(isShareViewScale);
        msgParentViewAttr.setHrefStyle(hrefStyle);
        msgParentViewAttr.setWidthMatch(isWidthMatch);
        msgParentViewAttr.setShowAtColor(isShowAtColor);
        msgParentViewAttr.setFileCollectStyle(fileCollectStyle);
        msgParentViewAttr.setShowVideoStroke(isShowVideoStroke);
        msgParentViewAttr.setTextMaxLines(textMaxLines);
        msgParentViewAttr.setPinStyle(isPinStyle);
    }

    public MsgParentViewAttr getMsgParentViewAttr() {
        return msgParentViewAttr;
    }

    @Override
    public void init(IMessage message) {
        init(message, "");
    }

    /**
     * groupAvatarUrl is only forwarded to the voice view; the one-argument init passes an empty
     * string.
     */
    public void init(IMessage message, String groupAvatarUrl){
        // The shared attributes go to nine children; the photo, common card, default and group
        // notice views do not receive them here.
        txtMsgView.setLayoutAttr(msgParentViewAttr);
        fileMsgView.setLayoutAttr(msgParentViewAttr);
        shareMsgView.setLayoutAttr(msgParentViewAttr);
        voiceMsgView.setLayoutAttr(msgParentViewAttr);
        delete_item.setLayoutAttr(msgParentViewAttr);
        filesMsgView.setLayoutAttr(msgParentViewAttr);
        videoMsgView.setLayoutAttr(msgParentViewAttr);
        hrefMsgView.setLayoutAttr(msgParentViewAttr);
        taskCardMsgView.setLayoutAttr(msgParentViewAttr);

        // All children are hidden again first, so a view rebound to a new message never keeps the
        // previous message's child visible. Each branch below then shows at most one.
        fileMsgView.setVisibility(GONE);
        photoMsgView.setVisibility(GONE);
        shareMsgView.setVisibility(GONE);
        voiceMsgView.setVisibility(GONE);
        txtMsgView.setVisibility(GONE);
        delete_item.setVisibility(GONE);
        videoMsgView.setVisibility(GONE);
        filesMsgView.setVisibility(GONE);
        hrefMsgView.setVisibility(GONE);
        commonCardMsgView.setVisibility(GONE);
        defaultMsgView.setVisibility(GONE);
        groupNoticeMsgView.setVisibility(GONE);
        taskCardMsgView.setVisibility(GONE);



        // A null message shows only the delete placeholder, and that child's init is called with
        // the null.
        if (message == null) {
            delete_item.setVisibility(VISIBLE);
            delete_item.init(message);
            return;
        }
        // getRealType is used as an ordinal into MessageType, so it must lie between 0 and
        // values().length - 1; any other value throws ArrayIndexOutOfBoundsException before any
        // branch runs.
        switch (IMessage.MessageType.values()[message.getRealType()]) {
            case RECEIVE_TEXT:
            case SEND_TEXT:
                txtMsgView.init(message);
                txtMsgView.setVisibility(VISIBLE);
                break;
            case SEND_IMAGE:
            case RECEIVE_IMAGE:
                photoMsgView.setVisibility(VISIBLE);
                photoMsgView.init(message);
                break;
            // Plain video types break without showing any child, which leaves this view empty.
            case SEND_VIDEO:
            case RECEIVE_VIDEO:
                break;
            // Every case from here down to MONITORWEEKLYREPORT shares the break below and likewise
            // leaves all children hidden.
            case SEND_SECTION:
            case RECEIVE_SECTION:
            case HEADER:

            case SEND_VIDEO_VOICE:
            case RECEIVE_VIDEO_VOICE:

            case OFFER:
            case OFFER_EXAM:
            case OFFER_INTERVIEW_VIDEO:
            case OFFER_INTERVIEW_SITE:
            case OFFER_ENTRY:

            case BOT_UNIFORM:
            case SYSTEM:

            case PROJECT_INFO:
            case MONITORWEEKLYREPORT:

                break;
            case SEND_TASK:
            case RECEIVE_TASK:
                taskCardMsgView.setVisibility(VISIBLE);
                taskCardMsgView.init(message);
                break;
            case SEND_VOICE:
            case RECEIVE_VOICE:
                voiceMsgView.setVisibility(VISIBLE);
                voiceMsgView.init(message, groupAvatarUrl);
                break;
            case SEND_FILE:
            case RECEIVE_FILE:
                fileMsgView.setVisibility(VISIBLE);
                fileMsgView.init(message);
                break;
            case SEND_FILE_S:
            case RECEIVE_FILE_S:
                // A multi-file message with exactly one entry of type "video" is drawn by the
                // video view. A null list, an empty list, or two or more entries, even if all are
                // videos, go to the files view. For example, a single entry of type "image" goes
                // to filesMsgView. A null type simply fails the equals test.
                List<Msg.MultiFileBean> filesList = message.getFilesList();
                if (filesList != null && filesList.size() == 1 && "video".equals(filesList.get(0).getType())) {
                    videoMsgView.setVisibility(VISIBLE);
                    videoMsgView.init(message);
                } else {
                    filesMsgView.setVisibility(VISIBLE);
                    filesMsgView.init(message);
                }
                break;
            case SEND_SHARE:
            case RECEIVE_SHARE:
                shareMsgView.setVisibility(VISIBLE);
                shareMsgView.init(message);
                break;
            case SEND_HREF:
            case RECEIVE_HREF:
                hrefMsgView.setVisibility(VISIBLE);
                hrefMsgView.init(message);
                break;
            case SEND_COMMON_CARD:
            case RECEIVE_COMMON_CARD:
                commonCardMsgView.setVisibility(VISIBLE);
                commonCardMsgView.init(message);
                break;
            case SEND_GROUP_NOTICE:
            case RECEIVE_GROUP_NOTICE:
                groupNoticeMsgView.setVisibility(VISIBLE);
                groupNoticeMsgView.init(message);
                break;
            // Any MessageType value not named in a case falls back to the default view.
            default:
                defaultMsgView.setVisibility(VISIBLE);
                defaultMsgView.init(message);
                break;
        }
    }





















    public MsgViewParentClick getMsgViewParentClick() {
        return msgViewParentClick;
    }

    /**
     * The same object is passed to ten children, which works because MsgViewParentClick implements
     * each of their listener interfaces. The delete, default and group notice views get no
     * listener. Calling this again replaces the listener on all ten.
     */
    public void setMsgViewParentClick(MsgViewParentClick msgViewParentClick) {
        this.msgViewParentClick = msgViewParentClick;
        txtMsgView.setTxtMsgListener(this.msgViewParentClick);
        fileMsgView.setFileMsgListener(this.msgViewParentClick);
        photoMsgView.setPhotoMsgListener(this.msgViewParentClick);
        shareMsgView.setShareMsgListener(this.msgViewParentClick);
        voiceMsgView.setVoiceMsgListener(this.msgViewParentClick);
        filesMsgView.setFilesMsgListener(this.msgViewParentClick);
        videoMsgView.setVideoMsgListener(this.msgViewParentClick);
        hrefMsgView.setOnHrefClick(this.msgViewParentClick);
        commonCardMsgView.setOnButtonListener(this.msgViewParentClick);
        taskCardMsgView.setOnTaskClickListener(this.msgViewParentClick);
    }

    /**
     * Both lifecycle hooks are empty and do not forward to the children.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void create() {

    }



}
