/*
 * Shows the signed-in user's profile and lets them replace their avatar. Each resume fetches the
 * profile with the stored session token, caches it, posts it as a sticky bus event and fills the
 * views. A new avatar comes from a camera capture or a gallery pick, is saved to a PNG file,
 * uploaded as an attachment, and then linked to the profile by a second request. The upload's
 * success handler fills attachment_id and avatar_url, and the profile update reads them, so these
 * two requests must run in that order.
 */
package com.ixtevan.shao.view.activity.user;

import android.app.Activity;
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

import com.ixtevan.im.imservice.manager.IMContactManager;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.ActionSheetDialog;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.AttachmentBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.im.UserProfilesBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyProfileActivity extends BaseActivity {

    @BindView(R.id.activity_setting)
    RelativeLayout activitySetting;
    @BindView(R.id.my_profile_vip)
    TextView myProfileVip;
    @BindView(R.id.my_profile_freelancer)
    TextView myProfileFreelancer;
    @BindView(R.id.my_profile_wanshan)
    TextView myProfileWanshan;
    @BindView(R.id.my_profile_overview)
    TextView myProfileoverview;
    @BindView(R.id.my_profile_name)
    TextView nameText;
    @BindView(R.id.my_profile_avatar)
    CircleImageView avatarImg;
    @BindView(R.id.my_profile_avatarlayout)
    RelativeLayout avatarlayout;
    /**
     * Latest profile from the server. The upload failure path uses it to restore the old avatar,
     * and a successful profile update writes the new avatar URL into it.
     */
    UserProfileBean userProfileBean;
    String avatar_url;
    /**
     * Set to 0 before each upload and replaced by the server's id on upload success. The profile
     * update sends it as the avatar value.
     */
    int attachment_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人信息");
    }

    private void getProfile() {
        // Without a token no request is made, and the views keep whatever they last showed.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!TextUtils.isEmpty(session_token)) {
            Map<String, String> map = new HashMap<>();
            map.put("session_token", session_token);
            ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess(UserProfileMsgBean userProfilesBean) {
                    // A null response leaves the cached profile and the views unchanged.
                    if (userProfilesBean == null) return;
                    // Clears any sticky event of that type before posting the fresh profile, so
                    // later sticky subscribers receive the new one.
                    RxBus.getDefault().removeStickyEvent(UserProfilesBean.class);
                    RxBus.getDefault().postSticky(userProfilesBean.getProfile());
                    userProfileBean = userProfilesBean.getProfile();
                    initView(userProfilesBean.getProfile());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not just on creation, so edits made in the name or description
        // screens show up on return.
        getProfile();
        super.onResume();
    }

    void initView(UserProfileBean userProfileBean) {
        // Guards against a response object whose profile part is null.
        if (userProfileBean == null) return;
        nameText.setText(userProfileBean.getName());
        myProfileoverview.setText(userProfileBean.getOverview());
        // Completeness is a number compared against 10. A value of 10 or less takes the else
        // branch.
        if (userProfileBean.getCompleteness() > 10) {
            myProfileFreelancer.setText(getString(R.string.wanshanjianli));
            String wanshan = getResources().getString(R.string.jianliwanchengdu);
            // The completeness is appended with a percent sign and formatted into the string
            // resource. For example, 45 becomes "45%".
            wanshan = String.format(wanshan, userProfileBean.getCompleteness() + "%");
            myProfileWanshan.setText(wanshan);
        } else {
            myProfileFreelancer.setText(getString(R.string.chengweiziyougongzuozhe));
            myProfileWanshan.setText("");
            // Only this branch hides the VIP label. The other branch never makes it visible again,
            // so it depends on the layout's initial state.
            myProfileVip.setVisibility(View.GONE);
            setRightButton(-1, null);
        }

        // Loads the avatar URL in both branches, so the picture refreshes on every profile load.
        GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), avatarImg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * The completeness and VIP views are bound here but reach the default case, so clicking them
     * does nothing.
     */
    @OnClick({R.id.my_profile_avatarlayout, R.id.my_profile_name, R.id.my_profile_overview, R.id.my_profile_freelancer, R.id.my_profile_wanshan, R.id.my_profile_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_profile_avatarlayout:
                // Opens a two-item sheet whose choices start the camera or the gallery picker.
                // Both results come back through onActivityResult.
                showAcatar();
                break;
            case R.id.my_profile_name:
                startIntent(MyBaseNameActivity.class);
                break;
            case R.id.my_profile_overview:
                startIntent(MyBaseDescActivity.class);
                break;
            case R.id.my_profile_freelancer:
                startActivity(new Intent(this, MyResumeActivity.class));
                break;
            default:
                break;
        }
    }

    void showAcatar() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照",
                        ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                openCamera();
                            }
                        }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                openPhotoAlbum();
                            }
                        });
        actionSheetDialog.show();
    }

    void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 10 marks a camera result in onActivityResult.
        startActivityForResult(intent, 10);
    }

    void openPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 11 marks a gallery result. CATEGORY_OPENABLE limits the choice to content
        // that can be opened as a stream.
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // A capture intent with no output location returns its image as a small Bitmap in the
            // "data" extra. That extra is read here rather than a file.
            if (data != null && data.hasExtra("data")) {
                Bitmap cameraBitmap = (Bitmap) data.getExtras().get("data");
                if (cameraBitmap != null) {
                    setImage(cameraBitmap);
                }
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // Some pickers return a Bitmap extra like the camera does. Otherwise the picked
            // content Uri is decoded through FileUtil.
            if (data.hasExtra("data")) {
                Bitmap cameraBitmap = (Bitmap) data.getExtras().get("data");
                if (cameraBitmap != null) {
                    setImage(cameraBitmap);
                }
            } else {
                Uri uri = data.getData();
                try {
                    Bitmap photoBmp = FileUtil.getBitmapFormUri(this, uri);
                    setImage(photoBmp);
                } catch (IOException e) {
                    // A decode failure is only logged, so no upload starts and the old avatar
                    // stays.
                    e.printStackTrace();
                }
            }
        }

        // Results with other codes, or with a result that is not OK, only go to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    void setImage(Bitmap bitmap) {
        // Saves the bitmap to a file named "avatarImg.png" with quality argument 30. The view is
        // then set from that file before the upload begins.
        String path = FileUtil.savaBitMapToFile("avatarImg.png", bitmap, 30);
        avatarImg.setImageBitmap(BitmapFactory.decodeFile(path));
        if (!TextUtils.isEmpty(path)) {
            // Clearing the id means the success check in putuserprifole passes only after a new
            // upload has stored a non-zero id.
            attachment_id = 0;
            // Sends crop values x=0, y=0, w=bitmap width, h=bitmap height, boundx=0, boundy=0. A
            // 160×120 thumbnail gives w=160 and h=120.
            uploadAttachment(path, "avatar", 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        }
    }

    /**
     * 通用上传文件接口
     *
     * @param path       文件路径
     * @param type       type
     * @param fileSource x, y, w, h, boundx, boundy
     */
    public void uploadAttachment(String path, String type, int... fileSource) {
        final File file = new File(path);
        // When the path does not exist, nothing is sent and no progress indicator appears.
        if (file.exists()) {
            Map<String, String> map = new HashMap<>();
            // Values are mapped by position into the six named keys. Extra values past the sixth
            // are ignored, and a shorter list leaves the later keys out.
            for (int i = 0; i < fileSource.length; i++) {
                if (i == 0) {
                    map.put("x", fileSource[i] + "");
                } else if (i == 1) {
                    map.put("y", fileSource[i] + "");
                } else if (i == 2) {
                    map.put("w", fileSource[i] + "");
                } else if (i == 3) {
                    map.put("h", fileSource[i] + "");
                } else if (i == 4) {
                    map.put("boundx", fileSource[i] + "");
                } else if (i == 5) {
                    map.put("boundy", fileSource[i] + "");
                }
            }
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The multipart field is named "file" and keeps the local file name. The part is
            // always sent as image/png.
            final MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

            MyProgressUtil.showProgress(this);
            ZenbeNixApi.attachment(SharedPreferencesUtil.instance().getSession_token(), filePart,
                    type, map, new DefaultObserver<AttachmentBean>() {
                        @Override
                        public void onFail() {
                            // On failure the view is reloaded from the cached profile's avatar,
                            // undoing the preview set in setImage.
                            if (userProfileBean != null) {
                                GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), avatarImg);
                            }
                            ToastUtils.showToast("保存失败");
                        }

                        @Override
                        public void onSuccess(AttachmentBean attachmentBean) {
                            // Both fields must be set before putuserprifole runs, because its
                            // request and its success check read them.
                            attachment_id = attachmentBean.getAttachment_id();
                            avatar_url = attachmentBean.getAvatar();
                            //修改头像后刷新IM本地缓存
                            IMContactManager.instance().getSelfProfile();
                            putuserprifole();
                        }
                    });
        }

    }

    void putuserprifole() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The profile's avatar is set by attachment id, not URL. The token goes both in this map
        // and as a separate argument.
        map.put("avatar", attachment_id + "");
        ZenbeNixApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(),
                map, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail() {
                        ToastUtils.showToast("保存失败");
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The cached profile and the view change only when the upload produced a
                        // non-zero id and a non-empty URL. The success toast appears in every
                        // case.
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
