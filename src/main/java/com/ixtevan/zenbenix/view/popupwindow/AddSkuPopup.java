/*
 * A centred XPopup dialog that asks for a name and hands it back through
 * CustomPopupInterface.ensure. Confirming with empty text shows a toast and keeps the dialog open.
 * Confirming with text calls ensure, clears the field and dismisses. Cancel clears the field and
 * dismisses without calling back. getImplLayoutId supplies the pop_add_spu layout that onCreate
 * searches.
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

public class AddSkuPopup extends CenterPopupView {
    private TextView txt_cancel,txt_ensure;
    private EditText edt_spu_name;
    private AddSkuPopup.CustomPopupInterface mCustomPopupInterface;

    public AddSkuPopup(@NonNull Context context,  CustomPopupInterface customPopupInterface) {
        super(context);
        mCustomPopupInterface = customPopupInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These lookups need super.onCreate to have inflated the layout from getImplLayoutId
        // first, or they would find nothing.
        txt_cancel = findViewById(R.id.txt_cancel);
        txt_ensure = findViewById(R.id.txt_ensure);
        edt_spu_name = findViewById(R.id.edt_spu_name);
        //取消按钮逻辑
        txt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared so the next show of this same instance starts empty.
                edt_spu_name.setText("");
                dismiss();
            }
        });
        //确定按钮逻辑
        txt_ensure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fully empty text is rejected here; a single space passes and reaches
                // ensure.
                if (TextUtils.isEmpty(edt_spu_name.getText().toString())){
                    Toast.makeText(getContext(), "规格名不能为空～", Toast.LENGTH_SHORT).show();
                }else {
                    // The text is read before the field is cleared, so ensure gets what the user
                    // typed.
                    mCustomPopupInterface.ensure(edt_spu_name.getText().toString());
                    edt_spu_name.setText("");
                    dismiss();
                }
            }
        });
    }

    /**
     * 返回自定义弹窗的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_add_spu;
    }

    /**
     * 自定义接口
     */
    public interface CustomPopupInterface{
        /**
         * Receives the text exactly as typed, never empty.
         */
        void ensure(String content);
    }
}
