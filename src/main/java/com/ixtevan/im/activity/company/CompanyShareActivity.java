/*
 * Shows a company-account picker that lists group conversations and, for member types 1 and 2,
 * organization contacts too. The picked target is either sent a text or handed on to another
 * screen. On creation it reads the share payload from the intent, registers on RxBus, loads the
 * full list and installs a search that re-queries the server 300 ms after the last keystroke.
 * Tapping an item stores it in mSelectSearchBean; with shareText set, a confirmation dialog sends
 * that text directly, otherwise the target becomes a TeamAndFriendBean passed to onResult. Contact
 * items carry a member uuid rather than a conversation id, so their conversation arrives later
 * through the GET_TARGET_CONVERSATION RxBus event, which reads the stored selection.
 */
package com.ixtevan.im.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.im.activity.ShareActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.org.adapter.SearchOrgAdapter;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberData;
import com.ixtevan.im.activity.company.org.bean.OrgOriginalBean;
import com.ixtevan.im.activity.company.org.bean.SearchBean;
import com.ixtevan.im.activity.company.org.bean.SearchGroupBean;
import com.ixtevan.im.activity.company.org.enums.SearchOrgType;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.utils.IMUtils;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.network.http.IMHttpConversationIdCallback;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.PinYingUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业账号转发列表
 */
public class CompanyShareActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_searh)
    ClearEditText etSearh;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created over mDatasAll in initView; every load or search pushes the current rows to it
     * through updateList.
     */
    private SearchOrgAdapter mAdapter;
    /**
     * mDatasAll holds the rows currently loaded (section titles plus members and groups);
     * mSearchList is written only by the local filter, which may alias it to mDatasAll.
     */
    private List<SearchBean> mDatasAll,mSearchList = new ArrayList<>();
    /**
     * The last tapped row, kept because the dialog callbacks and onGetTargetConversation run later
     * and must know which target was chosen.
     */
    private SearchBean mSelectSearchBean;
    /**
     * When non-empty, a tap sends this text after confirmation instead of returning the target to
     * a caller.
     */
    private String shareText;
    /**
     * Chooses in onResult between opening ShareActivity with the payload and returning the target
     * as the activity result.
     */
    private boolean isStartShareActivity = false;
    /**
     * Payload forwarded untouched to ShareActivity when isStartShareActivity is set.
     */
    private Msg.MultiFileBean fileListBean;
    private Message message;
    /**
     * Optional owner id from the intent; getEntityUuid prefers it over the user's company id.
     */
    private String entityUuid;
    /**
     * First organization uuid from the company info call; searchKey falls back to group-only
     * search while it is empty.
     */
    private String mOrgUuid;

    @Override
    protected int getViewId() {
        return R.layout.activity_company_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStartShareActivity = getIntent().getBooleanExtra("isStartShareActivity", false);
        fileListBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("fileBean");
        message = (Message) getIntent().getSerializableExtra("msg");
        shareText = (String) getIntent().getSerializableExtra("shareText");
        entityUuid = getIntent().getStringExtra("entityUuid");
        // Registration must precede any contact tap, since the conversation for a contact comes
        // back only as a GET_TARGET_CONVERSATION event; onDestroy unregisters.
        RxBus.get().register(this);
        initView();
        setTextWatch();
    }

    private void initView() {
        mDatasAll = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the same list object that the load callbacks later fill and pass
        // to updateList.
        mAdapter = new SearchOrgAdapter(mContext, mDatasAll);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new OnOrgItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // Kept in a field because the dialog's ok() and the RxBus handler read it after
                // this method returns.
                mSelectSearchBean = (SearchBean) item;
                // Text sharing confirms and sends here; without text the chosen target is handed
                // on through onResult.
                if (!TextUtils.isEmpty(shareText)) {
                    new IPhoneDialog.Builder().setContext(mContext).setTitleText("发送消息").setCenterText(shareText)
                            .setCancelText("取消").setEnsureText("确认").setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                        @Override
                        public void ok() {
                            //联系人需先生成会话
                            if(mSelectSearchBean.getType() == SearchOrgType.CONTACTS.value()) {
                                // A contact row has only a member uuid, so a private conversation
                                // is fetched or created first and the text is sent inside the
                                // success callback; on failure the server message is toasted and
                                // the screen stays open.
                                MyProgressUtil.showProgress(mContext,false);
                                //生成会话，发送消息
                                IMUtils.getConversationId(IMRouter.WOKEXIN_FROM,mSelectSearchBean.getId(),ChatType.privat.value(), new IMHttpConversationIdCallback() {
                                    @Override
                                    public void onSuccess(Conversation conversation) {
                                        MyProgressUtil.hideProgress();
                                        IMManager.sendConversationMessageReq(shareText,conversation);
                                        ToastUtils.showToast("发送成功");
                                        finish();
                                    }
                                    @Override
                                    public void onFail(int errCode, String msg) {
                                        MyProgressUtil.hideProgress();
                                        ToastUtils.showToast(msg);
                                    }
                                });

                            }else {
                                // Group rows already hold a conversation id and type from the
                                // group search, so the conversation is built locally and sent at
                                // once.
                                Conversation conversation = new Conversation();
                                conversation.setChatId(mSelectSearchBean.getId());
                                conversation.setType(mSelectSearchBean.getConversationType());
                                //发送消息
                                IMManager.sendConversationMessageReq(shareText,conversation);
                                ToastUtils.showToast("发送成功");
                                finish();
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    }).build();
                } else {
                    //点击的时候获取会话id
                    if(mSelectSearchBean.getType() == SearchOrgType.CONTACTS.value()){
                        // Starts the conversation lookup for a contact; the result is handled in
                        // onGetTargetConversation rather than returned here, so nothing further
                        // happens in this branch.
                        IMUtils.getConversationInfo("2",mSelectSearchBean.getId(),getEntityUuid(),ChatType.privat.value());
                    }else {
                        // Group rows are converted straight into the bean the receiver expects,
                        // using the row id as the conversation id.
                        TeamAndFriendBean usersBean = new TeamAndFriendBean();
                        usersBean.setName(mSelectSearchBean.getName());
                        usersBean.setNickname(mSelectSearchBean.getNickname());
                        usersBean.setConversation_id(mSelectSearchBean.getId());
                        usersBean.setConversation_type(mSelectSearchBean.getConversationType());
                        usersBean.setAvatar(mSelectSearchBean.getAvatar());
                        onResult(usersBean);
                    }
                }
            }

            @Override
            public void onItemChildClick(View rv) {

            }

            @Override
            public void onItemNexClick(Object item, int position) {

            }
        });

        // The first load runs once the adapter is bound, so its callbacks can update it.
        getAllMemberAndGroup();
    }

    /**
     * Both branches finish this screen; with isStartShareActivity the file and message payload
     * travel on to ShareActivity together with the target, otherwise the caller gets RESULT_OK and
     * the target under "usersBean".
     */
    private void onResult(final TeamAndFriendBean usersBean) {
        if (isStartShareActivity) {
            Intent intent = new Intent(mContext, ShareActivity.class);
            intent.putExtra("fileBean", fileListBean);
            intent.putExtra("msg", message);
            intent.putExtra("usersBean", usersBean);
            startActivity(intent);
            finish();
        }else {
            Intent intent = new Intent();
            intent.putExtra("usersBean", usersBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void setTextWatch() {
        etSearh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending search before posting a new one debounces typing: for input
                // "a", "ab", "abc" within 300 ms only one search for "abc" runs.
                handler.removeCallbacks(searchRunable);
                handler.postDelayed(searchRunable, 300);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void click(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Returns the intent's entityUuid when present, else UserProvider's company id; this value is
     * used as the owner and usergroup in every request here.
     */
    private String getEntityUuid(){
        if(!TextUtils.isEmpty(entityUuid)){
            return entityUuid;
        }
        return UserProvider.getCompanyId();
    }

    /**
     * Member types 1 and 2 (marked as admins) load contacts and groups in parallel; any other type
     * loads only groups.
     */
    private void getAllMemberAndGroup() {
        mDatasAll.clear();
        mDatasAll = new ArrayList<>();
        MyProgressUtil.showProgress(mContext);
        Observable<SearchGroupBean> observable;
        Map<String, Object> map;
        map = new HashMap<>();
        // The group query is built up front because both branches subscribe to it.
        map.put("usergroup",getEntityUuid());
        map.put("only_by_cname", true);
        observable = HttpCompanyApi.IMRestApi.getSearchGroupForJoin(map);
        int memberType = CpySharedPreferencesUtil.instance().getCompanyMemberType();
        if (memberType == 1 || memberType == 2) {
            //管理员
            map = new HashMap<>();
            map.put("recursive", 1);
            // The contact list needs the organization uuid, so it is a second request chained
            // inside this callback; an empty or null content list stops here and contacts stay
            // absent.
            HttpCompanyApi.getUserCompanyInfo(mContext,getEntityUuid(), getEntityUuid(), map, new DefaultObserver<OrgOriginalBean>() {
                @Override
                public void onSuccess(OrgOriginalBean orgOriginalBean) {
                    if(orgOriginalBean == null || orgOriginalBean.getContent() == null || orgOriginalBean.getContent().isEmpty()){
                        return;
                    }
                    // The first organization's uuid is cached both in preferences and in mOrgUuid,
                    // which later enables member search in searchKey.
                    SharedPreferencesUtil.instance().setCompanyUUid(orgOriginalBean.getContent().get(0).getUuid());
                    mOrgUuid = orgOriginalBean.getContent().get(0).getUuid();
                    Map<String, Object> map = new HashMap<>();
                    // Page 1 is requested with size 0, with the two numeric path arguments 1 and 2
                    // passed as they stand.
                    map.put("page", 1);
                    map.put("size", 0);
                    HttpCompanyApi.organizationApi.getUserCompanyInfoList(getEntityUuid(), orgOriginalBean.getContent().get(0).getUuid(), 1, 2, map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<OrgMemberBean>() {
                                @Override
                                public void accept(OrgMemberBean orgMemberBean) throws Exception {
                                    MyProgressUtil.hideProgress();
                                    // Contacts are inserted at the front of mDatasAll, so they
                                    // appear above groups whichever of the two parallel responses
                                    // arrives first.
                                    getMemberSuccess(orgMemberBean);
                                    mAdapter.updateList(mDatasAll);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    MyProgressUtil.hideProgress();
                                }
                            });
                }

                @Override
                public void onFail(int errCode, String msg) {

                }
            });

            // Runs alongside the member request; groups are appended to the end of the shared
            // list, and each response hides the progress and refreshes the adapter.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SearchGroupBean>() {
                        @Override
                        public void accept(SearchGroupBean searchGroupBean) throws Exception {
                            MyProgressUtil.hideProgress();
                            getGroupSuccess(searchGroupBean);
                            mAdapter.updateList(mDatasAll);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MyProgressUtil.hideProgress();
                        }
                    });
        } else {
            //普通成员只获取群组
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SearchGroupBean>() {
                        @Override
                        public void accept(SearchGroupBean searchGroupBean) throws Exception {
                            MyProgressUtil.hideProgress();
                            // Clearing first makes the list exactly the group response, since this
                            // branch has no other data source.
                            mDatasAll.clear();
                            getGroupSuccess(searchGroupBean);
                            mAdapter.updateList(mDatasAll);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MyProgressUtil.hideProgress();
                        }
                    });
        }
    }

    /**
     * Builds a "联系人" title row followed by one CONTACTS row per member, carrying uuid, name,
     * nickname, avatar and phone; with no members nothing is added, not even the title.
     */
    private void getMemberSuccess(OrgMemberBean memberBean) {
        List<SearchBean> data = new ArrayList<>();
        OrgMemberBean.OrgMemberContent content = memberBean.getContent();
        if (content.getData() != null && content.getData().size() > 0) {
            SearchBean item = new SearchBean();
            item.setName("联系人");
            item.setType(SearchOrgType.CONTACTSTITLE.value());
            data.add(item);

            for (int i = 0; i < content.getData().size(); i++) {
                OrgMemberData listBean = content.getData().get(i);
                SearchBean memberItem = new SearchBean();
                memberItem.setId(listBean.getUuid());
                memberItem.setName(listBean.getMemberName());
                memberItem.setType(SearchOrgType.CONTACTS.value());
                memberItem.setNickname(listBean.getMemberNickname());
                memberItem.setAvatar(listBean.getAvatar());
                memberItem.setPhone(listBean.getMemberPhone());
                data.add(memberItem);
            }
        }
        // Inserting at index 0 keeps the contacts section before any group rows already present;
        // for example, groups [title, G1] plus two members give [联系人, M1, M2, 群组, G1].
        mDatasAll.addAll(0, data);
    }

    /**
     * Appends a "群组" title and one GROUP row per conversation to mDatasAll; it does not clear the
     * list, so callers clear it when the groups should replace old data.
     */
    private void getGroupSuccess(SearchGroupBean searchGroupBean) {
        if (searchGroupBean.getData() != null && searchGroupBean.getData() != null) {
            List<SearchGroupBean.SearchGroupData.SearchConversations> searchData = searchGroupBean.getData().getConversations();
            if (searchData != null && searchData.size() > 0) {
                SearchBean titleItem = new SearchBean();
                titleItem.setName("群组");
                titleItem.setType(SearchOrgType.GROUPTITLE.value());
                mDatasAll.add(titleItem);

                for (int i = 0; i < searchData.size(); i++) {
                    SearchGroupBean.SearchGroupData.SearchConversations conversations = searchData.get(i);
                    SearchBean item = new SearchBean();
                    item.setId(conversations.getConversation_id());
                    item.setName(conversations.getName());
                    item.setAvatar(conversations.getHead_image());
                    item.setConversationType(conversations.getConversation_type());
                    item.setBusiness_type(conversations.getBusiness_type());
                    item.setType(SearchOrgType.GROUP.value());
                    // Conversations with status 2 or of the assistant chat type are skipped,
                    // though the title row is already added even if every entry is skipped.
                    if (conversations.getStatus() != 2 && conversations.getConversation_type() != ChatType.assistant.value()) {
                        mDatasAll.add(item);
                    }
                }
            }
        }
    }


    /**--- 屏蔽本地搜索 ---*/
    private void searchKeyFromLocal(String key) {
        // An empty key shows the whole list by sharing the mDatasAll object instead of copying it.
        if (TextUtils.isEmpty(key)) {
            mSearchList = mDatasAll;
            mAdapter.updateList(mSearchList);
            return;
        }
        mSearchList = new ArrayList<>();
        for (SearchBean item : mDatasAll) {
            String name = item.getName();
            String nick = item.getNickname();
            String phone = item.getPhone();

            //如果是手机号匹配，则不关注属性：1类型群或人，2姓名大小写
            if (!TextUtils.isEmpty(phone) && StringUtils.isNumeric(key) && phone.contains(key)) {
                mSearchList.add(item);
                continue;
            }

            //如果姓名不为空，且姓名存在关键字或关键字拼音，则加入
            if (!TextUtils.isEmpty(name)) {
                if (name.contains(key)) {
                    mSearchList.add(item);
                    continue;
                } else {
                    // When the name lacks the key literally, its full pinyin is tried, so a Latin
                    // key can match a Chinese name; the continue statements ensure each item is
                    // added at most once by phone or name.
                    String pingyin = PinYingUtils.getFullPinyin(name);
                    if (!TextUtils.isEmpty(pingyin) && pingyin.contains(key)) {
                        mSearchList.add(item);
                        continue;
                    }
                }
            }
            //如果昵称不为空，且昵称存在关键字或关键字拼音，则加入
            if (!TextUtils.isEmpty(nick)) {
                if (nick.contains(key)) {
                    mSearchList.add(item);
                } else {
                    String pingyin = PinYingUtils.getFullPinyin(nick);
                    if (!TextUtils.isEmpty(pingyin) && pingyin.contains(key)) {
                        mSearchList.add(item);
                    }
                }
            }
        }
        mAdapter.updateList(mSearchList);
    }

    /**
     * Delivered on the main thread after IMUtils.getConversationInfo finishes; the name and
     * nickname come from the stored selection, while the conversation id, type and avatar come
     * from the created conversation.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("GET_TARGET_CONVERSATION")})
    public void onGetTargetConversation(Conversation conversation) {
        TeamAndFriendBean usersBean = new TeamAndFriendBean();
        //生成的会话
        usersBean.setName(mSelectSearchBean.getName());
        usersBean.setNickname(mSelectSearchBean.getNickname());
        usersBean.setConversation_id(conversation.getChatId());
        usersBean.setConversation_type(conversation.getType());
        usersBean.setAvatar(conversation.getHeadImg());
        onResult(usersBean);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later events reaching this finished activity.
        RxBus.get().unregister(this);
    }

    /**
     * Created on the main thread here, so the debounced searches run on the UI thread and may read
     * etSearh.
     */
    private Handler handler = new Handler();
    private Runnable searchRunable = new Runnable() {
        @Override
        public void run() {
            searchKey(etSearh.getText().toString());
        }
    };

    /**
     * Runs after the debounce: a fully numeric key searches members by phone, any other non-empty
     * key by name, and an empty key sets neither filter; for example "138" sends memberPhone=138
     * while "Li" sends memberName=Li, both with page 1 and size 1000.
     */
    private void searchKey(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        if (!StringUtils.isEmpty(key) && StringUtils.isNumeric(key)) {
            map.put("memberPhone", key);
        }
        if (!StringUtils.isEmpty(key) && !StringUtils.isNumeric(key)) {
            map.put("memberName", key);
        }
        map.put("size", 1000);
        String orgUuid = mOrgUuid;
        String ownerUid = getEntityUuid();
        // This observable is only built here; it is subscribed only in the zipped path below.
        Observable<OrgMemberBean> memberSearch = HttpCompanyApi.organizationApi.getUserCompanyInfoSearch(ownerUid, orgUuid, map);

        Map<String, Object> groupSearchMap;
        groupSearchMap = new HashMap<>();
        groupSearchMap.put("keyword", key);
        groupSearchMap.put("usergroup", getEntityUuid());
        groupSearchMap.put("only_by_cname", true);
        Observable<SearchGroupBean> groupSearch = HttpCompanyApi.IMRestApi.getSearchGroupForJoin(groupSearchMap);

        int memberType = CpySharedPreferencesUtil.instance().getCompanyMemberType();
        // Without admin rights or before the organization uuid is known, only groups are searched
        // and they replace the list.
        if ((memberType != 1 && memberType != 2) || TextUtils.isEmpty(orgUuid)) {
            groupSearch.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SearchGroupBean>() {
                        @Override
                        public void accept(SearchGroupBean searchGroupBean) throws Exception {
                            mDatasAll.clear();
                            getGroupSuccess(searchGroupBean);
                            mAdapter.updateList(mDatasAll);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("CompanyShareActivity",throwable.toString());
                        }
                    });
            return;
        }

        Log.e("CompanyShareActivity","searchKey----"+key);
        // zip waits for both responses and pairs them, so the list is rebuilt once with contacts
        // first and groups after; if either request fails, the error consumer only logs and the
        // previous list stays shown.
        Observable.zip(memberSearch, groupSearch, new BiFunction<OrgMemberBean, SearchGroupBean, Object>() {
            @Override
            public Object apply(OrgMemberBean orgMemberBean, SearchGroupBean searchGroupBean) throws Exception {
                Log.e("CompanyShareActivity","apply----");
                // apply runs on the io thread because of subscribeOn, so the list rebuild is
                // posted to the UI thread, where the adapter may be touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDatasAll.clear();
                        getMemberSuccess(orgMemberBean);
                        getGroupSuccess(searchGroupBean);
                        mAdapter.updateList(mDatasAll);
                    }
                });
                return new Object();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Log.e("CompanyShareActivity","accept---");
                        // The adapter is refreshed again here on the main thread with the list
                        // rebuilt above.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.updateList(mDatasAll);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("CompanyShareActivity",throwable.toString());
                    }
                });
    }
}
