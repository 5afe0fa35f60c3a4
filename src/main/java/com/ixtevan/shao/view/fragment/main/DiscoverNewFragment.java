/*
 * Shows a discover screen: a collapsing toolbar titled "发现", and a pull-to-refresh list whose
 * header holds four category covers and two text links, above rows of top-10 articles. Loading is
 * a chain: get_category stores the categories in mCategoryBean and, only on success, calls
 * get_article_top10, whose result goes to setAdapter, which builds the header from mCategoryBean.
 * onRefresh restarts the same chain. An app bar offset listener allows pull-to-refresh only while
 * the bar is fully expanded. Both request callbacks have empty onFail bodies, so a failed request
 * leaves the screen as it was.
 */
package com.ixtevan.shao.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.discover.ArticleActivity;
import com.ixtevan.shao.view.activity.discover.FlashActivity;
import com.ixtevan.shao.view.activity.task.SearchTaskActivity;
import com.ixtevan.shao.view.activity.zone.DynamicMainActivity;
import com.ixtevan.shao.view.activity.zone.ZoneFirstActivity;
import com.ixtevan.shao.view.adapter.main.DiscoverNewAdapter;
import com.ixtevan.shao.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.tt.retrofit.model.find.ZoneUseBean;
import com.ixtevan.tt.retrofit.model.zaime.CategoryBean;
import com.ixtevan.tt.retrofit.model.zaime.DiscoverTop10Bean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the swipe layout's refresh listener in initView, so a pull-down gesture calls
 * onRefresh.
 */
public class DiscoverNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    /**
     * Both this field and the RecyclerView on the same line are filled by ButterKnife.bind in
     * onCreateView and stay null before that call.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;    @BindView(R.id.recyclerView)
RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_search)
    ImageView search_img;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    private DiscoverNewAdapter mAdapter;
    private EasyHeaderFooterAdapter headerFooterAdapter;
    /**
     * Categories from the last successful get_category call. It is set before get_article_top10 is
     * started, so setRecyclerHeader, reached only through that chain, gets the categories fetched
     * just before.
     */
    private CategoryBean mCategoryBean;
    private LinearLayoutManager mLinearLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_discover_new, null);
        // Binding must come before initView and initListener, which dereference the bound views,
        // and before the request whose result touches mRecyclerView.
        ButterKnife.bind(this, mView);
        initView();
        initListener();
        get_category();
        return mView;
    }

    private void initListener() {
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; scrolling it up gives
                // negative values. For example, at -50 refresh is disabled, so a downward swipe
                // expands the bar instead of starting a reload.
                if (verticalOffset >= 0){
                    mSwipeRefreshLayout.setEnabled(true);
                }else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    private void initView() {

        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchTaskActivity.class));
            }
        });
        mCollapsingToolbar.setTitle("发现");
        // Makes onRefresh the callback for the pull gesture; the spinner is tinted with the lan
        // colour resource on the next line.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(),R.color.lan));
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    private void get_category() {
        ZaiMeApi.get_article_category(new DefaultObserver<CategoryBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(CategoryBean categoryBean) {
                // Stores the categories first because the header built in setAdapter reads this
                // field, then starts the second request.
                mCategoryBean = categoryBean;
                get_article_top10();
            }
        });
    }

    private void get_article_top10() {
        ZaiMeApi.get_article_top10(new DefaultObserver<DiscoverTop10Bean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(DiscoverTop10Bean mBean) {
                // Only a non-null response reaches setAdapter; a null one leaves the list
                // unchanged.
                if (mBean != null){
                    setAdapter(mBean.getData());
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once rather than when loading ends, so it does not wait on the
        // two network calls started next.
        mSwipeRefreshLayout.setRefreshing(false);
        get_category();
    }

    public void setAdapter(List<DiscoverTop10Bean.DataBean> list) {
        // Returns without doing anything when the view has not been bound yet.
        if (mRecyclerView == null)
            return;
        // The adapter and header are built on the first load, and again when a recreated view's
        // list has no adapter. Later loads replace the list rows only, so the header keeps the
        // categories it was built with even after a refresh.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            // 初始化并设置数据
            mAdapter = new DiscoverNewAdapter(getActivity(), list);
            setRecyclerHeader(mCategoryBean);
        } else {
            // Skips the update when the current adapter's first item is null and the new list is
            // empty, so an empty result does not replace an empty list.
            if (mAdapter.getItem(0) == null && list.size() == 0)
                return;
            // Hands the new rows to the existing adapter; the header wrapper and its category
            // covers are kept.
            mAdapter.setmDatas(list);
        }
    }
    /**
     * 设置 RecyclerView 头部布局
     **/
    private void setRecyclerHeader(final CategoryBean mBean) {
        // Wraps the row adapter in a new header/footer adapter each time the header is built, so
        // the header view becomes the first entry of the attached list.
        headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        headerFooterAdapter.removeHeader();
        View mHeader = ContextUtils.inflate(getActivity(), R.layout.layout_discover_new_header);
        ImageView imgDiscoveryA = ButterKnife.findById(mHeader, R.id.img_discovery_a);
        ImageView imgDiscoveryB = ButterKnife.findById(mHeader, R.id.img_discovery_b);
        ImageView imgDiscoveryC = ButterKnife.findById(mHeader, R.id.img_discovery_c);
        ImageView imgDiscoveryD = ButterKnife.findById(mHeader, R.id.img_discovery_d);
        TextView textDiscoverCircle = ButterKnife.findById(mHeader, R.id.text_discover_circle);
        TextView textDiscoverFlash = ButterKnife.findById(mHeader, R.id.text_discover_flash);
        // Covers are loaded and made clickable only when there are at least four categories; with
        // three or fewer, all four images stay empty and do nothing on tap, while the two text
        // links below are still wired.
        if (mBean.getData().size() >=4) {
            GlideUtils.loadImageFillet(mBean.getData().get(0).getApp_cover(), imgDiscoveryA);
            GlideUtils.loadImageFillet(mBean.getData().get(1).getApp_cover(), imgDiscoveryB);
            GlideUtils.loadImageFillet(mBean.getData().get(2).getApp_cover(), imgDiscoveryC);
            GlideUtils.loadImageFillet(mBean.getData().get(3).getApp_cover(), imgDiscoveryD);
            imgDiscoveryA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each cover opens ArticleActivity with the uuid and cover of the category at
                    // the same index: A is 0, B is 1, C is 2, D is 3.
                    startActivity(new Intent(getActivity(), ArticleActivity.class).
                            putExtra("uuid", mBean.getData().get(0).getUuid()).
                            putExtra("cover", mBean.getData().get(0).getApp_cover()));
                }
            });
            imgDiscoveryB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), ArticleActivity.class).
                            putExtra("uuid", mBean.getData().get(1).getUuid()).
                            putExtra("cover", mBean.getData().get(1).getApp_cover()));
                }
            });
            imgDiscoveryC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), ArticleActivity.class).
                            putExtra("uuid", mBean.getData().get(2).getUuid()).
                            putExtra("cover", mBean.getData().get(2).getApp_cover()));
                }
            });
            imgDiscoveryD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), ArticleActivity.class).
                            putExtra("uuid", mBean.getData().get(3).getUuid()).
                            putExtra("cover", mBean.getData().get(3).getApp_cover()));
                }
            });
        }
        textDiscoverCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                // With no stored session token, the dynamic screen opens directly; otherwise the
                // zone usage request decides which screen to open.
                if (TextUtils.isEmpty(session_token)) {
                    startActivity(new Intent(getActivity(), DynamicMainActivity.class));
                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("session_token", session_token);
                    FindApi.get_zone_use(map, new DefaultObserver<ZoneUseBean>() {
                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onSuccess(ZoneUseBean zoneUseBean) {
                            // A null or empty data list opens ZoneFirstActivity; any entry opens
                            // DynamicMainActivity. A failed request opens nothing.
                            if (zoneUseBean.getData() == null || zoneUseBean.getData().size() == 0) {
                                startActivity(new Intent(getActivity(), ZoneFirstActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), DynamicMainActivity.class));
                            }
                        }
                    });
                }

            }
        });
        textDiscoverFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FlashActivity.class));
            }
        });
        // The header is attached to the wrapper before the wrapper is set on the RecyclerView, so
        // the first layout already includes it.
        headerFooterAdapter.setHeader(mHeader);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerFooterAdapter);
    }
    /**
     * 回到顶部
     */
    public void gotoTop() {
        if (mRecyclerView != null) {
            // Scrolls smoothly to position 0 of the attached adapter; does nothing if the view was
            // never bound.
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

}
