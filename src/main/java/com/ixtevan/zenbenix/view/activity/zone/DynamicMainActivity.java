/*
 * Shows a pull-to-refresh, endlessly scrolling list of zone posts with a block of hot zones mixed
 * in. A first-page load chains two requests, first the hot-zone list and then the newest posts,
 * and rebuilds the adapter's list from them. Later pages fetch posts older than max_id and append
 * them. max_id, isLoadData and loadGeneration are shared by the first-page and next-page paths:
 * isLoadData stops the scroll listener from starting a page while a load runs, and loadGeneration
 * lets a page reply drop itself when a refresh began after it was sent. Events from two buses
 * trigger a reload, remove a post, or change a hot zone's follow state in place.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.discover.DynamicMainAdapter;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DynamicMainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_dynamic_main_swipelayout)
    SwipeRefreshLayout swipelayout;
    //获取该页最后的id，此id为下一页的起始id
    private int max_id;
    /**
     * True while a request runs; the scroll listener checks it before starting the next page, and
     * every success or failure callback clears it.
     */
    private boolean isLoadData;

    private DynamicMainAdapter adapter;

    private ZoneHotsBean zoneHotsBean;

    /**
     * Subscription to the app's own bus for notifyEvent; onDestroy disposes it.
     */
    private Disposable rxSubscription;
    /**
     * Chain of the current first-page load; a new first load disposes it, so only the latest
     * refresh writes to the adapter.
     */
    private Disposable firstDataSubscription;
    /**
     * Bumped on every first-page load, so page responses started before it are dropped.
     */
    private int loadGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("圈子");
        // Posting needs a session, so a null or empty token sends the user to login instead.
        setRightButton(R.drawable.discovery_icon_circle_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(DynamicMainActivity.this);
                    return;
                }
                startIntent(SendMessageActivity.class);
            }
        });
        swipelayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DynamicMainAdapter(this);
        recyclerView.setAdapter(adapter);
        // Removing before adding keeps the same listener from being registered twice.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        // Registers the @Subscribe methods below with the hwangjr bus; onDestroy unregisters them.
        RxBus.get().register(this);
        loadData(true);
        initRxBus();
    }

    private void initRxBus() {
        // Each notifyEvent posted on the app bus triggers a full first-page reload, observed on
        // the main thread because the reload starts by touching the views.
        rxSubscription = com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().toObservable(RxBusBean.notifyEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusBean.notifyEvent>() {
            @Override
            public void accept(RxBusBean.notifyEvent message) {
                loadData(true);
            }
        });
    }


    private void loadData(boolean isFirst) {
        if (isFirst) {
            getFirstData();
        } else {
            // A next-page request carries only max_id, the id of the last post shown, and the
            // token if present, with no count.
            Map<String, String> map = new HashMap<>();
            map.put("max_id", max_id + "");
            if (SharedPreferencesUtil.instance().getSession_token() != null) {
                map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
            }
            isLoadData = true;
            // The generation is captured at send time; if getFirstData runs before the reply
            // arrives, loadGeneration has moved on and the reply is dropped, so older posts are
            // not appended to the fresh list.
            final int generation = loadGeneration;
            FindApi.get_message_message(map, new DefaultObserver<MessageListBean>() {
                @Override
                public void onSuccess(MessageListBean bean) {
                    if (generation != loadGeneration) return;
                    // Sets max_id from the page's last post, so a page ending at id 532 makes the
                    // next request send max_id=532. An empty or missing page sets max_id to 0,
                    // which the scroll listener treats as the end of paging.
                    if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
                        adapter.getObjectList().addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        max_id = bean.getData().get(bean.getData().size() - 1).getId();
                    } else {
                        max_id = 0;
                    }
                    swipelayout.setRefreshing(false);
                    isLoadData = false;
                }

                @Override
                public void onFail(int code, String msg) {
                    swipelayout.setRefreshing(false);
                    isLoadData = false;
                }
            });
        }
    }

    private void getFirstData() {
        // Resets paging and bumps the generation so any next-page reply still in flight is
        // ignored.
        max_id = 0;
        loadGeneration++;
        // The map is final because the flatMap function reuses it for the second request; the
        // first request also sends count=100.
        final Map<String, String> map = new HashMap<>();
        map.put("count", "100");
        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        }
        isLoadData = true;
        // Disposing the earlier chain means two quick refreshes deliver only the second result.
        if (firstDataSubscription != null && !firstDataSubscription.isDisposed()) {
            firstDataSubscription.dispose();
        }
        firstDataSubscription = com.ixtevan.tt.retrofit.net.api.find.FindApi.findRestApi.get_zone_hot(map).flatMap(new Function<ZoneHotsBean, ObservableSource<MessageListBean>>() {

            @Override
            public Observable<MessageListBean> apply(ZoneHotsBean json) throws Exception {
                // Runs on the io thread; the stored hot zones are used by onNext and by the
                // follow-state handlers below.
                zoneHotsBean = json;
                // Clearing drops count, so the post request sends only the token.
                map.clear();

                if (SharedPreferencesUtil.instance().getSession_token() != null) {
                    map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
                }
                return com.ixtevan.tt.retrofit.net.api.find.FindApi.findRestApi.get_message_message(map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MessageListBean>() {
                    @Override
                    public void onNext(MessageListBean bean) {
                        // A null body ends the refresh but leaves the current items in place.
                        if (bean == null || bean.getData() == null) {
                            swipelayout.setRefreshing(false);
                            isLoadData = false;
                            return;
                        }
                        adapter.getObjectList().clear();
                        // The list is rebuilt with an Integer 0 first, followed by the posts.
                        adapter.getObjectList().add(0);
                        adapter.getObjectList().addAll(bean.getData());

                        // The hot zones go at index 4 (the leading entry plus three posts) when
                        // the list holds more than four entries. For example, with 11 entries they
                        // become the fifth row; with 3 entries they are appended at the end.
                        if (adapter.getObjectList().size() > 4) {
                            adapter.getObjectList().add(4, zoneHotsBean);
                        } else {
                            adapter.getObjectList().add(zoneHotsBean);
                        }
                        adapter.notifyDataSetChanged();
                        // max_id moves only when posts came back; an empty first page leaves it 0,
                        // so paging never starts.
                        if (bean.getData().size() != 0) {
                            max_id = bean.getData().get(bean.getData().size() - 1).getId();
                        }
                        swipelayout.setRefreshing(false);
                        isLoadData = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only stops the spinner and clears the flag; the previous items
                        // stay.
                        swipelayout.setRefreshing(false);
                        isLoadData = false;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Subscribe(
            tags = {
                    @Tag("zone_up_delete")
            }
    )
    public void onZoneUpdelete(String message) {
        // Zone ids are compared as text, so the message "17" matches the zone whose id is 17. Only
        // the first match is changed: its followed flag is cleared and its count drops by one.
        if (zoneHotsBean == null || zoneHotsBean.getData() == null) {
            return;
        }
        for (ZoneBean bean : zoneHotsBean.getData()) {
            if (message.equals("" + bean.getId())) {
                bean.setIs_followed(0);
                bean.setFollows_count(bean.getFollows_count() - 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("zone_up_post")
            }
    )
    public void onZoneUpPost(String message) {
        // Mirror of onZoneUpdelete: the first matching zone is marked followed and its count rises
        // by one.
        if (zoneHotsBean == null || zoneHotsBean.getData() == null) {
            return;
        }
        for (ZoneBean bean : zoneHotsBean.getData()) {
            if (message.equals("" + bean.getId())) {
                bean.setIs_followed(1);
                bean.setFollows_count(bean.getFollows_count() + 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("dynamic_delete")
            }
    )
    public void ondynamic_delete(String message) {
        if (adapter.getObjectList() == null || adapter.getObjectList().size() <= 0) {
            return;
        }
        // Only post entries can match; the type check skips the leading entry and the hot-zone
        // entry.
        for (Object object : adapter.getObjectList()) {
            if (object instanceof MessageListBean.DataBean) {
                if (message.equals("" + ((MessageListBean.DataBean) object).getId())) {
                    // The index is taken before removal, because indexOf would return -1 after
                    // remove. The break right after removing stops the for-each from continuing
                    // over the changed list.
                    adapter.notifyItemRemoved(adapter.getObjectList().indexOf(object));
                    adapter.getObjectList().remove(object);
                    break;
                }
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("dynamic_main_refresh")
            }
    )
    public void ondynamic_main_refresh(String message) {
        // Same full reload as pull-to-refresh, whatever the message says.
        loadData(true);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //判断滚动到顶部
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                    swipelayout.setEnabled(true);
                } else {
                    swipelayout.setEnabled(false);
                }
                //判断滚动到底部
                if (max_id > 0 && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= (adapter.getItemCount() - 2)) {
                    if (!isLoadData) {
                        loadData(false);
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters from the hwangjr bus and disposes both subscriptions before the base
        // teardown, so bus events and the first-page chain stop reaching this activity.
        RxBus.get().unregister(this);
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        if (firstDataSubscription != null && !firstDataSubscription.isDisposed()) {
            firstDataSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dynamic_main;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
