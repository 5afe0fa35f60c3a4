/*
 * Shows a single file's details and lets the user open it, share it, save it to cloud disk or
 * collect it. The static open methods route by type before this screen appears. Audio, image and
 * video go to other preview screens. Other types request an H5 preview URL and open a web page
 * when one comes back; only an empty result or a failure launches this activity. The "type" extra
 * selects the mode: 0 is a file from a received message (fileId, msg, fileBean) and 1 is a file
 * known only by name, url and size. onCreate reads the extras, binds FilePresenter, builds the
 * popup and fills the view. Presenter callbacks then update fileBean and the collect state, which
 * is shared with other screens over RxBus under "COLLECT_UPDATE_FILE".
 */
package com.ixtevan.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.FilePresenter;
import com.ixtevan.im.presenter.view.FileIdToFileDetailView;
import com.ixtevan.im.presenter.view.FileToCollect;
import com.ixtevan.im.presenter.view.FileToDeleteView;
import com.ixtevan.im.utils.FileDownLoadUtils;
import com.ixtevan.im.widget.FileOperatePopWindow;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imui.utils.ByteToKB;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllFileBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.OssFilePreviewBean;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressTwoUtil;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

/**
 * Implements the three presenter view interfaces so that FilePresenter can report file details,
 * deletion and collect results back to this screen.
 */
public class WatchFileActivity extends BaseActivity implements FileIdToFileDetailView, FileToDeleteView, FileToCollect {

    @BindView(com.ixtevan.tt.R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.title_file_name)
    TextView titleFileName;
    @BindView(R.id.title_close)
    ImageView titleClose;
    @BindView(R.id.file_more)
    ImageView fileMore;
    @BindView(R.id.file_normal)
    RelativeLayout fileNormal;
    @BindView(R.id.file_delete_icon)
    ImageView fileDeleteIcon;
    @BindView(R.id.file_delete_name)
    TextView fileDeleteName;
    @BindView(R.id.file_delete_time)
    TextView fileDeleteTime;
    @BindView(R.id.file_empty)
    RelativeLayout fileEmpty;


    @BindView(com.ixtevan.imsdk.R.id.file_image)
    ImageView fileImage;
    @BindView(com.ixtevan.imsdk.R.id.file_name)
    TextView fileName;
    @BindView(com.ixtevan.imsdk.R.id.file_size)
    TextView fileSize;
    @BindView(R.id.file_open)
    TextView fileOpen;
    @BindView(R.id.view_divider)
    View view_divider;

    /**
     * file_name, file_url and file_size are filled from the intent only in type 1; file_size is
     * also overwritten from the bean in initView.
     */
    private String file_name;
    private String file_url;
    private int file_size;
    /**
     * 0 means opened from a message, 1 means a file given by name and url; it decides which fields
     * are filled and which download call the open button makes.
     */
    private int type = 0;
    private String fileId;
    /**
     * Shared by every path: it comes from the intent or the server in type 0, and is built locally
     * for notice messages and type 1; the popup always receives the current instance.
     */
    private Msg.MultiFileBean fileBean;
    private boolean fileIsCollect = false;
    private FileOperatePopWindow fileOperatePopWindow;
    /**
     * Set only in type 0, so it stays null in type 1; collect actions and the popup setup depend
     * on this.
     */
    private Message message;
    private FilePresenter filePresenter;

    @Override
    protected int getViewId() {
        return R.layout.activity_watch_file;
    }


    /**
     * Shows a progress dialog, fetches the file's details and then hands off to tryOpenWps, which
     * hides the dialog on each of its branches.
     */
    public static void open(final Context context, final String fileId, final Message message) {
        MyProgressTwoUtil.showProgress(context);
        IMApiBase.getFileDetail(context, fileId, new DefaultObserver<AllFileBean>() {
            @Override
            public void onSuccess(AllFileBean bean) {
                Msg.MultiFileBean fileBean = null;
                if (bean != null && bean.getData() != null && bean.getData().getFile_list() != null && !bean.getData().getFile_list().isEmpty()) {

                    // Only the first entry of the returned list is used.
                    fileBean = bean.getData().getFile_list().get(0);

                } else {
                    // When the server returns no file, a bean is rebuilt from the id and, if
                    // present, from the message's local path, name and size.
                    fileBean = new Msg.MultiFileBean();
                    fileBean.setFile_id(fileId);
                    if (message != null) {
                        fileBean.setFile_url(message.getReceiveFilePath());
                        fileBean.setFile_name(message.getFileName());
                        fileBean.setFile_size(message.getFileSize());
                    }

                }
                // The dialog is hidden before returning so it does not stay on screen for an
                // unsupported file.
                if (!FileUtils.fileCanPreview(FileUtils.getFileSuffix(fileBean.getFile_name()))) {
                    MyProgressTwoUtil.hideProgress();
                    ToastUtils.showToast("该文件暂不支持预览");
                    return;
                }

                // Type 0 is passed to the web activity to mark a message file.
                int type = 0;
                tryOpenWps(context, message, fileBean, type);


            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressTwoUtil.hideProgress();
            }
        });
    }

    /**
     * Audio, image and video go straight to the in-app preview. Any other type asks the server for
     * a web preview URL and falls back to this activity when the URL is empty or the request
     * fails.
     */
    private static void tryOpenWps(Context context, Message message, Msg.MultiFileBean fileBean, int type) {
        //首先判断是否可以使用wsp预览
        if (FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.audio)
                || FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.image)
                || FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.video)) {
            // On this branch message.getChatId() and getMsgId() are called, so the caller must
            // pass a non-null message.
            MyProgressTwoUtil.hideProgress();
            //wps 并不 支持这三种类型 走之前逻辑,其他类型走
            IMRouter.starFilePreView(context, fileBean.getFile_id(),message.getChatId(),message.getMsgId());
            return;
        }


        //wps预览方式
        MyProgressTwoUtil.showProgress(context);
        // The dialog shown just above is hidden in both callbacks before any screen is started.
        HttpCompanyApi.h5PreviewUrl(fileBean.getFile_url(), fileBean.getFile_name(), new DefaultObserver<OssFilePreviewBean>() {
            @Override
            public void onSuccess(OssFilePreviewBean bean) {
                MyProgressTwoUtil.hideProgress();
                if (bean == null || TextUtils.isEmpty(bean.getData())) {
                    realOpenWatchFileActivity(context, message, fileBean);
                } else {
                    String webLoadUrl = bean.getData();
                    IMRouter.startWpsWebActivity(context, webLoadUrl, message, fileBean, type);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                MyProgressTwoUtil.hideProgress();
                //交由原始方法进行处理
                realOpenWatchFileActivity(context, message, fileBean);
            }
        });

    }


    /**
     * Builds a type 0 intent. The bean is included so onCreate can skip a second detail request,
     * and msg and fileBean are read back with getSerializableExtra in initIntentData.
     */
    private static void realOpenWatchFileActivity(Context context, Message message, Msg.MultiFileBean fileBean) {
        Intent intent = new Intent();
        intent.setClass(context, WatchFileActivity.class);
        intent.putExtra("msg", message);
        intent.putExtra("fileId", fileBean.getFile_id());
        int type = 0;
        intent.putExtra("type", type);
        intent.putExtra("fileBean", fileBean);
        context.startActivity(intent);
    }


    /**
     * Same as the five-argument form with newFlag false.
     */
    public static void open(final Context context, final String fileName, final String fileUrl, final int fileSize) {
        open(context, fileName, fileUrl, fileSize, false);

    }

    /**
     * Same routing as the message variant, but with no progress dialog. Media types go to
     * FilePreviewActivity and a returned preview URL opens the work-line web activity.
     */
    public static void open(final Context context, final String fileName, final String fileUrl, final int fileSize, boolean newFlag) {

        //1 先判断是否要走wps预览方式
        if (FileUtils.getFileEnumType(fileName).equals(FileUtils.FileEnumType.audio)
                || FileUtils.getFileEnumType(fileName).equals(FileUtils.FileEnumType.image)
                || FileUtils.getFileEnumType(fileName).equals(FileUtils.FileEnumType.video)) {
            //wps 并不 支持这三种类型 走之前逻辑,其他类型走
            FilePreviewActivity.open(context, fileName, fileUrl, fileSize);
            return;
        }
        HttpCompanyApi.h5PreviewUrl(fileUrl, fileName, new DefaultObserver<OssFilePreviewBean>() {
            @Override
            public void onSuccess(OssFilePreviewBean bean) {
                if (bean == null || TextUtils.isEmpty(bean.getData())) {
                    realOpenWtachFileActivity(context, fileName, fileUrl, fileSize, newFlag);
                } else {
                    String webLoadUrl = bean.getData();
                    IMRouter.startWorkLineWebActivity(context, webLoadUrl);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                //交由原始方法进行处理
                realOpenWtachFileActivity(context, fileName, fileUrl, fileSize, newFlag);
            }
        });

    }

    /**
     * Builds a type 1 intent carrying only name, url and size. newFlag adds
     * FLAG_ACTIVITY_NEW_TASK, which Android needs when the context is not an Activity.
     */
    private static void realOpenWtachFileActivity(final Context context, final String fileName, final String fileUrl, final int fileSize, boolean newFlag) {
        Intent intent = new Intent();
        intent.setClass(context, WatchFileActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileUrl", fileUrl);
        int type = 1;
        intent.putExtra("type", type);
        intent.putExtra("fileSize", fileSize);
        if (newFlag) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Activity) mContext).getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Registers for the collect broadcast; unregistered in onDestroy.
        RxBus.get().register(this);

        // Order matters: initPopWindow reads message, which initIntentData sets, and every init*
        // method below calls fileOperatePopWindow, so the popup must exist first.
        initIntentData();
        bindPresenter();
        initPopWindow();
        if (type == 0) {
            // Type 0 dereferences message here, so a type 0 intent needs a non-null "msg" extra.
            // Notice-conversation files are shown from the message alone, without a server
            // request.
            if (message.getConversationType() == ChatType.inform.value()) {
                initNoticeFile(message);
            } else {
                // With no bean in the intent, the screen waits for OnGetFileDeatilSuccess to fill
                // it.
                if (fileBean == null) {
                    filePresenter.getFileDetail(mContext, fileId);
                } else {
                    initView();
                }
            }
        } else {
            initNativeFile();
        }

    }

    /**
     * A missing "type" defaults to 0. Any value other than 0 or 1 leaves every intent-backed field
     * unset.
     */
    private void initIntentData() {
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0://点击收到的消息打开文件
                fileId = getIntent().getStringExtra("fileId");
                message = (Message) getIntent().getSerializableExtra("msg");
                fileBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("fileBean");
                break;
            case 1:
                file_name = getIntent().getStringExtra("fileName");
                file_url = getIntent().getStringExtra("fileUrl");
                file_size = getIntent().getIntExtra("fileSize", 0);
                break;
        }
    }

    /**
     * Shows the normal panel for a known file and pushes the bean and collect flag into the popup.
     * A file that is neither openable by MIME type nor media gets the "用其他应用打开" label, and click()
     * later reads that label to choose download-and-share.
     */
    private void initView() {
        fileMore.setVisibility(View.VISIBLE);
        fileOperatePopWindow.setmFileBean(fileBean);
        fileNormal.setVisibility(View.VISIBLE);
        fileEmpty.setVisibility(View.GONE);

        if (fileBean != null) {
            file_size = fileBean.getFile_size();
            fileIsCollect = fileBean.isIs_favor();
            titleFileName.setText(fileBean.getFile_name());
            fileName.setText(fileBean.getFile_name());
            fileSize.setText(ByteToKB.getPrintSize(fileBean.getFile_size()));
            GlideUtils.loadImage(FileUtils.getFileIconUrl(fileBean.getFile_name()), com.ixtevan.imsdk.R.drawable.file_default, fileImage);
            // initPopWindow has already run in onCreate, so this check only matters if initView is
            // called another way.
            if (fileOperatePopWindow != null) {
                fileOperatePopWindow.setFileIsCollect(fileIsCollect);
            }
            if (!FileUtils.getOpenFileMIMEType(fileBean.getFile_name()) && !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.audio) && !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.image) && !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.video)) {
                fileSize.setText("无法预览");
                fileOpen.setText("用其他应用打开");
            } else {
                fileOpen.setText("打开");
            }
        }
    }

    /**
     * Notice files hide the title and the more button. The bean is built from the message's id,
     * name and local path, with no size set on the bean itself.
     */
    public void initNoticeFile(Message message) {
        titleFileName.setVisibility(View.INVISIBLE);
        fileName.setText(message.getFileName());
        fileSize.setText(ByteToKB.getPrintSize(message.getFileSize()));
        fileMore.setVisibility(View.GONE);
        fileBean = new Msg.MultiFileBean();
        fileBean.setFile_id(message.getFileId());
        fileBean.setFile_name(message.getFileName());
        fileBean.setFile_url(message.getReceiveFilePath());


        GlideUtils.loadImage(FileUtils.getFileIconUrl(fileBean.getFile_name()), com.ixtevan.imsdk.R.drawable.file_default, fileImage);
        fileOperatePopWindow.setmFileBean(fileBean);

        if (!FileUtils.getOpenFileMIMEType(fileBean.getFile_name()) && !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.audio) && !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.image) && !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.video)) {
            fileSize.setText("无法预览");
            fileOpen.setText("用其他应用打开");
        } else {
            fileOpen.setText("打开");
        }

    }

    /**
     * Shows a type 1 file from the intent fields. A size of 0 hides the size text, and the "无法预览"
     * text set below stays hidden in that case too.
     */
    public void initNativeFile() {
        titleRl.setVisibility(View.VISIBLE);
        titleClose.setVisibility(View.VISIBLE);
        fileEmpty.setVisibility(View.INVISIBLE);
        view_divider.setVisibility(View.INVISIBLE);
        fileMore.setVisibility(View.VISIBLE);
        fileName.setText(file_name);
        if (file_size == 0) {
            fileSize.setVisibility(View.GONE);
        } else {
            fileSize.setVisibility(View.VISIBLE);
            fileSize.setText(ByteToKB.getPrintSize(file_size));
        }

        GlideUtils.loadImage(FileUtils.getFileIconUrl(file_name), com.ixtevan.imsdk.R.drawable.file_default, fileImage);
        if (!FileUtils.getOpenFileMIMEType(file_name) && !FileUtils.getFileEnumType(file_name).equals(FileUtils.FileEnumType.audio) && !FileUtils.getFileEnumType(file_name).equals(FileUtils.FileEnumType.image) && !FileUtils.getFileEnumType(file_name).equals(FileUtils.FileEnumType.video)) {
            fileSize.setText("无法预览");
            fileOpen.setText("用其他应用打开");
        } else {
            fileOpen.setText("打开");
        }

        // The local bean has no file id, so popup actions on it work from name, url and size only.
        fileBean = new Msg.MultiFileBean();
        fileBean.setFile_name(file_name);
        fileBean.setFile_size(file_size);
        fileBean.setFile_url(file_url);
        fileOperatePopWindow.setmFileBean(fileBean);
    }


    /**
     * Builds the popup once. Its callbacks route rename back to a detail refresh, collect to
     * setfileCollect, and share and save to IMRouter.
     */
    private void initPopWindow() {
        if (fileOperatePopWindow == null) {
            fileOperatePopWindow = new FileOperatePopWindow(mContext, new FileOperatePopWindow.FilePopInterface() {
                @Override
                public void onRename(String name) {
                    // Fetching the details again makes the new name show through
                    // OnGetFileDeatilSuccess and initView.
                    filePresenter.getFileDetail(mContext, fileId);
                }

                @Override
                public void onCollect() {
                    setfileCollect();
                }

                @Override
                public void onShare(Msg.MultiFileBean fileBean) {
                    IMRouter.startShareChoiceFriendActivity(mContext, true, fileBean);
                }

                @Override
                public void onSave2CloudDisk(Msg.MultiFileBean fileBean) {
                    // A message is saved as a whole when present; otherwise the activity's own
                    // bean, as in type 1, is saved.
                    if (message != null) {
                        IMRouter.startSave2CloudDisk(mContext, message);
                    } else if (WatchFileActivity.this.fileBean != null) {
                        Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                        multiFileBean.setFile_name(WatchFileActivity.this.fileBean.getFile_name());
                        multiFileBean.setFile_url(WatchFileActivity.this.fileBean.getFile_url());
                        multiFileBean.setFile_size(WatchFileActivity.this.fileBean.getFile_size());
                        IMRouter.startSave2CloudDisk(mContext, WatchFileActivity.this.fileBean);
                    }
                }
            });
            // The save-to-cloud item is added only when there is no message (type 1) or the
            // message is from a notice conversation.
            if (message == null || (message != null && message.getConversationType() == ChatType.inform.value())) {
                fileOperatePopWindow.showSave2CloudDiskItem();
            }
        }
    }

    @OnClick({R.id.title_close, R.id.file_more, R.id.file_open})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.file_more:
                // In type 0 the popup is blocked while fileBean is still null, for example before
                // the detail request returns.
                switch (type) {
                    case 0:
                        if (fileBean == null) {
                            Toast.makeText(mContext, "当前文件已被删除或不存在", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        fileOperatePopWindow.show(baseParent, type);
                        break;
                    case 1:
                        fileOperatePopWindow.show(baseParent, type);
                        break;
                }
                break;
            case R.id.file_open:


                // The button's label acts as state here: it was set in the init methods for files
                // that cannot be previewed.
                if ("用其他应用打开".equals(fileOpen.getText().toString())) {
                    if (fileBean == null) {
                        ToastUtils.showToast("文件为空，请稍后重试");
                        return;
                    }
                    // Downloads under a generated name and then shares the file to another app
                    // instead of previewing it.
                    String fileName = FileDownLoadUtils.generateFileName(fileBean.getFile_name());
                    FileDownLoadUtils.instants().downloadAndShare(mContext, fileName, fileBean.getFile_url(), fileBean.getFile_size());
                    return;
                }

                // Past this point the file can be previewed, so it is downloaded and opened
                // in-app. Type 0 passes the message, and type 1 passes the name, url and size from
                // the intent.
                if (fileBean == null) return;
                boolean mOpenMIMEType = FileUtils.getOpenFileMIMEType(fileBean.getFile_name());

                switch (type) {
                    case 0://点击收到的消息打开文件
                        FileDownLoadUtils.instants().downloadFilePreviewQb(mContext, mOpenMIMEType, message, fileBean, 0);

                        break;
                    case 1:
                        FileDownLoadUtils.instants().downloadFilePreviewQb(mContext, fileBean.getFile_name(), fileBean.getFile_url(), file_size, mOpenMIMEType);
                        break;
                }
                // The screen closes right after the download and preview are started.
                finish();
                break;
        }
    }


    /**
     * Toggles according to the cached flag; the server result arrives in onCollect or
     * onCacelCollect. message.getChatId() is called, so this works only when a message is present.
     */
    private void setfileCollect() {
        if (fileIsCollect) {
            filePresenter.cancelCollectFile(mContext, message.getChatId(), fileId);
        } else {
            filePresenter.collectFile(mContext, message.getChatId(), fileId);
        }
    }

    /**
     * A file in the list shows the normal panel. Otherwise the empty panel is shown, filled from
     * the first deleted entry when the response has one.
     */
    @Override
    public void OnGetFileDeatilSuccess(AllFileBean bean) {

        if (bean != null && bean.getData() != null && bean.getData().getFile_list() != null && !bean.getData().getFile_list().isEmpty()) {
            fileBean = bean.getData().getFile_list().get(0);
            initView();
        } else {
            //1文件已被删除
            fileNormal.setVisibility(View.GONE);
            fileMore.setVisibility(View.GONE);
            fileEmpty.setVisibility(View.VISIBLE);
            if (bean != null && bean.getData() != null && bean.getData().getDelete_file_list() != null && !bean.getData().getDelete_file_list().isEmpty()) {
                AllFileBean.DataBean.DeleteFileListBean deleteFileListBean = bean.getData().getDelete_file_list().get(0);

                String fileName = deleteFileListBean.getFile_name();
                GlideUtils.loadImage(FileUtils.getFileIconUrl(fileName), com.ixtevan.imsdk.R.drawable.file_default, fileDeleteIcon);
                fileDeleteName.setText(fileName);

                String time = "";
                if (!TextUtils.isEmpty(deleteFileListBean.getCreator_name())) {
                    // Creatat is multiplied by 1000L so the product is a long; a value such as
                    // 1700000000 becomes 1700000000000 without int overflow.
                    time = deleteFileListBean.getCreator_name() + "于" + DateUtil.getDateToString(deleteFileListBean.getCreatat() * 1000L) + "删除此文件";
                } else {
                    time = DateUtil.getDateToString(deleteFileListBean.getCreatat() * 1000L) + "删除此文件";
                }

                fileDeleteTime.setText(time);
                titleFileName.setText(fileName);

            }
        }

    }


    /**
     * Fetching the details again after a deletion lets OnGetFileDeatilSuccess switch to the
     * deleted-file panel.
     */
    @Override
    public void onFileDelete() {
        filePresenter.getFileDetail(mContext, fileId);
    }

    /**
     * Updates the local flag and popup, then broadcasts isCollect 1. This activity is registered
     * too, so it also receives its own post, which sets the same value again.
     */
    @Override
    public void onCollect() {
        fileIsCollect = true;
        fileOperatePopWindow.setFileIsCollect(fileIsCollect);
        //需要通知 收藏页面更新数据
        if (!TextUtils.isEmpty(fileId)) {
            CollectAllBean collectAllBean = new CollectAllBean();
            collectAllBean.setFile_id(fileId);
            collectAllBean.setIsCollect(1);
            RxBus.get().post("COLLECT_UPDATE_FILE", collectAllBean);
        }
    }


    /**
     * Applies collect changes posted by any screen, but only for this fileId. getFile_id() is
     * dereferenced, so posts need a non-null id; the posts in this class are sent only when fileId
     * is non-empty.
     */
    @Subscribe(tags = {@Tag("COLLECT_UPDATE_FILE")})
    public void onCollectStatusUpdate(CollectAllBean collectAllBean) {
        if (collectAllBean != null && collectAllBean.getFile_id().equals(fileId)) {
            fileIsCollect = collectAllBean.getIsCollect() == 1 ? true : false;
            fileOperatePopWindow.setFileIsCollect(fileIsCollect);
        }
    }

    /**
     * Mirror of onCollect with isCollect 0.
     */
    @Override
    public void onCacelCollect() {
        fileIsCollect = false;
        fileOperatePopWindow.setFileIsCollect(fileIsCollect);
        //需要通知 收藏页面更新数据
        if (!TextUtils.isEmpty(fileId)) {
            CollectAllBean collectAllBean = new CollectAllBean();
            collectAllBean.setFile_id(fileId);
            collectAllBean.setIsCollect(0);
            RxBus.get().post("COLLECT_UPDATE_FILE", collectAllBean);
        }
    }

    /**
     * One presenter serves all three views; it is created in onCreate before any request is made.
     */
    @Override
    public void bindPresenter() {
        filePresenter = new FilePresenter();
        filePresenter.setmfileDetailView(this);
        filePresenter.setFileToDeleteView(this);
        filePresenter.setFileCollectView(this);

    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter and stops receiving RxBus posts.
        filePresenter.onDestory();
        RxBus.get().unregister(this);
    }
}
