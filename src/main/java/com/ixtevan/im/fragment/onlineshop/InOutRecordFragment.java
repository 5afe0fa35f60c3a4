/*
 * Shows the categories for one fee type, loaded from ShopApi.categories, with a fresh adapter set
 * on the RecyclerView after each successful load. The fee type comes from the fragment arguments
 * in onCreate, where the fragment also registers on RxBus. It unregisters in onDestroy. Tapping
 * the settings row opens the category manager for the same fee type. Modify, delete, create and
 * sort events reload the list only when their fee type equals this fragment's. A failed load does
 * nothing, so the current list stays on screen.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.widget.recycleview.SpacesItemDecoration;
import com.ixtevan.im.activity.onlineshop.InOutCategoryManagerActivity;
import com.ixtevan.im.adapter.InOutRecordListAdapter;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CategoryItemBean;
import com.ixtevan.tt.retrofit.model.shop.CategoryListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

public class InOutRecordFragment extends Fragment implements View.OnClickListener {
    /**
     * Category kind shown here and checked against every bus event. It is set only in onCreate and
     * stays 0 when there is no arguments bundle.
     */
    private int fee_type;
    private LinearLayout mLlSetting;
    private RecyclerView mRecyclerView;
    private View inflate;
    private InOutRecordListAdapter mAdapter;
    /**
     * Replaced by the result list on each successful load, so the delete handler always searches
     * the list from the latest load.
     */
    private ArrayList<CategoryItemBean> mDatas = new ArrayList<>();

    /**
     * Stores the type under "fee_type", the same key onCreate reads back, so the value travels
     * with the fragment's arguments.
     */
    public static InOutRecordFragment newInstance(int type){
        InOutRecordFragment inOutRecordFragment = new InOutRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fee_type",type);
        inOutRecordFragment.setArguments(bundle);
        return inOutRecordFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the @Subscribe methods below get events only
        // between these two calls.
        RxBus.get().register(this);
        if (getArguments()!=null){
            // The default 2 applies only when arguments exist but lack the key.
            this.fee_type = getArguments().getInt("fee_type",2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_account_inout_record, container, false);
        // initView must run before initDatas, because the load callback sets the adapter on
        // mRecyclerView.
        initView(inflate);
        initDatas();
        return inflate;
    }

    private void initView(View inflate) {
        mLlSetting = inflate.findViewById(R.id.ll_setting);
        mLlSetting.setOnClickListener(this);
        mRecyclerView = inflate.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Spacing of 12dp is converted to pixels for the item decoration.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(12));
        mRecyclerView.addItemDecoration(spacesItemDecoration);
    }
    /**
     * Shows a progress dialog and requests the categories for fee_type. Every bus handler calls
     * this, so any category change leads to a full reload from the server.
     */
    private void initDatas() {
        MyProgressUtil.showProgress(getContext());
        ShopApi.categories(fee_type, new DefaultObserver<CategoryListBean>() {
            @Override
            public void onSuccess(CategoryListBean categoryListBean) {
                // The cast needs getResult to return an ArrayList at runtime. A new adapter is
                // built each time instead of updating the old one.
                mDatas = (ArrayList<CategoryItemBean>) categoryListBean.getResult();
                mAdapter = new InOutRecordListAdapter(InOutRecordFragment.this.getContext(), mDatas,fee_type);
                mRecyclerView.setAdapter(mAdapter);
            }

            @Override
            public void onFail(int errno, String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.ll_setting){
           //分类设置
            InOutCategoryManagerActivity.open(getContext(),fee_type);
        }
    }
    /**
     * The tag strings are matched exactly as spelled, so publishers must post with this same
     * spelling.
     */
    @Subscribe(tags = {@Tag("CATEGROY_MODIFY_SUCCESS")})
    public void CATEGROY_MODIFY_SUCCESS(RxBusBean.ShopCategoryEvent ShopCategoryEvent) {
        if (ShopCategoryEvent.fee_type !=fee_type){
            return;
        }
        initDatas();
    }
    @Subscribe(tags = {@Tag("CATEGROY_DELETE_SUCCESS")})
    public void CATEGROY_DELETE_SUCCESS(RxBusBean.ShopCategoryEvent ShopCategoryEvent) {
        if (ShopCategoryEvent.fee_type !=fee_type){
            return;
        }
        // Finds the first item whose id matches the deleted one and removes it, so the row
        // disappears at once. The list is then reloaded from the server anyway.
        CategoryItemBean deleteBean = null;
        for (CategoryItemBean itemBean:mDatas){
            if (itemBean.getId()==ShopCategoryEvent.categoryItemBean.getId()){
                deleteBean = itemBean;
                break;
            }
        }
        if (deleteBean!=null){
            mDatas.remove(deleteBean);
        }
        // mAdapter is null until the first load succeeds, so there is nothing to update before
        // that.
        if (mAdapter!=null){
            mAdapter.replaceData(mDatas);
        }
        initDatas();

    }
    @Subscribe(tags = {@Tag("CATEGROY_CREATE_SUCCESS")})
    public void CATEGROY_CREATE_SUCCESS(RxBusBean.ShopCategoryEvent ShopCategoryEvent) {
        if (ShopCategoryEvent.fee_type !=fee_type){
            return;
        }
        initDatas();
    }
    /**
     * The sort event carries the fee type as text, so the int is turned into its decimal string to
     * compare. For example, fee_type 1 matches only "1".
     */
    @Subscribe(tags = {@Tag("CATEGROY_SORT_SUCCESS")})
    public void CATEGROY_SORT_SUCCESS(String ShopCategoryEvent) {
        if (!ShopCategoryEvent.equals(fee_type+"")) return;
        initDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
