/*
 * Shows a chat conversation in a RecyclerView from one flat list that mixes Integer timestamps,
 * which draw time bubbles, with MessageBean messages. getItemViewType turns each entry into a
 * RenderType ordinal, using the message type, the subtype and whether the sender is the local
 * user. onCreateViewHolder maps that ordinal back to a render view, and onBindViewHolder picks a
 * bind method by holder class. addItem and loadHistoryList put time bubbles in front of messages
 * when DateUtil.needDisplayTime asks for one. The update methods then change entries in place and
 * refresh the whole list.
 */
package com.ixtevan.im.clouder.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.clouder.message.widget.AudioClouderRenderView;
import com.ixtevan.im.clouder.message.widget.BotBean;
import com.ixtevan.im.clouder.message.widget.BotClouderRenderView;
import com.ixtevan.im.clouder.message.widget.FileClouderRenderView;
import com.ixtevan.im.clouder.message.widget.ImageClouderRenderView;
import com.ixtevan.im.clouder.message.widget.SystemClouderRenderView;
import com.ixtevan.im.clouder.message.widget.TaskClouderRenderView;
import com.ixtevan.im.clouder.message.widget.TextClouderRenderView;
import com.ixtevan.im.clouder.message.widget.TimeRenderView;
import com.ixtevan.im.clouder.message_enum.MessageEnum;
import com.ixtevan.im.clouder.message_enum.TypeEnum;
import com.ixtevan.im.clouder.util.ClouderMessageUtil;
import com.ixtevan.im.clouder.util.MessagePopupWindown;
import com.ixtevan.im.clouder.util.RenderType;
import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.MessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageClouderAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the adapter's rows in display order: an Integer entry is a create time shown as a time
     * bubble, and a MessageBean entry is a message. Every bind method casts by position, so the
     * view type reported for a position must match the class stored there.
     */
    List<Object> msgObjectList = new ArrayList<>();

    private Context context;
    /**
     * The local user's record, loaded once in the constructor; getItemViewType compares each
     * sender uuid with it to choose the mine or other layout.
     */
    private FriendBean myselfBean;
    /**
     * Holds the most recently shown long-press menu, so that the item click handler built with it
     * can dismiss that same popup.
     */
    private MessagePopupWindown popupWindown;
    /**
     * Fetched lazily by copy on first use and reused after that.
     */
    private ClipboardManager myClipboard;
    private ClipData myClip;
    private String cid;

    /**
     * The "myself" lookup must return a record with a uuid, because getItemViewType dereferences
     * myselfBean for every MessageBean that has a non-empty sender.
     */
    public MessageClouderAdapter1(Context context,String cid) {
        this.context = context;
        this.cid = cid;
        myselfBean = ClouderChatDBUtil.instance().getFriendByCid("myself");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is always a RenderType ordinal produced by getItemViewType, so indexing
        // values() turns it back into the constant that getItemViewType chose.
        final RenderType renderType = RenderType.values()[viewType];
        switch (renderType) {
            case MESSAGE_TYPE_MINE_TETX:
                // The boolean passed to each inflater is true for the local user's messages and
                // false for other senders, giving the two bubble orientations.
                holder = new TextViewHolder(TextClouderRenderView.inflater(context, parent, true));
                break;

            case MESSAGE_TYPE_OTHER_TEXT:
                holder = new TextViewHolder(TextClouderRenderView.inflater(context, parent, false));
                break;

            case MESSAGE_TYPE_TIME_TITLE:
                holder = new TimeViewHolder(TimeRenderView.inflater(context, parent));
                break;


            case MESSAGE_TYPE_MINE_AUDIO:
                holder = new AudioViewHolder(AudioClouderRenderView.inflater(context, parent, true));
                break;

            case MESSAGE_TYPE_OTHER_AUDIO:
                holder = new AudioViewHolder(AudioClouderRenderView.inflater(context, parent, false));
                break;

            case MESSAGE_TYPE_MINE_TASK:
                holder = new TaskViewHolder(TaskClouderRenderView.inflater(context, parent, true));
                break;

            case MESSAGE_TYPE_OTHER_TASK:
                holder = new TaskViewHolder(TaskClouderRenderView.inflater(context, parent, false));
                break;

            case MESSAGE_TYPE_MINE_FILE:
                holder = new FileViewHolder(FileClouderRenderView.inflater(context, parent, true));
                break;

            case MESSAGE_TYPE_OTHER_FILE:
                holder = new FileViewHolder(FileClouderRenderView.inflater(context, parent, false));
                break;

            case MESSAGE_TYPE_MINE_IMAGE:
                holder = new ImageViewHolder(ImageClouderRenderView.inflater(context, parent, true));
                break;

            case MESSAGE_TYPE_OTHER_IMAGE:
                holder = new ImageViewHolder(ImageClouderRenderView.inflater(context, parent, false));
                break;

            case MESSAGE_TYPE_SYSTEM:
                holder = new SystemViewHolder(SystemClouderRenderView.inflater(context, parent, false));
                break;

            case MESSAGE_TYPE_GROUP_CHAGE:
                // All of these status rows inflate the same plain text layout, and each gets its
                // own UnKownViewHolder subclass. onBindUnkownViewHolder tells them apart only by
                // that class, because the layout gives it nothing else to check.
                holder = new GroupChageViewHolder(LayoutInflater.from(context).inflate(R.layout.tt_message_unknow, parent, false));
                break;

            case MESSAGE_TYPE_FRIEND_ADD:
                holder = new FriendAddViewHolder(LayoutInflater.from(context).inflate(R.layout.tt_message_unknow, parent, false));
                break;

            case MESSAGE_TYPE_FRIEND_REMOVE:
                holder = new FriendRemoveViewHolder(LayoutInflater.from(context).inflate(R.layout.tt_message_unknow, parent, false));
                break;

            case MESSAGE_TYPE_M_BOT_HINT:
                holder = new BotChageViewHolder(LayoutInflater.from(context).inflate(R.layout.tt_message_unknow, parent, false));
                break;

            case MESSAGE_TYPE_M_WARNING:
                holder = new WarnningViewHolder(LayoutInflater.from(context).inflate(R.layout.tt_message_unknow, parent, false));
                break;
            case MESSAGE_TYPE_M_BOT:
                holder = new BotMsgViewHolder(BotClouderRenderView.inflater(context, parent, false));
                break;
            case MESSAGE_TYPE_M_BOT_Mine:
                holder = new BotMsgViewHolder(BotClouderRenderView.inflater(context, parent, true));
                break;

            default:
                // Covers MESSAGE_TYPE_INVALID and any other constant without its own case, showing
                // the plain text layout.
                holder = new UnKownViewHolder(LayoutInflater.from(context).inflate(R.layout.tt_message_unknow, parent, false));
                break;
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The status holders are subclasses of UnKownViewHolder, so they reach
        // onBindUnkownViewHolder through its instanceof branch. Only the holder's class decides
        // which binder runs, not the item's view type.
        if (holder instanceof SystemViewHolder) {
            onBindSystemViewHolder((SystemViewHolder) holder, position);
        } else if (holder instanceof TimeViewHolder) {
            onBindTimeViewHolder((TimeViewHolder) holder, position);
        } else if (holder instanceof AudioViewHolder) {
            onBindAudioViewHolder((AudioViewHolder) holder, position);
        } else if (holder instanceof ImageViewHolder) {
            onBindImageViewHolder((ImageViewHolder) holder, position);
        } else if (holder instanceof TextViewHolder) {
            onBindTextViewHolder((TextViewHolder) holder, position);
        } else if (holder instanceof TaskViewHolder) {
            onBindTaskViewHolder((TaskViewHolder) holder, position);
        } else if (holder instanceof FileViewHolder) {
            onBindFileViewHolder((FileViewHolder) holder, position);
        } else if (holder instanceof UnKownViewHolder) {
            onBindUnkownViewHolder((UnKownViewHolder) holder, position);
        }else if (holder instanceof BotMsgViewHolder) {
            onBindBotmsgViewHolder((BotMsgViewHolder) holder, position);
        }

    }

    private void onBindSystemViewHolder(SystemViewHolder holder, int position) {
        // Looks up the sender's profile by uuid so the render view can show the avatar and name
        // next to the system message.
        MessageBean messageBean = (MessageBean) msgObjectList.get(position);
        FriendBean userEntity = ClouderChatDBUtil.instance().getFriendByUuid(messageBean.getFrom());
        holder.systemClouderRenderView.render(messageBean, userEntity, context);
    }    private void onBindTimeViewHolder(TimeViewHolder holder, int position) {
        Integer timeBubble = (Integer) msgObjectList.get(position);
        holder.timeRenderView.setTime(timeBubble);
    }

    /**
     * Same pattern as the other message binders: the sender is resolved by uuid and the render
     * view draws the row.
     */
    private void onBindAudioViewHolder(final AudioViewHolder holder, int position) {
        MessageBean audioMessage = (MessageBean) msgObjectList.get(position);
        FriendBean userEntity = ClouderChatDBUtil.instance().getFriendByUuid(audioMessage.getFrom());
        holder.audioRenderView.render(audioMessage, userEntity, context);
    }

    private void onBindImageViewHolder(ImageViewHolder holder, int position) {
        MessageBean messageBean = (MessageBean) msgObjectList.get(position);
        FriendBean userEntity = ClouderChatDBUtil.instance().getFriendByUuid(messageBean.getFrom());
        holder.imageClouderRenderView.render(messageBean,userEntity,context);

    }

    /**
     * The long-click listener is set again on every bind, so a recycled row always acts on the
     * message now bound to it.
     */
    private void onBindTextViewHolder(TextViewHolder holder, final int position) {
        MessageBean messageBean = (MessageBean) msgObjectList.get(position);
        FriendBean userEntity = ClouderChatDBUtil.instance().getFriendByUuid(messageBean.getFrom());

        holder.textClouderRenderView.render(messageBean, userEntity, context);

        // Only the content TextView responds to a long press, not the whole row.
        final TextView textView = holder.textClouderRenderView.getMessageContent();
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add("戳一下");
                list.add("复制");
                // A new popup is built on each long press. Item 0 passes the shown text and the
                // message id to the hosting activity's gotoChuo, but only when the adapter's
                // context is a MessageClouderActivity. Item 1 copies the message text.
                popupWindown = new MessagePopupWindown(context, list, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                if (context instanceof MessageClouderActivity) {
                                    MessageClouderActivity activity = (MessageClouderActivity) context;
                                    activity.gotoChuo(textView.getText().toString(), "" + messageBean.getMsg_id());
                                }
                                break;
                            case 1:
                                try {
                                    // The text to copy is read from the "c" key of the raw
                                    // msg_data JSON rather than from the TextView. If the JSON
                                    // fails to parse, or that key is missing, nothing is copied,
                                    // yet the popup is still dismissed.
                                    JSONObject j = new JSONObject(messageBean.getMsg_data());
                                    String content = j.getString("c");
                                    copy(content);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                        // The inner position parameter is the index of the chosen menu entry, not
                        // the adapter position.
                        popupWindown.dismiss();
                    }
                });
                popupWindown.show(textView);
                return true;
            }
        });

    }

    /**
     * Puts Value on the system clipboard as plain text labelled "text", replacing whatever was
     * there before.
     */
    private void copy(String Value) {
        //得到剪贴板管理器
        if (myClipboard == null)
            myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        myClip = ClipData.newPlainText("text", Value);
        myClipboard.setPrimaryClip(myClip);
    }

    private void onBindFileViewHolder(FileViewHolder holder, int position) {
        MessageBean messageBean = (MessageBean) msgObjectList.get(position);
        FriendBean userEntity = ClouderChatDBUtil.instance().getFriendByUuid(messageBean.getFrom());

        holder.fileClouderRenderView.render(messageBean,userEntity,context);
    }

    /**
     * The avatar and name come from the message sender. For a "zenbenix" bot message they come
     * from the from_id of the first attachment instead. Any parse failure, such as missing keys,
     * an empty attachments array or bad JSON, keeps the original sender.
     */
    private void onBindTaskViewHolder(TaskViewHolder holder, int position) {
        // The sender is resolved the same way here as in onBindBotmsgViewHolder. The two differ
        // only in which render view draws the row.
        MessageBean messageBean = (MessageBean) msgObjectList.get(position);
        String from_id = messageBean.getFrom();
        try {
            // Each getter below throws when its key is missing, and the catch below turns that
            // into a fallback to messageBean.getFrom().
            JSONObject j = messageBean.getMsgDataObject();
            JSONObject a = j.getJSONObject("a");
            String type = a.getString("type");
            if (type.equals("zenbenix")) {
                JSONArray jsonArray = a.getJSONArray("attachments");
                // Only the first attachment is read; its JSON string is parsed into a BotBean with
                // Gson.
                String detail=jsonArray.getString(0);
                BotBean bot = new Gson().fromJson(detail, BotBean.class);
                if (bot != null) {
                    from_id = bot.getFrom_id();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // from_id is either the original sender or the from_id of the first attachment, whichever
        // the parse above left.
        FriendBean userEntity = ClouderChatDBUtil.instance().getFriendByUuid(from_id);
        holder.TaskClouderRenderView.render(messageBean,userEntity,context);
    }    private void onBindBotmsgViewHolder(BotMsgViewHolder holder, int position) {
        MessageBean messageBean = (MessageBean) msgObjectList.get(position);
        String from_id = messageBean.getFrom();
        try {
            JSONObject j = messageBean.getMsgDataObject();
            JSONObject a = j.getJSONObject("a");
            String type = a.getString("type");
            if (type.equals("zenbenix")) {
                JSONArray jsonArray = a.getJSONArray("attachments");
                String detail=jsonArray.getString(0);
                BotBean bot = new Gson().fromJson(detail, BotBean.class);
                if (bot != null) {
                    from_id = bot.getFrom_id();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        FriendBean userEntity = ClouderChatDBUtil.instance().getFriendByUuid(from_id);
        holder.botClouderRenderView.render(messageBean,userEntity,context);
    }

    /**
     * Fills the single text view of every status row. The holder's subclass picks where the text
     * comes from: "tip" for group changes, "c" for bot added or removed notices and warnings, and
     * ClouderMessageUtil for friend changes.
     */
    private void onBindUnkownViewHolder(UnKownViewHolder holder, int position) {
        if (holder instanceof GroupChageViewHolder) {
            MessageBean mess = (MessageBean) msgObjectList.get(position);
            // content starts empty, so a missing msg data object or a missing key still reaches
            // setCommenMessage with an empty string rather than null.
            String content = "";
            JSONObject j = mess.getMsgDataObject();
            if (j != null && j.has("tip")) {
                try {
                    content = j.getString("tip");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ClouderMessageUtil.setCommenMessage(context, content, holder.unkoneContentText);
        } else if (holder instanceof FriendAddViewHolder) {
            MessageBean mess = (MessageBean) msgObjectList.get(position);
            // Friend add and remove rows reuse the same summary text that a session list would
            // show for that message, and set it on the TextView directly.
            String content = ClouderMessageUtil.getSessionLastMessageCotent(mess);
            holder.unkoneContentText.setText(content);
        } else if (holder instanceof FriendRemoveViewHolder) {
            MessageBean mess = (MessageBean) msgObjectList.get(position);
            String content = ClouderMessageUtil.getSessionLastMessageCotent(mess);
            holder.unkoneContentText.setText(content);
        } else if (holder instanceof BotChageViewHolder || holder instanceof WarnningViewHolder) {
            MessageBean mess = (MessageBean) msgObjectList.get(position);
            String content = "";
            JSONObject j = mess.getMsgDataObject();
            if (j != null && j.has("c")) {
                try {
                    content = j.getString("c");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ClouderMessageUtil.setCommenMessage(context, content, holder.unkoneContentText);
        }
    }

    //用来确定将采用什么样的渲染视图，并且把需要渲染到的视图的行为全部收在一起
//    通过这个方法，可以获得每个view中child的类型（也就是我们在上面自定义的int），
//    通过这个参数来做类型加载不同的Viewholder。

    @Override
    public int getItemViewType(int position) {
        // This default is returned for a list entry that is neither an Integer nor a MessageBean.
        RenderType renderType = RenderType.MESSAGE_TYPE_INVALID;

        Object o = msgObjectList.get(position);
        // An Integer is a time bubble inserted by addItem or loadHistoryList.
        if (o instanceof Integer) {
            return RenderType.MESSAGE_TYPE_TIME_TITLE.ordinal();
        }

        if (o instanceof MessageBean) {
            MessageBean messageBean = (MessageBean) o;
            //UnkownView
            if (TextUtils.isEmpty(messageBean.getFrom())) {
                // A sender is needed to decide the side, so a message without one is shown with
                // the fallback layout.
                return RenderType.MESSAGE_TYPE_INVALID.ordinal();
            }

            // Most subtypes choose their side from this flag. m_bot rows instead compare the
            // attachment's from_id with IMLoginManager's login uuid.
            boolean isMine = messageBean.getFrom().equals(myselfBean.getUuid());

            try {
                // valueOf throws IllegalArgumentException for a type or subtype string with no
                // matching constant, and the catch at the end of this switch turns that into
                // MESSAGE_TYPE_INVALID.
                switch (TypeEnum.valueOf(messageBean.getType())) {
                    case message:

                        switch (MessageEnum.valueOf(messageBean.getSubtype())) {
                            case m_common:
                                if (isMine) {
                                    renderType = RenderType.MESSAGE_TYPE_MINE_TETX;
                                } else {
                                    renderType = RenderType.MESSAGE_TYPE_OTHER_TEXT;
                                }
                                break;
                            // The bot attachment decides both the side and the layout. For
                            // example, from_id equal to the login uuid with type "task_stats"
                            // gives MINE_TASK; the same from_id with any other type gives
                            // M_BOT_Mine; another from_id gives OTHER_TASK or M_BOT. A
                            // non-matching "a" type, a null BotBean or any parse exception falls
                            // back to M_BOT.
                            case m_bot:
                                try {
                                    JSONObject j = messageBean.getMsgDataObject();
                                    JSONObject a = j.getJSONObject("a");
                                    String type = a.getString("type");
                                    if (type.equals("zenbenix")) {
                                        JSONArray jsonArray = a.getJSONArray("attachments");
                                        String detail=jsonArray.getString(0);
                                        BotBean bot = new Gson().fromJson(detail, BotBean.class);
                                        if (bot != null) {
                                            if (bot.getFrom_id().equals(IMLoginManager.instance().getLogin_uuid())) {
                                                if (bot.getType().equals("task_stats")) {
                                                    renderType = RenderType.MESSAGE_TYPE_MINE_TASK;
                                                } else {
                                                    renderType = RenderType.MESSAGE_TYPE_M_BOT_Mine;
                                                }
                                            } else if (bot.getType().equals("task_stats")) {
                                                renderType = RenderType.MESSAGE_TYPE_OTHER_TASK;
                                            } else {
                                                renderType = RenderType.MESSAGE_TYPE_M_BOT;
                                            }
                                        } else {
                                            renderType = RenderType.MESSAGE_TYPE_M_BOT;
                                        }
                                    } else {
                                        renderType = RenderType.MESSAGE_TYPE_M_BOT;
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    renderType = RenderType.MESSAGE_TYPE_M_BOT;
                                }
                                break;
                            case m_image:
                                if (isMine) {
                                    renderType = RenderType.MESSAGE_TYPE_MINE_IMAGE;
                                } else {
                                    renderType = RenderType.MESSAGE_TYPE_OTHER_IMAGE;
                                }
                                break;
                            case m_audio:
                                if (isMine) {
                                    renderType = RenderType.MESSAGE_TYPE_MINE_AUDIO;
                                } else {
                                    renderType = RenderType.MESSAGE_TYPE_OTHER_AUDIO;
                                }
                                break;

                            case m_file_sharing:
                                if (isMine) {
                                    renderType = RenderType.MESSAGE_TYPE_MINE_FILE;
                                } else {
                                    renderType = RenderType.MESSAGE_TYPE_OTHER_FILE;
                                }
                                break;

                            // Status subtypes return at once because they have no mine or other
                            // variant.
                            case m_group_changed:
                                return RenderType.MESSAGE_TYPE_GROUP_CHAGE.ordinal();

                            case m_friend_added:
                                return RenderType.MESSAGE_TYPE_FRIEND_ADD.ordinal();
                            case m_friend_removed:
                                return RenderType.MESSAGE_TYPE_FRIEND_REMOVE.ordinal();
                            // Bot added and bot removed share one layout, whose text is read from
                            // "c" at bind time.
                            case m_bot_added:
                                return RenderType.MESSAGE_TYPE_M_BOT_HINT.ordinal();//m_bot_hint
                            case m_bot_removed:
                                return RenderType.MESSAGE_TYPE_M_BOT_HINT.ordinal();//m_bot_hint
                            case m_system:
                                return RenderType.MESSAGE_TYPE_SYSTEM.ordinal();
                            case m_warning:
                                return RenderType.MESSAGE_TYPE_M_WARNING.ordinal();
                            // System Q&A messages are drawn as plain text, with the mine and other
                            // sides chosen the same way as m_common.
                            case m_system_qa:
                                if (!isMine) {
                                    renderType = RenderType.MESSAGE_TYPE_OTHER_TEXT;
                                } else {
                                    renderType = RenderType.MESSAGE_TYPE_MINE_TETX;
                                }

                                break;

                            default:
                                renderType = RenderType.MESSAGE_TYPE_INVALID;
                                break;
                        }


                        break;
                    // Events are not drawn as messages here and fall to the fallback layout.
                    case event:
                        return RenderType.MESSAGE_TYPE_INVALID.ordinal();

                    default:
                        return RenderType.MESSAGE_TYPE_INVALID.ordinal();
                }

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return RenderType.MESSAGE_TYPE_INVALID.ordinal();

            }

        }


        return renderType.ordinal();
    }

    @Override
    public int getItemCount() {
        // The null check does not change the result here, since msgObjectList is initialised where
        // it is declared.
        return msgObjectList == null ? 0 : msgObjectList.size();
    }

    //把新接收到的新消息，添加到列表中，
    public void addItem(MessageBean msg) {
        // Appends a newly received message, first adding a time bubble when the gap from the
        // previous message calls for one. The bubble decision compares with the last entry only
        // when that entry is a MessageBean; if the list ends with an Integer bubble, no further
        // bubble is added.
        int preTime = 0;
        int nextTime = msg.getCreate_time();
        // start is the first new position. For example, with 2 entries and a bubble needed, the
        // bubble goes to position 2 and the message to 3, so notifyItemRangeInserted(2, 2) is
        // called.
        int start = getItemCount();
        if (getItemCount() > 0) {
            Object object = msgObjectList.get(getItemCount() - 1);
            if (object instanceof MessageBean) {
                preTime = ((MessageBean) object).getCreate_time();
                boolean needTime = DateUtil.needDisplayTime(preTime, nextTime);
                if (needTime) {
                    msgObjectList.add(msg.getCreate_time());
                }
            }

        } else {
            //第一条记录，肯定需要添加时间
            msgObjectList.add(msg.getCreate_time());
        }
        msgObjectList.add(msg);
        notifyItemRangeInserted(start, getItemCount() - start);
    }

    /**
     * 历史聊天记录，按时间排序后插入列表顶部，返回新增的条目数（含时间条）
     */
    public int loadHistoryList(List<MessageBean> historyList) {
        // Sorts the history and builds bubbles and messages into a separate list, which is then
        // placed in front of the current entries.
        int addCnt = 0;
        if (historyList != null && historyList.size() > 0) {
            // The sort changes the caller's list in place.
            Collections.sort(historyList, new MessageTimeComparator());
            List<Object> chatList = new ArrayList<>();
            // preTime starts at 0, so the first history message's bubble is decided by
            // needDisplayTime(0, its time). Each later message is compared with the one before it.
            int preTime = 0;
            for (MessageBean msg : historyList) {
                int nextTime = msg.getCreate_time();
                boolean needTimeBubble = DateUtil.needDisplayTime(preTime, nextTime);
                if (needTimeBubble) {
                    chatList.add(nextTime);
                }
                preTime = nextTime;
                chatList.add(msg);
            }
            // The boundary between the last history message and the first row already shown is
            // never checked, so any bubble already at the top stays as it is.
            msgObjectList.addAll(0, chatList);
            notifyDataSetChanged();
            // The return value counts bubbles as well as messages; for example, 3 messages that
            // needed 2 bubbles return 5.
            addCnt = chatList.size();
        }
        return addCnt;
    }

    /**
     * 获取列表中最靠前的一条消息，从第一个元素开始查找
     */
    public MessageBean getTopMsgEntity() {
        // Skips any leading Integer bubbles and returns the first real message, or null when the
        // list holds no MessageBean.
        if (msgObjectList.size() > 0) {
            for (Object result : msgObjectList) {
                if (result instanceof MessageBean) {
                    return (MessageBean) result;
                }
            }
        }
        return null;
    }


    /**
     * 更新之前的数据的发送状态
     *
     * @param messageBean
     */
    public void updateItemState(MessageBean messageBean) {

        // Finds the stored copy of a message by local send id or by server msg id and puts the new
        // object in its place, so a row can be matched both before and after it gets a server id.
        long dbId = messageBean.getSend_id();
        int msgId = Integer.valueOf(messageBean.getMsg_id() + "");
        int len = msgObjectList.size();
        // The scan runs from the newest entry backwards, and the first match stops it.
        for (int index = len - 1; index > 0; index--) {
            Object object = msgObjectList.get(index);
            if (object instanceof MessageBean) {
                MessageBean entity = ((MessageBean) object);
                if (entity.getSend_id() == dbId || msgId == entity.getMsg_id()) {
                    msgObjectList.set(index, messageBean);

                    break;
                }
            }
        }
        // The whole list is refreshed whether or not a match was found.
        notifyDataSetChanged();
    }

    /**
     * Lowers the unread count of the newest entry whose msg id matches by one, changing that
     * MessageBean in place rather than replacing it.
     */
    public void updateReadItemState(int msgId) {

        int len = msgObjectList.size();
        for (int index = len - 1; index > 0; index--) {
            Object object = msgObjectList.get(index);
            if (object instanceof MessageBean) {
                MessageBean entity = ((MessageBean) object);
                if (msgId == entity.getMsg_id()) {
                    entity.setUnread_cnt(entity.getUnread_cnt() - 1);
                    break;
                }
            }
        }
        // Every visible row is rebound so the changed unread count is redrawn.
        notifyDataSetChanged();
    }

    //按创建时间排序，时间相同时按消息 id 排序
    private static class MessageTimeComparator implements Comparator<MessageBean> {
        /**
         * Orders by create time ascending. Equal times fall back to the msg id difference, so for
         * two messages at the same second with ids 7 and 9, id 7 sorts first.
         */
        public int compare(MessageBean lhs, MessageBean rhs) {
            if (lhs.getCreate_time() == rhs.getCreate_time()) {
                return Integer.valueOf("" + (lhs.getMsg_id() - rhs.getMsg_id())).intValue();
            } else {
                return lhs.getCreate_time() - rhs.getCreate_time();
            }
        }
    }

//viewHolder

    private class SystemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the inflated system render view typed, so the binder can call render without a
         * cast. The other single-view holders below follow the same pattern.
         */
        SystemClouderRenderView systemClouderRenderView;
        SystemViewHolder(SystemClouderRenderView itemView) {
            super(itemView);
            systemClouderRenderView = itemView;
        }
    }

    /**
     * Holds the time bubble view that onBindTimeViewHolder sets from the stored Integer.
     */
    private class TimeViewHolder extends RecyclerView.ViewHolder {
        TimeRenderView timeRenderView;
        TimeViewHolder(TimeRenderView itemView) {
            super(itemView);
            timeRenderView = itemView;
        }
    }

    /**
     * Used for both sides of audio messages; the side was already fixed when the view was
     * inflated.
     */
    private class AudioViewHolder extends RecyclerView.ViewHolder {
        AudioClouderRenderView audioRenderView;
        AudioViewHolder(AudioClouderRenderView itemView) {
            super(itemView);
            audioRenderView = itemView;
        }
    }


    /**
     * Used for both sides of image messages; the binder only supplies the message, the sender and
     * the context.
     */
    private class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageClouderRenderView imageClouderRenderView;

        ImageViewHolder(ImageClouderRenderView itemView) {
            super(itemView);
            imageClouderRenderView = itemView;
        }
    }    private class BotMsgViewHolder extends RecyclerView.ViewHolder {
        /**
         * One holder class serves both bot layouts, and the mine flag was applied at inflate time.
         */
        BotClouderRenderView botClouderRenderView;

        BotMsgViewHolder(BotClouderRenderView itemView) {
            super(itemView);
            botClouderRenderView = itemView;
        }
    }


    /**
     * Its render view also exposes the content TextView that gets the long-press menu.
     */
    private class TextViewHolder extends RecyclerView.ViewHolder {
        TextClouderRenderView textClouderRenderView;

        TextViewHolder(TextClouderRenderView itemView) {
            super(itemView);
            textClouderRenderView = itemView;
        }
    }


    private class TaskViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field has the same name as its class; the bind code reaches it as
         * holder.TaskClouderRenderView.
         */
        TaskClouderRenderView TaskClouderRenderView;

        TaskViewHolder(TaskClouderRenderView itemView) {
            super(itemView);
            TaskClouderRenderView = itemView;
        }
    }


    /**
     * Used for both sides of file-sharing messages.
     */
    private class FileViewHolder extends RecyclerView.ViewHolder {
        FileClouderRenderView fileClouderRenderView;

        FileViewHolder(FileClouderRenderView itemView) {
            super(itemView);
            fileClouderRenderView = itemView;
        }
    }

    /*
    不认识的消息
     */
    private class UnKownViewHolder extends RecyclerView.ViewHolder {
        /**
         * The only child view the status layouts provide. It is looked up once here and then
         * reused across rebinds.
         */
        TextView unkoneContentText;

        UnKownViewHolder(View itemView) {
            super(itemView);
            unkoneContentText = (TextView) itemView.findViewById(R.id.tt_message_unknow_text);
        }
    }

    /*
    群成员变化
     */
    private class GroupChageViewHolder extends UnKownViewHolder {
        /**
         * Carries no state of its own; its class alone tells onBindUnkownViewHolder to read the
         * "tip" key.
         */
        GroupChageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /*
    好友添加
     */
    private class FriendAddViewHolder extends UnKownViewHolder {
        /**
         * Its class selects the session-summary text path in onBindUnkownViewHolder.
         */
        FriendAddViewHolder(View itemView) {
            super(itemView);
        }
    }

    /*
    好友删除
     */
    private class FriendRemoveViewHolder extends UnKownViewHolder {
        /**
         * Its class selects the same session-summary path as friend additions.
         */
        FriendRemoveViewHolder(View itemView) {
            super(itemView);
        }
    }


    /*
   机器人的增加和删除
    */
    private class BotChageViewHolder extends UnKownViewHolder {
        /**
         * Its class selects the "c" key path, the same path that warnings use.
         */
        BotChageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /*
   告警消息
    */
    private class WarnningViewHolder extends UnKownViewHolder {
        /**
         * Its class shares the "c" key branch with bot added and removed notices.
         */
        WarnningViewHolder(View itemView) {
            super(itemView);
        }
    }

}
