/*
 * Shows a tree of goods categories, where each row that can have children holds a nested
 * RecyclerView driven by its own ManagerCategoryAdapter over that item's child list. Whether a row
 * is expanded is kept in the activity's open map, keyed by the category id as a string, so the
 * state survives when rows are rebound. On the first click on a row whose children were never
 * loaded, the children are fetched through ShopApi; after that, clicks toggle the nested list.
 * Clicks on leaf rows and on the right-hand icon go to the two listeners, which each nested
 * adapter copies when it is created.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.im.activity.onlineshop.ChooseCategoryActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryInfoBeanNew;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryListBeanNew;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.List;

public class ManagerCategoryAdapter extends BaseQuickAdapter<GoodsCategoryInfoBeanNew, BaseViewHolder> {
    /**
     * Supplies the shared open map and is handed to every nested adapter, so all levels read and
     * write one map.
     */
    private ChooseCategoryActivity mActivity;
    /**
     * Both listeners are copied into child adapters when rows are bound, so they must be set
     * before binding or nested rows get null.
     */
    private OnMoreClickListener onMoreClickListenr;
    private OnItemClickListener onItemClickListenr;

    public ManagerCategoryAdapter(ChooseCategoryActivity activity, @Nullable List<GoodsCategoryInfoBeanNew> data) {
        super(R.layout.adapter_shop_item_manager_category, data);
        this.mActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodsCategoryInfoBeanNew item) {
        final LinearLayout llLeftTitle = helper.getView(R.id.ll_left_title);
        final RelativeLayout rlItemRoot = helper.getView(R.id.rl_item_root);
        final TextView textView = helper.getView(R.id.tv_name);
        final ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        ImageView ivRight = helper.getView(R.id.iv_right);//更多选项
        final RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // Reset on every bind because view holders are reused and may still show the down arrow
        // from another item.
        iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_right);

        // Level 1 drops the arrow's space, while deeper levels keep it (INVISIBLE) so names stay
        // aligned; the branch below may still show it.
        if (item.getLevel() == 1) {
            iv_arrow.setVisibility(View.GONE);
        } else {
            iv_arrow.setVisibility(View.INVISIBLE);
        }
        recyclerView.setVisibility(View.GONE);

        textView.setText(item.getName());

        // Indent by depth: 36 dp for level 2, 56 dp for level 3, and 16 dp for level 1 or any
        // other level.
        if (item.getLevel() == 2) {
            llLeftTitle.setPadding(ScreenUtil.dip2px(36), 0, 0, 0);
        } else if (item.getLevel() == 3) {
            llLeftTitle.setPadding(ScreenUtil.dip2px(56), 0, 0, 0);
        } else {
            llLeftTitle.setPadding(ScreenUtil.dip2px(16), 0, 0, 0);
        }
        // Example: has_child 1 with an empty child list fails here, so no arrow and no nested list
        // are shown.
        if (item.getHas_child() > 0 && (item.getChild() == null || item.getChild().size() != 0)) {//有子目录，并且子目录为null或子目录不为0
            iv_arrow.setVisibility(View.VISIBLE);
            // A missing key means the row has never been opened and counts as closed.
            Boolean open = mActivity.getOpenMap().get(String.valueOf(item.getId()));
            if (open != null && open) {
                recyclerView.setVisibility(View.VISIBLE);
                iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_down);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            // A fresh child adapter is built on every bind; while children are unloaded it gets
            // the null list.
            ManagerCategoryAdapter childAdapter = new ManagerCategoryAdapter(mActivity, item.getChild());
            childAdapter.setOnMoreClickListener(onMoreClickListenr);
            childAdapter.setOnItemClickListener(onItemClickListenr);
            recyclerView.setAdapter(childAdapter);
        }


        rlItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getHas_child() > 0) {//有子项
                    if (item.getChild() == null) {//从未获取过子项数据
                        // Nothing on the row changes until the response arrives.
                        ShopApi.getGoodsCategoryListNew(item.getId(), new DefaultObserver<GoodsCategoryListBeanNew>() {
                            @Override
                            public void onFail(int code, String errMsg) {
                                ToastUtils.showToast(errMsg);

                            }

                            @Override
                            public void onSuccess(GoodsCategoryListBeanNew data) {
                                List<GoodsCategoryInfoBeanNew> categoryList = data.getResult();
                                // Leaving child null means the next click sends the request again.
                                if (categoryList == null) {
                                    return;
                                }

                                // An empty result sets has_child to 0, so later binds hide the
                                // arrow and the next click takes the leaf path.
                                item.setHas_child(categoryList.size() > 0 ? 1 : 0);
                                item.setChild(categoryList);
                                item.setOpen(true);
                                // Recorded in the map so a later rebind of this row keeps it
                                // expanded.
                                mActivity.getOpenMap().put(String.valueOf(item.getId()), true);
                                recyclerView.setVisibility(View.VISIBLE);
                                iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_down);

                                ManagerCategoryAdapter childAdapter1 = new ManagerCategoryAdapter(mActivity, item.getChild());
                                childAdapter1.setOnMoreClickListener(onMoreClickListenr);
                                childAdapter1.setOnItemClickListener(onItemClickListenr);
                                recyclerView.setAdapter(childAdapter1);
                            }
                        });

                    } else {//已获取过子项数据
                        // The current visibility of the nested list decides the toggle, and the
                        // flag and the map are kept in step with it.
                        if (recyclerView.getVisibility() == View.VISIBLE) {//展开状态，需要收起
                            item.setOpen(false);
                            mActivity.getOpenMap().put(String.valueOf(item.getId()), false);//收起mMap标记
                            recyclerView.setVisibility(View.GONE);
                            iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_right);
                        } else {//收起状态，需要展开
                            item.setOpen(true);
                            mActivity.getOpenMap().put(String.valueOf(item.getId()), true);//展开mMap标记
                            recyclerView.setVisibility(View.VISIBLE);
                            iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_down);
                        }

                    }
                } else {//没有子项，回调当前类目
                    if (onItemClickListenr != null) {
                        onItemClickListenr.onClick(item);
                    }

                }

            }
        });


        // Fires for rows at any level, with or without children.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClickListenr != null) {
                    onMoreClickListenr.onClick(item);
                }

            }
        });

    }


    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListenr) {
        this.onMoreClickListenr = onMoreClickListenr;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListenr) {
        this.onItemClickListenr = onItemClickListenr;
    }

    public interface OnItemClickListener {
        void onClick(GoodsCategoryInfoBeanNew bean);
    }

    public interface OnMoreClickListener {
        void onClick(GoodsCategoryInfoBeanNew item);
    }
}
