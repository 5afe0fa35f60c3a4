/*
 * Shows the signed-in user's profile within their company and lets them change the avatar and
 * nickname. On create it registers with RxBus and fetches the member record for the stored company
 * id and uuid. The success callback fills the views, copies fields into a local user-info object
 * and broadcasts the record. Tapping the avatar row checks storage read permission and then opens
 * a photo picker; the picked file is uploaded, the uploaded URL without its query is saved as the
 * member avatar, and the local path is shown. Any change sets a flag so onDestroy posts a modify
 * event.
 */
package com.ixtevan.im.activity.company;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.activity.ChoicePhotoActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.UploadOrgFileBean;
import com.ixtevan.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class CompanyModifyPersonInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.img_jiantou)
    ImageView imgJiantou;
    @BindView(R.id.per_avatar)
    CircleImageView perAvatar;
    @BindView(R.id.modify_avatar_rl)
    RelativeLayout modifyAvatarRl;
    @BindView(com.ixtevan.imsdk.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.modify_name_rl)
    RelativeLayout modifyNameRl;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_nick)
    TextView tvNikeName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_my_company)
    TextView tvMyCompany;

    /**
     * Member record from the last successful fetch; it stays null until then, and
     * modifyMemberAvatar reads its uuid.
     */
    private UserInfoInCompanyBean.ContentBean userInfoBeanContent;
    /**
     * Built from the fetched record, handed to the nickname editor and updated after avatar or
     * nickname changes; null until a fetch succeeds.
     */
    private PersonInfoBean.DataBean.UserinfoBean userinfoBean;

    /**
     * Local path of the picked photo, set before upload and later used as the displayed and stored
     * avatar.
     */
    private String avatarUri = "";
    /**
     * Request code for the storage permission request; onPermissionsGranted matches against it to
     * resume picking.
     */
    private final int PERMISSION_FOR_STOREAGE = 1000;
    private Context mContext;
    /**
     * Set after an avatar or nickname change; onDestroy posts its event only when this is true.
     */
    private boolean hasModifyUserInfo = false;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister at the end of onDestroy.
        RxBus.get().register(this);
        setTitle("个人资料");
        mContext = this;
        String companyId = UserProvider.getCompanyId();
        getUserInfo(companyId, SharedPreferencesUtil.instance().getUUid());
    }

    private void getUserInfo(String entityId, final String uid) {
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.getUserinfoInCompany(mContext, entityId, uid, new DefaultObserver<UserInfoInCompanyBean>() {
            @Override
            public void onSuccess(UserInfoInCompanyBean userInfoBean) {
                MyProgressUtil.hideProgress();
                // A null response or null content hides the progress but leaves every view as the
                // layout defines it.
                if (userInfoBean != null && userInfoBean.getContent() != null) {
                    // The whole response is broadcast under this tag so other subscribers can sync
                    // the same member data.
                    RxBus.get().post("sync_user_info_success", userInfoBean);
                    userInfoBeanContent = userInfoBean.getContent();
                    // A fresh object is built on each fetch, so earlier local edits to it are
                    // replaced.
                    userinfoBean = new PersonInfoBean.DataBean.UserinfoBean();
                    userinfoBean.setAvatar(userInfoBeanContent.getMemberHeadUrl());
                    userinfoBean.setGender(userInfoBeanContent.getGender());
                    userinfoBean.setNickname(userInfoBeanContent.getMemberNickname());
                    userinfoBean.setName(userInfoBeanContent.getMemberName());
                    // The same drawable is the placeholder while loading and the fallback when the
                    // URL fails to load.
                    Glide.with(mContext)
                            .load(userInfoBeanContent.getMemberHeadUrl())
                            .apply(new RequestOptions().error(R.drawable.msg_img_touxiang).placeholder(R.drawable.msg_img_touxiang))
                            .into(perAvatar);
                    tvNikeName.setText(userInfoBeanContent.getMemberNickname());

                    // Each optional field hides its row when empty instead of showing a blank
                    // value.
                    if (!TextUtils.isEmpty(userInfoBeanContent.getMemberName())) {
                        tvName.setVisibility(View.VISIBLE);
                        tvName.setText(userInfoBeanContent.getMemberName());
                    } else {
                        tvName.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(userInfoBeanContent.getMemberPhone())) {
                        tvPhonenum.setVisibility(View.VISIBLE);
                        tvPhonenum.setText(userInfoBeanContent.getMemberPhone());
                    } else {
                        tvPhonenum.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(userInfoBeanContent.getEntityName())) {
                        tvMyCompany.setVisibility(View.VISIBLE);
                        tvMyCompany.setText(userInfoBeanContent.getEntityName());
                    } else {
                        tvMyCompany.setVisibility(View.GONE);
                    }

                    // Group names are joined with commas, skipping empty ones after the first kept
                    // name. For example "A", "", "B" gives "A,B", and an empty first name is
                    // replaced by the next, so "", "A" gives "A".
                    String departMentName = "";
                    List<UserInfoInCompanyBean.ContentBean.GroupsBean> groups = userInfoBeanContent.getGroups();
                    if (groups != null && groups.size() > 0) {
                        for (UserInfoInCompanyBean.ContentBean.GroupsBean groupBean : groups) {
                            if (!TextUtils.isEmpty(departMentName)) {
                                if (!TextUtils.isEmpty(groupBean.getGroupName())) {
                                    departMentName = departMentName + "," + groupBean.getGroupName();
                                }
                            } else {
                                departMentName = groupBean.getGroupName();
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(departMentName)) {
                        tvDepartment.setVisibility(View.VISIBLE);
                        tvDepartment.setText(departMentName);
                    } else {
                        tvDepartment.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(userInfoBeanContent.getPositions())) {
                        tvPosition.setVisibility(View.VISIBLE);
                        tvPosition.setText(userInfoBeanContent.getPositions());
                    } else {
                        tvPosition.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(userInfoBeanContent.getEmail())) {
                        tvEmail.setVisibility(View.VISIBLE);
                        tvEmail.setText(userInfoBeanContent.getEmail());
                    } else {
                        tvEmail.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The toast shows the failure code and message, e.g. "500:error".
                ToastUtils.showToast(code + ":" + msg);
                MyProgressUtil.hideProgress();
            }


        });
    }

    @OnClick({R.id.modify_avatar_rl, R.id.modify_nick_rl})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.modify_avatar_rl:
                // Picking needs read access to storage; without it the request is made and
                // onPermissionsGranted starts the picker once allowed.
                if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startChoicePhoto();
                } else {
                    EasyPermissions.requestPermissions(this, "需要获取以下权限才可正常访问", PERMISSION_FOR_STOREAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                break;
            case R.id.modify_nick_rl:
                // Opens the editor with the current label text and the local user info; the result
                // comes back under request code 10010.
                CompanyModifyCommonActivity.open(this, 0, tvNikeName.getText().toString(), userinfoBean, 10010);
                break;
            default:
                break;
        }
    }

    private void startChoicePhoto() {
        Intent intent = new Intent(mContext, ChoicePhotoActivity.class);
        // The result comes back under request code 1002, handled in onActivityResult.
        startActivityForResult(intent, 1002);
    }

    private void org2UploadFile(String fileUri) {
        // An empty path means nothing to upload, so no progress is shown.
        if (TextUtils.isEmpty(fileUri))
            return;
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.org2UploadFile(mContext, fileUri, new DefaultObserver<UploadOrgFileBean>() {
            @Override
            public void onSuccess(UploadOrgFileBean uploadOrgFileBean) {
                MyProgressUtil.hideProgress();
                // An empty object URL saves nothing; the progress is already hidden.
                if (TextUtils.isEmpty(uploadOrgFileBean.getContent().getObjUrl()))
                    return;
                // Only the part before the first '?' is kept, e.g. ".../a.png?sig=x" gives
                // ".../a.png". A URL with no '?' splits into one piece, which is used whole.
                String str[] = uploadOrgFileBean.getContent().getObjUrl().split("[?]");
                // A URL made only of '?' characters splits into an empty array, so this check
                // skips saving in that case.
                if (str != null && str.length >= 1) {
                    String avatarUrl = str[0];
                    modifyMemberAvatar(avatarUrl);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }
        });
    }

    private void modifyMemberAvatar(String avatarUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("avatar", avatarUrl);
        // Only the avatar key is sent, updating the member given by the stored company id and the
        // fetched uuid.
        HttpCompanyApi.modifyCompanyMemberInfo(mContext, UserProvider.getCompanyId(), userInfoBeanContent.getUuid(), params, new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onSuccess(BaseBeanTwo discoverListBean) {
                // On success the view shows the local picked path, not the uploaded URL, and that
                // same path goes into the local info and UserProvider.
                hasModifyUserInfo = true;
                Glide.with(mContext)
                        .load(avatarUri)
                        .into(perAvatar);
                userinfoBean.setAvatar(avatarUri);
                UserProvider.savaPersonAvatar(avatarUri);
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure leaves the shown avatar and the modify flag unchanged.
                ToastUtils.showToast(msg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    // The picker returns the chosen file path under the "uri" extra.
                    String path = data.getStringExtra("uri");
                    if (TextUtils.isEmpty(path))
                        return;
                    avatarUri = path;
                    org2UploadFile(avatarUri);
                    break;
                case 10010:
                    //修改昵称成功后
                    String nickName = data.getStringExtra("result");
                    // An empty result keeps the old label, yet the flag below is still set.
                    if (!TextUtils.isEmpty(nickName)) {
                        tvNikeName.setText(nickName);
                        userinfoBean.setNickname(nickName);
                    }
                    hasModifyUserInfo = true;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy and before unregistering from RxBus.
        if (hasModifyUserInfo) {
            RxBus.get().post("modify_user_info_success", "11");
        }
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the storage request code resumes photo picking; other codes do nothing.
        switch (requestCode) {
            case PERMISSION_FOR_STOREAGE:
                startChoicePhoto();
                break;

        }

    }

    /**
     * A denial takes no action, so the avatar tap simply has no effect.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }


    @Override
    protected int getViewId() {
        // Layout whose views the bound fields refer to.
        return R.layout.activity_company_modifyperinfo;
    }

    @Override
    protected boolean isShowToolbar() {
        // The toolbar is shown and carries the title set in onCreate.
        return true;
    }

}
