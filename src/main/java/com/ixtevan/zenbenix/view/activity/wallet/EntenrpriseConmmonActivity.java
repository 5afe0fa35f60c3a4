/*
 * Runs the enterprise verification form: it collects company details and a business licence scan,
 * plus an organisation code number and scan when the "state" extra is 1, then posts them to the
 * server. initView reads the sticky UserProfileBean and, by its verification status, either leaves
 * the form blank, reloads saved data through showData, or also locks the form. Tapping a preview
 * sets mState (1 licence, 2 organisation code), and the chosen camera photo, picture or PDF
 * reaches onActivityResult, then setImage and uploadAttachment, which stores the returned
 * attachment id in permit_id or org_id. submitData checks that those ids are non-zero before
 * posting, and on success it marks the profile as "checking" and finishes.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.ActionSheetDialog;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.utils.FileUriToPathUtils;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.AttachmentBean;
import com.ixtevan.tt.retrofit.model.zenbenix.EnterpriseverifyBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 企业认证界面
 */
public class EntenrpriseConmmonActivity extends BaseActivity {

    /**
     * Bound through ButterKnife's BindView from the layout returned by getViewId; showData fills
     * these five text fields and submitData reads them.
     */
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_linkman_name)
    ClearEditText etLinkmanName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_license_number)
    ClearEditText etLicenseNumber;
    @BindView(R.id.et_framework_number)
    ClearEditText etFrameworkNumber;
    /**
     * Each preview is also a click target; onClick records which one was tapped in mState, so
     * later results land in the right preview and id.
     */
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.img_framework)
    ImageView imgFramework;
    @BindView(R.id.tv_file_type)
    TextView tvFileType;
    @BindView(R.id.tv_org_file_type)
    TextView tvOrgFileType;
    @BindView(R.id.tv_submit)
    Button tvSubmit;

    /**
     * These three views are always shown or hidden together as the organisation code section.
     */
    @BindView(R.id.ll_framework)
    LinearLayout llFramework;
    @BindView(R.id.ll_img_framework)
    LinearLayout llImgFramework;
    @BindView(R.id.ll_img_framework_line)
    View llImgFrameworkLine;

    /**
     * 拍照请求码，相册选择使用其后一位
     */
    private static final int REQUEST_LOCAL_PHOTO = 10;
    /**
     * Camera output path written by openCameraReal and read back in onActivityResult, because the
     * capture result is fetched from this path rather than from the returned intent.
     */
    private String pathUrl = "";
    /**
     * Read from the "state" extra, with 0 when it is absent; 1 shows and requires the organisation
     * code section, 2 hides it in showData, and other values leave the layout or the loaded data
     * in charge.
     */
    private int entenrpriseType ;
    /**
     * Upload target: 1 means the licence, and every other value is treated as the organisation
     * code in setImage, onActivityResult and uploadAttachment.
     */
    private int mState;
    /**
     * Sticky profile taken from RxBus in initView; submitData sets it to "checking" and reposts it
     * after a successful submit.
     */
    private UserProfileBean mUserProfileBean;
    private String client_verify;

    /**
     * Attachment ids from the server; 0 means no attachment, which isParams rejects.
     * uploadAttachment resets the matching id to 0 before each upload.
     */
    private int permit_id;//营业执照
    private int org_id;//组织机构代码

    @Override
    protected int getViewId() {
        return R.layout.activity_entenrpris_conmmon;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The form is set up only after the base class has finished onCreate.
        initView();
    }

    /**
     * Loads the saved verification, fills the fields and previews, and copies both attachment ids,
     * so a resubmission passes the permit_id check in isParams without a new upload.
     */
    private void showData() {
        ZenbeNixApi.get_user_enterpriseverify(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<EnterpriseverifyBean>() {
                    @Override
                    public void onSuccess(EnterpriseverifyBean bean) {
                        EnterpriseverifyBean.ProfileBean profileBean = bean.getProfile();
                        etName.setText(profileBean.getCompany_name());
                        etLinkmanName.setText(profileBean.getPerson());
                        etPhone.setText(profileBean.getPhone());
                        etLicenseNumber.setText(profileBean.getPermit_number());

                        // A name ending in ".pdf" shows the bundled PDF icon instead of loading
                        // the path as an image.
                        if (null != profileBean.getPermit_img()&& !TextUtils.isEmpty(profileBean.getPermit_img().getName())&& profileBean.getPermit_img().getName().endsWith(".pdf")){
                            imgLicense.setImageResource(R.drawable.pdf);
                        }else {
                            GlideUtils.loadImage(profileBean.getPermit_img().getPath(), imgLicense);
                        }
                        permit_id = bean.getProfile().getPermit_img().getId();
                        org_id = bean.getProfile().getOrg_img().getId();


                        // The organisation code section first follows the data: it is visible only
                        // when both the number and the image path are non-empty.
                        if (!TextUtils.isEmpty(profileBean.getOrg_number()) && !TextUtils.isEmpty(profileBean.getOrg_img().getPath())){
                            llFramework.setVisibility(View.VISIBLE);
                            llImgFramework.setVisibility(View.VISIBLE);
                            llImgFrameworkLine.setVisibility(View.VISIBLE);

                            if (null != profileBean.getOrg_img()&& !TextUtils.isEmpty(profileBean.getOrg_img().getPath())&& profileBean.getOrg_img().getName().endsWith(".pdf")){
                                imgFramework.setImageResource(R.drawable.pdf);
                            }else {
                                GlideUtils.loadImage(profileBean.getOrg_img().getPath(), imgFramework);
                            }
                            etFrameworkNumber.setText(profileBean.getOrg_number());
                        }else {
                            llFramework.setVisibility(View.GONE);
                            llImgFramework.setVisibility(View.GONE);
                            llImgFrameworkLine.setVisibility(View.GONE);
                        }
                        // The launch type then overrides the data-driven choice; with type 0 the
                        // data decides.
                        if (entenrpriseType == 1){
                            llFramework.setVisibility(View.VISIBLE);
                            llImgFramework.setVisibility(View.VISIBLE);
                            llImgFrameworkLine.setVisibility(View.VISIBLE);
                        }else if (entenrpriseType == 2){
                            llFramework.setVisibility(View.GONE);
                            llImgFramework.setVisibility(View.GONE);
                            llImgFrameworkLine.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int code, String errorMessage) {
                        ToastUtils.showToast("加载失败：" + errorMessage);
                    }
                });
    }

    private void initView() {
        setTitle("企业认证");
        // Missing extra gives 0, which neither forces the organisation section on nor requires it
        // in isParams.
        entenrpriseType = getIntent().getIntExtra("state", 0);
        // Only type 1 opens the section here; type 2 is hidden later by showData, and only when
        // showData runs.
        if (entenrpriseType == 1) {
            llFramework.setVisibility(View.VISIBLE);
            llImgFramework.setVisibility(View.VISIBLE);
            llImgFrameworkLine.setVisibility(View.VISIBLE);
        }
        mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        // Without a sticky profile the form stays blank and editable and showData is never called.
        if (null == mUserProfileBean) return;
        // Null becomes "" because a Java switch on a null String throws NullPointerException.
        client_verify = TextUtils.isEmpty(mUserProfileBean.getClient_verify()) ? "" : mUserProfileBean.getClient_verify();
        // "fail" reloads the data and keeps it editable; "success" and "checking" reload it
        // read-only with submit hidden; any other status, including empty, leaves a blank form.
        switch (client_verify) {
            case "fail":
                showData();
                break;
            case "success":
            case "checking":
                showData();
                etName.setEnabled(false);
                etLinkmanName.setEnabled(false);
                etPhone.setEnabled(false);
                etLicenseNumber.setEnabled(false);
                etFrameworkNumber.setEnabled(false);
                tvSubmit.setVisibility(View.GONE);
                imgLicense.setEnabled(false);
                imgFramework.setEnabled(false);
                tvFileType.setVisibility(View.GONE);
                tvOrgFileType.setVisibility(View.GONE);
                // Only the "checking" status also shows the pending review dialog.
                if ("checking".equals(client_verify)){
                    showCheckingDialog();
                }
                break;
        }
    }

    @OnClick({R.id.img_license, R.id.img_framework, R.id.tv_submit})
    public void onClick(View view) {
        // mState is set before the picker opens so that onActivityResult and uploadAttachment know
        // which slot the file belongs to.
        switch (view.getId()) {
            case R.id.img_license:
                mState = 1;
                showAcatar();
                break;
            case R.id.img_framework:
                mState = 2;
                showAcatar();
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }


    /**
     * Offers the camera or a file picker; the camera path asks for CAMERA permission here and for
     * storage permission in openCamera.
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
                                rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                                        .subscribe(new Consumer<Permission>() {
                                            @Override
                                            public void accept(Permission permission) {
                                                if (permission.granted) {
                                                    openCamera();
                                                } else {
                                                    PermissionDialog.showPermissionDialog(EntenrpriseConmmonActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {

                                            }
                                        });
                            }
                        })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                openPhotoAlbum();
                            }
                        }).show();
    }

    /**
     * 打开相机
     */
    void openCamera() {
        // Without mounted external storage the camera is not opened, since its output file is
        // meant to live on that storage.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            ToastUtils.showToast( "没有外部存储设备");
        }else{
            // An already granted permission skips the request and opens the camera at once.
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openCameraReal();
            } else {
                rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    openCameraReal();
                                } else {
                                    PermissionDialog.showPermissionDialog(EntenrpriseConmmonActivity.this, "文件读写权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        }
    }

    private void openCameraReal() {
        // Capture intent with EXTRA_VIDEO_QUALITY set to 1 and a FileProvider output URI, so the
        // full photo is written to pathUrl.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The timestamp in milliseconds gives each capture its own .png name.
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/"
                + System.currentTimeMillis() + ".png";
        // This authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.ixtevan.im.utils.MyFileProvider", new File(pathUrl));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Read and write grants let the camera app write through the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_LOCAL_PHOTO);
    }

    /**
     * 打开相册
     */
    void openPhotoAlbum() {
        String[] mimeTypes = {"application/pdf","image/*"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_LOCAL_PHOTO + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the photo is already at pathUrl, so the returned intent is ignored.
        if (requestCode == REQUEST_LOCAL_PHOTO && resultCode == Activity.RESULT_OK) {
            setImage(pathUrl);
        } else if (requestCode == REQUEST_LOCAL_PHOTO + 1 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            try {
                // The picked content URI is turned into a file path; any exception in this branch
                // ends in the "unsupported format" toast.
                String filePath = FileUriToPathUtils.getPath(mContext, uri);

                // PDF branch: files over 10M are rejected; otherwise the file is uploaded as "pdf"
                // and the PDF icon goes on the preview chosen by mState.
                if (FileUtils.checkPdf(filePath)) {
                    long size = FileUtils.getFileSize(filePath);
                    if (ByteToKB.isGreater10M(size)) {
                        ToastUtils.showToast("文件大小不能超过10M");
                        return;
                    }
                    //拿到pdf后进行其他逻辑处理
                    if (!TextUtils.isEmpty(filePath)) {
                        uploadAttachment(filePath, "company", "pdf");
                        if (mState == 1) {
                            imgLicense.setImageResource(R.drawable.pdf);
                        }else {
                            imgFramework.setImageResource(R.drawable.pdf);
                        }
                    }
                } else if (FileUtils.checkImg(filePath)) {
                    // Image branch: the URI is decoded to a Bitmap, saved to a file by
                    // setImage(Bitmap), then checked and uploaded through setImage(String).
                    setImage(FileUtil.getBitmapFormUri(EntenrpriseConmmonActivity.this, uri));
                } else {
                    ToastUtils.showToast("文件格式不支持");
                }
            } catch (Exception e) {
                ToastUtils.showToast("文件格式不支持");
            }
        }
    }

    /**
     * 把bitmap转换成file
     *
     * @param bitmap
     */
    void setImage(Bitmap bitmap) {
        // Always saves under the same name "avatarImg.png" before passing the resulting path on.
        setImage(FileUtil.savaBitMapToFile("avatarImg.png", bitmap));
    }

    /**
     * Shared by the camera and picked-image paths: an empty path or a file over 10M is rejected
     * with a toast, otherwise the file is decoded into the target preview and uploaded as "img".
     */
    private void setImage(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showToast("文件格式不支持");
            return;
        }
        long size = FileUtils.getFileSize(filePath);
        if (ByteToKB.isGreater10M(size)) {
            ToastUtils.showToast("文件大小不能超过10M");
            return;
        }
        if (mState == 1){
            imgLicense.setImageBitmap(BitmapFactory.decodeFile(filePath));
        }else {
            imgFramework.setImageBitmap(BitmapFactory.decodeFile(filePath));
        }
        uploadAttachment(filePath, "company","img");
    }


    /**
     * Clears the target id first, so until this upload succeeds isParams blocks submission; if the
     * file does not exist, nothing is sent and the id stays 0.
     */
    public void uploadAttachment(String filePath, String attachment_type,String file_suffix) {
        if (mState == 1){
            permit_id=0;
        }else {
            org_id=0;
        }
        // A final copy of mState lets the async callback assign the id even though the field may
        // change.
        final int state = mState;

        File file = new File(filePath);
        if (file.exists()) {
            MyProgressUtil.showProgress(this);
            // No extra form fields are sent; the map stays empty.
            HashMap<String, String> paramsMap = new HashMap<>();
            RequestBody requestBody ;
            String name;
            // PDFs get a fixed name by target, e.g. mState 1 gives "license.pdf"; images keep
            // their own file name.
            if (file_suffix.equals("pdf")){
                requestBody = RequestBody.create(MediaType.parse("application/pdf"),file);
                if (mState == 1){
                    name = "license.pdf";
                }else {
                    name = "framework.pdf";
                }
            }else {
                // Every image is sent as image/png, whatever its real format.
                requestBody  = RequestBody.create(MediaType.parse("image/png"),file);
                 name = file.getName();
            }
            // The server receives the file under the multipart field name "file".
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", name, requestBody);
            ZenbeNixApi.attachment(SharedPreferencesUtil.instance().getSession_token(),
                    part, attachment_type, paramsMap, new DefaultObserver<AttachmentBean>() {
                        @Override
                        public void onFail(int code, String errorMessage) {
                            // On failure the id stays 0, so the user must upload again before
                            // submitting.
                            MyProgressUtil.hideProgress();
                            ToastUtils.showToast("上传文件失败：" + errorMessage);
                        }

                        // The id goes to the slot that mState named when the upload started, even
                        // if the user tapped the other image meanwhile.
                        @Override
                        public void onSuccess(AttachmentBean bean) {
                            MyProgressUtil.hideProgress();
                            if (state == 1){
                                permit_id =bean.getAttachment_id();
                            }else {
                                org_id =bean.getAttachment_id();
                            }
                            if (null != bean) {
                                ToastUtils.showToast("上传文件成功");
                            }
                        }
                    });
        }
    }

    /**
     * Reads and trims the fields, validates them, and posts one map that carries the session token
     * along with the form data.
     */
    private void submitData() {
        String name = etName.getText().toString().trim();
        String linkmanName = etLinkmanName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String licenseNumber = etLicenseNumber.getText().toString().trim();
        String frameworkNumber = etFrameworkNumber.getText().toString().trim();
        String sessionToken = SharedPreferencesUtil.instance().getSession_token();
        if (!isParams(name, linkmanName, phone, licenseNumber,frameworkNumber)) {
            return;
        }

        MyProgressUtil.showProgress(this);
        Map<String, Object> map = new HashMap<>();
        map.put("company_name", name);
        map.put("person", linkmanName);
        map.put("phone", phone);
        map.put("permit_number", licenseNumber);
        map.put("permit_id",permit_id);
        map.put("session_token",sessionToken);
        // Organisation fields are sent only for type 1, which matches the check in isParams.
        if (entenrpriseType == 1){
            map.put("org_id",org_id);
            map.put("org_number",frameworkNumber);
        }

        ZenbeNixApi.post_user_enterpriseverify(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String errorMessage) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast("提交失败：" + errorMessage);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                MyProgressUtil.hideProgress();
                // The profile is reposted as sticky so later readers of UserProfileBean see
                // "checking", and reopening this screen locks the form.
                if (null != mUserProfileBean) {
                    mUserProfileBean.setClient_verify("checking");
                    RxBus.getDefault().postSticky(mUserProfileBean);
                }
                ToastUtils.showToast("提交成功");
                // The caller receives result code 10 on a successful submit.
                setResult(10);
                finish();
            }
        });

    }

    /**
     * Checks run in the order of the form and stop at the first failure with a toast; a failed
     * Utils.isCompanyName check returns false without a toast from this method.
     */
    private boolean isParams(String name, String linkmanName, String phone, String licenseNumber,String frameworkNumber) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请填写企业/机构名称");
            return false;
        }
        if (!Utils.isCompanyName(name)){
            return false;
        }
        if (TextUtils.isEmpty(linkmanName)) {
            ToastUtils.showToast("请填写联系人");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请填写联系电话");
            return false;
        }
        if (!ContextUtils.isPhone(phone)){
            ToastUtils.showToast("联系电话不正确");
            return false;
        }
        if (TextUtils.isEmpty(licenseNumber)) {
            ToastUtils.showToast("请填写营业执照注册号");
            return false;
        }
        // A zero id means no upload has succeeded since the last reset, or none was loaded by
        // showData.
        if (permit_id == 0){
            ToastUtils.showToast("请添加营业执照扫描件");
            return false;
        }
        // The organisation number and attachment are required only when the screen was opened with
        // type 1.
        if (entenrpriseType == 1){
            if (TextUtils.isEmpty(frameworkNumber)) {
                ToastUtils.showToast("请填写组织机构代码证号");
                return false;
            }
            if (org_id == 0){
                ToastUtils.showToast("请添加组织机构代码证图片");
                return false;
            }
        }

        return true;
    }

    /**
     * Reuses the shared dialog layout with the cancel button hidden; the single button only
     * dismisses the dialog.
     */
    private void showCheckingDialog() {
        View view = ContextUtils.inflate(this, R.layout.dialog_common);
        AlertDialog dialog = new AlertDialog(this,view);
        TextView tv_msg_title = (TextView) view.findViewById(R.id.tv_msg_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_msg_title.setText("您的公司认证正在审核中,我们将在24小时内完成审核,审核结果请留意系统消息!");
        tv_cancel.setVisibility(View.GONE);
        tv_ok.setText("知道了");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().show();

    }

}
