/*
 * Shows a full-width share sheet whose grid cells ShareAdapter builds from shareMap. A tap on a
 * cell is forwarded to the caller's listener and then the dialog dismisses; tapping the title bar
 * or the close icon also dismisses it. builder() must run before show(), which uses the dialog it
 * creates.
 */
package com.ixtevan.shao.view.dialog;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.view.adapter.team.ShareAdapter;

import java.util.Map;

public class ShareDialog {
    private Dialog dialog;
    private Context context;
    private Map<String, Integer> shareMap;
    private AdapterView.OnItemClickListener onItemClickListener;
    private ShareAdapter shareAdapter;

    @BindView(R.id.popupwindown_share_gridview)
    GridView popupwindownShareGridview;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.pop)
    RelativeLayout pop;

    public ShareDialog(Context context, Map<String, Integer> shareMap, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.shareMap = shareMap;
        this.onItemClickListener = onItemClickListener;
    }

    public ShareDialog builder() {
        // 获取Dialog布局
        View mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popupwindown_share, null);
        ButterKnife.bind(this, mMenuView);


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // The content view is given the full screen width so the grid spans the sheet, with height
        // wrapping its rows.
        mMenuView.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(mMenuView);

        shareAdapter = new ShareAdapter(context, shareMap);
        popupwindownShareGridview.setAdapter(shareAdapter);

        popupwindownShareGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller's listener is optional; with null the tap only closes the sheet.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
                // Dismisses after the caller's handler runs, whichever cell was chosen.
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The window itself is widened to the display width too, so the full-width content is not
        // clipped by the window.
        p.width = d.getWidth(); // 宽度设置为屏幕的1
        dialogWindow.setAttributes(p);

        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * The close field and this close method share a name, which Java keeps apart.
     */
    @OnClick({R.id.title_rel, R.id.close})
    void close(View view) {
        dialog.dismiss();
    }


}
