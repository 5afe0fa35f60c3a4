// Stand-in for yzq zxing library (not served): scanner screen; no camera here, so it returns a code only when a test set one, else the user closes it (RESULT_CANCELED).
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    private static String nextResult;

    /** Test hook: the next scan returns this text as "codedContent". */
    public static void setNextResult(String codedContent) {
        nextResult = codedContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (nextResult != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", nextResult));
            nextResult = null;
            finish();
            return;
        }
        TextView text = new TextView(this);
        text.setText("无法使用相机扫码，点击返回");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
