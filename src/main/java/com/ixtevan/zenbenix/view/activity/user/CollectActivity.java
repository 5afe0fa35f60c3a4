/*
 * Shows the user's collected messages and files as a paged list under a header row, loading each
 * page from IMApiBase with the last shown row's stars_id as the cursor. For each response,
 * setAllData has buildMessageData and buildFileData turn messages and files into CollectAllBean
 * rows in a scratch list. dataSort orders those rows by stars_id, and they are appended to the
 * displayed list, which the adapter shares. RxBus events, registered in onCreate and unregistered
 * in onDestroy, reload, prune or patch rows in place. Swiping a row cancels its collection on the
 * server and drops it locally, and tapping a row opens a file preview or the chat.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.content.Intent;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */

public class CollectActivity extends BaseActivity implements OnCollectItemClickListener, BaseQuickAdapter
        .RequestLoadMoreListener, ItemTouchHelperCallback.ItemTouchListener{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_view)
    FrameLayout mFrameLayout;

    private ChatCollectAdapter mAdapter;
    /**
     * Scratch list for one page: setAllData clears it, buildMessageData and buildFileData fill it,
     * and dataSort sorts and returns it.
     */
    private List<CollectAllBean> mCollectAllBeanList1;
    /**
     * Rows on screen. The adapter was built with this same list object, so handlers edit it and
     * then refresh the adapter. Once a page has loaded, row 0 is the header row from
     * gerRefrsetData.
     */
    private List<CollectAllBean> mCollectAllBeanList2;

    /**
     * Counts non-empty pages received. 0 means the next response is a first page, which clears the
     * list and inserts the header.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    /**
     * Paging cursor sent as "offset": "0" for a first page, then the stars_id of the last
     * displayed row.
     */
    private String starsId;
    /**
     * Read from the intent extra "sourceType" (default 0) and copied into the header row.
     */
    private int sourceType ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the activity's lifetime; onDestroy unregisters, so the @Subscribe
        // handlers below only run while it exists.
        RxBus.get().register(this);
        initView();
        iniData();
    }

    /**
     * Both lists must exist before the adapter is built, because the adapter holds
     * mCollectAllBeanList2 itself rather than a copy made here.
     */
    private void initView(){
        setTitle("我的收藏");
        sourceType = getIntent().getIntExtra("sourceType",0);
        mTopBarLine.setVisibility(View.GONE);
        mCollectAllBeanList1 = new ArrayList<>();
        mCollectAllBeanList2 = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ChatCollectAdapter(this,mCollectAllBeanList2);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        addItemTouchHelper();
    }

    private void addItemTouchHelper() {
        ItemTouchHelperCallback itemTouchHelperCallback = new ItemTouchHelperCallback(mContext, this);
        //设置（逻辑）第2个Item开始为滑动的Item，
        itemTouchHelperCallback.setFirstSwipeItem(1);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    private void iniData(){
        // A first page always starts from cursor "0"; onCollectStatusUpdate resets to the same
        // value for a full reload.
        starsId = "0";
        getData(starsId);
    }
    /**
     * 获取收藏消息
     */
    public void getData(String starsId){
        // Request body: offset is the stars_id cursor, not a row index; limit is pageSize; type is
        // always 0.
        Map<String,Object> map = new HashMap<>();

        map.put("offset",starsId);
        map.put("limit",pageSize);
        map.put("type",0);
        // A failed request keeps the current rows, marks the load-more footer as failed and shows
        // the message.
        IMApiBase.getCollectMsgList(this, map, new DefaultObserver<CollectListBean>() {
            @Override
            public void onSuccess(CollectListBean collectListBean) {
                setAllData(collectListBean);
            }

            @Override
            public void onFail(int code, String message) {
                mAdapter.loadMoreFail();
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Merges one response into the list. Example: a first page with 3 kept messages, 2 files and
     * next=true clears the list and adds the header. pageNum becomes 1, the 5 sorted rows are
     * appended for 6 rows in all, starsId becomes the last row's id, and load-more is marked
     * complete. getMessages and getFiles must be non-null, since isEmpty is called on them
     * directly.
     */
    private void setAllData(CollectListBean collectListBean){
        List<CollectMessageBean> list_message;
        List<CollectFileBean> list_file;
        list_message = collectListBean.getData().getMessages();
        list_file = collectListBean.getData().getFiles();
        if (list_message.isEmpty() && list_file.isEmpty()){
            // An empty first page still shows the header row alone, so the header buttons stay
            // reachable with no favorites.
            if (pageNum == 0){
                gerRefrsetData();
                mAdapter.updateList(mCollectAllBeanList2);
            }else {
                mAdapter.loadMoreEnd();
            }
        }else {
            if (pageNum == 0){
                // Clearing before adding the header makes a reload replace old rows instead of
                // appending to them.
                mCollectAllBeanList2.clear();
                gerRefrsetData();
            }
            pageNum++;
            // Without this clear, the previous page's rows would be sorted and appended a second
            // time.
            mCollectAllBeanList1.clear();
            // The load-more listener is attached only once a page has brought rows, so an empty
            // first page never triggers paging.
            mAdapter.setOnLoadMoreListener(this,mRecyclerView);
            List<CollectAllBean> list = dataSort(list_message,list_file);
            mCollectAllBeanList2.addAll(list);

            // The page was sorted largest stars_id first, so the last row holds the smallest id so
            // far, and the next request continues below it.
            starsId = mCollectAllBeanList2.get(mCollectAllBeanList2.size()-1).getStars_id();

            if (collectListBean.getData().isNext()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.updateList(mCollectAllBeanList2);
            // Per the adapter library, this turns load-more off when the rows don't fill the
            // screen.
            mAdapter.disableLoadMoreIfNotFullPage();
        }

    }

    /**
     * 收藏消息按stars_id倒序排序
     */
    private List<CollectAllBean> dataSort(List<CollectMessageBean> list1,List<CollectFileBean> list2){
        if (list1 !=null && !list1.isEmpty()){
            buildMessageData(list1);
        }
        if (list2 != null && !list2.isEmpty()){
            buildFileData(list2);
        }

        // Sorts by stars_id as a number, largest first, so messages and files interleave within
        // the page. Only this page is sorted; earlier pages keep their appended order.
        Collections.sort(mCollectAllBeanList1, new Comparator<CollectAllBean>() {
                public int compare(CollectAllBean t1, CollectAllBean t2) {
                    String stars_id1 = t1.getStars_id();

                    String stars_id2 = t2.getStars_id();
                    // Arguments are reversed for descending order and parsed as longs. Example:
                    // "12", "305", "40" sort to 305, 40, 12, whereas string order would give "40",
                    // "305", "12". A null or non-numeric stars_id throws NumberFormatException.
                    int result = Long.compare(Long.parseLong(stars_id2), Long.parseLong(stars_id1));
                    return result;
                }
        });
        // Returns the scratch list itself. The caller copies its elements with addAll before the
        // next page clears it.
        return mCollectAllBeanList1;
    }

    /**
     * 标题头
     *
     */
    public void gerRefrsetData(){
        // The header row has the TOP type and no stars_id, msg_id or file_id, so the id-based
        // handlers below never match it. It sits at position 0, before position 1 where the swipe
        // setup starts.
        CollectAllBean topData = new CollectAllBean();
        topData.setMsg_type(CollectMsgType.TOP.value());
        topData.setSourceType(sourceType);
        mCollectAllBeanList2.add(topData);
    }

    /**
     * Each message whose subtype getMessagesType recognizes becomes one row carrying ids, type,
     * stars_id, reply and thread info and a Message wrapper. Each branch then adds creator avatar
     * and name, plus the message's createat as starat, and its type-specific fields. Unrecognized
     * messages are dropped.
     */
    public void buildMessageData(List<CollectMessageBean> collect_msg_list){
        for (int i = 0; i <collect_msg_list.size() ; i++) {

            CollectMessageBean collectMessageBean = collect_msg_list.get(i);
            CollectAllBean aData = new CollectAllBean();
            // getSubtype must be non-null, because getMessagesType calls equals on it.
            int message_type = getMessagesType(collectMessageBean.getMsg());
            if (message_type != CollectMsgType.UNDEFINEDMSG.value()){
                aData.setSid(collectMessageBean.getMsg().getSid());
                aData.setMsg_id(collectMessageBean.getMsg().getMsg_id());
                aData.setConversation_id(collectMessageBean.getMsg().getConversation_id());
                aData.setMsg_type(message_type);
                aData.setStars_id(collectMessageBean.getStars_id());
                aData.setReply_info(collectMessageBean.getMsg().getReply_info());
                aData.setThread_id(collectMessageBean.getMsg().getThread_id());

                // These conversation fields come from the collect entry; the share branch later
                // overwrites them with the shared original's.
                aData.setConversation_type(collectMessageBean.getConversation_type());
                aData.setConversation_name(collectMessageBean.getConversation_name());
                aData.setMessage(new Message(collectMessageBean.getMsg()));

                if (CollectMsgType.TXTMSG.value() == message_type){
                    aData.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    aData.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    aData.setStarat(collectMessageBean.getMsg().getCreateat());
                    // A null text is stored as "" so the row always has a string; the group notice
                    // branch does the same.
                    aData.setText(collectMessageBean.getMsg().getData().getText()!= null ? collectMessageBean.getMsg().getData().getText(): "");

                }else if (CollectMsgType.IMAGEMSG.value() == message_type){
                    aData.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    aData.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    aData.setStarat(collectMessageBean.getMsg().getCreateat());
                    aData.setThumbnail_url(collectMessageBean.getMsg().getData().getThumbnail_url());
                }else if (CollectMsgType.VOICE.value() == message_type){
                    aData.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    aData.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    aData.setStarat(collectMessageBean.getMsg().getCreateat());
                    aData.setDuration(collectMessageBean.getMsg().getData().getDuration());
                    aData.setMessage(new Message(collectMessageBean.getMsg()));

                }else if (CollectMsgType.FILEMSG.value() == message_type){
                    aData.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    aData.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    aData.setStarat(collectMessageBean.getMsg().getCreateat());
                    aData.setFile_name(collectMessageBean.getMsg().getData().getFile_name());
                    aData.setFile_id(collectMessageBean.getMsg().getData().getFile_id());
                    aData.setFile_size(collectMessageBean.getMsg().getData().getSize());
                    // For a file section, the row's text is the message's desc rather than its
                    // text.
                    aData.setText(collectMessageBean.getMsg().getData().getDesc());
                }
                else if (CollectMsgType.SHAREMSG.value() == message_type){
                    aData.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    aData.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    aData.setStarat(collectMessageBean.getMsg().getCreateat());
                    aData.setText(collectMessageBean.getMsg().getData().getDesc());
                    // Share rows show the original author, not the one who forwarded the message.
                    aData.setShare_creator_avatar(collectMessageBean.getMsg().getData().getOriginal().getCreator_avatar());
                    aData.setShare_creator_name(collectMessageBean.getMsg().getData().getOriginal().getCreator_name());
                    String text = collectMessageBean.getMsg().getData().getOriginal().getData().getText();
                    String decs = collectMessageBean.getMsg().getData().getOriginal().getData().getDesc();
                    if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(decs)) {
                        // Text is used when it is not empty; otherwise desc is used.
                        aData.setDesc(!TextUtils.isEmpty(text) ? text : decs);
                    }
                    aData.setFile_name(collectMessageBean.getMsg().getData().getOriginal().getData().getFile_name());
                    // Overwrites the conversation type and name set above with those of the
                    // original shared message.
                    aData.setConversation_type(collectMessageBean.getMsg().getData().getOriginal().getConversation_type());
                    aData.setConversation_name(collectMessageBean.getMsg().getData().getOriginal().getConversation_name());
                    // createat holds the original's time, and starat keeps the sharing message's
                    // time.
                    aData.setCreateat(collectMessageBean.getMsg().getData().getOriginal().getCreateat());
                }else if (CollectMsgType.GROUPNOTICE.value() == message_type){
                    aData.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    aData.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    aData.setStarat(collectMessageBean.getMsg().getCreateat());
                    aData.setText(collectMessageBean.getMsg().getData().getText() != null ? collectMessageBean.getMsg().getData().getText() : "");
                }else if ((CollectMsgType.FILES.value() == message_type)){
                    aData.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    aData.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    aData.setStarat(collectMessageBean.getMsg().getCreateat());
                    aData.setText(collectMessageBean.getMsg().getData().getDesc());
                    aData.setFiles(collectMessageBean.getMsg().getData().getFiles());
                }else if (CollectMsgType.HREF.value() == message_type){
                    aData.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    aData.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    aData.setStarat(collectMessageBean.getMsg().getCreateat());
                    aData.setText(collectMessageBean.getMsg().getData().getDesc());
                }

                // Only messages of a recognized type reach the scratch list.
                mCollectAllBeanList1.add(aData);
            }
        }
    }
    /**
     * Standalone collected files become FILE rows with a stars_id but no msg_id or Message
     * wrapper. onItemClick, onItemDissmiss and FILE_RENAME rely on that to tell these rows from
     * message rows.
     */
    public void buildFileData(List<CollectFileBean> collect_file_list){
        for (int i = 0; i <collect_file_list.size() ; i++) {
            CollectFileBean collectFileBean = collect_file_list.get(i);
            CollectAllBean aData = new CollectAllBean();
            aData.setMsg_type(CollectMsgType.FILE.value());
            aData.setStars_id(collectFileBean.getStars_id());
            aData.setFile_name(collectFileBean.getFileinfo().getFile_name());
            // The file's creation time is stored as starat, the same field message rows use for
            // their message time.
            aData.setStarat(collectFileBean.getFileinfo().getCreatat());
            aData.setCreator_name(collectFileBean.getFileinfo().getCreator_name());
            aData.setFile_id(collectFileBean.getFileinfo().getFile_id());
            mCollectAllBeanList1.add(aData);

        }
    }
    /**
     * 收藏信息删除更新
     */
    @Subscribe(tags = {@Tag("COLLECT_UPDATE_FILE")})
    public void onCollectStatusUpdate(CollectAllBean data){
        if (data.getIsCollect()==1){
            starsId = "0";
            pageNum = 0;
            // Clearing here matters when the reload comes back empty, because setAllData only
            // clears on a non-empty first page. The result is the header alone.
            mCollectAllBeanList2.clear();
            getData(starsId);
        }else {
            // The loop runs backwards so that removing a row doesn't shift the indexes still to be
            // visited.
            for (int i = mCollectAllBeanList2.size() - 1; i >= 0; i--) {
                CollectAllBean aData = mCollectAllBeanList2.get(i);
                if (!StringUtils.isEmpty(aData.getFile_id())) {
                    if (aData.getFile_id().equals(data.getFile_id())) {
                        mCollectAllBeanList2.remove(aData);
                    }
                }
                if (!StringUtils.isEmpty(aData.getMsg_id())) {
                    if (aData.getMsg_id().equals(data.getMsg_id())) {
                        mCollectAllBeanList2.remove(aData);
                    }
                }
            }
            mAdapter.updateList(mCollectAllBeanList2);
        }
    }
    @Subscribe(tags = {@Tag("COLLECT_UPDATE_MSG")})
    public void onMsgDeleteUpdate(String msg_id){
        if(TextUtils.isEmpty(msg_id))return;
        for (int i = 0;i<mCollectAllBeanList2.size();i++){
            CollectAllBean aData = mCollectAllBeanList2.get(i);
            if (TextUtils.isEmpty(aData.getMsg_id()))continue;
            if (aData.getMsg_id().equals(msg_id)){
                aData.setSid(0L);
                aData.setMsg_id("");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
    //更新收藏消息的回复信息
    @Subscribe(tags = {@Tag("UPDATE_REPLY_MSG_INFO")})
    public void onReplyInfoUpdate(Message message){
        // A main message is matched by its own id and a reply by its thread id, which updates the
        // row of the thread's root message. Only the first matching row is rebuilt.
        if(message == null)return;
        String msg_id = "";
        if(message.isMainMsg()){
            msg_id = message.getMsgId();
        }else {
            msg_id = message.getThreadId();
        }
        if(TextUtils.isEmpty(msg_id))return;
        for (int i = 0;i<mCollectAllBeanList2.size();i++){
            CollectAllBean aData = mCollectAllBeanList2.get(i);
            if (TextUtils.isEmpty(aData.getMsg_id()))continue;
            if (aData.getMsg_id().equals(msg_id)){
                aData.buildReplyInfo(message);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
    /**
     * Maps a message subtype to a row type. For "section", data.type decides: "file" and "image"
     * both give FILEMSG and "share" gives SHAREMSG. Any other value, or null data, gives
     * UNDEFINEDMSG, which buildMessageData skips. Unknown subtypes also give UNDEFINEDMSG.
     */
    public int getMessagesType(Msg msg){
        if (msg.getSubtype().equals("text")){
            return CollectMsgType.TXTMSG.value();
        }else if (msg.getSubtype().equals("image")){
            return CollectMsgType.IMAGEMSG.value();
        }else if (msg.getSubtype().equals("voice")){
            return CollectMsgType.VOICE.value();
        }else if (msg.getSubtype().equals("section")){
            if (msg.getData() != null){
                if (!TextUtils.isEmpty(msg.getData().getType()) && msg.getData().getType().equals("file")){
                    return CollectMsgType.FILEMSG.value();
                }else if (!TextUtils.isEmpty(msg.getData().getType()) && msg.getData().getType().equals("share")){
                    return CollectMsgType.SHAREMSG.value();
                }else if (!TextUtils.isEmpty(msg.getData().getType()) && msg.getData().getType().equals("image")){
                    return CollectMsgType.FILEMSG.value();
                }else {
                    return CollectMsgType.UNDEFINEDMSG.value();
                }
            }else {
                return CollectMsgType.UNDEFINEDMSG.value();
            }
        }else if (msg.getSubtype().equals("top")) {
            return CollectMsgType.TOP.value();
       }else if (msg.getSubtype().equals("group_notice")) {
            return CollectMsgType.GROUPNOTICE.value();
        }else if (msg.getSubtype().equals("files")){
           return CollectMsgType.FILES.value();
       }else if (MsgContentType.href.value().equals(msg.getSubtype())){
            return CollectMsgType.HREF.value();
       }
        return CollectMsgType.UNDEFINEDMSG.value();
    }
    @Override
    public void onItemChildClick(View view, int positon) {
        // Header-row buttons: one opens MyCollectActivity, and the others open ChatCollectActivity
        // with type 2 for files or 1 for messages.
        switch (view.getId()){
            case R.id.collect_projrct:
                Intent intent = new Intent(this,MyCollectActivity.class);
                startActivity(intent);
                break;
            case R.id.collect_file:
                //文件
                Intent intent2 = new Intent(this, ChatCollectActivity.class);
                intent2.putExtra("type",2);
                startActivity(intent2);
                break;
            case R.id.collect_msg:
                Intent intent1 = new Intent(this, ChatCollectActivity.class);
                intent1.putExtra("type",1);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onItemClick(CollectAllBean data, int viewType, int pos) {
        if (viewType == CollectMsgType.FILE.value()){
            if (!FileUtils.fileCanPreview(FileUtils.getFileSuffix(data.getFile_name()))){
                ToastUtils.showToast("该文件暂不支持预览");
                return;
            }
            if (FileUtils.getFileEnumType(data.getFile_name()) == FileUtils.FileEnumType.video){
                IMRouter.starFilePreView(this, data.getFile_id(), data.getConversation_id(), "");
            }else {
                IMRouter.starFileDetailForSearch(this, data.getFile_id(), data.getFile_name(), data.getConversation_id(), "");
            }

        }else {
            if (data.getSid() ==0){
                ToastUtils.showToast("消息已不存在，无法定位");
                return;
            }
            if (!TextUtils.isEmpty(data.getThread_id())){
                // getMsg_id must be non-null here, or equals throws; onMsgDeleteUpdate sets it to
                // "", not null.
                if (data.getMsg_id().equals(data.getThread_id())){
                    IMRouter.startChat(this, data.getConversation_id(), data.getSid());
                }else {
                    Message message = new Message();
                    message.setThreadId(data.getThread_id());
                    IMRouter.startReplyMessageActivity(this, data.getConversation_id(), message, data.getMsg_id());
                }
            }else {
                IMRouter.startChat(this, data.getConversation_id(), data.getSid());
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Continues from the cursor that the last non-empty page stored in starsId.
        getData(starsId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    //------------------------以下接收文件重命名消息广播--------------------------------------------
    @Subscribe(tags = {@Tag("FILE_RENAME")})
    public void FILE_RENAME(Message message) {
        if (null != message) {
            List<CollectAllBean> list = mAdapter.getData();
            if (null == list) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                CollectAllBean data = list.get(i);
                if (null == data) {
                    continue;
                }
                // The cast assumes that getMessage returns a Message, which buildMessageData and
                // this handler are the ones that set it.
                Message data_msg = (Message)data.getMessage();
                if (null != data_msg) {
                    if (null != data_msg.getMsgId() && data_msg.getMsgId().equals(message.getMsgId())) {
                        data.setMessage(message);
                    }
                } else {
                    if (null != data.getFile_id()) {
                        List<Msg.MultiFileBean> contents = message.getFilesList();
                        for (Msg.MultiFileBean content : contents) {
                            if (data.getFile_id().equals(content.getFile_id())) {
                                data.setFile_name(content.getFile_name());
                            }
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_collect;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    //-------------------------滑动删除-----------------------------------------------------------

    @Override
    public void onItemDissmiss(int position) {
        // The server cancel runs first. FILE rows are cancelled by conversation and file id, and
        // other rows by message, conversation, thread and stars ids. The call's return value isn't
        // used, and the row is removed from the adapter at once even if data was null.
        CollectAllBean data = mAdapter.getItem(position);
        if (null != data) {
            String conversation_id = data.getConversation_id();
            String thread_id = data.getThread_id();
            String msg_id = data.getMsg_id();
            String file_id = data.getFile_id();
            String stars_id = data.getStars_id();
            int type = data.getMsg_type();
            // File rows are cancelled by conversation and file id; all other types, images
            // included, are cancelled by their message ids.
            if (CollectMsgType.FILE.value() == type) {
                IMHttpClient.cancelCollectFile(conversation_id, file_id);
            } else {
                IMHttpClient.cancelCollectMsg(msg_id, conversation_id,thread_id,stars_id);
            }
        }
        mAdapter.onItemDissmiss(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Drag moves are handed straight to the adapter; the lists here are not reordered
        // separately.
        mAdapter.onItemMove(fromPosition, toPosition);
    }

    //------------------------以下接收语音播放广播--------------------------------------------
    @Subscribe(tags = {@Tag("AUDIO_START")})
    public void audioStart(HashMap<String, Object> obj) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(HashMap<String, Object> obj) {
        mAdapter.notifyDataSetChanged();
    }
}
