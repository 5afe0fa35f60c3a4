/*
 * Bottom sheet that lists share targets in a grid and hands the tapped item back to the caller.
 * The constructor stores the caller's item listener before building the view, because the grid's
 * own click handler reads that field at click time. Any item tap forwards the click and then
 * dismisses the window. The close icon or the title bar dismiss it without a callback.
 */
package com.ixtevan.shao.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.adapter.team.ShareAdapter;

import java.util.Map;

public class ShareNewPopupwindown extends PopupWindow {
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.popupwindown_share_gridview)
    GridView  popupwindownShareGridview;
    /**
     * Built from the map passed to the constructor, so the grid shows whatever entries shareMap
     * holds.
     */
    ShareAdapter shareAdapter;
    @BindView(R.id.pop)
    RelativeLayout pop;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    AdapterView.OnItemClickListener onItemClickListener;

    public ShareNewPopupwindown(Context context, Map<String, Integer> shareMap, AdapterView
            .OnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
        initView(context, shareMap);
    }

    void initView(Context context, Map<String, Integer> shareMap) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.popupwindown_share, null);
        ButterKnife.bind(this, mMenuView);
        //设置弹出窗口的View
        this.setContentView(mMenuView);
        //设置弹出窗口的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗口的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗口可点击
        this.setFocusable(true);
        //设置弹出窗口动画效果

        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置弹出窗口的背景
        this.setBackgroundDrawable(dw);
        shareAdapter = new ShareAdapter(context, shareMap);
        popupwindownShareGridview.setAdapter(shareAdapter);
        popupwindownShareGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null listener is allowed; the tap then only closes the window.
                if (onItemClickListener != null) onItemClickListener.onItemClick(parent, view, position, id);
                dismiss();
            }
        });
        // Together with the focusable flag and the background drawable, this lets touches outside
        // the sheet dismiss it.
        setOutsideTouchable(true);
    }

    @OnClick({R.id.close, R.id.title_rel})
    void close(View view) {
        dismiss();
    }


}
