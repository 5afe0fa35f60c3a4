/*
 * Shows a paged list of piece-counting units from ShopApi, and returns the tapped unit's name to
 * the caller as an activity result. A manage mode, toggled from the title bar, lets the user add
 * units through an input popup and delete them through a confirm popup. onCreate wires the title
 * bar and calls initView, which builds the adapter, popups and listeners and then requests the
 * first page. getUnitList, createUnit and deleteUnit all work on the shared dataList and page
 * fields, and server errors are reported through showPromptPop.
 */
package com.ixtevan.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.popupwindow.CommonCenterPop;
import com.ixtevan.im.adapter.GoodsUnitAdapter;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.GoodsUnitAddBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsUnitBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsUnitActivity extends BaseActivity {

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.txt_sku_name)
    TextView txtTitle;
    @BindView(R.id.txt_manager)
    TextView txtManager;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.tv_add)
    TextView txtAdd;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_add_spu)
    RelativeLayout rlAddSpu;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * After each successful load this is pointed at the adapter's own list, so that createUnit and
     * deleteUnit edit the rows the adapter shows.
     */
    private List<GoodsUnitBean.ResultBean.DataBean> dataList = new ArrayList<>();
    private GoodsUnitAdapter mAdapter;
    /**
     * The 1-based page number sent with the last request; getUnitList raises it for load-more and
     * resets it for a refresh.
     */
    private int   page        = 1;
    private final static int PAGE_SIZE = 10;
    private CommonCenterPop mCreatePop;//新增记件单位
    private CommonCenterPop mDeleteConfirmPop;
    private CommonCenterPop mDeleteFailPop;
    /**
     * 0 is selection mode and 1 is manage mode; only the title-bar listener changes it.
     */
    private int                   pageType   = 0;

    /**
     * The caller gets the chosen unit back in onActivityResult under this requestCode, with the
     * name in the "unit" extra set by onSelect.
     */
    public static void open(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, GoodsUnitActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips between the two modes, and the adapter redraws every row so its
                // manage flag takes effect.
                if (pageType == 0) {
                    pageType = 1;
                    mAdapter.setManager(true);
                    mAdapter.notifyDataSetChanged();
                    txtManager.setText("取消");
                    txtTip.setVisibility(View.GONE);
                    txtTitle.setText("管理记件单位");
                } else {
                    pageType = 0;
                    mAdapter.setManager(false);
                    mAdapter.notifyDataSetChanged();
                    txtManager.setText("管理");
                    txtTip.setVisibility(View.VISIBLE);
                    txtTitle.setText("选择记件单位");
                }
            }
        });
        // pageType is still its initial 0 here, so the screen always opens with the selection
        // title.
        if (pageType == 0) {
            txtTitle.setText("选择记件单位");
        } else {
            txtTitle.setText("管理记件单位");
        }
        txtTip.setText("点击右上角管理，可维护记件单位");
        txtAdd.setText("新增记件单位");

        initView();
    }

    private void initView() {
        mAdapter = new GoodsUnitAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Built once and shown again on every tap of the add row; the hint limits names to four
        // characters but the callback does not check length.
        mCreatePop = new CommonCenterPop.Builder(mContext).setShowInput(true).setInputHintText("记件单位长度不超过4").setTitleText("新增记件单位")
                .setCustomPopupInterface(new CommonCenterPop.Builder.CustomPopupInterface() {
                    @Override
                    public void ensure(String name) {
                        GoodsUnitBean.ResultBean.DataBean dataBean = new GoodsUnitBean.ResultBean.DataBean();
                        dataBean.setName(name);
                        // The duplicate check goes through DataBean's equals on a bean holding
                        // only the name, so whether a name counts as existing depends on how that
                        // class defines equality.
                        if (dataList.contains(dataBean)) {
                            showPromptPop("新增记件单位", "记件单位已存在");
                        } else {
                            createUnit(name);
                        }
                    }
                })
                .build();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsUnitBean.ResultBean.DataBean item = (GoodsUnitBean.ResultBean.DataBean) adapter.getItem(position);
                // A new confirm popup is built for each tap so that it captures this row's item
                // and position; any one still showing is closed first.
                if (mDeleteConfirmPop != null && mDeleteConfirmPop.isShow()) {
                    mDeleteConfirmPop.dismiss();
                }
                mDeleteConfirmPop = new CommonCenterPop.Builder(mContext).setContentText("确认删除该记件单位吗？").setTitleText("删除记件单位")
                        .setCustomPopupInterface(new CommonCenterPop.Builder.CustomPopupInterface() {
                            @Override
                            public void ensure(String name) {
                                if (item != null) {
                                    deleteUnit(item.getId(), position);
                                }
                            }
                        })
                        .build();
                new XPopup.Builder(mContext).autoOpenSoftInput(true)
                        .asCustom(mDeleteConfirmPop).show();
            }
        });
        mAdapter.bindToRecyclerView(recyclerView);
        // Load-more stays off while the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request if load-more was turned off, for example by loadMoreEnd after
                // a short page.
                if (!mAdapter.isLoadMoreEnable()) {
                    return;
                }
                getUnitList(true);
            }
        }, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsUnitBean.ResultBean.DataBean item = (GoodsUnitBean.ResultBean.DataBean) adapter.getItem(position);
                if (item != null) {
                    onSelect(item.getName());
                }
            }
        });
        rlAddSpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(mContext).autoOpenSoftInput(true)
                        .asCustom(mCreatePop).show();
            }
        });


        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUnitList(false);
            }
        });
        // The first load runs as a refresh, so page starts at 1 and a progress dialog is shown.
        getUnitList(false);
    }

    /**
     * Load-more raises page before the request, and a refresh resets it to 1. For example, with
     * two pages loaded, load-more sends page 3; on failure onUnitListFail sets it back to 2, so a
     * retry asks for page 3 again.
     */
    private void getUnitList(final boolean isLoadmore) {
        if (isLoadmore) {
            page++;
        } else {
            MyProgressUtil.showProgress(mContext);
            page = 1;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("size", PAGE_SIZE);
        ShopApi.getGoodUnitList(paramsMap, new DefaultObserver<GoodsUnitBean>() {
            @Override
            public void onSuccess(GoodsUnitBean result) {
                // A missing body or result is handled like a network failure.
                if (result == null || result.getResult() == null) {
                    onUnitListFail(isLoadmore);
                    return;
                }
                List<GoodsUnitBean.ResultBean.DataBean> data = result.getResult().getData();
                if (isLoadmore) {
                    mAdapter.addData(data);
                } else {
                    mAdapter.setNewData(data);
                }
                dataList = mAdapter.getData();
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A page shorter than PAGE_SIZE is taken as the last one. For example, 7 rows ends
                // load-more, while exactly 10 leaves it open, and the next request may return no
                // rows.
                if (data.size() < PAGE_SIZE) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                onUnitListFail(isLoadmore);
            }
        });
    }

    /**
     * A failed refresh keeps the rows already shown; only a failed load-more rolls page back and
     * marks the footer as failed.
     */
    private void onUnitListFail(boolean isLoadmore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isLoadmore) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Success needs error_code 0 and a non-null result. The bean returned by the server is checked
     * against the list again before it is inserted at the top, without reloading.
     */
    public void createUnit(String name) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("name", name);
        MyProgressUtil.showProgress(this);
        ShopApi.createGoodUnit(paramsMap, new DefaultObserver<GoodsUnitAddBean>() {
            @Override
            public void onSuccess(GoodsUnitAddBean result) {
                if (result != null && result.getError_code() == 0 && result.getResult() != null) {

                    if (dataList.contains(result.getResult())) {
                        showPromptPop("新增记件单位", "记件单位已存在");
                    } else {
                        dataList.add(0, result.getResult());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    showPromptPop("新增记件单位", "新增失败");
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    msg = "新增失败";
                }
                showPromptPop("新增记件单位", msg);
            }
        });
    }

    /**
     * index is the adapter position captured when the row was tapped, and it is used after the
     * response arrives to remove that row.
     */
    private void deleteUnit(String id, final int index) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        MyProgressUtil.showProgress(this);
        ShopApi.forbidGoodUnit(paramsMap, new DefaultObserver<GoodsUnitAddBean>() {
            @Override
            public void onSuccess(GoodsUnitAddBean result) {
                if (result != null && result.getError_code() == 0 && result.getResult() != null) {
                    // Removes the row at once so the list changes before the refresh below
                    // returns.
                    dataList.remove(index);
                    mAdapter.notifyDataSetChanged();
                    // Runs the title-bar listener as a tap would, flipping pageType and the
                    // title-bar text.
                    txtManager.performClick();
                    // Reloads from page 1 so the list matches the server after the delete.
                    getUnitList(false);
                } else {
                    showPromptPop("删除记件单位", "删除失败");
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    msg = "删除失败";
                }
                showPromptPop("删除记件单位", msg);
            }
        });
    }

    /**
     * Shows a single-button notice with an empty cancel text and the "我知道了" button. Any notice
     * still showing is closed first, so only one is open at a time; create and delete errors both
     * use it.
     */
    private void showPromptPop(String title, String msg) {
        if (mDeleteFailPop != null && mDeleteFailPop.isShow()) {
            mDeleteFailPop.dismiss();
        }
        mDeleteFailPop = new CommonCenterPop.Builder(mContext).setContentText(msg).setTitleText(title).setContentLeftIcon(R.drawable.icon_goods_delete)
                .setCancelText("")
                .setEnsureText("我知道了")
                .build();
        new XPopup.Builder(mContext).autoOpenSoftInput(true)
                .asCustom(mDeleteFailPop).show();
    }


    /**
     * The layout resource for this screen, returned through BaseActivity's hook.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_good_unit;
    }


    /**
     * 选择
     *
     * @param data
     */
    private void onSelect(String data) {
        Intent mIntent = new Intent();
        mIntent.putExtra("unit", data);
        setResult(RESULT_OK, mIntent);
        finish();
    }
}
