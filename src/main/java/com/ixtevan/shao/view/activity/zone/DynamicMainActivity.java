/*
 * Shows a paged feed of messages with a block of hot zones spliced into it, refreshed by
 * pull-to-refresh and by bus events, and extended by scrolling near the bottom. A full reload
 * chains the hot-zone request into the first message request and rebuilds the adapter list; each
 * later page is appended after the id held in max_id. The fields max_id, isLoadData and
 * loadGeneration are the state shared between the loaders and the scroll listener. Bus subscribers
 * edit the loaded zones or messages in place instead of reloading.
 */
package com.ixtevan.shao.view.activity.zone;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.discover.DynamicMainAdapter;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DynamicMainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.activity_dynamic_main_swipelayout)
    SwipeRefreshLayout swipelayout;


    private DynamicMainAdapter adapter;

    /**
     * Paging cursor: the id of the last message loaded. A value of 0 means no further page,
     * because the scroll listener only appends while it is above 0.
     */
    private int max_id;
    /**
     * Hot zones from the latest full reload, shown as one list entry and mutated in place by the
     * follow events.
     */
    private ZoneHotsBean zoneHotsBean;
    /**
     * True while a request is in flight, so the scroll listener won't start a second append; every
     * success, failure and null path clears it.
     */
    private boolean isLoadData;
    private Subscription rxSubscription;
    /**
     * The current full-reload chain, cancelled before a new one starts so an older result can't
     * overwrite a newer list.
     */
    private Subscription firstDataSubscription;
    /**
     * Bumped on every first-page load, so page responses started before it are dropped.
     */
    private int loadGeneration;


    /**
     * The adapter must be attached before loadData(true), because the reload result is written
     * straight into its list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("圈子");
        setRightButton(R.drawable.discovery_icon_circle_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty session token sends the user to login instead of the post
                // screen.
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
        // Removing first keeps the listener registered only once.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        // Registers this object's tagged @Subscribe methods; undone in onDestroy.
        RxBus.get().register(this);
        loadData(true);
        initRxBus();
    }

    /**
     * Listens on the app's own bus, separate from the tagged bus, and does a full reload on the
     * main thread for each notifyEvent.
     */
    private void initRxBus() {
        rxSubscription = com.ixtevan.shao.utils.rxbus.RxBus.getDefault().toObservable(RxBusBean.notifyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.notifyEvent>() {
                    @Override
                    public void call(RxBusBean.notifyEvent mEvent) {
                        loadData(true);
                    }
                });
    }

    /**
     * With isRefresh true it rebuilds the list; otherwise it fetches the page after max_id, e.g.
     * max_id 57 sends "57", and appends it.
     */
    private void loadData(boolean isRefresh) {

        if (isRefresh) {
            getFirstData();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("max_id", max_id + "");
            if (SharedPreferencesUtil.instance().getSession_token() != null) {
                map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
            }
            isLoadData = true;
            final int generation = loadGeneration;
            FindApi.get_message_message(map, new DefaultObserver<MessageListBean>() {
                @Override
                public void onSuccess(MessageListBean data) {
                    if (generation != loadGeneration) return;
                    if (data != null && data.getData() != null && data.getData().size() != 0) {
                        adapter.getObjectList().addAll(data.getData());
                        adapter.notifyDataSetChanged();
                        // The next cursor is the id of the page's last message, e.g. a page ending
                        // at id 31 makes max_id 31.
                        max_id = data.getData().get(data.getData().size() - 1).getId();
                    } else {
                        // An empty or null page stops further paging, since max_id is no longer
                        // above 0.
                        max_id = 0;
                    }
                    swipelayout.setRefreshing(false);
                    isLoadData = false;
                }

                @Override
                public void onFail() {
                    swipelayout.setRefreshing(false);
                    isLoadData = false;
                }
            });
        }
    }


    /**
     * Resets the cursor and bumps the generation before fetching hot zones and then the first
     * message page on an IO thread, delivering on the main thread.
     */
    private void getFirstData() {
        max_id = 0;
        loadGeneration++;
        Map<String, String> map = new HashMap<>();
        map.put("count", "100"); //第一次进入加载更多的圈子数据
        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        }
        isLoadData = true;
        if (firstDataSubscription != null) firstDataSubscription.unsubscribe();
        firstDataSubscription = FindApi.findRestApi.get_zone_hot(map)
                .flatMap(new Func1<ZoneHotsBean, Observable<MessageListBean>>() {

                    @Override
                    public Observable<MessageListBean> call(ZoneHotsBean zoneHotsBeans) {
                        // Stored on the IO thread before the message request, so it is set by the
                        // time onNext runs.
                        DynamicMainActivity.this.zoneHotsBean = zoneHotsBeans;
                        // The same map is reused, so clearing it keeps "count" out of the message
                        // request, which then carries only the token.
                        map.clear();
                        if (SharedPreferencesUtil.instance().getSession_token() != null) {
                            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
                        }
                        return FindApi.findRestApi.get_message_message(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        swipelayout.setRefreshing(false);
                        isLoadData = false;
                    }

                    @Override
                    public void onNext(MessageListBean data) {
                        // A null response ends the refresh and leaves the current list untouched.
                        if (data == null || data.getData() == null) {
                            swipelayout.setRefreshing(false);
                            isLoadData = false;
                            return;
                        }
                        // Layout: an Integer 0 at the head, then the messages, then the zone block
                        // at index 4 when the list has more than 4 entries, otherwise at the end.
                        // With 10 messages the size is 11 and the zones land after the third
                        // message; with 2 messages they land at index 3.
                        adapter.getObjectList().clear();
                        adapter.getObjectList().add(0);
                        adapter.getObjectList().addAll(data.getData());
                        if (adapter.getObjectList().size() > 4) {
                            adapter.getObjectList().add(4, zoneHotsBean);
                        } else {
                            adapter.getObjectList().add(zoneHotsBean);
                        }
                        adapter.notifyDataSetChanged();
                        // The cursor for the first append is the last message id of this page.
                        max_id = data.getData().get(data.getData().size() - 1).getId();
                        swipelayout.setRefreshing(false);
                        isLoadData = false;
                    }
                });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dynamic_main;
    }

    /**
     * A pull gesture does a full reload.
     */
    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * Matches the zone by comparing the string payload with the id as text, marks it unfollowed
     * and lowers its count by one. Only the first match changes, and the whole list is redrawn
     * because the zones sit in one entry.
     */
    @Subscribe(tags = {@Tag("zone_up_delete")})
    public void onZoneUpdelete(String zone_id) {
        if (zoneHotsBean == null || zoneHotsBean.getData() == null) return;
        for (ZoneBean bean : zoneHotsBean.getData()) {
            if (zone_id.equals("" + bean.getId())) {
                bean.setIs_followed(0);
                bean.setFollows_count(bean.getFollows_count() - 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Mirror of the unfollow handler: marks the matching zone followed and raises its count by
     * one.
     */
    @Subscribe(tags = {@Tag("zone_up_post")})
    public void onZoneUpPost(String zone_id) {
        if (zoneHotsBean == null || zoneHotsBean.getData() == null) return;
        for (ZoneBean bean : zoneHotsBean.getData()) {
            if (zone_id.equals("" + bean.getId())) {
                bean.setIs_followed(1);
                bean.setFollows_count(bean.getFollows_count() + 1);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Removes the first message whose id matches. The index is taken before removal so
     * notifyItemRemoved points at the right row, and the break leaves the loop before iteration
     * resumes over the changed list.
     */
    @Subscribe(tags = {@Tag("dynamic_delete")})
    public void ondynamic_delete(String message_id) {
        if (adapter.getObjectList() == null || adapter.getObjectList().size() <= 0) return;
        for (Object object : adapter.getObjectList()) {
            if (object instanceof MessageListBean.DataBean) {
                MessageListBean.DataBean bean = (MessageListBean.DataBean) object;
                if (message_id.equals("" + bean.getId())) {
                    adapter.notifyItemRemoved(adapter.getObjectList().indexOf(object));
                    adapter.getObjectList().remove(object);
                    break;
                }
            }
        }
    }

    /**
     * The payload is ignored; any event does a full reload.
     */
    @Subscribe(tags = {@Tag("dynamic_main_refresh")})
    public void ondynamic_main_refresh(String message_id) {
        loadData(true);
    }


    /**
     * When scrolling stops, pull-to-refresh is enabled only while the first item is fully visible.
     * An append starts when the last visible position is within two of the end, e.g. with 20 items
     * at position 18 or later, as long as a cursor exists and nothing is loading.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visiblePosition = manager.findFirstCompletelyVisibleItemPosition();
                if (visiblePosition == 0) {
                    swipelayout.setEnabled(true);
                } else {
                    swipelayout.setEnabled(false);
                }
                int bottom = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (max_id > 0 && bottom >= (adapter.getItemCount() - 2) && !isLoadData) {
                    loadData(false);
                }
            }
        }
    };

    /**
     * Unregisters from both buses and cancels the reload chain so their callbacks stop after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        if (rxSubscription != null) rxSubscription.unsubscribe();
        if (firstDataSubscription != null) firstDataSubscription.unsubscribe();
        super.onDestroy();
    }
}
