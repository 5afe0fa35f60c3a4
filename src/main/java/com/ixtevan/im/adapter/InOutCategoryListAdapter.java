/*
 * Binds category rows for a draggable, swipe-to-delete list whose look depends on whether it shows
 * children of a parent category (parent_category_id above zero) or top-level ones (zero). convert
 * first sets row heights and the icon and arrow visibility for that level, then applies the
 * drag-mode controls on top. Switching modes goes through setDragingMode, which rebinds every row.
 * The swipe button deletes the category through ShopApi and announces success on RxBus with the
 * fee type and item. Tapping a row either edits it in drag mode or, at top level outside drag
 * mode, opens that category's manager.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.widget.SwipeMenuLayout;
import com.ixtevan.im.activity.onlineshop.CreateChildCategoryActivity;
import com.ixtevan.im.activity.onlineshop.InOutCategoryManagerActivity;
import com.ixtevan.im.activity.onlineshop.view.CreateCategoryDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.shop.CategoryItemBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.List;

public class InOutCategoryListAdapter extends BaseItemDraggableAdapter<CategoryItemBean, BaseViewHolder> {

    private Context context;
    /**
     * Passed through unchanged to the delete event and to every screen or dialog this adapter
     * opens.
     */
    private int fee_type;
    /**
     * Any value above zero makes every row a child of that category; the binding and click logic
     * compare it against zero.
     */
    private int parent_category_id;

    public InOutCategoryListAdapter(Context context, List<CategoryItemBean> data, int fee_type, int parent_category_id) {
        super(R.layout.layout_item_inout_category_list, data);
        this.context = context;
        this.fee_type = fee_type;
        this.parent_category_id = parent_category_id;
    }

    /**
     * Click handlers read this field at tap time, but the visible sort and delete controls only
     * change on a rebind, which setDragingMode forces for all rows.
     */
    private boolean isDragingMode = false;

    public void setDragingMode(boolean dragingMode) {
        isDragingMode = dragingMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItemBean item) {

        LinearLayout llRightArrow = helper.getView(R.id.ll_right_arrow);
        LinearLayout llRightSort = helper.getView(R.id.ll_right_sort);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        ImageView ivShow = helper.getView(R.id.iv_show);
        TextView tvTitle = helper.getView(com.ixtevan.imsdk.R.id.tv_title);

        SwipeMenuLayout item_swipe_root = helper.getView(R.id.item_swipe_root);
        RelativeLayout rlContentView = helper.getView(R.id.rl_content_view);
        TextView tvSwipeDelete = helper.getView(R.id.tv_swipe_delete);

        tvTitle.setText(item.getName());

        // Child rows show the icon and set both the content and the swipe button to 64dp.
        // Top-level rows hide the icon, show the arrow and size only the swipe button, to 54dp.
        // Because parent_category_id is fixed per adapter, every recycled row takes the same
        // branch, so the content height set here never needs resetting.
        if (parent_category_id > 0) {
            ivShow.setVisibility(View.VISIBLE);
            llRightArrow.setVisibility(View.GONE);
            GlideUtils.loadImage(item.getIcon(), R.drawable.bg_placeholder_gray, ivShow);

            ViewGroup.LayoutParams layoutParamsC = tvSwipeDelete.getLayoutParams();
            layoutParamsC.height = ScreenUtil.dip2px(64);
            tvSwipeDelete.setLayoutParams(layoutParamsC);

            ViewGroup.LayoutParams layoutParams = rlContentView.getLayoutParams();
            layoutParams.height = ScreenUtil.dip2px(64);
            rlContentView.setLayoutParams(layoutParams);

        } else {
            ivShow.setVisibility(View.GONE);
            llRightArrow.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParamsC = tvSwipeDelete.getLayoutParams();
            layoutParamsC.height = ScreenUtil.dip2px(54);
            tvSwipeDelete.setLayoutParams(layoutParamsC);
        }

        // Runs after the level branch so drag mode can hide the arrow that branch may have just
        // shown. Leaving drag mode restores the arrow only for top-level rows, since child rows
        // never show it.
        if (isDragingMode) {
            llRightSort.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            if (llRightArrow.getVisibility() == View.VISIBLE) {
                llRightArrow.setVisibility(View.GONE);
            }
        } else {
            llRightSort.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            if (parent_category_id == 0) {
                llRightArrow.setVisibility(View.VISIBLE);
            }
        }

        // The delete icon only opens the swipe menu; the request itself is sent from the swipe
        // button below.
        ivDelete.setOnClickListener(view -> {
            item_swipe_root.smoothExpand();
        });

        tvSwipeDelete.setOnClickListener(view -> {
            // Sends a one-element id array. On success it closes the swipe menu and posts
            // "CATEGROY_DELETE_SUCCESS" for a subscriber to act on; the adapter does not remove
            // the item from its own data.
            ShopApi.categories_delete(new int[]{item.getId()}, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    ToastUtils.showToast("删除成功");
                    item_swipe_root.smoothClose();
                    RxBus.get().post("CATEGROY_DELETE_SUCCESS", new RxBusBean.ShopCategoryEvent(fee_type, item));
                }

                @Override
                public void onFail(int error, String message) {

                }
            });
        });

        // In drag mode a tap first closes an open swipe menu; otherwise it edits the item. Child
        // categories open in CreateChildCategoryActivity, and top-level ones open in a dialog,
        // which needs context to be a FragmentActivity. Outside drag mode only top-level rows
        // react, opening the manager for that category.
        rlContentView.setOnClickListener(view -> {
            if (isDragingMode) {//拖拽模式
                if (item_swipe_root.isExpand()) {//左滑模式
                    item_swipe_root.smoothClose();
                } else {
                    if (parent_category_id > 0) {//编辑子分类
                        CreateChildCategoryActivity.open(context, fee_type, parent_category_id, true, item);
                    } else {//编辑分类
                        CreateCategoryDialog.newInstance(fee_type, true, item).showDialog((FragmentActivity) context);
                    }
                }
            } else {//非拖拽模式
                if (parent_category_id > 0) {
                    return;
                }
                InOutCategoryManagerActivity.open(context, fee_type, item);
            }
        });

    }

}
