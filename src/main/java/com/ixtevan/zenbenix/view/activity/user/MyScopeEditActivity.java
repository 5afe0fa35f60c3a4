/*
 * Shows a two-level scope picker: the user picks one domain and one or more items under it, and
 * the chosen ids are saved to the user profile. onCreate reads the sticky UserProfileBean and sets
 * up both lists, then loadData gets a ScopeListBean, from the sticky cache or from the server.
 * initView then builds both adapters, preselecting the profile's first scope. selectScopeName and
 * selectChilden refresh the hint text and the save action. saveMessage runs only through the save
 * listener attached in selectChilden, and closes the screen once the server accepts the change.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.user.MyscopeChildenAdapter;
import com.ixtevan.zenbenix.view.adapter.user.MyscopeParentAdapter;
import com.ixtevan.zenbenix.widget.recycleview.CustomLinearLayoutManager;
import com.ixtevan.zenbenix.widget.recycleview.DividerItemDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ScopeListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyScopeEditActivity extends BaseActivity {

    @BindView(R.id.scope_edit_message)
    TextView           messageText;
    @BindView(R.id.scope_parent_recyclerview)
    RecyclerView       parentRecyclerview;
    @BindView(R.id.scope_childen_recyclerview)
    RecyclerView       childenRecyclerview;
    MyscopeParentAdapter  parentAdapter;
    MyscopeChildenAdapter childenAdapter;
    /**
     * Read in onCreate; initView and the save callback dereference it without a null check, so a
     * sticky UserProfileBean is expected to exist before this screen opens.
     */
    UserProfileBean userProfileBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_scope_edit;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before loadData because initView may run synchronously from there and needs the
        // profile.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);

        setTitle("角色领域");
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(true);
        parentRecyclerview.setLayoutManager(customLinearLayoutManager);
        parentRecyclerview.setItemAnimator(new DefaultItemAnimator());

        childenRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        childenRecyclerview.setItemAnimator(new DefaultItemAnimator());
        ScreenUtil.instance(this);
        // The transparent divider only adds 15dp of spacing between child rows; ScreenUtil is
        // given this context before the static dip2px call.
        childenRecyclerview.addItemDecoration(new DividerItemDecoration(this, getResources().getColor(R.color.transparent), ScreenUtil.dip2px(15)));
        // Starts grey with a null listener, so tapping save does nothing until selectChilden
        // receives a non-empty selection.
        setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        loadData();
    }


    void loadData() {
        // A cached list is reused; only when none is cached is it fetched, and the result replaces
        // the sticky copy so later opens skip the request.
        ScopeListBean scopeListBean = RxBus.getDefault().getStickyEvent(ScopeListBean.class);
        if (scopeListBean == null) {
            ZenbeNixApi.get_scopes(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<ScopeListBean>() {
                @Override
                public void onSuccess(ScopeListBean bean) {
                    RxBus.getDefault().removeStickyEvent(ScopeListBean.class);
                    RxBus.getDefault().postSticky(bean);
                    initView(bean);

                }

                @Override
                public void onFail(int code, String message) {
                    ToastUtils.showToast(message);
                }
            });
        } else {
            initView(scopeListBean);
        }
    }

    void initView(ScopeListBean scopeListBean) {
        parentAdapter = new MyscopeParentAdapter(this);
        parentAdapter.setScopeListBean(scopeListBean);
        // Index of the domain whose name matches the profile's first scope, passed to the child
        // adapter; it stays 0 when there is no scope, the name is empty or nothing matches.
        // Example: domains [A, B, C] and scope name "B" give 1.
        int defaultPosition = 0;
        if (userProfileBean.getScopes() == null || userProfileBean.getScopes().size() <= 0 || TextUtils.isEmpty(userProfileBean.getScopes().get(0).getName())) {
            // Without a usable profile scope, the first domain's name becomes the selected one.
            parentAdapter.setSelectName(scopeListBean.getDomains().get(defaultPosition).getName());
        } else {
            parentAdapter.setSelectName(userProfileBean.getScopes().get(0).getName());
            for (int i = 0; i < scopeListBean.getDomains().size(); i++) {
                if (userProfileBean.getScopes().get(0).getName().equals(scopeListBean.getDomains().get(i).getName())) {
                    defaultPosition = i;
                    break;
                }
            }
        }

        parentRecyclerview.setAdapter(parentAdapter);
        childenAdapter = new MyscopeChildenAdapter(this, scopeListBean, defaultPosition);
        // The child selection is seeded only when the profile has a scope; a null or empty value
        // still yields an empty list.
        if (userProfileBean.getScopes() != null && userProfileBean.getScopes().size() > 0) {
            List<String> selectLists = new ArrayList<>();
            if (userProfileBean.getScopes().get(0).getValue() != null && userProfileBean.getScopes().get(0).getValue().size() > 0) {
                selectLists.addAll(userProfileBean.getScopes().get(0).getValue());
            }
            childenAdapter.setSelectList(selectLists);

        }
        childenRecyclerview.setAdapter(childenAdapter);

    }

    /**
     * Switching domain points the child adapter at the new position and resets the hint to the
     * multi-select prompt.
     */
    public void selectScopeName(int postion) {
        childenAdapter.setSelectPostion(postion);
        messageText.setText("（可多选）");
    }

    /**
     * selectIds is a comma-separated id string; an empty string returns the screen to its initial
     * grey, no-op save state.
     */
    public void selectChilden(final String selectIds) {
        if (TextUtils.isEmpty(selectIds)) {
            messageText.setText("（可多选）");
            setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        } else {
            // Java's split drops trailing empty strings, so "3,7," gives two elements and the hint
            // shows 2.
            String[] listId = selectIds.split(",");
            String baseText = "（已选 " + listId.length + " 项）";
            // Only the count inside the hint is recoloured.
            ContextUtils.setStrColorForTextView(messageText, baseText, "" + listId.length, getResources().getColor(R.color.lan));
            // The listener is replaced on every call, so save always sends the most recent
            // selection.
            setRightTitle("保存", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveMessage(selectIds);
                }
            });
        }
    }

    void saveMessage(final String selectIds) {
        String scopes = selectIds;
        // One trailing comma is trimmed, e.g. "3,7," becomes "3,7", before sending.
        if (scopes.endsWith(",")) {
            scopes = scopes.substring(0, scopes.length() - 1);
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> scopeMaps = new HashMap<>();
        // All chosen ids go in a single "scopes" field.
        scopeMaps.put("scopes", scopes);
        ZenbeNixApi.put_user_profile(session_token, scopeMaps, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("修改角色领域成功");
                // The in-memory profile is updated only when it already had a scope entry; its
                // first entry takes the adapters' current name and list.
                if (userProfileBean.getScopes() != null && userProfileBean.getScopes().size() > 0) {
                    userProfileBean.getScopes().get(0).setName(parentAdapter.getSelectName());
                    userProfileBean.getScopes().get(0).setValue(childenAdapter.getSelectList());
                }
                // The screen closes only on success; on failure it stays open after the toast so
                // the user can retry.
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }
}
