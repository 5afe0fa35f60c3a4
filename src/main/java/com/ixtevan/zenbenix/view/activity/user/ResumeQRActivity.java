/*
 * Shows the user's resume completeness, taken from the intent. In the background it requests a QR
 * code from a base URL that is also passed in the intent. The confirm button closes the screen.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixRestApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ResumeQRActivity extends BaseActivity {
    @BindView(R.id.text_resume_qr_completeness)
    TextView textResumeQrCompleteness;
    private String mUrl;

    @OnClick(R.id.but_resume_qr_confirm)
    public void onClick() {
        finish();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_reume_qr_hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing, so the text then shows 0%.
        int completeness = getIntent().getIntExtra("user_completeness", 0);
        // Must be set before initData, which builds the Retrofit interface from it with "/"
        // appended, because Retrofit base URLs must end in a slash.
        mUrl = getIntent().getStringExtra("url");
        textResumeQrCompleteness.setText("当前简历完整度 "+completeness+"%");
        initData();
    }

    private void initData() {

        Map<String, String> maps = new HashMap<>();
        maps.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The session token is sent as the session_token map entry; the request runs on the io
        // scheduler and its callbacks on the main thread.
        ApiConnection.getInstance().getInterface(mUrl+"/", ZenbeNixRestApi.class).get_qrcode(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only printed, and the screen stays open.
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
