/*
 * Shows the user's poke records under three tabs: all, sent and received. loadData fetches the
 * sent list and then chains the received request. It keeps both responses in fields, and once the
 * received one arrives, initView fills the shared adapter for the current selectType and refreshes
 * the counted tab labels. Tab clicks change selectType without reloading. A bus event tagged
 * "e_chuo_rcv" reloads both lists, but only while the activity is registered, between onCreate and
 * onDestroy.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.im.adapter.ChuoListAdapter;
import com.ixtevan.im.imservice.manager.IMNotificationManager;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.model.im.PokeRecvBean;
import com.ixtevan.tt.retrofit.model.im.PokeSendBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 戳一下列表
 */
public class ChuoListActivity extends BaseActivity {
    @BindView(R.id.activity_chuo_list_allText)
    TextView allText;
    @BindView(R.id.activity_chuo_list_sendText)
    TextView sendText;
    @BindView(R.id.activity_chuo_list_recvText)
    TextView recvText;
    /**
     * Cached sent response: null until loadData's chain reaches it, then reused by tab clicks and
     * initView.
     */
    private PokeSendBean pokeSendBeans;
    /**
     * Cached received response, set only in onNext on the main thread.
     */
    private PokeRecvBean pokeRecvBeans;
    @BindView(R.id.activity_chuo_list_recyclerview)
    RecyclerView recyclerview;
    /**
     * initView treats any value other than 0 or 1 as the received tab.
     */
    private int selectType;//0全部 1发出的 2收到的
    private ChuoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers so that onChuoRecv gets bus events; it is paired with the unregister call in
        // onDestroy.
        RxBus.get().register(this);
        setTitle("戳一下");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new ChuoListAdapter(this);
        recyclerview.setAdapter(adapter);
        // Starts on the all tab, so the first initView after loading shows the merged list.
        selectType = 0;
        //清理戳一下通知
        IMNotificationManager.instance().cancelSessionNotification("chuo");
        // Empty-state image and text for the layout that initView shows when the all tab has no
        // items.
        nodataImg.setImageResource(R.drawable.msg_img_chuo_empty);
        nodataText.setText("暂无提醒");

        loadData();

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_chuo_list;
    }

    @OnClick({R.id.activity_chuo_list_allText, R.id.activity_chuo_list_sendText, R.id.activity_chuo_list_recvText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_chuo_list_allText:
                // Re-clicking the active tab does nothing; the all tab is rebuilt from the cached
                // responses through initView, which also updates the empty layout.
                if (selectType != 0) {
                    selectType = 0;
                    initView();
                }
                break;
            case R.id.activity_chuo_list_sendText:
                if (selectType != 1) {
                    // The sent tab is switched to only when it has at least one item; otherwise
                    // the current selection and highlight stay as they are.
                    if (pokeSendBeans != null && pokeSendBeans.getData() != null && pokeSendBeans.getData().size() != 0) {
                        selectType = 1;
                        adapter.getObjects().clear();
                        adapter.getObjects().addAll(pokeSendBeans.getData());
                        adapter.notifyDataSetChanged();
                        setselectType(sendText);
                    }
                }
                break;
            case R.id.activity_chuo_list_recvText:
                if (selectType != 2) {
                    // The same rule applies as for the sent tab: an empty or missing received list
                    // leaves the selection unchanged.
                    if (pokeRecvBeans != null && pokeRecvBeans.getData() != null && pokeRecvBeans.getData().size() != 0) {
                        selectType = 2;
                        adapter.getObjects().clear();
                        adapter.getObjects().addAll(pokeRecvBeans.getData());
                        adapter.notifyDataSetChanged();
                        setselectType(recvText);
                    }
                }
                break;
        }
    }

    /**
     * Resets all three tabs to the unselected style before highlighting the given one, so exactly
     * one tab looks selected.
     */
    private void setselectType(TextView selectText) {
        allText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui6);
        allText.setTextColor(getResources().getColor(R.color.hui1));
        sendText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui6);
        sendText.setTextColor(getResources().getColor(R.color.hui1));
        recvText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui6);
        recvText.setTextColor(getResources().getColor(R.color.hui1));

        selectText.setBackgroundResource(R.drawable.layout_edittext_lan);
        selectText.setTextColor(getResources().getColor(R.color.lan));
    }


    private void loadData() {
        // Requests run one after another on the io scheduler, the received one starting only after
        // the sent response is stored, and results are delivered on the main thread.
        IMApi.IMRestApi.get_poke_send(SharedPreferencesUtil.instance().getSession_token())
                .flatMap(new Func1<PokeSendBean, Observable<PokeRecvBean>>() {
                    @Override
                    public Observable<PokeRecvBean> call(PokeSendBean pokeSendBean) {
                        // Assigned on the background thread before the received request starts;
                        // initView reads it later on the main thread.
                        pokeSendBeans = pokeSendBean;
                        return IMApi.IMRestApi.get_poke_recv(SharedPreferencesUtil.instance().getSession_token());
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PokeRecvBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On a failure in either request the view is not rebuilt, although a sent
                    // response stored before the failure stays cached.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PokeRecvBean pokeRecvBean) {
                        pokeRecvBeans = pokeRecvBean;
                        // Renders both lists at once, so the screen updates only after both
                        // requests succeed.
                        initView();
                    }
                });
    }

    /**
     * Rebuilds the adapter contents for the current tab from the cached responses, then refreshes
     * the counts in the tab labels.
     */
    private void initView() {
        if (selectType == 0) {//全部
            adapter.getObjects().clear();
            if (pokeSendBeans != null && pokeSendBeans.getData() != null) {
                adapter.getObjects().addAll(pokeSendBeans.getData());
            }

            if (pokeRecvBeans != null && pokeRecvBeans.getData() != null) {
                adapter.getObjects().addAll(pokeRecvBeans.getData());
            }
            // Only the merged all list is reordered by sortList; the sent and received tabs keep
            // the order the server returned.
            adapter.sortList();
            adapter.notifyDataSetChanged();
            setselectType(allText);
            // The empty layout is toggled only on this branch; the other tabs are reached only
            // when their list is non-empty.
            if (adapter.getItemCount() == 0) {
                nodataLayout.setVisibility(View.VISIBLE);
            } else {
                nodataLayout.setVisibility(View.GONE);
            }
        } else if (selectType == 1) {//发出的
            adapter.getObjects().clear();
            if (pokeSendBeans != null && pokeSendBeans.getData() != null) {
                adapter.getObjects().addAll(pokeSendBeans.getData());
            }
            adapter.notifyDataSetChanged();
            setselectType(sendText);
        } else {//收到的
            adapter.getObjects().clear();
            if (pokeRecvBeans != null && pokeRecvBeans.getData() != null) {
                adapter.getObjects().addAll(pokeRecvBeans.getData());
            }
            adapter.notifyDataSetChanged();
            setselectType(recvText);
        }

        // Labels are refreshed after every rebuild whatever the tab; for example, 3 sent and 2
        // received give "发出的(3)", "收到的(2)" and "全部(5)".
        if (pokeSendBeans != null && pokeSendBeans.getData() != null) {
            sendText.setText("发出的(" + pokeSendBeans.getData().size() + ")");
        }

        if (pokeRecvBeans != null && pokeRecvBeans.getData() != null) {
            recvText.setText("收到的(" + pokeRecvBeans.getData().size() + ")");
        }

        // The total is written only when both lists are present; otherwise the all label keeps its
        // previous text.
        if (pokeSendBeans != null && pokeSendBeans.getData() != null) {
            if (pokeRecvBeans != null && pokeRecvBeans.getData() != null) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("全部(");
                stringBuffer.append(pokeSendBeans.getData().size() + pokeRecvBeans.getData().size());
                stringBuffer.append(")");
                allText.setText(stringBuffer.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * A new poke reloads both lists and clears its notification again, since the list is already
     * on screen.
     */
    @Subscribe(tags = {@Tag("e_chuo_rcv")})
    public void onChuoRecv(String content) {
        loadData();
        IMNotificationManager.instance().cancelSessionNotification("chuo");
    }
}
