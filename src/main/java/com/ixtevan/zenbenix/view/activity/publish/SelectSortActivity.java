/*
 * Lists the scope options for a name received through a ScopeEvent on the RxBus. When an event
 * with a non-null name arrives, the title is rebuilt with the name coloured. The list is then
 * filled from a serialized scope list in the launching intent's extras. The list is built only
 * from that event handler, not from onCreate. A CloseEvent finishes the screen, and onDestroy
 * disposes both subscriptions.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.PublishSortHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsPatternBean;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SelectSortActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    /**
     * Extras key under which the launching intent must supply the serialized scope list.
     */
    public static String scope = "scope";
    private Disposable rxSubscription;
    private Disposable scopeSubscription;
    /**
     * Name from the latest ScopeEvent; the title and list are built only when it is non-null.
     */
    private String name = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRxBus();
        initIndicator();
    }

    /**
     * Runs on every ScopeEvent with a non-null name, building a new adapter and layout listener
     * each time.
     */
    private void initView() {
        tvNext.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // The extras must hold a List of ScopeBean under the scope key; the cast is unchecked.
        List<JobsPatternBean.PatternsBean.ScopeBean> mScopeBean = (List<JobsPatternBean.PatternsBean.ScopeBean>) bundle.getSerializable(scope);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        BaseRecyclerAdapter<JobsPatternBean.PatternsBean.ScopeBean> mAdapter = new BaseRecyclerAdapter<>(mScopeBean, R.layout.adapter_publish_sort, PublishSortHolder.class);
        mRecyclerView.setAdapter(mAdapter);
        // Each layout pass of the scroll view scrolls it back to the top.
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mScrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }

    private void initRxBus() {
        scopeSubscription = RxBus.getDefault().toObservableSticky(PublishBean.ScopeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.ScopeEvent>() {
                    @Override
                    public void accept(PublishBean.ScopeEvent mEvent) throws Exception {
                        name = mEvent.getName();
                        if (name != null) {
                            int length = name.length();
                            // The prefix 你选择了 is four characters long, so offsets 4 to 4 +
                            // name.length() cover exactly the name. For example, a three-character
                            // name spans 4 to 7.
                            ContextUtils.reseTextColour(tvtitle, "你选择了" + name + "，请问你需要以下服务中的哪一个？", 0xff54c1f6, 4, 4 + name.length());
                            initView();
                        }
                    }
                });
        rxSubscription = RxBus.getDefault().toObservable(PublishBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.CloseEvent>() {
                    @Override
                    public void accept(PublishBean.CloseEvent mEvent) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_sort;
    }

    private void initIndicator() {
        int mScreenWidth = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        // One fifth of the screen width; for example, 1080 gives 216.
        lp.width = mScreenWidth / 5;
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The next button is hidden in initView, and a tap on it does nothing here.
            case R.id.tv_next:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the ScopeEvent and CloseEvent subscriptions are disposed so that neither handler
        // runs after destruction.
        if (scopeSubscription != null)
            scopeSubscription.dispose();
        if (rxSubscription != null)
            rxSubscription.dispose();
    }
}
