/*
 * Keeps the rows of one chat window in a single list that mixes Integer time markers with
 * MessageBean messages, and renders that list in a ListView. addItem appends new messages and
 * loadHistoryList prepends older ones; both insert a time marker wherever DateUtil.needDisplayTime
 * asks for one. getItemViewType maps each row to a RenderType ordinal from the message type,
 * subtype and whether the sender is the local user, and getView uses that ordinal to pick a render
 * helper that reuses or inflates the matching widget. Long-press menus on text, image and audio
 * rows call copy, collect or forward, and collect posts the message to the server through IMApi.
 */
package com.ixtevan.im.clouder.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.clouder.message.widget.AudioClouderRenderView;
import com.ixtevan.im.clouder.message.widget.BotClouderRenderView;
import com.ixtevan.im.clouder.message.widget.FileClouderRenderView;
import com.ixtevan.im.clouder.message.widget.ImageClouderRenderView;
import com.ixtevan.im.clouder.message.widget.SystemClouderRenderView;
import com.ixtevan.im.clouder.message.widget.TextClouderRenderView;
import com.ixtevan.im.clouder.message.widget.TimeRenderView;
import com.ixtevan.im.clouder.message_enum.MessageEnum;
import com.ixtevan.im.clouder.message_enum.TypeEnum;
import com.ixtevan.im.clouder.util.ClouderMessageUtil;
import com.ixtevan.im.clouder.util.MessagePopupWindown;
import com.ixtevan.im.clouder.util.RenderType;
import com.ixtevan.im.imservice.service.IMService;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.Logger;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.widget.Emoparser;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.im.ClouderChatBaseBean;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.MessageBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every list position holds either an Integer time marker or a MessageBean, so every method that
 * reads msgObjectList checks the entry's class before it casts.
 */
public class MessageClouderAdapter extends BaseAdapter {
    private Logger logger ;
    /**
     * Looked up once at construction; getItemViewType compares each message's sender with this
     * row's uuid to choose between the mine and other layouts.
     */
    private FriendBean myselfBean;
    private Context ctx;
    /**
     * Kept in chronological order: addItem appends at the end and loadHistoryList inserts at index
     * 0. An Integer entry holds the create_time shown by the time marker placed before the
     * message.
     */
    private ArrayList<Object> msgObjectList;
    /**
     * Used only by copy to place text on the system clipboard.
     */
    ClipboardManager myClipboard;
    private IMService imService;
    ClipData myClip;
    /**
     * A single shared field that each long press overwrites; the item click handlers dismiss
     * whatever window it holds at that moment.
     */
    MessagePopupWindown popupWindown;
    String cid;

    /**
     * Resolves the local user's row before any view type is computed, because getItemViewType
     * reads myselfBean for every message row.
     */
    public MessageClouderAdapter(Context ctx,String id) {
        super();
        logger = Logger.getLogger(MessageClouderAdapter.class);
        msgObjectList = new ArrayList<>();
        this.ctx = ctx;
        myClipboard = (ClipboardManager)ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        myselfBean = ClouderChatDBUtil.instance().getFriendByCid("myself");
        cid = id;
    }

    public void setImService(IMService imService) {
        this.imService = imService;
    }

    /**
     * Appends a message and, when needed, a time marker before it. A marker is added when the list
     * is empty, or when the last entry is a MessageBean and needDisplayTime(previous, new) is
     * true. If the last entry is already an Integer, no second marker is added. For example,
     * adding a message with create_time 1000 to an empty list gives [1000, message].
     */
    public void addItem(MessageBean messageEntity) {

        // The marker stores the new message's own time, so it labels the message that follows it.
        int nextTimeBubble = messageEntity.getCreate_time();
        if (getCount() > 0) {
            Object ent = msgObjectList.get(getCount() - 1);
            if (ent instanceof MessageBean) {
                MessageBean preEntity = (MessageBean) ent;
                int preTimeBubble = preEntity.getCreate_time();
                boolean needBubble = DateUtil.needDisplayTime(preTimeBubble, nextTimeBubble);
                if (needBubble) {
                    {
                        Integer in = nextTimeBubble;
                        msgObjectList.add(in);
                    }
                }
            }
        } else {
            // The first row always gets a marker, whatever needDisplayTime would return.
            Integer in = messageEntity.getCreate_time();
            msgObjectList.add(in);
        }
        msgObjectList.add(messageEntity);
        logger.d("#messageAdapter#addItem");
        // Tells the ListView to query getCount and getView again so the appended rows appear.
        notifyDataSetChanged();
    }

    /**
     * The text is the "c" field of the message data when the parsed JSON has one, and the raw
     * msg_data otherwise, including when reading "c" throws. Only text wrapped in "[" and "]" is
     * passed to Emoparser, so "hi" gives false without a lookup.
     */
    private boolean isMsgGif(MessageBean msg) {

        String content = msg.getMsg_data();
        JSONObject jsonObject = msg.getMsgDataObject();
        if(jsonObject != null && jsonObject.has("c")){
            try {
                content = jsonObject.getString("c");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        boolean result = false;

        if (!TextUtils.isEmpty(content)) {
            if (content.startsWith("[") && content.endsWith("]")) {
                result = Emoparser.getInstance(ctx).isMessageGif(content);
            }
        }

        return result;
    }

    /**
     * Returns the first MessageBean after any leading time markers, which is the oldest loaded
     * message because history is prepended. Returns null when the list holds no message.
     */
    public MessageBean getTopMsgEntity() {
        if (msgObjectList.size() > 0) {
            for (Object ent : msgObjectList) {
                if (ent instanceof MessageBean) {
                    return (MessageBean) ent;
                }
            }
        }
        return null;
    }

    /**
     * Does nothing, and does not notify, when the list is null or empty. Otherwise it sorts the
     * given list in place, so the caller's list order changes, builds a block of markers and
     * messages, and puts that block before the current rows.
     */
    public void loadHistoryList(List<MessageBean> messageList) {
        logger.d("#messageAdapter#loadHistoryList");
        if ( messageList != null && messageList.size() > 0) {
            // Sorting by create_time, then by msg_id, makes the marker decisions below compare
            // each message with its real predecessor.
            Collections.sort(messageList, new MessageTimeComparator());
            ArrayList<Object> historyMsgExs = new ArrayList<>();
            // Starts at 0, so whether the oldest message gets a marker depends on
            // needDisplayTime(0, its time).
            int pretimeBubble = 0;
            for (MessageBean entity : messageList) {
                int nexttimeBubble = entity.getCreate_time();

                boolean needBubble = DateUtil.needDisplayTime(pretimeBubble, nexttimeBubble);
                if (needBubble) {
                    {
                        Integer in = nexttimeBubble;
                        historyMsgExs.add(in);
                    }
                }
                // Each message is compared with the one just before it in the sorted block, not
                // with the last marker.
                pretimeBubble = nexttimeBubble;
                historyMsgExs.add(entity);
            }
            // Inserting at index 0 keeps the rows already shown after the older history.
            msgObjectList.addAll(0, historyMsgExs);
            logger.d("#messageAdapter#addItem");
            notifyDataSetChanged();
        }
    }

    /**
     * Does not call notifyDataSetChanged, so the ListView keeps its old rows until the caller
     * notifies it.
     */
    public void clearItem() {
        msgObjectList.clear();
    }

    /**
     * Walks backwards from the newest entry and replaces the first message whose send_id or msg_id
     * matches with the given object. Matching on send_id lets a locally created message be swapped
     * for its server-confirmed copy. The change then reaches the screen through
     * notifyDataSetChanged.
     */
    public void updateItemState(MessageBean entity) {
        long msgId_desc = entity.getSend_id();
        // Converts the message id to int through its string form so it can be compared with each
        // stored getMsg_id.
        int msgId = Integer.valueOf(entity.getMsg_id() + "");

        int len = msgObjectList.size();
        for (int i = len - 1; i > 0; i--) {
            Object ent = msgObjectList.get(i);
            if (ent instanceof MessageBean) {
                MessageBean messageEntity = (MessageBean) ent;
                if (messageEntity.getSend_id() == msgId_desc || msgId == messageEntity.getMsg_id()) {
                    msgObjectList.set(i, entity);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the newest stored message with this msg_id and lowers its unread_cnt by one in place.
     * Only the first match from the end changes.
     */
    public void updateReadItemState( int msgId) {
        int len = msgObjectList.size();
        for (int i = len - 1; i > 0; i--) {
            Object ent = msgObjectList.get(i);
            if (ent instanceof MessageBean) {
                MessageBean messageEntity = (MessageBean) ent;
                if (msgId == messageEntity.getMsg_id()) {
                    messageEntity.setUnread_cnt(messageEntity.getUnread_cnt() - 1);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return msgObjectList == null ? 0 : msgObjectList.size();
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every value from getItemViewType to be below this count; using the
        // ordinal of every RenderType keeps all types in range.
        return RenderType.values().length;
    }

    /**
     * Integer entries become time titles. For a message, the type string picks TypeEnum and the
     * subtype string picks MessageEnum; the sender decides mine or other. For example, type
     * "message", subtype "m_image", a url for which gifCheck is true, and a sender who is not the
     * local user give MESSAGE_TYPE_OTHER_GIF_IMAGE.
     */
    @Override
    public int getItemViewType(int position) {
        RenderType type = RenderType.MESSAGE_TYPE_INVALID;
        Object ent = msgObjectList.get(position);

        if (ent instanceof Integer) {
            type = RenderType.MESSAGE_TYPE_TIME_TITLE;
            return type.ordinal();
        }
        if (ent instanceof MessageBean) {
            MessageBean message = (MessageBean) ent;
            // True when the message comes from the local user, which selects the MINE variant of
            // each paired type.
            boolean sending = message.getFrom().equals(myselfBean.getUuid());
            try {
                switch (TypeEnum.valueOf(message.getType())) {
                    case message:
                        switch (MessageEnum.valueOf(message.getSubtype())) {
                            case m_common:
                                // Gif text and plain text get separate types even though getView
                                // renders both with textMsgRender, so the ListView recycles their
                                // views in separate pools.
                                if (isMsgGif(message)) {
                                    if (sending) {
                                        type = RenderType.MESSAGE_TYPE_MINE_GIF;
                                    } else {
                                        type = RenderType.MESSAGE_TYPE_OTHER_GIF;
                                    }
                                } else {
                                    if (sending) {
                                        type = RenderType.MESSAGE_TYPE_MINE_TETX;
                                    } else {
                                        type = RenderType.MESSAGE_TYPE_OTHER_TEXT;
                                    }
                                }
                                break;
                            case m_image:
                                boolean isGifImage = CommonUtil.gifCheck(message.getUrl());
                                if (isGifImage) {
                                    if (sending) {
                                        type = RenderType.MESSAGE_TYPE_MINE_GIF_IMAGE;
                                    } else {
                                        type = RenderType.MESSAGE_TYPE_OTHER_GIF_IMAGE;
                                    }
                                } else {
                                    if (sending) {
                                        type = RenderType.MESSAGE_TYPE_MINE_IMAGE;
                                    } else {
                                        type = RenderType.MESSAGE_TYPE_OTHER_IMAGE;
                                    }
                                }
                                break;
                            case m_audio:
                                if (sending) {
                                    type = RenderType.MESSAGE_TYPE_MINE_AUDIO;
                                } else {
                                    type = RenderType.MESSAGE_TYPE_OTHER_AUDIO;
                                }
                                break;
                            case m_file_sharing:
                                if (sending) {
                                    type = RenderType.MESSAGE_TYPE_MINE_FILE;
                                } else {
                                    type = RenderType.MESSAGE_TYPE_OTHER_FILE;
                                }
                                break;
                            case m_group_changed:
                                type = RenderType.MESSAGE_TYPE_GROUP_CHAGE;
                                break;
                            case m_friend_added:
                                type = RenderType.MESSAGE_TYPE_FRIEND_ADD;
                                break;
                            case m_friend_removed:
                                type = RenderType.MESSAGE_TYPE_FRIEND_REMOVE;
                                break;
                            case m_warning:
                                type = RenderType.MESSAGE_TYPE_M_WARNING;
                                break;
                            // Bot added and bot removed events share one hint type and one
                            // renderer.
                            case m_bot_added:
                            case m_bot_removed:
                                type = RenderType.MESSAGE_TYPE_M_BOT_HINT;
                                break;
                            case m_system:
                                type = RenderType.MESSAGE_TYPE_SYSTEM;
                                break;
                            case m_bot:
                                type = RenderType.MESSAGE_TYPE_M_BOT;
                                break;
                            default:
                                type = RenderType.MESSAGE_TYPE_INVALID;
                                break;
                        }
                        break;
                    // Event messages have no renderer and show the unknown placeholder.
                    case event:
                        type = RenderType.MESSAGE_TYPE_INVALID;
                        break;
                    default:
                        type = RenderType.MESSAGE_TYPE_INVALID;
                        break;
                }
            } catch (IllegalArgumentException e) {
                type = RenderType.MESSAGE_TYPE_INVALID;
                e.printStackTrace();
            }
        }
        return type.ordinal();
    }




    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= getCount() || position < 0) {
            return null;
        }
        return msgObjectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so prepending history gives every existing row a new id.
        return position;
    }

    /**
     * Ignores convertView and inflates a new TimeRenderView on each call.
     */
    private View timeBubbleRender(int position, View convertView, ViewGroup parent) {

        Integer timeBubble = (Integer) msgObjectList.get(position);

        TimeRenderView timeRenderView = TimeRenderView.inflater(ctx, parent);
        timeRenderView.setTime(timeBubble);
        return timeRenderView;
    }

    /**
     * A non-null convertView is cast directly. This relies on the ListView passing back only views
     * of the same view type, and mine and other images have different types, so the inflated
     * layout always matches isMine.
     */
    private View imageMsgRender(int position, View convertView, ViewGroup parent, boolean isMine) {
        final MessageBean imageMessage =(MessageBean) msgObjectList.get(position);

        // The sender's row is read from the local chat database on every bind and passed to
        // render.
        final FriendBean entity = ClouderChatDBUtil.instance().getFriendByUuid(imageMessage.getFrom());

        ImageClouderRenderView imageRenderView;
        if (convertView == null) {
            imageRenderView = ImageClouderRenderView.inflater(ctx, parent, isMine);
        }else{
            imageRenderView = (ImageClouderRenderView) convertView;
        }
        View messageLayout = imageRenderView.getMessageLayout();
        // The listener is set again on every bind so that, in a recycled view, the captured
        // imageMessage is the message now shown.
        messageLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ArrayList<String> strings = new ArrayList<>();
                strings.add("转发");
                strings.add("收藏");
                // Menu position 0 calls forward and position 1 calls collect; the labels must stay
                // in that order.
                popupWindown = new MessagePopupWindown(ctx, strings, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position){
                            case 0:
                                forward(imageMessage);
                                break;
                            case 1:
                                collect(imageMessage);
                                break;
                        }
                        // The window is closed after any choice, including a position the switch
                        // does not handle.
                        popupWindown.dismiss();
                    }
                });
                popupWindown.show(v);
                return true;
            }
        });
        imageRenderView.render(imageMessage, entity, ctx);
        return imageRenderView;
    }

    /**
     * Binds audio rows like imageMsgRender, but its long-press menu has only one entry, which
     * calls collect.
     */
    private View audioMsgRender(int position, View convertView, ViewGroup parent, boolean isMine) {
        final MessageBean audioMessage =(MessageBean) msgObjectList.get(position);
        final FriendBean entity = ClouderChatDBUtil.instance().getFriendByUuid(audioMessage.getFrom());

        AudioClouderRenderView audioRenderView;

        if (convertView == null) {
            audioRenderView = AudioClouderRenderView.inflater(ctx, parent, isMine);

        }else{
            audioRenderView = (AudioClouderRenderView) convertView;
        }
        audioRenderView.render(audioMessage, entity, ctx);
        View messageLayout = audioRenderView.getMessageLayout();
        messageLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ArrayList<String> strings = new ArrayList<>();
                strings.add("收藏");
                popupWindown = new MessagePopupWindown(ctx, strings, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position){
                            case 0:
                                collect(audioMessage);
                                break;
                        }
                        popupWindown.dismiss();
                    }
                });
                popupWindown.show(v);
                return true;
            }
        });


        return audioRenderView;
    }


    /**
     * Used for plain text and for gif text, for both mine and other messages. The long press is
     * attached to the content TextView rather than the whole row.
     */
    private View textMsgRender(int position, View convertView, ViewGroup viewGroup, boolean isMine) {
        final MessageBean textMessage = (MessageBean) msgObjectList.get(position);
        final FriendBean entity = ClouderChatDBUtil.instance().getFriendByUuid(textMessage.getFrom());
        TextClouderRenderView textRenderView;

        if (convertView == null) {
            textRenderView = TextClouderRenderView.inflater(ctx, viewGroup, isMine);
        }else{
            textRenderView = (TextClouderRenderView) convertView;
        }

        TextView textView = textRenderView.getMessageContent();
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ArrayList<String> strings = new ArrayList<>();
                strings.add("转发");
                strings.add("复制");
                strings.add("收藏");
                popupWindown = new MessagePopupWindown(ctx, strings, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions 0, 1 and 2 call forward, copy and collect, matching the order
                        // in which the labels were added.
                        switch (position){
                            case 0:
                                forward(textMessage);
                                break;
                            case 1:
                                try {
                                    // Copies the "c" field of msg_data. If msg_data is not JSON or
                                    // has no "c", msg_data itself is copied.
                                    JSONObject dataObject = textMessage.getMsgDataObject();
                                    copy(dataObject != null && dataObject.has("c") ? dataObject.getString("c") : textMessage.getMsg_data());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                collect(textMessage);
                                break;
                        }
                        popupWindown.dismiss();
                    }
                });
                popupWindown.show(textView);
                return true;
            }
        });

        textRenderView.render(textMessage, entity, ctx);

        return textRenderView;
    }

    /**
     * Puts the text on the clipboard as a plain-text clip labelled "text"; myClip keeps the last
     * clip set.
     */
    void copy(String content){
        myClip = ClipData.newPlainText("text", content);
        myClipboard.setPrimaryClip(myClip);
    }

    /**
     * Does nothing when there is no session token or no message. A message whose status is not 0
     * gets a toast instead of a request. The request sends mid, cid and a type of 2 for a cid that
     * starts with "g" and 1 otherwise, so cid "g12" sends type "2". onFail is empty, so a failed
     * request shows nothing.
     */
    void collect(MessageBean messageEntity){

        String token = SharedPreferencesUtil.instance().getSession_token();
        if (token != null && messageEntity != null) {
            if (messageEntity.getStatus()==0) {
                Map<String , String > params = new HashMap<>();
                params.put("mid",(messageEntity.getMsg_id()+""));
                params.put("cid",(messageEntity.getCid()+""));
                params.put("type",((messageEntity.getCid().startsWith("g") ? 2 : 1)+""));

                IMApi.post_collects(ctx, token, params, new DefaultObserver<ClouderChatBaseBean>(){
                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void onSuccess(ClouderChatBaseBean clouderChatBaseBean) {
                        ToastUtils.showToast("收藏成功");
                    }
                });
            }else {
                ToastUtils.showToast("没有发送成功，无法收藏");
            }
        }
    }

    void forward(MessageBean messageEntity){

    }

    /**
     * Maps the row's RenderType to a render helper and returns the view that helper produced,
     * which may replace convertView. Gif images share imageMsgRender, gif text shares
     * textMsgRender, and friend removal reuses friendAddRender.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        // Indexing values() works because getItemViewType always returns an ordinal of RenderType.
        RenderType renderType = RenderType.values()[type];

        switch (renderType){
            case MESSAGE_TYPE_TIME_TITLE:
                convertView = timeBubbleRender(position, convertView, parent);
                break;

            case MESSAGE_TYPE_MINE_IMAGE:
                convertView = imageMsgRender(position, convertView, parent, true);
                break;
            case MESSAGE_TYPE_OTHER_IMAGE:
                convertView = imageMsgRender(position, convertView, parent, false);
                break;
            case MESSAGE_TYPE_MINE_GIF_IMAGE:
                convertView = imageMsgRender(position, convertView, parent, true);
                break;
            case MESSAGE_TYPE_OTHER_GIF_IMAGE:
                convertView = imageMsgRender(position, convertView, parent, false);
                break;
            case MESSAGE_TYPE_MINE_GIF:
                convertView = textMsgRender(position, convertView, parent, true);
                break;
            case MESSAGE_TYPE_OTHER_GIF:
                convertView = textMsgRender(position, convertView, parent, false);
                break;
            case MESSAGE_TYPE_MINE_AUDIO:
                convertView = audioMsgRender(position, convertView, parent, true);
                break;
            case MESSAGE_TYPE_OTHER_AUDIO:
                convertView = audioMsgRender(position, convertView, parent, false);
                break;
            case MESSAGE_TYPE_MINE_TETX:
                convertView = textMsgRender(position, convertView, parent, true);
                break;
            case MESSAGE_TYPE_OTHER_TEXT:
                convertView = textMsgRender(position, convertView, parent, false);
                break;
            case MESSAGE_TYPE_MINE_FILE:
                convertView = fileMsgRender(position, convertView, parent, true);
                break;
            case MESSAGE_TYPE_OTHER_FILE:
                convertView = fileMsgRender(position, convertView, parent, false);
                break;
            case MESSAGE_TYPE_INVALID:
                // Unknown rows inflate a new placeholder each time and ignore convertView.
                convertView = LayoutInflater.from(ctx).inflate(R.layout.tt_message_unknow, parent,false);
                break;

            case MESSAGE_TYPE_SYSTEM:
                // System rows always pass isMine false, so they use one layout whoever sent them.
                convertView = systemMsgRender(position, convertView, parent, false);
                break;
            case MESSAGE_TYPE_GROUP_CHAGE:
                convertView = groupChageRender(position, convertView, parent);
                break;
            case MESSAGE_TYPE_FRIEND_ADD:
                convertView = friendAddRender(position, convertView, parent);
                break;
            case MESSAGE_TYPE_FRIEND_REMOVE:
                convertView = friendAddRender(position, convertView, parent);
                break;
            case MESSAGE_TYPE_M_BOT_HINT:
                convertView = botChageRender(position, convertView, parent);
                break;
            case MESSAGE_TYPE_M_WARNING:
                convertView = warningChageRender(position, convertView, parent);
                break;

            case MESSAGE_TYPE_M_BOT:
                convertView = botMsgRender(position, convertView, parent, false);
                break;
        }
        return convertView;
    }

    /**
     * Shows the "tip" field of the message data in the unknown-message layout. The text stays
     * empty when the data is not JSON, has no "tip", or reading it fails.
     */
    View groupChageRender(int position, View convertView, ViewGroup viewGroup){
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.tt_message_unknow, viewGroup, false);
        }
        MessageBean mess = (MessageBean) msgObjectList.get(position);
        String content = "";
        JSONObject object = mess.getMsgDataObject();
        if(object != null && object.has("tip")){
            try {
                content = object.getString("tip");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView textView = convertView.findViewById(R.id.tt_message_unknow_text);
        textView.setText(content);
        // The text is set first and then passed to ClouderMessageUtil.setCommenMessage together
        // with the TextView.
        ClouderMessageUtil.setCommenMessage(ctx, content, textView);
        return convertView;

    }

    /**
     * Same as groupChageRender, but the bot hint text comes from the "c" field.
     */
    View botChageRender(int position, View convertView, ViewGroup viewGroup){
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.tt_message_unknow, viewGroup, false);
        }
        MessageBean mess = (MessageBean) msgObjectList.get(position);
        String content = "";
        JSONObject object = mess.getMsgDataObject();
        if(object != null && object.has("c")){
            try {
                content = object.getString("c");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView textView = convertView.findViewById(R.id.tt_message_unknow_text);
        textView.setText(content);
        ClouderMessageUtil.setCommenMessage(ctx, content, textView);
        return convertView;

    }

    /**
     * Warning rows use the same layout and read the "c" field like bot hints.
     */
    View warningChageRender(int position, View convertView, ViewGroup viewGroup){
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.tt_message_unknow, viewGroup, false);
        }
        MessageBean mess = (MessageBean) msgObjectList.get(position);
        String content = "";
        JSONObject object = mess.getMsgDataObject();
        if(object != null && object.has("c")){
            try {
                content = object.getString("c");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView textView = convertView.findViewById(R.id.tt_message_unknow_text);
        textView.setText(content);
        ClouderMessageUtil.setCommenMessage(ctx, content, textView);
        return convertView;

    }

    /**
     * Handles both friend added and friend removed rows. The text comes from
     * ClouderMessageUtil.getSessionLastMessageCotent rather than from a field of the message data.
     */
    View friendAddRender(int position, View convertView, ViewGroup viewGroup){
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.tt_message_unknow, viewGroup,false);
        }
        MessageBean mess = (MessageBean) msgObjectList.get(position);

        TextView textView = convertView.findViewById(R.id.tt_message_unknow_text);
        textView.setText(ClouderMessageUtil.getSessionLastMessageCotent(mess));

        return convertView;
    }

    /**
     * Reuses or inflates a FileClouderRenderView and lets it draw the message with the sender's
     * row; no long-press menu is attached.
     */
    View fileMsgRender(int position, View convertView, ViewGroup viewGroup, boolean isMine){
        MessageBean messageBean =(MessageBean) msgObjectList.get(position);

        final FriendBean entity = ClouderChatDBUtil.instance().getFriendByUuid(messageBean.getFrom());
        FileClouderRenderView fileRenderView;


        if (convertView == null) {
            fileRenderView = FileClouderRenderView.inflater(ctx, viewGroup, isMine);
        }else{
            fileRenderView = (FileClouderRenderView) convertView;
        }
        fileRenderView.render(messageBean, entity, ctx);
        return fileRenderView;
    }

    /**
     * isMine is passed by getView as false for every system row.
     */
    View systemMsgRender(int position, View convertView, ViewGroup viewGroup, boolean isMine){
        MessageBean messageBean =(MessageBean) msgObjectList.get(position);

        final FriendBean entity = ClouderChatDBUtil.instance().getFriendByUuid(messageBean.getFrom());
        SystemClouderRenderView systemClouderRenderView;


        if (convertView == null) {
            systemClouderRenderView = SystemClouderRenderView.inflater(ctx, viewGroup, isMine);
        }else{
            systemClouderRenderView = (SystemClouderRenderView) convertView;
        }
        systemClouderRenderView.render(messageBean, entity, ctx);
        return systemClouderRenderView;
    }

    /**
     * Bot messages are bound like system messages, through their own widget and with isMine false.
     */
    View botMsgRender(int position, View convertView, ViewGroup viewGroup, boolean isMine){
        MessageBean messageBean =(MessageBean) msgObjectList.get(position);

        final FriendBean entity = ClouderChatDBUtil.instance().getFriendByUuid(messageBean.getFrom());
        BotClouderRenderView botClouderRenderView;


        if (convertView == null) {
            botClouderRenderView = BotClouderRenderView.inflater(ctx, viewGroup, isMine);
        }else{
            botClouderRenderView = (BotClouderRenderView) convertView;
        }
        botClouderRenderView.render(messageBean, entity, ctx);
        return botClouderRenderView;
    }

    /**
     * Orders messages oldest first by create_time. When two messages share a create_time, the
     * lower msg_id comes first; for example, ids 7 and 5 give 2, so id 5 sorts before id 7.
     */
    public static class MessageTimeComparator implements Comparator<MessageBean> {
        @Override
        public int compare(MessageBean entity, MessageBean entity2) {
            int left = entity.getCreate_time();
            int right = entity2.getCreate_time();

            if(left == right){
                return Integer.valueOf((entity.getMsg_id()-entity2.getMsg_id())+"") ;
            }
            return left - right;
        }
    }

}
