/*
 * Shows the device's phone contacts as an alphabetically indexed, multi-select list and sends the
 * chosen numbers as invitations. On first creation it inflates and binds the view and creates a
 * presenter. A background HandlerThread then reads the contacts, gives each a sort letter and
 * sorts them. It posts an empty message to the UI handler, whose handleMessage hands mDateList to
 * the adapter. The side bar scrolls to the first item of a touched letter, and the adapter reports
 * selections through onItemSelected. The confirm button passes the comma-joined phones to the
 * presenter, whose result returns in onAddCompleted.
 */
package com.ixtevan.im.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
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
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.dialog.NewAlertDialog;
import com.ixtevan.zenbenix.widget.sort.CharacterParser;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;
import com.ixtevan.zenbenix.widget.sort.PinyinComparator;
import com.ixtevan.zenbenix.widget.sort.SideBar;
import com.ixtevan.im.adapter.ContactsListAdapter;
import com.ixtevan.im.presenter.ContactsPresenter;
import com.ixtevan.im.presenter.view.IContactsAddView;
import com.ixtevan.im.recycleview.TitleItemDecoration;
import com.ixtevan.im.utils.ContactsUtils;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录列表页面，邀请联系人
 */
public class ContactsListFragment extends IMBaseFragment implements SideBar.OnTouchingLetterChangedListener, ContactsListAdapter.OnItemSelectListener, Handler.Callback, IContactsAddView {
    /**
     * Filled by ButterKnife in onCreateView and null before binding.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sidebar)
    SideBar mSideBar;
    @BindView(R.id.tv_alert)
    TextView mLetterAlert;
    @BindView(R.id.rl_bottom)
    RelativeLayout mBottomLoyout;
    @BindView(R.id.tv_select_number)
    TextView mSelectNumberTv;
    @BindView(R.id.confirm)
    Button mConfirmBtn;
    /**
     * 字符转拼音 filter排序
     */
    private CharacterParser characterParser;
    private LinearLayoutManager manager;
    private ContactsListAdapter mAdapter;
    /**
     * UI主线程中显示数据Handler
     */
    private Handler mUIHandler;
    /**
     * 子线程中处理数据：获取联系人、转拼音、排序
     */
    private Handler mWorkHandler;
    /**
     * 子线程，处理数据线程
     */
    private HandlerThread mThread;
    /**
     * Full contact list, written on the worker thread and read on the UI thread only after the
     * worker's message arrives. It is null until the first load finishes, which is why
     * onItemSelected guards it.
     */
    private List<GroupMemberBean> mDateList;
    /**
     * 拼音排序 升序
     */
    private PinyinComparator mComparator;
    /**
     * 选中的items
     */
    private List<GroupMemberBean> mSelectItems;
    private ContactsPresenter mPresenter;
    private NewAlertDialog mDialog;
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds and starts loading. Later calls reuse the cached
        // root and detach it from its old parent, since a View can have only one parent and
        // re-adding it would throw.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_im_contacts_list, container, false);
            ButterKnife.bind(this, mRootView);
            initview();
        } else {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }

    private void initview() {
        bindPresenter();
        // The fragment is the Handler.Callback, and the handler is created on the thread running
        // onCreateView, so handleMessage runs there.
        mUIHandler = new Handler(this);
        characterParser = CharacterParser.getInstance();
        mComparator = new PinyinComparator();
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty; real data arrives only after the background load posts back.
        mAdapter = new ContactsListAdapter(getContext(), new ArrayList<>());
        mAdapter.setOnItemSelectListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mSideBar.setOnTouchingLetterChangedListener(this);
        mSideBar.setTextView(mLetterAlert);

        // Started last so that mUIHandler, characterParser and mComparator, which the worker uses,
        // already exist.
        startWorkHandler();
    }

    private void updateList() {
        mAdapter.updateList(mDateList);
        // The title decoration is built over the same mDateList the adapter shows, so section
        // headers line up with items.
        mRecyclerView.addItemDecoration(new TitleItemDecoration(getContext(), mDateList));
    }

    private void startWorkHandler() {
        mThread = new HandlerThread("contacts");
        mThread.start();
        // Bound to the worker looper, so the contact query, pinyin conversion and sort run off the
        // UI thread. Any message it receives triggers a full reload, whatever the message holds.
        mWorkHandler = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //填充数据，添加拼音
                mDateList = filledData();
                //根据拼音排序
                Collections.sort(mDateList, mComparator);
                // Hands control back to the UI thread; handleMessage ignores the message content.
                mUIHandler.sendEmptyMessage(0);
            }

        };
        mWorkHandler.sendEmptyMessage(0);
    }

    private void invitePhoneUser() {
        if (mSelectItems == null || mSelectItems.isEmpty()) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mSelectItems.size(); i++) {
            // Joins phones with commas and no trailing separator, e.g. three selections 111, 222
            // and 333 give "111,222,333".
            sb.append(i < mSelectItems.size() - 1 ? mSelectItems.get(i).getPhone() + "," : mSelectItems.get(i).getPhone());
        }
        // The outcome arrives asynchronously through onAddCompleted or onAddFail.
        mPresenter.invitePhoneUser(getContext(), sb.toString(), false);
    }

    /**
     * 读取联系人并设置排序首字母
     */
    private List<GroupMemberBean> filledData() {
        List<GroupMemberBean> contacts = ContactsUtils.getContacts(getContext());
        for (int i = 0; i < contacts.size(); i++) {
            // Contacts with a null or empty name go under "#" and skip the pinyin conversion.
            if (TextUtils.isEmpty(contacts.get(i).getName())) {
                contacts.get(i).setSortLetters("#");
                continue;
            }
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(contacts.get(i).getName());
            // Only the first character of the pinyin spelling picks the section. A spelling
            // starting with "zh" gives "Z", while a leading digit or symbol fails the [A-Z] test
            // and falls to "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                contacts.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                contacts.get(i).setSortLetters("#");
            }
        }
        return contacts;
    }

    /**
     * 根据输入的值来过滤数据并更新列表
     */
    private synchronized void filterData(String filterStr) {
        // An empty query restores the full list and reapplies the current selection to its
        // positions.
        if (TextUtils.isEmpty(filterStr)) {
            setSelectItem(mDateList);
            mAdapter.updateList(mDateList);
            return;
        }
        List<GroupMemberBean> filterDateList = new ArrayList<>();
        for (GroupMemberBean contacts : mDateList) {
            String name = contacts.getName();
            String phone = contacts.getPhone();
            String selling = characterParser.getSelling(name);
            // An item matches if its name or pinyin spelling contains the query
            // case-insensitively, or if its phone contains the query exactly as typed. For
            // example, "li" matches a name spelled "lina", and "138" matches any phone containing
            // 138.
            if ((name != null && name.toLowerCase().contains(filterStr.toLowerCase()))
                    || (selling != null && selling.toLowerCase().contains(filterStr.toLowerCase()))
                    || (phone != null && phone.contains(filterStr))
                    ) {
                filterDateList.add(contacts);
            }
        }
        //根据a-z进行排序
        Collections.sort(filterDateList, mComparator);
        setSelectItem(filterDateList);
        mAdapter.updateList(filterDateList);
    }

    /**
     * 设置item选中
     */
    private void setSelectItem(List<GroupMemberBean> newDatas) {
        // The adapter holds the selection both as items and as positions. Positions shift when the
        // shown list changes, so they are rebuilt here by matching selected items against the new
        // list.
        ArrayList<GroupMemberBean> selectedItem = mAdapter.getSelectedItem();
        if (selectedItem == null || selectedItem.isEmpty()) return;
        SparseBooleanArray selectedPositions = mAdapter.getSelectedPositions();
        // Clearing first drops positions that no longer hold a selected item. For example, if a
        // selected contact moves from position 5 to 0 in the filtered list, only 0 stays marked.
        selectedPositions.clear();
        for (int i = 0; i < newDatas.size(); i++) {
            // contains compares with GroupMemberBean's equals.
            if (selectedItem.contains(newDatas.get(i))) {
                selectedPositions.put(i, true);
            }
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //依据索引字母，找到首字母为该字母的第一个item的位置
        int position = mAdapter.getPositionForSection(s.charAt(0));
        // -1 means no item starts with that letter, so the list stays where it is.
        if (position != -1) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        //在UI线程 显示数据
        updateList();
        // Returning false lets Handler also call its own handleMessage, which does nothing for
        // this plain Handler.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //在UI页面onDestroyView中释放资源
        if (mWorkHandler != null) {
            // Quitting the worker looper ends the HandlerThread's loop and drops any pending
            // reload messages.
            mWorkHandler.getLooper().quit();
            mWorkHandler = null;
        }
        if (mThread != null) {
            mThread = null;
        }
    }

    @Override
    public void onItemSelected(List<GroupMemberBean> items) {
        // Null items count as zero selections, which hides the bottom bar.
        int count = items != null ? items.size() : 0;
        mSelectNumberTv.setText(getString(R.string.contacts_select_unit_txt, count));
        int dataSize = mDateList != null ? mDateList.size() : 0;
        // The confirm label carries both the selected count and the total contact count, e.g. 3
        // and 120.
        mConfirmBtn.setText(getString(R.string.contacts_select_confirm_txt, count, dataSize));
        mBottomLoyout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Kept for invitePhoneUser and for the counts in onAddCompleted.
        mSelectItems = items;
    }

    @OnClick({R.id.confirm})
    public void onClick(View v) {
        if (R.id.confirm == v.getId()) {
            invitePhoneUser();
        }
    }

    @Override
    public void onAddCompleted(int code, String msg, String phones, boolean isSilent) {
        int size = mSelectItems != null ? mSelectItems.size() : 0;
        // An empty phones string gives a success toast for the whole selection. Otherwise the
        // comma-separated phones are counted and shown in an alert.
        if(TextUtils.isEmpty(phones)){
            ToastUtils.showToast( getString(R.string.contacts_add_success_txt1, size));
        } else {
            String[] alreadyRegPhones = phones.split(",");
            // e.g. phones "111,222" gives a count of 2 for the alert.
            showAlert(size, alreadyRegPhones != null ? alreadyRegPhones.length : 0);
        }
    }

    @Override
    public void onAddFail(boolean isSilent) {

    }

    private void showAlert(int selectCount, int phonesLength) {
        // The dialog is built only once, so its message and the counts captured by the button
        // listener all come from the first call.
        if (mDialog == null) {
            mDialog = new NewAlertDialog().builder(getContext())
                    .setTitle(getString(R.string.prompt))
                    .setMessage(getString(R.string.contacts_add_prompt, phonesLength))
                    .setPositiveButton(getString(R.string.hulve), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // e.g. 5 selected with 2 returned phones toasts a success count of 3,
                            // while 2 selected with 2 returned falls to the prompt toast.
                            int successCount = selectCount - phonesLength;
                            if (successCount > 0) {
                                ToastUtils.showToast(  getString(R.string.contacts_add_success_txt1, successCount));
                            } else {
                                ToastUtils.showToast(  getString(R.string.contacts_add_prompt, selectCount));
                            }
                            if (getActivity() != null) {
                                // Guarded because the fragment may already be detached when the
                                // button is pressed.
                                getActivity().finish();
                            }
                        }
                    });
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void bindPresenter() {
        // Registered as the add-result view, so onAddCompleted and onAddFail receive the invite
        // outcome.
        mPresenter = new ContactsPresenter();
        mPresenter.setContactsAddView(this);
    }

    @Override
    public void unbindPresenter() {
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy rather than onDestroyView because the presenter is created once
        // with the cached root and survives view recreation.
        unbindPresenter();
    }
}
