/*
 * Lists the user's groups (companies) and lets the user switch to one of them, returning RESULT_OK
 * after a successful switch. onCreate registers for bus events, finds the RecyclerView and starts
 * loading. Loading reads the previous list from MMKV as a cache, then requests the current list
 * from the server. On success the list is appended to mDatas, shown, and written back to the
 * cache. Unread-count events update the matching entries and save them again. Both the adapter and
 * the click handler work on the same mDatas list.
 */
package com.ixtevan.im.activity.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tencent.mmkv.MMKV;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.view.CompanyListPop;
import com.ixtevan.im.adapter.MsgSwitchCompanyAdapter;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.bean.UcreadStatCmd;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.im.UserGroupInfoBean;
import com.ixtevan.tt.retrofit.base.im.UserGroupListBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class MsgSwitchCompanyActivity extends BaseActivity {
    /**
     * MMKV key under which saveCache stores the group list as JSON and getCache reads it back.
     */
    public static final String CACHE_KEY_USERGROUPS = "CACHE_KEY_USERGROUPS";
    private RecyclerView mRecyclerView;
    private MsgSwitchCompanyAdapter mAdapter;
    /**
     * Snapshot read from the cache before the request; it is passed as the adapter's second list
     * and is not reassigned after initDatas.
     */
    private List<UserGroupInfoBean> mDatasCache;
    /**
     * Backs the adapter and the click positions. Server results are appended to it, not swapped
     * in.
     */
    private ArrayList<UserGroupInfoBean> mDatas= new ArrayList<>();


    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_msg_switch_company;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onUcreadStatCmd receive unread-count events until onDestroy
        // unregisters.
        RxBus.get().register(this);
        setTitle("其它企业");

        // initView runs first because the request callback builds the adapter on mRecyclerView.
        initView();
        initDatas();
    }

    private void initDatas() {
        MyProgressUtil.showProgress(mContext);
        // The cache is read before the request so that the first adapter build receives the
        // previous list.
        mDatasCache = getCache();
        IMApiBase.getUsergroupList(new DefaultObserver<UserGroupListBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(UserGroupListBean userGroupListBean) {
                // If the response, its data or its group list is null, the method returns without
                // showing or caching anything.
                if (userGroupListBean == null || userGroupListBean.getData() == null || userGroupListBean.getData().getUsergroups() == null) {
                    return;
                }
                List<UserGroupInfoBean> usergroups = userGroupListBean.getData().getUsergroups();
                mDatas.addAll(usergroups);
                initAdapter();
                // Saves after showing, so the next visit's cache holds this list.
                saveCache();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Going back reports RESULT_CANCELED; RESULT_OK comes only from a successful selection.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }
    private void saveCache() {
        // An empty list is not written, so an earlier cache survives.
        if (mDatas != null&&mDatas.size()>0) {
            String s = new Gson().toJson(mDatas);
            MMKV.defaultMMKV().putString(CACHE_KEY_USERGROUPS, s);
        }
    }
    private List<UserGroupInfoBean> getCache() {
        // getCache returns a non-null list in every branch: empty when nothing is stored or when
        // Gson yields null.
        String usergroups = MMKV.defaultMMKV().getString(CACHE_KEY_USERGROUPS, "");
        if (!TextUtils.isEmpty(usergroups)) {
            List<UserGroupInfoBean> beans = new Gson().fromJson(usergroups, new TypeToken<List<UserGroupInfoBean>>() {
            }.getType());
            if (beans == null) {
                return new ArrayList<>();
            }
            return beans;
        }
        return new ArrayList<>();
    }


    private void initAdapter() {
        // The first call builds the adapter, its click handler and the RecyclerView binding. Later
        // calls only hand mDatas to replaceData.
        if (mAdapter == null) {
            mAdapter = new MsgSwitchCompanyAdapter(mDatas,mDatasCache);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes mDatas, the list the adapter displays.
                    UserGroupInfoBean userGroupInfoBean = mDatas.get(position);
                    String companyId = UserProvider.getCompanyId();
                    String usergroup_id = userGroupInfoBean.getUsergroup_id();
                    // Tapping the company that is already current does nothing.
                    if (companyId.equals(usergroup_id)) {
                        //点击的是当前企业
                        return;
                    }
                    String uUid = SharedPreferencesUtil.instance().getUUid();
                    // Switches to the tapped group for this user. On success the screen closes
                    // with RESULT_OK; on failure it shows the message and stays open.
                    CompanyListPop.selectedCompany(mContext, uUid, userGroupInfoBean.getUsergroup_id(), new CompanyListPop.SelectedCompanyCallback() {
                        @Override
                        public void onSuccess() {
                            MsgSwitchCompanyActivity.this.setResult(RESULT_OK);
                            MsgSwitchCompanyActivity.this.finish();
                        }

                        @Override
                        public void onFail(String s) {
                            ToastUtils.showToast(s);
                        }
                    });
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(mDatas);
        }

    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * 企业红点变化
     */
    @Subscribe(tags = {
            @Tag("USERGROUP_UNREADNUM_CHANGE"),
    })
    public void onUcreadStatCmd(UcreadStatCmd ucreadStatCmd) {
       // Sets unread_num on every entry whose id matches the event, for example group "g1" with
       // count 3. If the event arrives before the list loads, nothing matches, and initAdapter
       // builds an adapter on the empty list that the later load fills through replaceData.
       int usergroup_num= ucreadStatCmd.getUsergroup_num();
       String usergroup_id=ucreadStatCmd.getUsergroup_id();
       for (int i = 0; i < mDatas.size(); i++) {
           UserGroupInfoBean bean = mDatas.get(i);
           if (bean.getUsergroup_id().equals(usergroup_id)) {
               bean.setUnread_num(usergroup_num);
           }
       }
        initAdapter();
        // Persists the new count; saveCache writes nothing while mDatas is empty.
        saveCache();

    }
}
