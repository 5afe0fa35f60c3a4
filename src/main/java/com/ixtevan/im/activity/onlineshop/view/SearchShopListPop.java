/*
 * A dropdown popup lists ShopBean entries below an anchor view, with a panel that covers the rest
 * of the screen, slides down and darkens on open, and slides up and fades before it really closes.
 * Both constructors run initView, which binds a private multi-type adapter to dataList, sizes the
 * panel from the screen height and wires the click handlers. setRecyclerData refills that same
 * list and refreshes the adapter. An optional ListPopListener hears show before the window
 * appears, dismiss as soon as closing starts, and selectItem after a tapped row starts closing.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
 * 搜索店铺列表弹窗
 */
public class SearchShopListPop extends PopupWindow {

    private RecyclerView recyclerView;
    private LinearLayout lin_parent;
    /**
     * The adapter holds this exact instance, so it is refilled in place and never replaced.
     */
    private List<ShopBean> dataList = new ArrayList<>();
    private ShopListAdapter companyListAdapter;

    private Context mContext;
    private View mLocationView;

    /**
     * Optional; every call site checks it for null before use.
     */
    private ListPopListener listPopListener;

    public SearchShopListPop(Context context, View mLocationView) {
        super(context);
        initView(context, mLocationView);
    }

    public SearchShopListPop(Context context, View locationView, int width, int height) {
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
     * Copies the entries, so later changes to the caller's list show only after another call; a
     * null argument throws at addAll.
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
     * Creates the adapter and panel that every other method relies on. The context must be an
     * Activity, because it is cast to one to read the display size.
     */
    public void initView(Context mContext, View mLocationView) {
        this.mLocationView = mLocationView;
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.popwindow_search_shop_list, null);
        recyclerView = view.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        lin_parent = view.findViewById(R.id.lin_parent);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        companyListAdapter = new ShopListAdapter(dataList);
        companyListAdapter.bindToRecyclerView(recyclerView);
        // dismiss() runs before selectItem, so the listener gets dismiss first and then the tapped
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
        // lin_parent is the full-size dimmed panel, so a tap on it outside a row closes the popup.
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        WindowManager wm = ((Activity) mContext).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The cast requires lin_parent to sit inside a LinearLayout. Its height becomes the screen
        // height minus the anchor's current height: for a 1920 px screen and a 150 px anchor, that
        // is 1770 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lin_parent.getLayoutParams();
        layoutParams.height = height - mLocationView.getHeight();
        layoutParams.weight = width;
        lin_parent.setLayoutParams(layoutParams);
        // With focus and outside touch enabled, PopupWindow closes on a back key or an outside tap
        // by calling dismiss(), so those closes also go through the animated override.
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
        // The slide starts one panel height above its rest position, using the height set in the
        // constructor, which is known even before the first layout.
        ObjectAnimator oa = ObjectAnimator.ofFloat(lin_parent, "translationY", -lin_parent.getLayoutParams().height, 0);
        oa.setDuration(300);
        // The background is black with an alpha byte of 0xb0 × fraction. At 0.5 that gives 88,
        // which the left shift by 24 turns into 0x58000000. At 1 it gives 0xb0000000, a negative
        // int that still holds the intended ARGB bits. The OR with 0x000000 keeps the RGB black.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                int color = (int) (0xb0 * alpha);
                Log.d("CompanyListPop", color + "");
                color = color << 24;
                lin_parent.setBackgroundColor(color | 0x000000);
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
                color = color << 24;
                lin_parent.setBackgroundColor(color | 0x000000);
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
                // The base-class dismiss is called directly, because this class's dismiss would
                // start another animation and notify the listener again.
                SearchShopListPop.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Chooses a holder layout for each row from the ShopBean type: 1 for adapter_shop_all, 2 for
     * adapter_shoplist, 3 for adapter_shop_add.
     */
    private class ShopListAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

        /**
         * Holds the type last returned by getItemViewType. onCreateDefViewHolder reads this field
         * instead of its viewType argument, so it relies on the type being asked for just before
         * the holder is created.
         */
        private int itemType;

        public ShopListAdapter(@Nullable List<ShopBean> data) {
            super(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Any type other than 1 to 3 falls back to the base adapter's default holder.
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
            // Turns the layout position into a data index by removing header rows, with header
            // positions clamped to 0. With one header, layout position 3 gives index 2. The holder
            // is cast to IShopViewHolder, which binds the item with that index.
            int position = helper.getLayoutPosition() < getHeaderLayoutCount() ? 0 : helper.getLayoutPosition() - getHeaderLayoutCount();
            ((IShopViewHolder) helper).convert(item, position);
        }

        @Override
        public int getItemViewType(int position) {
            // Only positions inside a non-empty data list use the bean's type; any other position
            // defers to the base adapter.
            if (mData != null && !mData.isEmpty() && position < mData.size()) {
                this.itemType = mData.get(position).getType();
                return itemType;
            }
            return super.getItemViewType(position);
        }
    }

    /**
     * For a row tap the calls arrive as show on open, then dismiss when closing starts, then
     * selectItem.
     */
    public interface ListPopListener {
        void selectItem(int position);

        void dismiss();

        void show();
    }
}
