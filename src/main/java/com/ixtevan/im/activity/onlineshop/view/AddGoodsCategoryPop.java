/*
 * Shows a dropdown popup that lists goods categories as an indented tree, lets the user expand a
 * category or pick one, and reports the pick through ListPopListener. setRecyclerData fills the
 * shared data_list and the current selection, and the private adapter renders each row. For rows
 * with children, the adapter nests another ItemListAdapter in the row's own RecyclerView. Children
 * are fetched from ShopApi on the first expand and cached on the item, so later taps only toggle
 * visibility. showAsDropDown and dismiss animate a slide and a dimming background, and the real
 * dismiss runs only when the closing animation ends.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.shop.CommonSelectedBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryInfoBeanNew;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryListBeanNew;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsCategoryPop extends PopupWindow {

    /**
     * Adapter for the top-level list. It is bound to recyclerView in initView and reads data_list
     * directly, so setRecyclerData has to change that same list rather than replace it.
     */
    private ItemListAdapter companyListAdapter;
    private List<CommonSelectedBean> data_list = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Anchor view passed at construction. Its height is subtracted from the screen height to size
     * lin_parent.
     */
    private View mLocationView;
    private Context context;
    private ListPopListener listPopListener;
    /**
     * Container behind the list. It is what slides and what gets the dimmed background color, and
     * tapping it closes the popup.
     */
    private LinearLayout lin_parent;
    /**
     * Currently selected category: rows whose id equals its id show the check mark. When null,
     * only a top-level row at position 0 is marked instead.
     */
    private CommonSelectedBean selectedCommonSelectedBean;

    public AddGoodsCategoryPop(Context context, View v) {
        super(context);
        initView(context, v);
    }

    /**
     * Uses the given window width and height; the other constructor leaves sizing to PopupWindow's
     * Context constructor.
     */
    public AddGoodsCategoryPop(Context context, View v, int w, int h) {
        super(w, h);
        initView(context, v);
    }

    public ListPopListener getListPopListener() {
        return listPopListener;
    }

    public void setListPopListener(ListPopListener listPopListener) {
        this.listPopListener = listPopListener;
    }

    /**
     * Copies the entries into data_list instead of keeping the caller's list, then redraws. The
     * selection is read during each row bind, so it is set before notifyDataSetChanged.
     */
    public void setRecyclerData(final List<CommonSelectedBean> dataList, CommonSelectedBean commonSelectedBean) {
        data_list.clear();
        data_list.addAll(dataList);
        selectedCommonSelectedBean = commonSelectedBean;
        companyListAdapter.notifyDataSetChanged();
    }

    /**
     * The context must be an Activity, since it is cast to Activity to read the display metrics;
     * any other Context type throws ClassCastException.
     */
    public void initView(Context context, View v) {
        mLocationView = v;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_common_selected, null);
        recyclerView = view.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        lin_parent = view.findViewById(R.id.lin_parent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        companyListAdapter = new ItemListAdapter(data_list);
        companyListAdapter.bindToRecyclerView(recyclerView);
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;// 手机屏幕的宽度
        int height = metrics.heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lin_parent.getLayoutParams();
        // Sizes the container to the screen below the anchor, e.g. a 2340 px screen and a 120 px
        // anchor give 2220 px. If the anchor has not been laid out yet, its height is 0 and the
        // container takes the full screen height.
        layoutParams.height = height - mLocationView.getHeight();
        layoutParams.weight = width;
        lin_parent.setLayoutParams(layoutParams);
        // Focusable together with outside-touchable lets the popup take key input and be closed by
        // touches outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        update();

    }


    @Override
    public void showAsDropDown(View anchor) {
        // The listener hears about the show before the window appears.
        if (listPopListener != null) {
            listPopListener.show();
        }
        super.showAsDropDown(anchor);

        // Slides the container down from its own layout height above its final spot to 0, using
        // the height set in initView.
        ObjectAnimator mAnimator1 = ObjectAnimator.ofFloat(lin_parent, "translationY", -lin_parent.getLayoutParams().height, 0);
        mAnimator1.setDuration(300);
        ValueAnimator mAnimator2 = ValueAnimator.ofFloat(0f, 1.0f);
        mAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Scales the animated fraction 0..1 to an alpha of 0..176 and shifts it into the
                // top byte with RGB left at zero, giving black at that alpha. For example, 0.5
                // yields 88 (about 35% opacity), and the end value 176 (0xB0) is about 69%.
                int alpha = (int) (176 * (float) animation.getAnimatedValue());
                Log.d("CompanyListPop", alpha + "");
                lin_parent.setBackgroundColor(0x00000000 | alpha << 24);
            }
        });
        // The dimming runs 500 ms, so it finishes 200 ms after the 300 ms slide.
        mAnimator2.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(mAnimator1, mAnimator2);
        animatorSet.start();
    }


    @Override
    public void dismiss() {
        if (listPopListener != null) {
            listPopListener.dismiss();
        }

        // Closing slides up by the measured height, which after layout is the drawn height of the
        // container.
        ObjectAnimator mAnimator1 = ObjectAnimator.ofFloat(lin_parent, "translationY", 0, -lin_parent.getMeasuredHeight());
        mAnimator1.setDuration(300);
        ValueAnimator mAnimator2 = ValueAnimator.ofFloat(1.0f, 0f);
        mAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (int) (176 * (float) animation.getAnimatedValue());
                Log.d("CompanyListPop", alpha + "");
                lin_parent.setBackgroundColor(0x00000000 | alpha << 24);
            }
        });
        // Both closing animations last 300 ms, so the set ends when both are done.
        mAnimator2.setDuration(300);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(mAnimator1, mAnimator2);
        animatorSet.start();
        // The listener is attached after start(); it still gets the end callback because the set
        // ends 300 ms later.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Calls PopupWindow's own dismiss, bypassing this override, so the window is
                // removed only after the slide-up and fade finish. Calling this.dismiss() here
                // would start a new closing animation instead.
                AddGoodsCategoryPop.super.dismiss();
            }


            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


    }

    /**
     * Callbacks from the popup: selectItem when a row is picked, show before opening, and dismiss
     * at the start of closing.
     */
    public interface ListPopListener {
        void selectItem(CommonSelectedBean commonSelectedBean, int position);

        void show();

        void dismiss();
    }


    /**
     * Inner, non-static adapter, so every nested level shares the popup's listener, selection and
     * dismiss. A pick in a nested list therefore reports its position within that nested list, not
     * the top-level one.
     */
    private class ItemListAdapter extends BaseQuickAdapter<CommonSelectedBean, BaseViewHolder> {
        public ItemListAdapter(@Nullable List<CommonSelectedBean> data) {
            super(R.layout.adapter_shop_item_add_goods_category, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CommonSelectedBean item) {
            LinearLayout ll_left_title = helper.getView(R.id.ll_left_title);
            RelativeLayout rl_item_root = helper.getView(R.id.rl_item_root);
            TextView tv_name = helper.getView(com.ixtevan.imsdk.R.id.tv_name);
            final ImageView iv_arrow = helper.getView(R.id.iv_arrow);
            final ImageView iv_right = helper.getView(R.id.iv_right);
            final RecyclerView recyclerView = helper.getView(com.ixtevan.imsdk.R.id.recyclerView);

            //初始化UI
            iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_right);
            // Row views are recycled, so each bind first resets the check mark, arrow, nested list
            // and text style. Expansion state lives only in view visibility and is lost on rebind,
            // while loaded children stay cached on the item.
            iv_right.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_name.setTextColor(Color.parseColor("#A6000000"));
            tv_name.setText(item.getName());


            if (selectedCommonSelectedBean != null) {
                if (selectedCommonSelectedBean.getId().equals(item.getId())) {
                    iv_right.setVisibility(View.VISIBLE);
                }
            } else {
                // Without a selection, only a top-level (type 0) row at position 0 gets the check
                // mark.
                if (item.getType() == 0 && helper.getAdapterPosition() == 0) {
                    iv_right.setVisibility(View.VISIBLE);
                }
            }


            // Indentation follows depth: type 0 gets 16 dp, type 1 gets 36 dp and type 2 gets 76
            // dp. A type 0 row at position 0 is also drawn bold and darker.
            if (item.getType() == 1) {
                ll_left_title.setPadding(ScreenUtil.dip2px(36), 0, 0, 0);
            } else if (item.getType() == 2) {
                ll_left_title.setPadding(ScreenUtil.dip2px(76), 0, 0, 0);
            } else {
                ll_left_title.setPadding(ScreenUtil.dip2px(16), 0, 0, 0);
                if (helper.getAdapterPosition() == 0) {
                    tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_name.setTextColor(Color.parseColor("#D9000000"));
                }
            }

            // Rows with children show the arrow and get a nested adapter over whatever children
            // are cached. The nested list stays hidden until the title is tapped.
            if (item.getChild_count() > 0) {
                iv_arrow.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                recyclerView.setAdapter(new ItemListAdapter(item.getChild()));
            }

            ll_left_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A title tap on a parent expands or collapses it; on a leaf it selects the
                    // item the same way as a row tap.
                    if (item.getChild_count() > 0) {
                        if (item.getChild() == null) {
                            // On the first expand the children are not cached yet, so they are
                            // fetched by this item's id, which must parse as an int or parseInt
                            // throws.
                            ShopApi.getGoodsCategoryListNew(Integer.parseInt(item.getId()), new DefaultObserver<GoodsCategoryListBeanNew>() {
                                @Override
                                public void onFail(int code, String message) {
                                    ToastUtils.showToast(message);
                                }

                                @Override
                                public void onSuccess(GoodsCategoryListBeanNew response) {
                                    ArrayList<CommonSelectedBean> child = new ArrayList<>();
                                    for (GoodsCategoryInfoBeanNew goodsCategoryListBean : response.getResult()) {
                                        CommonSelectedBean commonSelectedBean = new CommonSelectedBean();
                                        commonSelectedBean.setId(String.valueOf(goodsCategoryListBean.getId()));
                                        commonSelectedBean.setName(goodsCategoryListBean.getName());
                                        commonSelectedBean.setChild_count(goodsCategoryListBean.getHas_child());
                                        // Children of a top-level row become type 1, and children
                                        // of any deeper row become type 2, so indentation stops
                                        // growing after two levels.
                                        if (item.getType() == 0) {
                                            commonSelectedBean.setType(1);
                                        } else {
                                            commonSelectedBean.setType(2);
                                        }
                                        child.add(commonSelectedBean);
                                    }
                                    // Caching the children on the item makes later taps take the
                                    // toggle branch without refetching.
                                    item.setChild(child);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_down);
                                    ItemListAdapter goodsCategoryListAdapter = new ItemListAdapter(item.getChild());
                                    recyclerView.setAdapter(goodsCategoryListAdapter);
                                }
                            });
                        } else {
                            // With children cached, a tap toggles the nested list and swaps the
                            // arrow between right and down.
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                                iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_right);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_down);
                            }
                        }

                    } else {
                        iv_right.setVisibility(View.VISIBLE);
                        if (listPopListener != null) {
                            listPopListener.selectItem(item, helper.getAdapterPosition());
                        }
                        dismiss();
                    }
                }
            });

            // Tapping the row outside the title selects the item even if it has children, reports
            // it and closes the popup.
            rl_item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_right.setVisibility(View.VISIBLE);
                    if (listPopListener != null) {
                        listPopListener.selectItem(item, helper.getAdapterPosition());
                    }
                    dismiss();
                }
            });
        }
    }
}
