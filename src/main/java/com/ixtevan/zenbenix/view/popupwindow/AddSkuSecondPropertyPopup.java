/*
 * A centred XPopup dialog that asks for a value and passes it to PopupInterface.ensure, using the
 * pop_add_spu_property layout. Empty input shows a toast through ToastUtils and keeps the dialog
 * open. A value is passed on, then the field is cleared and the dialog dismissed. Cancel dismisses
 * and clears without calling back.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.ToastUtils;

public class AddSkuSecondPropertyPopup extends CenterPopupView {
    private TextView txt_cancel,txt_ensure;
    private EditText edt_spu_name;
    private PopupInterface mPopupInterface;

    public AddSkuSecondPropertyPopup(@NonNull Context context, PopupInterface popupInterface) {
        super(context);
        mPopupInterface= popupInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        txt_cancel = findViewById(R.id.txt_cancel);
        txt_ensure = findViewById(R.id.txt_ensure);
        edt_spu_name = findViewById(R.id.edt_spu_name);
        //取消按钮逻辑
        txt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared right after the dismiss call, so a later show of this
                // instance starts empty.
                dismiss();
                edt_spu_name.setText("");
            }
        });
        //确定按钮逻辑
        txt_ensure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is not empty to TextUtils.isEmpty, so it is accepted.
                if (TextUtils.isEmpty(edt_spu_name.getText().toString())){
                    ToastUtils.showToast("规格值不能为空～");
                }else {
                    // The value is handed on before the field is cleared; swapping these steps
                    // would pass an empty string.
                    mPopupInterface.ensure(edt_spu_name.getText().toString());
                    edt_spu_name.setText("");
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_add_spu_property;
    }

    /**
     * 添加规格菜单
     */
    public interface PopupInterface {
        /**
         * Gets the entered value, which is never empty.
         */
        void ensure(String str);
    }
}
