/*
 * Share sheet that slides in from the bottom: a full-width popup whose grid of share targets comes
 * from a ShareAdapter built over the given map. Picking a grid item first passes the click to the
 * caller's listener, if one was given, and then dismisses. The close icon, the pop layout and
 * touches outside the window also close it. A null listener is allowed, and then a pick only
 * dismisses.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.team.ShareAdapter;

import java.util.Map;

public class ShareNewPopupwindown extends PopupWindow {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.popupwindown_share_gridview)
    GridView popupwindownShareGridview;
    @BindView(R.id.pop)
    RelativeLayout pop;
    ShareAdapter shareAdapter;
    AdapterView.OnItemClickListener onItemClickListener;

    public ShareNewPopupwindown(Context context, Map<String,Integer> sharePngs, AdapterView.OnItemClickListener mItemClickListener) {
        super(context);;


        this.onItemClickListener = mItemClickListener;
        initView(context,sharePngs);

    }


    void initView(Context context,Map<String,Integer> sharePngs) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindown_share, null);

        ButterKnife.bind(this, contentView);


        setContentView(contentView);

        setWidth(WindowManager.LayoutParams.FILL_PARENT);

        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);





        // The map goes unchanged to ShareAdapter, which supplies the grid cells.
        shareAdapter = new ShareAdapter(context,sharePngs);

        popupwindownShareGridview.setAdapter(shareAdapter);

        popupwindownShareGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller is told first and dismiss runs afterwards, so the callback runs while
                // the window is still showing.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
                dismiss();
            }
        });

        // Together with setFocusable(true), this lets a touch outside the window dismiss it.
        setOutsideTouchable(true);

    }



    /**
     * Both the close icon and the pop layout end here; the view argument is not used.
     */
    @OnClick({R.id.close, R.id.pop})
    void close(View view) {
        dismiss();
    }
}
