/*
 * Collects a nickname and an avatar picture, then sends both to the presenter to save the user's
 * profile. The avatar comes from a URL passed in the intent, the camera or the gallery, and every
 * path ends in setImage, which shows the picture and uploads it. A successful upload stores the
 * returned attachment id. chechIssend enables the finish button only when that id is positive and
 * the nickname is non-empty, and it reruns after each text change, new image and upload result.
 * Saving succeeds only after the upload succeeds, and a saved profile closes the screen.
 */
package com.ixtevan.shao.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.interanl.component.DaggerUserProfileComponent;
import com.ixtevan.shao.model.UserProfileModule;
import com.ixtevan.shao.presenter.impl.UserProfileContrack;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.ActionSheetDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.AttachmentBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginedSetProfilActivity extends BaseActivity implements UserProfileContrack.ProfileView {

    @BindView(R.id.activity_register3_nickname)
    AppCompatEditText nicknameEdit;
    @BindView(R.id.activity_register3_avatar)
    ImageView avatarImg;
    @BindView(R.id.activity_register3_finish)
    TextView finishText;

    /**
     * Assigned only through setPresenter; while it is null, new images are shown but not uploaded
     * and the finish button does nothing.
     */
    UserProfileContrack.Presenter presenter;
    /**
     * Id of the last uploaded avatar; zero means no finished upload, so the profile cannot be
     * sent.
     */
    int attachment_id;

    /**
     * Mirrors chechIssend's result and gates the finish click.
     */
    boolean isSend;
    private String mName;
    private String mAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "namd_and_picture");
        /** 延迟获取焦点并弹出软键盘 */
        new Handler().postDelayed(new Runnable(){
            public void run() {
                nicknameEdit.setFocusable(true);
                nicknameEdit.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager)nicknameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(nicknameEdit, 0);
            }
        }, 400);
        DaggerUserProfileComponent.builder()
                .userProfileModule(new UserProfileModule(this))
                .build()
                .prensenter();
        // Prefill values from the launching intent; either may be null, and setText accepts a null
        // name as empty.
        mName = getIntent().getStringExtra("name");
        mAvatar = getIntent().getStringExtra("avatar");
        nicknameEdit.setText(mName);
        if (!TextUtils.isEmpty(mAvatar)) {

            // Downloads the prefilled avatar, which still has to be uploaded here to get an
            // attachment id. On a bad URL or an I/O error only a stack trace is printed and no
            // bitmap is emitted, so the avatar stays unset.
            Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    HttpURLConnection conn = null;
                    try {
                        URL url = new URL(mAvatar);
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(8000);
                        conn.setReadTimeout(8000);
                        InputStream inputStream = conn.getInputStream();
                        Bitmap bm;
                        try {
                            bm = BitmapFactory.decodeStream(inputStream);
                        } finally {
                            // Closes the stream even when decoding throws; the connection is
                            // released separately in the outer finally.
                            inputStream.close();
                        }
                        subscriber.onNext(bm);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Action1<Bitmap>() {
                        @Override
                        public void call(Bitmap bitmap) {
                            setImage(bitmap);
                        }
                    });
        }
        // Sets the initial button state: attachment_id is still zero here, so the button starts
        // disabled.
        chechIssend();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_logined_setprofile;
    }

    @OnClick({R.id.activity_register3_avatar, R.id.activity_register3_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_register3_avatar:
                /** 头像设置 */
                actionSheetDialog = new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        openCamera();
                                    }
                                })
                        .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        openPhotoAlbum();
                                    }
                                });
                actionSheetDialog.show();
                break;
            case R.id.activity_register3_finish:
                /** 完成 */
                if (isSend && presenter != null) {
                    String name = nicknameEdit.getText().toString();
                    try {
                        // Length counts GBK bytes, so a Chinese character counts two and an ASCII
                        // letter one: "ab" (2) is rejected and "张三" (4) passes. If GBK were
                        // unsupported the check would be skipped and the name sent as is.
                        int length = name.getBytes("GBK").length;
                        if (length < 4 || length > 30) {
                            ToastUtils.showToast("昵称限制4-30个字符");
                            return;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("name", name);
                    // The avatar is sent as the attachment id from the last successful upload, not
                    // as an image.
                    map.put("avatar", attachment_id + "");
                    MyProgressUtil.showProgress(this);
                    presenter.setProfile(map);
                }
                break;
        }
    }

    ActionSheetDialog actionSheetDialog;

    /**
     * 打开相机
     */
    void openCamera() {
        //调用系统相机
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intentCamera, CAMERA_REQUEST_CODE);
    }

    /**
     * 打开相册
     */
    void openPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    /**
     * Request codes that let onActivityResult tell camera results from gallery results.
     */
    final static int CAMERA_REQUEST_CODE = 10;
    final static int PHOTO_REQUEST_GALLERY = 11;

    /**
     * 获取拍照图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {//拍照
            // The camera app returns its picture as a Bitmap in the "data" extra; without it
            // nothing changes.
            if (data != null && data.hasExtra("data")) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (null != bitmap) {
                    setImage(bitmap);
                }
            }
        } else if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == RESULT_OK) {//相册
            // Some gallery apps return a Bitmap extra; otherwise the picture is loaded from the
            // returned content Uri.
            if (data.hasExtra("data")) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    setImage(bitmap);
                }
            } else {
                Uri originalUri = data.getData();
                Bitmap photoBmp = null;
                try {
                    photoBmp = FileUtil.getBitmapFormUri(this, originalUri);
                    setImage(photoBmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Passed on to BaseActivity whatever the branch, including cancelled results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    void setImage(Bitmap bitmap) {
        /** 设置头像和上传头像接口 */
        String path = FileUtil.savaBitMapToFile("avatarImg.png", bitmap, 30);
        avatarImg.setImageBitmap(BitmapFactory.decodeFile(path));
        if (presenter != null && !TextUtils.isEmpty(path)) {
            // Clears the previous id before the new upload, so the finish button stays disabled
            // until this upload succeeds.
            attachment_id = 0;
            chechIssend();
            MyProgressUtil.showProgress(this);
            // Width and height are read here, before the bitmap is recycled below; recycling first
            // would make them unusable.
            presenter.uploadAttachment(path, "avatar", 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @OnTextChanged(R.id.activity_register3_nickname)
    protected void onTextChage() {
        chechIssend();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Swallows the back key, so the screen can only be left by saving the profile
            // successfully.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void OnSetProfileFail() {

    }

    @Override
    public void OnSetProfileSuccess() {
        ToastUtils.showToast("设置成功");
        finish();
    }

    /**
     * attachment_id stays zero after a failed upload, so sending stays blocked until another
     * picture uploads.
     */
    @Override
    public void OnUploadAttachFail() {
        ToastUtils.showToast("上传图片失败");
    }

    @Override
    public void OnUploadAttachSuccess(AttachmentBean attachmentBean) {
        // A positive id from the upload enables sending if a nickname is present.
        attachment_id = attachmentBean.getAttachment_id();
        ToastUtils.showToast("上传图片成功");
        chechIssend();
    }

    @Override
    public void setPresenter(UserProfileContrack.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Enables sending only with both an uploaded avatar and a non-empty nickname, and switches the
     * finish button's background to match. The 4–30 byte length rule is checked only on click.
     */
    void chechIssend() {
        String name = nicknameEdit.getText().toString();
        if (attachment_id > 0 && !TextUtils.isEmpty(name)) {
            isSend = true;
            finishText.setBackgroundResource(R.drawable.layout_login_lan);
        } else {
            isSend = false;
            finishText.setBackgroundResource(R.drawable.layout_login_lan1);
        }
    }

}
