/*
 * Collects a project title and description for publishing. Both fields feed onTextChanged, which
 * keeps Next enabled only while both hold non-blank text. Pressing Next checks the lengths, posts
 * the pair as a sticky DescribeEvent and opens PublishPlanActivity for result with request code
 * 210. When that page returns, the close link appears. Pressing it posts a CloseEvent with 关闭, and
 * any CloseEvent received here finishes the page.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 填写项目标题和描述的页面
 */
public class PublishDescribeActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    private Disposable rxSubscription;

    @BindView(R.id.edit_describe_title)
    TextView editTitle;
    @BindView(R.id.tv_close)
    TextView tvClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIndicator();
        initView();
        initRxBus();
    }

    private void initRxBus() {
        rxSubscription = RxBus.getDefault().toObservable(PublishBean.CloseEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PublishBean.CloseEvent>() {
            @Override
            public void accept(PublishBean.CloseEvent mEvent) throws Exception {
                // Finishes on every CloseEvent, including the 关闭 event this page posts from its
                // own close link.
                finish();
            }
        });
    }

    private void initView() {
        editTitle.addTextChangedListener(this);
        etDescribe.addTextChangedListener(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_publish_describe;
    }

    private void initIndicator() {
        int width = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        // Integer division comes first, so a 1080-wide screen gives 1080 / 5 × 3 = 648.
        lp.width = width / 5 * 3;
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_back, R.id.tv_next, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_close:
                // Posted with plain post, not postSticky, so only pages subscribed at this moment
                // receive it.
                RxBus.getDefault().post(new PublishBean.CloseEvent("关闭"));
                break;
            case R.id.tv_next:
                String mDescribe = etDescribe.getText().toString().trim();
                String mTitle = editTitle.getText().toString().trim();
                // Description length is taken from the EditText itself, so surrounding spaces
                // count, while the title length uses the trimmed text; the bounds are inclusive,
                // 2–5000 and 4–50.
                if (etDescribe.length() < 2 || etDescribe.length() > 5000) {
                    ToastUtils.showToast("项目描述应在2-5000字");
                    return;
                }
                if(mTitle.length() < 4 || mTitle.length() > 50) {
                    ToastUtils.showToast("项目标题应在4-50字");
                    return;
                }
                // Posted sticky before the next page starts, carrying the trimmed description and
                // title.
                RxBus.getDefault().postSticky(new PublishBean.DescribeEvent(mDescribe,mTitle));
                Intent intent = new Intent(this, PublishPlanActivity.class);
                startActivityForResult(intent, 210);
                break;
        }
    }

    public void showGoNext() {
        String mTitle = editTitle.getText().toString().trim();
        String mDescribe = etDescribe.getText().toString().trim();
        // Next is selected and enabled only while both trimmed texts are non-empty; the title
        // background is hui6 while the title is blank.
        tvNext.setSelected(!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mDescribe));
        tvNext.setEnabled(!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mDescribe));
        editTitle.setBackgroundResource(TextUtils.isEmpty(mTitle) ? R.color.hui6 : R.color.white);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used for PublishPlanActivity; the result code is not checked,
        // so any return shows the close link.
        if (requestCode == 210) {
            tvClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setResult(210);
        if (rxSubscription != null) {
            rxSubscription.dispose();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both text fields share this watcher, so a change in either one rechecks the Next button.
        showGoNext();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


}
