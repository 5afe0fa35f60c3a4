/*
 * Edits a single text value for a caller and returns it. The intent extras title, content and
 * resultCode prefill the field and choose how it is checked. The title picks the keyboard type,
 * the toolbar text and one validation branch. The toolbar's confirm action shows a toast and stops
 * at the first failed rule. Otherwise it returns the text under the content key with the caller's
 * result code and finishes.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextActivity extends BaseActivity {

    @BindView(R.id.activity_edittext_editText)
    EditText editText;

    /**
     * Must be present in the intent, because contains is called on it without a null check. It is
     * compared again on every confirm, so its value decides both the input setup and the
     * validation branch.
     */
    String title;
    String content;
    /**
     * Passed back unchanged to setResult. If the extra is missing it defaults to 0, the same value
     * as Activity.RESULT_CANCELED.
     */
    int resultCode;

    /**
     * Matches a whole string made only of ASCII letters, digits, underscore and CJK ideographs
     * U+4E00 to U+9FA5. The * also accepts an empty string, so the length check has to run before
     * it to reject empty input.
     */
    Pattern guize = Pattern.compile("^[a-zA-Z0-9_\u4E00-\u9FA5]*$");

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_text;
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        resultCode = getIntent().getIntExtra("resultCode", 0);
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
        }

        // Phone words are tested before the email word, here and in the confirm handler. A title
        // containing both therefore gets the phone keyboard and the phone check.
        if (title.contains("电话") || title.contains("手机")) {
            editText.setInputType(EditorInfo.TYPE_CLASS_PHONE);
        } else if (title.contains("邮箱")) {
            editText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        // Only the toolbar text changes. The title field keeps 所在公司, so confirm validates it in
        // the 所在公司 branch (1 to 50) and not the 公司名字 branch (4 to 100).
        if (title.equals("所在公司")) {
            setTitle("公司名字");
        } else {
            setTitle(title);
        }

        setRightTitle("确定", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (title.contains("电话") || title.contains("手机")) {
                    // Empty phone or email input skips the format check and is returned, which
                    // lets the caller clear the value. Only non-empty text goes to StringUtils.
                    if (!TextUtils.isEmpty(editText.getText().toString()))
                        if (!StringUtils.isPhone(editText.getText().toString())) {
                            ToastUtils.showToast("请输入正确的手机号");
                            return;
                        }
                } else if (title.contains("邮箱")) {
                    if (!TextUtils.isEmpty(editText.getText().toString()))
                        if (!StringUtils.isEmail(editText.getText().toString())) {
                            ToastUtils.showToast("请输入正确的邮箱");
                            return;
                        }
                } else {
                    // 名字 and 公司名字 need an exact title match. The later branches use endsWith, so a
                    // title with any prefix before those words still gets their rules.
                    if (title.equals("名字")) {
                        String string = "";

                        if (editText.getText().toString() != null) {
                            string = editText.getText().toString();
                        }

                        int stringlength = string.length();
                        try {
                            // Length is counted in GBK bytes: ASCII characters count 1 and common
                            // Chinese characters count 2. For example 张三 is 4 bytes and just meets
                            // the minimum of 4, while ab is 2 and is rejected. If GBK is
                            // unsupported, the plain char count from the line above is used
                            // instead.
                            stringlength = string.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        if (stringlength < 4 || stringlength > 30) {
                            ToastUtils.showToast("对于名字，限制4-30个字符");
                            return;
                        }

                        // This runs after the length check, so empty or oversized input is
                        // reported as a length error before any character error.
                        Matcher matcher = guize.matcher(string);

                        if (!matcher.matches()) {
                            ToastUtils.showToast("对于名字，支持中英文、数字、下划线");
                            return;
                        }

                    } else if (title.equals("公司名字")) {
                        String string = "";

                        if (editText.getText().toString() != null) {
                            string = editText.getText().toString();
                        }

                        int stringlength = string.length();
                        try {
                            // Same GBK byte count as for names. Fifty Chinese characters make 100
                            // bytes, exactly the upper limit.
                            stringlength = string.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        if (stringlength < 4 || stringlength > 100) {
                            ToastUtils.showToast("公司名字限制4-100个字符");
                            return;
                        }

                        Matcher matcher = guize.matcher(string);

                        if (!matcher.matches()) {
                            ToastUtils.showToast("公司名字，支持中英文、数字、下划线");
                            return;
                        }

                    } else if (title.endsWith("合同标题")) {
                        String string = "";

                        if (editText.getText().toString() != null) {
                            string = editText.getText().toString();
                        }

                        // Contract titles get only a 5 to 100 byte range and no pattern check, so
                        // punctuation is accepted here.
                        int stringlength = string.length();
                        try {
                            stringlength = string.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        if (stringlength < 5 || stringlength > 100) {
                            ToastUtils.showToast("合同标题限制5-100个字符");
                            return;
                        }

                    } else if (title.endsWith("个人简介")) {
                        String string = "";

                        if (editText.getText().toString() != null) {
                            string = editText.getText().toString();
                        }

                        int stringlength = string.length();
                        try {
                            stringlength = string.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // Five Chinese characters (10 bytes) is the shortest introduction
                        // accepted, and 100 Chinese characters the longest.
                        if (stringlength < 10 || stringlength > 200) {
                            ToastUtils.showToast("个人简介限制10-200个字符");
                            return;
                        }

                    } else if (title.endsWith("所在公司")) {
                        String string = "";

                        if (editText.getText().toString() != null) {
                            string = editText.getText().toString();
                        }

                        int stringlength = string.length();
                        try {
                            stringlength = string.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // A 所在公司 title lands here, so a single ASCII character is enough.
                        if (stringlength < 1 || stringlength > 50) {
                            ToastUtils.showToast("公司名字限制1-50个字符");
                            return;
                        }

                    } else if (title.endsWith("项目名称")) {
                        String string = "";

                        if (editText.getText().toString() != null) {
                            string = editText.getText().toString();
                        }

                        int stringlength = string.length();
                        try {
                            stringlength = string.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        if (stringlength < 1 || stringlength > 50) {
                            ToastUtils.showToast("项目名称限制1-50个字符");
                            return;
                        }

                    } else if (title.endsWith("留言")) {
                        String string = "";

                        if (editText.getText().toString() != null) {
                            string = editText.getText().toString();
                        }

                        int stringlength = string.length();
                        try {
                            stringlength = string.getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // 1 to 200 bytes allows at most 100 Chinese characters in a message.
                        if (stringlength < 1 || stringlength > 200) {
                            ToastUtils.showToast("留言限制1-200个字符");
                            return;
                        }

                    } else if (title.endsWith("网站")) {
                        // Unlike phone and email, empty input is not exempt here: the text goes
                        // straight to StringUtils.isUrl, and a false result blocks the return.
                        String string = editText.getText().toString();
                        boolean isURL = StringUtils.isUrl(string);
                        if (!isURL) {
                            ToastUtils.showToast("请填写正确的网站地址，例如：http://www.mysite.example");
                            return;
                        }
                    }
                }

                // A title matching no branch falls through with no checks. Every accepted path
                // returns the text under content, the same key used to prefill the field.
                Intent intent = new Intent();
                intent.putExtra("content", editText.getText().toString());
                setResult(resultCode, intent);
                finish();
            }
        });
    }

}
