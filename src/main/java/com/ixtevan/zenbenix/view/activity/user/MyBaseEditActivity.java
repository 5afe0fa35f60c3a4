/*
 * Edits the user's basic profile: avatar, gender and location, with name and overview opened in
 * their own activities. The profile comes from a sticky RxBus event, read in onCreate and again in
 * each onResume. Pickers and the avatar upload do not save anything themselves. They only record
 * pending values in gender, location_id, location_parent_id, attachment_id and avatar_url.
 * finish() then sends whichever of these are set in one profile request. Avatar images come from
 * the camera (request 10) or the gallery (request 11), are written to a file and uploaded at once
 * to obtain an attachment id.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.AddressManager;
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
import com.ixtevan.tt.retrofit.entity.clouderwoek.AddressEntity;
import com.ixtevan.tt.retrofit.model.zenbenix.AttachmentBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyBaseEditActivity extends BaseActivity {

    @BindView(R.id.my_base_avatar)
    CircleImageView avatar;
    @BindView(R.id.my_base_avatarlayout)
    RelativeLayout avatarlayout;
    @BindView(R.id.my_base_nameEdit)
    TextView nameEdit;
    @BindView(R.id.my_base_sex)
    TextView sexText;
    @BindView(R.id.my_base_sexlayout)
    RelativeLayout sexlayout;
    @BindView(R.id.my_base_city)
    TextView cityText;
    @BindView(R.id.my_base_citylayout)
    RelativeLayout citylayout;
    @BindView(R.id.my_base_overview)
    TextView overviewText;
    @BindView(R.id.my_base_overviewlayout)
    RelativeLayout overviewlayout;

    /**
     * Profile taken from the sticky RxBus event; it is re-read on every onResume, and saveData's
     * success callback writes the saved values back into it.
     */
    UserProfileBean userProfileBean;

    /**
     * Province names for the first picker column. A null value means the lists have not been built
     * yet.
     */
    List<String> cityList1;
    /**
     * Child names per province, at the same index as cityList1, forming the second picker column.
     */
    List<List<String>> citylist11;
    /**
     * Address ids parallel to citylist11, so a picked pair of indexes (i, j) gives both the name
     * and the id.
     */
    List<List<Long>> citylistId11;

    /**
     * Pending gender as "1", "2" or "3" (picker index plus one); null means gender was not changed
     * in this session.
     */
    String gender;
    long location_parent_id;
    /**
     * Pending city id as a string; null means no location change, and saveData then leaves
     * location out of the request.
     */
    String location_id;
    /**
     * Attachment id returned by the avatar upload; 0 means no uploaded avatar is pending, which
     * saveData treats as "don't send avatar".
     */
    int attachment_id;
    String avatar_url;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_base_edit;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("基础信息");
        // Gender and avatar are filled only here, not in initView, so returning to this screen
        // does not overwrite a gender or picture chosen but not yet saved.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            sexText.setText(userProfileBean.getGenderStr());
            GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), avatar);
        }
        // Loads address data for the location picker; the memory cache it fills is released in
        // onDestroy.
        AddressManager.initAddress(this, true);
    }


    @Override
    public void finish() {
        // Every exit through finish() triggers the save. The request is asynchronous, so its
        // callbacks run after finish has already been called.
        saveData();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AddressManager.cleanMemoryCache();
    }

    @Override
    protected void onResume() {
        // Re-reading here lets the view pick up the sticky event's current value whenever the
        // screen becomes visible again.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            initView();
        }
        super.onResume();
    }

    void initView() {
        nameEdit.setText(userProfileBean.getName());
        // Requires getLocation() to be non-null. The city text is taken from the profile only
        // while it is empty, so a city picked but not yet saved survives onResume.
        if (!TextUtils.isEmpty(userProfileBean.getLocation().getName()) && TextUtils.isEmpty(cityText.getText().toString())) {
            // The "parent-name" format here is the same one saveData splits on "-" after a
            // successful save.
            cityText.setText(userProfileBean.getLocation().getParent_name() + "-" + userProfileBean.getLocation().getName());
        }
        overviewText.setText(TextUtils.isEmpty(userProfileBean.getOverview()) ? "" : userProfileBean.getOverview());
    }

    @OnClick({R.id.my_base_avatarlayout, R.id.my_base_nameEdit, R.id.my_base_sexlayout
            , R.id.my_base_citylayout, R.id.my_base_overviewlayout})
    public void onClick(View v) {
        // Name and overview have no pending field in this class; only avatar, gender and city feed
        // saveData.
        switch (v.getId()) {
            case R.id.my_base_avatarlayout:
                showAcatar();
                break;
            case R.id.my_base_nameEdit:
                startIntent(MyBaseNameActivity.class);
                break;
            case R.id.my_base_sexlayout:
                showSexSelect(v);
                break;
            case R.id.my_base_citylayout:
                showlocationSelect(v);
                break;
            case R.id.my_base_overviewlayout:
                startIntent(MyBaseDescActivity.class);
                break;
        }
    }


    void saveData() {
        // With no pending gender, city or uploaded avatar, no request is sent, so leaving without
        // changes costs nothing.
        if (TextUtils.isEmpty(gender) && TextUtils.isEmpty(location_id) && attachment_id == 0) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The session token goes both into the form map and as its own argument to the API call.
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        if (!TextUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }
        if (!TextUtils.isEmpty(location_id)) {
            map.put("location_id", location_id);
        }
        if (attachment_id != 0) {
            // The avatar field carries the attachment id from uploadAttachment, not an image or
            // URL.
            map.put("avatar", "" + attachment_id);
        }
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // On success the bean is patched locally so it matches what was saved; gender "2"
                // becomes Integer 2.
                if (!TextUtils.isEmpty(gender)) {
                    userProfileBean.setGender(Integer.valueOf(gender));
                }

                // The avatar URL is updated only if the upload also returned one; otherwise the
                // bean keeps its old avatar.
                if (attachment_id != 0 && !TextUtils.isEmpty(avatar_url)) {
                    userProfileBean.setAvatar(avatar_url);
                }

                if (!TextUtils.isEmpty(location_id)) {
                    // Names are recovered from the displayed text. For example, "广东-深圳" gives
                    // parent_name 广东 and name 深圳, while a 香港 city shown as "中国-<city>" stores
                    // parent_name 中国.
                    String[] locationParts = cityText.getText().toString().split("-");

                    userProfileBean.getLocation().setName(locationParts[1]);
                    userProfileBean.getLocation().setParent_name(locationParts[0]);

                    // The id is parsed back from the string, and the parent id from the picker is
                    // narrowed from long to int.
                    userProfileBean.getLocation().setId(Integer.valueOf(location_id));
                    userProfileBean.getLocation().setParent_id((int) location_parent_id);
                }

                ToastUtils.showToast("保存成功");
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure only a toast is shown; the bean keeps its previous values.
                ToastUtils.showToast("保存失败");
            }
        });
    }


    /**
     * Offers camera or album. Each choice first requests runtime permission through rxPermissions,
     * and only a grant opens the source; a refusal shows a dialog pointing to app settings.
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
                                rxPermissions
                                        .request(Manifest.permission.CAMERA)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    openCamera();
                                                } else {
                                                    PermissionDialog.showPermissionDialog(MyBaseEditActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                                                }
                                            }
                                        });
                            }
                        })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                rxPermissions
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                // RxPermissions emits true here only when both
                                                // storage permissions are granted.
                                                if (aBoolean) {
                                                    openPhotoAlbum();
                                                } else {
                                                    PermissionDialog.showPermissionDialog(MyBaseEditActivity.this, "存储权限被拒绝,请前往应用设置中开启");
                                                }
                                            }
                                        });
                            }
                        }).show();
    }

    void openCamera() {
        // No EXTRA_OUTPUT is given, so the camera returns only a small thumbnail Bitmap in the
        // "data" extra.
        Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Request code 10 marks camera results in onActivityResult.
        startActivityForResult(in, 10);
    }

    void openPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 11 marks gallery results in onActivityResult.
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results are read only from the "data" thumbnail extra; a result without it is
        // ignored.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.hasExtra("data")) {
                    Bitmap b = (Bitmap) data.getExtras().get("data");
                    if (b != null) {
                        setImage(b);
                    }
                }
            }
        } else if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            // Some pickers put a Bitmap in "data". Otherwise the returned content Uri is decoded
            // through FileUtil.
            if (data.hasExtra("data")) {
                Bitmap b = (Bitmap) data.getExtras().get("data");
                if (b != null) {
                    setImage(b);
                }
            } else {
                Uri uri = data.getData();
                try {
                    Bitmap b = FileUtil.getBitmapFormUri(this, uri);
                    setImage(b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void setImage(Bitmap b) {
        // The bitmap is written to "avatarImg.png" and the view shows that saved file. The upload
        // then sends the same file.
        String imagePath = FileUtil.savaBitMapToFile("avatarImg.png", b, 30);
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(avatar.getContext().getApplicationContext())
                .asBitmap()
                .load(imagePath)
                .apply(options)
                .into(avatar);
        if (!TextUtils.isEmpty(imagePath)) {
            // Clearing the previous id first means a failed or still-running upload cannot make
            // saveData send an older attachment.
            attachment_id = 0;
            // The crop covers the whole bitmap. For a 160×120 thumbnail this sends x=0, y=0,
            // w=160, h=120, boundx=0, boundy=0.
            uploadAttachment(imagePath, "avatar", 0, 0, b.getWidth(), b.getHeight(), 0, 0);
        }
    }

    /**
     * Uploads the file as a multipart part named "file", with crop values given positionally.
     * Fewer than six values send fewer keys, and values past the sixth are ignored. If the file
     * does not exist, nothing is sent.
     */
    public void uploadAttachment(String filePath, String type, int... position) {
        File file = new File(filePath);
        if (file.exists()) {

            // positional values map to x, y, w, h, boundx, boundy
            Map<String, String> param = new HashMap<>();
            for (int i = 0; i < position.length; i++) {
                if (i == 0) {
                    param.put("x", "" + position[i]);
                } else if (i == 1) {
                    param.put("y", "" + position[i]);
                } else if (i == 2) {
                    param.put("w", "" + position[i]);
                } else if (i == 3) {
                    param.put("h", "" + position[i]);
                } else if (i == 4) {
                    param.put("boundx", "" + position[i]);
                } else if (i == 5) {
                    param.put("boundy", "" + position[i]);
                }
            }

            // The body is always labelled image/png, matching the file setImage writes.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

            ZenbeNixApi.attachment(SharedPreferencesUtil.instance().getSession_token()
                    , part, type, param, new DefaultObserver<AttachmentBean>() {
                        @Override
                        public void onSuccess(AttachmentBean bean) {

                            // These values are only stored here; the profile itself changes when
                            // saveData runs on finish.
                            attachment_id = bean.getAttachment_id();
                            avatar_url = bean.getAvatar();
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            ToastUtils.showToast("头像上传失败");
                            // On failure the avatar view reverts to the profile's current avatar,
                            // undoing the preview from setImage.
                            if (userProfileBean != null) {
                                GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), avatar);
                            }
                        }
                    });
        }
    }


    /**
     * Shows a one-column picker with three options. The chosen index i becomes pending gender i+1,
     * and the label is set to match.
     */
    void showSexSelect(View view) {
        CharacterPickerWindow window = new CharacterPickerWindow(this);
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        list.add("保密");
        window.getPickerView().setPicker(list);
        // The picker always opens on the first option, not on the current gender.
        window.setSelectOptions(0, 0);
        window.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // 返回的分别是三个级别的选中位置
                gender = "" + (options1 + 1);
                if (options1 == 0) {
                    sexText.setText("男");
                } else if (options1 == 1) {
                    sexText.setText("女");
                } else {
                    sexText.setText("保密");
                }
            }
        });
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    void showlocationSelect(View view) {
        // Fetches the top-level entries whose parent id is 1. The callback may arrive off the main
        // thread, so the picker is shown through runOnUiThread.
        AddressManager.getAddressByPid(1L, new AddressManager.OnAddressCallback() {
            @Override
            public void onResult(final List<AddressEntity> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCityPicker(list, view);
                    }
                });
            }
        });
    }

    private void showCityPicker(final List<AddressEntity> list, View view) {
        CharacterPickerWindow window = new CharacterPickerWindow(mContext);
        // With no top-level entries the picker is not shown.
        if (list == null || list.size() == 0) {
            return;
        }
        // The two-level lists are built once per activity instance and reused on later opens.
        if (cityList1 == null) {
            cityList1 = new ArrayList<>();
            citylist11 = new ArrayList<>();
            citylistId11 = new ArrayList<>();
            for (AddressEntity addressEntity : list) {
                cityList1.add(addressEntity.getName());
                // Synchronous lookup of each province's children, done while building the lists.
                List<AddressEntity> list1 = AddressManager.getAddressByPid(addressEntity.getAddress_id());
                List<String> tempList = new ArrayList<>();
                List<Long> temIdList = new ArrayList<>();
                // A province with no children lists itself as its only child. Its second column
                // then has one entry, and picking it stores the province's own id.
                if (list1 == null || list1.size() == 0) {
                    tempList.add(addressEntity.getName());
                    temIdList.add(addressEntity.getAddress_id());
                } else {
                    for (AddressEntity addressEntity1 : list1) {
                        tempList.add(addressEntity1.getName());
                        temIdList.add(addressEntity1.getAddress_id());
                    }
                }
                citylist11.add(tempList);
                citylistId11.add(temIdList);
            }
        }

        window.getPickerView().setPicker(cityList1, citylist11);
        window.setSelectOptions(0, 0);
        window.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // 返回的分别是三个级别的选中位置
                String cityName = citylist11.get(options1).get(option2);
                String parentName = cityList1.get(options1);
                // For 澳门 and 香港 only the displayed parent becomes 中国; the stored id still comes
                // from the id list.
                if (parentName.equals("澳门") || parentName.equals("香港")) {
                    cityText.setText("中国" + "-" + cityName);
                } else {
                    cityText.setText(parentName + "-" + cityName);
                }

                // The id comes from the same indexes as the name, so display and pending id always
                // refer to the same entry.
                location_id = "" + citylistId11.get(options1).get(option2);
                AddressEntity addressEntity = AddressManager.getAddressByAddressId(citylistId11.get(options1).get(option2));
                // The parent id is looked up from the chosen address and kept for the profile
                // update after saving.
                location_parent_id = addressEntity.getPid();
            }
        });
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
