/*
 * Shows a tip dialog with an optional title, optional content, one button and an optional progress
 * bar. Two newInstance factories fill the arguments Bundle, one for a text tip and one for a
 * progress tip. onCreate copies the arguments into fields, and initView, a hook of
 * BaseFragmentDialog, applies them to the layout. The button dismisses the dialog before calling
 * the listener from setOnButtonClickListener, and updateProgress moves the bar once the view
 * exists.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;

public class SystemShareTipsDialog extends BaseFragmentDialog {
    private String title;
    private String content;
    private String btnContent;
    private boolean showProgress;

    /**
     * Kept as a field so that updateProgress can reach it after initView; it stays null until the
     * view is built.
     */
    private ProgressBar file_progress;

    private View.OnClickListener onBtnClickListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            content = getArguments().getString("content");
            btnContent = getArguments().getString("btnContent");
            // Defaults to false, so the text-tip factory, which never sets this key, shows no bar.
            showProgress = getArguments().getBoolean("showProgress", false);
        }
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.layout_dialog_system_share_tips, null);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_content = mView.findViewById(R.id.tv_content);
        TextView tv_btn_content = mView.findViewById(R.id.tv_button);
        file_progress = mView.findViewById(R.id.file_progress);

        // Each optional view starts hidden and is shown only when its value is non-empty; GONE
        // takes no space, so a missing title or content leaves no blank gap.
        file_progress.setVisibility(View.GONE);
        tv_content.setVisibility(View.GONE);
        tv_title.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }
        // The button text is set even when it is null or empty, unlike the title and content.
        tv_btn_content.setText(btnContent);
        tv_btn_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onBtnClickListener != null) onBtnClickListener.onClick(v);
            }
        });
        if (showProgress) {
            file_progress.setVisibility(View.VISIBLE);
            // The bar starts at 1 until updateProgress is called.
            file_progress.setProgress(1);
        }
        return mView;
    }

    public void updateProgress(int progress) {
        // Values are clamped to 0..100, so 150 becomes 100 and -5 becomes 0. Calls made before
        // initView do nothing because the bar is still null.
        if (progress > 100) progress = 100;
        if (progress < 0) progress = 0;
        if (file_progress != null) file_progress.setProgress(progress);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        onBtnClickListener = listener;
    }

    /**
     * 默认对话框
     */
    public static SystemShareTipsDialog newInstance(String title, String content, String btnContent) {
        SystemShareTipsDialog dialog = new SystemShareTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("btnContent", btnContent);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Content is never set here, so this variant shows at most a title, the bar and the button.
     */
    public static SystemShareTipsDialog newInstance(String title, String btnContent, boolean showProgress) {
        SystemShareTipsDialog dialog = new SystemShareTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("btnContent", btnContent);
        bundle.putBoolean("showProgress", showProgress);
        dialog.setArguments(bundle);
        return dialog;
    }
}
