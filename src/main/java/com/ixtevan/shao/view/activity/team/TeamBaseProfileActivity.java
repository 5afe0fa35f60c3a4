/*
 * Collects a team's avatar, name and description, either to create a new team or to edit an
 * existing one, and submits them to the server. The is_haveData intent extra picks the mode in
 * onCreate, and edit mode pre-fills the fields from other extras. Name and description are edited
 * in TeamEditTextActivity and come back through onActivityResult. A photo from the camera or
 * gallery goes through setImage, which saves it to a file and uploads it, and the returned
 * attachment id is kept in avatar. Each change calls checkIsNext, which gates the submit button
 * that runs putTeamProfile.
 */
package com.ixtevan.shao.view.activity.team;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.im.imservice.manager.IMGroupManager;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.ActionSheetDialog;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.AttachmentBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamPutBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TeamBaseProfileActivity extends BaseActivity {

    @BindView(R.id.team_create_avatar)
    CircleImageView teamAvatarImg;//团队头像

    @BindView(R.id.team_create_name)
    TextView teamNameText;//团队名称

    @BindView(R.id.team_create_overview)
    TextView teamOverviewText;//团队描述

    @BindView(R.id.team_create_next)
    TextView teamNextText;
    /**
     * Filled only in edit mode, from the intent; create mode leaves it null, and putTeamProfile
     * sends it only when editing.
     */
    String team_id;//团队id
    /**
     * Zero means no image has been uploaded on this screen. A positive value is the attachment id
     * from the last successful upload, and in create mode checkIsNext treats it as the avatar
     * being set.
     */
    private int avatar;//上传成功后返回的图片id
    private String avatarUrl;//团队图像url
    private String team_name;//团队名称
    private String team_overview;//团队描述
    private boolean is_haveData;//是否编辑已有团队资料
    /**
     * Recomputed by checkIsNext; a submit click does nothing while it is false.
     */
    boolean isNext;//是可以下一步了

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_create1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false, so starting the screen without the extra opens create mode.
        is_haveData = getIntent().getBooleanExtra("is_haveData", false);
        if (is_haveData) {//如果已经有数据
            teamNextText.setText("完成");
            avatarUrl = getIntent().getStringExtra("avatarUrl");
            team_name = getIntent().getStringExtra("team_name");
            team_overview = getIntent().getStringExtra("team_overview");
            team_id = getIntent().getStringExtra("team_id");
            teamNameText.setText(team_name);
            teamOverviewText.setText(team_overview);
            GlideUtils.loadImageCacheStrategy(avatarUrl, teamAvatarImg);
        } else {
            teamNextText.setText("下一步");
        }
        setTitle("团队资料");
        // Sets the initial button state; in create mode it starts disabled because avatar is still
        // zero.
        checkIsNext();
    }



    @OnClick({R.id.team_create_avatarlayout, R.id.team_create_name, R.id.team_create_overview, R.id.team_create_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.team_create_avatarlayout:
                // Both choices start an activity for result, and the picked image comes back in
                // onActivityResult under request code 10 for the camera or 11 for the gallery.
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        openCamera();
                    }
                }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        openPhotoAlbum();
                    }
                });
                actionSheetDialog.show();

                break;
            case R.id.team_create_name:
                // Both text fields share request code 100. The resultIndex extra (101 for the
                // name, 102 for the description) is expected back as the result code, so
                // onActivityResult can tell which field was edited. The length extra is the limit
                // passed to the editor: 15 characters here and 50 for the description.
                Intent teamNameIntent = new Intent(TeamBaseProfileActivity.this, TeamEditTextActivity.class);
                teamNameIntent.putExtra("title", getString(R.string.tuanduimingcheng));
                teamNameIntent.putExtra("content", teamNameText.getText().toString());
                teamNameIntent.putExtra("length", 15);
                teamNameIntent.putExtra("resultIndex", 101);
                startActivityForResult(teamNameIntent, 100);
                break;
            case R.id.team_create_overview:
                Intent teamOverviewIntent = new Intent(TeamBaseProfileActivity.this, TeamEditTextActivity.class);
                teamOverviewIntent.putExtra("title", getString(R.string.tuanduimiaoshu));
                teamOverviewIntent.putExtra("content", teamOverviewText.getText().toString());
                teamOverviewIntent.putExtra("length", 50);
                teamOverviewIntent.putExtra("resultIndex", 102);
                startActivityForResult(teamOverviewIntent, 100);
                break;
            case R.id.team_create_next:
                // Ignored while the form is incomplete, so no request is sent with missing data.
                if(isNext) {
                    putTeamProfile();
                }
                break;
        }
    }


    /**
     * 打开相机
     */
    private void openCamera() {
        // Without an output URI, the camera app returns only a small thumbnail bitmap in the data
        // extra, which is what onActivityResult reads.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, 10);
    }

    /**
     * 打开图库
     */
    private void openPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 11);// 打开系统图库
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == RESULT_OK) {//相机
            if (data != null && data.hasExtra("data")) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    setImage(bitmap);
                }
            }
        } else if (requestCode == 11 && resultCode == RESULT_OK) {//图库
            // Some pickers return a bitmap directly in the data extra. Otherwise the content URI
            // is decoded through FileUtil, and a read failure only shows a toast and leaves the
            // current avatar unchanged.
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
                    ToastUtils.showToast("图片读取失败");
                }
            }
        } else if (requestCode == 100) {
            // The result code echoes the resultIndex sent in onClick. An empty returned string is
            // ignored, so the field keeps its previous text and the button state is not rechecked.
            if (resultCode == 101) {
                String name = data.getStringExtra("content");
                if (!TextUtils.isEmpty(name)) {
                    teamNameText.setText(name);
                    checkIsNext();
                }
            } else if (resultCode == 102) {
                String overview = data.getStringExtra("content");
                if (!TextUtils.isEmpty(overview)) {
                    teamOverviewText.setText(overview);
                    checkIsNext();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setImage(Bitmap bitmap) {
        // The bitmap is written to avatarImg.png, with 30 passed to FileUtil. The preview is
        // decoded back from that file, so the image shown is the one that gets uploaded.
        String savaBitMapToFile = FileUtil.savaBitMapToFile("avatarImg.png", bitmap, 30);
        teamAvatarImg.setImageBitmap(BitmapFactory.decodeFile(savaBitMapToFile));
        if (!TextUtils.isEmpty(savaBitMapToFile)) {
            // Clearing the old id means that until the upload callback stores a new one,
            // putTeamProfile leaves avatar out of the request, and any checkIsNext call in create
            // mode keeps submit disabled.
            avatar = 0;
            MyProgressUtil.showProgress(this);
            // The six ints map in order to x, y, w, h, boundx and boundy. For a 640 by 480 bitmap
            // this sends x=0, y=0, w=640, h=480, boundx=0 and boundy=0, so the whole image is
            // used.
            uploadAttachment(savaBitMapToFile, "avatar", 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        }
        // The bitmap is recycled only after its pixels were saved and its width and height were
        // read for the upload call, so it must not be used after this point.
        bitmap.recycle();
    }

    /**
     * Does nothing if the file does not exist. Ints beyond the sixth are ignored, and passing
     * fewer simply leaves the later keys out of the form. The file goes as a multipart part named
     * file with type image/png, together with the type string and the session token.
     */
    private void uploadAttachment(String filePath, String type, int... list) {
        File file = new File(filePath);
        if (file.exists()) {
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < list.length; i++) {
                if (i == 0) {
                    params.put("x", list[i] + "");
                } else if (i == 1) {
                    params.put("y", list[i] + "");
                } else if (i == 2) {
                    params.put("w", list[i] + "");
                } else if (i == 3) {
                    params.put("h", list[i] + "");
                } else if (i == 4) {
                    params.put("boundx", list[i] + "");
                } else if (i == 5) {
                    params.put("boundy", list[i] + "");
                }
            }
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            ZenbeNixApi.attachment(SharedPreferencesUtil.instance().getSession_token(), body, type, params, new DefaultObserver<AttachmentBean>() {
                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess(AttachmentBean aboutUsBean) {
                    // Storing the id before checkIsNext is what lets create mode enable submit
                    // once a name and description are also present.
                    avatar = aboutUsBean.getAttachment_id();
                    ToastUtils.showToast("上传图片成功");
                    checkIsNext();//检查是否可点击下一步
                }
            });

        }
    }

    /**
     * Edit mode needs only a non-empty name and description; create mode also needs an uploaded
     * avatar id. The button background follows the flag: blue when enabled, grey otherwise.
     */
    private void checkIsNext() {
        String name = teamNameText.getText().toString();
        String overView = teamOverviewText.getText().toString();
        if (is_haveData) {//有数据
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(overView)) {
                isNext = false;
                teamNextText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            } else {
                isNext = true;
                teamNextText.setBackgroundResource(R.drawable.layout_login_lan);
            }
        } else {
            if (avatar > 0 && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(overView)) {
                isNext = true;
                teamNextText.setBackgroundResource(R.drawable.layout_login_lan);
            } else {
                isNext = false;
                teamNextText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            }
        }
    }


    private void putTeamProfile() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // A zero id is left out, so editing without picking a new photo sends no avatar field.
        if (avatar != 0) {
            params.put("avatar", avatar + "");
        }
        params.put("name", teamNameText.getText().toString());
        params.put("overview", teamOverviewText.getText().toString());
        // Create mode marks the request with t=create; edit mode instead names the team to update.
        if (!is_haveData) {
            params.put("t", "create");
        } else {
            params.put("team_id", team_id);
        }

        MyProgressUtil.showProgress(this);
        ZenbeNixApi.put_team_profile(params, new DefaultObserver<TeamPutBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(TeamPutBean teamPutBean) {
                // Only a new team opens its detail screen, using the id the server returned. Both
                // modes then refresh the group list, post TeamEditEvent for RxBus listeners, and
                // close this screen.
                if (!is_haveData) {
                    StartActivityUtil.gotoTeamDetil(TeamBaseProfileActivity.this, teamPutBean.getTeam_id(), true);
                }
                IMGroupManager.instance().reqGetNormalGroupList();
                RxBus.getDefault().post(new RxBusBean.TeamEditEvent());
                finish();
            }
        });
    }

}
