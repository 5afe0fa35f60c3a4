/*
 * Opens the publish flow as a list of project patterns loaded by the injected PublishPresenter.
 * The list is headed by a row that leads to SubscribeActivity when a session token is stored and
 * to the login flow otherwise. onCreate binds views, injects and starts the request, subscribes to
 * CloseEvents, then sets the layout manager. The presenter answers through onSuccess, which builds
 * the adapters. The page closes on the back button, on its TopToBottomFinishLayout finish
 * callback, or on a CloseEvent whose text is not 关闭.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.interanl.component.DaggerPublishComponent;
import com.ixtevan.zenbenix.model.PublishModule;
import com.ixtevan.zenbenix.presenter.PublishPresenter;
import com.ixtevan.zenbenix.presenter.impl.PublishContract;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.person.TopToBottomFinishLayout;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.zenbenix.view.holder.main.PublishHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsPatternBean;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class PublishActivity extends FragmentActivity implements PublishContract.View, TopToBottomFinishLayout.OnFinishListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    public static int CLOSE = 10;
    @BindView(R.id.finish_layout)
    TopToBottomFinishLayout mFinishLayout;
    @Inject
    PublishPresenter mPresenter;
    private Disposable rxSubscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        setupActivityComponent();
        initRxBus();
        initView();
    }

    private void initView() {
        //动画
        overridePendingTransition(R.anim.actionsheet_ppw_in, R.anim.actionsheet_ppw_out);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mFinishLayout.setOnFinishListener(this);
    }

    private void setupActivityComponent() {
        DaggerPublishComponent.builder().publishModule(new PublishModule(this)).build().inject(this);
        //请求数据
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    @Override
    public void onSuccess(JobsPatternBean mBean) {
        // Builds fresh adapters on each success: pattern rows use adapter_publish_task with
        // PublishHolder, and the header is a separate inflation of the same layout.
        BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter<>(
                mBean.getPatterns(), R.layout.adapter_publish_task, PublishHolder.class);
        EasyHeaderFooterAdapter headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        headerFooterAdapter.removeHeader();
        View mHeader = ContextUtils.inflate(this, R.layout.adapter_publish_task);
        mHeader.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time, so a login completed after the list loaded
                // takes effect.
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                if (TextUtils.isEmpty(session_token)) {
                    StartActivityUtil.gotoLoginFirst(PublishActivity.this);
                } else {
                    startActivity(new Intent(PublishActivity.this, SubscribeActivity.class));
                }
            }
        });
        headerFooterAdapter.setHeader(mHeader);
        mRecyclerView.setHasFixedSize(true);// 让RecyclerView知道Item的宽高是不变化的，有助于性能优化
        mRecyclerView.setAdapter(headerFooterAdapter);
    }

    @Override
    public void onFail(String msg) {

    }

    private void initRxBus() {
        rxSubscription = RxBus.getDefault().toObservable(PublishBean.CloseEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PublishBean.CloseEvent>() {
            @Override
            public void accept(PublishBean.CloseEvent mEvent) throws Exception {
                // Finishes on any CloseEvent whose text differs from 关闭, so the close link of
                // PublishDescribeActivity, which posts 关闭, leaves this page open.
                if (!mEvent.close.equals("关闭")) {
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onclick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxSubscription != null) {
            rxSubscription.dispose();
        }
        // Removes the stored sticky PublishBean events of the four types the publish pages post,
        // when this page goes away.
        RxBus.getDefault().removeStickyEvent(PublishBean.class);
        RxBus.getDefault().removeStickyEvent(PublishBean.DescribeEvent.class);
        RxBus.getDefault().removeStickyEvent(PublishBean.ScopeEvent.class);
        RxBus.getDefault().removeStickyEvent(PublishBean.TypeEvent.class);
    }
    @Override
    public void onFinish() {
        finish();
    }
}
