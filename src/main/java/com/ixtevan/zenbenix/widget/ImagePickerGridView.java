/*
 * Shows a grid of up to three picked images plus a trailing add cell, and lets the user add photos
 * from the camera or an album picker, preview them, drop them, and upload them to OSS with an
 * upload overlay on each image. The host activity calls init first. Results from the camera and
 * the picker arrive in that activity's onActivityResult under REQ_PHOTO_CODE or REQ_ALBUM_CODE,
 * and getPathUrl supplies the camera file there. Images go in through setData or update and are
 * sent with uploadFiles. Upload callbacks find each image by its uuid, change its Status and
 * redraw the grid, and removals notify OnPickerImageChangeListener.
 */
package com.ixtevan.zenbenix.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.activity.zone.SelectPhotosActivity;
import com.ixtevan.zenbenix.view.dialog.ActionSheetDialog;
import com.ixtevan.zenbenix.widget.recycleview.SpacesItemDecoration;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.imui.view.RoundImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.im.bean.AliToken;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImagePickerGridView extends LinearLayout {

    /**
     * Request codes the host activity sees in onActivityResult: REQ_PHOTO_CODE for the camera
     * started here, REQ_ALBUM_CODE passed on to SelectPhotosActivity.open.
     */
    public static final int REQ_ALBUM_CODE = 100;
    public static final int REQ_PHOTO_CODE = 200;

    private Activity mContext;
    private RecyclerView mRecyclerView;
    private ImagePickerAdapter mAdapter;
    /**
     * Cap on real images; the add cell is shown only while fewer than this many are held, and
     * getMaxNum hands the remainder to the album picker.
     */
    private static final int MAX_NUM = 3;
    /**
     * Gap in pixels, used both by the item decoration and by the cell-size formula in
     * onCreateViewHolder; calling getResources() in a field initializer works because the
     * LinearLayout constructor has already run by then.
     */
    private int space = getResources().getDimensionPixelSize(R.dimen.dp_12);;
    private RxPermissions mRxPermissions;
    private OnPickerImageChangeListener mOnPickerImageChangeListener;
    //拍照的时候自己创建图片保存路径值
    private String pathUrl;

    public ImagePickerGridView(Context context) {
        this(context, null);
    }

    public ImagePickerGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * None of the constructors builds the grid; mAdapter stays null until init, so getPickImages,
     * setData and the other methods must not be called before it.
     */
    public ImagePickerGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化
     *
     * @param context FragmentActivity
     */
    public void init(FragmentActivity context, OnPickerImageChangeListener onPickerImageChangeListener) {
        // Kept as an Activity so startActivityForResult and runOnUiThread can be called on it
        // later.
        mContext = context;
        mRxPermissions = new RxPermissions(context);
        // Inflated without a parent and attached by the addView below, so calling init a second
        // time would add a second grid.
        View view = LayoutInflater.from(context).inflate(R.layout.view_image_pick, null, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // Starts from an empty list, so the adapter already holds just the add cell.
        mAdapter = new ImagePickerAdapter(context, new ArrayList<>(), MAX_NUM);

        // Four columns while MAX_NUM is three, so the cells always fit in one row: three images,
        // or up to two images plus the add cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, space));

        mOnPickerImageChangeListener = onPickerImageChangeListener;

        ImagePickerGridView.this.addView(view);
    }

    /**
     * Returns the images without the trailing add cell.
     */
    public ArrayList<PickerImageBean> getPickImages() {

        return mAdapter.getImages();
    }

    /**
     * Appends to the images already shown rather than replacing them; see
     * ImagePickerAdapter.setImages.
     */
    public void setData(List<PickerImageBean> data) {
        mAdapter.setImages(data);
    }

    /***
     * 获取相机拍照路径
     */
    public String getPathUrl() {
        return pathUrl;
    }

    public void update(List<PickerImageBean> images) {
        mAdapter.setImages(images);
    }

    /**
     * The index is an adapter position; a position past the end does nothing.
     */
    public void removeImage(int i) {
        mAdapter.removeItem(i);
    }


    /**
     * 图片上传状态
     */
    public enum Status {
        SUCCESS,
        FAIL,
        UPLOADING
    }

    /**
     * 图片被操作监听
     */
    public interface OnPickerImageChangeListener {
        void onPickerImageChange();
    }

    /**
     * One grid entry: a local path for newly picked files, a remote URL after upload or for images
     * supplied from elsewhere, an upload Status, and the uuid that upload callbacks use to find it
     * again.
     */
    public static class PickerImageBean {
        private String imagePath;
        private String imageUrl;
        private Status status;//上传的状态
        private String imageUuid;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageUuid(String imageUuid) {
            this.imageUuid = imageUuid;
        }

        public String getImageUuid() {
            return imageUuid;
        }


        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public Status getStatus() {
            return status;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        /**
         * Identity is imageUuid alone, so List.remove and contains match on it, and beans whose
         * uuid is null, such as the add cell, all compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            PickerImageBean that = (PickerImageBean) o;
            return Objects.equals(imageUuid, that.imageUuid);
        }

        @Override
        public int hashCode() {
            return Objects.hash(imageUuid);
        }
    }


    /**
     * item 被点击
     *
     * @param view
     * @param position 为 -1 时表示添加按钮
     */
    public void onItemClick(View view, int position) {
        // -1 comes from the add cell's bind; real images pass their adapter position, which equals
        // their index in getImages because the add cell is always last.
        if (position == -1) {//添加按钮
            List<String> mChatMoreSelects = new ArrayList<>();
            mChatMoreSelects.add("拍照");
            mChatMoreSelects.add("相册");

            new ActionSheetDialog(mContext).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Camera permission is requested on every tap, and openCamera then
                            // asks separately for storage permission; errors from the permission
                            // stream are ignored.
                            mRxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                                    .subscribe(permission -> {
                                                if (permission.granted) {//获取相机权限成功
                                                    openCamera();                    // 启动相机程序
                                                } else {
                                                    PermissionDialog.showPermissionDialog(mContext, "拍照权限被拒绝,请前往应用设置中开启");
                                                }
                                            },
                                            e -> {
                                            });
                        }
                    }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {

                    // Asks the picker for at most the free slots; with one image already held,
                    // getMaxNum gives 3 - 1 = 2.
                    SelectPhotosActivity.open(mContext, 2, getMaxNum(), "图片", REQ_ALBUM_CODE);
                }
            }).show();
        } else {// 预览图片
            // The tag is the bean set on the item in bind.
            if (view.getTag() != null) {
                PickerImageBean pickerImageBean1 = (PickerImageBean) view.getTag();
                // Tapping a failed upload removes that image instead of opening the preview.
                if (pickerImageBean1.getStatus() == Status.FAIL) {//点击移除
                    mAdapter.removeItem(pickerImageBean1);
                    return;
                }
            }

            ArrayList<PickerImageBean> pickerImageBeans = mAdapter.getImages();

            if (pickerImageBeans == null || pickerImageBeans.isEmpty()) {
                return;
            }
            //图片预览
            ArrayList<String> data = new ArrayList<>();
            // Each preview entry uses the local path and falls back to the remote URL, so images
            // that only have a URL can be previewed too.
            for (int i = 0; i < mAdapter.getImages().size(); i++) {
                String imagePath = mAdapter.getImages().get(i).getImagePath();
                if (TextUtils.isEmpty(imagePath)) {
                    imagePath = mAdapter.getImages().get(i).getImageUrl();
                }
                data.add(imagePath);
            }
            // position indexes into data, whose order matches the grid.
            IMRouter.startPhotoPre(mContext, position, data, true, true, view);
        }

    }

    /**
     * 打开相机
     */
    void openCamera() {
        //首先确保有存储卡
        String storageState = Environment.getExternalStorageState();
        // Without mounted external storage the camera isn't started and only a toast is shown.
        if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showToast("没有外部存储设备");
            return;
        }

        // Skips the permission request when storage permission is already held; on either path
        // openCameraReal runs only when it is granted.
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openCameraReal();
        } else {
            mRxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                                if (permission.granted) {//获取存储权限成功
                                    openCameraReal();                   // 启动相机程序
                                } else {
                                    PermissionDialog.showPermissionDialog(mContext, "文件读写权限被拒绝,请前往应用设置中开启");
                                }
                            },
                            e -> {
                            });

        }

    }

    /**
     * 在获取了相关权限后才能调用相机程序
     */
    private void openCameraReal() {

        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The path is stored in pathUrl before the camera starts because the camera app writes the
        // file, and the host reads its location back through getPathUrl when REQ_PHOTO_CODE
        // returns. Each launch overwrites the previous value, and the file name is the current
        // millisecond time.
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        File file = new File(pathUrl);
        // The camera app receives a content URI from FileProvider rather than a raw path, and the
        // flags below let it write to and read that URI.
        i.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(mContext, "com.ixtevan.im.utils.MyFileProvider", file));
        i.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The result is delivered to the host activity, not to this view.
        mContext.startActivityForResult(i, REQ_PHOTO_CODE);

    }


    //图片列表的适配
    public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
        /**
         * maxImgCount is MAX_NUM; mData holds the images plus, while isAdded is true, one trailing
         * empty bean that stands for the add cell.
         */
        private int maxImgCount;
        private LayoutInflater mInflater;
        private List<PickerImageBean> mData;
        private boolean isAdded;//集合末尾是否添加了“添加”图标


        public void setImages(List<PickerImageBean> images) {
            setImages(images, false);
        }

        /**
         * 设置图片，isAdd 为 false 时保留已有图片
         */
        public void setImages(List<PickerImageBean> images, boolean isAdd) {
            // When isAdd is false, the current images are put in front of the new ones, so results
            // append; 1 held plus 1 new gives 2 images, which is below 3, so the add cell follows
            // and there are 3 items. This prepend writes into the passed list. When isAdd is true,
            // the list is used as given.
            if (!isAdd && (getImages() != null && !getImages().isEmpty())) {
                images.addAll(0, getImages());
            }
            mData = new ArrayList<>(images);

            // getItemCount counts only real images here because the add cell isn't in mData yet;
            // at 3 images no add cell is appended.
            if (getItemCount() < maxImgCount) {//判断是否需要添加图标
                //没有占满
                mData.add(new PickerImageBean());
                isAdded = true;
            } else {
                isAdded = false;
            }
            notifyDataSetChanged();
        }


        /**
         * Before mData is set, getImages returns null because isAdded is still false, and
         * setImages treats that as no existing images.
         */
        public ImagePickerAdapter(Context mContext, List<PickerImageBean> data, int maxImgCount) {
            this.maxImgCount = maxImgCount;
            mInflater = LayoutInflater.from(mContext);
            setImages(data);
        }

        @Override
        public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.view_image_pick_item, parent, false);
            // Four square cells and five gaps span the screen width; for a 1080 px screen and a 36
            // px gap this gives (1080 - 180) / 4 = 225 px.
            int size = (ScreenUtil.getScreenWidth() - space * 5) / 4;

            view.getLayoutParams().width = size;
            view.getLayoutParams().height = size;

            return new SelectedPicViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public void removeItem(int position) {
            // getImage returns null for a position past the end, which makes this call a no-op.
            PickerImageBean image = getImage(position);
            if (image != null) {
                removeItem(image);
            }
        }


        /**
         * 移除一个
         *
         * @param removeData
         */
        public void removeItem(PickerImageBean removeData) {
            // Matches by uuid through PickerImageBean.equals.
            mData.remove(removeData);
            // The add cell is dropped so setImages can decide again whether to append one; going
            // from 3 images to 2 brings it back.
            if (isAdded) {
                mData.remove(mAdapter.getItemCount() - 1);
            }

            // isAdd true stops setImages from putting the current images in front a second time.
            setImages(new ArrayList(mData), true);

            if (mOnPickerImageChangeListener != null) {
                mOnPickerImageChangeListener.onPickerImageChange();
            }

        }

        /**
         * 获取实际的数据集合
         */
        public ArrayList<PickerImageBean> getImages() {
            // With the add cell present the result is a copy without it; otherwise it is mData
            // itself. Both hold the same bean objects, so changes made by updateUploadStatus show
            // up in the grid.
            if (isAdded) {
                return new ArrayList<>(mData.subList(0, mData.size() - 1));
            }
            return (ArrayList<PickerImageBean>) mData;
        }

        /**
         * 获取指定位置的图片
         */
        public PickerImageBean getImage(int position) {
            if (mData != null && mData.size() > position) {
                return mData.get(position);
            }
            return null;
        }


        public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private RoundImageView imgIv;
            /**
             * Position reported to onItemClick: -1 for the add cell, otherwise the position bound
             * last.
             */
            private int clickPosition;

            private View addView;//添加的图标
            private View showView;

            private RelativeLayout mRlStatus;
            private ProgressBar mProgressBar;
            private ImageView mIvUploadFail;
            private TextView mTvUploadPrompt;

            public SelectedPicViewHolder(View itemView) {
                super(itemView);
                addView = itemView.findViewById(R.id.rl_add);
                showView = itemView.findViewById(R.id.rl_show);

                imgIv = itemView.findViewById(R.id.iv_img);

                mRlStatus = itemView.findViewById(R.id.rl_status);
                mProgressBar = itemView.findViewById(R.id.progress_bar);
                mIvUploadFail = itemView.findViewById(R.id.iv_upload_fail);
                mTvUploadPrompt = itemView.findViewById(R.id.tv_upload_prompt);
            }

            public void bind(int position) {
                PickerImageBean pickerImageBean = mData.get(position);
                itemView.setTag(pickerImageBean);
                itemView.setOnClickListener(this);

                //是添加
                if (isAdded && position == getItemCount() - 1) {
                    imgIv.setImageResource(R.drawable.icon_goods_default);
                    // The last item counts as the add cell only while isAdded is true; it reports
                    // -1 and shows the add layout instead of a picture.
                    clickPosition = -1;
                    addView.setVisibility(View.VISIBLE);
                    showView.setVisibility(View.GONE);
                } else {//是显示照片
                    clickPosition = position;
                    // The local path takes priority over the remote URL, matching the preview
                    // order in onItemClick.
                    if (!TextUtils.isEmpty(pickerImageBean.getImagePath())) {
                        GlideUtils.loadAllImage(pickerImageBean.getImagePath(), imgIv);
                    } else {
                        GlideUtils.loadImage(pickerImageBean.getImageUrl(), R.drawable.icon_goods_default, imgIv);
                    }

                    addView.setVisibility(View.GONE);
                    showView.setVisibility(View.VISIBLE);
                }

                //上传后的状态
                if (Status.SUCCESS == pickerImageBean.status) {
                    mRlStatus.setVisibility(View.GONE);
                } else {
                    // Any status other than SUCCESS or UPLOADING, including null, takes the
                    // failure branch below.
                    if (Status.UPLOADING == pickerImageBean.status) {//上传中
                        mProgressBar.setVisibility(View.VISIBLE);
                        mIvUploadFail.setVisibility(View.GONE);
                        mTvUploadPrompt.setText("上传中...");
                    } else {//失败
                        mProgressBar.setVisibility(View.GONE);
                        mIvUploadFail.setVisibility(View.VISIBLE);
                        mTvUploadPrompt.setText("上传失败");
                    }
                    mRlStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onClick(View v) {
                // Reports the position fixed at bind time.
                ImagePickerGridView.this.onItemClick(v, clickPosition);
            }
        }
    }


    /**
     * Free slots left are MAX_NUM minus the held images; 3 - 2 = 1.
     */
    public int getMaxNum() {
        return MAX_NUM - mAdapter.getImages().size();
    }

    /**
     * 上传到阿里云服务器
     *
     * @param images
     */
    public void uploadFiles(List<PickerImageBean> images) {
        // Only entries already marked UPLOADING are sent, so the caller must set that status and a
        // uuid beforehand; each entry gets its own token request and upload.
        if (images != null && !images.isEmpty()) {
            for (int i = 0; i < images.size(); i++) {
                if (Status.UPLOADING == images.get(i).getStatus()) {
                    uploadFile(images.get(i).getImagePath(), images.get(i).getImageUuid());
                }
            }
        }
    }

    /**
     * 照片上传状态更新
     */
    private void updateUploadStatus(String imgUuid, String imgUrl, Status status) {
        // Searches the beans currently in the grid; if the image was removed in the meantime,
        // nothing matches and the result is dropped. The first uuid match is updated and the whole
        // grid is redrawn.
        if (mAdapter.getImages() != null) {
            for (PickerImageBean image : mAdapter.getImages()) {
                if (image.getImageUuid() != null && image.getImageUuid().equals(imgUuid)) {
                    image.setStatus(status);
                    image.setImageUrl(imgUrl);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 上传到阿里云
     *
     * @param file 文件路径
     * @param uuid 当前上传的 id
     */
    public void uploadFile(String file, String uuid) {
        // Each call first fetches a fresh token; a failed request, a non-zero error_code or
        // missing data marks the image FAIL with an empty URL.
        IMApiBase.getAliToken(mContext, new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.e("文件上传:" + msg);

                updateUploadStatus(uuid, "", Status.FAIL);
            }

            @Override
            public void onSuccess(AliToken aliToken) {
                if (aliToken.getError_code() == 0 && aliToken.getData() != null) {

                    String accessKeyId = aliToken.getData().getAccess_key_id();
                    String accessKeySecret = aliToken.getData().getAccess_key_secret();
                    String stoken = aliToken.getData().getSecurity_token();
                    String endpoint = aliToken.getData().getEnd_point();
                    String bucketName = aliToken.getData().getBucket();

                    // The token's temporary key pair and security token make up the client's
                    // credentials.
                    OSSCredentialProvider credentialProvider =
                            new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stoken);
                    // Timeouts of 15 s for connecting and reading, up to 5 parallel requests, and
                    // 2 retries per request.
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000);
                    conf.setSocketTimeout(15 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);

                    final String suffix = FileUtils.getFileSuffix(file);
                    // The object key is a unique millisecond time plus the source file's suffix.
                    // The resulting URL is the token's host, "/", and this key.
                    final String fileName = IMFileMessageService.newOssName(suffix);
                    PutObjectRequest put = new PutObjectRequest(bucketName, fileName, file);
                    // 开启 CRC64 校验
                    put.setCRC64(OSSRequest.CRC64Config.YES);
                    // The client is built and the upload started on a pool thread, with a new
                    // client for every file.
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            OSSClient oss = new OSSClient(mContext.getApplicationContext(), endpoint, credentialProvider, conf);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                                    String fileUrl = aliToken.getData().getHost() + "/" + fileName;
                                    // The OSS callback isn't guaranteed to run on the main thread,
                                    // while updateUploadStatus touches the adapter, so both
                                    // outcomes switch to the UI thread.
                                    mContext.runOnUiThread(new Runnable() {//操作 Ui
                                        @Override
                                        public void run() {
                                            updateUploadStatus(uuid, fileUrl, Status.SUCCESS);
                                        }
                                    });

                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    mContext.runOnUiThread(new Runnable() {//操作 Ui
                                        @Override
                                        public void run() {
                                            //上传失败
                                            updateUploadStatus(uuid, "", Status.FAIL);
                                        }
                                    });

                                }
                            });
                        }
                    });
                } else {
                    // A token response with an error code or without data fails the image without
                    // attempting the upload.
                    updateUploadStatus(uuid, "", Status.FAIL);
                }
            }
        });


    }


}
