/*
 * Shows a placeholder project page whose text and image the caller can supply through intent
 * extras.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity;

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
        // The text is replaced only when the extra is non-empty, so a missing extra leaves the
        // layout's text in place.
        text_content = getIntent().getStringExtra("text_content");
        if(!TextUtils.isEmpty(text_content)){
            text.setText(text_content);
        }
        // An absent extra defaults to 0, and only a positive resource id is applied, so otherwise
        // the layout image stays.
        img_src = getIntent().getIntExtra("img_src",0);
        if(img_src > 0){
            img.setImageResource(img_src);
        }
        setTitle("项目详情");
    }
}
