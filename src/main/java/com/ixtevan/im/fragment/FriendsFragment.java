/*
 * Shows a contacts list of friends, groups and specially followed users, split into sections by a
 * label and sorted, with a side letter bar for jumping to a section. The view is inflated, bound
 * and set up once, then the contacts presenter is asked for data after a 200 ms delay. Its
 * callbacks fill the shared list mDateList: onMembersCompleted replaces the contents,
 * onJoinedConversationCompleted appends, and onMyAttentionUserSuccess removes duplicates, labels,
 * sorts and hands the list to the adapter. RxBus events reload the list or update one user's
 * online status.
 */
package com.ixtevan.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.sort.CharacterParser;
import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.im.activity.TeamInfoActivity;
import com.ixtevan.im.adapter.FriendsListAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.ContactsPresenter;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.IContactsListView;
import com.ixtevan.im.presenter.view.IMyAttentionUserView;
import com.ixtevan.im.recycleview.TitleItemDecoration;
import com.ixtevan.imsdk.bean.WorkspaceOnOffCmd;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.tt.retrofit.base.im.AddUserBean;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.ixtevan.tt.retrofit.utils.PinYingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 通讯录好友列表
 */

public class FriendsFragment extends IMBaseFragment implements SideBar.OnTouchingLetterChangedListener, IContactsListView, IMyAttentionUserView {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sidebar)
    SideBar mSideBar;
    @BindView(R.id.tv_alert)
    TextView mLetterAlert;
    /**
     * Created with the fragment, so the delayed load runs on the thread that constructed the
     * fragment.
     */
    private Handler handler = new Handler();
    private FriendsListAdapter mAdapter;
    private CharacterParser characterParser; // 汉字转拼音工具类
    private FriendsPinyinComparator mComparator; //拼音比较器，进行排序
    /**
     * The same instance is handed to the adapter and to the title decoration, so it is only
     * cleared and refilled, never reassigned.
     */
    private List<TeamAndFriendBean> mDateList = new ArrayList<>();

    @BindView(R.id.rl_bottom)
    RelativeLayout mBottomLoyout;
    @BindView(R.id.tv_select_number)
    TextView mSelectNumberTv; // 选中数据的总数
    @BindView(R.id.confirm)
    Button mConfirmBtn; // 完成按钮
    private LinearLayoutManager manager;

    private View mRootView;
    Unbinder unbinder;
    private ContactsPresenter mPresenter;
    private GroupPresenter groupPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so inflating, setup and the first load
        // happen only once; a reused view is detached from its old parent first because a View can
        // have only one parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_im_contacts_list, container, false);
            ButterKnife.bind(this, mRootView);
            initView();
            getData();
        } else {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        // Registered on every view creation and paired with the unregister in onDestroyView.
        RxBus.get().register(this);
        // Rebinding on each creation gives onDestroyView a current unbinder to release.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    private void initView() {
        // The presenters must exist before getData's delayed runnable calls mPresenter.
        bindPresenter();
        characterParser = CharacterParser.getInstance();
        mComparator = new FriendsPinyinComparator();//排序器,实现把不同的汉字根据拼音进行排序

        manager= new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FriendsListAdapter(mDateList);
        mSideBar.setOnTouchingLetterChangedListener(this);
        // Section headers are drawn from the same list the adapter shows, using the labels set by
        // filledData.
        mRecyclerView.addItemDecoration(new TitleItemDecoration(getContext(), mDateList));
        mSideBar.setTextView(mLetterAlert);
        mAdapter.setOnItemClickListener(new FriendsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(TeamAndFriendBean bean) {
                // An existing conversation id is preferred; otherwise a private chat is opened by
                // user id; if both are empty the click does nothing.
                if (!TextUtils.isEmpty(bean.getConversation_id())) {
                    IMRouter.startChat(getContext(), bean.getConversation_id());
                } else {
                    if (!TextUtils.isEmpty(bean.getUser_id()))
                        IMRouter.startChatByUserId(getContext(), bean.getUser_id(), IMRouter.WOKEXIN_FROM, ChatType.privat.value());
                }

            }

            @Override
            public void onAvatarClicked(TeamAndFriendBean bean) {
                // Groups open the team info screen keyed by conversation id; everyone else gets
                // the person detail fragment, shown through the child fragment manager.
                if (bean.isGroup()) {
                    //进入群信息界面
                    Intent intent = new Intent(getContext(), TeamInfoActivity.class);
                    intent.putExtra("conversation_id", bean.getConversation_id());
                    startActivity(intent);

                } else {
                    //进入用户信息详情界面 PersonInfoDetailFragment.java
                    PersonInfoDetailFragment.showPersonInfo(getChildFragmentManager(), bean.getUser_id());
                }
            }
        });

        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.empty_view);
    }

    private void getData() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getFriendAndGroupAndAttentionData(getActivity());
            }
        }, 200);
    }


    /**
     * Works in place and returns the same list: entries with status 2 are removed, and every other
     * entry gets a section label that the comparator and the title decoration rely on.
     */
    private List<TeamAndFriendBean> filledData(List<TeamAndFriendBean> date) {
        Iterator<TeamAndFriendBean> iterator = date.iterator();
        while (iterator.hasNext()) {
            TeamAndFriendBean sortModel = iterator.next();
            if (sortModel.getStatus() == 2) {
                iterator.remove();
                continue;
            }

            // Checked before the group test, so a followed group is labelled as followed rather
            // than as a group chat.
            if (sortModel.isGuanZhu()) {
                sortModel.setInitials("特别关心");
                continue;
            }

            if (sortModel.isGroup()) {
                sortModel.setInitials("群聊");
                continue;
            }

            // The nickname is preferred over the name; if both are empty the pinyin stays empty
            // and the entry falls into "#".
            String pinyin = "";
            if (!TextUtils.isEmpty(sortModel.getNickname())) {
                pinyin = PinYingUtils.getFullPinyin(sortModel.getNickname());
            } else if (!TextUtils.isEmpty(sortModel.getName())) {
                pinyin = PinYingUtils.getFullPinyin(sortModel.getName());
            }


            //取出第一个字母
            String sortString;
            if (!TextUtils.isEmpty(pinyin)) {
                sortString = pinyin.substring(0, 1).toUpperCase(); //或得拼音的第一个字母并转化成大写
            } else {
                sortString = "#";
            }
            // Only a single letter A to Z becomes a section; for example pinyin starting with "z"
            // gives "Z", while pinyin starting with a digit gives "#".
            if (sortString.matches("[A-Z]")) {
                sortModel.setInitials(sortString.toUpperCase());
            } else {
                sortModel.setInitials("#");
            }

        }
        return date;
    }

    /**
     * Maps the touched letter to the first adapter position of that section; -1 means no entry has
     * that label, so the list does not scroll.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        if (mDateList.isEmpty())
            return;
        int position = mAdapter.getPositionForSection(s.charAt(0));

        if (position != -1) {
            mRecyclerView.scrollToPosition(position);
        }
    }




    /**
     * The parameter shadows the field. Contents are replaced but the adapter is not refreshed
     * here; a null list leaves the current contents untouched.
     */
    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> mDateList) {
        if (mDateList == null) return;
        this.mDateList.clear();
        this.mDateList.addAll(mDateList);
    }

    /**
     * Appends without refreshing; null or empty input is ignored.
     */
    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> mDateList) {
        if (null != mDateList && !mDateList.isEmpty()) {
            this.mDateList.addAll(mDateList);
        }
    }

    @Override
    public void onFail() {

    }

    /**
     * Any list entry whose conversation id equals that of a followed entry is dropped, then the
     * followed entries are appended, so each followed conversation appears once, in its followed
     * form. TextUtils.equals treats two null ids as equal, so entries without a conversation id
     * are also dropped when any followed entry lacks one.
     */
    @Override
    public void onMyAttentionUserSuccess(List<TeamAndFriendBean> data) {
        //移除与特别关心重复的联系人
        Iterator<TeamAndFriendBean> iterator = mDateList.iterator();
        while (iterator.hasNext()) {
            TeamAndFriendBean bean = iterator.next();
            for (TeamAndFriendBean attentionBean : data) {
                if (TextUtils.equals(bean.getConversation_id(), attentionBean.getConversation_id())) {
                    iterator.remove();
                    break;
                }
            }
        }
        mDateList.addAll(data);
        filledData(mDateList);
        // When the list ends up empty the adapter is not updated, so it keeps what it showed
        // before.
        if (!mDateList.isEmpty()) {
            Collections.sort(mDateList, mComparator);
            mAdapter.updateList(mDateList);
        }
    }

    @Override
    public void bindPresenter() {
        // Both presenters report lists to this fragment, but only mPresenter delivers the
        // followed-user results.
        mPresenter = new ContactsPresenter();
        mPresenter.setContactsListView(this);
        mPresenter.setMyAttentionUserView(this);

        groupPresenter = new GroupPresenter();
        groupPresenter.setContactsListView(this);
    }

    @Override
    public void unbindPresenter() {
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        if (groupPresenter != null) {
            groupPresenter.onDestory();
        }
    }


    /**
     * Clears the shared list at once and reloads after the usual delay.
     */
    @Subscribe(
            tags = {
                    @Tag("add_contact_success")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onGetConversation(ArrayList<AddUserBean.DataBean.UsersBean> data) {
        mDateList.clear();
        getData();
    }

    @Subscribe(
            tags = {
                    @Tag("group_guidang_success")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onGuiDang(String status) {
        mDateList.clear();
        getData();
    }

    @Subscribe(
            tags = {
                    @Tag("group_guidang_quxiao")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onGuiDangCancel(String status) {
        mDateList.clear();
        getData();
    }

    /**
     * Unlike the other reload events, this one has no thread set and does not clear the list, so
     * the reload relies on onMembersCompleted replacing the contents.
     */
    @Subscribe(
            tags = {
                    @Tag("ATTENTION_OR_CANCEL")
            }
    )
    public void onAttention(String status) {
        getData();
    }

    @Subscribe(
            tags = {
                    @Tag("WORKSPACE_ONOFF")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onlinOrOff(WorkspaceOnOffCmd workspaceOnOffCmd) {
        // Only the first entry whose user id matches the creator gets the new status, and only
        // that row is redrawn; entries without a user id are skipped.
        if (mDateList == null || mDateList.isEmpty()) return;

        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).getUser_id() == null) continue;
            if (mDateList.get(i).getUser_id().equals(workspaceOnOffCmd.getCreator_id())) {
                mDateList.get(i).setWorkonline(workspaceOnOffCmd.getStatus());
                mAdapter.notifyItemChanged(i);
                break;
            }
        }

    }

    /**
     * Releases the presenters, the bus registration and the view bindings; mRootView itself is
     * kept for reuse when the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindPresenter();
        RxBus.get().unregister(this);
        unbinder.unbind();
    }


    /**
     * Orders entries by their section label: followed first, then group chats, then "#", then
     * letters A to Z. For example, the labels B, #, 群聊 and 特别关心 sort to 特别关心, 群聊, #, B.
     */
    private class FriendsPinyinComparator implements Comparator<TeamAndFriendBean> {

        public int compare(TeamAndFriendBean o1, TeamAndFriendBean o2) {
            // Null entries sort before all others.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null) return -1;
            if (o2 == null) return 1;
            // Equal labels compare as 0; Collections.sort is stable, so entries inside a section
            // keep their earlier order.
            if (o1.getInitials().equals(o2.getInitials())) return 0;
            if (o1.getInitials().equals("特别关心")) {
                return -1;
            } else if (o2.getInitials().equals("特别关心")) {
                return 1;
            } else if (o1.getInitials().equals("群聊")) {
                return -1;
            } else if (o2.getInitials().equals("群聊")) {
                return 1;
            } else if (o1.getInitials().equals("#")) {
                return -1;
            } else if (o2.getInitials().equals("#")) {
                return 1;
            } else {
                return o1.getInitials().compareTo(o2.getInitials());
            }
        }
    }

}
