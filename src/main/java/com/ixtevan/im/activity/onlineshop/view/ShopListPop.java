/*
 * A dropdown popup lists ShopBean entries below an anchor view at the list's natural height, with
 * no screen-sized panel and no tap-to-close backdrop. Both constructors run initView, which
 * inflates popwindow_shop_list, binds the multi-type adapter to dataList and wires row clicks.
 * setRecyclerData refills that list. showAsDropDown measures the content and slides the panel down
 * from one panel height above. dismiss slides it back up and closes the window only when the
 * animation ends. An optional ListPopListener hears show, dismiss and selectItem at those points.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.viewholder.AddShopHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.AllShopHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.IShopViewHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.ShopHolder;
import com.ixtevan.tt.retrofit.model.shop.ShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表弹窗
 */
public class ShopListPop extends PopupWindow {

    private RecyclerView recyclerView;
    private LinearLayout lin_parent;
    /**
     * The adapter holds this exact instance, so it is cleared and refilled rather than reassigned.
     */
    private List<ShopBean> dataList = new ArrayList<>();
    private ShopListAdapter companyListAdapter;

    private Context mContext;
    private View mLocationView;

    private ListPopListener listPopListener;

    public ShopListPop(Context context, View locationView) {
        super(context);
        initView(context, locationView);
    }

    public ShopListPop(Context context, View locationView, int width, int height) {
        super(width, height);
        initView(context, locationView);
    }

    public ListPopListener getListPopListener() {
        return listPopListener;
    }

    public void setListPopListener(ListPopListener listPopListener) {
        this.listPopListener = listPopListener;
    }

    /**
     * Copies the entries into dataList and redraws all rows; a null argument throws at addAll.
     */
    public void setRecyclerData(List<ShopBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        companyListAdapter.notifyDataSetChanged();

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Must run before any other method, since it creates the adapter and looks up lin_parent. The
     * context is only used to inflate views, so it need not be an Activity here.
     */
    public void initView(Context mContext, View mLocationView) {
        this.mLocationView = mLocationView;
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.popwindow_shop_list, null);
        recyclerView = view.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        lin_parent = view.findViewById(R.id.lin_parent);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        companyListAdapter = new ShopListAdapter(dataList);
        companyListAdapter.bindToRecyclerView(recyclerView);
        // Closing starts before selectItem, so the listener gets dismiss and then the tapped
        // position.
        companyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                if (listPopListener != null) {
                    listPopListener.selectItem(position);
                }
            }
        });
        setContentView(view);
        // With focus and outside touch enabled, a back key or an outside tap makes PopupWindow
        // call dismiss(), which runs the animated override.
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        update();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (listPopListener != null) {
            listPopListener.show();
        }
        super.showAsDropDown(anchor);
        // Measures with unspecified specs so lin_parent reports its natural height before the
        // slide reads it. For a measured 600 px, translationY runs from -600 to 0 over 300 ms.
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ObjectAnimator oa = ObjectAnimator.ofFloat(lin_parent, "translationY", -lin_parent.getMeasuredHeight(), 0);
        oa.setDuration(300);
        // Runs for 500 ms alongside the slide, so the set ends at 500 ms. Its alpha byte (88 at
        // the halfway point) is only logged.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                int color = (int) (0xb0 * alpha);
                Log.d("CompanyListPop", color + "");
            }
        });
        va.setDuration(500);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(oa, va);
        set.start();
    }

    @Override
    public void dismiss() {
        if (listPopListener != null) {
            listPopListener.dismiss();
        }

        ObjectAnimator oa = ObjectAnimator.ofFloat(lin_parent, "translationY", 0, -lin_parent.getMeasuredHeight());
        oa.setDuration(300);
        ValueAnimator va = ValueAnimator.ofFloat(1, 0);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                int color = (int) (0xb0 * alpha);
                Log.d("CompanyListPop", color + "");
            }
        });
        va.setDuration(300);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(oa, va);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The base-class dismiss is called directly, because this class's override would
                // animate and notify the listener again.
                ShopListPop.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private class ShopListAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

        /**
         * Holds the type last returned by getItemViewType. onCreateDefViewHolder reads it instead
         * of viewType, so it depends on the type being asked for right before the holder is
         * created.
         */
        private int itemType;

        public ShopListAdapter(@Nullable List<ShopBean> data) {
            super(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Types 1, 2 and 3 pick the all, shop and add layouts; anything else uses the base
            // adapter's default holder.
            if (itemType == 1) {
                return new AllShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_all, parent, false));
            } else if (itemType == 2) {
                return new ShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shoplist, parent, false));
            } else if (itemType == 3) {
                return new AddShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_add, parent, false));
            }

            return super.onCreateDefViewHolder(parent, viewType);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopBean item) {
            // Removes header rows from the layout position, clamping header positions to 0. With
            // two headers, layout position 5 gives index 3, which is passed to the IShopViewHolder
            // binding.
            int position = helper.getLayoutPosition() < getHeaderLayoutCount() ? 0 : helper.getLayoutPosition() - getHeaderLayoutCount();
            ((IShopViewHolder) helper).convert(item, position);
        }

        @Override
        public int getItemViewType(int position) {
            // An empty list or an out-of-range position defers to the base adapter's type.
            if (mData != null && !mData.isEmpty() && position < mData.size()) {
                this.itemType = mData.get(position).getType();
                return itemType;
            }
            return super.getItemViewType(position);
        }
    }

    /**
     * Implementers get show on open, dismiss when closing begins, and selectItem after a row tap.
     */
    public interface ListPopListener {
        void selectItem(int position);

        void dismiss();

        void show();
    }
}
