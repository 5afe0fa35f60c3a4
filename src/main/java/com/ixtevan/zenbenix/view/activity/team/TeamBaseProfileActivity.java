/*
 * Lets the user fill in or edit a team's avatar, name and description, then saves them through the
 * team profile API. The "is_haveData" intent extra chooses between editing an existing team, whose
 * current values arrive as extras, and creating a new one. Name and description come back from a
 * text-edit screen through onActivityResult. The avatar is taken with the camera or picked from
 * the gallery, saved to a file, previewed and uploaded, which yields an attachment id. checkIsNext
 * recomputes whether the submit button is active after every change, and putTeamProfile sends the
 * profile only when it is.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.Manifest;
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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.ActionSheetDialog;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.AttachmentBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamPutBean;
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
 * Screen state is the bound views plus the mode flag, the uploaded avatar id and the enable flag;
 * the submit path reads the text views directly rather than the cached strings.
 */
public class TeamBaseProfileActivity extends BaseActivity {

    @BindView(R.id.team_create_avatar)
    CircleImageView teamAvatarImg;
    @BindView(R.id.team_create_name)
    TextView teamNameText;
    @BindView(R.id.team_create_overview)
    TextView teamOverviewText;
    @BindView(R.id.team_create_next)
    TextView teamNextText;

    /**
     * Attachment id returned by the last successful avatar upload; 0 means no avatar has been
     * uploaded on this screen yet, which blocks creation and leaves the avatar out of the save
     * request.
     */
    private int avatar;
    /**
     * Set only by checkIsNext and read by the submit click, so a tap while it is false does
     * nothing.
     */
    boolean isNext;
    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_create1;
    }

    /**
     * Only set in edit mode and only sent in edit mode, as the team_id parameter.
     */
    String team_id;
    /**
     * True means edit an existing team, false means create a new one; fixed for the life of the
     * screen.
     */
    private boolean is_haveData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In edit mode the name, description and avatar URL are prefilled from extras so the user
        // only changes what differs; the avatar URL is also kept for restoring the preview after a
        // failed upload.
        is_haveData = getIntent().getBooleanExtra("is_haveData",false);
        if (is_haveData){
            //有数据 显示完成
            teamNextText.setText("完成");
            avatarUrl = getIntent().getStringExtra("avatarUrl");
            team_name = getIntent().getStringExtra("team_name");
            team_overview = getIntent().getStringExtra("team_overview");
            team_id = getIntent().getStringExtra("team_id");
            teamNameText.setText(team_name);
            teamOverviewText.setText(team_overview);
            GlideUtils.loadImageCacheStrategy(avatarUrl,teamAvatarImg);
        }else {
            //无数据 显示下一步
            teamNextText.setText("下一步");

        }
        setTitle("团队资料");
        // Runs after prefill so edit mode starts enabled when both texts are present, while create
        // mode always starts disabled because avatar is still 0.
        checkIsNext();
    }

    @OnClick({R.id.team_create_name, R.id.team_create_overview,
            R.id.team_create_next,R.id.team_create_avatarlayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.team_create_avatarlayout:
               showSelectPhtoDialog();
                break;
            case R.id.team_create_name:
                // Name and description share one editor: requestCode 100 for both, with the
                // resultIndex extra (101 or 102) telling them apart when onActivityResult switches
                // on the result code; "length" is 15 for the name and 50 for the description.
                Intent intent = new Intent(this, TeamEditTextActivity.class);
                intent.putExtra("title", getString(R.string.tuanduimingcheng));
                intent.putExtra("content", teamNameText.getText().toString());
                intent.putExtra("length", 15);
                intent.putExtra("resultIndex", 101);
                startActivityForResult(intent, 100);
                break;
            case R.id.team_create_overview:
                Intent intent1 = new Intent(this, TeamEditTextActivity.class);
                intent1.putExtra("title", getString(R.string.tuanduimiaoshu));
                intent1.putExtra("content", teamOverviewText.getText().toString());
                intent1.putExtra("length", 50);
                intent1.putExtra("resultIndex", 102);
                startActivityForResult(intent1, 100);
                break;

            case R.id.team_create_next:
                // Guard against submitting before checkIsNext has found the required fields
                // filled.
                if (isNext){
                    //网络请求 保存团队资料
                    putTeamProfile();
                }
                break;
        }
    }

    private void showSelectPhtoDialog() {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The camera is opened only once permission is granted; a denial
                                // shows a dialog pointing to app settings, and errors are ignored.
                                rxPermissions.request(Manifest.permission.CAMERA)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean){
                                                    openCamera();
                                                }else {
                                                    PermissionDialog.showPermissionDialog(TeamBaseProfileActivity.this,"拍照权限被拒绝,请前往应用设置中开启");
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {

                                            }
                                        });
                            }
                        }).addSheetItem("从相册选择",
                ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Both storage permissions are requested together and handled through a
                        // single granted/denied result.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean){
                                            openPhotoAlbum();
                                        }else {
                                            PermissionDialog.showPermissionDialog(TeamBaseProfileActivity.this,"存储权限被拒绝,请前往应用设置中开启");
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });

                    }
                }).show();
    }

    private void openCamera() {
        // No output Uri is given, so the camera app returns a small thumbnail Bitmap in the "data"
        // extra, which is what onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 10);
    }

    private void openPhotoAlbum() {
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        // Restricts the picker to images; the result usually arrives as a content Uri handled in
        // the else branch below.
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum,11);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // 拍照
            if (data != null && data.hasExtra("data")) {
                // Some gallery apps return a Bitmap in the "data" extra like the camera does, so
                // both request codes share this path before the Uri fallback.
                Bundle bundle = data.getExtras();
                Bitmap bit = null;
                if (bundle != null) {
                    bit = (Bitmap) bundle.get("data");
                    if (bit != null) {
                        setImage(bit);
                    }
                }
            }
        } else if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            // 本地相册
            if (data.hasExtra("data")) {
                Bundle bundle = data.getExtras();
                Bitmap bit = null;
                if (bundle != null) {
                    bit = (Bitmap) bundle.get("data");
                    if (bit != null) {
                        setImage(bit);
                    }
                }
            } else {
                // Album pickers normally return a content Uri rather than a Bitmap. On IOException
                // the avatar and preview are left unchanged and a message is shown.
                Uri uri = data.getData();
                Bitmap bMap;
                try {
                    bMap = FileUtil.getBitmapFormUri(this, uri);
                    setImage(bMap);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("图片读取失败");
                }
            }
        }else if (requestCode == 100){
            //名称
           if (resultCode == 101){
               // An empty result is ignored so the previous name stays; only a non-empty value
               // updates the view and re-evaluates the submit button.
               String name = data.getStringExtra("content");
               if (!TextUtils.isEmpty(name)){
                   teamNameText.setText(name);
                   //检测下一步
                   checkIsNext();
               }
           }else if (resultCode == 102){
             //简介
              String overview = data.getStringExtra("content");
               if (!TextUtils.isEmpty(overview)){
                   teamOverviewText.setText(overview);
                   //检测下一步
                   checkIsNext();
               }
           }
        }
        // Called last, after this screen's own request codes have been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置拍照或相册选择完成的图片并上传头像
     *
     * @param bit 图片类
     */
    private void setImage(Bitmap bit) {
        // The Bitmap is written to a fixed file name and the preview is decoded from that file, so
        // what is shown is what gets uploaded; an empty path skips the upload but the bitmap is
        // still recycled.
        String path = FileUtil.savaBitMapToFile("avatarImg.png", bit, 30);
        teamAvatarImg.setImageBitmap(BitmapFactory.decodeFile(path));
        if (!TextUtils.isEmpty(path)){
            //上传头像
            avatar = 0;
            MyProgressUtil.showProgress(this);
            // Crop arguments cover the whole image: a 96x96 thumbnail sends x=0, y=0, w=96, h=96,
            // boundx=0, boundy=0.
            uploadAttachment(path, "avatar", 0, 0, bit.getWidth(), bit.getHeight(), 0, 0);
        }
        // Safe to recycle here because the width and height were read above and the upload reads
        // the saved file, not the Bitmap.
        bit.recycle();

    }

    /**
     * 上传图片
     */
    private void uploadAttachment(String filePath, String type, int... arrs) {
        // If the saved file does not exist, no request is made and avatar stays 0.
        File file = new File(filePath);
        if (file.exists()) {
            // 创建 Map
            Map<String, String> map = new HashMap<>();

            // 根据参数的个数一一放入 Map 对应字段
            for (int j = 0; j < arrs.length; j++) {
                if (j == 0) {
                    map.put("x", arrs[j] + "");
                } else if (j == 1) {
                    map.put("y", arrs[j] + "");
                } else if (j == 2) {
                    map.put("w", arrs[j] + "");
                } else if (j == 3) {
                    map.put("h", arrs[j] + "");
                } else if (j == 4) {
                    map.put("boundx", arrs[j] + "");
                } else if (j == 5) {
                    map.put("boundy", arrs[j] + "");
                }
            }
            // 创建 RequestBody
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // MultipartBody.Part 的表单字段名为 file
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            ZenbeNixApi.attachment(SharedPreferencesUtil.instance().getSession_token(),part, type, map, new DefaultObserver<AttachmentBean>() {
                @Override
                public void onSuccess(AttachmentBean bean) {
                    // Storing the returned id is what lets checkIsNext enable creation and puts
                    // the avatar into the save request.
                    avatar = bean.getAttachment_id();
                    ToastUtils.showToast("上传图片成功");
                    checkIsNext();
                }

                @Override
                public void onFail(int statusCode,String message) {
                    ToastUtils.showToast("上传图片失败");
                    // In edit mode the preview is reset to the team's existing avatar; in create
                    // mode the local image stays visible, but avatar is still 0 so the button
                    // stays disabled.
                    if (is_haveData){
                        GlideUtils.loadImageCacheStrategy(avatarUrl,teamAvatarImg);
                    }
                    checkIsNext();
                }
            });
        }
    }

    /*
   团队名称
    */
    private String team_name;
    //简介
    private String team_overview;
    //头像
    private String avatarUrl;
    /**
     * 检测下一步按钮
     */
    private void checkIsNext() {
        // The texts are read from the views because that is where edits from onActivityResult
        // land; the cached team_name and team_overview fields are not refreshed.
        String name = teamNameText.getText().toString();
        String overview = teamOverviewText.getText().toString();
        // Editing needs only a non-empty name and description, since the team already has an
        // avatar; creating also needs an uploaded avatar, e.g. name "A" and description "B" with
        // avatar 0 stay disabled until an upload returns an id such as 57.
        if (is_haveData){
            //有数据 编辑
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(overview)){
                isNext = true;
                teamNextText.setBackgroundResource(R.drawable.layout_login_lan);
            }else {
                isNext = false;
                teamNextText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            }
        }else {
            //没数据 新建
            if (avatar > 0 && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(overview)){
                isNext = true;
                teamNextText.setBackgroundResource(R.drawable.layout_login_lan);
            }else {
                isNext = false;
                teamNextText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            }
        }

    }

    private void putTeamProfile() {
     Map<String,String> map = new HashMap<>();
     map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // Leaving the avatar out when it is 0 keeps the team's existing avatar in edit mode.
        if (avatar != 0){
            map.put("avatar",avatar+"");
        }
        map.put("name",teamNameText.getText().toString());
        map.put("overview",teamOverviewText.getText().toString());

        // Exactly one of "t=create" or "team_id" is sent, and that choice alone tells the server
        // whether to create or update.
        if (!is_haveData){
            //新建团队 改参数
            map.put("t","create");
        }else {
            //编辑修改
            map.put("team_id",team_id);
        }
      MyProgressUtil.showProgress(this);
      ZenbeNixApi.put_team_profile(map, new DefaultObserver<TeamPutBean>() {
          @Override
          public void onSuccess(TeamPutBean bean) {
              // After creation the team detail screen opens with the new team's id; after an edit
              // the screen just closes.
              if (!is_haveData){
                  //不是编辑 就是新建
                  StartActivityUtil.gotoTeamDetil(TeamBaseProfileActivity.this,bean.getTeam_id(),true);
              }
              // Broadcasts the change so other screens listening on the bus can refresh before
              // this one finishes.
              RxBus.getDefault().post(new RxBusBean.TeamEditEvent());
              finish();
          }

          @Override
          public void onFail(int statusCode,String message) {

          }
      });
    }
}
