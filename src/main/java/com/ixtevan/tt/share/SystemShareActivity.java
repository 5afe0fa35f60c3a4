/*
 * Shows a list of local file paths received through an intent extra in a paged preview, then sends
 * them into an IM conversation or uploads a single docx or pdf through JobApi. onCreate runs a
 * fixed sequence: read the paths, build the ShareSendMessageController, bind views, set visibility
 * and the pager, validate login, file count and size, and start the IM socket if the network is up
 * but the socket is down. Each send path checks network and login, then requires a connected
 * socket and resolves a conversation. It then hands every path to the controller, opens
 * ChatActivity and finishes. Uploads are serialised through the uploadFileDialog field, and video
 * previews are paused on page change and in onPause.
 */
package com.ixtevan.tt.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendetra.dfileselector.provide.icon.FileIconProvide;
import com.fendetra.dfileselector.provide.icon.FileIconProvideDefault;
import com.fendetra.dfileselector.util.FileUtils;
import com.fendetra.dfileselector.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.FileSizeUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.NetworkUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.dialog.SystemShareLeaveMessageDialog;
import com.ixtevan.zenbenix.view.dialog.SystemShareTipsDialog;
import com.ixtevan.zenbenix.widget.SettingItemView;
import com.ixtevan.zenbenix.widget.viewpager.indicator.CustomIndicator;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.ShareChoiceFriendActivity;
import com.ixtevan.im.activity.company.CompanyShareActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.utils.IMUtils;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.network.http.IMHttpConversationIdCallback;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.api.job.JobApi;
import com.ixtevan.tt.retrofit.net.file.FileProgressCallback;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SystemShareActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SystemShareActivity";
    /**
     * Extra key under which open stores the path list and initIntent reads it back.
     */
    public static final String INTENT_KEY_FILES = "INTENT_KEY_FILES";
    private SettingItemView mItemSendMyself;
    private SettingItemView mItemSendOther;
    private SettingItemView mItemSendMyResume;
    private SettingItemView mItemSendMyResumeList;
    /**
     * The empty list is replaced in initIntent by the intent extra; every later method reads and
     * indexes this list.
     */
    private ArrayList<String> mFiles = new ArrayList<>();
    private TextView mTvCancle;
    private Context mContext;
    // 文件是否都是图片和视频
    private boolean isAllImageVideo;
    private RelativeLayout mRlContentView;
    private CustomIndicator mIndicator;
    private TextView mTvTitle;
    /**
     * Created in initController during onCreate, before any click or activity result can reach the
     * send code.
     */
    private ShareSendMessageController sendMessageController;
    /**
     * Non-null only while an upload is in flight; uploadMyResume refuses a second upload while it
     * is set, and the success, failure and destroyed paths reset it to null.
     */
    private SystemShareTipsDialog uploadFileDialog;
    /**
     * Maps a file to a drawable resource id; used for the icon shown in file-row pages.
     */
    private FileIconProvide fileIconProvideDefault = new FileIconProvideDefault();
    private ViewPager mViewPager;
    /**
     * Main-looper handler that delays file sends after a text message; onDestroy drops its pending
     * callbacks.
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());

    /**
     * Packs the given path list under INTENT_KEY_FILES and starts this activity from the supplied
     * context.
     */
    public static void open(Context context, ArrayList<String> files) {
        Intent intent = new Intent(context, SystemShareActivity.class);
        intent.putExtra(INTENT_KEY_FILES, files);
        context.startActivity(intent);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_system_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar(R.color.ywk_color_f7f7f7);
        RxBus.get().register(this);
        mContext = this;
        initIntent();
        initController();
        initView();
        initData();
        checkStatus();
        checkSocket();
    }

    private void initController() {
        sendMessageController = new ShareSendMessageController(this);
    }

    private void initIntent() {
        // Replaces the default empty list with the extra; later size checks and index reads all
        // work on this value.
        mFiles = getIntent().getStringArrayListExtra(INTENT_KEY_FILES);
    }

    /**
     * 如果分享启动时，长连接没有链接上，则自动连接
     */
    private void checkSocket() {
        // IMContext.startIM is called only when the network is available and the socket is not
        // connected, so an existing connection is left untouched.
        if (NetworkUtil.isNetWorkAvalible(mContext) && !IMManager.isSocketConnect()) {
            IMContext.startIM();
        }
    }

    private void initView() {
        mTvCancle = findViewById(R.id.tv_cancle);
        mTvCancle.setOnClickListener(this);

        mViewPager = findViewById(R.id.viewPager);

        mRlContentView = findViewById(R.id.rl_content_view);
        mItemSendMyself = findViewById(R.id.item_send_myself);
        mItemSendMyself.setOnClickListener(this);
        mItemSendOther = findViewById(R.id.item_send_other);
        mItemSendOther.setOnClickListener(this);

        mItemSendMyResume = findViewById(R.id.item_send_my_resume);
        mItemSendMyResume.setOnClickListener(this);
        mItemSendMyResumeList = findViewById(R.id.item_send_my_resume_list);
        mItemSendMyResumeList.setOnClickListener(this);
        mIndicator = findViewById(R.id.indicator);
        mTvTitle = findViewById(com.ixtevan.imsdk.R.id.tv_title);
    }

    /**
     * The two resume items start hidden and are shown only for a single file whose suffix ends in
     * docx or pdf. For example, one file "cv.pdf" gives suffix "pdf" and shows both items, while
     * three files set the title to the count and hide them.
     */
    private void initData() {
        mItemSendMyResume.setVisibility(View.GONE);
        mItemSendMyResumeList.setVisibility(View.GONE);
        if (mFiles.size() == 1) {
            mTvTitle.setText("星桥");
            //  判断是工作文档pdf还是docx 简历支持
            File file = new File(mFiles.get(0));
            String fileSuffixWithOutPoint = FileUtils.getFileSuffixWithOutPoint(file);
            // endsWith is used instead of equals, so any suffix ending in docx or pdf qualifies;
            // an empty suffix is rejected first.
            if (!TextUtils.isEmpty(fileSuffixWithOutPoint) && (fileSuffixWithOutPoint.endsWith("docx") || fileSuffixWithOutPoint.endsWith("pdf"))) {
                mItemSendMyResume.setVisibility(View.VISIBLE);
                mItemSendMyResumeList.setVisibility(View.VISIBLE);
            }
        } else {
            mTvTitle.setText("共" + mFiles.size() + "项");
        }
        // The page indicator is only useful with more than one page, so it is shown only when
        // there are at least two files.
        if (mFiles.size() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.GONE);
        }
        initViewPager();
    }

    /**
     * With no files, the content area and both send items are hidden and the method returns before
     * any adapter is attached.
     */
    private void initViewPager() {
        if (mFiles == null || mFiles.size() == 0) {
            mRlContentView.setVisibility(View.GONE);
            mItemSendMyself.setVisibility(View.GONE);
            mItemSendOther.setVisibility(View.GONE);
            mItemSendMyself.setVisibility(View.GONE);
            mItemSendMyself.setVisibility(View.GONE);
            return;
        }

        // 判断是否都是图片或视频
        isAllImageVideo = true;
        for (int i = 0; i < mFiles.size(); i++) {
            File file = new File(mFiles.get(i));
            String fileSuffixWithOutPoint = FileUtils.getFileSuffixWithOutPoint(file);
            if (!"png".equals(fileSuffixWithOutPoint) &&
                    !"jpg".equals(fileSuffixWithOutPoint) &&
                    !"jpeg".equals(fileSuffixWithOutPoint) &&
                    !"mp4".equals(fileSuffixWithOutPoint) &&
                    !"3gp".equals(fileSuffixWithOutPoint) &&
                    !"avi".equals(fileSuffixWithOutPoint) &&
                    !"m4v".equals(fileSuffixWithOutPoint)) {
                isAllImageVideo = false;
                break;
            }
        }
        mRlContentView.setVisibility(View.VISIBLE);
        // 初始化ViewPager的高度
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        // The pager height follows the mode: 65dp for compact file rows, 300dp for large image or
        // video previews.
        if (!isAllImageVideo) {
            layoutParams.height = SizeUtils.dp2px(mContext, 65);
        } else {
            layoutParams.height = SizeUtils.dp2px(mContext, 300);
        }
        mViewPager.setLayoutParams(layoutParams);

        // Each position gets a freshly inflated page view, with no recycling. instantiateItem
        // returns that same view, which is why isViewFromObject can compare by identity.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mFiles.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final String filePath = mFiles.get(position);
                final File file = new File(filePath);
                // The page is inflated without a parent and attached to the container at the end
                // of instantiateItem; destroyItem removes it again.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_system_share_files, null);
                RelativeLayout rl_file = view.findViewById(com.ixtevan.imsdk.R.id.rl_file);
                TextView tv_filename = view.findViewById(com.ixtevan.imsdk.R.id.file_name);
                TextView tv_size = view.findViewById(com.ixtevan.imsdk.R.id.file_size);
                ImageView iv_file = view.findViewById(com.ixtevan.imsdk.R.id.file_image);
                RelativeLayout rl_video_bg = view.findViewById(R.id.rl_video_bg);
                TextView tv_video_time = view.findViewById(com.ixtevan.imsdk.R.id.tv_video_time);
                final StandardGSYVideoPlayer video_player = view.findViewById(R.id.video_player);
                // The video overlay and player start hidden and the duration text starts empty, so
                // only pages with a video suffix re-show the overlay below.
                rl_video_bg.setVisibility(View.GONE);
                video_player.setVisibility(View.GONE);
                tv_video_time.setText("");
                ImageView iv_show = view.findViewById(R.id.iv_show);
                // Mode is decided per pager, not per file: once isAllImageVideo is false, even
                // image files get an icon, name and formatted size row.
                if (!isAllImageVideo) {
                    rl_file.setVisibility(View.VISIBLE);
                    iv_show.setVisibility(View.GONE);
                    showFileIcon(file, iv_file);
                    tv_filename.setText(file.getName());
                    tv_size.setText(FileSizeUtil.FormetFileSize(file.length()));
                } else {
                    rl_file.setVisibility(View.GONE);
                    iv_show.setVisibility(View.VISIBLE);
                    // In media mode, the same rounded-corner Glide load from the file URI feeds
                    // iv_show for both images and videos.
                    RequestOptions options = GlideUtils.getRoundedCornersOptions(DisplayUtil.dp2px(mContext, 4));
                    Glide.with(mContext).load(Uri.fromFile(file)).apply(options).into(iv_show);
                    String suffix = FileUtils.getFileSuffixWithOutPoint(file);
                    if ("mp4".equals(suffix) ||
                            "3gp".equals(suffix) ||
                            "avi".equals(suffix) ||
                            "m4v".equals(suffix)) {
                        initVideoPlayer(video_player, filePath);
                        rl_video_bg.setVisibility(View.VISIBLE);
                        MediaUtils.VideoInfoBean localVideoInfo = MediaUtils.getLocalVideoInfo(filePath);
                        if (localVideoInfo != null) {
                            // The duration is multiplied by 1000, so it is treated as seconds.
                            // Formatting in GMT keeps the device time zone from shifting the
                            // value; for example, 75 gives "01:15".
                            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);
                            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                            tv_video_time.setText(formatter.format(new Date(localVideoInfo.duration * 1000)));
                        }
                        // Tapping the overlay hides it, shows the player and starts playback;
                        // videoPlayerStop later reverses this swap.
                        rl_video_bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rl_video_bg.setVisibility(View.GONE);
                                video_player.setVisibility(View.VISIBLE);
                                video_player.startPlayLogic();
                            }
                        });
                    }
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            /**
             * 文件类型图片加载
             */
            private void showFileIcon(File file, ImageView iv) {
                String suffix;
                RequestOptions options;
                int resId = fileIconProvideDefault.getFileDrawableResId(mContext, file);
                int defaultId = R.drawable.dfileselector_file_type_mp4;
                if (R.drawable.dfileselector_file_type_png == resId
                        || R.drawable.dfileselector_file_type_mp4 == resId) {
                    suffix = FileUtils.getFileSuffixWithOutPoint(file);
                    if (suffix.contains("png") || suffix.contains("jpg") || suffix.contains("jpeg"))
                        defaultId = R.drawable.dfileselector_file_type_png;
                    options = new RequestOptions().centerCrop().placeholder(defaultId).error(defaultId);
                    Glide.with(mContext)
                            .load(Uri.fromFile(file))
                            .apply(options)
                            .into(iv);
                } else {
                    iv.setImageResource(fileIconProvideDefault.getFileDrawableResId(mContext, file));
                }
            }


            // Hides the title, back and fullscreen controls, enables touch gestures, and binds the
            // local path with true as the second argument and an empty title.
            private void initVideoPlayer(StandardGSYVideoPlayer video_player, String videoPath) {
                video_player.getTitleTextView().setVisibility(View.GONE);
                video_player.getBackButton().setVisibility(View.GONE);
                video_player.getFullscreenButton().setVisibility(View.GONE);
                video_player.setIsTouchWiget(true);
                video_player.setUp(videoPath, true, "");
            }
        };

        mViewPager.setAdapter(pagerAdapter);

        // Any page selection pauses whatever video is playing, so playback does not continue on a
        // page that has scrolled away.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                videoPlayerStop();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The indicator is bound after the adapter is set, so it can read the page count.
        mIndicator.setViewPager(mViewPager);
    }

    /**
     * Works only in media mode. It walks ViewPager children by index up to the file count;
     * children are only the attached pages, so an index is not a page position, and getChildAt
     * returns null past the last child. Each visible player is paused and hidden, and its overlay
     * is shown again. Any exception is caught and printed, so a failure here does not propagate
     * into onPause or page selection.
     */
    private void videoPlayerStop() {
        try {
            if (isAllImageVideo) {
                if (mFiles != null && mFiles.size() > 0) {
                    for (int i = 0; i < mFiles.size(); i++) {
                        if (mViewPager.getChildAt(i) != null) {
                            StandardGSYVideoPlayer video_player = mViewPager.getChildAt(i).findViewById(R.id.video_player);
                            RelativeLayout rl_video_bg = mViewPager.getChildAt(i).findViewById(R.id.rl_video_bg);
                            if (video_player != null && video_player.getVisibility() == View.VISIBLE) {
                                video_player.onVideoPause();
                                video_player.setVisibility(View.GONE);
                                if (rl_video_bg != null) {
                                    rl_video_bg.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order: login first, where gotoLogin finishes the activity; then a
     * count of zero or more than nine; then any file over the size limit. Each failing case shows
     * a tips dialog that finishes the activity when dismissed, so only one to nine files that each
     * pass isLargestSize keep the screen open.
     */
    private void checkStatus() {
        if (!IMToken.init().isLogin()) {
            gotoLogin();
            return;
        }

        if (mFiles.size() == 0) {
            showTipsDialog("无法分享", "抱歉，暂时不支持此类型内容的分享", "我知道了");
            return;
        } else if (mFiles.size() > 9) {
            showTipsDialog("无法分享", "暂不支持分享超过9个文件", "我知道了");
            return;
        } else {
            for (int i = 0; i < mFiles.size(); i++) {
                File file = new File(mFiles.get(i));
                if (isLargestSize(file)) {
                    showTipsDialog("无法分享", "仅支持分享不超过100M的文件", "我知道了");
                    return;
                }
            }
        }
    }

    /**
     * 判断文件大小是否超过最大支持
     */
    public boolean isLargestSize(File file) {
        // The limit is 104,857,600 bytes, so a file of exactly 100 MB passes and one byte more
        // fails; a null file is never counted as too large.
        return file != null && file.length() > 1024 * 1024 * 100;
    }

    @Override
    public void onClick(View view) {
        // Every action except cancel is gated by checkNetAndLoginStatus before it touches the
        // network.
        switch (view.getId()) {
            case R.id.item_send_myself:
                if (!checkNetAndLoginStatus()) {
                    return;
                }
                //文件传输助手
                if (!IMManager.isSocketConnect()) {
                    IMContext.startIM();
                    ToastUtils.showToast("socket正在连接，请稍后再试");
                    return;
                }
                MyProgressUtil.showProgress(mContext, false);
                // The conversation is resolved with the user's own UUID as the peer and the
                // private chat type, which targets the self chat.
                IMUtils.getConversationId(IMRouter.WOKEXIN_FROM, IMToken.init().getUUID(), ChatType.privat.value(), new IMHttpConversationIdCallback() {

                    @Override
                    public void onSuccess(Conversation conversation) {
                        MyProgressUtil.hideProgress();
                        // A null conversation only hides the progress spinner, so the activity
                        // stays open without sending anything.
                        if (conversation == null) {
                            return;
                        }
                        String conversationId = conversation.getChatId();
                        for (int i = 0; i < mFiles.size(); i++) {
                            // This path passes 0 as the conversation type, whereas the contact
                            // path passes mConversation.getType().
                            sendMessageController.sendFileMessage(mFiles.get(i), conversationId, 0);
                        }

                        gotoChatActivity(conversationId);
                    }

                    @Override
                    public void onFail(int code, String errMsg) {
                        MyProgressUtil.hideProgress();
                    }
                });


                break;
            case R.id.item_send_other:
                if (!checkNetAndLoginStatus()) {
                    return;
                }
                sendFile2Chat();
                break;
            case R.id.item_send_my_resume:
                if (!checkNetAndLoginStatus()) {
                    return;
                }
                // Resume items are visible only when exactly one docx or pdf was shared, so index
                // 0 is the only file. Type 0 here and type 1 below choose the JobApi call and the
                // success text.
                uploadMyResume(mFiles.get(0), 0);
                break;

            case R.id.item_send_my_resume_list:
                if (!checkNetAndLoginStatus()) {
                    return;
                }
                uploadMyResume(mFiles.get(0), 1);
                break;
            case R.id.tv_cancle:
                // Cancel goes through onBackPressed, which only finishes the activity.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Network is checked before login. A missing login shows a dialog whose dismissal opens the
     * login screen and finishes this activity.
     */
    private boolean checkNetAndLoginStatus() {
        if (!NetworkUtil.isNetWorkAvalible(mContext)) {
            ToastUtils.showToast("网络连接已断开，请检查网络设置");
            return false;
        }
        if (!IMToken.init().isLogin()) {
            showTipsDialogNoLogin();
            return false;
        }
        return true;
    }

    /**
     * The progress dialog's button finishes the activity. Upload callbacks that arrive after
     * destruction are handled by endUploadIfDestroyed instead of showing dialogs.
     */
    private SystemShareTipsDialog createUploadFileDialog() {
        SystemShareTipsDialog dialog = SystemShareTipsDialog.newInstance("上传中", "隐藏", true);
        dialog.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return dialog;
    }

    /**
     * 分享上传我的简历
     */
    private void uploadMyResume(String filePath, final int type) {

        // An empty path only shows a toast. While uploadFileDialog is non-null, a second tap is
        // also refused with a toast, so at most one upload runs at a time.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showToast("文件地址异常");
            return;
        }
        if (uploadFileDialog != null) {
            ToastUtils.showToast("文件正在上传中...");
            return;
        }
        uploadFileDialog = createUploadFileDialog();
        uploadFileDialog.showDialog(SystemShareActivity.this);
        // Progress starts at 1 so the dialog shows movement before the first callback arrives.
        uploadFileDialog.updateProgress(1);
        String fileName = new File(filePath).getName();
        try {
            // The file name is URL-encoded as UTF-8 before upload. If encoding throws, the raw
            // name from getName is kept.
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e(">>>>>>", "fileName:" + fileName);
        FileProgressCallback callBack = new FileProgressCallback() {
            int current = 0;

            @Override
            public void onProgress(long progress, long total, boolean done) {
                // percent is progress*100/total in long arithmetic; for example, 512 KB of 2 MB
                // gives 25. The dialog updates only when the value rises by at least 1, and is
                // capped at 96 so 100 appears only after server success. current keeps the
                // uncapped value.
                int percent = (int) (progress * 100 / total);
                if (percent - current >= 1 && uploadFileDialog != null) {
                    if (percent > 96) {
                        percent = 96;
                    }
                    uploadFileDialog.updateProgress(percent);
                }
                current = percent;
            }
        };
        DefaultObserver observer = new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onSuccess(BaseBeanTwo myResumeBean) {
                // The success text depends on type: 0 selects the resume-attachment message and 1
                // the talent-list message.
                String done = type == 0 ? "已成功上传至我的简历附件" : "已成功上传至我的人才库";
                // A destroyed activity cannot host a dialog, so that case only closes the progress
                // dialog and shows a toast.
                if (endUploadIfDestroyed(done)) {
                    return;
                }
                SystemShareTipsDialog systemShareTipsDialog = SystemShareTipsDialog
                        .newInstance("上传成功", done, "好的");
                systemShareTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                systemShareTipsDialog.showDialog(SystemShareActivity.this);
                // The progress dialog is pushed to 100 before it is dismissed. Clearing the field
                // afterwards lets a new upload start.
                uploadFileDialog.updateProgress(100);
                uploadFileDialog.dismiss();
                uploadFileDialog = null;
            }

            @Override
            public void onFail(int code, String message) {
                // An empty server message is replaced by a default retry prompt before it is
                // shown.
                String text = TextUtils.isEmpty(message) ? "请重新上传" : message;
                if (endUploadIfDestroyed(text)) {
                    return;
                }
                SystemShareTipsDialog systemShareTipsDialog = SystemShareTipsDialog.newInstance("上传失败", text, "好的");
                systemShareTipsDialog.showDialog(SystemShareActivity.this);
                uploadFileDialog.dismiss();
                uploadFileDialog = null;
            }
        };
        // type 0 calls jobUploadMyResume and any other value calls jobUploadMyResumeList. Both
        // share the same progress callback and observer.
        if (type == 0) {
            JobApi.jobUploadMyResume(mContext, filePath, fileName, callBack, observer);
        } else {
            JobApi.jobUploadMyResumeList(mContext, filePath, fileName, callBack, observer);
        }
    }

    /** When the activity is gone, closes the upload dialog, toasts text and returns true. */
    private boolean endUploadIfDestroyed(String text) {
        if (!isDestroyed()) {
            return false;
        }
        uploadFileDialog.dismiss();
        uploadFileDialog = null;
        ToastUtils.showToast(text);
        return true;
    }


    /**
     * 没有登录
     */
    private void showTipsDialogNoLogin() {
        // Dismissing this dialog by any means leads to gotoLogin, which finishes the activity.
        SystemShareTipsDialog systemShareTipsDialog = SystemShareTipsDialog.newInstance("星桥", "请先打开星桥并登录才能使用分享功能", "我知道了");
        systemShareTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                gotoLogin();
            }
        });
        systemShareTipsDialog.showDialog(this);
    }

    /**
     * 去登录
     */
    private void gotoLogin() {
        // Opens the login screen with mode 2 and closes this share screen.
        LoginNewActivity.open(mContext, 2);
        finish();
    }

    /**
     * 提示弹出框：标题，内容，按钮名；关闭后结束当前页面
     */
    private void showTipsDialog(String tip, String content, String buttonContent) {
        // All three validation failures in checkStatus go through here, so each of them closes the
        // share screen once the dialog is dismissed.
        SystemShareTipsDialog systemShareTipsDialog = SystemShareTipsDialog.newInstance(tip, content, buttonContent);
        systemShareTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        systemShareTipsDialog.showDialog(this);
    }

    /**
     * 分享文件到聊天
     */
    private void sendFile2Chat() {
        // The contact picker depends on UserProvider.isCompany. Request codes 1001 and 1002 are
        // both handled identically in onActivityResult.
        if (mFiles != null && mFiles.size() > 0) {
            // 公司版与个人版选择分享对象的页面不同
            if (UserProvider.isCompany()) {
                startActivityForResult(new Intent(mContext, CompanyShareActivity.class), 1001);
            } else {
                startActivityForResult(new Intent(mContext, ShareChoiceFriendActivity.class), 1002);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without result data is ignored, leaving the share screen open.
        if (data == null) {
            return;
        }
        if (requestCode == 1001 || requestCode == 1002) {
            // The picker must return a serializable TeamAndFriendBean under "usersBean"; otherwise
            // a toast asks the user to choose again.
            TeamAndFriendBean usersBean = (TeamAndFriendBean) data.getSerializableExtra("usersBean");

            if (usersBean == null) {
                ToastUtils.showToast("数据异常，请重新选择");
                return;
            }

            Log.e(TAG, "onActivityResult:" + usersBean.toString());
            final String conversationId = usersBean.getConversation_id();

            String avatar = usersBean.getAvatar();

            // The dialog uses avatar for the picture when it is non-empty and falls back to
            // headimage otherwise.
            SystemShareLeaveMessageDialog systemShareLeaveMessageDialog = SystemShareLeaveMessageDialog.newInstance(TextUtils.isEmpty(avatar) ? usersBean.getHeadimage() : avatar, usersBean.getName());
            systemShareLeaveMessageDialog.setOnSendClickListener(new SystemShareLeaveMessageDialog.OnSendClickListener() {
                @Override
                public void onSend(final String content) {
                    // Network, login and socket are checked again at send time, because their
                    // state may have changed while the dialog was open.
                    if (!checkNetAndLoginStatus()) {
                        return;
                    }
                    if (!IMManager.isSocketConnect()) {
                        IMContext.startIM();
                        ToastUtils.showToast("socket正在连接，请稍后再试");
                        return;
                    }
                    MyProgressUtil.showProgress(mContext);
                    sendMessageController.loadConversationInfo(conversationId, new ShareSendMessageController.OnLoadConversationCallback() {
                        @Override
                        public void onSuccess(Conversation mConversation) {
                            // The optional text message is sent first. The files follow after 500
                            // ms, or after 1000 ms when text was sent, giving the text a head
                            // start; for example, "hi" is sent at once and the files one second
                            // later.
                            if (!TextUtils.isEmpty(content)) {
                                sendMessageController.sendTextMessage(content, mConversation);
                            }
                            long delayMillis = 500;
                            if (!TextUtils.isEmpty(content)) {
                                delayMillis = 1000;
                            }
                            UIHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The delayed task sends every file, opens the chat and hides
                                    // the progress spinner. onDestroy removes it if the activity
                                    // dies first.
                                    for (int i = 0; i < mFiles.size(); i++) {
                                        sendMessageController.sendFileMessage(mFiles.get(i), conversationId, mConversation.getType());
                                    }
                                    gotoChatActivity(conversationId);
                                    MyProgressUtil.hideProgress();
                                }
                            }, delayMillis);

                        }

                        @Override
                        public void onFail(int code, String errMsg) {
                            MyProgressUtil.hideProgress();
                            ToastUtils.showToast(errMsg);
                        }
                    });
                }
            });
            systemShareLeaveMessageDialog.showDialog(SystemShareActivity.this);
        }
    }

    /**
     * 跳转到聊天界面
     *
     * @param conversationId 会话id
     */
    private void gotoChatActivity(String conversationId) {
        // Any open ChatActivity is finished through AppManager before a new one starts with
        // NEW_TASK and CLEAR_TOP flags. The conversation id and share flag are passed as extras,
        // and this activity then finishes.
        AppManager.getAppManager().finishActivity(ChatActivity.class);
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("fromClickShare", true);
        mContext.startActivity(intent);
        finish();
    }

    @Subscribe(tags = {
            @Tag("SOCKET_CONNECT_STATUS")
    })
    public void onConnectStatusChange(String offline) {
        // The socket status event is only logged; it does not retry sends or change the UI.
        Log.e(TAG, "SOCKET_CONNECT_STATUS:" + offline);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback on the handler, including delayed file
        // sends. The RxBus unregister matches the register in onCreate.
        UIHandler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the activity also pauses any playing preview video and restores its overlay.
        videoPlayerStop();
    }
}
