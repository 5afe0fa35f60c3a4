/*
 * Runs an enterprise verification form: the user enters company name, contact, phone and license
 * number, optionally a framework number, attaches one or two images, and submits them. initView
 * reads the int "state" extra into entenrpriseType, where 1 requires the second number and image
 * and other values need only the license. It also reads client_verify from the sticky
 * UserProfileBean; for "fail", "success" or "checking" it fetches the earlier submission to refill
 * the form, and it locks the form for the last two. Tapping an image sets mState to choose a slot
 * and opens the camera or gallery; onActivityResult passes the bitmap to setImage, which saves,
 * previews and uploads it, and the returned attachment id lands in permit_id or org_id. submitData
 * validates through isParams, posts the fields with those ids, then marks the profile "checking"
 * through RxBus and finishes with result code 10.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.ActionSheetDialog;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.widget.sort.ClearEditText;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.AttachmentBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.EnterpriseverifyBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EntenrpriseConmmonActivity extends BaseActivity {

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
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.img_framework)
    ImageView imgFramework;
    @BindView(R.id.ll_framework)
    LinearLayout llFramework;
    @BindView(R.id.ll_img_framework)
    LinearLayout llImgFramework;
    @BindView(R.id.ll_img_framework_line)
    View llImgFrameworkLine;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    /**
     * Request code for the camera; the gallery uses the literal 11, and onActivityResult tells the
     * two apart by these codes.
     */
    private static final int REQUEST_LOCAL_PHOTO = 10;
    /**
     * Picks the slot for the next chosen bitmap: 1 targets imgLicense and permit_id, and any other
     * value targets imgFramework and org_id; it stays 0 until an image is tapped.
     */
    private int mState;//1营业执照 2 机构代码
    /**
     * Read from the "state" extra with default 0; only the value 1 makes the framework number and
     * image required and sent, while showData also treats 2 as hidden.
     */
    private int entenrpriseType;
    /**
     * An empty string when the profile has no status, which matches no switch case, so the form
     * starts blank and editable.
     */
    private String client_verify;
    /**
     * Kept so that submitData can change its status and post it again as the sticky event.
     */
    private UserProfileBean mUserProfileBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Fetches the stored submission asynchronously and fills the form in the callback; copying
     * both attachment ids lets a resubmission without new images still pass the id checks.
     */
    private void showData() {

        String token = SharedPreferencesUtil.instance().getSession_token();
        ZenbeNixApi.get_user_enterpriseverify(token, new DefaultObserver<EnterpriseverifyBean>() {
            @Override
            public void onSuccess(EnterpriseverifyBean mBean) {

                EnterpriseverifyBean.ProfileBean mProfile = mBean.getProfile();
                etName.setText(mProfile.getCompany_name());
                etLinkmanName.setText(mProfile.getPerson());
                etPhone.setText(mProfile.getPhone());
                etLicenseNumber.setText(mProfile.getPermit_number());
                GlideUtils.loadImage(mProfile.getPermit_img().getPath(), imgLicense);
                permit_id = mBean.getProfile().getPermit_img().getId();
                org_id = mBean.getProfile().getOrg_img().getId();
                // From the data alone, the framework rows show only when the record has both an
                // org number and an org image path.
                if (!TextUtils.isEmpty(mProfile.getOrg_number()) && !TextUtils.isEmpty(mProfile.getOrg_img().getPath())) {
                    llFramework.setVisibility(View.VISIBLE);
                    llImgFramework.setVisibility(View.VISIBLE);
                    llImgFrameworkLine.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mProfile.getOrg_img().getPath(), imgFramework);
                    etFrameworkNumber.setText(mProfile.getOrg_number());
                } else {
                    llFramework.setVisibility(View.GONE);
                    llImgFramework.setVisibility(View.GONE);
                    llImgFrameworkLine.setVisibility(View.GONE);
                }
                // Runs after the data check and overrides it: type 1 always shows the rows and
                // type 2 always hides them, while any other type such as 0 keeps the data-driven
                // choice.
                if (entenrpriseType == 1) {
                    llFramework.setVisibility(View.VISIBLE);
                    llImgFramework.setVisibility(View.VISIBLE);
                    llImgFrameworkLine.setVisibility(View.VISIBLE);
                } else if (entenrpriseType == 2) {
                    llFramework.setVisibility(View.GONE);
                    llImgFramework.setVisibility(View.GONE);
                    llImgFrameworkLine.setVisibility(View.GONE);
                }
            }

            // On failure nothing changes, so the form keeps whatever initView set.
            @Override
            public void onFail() {

            }
        });
    }

    private void initView() {
        setTitle("企业认证");
        // A missing extra yields 0, which like every value other than 1 means only license data is
        // required.
        entenrpriseType = getIntent().getIntExtra("state", 0);
        // Only type 1 shows the rows here; otherwise their visibility is left as the layout
        // defines it.
        if (entenrpriseType == 1) {
            llFramework.setVisibility(View.VISIBLE);
            llImgFramework.setVisibility(View.VISIBLE);
            llImgFrameworkLine.setVisibility(View.VISIBLE);
        }

        // Used directly, so a UserProfileBean must already have been posted as a sticky event
        // before this screen opens.
        mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        client_verify = TextUtils.isEmpty(mUserProfileBean.getClient_verify()) ? "" : mUserProfileBean.getClient_verify();

        switch (client_verify) {
            // "fail" refills the form but leaves it editable so the user can correct it and submit
            // again.
            case "fail"://认证失败
                showData();
                break;
            // Fields are locked before the async fetch returns, and setText still fills the
            // disabled views; disabled image views don't run their click handlers, so the picker
            // can't open.
            case "success"://认证成功 回显 所有数据不可操作
                showData();//回显
                etName.setEnabled(false);
                etLinkmanName.setEnabled(false);
                etPhone.setEnabled(false);
                etLicenseNumber.setEnabled(false);
                etFrameworkNumber.setEnabled(false);
                tvSubmit.setVisibility(View.GONE);
                imgLicense.setEnabled(false);
                imgFramework.setEnabled(false);
                break;
            // Same lock as "success", plus a notice dialog about the pending review.
            case "checking"://审核中 审核24小时 拉数据回显 再填写信息不可操作
                showData();//回显
                etName.setEnabled(false);
                etLinkmanName.setEnabled(false);
                etPhone.setEnabled(false);
                etLicenseNumber.setEnabled(false);
                etFrameworkNumber.setEnabled(false);
                tvSubmit.setVisibility(View.GONE);
                imgLicense.setEnabled(false);
                imgFramework.setEnabled(false);
                showCheckingDialog();
                break;
        }

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_entenrpris_conmmon;
    }

    /**
     * Image taps set mState before the picker opens, so the later result goes to the tapped slot.
     */
    @OnClick({R.id.tv_submit, R.id.img_license, R.id.img_framework})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitData();
                break;
            case R.id.img_license:
                mState = 1;
                showAcatar();
                break;
            case R.id.img_framework:
                mState = 2;
                showAcatar();
                break;
            default:
                break;
        }
    }

    //显示图片来源选择器
    void showAcatar() {
        // Builds an action sheet that can be dismissed by back or an outside touch, with a camera
        // item and a gallery item; the item index passed to the listeners is not used.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder();
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                openCamera();
            }
        });

        actionSheetDialog.addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                openPhotoAlbum();
            }
        });
        actionSheetDialog.show();
    }

    //打开相机
    void openCamera() {
        //设置动作
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // No output Uri is given, so the camera returns only a thumbnail Bitmap in the "data"
        // extra, which onActivityResult reads.
        startActivityForResult(intent, REQUEST_LOCAL_PHOTO);
    }

    //打开相册
    void openPhotoAlbum() {
        // Asks for any openable image; the result usually comes back as a content Uri under
        // request code 11.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera, only a non-null "data" bitmap is used; a cancel or any other result code
        // is ignored.
        if (requestCode == REQUEST_LOCAL_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.hasExtra("data")) {
                    Bitmap cameraBitmap = (Bitmap) data.getExtras().get("data");
                    if (cameraBitmap != null) {
                        setImage(cameraBitmap);
                    }
                }
            }
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            // For the gallery, a "data" bitmap extra is used if present, otherwise the Uri is
            // decoded through FileUtil; an IOException is printed and no image is set.
            if (data.hasExtra("data")) {
                Bitmap cameraBitmap = (Bitmap) data.getExtras().get("data");
                if (cameraBitmap != null) {
                    setImage(cameraBitmap);
                }
            } else {
                Uri uri = data.getData();
                try {
                    Bitmap bitmap = FileUtil.getBitmapFormUri(EntenrpriseConmmonActivity.this, uri);
                    setImage(bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //把bitmap 设置给 对应图片  并且上传
    void setImage(Bitmap bitmap) {
        // Every pick is written under the same file name, so each one replaces the last; the
        // preview is decoded back from that saved file.
        String path = FileUtil.savaBitMapToFile("avatarImg.png", bitmap, 30, false);
        if (mState == 1) {
            imgLicense.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            imgFramework.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        // Upload runs only when saving returned a path; the preview above is set either way.
        if (!TextUtils.isEmpty(path)) {
            uploadAttachment(path, "company");
        }
    }


    public void uploadAttachment(String path, String t, int... sres) {

        // Clears the target id first, so until the server replies the slot reads 0 and isParams
        // blocks submission; a failed upload leaves it at 0.
        if (mState == 1) {
            permit_id = 0;
        } else {
            org_id = 0;
        }
        final int state = mState;
        File file = new File(path);
        // A missing file means nothing is sent, and the slot id stays 0.
        if (file.exists()) {
            Map<String, String> map = new HashMap();
            // The image goes as a multipart part named "file" with type image/png and the file's
            // own name, along with the type string t and an empty extra map.
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), body);
            ZenbeNixApi.attachment(SharedPreferencesUtil.instance().getSession_token(), formData, t, map, new DefaultObserver<AttachmentBean>() {
                @Override
                public void onSuccess(AttachmentBean attachmentBean) {
                    ToastUtils.showToast("上传图片成功");
                    // The slot is taken from mState when the upload starts, so picking the
                    // other image before this returns keeps the id in its own slot.
                    if (state == 1) {
                        permit_id = attachmentBean.getAttachment_id();
                    } else {
                        org_id = attachmentBean.getAttachment_id();
                    }
                }

                // On failure the id stays 0, so the user has to pick the image again before
                // submitting.
                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * Server attachment ids for the two images, where 0 means none; they are set by showData and
     * by finished uploads.
     */
    private int permit_id;
    private int org_id;

    /**
     * Reads the trimmed text of every field and sends it only after isParams accepts it and the
     * needed ids are non-zero.
     */
    private void submitData() {
        String mName = etName.getText().toString().trim();
        String mLinkmanName = etLinkmanName.getText().toString().trim();
        String mPhone = etPhone.getText().toString().trim();
        String mLicenseNumber = etLicenseNumber.getText().toString().trim();
        String mtFrameworkNumber = etFrameworkNumber.getText().toString().trim();
        String token = SharedPreferencesUtil.instance().getSession_token();

        if (isParams(mName, mLinkmanName, mPhone, mLicenseNumber, mtFrameworkNumber)) {
            if (entenrpriseType == 1) {
                if (permit_id == 0 || org_id == 0) return;
            } else {
                if (permit_id == 0) return;
            }
        } else {
            return;
        }

        // Org fields are added only for type 1, so for other types an uploaded framework image is
        // not sent.
        Map<String, Object> photos = new HashMap<>();
        photos.put("company_name", mName);
        photos.put("person", mLinkmanName);
        photos.put("phone", mPhone);
        photos.put("permit_number", mLicenseNumber);
        photos.put("permit_id", permit_id);
        photos.put("session_token", token);
        if (entenrpriseType == 1) {
            photos.put("org_id", org_id);
            photos.put("org_number", mtFrameworkNumber);
        }

        // On success the profile is marked "checking" and posted again as sticky so other
        // subscribers see the new status, then the screen closes with result code 10; on failure
        // the form stays as it is.
        ZenbeNixApi.post_user_enterpriseverify(photos, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean object) {

                mUserProfileBean.setClient_verify("checking");
                RxBus.getDefault().postSticky(mUserProfileBean);
                ToastUtils.showToast("提交成功");

                setResult(10);
                finish();
            }

            @Override
            public void onFail() {

            }
        });

    }

    /**
     * Checks run in a fixed order and stop at the first failure with its toast; for example, a
     * filled form whose phone fails ContextUtils.isPhone returns false there, before any license
     * or image check runs.
     */
    private boolean isParams(String mName, String mLinkmanName, String mPhone, String mLicenseNumber, String mtFrameworkNumber) {
        if (TextUtils.isEmpty(mName)) {
            ToastUtils.showToast("请填写企业/机构名称");
            return false;
        }
        if (TextUtils.isEmpty(mLinkmanName)) {
            ToastUtils.showToast("请填写联系人");
            return false;
        }
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showToast("请填写联系电话");
            return false;
        }
        if (!ContextUtils.isPhone(mPhone)) {
            ToastUtils.showToast("联系电话不正确");
            return false;
        }
        if (TextUtils.isEmpty(mLicenseNumber)) {
            ToastUtils.showToast("请填写营业执照注册号");
            return false;
        }
        if (permit_id == 0) {
            ToastUtils.showToast("请添加营业执照扫描件");
            return false;
        }
        if (entenrpriseType == 1) {
            if (TextUtils.isEmpty(mtFrameworkNumber)) {
                ToastUtils.showToast("请填写组织机构代码证号");
                return false;
            }
            if (org_id == 0) {
                ToastUtils.showToast("请添加组织机构代码证图片");
                return false;
            }
        }
        return true;
    }

    /**
     * Reuses the common dialog layout with its cancel button hidden, leaving one button that just
     * dismisses it.
     */
    private void showCheckingDialog() {
        View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, layout);

        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);
        String msg = "您的公司认证正在审核中,我们将在24小时内完成审核,审核结果请留意系统消息!";
        tvTitle.setText(msg);
        tvCancel.setVisibility(View.GONE);
        tvOk.setText("知道了");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.builder().show();

    }
}
