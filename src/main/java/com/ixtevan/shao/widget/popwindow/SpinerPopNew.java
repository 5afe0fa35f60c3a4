/*
 * Shows a full-width dialog pinned to the top-left of the screen, combining a sort list with four
 * mutually exclusive state check boxes. Tapping a row only records and highlights the choice; the
 * confirm button dismisses the dialog and passes pos, mName and projectState to the listener.
 * builder() must run first, because setAdatper and setProjectState use the views it looks up.
 * After that, call setAdatper, setItemListener and setProjectState, then show(). refreshData does
 * nothing until an adapter is set.
 */
package com.ixtevan.shao.widget.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;

import java.util.List;

public class SpinerPopNew<T> implements AdapterView.OnItemClickListener {

    /**
     * Label reported on confirm if the user never taps a row.
     */
    private String mName = "最新发布";
    private String projectState;//招募中、开发中、已完成，""全部
    private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;
    private Context mContext;
    private Dialog dialog;
    private ListView mListView;
    private AbstractSpinerAdapter<T> mAdapter;
    private CheckedTextView chebAll;//全部
    private CheckedTextView chebRecruit;//招募中
    private CheckedTextView chebExploit;//开发中
    private CheckedTextView chebFulfill;//已完成
    /**
     * Stays 0 until a row is tapped.
     */
    private int pos;

    public SpinerPopNew(Context context) {
        this.mContext = context;
    }

    /**
     * Creates the dialog and looks up its views, then returns this so calls can be chained.
     */
    public SpinerPopNew builder() {
        // 获取自定义布局的视图
        View menuView = ContextUtils.inflate(mContext, R.layout.ppw_listview_layout);

        dialog = new Dialog(mContext, R.style.AlertDialogStyle_Animation);
        dialog.setContentView(menuView);

        mListView = (ListView) menuView.findViewById(R.id.list_view);
        chebAll = (CheckedTextView) menuView.findViewById(R.id.cheb_task_taye_all);
        chebRecruit = (CheckedTextView) menuView.findViewById(R.id.cheb_task_taye_recruit);
        chebExploit = (CheckedTextView) menuView.findViewById(R.id.cheb_task_taye_exploit);
        chebFulfill = (CheckedTextView) menuView.findViewById(R.id.cheb_task_taye_fulfill);
        mListView.setOnItemClickListener(this);

        // Must come after the four check boxes are found, since their listeners use those fields.
        setText(menuView);

        //返回按钮
        ImageView backImg = (ImageView) menuView.findViewById(R.id.img_view);
        backImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        WindowManager windowManager = dialog.getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Makes the dialog as wide as the display.
        lp.width = display.getWidth(); // 设置宽度
        dialog.getWindow().setAttributes(lp);

        Window dialogWindow = dialog.getWindow();
        // With top-left gravity, x and y of 0 place the dialog at the screen corner.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        params.x = 0; // 新位置X坐标
        params.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(params);
        return this;
    }

    /**
     * 设置状态选项与确定按钮的点击
     */
    private void setText(View menuView) {

        // Each box sets its state and unchecks the other three by hand, giving radio-button
        // behaviour.
        chebAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectState = "";
                chebAll.setChecked(true);
                chebRecruit.setChecked(false);
                chebExploit.setChecked(false);
                chebFulfill.setChecked(false);
            }
        });

        chebRecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectState = "招募中";
                chebRecruit.setChecked(true);
                chebAll.setChecked(false);
                chebExploit.setChecked(false);
                chebFulfill.setChecked(false);
            }
        });

        chebExploit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectState = "开发中";
                chebExploit.setChecked(true);
                chebRecruit.setChecked(false);
                chebAll.setChecked(false);
                chebFulfill.setChecked(false);
            }
        });


        chebFulfill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectState = "已完成";
                chebFulfill.setChecked(true);
                chebRecruit.setChecked(false);
                chebExploit.setChecked(false);
                chebAll.setChecked(false);
            }
        });

        menuView.findViewById(R.id.text_task_taye_fulfill).setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {

                // The dialog is closed before the callback runs; if no row was tapped, pos 0 and
                // the default label are sent.
                dialog.dismiss();
                if (mItemSelectListener != null) {
                    mItemSelectListener.onItemClick(pos, mName, projectState);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * Called through SpinerPopNew_ViewBinding when the close or pop view is clicked.
     */
    @OnClick({R.id.close, R.id.pop})
    void close(View view) {
        dialog.dismiss();
    }

    public void refreshData(List<T> list, String item) {
        if (mAdapter != null) {
            mAdapter.refreshData(list, item);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

        // Records the tapped row's label and position and redraws the highlight; nothing is
        // reported until confirm.
        mName = mAdapter.getItem(pos);
        mAdapter.setRefreshData(mName);
        this.pos = pos;
    }

    /**
     * 设置点击listitem事件
     */
    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * 设置spinner适配器
     */
    public void setAdatper(AbstractSpinerAdapter<T> adapter) {
        mAdapter = adapter;
        // mListView exists only after builder().
        mListView.setAdapter(mAdapter);
    }

    /**
     * 设置筛选状态
     */

    public void setProjectState(String projectState) {
        this.projectState = projectState;
        // Only checks the matching box and clears none; any other value changes no box, and a null
        // argument throws a NullPointerException here.
        if (projectState.equals("")) {
            chebAll.setChecked(true);
        } else if (projectState.equals("招募中")) {
            chebRecruit.setChecked(true);
        } else if (projectState.equals("开发中")) {
            chebExploit.setChecked(true);
        } else if (projectState.equals("已完成")) {
            chebFulfill.setChecked(true);
        }
    }
}
