/*
 * Shows a small overlay menu of four actions for one job: a public/private toggle, bids, contract,
 * and close or delete. The job id, name, event type and finished flag come from the launching
 * Intent. onCreate picks a display mode from the event: audit, booking and hosted jobs are drawn
 * greyed without any request, while every other event calls loadData, whose response initView
 * stores in carryMenuBean and uses to enable entries. onClick then reads that stored bean and the
 * toggle's current label to decide which request to send. put_jobs_status and deleteProject close
 * the menu on success through the no-animation finish, and closeProject chains into deleteProject.
 */
package com.ixtevan.zenbenix.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ActivityOverridePendingTransitionUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.view.activity.task.BidAcitvity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.CarryMenuBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyMoreClientActivity extends BaseAppCompatActivityFixOBug {

    /**
     * onClick compares this label's text against PUBLIC_PROJECT and PRIVITE_PROJECT, so the label
     * itself carries the pending action.
     */
    @BindView(R.id.my_more_client_isprivete)
    TextView isPriveteText;

    @BindView(R.id.my_more_client_bid)
    TextView bidText;

    @BindView(R.id.my_more_client_contract)
    TextView contractText;

    @BindView(R.id.my_more_client_close)
    TextView closeText;

    /**
     * These labels are displayed and, for the toggle, compared by equals in onClick. Changing the
     * text of PUBLIC_PROJECT or PRIVITE_PROJECT changes what the click matches, and any other
     * label, such as the greyed combined one, matches neither and makes the click do nothing.
     */
    private final String PRIVITE_PROJECT = "私有";
    private final String PUBLIC_PROJECT = "公开";
    private final String CLOSE_PROJECT = "关闭项目";
    private final String DELETE_PROJECT = "删除项目";

    /**
     * Read once in onCreate; job_id is sent with every request, and fevent selects both the
     * display mode and the close/delete branch.
     */
    private String job_id;
    private String job_name;
    private String fevent;
    private boolean is_finish;
    /**
     * Stays null until get_carry_menu succeeds and is never set in the audit, booking or hosted
     * modes, so the bid, contract and can_close actions guard on it and do nothing there.
     */
    private CarryMenuBean carryMenuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_more_client);
        ButterKnife.bind(this);

        // The extras are read before the branch below, which calls fevent.equals directly, so the
        // launching Intent is expected to supply fevent.
        job_id     = getIntent().getStringExtra("job_id");
        job_name     = getIntent().getStringExtra("job_name");
        fevent     = getIntent().getStringExtra("fevent");
        // Defaults to false when the extra is absent, which selects the close behaviour rather
        // than delete.
        is_finish     = getIntent().getBooleanExtra("is_finish",false);

        //审核中、审核未通过或预约的项目 不发接口 展示为灰色
        if(fevent.equals("job_audit") || fevent.equals("job_audit_fail") || fevent.equals("booking")){
            initViewNoData();
        }else if(fevent.equals("hosted")){ //托管项目所有功能置灰

            // Hosted mode greys all four entries and sends no request; the combined toggle label
            // matches neither constant, so a toggle click does nothing.
            isPriveteText.setText("公开/私有");
            isPriveteText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this,R.drawable.me_icon_public,isPriveteText,0);

            bidText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this,R.drawable.me_icon_tender,bidText,0);

            contractText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this,R.drawable.me_icon_contract,contractText,0);

            closeText.setText("关闭项目");
            closeText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this,R.drawable.me_icon_close_project,closeText,0);
        }else{
            // Only this branch fetches the menu state; until the response arrives the entries keep
            // their layout defaults and carryMenuBean is null.
            loadData();
        }

        statusBar(R.color.transparent);
    }

    /**
     * Any touch that reaches the activity without being consumed by a child view, such as one
     * outside the four entries, dismisses the menu.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * super.finish runs first and the transition override follows it, so the exit has no
     * animation; every exit in this class, including a failed load and each successful request,
     * goes through here.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityOverridePendingTransitionUtils.finishNoAnim(this);
    }

    @OnClick({R.id.my_more_client_isprivete, R.id.my_more_client_bid, R.id.my_more_client_contract, R.id.my_more_client_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_more_client_isprivete:  //是否私有
                // The label names the action, not the current state. A job whose status is
                // "private" shows PUBLIC_PROJECT, so a click here sends "normal"; a "normal" job
                // shows PRIVITE_PROJECT and sends "private".
                if(isPriveteText.getText().toString().equals(PUBLIC_PROJECT)){


                    put_jobs_status("normal");
                }else if(isPriveteText.getText().toString().equals(PRIVITE_PROJECT)){

                    put_jobs_status("private");
                }
                break;
            case R.id.my_more_client_bid: //竞标
                // Opening the bid screen needs the server's is_proposal flag; the menu closes
                // right after starting it.
                if(carryMenuBean != null && carryMenuBean.getData().isIs_proposal()){
                    Intent intent = new Intent(this, BidAcitvity.class);
                    intent.putExtra("job_id",job_id);
                    intent.putExtra("job_name",job_name);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.my_more_client_contract: //中标
                // Same pattern for the contract screen, gated on is_contract and passing "c" and
                // null to gotoContract.
                if(carryMenuBean != null && carryMenuBean.getData().isIs_contract()){
                    StartActivityUtil.gotoContract(MyMoreClientActivity.this,job_name,
                            job_id, "c",null);

                    finish();
                }
                break;
            case R.id.my_more_client_close: //关闭
                // Jobs in audit, failed audit or booking are deleted rather than closed. A booking
                // is deleted directly, while an audited job first goes through closeProject, which
                // deletes only after the close succeeds.
                if(fevent.equals("job_audit") || fevent.equals("job_audit_fail") || fevent.equals("booking")){
                    if(fevent.equals("booking")) {
                        //删除项目：
                        Tools.showAlertDialogCommon(this, "提示", "是否删除该项目？", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteProject();
                            }
                        });
                    }else{
                        //先关闭再删除项目：
                        Tools.showAlertDialogCommon(this, "提示", "是否删除该项目？", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closeProject();
                            }
                        });
                    }
                }else{
                    // For other events, a finished job is deleted after confirmation, and this
                    // branch shows its dialog without consulting carryMenuBean.
                    if(is_finish){
                        Tools.showAlertDialogCommon(this, "提示", "是否删除该项目？", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //删除项目：
                                deleteProject();
                            }
                        });
                    }else{
                        // When nothing has loaded or can_close is false, the click shows no
                        // dialog.
                        if(carryMenuBean != null && carryMenuBean.getData().isCan_close()){
                            //关闭项目：
                            Tools.showAlertDialogCommon(this, "提示", "是否关闭该项目？", "取消", "确定", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //关闭项目：
                                    put_jobs_status("close");
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    //没有发任何接口置灰
    private void initViewNoData(){
        // Greys the toggle, bid and contract entries but leaves the delete entry in the active
        // colour, matching onClick, where delete is the only action these events reach.
        isPriveteText.setText("公开/私有");
        isPriveteText.setTextColor(getResources().getColor(R.color.hui5));
        Tools.setTextDrawable(this,R.drawable.me_icon_public,isPriveteText,0);
        bidText.setTextColor(getResources().getColor(R.color.hui5));
        Tools.setTextDrawable(this,R.drawable.me_icon_tender,bidText,0);
        contractText.setTextColor(getResources().getColor(R.color.hui5));
        Tools.setTextDrawable(this,R.drawable.me_icon_contract,contractText,0);
        closeText.setText("删除项目");
        closeText.setTextColor(getResources().getColor(R.color.hui1));
        Tools.setTextDrawable(this,R.drawable.me_icon_delete_project_s,closeText,0);
    }

    //加载数据
    private void loadData(){
        // The session token from SharedPreferencesUtil plus job_id form the request; the requests
        // below build their maps the same way.
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id",job_id);
        ZenbeNixApi.get_carry_menu(map, new DefaultObserver<CarryMenuBean>() {
            @Override
            public void onFail(int code, String message) {
                // A failed menu load closes the menu instead of leaving it with layout defaults.
                finish();
            }

            @Override
            public void onSuccess(CarryMenuBean bean) {
                initView(bean);
            }
        });
    }

    private void initView(CarryMenuBean carryMenuBean){
        // Stored so that onClick checks is_proposal, is_contract and can_close against the same
        // response that coloured the entries.
        this.carryMenuBean = carryMenuBean;

        // Status values other than "private" and "normal" fall to the greyed combined label, which
        // onClick does not match, so the toggle is disabled for them.
        String status = carryMenuBean.getData().getJob().getStatus();
        if(status.equals("private")){
            isPriveteText.setText(PUBLIC_PROJECT);
            isPriveteText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_public_s, isPriveteText, 0);
        }else if(status.equals("normal")){
            isPriveteText.setText(PRIVITE_PROJECT);
            isPriveteText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_private_s, isPriveteText, 0);
        }else{
            isPriveteText.setText("公开/私有");
            isPriveteText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this,R.drawable.me_icon_public,isPriveteText,0);
        }

        if(carryMenuBean.getData().isIs_proposal()){ //是否是竞标
            bidText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this,R.drawable.me_icon_tender_s,bidText,0);

        }else{
            bidText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this,R.drawable.me_icon_tender,bidText,0);
        }

        if(carryMenuBean.getData().isIs_contract()){
            contractText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this,R.drawable.me_icon_contract_s,contractText,0);
        }else{
            contractText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this,R.drawable.me_icon_contract,contractText,0);
        }

        boolean can_close = carryMenuBean.getData().isCan_close();

        // is_finish comes from the Intent, not the response, and takes precedence over can_close:
        // a finished job shows DELETE_PROJECT in the active colour whatever the server says.
        if(is_finish){
            closeText.setText(DELETE_PROJECT);
            closeText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this,R.drawable.me_icon_delete_project_s,closeText,0);
        }else{
            closeText.setText(CLOSE_PROJECT);
            if(can_close){
                closeText.setTextColor(getResources().getColor(R.color.hui1));
                Tools.setTextDrawable(this,R.drawable.me_icon_close_project_s,closeText,0);
            }else{
                closeText.setTextColor(getResources().getColor(R.color.hui5));
                Tools.setTextDrawable(this,R.drawable.me_icon_close_project,closeText,0);
            }
        }
    }

    //设置私有、公开或关闭
    private void put_jobs_status(final String status){
        // status is "normal", "private" or "close" as passed from onClick; only "close" adds the
        // empty reason field.
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("status",status);
        map.put("job_id",job_id);

        if(status.equals("close")){
            map.put("reason","");
        }

        ZenbeNixApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The nested ternary picks the toast: "normal" gives the public message, "private"
                // the private one, and anything else, here "close", the close message. The refresh
                // flag is then raised through Tools before the menu closes.
                ToastUtils.showToast(status.equals("normal")?"项目公开成功":status.equals("private")?"项目私有成功":"关闭项目成功");
                Tools.setIsRefreshMyProject(true);
                finish();
            }

            // On failure nothing is done here and the menu stays open.
            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    //关闭项目后删除
    private void closeProject(){
        // Sends the same close request as put_jobs_status("close") but shows no toast and does not
        // finish. Deletion is chained into onSuccess, so this path deletes only after the close is
        // accepted.
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("status","close");
        map.put("job_id",job_id);
        map.put("reason","");
        ZenbeNixApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                deleteProject();
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    //删除项目
    private void deleteProject(){
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id",job_id);
        // On success, shows the delete toast, raises the refresh flag and closes the menu; a
        // failure leaves the menu open.
        ZenbeNixApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
                Tools.setIsRefreshMyProject(true);
                finish();
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }
}
