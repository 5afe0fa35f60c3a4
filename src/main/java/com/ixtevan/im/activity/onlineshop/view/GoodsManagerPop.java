/*
 * Shows a drop-down list of selectable entries under an anchor view, over a translucent black
 * backdrop that slides and fades in and out. setRecyclerData fills the list that the adapter
 * renders. Tapping a row closes the popup and reports the row's position through
 * ListPopListener.selectItem, and tapping the backdrop only closes it. showAsDropDown calls the
 * listener's show() first and then animates the content in. dismiss calls the listener's dismiss()
 * first, plays the reverse animation, and removes the window only when that animation ends. Both
 * constructors run initView, which casts the context to Activity, so the context must be an
 * Activity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.viewholder.AllShopHolder;
import com.ixtevan.tt.retrofit.model.shop.CommonSelectedBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsManagerPop extends PopupWindow {

    /**
     * Used later by the adapter to inflate each row.
     */
    private Context mContext;
    private RecyclerView recyclerView;
    private ItemListAdapter companyListAdapter;
    /**
     * The adapter is built on this same list object, so callers must change its contents rather
     * than replace it; positions passed to selectItem index into it.
     */
    private List<CommonSelectedBean> dataList = new ArrayList<>();
    private LinearLayout lin_parent;
    private ListPopListener listPopListener;
    /**
     * Its height is subtracted from the screen height to size the backdrop.
     */
    private View mLocationView;

    public GoodsManagerPop(Context mContext, View mLocationView) {
        super(mContext);
        initView(mContext, mLocationView);
    }

    public ListPopListener getListPopListener() {
        return listPopListener;
    }

    public void setListPopListener(ListPopListener listPopListener) {
        this.listPopListener = listPopListener;
    }

    /**
     * Copies the entries into the adapter's own list and redraws it, so the caller's list can be
     * reused or changed afterwards.
     */
    public void setRecyclerData(List<CommonSelectedBean> datas) {
        dataList.clear();
        dataList.addAll(datas);
        companyListAdapter.notifyDataSetChanged();

        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public List<CommonSelectedBean> getDataList() {
        return dataList;
    }

    /**
     * show() runs before the window appears, dismiss() runs when the close animation starts, and
     * selectItem(position) runs after dismiss() for a tapped row.
     */
    public interface ListPopListener {
        void show();

        void dismiss();

        void selectItem(int index);
    }

    public GoodsManagerPop(Context context, View locationView, int w, int h) {
        super(w, h);
        initView(context, locationView);
    }

    /**
     * Inflates the content, wires row and backdrop taps, sizes the backdrop and sets touch
     * behaviour; it creates the adapter, so it must run before setRecyclerData.
     */
    public void initView(Context mContext, View mLocationView) {
        this.mLocationView = mLocationView;
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.popwindow_common_selected, null);
        recyclerView = view.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        lin_parent = view.findViewById(R.id.lin_parent);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        companyListAdapter = new ItemListAdapter(dataList);
        companyListAdapter.bindToRecyclerView(recyclerView);
        companyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closing comes first, so the listener gets dismiss() before selectItem(position).
                dismiss();
                if (listPopListener != null) {
                    listPopListener.selectItem(position);
                }
            }
        });
        // Taps that land on the container outside the list rows close the popup without a
        // selection.
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // 设置弹出窗体的View
        this.setContentView(view);


        // Throws ClassCastException if the context is not an Activity.
        WindowManager wm = (WindowManager) ((Activity) mContext).getWindowManager();

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // 内容区域高度为屏幕高度减去锚点视图高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lin_parent.getLayoutParams();
        // For a 1920-pixel screen and a 120-pixel anchor the backdrop is 1800 pixels tall; an
        // anchor that has not been laid out yet has height 0, giving the full screen height.
        layoutParams.height = height - mLocationView.getHeight();
        layoutParams.weight = width;
        lin_parent.setLayoutParams(layoutParams);

        // With focus and outside touches enabled, Back and taps outside the window close it
        // through the overridden animated dismiss.
        this.setFocusable(true);

        this.setOutsideTouchable(true);
        this.setTouchable(true);

        // 刷新状态
        this.update();
    }


    @Override
    public void showAsDropDown(View view) {
        if (listPopListener != null) {
            listPopListener.show();
        }
        // The window is shown first, then the content is measured with unbounded specs, because it
        // has not been laid out yet and the start offset needs its height.
        super.showAsDropDown(view);
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Starts the content shifted up by its own measured height and slides it to its resting
        // place over 300 ms.
        ObjectAnimator translation = ObjectAnimator.ofFloat(lin_parent, "translationY", -lin_parent.getMeasuredHeight(), 0);
        translation.setDuration(300);
        ValueAnimator appearBackground = ValueAnimator.ofFloat(0, 1);
        appearBackground.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) (animation.getAnimatedValue());
                // Alpha runs from 0 to 176 out of 255; at value 0.5 it is 88, giving colour
                // 0x58000000.
                int alpha = (int) (176 * value);
                Log.d("CompanyListPop", "" + alpha);
                // Shifting the alpha into the top byte with zero colour channels gives translucent
                // black; alpha values of 128 and above make the int negative, which is still a
                // valid ARGB colour.
                lin_parent.setBackgroundColor(0x00000000 | (alpha << 24));
            }
        });
        // The backdrop fades in over 500 ms, so it keeps darkening for 200 ms after the slide has
        // finished.
        appearBackground.setDuration(500);

        AnimatorSet animatorSetAppear = new AnimatorSet();
        animatorSetAppear.playTogether(translation, appearBackground);
        animatorSetAppear.start();

    }

    @Override
    public void dismiss() {
        if (listPopListener != null) {
            listPopListener.dismiss();
        }

        // Reuses the height measured in showAsDropDown to slide the content back up by its full
        // height.
        ObjectAnimator translation = ObjectAnimator.ofFloat(lin_parent, "translationY", 0, -lin_parent.getMeasuredHeight());
        translation.setDuration(300);
        // Fades the backdrop from alpha 176 down to 0 over the same 300 ms as the slide.
        ValueAnimator appearBackground = ValueAnimator.ofFloat(1, 0);
        appearBackground.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) (animation.getAnimatedValue());
                int alpha = (int) (176 * value);
                Log.d("CompanyListPop", "" + alpha);
                lin_parent.setBackgroundColor(0x00000000 | (alpha << 24));
            }
        });
        appearBackground.setDuration(300);

        AnimatorSet animatorSetAppear = new AnimatorSet();
        animatorSetAppear.playTogether(translation, appearBackground);
        animatorSetAppear.start();
        // 动画结束后才真正关闭窗口
        animatorSetAppear.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls PopupWindow's own dismiss to remove the window; calling the overridden
                // dismiss here would start the animation again.
                GoodsManagerPop.super.dismiss();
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
     * Renders each entry as a name plus a check icon that shows only when the entry is selected.
     */
    private class ItemListAdapter extends BaseQuickAdapter<CommonSelectedBean, BaseViewHolder> {
        public ItemListAdapter(@Nullable List<CommonSelectedBean> data) {
            super(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Rows use the shop search item layout wrapped in AllShopHolder.
            return new AllShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_search, parent, false));
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonSelectedBean item) {
            TextView name = helper.getView(com.ixtevan.imsdk.R.id.tv_name);
            ImageView img_right = helper.getView(R.id.img_right);
            name.setText(item.getName());
            if (item.isSelected()) {
                img_right.setVisibility(View.VISIBLE);
            } else {
                img_right.setVisibility(View.GONE);
            }
        }


    }


}
