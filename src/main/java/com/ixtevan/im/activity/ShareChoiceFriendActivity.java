/*
 * Lets the user pick one friend or one group chat as the target of a share. It loads both lists
 * through ContactsPresenter and filters them live from a search box. onCreate reads the launch
 * extras, binds the presenter, builds both lists and then requests data a moment later; the
 * presenter answers through onMembersCompleted and onJoinedConversationCompleted. Each section
 * keeps a full list and a shown list, and the search rewrites the shown list in place. A tap
 * either opens ShareActivity with the file and target or returns the target to the caller,
 * depending on the launch flag.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SearchUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.adapter.FriendsListAdapter;
import com.ixtevan.im.presenter.ContactsPresenter;
import com.ixtevan.im.presenter.view.IContactsListView;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShareChoiceFriendActivity extends BaseActivity implements IContactsListView {


    private ContactsPresenter mPresenter;

    private FriendsListAdapter friendsListAdapter;
    private FriendsListAdapter groupListAdapter;
    /**
     * These are the rows on screen. Each adapter is built over one of them, so they are only
     * cleared and refilled in place and never reassigned, or the adapter would stop seeing
     * changes.
     */
    private List<TeamAndFriendBean> friendAdapterList = new ArrayList<>();
    private List<TeamAndFriendBean> groupAdapterList = new ArrayList<>();
    /**
     * Full results from the presenter. The search filters from these, so clearing the query can
     * bring back every row.
     */
    private List<TeamAndFriendBean> friendList = new ArrayList<>();
    private List<TeamAndFriendBean> groupList = new ArrayList<>();

    @BindView(R.id.tv_seek)
    EditText tvSeek;
    @BindView(R.id.group_recycler)
    RecyclerView groupRecycler;
    @BindView(R.id.lin_group)
    LinearLayout linGroup;
    @BindView(R.id.friend_recycler)
    RecyclerView friendRecycler;
    @BindView(R.id.lin_friend)
    LinearLayout linFriend;
    private Gson gson = new Gson();
    /**
     * Read from the "fileBean" extra. Null means a message rather than a file is being shared, and
     * the value is passed on to ShareActivity as is either way.
     */
    private Msg.MultiFileBean fileListBean;
    private boolean isStartShareActivity = false;


    @Override
    protected int getViewId() {
        return R.layout.activity_sharechoice;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Built during activity construction on the main thread, so the runnable posted in onCreate
     * runs on the main looper.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStartShareActivity = getIntent().getBooleanExtra("isStartShareActivity",false);//true 时选中后打开分享页，否则把选中项作为结果返回
        fileListBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("fileBean");
        if (fileListBean!=null){
            setTitle("分享文件");
        }else{
            setTitle("分享消息");
        }
        // The presenter must exist before the delayed request. initView also completes before that
        // runnable can run, because the runnable waits on this same thread, so both adapters exist
        // before getData is called.
        bindPresenter();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getData(mContext);
            }
        },100);
        initView();
    }

    private void initView() {
        friendsListAdapter = new FriendsListAdapter(friendAdapterList);
        friendRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        friendRecycler.setAdapter(friendsListAdapter);
        friendRecycler.setNestedScrollingEnabled(false);
        friendsListAdapter.setOnItemClickListener(new FriendsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(TeamAndFriendBean usersBean) {
                // In share mode the chosen target and the file go to ShareActivity and this screen
                // finishes, so Back does not return here. Otherwise the target is handed back to
                // the caller as the activity result.
                if (isStartShareActivity){
                    Intent intent = new Intent(mContext,ShareActivity.class);
                    intent.putExtra("fileBean",fileListBean);
                    intent.putExtra("usersBean",usersBean);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("usersBean",usersBean);
                    // The caller reads the choice from "usersBean".
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }

            @Override
            public void onAvatarClicked(TeamAndFriendBean usersBean) {

            }
        });

        groupListAdapter = new FriendsListAdapter(groupAdapterList);
        groupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        groupRecycler.setAdapter(groupListAdapter);
        groupRecycler.setNestedScrollingEnabled(false);
        groupListAdapter.setOnItemClickListener(new FriendsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(TeamAndFriendBean usersBean) {
                // This matches the friend list handling, so a chosen group and a chosen friend
                // reach the caller under the same "usersBean" key.
                if (isStartShareActivity){
                    Intent intent = new Intent(mContext,ShareActivity.class);
                    intent.putExtra("fileBean",fileListBean);
                    intent.putExtra("usersBean",usersBean);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("usersBean",usersBean);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }

            @Override
            public void onAvatarClicked(TeamAndFriendBean usersBean) {

            }
        });

        tvSeek.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the search restores each section from its full list, but only when that
                // list has data. An empty source list leaves that section as it was.
                if (TextUtils.isEmpty(s.toString())) {
                    if (!friendList.isEmpty()){
                        friendAdapterList.clear();
                        friendAdapterList.addAll(friendList);
                        friendsListAdapter.notifyDataSetChanged();
                        linFriend.setVisibility(View.VISIBLE);
                    }
                    if (!groupList.isEmpty()){
                        groupAdapterList.clear();
                        groupAdapterList.addAll(groupList);
                        groupListAdapter.notifyDataSetChanged();
                        linGroup.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Groups match on name only, while friends below match on name or nickname.
                    // For example, a friend whose name does not match but whose nickname does is
                    // still shown.
                    groupAdapterList.clear();
                    for (TeamAndFriendBean bean : groupList) {
                        if (SearchUtils.isMatch(s.toString(), SearchUtils.getStringDetailBean(bean.getName()))) {
                            groupAdapterList.add(bean);
                        }
                    }
                    // A section with no matches is hidden instead of refreshed, so its adapter is
                    // notified only when there are rows to show.
                    if (groupAdapterList.isEmpty()){
                        linGroup.setVisibility(View.GONE);
                    }else {
                        linGroup.setVisibility(View.VISIBLE);
                        groupListAdapter.notifyDataSetChanged();
                    }
                    friendAdapterList.clear();
                    for (TeamAndFriendBean bean : friendList) {
                        if (SearchUtils.isMatch(s.toString(), SearchUtils.getStringDetailBean(bean.getName())) || SearchUtils.isMatch(s.toString(), SearchUtils.getStringDetailBean(bean.getNickname()))) {
                            friendAdapterList.add(bean);
                        }
                    }
                    if (friendAdapterList.isEmpty()){
                        linFriend.setVisibility(View.GONE);
                    }else {
                        linFriend.setVisibility(View.VISIBLE);
                        friendsListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> users) {
        // Removes only the first member whose staff type is 1001 and then stops, so any later
        // members with that type stay. The removal changes the list the presenter passed in.
        Iterator<TeamAndFriendBean> iterator = users.iterator();
        while (iterator.hasNext()){
            TeamAndFriendBean bean = iterator.next();
            if (bean.getStaff_type()  == 1001){
                iterator.remove();
                break;
            }
        }

        // Results are appended to both the full list and the shown list without clearing either
        // first.
        friendList.addAll(users);
        friendAdapterList.addAll(users);
        friendsListAdapter.notifyDataSetChanged();
        if (friendAdapterList == null || friendAdapterList.size() == 0){
            linFriend.setVisibility(View.GONE);
        }else {
            linFriend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> conversations) {
        for (TeamAndFriendBean bean : conversations){
            // Only conversations with status 1 are kept. For example, of three conversations with
            // statuses 1, 0 and 1, two are listed.
            if (bean.getStatus() == 1) groupList.add(bean);
        }
        // The shown list takes all of groupList, so the section's visibility follows the filtered
        // count and not the size of the raw input.
        groupAdapterList.addAll(groupList);
        groupListAdapter.notifyDataSetChanged();
        if (groupList == null || groupList.size() == 0){
            linGroup.setVisibility(View.GONE);
        }else {
            linGroup.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void bindPresenter() {
        mPresenter = new ContactsPresenter();
        mPresenter.setContactsListView(this);
    }

    @Override
    public void unbindPresenter() {

    }
}
