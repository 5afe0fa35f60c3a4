/*
 * A centred XPopup dialog for editing a name. It pre-fills an EditText with the current value and,
 * on confirm, passes the non-empty text and a position set by the caller to PopupInterface, then
 * closes. setSkuName may be called before or after onCreate, because the name is cached and
 * onCreate fills the field if the view did not exist yet.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixtevan.zenbenix.R;

public class ReNameSpuPop extends CenterPopupView {

    private TextView txt_cancel;
    private TextView txt_ensure;
    private EditText edt_spu_name;

    private PopupInterface mPopupInterface;
    private String name;
    /**
     * Never read by this class except to hand it back in the callback, so the caller can tell
     * which entry was edited.
     */
    private int postion;

    /**
     * @param name 原名称
     */
    public void setSkuName(String name) {
        this.name = name;
        // Before onCreate the field is still null, so only the cached name is kept; a null or
        // empty name leaves the field as it is.
        if (edt_spu_name != null && !TextUtils.isEmpty(name)) {
            edt_spu_name.setText(name);
            // Puts the caret at the end; for "Red" the selection index is 3.
            edt_spu_name.setSelection(name.length());
        }
    }

    /**
     * @param position 可用来标记组件的产生的位置
     */
    public void setPostion(int position) {
        this.postion = position;
    }

    public int getPostion() {
        return postion;
    }

    /**
     * @param mPopupInterface 修改规格的确定按钮回调
     */
    public ReNameSpuPop(@NonNull Context context,
                        PopupInterface mPopupInterface) {
        super(context);
        this.mPopupInterface = mPopupInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        txt_cancel = findViewById(R.id.txt_cancel);
        txt_ensure = findViewById(R.id.txt_ensure);
        edt_spu_name = findViewById(R.id.edt_spu_name);

        // Applies a name that was set before the views were found.
        if (!TextUtils.isEmpty(name)) {
            edt_spu_name.setText(name);
            edt_spu_name.setSelection(name.length());
        }


        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        txt_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and keeps the popup open; text made only of spaces
                // still passes, since TextUtils.isEmpty checks only the length.
                if (TextUtils.isEmpty(edt_spu_name.getText().toString())){
                    Toast.makeText(getContext(),"规格名不能为空～",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The callback runs before dismiss, with the text read again from the field.
                mPopupInterface.click(edt_spu_name.getText().toString(),postion);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout as the popup body, and the findViewById calls in onCreate
        // depend on its ids.
        return R.layout.rename_spu_value;
    }


    /**
     * 回调接口
     */
    public interface PopupInterface {
        /**
         * @param value 修改后的规格名
         * @param postion 当前修改的规格名所在列表的位置
         */
        void click(String value,int postion);
    }
}
