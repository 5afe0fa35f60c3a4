/*
 * Second step of a report flow: it shows the reason passed to open(), lets the user attach up to
 * three local images through SelectPhotosActivity, and collects a description and a phone number.
 * Chosen paths accumulate in imgesList through onActivityResult. refreshAdd redraws the three
 * image slots from that list after each change, so the list is the only state the slots reflect.
 * Submit checks, in order, the images, the description, whether a phone number is present and its
 * format. It then shows a progress dialog, and two seconds later opens TipOff03Activity and closes
 * this screen.
 */
package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.zone.SelectPhotosActivity;
import com.ixtevan.imsdk.R;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc    举报填写详细
 */
public class TipOff02Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Absolute file paths of the chosen images, in slot order; they are loaded with new File(...),
     * so they must be local paths. Only appended to, never cleared.
     */
    private List<String> imgesList = new ArrayList<>();
    private LinearLayoutCompat mLlListPic;


    private ImageView mIvShow01;
    private ImageView mIvShow02;
    private ImageView mIvShow03;

    private EditText mEtInputContent;
    private EditText mEtInputPhone;
    private TextView mBtnSubmit;
    private TextView mTvInputCount;
    private TextView mTvDesc;
    /**
     * Report reason read from the "desc" extra; it may be null if the extra is missing, which
     * would show as the text "null" after the label.
     */
    private String desc;

    /**
     * Only entry point shown; the reason travels in the "desc" extra that initIntent reads back.
     */
    public static void open(Context context, String desc) {
        Intent starter = new Intent(context, TipOff02Activity.class);
        starter.putExtra("desc", desc);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("举报");
        // Must run before initView, because initView writes desc into mTvDesc.
        initIntent();
        initView();
    }

    private void initIntent() {
        desc = getIntent().getStringExtra("desc");
    }

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_tip_off02;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        mTvDesc = findViewById(R.id.tv_desc);
        mLlListPic = findViewById(com.ixtevan.zenbenix.R.id.ll_list_pic);

        mIvShow01 = findViewById(com.ixtevan.zenbenix.R.id.iv_show_01);
        mIvShow02 = findViewById(com.ixtevan.zenbenix.R.id.iv_show_02);
        mIvShow03 = findViewById(com.ixtevan.zenbenix.R.id.iv_show_03);

        mEtInputContent = findViewById(com.ixtevan.zenbenix.R.id.et_input_content);
        mEtInputPhone = findViewById(com.ixtevan.zenbenix.R.id.et_input_phone);
        mBtnSubmit = findViewById(com.ixtevan.zenbenix.R.id.btn_submit);
        mTvInputCount = findViewById(com.ixtevan.zenbenix.R.id.tv_input_count);

        mEtInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounted after every edit from the field's full length, e.g. 37 characters
                // shows "37/100".
                mTvInputCount.setText(mEtInputContent.length() + "/100");
            }
        });
        mTvDesc.setText("举报理由：" + desc);
        mIvShow01.setOnClickListener(this);
        mIvShow02.setOnClickListener(this);
        mIvShow03.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        // Draws the initial empty state: slot one shows the add icon and slots two and three are
        // hidden.
        refreshAdd();
    }

    @Override
    public void onClick(View v) {
        // A slot opens the picker only when it is the next empty one, asking for 3 minus the
        // current count. With one image chosen, tapping slot two requests 2 more, while tapping
        // the filled slot one does nothing. Request code 100 is matched in onActivityResult.
        if (v.getId() == com.ixtevan.zenbenix.R.id.iv_show_01) {
            if (imgesList.size() == 0) {
                SelectPhotosActivity.open(mAppActivity, 2, (3 - imgesList.size()), "图片", 100);
            }
        } else if (v.getId() == com.ixtevan.zenbenix.R.id.iv_show_02) {
            if (imgesList.size() == 1) {
                SelectPhotosActivity.open(mAppActivity, 2, (3 - imgesList.size()), "图片", 100);
            }
        } else if (v.getId() == com.ixtevan.zenbenix.R.id.iv_show_03) {
            if (imgesList.size() == 2) {
                SelectPhotosActivity.open(mAppActivity, 2, (3 - imgesList.size()), "图片", 100);
            }
        } else if (v.getId() == com.ixtevan.zenbenix.R.id.btn_submit) {
            // Checks run in this order and stop at the first failure, so only one toast is shown
            // per tap.
            if (imgesList.size() == 0) {
                ToastUtils.showToast("最少选择一张图片");
                return;
            }
            if (TextUtils.isEmpty(mEtInputContent.getText())) {
                ToastUtils.showToast("请填写详细描述");
                return;
            }
            if (TextUtils.isEmpty(mEtInputPhone.getText())) {
                ToastUtils.showToast("请填写联系方式");
                return;
            }
            // Accepts input of at least 11 characters that starts with "1". For example,
            // "13800000000" passes, while "2380000000" fails on both counts.
            if (mEtInputPhone.getText().length() < 11 || !mEtInputPhone.getText().toString().startsWith("1")) {
                ToastUtils.showToast("手机号格式错误");
                return;
            }
            MyProgressUtil.showProgress(mContext);
            //假装 测试一下
            AndroidApplication.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyProgressUtil.hideProgress();
                    TipOff03Activity.open(mContext);
                    finish();
                }
            }, 2000);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request made in onClick uses code 100. A cancelled picker that returns
        // no Intent leaves the list unchanged.
        if (requestCode == 100) {
            if (data != null) {
                ArrayList<String> imgesList = data.getStringArrayListExtra("uri");
                // Appends rather than replaces, because each picker call only asks for the
                // remaining slots, e.g. 1 existing plus up to 2 new.
                this.imgesList.addAll(imgesList);
                refreshAdd();
            }
        }
    }

    /**
     * Maps the list size to slot states: each filled position shows its image, the next position
     * shows the add icon, and later slots are GONE. At size 3 all slots show images and none shows
     * the add icon.
     */
    private void refreshAdd() {
        if (imgesList.size() == 0) {
            mIvShow01.setVisibility(View.VISIBLE);
            mIvShow01.setImageResource(com.ixtevan.zenbenix.R.drawable.tipoff_icon_add_pic);

            mIvShow02.setVisibility(View.GONE);
            mIvShow03.setVisibility(View.GONE);
        } else if (imgesList.size() == 1) {
            mIvShow01.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .asBitmap()
                    .load(new File(imgesList.get(0)))
                    .into(mIvShow01);
            mIvShow02.setVisibility(View.VISIBLE);
            mIvShow02.setImageResource(com.ixtevan.zenbenix.R.drawable.tipoff_icon_add_pic);

            mIvShow03.setVisibility(View.GONE);
        } else if (imgesList.size() == 2) {

            mIvShow01.setVisibility(View.VISIBLE);
            mIvShow02.setVisibility(View.VISIBLE);
            mIvShow03.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .asBitmap()
                    .load(new File(imgesList.get(0)))
                    .into(mIvShow01);
            Glide.with(mContext)
                    .asBitmap()
                    .load(new File(imgesList.get(1)))
                    .into(mIvShow02);
            mIvShow03.setImageResource(com.ixtevan.zenbenix.R.drawable.tipoff_icon_add_pic);
        } else if (imgesList.size() == 3) {
            mIvShow01.setVisibility(View.VISIBLE);
            mIvShow02.setVisibility(View.VISIBLE);
            mIvShow03.setVisibility(View.VISIBLE);

            Glide.with(mContext)
                    .asBitmap()
                    .load(new File(imgesList.get(0)))
                    .into(mIvShow01);
            Glide.with(mContext)
                    .asBitmap()
                    .load(new File(imgesList.get(1)))
                    .into(mIvShow02);

            Glide.with(mContext)
                    .asBitmap()
                    .load(new File(imgesList.get(2)))
                    .into(mIvShow03);
        }
    }


}
