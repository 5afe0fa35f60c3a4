/*
 * Shows the shop's brand list and either returns a tapped brand to the caller or, in edit mode,
 * ignores taps while the adapter is switched to its edit mode. onCreate reads the mode, finds the
 * views, builds the title bar and then fetches the list. Each fetch or new brand goes through
 * initAdapter, which creates the adapter once and afterwards only replaces its data. The
 * isEditMode flag is shared by the title bar, the hint view, the adapter and the click handler,
 * and the right-hand button flips it and rebuilds the title. New brands are created through an
 * input dialog and inserted at the top.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.onlineshop.adpater.ManagerBrandAdapter;
import com.ixtevan.im.activity.onlineshop.view.ShopErrorHintDialog;
import com.ixtevan.im.activity.onlineshop.view.ShopInputDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CreateBrandBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsBrandInfoBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsBrandListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择或者管理品牌
 */

public class ChooseBrandActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Starts from the intent extra and is flipped by the right title button.
     */
    private boolean isEditMode = false;
    /**
     * Kept in step with the adapter's list by the data-changed listener, so a tap position indexes
     * the same brand the adapter shows.
     */
    private ArrayList<GoodsBrandInfoBean> mDatas = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private LinearLayout mLlAddNew;
    private ManagerBrandAdapter mAdapter;
    private LinearLayout mLlHint;

    /**
     * 以选择模式打开
     */
    public static void open(AppCompatActivity activity, int requestCode) {
        // Opens in selection mode.
        open(activity, false, requestCode);
    }

    /**
     * @param activity    上下文
     * @param isEditMode  是否默认进入管理模式
     */
    @Deprecated
    public static void open(AppCompatActivity activity, boolean isEditMode, int requestCode) {
        Intent intent = new Intent(activity, ChooseBrandActivity.class);
        intent.putExtra("isEditMode", isEditMode);
        // The result comes back as RESULT_OK with the brand under "result", or as RESULT_CANCELED
        // on back.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choose_brand;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        // Order matters: initTitle touches mLlHint, which initView must have looked up first, and
        // the fetch needs mRecyclerView for initAdapter.
        initIntent();
        initView();
        initTitle();
        getGoodsBrandList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }


    private void initIntent() {
        Intent intent = getIntent();
        isEditMode = intent.getBooleanExtra("isEditMode", false);
    }

    private void initAdapter() {
        // The first call builds and attaches the adapter; later calls only swap in mDatas, so the
        // listeners are set once.
        if (mAdapter == null) {
            mAdapter = new ManagerBrandAdapter(this, isEditMode, mDatas);
            mAdapter.setOnDataChangedListener(new ManagerBrandAdapter.OnDataChangedListener() {
                @Override
                public void onChanged(List<GoodsBrandInfoBean> datas) {
                    // Adopts the adapter's list, so later lookups by position and inserts act on
                    // the same list.
                    mDatas = (ArrayList<GoodsBrandInfoBean>) datas;
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isEditMode) {   //编辑模式不处理点击事件
                        return;
                    }
                    GoodsBrandInfoBean brand = mDatas.get(position);
                    // Status 2 blocks selection with a toast and keeps the screen open.
                    if (brand.getStatus() == 2) {
                        ToastUtils.showToast("该品牌已被禁用");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("result", brand);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(mDatas);
        }

    }

    private void initTitle() {
        // Called again after each mode toggle to swap the title, the right button and the hint.
        String title = isEditMode ? "管理品牌" : "选择品牌";
        setTitle(title);
        setRightTextColor(Color.parseColor("#73000000"));
        initRightTitle();
        setTopLineVisible(View.GONE);
    }

    private void initRightTitle() {
        // Select mode shows 管理 and the hint, and edit mode shows 取消 and hides it. Both handlers
        // flip isEditMode, pass it to the adapter only if the list has loaded, and rebuild the
        // title.
        if (!isEditMode) {
            setRightText("管理", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isEditMode = true;
                    if (mAdapter != null) {
                        mAdapter.setEditMode(isEditMode);
                    }
                    initTitle();
                }
            });
            mLlHint.setVisibility(View.VISIBLE);
        } else {
            setRightText("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isEditMode = false;
                    if (mAdapter != null) {
                        mAdapter.setEditMode(isEditMode);
                    }
                    initTitle();
                }
            });
            mLlHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // 返回0代表没有选择品牌
        setResult(RESULT_CANCELED);
        finish();
    }

    private void initView() {
        mLlAddNew = findViewById(R.id.ll_add_new);
        mLlAddNew.setOnClickListener(this);
        mRecyclerView = findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mLlHint = findViewById(R.id.ll_hint);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_new:
                // The last argument, 10, matches the length limit given in the dialog's hint text.
                final ShopInputDialog shopInputDialog = ShopInputDialog.newInstance("新增品牌", "品牌名称长度不超过10", 10);
                shopInputDialog.setOnConfirmListener(new ShopInputDialog.OnConfirmListener() {
                    @Override
                    public void onClick(String name) {
                        MyProgressUtil.showProgress(mAppActivity);
                        ShopApi.brandCreate(name, new DefaultObserver<CreateBrandBean>() {
                            @Override
                            public void onFail(int errorNo, String msg) {
                                // On failure the input dialog stays open, so the name can be
                                // edited and sent again.
                                ShopErrorHintDialog.newInstance("新增品牌", msg).showDialog(mAppActivity);
                            }

                            @Override
                            public void onSuccess(CreateBrandBean createBrandBean) {
                                // A missing body or result counts as failure and also leaves the
                                // input dialog open.
                                if (createBrandBean == null || createBrandBean.getResult() == null) {
                                    ToastUtils.showToast("品牌创建失败");
                                    return;
                                }
                                shopInputDialog.dismiss();
                                final GoodsBrandInfoBean brandInfoBean = createBrandBean.getResult();
                                ToastUtils.showToast("品牌创建成功");
                                // The new brand goes to the top; initAdapter then either creates
                                // the adapter or replaces its data with mDatas.
                                mDatas.add(0, brandInfoBean);
                                initAdapter();
                            }
                        });
                    }
                });
                shopInputDialog.showDialog(mAppActivity);
                break;
        }
    }


    private void getGoodsBrandList() {
        MyProgressUtil.showProgress(mContext);
        ShopApi.getGoodsBrandList(new DefaultObserver<GoodsBrandListBean>() {
            @Override
            public void onFail(int errorNo, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(GoodsBrandListBean brandsBean) {
                // With no result, the adapter is neither created nor refreshed, so the list stays
                // as it was.
                GoodsBrandListBean.ResultEntity data = brandsBean.getResult();
                if (data == null) {
                    return;
                }
                // mDatas now refers to the list returned by the server, which initAdapter then
                // shows.
                mDatas = (ArrayList<GoodsBrandInfoBean>) data.getData();
                initAdapter();
            }
        });

    }
}
