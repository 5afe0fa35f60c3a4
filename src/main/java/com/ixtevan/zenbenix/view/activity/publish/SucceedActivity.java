/*
 * Lets the user pick one of two rows for a job and then press a done button. Tapping either row
 * shows its check image, gives it the "on" background and clears the other row, so the entrust
 * check's visibility is the only record of the choice. On done, the entrust choice sends a status
 * update for the job id read from the launching intent, and the screen closes only once that
 * request succeeds. Any other state closes the screen at once.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class SucceedActivity extends BaseActivity{


    @BindView(R.id.img_autonomously_opt) ImageView imgAutonomouslyOpt;
    @BindView(R.id.img_entrust_opt) ImageView imgEntrustOpt;
    @BindView(R.id.tv_accomplish) TextView tvAccomplish;
    @BindView(R.id.el_autonomously) RelativeLayout elAutonomously;
    @BindView(R.id.el_entrust) RelativeLayout elEntrust;


    /**
     * Read from the "job_id" intent extra during onCreate; it is null if the extra is absent and
     * is put into the request map unchanged.
     */
    private String mJob_id;


    @Override
    protected int getViewId() {
        return R.layout.activity_publish_succeed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }


    private void initView(){
        mJob_id = getIntent().getStringExtra("job_id");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.el_autonomously,R.id.el_entrust,R.id.tv_accomplish})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.el_autonomously://自主
                // Marks this row and unmarks the other, mirroring the entrust branch below.
                imgAutonomouslyOpt.setVisibility(View.VISIBLE);
                elAutonomously.setBackgroundResource(R.drawable.bg_account_relevance_code_on);

                imgEntrustOpt.setVisibility(View.GONE);
                elEntrust.setBackgroundResource(R.drawable.bg_account_relevance_code_off);
                break;
            case R.id.el_entrust://委托
                imgAutonomouslyOpt.setVisibility(View.GONE);
                elAutonomously.setBackgroundResource(R.drawable.bg_account_relevance_code_off);

                imgEntrustOpt.setVisibility(View.VISIBLE);
                elEntrust.setBackgroundResource(R.drawable.bg_account_relevance_code_on);
                break;
            case R.id.tv_accomplish://完成
                // The choice is read back from the check image, so if neither row was ever tapped,
                // the branch taken depends on that image's initial visibility in the layout.
                if (imgEntrustOpt.getVisibility() == View.VISIBLE){//委托
                    postAccomplish();
                }else {//自主
                    finish();
                }

                break;
        }
    }

    /**
     * Builds a form of the session token, the job id and the fixed status "hosted", then sends it
     * through the API.
     */
    void postAccomplish(){
        Map<String,String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id",mJob_id);
        map.put("status","hosted");

         // Only a successful response closes the activity; onFail does nothing, so a failed
         // request leaves the screen open.
         ZenbeNixApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
             @Override
             public void onFail(int code, String message) {

             }

             @Override
             public void onSuccess(BaseBean baseBean) {
                 // The qualified this is needed because a plain this here would be the anonymous
                 // observer, not the activity.
                 SucceedActivity.this.finish();
             }
         });
    }
}
