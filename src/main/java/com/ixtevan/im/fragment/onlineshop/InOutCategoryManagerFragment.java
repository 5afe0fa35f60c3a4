/*
 * Lists the bill categories of one fee type, either the top-level ones or, when a parent id is
 * given, that parent's children, and lets the user reorder them by dragging and add new ones.
 * initDatas fetches the list from ShopApi into mDatas, and mDatasSort holds a separate copy that
 * the drag callbacks reorder. When drag mode ends, the two lists are compared and, if the order
 * differs, the new id order is sent to the server. The fragment registers with RxBus in onCreate
 * and unregisters in onDestroy, and reloads or trims its list when create, modify, delete or sort
 * events arrive for its own fee type.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.widget.recycleview.SpacesItemDecoration;
import com.ixtevan.im.activity.onlineshop.CreateChildCategoryActivity;
import com.ixtevan.im.activity.onlineshop.view.CreateCategoryDialog;
import com.ixtevan.im.adapter.InOutCategoryListAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CategoryItemBean;
import com.ixtevan.tt.retrofit.model.shop.CategoryListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.utils.VibartorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 账单分类管理
 */
public class InOutCategoryManagerFragment extends Fragment implements View.OnClickListener {

    private View inflate;
    private RecyclerView mRecyclerView;
    /**
     * Every RxBus handler compares the event's fee type against this, so each instance only reacts
     * to changes of its own kind.
     */
    private int fee_type;   //收支类型:1:支出,2:收入
    /**
     * 0 selects top-level categories in initDatas and the create dialog in onClick; a positive
     * value loads and creates children of that parent.
     */
    private int parent_category_id; //大类id（用于判断如果有值的情况：则为大类的子分类）;
    private LinearLayout mBtnAddNew;

    private InOutCategoryListAdapter mAdapter;
    private ArrayList<CategoryItemBean> mDatas = new ArrayList<>();
    /**
     * Kept apart from mDatas so the server order stays available for comparison until drag mode
     * ends; both lists hold the same item objects.
     */
    private ArrayList<CategoryItemBean> mDatasSort = new ArrayList<>();//拖动的数据集合

    public static InOutCategoryManagerFragment newInstance(int fee_type) {
        return newInstance(fee_type, 0);
    }

    public static InOutCategoryManagerFragment newInstance(int fee_type, int parent_category_id) {
        InOutCategoryManagerFragment fragment = new InOutCategoryManagerFragment();
        Bundle args = new Bundle();
        args.putInt("fee_type", fee_type);
        args.putInt("parent_category_id", parent_category_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        if (getArguments() != null) {
            // Falls back to 2 when the argument is missing, while parent_category_id falls back to
            // 0, the top-level case.
            fee_type = getArguments().getInt("fee_type", 2);
            parent_category_id = getArguments().getInt("parent_category_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_account_inout_category_manager, container, false);
        initView(inflate);
        initDatas();
        return inflate;
    }

    private boolean isDragingMode = false;

    /**
     * Must run after onCreateView, because mBtnAddNew is only assigned in initView. The add button
     * is hidden while dragging and shown again on exit, when the reorder is checked.
     */
    public void setDragingMode(boolean isDragingMode) {
        this.isDragingMode = isDragingMode;
        if (mAdapter != null) {
            mAdapter.setDragingMode(isDragingMode);
        }

        if (isDragingMode) {
            mBtnAddNew.setVisibility(View.GONE);
        } else {
            mBtnAddNew.setVisibility(View.VISIBLE);

            // Only compares when both lists have the same length, and ids are compared position by
            // position: [1,2,3] against [2,1,3] differs at index 0 and the loop stops there.
            if (mDatas != null && mDatasSort != null && mDatas.size() == mDatasSort.size()) {
                boolean isChangeSort = false;
                for (int i = 0; i < mDatas.size(); i++) {
                    CategoryItemBean oldItemBean = mDatas.get(i);
                    CategoryItemBean newItemBean = mDatasSort.get(i);
                    if (oldItemBean.getId() != newItemBean.getId()) {
                        isChangeSort = true;
                        break;
                    }
                }

                if (isChangeSort) {//有排序
                    // mDatas takes a copy of the new order, so a later exit with no further drags
                    // finds the lists equal and sends nothing.
                    mDatas = (ArrayList<CategoryItemBean>) mDatasSort.clone();
                    sortCategory(mDatas);
                }
            }
        }
    }

    private void initView(View inflate) {
        mRecyclerView = inflate.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mBtnAddNew = inflate.findViewById(R.id.btn_add_new);
        mBtnAddNew.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        //添加装饰类
        SpacesItemDecoration mSpacesItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(12));
        mRecyclerView.addItemDecoration(mSpacesItemDecoration);

        // The adapter starts on the empty mDatas, and each load later swaps its contents through
        // replaceData.
        mAdapter = new InOutCategoryListAdapter(getContext(), mDatas, fee_type, parent_category_id);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        //拖拽
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // The dragged item is taken out of mDatasSort at its start position and put back
                // at its final position in onItemDragEnd, mirroring the move: dragging A in
                // [A,B,C] from 0 to 2 gives [B,C], then [B,C,A].
                mDragCategoryItemBean = mDatasSort.get(pos);
                mDatasSort.remove(pos);
                VibartorUtils.vibrate(getActivity(), 100);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                mDatasSort.add(pos, mDragCategoryItemBean);
                // The adapter now shows mDatasSort, the reordered list, rather than mDatas.
                mAdapter.replaceData(mDatasSort);
            }
        };
        mAdapter.enableDragItem(itemTouchHelper, R.id.ll_right_sort, true);
        mAdapter.setOnItemDragListener(onItemDragListener);
    }

    private CategoryItemBean mDragCategoryItemBean;


    /**
     * Sends the category ids in list order, together with the parent id; for [B,C,A] with ids 7, 8
     * and 5 the array is {7,8,5}. A failure reloads from the server, so the screen returns to the
     * stored order. A success posts CATEGROY_SORT_SUCCESS with the fee type as a string, which
     * this fragment also receives and uses to reload.
     */
    private void sortCategory(ArrayList<CategoryItemBean> categoryItemBeans) {
        MyProgressUtil.showProgress(getContext());
        int[] category_ids = new int[categoryItemBeans.size()];
        for (int i = 0; i < categoryItemBeans.size(); i++) {
            CategoryItemBean bean = categoryItemBeans.get(i);
            category_ids[i] = bean.getId();
        }
        ShopApi.sort_categories(parent_category_id, category_ids, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {
                initDatas();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("排序成功");
                RxBus.get().post("CATEGROY_SORT_SUCCESS", fee_type + "");
            }
        });
    }


    /**
     * Called when the view is created and by the event handlers; a failed request leaves the
     * current lists untouched because onFail is empty.
     */
    public void initDatas() {
        if (parent_category_id == 0) {
            getParentCategoirs();
        } else {
            getChildCategoirs();
        }
    }

    private void getParentCategoirs() {
        MyProgressUtil.showProgress(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("fee_type", fee_type);
        ShopApi.get_parent_categories(map, new DefaultObserver<CategoryListBean>() {
            @Override
            public void onFail(int code, String message) {
            }

            @Override
            public void onSuccess(CategoryListBean bean) {
                // Both lists are replaced together and mDatasSort is a shallow clone. They
                // therefore start in the same order with the same item objects, which the
                // comparison in setDragingMode and the removals in the delete handler rely on.
                mDatas = (ArrayList<CategoryItemBean>) bean.getResult();
                mDatasSort = (ArrayList<CategoryItemBean>) mDatas.clone();
                mAdapter.replaceData(mDatas);
            }
        });
    }

    private void getChildCategoirs() {
        MyProgressUtil.showProgress(getContext());
        ShopApi.get_child_categories(parent_category_id, fee_type, new DefaultObserver<CategoryListBean>() {
            @Override
            public void onFail(int code, String message) {
            }

            @Override
            public void onSuccess(CategoryListBean bean) {
                mDatas = (ArrayList<CategoryItemBean>) bean.getResult();
                mDatasSort = (ArrayList<CategoryItemBean>) mDatas.clone();
                mAdapter.replaceData(mDatas);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_new:
                // A positive parent id means this fragment shows children, so the child-creation
                // screen is opened for that parent; otherwise the dialog creates a top-level
                // category.
                if (parent_category_id > 0) {
                    CreateChildCategoryActivity.open(getContext(), fee_type, parent_category_id);
                } else {
                    CreateCategoryDialog.newInstance(fee_type)
                            .showDialog(getActivity());
                }
                break;
        }
    }

    @Subscribe(tags = {
            @Tag("CATEGROY_MODIFY_SUCCESS"),
    })
    public void CATEGROY_MODIFY_SUCCESS(RxBusBean.ShopCategoryEvent shopCategoryEvent) {
        if (shopCategoryEvent.fee_type != fee_type) {
            return;
        }
        initDatas();
    }

    @Subscribe(tags = {
            @Tag("CATEGROY_DELETE_SUCCESS"),
    })
    public void CATEGROY_DELETE_SUCCESS(RxBusBean.ShopCategoryEvent shopCategoryEvent) {
        if (shopCategoryEvent.fee_type != fee_type) {
            return;
        }
        // Removes the deleted category locally by id instead of reloading. Because the same object
        // sits in both lists, the removal from mDatasSort finds it too. When no id matches,
        // nothing is removed but the adapter is still refreshed.
        CategoryItemBean deleteItemBean = null;
        for (CategoryItemBean itemBean : mDatas) {
            if (itemBean.getId() == shopCategoryEvent.categoryItemBean.getId()) {
                deleteItemBean = itemBean;
                break;
            }
        }
        if (deleteItemBean != null) {
            mDatas.remove(deleteItemBean);
            mDatasSort.remove(deleteItemBean);
        }
        mAdapter.replaceData(mDatasSort);
    }

    @Subscribe(tags = {
            @Tag("CATEGROY_CREATE_SUCCESS"),
    })
    public void CATEGROY_CREATE_SUCCESS(RxBusBean.ShopCategoryEvent shopCategoryEvent) {
        if (shopCategoryEvent.fee_type != fee_type) {
            return;
        }
        initDatas();
    }

    @Subscribe(tags = {
            @Tag("CATEGROY_SORT_SUCCESS"),
    })
    public void CATEGROY_SORT_SUCCESS(String str_create_status) {
        // The payload is the fee type that sortCategory posted as a string, so it is compared
        // against fee_type converted the same way, e.g. "1".
        if (!str_create_status.equals(fee_type + "")) {
            return;
        }
        initDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
