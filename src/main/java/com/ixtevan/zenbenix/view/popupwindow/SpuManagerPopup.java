/*
 * A bottom sheet popup that offers cancel, view, rename and delete actions for one list item. The
 * host creates it with a callback and sets the item position before showing it. Each action button
 * first dismisses the sheet. View, rename and delete then pass a fixed action code and the stored
 * position to the callback. Cancel only dismisses.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixtevan.zenbenix.R;

public class SpuManagerPopup extends BottomPopupView {
    private TextView txt_cancel;
    private TextView txt_watch;
    private TextView txt_rename;
    private TextView txt_delete;


    private SpuManagerPopupInterface mSpuManagerPopupInterface;

    /**
     * Stored item index handed back to the callback unchanged; it defaults to 0 if setPosition is
     * never called.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The callback may be null, in which case every button just dismisses the popup without
     * reporting anything.
     */
    public SpuManagerPopup(@NonNull Context context, SpuManagerPopupInterface spuManagerPopupInterface) {
        super(context);
        this.mSpuManagerPopupInterface = spuManagerPopupInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // These ids are looked up in the layout returned by getImplLayoutId, so they must exist in
        // pop_manager_spu or the listener setup below throws.
        txt_cancel = findViewById(R.id.txt_cancel);
        txt_watch = findViewById(R.id.txt_watch);
        txt_rename = findViewById(R.id.txt_rename);
        txt_delete = findViewById(R.id.txt_delete);

        txt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        txt_watch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback runs means the host can open another dialog or
                // change the list from inside click without this sheet still on screen.
                dismiss();
                if (mSpuManagerPopupInterface != null){
                    // Code 0 for view, 1 for rename and 2 for delete, as the interface contract
                    // below lists.
                    mSpuManagerPopupInterface.click(0,position);
                }

            }
        });

        txt_rename.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mSpuManagerPopupInterface != null){
                    mSpuManagerPopupInterface.click(1,position);
                }
            }
        });

        txt_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mSpuManagerPopupInterface != null){
                    mSpuManagerPopupInterface.click(2,position);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // Supplies the content layout that the popup base class inflates before onCreate runs.
        return R.layout.pop_manager_spu;
    }

    public interface SpuManagerPopupInterface{
        /**
         *
         * @param code 0，1，2分别为查看、重命名、删除的点击事件回调
         * @param position 通过setPosition设置的位置
         */
        void click(int code,int position);
    }
}
