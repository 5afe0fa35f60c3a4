/*
 * Shows a single text editor for one value, taking the title, initial text, character limit and
 * result code from the launching intent. Each text change reruns checkIsFinish, which updates a
 * remaining-character counter. It enables the toolbar's right button only for non-empty text
 * within the limit. Pressing that button returns the text under the content extra and finishes the
 * activity.
 */
package com.ixtevan.shao.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity;

public class TeamEditTextActivity extends BaseActivity {

    int length;
    int resultIndex;
    String title,content;
    @BindView(R.id.team_edit_text_edittext)
    EditText editEdittext;
    @BindView(R.id.team_edit_text_lenthtext)
    TextView editLenthtext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = getIntent().getStringExtra("title");
        content=getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)){
            editEdittext.setText(content);
        }
        // A missing length extra gives 0, so any non-empty text then counts as over the limit.
        length = getIntent().getIntExtra("length", 0);
        resultIndex = getIntent().getIntExtra("resultIndex", 0);

        setTitle(String.format(getString(R.string.qingshuruxx), title));

        // Runs after length is read, so the counter and the button match the real limit from the
        // start.
        checkIsFinish();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_edit_text;
    }

    @OnTextChanged(R.id.team_edit_text_edittext)
    public void onTextChage(){
        checkIsFinish();
    }

    private void checkIsFinish(){
        final String editStr = editEdittext.getText().toString();
        // The counter shows the characters left and goes negative when over. A limit of 20 with 23
        // characters shows -3.
        editLenthtext.setText((length-editStr.length())+"");
        // Empty text or text over the limit shows the button in the grey colour and passes no
        // listener.
        if (TextUtils.isEmpty(editStr) || editStr.length()>length) {
            setRightTitle("\u5b8c\u6210", getResources().getColor(R.color.hui5), null);
        } else {
            // A fresh listener is installed on each check, capturing editStr as it was at that
            // moment. resultIndex is passed as the result code.
            setRightTitle("\u5b8c\u6210", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("content",editStr);
                    setResult(resultIndex,intent);
                    finish();
                }
            });
        }
    }
}
