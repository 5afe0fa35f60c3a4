/*
 * Shows one clock-in action for a single sign record, with a remark box and an optional photo, and
 * submits the sign to the server. The caller passes sign settings, the record, company id and user
 * id through newInstance. It supplies the location with initLocationInfo and may swap in a
 * recalculated record with updateOnceSignData. refreshViewStatus turns the settings into flags and
 * sets the button text, colour and remark-required marker from the recalculated record when there
 * is one, else from the original. Tapping the button hands types 4 to 6 to the listener's map
 * flow; other types check the remark and photo, build a SignCache with location and Wi-Fi data,
 * and submit it. A photo is taken with the camera, compressed, uploaded, and only its remote URL
 * is sent with the sign.
 */
package com.ixtevan.im.activity.attendance.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.dialog.BaseFragmentDialog;
import com.ixtevan.im.activity.FilePreviewActivity;
import com.ixtevan.im.activity.attendance.utils.SignCommonUtils;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.DayClockInRecordBean;
import com.ixtevan.tt.retrofit.utils.XLogUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 早退弹窗
 */

public class LeaveEarlyHintDialog extends BaseFragmentDialog implements View.OnClickListener {
    /**
     * Local path of the latest photo, set in openCamera before the camera starts; the preview
     * opens this path, and it is cleared on delete or on upload failure.
     */
    private String pathUrl;
    private String companyId;
    private String userUUid;
    /**
     * Remote URL returned by the upload; this, not the local path, is sent with the sign and is
     * what the photo-required check tests.
     */
    private String netPathUrl;
    private boolean isLocationRemarks;//地点超出，是否需要填写备注,0不需要，1需要
    private boolean isLateRemarks;//是否填写打卡备注,0不需要，1需要
    private boolean isPhoto;//是否拍照,0不需要，1需要
    private boolean isLocationPhoto;
    private TextView tv_clockin;
    private EditText et_remark;
    private RxPermissions rxPermissions;
    private ImageView iv_camera;
    private RelativeLayout rl_camera_pic_show;
    private ImageView iv_camera_pic_show;
    private ImageView iv_camera_pic_delete;
    private TextView tv_remark_must_flag;
    //签到记录bean
    private DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity mSignInfoVoEntity;

    private DayClockInRecordBean.ContentEntity.OnceSignVosEntity mOnceSignVosBean;
    /**
     * Filled by refreshViewStatus from the current record; when non-null it takes over from
     * mOnceSignVosBean for button text, colour and type.
     */
    private DayClockInRecordBean.ContentEntity.OnceSignVosEntity updateOnceSignVo;//重新计算后的onceSign对象
    /**
     * Latitude and longitude stay 0 until initLocationInfo is called, and are put into the
     * SignCache as they are.
     */
    private double latitude;
    private double longitude;
    private String detailAddress = "";//代表没有详细地址
    /**
     * A new cache is built on each submit from the values current at that moment.
     */
    private SignCommonUtils.SignCache signCache;
    public void setOnSignClickListener(OnSignClickListener onSignClickListener) {
        this.onSignClickListener = onSignClickListener;
    }

    private OnSignClickListener onSignClickListener;

    public static LeaveEarlyHintDialog newInstance(DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity appSignInfoVoEntity,
                                              DayClockInRecordBean.ContentEntity.OnceSignVosEntity onceSign,
                                              String companyId, String userUUid) {
        LeaveEarlyHintDialog signDialog = new LeaveEarlyHintDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("signInfo", appSignInfoVoEntity);//appSignInfoVo
        bundle.putSerializable("onceSign", onceSign);
        bundle.putString("companyId", companyId);
        bundle.putString("userUUid", userUUid);
        signDialog.setArguments(bundle);
        return signDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSignInfoVoEntity = (DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity)
                    getArguments().getSerializable("signInfo");
            mOnceSignVosBean = (DayClockInRecordBean.ContentEntity.OnceSignVosEntity)
                    getArguments().getSerializable("onceSign");
            companyId = getArguments().getString("companyId");
            userUUid = getArguments().getString("userUUid");
        }
    }

    /**
     * 初始化定位数据
     *
     * @param latitude
     * @param longitude
     */
    public void initLocationInfo(double latitude, double longitude, String detailAddress) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.detailAddress = detailAddress;
    }

    /**
     * 重新计算后的数据
     * 更新打卡数据
     */
    public void updateOnceSignData(DayClockInRecordBean.ContentEntity.OnceSignVosEntity onceSignVo) {
        // Redraws through refreshViewStatus, which writes to the views, so call this only after
        // initView has created them.
        mOnceSignVosBean = onceSignVo;
        refreshViewStatus();
    }

    /**
     * 获取打卡记录id
     */
    public String getOnceSignId() {
        if (mOnceSignVosBean != null) {
            return mOnceSignVosBean.getId();
        }
        // An empty string, not null, when no record was given.
        return "";
    }

    /**
     * 刷新 数据
     */
    private void refreshViewStatus() {
        if (mSignInfoVoEntity != null) {
            // Each flag is true only when its setting is exactly 1; with no sign info the flags
            // keep their earlier values, false at first.
            isLateRemarks = mSignInfoVoEntity.getIsLateRemarks() == 1 ? true : false;
            isLocationRemarks = mSignInfoVoEntity.getIsLocationRemarks() == 1 ? true : false;
            isLocationPhoto = mSignInfoVoEntity.getIsLocationPhoto() == 1 ? true : false;
            isPhoto = mSignInfoVoEntity.getIsPhoto() == 1 ? true : false;
        }
        if (mOnceSignVosBean != null) {
            updateOnceSignVo = mOnceSignVosBean.getUpdateOnceSignVo();
            // The recalculated record wins whenever present, and onClick repeats this same choice
            // so the action matches what the button shows.
            tv_clockin.setText((updateOnceSignVo == null ? mOnceSignVosBean : updateOnceSignVo).getSignBtnTypeText());

            int type = (updateOnceSignVo == null ? mOnceSignVosBean : updateOnceSignVo).getSignBtnType();
            // A type outside 1 to 6 leaves the button with its layout background and keeps the
            // remark marker hidden.
            if (type == 1 || type == 2 || type == 3) {
                //签到颜色--绿色，迟到--红色，早退--红色
                if (type == 1) {
                    //签到颜色--绿色
                    tv_clockin.setBackgroundColor(Color.parseColor("#52C41A"));
                } else {
                    //迟到--红色，早退--红色
                    tv_clockin.setBackgroundColor(Color.parseColor("#FF3B4D"));
                }
            } else if (type == 4 || type == 5 || type == 6) {
                //外出打卡--橘色，加班打卡--红色，补卡--红色
                if (type == 4) {
                    //外出打卡--橘色
                    tv_clockin.setBackgroundColor(Color.parseColor("#FF6710"));
                } else {
                    //加班打卡、补卡--红色
                    tv_clockin.setBackgroundColor(Color.parseColor("#FF3B4D"));
                }
            }

            //设置备注必填标志隐藏
            tv_remark_must_flag.setVisibility(View.GONE);
            // The marker is reset first so a refresh can hide it again. Example: type 5 with the
            // location-remark setting off but the late-remark setting on still shows it, while
            // type 4 shows it only with the location-remark setting on.
            if (type == 2 || type == 3) {
                //2迟到，3早退
                if (isLateRemarks) {
                    tv_remark_must_flag.setVisibility(View.VISIBLE);
                }
            } else if (type == 4 || type == 5 || type == 6) {
                //4外出打卡，5加班打卡，6补卡
                if (isLocationRemarks) {
                    tv_remark_must_flag.setVisibility(View.VISIBLE);
                } else if (type == 5 || type == 6) {
                    //点击加班打卡，补卡-是否填写打卡备注
                    if (isLateRemarks) {
                        tv_remark_must_flag.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_leave_early_hint, null);
        LinearLayout ll_content_root = view.findViewById(R.id.ll_content_root);
        // This empty listener consumes taps on the content so they do not reach rl_root below,
        // whose listener dismisses the dialog.
        ll_content_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在正常打卡界面拦截，点击空白出，防止被消失
            }
        });
        RelativeLayout rl_root = view.findViewById(com.ixtevan.imui.R.id.rl_root);
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();//消失弹窗
            }
        });
        tv_clockin = view.findViewById(R.id.tv_clockin);
        et_remark = view.findViewById(R.id.et_remark);
        tv_remark_must_flag = view.findViewById(R.id.tv_remark_must_flag);
        iv_camera = view.findViewById(R.id.iv_camera);
        rl_camera_pic_show = view.findViewById(R.id.rl_camera_pic_show);
        iv_camera_pic_show = view.findViewById(R.id.iv_camera_pic_show);
        iv_camera_pic_delete = view.findViewById(R.id.iv_camera_pic_delete);
        tv_clockin.setOnClickListener(this);
        iv_camera.setOnClickListener(this);
        iv_camera_pic_show.setOnClickListener(this);
        iv_camera_pic_delete.setOnClickListener(this);

        // The first draw happens here, once every view field above is bound.
        refreshViewStatus();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clockin://点击打卡
                int type = (updateOnceSignVo == null ? mOnceSignVosBean : updateOnceSignVo).getSignBtnType();
                // 1签到，2迟到，3早退，4外出打卡，5加班打卡，6补卡
                // 4，5，6点击调用地图进行数据回显
                if (type == 4 || type == 5 || type == 6) {
                    //4外出打卡，5加班打卡，6补卡---调用地图进行数据回显
                    if (onSignClickListener != null) {
                        // This path skips the remark and photo checks; it passes the original
                        // record, the typed remark and whatever remote URL exists, which is null
                        // if no photo was ever uploaded.
                        onSignClickListener.onMapSign(mOnceSignVosBean, et_remark.getText().toString(), netPathUrl);
                    }
                    dismiss();
                    return;
                }

                String remarkText = et_remark.getText().toString();
                //判断备注必填
                if (tv_remark_must_flag.getVisibility() == View.VISIBLE) {
                    //未填写备注，提示填写备注
                    if (TextUtils.isEmpty(remarkText)) {
                        ToastUtils.showToast("请填写备注打卡");
                        return;
                    }
                }
                //判断拍照
                if (isPhoto && TextUtils.isEmpty(netPathUrl)) {
                    ToastUtils.showToast("请拍照打卡");
                    return;
                }
                // The current Wi-Fi BSSID and SSID are read at the moment of submitting and stored
                // in the cache with the sign.
                String bSSID = Tools.getWifiBSSID(AndroidApplication.getContext());
                String ssid = Tools.getWifiSSID(AndroidApplication.getContext());

                signCache = new SignCommonUtils.SignCache(mSignInfoVoEntity, mOnceSignVosBean, latitude, longitude, detailAddress
                        , bSSID, ssid, remarkText, netPathUrl);
                sign2Server(signCache);
                break;
            case R.id.iv_camera:
                //获取权限
                if (rxPermissions == null) {
                    // Created on first use and reused for later taps.
                    rxPermissions = new RxPermissions(getActivity());
                }
                rxPermissions.requestEachCombined(
                        Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    // The request code 1000 is the one onActivityResult matches to
                                    // handle the photo.
                                    openCamera(1000);
                                } else {
                                    PermissionDialog.showPermissionDialog(mActivity, "拍照权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        });
                break;
            case R.id.iv_camera_pic_show:
                //跳转查看该图
                FilePreviewActivity.open(getActivity(), pathUrl);
                break;
            case R.id.iv_camera_pic_delete:
                //删除图片
                rl_camera_pic_show.setVisibility(View.GONE);
                iv_camera.setVisibility(View.VISIBLE);
                // Clearing both paths makes the photo-required check fail again until a new photo
                // is uploaded.
                pathUrl = "";
                netPathUrl = "";
                break;
        }
    }

    /**
     * 调用接口进行打卡
     *
     * @param signCache
     */
    private void sign2Server(SignCommonUtils.SignCache signCache) {
        SignCommonUtils.sign2Server(getActivity(), signCache, companyId, userUUid, new SignCommonUtils.OnSignCallback() {
            @Override
            public void onSuccess() {
                dismiss();//打卡成功--关闭弹窗
                if (onSignClickListener != null) {
                    onSignClickListener.onSignSuccess();
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Only this exact code and message pair closes the dialog and asks for the reissue
                // dialog; any other failure leaves the dialog open so the user can try again.
                if (code == 1 && "已超过打卡时间，请申请补卡".equals(message)) {
                    //关闭弹窗
                    dismiss();
                    if (onSignClickListener != null) {
                        onSignClickListener.onShowApplyReissueCardDialog();
                    }
                }
            }
        });
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    public void openCamera(final int requestCode) {
        // Without mounted external storage the method returns and the camera is never launched.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The timestamp gives each capture its own file name, and pathUrl is set before launch so
        // onActivityResult can find the file the camera writes.
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        XLogUtils.i("拍照图片的存储路径:" + pathUrl);
        File file = new File(pathUrl);
        // The authority must match a FileProvider declared in the app manifest, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.ixtevan.im.utils.MyFileProvider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write the photo through the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                //拍照
                if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(pathUrl)) {
                    return;
                }
                File file = new File(pathUrl);
                // A missing file or an undecodable image ends handling quietly.
                if (!file.exists()) {
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(pathUrl);
                if (bitmap == null) {
                    return;
                }
                //压缩图片，覆盖原来的文件
                FileUtils.compressImage(bitmap, file);
                //去上传
                SignCommonUtils.uploadFile(getActivity(), pathUrl, new SignCommonUtils.OnUploadCallback() {
                    @Override
                    public void onSuccess(String remoteUrl) {
                        // The remote URL is stored before the views change so a submit right after
                        // already sees the photo.
                        netPathUrl = remoteUrl;
                        rl_camera_pic_show.setVisibility(View.VISIBLE);
                        iv_camera.setVisibility(View.GONE);
                        //加载图片
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.bg_placeholder_gray)
                                .error(R.drawable.bg_placeholder_gray);
                        Glide.with(mActivity)
                                .load(netPathUrl)
                                .apply(options)
                                .into(iv_camera_pic_show);
                    }

                    @Override
                    public void onFail() {
                        // On failure both paths are reset and the camera button comes back, so the
                        // user can take the photo again.
                        pathUrl = "";
                        netPathUrl = "";
                        rl_camera_pic_show.setVisibility(View.GONE);
                        iv_camera.setVisibility(View.VISIBLE);
                    }
                });

                break;
        }
    }

    /**
     * onSignSuccess and onShowApplyReissueCardDialog are called right after the dialog is
     * dismissed, while onMapSign is called just before it.
     */
    public interface OnSignClickListener {
        /**
         * 签到成功
         */
        void onSignSuccess();

        /**
         * 是否显示申请补卡Dialog
         */
        void onShowApplyReissueCardDialog();

        /**
         * 外出打卡，加班打卡，补卡按钮点击
         */
        void onMapSign(DayClockInRecordBean.ContentEntity.OnceSignVosEntity onceSign, String remark, String remoteUrl);
    }
}
