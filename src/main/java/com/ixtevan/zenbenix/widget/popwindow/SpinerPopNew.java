/*
 * Shows a full-width dialog pinned to the screen's top-left where the user picks one list item and
 * one of four project-state boxes, then reports both on confirm. builder() inflates the layout and
 * wires every view, so it must run before setAdatper, show or setProjectState. List clicks only
 * record pos and mName, and box clicks only record projectState. Nothing reaches the listener
 * until the confirm view is clicked, which dismisses the dialog and passes all three values.
 */
package com.ixtevan.zenbenix.widget.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;

import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;

import java.util.List;

public class SpinerPopNew<T> implements AdapterView.OnItemClickListener {
    /**
     * Default name reported, together with pos 0, when the user confirms without clicking any list
     * item.
     */
    private String mName="最新发布";
    private int pos;
    /**
     * Stays null until a box is clicked or setProjectState runs, and is passed on as null if
     * confirmed before that; the empty string stands for the all box.
     */
    private  String projectState;
    private CheckedTextView chebAll;
    private CheckedTextView  chebRecruit;
    private CheckedTextView chebExploit;
    private CheckedTextView chebFulfill;
    private Context mContext;
    private Dialog dialog;
    private ListView mListView;
    private AbstractSpinerAdapter<T> mAdapter;
    private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;

    public SpinerPopNew(Context context) {
        this.mContext = context;
    }
    public SpinerPopNew builder(){
        View view = ContextUtils.inflate(mContext,R.layout.ppw_listview_layout);
        dialog = new Dialog(mContext, R.style.AlertDialogStyle_Animation);
        dialog.setContentView(view);
        mListView = view.findViewById(R.id.list_view);
        chebAll= view.findViewById(R.id.cheb_task_taye_all);
        chebRecruit= view.findViewById(R.id.cheb_task_taye_recruit);
        chebExploit= view.findViewById(R.id.cheb_task_taye_exploit);
        chebFulfill= view.findViewById(R.id.cheb_task_taye_fulfill);

        mListView.setOnItemClickListener(this);//list每个item的点击事件
        setText(view);
        view.findViewById(R.id.img_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // Only the width is overridden, to the full display width; the other window attributes
        // keep their values.
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);

        // Top-left gravity with zero x and y offsets places the window flush against the screen's
        // top-left corner.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        // 设置显示位置
        window.setAttributes(wl);

        return this;
    }
    //ListView背后的全部点击事件
    private void setText(View view) {
        // The four boxes act as one single-choice group: each click stores that box's literal in
        // projectState, checks itself and unchecks the other three by hand, since nothing else
        // links them.
        chebAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectState="";
                chebAll.setChecked(true);
                chebRecruit.setChecked(false);
                chebExploit.setChecked(false);
                chebFulfill.setChecked(false);
            }
        });
        chebRecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectState="招募中";
                chebRecruit.setChecked(true);
                chebAll.setChecked(false);
                chebExploit.setChecked(false);
                chebFulfill.setChecked(false);
            }
        });
        chebExploit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectState="开发中";
                chebExploit.setChecked(true);
                chebRecruit.setChecked(false);
                chebAll.setChecked(false);
                chebFulfill.setChecked(false);
            }
        });
        chebFulfill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectState="已完成";
                chebFulfill.setChecked(true);
                chebRecruit.setChecked(false);
                chebExploit.setChecked(false);
                chebAll.setChecked(false);
            }
        });
        // Confirm view: dismisses first, then hands the remembered position, name and state to the
        // listener; with no listener set, the choice is dropped.
        view.findViewById(R.id.text_task_taye_fulfill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mItemSelectListener!=null){
                    mItemSelectListener.onItemClick(pos,mName,projectState);
                }
            }
        });

    }
    /**
     * 显示对话框
     *
     */
    public void show(){
        dialog.show();
    }

    @OnClick({R.id.close, R.id.pop})
    void close( View view){
        dialog.dismiss();
    }

    /**
     * 刷新显示
     *
     * @param list
     */
    public void refreshData(List<T> list,String title) {
        // Does nothing until an adapter has been set through setAdatper.
        if (null != mAdapter) {
            mAdapter.refreshData(list, title);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Keeps the dialog open and only remembers the choice; mAdapter must already be set, and
        // the picked name is passed back to it through setRefreshData.
        mName=mAdapter.getItem(position);
        mAdapter.setRefreshData(mName);
        this.pos =position;
           }

    /**
     * 设置点击接口
     *
     * @param listener
     */
    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        this.mItemSelectListener = listener;
    }

    public void setAdatper(AbstractSpinerAdapter<T> adapter) {
        this.mAdapter = adapter;
        // mListView is assigned only in builder(), so this call must come after it.
        mListView.setAdapter(mAdapter);
    }

    public void setProjectState(String  projectState){
        this.projectState=projectState;
        // Checks the matching box but unchecks none, so called right after builder() it leaves
        // exactly one box checked; a value matching none of the four literals is stored but checks
        // no box.
        if (projectState.equals("")){
            chebAll.setChecked(true);
        }else if (projectState.equals("招募中")){
            chebRecruit.setChecked(true);
        }else if (projectState.equals("开发中")){
            chebExploit.setChecked(true);
        }else if (projectState.equals("已完成")){
            chebFulfill.setChecked(true);
        }
    }
}
