/*
 * Shows a chat or disk file inside an embedded TbsReaderView and offers a menu for collecting,
 * renaming, sharing and saving it to the cloud disk. onCreate reads the launch extras, sets up the
 * reader and the FileOperatePopWindow, binds a FilePresenter, then opens the path. Menu actions
 * call the presenter, whose results come back through the FileIdToFileDetailView and FileToCollect
 * callbacks. Those callbacks update the shared msgMultiFileBean, the title and the menu's collect
 * state, and post collect changes on RxBus.
 */
package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.crash.MCrashHandler;
import com.ixtevan.zenbenix.utils.LogUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.FilePresenter;
import com.ixtevan.im.presenter.view.FileIdToFileDetailView;
import com.ixtevan.im.presenter.view.FileToCollect;
import com.ixtevan.im.widget.FileOperatePopWindow;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllFileBean;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.io.File;
import java.util.HashMap;

/*
 * 使用腾讯x5内核打开文件
 * 文件预览和读取界面
 * 可以进行收藏、重命名、转发、保存到微盘
 * */
public class FilePreviewQbActivity extends BaseActivity implements FileIdToFileDetailView, FileToCollect {

    /**
     * Created in initView and added to mRootView; onCreate and onDestroy use it to open the file
     * and to stop it.
     */
    private TbsReaderView mTbsReaderView;
    private String mPath;
    private String fileName;
    /**
     * Set only when the launch intent carries a bean; rename refresh, collect and cancel-collect
     * all key on it.
     */
    private String fileId;
    @BindView(R.id.ll_root)
    LinearLayout mRootView;

    private FilePresenter filePresenter;
    /**
     * 0 selects the chat-message menu rules in initData and OnGetFileDeatilSuccess; any other
     * value, including the default of 1 when the extra is absent, builds a local bean from name
     * and path.
     */
    private int fileOpenType;
    private FileOperatePopWindow fileOperatePopwindow;
    /**
     * Starts as the bean from the intent and is replaced by the first entry of each successful
     * detail response; its is_favor flag decides whether a tap collects or uncancels.
     */
    private Msg.MultiFileBean msgMultiFileBean;
    private Message message;

    /**
     * The message and bean must be Serializable because initIntent reads them back with
     * getSerializableExtra under the same keys.
     */
    public static void openFilePreviewQb(Context mContext, String path, String fileName, Message message
            , Msg.MultiFileBean msgMultiFileBean, int fileOpenType) {
        Intent intent = new Intent(mContext, FilePreviewQbActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("fileName", fileName);
        intent.putExtra("msgMultiFileBean", msgMultiFileBean);
        intent.putExtra("msg", message);
        intent.putExtra("fileOpenType", fileOpenType);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView needs mRootView bound, initData needs the popup built, and openFile needs mPath
        // from initIntent and the reader from initView, so these calls must keep this order.
        initView();
        initPopWindow();
        initIntent();
        initData();
        bindPresenter();
        openFile(mPath);
    }

    /**
     * Hooks the reader's view tree so that, once a FrameLayout child gains a child whose simple
     * class name is MenuView, that view is hidden; both listeners then remove themselves so the
     * search runs once.
     */
    private void initTbsReaderViewListener() {
        mTbsReaderView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) child;
                    frameLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                        @Override
                        public void onChildViewAdded(View parent, View child) {
                            if (child.getClass().getSimpleName().equals("MenuView")) {
                                //隐藏菜单栏，并不移除内容
                                child.setVisibility(View.GONE);
                                mTbsReaderView.setOnHierarchyChangeListener(null);
                                frameLayout.setOnHierarchyChangeListener(null);
                            }
                        }

                        @Override
                        public void onChildViewRemoved(View parent, View child) {
                        }
                    });
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private void initView() {
        mTbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer actionType, Object args, Object result) {
                logger.e("onCallBackAction", "integer = " + actionType + "Object1 = " + args + "Object2 = " + result);
                // Runs on every reader callback, so the MenuView search is armed again after each
                // action.
                initTbsReaderViewListener();
            }
        });

        mRootView.addView(mTbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void initIntent() {
        mPath = getIntent().getStringExtra("path");
        fileName = getIntent().getStringExtra("fileName");
        msgMultiFileBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("msgMultiFileBean");
        fileOpenType = getIntent().getIntExtra("fileOpenType", 1);
        message = (Message) getIntent().getSerializableExtra("msg");
        if (msgMultiFileBean != null) {
            fileId = msgMultiFileBean.getFile_id();
        }
    }

    private void initData() {
        setTitle(fileName);
        // For type 0 the menu button appears only when the message exists, is not an inform
        // conversation and has a bean; otherwise the title bar shows no menu.
        if (fileOpenType == 0) {
            if (message != null && message.getConversationType() != ChatType.inform.value()) {
                if (msgMultiFileBean != null) {
                    fileOperatePopwindow.setFileIsCollect(msgMultiFileBean.isIs_favor());
                    fileOperatePopwindow.setmFileBean(msgMultiFileBean);
                    setRightButton(R.drawable.file_ellipsis, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fileOperateMore();
                        }
                    });
                }
            }
        } else {
            setRightButton(R.drawable.file_ellipsis, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fileOperateMore();
                }
            });
            // This local shadows the field, so the field keeps its intent value while the popup
            // gets a bean built from the name and path only, with no file id.
            Msg.MultiFileBean msgMultiFileBean = new Msg.MultiFileBean();
            msgMultiFileBean.setFile_name(fileName);
            msgMultiFileBean.setFile_url(mPath);
            fileOperatePopwindow.setmFileBean(msgMultiFileBean);
        }
    }

    private void fileOperateMore() {
        fileOperatePopwindow.show(mRootView, fileOpenType);
    }

    private void initPopWindow() {
        if (fileOperatePopwindow == null) {
            fileOperatePopwindow = new FileOperatePopWindow(mContext, false, new FileOperatePopWindow.FilePopInterface() {
                @Override
                public void onRename(String newName) {
                    // newName is not used; the popup has already renamed, so the presenter
                    // re-reads the file by id and OnGetFileDeatilSuccess applies the new name.
                    filePresenter.getFileDetail(mContext, fileId);
                }

                @Override
                public void onCollect() {
                    setfileCollect();
                }

                @Override
                public void onShare(Msg.MultiFileBean mFileBean) {
                    IMRouter.startShareChoiceFriendActivity(mContext, true, mFileBean);
                }

                @Override
                public void onSave2CloudDisk(Msg.MultiFileBean mFileBean) {
                    // A message is preferred; without one, a new bean copies only name, url and
                    // size from the field.
                    if (message != null) {
                        IMRouter.startSave2CloudDisk(mContext, FilePreviewQbActivity.this.message);
                    } else if (msgMultiFileBean != null) {
                        Msg.MultiFileBean informMessage = new Msg.MultiFileBean();
                        informMessage.setFile_name(msgMultiFileBean.getFile_name());
                        informMessage.setFile_url(msgMultiFileBean.getFile_url());
                        informMessage.setFile_size(msgMultiFileBean.getFile_size());
                        IMRouter.startSave2CloudDisk(mContext, informMessage);
                    }
                }
            });

            // Adds the save-to-cloud-disk item when there is no message or the message comes from
            // an inform conversation.
            if (message == null || (message != null && message.getConversationType() == ChatType.inform.value())) {
                fileOperatePopwindow.showSave2CloudDiskItem();
            }
        }
    }


    /**
     * Both message and msgMultiFileBean must be non-null here; the current is_favor value chooses
     * cancel or collect, and the answer arrives in onCollect or onCacelCollect.
     */
    private void setfileCollect() {
        if (msgMultiFileBean.isIs_favor()) {//收藏过
            filePresenter.cancelCollectFile(mContext, message.getChatId(), fileId);
        } else {
            filePresenter.collectFile(mContext, message.getChatId(), fileId);
        }
    }

    @Override
    public void bindPresenter() {
        // Registers this activity for both file-detail and collect results, so the presenter must
        // exist before any menu action fires.
        filePresenter = new FilePresenter();
        filePresenter.setmfileDetailView(this);
        filePresenter.setFileCollectView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    private void openFile(String path) {
        // The reader needs a temp directory; if it is missing and mkdir fails, the method returns
        // and nothing is opened.
        String bsReaderTemp = Environment.getExternalStorageDirectory() + "/ywk";
        File bsReaderTempFile = new File(bsReaderTemp);
        if (!bsReaderTempFile.exists()) {
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir)
                return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", bsReaderTemp);
        //判断文件是否可以解析
        boolean canOpen = mTbsReaderView.preOpen(FileUtils.getFileSuffix(path), false);
        if (canOpen) {
            mTbsReaderView.openFile(bundle);
        } else {
            HashMap<String, String> params = new HashMap<>();
            // These two entries are passed unchanged to openFileReader; the callback closes this
            // screen when the reader reports fileReaderClosed.
            params.put("style", "1");
            params.put("local", "false");
            int result = QbSdk.openFileReader(this, path, params, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtils.e("======", "onReceiveValue:" + s);
                    if ("fileReaderClosed".equals(s)) {
                        finish();
                    }
                }
            });
            LogUtils.e("======", "QbSdk.openFileReader--result:" + result);
            // A result of -1 is handled as failure: the user is told, web view caches are cleared,
            // the failure is logged and the environment is set up again so a later attempt can
            // succeed.
            if (result == -1) {
                ToastUtils.showToast("打开文件失败");

                QbSdk.clearAllWebViewCache(this, true);
                MCrashHandler.getInstance().recordLog("文件预览初始化失败");
                Log.i("QbSdk", "文件预览初始化失败 再次开始初始化QBsdk");     //try to init again
                try {
                    QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
                        @Override
                        public void onViewInitFinished(boolean isX5Core) {
                            Log.i("QbSdk", " onViewInitFinished is " + isX5Core);
                        }

                        @Override
                        public void onCoreInitFinished() {
                            Log.i("QbSdk", " onCoreInitFinished ");
                        }
                    });
                } catch (Exception e) {
                    Log.i("QbSdk", e.getMessage());
                }
            } else if (result == 1) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mTbsReaderView) {
            // Stops the reader so it lets go of the opened file when the screen goes away.
            mTbsReaderView.onStop();
        }

        if (filePresenter != null) {
            // Lets the presenter drop its pending work and its references to this view.
            filePresenter.onDestory();
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_filepreview_qb;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void OnGetFileDeatilSuccess(AllFileBean fileBeaan) {
        if (fileBeaan != null && fileBeaan.getData() != null) {
            if (fileBeaan.getData().getFile_list() != null && !fileBeaan.getData().getFile_list().isEmpty()) {
                //获取文件的详情
                msgMultiFileBean = fileBeaan.getData().getFile_list().get(0);
                // Only type 0 refreshes the title and the menu's collect flag and bean; other
                // types keep the local bean set in initData.
                if (fileOpenType == 0) {
                    fileName = msgMultiFileBean.getFile_name();
                    //重命名
                    setTitle(fileName);
                    //设置是否收藏
                    fileOperatePopwindow.setFileIsCollect(msgMultiFileBean.isIs_favor());
                    fileOperatePopwindow.setmFileBean(msgMultiFileBean);
                }
            }
        }
    }

    @Override
    public void onCollect() {
        //收藏成功后
        fileOperatePopwindow.setFileIsCollect(true);
        // The check reads the bean's own id while the event carries fileId; listeners on
        // COLLECT_UPDATE_FILE get isCollect 1.
        if (!TextUtils.isEmpty(msgMultiFileBean.getFile_id())) {
            CollectAllBean collectAllBean = new CollectAllBean();
            collectAllBean.setFile_id(fileId);
            collectAllBean.setIsCollect(1);
            RxBus.get().post("COLLECT_UPDATE_FILE", collectAllBean);
        }
    }

    //取消收藏
    @Override
    public void onCacelCollect() {
        fileOperatePopwindow.setFileIsCollect(false);
        // Only a non-empty fileId is posted, with isCollect 0, so listeners clear the collect mark
        // for that file.
        if (!TextUtils.isEmpty(fileId)) {
            CollectAllBean collectAllBean = new CollectAllBean();
            collectAllBean.setFile_id(fileId);
            collectAllBean.setIsCollect(0);
            RxBus.get().post("COLLECT_UPDATE_FILE", collectAllBean);
        }
    }
}
