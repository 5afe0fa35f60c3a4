/*
 * Shows a paged list of the user's starred items, either chat messages (intent extra "type" equal
 * to 1) or files (any other value), loaded from the collect API with a cursor. getData requests a
 * page using starsId as the offset, and its callback routes the reply to setMsgData or
 * setFileData. Those convert server beans into CollectAllBean rows through buildMessageData or
 * buildFileData, append them to the shared mCollectAllBeanList, move the cursor and set the
 * load-more footer state. Swiping a row sends an unstar request and removes the row, and tapping
 * opens a file preview, reply thread or chat. RxBus events, registered in onCreate and
 * unregistered in onDestroy, reload, prune or patch rows in place.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.user.ChatCollectAdapter;
import com.ixtevan.zenbenix.view.adapter.user.OnCollectItemClickListener;
import com.ixtevan.zenbenix.widget.recycleview.ItemTouchHelperCallback;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.MsgContentType;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.base.im.CollectFileBean;
import com.ixtevan.tt.retrofit.base.im.CollectListBean;
import com.ixtevan.tt.retrofit.base.im.CollectMessageBean;
import com.ixtevan.tt.retrofit.enummodel.CollectMsgType;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own tap listener for the adapter, load-more listener for paging, and swipe/drag
 * listener for the ItemTouchHelper attached in addItemTouchHelper.
 */
public class ChatCollectActivity extends BaseActivity implements
        OnCollectItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        ItemTouchHelperCallback.ItemTouchListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_view)
    FrameLayout mFrameLayout;


    /**
     * The one backing list for every row. The adapter receives this same reference in initView,
     * the builders append to it, and the bus handlers edit it before refreshing the adapter.
     */
    private List<CollectAllBean> mCollectAllBeanList;
    /**
     * Counts non-empty pages received since the last reset. It only tells the first page (0) from
     * later ones: an empty first page shows the empty-state layout, an empty later page just ends
     * load-more, and in file mode 0 also clears old rows.
     */
    private int pageNum = 0;
    /**
     * Sent as "limit" on every request, both the first load and each load-more.
     */
    private int pageSize = 10;

    /**
     * Paging cursor sent as "offset": "0" starts from the top, and after each non-empty page it
     * holds the stars_id of that page's last item.
     */
    private String starsId;
    /**
     * Read from the intent once in initView. It is sent to the server as "type" and also picks
     * which parser handles the reply.
     */
    private int type;
    private ChatCollectAdapter mAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_collect;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy so the bus stops delivering events to
        // this instance.
        RxBus.get().register(this);
        initView();
        iniData();
    }

    private void initView() {
        // A missing extra falls back to 0, which puts the screen in file mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitle("聊天记录");
        } else {
            setTitle("文件");
        }
        mCollectAllBeanList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter shares mCollectAllBeanList, so later edits to the list reach the screen only
        // after updateList or a notify call.
        mAdapter = new ChatCollectAdapter(this, mCollectAllBeanList);
        mAdapter.setOnItemClickListener(this);
        // The load-more listener itself is attached only after the first non-empty page (in
        // setMsgData/setFileData), so an empty list never triggers paging.
        mAdapter.setEnableLoadMore(true);
        mAdapter.bindToRecyclerView(mRecyclerView);
        addItemTouchHelper();
    }

    private void addItemTouchHelper() {
        // Passing this activity as the listener routes swipes to onItemDissmiss and drags to
        // onItemMove.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mContext, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }


    private void iniData() {
        // "0" is the starting cursor, so the first request fetches from the top of the starred
        // list.
        starsId = "0";
        getData(starsId, pageSize);
    }

    /**
     * Builds the request from the cursor, the page size and the current type field. The type field
     * is read again when the reply arrives to choose the parser.
     */
    public void getData(String starsId, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", starsId);
        params.put("limit", pageSize);
        params.put("type", type);
        IMApiBase.getCollectMsgList(this, params, new DefaultObserver<CollectListBean>() {
            @Override
            public void onSuccess(CollectListBean collectListBean) {
                if (type == 1) {
                    setMsgData(collectListBean);
                } else {
                    setFileData(collectListBean);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Puts the footer into its failed state so the user can retry, and shows the
                // server's message. The list and cursor stay unchanged.
                mAdapter.loadMoreFail();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Handles one page of starred messages. Rows are appended without clearing, so a fresh reload
     * depends on the caller clearing the list first, as onCollectStatusUpdate does.
     */
    public void setMsgData(CollectListBean msgBean) {
        List<CollectMessageBean> list = msgBean.getData().getMessages();
        if (list != null && !list.isEmpty()) {
            // Incremented before anything else, so a later empty reply is treated as the end of
            // the list rather than as "no favourites".
            pageNum++;
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            nodataLayout.setVisibility(View.GONE);
            mFrameLayout.setVisibility(View.VISIBLE);
            buildMessageData(list);
            // The last returned item's stars_id becomes the "offset" for the next request, so paging
            // is cursor-based and pageNum is never sent. Items skipped as undefined types still
            // set the cursor.
            starsId = list.get(list.size() - 1).getStars_id();

            // The server's next flag, not the page size, decides the footer state. With isNext
            // false, loadMoreEnd stops further requests even if exactly pageSize items came back.
            if (msgBean.getData().isNext()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.updateList(mCollectAllBeanList);
            // Runs after the update so load-more is switched off when the rows do not fill the
            // RecyclerView, avoiding an automatic request from a short list.
            mAdapter.disableLoadMoreIfNotFullPage();
        }  else {
            // An empty reply on the first page means nothing is starred, so the empty-state layout
            // replaces the list. On later pages it only closes the footer.
            if (pageNum == 0) {
                mAdapter.updateList(mCollectAllBeanList);
                nodataText.setText("暂无收藏");
                nodataImg.setImageResource(R.drawable.collect_img_empty);
                nodataLayout.setVisibility(View.VISIBLE);
                mFrameLayout.setVisibility(View.GONE);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Handles one page of starred files. It follows the same flow as setMsgData, but a first page
     * replaces any rows already held.
     */
    public void setFileData(CollectListBean bean) {
        List<CollectFileBean> list = bean.getData().getFiles();
        if (list != null && !list.isEmpty()) {
            if (pageNum == 0) {
                mCollectAllBeanList.clear();
            }
            pageNum++;
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            nodataLayout.setVisibility(View.GONE);
            mFrameLayout.setVisibility(View.VISIBLE);
            buildFileData(list);
            // Every file in the page becomes a row, so the list's last row is this page's last
            // file. For example, if ten files arrive and the tenth has stars_id "57", the next
            // load-more sends offset "57".
            starsId = mCollectAllBeanList.get(mCollectAllBeanList.size() - 1).getStars_id();

            if (bean.getData().isNext()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.updateList(mCollectAllBeanList);
            mAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (pageNum == 0) {
                mAdapter.updateList(mCollectAllBeanList);
                nodataText.setText("暂无收藏");
                nodataImg.setImageResource(R.drawable.collect_img_empty);
                nodataLayout.setVisibility(View.VISIBLE);
                mFrameLayout.setVisibility(View.GONE);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onItemClick(CollectAllBean message, int type, int position) {
        if (type == CollectMsgType.FILE.value()) {
            // File rows are checked for a previewable suffix first. Videos then open the preview
            // screen and other files open the file detail screen.
            String suffix = FileUtils.getFileSuffix(message.getFile_name());
            if (!FileUtils.fileCanPreview(suffix)) {
                ToastUtils.showToast("该文件暂不支持预览");
                return;
            }
            FileUtils.FileEnumType fileType = FileUtils.getFileEnumType(message.getFile_name());
            if (fileType == FileUtils.FileEnumType.video) {
                IMRouter.starFilePreView(this, message.getFile_id(), message.getConversation_id(), "");
            } else {
                IMRouter.starFileDetailForSearch(this, message.getFile_id(), message.getFile_name(), message.getConversation_id(), "");
            }
        } else {
            // A sid of 0 marks a message that no longer exists, as set by onMsgDeleteUpdate, so
            // there is nothing to jump to.
            if (message.getSid() == 0) {
                ToastUtils.showToast("消息已不存在，无法定位");
                return;
            }
            // A thread id that differs from the message id means the starred item is a reply. The
            // reply screen gets a Message carrying only that thread id, plus the message id to
            // locate. A thread root, or a message with no thread, opens the chat at its sid.
            if (!TextUtils.isEmpty(message.getThread_id())) {
                if (!message.getMsg_id().equals(message.getThread_id())) {
                    Message msg = new Message();
                    msg.setThreadId(message.getThread_id());
                    IMRouter.startReplyMessageActivity(this, message.getConversation_id(), msg, message.getMsg_id());
                } else {
                    IMRouter.startChat(this, message.getConversation_id(), message.getSid());
                }
            } else {
                IMRouter.startChat(this, message.getConversation_id(), message.getSid());
            }
        }
    }

    @Override
    public void onItemChildClick(View baseViewHolder, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
            // Continues from the cursor set by the last non-empty page.
            getData(starsId, pageSize);
    }


    /**
     * Maps each starred message to a row. Items of undefined type are skipped, while all others
     * get the shared ids, type, reply and thread info before their type-specific fields. TOP rows
     * have no branch below, so they carry only these shared fields.
     */
    public void buildMessageData(List<CollectMessageBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CollectMessageBean bean = list.get(i);
            CollectAllBean collectAllBean = new CollectAllBean();
            int msgType = getMessagesType(bean.getMsg());

            if (msgType == CollectMsgType.UNDEFINEDMSG.value()) continue;

            collectAllBean.setMsg_id(bean.getMsg().getMsg_id());
            collectAllBean.setSid(bean.getMsg().getSid());
            collectAllBean.setConversation_id(bean.getMsg().getConversation_id());

            collectAllBean.setMsg_type(msgType);
            collectAllBean.setStars_id(bean.getStars_id());
            collectAllBean.setReply_info(bean.getMsg().getReply_info());
            collectAllBean.setThread_id(bean.getMsg().getThread_id());
            collectAllBean.setConversation_type(bean.getConversation_type());
            collectAllBean.setConversation_name(bean.getConversation_name());
            // Keeping the full Message lets FILE_RENAME find this row by message id and swap in
            // the renamed version.
            collectAllBean.setMessage(new Message(bean.getMsg()));

            if (CollectMsgType.TXTMSG.value() == msgType) {
                collectAllBean.setCreator_avatar(bean.getMsg().getCreator_avatar());
                collectAllBean.setCreator_name(bean.getMsg().getCreator_name());
                collectAllBean.setStarat(bean.getMsg().getCreateat());
                // A null text is stored as an empty string.
                collectAllBean.setText(bean.getMsg().getData().getText() != null ? bean.getMsg().getData().getText() : "");
            } else if (CollectMsgType.IMAGEMSG.value() == msgType) {
                collectAllBean.setCreator_avatar(bean.getMsg().getCreator_avatar());
                collectAllBean.setCreator_name(bean.getMsg().getCreator_name());
                collectAllBean.setStarat(bean.getMsg().getCreateat());
                collectAllBean.setThumbnail_url(bean.getMsg().getData().getThumbnail_url());
            } else if (CollectMsgType.VOICE.value() == msgType) {
                collectAllBean.setCreator_avatar(bean.getMsg().getCreator_avatar());
                collectAllBean.setCreator_name(bean.getMsg().getCreator_name());
                collectAllBean.setStarat(bean.getMsg().getCreateat());
                collectAllBean.setDuration(bean.getMsg().getData().getDuration());
            } else if (CollectMsgType.FILEMSG.value() == msgType) {
                collectAllBean.setCreator_avatar(bean.getMsg().getCreator_avatar());
                collectAllBean.setCreator_name(bean.getMsg().getCreator_name());
                collectAllBean.setStarat(bean.getMsg().getCreateat());
                collectAllBean.setFile_name(bean.getMsg().getData().getFile_name());
                collectAllBean.setFile_id(bean.getMsg().getData().getFile_id());
                collectAllBean.setFile_size(bean.getMsg().getData().getSize());
                collectAllBean.setText(bean.getMsg().getData().getDesc());
            } else if (CollectMsgType.SHAREMSG.value() == msgType) {
                collectAllBean.setCreator_avatar(bean.getMsg().getCreator_avatar());
                collectAllBean.setCreator_name(bean.getMsg().getCreator_name());
                collectAllBean.setStarat(bean.getMsg().getCreateat());
                collectAllBean.setText(bean.getMsg().getData().getDesc());
                // For a share, the creator fields describe who shared it, while share_creator_*
                // and the conversation fields set below describe the original message. Those
                // conversation fields overwrite the ones set above.
                collectAllBean.setShare_creator_avatar(bean.getMsg().getData().getOriginal().getCreator_avatar());
                collectAllBean.setShare_creator_name(bean.getMsg().getData().getOriginal().getCreator_name());
                String text = bean.getMsg().getData().getOriginal().getData().getText();
                String desc = bean.getMsg().getData().getOriginal().getData().getDesc();
                // Desc is set only when text or desc is non-empty. A non-empty text is preferred
                // over desc.
                if (!(TextUtils.isEmpty(text) && TextUtils.isEmpty(desc))) {
                    collectAllBean.setDesc(!TextUtils.isEmpty(text) ? text : desc);
                }
                collectAllBean.setFile_name(bean.getMsg().getData().getOriginal().getData().getFile_name());
                collectAllBean.setConversation_type(bean.getMsg().getData().getOriginal().getConversation_type());
                collectAllBean.setConversation_name(bean.getMsg().getData().getOriginal().getConversation_name());
                collectAllBean.setCreateat(bean.getMsg().getData().getOriginal().getCreateat());
            } else if (CollectMsgType.FILES.value() == msgType) {
                collectAllBean.setCreator_avatar(bean.getMsg().getCreator_avatar());
                collectAllBean.setCreator_name(bean.getMsg().getCreator_name());
                collectAllBean.setStarat(bean.getMsg().getCreateat());
                collectAllBean.setText(bean.getMsg().getData().getDesc());
                collectAllBean.setFiles(bean.getMsg().getData().getFiles());
            } else if (CollectMsgType.HREF.value() == msgType) {
                collectAllBean.setCreator_avatar(bean.getMsg().getCreator_avatar());
                collectAllBean.setCreator_name(bean.getMsg().getCreator_name());
                collectAllBean.setStarat(bean.getMsg().getCreateat());
                collectAllBean.setText(bean.getMsg().getData().getDesc());
            }
            mCollectAllBeanList.add(collectAllBean);
        }
    }

    /**
     * Every file row gets the FILE type and no message id or Message object. Later, FILE_RENAME
     * matches these rows by file id, and onItemClick sends them down its file branch.
     */
    public void buildFileData(List<CollectFileBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CollectFileBean bean = list.get(i);
            CollectAllBean collectAllBean = new CollectAllBean();
            collectAllBean.setMsg_type(CollectMsgType.FILE.value());
            collectAllBean.setStars_id(bean.getStars_id());
            collectAllBean.setFile_name(bean.getFileinfo().getFile_name());
            collectAllBean.setStarat(bean.getFileinfo().getCreatat());
            collectAllBean.setCreator_name(bean.getFileinfo().getCreator_name());
            collectAllBean.setFile_id(bean.getFileinfo().getFile_id());
            mCollectAllBeanList.add(collectAllBean);
        }
    }


    @Subscribe(tags = {@Tag("COLLECT_UPDATE_FILE")})
    public void onCollectStatusUpdate(CollectAllBean bean) {
        if (bean.getIsCollect() == 1) {
            starsId = "0";
            pageNum = 0;
            mCollectAllBeanList.clear();
            getData(starsId, pageSize);
        } else {
            for (int i = mCollectAllBeanList.size() - 1; i >= 0; i--) {
                CollectAllBean b = mCollectAllBeanList.get(i);
                if (!StringUtils.isEmpty(b.getFile_id()) && b.getFile_id().equals(bean.getFile_id())) {
                    mCollectAllBeanList.remove(b);
                }
                if (!StringUtils.isEmpty(b.getMsg_id()) && b.getMsg_id().equals(bean.getMsg_id())) {
                    mCollectAllBeanList.remove(b);
                }
            }
            mAdapter.updateList(mCollectAllBeanList);
            // Once the last row is gone, the empty-state layout is shown just as for an empty
            // first page.
            if (mCollectAllBeanList == null || mCollectAllBeanList.isEmpty()) {
                nodataText.setText("暂无收藏");
                nodataImg.setImageResource(R.drawable.collect_img_empty);
                nodataLayout.setVisibility(View.VISIBLE);
                mFrameLayout.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(tags = {@Tag("COLLECT_UPDATE_MSG")})
    public void onMsgDeleteUpdate(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        for (int i = 0; i < mCollectAllBeanList.size(); i++) {
            CollectAllBean b = mCollectAllBeanList.get(i);
            if (!TextUtils.isEmpty(b.getMsg_id()) && b.getMsg_id().equals(msgId)) {
                b.setSid(0L);
                b.setMsg_id("");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(tags = {@Tag("UPDATE_REPLY_MSG_INFO")})
    public void onReplyInfoUpdate(Message message) {
        if (message == null) {
            return;
        }
        String msgId = "";
        // A main message is matched by its own id, a reply by its thread id, so a new reply
        // refreshes the row of the starred thread root.
        if(message.isMainMsg()){
            msgId = message.getMsgId();
        }else{
            msgId = message.getThreadId();
        }

        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        for (int i = 0; i < mCollectAllBeanList.size(); i++) {
            CollectAllBean b = mCollectAllBeanList.get(i);
            if (!TextUtils.isEmpty(b.getMsg_id()) && b.getMsg_id().equals(msgId)) {
                // Only the first matching row is updated, and only that item is redrawn.
                b.buildReplyInfo(message);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * 获取消息收藏类型
     */
    public int getMessagesType(Msg msg) {
        // Maps the message subtype to a row type and expects a non-null subtype. A "section" is
        // split by its data type: "file" and "image" both become FILEMSG, "share" becomes
        // SHAREMSG, and anything else, or missing data, is undefined. Unknown subtypes are
        // undefined too, and buildMessageData drops such items.
        if (msg.getSubtype().equals("text")) {
            return CollectMsgType.TXTMSG.value();
        } else if (msg.getSubtype().equals("image")) {
            return CollectMsgType.IMAGEMSG.value();
        } else if (msg.getSubtype().equals("voice")) {
            return CollectMsgType.VOICE.value();
        } else if(msg.getSubtype().equals("section")){
            if(msg.getData() != null){
                if (!TextUtils.isEmpty(msg.getData().getType()) && msg.getData().getType().equals("file")) {
                    return CollectMsgType.FILEMSG.value();
                } else if (!TextUtils.isEmpty(msg.getData().getType()) && msg.getData().getType().equals("share")) {
                    return CollectMsgType.SHAREMSG.value();
                } else if (!TextUtils.isEmpty(msg.getData().getType()) && msg.getData().getType().equals("image")) {
                    return CollectMsgType.FILEMSG.value();
                }else {
                    return CollectMsgType.UNDEFINEDMSG.value();
                }
            }else {
                return CollectMsgType.UNDEFINEDMSG.value();
            }
        } else if (msg.getSubtype().equals("top")) {
            return CollectMsgType.TOP.value();
        } else if (msg.getSubtype().equals("files")) {
            return CollectMsgType.FILES.value();
        } else if (MsgContentType.href.value().equals(msg.getSubtype())) {
            return CollectMsgType.HREF.value();
        } else {
            return CollectMsgType.UNDEFINEDMSG.value();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        RxBus.get().unregister(this);
    }


    @Subscribe(tags = {@Tag("FILE_RENAME")})
    public void FILE_RENAME(Message message) {
        if(message != null){
            // This is the same list as mCollectAllBeanList, since the adapter was built on it.
            List<CollectAllBean> beans = mAdapter.getData();
            if (beans == null) {
                return;
            }

            for (int i = 0; i < beans.size(); i++) {
                CollectAllBean collectBean = beans.get(i);
                if (collectBean != null) {
                    Message msg = (Message) collectBean.getMessage();
                    if (msg != null) {
                        if (msg.getMsgId() != null && msg.getMsgId().equals(message.getMsgId())) {
                            collectBean.setMessage(message);
                        }
                    } else {
                        if (collectBean.getFile_id() != null) {
                            for (Msg.MultiFileBean bean : message.getFilesList()) {
                                if (collectBean.getFile_id().equals(bean.getFile_id())) {
                                    collectBean.setFile_name(bean.getFile_name());
                                }
                            }
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemDissmiss(int position) {
        CollectAllBean bean = mAdapter.getItem(position);
        if (bean != null) {
            String conversationId = bean.getConversation_id();
            String thread_id = bean.getThread_id();
            String msg_id = bean.getMsg_id();
            String fileId = bean.getFile_id();
            String stars_id = bean.getStars_id(); //收藏id
            int msg_type = bean.getMsg_type();

            //取消收藏
            if (CollectMsgType.FILE.value() == msg_type) {
                IMHttpClient.cancelCollectFile(conversationId, fileId);
            } else {
                IMHttpClient.cancelCollectMsg(msg_id, conversationId, thread_id, stars_id);
            }
        }
        // Runs even when no item was found at the position, so the adapter always finishes the
        // swipe.
        mAdapter.onItemDissmiss(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        mAdapter.onItemMove(fromPosition, toPosition);
    }
}
