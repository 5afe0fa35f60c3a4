/*
 * Shows the signed-in user's profile and lets them replace their avatar. Each resume fetches the
 * profile with the stored session token, posts it as a sticky RxBus event, keeps it in
 * userProfileBean and fills the views from it. Changing the avatar runs a chain: action sheet,
 * runtime permission, then a camera or picker activity. Then onActivityResult turns the result
 * into a bitmap, and setImage saves and previews it. Next uploadAttachment sends the file through
 * ZenbeNixApi.attachment, and on success putuserprifole sets the returned attachment id as the
 * profile avatar. attachment_id and avatar_url carry the upload result from the upload callback to
 * the profile-update callback.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.ActionSheetDialog;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.AttachmentBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.im.UserProfilesBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Layout, toolbar, rxPermissions, startIntent and setRightButton are inherited, since none is
 * declared here; getViewId and isShowToolbar feed the base class.
 */
public class MyProfileActivity extends BaseActivity {
    @BindView(R.id.my_profile_avatar)
    CircleImageView avatarImg;
    @BindView(R.id.my_profile_avatarlayout)
    RelativeLayout avatarlayout;
    @BindView(R.id.my_profile_name)
    TextView nameText;
    @BindView(R.id.my_profile_vip)
    TextView myProfileVip;
    @BindView(R.id.my_profile_freelancer)
    TextView myProfileFreelancer;
    @BindView(R.id.my_profile_wanshan)
    TextView myProfileWanshan;
    @BindView(R.id.activity_setting)
    RelativeLayout activitySetting;
    @BindView(R.id.my_profile_overview)
    TextView myProfileoverview;

    /**
     * Null until the first profile fetch succeeds. Upload failure reads it to restore the previous
     * avatar, and a successful avatar update writes the new URL into it.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人信息");
    }

    /**
     * Returns without a request when no session token is stored. Failures are ignored, so the
     * views keep whatever they showed before.
     */
    private void getProfile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (TextUtils.isEmpty(session_token)) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("session_token", session_token);
        ZenbeNixApi.get_user_profile(params, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(UserProfileMsgBean result) {
                if (result != null) {
                    // Drops any sticky UserProfilesBean event, then posts the fresh profile as
                    // sticky so subscribers that register later still receive it.
                    RxBus.getDefault().removeStickyEvent(UserProfilesBean.class);
                    RxBus.getDefault().postSticky(result.getProfile());
                    userProfileBean = result.getProfile();
                    initView(result.getProfile());
                }
            }
        });

    }

    /**
     * The avatar row opens the photo sheet, the freelancer row opens MyResumeActivity, and the
     * name and overview rows open MyBaseNameActivity and MyBaseDescActivity.
     */
    @OnClick({R.id.my_profile_wanshan, R.id.my_profile_freelancer, R.id.my_profile_name, R.id.my_profile_vip, R.id.my_profile_overview, R.id.my_profile_avatarlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_profile_avatarlayout:
                showAcatar();
                break;
            case R.id.my_profile_freelancer:
                startActivity(new Intent(this, MyResumeActivity.class));
                break;
            case R.id.my_profile_name:
                startIntent(MyBaseNameActivity.class);
                break;
            case R.id.my_profile_overview:
                startIntent(MyBaseDescActivity.class);
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onResume() {
        // Fetching on every resume refreshes the screen after returning from the name, overview or
        // resume screens.
        getProfile();
        super.onResume();
    }

    /**
     * Completeness decides between two layouts. For 45, the freelancer text becomes wanshanjianli
     * and 45 plus "%", giving "45%", is formatted into jianliwanchengdu. For 10 or less, the text
     * invites becoming a freelancer, the percentage is cleared, the VIP label is hidden and the
     * right toolbar button is reset. The avatar loads in both cases.
     */
    void initView(UserProfileBean result) {
        if (result == null) {
            return;
        }
        nameText.setText(result.getName());
        myProfileoverview.setText(result.getOverview());
        if (result.getCompleteness() > 10) {
            myProfileFreelancer.setText(getString(R.string.wanshanjianli));
            String percent = String.format(getResources().getString(R.string.jianliwanchengdu), result.getCompleteness() + "%");
            myProfileWanshan.setText(percent);

        } else {
            myProfileFreelancer.setText(getString(R.string.chengweiziyougongzuozhe));
            myProfileWanshan.setText("");
            myProfileVip.setVisibility(View.GONE);
            setRightButton(-1, null);
        }
        GlideUtils.loadImageCacheStrategy(result.getAvatar(), avatarImg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Each sheet item asks for runtime permission before launching anything. Photo needs CAMERA,
     * album needs the two storage permissions, and a refusal shows a dialog pointing to app
     * settings.
     */
    void showAcatar() {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                rxPermissions.request(Manifest.permission.CAMERA)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    openCamera();
                                                } else {
                                                    PermissionDialog.showPermissionDialog(MyProfileActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                                                }
                                            }
                                        });


                            }
                        })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    openPhotoAlbum();
                                                } else {
                                                    PermissionDialog.showPermissionDialog(MyProfileActivity.this, "存储权限被拒绝,请前往应用设置中开启");
                                                }
                                            }
                                        });


                            }
                        })
                .show();
    }

    /**
     * Without an output URI the camera app returns only a small thumbnail bitmap in the "data"
     * extra. Request code 10 routes it back in onActivityResult.
     */
    void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 10);
    }

    void openPhotoAlbum() {
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        getAlbum.setType("image/*");
        // Request code 11 marks the picker; it normally returns a content Uri rather than a
        // bitmap.
        startActivityForResult(getAlbum, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled camera, are ignored here.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("data")) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    setImage(bitmap);
                }
            }

        } else if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            // Some pickers return a bitmap in "data"; otherwise the Uri is decoded through
            // FileUtil. An IOException is only logged, leaving the avatar unchanged.
            if (data.hasExtra("data")) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    setImage(bitmap);
                }
            } else {
                Uri uri = data.getData();
                try {
                    Bitmap bitmap = FileUtil.getBitmapFormUri(this, uri);
                    setImage(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The preview shows the saved file decoded back, so it matches what is uploaded. No upload
     * happens if no path comes back.
     */
    void setImage(Bitmap bitmap) {
        String avatarPath = FileUtil.savaBitMapToFile("avatarImg.png", bitmap, 30);
        avatarImg.setImageBitmap(BitmapFactory.decodeFile(avatarPath));
        if (!TextUtils.isEmpty(avatarPath)) {
            // Clearing the id first stops a value from an earlier upload from being applied if
            // this one never reaches onSuccess.
            attachment_id = 0;
            // The crop covers the whole bitmap: for a 160×120 thumbnail this sends x=0, y=0,
            // w=160, h=120, boundx=0 and boundy=0.
            uploadAttachment(avatarPath, "avatar", 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        }
    }

    /**
     * Zero means no upload has succeeded in the current round; putuserprifole updates the shown
     * avatar only when this is non-zero.
     */
    int attachment_id;
    String avatar_url;

    /**
     * 上传图片
     *
     * @param path       路径
     * @param object_key 上传对象key
     * @param rect       切割坐标
     */
    public void uploadAttachment(String path, String object_key, int... rect) {
        // If the file does not exist nothing is sent and the user gets no message.
        File pic = new File(path);
        if (pic.exists()) {
            Map params = new HashMap<String, String>();
            // Positions 0 to 5 map to x, y, w, h, boundx and boundy. Missing positions leave their
            // keys out and values past the sixth are ignored.
            for (int i = 0; i < rect.length; i++) {
                if (i == 0) {
                    params.put("x", rect[i] + "");
                } else if (i == 1) {
                    params.put("y", rect[i] + "");
                } else if (i == 2) {
                    params.put("w", rect[i] + "");
                } else if (i == 3) {
                    params.put("h", rect[i] + "");
                } else if (i == 4) {
                    params.put("boundx", rect[i] + "");
                } else if (i == 5) {
                    params.put("boundy", rect[i] + "");
                }
            }


            RequestBody imgbody = RequestBody.create(MediaType.parse("image/png"), pic);
            // The file goes out as the multipart field "file", under its own name with type
            // image/png.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", pic.getName(), imgbody);
            // The progress dialog is shown before the request starts.
            MyProgressUtil.showProgress(this);
            ZenbeNixApi.attachment(SharedPreferencesUtil.instance().getSession_token(), body, object_key, params, new DefaultObserver<AttachmentBean>() {
                @Override
                public void onFail(int code, String msg) {
                    // Reloads the last known server avatar over the local preview before reporting
                    // the failure.
                    if (userProfileBean != null) {
                        GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), avatarImg);
                    }
                    ToastUtils.showToast("保存失败");
                }

                @Override
                public void onSuccess(AttachmentBean result) {
                    attachment_id = result.getAttachment_id();
                    avatar_url = result.getAvatar();
                    // The profile update runs only after the upload succeeds, since it needs the
                    // new attachment id.
                    putuserprifole();
                }
            });
        }
    }

    /**
     * Sends the session token both as an argument and in the map, with the attachment id as
     * "avatar". On success the cached profile and the avatar view change only when the upload
     * supplied a non-zero id and a non-empty URL. The success toast is shown either way.
     */
    void putuserprifole() {
        Map map = new HashMap<String, String>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("avatar", attachment_id + "");
        ZenbeNixApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("保存失败");
            }

            @Override
            public void onSuccess(BaseBean result) {
                if (attachment_id != 0 && !TextUtils.isEmpty(avatar_url)) {
                    if (userProfileBean != null) {
                        userProfileBean.setAvatar(avatar_url);
                    }
                    GlideUtils.loadImageCacheStrategy(avatar_url, avatarImg);
                }
                ToastUtils.showToast("保存头像成功");
            }
        });
    }
}
