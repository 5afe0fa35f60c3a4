/*
 * Placeholder screen that shows an optional message and image passed in the Intent, under a fixed
 * project-details title.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

/**
 * 描述：暂未开放
 */
public class TaskNotOpenActivity extends BaseActivity {

    @BindView(R.id.activity_task_not_open_img)
    ImageView img;
    @BindView(R.id.activity_task_not_open_text)
    TextView text;
    String text_content;
    int img_src;

    @Override
    protected int getViewId() {
        return R.layout.activity_task_not_open;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text view is changed only for a non-empty text_content extra; otherwise the layout's
        // own text stays.
        text_content = getIntent().getStringExtra("text_content");
        if (!TextUtils.isEmpty(text_content)) {
            text.setText(text_content);
        }
        // img_src defaults to 0 when the extra is absent, and only positive values are used as
        // resource ids, so the layout's image stays otherwise.
        img_src = getIntent().getIntExtra("img_src", 0);
        if (img_src > 0) {
            img.setImageResource(img_src);
        }
        setTitle("项目详情");
    }
}
