/*
 * Shows friends and groups (TeamAndFriendBean items) in a list sorted by initial letter, with a
 * side letter bar for jumping to a section. The root view is inflated once and reused. On first
 * creation the views are bound, initView wires the presenter and adapter, and showData asks
 * ContactsPresenter to load. The presenter answers through the IUserContactsView callbacks:
 * onCompleted fills the pinyin and initial fields with filledData, sorts with
 * UserContactsPinyinComparator and hands the list to the adapter. Touching the side bar scrolls to
 * the first item of that letter, and the presenter is released in onDestroy.
 */
package com.ixtevan.im.fragment;

import android.os.Bundle;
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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.sort.CharacterParser;
import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.im.adapter.UserContactsAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.ContactsPresenter;
import com.ixtevan.im.presenter.view.IUserContactsView;
import com.ixtevan.im.recycleview.TitleItemDecoration;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.ixtevan.tt.retrofit.utils.PinYingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserContactsFragment extends IMBaseFragment implements SideBar.OnTouchingLetterChangedListener,IUserContactsView {
    /**
     * Cached root view that outlives view re-creation, so inflation, binding and the contact
     * request happen once per fragment instance.
     */
    private View mRootView;
    private CharacterParser characterParser;//汉字转拼音转换器
    private UserContactsPinyinComparator mComparator;//对list进行拼音排序
    //右侧边bar
    @BindView(R.id.sidebar)
    SideBar mSideBar;
    @BindView(R.id.tv_alert)
    TextView mLetterAlert;
    private UserContactsAdapter mAdapter;
    private LinearLayoutManager manager;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_bottom)
    RelativeLayout mBottomLoyout;
    @BindView(R.id.tv_select_number)
    TextView mSelectNumberTv;
    @BindView(R.id.confirm)
    Button mConfirmBtn;

    /**
     * Backing list handed to the adapter's constructor; onCompleted appends to it and sorts it in
     * place.
     */
    private List<TeamAndFriendBean> mDateList = new ArrayList<>();
    //联系人
    private ContactsPresenter mPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind has to come before initView, because initView uses the bound
        // RecyclerView and SideBar. initView has to come before showData, because it creates the
        // presenter that showData calls.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_im_contacts_list, container, false);
            ButterKnife.bind(this, mRootView);
            initView();
            showData();
        } else {
            // A View can have only one parent, and adding one that still has a parent throws
            // IllegalStateException. Detaching the cached view lets the new container take it.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }

        return mRootView;
    }




    private void initView() {
        //注入联系人presenter
        bindPresenter();
        characterParser = CharacterParser.getInstance();
        mComparator = new UserContactsPinyinComparator();
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UserContactsAdapter(mDateList);
        mSideBar.setOnTouchingLetterChangedListener(this);
        //设置中间字母TextView
        mSideBar.setTextView(mLetterAlert);

        mAdapter.setOnItemClickListener(new UserContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(TeamAndFriendBean userContactsBeanContent) {
                // Items without a conversation id ignore the row click instead of opening an empty
                // chat.
                if (!TextUtils.isEmpty(userContactsBeanContent.getConversation_id())) {
                    IMRouter.startChat(getContext(), userContactsBeanContent.getConversation_id());
                }
            }

            @Override
            public void onAvatarClick(TeamAndFriendBean userContactsBeanContent) {
                // Only individual contacts open a profile sheet; avatar taps on groups do nothing.
                if (!userContactsBeanContent.isGroup()) {
                    PersonInfoDetailFragment.showPersonInfo(getChildFragmentManager(), userContactsBeanContent.getUser_id());
                }
            }
        });

        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.empty_view);
    }


    private void showData() {
        // Nothing is returned here; the list arrives later through onCompleted, or onFail on
        // error.
        mPresenter.getUserContactsList(getContext());
    }

    /**
     * 为列表数据填充拼音及分组字段
     */
    private List<TeamAndFriendBean> filledData(List<TeamAndFriendBean> data) {
        // Each bean is changed in place and the same list is returned. An empty nickname or name
        // gives "" for its pinyin fields instead of going through the parser.
        for (int i = 0; i < data.size(); i++) {
            TeamAndFriendBean sortModel = data.get(i);

            String  nickNamePinyinAll = TextUtils.isEmpty(sortModel.getNickname()) ? "" :characterParser.getSelling(sortModel.getNickname());
            String  nickNamePinyinShort = TextUtils.isEmpty(sortModel.getNickname()) ? "" :characterParser.getStrIndex(sortModel.getNickname());
            String  namePinyinAll = TextUtils.isEmpty(sortModel.getName()) ? ""  :characterParser.getSelling(sortModel.getName());
            String  namePinyinShort = TextUtils.isEmpty(sortModel.getName()) ? ""  :characterParser.getStrIndex(sortModel.getName());

            //备注拼音全拼
            sortModel.setNickname_pingyin_all(nickNamePinyinAll);
            //备注拼音简拼
            sortModel.setNickname_pingyin_short(nickNamePinyinShort);
            //名字拼音全拼
            sortModel.setName_pinyin_all(namePinyinAll);
            //名字拼音简拼
            sortModel.setName_pinyin_short(namePinyinShort);

            //分组字段（A-Z,#）
            if (sortModel.isGroup()) {
                //群组
                sortModel.setInitials("#");
            } else {
                //人员
                String name = "";
                // With or without usergroup_name, the real name is used when it is present and the
                // nickname otherwise.
                if (!TextUtils.isEmpty(sortModel.getUsergroup_name())) {
                    if (TextUtils.isEmpty(sortModel.getName())) {
                        name = sortModel.getNickname();
                    } else {
                        name = sortModel.getName();
                    }
                } else {
                    if (!TextUtils.isEmpty(sortModel.getName())) {
                        name = sortModel.getName();
                    } else {
                        name = sortModel.getNickname();
                    }
                }
                name = PinYingUtils.getFullPinyin(name);
                // Only the first character of the converted string is kept and upper-cased. A
                // result of "li" gives "L"; an empty result gives "#".
                name = !TextUtils.isEmpty(name) ? name.substring(0, 1).toUpperCase() : "#";
                // The pattern must match the whole one-character string, so digits, symbols and
                // non-Latin characters fall into the "#" section. For example, "3" becomes "#".
                if (name.matches("[A-Z]")) {
                    sortModel.setInitials(name.toUpperCase());
                } else {
                    sortModel.setInitials("#");
                }
            }
        }
        return data;
    }


    /**
     * 实现触摸监听事件
     * 循环/根据拼音A-Z条目Item名定位
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // With nothing loaded there is no section to look up.
        if (mDateList.isEmpty()) {
            return;
        }
        //该字母首次出现的位置,如果列表中没有则return -1
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mRecyclerView.scrollToPosition(position);
            //mRecyclerView.scrollToPosition()只负责将滚动目标滚动到屏幕之内，但它不能保证当前移动到置顶
        }
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onCompleted(List<TeamAndFriendBean> list) {
        // A null or empty result leaves the current list and adapter untouched.
        if (list != null && !list.isEmpty()) {
            // filledData must run before sorting, because the comparator reads the initials it
            // sets.
            mDateList.addAll(filledData(list));
            Collections.sort(mDateList, mComparator);
            mAdapter.updateList(mDateList);
            //decor
            mRecyclerView.addItemDecoration(new TitleItemDecoration(getContext(), mDateList));
        }
    }

    @Override
    public void bindPresenter() {
        mPresenter = new ContactsPresenter();
        mPresenter.setUserContactsView(this);
    }

    @Override
    public void unbindPresenter() {
        // A guard for the case where onDestroy runs although bindPresenter never did.
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released with the fragment, not with its view, which matches the cached
        // root view that outlives view destruction.
        unbindPresenter();
    }


    /**
     * Orders by initials only: the escaped label first, then "#", then letters. Equal initials
     * return 0, and because Collections.sort is stable, items inside one letter keep their
     * incoming order.
     */
    private class UserContactsPinyinComparator implements Comparator<TeamAndFriendBean> {

        @Override
        public int compare(TeamAndFriendBean o1, TeamAndFriendBean o2) {
            //按照群聊,#,A-Z的顺序排列
            if (o1.getInitials().equals(o2.getInitials())) {
                return 0;
            }
            //群聊排第一
            if (o1.getInitials().equals("\u7fa4\u804a")) {
                return -1;
            } else if (o2.getInitials().equals("\u7fa4\u804a")) {
                return 1;
            } else {
                //其他非群聊
                if (o1.getInitials().equals("#")) {
                    return -1;
                } else if (o2.getInitials().equals("#")) {
                    return 1;
                } else {
                    // String.compareTo orders by character code. Initials "C", "#", "A" therefore
                    // sort to "#", "A", "C".
                    return o1.getInitials().compareTo(o2.getInitials());
                }
            }
        }

    }
}
