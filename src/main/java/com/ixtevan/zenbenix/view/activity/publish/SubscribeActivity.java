package com.ixtevan.zenbenix.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.interanl.component.DaggerSubscribeComponent;
import com.ixtevan.zenbenix.model.SubscribelModule;
import com.ixtevan.zenbenix.presenter.SubscribePresenter;
import com.ixtevan.zenbenix.presenter.impl.SubscribeContract;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsBean;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * @包名: com.ixtevan.zenbenix.view.activity.publish
 * @描述: 预约
 */
public class SubscribeActivity extends BaseActivity  implements SubscribeContract.View,View.OnLayoutChangeListener {
    @Inject SubscribePresenter mPresenter;
    @BindView(R.id.tv_title_name) TextView tvTitleName;
    @BindView(R.id.tv_title)  TextView tvTitle;
    @BindView(R.id.tv_next) TextView tvNext;

    @BindView(R.id.et_describe) EditText etDescribe;
    @BindView(R.id.et_content) EditText etContent;
    @BindView(R.id.et_money) EditText etMoney;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_esm) EditText etEsm;


    @BindView(R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.bu_submit) Button buSubmit;
    @BindView(R.id.rl_rootview) RelativeLayout rlRootView;


    @Override
    protected int getViewId() {
        return R.layout.activity_subscribe;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView touches only bound views and keyHeight, never mPresenter, so it can run before
        // injection.
        initView();
        //注入管理
        setupActivityComponent();
    }



    private void initView(){
        tvNext.setVisibility(View.GONE);
        tvTitleName.setText("预约发布");

        rlRootView.addOnLayoutChangeListener(this);
        // keyHeight is a third of the screen height, e.g. 1920 px gives 640 px, so only a layout
        // change larger than that counts as the keyboard opening or closing.
        keyHeight = ScreenUtil.getScreenHeight()/3;//1/3

        // The flag below goes to the scroll view's parents: false while the content field has
        // focus, true once focus leaves it.
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
            }
        });



    }

    /**
     * Create DaggerSubscribeComponent
     */
    private void setupActivityComponent() {
        DaggerSubscribeComponent
                .builder()
                .subscribelModule(new SubscribelModule(this))
                .build()
                .inject(this);

        // The presenter is started only if injection set it.
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }



    @Override
    public void onSuccess(JobsBean mJobsBean) {
        startActivity(new Intent(this,SucceedActivity.class)
                .putExtra("job_id",mJobsBean.getBooking_id()));

        // A sticky post still reaches subscribers that register after this call; both buses are
        // notified, so listeners on either one see the success.
        RxBus.getDefault().postSticky(new PublishBean.CloseEvent("发布成功"));
        com.hwangjr.rxbus.RxBus.get().post("PunlishSuccess", "succeed");
        // The form closes after the success screen starts, so Back does not return to a filled-in
        // form.
        finish();

    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showToast("发布失败，请稍后再试");
    }


    @OnClick({R.id.img_back,R.id.bu_submit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.bu_submit://提交
                submitData();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData(){
        String mDescribe  = etDescribe.getText().toString().trim();
        String mContent  = etContent.getText().toString().trim();
        String mMoney  = etMoney.getText().toString().trim();
        String mPhone  = etPhone.getText().toString().trim();
        String mtEsm  = etEsm.getText().toString().trim();

        // An empty token makes isParams send the user to login instead of posting.
        String token = SharedPreferencesUtil.instance().getSession_token();

        if (isParams(mDescribe,mMoney,mPhone,token)){
            // Content and email are optional and may go out as empty strings; the other fields
            // have passed isParams.
            Map<String,String> photos = new HashMap<>();
            photos.put("title",mDescribe);
            photos.put("content",mContent);
            photos.put("budget",mMoney);
            photos.put("phone",mPhone);
            photos.put("email",mtEsm);
            photos.put("session_token",token);

            mPresenter.postData(photos);

        }
    }


    /**
     * 参数判断
     * @param mDescribe
     * @param mMoney
     * @param mPhone
     * @param token
     */
    private boolean isParams(String mDescribe,String mMoney,String mPhone,String token){
        // Checks run in order and only the first failure is toasted; the phone is tested for
        // emptiness before its format.
        boolean isParams = false;
        if (TextUtils.isEmpty(mDescribe)){
            ToastUtils.showToast("请填写项目主题");
        }else if (TextUtils.isEmpty(mMoney)){
            ToastUtils.showToast("请填写项目预算");
        }else if (TextUtils.isEmpty(mPhone)){
            ToastUtils.showToast("请填写联系手机");
        }else if (!ContextUtils.isPhone(mPhone)){
            ToastUtils.showToast("手机号不正确");
        }else if (TextUtils.isEmpty(token)){//没登录跳转登录界面
            ToastUtils.showToast("请登录");
            StartActivityUtil.gotoLoginFirst(this);
        }else {
            isParams = true;
        }
        return isParams;
    }

    /**
     * Stays 0 until initView sets it.
     */
    private int keyHeight=0;
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A zero bottom on either side (e.g. the first layout pass) is ignored; shrinking by more
        // than keyHeight hides submit, growing by more shows it again.
        if (oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > keyHeight)){
            buSubmit.setVisibility(View.GONE);
        }else if (oldBottom != 0 && bottom!=0  &&(bottom - oldBottom > keyHeight) ){
            buSubmit.setVisibility(View.VISIBLE);
        }
    }
}
