/*
 * Shows a dialog with a user's avatar and name and a text field for an accompanying message.
 * newInstance packs the avatar URL and the name into the arguments Bundle, onCreate reads them
 * back, and initView, a hook of BaseFragmentDialog, inflates the layout and fills it. Cancel only
 * dismisses. Send dismisses and then passes the typed text to the listener from
 * setOnSendClickListener, if one is set.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;

public class SystemShareLeaveMessageDialog extends BaseFragmentDialog {


    private String avatarUrl;
    private String userName;

    private OnSendClickListener sendClickListener;

    /**
     * Receives the raw typed text, which may be empty because nothing checks it.
     */
    public interface OnSendClickListener {
        void onSend(String leavwWord);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the dialog is built with the constructor instead of
        // newInstance, both fields stay null.
        if (getArguments() != null) {
            avatarUrl = getArguments().getString("avatarUrl");
            userName = getArguments().getString("userName");
        }
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.layout_dialog_system_share_leave_message, null);
        ImageView iv_avatar = mView.findViewById(R.id.iv_avatar);
        TextView tv_user_name = mView.findViewById(R.id.tv_name);
        EditText et_input = mView.findViewById(R.id.et_input);
        TextView btn_cancel = mView.findViewById(R.id.btn_cancle);
        TextView btn_send = mView.findViewById(R.id.btn_send);
        GlideUtils.loadImage(avatarUrl,iv_avatar);
        tv_user_name.setText(userName);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; the captured et_input is still
                // read afterwards to get the text.
                dismiss();
                if (sendClickListener != null) {
                    sendClickListener.onSend(et_input.getText().toString());
                }
            }
        });
        return mView;
    }

    /**
     * 默认对话框
     */
    public static SystemShareLeaveMessageDialog newInstance(String avatar, String userName) {
        // These keys must match the ones read in onCreate. Arguments survive the fragment being
        // recreated, but the send listener is a plain field and is not stored in the Bundle.
        SystemShareLeaveMessageDialog dialog = new SystemShareLeaveMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("avatarUrl", avatar);
        bundle.putString("userName", userName);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnSendClickListener(OnSendClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }
}
