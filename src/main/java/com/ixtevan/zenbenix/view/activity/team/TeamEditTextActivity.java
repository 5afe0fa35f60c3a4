/*
 * Lets the user edit one piece of text with a length limit and returns it to the caller as an
 * activity result. The caller supplies the title, the starting content, the maximum length and the
 * result code through intent extras. Each text change recomputes the remaining-character counter
 * and turns the toolbar's finish button on or off.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

public class TeamEditTextActivity extends BaseActivity{
    String title;
    String content;
    int length;
    int resultIndex;
    @BindView(R.id.team_edit_text_edittext)
    EditText editEdittext;
    @BindView(R.id.team_edit_text_lenthtext)
    TextView editLenthtext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title=getIntent().getStringExtra("title");
        content=getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content))
            editEdittext.setText(content);
        // With no "length" extra the limit is 0, so any non-empty text counts as too long and the
        // finish button stays disabled.
        length =getIntent().getIntExtra("length",0);
        resultIndex =getIntent().getIntExtra("resultIndex",0);
        setTitle(String.format( getString(R.string.qingshuruxx),title));

        // setText above already fires the text watcher, but at that point length was still 0. This
        // call recomputes with the real limit, and it also covers empty content, which never
        // triggers the watcher.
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
        final String editStr=editEdittext.getText().toString();
        // The counter can go negative. For example, a limit of 20 with 25 characters typed shows
        // "-5", and the same state disables the button.
        editLenthtext.setText(""+(length-editStr.length()));
        if (TextUtils.isEmpty(editStr)||editStr.length()>length){
            setRightTitle("完成",getResources().getColor(R.color.hui5),null);

        }else {
            // The listener captures this call's editStr. Each text change installs a new listener,
            // so a click always returns the text current at that moment, with resultIndex used as
            // the result code.
            setRightTitle("完成", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it=new Intent();
                    it.putExtra("content",editStr);
                    TeamEditTextActivity.this.setResult(resultIndex,it);
                    TeamEditTextActivity.this.finish();
                }
            });
        }
    }
}
