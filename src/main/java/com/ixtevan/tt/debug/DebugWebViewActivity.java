/*
 * Builds a screen in code with two buttons. Each button sends a fixed code and content to the
 * service side through a ProcessManager. That manager is set up with a WebClientCallback for this
 * activity and destroyed with it.
 */
package com.ixtevan.tt.debug;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.zenbenix.process.ProcessManager;
import com.ixtevan.zenbenix.process.callback.WebClientCallback;

/**
 * Debug screen for the web-process messaging: sends test codes to WebMessengerService and toasts
 * what comes back (WebClientCallback).
 */
public class DebugWebViewActivity extends AppCompatActivity {
    private ProcessManager processManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Code 100 is sent with content 1.
        addButton(layout, "发送测试数据", 100, 1);
        // Code 200 is sent with no content.
        addButton(layout, "打开调试页面", 200, null);
        setContentView(layout);
        // Assigned after the buttons are built; clicks can only come after onCreate returns, so
        // the manager is set by then.
        processManager = new ProcessManager();
        processManager.init(this, new WebClientCallback(this));
    }

    private void addButton(LinearLayout layout, String text, final int code, final Object content) {
        Button button = new Button(this);
        button.setText(text);
        // The lambda reads the field at click time, not when the button is built.
        button.setOnClickListener(v -> processManager.sendMessage2Service(code, content));
        layout.addView(button);
    }

    /**
     * Public and forwarded to ToastUtils, so outside code holding the activity can toast.
     */
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Torn down before super.onDestroy, while the activity is still valid.
        processManager.destroy();
        super.onDestroy();
    }
}
