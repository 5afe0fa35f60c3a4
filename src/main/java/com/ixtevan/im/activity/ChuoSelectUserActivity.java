/*
 * Picks poke recipients among the members of the group named by the "cid" extra, leaving out the
 * current user. Preselected ids arrive as a ';'-joined "select_ids" extra. loadData marks members
 * whose uuid appears in that string, and checkIsSelectAll then rebuilds select_ids from the
 * adapter's flags and updates the confirm button and the select-all icon. Confirm returns the ids
 * under "select_ids" with RESULT_OK only when someone is selected; cancel just finishes.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.im.adapter.ChuoSelectUserAdapter;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.model.im.GroupInfoBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

/**
 * 戳一下，选择接收人
 */
public class ChuoSelectUserActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.activity_chuo_select_user_allText)
    TextView selectAllText;
    @BindView(R.id.activity_chuo_select_user_recyclerView)
    RecyclerView selectUserRecyclerView;
    private String cid;
    private ChuoSelectUserAdapter adapter;
    /**
     * True when every listed member is selected, and also when the list is empty, since
     * checkIsSelectAll starts it at true.
     */
    private boolean is_select_all;
    /**
     * Gates the confirm click; it is set from the preselection in onCreate and recomputed by
     * checkIsSelectAll.
     */
    private boolean is_conform;//有选中的人，可以提交
    /**
     * Member uuids joined by ';'. checkIsSelectAll rewrites it with a ';' after each id, and the
     * confirm click strips the trailing one.
     */
    private String select_ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cid = getIntent().getStringExtra("cid");
        select_ids = getIntent().getStringExtra("select_ids");
        if (!TextUtils.isEmpty(select_ids)) {
            // A trailing separator is dropped, for example "a;b;" becomes "a;b".
            if (select_ids.endsWith(";")) {
                select_ids = select_ids.substring(0, select_ids.length() - 1);
            }
        }

        titleTv.setText("选择接收人");
        cancelTv.setText("取消");
        cancelTv.setTextColor(getResources().getColor(R.color.lan));
        okTv.setText("确定");

        selectUserRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectUserRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ChuoSelectUserAdapter(this);
        selectUserRecyclerView.setAdapter(adapter);
        // The preselection count comes from splitting, so "a;b" shows "确定(2)" in blue; confirm is
        // enabled even before the member list loads.
        if (!TextUtils.isEmpty(select_ids)) {
            is_conform = true;
            okTv.setText("确定(" + select_ids.split(";").length + ")");
            okTv.setTextColor(getResources().getColor(R.color.lan));
        } else {
            is_conform = false;
            okTv.setText("确定");
            okTv.setTextColor(getResources().getColor(R.color.hui4));
        }

        loadData();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_chuo_select_user;
    }


    @OnClick({R.id.activity_chuo_select_user_allText,//全选
            R.id.cancel_tv,//取消
            R.id.ok_tv//提交
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_chuo_select_user_allText://全选
                // Every member is set to the opposite of is_select_all: if all were selected, all
                // are cleared, otherwise all are selected.
                for (UserProfileBean userProfileBean : adapter.getProfileBeens()) {
                    userProfileBean.setIs_select(!is_select_all);
                }
                adapter.notifyDataSetChanged();
                checkIsSelectAll();
                break;
            case R.id.cancel_tv://取消
                finish();
                break;
            case R.id.ok_tv://提交
                if (is_conform) {
                    if (!TextUtils.isEmpty(select_ids)) {
                        // checkIsSelectAll leaves a ';' after the last id, so "a;c;" is trimmed to
                        // "a;c" here.
                        if (select_ids.endsWith(";")) {
                            select_ids = select_ids.substring(0, select_ids.length() - 1);
                        }
                    }
                    // The ids are returned without a trailing ';'.
                    setResult(RESULT_OK, new Intent().putExtra("select_ids", select_ids));
                    finish();
                }
                break;
        }
    }

    private void loadData() {
        // Fetches the group by cid; onFail does nothing, so the list stays empty.
        IMApi.getGroupByGid(this, cid, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<GroupInfoBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(GroupInfoBean groupInfoBean) {
                if (groupInfoBean.getData().getMember() != null) {
                    for (UserProfileBean userProfileBean : groupInfoBean.getData().getMember()) {
                        // The current user, matched by the stored uuid, is never listed as a
                        // recipient.
                        if (!userProfileBean.getUuid().equals(SharedPreferencesUtil.instance().getUUid())) {
                            // Preselection is a substring test on the joined select_ids string,
                            // not a split per id.
                            if (!TextUtils.isEmpty(select_ids) && select_ids.contains(userProfileBean.getUuid())) {
                                userProfileBean.setIs_select(true);
                            } else {
                                userProfileBean.setIs_select(false);
                            }
                            adapter.getProfileBeens().add(userProfileBean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Replaces select_ids with the ids of members actually found and selected, and
                    // updates the button and icon.
                    checkIsSelectAll();
                }
            }
        });
    }

    /**
     * Recomputes selection state from the adapter flags. For example, with members a, b and c
     * where a and c are selected, this gives select_ids "a;c;", select_num 2, "确定(2)" and
     * is_select_all false.
     */
    public void checkIsSelectAll() {
        is_select_all = true;
        int select_num = 0;
        select_ids = "";
        for (UserProfileBean userProfileBean : adapter.getProfileBeens()) {
            if (!userProfileBean.is_select()) {
                is_select_all = false;
            } else {
                select_num++;
                select_ids += userProfileBean.getUuid() + ";";
            }
        }

        if (select_num == 0) {
            is_conform = false;
            okTv.setText("确定");
            okTv.setTextColor(getResources().getColor(R.color.hui4));
        } else {
            is_conform = true;
            // split drops the trailing empty string, so "a;c;" yields 2, matching select_num.
            okTv.setText("确定(" + select_ids.split(";").length + ")");
            okTv.setTextColor(getResources().getColor(R.color.lan));
        }

        // The select-all icon is filled only when every member is selected.
        if (is_select_all) {
            Tools.setTextDrawable(this, R.drawable.msg_icon_chuo_circle_s, selectAllText, 0);
        } else {
            Tools.setTextDrawable(this, R.drawable.msg_icon_chuo_circle, selectAllText, 0);
        }
    }

}
