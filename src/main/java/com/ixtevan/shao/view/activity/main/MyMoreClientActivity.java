/*
 * Shows a small menu of actions for one job from the publishing side, started with the extras
 * job_id, job_name, fevent and is_finish. onCreate picks one of three setups from fevent: a fixed
 * greyed-out layout for the audit and booking states, another fixed layout for "hosted", or a
 * server request in loadData whose CarryMenuBean result drives initView. That bean is kept in
 * carryMenuBean, and onClick reads it to decide whether the bid, contract and plain close entries
 * do anything; while it is null those entries ignore taps. Each successful status change or
 * deletion shows a toast, sets the refresh flag through Tools.setIsRefreshMyProject and finishes
 * the activity.
 */
package com.ixtevan.shao.view.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.task.BidAcitvity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.CarryMenuBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 发包方更多菜单
 *
 */

public class MyMoreClientActivity extends Activity {

    /**
     * Toggle entry; its current text ("公开" or "私有"), not a field, is what onClick uses to choose
     * the status to send.
     */
    @BindView(R.id.my_more_client_isprivete)
    TextView isPriveteText;
    @BindView(R.id.my_more_client_bid)
    TextView bidText;
    @BindView(R.id.my_more_client_contract)
    TextView contractText;
    /**
     * Close entry; depending on fevent and is_finish a tap deletes the job, closes and then
     * deletes it, or only closes it.
     */
    @BindView(R.id.my_more_client_close)
    TextView closeText;

    private final String PRIVITE_PROJECT = "私有";
    private final String PUBLIC_PROJECT = "公开";
    private final String CLOSE_PROJECT = "关闭项目";
    private final String DELETE_PROJECT = "删除项目";

    /**
     * Menu state from get_carry_menu; stays null in the audit, booking and hosted setups and until
     * the request succeeds, so onClick checks for null before reading it.
     */
    private CarryMenuBean carryMenuBean;
    private String job_id;
    private String job_name;
    /**
     * From the "is_finish" extra, false when absent; when true the close entry is labelled and
     * acts as deletion.
     */
    private boolean is_finish;

    /**
     * Event name from the "fevent" extra; onCreate and onClick call equals on it directly, so the
     * extra is expected to be present.
     */
    private String fevent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_more_client);
        ButterKnife.bind(this);

        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        fevent = getIntent().getStringExtra("fevent");
        is_finish = getIntent().getBooleanExtra("is_finish", false);

        // The audit, audit-failed and booking states skip the server request: every entry is
        // greyed out except the close entry, which becomes a delete entry.
        if (fevent.equals("job_audit") || fevent.equals("job_audit_fail") || fevent.equals("booking")) {
            initViewNoData();
        } else if (fevent.equals("hosted")) {
            isPriveteText.setText("公开/私有");
            isPriveteText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_public, isPriveteText, 0);

            bidText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_tender, bidText, 0);

            contractText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_contract, contractText, 0);

            closeText.setText("关闭项目");
            closeText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_close_project, closeText, 0);
        }else {
            // Any other event asks the server which actions are available; the entries keep their
            // layout defaults until initView runs.
            loadData();
        }
    }

    /**
     * A touch that reaches the activity itself rather than one of the entries dismisses the menu
     * and consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @OnClick({R.id.my_more_client_isprivete, R.id.my_more_client_bid, R.id.my_more_client_contract, R.id.my_more_client_close})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.my_more_client_isprivete:

                // The label names the target state: "公开" is shown while the job is private and
                // sends "normal", "私有" sends "private"; the "公开/私有" placeholder of the other
                // setups matches neither, so the tap does nothing.
                if (isPriveteText.getText().toString().equals("公开")) {
                    put_jobs_status("normal");
                } else if (isPriveteText.getText().toString().equals("私有")) {
                    put_jobs_status("private");
                }

                break;

            case R.id.my_more_client_bid:

                // Opens the bid screen only when the loaded menu allows proposals; the menu
                // finishes once the new screen is started.
                if (carryMenuBean != null && carryMenuBean.getData().isIs_proposal()) {
                    Intent intent = new Intent(this, BidAcitvity.class);
                    intent.putExtra("job_id", job_id);
                    intent.putExtra("job_name", job_name);
                    startActivity(intent);
                    finish();
                }

                break;

            case R.id.my_more_client_contract:

                if (carryMenuBean != null && carryMenuBean.getData().isIs_contract()) {
                    // The "c" argument is passed where the freelancer menu passes "f".
                    StartActivityUtil.gotoContract(this, job_name, job_id, "c", null);
                    finish();
                }

                break;

            case R.id.my_more_client_close:

                // Same fevent check as onCreate, so these branches match the delete label set by
                // initViewNoData.
                if (fevent.equals("job_audit") || fevent.equals("job_audit_fail") || fevent.equals("booking")) {

                    // A booking job is deleted directly; audit and audit-failed jobs go through
                    // closeProject, which first sets status close and then deletes.
                    if(fevent.equals("booking")) {
                        Tools.showAlertDialogCommon(this, "提示", "是否删除该项目？",
                                "取消", "确定", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        deleteProject();
                                    }
                                });
                    }else {
                        Tools.showAlertDialogCommon(this, "提示", "是否删除该项目？",
                                "取消", "确定", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closeProject();
                                    }
                                });
                    }

                } else if (is_finish) {
                    // For a finished job initView labels the entry as delete, and confirming
                    // deletes without changing the status first.
                    Tools.showAlertDialogCommon(this, "提示", "是否删除该项目？",
                            "取消", "确定", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deleteProject();
                                }
                            });
                } else {
                    // Unfinished jobs are closed only when the server allowed it; with no loaded
                    // menu, as in the hosted setup, the tap does nothing.
                    if (carryMenuBean != null && carryMenuBean.getData().isCan_close()) {
                        Tools.showAlertDialogCommon(this, "提示", "是否关闭该项目？",
                                "取消", "确定", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        put_jobs_status("close");
                                    }
                                });
                    }
                }

                break;

        }
    }

    /**
     * Shared layout for states without menu data; only the close entry is shown in hui1 with the
     * delete icon, matching the delete dialogs in onClick.
     */
    private void initViewNoData() {
        isPriveteText.setText("公开/私有");
        isPriveteText.setTextColor(getResources().getColor(R.color.hui5));
        Tools.setTextDrawable(this, R.drawable.me_icon_public, isPriveteText, 0);

        bidText.setTextColor(getResources().getColor(R.color.hui5));
        Tools.setTextDrawable(this, R.drawable.me_icon_tender, bidText, 0);

        contractText.setTextColor(getResources().getColor(R.color.hui5));
        Tools.setTextDrawable(this, R.drawable.me_icon_contract, contractText, 0);

        closeText.setText("删除项目");
        closeText.setTextColor(getResources().getColor(R.color.hui1));
        Tools.setTextDrawable(this, R.drawable.me_icon_delete_project_s, closeText, 0);
    }

    /**
     * Requests the menu for job_id with the stored session token; on failure the activity
     * finishes, so the menu never stays open without data.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);

        ZenbeNixApi.get_carry_menu(map, new DefaultObserver<CarryMenuBean>() {
            @Override
            public void onFail() {
                finish();
            }

            @Override
            public void onSuccess(CarryMenuBean carryMenuBean) {
                initView(carryMenuBean);
            }
        });
    }


    /**
     * Stores the bean first so onClick sees the same data the entries were drawn from, then styles
     * each entry: hui1 with the _s icon marks an available action, hui5 with the plain icon an
     * unavailable one.
     */
    private void initView(CarryMenuBean carryMenuBean) {
        this.carryMenuBean = carryMenuBean;

        String job_status = carryMenuBean.getData().getJob().getStatus();

        // The toggle offers the opposite of the current status; e.g. status "private" shows "公开",
        // which onClick turns into a request for "normal". Any other status greys it out.
        if (job_status.equals("private")) {
            isPriveteText.setText("公开");
            isPriveteText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_public_s, isPriveteText, 0);
        } else if (job_status.equals("normal")) {
            isPriveteText.setText("私有");
            isPriveteText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_private_s, isPriveteText, 0);
        } else {
            isPriveteText.setText("公开/私有");
            isPriveteText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_public, isPriveteText, 0);
        }

        boolean is_proposal = carryMenuBean.getData().isIs_proposal();
        if (is_proposal) {
            bidText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_tender_s, bidText, 0);
        } else {
            bidText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_tender, bidText, 0);
        }

        boolean is_contract = carryMenuBean.getData().isIs_contract();
        if (is_contract) {
            contractText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_contract_s, contractText, 0);
        } else {
            contractText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_contract, contractText, 0);
        }

        boolean can_close = carryMenuBean.getData().isCan_close();
        // is_finish from the intent overrides can_close: a finished job shows an active delete
        // entry whatever the server said.
        if (is_finish) {
            closeText.setText("删除项目");
            closeText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_delete_project_s, closeText, 0);
        } else {
            closeText.setText("关闭项目");
            if (can_close) {
                closeText.setTextColor(getResources().getColor(R.color.hui1));
                Tools.setTextDrawable(this, R.drawable.me_icon_close_project_s, closeText, 0);
            } else {
                closeText.setTextColor(getResources().getColor(R.color.hui5));
                Tools.setTextDrawable(this, R.drawable.me_icon_close_project, closeText, 0);
            }
        }
    }

    /**
     * Sends the new status for job_id; status is final because the callback reads it to pick the
     * toast text.
     */
    private void put_jobs_status(final String status) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("status", status);
        map.put("job_id", job_id);
        // A close request also carries an empty reason field.
        if (status.equals("close")) {
            map.put("reason", "");
        }

        ZenbeNixApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                String message = null;
                if (status.equals("normal")) {
                    message = "项目公开成功";
                } else if (status.equals("private")) {
                    message = "项目私有成功";
                } else {
                    message = "关闭项目成功";
                }
                ToastUtils.showToast(message);

                Tools.setIsRefreshMyProject(true);

                finish();
            }
        });
    }

    /**
     * Two-step removal used for audit and audit-failed jobs: sets status close with an empty
     * reason and, only once that succeeds, calls deleteProject, whose success finishes the menu.
     */
    private void closeProject() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("status", "close");
        map.put("job_id", job_id);
        map.put("reason", "");

        ZenbeNixApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                deleteProject();
            }
        });
    }

    /**
     * Deletes job_id on the server; on success shows a toast, flags the project list for refresh
     * and closes the menu. A failure leaves the menu open.
     */
    private void deleteProject() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);

        ZenbeNixApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");

                Tools.setIsRefreshMyProject(true);

                finish();
            }
        });
    }
}
