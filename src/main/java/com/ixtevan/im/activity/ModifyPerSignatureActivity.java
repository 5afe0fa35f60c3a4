/*
 * Edits a personal signature. Text passed in the "content" extra is preloaded with the cursor at
 * its end, and a counter shows its length against txtMax. Tapping the toolbar's right text returns
 * the edited text in the "content" extra with RESULT_OK and then finishes. txtMax is used only in
 * the counter text.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

public class ModifyPerSignatureActivity extends BaseActivity {
    /**
     * This id comes from the imported com.lxj.xpopup R class, while contentNum uses the app's own
     * R.
     */
    @BindView(R.id.content)
    EditText content;
    @BindView(com.ixtevan.zenbenix.R.id.content_num)
    TextView contentNum;
    private int txtMax = 30;

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_persignature;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("个人签名");
        topBatRight.setVisibility(View.GONE);
        topBatRightText.setVisibility(View.VISIBLE);
        topBatRightText.setText("完成");


        final String contentStr = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(contentStr)) {
            content.setText(contentStr);
            content.setSelection(contentStr.length());
        }
        // The counter is set here because the watcher is attached after setText, so the preload
        // does not reach it. For example, a 12-character preload shows "12/30".
        contentNum.setText((content.getText().toString()).length() + "/" + txtMax);

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the string's UTF-16 chars after each edit.
                contentNum.setText((content.getText().toString()).length() + "/" + txtMax);
            }
        });

        topBatRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is returned even when it is empty or unchanged.
                Intent intent = new Intent();
                intent.putExtra("content", content.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
