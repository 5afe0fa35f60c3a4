/*
 * Shows a bottom sheet of category actions (new child category, rename, delete, cancel) and
 * reports the chosen action to the caller as an int code. The caller decides at construction
 * whether the new-child row appears. onCreate binds the rows, and each action row dismisses the
 * sheet before passing its code to the callback.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.ixtevan.zenbenix.R;

public class CategoryManagerPopup extends BottomPopupView implements View.OnClickListener {
    private TextView txt_cancel;
    private TextView txt_new_category;
    private TextView txt_rename;
    private TextView txt_delete;
    /**
     * When false, onCreate hides the new-category row, so code 0 cannot come from a tap.
     */
    private boolean canCreateChild=true;//是否能创建子分类


    /**
     * Receives 0 for new category, 1 for rename and 2 for delete; cancel never calls it. It is
     * called without a null check, so it must be non-null whenever an action row can be tapped.
     */
    private OnPopupInterface popupInterface;


    public CategoryManagerPopup(@NonNull Context context, boolean canCreateChild,OnPopupInterface popupInterface) {
        super(context);
        this.canCreateChild=canCreateChild;
        this.popupInterface=popupInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        txt_cancel=findViewById(R.id.txt_cancel);
        txt_new_category=findViewById(R.id.txt_new_category);
        txt_rename=findViewById(R.id.txt_rename);
        txt_delete=findViewById(R.id.txt_delete);
        // GONE removes the row from the layout entirely, so the listener attached below never
        // fires for it.
        if (!canCreateChild){
            txt_new_category.setVisibility(View.GONE);
        }
        txt_new_category.setOnClickListener(this);
        txt_rename.setOnClickListener(this);
        txt_delete.setOnClickListener(this);
        txt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cancel has its own listener and never reaches this switch; any other id does nothing.
        switch (v.getId()) {
            case R.id.txt_new_category:
                // Dismiss is requested before the callback, so the callback runs while the sheet
                // is already closing.
                dismiss();
                popupInterface.click(0);
                break;
            case R.id.txt_rename:
                dismiss();
                popupInterface.click(1);
                break;
            case R.id.txt_delete:
                dismiss();
                popupInterface.click(2);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_manager_category;
    }

    /**
     * The action code is 0, 1 or 2, following the mapping in onClick.
     */
    public interface OnPopupInterface{
       void click(int action);
    }
}
