/*
 * Shows a one-button fragment dialog with a title and a message. newInstance puts both strings
 * into the fragment arguments, and onCreate reads them back, so they survive when the fragment is
 * recreated. initView then writes them into the layout, and tapping OK closes the dialog.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.dialog.BaseFragmentDialog;

/**
 * 错误提示弹窗
 */
public class ShopErrorHintDialog extends BaseFragmentDialog {

    /**
     * 标题
     */
    private String title;
    /**
     * Message body, read from the "content" argument.
     */
    private String content;

    /**
     * 创建弹窗
     */
    public static ShopErrorHintDialog newInstance(String title ,String content) {
        ShopErrorHintDialog shopInputDialog = new ShopErrorHintDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        shopInputDialog.setArguments(bundle);
        return shopInputDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and content stay null, and both text views are given null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            content = getArguments().getString("content");

        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_shop_error_hint, null);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_title = view.findViewById(com.ixtevan.imsdk.R.id.tv_title);
        TextView tv_content = view.findViewById(com.ixtevan.imsdk.R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK only closes the dialog; no result goes back to the caller.
                dismiss();
            }
        });

        return view;
    }

}
