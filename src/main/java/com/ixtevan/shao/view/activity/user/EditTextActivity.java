/*
 * Lets the user edit one text value and returns it to the screen that started it. The caller
 * passes a "title" extra, an optional "content" extra with the starting text, and a "resultCode"
 * extra. The title picks the keyboard type, the toolbar caption and which validation runs when the
 * confirm button is tapped. If the check passes, the text goes back under "content" with the
 * caller's resultCode and the screen closes. A failed check shows a toast and leaves the screen
 * open for correction.
 */
package com.ixtevan.shao.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.StringUtils;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

public class EditTextActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "title" is required: it is dereferenced below without a null check. editText is used
        // right after super.onCreate, so the view must already be bound by then.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        resultCode = getIntent().getIntExtra("resultCode", 0);
        if (!TextUtils.isEmpty(content))
            editText.setText(content);
        // The same substring tests pick the validation on confirm, so keyboard type and check stay
        // in step. Phone words are tested first, so a title containing both phone and email words
        // gets the phone keyboard.
        if (title.contains("电话") || title.contains("手机")) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (title.contains("邮箱")) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // Only the toolbar caption changes here. The title field keeps "所在公司", so the confirm
        // handler still takes the "所在公司" branch with its 1-50 limit, not the "公司名字" branch.
        if(title.equals("所在公司")){
            setTitle("公司名字");
        }else {
            setTitle(title);
        }
        setRightTitle("确定", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branches are tested in order and the first match wins. Titles that match
                // none of them return the text unchecked. In the phone and email branches an empty
                // field passes, so those values can be cleared.
                if (title.contains("电话") || title.contains("手机")) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        if (!StringUtils.isPhone(editText.getText().toString())) {
                            ToastUtils.showToast("请输入正确的手机号");
                            return;
                        }
                    }
                } else if (title.contains("邮箱")) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        if (!StringUtils.isEmail(editText.getText().toString())) {
                            ToastUtils.showToast("请输入正确的邮箱");
                            return;
                        }
                    }
                } else if (title.equals("名字")) {
                    String name;
                    if (editText.getText().toString() == null) {
                        name = "";
                    } else {
                        name = editText.getText().toString();
                    }
                    // Lengths are measured in GBK bytes, where a Chinese character counts 2 and an
                    // ASCII character counts 1. For example, "张三" is 4 bytes and passes the 4-30
                    // name limit, while "ab" is 2 and fails. If GBK were unavailable, the
                    // character count set just above would be kept.
                    int nameLeng = name.length();
                    try {
                        nameLeng = name.getBytes("GBK").length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (nameLeng < 4 || nameLeng > 30) {
                        ToastUtils.showToast("对于名字，限制4-30个字符");
                        return;
                    } else {
                        // The pattern check runs only once the length is in range, so the length
                        // toast is shown first.
                        if (!guize.matcher(name).matches()) {
                            ToastUtils.showToast("对于名字，支持中英文、数字、下划线");
                            return;
                        }
                    }
                }else if (title.equals("公司名字")) {
                    String cname;
                    if (editText.getText().toString() == null) {
                        cname = "";
                    } else {
                        cname = editText.getText().toString();
                    }
                    int cnameLeng = cname.length();
                    try {
                        cnameLeng = cname.getBytes("GBK").length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (cnameLeng < 4 || cnameLeng > 100) {
                        ToastUtils.showToast("公司名字限制4-100个字符");
                        return;
                    } else {
                        if (!guize.matcher(cname).matches()) {
                            ToastUtils.showToast("公司名字，支持中英文、数字、下划线");
                            return;
                        }
                    }
                }else if (title.endsWith("合同标题")) {
                    String cname;
                    if (editText.getText().toString() == null) {
                        cname = "";
                    } else {
                        cname = editText.getText().toString();
                    }
                    int cnameLeng = cname.length();
                    try {
                        cnameLeng = cname.getBytes("GBK").length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (cnameLeng < 5 || cnameLeng > 100) {
                        ToastUtils.showToast("合同标题限制5-100个字符");
                        return;
                    }
                }else if (title.endsWith("个人简介")) {
                    String cname;
                    if (editText.getText().toString() == null) {
                        cname = "";
                    } else {
                        cname = editText.getText().toString();
                    }
                    int cnameLeng = cname.length();
                    try {
                        cnameLeng = cname.getBytes("GBK").length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // At 2 bytes per Chinese character, a 200-byte limit allows about 100 Chinese
                    // characters.
                    if (cnameLeng < 10 || cnameLeng > 200) {
                        ToastUtils.showToast("个人简介限制10-200个字符");
                        return;
                    }
                }else if (title.endsWith("所在公司")) {
                    String cname;
                    if (editText.getText().toString() == null) {
                        cname = "";
                    } else {
                        cname = editText.getText().toString();
                    }
                    int cnameLeng = cname.length();
                    try {
                        cnameLeng = cname.getBytes("GBK").length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (cnameLeng < 1 || cnameLeng > 50) {
                        ToastUtils.showToast("公司名字限制1-50个字符");
                        return;
                    }
                }else if (title.endsWith("项目名称")) {
                    String cname;
                    if (editText.getText().toString() == null) {
                        cname = "";
                    } else {
                        cname = editText.getText().toString();
                    }
                    int cnameLeng = cname.length();
                    try {
                        cnameLeng = cname.getBytes("GBK").length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (cnameLeng < 1 || cnameLeng > 50) {
                        ToastUtils.showToast("项目名称限制1-50个字符");
                        return;
                    }
                }else if (title.endsWith("留言")) {
                    String cname;
                    if (editText.getText().toString() == null) {
                        cname = "";
                    } else {
                        cname = editText.getText().toString();
                    }
                    int cnameLeng = cname.length();
                    try {
                        cnameLeng = cname.getBytes("GBK").length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (cnameLeng < 1 || cnameLeng > 200) {
                        ToastUtils.showToast("留言限制1-200个字符");
                        return;
                    }
                }else if (title.endsWith("网站")) {
                    // This branch has no emptiness shortcut, so the text always goes through
                    // StringUtils.isUrl.
                    String text = editText.getText().toString();
                    if(!StringUtils.isUrl(text)) {
                        ToastUtils.showToast("请填写正确的网站地址，例如：http://www.sample.example");
                        return;
                    }
                }

                // The caller tells edited fields apart by the resultCode it sent, not by the
                // request code.
                Intent intent = new Intent();
                intent.putExtra("content", editText.getText().toString());
                setResult(resultCode, intent);
                finish();
            }
        });
    }

    /**
     * Allows only ASCII letters, digits, underscore and CJK unified ideographs in the range U+4E00
     * to U+9FA5. The * also accepts an empty string, so the length checks above are what reject
     * empty input.
     */
    Pattern guize = Pattern.compile("^[a-zA-Z0-9_\u4e00-\u9fa5]*$");

    String title;
    String content;
    /**
     * This code is copied from the "resultCode" extra, with 0 when absent, and handed to setResult
     * unchanged.
     */
    int resultCode;

    @BindView(R.id.activity_edittext_editText)
    EditText editText;

    @Override
    protected int getViewId() {
        return R.layout.activity_edit_text;
    }

    /**
     * The toolbar must be shown, because setTitle and the confirm button set through setRightTitle
     * live on it.
     */
    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
