/*
 * Lets the user either add a certificate (a name plus an uploaded image) or view an existing one;
 * the "type" intent extra picks the mode. open() sets type 1 and passes a CertificatesBean for
 * viewing, while a start without that extra defaults to 0, the add mode. In add mode, tapping the
 * image checks storage read permission, launches ChoicePhotoActivity for a result, uploads the
 * picked file, and keeps the returned AttachmentBean. The toolbar save action then sends the name
 * and that attachment_id. The attachmentBean field is the state that links the upload step to the
 * save step.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.ChoicePhotoActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ResultStringBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.AttachmentBean;
import com.ixtevan.tt.retrofit.model.zenbenix.CertificatesBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class CertificateActivity extends BaseActivity {
    /**
     * Request code handed to EasyPermissions when storage read access has to be asked for.
     */
    private final int PERMISSION_FOR_STOREAGE = 1000;

    @BindView(R.id.ll_add_root)
    LinearLayout ll_add_root;

    @BindView(R.id.rl_pic_show_root)
    RelativeLayout rl_pic_show_root;

    @BindView(R.id.photo_imageview)
    PhotoView photo_imageview;


    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;

    @BindView(R.id.et_name)
    EditText et_name;

    private CertificatesBean certificatesBean;
    private int type;
    /**
     * Local path of the last picked image; kept so that the preview can be loaded from it once the
     * upload succeeds.
     */
    private String choosePic;

    /**
     * Set only by a successful upload; the save action refuses to send while it is null.
     */
    private AttachmentBean attachmentBean;



    /**
     * Entry point for view mode: type 1 plus the certificate to show.
     */
    public static void open(Context context, CertificatesBean certificatesBean) {
        Intent intent = new Intent(context, CertificateActivity.class);
        intent.putExtra("certBean", certificatesBean);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_certificate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();

    }

    private void initIntent() {
        // Without a "type" extra this is 0, which selects add mode; any non-zero value selects
        // view mode.
        type = getIntent().getIntExtra("type", 0);
        certificatesBean = (CertificatesBean) getIntent().getSerializableExtra("certBean");
        if (type==0){
            setTitle("优秀证书");
            setRightText("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation runs in order, name first and then the image. Each failure shows
                    // a toast and stops before the progress dialog appears.
                    String name=et_name.getText().toString();
                    if (TextUtils.isEmpty(name)){
                        ToastUtils.showToast("请填写证书名称");
                        return;
                    }
                    if (attachmentBean==null){
                        ToastUtils.showToast("请选择证书图片");
                        return;
                    }
                    //上传保存
                    MyProgressUtil.showProgress(mContext);
                    Map<String,Object> map=new HashMap<>();
                    map.put("name",name);
                    map.put("attachment_id",attachmentBean.getAttachment_id());
                    ZenbeNixApi.userAddResumeCertificate(SharedPreferencesUtil.instance().getSession_token()
                            , map, new DefaultObserver<ResultStringBean>() {
                                @Override
                                public void onFail(int code, String message) {
                                    MyProgressUtil.hideProgress();
                                }

                                @Override
                                public void onSuccess(ResultStringBean resultStringBean) {
                                    resultStringBean.getResult();
                                    MyProgressUtil.hideProgress();
                                    // On success the screen closes; nothing is returned to the
                                    // caller.
                                    finish();
                                }
                            });
                }
            });
            rl_pic_show_root.setVisibility(View.GONE);
            ll_add_root.setVisibility(View.VISIBLE);
        }else {
            //查看证书图
            if (certificatesBean==null) return;
            rl_pic_show_root.setVisibility(View.VISIBLE);
            ll_add_root.setVisibility(View.GONE);
            setTitle(certificatesBean.getName());
            // The image is loaded as a bitmap into a CustomTarget that hands it to the zoomable
            // PhotoView. onLoadCleared does nothing, so the last bitmap stays on screen.
            Glide.with(mContext).asBitmap().load(certificatesBean.getAttachment().getFile_path()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    photo_imageview.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }

    }

    @OnClick({R.id.iv_add_pic})
    public void click(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_add_pic) {
            // The picker opens at once when permission is already held; otherwise only the
            // permission request is made here.
            if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                startChoicePhoto();
            } else {
                EasyPermissions.requestPermissions(this, "需要获取以下权限才可正常访问",
                        PERMISSION_FOR_STOREAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    private void startChoicePhoto() {
        Intent intent = new Intent(mContext, ChoicePhotoActivity.class);
        intent.putExtra("isCompress", false);
        // Request code 1002 is the one onActivityResult matches to handle the picked image.
        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and an empty "uri" extra is ignored as well.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    String uri = data.getStringExtra("uri");
                    if (TextUtils.isEmpty(uri)) {
                        return;
                    }
                    // Stored before the upload starts, so that onSuccess can show this same path.
                    choosePic = uri;
                    // "resume" is passed as the attachment type for the upload call.
                    uploadAttachment(uri, "resume");
                    break;

            }
        }
    }


    /**
     * If the path does not point to an existing file, nothing happens: no progress dialog, no
     * toast, and attachmentBean keeps its old value.
     */
    public void uploadAttachment(String path, String type) {
        File imgFile = new File(path);
        if (imgFile.exists()) {
            MyProgressUtil.showProgress(this);
            Map<String, String> header = new HashMap<>();
            // The part is always labeled image/png and sent under the form field "file" with the
            // file's own name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), imgFile);
            MultipartBody.Part partBody = MultipartBody.Part.createFormData("file", imgFile.getName(), requestBody);
            ZenbeNixApi.attachment(SharedPreferencesUtil.instance().getSession_token(), partBody, type, header, new DefaultObserver<AttachmentBean>() {
                @Override
                public void onFail(int code, String message) {
                    MyProgressUtil.hideProgress();
                    ToastUtils.showToast("上传文件失败："+message);
                }

                @Override
                public void onSuccess(AttachmentBean attachmentBean) {
                    // The qualified name is needed because the parameter shadows the field of the
                    // same name.
                    CertificateActivity.this.attachmentBean=attachmentBean;
                    MyProgressUtil.hideProgress();
                    // The preview comes from the local path in choosePic, not from the server
                    // copy.
                    Glide.with(mContext).load(choosePic).into(iv_add_pic);
                }
            });
        }
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


}
