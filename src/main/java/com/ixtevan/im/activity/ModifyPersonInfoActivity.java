/*
 * Shows the signed-in user's profile and sends edits back to the server. onCreate builds the
 * birthday picker and fetches the profile, which fills the shared userinfoBean and the text views.
 * Each later edit changes that bean or sexFlag, then calls commitUserInfo. commitUserInfo sends
 * every field together, with a type code that picks the one view to refresh once the server
 * accepts. A new avatar first goes through upFile, which fetches a temporary storage token,
 * uploads the picked file, stores the resulting URL in avatarUri and commits it; name, nickname
 * and signature are edited on other screens whose results arrive in onActivityResult by request
 * code.
 */
package com.ixtevan.im.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.user.MyResumeActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.activity.company.CompanyModifyCommonActivity;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.AliToken;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Permission results are forwarded to EasyPermissions in onRequestPermissionsResult and come back
 * through onPermissionsGranted and onPermissionsDenied.
 */
public class ModifyPersonInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.per_sex_man)
    TextView perSexMan;
    @BindView(R.id.per_sex_woman)
    TextView perSexWoman;
    @BindView(R.id.per_flag_rl)
    RelativeLayout perFlagRl;
    @BindView(R.id.modify_commit)
    TextView modifyCommit;
    @BindView(R.id.per_avatar)
    CircleImageView perAvatar;
    @BindView(R.id.modify_avatar_rl)
    RelativeLayout modifyAvatarRl;
    @BindView(R.id.per_name)
    TextView perName;
    @BindView(R.id.modify_name_rl)
    RelativeLayout modifyNameRl;
    @BindView(R.id.img_jiantou)
    ImageView imgJiantou;
    @BindView(R.id.per_nike_name)
    TextView perNikeName;
    @BindView(R.id.modify_nikename_rl)
    RelativeLayout modifyNikenameRl;
    @BindView(R.id.per_birdthday)
    TextView perBirdthday;
    @BindView(R.id.modify_birthday_rl)
    RelativeLayout modifyBirthdayRl;
    @BindView(R.id.per_des)
    TextView perDes;
    @BindView(R.id.modify_desc_rl)
    RelativeLayout modifyDescRl;
    @BindView(R.id.per_phonenum)
    TextView perPhonenum;

    /**
     * Set to this activity in onCreate and used as the context for requests, Glide loads, screen
     * launches and progress dialogs.
     */
    Context mContext;
    /**
     * Gender code sent as "gender": 0 unknown, 1 male, 2 female, as handled by setSex. Click
     * handlers change it before calling commitUserInfo, so the request carries the new value.
     */
    private int sexFlag = 0;
    /**
     * Holds the remote URL of the last uploaded avatar. An empty value means no new avatar.
     */
    private String avatarUri = "";
    /**
     * Profile being edited, taken from the fetch in getPersonData; it stays null until that fetch
     * succeeds, and the editing paths that check it do nothing while it is null.
     */
    PersonInfoBean.DataBean.UserinfoBean userinfoBean;
    /**
     * Built once in initDatePicker and shown by the birthday row.
     */
    private TimePickerView pvTime;
    /**
     * Full fetch response, kept so creatNewUserInfoBean can fall back to the loaded avatar when
     * nothing new was uploaded.
     */
    PersonInfoBean mPersonInfoBean;
    /**
     * Request code checked in onPermissionsGranted before opening the photo picker.
     */
    private final int PERMISSION_FOR_STOREAGE = 1000;

    /**
     * Set to true after any successful commit, a picked avatar, an edited name or nickname, and in
     * onDestroy.
     */
    private boolean hasModifyUserInfo = false;

    @Override
    protected int getViewId() {
        return R.layout.activity_modifyperinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人资料");
        mContext = this;
        initDatePicker();
        getPersonData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({R.id.per_sex_man, R.id.per_sex_woman,
            R.id.modify_commit, R.id.modify_name_rl, R.id.modify_nikename_rl, R.id.modify_avatar_rl, R.id.modify_birthday_rl,
            R.id.modify_desc_rl})
    public void click(View view) {
        // Dispatches by view id. Sex buttons and the birthday picker commit right away; name,
        // nickname, signature and avatar open another screen whose result comes back in
        // onActivityResult under request codes 2001, 2002, 1001 and 1002.
        switch (view.getId()) {
            case R.id.modify_nikename_rl:
                //昵称
                creatNewUserInfoBean();
                // The bean is first refreshed from the screen so the edit screen gets current
                // values; its result returns with request code 2002.
                CompanyModifyCommonActivity.open(this, 3, perNikeName.getText().toString(), userinfoBean, 2002);
                break;
            case R.id.per_sex_man://man
                // Sex is committed with type 3 for man or 4 for woman, and the buttons are
                // restyled through setSex only after the server reports error code 0.
                sexFlag = 1;
                commitUserInfo(3);
                break;
            case R.id.per_sex_woman://woman
                sexFlag = 2;
                commitUserInfo(4);
                break;
            case R.id.modify_avatar_rl:
                // Opens the picker directly when storage and camera access are all granted.
                // Otherwise it asks for all three, and the callback opens the picker only when the
                // emitted value is true, so a denial leaves the screen unchanged.
                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    startChoicePhoto();
                } else {
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        startChoicePhoto();
                                    }
                                }
                            });
                }
                break;
            case R.id.modify_birthday_rl://出生日期
                // Picking a date runs the handler set in initDatePicker, which commits type 5.
                pvTime.show();
                break;
            case R.id.modify_commit://简历
                // Opens the résumé screen without expecting a result.
                Intent intent = new Intent(mContext, MyResumeActivity.class);
                startActivity(intent);
                break;
            case R.id.modify_desc_rl://个性签名
                // Passes the current signature text under "content"; the edited text comes back
                // under the same key with request code 1001.
                Intent descInt = new Intent(mContext, ModifyPerSignatureActivity.class);
                descInt.putExtra("content", perDes.getText().toString());
                startActivityForResult(descInt, 1001);
                break;
            case R.id.modify_name_rl:
                creatNewUserInfoBean();
                // Same pattern as the nickname row, with the result returning as request code
                // 2001.
                CompanyModifyCommonActivity.open(this, 4, perName.getText().toString(), userinfoBean, 2001);
                break;
        }
    }

    /**
     * Copies the visible name, nickname, birthday and current sex into userinfoBean before it is
     * handed to an edit screen. Does nothing before the profile has loaded.
     */
    private void creatNewUserInfoBean() {
        if (userinfoBean != null) {
            userinfoBean.setGender(sexFlag);
            userinfoBean.setNickname(perNikeName.getText().toString());
            userinfoBean.setName(perName.getText().toString());
            userinfoBean.setBirthday(perBirdthday.getText().toString());
            // The uploaded URL wins when there is one; otherwise the avatar from the loaded
            // profile is used, if that profile was loaded.
            if (TextUtils.isEmpty(avatarUri)) {
                if (mPersonInfoBean != null) {
                    userinfoBean.setAvatar(mPersonInfoBean.getData().getUserinfo().getAvatar());
                }
            } else {
                userinfoBean.setAvatar(avatarUri);
            }
            userinfoBean.setBirthday(perBirdthday.getText().toString());
        }
    }

    /**
     * The result arrives as request code 1002, with the picked file in the "uri" extra.
     */
    private void startChoicePhoto() {
        Intent avatarIntent = new Intent(mContext, ChoicePhotoActivity.class);
        startActivityForResult(avatarIntent, 1002);
    }

    /**
     * 设置性别
     */
    final void setSex(int sex) {
        // Keeps sexFlag and both buttons in step: the chosen button is selected and gets the first
        // color, while the other is deselected and gets the second. Code 0 clears both, and any
        // other value changes nothing.
        switch (sex) {
            case 0://未知
                sexFlag = 0;
                perSexMan.setTextColor(Color.parseColor("#73000000"));
                perSexMan.setSelected(false);
                perSexWoman.setTextColor(Color.parseColor("#73000000"));
                perSexWoman.setSelected(false);
                break;
            case 1://男
                sexFlag = 1;
                perSexMan.setTextColor(Color.parseColor("#d9000000"));
                perSexMan.setSelected(true);
                perSexWoman.setTextColor(Color.parseColor("#73000000"));
                perSexWoman.setSelected(false);
                break;
            case 2://女
                sexFlag = 2;
                perSexWoman.setTextColor(Color.parseColor("#d9000000"));
                perSexWoman.setSelected(true);
                perSexMan.setSelected(false);
                perSexMan.setTextColor(Color.parseColor("#73000000"));
                break;
        }
    }

    //获取用户信息
    private void getPersonData() {
        // The progress shown here is hidden in both callbacks.
        MyProgressUtil.showProgress(this);
        Map<String, String> paraMap = new HashMap<>();
        // Asks for the profile of the id that IMToken reports as the current user.
        paraMap.put("user_id", IMToken.init().getUUID());
        IMApiBase.getPersonInfo(mContext, paraMap, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int code, String message) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(PersonInfoBean mPersonInfoData) {
                MyProgressUtil.hideProgress();
                mPersonInfoBean = mPersonInfoData;
                // Stores both the full response and its user part; all later edits work on this
                // userinfoBean.
                userinfoBean = mPersonInfoData.getData().getUserinfo();
                // If the user part is missing, the views stay empty and the editing paths that
                // check userinfoBean do nothing.
                if (userinfoBean != null) {
                    // Falls back to the default head image while loading and when the URL fails to
                    // load.
                    Glide.with(mContext).load(userinfoBean.getAvatar()).apply(new RequestOptions().error(R.drawable.msg_img_touxiang).placeholder(R.drawable.msg_img_touxiang)).into(perAvatar);
                    perName.setText(userinfoBean.getName());
                    perNikeName.setText(userinfoBean.getNickname());
                    perPhonenum.setText(userinfoBean.getPhone());
                    setSex(userinfoBean.getGender());//设置性别
                    perBirdthday.setText(userinfoBean.getBirthday());
                    perDes.setText(userinfoBean.getDesc());
                }
            }
        });
    }

    /**
     * Uploads the local file at uri as the new avatar. Two steps run in order: fetch temporary
     * credentials from the server, then put the file into the returned bucket. Only a successful
     * put commits the avatar.
     */
    private void upFile(final String uri) {
        MyProgressUtil.showProgress(mContext);
        IMApiBase.getAliToken(mContext, new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int code, String message) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(final AliToken aliToken) {
                MyProgressUtil.hideProgress();
                // The upload starts only when the token response has error code 0 and data;
                // otherwise the progress simply ends with no message.
                if (aliToken.getError_code() == 0 && aliToken.getData() != null) {
                    final String access_key_id = aliToken.getData().getAccess_key_id();
                    final String access_key_secret = aliToken.getData().getAccess_key_secret();
                    final String security_token = aliToken.getData().getSecurity_token();
                    final String endPoint = aliToken.getData().getEnd_point();
                    final String bucket = aliToken.getData().getBucket();

                    // The temporary key, secret and security token from the response sign the
                    // upload.
                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(access_key_id, access_key_secret, security_token);

                    // Both timeouts are 15 * 1000 = 15000 ms, with at most 5 requests at once and
                    // 2 retries after a failure.
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时
                    conf.setSocketTimeout(15 * 1000); // socket超时
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数

                    // The object key comes from the current time in milliseconds, so a time of
                    // 123456 gives "123456.png". The same key is later joined to the host to form
                    // avatarUri.
                    final String fileName = System.currentTimeMillis() + ".png";

                    // 构造上传请求
                    final PutObjectRequest put = new PutObjectRequest(bucket, fileName, uri);
                    // Asks the SDK to check the upload with a CRC64 checksum.
                    put.setCRC64(OSSRequest.CRC64Config.YES);

                    // The first progress was hidden when the token came back; this one covers the
                    // upload and is hidden in either upload callback.
                    MyProgressUtil.showProgress(mContext);
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The client is built on a pool thread from the application context,
                            // which outlives this activity.
                            OSS oss = new OSSClient(mContext.getApplicationContext(), endPoint, credentialProvider, conf);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // Upload callbacks touch views and the progress dialog, so
                                    // they move to the UI thread first.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyProgressUtil.hideProgress();
                                            // avatarUri takes the remote URL, host + "/" +
                                            // fileName, only once the upload succeeded. From now
                                            // on every commit, including sex or birthday changes,
                                            // sends this URL as the avatar.
                                            avatarUri = aliToken.getData().getHost() + "/" + fileName;
                                            commitUserInfo(0);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    // On failure only the progress ends; avatarUri keeps its old
                                    // value and nothing is committed.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyProgressUtil.hideProgress();
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the whole profile in one request, not just the changed field. type selects what to
     * refresh on success: 0 avatar, 3 man, 4 woman, 5 birthday, 6 signature; any other value
     * refreshes nothing.
     */
    private void commitUserInfo(final int type) {
        // Returns without a request until the profile has loaded.
        if (userinfoBean == null) {
            return;
        }
        MyProgressUtil.showProgress(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("name", userinfoBean.getName());
        map.put("nickname", userinfoBean.getNickname());
        // Sent as text, so sexFlag 2 gives "2".
        map.put("gender", sexFlag + "");
        map.put("birthday", userinfoBean.getBirthday());
        map.put("desc", userinfoBean.getDesc());
        // Same avatar choice as creatNewUserInfoBean: the uploaded URL if set, else the bean's own
        // avatar.
        if (TextUtils.isEmpty(avatarUri)) {
            if (userinfoBean != null) {
                map.put("avatar", userinfoBean.getAvatar());
            }
        } else {
            map.put("avatar", avatarUri);
        }
        IMApiBase.modifyPersonInfo(mContext, map, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int code, String message) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(PersonInfoBean aliToken) {
                MyProgressUtil.hideProgress();
                // Both events are posted and hasModifyUserInfo is set as soon as the request
                // returns, before the error code is checked.
                RxBus.get().post("UPDATE_PERSON_INFO", "");
                hasModifyUserInfo = true;
                RxBus.get().post("modify_user_info_success", "");
                // Views change only when the server reports error code 0.
                if (aliToken.getError_code() == 0) {
                    switch (type) {
                        case 0://头像
                            Glide.with(mContext).load(avatarUri).into(perAvatar);
                            userinfoBean.setAvatar(avatarUri);
                            // Also writes the new avatar into the profile that IMToken holds, so
                            // that copy matches the upload.
                            UserProfileBean uBean = IMToken.init().getPersonInfoBean();
                            uBean.setAvatar(userinfoBean.getAvatar());
                            IMToken.init().setPersonInfoBean(uBean);
                            break;
                        case 3://男
                            setSex(1);
                            break;
                        case 4://女
                            setSex(2);
                            break;
                        case 5://出生日期
                            perBirdthday.setText(userinfoBean.getBirthday());
                            break;
                        case 6://个性签名
                            perDes.setText(userinfoBean.getDesc());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Builds a picker showing only year, month and day, from the first three flags of setType. It
     * closes only through its buttons, since outside taps do not cancel it.
     */
    private void initDatePicker() {
        pvTime = new TimePickerBuilder(ModifyPersonInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (userinfoBean == null) {
                    return;
                }
                // Formats the pick as a four-digit year, two-digit month and two-digit day joined
                // by dashes, stores it in the bean and commits type 5, which then shows it.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String birth = sdf.format(date);
                userinfoBean.setBirthday(birth);
                commitUserInfo(5);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(Color.parseColor("#FF6710"))
                .setCancelColor(Color.parseColor("#73000000"))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001://个性签名
                    if (userinfoBean != null) {
                        // The new signature goes into the bean, and the whole profile is committed
                        // with type 6, which shows it on success.
                        userinfoBean.setDesc(data.getStringExtra("content"));
                    }
                    commitUserInfo(6);
                    break;
                case 1002://选取图片
                    String uri = data.getStringExtra("uri");
                    // An empty or missing uri ends here without uploading.
                    if (TextUtils.isEmpty(uri)) {
                        return;
                    }
                    hasModifyUserInfo = true;
                    upFile(uri);
                    break;
                case 2001://姓名
                    String name = data.getStringExtra("result");
                    // Name and nickname results only update the view and the bean; they reach the
                    // server with the next commit from this screen. An empty result keeps the old
                    // text.
                    if (!TextUtils.isEmpty(name)) {
                        perName.setText(name);
                        if (userinfoBean != null) {
                            userinfoBean.setName(name);
                        }
                    }
                    // Marked as modified even when the result was empty.
                    hasModifyUserInfo = true;
                    break;
                case 2002://昵称
                    String nickName = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(nickName)) {
                        perNikeName.setText(nickName);
                        if (userinfoBean != null) {
                            userinfoBean.setNickname(nickName);
                        }
                    }
                    hasModifyUserInfo = true;
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Posts the change event with "11" on every exit, whether or not anything changed.
        hasModifyUserInfo = true;
        RxBus.get().post("modify_user_info_success", "11");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only PERMISSION_FOR_STOREAGE opens the photo picker; other codes are ignored.
        if (requestCode == PERMISSION_FOR_STOREAGE) {
            startChoicePhoto();
        }
    }

    /**
     * Denials take no action here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
