/*
 * Shows a three-column grid of device images with a camera tile in front, and returns the chosen
 * image's file path to the calling activity in a "uri" extra. onCreate builds the grid and starts
 * the media loader. The loader's callback fills imagesList and puts an empty LocalMedia at the
 * front, so list index matches adapter position and position 0 is the camera tile. Tapping a photo
 * returns its path, or the path of a re-saved PNG copy when isCompress is set; tapping the camera
 * tile checks the camera permission and then launches the system camera with a FileProvider URI.
 * cameraBitmapPath carries the camera's output path from openCamera to onActivityResult and is
 * kept in the saved instance state.
 */
package com.ixtevan.im.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lucksiege.picture_selector.LocalMedia;
import com.lucksiege.picture_selector.LocalMediaFolder;
import com.lucksiege.picture_selector.LocalMediaLoader;
import com.lucksiege.picture_selector.PictureMimeType;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.recycleview.GridSpacingItemDecoration;
import com.ixtevan.imsdk.R;
import com.ixtevan.imui.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ChoicePhotoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LocalMediaLoader mediaLoader;
    /**
     * Shared by the loader callback, the adapter and the click handler; once loading finishes,
     * index 0 holds the placeholder for the camera tile, so a grid position indexes straight into
     * this list.
     */
    private List<LocalMedia> imagesList = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private Context mContext;

    /**
     * Starts the picker with request code 101, compression off and no callbackId, so the result
     * carries an int callbackId of 0. The context must be an Activity because it is cast to one.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ChoicePhotoActivity.class);
        intent.putExtra("isCompress", false);
        ((Activity) context).startActivityForResult(intent, 101);
    }

    /**
     * Works like the other open, but the caller picks the request code, and the string callbackId
     * is echoed back in the result.
     */
    public static void open(Activity context, String callbackId, int requestCode) {
        Intent intent = new Intent(context, ChoicePhotoActivity.class);
        intent.putExtra("isCompress", false);
        intent.putExtra("callbackId", callbackId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera output path, so onActivityResult can still find the photo if
        // the activity is recreated while the camera app is in front.
        outState.putString("cameraBitmapPath", cameraBitmapPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraBitmapPath = savedInstanceState.getString("cameraBitmapPath", "");
        }
        setTitle("选择图片");
        // The default is true when the extra is absent, so only launches that set the extra to
        // false, as both open methods do, skip re-encoding.
        isCompress = getIntent().getBooleanExtra("isCompress", true);
        mContext = this;
        initRecyclerview();
        readLocalMedia();
    }

    /**
     * When true, a picked or captured image is decoded and written again as a new timestamped PNG,
     * and the copy's path is returned instead of the source path.
     */
    private boolean isCompress = true;

    private void initRecyclerview() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtil.dip2px(mContext, 3), false));
        photoAdapter = new PhotoAdapter(imagesList);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first position has view type 0 (see getItemViewType), and that position
                // is the camera tile.
                if (adapter.getItemViewType(position) == 0) {
                    if (EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) {
                        openCamera();
                    } else {
                        // If the user grants the permission, onPermissionsGranted matches
                        // PERMISSION_FOR_CAMERA and opens the camera; a denial does nothing.
                        EasyPermissions.requestPermissions(ChoicePhotoActivity.this, "需要获取以下权限才可正常访问", PERMISSION_FOR_CAMERA, Manifest.permission.CAMERA);
                    }
                } else {
                    Intent intent = new Intent();
                    if (isCompress) {
                        // The current milliseconds go into the file name so that each pick writes
                        // its own copy.
                        long time = System.currentTimeMillis();
                        Bitmap bitmap = BitmapFactory.decodeFile(imagesList.get(position).getPath());
                        String path = FileUtil.savaBitmapToFile(time + "_choicephoto.png", bitmap);
                        intent.putExtra("uri", path);
                    } else {
                        intent.putExtra("uri", imagesList.get(position).getPath());
                    }
                    // The callbackId goes back as a String when the launcher supplied one, and
                    // otherwise as an int read from the same key with 0 as the default.
                    String callbackId = getIntent().getStringExtra("callbackId");
                    if (callbackId != null) {
                        intent.putExtra("callbackId", callbackId);
                    } else {
                        intent.putExtra("callbackId", getIntent().getIntExtra("callbackId", 0));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerView.setAdapter(photoAdapter);
    }

    protected void readLocalMedia() {
        this.mediaLoader = new LocalMediaLoader(this, PictureMimeType.ofImage(), false, 0, 1);
        mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                // Only the first folder's images are shown, and that folder is marked checked.
                // With no folders, the list keeps what it held before.
                if (folders.size() > 0) {
                    LocalMediaFolder folder = folders.get(0);
                    folder.setChecked(true);
                    List<LocalMedia> localImg = folder.getImages();
                    imagesList.clear();
                    imagesList.addAll(localImg);
                }
                // The placeholder goes in at index 0 every time this callback runs, shifting each
                // photo by one so that adapter position equals list index.
                if (photoAdapter != null) {
                    if (imagesList == null) {
                        imagesList = new ArrayList<>();
                    }
                    imagesList.add(0, new LocalMedia());
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Request code for the camera permission, matched in onPermissionsGranted.
     */
    private final int PERMISSION_FOR_CAMERA = 10001;

    private class PhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
        public PhotoAdapter(@Nullable List<LocalMedia> data) {
            super(com.ixtevan.zenbenix.R.layout.picture_image_grid_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            // Position 0 gets the camera icon as its background. Every other position loads a
            // center-cropped thumbnail through Glide, with all disk caching enabled.
            if (helper.getItemViewType() == 0) {
                ((ImageView) helper.getView(com.ixtevan.zenbenix.R.id.iv_picture)).setBackgroundResource(com.ixtevan.zenbenix.R.drawable.msg_img_camera);
            } else {
                ImageView ivPicture = helper.getView(com.ixtevan.zenbenix.R.id.iv_picture);
                RequestOptions options = new RequestOptions();
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                options.centerCrop();
                Glide.with(mContext).asBitmap()
                        .load(item.getPath())
                        .apply(options)
                        .into(ivPicture);
            }
            // Both the camera tile and the photos register the image view as a child click target,
            // and that is what routes taps to the activity's onItemChildClick.
            helper.addOnClickListener(com.ixtevan.zenbenix.R.id.iv_picture);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    public void openCamera() {
        String state = Environment.getExternalStorageState();
        // If external storage is not mounted, the method returns silently and no camera opens.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //要保存的图片
        File imagePath = CommonUtil.getImageSavePath();
        String resultPath = imagePath.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        Log.e("MsgController", "拍照图片的存储路径:" + resultPath);
        // The path is stored before launch because onActivityResult reads the photo from here and
        // never looks at the camera's result intent.
        cameraBitmapPath = resultPath;
        File savedImage = new File(resultPath);
        // The camera app receives a content URI from FileProvider instead of a file path, and the
        // flags set below give it write and read access to that URI.
        Uri imageUri = FileProvider.getUriForFile(mContext, "com.ixtevan.im.utils.MyFileProvider", savedImage);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 10);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_FOR_CAMERA) {
            openCamera();
        }
    }


    private String cameraBitmapPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches openCamera. A cancelled capture leaves the picker open.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // The captured file is added to the system album before the result is returned, even
            // when a compressed copy is what gets returned.
            FileUtils.syncPicToSystemAlbum(mContext, cameraBitmapPath);
            String path = cameraBitmapPath;
            if (isCompress) {
                long time = System.currentTimeMillis();
                Bitmap bitmap = BitmapFactory.decodeFile(cameraBitmapPath);
                path = FileUtil.savaBitmapToFile(time + "_choicephoto.png", bitmap);
            }
            Intent intent = new Intent();
            // Unlike a gallery pick, this result carries no callbackId.
            intent.putExtra("uri", path);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_choicephoto;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    /**
     * A denied permission leaves the picker open and shows no message.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {


    }
}
