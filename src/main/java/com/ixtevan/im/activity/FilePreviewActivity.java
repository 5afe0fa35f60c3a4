/*
 * Full-screen previewer opened from chat file messages, public file links and web page images. The
 * static open methods store a mode in the "type" extra, and initIntentData reads it back to decide
 * what fills the horizontal pager and whether the detail request, the operations popup and the
 * zoom animations are used. In message mode the FilePresenter is bound and the detail for the
 * current page is fetched; OnGetFileDeatilSuccess then feeds the title, the viewer chosen by
 * getFileType and the popup. The scroll listener keeps viewPagerSelected, message ids and fileId
 * in step with the visible page. Entry and exit animations share the origin, scale and translation
 * fields, so an exit without a new bean replays the entry geometry in reverse.
 */
package com.ixtevan.im.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.adapter.PreFileRecyclerviewAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.FilePresenter;
import com.ixtevan.im.presenter.view.FileIdToFileDetailView;
import com.ixtevan.im.presenter.view.FileToCollect;
import com.ixtevan.im.presenter.view.FileToDeleteView;
import com.ixtevan.im.widget.FileOperatePopWindow;
import com.ixtevan.im.widget.bean.WebviewJsRequestBean;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllFileBean;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.base.im.FilePreBean;
import com.ixtevan.tt.retrofit.model.im.ViewInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息界面文件预览
 */
public class FilePreviewActivity extends BaseActivity implements FileIdToFileDetailView, FileToDeleteView, FileToCollect {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.file_more)
    ImageView fileMore;
    @BindView(R.id.file_title)
    RelativeLayout fileTitle;
    /**
     * frameNomal and frameEmpty are always switched as a pair: the first holds the normal preview,
     * the second the deleted-file state.
     */
    @BindView(R.id.frame_nomal)
    FrameLayout frameNomal;
    @BindView(R.id.frame_empty)
    FrameLayout frameEmpty;
    @BindView(R.id.title_close)
    ImageView titleClose;
    @BindView(R.id.title_file_name)
    TextView titleFileName;
    @BindView(R.id.title_close_empty)
    ImageView title_close_empty;
    @BindView(R.id.lin_title)
    LinearLayout lin_title;
    @BindView(R.id.file_delete_icon)
    ImageView fileDeleteIcon;
    @BindView(R.id.file_delete_name)
    TextView fileDeleteName;
    @BindView(R.id.file_delete_time)
    TextView fileDeleteTime;
    @BindView(R.id.bg_show)
    FrameLayout mBgShow;

    /**
     * Thumbnail rectangle in screen coordinates, copied from a ViewInfoBean, plus its center. It
     * is filled in the entry layout callback and filled again in finishWithAnimation when the
     * current page has its own bean.
     */
    int mOriginLeft;
    int mOriginTop;
    int mOriginWidth;
    int mOriginHeight;
    int mOriginCenterX;
    int mOriginCenterY;
    /**
     * Pager size, the thumbnail-to-pager scale and the offset from the pager center to the
     * thumbnail center. They are kept in fields so finishWithAnimation(null) can reverse the entry
     * values without measuring again.
     */
    private float mTargetWidth;
    private float mTargetHeight;
    private float mScaleX;
    private float mScaleY;
    private float mTranslationX;
    private float mTranslationY;

    /**
     * Starting page taken from FilePreBean; it stays 0 in the other modes. finishAnim compares it
     * with the current page to decide whether the entry bean still matches what is on screen.
     */
    private int index = 0;
    /**
     * Current page. It is set by initRecyclerview and the scroll listener, and it indexes
     * imageList, the DataBeanX images and viewInfoBeansMap.
     */
    private int viewPagerSelected = 0;
    /**
     * Pages shown by the adapter. Web modes build one entry per image URL; message mode takes the
     * list from FilePreBean, or a single entry built from fileId and the message.
     */
    private ArrayList<FilePreBean.PreBean> imageList;
    private FileOperatePopWindow fileOperatePopWindow;
    private FilePresenter filePresenter;
    /**
     * This is replaced whenever the pager settles on another page, and collect, cancel-collect and
     * the RxBus update all read it.
     */
    private String fileId;//文件Id，进行详情接口的访问
    /**
     * Comes from the detail result and is flipped by onCollect and onCacelCollect; setFileCollect
     * reads it to choose between collecting and cancelling.
     */
    private boolean fileIsCollect = false;

    private int type = 0;//0普通文件，1公共文件，2网页单张图片，3网页多张图片
    /**
     * Built directly in mode 1, otherwise taken from the first live file of a detail result. In
     * mode 0 the more button refuses to open the popup while this is null, and save-to-cloud
     * prefers it over the web images.
     */
    private Msg.MultiFileBean fileBean;
    /**
     * Built from the current list entry or passed in. The scroll listener rewrites its ids on each
     * page change, and it stays null in modes 1 to 3, which makes initPop offer the save-to-cloud
     * item.
     */
    private Message message;

    /**
     * Read only from the mode 1 extra; it controls whether the more button is visible.
     */
    private boolean showMore = true;

    /**
     * When this is null, no entry zoom runs and finishAnim closes without zooming back.
     */
    private ViewInfoBean viewInfoBean;//用于当前图片的动画的
    //需要发送出去的集合位置等信息
    private HashMap<Integer, ViewInfoBean> viewInfoBeansMap;//用于图片切换时对map进行遍历获取对饮的集合位置关系
    private WebviewJsRequestBean.DataBeanX dataBeanX;
    private Animation bottomInAnim;
    private Animation bottomOutAnim;
    private Animation titleInAnim;
    private Animation titleOutAnim;
    /**
     * Milliseconds for every enter and exit transform; the exit background fade adds 10 to this.
     */
    private int animateDuration = 240;

    /**
     * @param context
     * @param message
     */
    public static void open(Context context, Message message, String fileId) {
        // Mode 0 for a single file. No "images" extra is put, so initView takes its single-item
        // branch and uses this message and fileId.
        Intent intent = new Intent();
        intent.setClass(context, FilePreviewActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("msg", message);
        intent.putExtra("fileId", fileId);
        context.startActivity(intent);
    }

    /**
     * 聊天消息
     *
     * @param context
     * @param filePreBean
     */
    public static void open(Context context, FilePreBean filePreBean, ViewInfoBean viewInfoBean, HashMap<Integer, ViewInfoBean> viewInfoBeans) {
        // Mode 0 with a whole list. The view_info extras are added only for a non-null bean;
        // without them the entry zoom is skipped and exit takes the no-zoom path.
        Intent intent = new Intent();
        intent.setClass(context, FilePreviewActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("images", filePreBean);
        if (viewInfoBean != null) {
            intent.putExtra("view_info", viewInfoBean);
            intent.putExtra("view_info_list", viewInfoBeans);
        }
        context.startActivity(intent);
    }

    /**
     * 公共文件预览
     *
     * @param context
     * @param fileName
     * @param fileUrl
     */
    public static void open(Context context, String fileName, String fileUrl, int fileSize) {
        // Same as the full overload, with the more button shown.
        FilePreviewActivity.open(context, fileName, fileUrl, fileSize, true);
    }

    /**
     * web_view图片预览
     */
    public static void open(Context context, String url) {
        // Mode 2, a single web image. The cast requires the context to be an Activity; it swaps in
        // pic_browser_enter_anim as the opening transition.
        Intent intent = new Intent();
        intent.setClass(context, FilePreviewActivity.class);
        intent.putExtra("fileUrl", url);
        intent.putExtra("type", 2);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
    }

    /**
     * webView图片预览
     */
    public static void open(Context context, WebviewJsRequestBean.DataBeanX dataBeanX) {
        // Mode 3 passes the whole DataBeanX, and the starting page is read later from its index.
        Intent intent = new Intent();
        intent.setClass(context, FilePreviewActivity.class);
        intent.putExtra("webviewimages", dataBeanX);
        intent.putExtra("type", 3);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.pic_browser_enter_anim, 0);
    }

    /**
     * 公共文件预览
     *
     * @param context
     * @param fileName
     * @param fileUrl
     */
    public static void open(Context context, String fileName, String fileUrl, int fileSize, boolean showMore) {
        // Mode 1: name, URL and size travel as separate extras and are turned into a
        // Msg.MultiFileBean on arrival.
        Intent intent = new Intent();
        intent.setClass(context, FilePreviewActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("fileSize", fileSize);
        intent.putExtra("type", 1);
        intent.putExtra("showMore", showMore);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_msg_file_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar is set up before any extras are read.
        statusBar();
        try {
            // Any exception while reading extras closes the screen through finishNoAnimation. For
            // example, a mode 0 start that carries neither "images" nor "msg" throws at
            // message.getMsgId().
            initIntentData();
        } catch (Exception e) {
            finishNoAnimation();
        }
    }

    //初始化数据
    private void initIntentData() {
        type = getIntent().getIntExtra("type", 0);
        // With the root transparent, the backdrop comes only from mBgShow, whose alpha the enter
        // and exit animations fade.
        if (baseParent != null)
            baseParent.setBackgroundColor(Color.TRANSPARENT);
        switch (type) {
            case 0://普通文件
                // initView must run before initPop, because initPop reads message to decide on the
                // save item. initEnterAnimation runs last because it needs the viewInfoBean that
                // initView reads.
                initView();
                initPop();
                initEnterAnimation();
                break;
            case 1://文件预览
                // The popup is created first so that setmFileBean below has a target.
                initPop();
                file_name = getIntent().getStringExtra("fileName");
                file_url = getIntent().getStringExtra("fileUrl");
                file_size = getIntent().getIntExtra("fileSize", 0);
                showMore = getIntent().getBooleanExtra("showMore", true);
                fileBean = new Msg.MultiFileBean();
                fileBean.setFile_url(file_url);
                fileBean.setFile_name(file_name);
                fileBean.setFile_size(file_size);
                fileOperatePopWindow.setmFileBean(fileBean);

                // A one-page list that uses the same URL as both file and thumbnail.
                FilePreBean.PreBean preBean = new FilePreBean.PreBean();
                imageList = new ArrayList<>();
                preBean.setFileUrl(file_url);
                preBean.setThumbUrl(file_url);
                imageList.add(preBean);
                fileTitle.setVisibility(View.VISIBLE);
                lin_title.setVisibility(View.GONE);
                titleClose.setVisibility(View.VISIBLE);
                fileMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
                // The title row is shown only when a file name exists.
                if (!TextUtils.isEmpty(file_name)) {
                    titleFileName.setText(file_name);
                    lin_title.setVisibility(View.VISIBLE);
                }
                // This runs before initRecyclerview creates the adapter. That works because, with
                // isDelete false, getFileType never touches the adapter.
                getFileType(file_name, file_url, false);
                initRecyclerview(0);
                break;
            case 2://web_view图片预览
                file_url = getIntent().getStringExtra("fileUrl");
                FilePreBean.PreBean webPreBean = new FilePreBean.PreBean();
                imageList = new ArrayList<>();
                webPreBean.setFileUrl(file_url);
                webPreBean.setThumbUrl(file_url);
                imageList.add(webPreBean);
                // Mode 2 forces the image layout directly without asking getFileType, and hides
                // the more button.
                frameNomal.setVisibility(View.VISIBLE);
                frameEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                fileMore.setVisibility(View.GONE);
                initRecyclerview(0);
                initEnterAnimation();
                break;
            case 3://webView图片预览
                dataBeanX = (WebviewJsRequestBean.DataBeanX) getIntent().getSerializableExtra("webviewimages");
                frameNomal.setVisibility(View.VISIBLE);
                frameEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                fileMore.setVisibility(View.VISIBLE);
                // With no images this returns before the pager or popup is set up.
                if (dataBeanX != null && dataBeanX.getImages() != null && !dataBeanX.getImages().isEmpty()) {
                    imageList = new ArrayList<>();
                    for (WebviewJsRequestBean.DataBeanX.Images images : dataBeanX.getImages()) {
                        FilePreBean.PreBean webNewPreBean = new FilePreBean.PreBean();
                        webNewPreBean.setFileUrl(images.getUrl());
                        webNewPreBean.setThumbUrl(images.getUrl());
                        imageList.add(webNewPreBean);
                    }
                    // The popup is created only here for mode 3. Its first file bean is the image
                    // at the starting index; index 2 gives the third image's URL, name and size.
                    // The scroll listener swaps it on paging.
                    initPop();
                    Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                    multiFileBean.setFile_url(dataBeanX.getImages().get(dataBeanX.getIndex()).getUrl());
                    multiFileBean.setFile_name(dataBeanX.getImages().get(dataBeanX.getIndex()).getFile_name());
                    multiFileBean.setFile_size(dataBeanX.getImages().get(dataBeanX.getIndex()).getSize());
                    fileOperatePopWindow.setmFileBean(multiFileBean);
                } else {
                    return;
                }
                initRecyclerview(dataBeanX.getIndex());
                break;
        }
    }


    private String file_name;
    private int file_size;
    private String file_url;

    private void initView() {
        // Two sources are possible: a FilePreBean list with a starting index, or a single message
        // plus fileId.
        FilePreBean beans = (FilePreBean) getIntent().getSerializableExtra("images");
        viewInfoBean = (ViewInfoBean) getIntent().getSerializableExtra("view_info");
        viewInfoBeansMap = (HashMap<Integer, ViewInfoBean>) getIntent().getSerializableExtra("view_info_list");
        if (beans != null) {
            // With index 3, fileId, msgId and chatId all come from the fourth entry, and a fresh
            // Message carries the ids.
            index = beans.getIndex();
            viewPagerSelected = index;
            imageList = beans.getPreBeanList();
            fileId = imageList.get(index).getFileId();
            message = new Message();
            message.setMsgId(imageList.get(index).getMsgId());
            message.setChatId(imageList.get(index).getChatId());
        } else {
            // Single-file branch: a one-entry list holding just the file and message ids, so the
            // thumbnail and URL must come from the detail request.
            fileId = getIntent().getStringExtra("fileId");
            message = (Message) getIntent().getSerializableExtra("msg");
            imageList = new ArrayList<>();
            FilePreBean.PreBean preBean = new FilePreBean.PreBean();
            preBean.setFileId(fileId);
            preBean.setMsgId(message.getMsgId());
            imageList.add(preBean);
        }
        viewPagerSelected = index;
        // The presenter must exist before the detail request below and before any popup callback
        // that calls it.
        bindPresenter();
        initRecyclerview(index);
        // The result arrives in OnGetFileDeatilSuccess, which fills the title, the viewer and the
        // popup.
        filePresenter.getFileDetail(mContext, fileId);
    }

    private void initPop() {
        // Created once; later calls keep the existing popup and its callbacks.
        if (fileOperatePopWindow == null) {
            fileOperatePopWindow = new FileOperatePopWindow(mContext, new FileOperatePopWindow.FilePopInterface() {
                @Override
                public void onRename(String name) {
                    // A rename is picked up by fetching the detail again, which resets the title
                    // and the popup's bean.
                    filePresenter.getFileDetail(mContext, fileId);
                }

                @Override
                public void onCollect() {
                    setFileCollect();
                }

                @Override
                public void onShare(Msg.MultiFileBean fileBean) {
                    IMRouter.startShareChoiceFriendActivity(mContext, true, fileBean);
                }

                @Override
                public void onSave2CloudDisk(final Msg.MultiFileBean fileBeWillSaved) {
                    // Order of choice: an inform-conversation message goes as a whole; otherwise
                    // fileBean's URL, name and size are copied; otherwise the web image on the
                    // current page is used.
                    if (message != null && message.getConversationType() == ChatType.inform.value()) {
                        IMRouter.startSave2CloudDisk(mContext, message);
                    } else if (fileBean != null) {
                        Msg.MultiFileBean newFileBean = new Msg.MultiFileBean();
                        newFileBean.setFile_url(fileBean.getFile_url());
                        newFileBean.setFile_name(fileBean.getFile_name());
                        newFileBean.setFile_size(fileBean.getFile_size());
                        IMRouter.startSave2CloudDisk(mContext, newFileBean);
                    } else if (dataBeanX != null && dataBeanX.getImages().size() > 0) {
                        Msg.MultiFileBean newFileBean = new Msg.MultiFileBean();
                        newFileBean.setFile_url(dataBeanX.getImages().get(viewPagerSelected).getUrl());
                        newFileBean.setFile_name(dataBeanX.getImages().get(viewPagerSelected).getFile_name());
                        newFileBean.setFile_size(dataBeanX.getImages().get(viewPagerSelected).getSize());
                        IMRouter.startSave2CloudDisk(mContext, newFileBean);
                    }
                }
            });
            // The save item is decided once, at creation: it is shown for mode 3, when there is no
            // message, or for inform conversations.
            if (type == 3 || message == null || message.getConversationType() == ChatType.inform.value())
                fileOperatePopWindow.showSave2CloudDiskItem();
        }
    }

    /**
     * Handles the more button and both close buttons; the two close buttons share back-press
     * handling, so a landscape video rotates back first.
     */
    @OnClick({R.id.file_more, R.id.title_close, R.id.title_close_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.file_more:
                switch (type) {
                    case 0:
                        // fileBean is null until a detail result with a live file arrives, so a
                        // deleted or missing file gets a toast instead of the popup.
                        if (fileBean == null) {
                            Toast.makeText(mContext, "当前文件已被删除或不存在", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // In mode 0 the popup gets mode 1 for inform conversations and mode 0
                        // otherwise; modes 1 and 3 pass their own type value.
                        if (message != null && message.getConversationType() == ChatType.inform.value()) {
                            fileOperatePopWindow.show(baseParent, 1);
                        } else {
                            fileOperatePopWindow.show(baseParent, 0);
                        }
                        break;
                    case 1:
                    case 3:
                        fileOperatePopWindow.show(baseParent, type);
                        break;
                    case 2:
                        break;
                }
                break;
            case R.id.title_close:
            case R.id.title_close_empty:
                onBackPressed();
                break;
        }
    }

    /**
     * 收藏文件
     */
    private void setFileCollect() {
        // The request only starts the change. fileIsCollect and the popup are updated later in
        // onCollect or onCacelCollect, and both calls read chatId from message.
        if (fileIsCollect) {
            filePresenter.cancelCollectFile(mContext, message.getChatId(), fileId);
        } else {
            filePresenter.collectFile(mContext, message.getChatId(), fileId);
        }
    }

    //视频播放
    OrientationUtils orientationUtils;

    /**
     * 配置播放视频参数
     */
    private void initVideoPlay() {
        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // getFileType may call this again for each video detail result, so the previous
        // orientation listener is released before a new one is attached.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the screen orientation; onBackPressed later checks it to rotate back
                // before leaving.
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Sets the current page and binds imageList to a horizontal list, which the snap helper turns
     * into one-page-at-a-time paging.
     */
    private void initRecyclerview(final int index) {
        viewPagerSelected = index;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        PagerSnapHelper helper = new PagerSnapHelper();//脚手架类，设置heng方向scroll滚动
        helper.attachToRecyclerView(recyclerView);
        preFileRecyclerviewAdapter = new PreFileRecyclerviewAdapter(mContext, imageList);
        // The layout manager keeps this pending position and applies it on the first layout after
        // the adapter is set.
        recyclerView.scrollToPosition(index);//设置记录上次滑动位置并且显示
        recyclerView.setAdapter(preFileRecyclerviewAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                final RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                int position = 0;
                if (layoutManager1 instanceof LinearLayoutManager) {
                    // Once scrolling settles, the first visible item is the snapped page.
                    position = ((LinearLayoutManager) layoutManager1).findFirstVisibleItemPosition();
                    // Mode 3 only swaps the popup's file bean to the newly shown image, so share
                    // and save act on that image.
                    if (type == 3) {
                        if (viewPagerSelected != position) {
                            viewPagerSelected = position;
                            Msg.MultiFileBean newFileBean = new Msg.MultiFileBean();
                            newFileBean.setFile_url(dataBeanX.getImages().get(viewPagerSelected).getUrl());
                            newFileBean.setFile_name(dataBeanX.getImages().get(viewPagerSelected).getFile_name());
                            newFileBean.setFile_size(dataBeanX.getImages().get(viewPagerSelected).getSize());
                            fileOperatePopWindow.setmFileBean(newFileBean);
                        }
                    } else {
                        // Other modes retarget the shared message and fileId, ask for the new
                        // page's detail, and close the popup, whose bean still describes the
                        // previous page.
                        if (viewPagerSelected != position) {
                            viewPagerSelected = position;
                            //文件消息改变了，信息也需要改变
                            message.setMsgId(imageList.get(viewPagerSelected).getMsgId());
                            message.setChatId(imageList.get(viewPagerSelected).getChatId());
                            fileId = imageList.get(viewPagerSelected).getFileId();
                            filePresenter.getFileDetail(mContext, imageList.get(viewPagerSelected).getFileId());
                            fileOperatePopWindow.dismissWithAnim();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private PreFileRecyclerviewAdapter preFileRecyclerviewAdapter;

    /**
     * 设置文件类型，设置文件预览类型
     *
     * @param fileName
     */
    private void getFileType(String fileName, String resource_url, boolean isDelete) {
        // Picks the viewer from the file name's type. When isDelete is true, most types swap to
        // the empty frame, while images stay on the pager so the adapter can show the deleted
        // entry.
        switch (FileUtils.getFileEnumType(fileName)) {
            default:
                // Unrecognised types show neither the pager nor the player when the file is live.
                if (isDelete) {
                    frameNomal.setVisibility(View.GONE);
                    frameEmpty.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.GONE);
                }
                break;
            case video:
                // The player is configured on every call, even when the file turned out to be
                // deleted.
                initVideoPlay();
                if (isDelete) {
                    frameNomal.setVisibility(View.GONE);
                    frameEmpty.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    // The second argument asks the player to cache the stream, and the title is
                    // left empty; playback starts at once.
                    videoPlayer.setUp(resource_url, true, "");
                    videoPlayer.startPlayLogic();
                }
                break;
            case audio:
                // Audio plays through the same video player but skips initVideoPlay, so no
                // orientation helper is attached for it.
                if (isDelete) {
                    frameNomal.setVisibility(View.GONE);
                    frameEmpty.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    videoPlayer.setUp(resource_url, true, "");
                    videoPlayer.startPlayLogic();
                }
                break;
            case txt:
                if (isDelete) {
                    frameNomal.setVisibility(View.GONE);
                    frameEmpty.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.GONE);
                }
                break;
            case image:
                // Shows the pager whether or not the file was deleted.
                frameNomal.setVisibility(View.VISIBLE);
                frameEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                if (isDelete)
                    preFileRecyclerviewAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video playback pauses and resumes with the screen.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared GSY player, the orientation listener and the presenter when the
        // screen is destroyed.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (filePresenter != null)
            filePresenter.onDestory();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (!(orientationUtils == null || videoPlayer == null)) {
            // A landscape video is first rotated back by clicking the fullscreen button, which
            // triggers resolveByClick from initVideoPlay, and the press is consumed.
            if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                videoPlayer.getFullscreenButton().performClick();
                return;
            }
        }
        //移除播放回调
        if (videoPlayer != null)
            videoPlayer.setVideoAllCallBack(null);
        // Only a portrait screen reaches this point, after the player callbacks have been cleared.
        finishAnim();
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    public void OnGetFileDeatilSuccess(AllFileBean allFileBean) {
        // Uses the first entry of file_list as the live file: it sets the title, viewer, collect
        // flag and popup bean, and shows the normal frame.
        if (allFileBean != null && (allFileBean.getData() != null && allFileBean.getData().getFile_list() != null && !allFileBean.getData().getFile_list().isEmpty())) {
            fileBean = allFileBean.getData().getFile_list().get(0);
            titleFileName.setText(fileBean.getFile_name());
            getFileType(fileBean.getFile_name(), fileBean.getFile_url(), false);
            fileIsCollect = fileBean.isIs_favor();
            frameNomal.setVisibility(View.VISIBLE);
            frameEmpty.setVisibility(View.GONE);
            // A page built without a URL, as in the single-file branch of initView, gets the URL
            // from the detail result and is redrawn.
            if (TextUtils.isEmpty(imageList.get(viewPagerSelected).getFileUrl())) {
                imageList.get(viewPagerSelected).setFileUrl(fileBean.getFile_url());
                preFileRecyclerviewAdapter.notifyDataSetChanged();
            }
            fileOperatePopWindow.setmFileBean(fileBean);
            fileOperatePopWindow.setFileIsCollect(fileIsCollect);
            FileUtils.getFileEnumType(fileBean.getFile_name());
        } else if (allFileBean != null && allFileBean.getData() != null && allFileBean.getData().getDelete_file_list() != null && !allFileBean.getData().getDelete_file_list().isEmpty()) {
            // No live file but a delete record: it is stored on the current list entry and the
            // empty-state icon, name and text are filled from it.
            AllFileBean.DataBean.DeleteFileListBean deleteFileListBean = allFileBean.getData().getDelete_file_list().get(0);
            imageList.get(viewPagerSelected).setFileDeleteDetail(deleteFileListBean);
            getFileType(deleteFileListBean.getFile_name(), "", true);
            GlideUtils.loadImage(FileUtils.getFileIconUrl(deleteFileListBean.getFile_name()), fileDeleteIcon);
            fileDeleteName.setText(deleteFileListBean.getFile_name());
            // creatat is in seconds and is multiplied by 1000 into milliseconds for DateUtil;
            // 1,500,000,000 becomes 1,500,000,000,000.
            String time = deleteFileListBean.getCreator_name() + "于" + DateUtil.getDateToString(Long.valueOf(deleteFileListBean.getCreatat() * 1000L)) + "删除此文件";
            fileDeleteTime.setText(time);
        }
    }

    /**
     * After a delete, the current page's detail is fetched again so OnGetFileDeatilSuccess can
     * switch to the deleted state.
     */
    @Override
    public void onFileDelete() {
        //这里的文件已被删除，相关界面需要响应
        filePresenter.getFileDetail(mContext, imageList.get(viewPagerSelected).getFileId());
    }

    /**
     * Collect succeeded: the flag and popup are updated, and other screens are told through the
     * "COLLECT_UPDATE_FILE" RxBus event with isCollect 1, as long as a fileId is known.
     */
    @Override
    public void onCollect() {
        fileIsCollect = true;
        fileOperatePopWindow.setFileIsCollect(fileIsCollect);
        if (!TextUtils.isEmpty(fileId)) {
            CollectAllBean collectAllBean = new CollectAllBean();
            collectAllBean.setFile_id(fileId);
            collectAllBean.setIsCollect(1);
            RxBus.get().post("COLLECT_UPDATE_FILE", collectAllBean);
        }

    }

    /**
     * Mirror of onCollect, posting isCollect 0.
     */
    @Override
    public void onCacelCollect() {
        fileIsCollect = false;
        fileOperatePopWindow.setFileIsCollect(fileIsCollect);
        if (!TextUtils.isEmpty(fileId)) {
            CollectAllBean collectAllBean = new CollectAllBean();
            collectAllBean.setFile_id(fileId);
            collectAllBean.setIsCollect(0);
            RxBus.get().post("COLLECT_UPDATE_FILE", collectAllBean);
        }

    }

    @Override
    public void bindPresenter() {
        // One presenter serves all three views this activity implements: detail, delete and
        // collect.
        filePresenter = new FilePresenter();
        filePresenter.setmfileDetailView(this);
        filePresenter.setFileToDeleteView(this);
        filePresenter.setFileCollectView(this);
    }

    /**
     * 动画进入方式
     */
    private void initEnterAnimation() {
        // Without a thumbnail bean the pager simply appears, with no zoom.
        if (viewInfoBean == null)
            return;
        mBgShow.setAlpha(0);
        // The backdrop fades in over the same 240 ms as the zoom.
        mBgShow.animate().alpha(1).setDuration(animateDuration).start();
        // The pager's size and position exist only after layout, so the geometry is measured in
        // the first global layout callback.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself so the zoom starts only once; this removal call
                    // exists from JELLY_BEAN on.
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                //调整动画需要的数据
                mOriginLeft = viewInfoBean.left;
                mOriginTop = viewInfoBean.top;
                mOriginWidth = viewInfoBean.width;
                mOriginHeight = viewInfoBean.height;
                // A thumbnail at left 100 with width 200 has its center X at 200.
                mOriginCenterX = mOriginLeft + mOriginWidth / 2;
                mOriginCenterY = mOriginTop + mOriginHeight / 2;
                //现在我们图片的数据
                int[] location = new int[2];
                recyclerView.getLocationOnScreen(location);
                mTargetHeight = recyclerView.getHeight();
                mTargetWidth = recyclerView.getWidth();
                //计算放大的比例
                mScaleX = (float) mOriginWidth / mTargetWidth;
                mScaleY = (float) mOriginWidth / mTargetWidth;
                //计算图片的中心点
                float targetCenterX = location[0] + mTargetWidth / 2;
                float targetCenterY = location[1] + mTargetHeight / 2;
                // With the pager at 0 and 1080 wide, its center is 540, so the translation X is
                // 200 − 540 = −340.
                mTranslationX = mOriginCenterX - targetCenterX;
                mTranslationY = mOriginCenterY - targetCenterY;
                // The thumbnail geometry is applied inside the layout callback, before the next
                // draw, so the first visible frame already matches the thumbnail.
                recyclerView.setTranslationX(mTranslationX);
                recyclerView.setTranslationY(mTranslationY);
                recyclerView.setScaleX(mScaleX);
                recyclerView.setScaleY(mScaleY);
                performEnterAnimation();
            }
        });
    }

    /**
     * Four separate animators run together for animateDuration, moving the pager from its current
     * X and Y to 0 and scaling it from the thumbnail ratio to 1.
     */
    private void performEnterAnimation() {
        //x轴
        ValueAnimator animatorX = ValueAnimator.ofFloat(recyclerView.getX(), 0);
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (recyclerView != null)
                    recyclerView.setX((Float) animation.getAnimatedValue());
            }
        });
        animatorX.setDuration(animateDuration);
        animatorX.start();
        //y轴
        ValueAnimator animatorY = ValueAnimator.ofFloat(recyclerView.getY(), 0);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (recyclerView != null)
                    recyclerView.setY((Float) animation.getAnimatedValue());
            }
        });
        animatorY.setDuration(animateDuration);
        animatorY.start();
        //scaleY
        ValueAnimator animatorYScale = ValueAnimator.ofFloat(mScaleY, 1);
        animatorYScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (recyclerView != null)
                    recyclerView.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        animatorYScale.setDuration(animateDuration);
        animatorYScale.start();
        //scaleX
        ValueAnimator animatorXScale = ValueAnimator.ofFloat(mScaleX, 1);
        animatorXScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (recyclerView != null)
                    recyclerView.setScaleX((Float) animation.getAnimatedValue());
            }
        });
        animatorXScale.setDuration(animateDuration);
        animatorXScale.start();
    }

    /**
     * 动画执行完成退出
     */
    private void finishAnim() {
        // Picks the exit style; any exception while choosing falls back to finishNoAnimation.
        try {
            if (viewInfoBean == null) {
                finishNoAnimation();
                return;
            }
            // This local bean belongs to the page now shown and shadows the field.
            ViewInfoBean viewInfoBean = viewInfoBeansMap.get(viewPagerSelected);
            // A bean for this page zooms to that thumbnail. Still being on the starting page
            // reverses the entry geometry. Any other page closes without a zoom.
            if (viewInfoBean != null)
                finishWithAnimation(viewInfoBean);
            else if (viewPagerSelected == index)
                finishWithAnimation(null);
            else
                finishNoAnimation();
        } catch (Exception e) {
            e.printStackTrace();
            finishNoAnimation();
        }
    }

    /**
     * 退出时无动画
     */
    private void finishNoAnimation() {
        // Hides everything except the pager, then shrinks it to 0.2 scale while fading it over 240
        // ms. The activity closes only when that animation ends, and the system transition is
        // suppressed.
        try {
            mBgShow.setVisibility(View.GONE);
            fileTitle.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            frameEmpty.setVisibility(View.GONE);
            frameNomal.setVisibility(View.GONE);
            recyclerView.animate().scaleX(0.2f).setDuration(240).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    finish();
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // View.animate() returns the view's single property animator, so these run alongside
            // scaleX and share its end listener.
            recyclerView.animate().scaleY(0.2f).setDuration(240);
            recyclerView.animate().alpha(0).setDuration(240);
        } catch (Exception e) {
            // If the animated close cannot start, the screen closes at once, still with no
            // transition.
            finish();
            overridePendingTransition(0, 0);
        }

    }

    /**
     * Zooms the pager back onto a thumbnail. A null bean reuses the geometry left by the entry
     * animation.
     */
    private void finishWithAnimation(final ViewInfoBean viewInfoBean) {
        try {
            fileTitle.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
            frameEmpty.setVisibility(View.GONE);
            frameNomal.setVisibility(View.GONE);
            // The backdrop fade lasts 10 ms longer than the transform, and finish() is called from
            // its end callback, so the zoom completes before the screen closes.
            mBgShow.animate().alpha(0).setDuration(animateDuration + 10).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    finish();
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
            // A page-specific thumbnail is measured fresh, with the same center and ratio maths as
            // the entry zoom.
            if (viewInfoBean != null) {
                //调整动画需要的数据
                mOriginLeft = viewInfoBean.left;
                mOriginTop = viewInfoBean.top;
                mOriginWidth = viewInfoBean.width;
                mOriginHeight = viewInfoBean.height;
                mOriginCenterX = mOriginLeft + mOriginWidth / 2;
                mOriginCenterY = mOriginTop + mOriginHeight / 2;
                //现在我们图片的数据
                int[] location = new int[2];
                recyclerView.getLocationOnScreen(location);
                mTargetHeight = recyclerView.getHeight();
                mTargetWidth = recyclerView.getWidth();
                //计算放大的比例
                mScaleX = (float) mOriginWidth / mTargetWidth;
                mScaleY = (float) mOriginWidth / mTargetWidth;
                //计算图片的中心点
                float targetCenterX = location[0] + mTargetWidth / 2;
                float targetCenterY = location[1] + mTargetHeight / 2;
                mTranslationX = mOriginCenterX - targetCenterX;
                mTranslationY = mOriginCenterY - targetCenterY;
            }
            //x轴
            ValueAnimator animatorX = ValueAnimator.ofFloat(0, mTranslationX);
            animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (recyclerView != null)
                        recyclerView.setX((Float) animation.getAnimatedValue());
                }
            });
            animatorX.setDuration(animateDuration);
            animatorX.start();
            //y轴
            ValueAnimator animatorY = ValueAnimator.ofFloat(0, mTranslationY);
            animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (recyclerView != null)
                        recyclerView.setY((Float) animation.getAnimatedValue());
                }
            });
            animatorY.setDuration(animateDuration);
            animatorY.start();
            //scaleY
            ValueAnimator animatorYScale = ValueAnimator.ofFloat(1, mScaleY);
            animatorYScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (recyclerView != null)
                        recyclerView.setScaleY((Float) animation.getAnimatedValue());
                }
            });
            animatorYScale.setDuration(animateDuration);
            animatorYScale.start();
            //scaleX
            ValueAnimator animatorXScale = ValueAnimator.ofFloat(1, mScaleX);
            animatorXScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (recyclerView != null)
                        recyclerView.setScaleX((Float) animation.getAnimatedValue());
                }
            });
            animatorXScale.setDuration(animateDuration);
            animatorXScale.start();
        } catch (Exception e) {
            finishNoAnimation();
        }

    }

}
