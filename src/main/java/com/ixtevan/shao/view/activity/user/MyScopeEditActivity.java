/*
 * Edits the user's role domain, shown as a parent list of domains and a child list of values under
 * the chosen domain. The profile comes from the sticky RxBus event posted by the profile screen;
 * the domain list is reused from its sticky event or fetched once and posted as a new sticky
 * event. The public methods selectScopeName and selectChilden change the child list, the message
 * text and the save button. Saving sends the selected ids as a comma-separated list, copies the
 * selection into the local profile and closes the screen.
 */
package com.ixtevan.shao.view.activity.user;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.user.MyscopeChildenAdapter;
import com.ixtevan.shao.view.adapter.user.MyscopeParentAdapter;
import com.ixtevan.shao.widget.recycleview.CustomLinearLayoutManager;
import com.ixtevan.shao.widget.recycleview.DividerItemDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.ScopeListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyScopeEditActivity extends BaseActivity {

    @BindView(R.id.scope_edit_message)
    TextView messageText;
    @BindView(R.id.scope_parent_recyclerview)
    RecyclerView parentRecyclerview;
    @BindView(R.id.scope_childen_recyclerview)
    RecyclerView childenRecyclerview;

    MyscopeParentAdapter parentAdapter;
    MyscopeChildenAdapter childenAdapter;
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences this profile, so a sticky UserProfileBean must be posted before
        // this screen opens.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        setTitle("角色领域");
        CustomLinearLayoutManager custom = new CustomLinearLayoutManager(this);
        custom.setScrollEnabled(true);
        parentRecyclerview.setLayoutManager(custom);
        parentRecyclerview.setItemAnimator(new DefaultItemAnimator());
        childenRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        childenRecyclerview.setItemAnimator(new DefaultItemAnimator());
        childenRecyclerview.addItemDecoration(new DividerItemDecoration(this,
                getResources().getColor(R.color.transparent), ScreenUtil.instance(this).dip2px(15)));
        // Save starts grey with no listener, so nothing can be saved until selectChilden receives
        // a selection.
        setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        loadData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_scope_edit;
    }

    void loadData() {
        // The cached domain list is used when present; the network is queried only when it is
        // absent.
        ScopeListBean scopeListBean = RxBus.getDefault().getStickyEvent(ScopeListBean.class);
        if (scopeListBean == null) {
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            ZenbeNixApi.get_scopes(session_token, new DefaultObserver<ScopeListBean>() {
                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess(ScopeListBean scopeListBean) {
                    RxBus.getDefault().removeStickyEvent(ScopeListBean.class);
                    RxBus.getDefault().postSticky(scopeListBean);
                    initView(scopeListBean);
                }
            });
        } else {
            initView(scopeListBean);
        }

    }

    void initView(ScopeListBean scopeListBean) {
        parentAdapter = new MyscopeParentAdapter(this);
        parentAdapter.setScopeListBean(scopeListBean);
        // Index of the domain the child list opens on; it stays 0 unless the profile's first scope
        // name matches a domain.
        int currentScope = 0;
        // Only the profile's first scope entry counts; if its name matches, say, domains[2], the
        // child list opens on index 2, and with no match it opens on 0 while the parent still
        // highlights the profile's name.
        if (userProfileBean.getScopes() != null && userProfileBean.getScopes().size() > 0 &&
                !TextUtils.isEmpty(userProfileBean.getScopes().get(0).getName())) {
            parentAdapter.setSelectName(userProfileBean.getScopes().get(0).getName());
            for (int i = 0; i < scopeListBean.getDomains().size(); i++) {
                if (userProfileBean.getScopes().get(0).getName().equals(scopeListBean.getDomains().get(i).getName())) {
                    currentScope = i;
                    break;
                }
            }
        } else {
            // With no usable scope on the profile the first domain is highlighted, so the domain
            // list must be non-empty.
            parentAdapter.setSelectName(scopeListBean.getDomains().get(0).getName());
        }
        parentRecyclerview.setAdapter(parentAdapter);
        childenAdapter = new MyscopeChildenAdapter(this, scopeListBean, currentScope);
        // The preselected values are copied into a new list, so the profile's own value list is
        // not given to the adapter.
        if (userProfileBean.getScopes() != null && userProfileBean.getScopes().size() > 0) {
            List<String> list = new ArrayList<>();
            if (userProfileBean.getScopes().get(0).getValue() != null && userProfileBean.getScopes().get(0).getValue().size() > 0) {
                list.addAll(userProfileBean.getScopes().get(0).getValue());
            }
            childenAdapter.setSelectList(list);
        }
        childenRecyclerview.setAdapter(childenAdapter);
    }

    public void selectScopeName(int postion) {
        // Switching domain moves the child list to that position and resets the message to the
        // multiple-choice prompt.
        childenAdapter.setSelectPostion(postion);
        messageText.setText("（可多选）");
    }

    public void selectChilden(String selectIds) {
        // An empty selection greys out save and removes its listener again.
        if (TextUtils.isEmpty(selectIds)) {
            messageText.setText("（可多选）");
            setRightTitle("保存", getResources().getColor(R.color.hui5), null);
        } else {
            // The count is the number of comma-separated pieces; "3,7," gives 2, because
            // String.split drops trailing empty strings.
            String[] ids = selectIds.split(",");
            String message = "（已选 " + ids.length + " 项）";
            ContextUtils.setStrColorForTextView(messageText, message, ids.length + "", getResources().getColor(R.color.lan));
            setRightTitle("保存", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each call installs a new listener bound to the ids current at that moment.
                    saveMessage(selectIds);
                }
            });
        }
    }

    void saveMessage(String selectIds) {
        // Drops one trailing comma, so "3,7," is sent as "3,7".
        if (selectIds.endsWith(",")) {
            selectIds = selectIds.substring(0, selectIds.length() - 1);
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("scopes", selectIds);
        ZenbeNixApi.put_user_profile(session_token, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("修改角色领域成功");
                // the local profile copy can only be updated when it already has a scope entry
                if (userProfileBean.getScopes() != null && userProfileBean.getScopes().size() > 0) {
                    // The first scope entry takes the adapters' current domain name and value
                    // list.
                    userProfileBean.getScopes().get(0).setName(parentAdapter.getSelectName());
                    userProfileBean.getScopes().get(0).setValue(childenAdapter.getSelectList());
                }
                // The screen closes only on success; on failure it stays open without a message.
                finish();
            }
        });
    }
}
