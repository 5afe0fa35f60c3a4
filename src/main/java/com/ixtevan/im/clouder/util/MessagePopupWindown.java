/*
 * Shows a long-pressed chat message's option strings as a horizontal list in a popup and places
 * that popup centered just above the pressed view. The constructor stores the context, strings and
 * click listener, then initView inflates the layout, binds the recycler view and hands the strings
 * and listener to MessagePopupAdapter. show relies on that bound recycler view to measure the
 * popup, so it must come after construction.
 */
package com.ixtevan.im.clouder.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.widget.recycleview.DividerItemDecoration;
import com.ixtevan.tt.R;

import java.util.ArrayList;

/**
 * 描述     聊天界面长按消息后弹窗
 */
public class MessagePopupWindown extends PopupWindow {
    Context context;
    @BindView(R.id.message_popup_recyclerview)
    RecyclerView messagePopupRecyclerview;

    ArrayList<String> strings;

    AdapterView.OnItemClickListener onItemClickListener;
    MessagePopupAdapter messagePopupAdapter;

    public MessagePopupWindown(Context context, ArrayList<String> strings, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;
        this.strings = strings;
        this.onItemClickListener = onItemClickListener;
        initView();

    }

    private void initView() {
        //加载布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the popup's own WRAP_CONTENT sizes set below decide its
        // size.
        View mMenuView = inflater.inflate(R.layout.layout_message_popup, null);

        // Must run before the recycler view is configured below, or messagePopupRecyclerview would
        // still be null.
        ButterKnife.bind(this, mMenuView);

        //导入布局
        this.setContentView(mMenuView);

        //宽度
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        //高度
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //可聚集
        this.setFocusable(true);
        //透明背景
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);

        // reverseLayout is true, so the first string sits at the right-hand end.
        messagePopupRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        messagePopupRecyclerview.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL,
                context.getResources().getColor(R.color.white), ScreenUtil.instance(context).dip2px(1)));
        messagePopupAdapter = new MessagePopupAdapter(context, strings, onItemClickListener);
        messagePopupRecyclerview.setAdapter(messagePopupAdapter);

    }

    @SuppressLint("NewApi")
    public void show(View view) {
        if(view == null) {
            showAsDropDown(view);
        }else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            //计算view的宽度
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            //计算view的高度
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);

            // The popup is not yet laid out, so an UNSPECIFIED measure is needed to get its
            // natural size instead of zero.
            messagePopupRecyclerview.measure(w, h);//通知popupWindow测量他的宽高
            //得到popupWindow的宽高
            int with = messagePopupRecyclerview.getMeasuredWidth();
            int height = messagePopupRecyclerview.getMeasuredHeight();

            // For a view at x=100, width 200, and a popup 120 wide, x = 100 + 100 - 60 = 140; with
            // the view top at 500 and popup height 80, y = 420, so the popup's bottom meets the
            // view's top.
            showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 -
                    with / 2, location[1] - height);
        }
    }
}
