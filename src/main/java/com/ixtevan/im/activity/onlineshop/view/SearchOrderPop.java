/*
 * Shows a list of shops as a panel below an anchor view. The panel slides down while a black
 * backdrop fades in, and both animations are reversed before the window really closes. initView
 * inflates the content, sizes the panel to the screen height minus the anchor's height, and wires
 * the clicks; setRecyclerData refreshes the list. ListPopListener hears show before the window
 * opens, dismiss before the close animation, and selectItem after a row tap has started closing.
 * Each row's layout is picked from its ShopBean type.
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
import com.ixtevan.im.activity.onlineshop.viewholder.AllShopHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.IShopViewHolder;
import com.ixtevan.tt.retrofit.model.shop.ShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表下拉弹出框
 */

public class SearchOrderPop extends PopupWindow {
    private Context mContext;
    private View mLocationView;
    private RecyclerView recyclerView;
    private ShopListAdapter companyListAdapter;
    /**
     * A single list instance shared with the adapter. setRecyclerData changes it in place rather
     * than reassigning it, so the adapter keeps seeing the same data.
     */
    private List<ShopBean> dataList =new ArrayList<>();
    private LinearLayout lin_parent;

    public ListPopListener getListPopListener() {
        return listPopListener;
    }

    public void setListPopListener(ListPopListener listPopListener) {
        this.listPopListener = listPopListener;
    }

    private ListPopListener listPopListener;

    /**
     * Both constructors defer to initView. The context must be an Activity, because initView casts
     * it to read the display metrics.
     */
    public SearchOrderPop(Context context, View mLocationView) {
        super(context);
        initView(context, mLocationView);
    }

    public SearchOrderPop(Context context, View mLocationView, int width, int height) {
        super(width, height);
        initView(context, mLocationView);
    }

    /**
     * Replaces the contents and redraws the whole list; an empty list leaves the panel with no
     * rows.
     */
    public void setRecyclerData(List<ShopBean> recyclerData) {
        dataList.clear();
        dataList.addAll(recyclerData);
        companyListAdapter.notifyDataSetChanged();
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
    }

    public void initView(Context context, View mLocationView) {
        this.mLocationView = mLocationView;
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.popwindow_search_shop_list, null);
        recyclerView = view.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        lin_parent = view.findViewById(R.id.lin_parent);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        companyListAdapter = new ShopListAdapter(dataList);
        companyListAdapter.bindToRecyclerView(recyclerView);
        companyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row tap dismisses first, so listPopListener.dismiss() fires before
                // selectItem receives the tapped position.
                dismiss();
                if (listPopListener != null)
                    listPopListener.selectItem(position);
            }
        });
        // Taps on the panel background also close the popup, running the same close animation.
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);

        WindowManager windowManager = ((Activity) context).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        //获取屏幕的宽度和高度
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        //适配
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) lin_parent.getLayoutParams();

        // The panel fills the screen below the anchor: a 1920 px screen and a 120 px anchor give
        // 1800 px. The anchor's height is read now, so an anchor not yet laid out reports 0 and
        // the panel takes the full screen height.
        linearLayoutParams.height = screenHeight - mLocationView.getHeight();
        linearLayoutParams.weight = screenWidth;
        lin_parent.setLayoutParams(linearLayoutParams);

        //设置可获取焦点及外部点击
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        update();


    }



    @Override
    public void showAsDropDown(View anchor) {

        // The listener hears show before the window appears.
        if (listPopListener != null) {
            listPopListener.show();
        }
        super.showAsDropDown(anchor);
        // The panel slides down from one measured height above its final position over 300 ms. The
        // height is read from the layout params set in initView, as the panel is not yet measured here.
        ObjectAnimator animator = ObjectAnimator.ofFloat(lin_parent, "translationY", -lin_parent.getLayoutParams().height, 0);
        animator.setDuration(300);

        // The backdrop fades in over 500 ms, outlasting the 300 ms slide.
        ValueAnimator animator1 = ValueAnimator.ofFloat(0, 1);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Alpha climbs from 0 to 176 out of 255. At value 0.5 it is 88, giving ARGB
                // 0x58000000, a partly transparent black.
                int alpha = (int) ((float) animation.getAnimatedValue() * 176);
                Log.d("CompanyListPop", alpha + "");
                int color = alpha << 24 | 0x000000;
                lin_parent.setBackgroundColor(color);
            }
        });
        animator1.setDuration(500);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, animator1);
        set.start();
    }

    @Override
    public void dismiss() {
        if (listPopListener != null) {
            listPopListener.dismiss();
        }

            // Closing slides the panel up by its measured height, which is available once it has
            // been shown, and fades the backdrop from 176 to 0, both over 300 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(lin_parent, "translationY", 0, -lin_parent.getMeasuredHeight());
            animator.setDuration(300);
            ValueAnimator animator1 = ValueAnimator.ofFloat(1, 0);
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int alpha = (int) ((float) animation.getAnimatedValue() * 176);
                    Log.d("CompanyListPop", alpha + "");
                    int color = alpha << 24 | 0x000000;
                    lin_parent.setBackgroundColor(color);
                }
            });
            animator1.setDuration(300);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator, animator1);
            set.start();
            // The listener is attached after start(), but the end callback still arrives later
            // because the 300 ms animations finish on later frames.
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only here does the window actually close. Calling super.dismiss() earlier
                    // would cut the close animation short.
                    SearchOrderPop.super.dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

    }


    public interface ListPopListener
    {
        /**
         * 当列表项被点击
         *
         * @param position
         */
        void selectItem(int position);

        void show();

        void dismiss();
    }

    private class ShopListAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder>  {
        /**
         * View type of the item last queried by getItemViewType; onCreateDefViewHolder reads it to
         * choose the row layout.
         */
        private int itemType;


        public ShopListAdapter(@Nullable List<ShopBean> data) {
            super(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView queries getItemViewType for a position before creating its holder, so
            // itemType matches the row being built. Type 1 uses adapter_shop_all, type 4 uses
            // adapter_shop_search, and any other type gets the library default.
            if (itemType ==1 ) {
                AllShopHolder shopHolder = new AllShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_all, parent, false));
                return shopHolder;
            }else if (itemType == 4){
                AllShopHolder shopHolder = new AllShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_search, parent, false));
                return shopHolder;
            }
            return super.onCreateDefViewHolder(parent, viewType);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopBean item) {
            int i  = 0;
            // Layout position counts header rows, so subtracting them gives the index in dataList.
            // Positions inside the header range fall back to 0.
            if (helper.getLayoutPosition() >= getHeaderLayoutCount()) {
                i = helper.getLayoutPosition() - getHeaderLayoutCount();
            }
            ((IShopViewHolder)helper).convert(item, i);
        }

        @Override
        public int getItemViewType(int position) {
            if (mData == null || mData.isEmpty()){
                return super.getItemViewType(position);
            }
            // Positions past the data, such as footer rows, keep the library's own view type and
            // leave itemType unchanged.
            if (position < mData.size()) {
                itemType = mData.get(position).getType();
                return itemType;
            }else {
                return super.getItemViewType(position);
            }

        }
    }

}
