/*
 * Runs the compose screen for a circle post, keeping the picked photos in mPhotos in place because
 * the grid adapter holds that same list. The place row and the circle row each show a placeholder
 * or a chosen value. A chosen circle arrives later as an EventBus event, and a photo deleted in
 * the preview arrives as an RxBus tag, so both buses are registered in onCreate and unregistered
 * in onDestroy. Sending checks the input, uploads the photos one at a time through chained
 * callbacks, then posts one form with their urls.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.im.utils.LocationUtils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.view.adapter.zone.SendMessageAdapter;
import com.ixtevan.zenbenix.view.dialog.ActionSheetDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.AttachmentBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Writes a circle post: text, up to 9 photos, an optional place and the circle (大本营, picked in
 * ZoneActivity) it goes to. The photos are uploaded as attachments first; the post carries their
 * urls joined by ";". On success it answers result 10 and asks the circle feed to reload.
 */
public class SendMessageActivity extends BaseAppCompatActivityFixOBug {
    @BindView(R.id.select_cancel)
    TextView selectCancel;
    @BindView(R.id.select_ok)
    TextView selectOk;
    @BindView(R.id.send_content)
    EditText sendContent;
    @BindView(R.id.select_photo_gv)
    RecyclerView selectPhoto;
    @BindView(R.id.send_message_seat_tv)
    TextView seatTv;
    @BindView(R.id.weizhi)
    ImageView weizhiImg;
    @BindView(R.id.dabenying)
    ImageView dabenyingImg;
    @BindView(R.id.send_message_closeseat)
    ImageView closeSeat;
    @BindView(R.id.send_message_seat_rl)
    RelativeLayout seatRl;
    @BindView(R.id.send_message_stronghold_tv)
    TextView strongholdTv;
    @BindView(R.id.send_message_closestronghold)
    ImageView closeStronghold;
    @BindView(R.id.send_message_stronghold_rl)
    RelativeLayout strongholdRl;
    @BindView(R.id.send_message_addphoto)
    ImageView addphoto;

    /**
     * Caps the grid, which drops the add tile at 9 photos, and the number of slots offered to the
     * album picker.
     */
    private static final int MAX_PHOTOS = 9;
    private static final int REQUEST_ALBUM = 100;
    private static final int REQUEST_CAMERA = 200;
    /**
     * Marker entry that the adapter shows as the add tile; pickedPhotos and refreshPhotos strip it
     * and put it back.
     */
    private static final String ADD_IMAGE = "addImage";
    /**
     * The picked paths, followed by the add tile marker while fewer than MAX_PHOTOS are picked.
     */
    private final ArrayList<String> mPhotos = new ArrayList<>();
    /**
     * Built over mPhotos itself, so the list is only ever edited in place, never replaced.
     */
    private SendMessageAdapter mAdapter;
    /**
     * Null until a ZoneBean event arrives or after the circle is cleared; send refuses to post
     * while it is empty.
     */
    private String mZoneId;
    /**
     * Null means no place was chosen; post then leaves the addr key out.
     */
    private String mAddr;
    /**
     * Set just before the camera starts and read back in onActivityResult to find the file it
     * wrote.
     */
    private String mCameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message);
        ButterKnife.bind(this);
        // Seeds the list with the add tile so an empty grid still offers a way to add photos.
        mPhotos.add(ADD_IMAGE);
        mAdapter = new SendMessageAdapter(this, mPhotos);
        selectPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        selectPhoto.setAdapter(mAdapter);
        EventBus.getDefault().register(this);
        RxBus.get().register(this);
        // Puts both rows in their empty state; showSeat(null) also clears mAddr.
        showSeat(null);
        showStronghold(null);
    }

    @OnClick({R.id.select_cancel, R.id.select_ok, R.id.send_message_closeseat, R.id.send_message_seat_rl,
            R.id.send_message_closestronghold, R.id.send_message_stronghold_rl, R.id.send_message_addphoto})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.select_cancel) {
            finish();
        } else if (id == R.id.select_ok) {
            send();
        } else if (id == R.id.send_message_seat_rl) {
            // The location callback may arrive off the main thread, so the UI update is posted
            // back to it. An empty city means no place; otherwise the city is followed by the
            // detail address, with a null detail treated as empty, so city "A" and a null detail
            // give "A".
            LocationUtils.instance().startLocation(bean -> runOnUiThread(() -> showSeat(TextUtils.isEmpty(bean.getCity()) ? null
                    : bean.getCity() + (bean.getDetailAddress() == null ? "" : bean.getDetailAddress()))));
        } else if (id == R.id.send_message_closeseat) {
            showSeat(null);
        } else if (id == R.id.send_message_stronghold_rl) {
            // The chosen circle comes back through onEventMainThread, not through
            // onActivityResult.
            startActivity(new Intent(this, ZoneActivity.class));
        } else if (id == R.id.send_message_closestronghold) {
            // showStronghold only changes the row, so the id has to be cleared here separately.
            mZoneId = null;
            showStronghold(null);
        } else if (id == R.id.send_message_addphoto) {
            showBottomDialog();
        }
    }

    /**
     * A null addr shows the placeholder, unselects the icon and hides the close button.
     */
    private void showSeat(String addr) {
        mAddr = addr;
        seatTv.setText(addr == null ? "所在位置" : addr);
        weizhiImg.setSelected(addr != null);
        closeSeat.setVisibility(addr == null ? View.GONE : View.VISIBLE);
    }

    private void showStronghold(String name) {
        strongholdTv.setText(name == null ? "选择大本营" : name);
        dabenyingImg.setSelected(name != null);
        closeStronghold.setVisibility(name == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The circle chosen in ZoneActivity, posted on EventBus.
     */
    public void onEventMainThread(ZoneBean zoneBean) {
        // Stored as a string because it goes straight into the zone_id form value.
        mZoneId = String.valueOf(zoneBean.getId());
        showStronghold(zoneBean.getName());
    }

    /**
     * SendPhotoViewActivity posts the index of a photo deleted in the preview.
     */
    @Subscribe(tags = {@Tag("delete_select_img")})
    public void onDeleteImage(String index) {
        // The index refers to a position in mPhotos. Real photos sit before the add tile, so their
        // indexes match what the grid showed. refreshPhotos then puts the tile back, so deleting
        // one of 9 photos leaves 8 photos and the tile.
        mPhotos.remove(Integer.parseInt(index));
        refreshPhotos();
    }

    /**
     * Offers the camera or the album for the free photo slots.
     */
    public void showBottomDialog() {
        // Counts only real photos, because the marker is stripped out first.
        if (pickedPhotos().size() >= MAX_PHOTOS) {
            ToastUtils.showToast("最多选择" + MAX_PHOTOS + "张图片");
            return;
        }
        new ActionSheetDialog(this).builder()
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, which -> openCamera())
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, which ->
                        SelectPhotosActivity.open(this, 2, MAX_PHOTOS - pickedPhotos().size(), "图片", REQUEST_ALBUM))
                .show();
    }

    private void openCamera() {
        // The file name is the current time in milliseconds, so each shot gets its own file in the
        // image save folder.
        File file = new File(CommonUtil.getImageSavePath(), System.currentTimeMillis() + ".png");
        mCameraPath = file.getAbsolutePath();
        // The camera app writes through a content uri, and the grant flags let it use it; the
        // authority must match a FileProvider declared for the app.
        Uri uri = FileProvider.getUriForFile(this, "com.ixtevan.im.utils.MyFileProvider", file);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot leaves the grid as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> picked = pickedPhotos();
        // Album paths come back under the "uri" extra and are added after the photos already
        // picked.
        if (requestCode == REQUEST_ALBUM && data != null && data.getStringArrayListExtra("uri") != null) {
            picked.addAll(data.getStringArrayListExtra("uri"));
        } else if (requestCode == REQUEST_CAMERA && mCameraPath != null && new File(mCameraPath).exists()) {
            picked.add(mCameraPath);
        }
        // mPhotos is refilled in place without the marker, and refreshPhotos adds the marker again
        // if there is room.
        mPhotos.clear();
        mPhotos.addAll(picked);
        refreshPhotos();
    }

    /**
     * Returns a copy, so callers can add to it without touching the adapter's list; the marker
     * appears at most once, so one remove is enough.
     */
    private List<String> pickedPhotos() {
        List<String> picked = new ArrayList<>(mPhotos);
        picked.remove(ADD_IMAGE);
        return picked;
    }

    /**
     * Keeps the marker last and only while there is room: 8 photos plus the tile, or 9 photos and
     * no tile.
     */
    private void refreshPhotos() {
        mPhotos.remove(ADD_IMAGE);
        if (mPhotos.size() < MAX_PHOTOS) {
            mPhotos.add(ADD_IMAGE);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void send() {
        String content = sendContent.getText().toString().trim();
        // The text is trimmed, so whitespace alone counts as empty; a post needs text or at least
        // one photo, and it needs a circle.
        if (TextUtils.isEmpty(content) && pickedPhotos().isEmpty()) {
            ToastUtils.showToast("请输入内容或选择图片");
            return;
        }
        if (TextUtils.isEmpty(mZoneId)) {
            ToastUtils.showToast("请选择大本营");
            return;
        }
        // The button stays disabled until failed() runs or the activity finishes, which stops a
        // second tap from starting a second upload chain.
        selectOk.setEnabled(false);
        MyProgressUtil.showProgress(this);
        // An empty url list starts the upload chain at the first photo.
        upload(pickedPhotos(), new ArrayList<>(), content);
    }

    /**
     * Uploads the photos one after the other, then posts with their urls.
     */
    private void upload(List<String> paths, List<String> urls, String content) {
        // The url count doubles as the index of the next photo to upload. With 3 paths it uploads
        // paths 0, 1 and 2, then posts "u0;u1;u2". With no photos it posts at once, and join gives
        // an empty images value.
        if (urls.size() == paths.size()) {
            post(content, TextUtils.join(";", urls));
            return;
        }
        File file = new File(paths.get(urls.size()));
        // Each file goes up as the "file" form part, typed image/png whatever its real format.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/png"), file));
        ZenbeNixApi.attachmentNoToast(SharedPreferencesUtil.instance().getSession_token(), part, "message",
                new HashMap<>(), new DefaultObserver<AttachmentBean>() {
                    @Override
                    public void onSuccess(AttachmentBean bean) {
                        // The next upload starts only after this one succeeds, so the urls keep
                        // the same order as the photos.
                        urls.add(bean.getAvatar());
                        upload(paths, urls, content);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // One failed upload ends the chain; a new send starts again from the first
                        // photo with an empty url list.
                        failed("图片上传失败");
                    }
                });
    }

    private void post(String content, String images) {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("content", content);
        params.put("zone_id", mZoneId);
        params.put("images", images);
        if (mAddr != null) {
            params.put("addr", mAddr);
        }
        FindApi.post_message_message(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // A response that arrives but carries a nonzero error_code is handled as a failure
                // and shows the server's message.
                if (bean.getError_code() != 0) {
                    failed(bean.getError_msg());
                    return;
                }
                MyProgressUtil.hideProgress();
                ToastUtils.showToast("发布成功");
                // The feed is asked to reload through the "dynamic_main_refresh" tag, and the
                // caller receives result code 10.
                RxBus.get().post("dynamic_main_refresh", "");
                setResult(10);
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                failed(message);
            }
        });
    }

    /**
     * Shared failure path: it hides the progress dialog, turns the send button back on and shows
     * the message.
     */
    private void failed(String message) {
        MyProgressUtil.hideProgress();
        selectOk.setEnabled(true);
        ToastUtils.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onCreate, so events stop reaching this finished
        // activity.
        EventBus.getDefault().unregister(this);
        RxBus.get().unregister(this);
    }
}
