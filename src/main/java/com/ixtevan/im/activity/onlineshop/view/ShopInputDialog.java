/*
 * Shows a fragment dialog with a text field, a title, a hint and an optional pre-filled value. Its
 * settings pass through fragment arguments from newInstance to onCreate, and then into the views
 * in initView. Cancel closes the dialog. Confirm hands the typed text to OnConfirmListener and
 * leaves closing to that listener.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.dialog.BaseFragmentDialog;

/**
 * 文字输入弹窗
 */
public class ShopInputDialog extends BaseFragmentDialog {
    private OnConfirmListener onConfirmListener;

    /**
     * 标题
     */
    private String title;
    /**
     * 文本框提示文字
     */
    private String hint;
    /**
     * 文本框内容 用于回显
     */
    private String content;

    /**
     * 输入文字长度限制
     */
    private int maxLength;

    /**
     * 创建弹窗
     */
    public static ShopInputDialog newInstance(String title,String hint,int maxLength) {
       // Same as the full factory with content set to null, so the field starts empty.
       return newInstance(title, hint, maxLength, null);
    }

    /**
     * 创建弹窗
     */
    public static ShopInputDialog newInstance(String title,String hint,int maxLength,String content) {
        ShopInputDialog shopInputDialog = new ShopInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        bundle.putInt("maxLength", maxLength);
        bundle.putString("content", content);
        shopInputDialog.setArguments(bundle);
        return shopInputDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            hint = getArguments().getString("hint");
            content = getArguments().getString("content");
            // The default of 20 applies only when the "maxLength" key is absent; newInstance
            // always writes the key.
            maxLength = getArguments().getInt("maxLength",20);

        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_shop_common_input, null);
        TextView tv_title = view.findViewById(com.ixtevan.imsdk.R.id.tv_title);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        EditText et_input = view.findViewById(R.id.et_input);
        tv_title.setText(title);
        et_input.setHint(hint);

        // A maxLength of 0 or less leaves the field with no length limit.
        if (maxLength>0){
            setMaxLength(et_input,maxLength);
        }


        if (content != null) {
            et_input.setText(content);
        }

        // This exact title changes the confirm button's label to 保存.
        if ("手动输入".equals(title)){
            tv_ok.setText("保存");
        }

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text at tap time. The dialog stays open, so the listener must call
                // dismiss itself; with no listener set, the tap does nothing.
                String content = et_input.getText().toString();
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(content);
                }
            }
        });

        return view;
    }

    /**
     * 设置 输入框长度限制
     */
    public void setMaxLength(EditText editText,int length){
        if (editText!=null && length>0){
            // setFilters replaces the field's whole filter array, so any earlier filters on it are
            // dropped.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }


    public interface OnConfirmListener {
        void onClick(String text);
    }

}
