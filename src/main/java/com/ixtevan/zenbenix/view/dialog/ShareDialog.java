/*
 * Builds and shows a bottom share sheet. The constructor stores the context, the map of share
 * entries and an optional item listener. builder() inflates the layout, binds its views with
 * ButterKnife, wraps them in a full-width Dialog and fills the grid from the map; show() then
 * displays it. builder() must run before show(), because the Dialog field is only created there.
 * Tapping a grid item forwards the click to the stored listener and then dismisses, while tapping
 * the close icon or the pop layout dismisses without calling anyone.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.adapter.team.ShareAdapter;

import java.util.Map;

/**
 *
 * 分享 窗口
 */

public class ShareDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Handed unchanged to ShareAdapter, which decides how each key and value becomes a grid cell.
     */
    private Map<String,Integer> shareMap;
    @BindView(R.id.pop)
    RelativeLayout pop;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;

    @BindView(R.id.popupwindown_share_gridview)
    GridView popupwindownShareGridview;
    @BindView(R.id.close)
    ImageView close;

    private ShareAdapter shareAdapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    public ShareDialog(Context context,Map<String,Integer> shareMap, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.shareMap=shareMap;
        this.onItemClickListener=onItemClickListener;
    }

    public ShareDialog builder() {
        // 获取Dialog布局
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popupwindown_share, null);
        // Binding must come before the grid field is used below. It fills pop, titleRel, the grid
        // and close from the inflated view and routes clicks on close and pop to close().
        ButterKnife.bind(this,view);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        // 设置布局宽度为屏幕宽度
        view.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(), FrameLayout.LayoutParams.WRAP_CONTENT));

        // 将布局设置给Dialog
        dialog.setContentView(view);


        shareAdapter=new ShareAdapter(context,shareMap);
        popupwindownShareGridview.setAdapter(shareAdapter);

        popupwindownShareGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional; with a null one an item tap still dismisses the
                // dialog.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(parent,view,position,id);
                }
                dialog.dismiss();
            }
        });

        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();

        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // The window width is set to the display width as well as the view's own width, so the
        // dialog spans the whole screen rather than the style's default width.
        p.width = d.getWidth(); // 宽度设置为屏幕

        dialogWindow.setAttributes(p); // 设置生效
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Both the close icon and the pop container route here, so tapping either one dismisses the
     * sheet.
     */
    @OnClick({R.id.close, R.id.pop})
    void close(View view){
        dialog.dismiss();
    }
}
