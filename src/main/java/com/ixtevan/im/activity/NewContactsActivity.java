/*
 * Shows the user's friend requests fetched from the server, split into those updated within the
 * last three days and older ones, with one inflated row per request. If the response is empty, an
 * empty-state layout replaces the list. Rows whose status is 0 get an accept button. Accepting
 * sends status 1 to the server, then reloads the friend list into the local chat database, sets
 * result code 10 and opens the requester's detail screen.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.ClouderChatBaseBean;
import com.ixtevan.tt.retrofit.model.im.FriendListBean;
import com.ixtevan.tt.retrofit.model.im.FriendNewBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：
 * 新的朋友
 */
public class NewContactsActivity extends BaseActivity {

    /**
     * Header and container for requests whose updated_at falls within the last three days; both
     * are hidden when that group is empty.
     */
    @BindView(R.id.text_contactss_new_triduum_title)
    TextView textNewTriduumTitle;

    @BindView(R.id.contactss_new_triduum_layout)
    LinearLayout mNewTriduumLayout;

    /**
     * Header and container for requests older than three days; both are hidden when that group is
     * empty.
     */
    @BindView(R.id.text_contactss_triduum_later_title)
    TextView textTriduumLaterTitle;

    @BindView(R.id.contactss_triduum_later_layout)
    LinearLayout mTriduumLaterLayout;

    @BindView(R.id.contactss_layout)
    LinearLayout contactssLayout;

    /**
     * Shown instead of contactssLayout when the server returns no requests.
     */
    @BindView(R.id.contactss_empty_layout)
    LinearLayout contactssEmptyLayout;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_contacts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The request is asynchronous, so the lists fill in later from the observer callbacks; a
        // failed call leaves the layout untouched.
        showNewContactsData();
    }

    private void initView() {
        setTitle("新的朋友");
    }

    public void showNewContactsData() {
        IMApi.get_friend_new(this, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<FriendNewBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(final FriendNewBean mBean) {
                // A null bean, null data or an empty list all count as "no requests" and swap in
                // the empty layout.
                if (mBean == null || mBean.getData() == null || mBean.getData().size() == 0) {
                    contactssEmptyLayout.setVisibility(View.VISIBLE);
                    contactssLayout.setVisibility(View.GONE);
                } else {
                    // Stores the total request count as a string under a key equal to the current
                    // username.
                    SharedPreferencesUtil.instance().saveString(SharedPreferencesUtil.instance().getUsername(), String.valueOf(mBean.getData().size()));
                    // three days, in seconds
                    long nd = 60 * 60 * 24 * 3;
                    List<FriendNewBean.DataBean> mTriduumBean = new ArrayList<>();
                    List<FriendNewBean.DataBean> mTriduumLaterBean = new ArrayList<>();
                    for (int i = 0; i < mBean.getData().size(); i++) {
                        // Cutoff in epoch seconds, so updated_at must be in seconds too. For
                        // example, now = 1,000,000 s gives a cutoff of 740,800. An item at 740,000
                        // goes to the older list, and an item at exactly 740,800 stays in the
                        // recent list because the comparison is strict.
                        long diff = System.currentTimeMillis() / 1000 - nd;
                        if (diff > mBean.getData().get(i).getUpdated_at()) {
                            mTriduumLaterBean.add(mBean.getData().get(i));
                        } else {
                            mTriduumBean.add(mBean.getData().get(i));
                        }
                    }
                    showTriduumView(mTriduumBean);
                    showTriduumLaterView(mTriduumLaterBean);
                }
            }
        });

    }

    /**
     * Clearing the container before filling keeps rows from duplicating if the data is loaded
     * again into the same views.
     */
    private void showTriduumLaterView(List<FriendNewBean.DataBean> mTriduumLaterBean) {
        int size = mTriduumLaterBean.size();
        if (size == 0) {
            textTriduumLaterTitle.setVisibility(View.GONE);
            mTriduumLaterLayout.setVisibility(View.GONE);
        } else {
            mTriduumLaterLayout.removeAllViews();
            showLayoutView(size, mTriduumLaterBean, "triduum_later");
        }
    }

    private void showTriduumView(List<FriendNewBean.DataBean> mTriduumBean) {
        int size = mTriduumBean.size();
        if (size == 0) {
            textNewTriduumTitle.setVisibility(View.GONE);
            mNewTriduumLayout.setVisibility(View.GONE);
        } else {
            mNewTriduumLayout.removeAllViews();
            showLayoutView(size, mTriduumBean, "triduum");
        }
    }

    /**
     * size must not exceed the list's length. The tag picks the container: exactly "triduum"
     * targets the recent layout and any other string targets the older one.
     */
    private void showLayoutView(int size, final List<FriendNewBean.DataBean> mTriduumBean, String triduum) {
        for (int i = 0; i < size; i++) {
            View layout = ContextUtils.inflate(this, R.layout.layout_im_new_contract);
            ImageView imgHeader = ButterKnife.findById(layout, R.id.img_member_herder);
            TextView name = ButterKnife.findById(layout, R.id.tv_member_name);
            TextView position = ButterKnife.findById(layout, R.id.tv_member_position);
            final TextView btHire = ButterKnife.findById(layout, R.id.bt_hire);
            GlideUtils.loadImageCircle(mTriduumBean.get(i).getAvatar(), imgHeader);
            name.setText(mTriduumBean.get(i).getName());
            position.setText(mTriduumBean.get(i).getAttach());
            // Only status 0 rows get a clickable accept button; every other status gets a fixed,
            // non-clickable label.
            if (mTriduumBean.get(i).getStatus() == 0) {
                // Copies the loop index into a final local so the anonymous listener can capture
                // it.
                final int finalI1 = i;
                btHire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showHandleFriend(btHire, mTriduumBean.get(finalI1));
                    }
                });
            } else {
                showHireView(btHire, mTriduumBean.get(i).getStatus());
            }
            final int finalI = i;
            // Tapping anywhere on the row, not just the button, opens that person's detail screen.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPersonActivity(mTriduumBean.get(finalI).getUuid(), mTriduumBean.get(finalI).getName());
                }
            });

            if (triduum.equals("triduum")) {
                mNewTriduumLayout.addView(layout);
            } else {
                mTriduumLaterLayout.addView(layout);
            }

        }
    }

    private void showPersonActivity(String uuid, String name) {
        StartActivityUtil.gotoPersonDetil(this, uuid, name, true, false, "f");
    }

    /**
     * Restyles the button as a plain label. Status 2 reads as rejected, while 1 and any other
     * value, including 0, read as added.
     */
    private void showHireView(TextView btHire, int status) {
        btHire.setBackgroundColor(getResources().getColor(R.color.white));
        btHire.setTextColor(ContextCompat.getColor(this, R.color.hui4));
        switch (status) {
            case 1:
                btHire.setText("已添加");
                break;
            case 2:
                btHire.setText("已拒绝");
                break;
            default:
                btHire.setText("已添加");
                break;
        }
    }

    /**
     * Accepts the request by sending its id with status "1". If the call fails, nothing changes
     * and the button stays clickable for another try.
     */
    private void showHandleFriend(final TextView btHire, final FriendNewBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", dataBean.getId());
        map.put("status", "1");
        IMApi.put_apply_friends(this, SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<ClouderChatBaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ClouderChatBaseBean mBean) {
                // The bean's local status is not updated here, so a pending item (status 0) falls
                // to the default branch and shows the added label.
                showHireView(btHire, dataBean.getStatus());
                // Detaching the listener stops a second accept request from being sent for the
                // same row.
                btHire.setOnClickListener(null);
                getFriendList(dataBean);
            }
        });
    }

    /**
     * Runs only after a successful accept, so the local friend table picks up the new friend
     * before the detail screen opens.
     */
    public void getFriendList(final FriendNewBean.DataBean dataBean) {
        IMApi.getFriendList(this, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<FriendListBean>() {
            @Override
            public void onFail() {

            }
            @Override
            public void onSuccess(FriendListBean friendListBean) {
                // Result code 10 with no data tells the launching screen that the friend list
                // changed.
                setResult(10, null);
                ClouderChatDBUtil.instance().insertOrUpdateFriends(friendListBean.getData());
                showPersonActivity(dataBean.getUuid(), dataBean.getName());
            }
        });

    }


}
