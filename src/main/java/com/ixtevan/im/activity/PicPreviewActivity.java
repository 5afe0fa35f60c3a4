package com.ixtevan.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;

public class PicPreviewActivity extends BaseActivity {
    @BindView(R.id.photo_view)
    PhotoView photoView;
    private String imageUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("图片预览");
        imageUrl = getIntent().getStringExtra("imageUrl");
        initData();
    }
    private void initData() {
        GlideUtils.loadAllImage(imageUrl, photoView);
        setRightTitle("完成", ContextCompat.getColor(this, R.color.hui17), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("uri", imageUrl);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }
    @Override
    protected int getViewId() {
        return R.layout.activity_pic_preview;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
