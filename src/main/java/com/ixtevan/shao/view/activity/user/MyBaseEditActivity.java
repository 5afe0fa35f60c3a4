/*
 * Lets the user edit basic profile fields: the avatar, gender and location are picked here, while
 * the name and overview are edited in MyBaseNameActivity and MyBaseDescActivity. The profile
 * object comes from the sticky UserProfileBean event on RxBus and is re-read on every resume, so
 * edits made in those two screens show when the user returns. Gender and location picks, and the
 * attachment id of a freshly uploaded avatar, wait in fields until finish() calls saveData().
 * saveData() then sends one profile update and, on success, copies those values back into the
 * shared profile object. The location picker takes its two levels of regions from the local
 * address database and caches them after the first build.
 */
package com.ixtevan.shao.view.activity.user;

import android.app.Activity;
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
import com.ixtevan.im.imservice.manager.IMContactManager;
import com.ixtevan.shao.R;
import com.ixtevan.shao.greendao.ConfigDBUtil;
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
import com.ixtevan.tt.retrofit.entity.clouderwoek.AddressEntity;
import com.ixtevan.tt.retrofit.model.clouderwoek.AttachmentBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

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
     * Three parallel structures built once by showlocationSelect. cityList1 holds the top-level
     * region names; citylist11.get(i) holds the second-level names under cityList1.get(i);
     * citylistId11 holds the matching address ids in the same shape.
     */
    List<String> cityList1;
    List<List<String>> citylist11;

    List<List<Long>> citylistId11;

    /**
     * Profile taken from the sticky event. saveData's success handler writes the saved values into
     * this object.
     */
    UserProfileBean userProfileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("基础信息");
        // Only gender and avatar are filled here; onResume fills name, city and overview each time
        // the screen comes back.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            sexText.setText(userProfileBean.getGenderStr());
            GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), avatar);
        }
    }

    @Override
    public void finish() {
        // Leaving the screen is the save trigger. The request is asynchronous, so its callback
        // runs after finishing has begun.
        saveData();
        super.finish();
    }

    @Override
    protected void onResume() {
        // Re-reading on each resume picks up a name or overview saved by the child screens.
        userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            initView();
        }
        super.onResume();
    }

    void initView() {
        nameEdit.setText(userProfileBean.getName());
        // The stored location is shown only while the city text is empty, so a location picked in
        // this session is not overwritten when the screen resumes, for example after the camera
        // returns.
        if (!TextUtils.isEmpty(userProfileBean.getLocation().getName())
                && TextUtils.isEmpty(cityText.getText().toString())) {
            cityText.setText(userProfileBean.getLocation().getParent_name() + "-" + userProfileBean.getLocation().getName());
        }
        overviewText.setText(TextUtils.isEmpty(userProfileBean.getOverview()) ? "" : userProfileBean.getOverview());
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_base_edit;
    }

    @OnClick({R.id.my_base_sexlayout, R.id.my_base_avatarlayout, R.id.my_base_citylayout,
            R.id.my_base_nameEdit, R.id.my_base_overviewlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_base_avatarlayout:
                showAcatar();
                break;
            case R.id.my_base_nameEdit:
                startIntent(MyBaseNameActivity.class);
                break;
            case R.id.my_base_sexlayout:
                showSexSelect(view);
                break;
            case R.id.my_base_citylayout:
                showlocationSelect(view);
                break;
            case R.id.my_base_overviewlayout:
                startIntent(MyBaseDescActivity.class);
                break;
        }
    }

    /**
     * Pending, unsaved edits: an empty string or zero means unchanged. gender is "1" to "3",
     * location_id is an address id as text, and attachment_id and avatar_url are set by a
     * successful upload.
     */
    String gender;
    String location_id;
    String avatar_url;
    int location_parent_id;
    int attachment_id;

    void saveData() {
        // With no pending change, no request is sent.
        if (TextUtils.isEmpty(gender) && TextUtils.isEmpty(location_id) && attachment_id == 0) {

        } else {
            Map<String, String> map = new HashMap<>();
            // The session token is sent both inside the form map and as a separate argument.
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
            if (!TextUtils.isEmpty(gender)) {
                map.put("gender", gender);
            }
            if (!TextUtils.isEmpty(location_id)) {
                map.put("location_id", location_id);
            }
            if (attachment_id != 0) {
                map.put("avatar", attachment_id + "");
            }
            MyProgressUtil.showProgress(this);
            ZenbeNixApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Only the fields that were sent are copied into the profile; gender is stored
                    // as its integer value.
                    if (!TextUtils.isEmpty(gender)) {
                        userProfileBean.setGender(Integer.valueOf(gender));
                    }
                    if (attachment_id != 0
                            && !TextUtils.isEmpty(avatar_url)) {
                        userProfileBean.setAvatar(avatar_url);
                    }
                    if (!TextUtils.isEmpty(location_id)) {
                        // The city text has the form "parent-name", so for "A-B" the parent name
                        // becomes A and the name becomes B. The ids come from the fields set by
                        // the picker, not from the text.
                        String[] citrs = cityText.getText().toString().split("-");
                        userProfileBean.getLocation().setName(citrs[1]);
                        userProfileBean.getLocation().setParent_name(citrs[0]);
                        userProfileBean.getLocation().setId(Integer.valueOf(location_id));
                        userProfileBean.getLocation().setParent_id(location_parent_id);
                    }


                    ToastUtils.showToast("保存成功");
                }
            });
        }

    }


    /**
     * Two sheet items: the first opens the camera and the second opens the image picker. Both
     * results come back through onActivityResult.
     */
    void showAcatar() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        openCamera();
                    }
                })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        openPhotoAlbum();
                    }
                });
        actionSheetDialog.show();
    }

    void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用照相机
        // Request code 10 marks a camera result in onActivityResult.
        startActivityForResult(intent, 10);
    }


    void openPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 11 marks an album result in onActivityResult.
        startActivityForResult(intent, 11);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // ACTION_IMAGE_CAPTURE without an output Uri returns a small Bitmap in the "data"
            // extra.
            if (data != null && data.hasExtra("data")) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    setImage(bitmap);
                }
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // Some pickers return a Bitmap extra. Otherwise the content Uri is decoded through
            // FileUtil, and on an IOException the avatar is left unchanged.
            if ((data.hasExtra("data"))) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                if (bitmap != null) {
                    setImage(bitmap);
                }
            } else {
                Uri uri = data.getData();
                Bitmap photo_bmp;
                try {
                    photo_bmp = FileUtil.getBitmapFormUri(this, uri);
                    setImage(photo_bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    void setImage(Bitmap bitmap) {
        // The bitmap is written to a file named "avatarImg.png", and the preview is loaded from
        // that path before the upload starts.
        String pathName = FileUtil.savaBitMapToFile("avatarImg.png", bitmap, 30);
        Glide.with(avatar.getContext().getApplicationContext())
                .load(pathName)
                .centerCrop()
                .into(avatar);
        if (!TextUtils.isEmpty(pathName)) {
            // Clearing the id stops an earlier upload's id from being saved while this upload is
            // pending or if it fails.
            attachment_id = 0;
            // Crop values passed in order: x=0, y=0, w and h set to the bitmap's size, boundx=0,
            // boundy=0.
            uploadAttachment(pathName, "avatar", 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        }


    }


    /**
     * The values in sres are positional: index 0 to 5 map to x, y, w, h, boundx and boundy. Values
     * beyond the sixth are ignored, and keys past the end of a shorter array are left out. If the
     * file does not exist, no request is made.
     */
    public void uploadAttachment(String path, String t, int... sres) {
        File file = new File(path);
        if (file.exists()) {
            Map<String, String> map = new HashMap<>();

            for (int i = 0; i < sres.length; i++) {
                if (i == 0) {//x
                    map.put("x", sres[i] + "");
                } else if (i == 1) {//y
                    map.put("y", sres[i] + "");
                } else if (i == 2) {//w
                    map.put("w", sres[i] + "");
                } else if (i == 3) {//h
                    map.put("h", sres[i] + "");
                } else if (i == 4) {
                    map.put("boundx", sres[i] + "");
                } else if (i == 5) {
                    map.put("boundy", sres[i] + "");
                }

            }
            final RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            // The image goes in a multipart part named "file" with type image/png.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            ZenbeNixApi.attachment(SharedPreferencesUtil.instance().getSession_token(), filePart, t, map, new DefaultObserver<AttachmentBean>() {
                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess(AttachmentBean attachmentBean) {
                    // These values reach the server only through saveData at finish. If the upload
                    // has not succeeded by then, attachment_id is still 0 and the avatar is not
                    // sent.
                    attachment_id = attachmentBean.getAttachment_id();
                    avatar_url = attachmentBean.getAvatar();
                    IMContactManager.instance().getSelfProfile();
                }
            });
        }


    }

    /*
        选择性别
    */
    void showSexSelect(View view) {
        // The picker index is turned into the gender value options1 + 1, so the first item gives
        // "1", the second "2" and the third "3". The picker always opens on the first item,
        // whatever the current gender is.
        final CharacterPickerWindow mOptions = new CharacterPickerWindow(this);
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        sexList.add("保密");
        mOptions.getPickerView().setPicker(sexList);
        mOptions.setSelectOptions(0, 0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                gender = (options1 + 1) + "";
                if (options1 == 0) {
                    sexText.setText("男");
                } else if (options1 == 1) {
                    sexText.setText("女");
                } else {
                    sexText.setText("保密");
                }


            }
        });
        mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    /*
        选择地址
     */
    void showlocationSelect(View view) {
        final CharacterPickerWindow mOptions = new CharacterPickerWindow(this);
        // Top-level regions are the addresses whose parent id is 1. If there are none, the picker
        // is not shown.
        final List<AddressEntity> cityList = ConfigDBUtil.instance().getAddressByPid(1L);
        if (cityList == null || cityList.size() == 0) {
            return;
        }

        // The lists are built only on the first call and reused afterwards.
        if (cityList1 == null) {
            cityList1 = new ArrayList<>();
            citylist11 = new ArrayList<>();
            citylistId11 = new ArrayList<>();

            for (AddressEntity addressEntity : cityList) {
                cityList1.add(addressEntity.getName());
                List<AddressEntity> list = ConfigDBUtil.instance().getAddressByPid(addressEntity.getAddress_id());
                List<String> s2 = new ArrayList<>();
                List<Long> s2Id = new ArrayList<>();
                // A region with no children gets a one-item second column holding its own name and
                // id. This way every first-column choice has a second-column entry, and picking it
                // selects the region itself.
                if (list == null || list.size() == 0) {
                    s2.add(addressEntity.getName());
                    s2Id.add(addressEntity.getAddress_id());
                }
                else {
                    for (AddressEntity entity : list) {
                        s2.add(entity.getName());
                        s2Id.add(entity.getAddress_id());
                    }
                }
                citylist11.add(s2);
                citylistId11.add(s2Id);
            }

        }

        mOptions.getPickerView().setPicker(cityList1, citylist11);
        mOptions.setSelectOptions(0, 0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The two picker indexes select from the parallel lists: the name and id come from
                // the same position, and the parent id is read from the database record for that
                // id.
                String name = citylist11.get(options1).get(option2);
                String nameParent = cityList1.get(options1);
                // For these two parent names, the shown prefix is replaced by the literal "中国".
                // This text is what saveData later splits into the parent and child names.
                if (nameParent.equals("澳门") || nameParent.equals("香港")) {
                    cityText.setText("中国-" + name);
                } else {
                    cityText.setText(nameParent + "-" + name);
                }
                location_id = citylistId11.get(options1).get(option2)+"";
                AddressEntity entity =
                        ConfigDBUtil.instance().getAddressByAddressId(citylistId11.get(options1).get(option2));
                location_parent_id = entity.getPid();
            }
        });
        mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }


}
