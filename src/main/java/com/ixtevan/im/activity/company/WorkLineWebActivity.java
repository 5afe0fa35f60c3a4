/*
 * Hosts a web page in a WorkLineWebFragment and relays the page's requests to a separate service
 * through a ProcessManager, whose init call in onCreate yields the request id shared with the
 * fragment. Intent extras choose the URL, whether a title bar is shown, and whether a
 * file-operation menu is built. The fragment's callback turns page requests into ProcessBean
 * messages tagged with integer codes, while the public methods taking a ProcessBean receive
 * results and hand them to the fragment or update the menu and title. The activity registers with
 * RxBus and AppManager in onCreate and undoes both in onDestroy.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tencent.smtt.sdk.ValueCallback;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.process.ProcessManager;
import com.ixtevan.zenbenix.process.bean.ProcessBean;
import com.ixtevan.zenbenix.process.callback.WebClientCallback;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.org.bean.OrgSerializableMap;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.fragment.company.WorkLineWebFragment;
import com.ixtevan.im.utils.LocationUtils;
import com.ixtevan.im.utils.StatusBarUtils;
import com.ixtevan.im.widget.FileOperatePopWindow;
import com.ixtevan.im.widget.bean.FileBeanForWebview;
import com.ixtevan.im.widget.bean.WebviewJsRequestBean;
import com.ixtevan.imsdk.bean.PayResultEventBean;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.dialog.MyStatusDialog;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.XLogUtils;

import java.util.List;

public class WorkLineWebActivity extends BaseActivity {


    @BindView(R.id.frame)
    FrameLayout frame;
    private ProcessManager processManager;
    /**
     * Set from the clock in onCreate, so each instance gets its own value; it goes to the fragment
     * and to any child page opened by loadUrl as that child's "rxcode" extra.
     */
    private long RXCODE;

    public String getProcessRequestId() {
        return processRequestId;
    }

    /**
     * Returned by processManager.init; the fragment receives it, and the loadUrl callback is the
     * only sender here that puts it into a ProcessBean.
     */
    private String processRequestId;
    private String url = "";
    private String webTitle = "";
    private int style = 1;
    private final int GET_AUTH_TOKEN = 500;
    private final int GET_COMPANY_INFO = 501;
    private final int ACTIVITY_TO_HOME = 601;
    private final int ACTIVITY_RETURN_TO_MSG = 602;
    private final int ACTIVITY_SHARE_TYPE = 603;
    private final int GET_FILE_URL = 604;
    private final int FILE_SHARE = 605;
    private final int FILE_DOWNLOAD = 606;
    private int REQUESTTAKEPHOTO = 200;
    private int REQUESTPHOTO = 201;
    private final int REQUESTPUNCHPHOTO = 202;
    private final int uploadSysFileCode = 400;
    private final int UP_FILE = 502;
    private int GPS_REQUEST_CODE = 10012;
    private FileOperatePopWindow fileOperatePopwindow;
    /**
     * Read from the "fileOpenType" extra, default 1, and forced to 1 for inform conversations;
     * initTitleView attaches the menu button for 0 only when a message exists, and fileOperateMore
     * passes it to the menu.
     */
    private int fileOpenType;
    private FileBeanForWebview fileBeanForWebview;
    private Msg.MultiFileBean msgMultiFileBean;
    public String pathUrl;
    private WorkLineWebFragment workLineWebFragment;
    private Message message;
    /**
     * Code of the activity that opened this one; 0 when the "rxcode" extra is absent, as with
     * openWebviewForFile.
     */
    private long previousRxcode;
    /**
     * When true, onPageFinished pushes a description of the file into the page through the JS
     * bridge.
     */
    private boolean isSave2CloudDisk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        previousRxcode = getIntent().getLongExtra("rxcode", 0);
        url = getIntent().getStringExtra("url");
        webTitle = getIntent().getStringExtra("title");
        style = getIntent().getIntExtra("style", 1);
        fileBeanForWebview = (FileBeanForWebview) getIntent().getSerializableExtra("fileBeanForWebview");
        msgMultiFileBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("msgMultiFileBean");
        fileOpenType = getIntent().getIntExtra("fileOpenType", 1);
        message = (Message) getIntent().getSerializableExtra("msg");
        isSave2CloudDisk = getIntent().getBooleanExtra("isSave2CloudDisk", false);
        // A title means a white status bar; without one the window draws under a transparent
        // status bar.
        if (!TextUtils.isEmpty(webTitle)) {
            StatusBarUtils.setColor(this, ContextCompat.getColor(mContext, com.ixtevan.tt.R.color.white));
        } else {
            StatusBarUtils.setTransparentForWindow(this);
        }
        StatusBarUtils.setDarkMode(this);


        // Sizes the placeholder view to the real status bar height; initTitleView hides it again
        // when a title is shown, and onConfigurationChanged toggles it by orientation.
        ViewGroup.LayoutParams layoutParams = fakeStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        fakeStatusBar.setLayoutParams(layoutParams);

        RXCODE = System.currentTimeMillis();

        // Inform messages always take fileOpenType 1, so initTitleView attaches the menu button
        // unconditionally, whereas with 0 it needs a message.
        if (message != null && message.getConversationType() == ChatType.inform.value()) {
            fileOpenType = 1;
        }

        // Registration lets backToHome finish this activity along with the others; onDestroy
        // removes it.
        AppManager.getAppManager().addActivity(this);

        processManager = new ProcessManager();
        // Must run before the fragment is built, because the returned id is passed into it and
        // into ProcessBeans sent from the callback.
        processRequestId = processManager.init(this, new WebClientCallback(this));


        workLineWebFragment = WorkLineWebFragment.getInstance(url, RXCODE, previousRxcode, processRequestId);
        workLineWebFragment.setWorkLineFragmentCallBack(new WorkLineWebFragment.WorkLineFragmentCallBack() {
            @Override
            public void loadUrl(WebviewJsRequestBean webviewJsRequestBean) {
                // Example: with processRequestId "r1", the bean carries "r1" plus the page's
                // request and is sent with code 604.
                ProcessBean processBean = new ProcessBean(processRequestId);
                processBean.setWebviewJsRequestBean(webviewJsRequestBean);

                processManager.sendMessage2Service(604, processBean);

            }

            @Override
            public void shareTrayUrl(String fileName, String content) {

                ProcessBean processBean = new ProcessBean();
                processBean.setCommonText(fileName);
                processBean.setEntityUuid(content);
                processManager.sendMessage2Service(801, processBean);
            }

            @Override
            public void onPageFinished() {
                if (isSave2CloudDisk) {
                    // Fallback when there is no message and no bean in the intent, so the JSON
                    // below is built from an empty bean.
                    Msg.MultiFileBean msgMultiFileBean = new Msg.MultiFileBean();

                    if (message != null) {
                        // A message with a files list uses only its first file; an empty or null
                        // list falls back to the message's single-file fields.
                        List<Msg.MultiFileBean> filesList = message.getFilesList();
                        if (filesList != null && filesList.size() > 0) {
                            msgMultiFileBean = filesList.get(0);
                            // The type is recomputed from the file name rather than taken from the
                            // stored bean.
                            msgMultiFileBean.setType(FileUtils.getFileEnumType(msgMultiFileBean.getFile_name()).value());
                        } else {
                            msgMultiFileBean.setFile_url(message.getReceiveFilePath());
                            msgMultiFileBean.setFile_size(message.getFileSize());
                            msgMultiFileBean.setWidth(message.getWidth());
                            msgMultiFileBean.setHeight(message.getHeight());
                            msgMultiFileBean.setFile_name(message.getFileName());
                            msgMultiFileBean.setThumbnail_url(message.getFileImageThumbUrl());
                            msgMultiFileBean.setType(FileUtils.getFileEnumType(message.getFileName()).value());
                        }

                    } else if (WorkLineWebActivity.this.msgMultiFileBean != null) {
                        msgMultiFileBean = WorkLineWebActivity.this.msgMultiFileBean;
                    }


                    // Example: for a file named "a.png" the object gets searchType 3, url, size,
                    // width, height, thumbnail_url, objName and objType; for a non-image file the
                    // three image fields are left out.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("searchType", 3);
                    jsonObject.addProperty("url", msgMultiFileBean.getFile_url());
                    jsonObject.addProperty("size", msgMultiFileBean.getFile_size());
                    if (FileUtils.getFileEnumType(msgMultiFileBean.getFile_name()) == FileUtils.FileEnumType.image) {
                        jsonObject.addProperty("width", msgMultiFileBean.getWidth());
                        jsonObject.addProperty("height", msgMultiFileBean.getHeight());
                        jsonObject.addProperty("thumbnail_url", msgMultiFileBean.getThumbnail_url());
                    }
                    jsonObject.addProperty("objName", msgMultiFileBean.getFile_name());
                    jsonObject.addProperty("objType", msgMultiFileBean.getType());
                    // The JSON is pasted as a literal argument to
                    // JSBridge._handleMessageFromNative; the script's return value is only logged.
                    workLineWebFragment.getWebView().evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + jsonObject.toString() + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            Log.e("onReceiveValue", "onReceiveValue:" + s);
                        }
                    });
                }
            }

            @Override
            public void sendCloudFiles(WebviewJsRequestBean webviewJsRequestBean) {

                webviewJsRequestBean.getData().getFiles();

            }

            @Override
            public void showShareDialog(WebviewJsRequestBean webviewJsRequestBean, int type) {
                ProcessBean processBean = new ProcessBean();
                processBean.setWebviewJsRequestBean(webviewJsRequestBean);
                processBean.setPosition(type);
                // The share type travels in the bean's position field.
                processManager.sendMessage2Service(603, processBean);
            }


            @Override
            public void getAuthToken(WebviewJsRequestBean webviewJsRequestBean) {
                ProcessBean processBean = new ProcessBean();
                processBean.setWebviewJsRequestBean(webviewJsRequestBean);
                processManager.sendMessage2Service(500, processBean);
            }

            @Override
            public void getCompanyInfo() {
                ProcessBean processBean = new ProcessBean();
                processManager.sendMessage2Service(501, processBean);
            }

            @Override
            public void upFile(String type, String path, int position) {
                // The progress shown here is hidden again in upFileSuccess.
                MyProgressUtil.showProgress(mContext);
                ProcessBean processBean = new ProcessBean();
                processBean.setFileName(type);
                processBean.setFileUri(path);
                // The caller's position travels in the bean's request-code field.
                processBean.setRequestCode(position);
                processManager.sendMessage2Service(502, processBean);

            }

            @Override
            public void backToHome() {
                // In the process named com.ixtevan.tt:H5 every activity tracked by AppManager is
                // finished; elsewhere finishOtherActivity is used. This activity registers with
                // AppManager in onCreate.
                if ("com.ixtevan.tt:H5".equals(AndroidApplication.processName)) {
                    AppManager.getAppManager().finishAllActivity();
                } else {
                    AppManager.getAppManager().finishOtherActivity();
                }

            }

            @Override
            public void returnMsg() {
                ProcessBean processBean = new ProcessBean();
                processManager.sendMessage2Service(602, processBean);
            }
        });
        // The callback is set before the fragment is added, and the title bar is configured after.
        getSupportFragmentManager().beginTransaction().add(R.id.frame, workLineWebFragment).commit();
        initTitleView();
    }

    /**
     * 初始化标题
     */
    private void initTitleView() {
        // Three cases: a title shows the bar with that text and hides the placeholder; no title
        // with style 0 shows the bar and, if a file bean exists, builds the menu and shows the
        // file name; anything else hides the bar. setFileRenameSuccess calls this again to refresh
        // the title.
        if (!TextUtils.isEmpty(webTitle)) {
            fakeStatusBar.setVisibility(View.GONE);
            topBarLayout.setVisibility(View.VISIBLE);
            topBatTitle.setText(webTitle);
        } else {
            if (style == 0) {
                topBarLayout.setVisibility(View.VISIBLE);
                if (fileBeanForWebview != null) {
                    initPopWindow();
                    topBatTitle.setText(fileBeanForWebview.getFileName());
                    if (fileOpenType == 0) {
                        if (message != null) {
                            // Uses the file bean from the "msgMultiFileBean" extra, not one built
                            // from the message.
                            fileOperatePopwindow.setFileIsCollect(msgMultiFileBean.isIs_favor());
                            fileOperatePopwindow.setmFileBean(msgMultiFileBean);
                            setRightButton(R.drawable.file_ellipsis, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fileOperateMore();
                                }
                            });
                        }
                    } else {
                        setRightButton(R.drawable.file_ellipsis, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fileOperateMore();
                            }
                        });
                        // When fileOpenType is not 0, the menu gets a bean holding only the name
                        // and URL of the intent's file bean.
                        Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                        multiFileBean.setFile_name(fileBeanForWebview.getFileName());
                        multiFileBean.setFile_url(fileBeanForWebview.getFileUrl());
                        fileOperatePopwindow.setmFileBean(multiFileBean);
                    }

                }
            } else {
                topBarLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_worklineweb;
    }

    /**
     * Reloads the page after login, if the fragment's web view exists.
     */
    public void loginSuccess(LoginBean loginSuccess) {
        if (workLineWebFragment.getWebView() != null) {
            workLineWebFragment.getWebView().reload();
        }

    }

    /**
     * 本地文件打开时的下拉菜单
     */
    private void initPopWindow() {

        // Built only once, so repeated initTitleView calls reuse the same menu and its listener.
        if (fileOperatePopwindow == null) {
            fileOperatePopwindow = new FileOperatePopWindow(mContext, true, new FileOperatePopWindow.FilePopInterface() {
                @Override
                public void onRename(String filename) {

                    ProcessBean processBean = new ProcessBean();
                    processBean.setFileName(filename);
                    processBean.setFileId(msgMultiFileBean.getFile_id());
                    processManager.sendMessage2Service(703, processBean);

                }

                @Override
                public void onCollect() {
                    // Sends 701 when the file is currently flagged as favourite and 702 otherwise;
                    // setFileCollectStateChanged updates the flag when the result arrives.
                    if (msgMultiFileBean.isIs_favor()) {
                        ProcessBean processBean = new ProcessBean();
                        processBean.setChatId(message.getChatId());
                        processBean.setFileId(msgMultiFileBean.getFile_id());
                        processManager.sendMessage2Service(701, processBean);
                    } else {
                        ProcessBean processBean = new ProcessBean();
                        processBean.setChatId(message.getChatId());
                        processBean.setFileId(msgMultiFileBean.getFile_id());
                        processManager.sendMessage2Service(702, processBean);
                    }
                }

                @Override
                public void onShare(Msg.MultiFileBean multiFileBean) {
                    ProcessBean processBean = new ProcessBean();
                    processBean.setMultiFile(multiFileBean);
                    processManager.sendMessage2Service(704, processBean);
                }

                @Override
                public void onSave2CloudDisk(Msg.MultiFileBean multiFileBean) {
                    // Inform messages are routed as the whole message; otherwise a bean is built
                    // from the intent's file name, URL and size. With neither, nothing happens.
                    if (message != null && message.getConversationType() == ChatType.inform.value()) {
                        IMRouter.startSave2CloudDisk(mContext, message);
                    } else if (fileBeanForWebview!=null){
                        Msg.MultiFileBean msgMultiFileBean = new Msg.MultiFileBean();
                        msgMultiFileBean.setFile_name(fileBeanForWebview.getFileName());
                        msgMultiFileBean.setFile_url(fileBeanForWebview.getFileUrl());
                        msgMultiFileBean.setFile_size(fileBeanForWebview.getSize());
                        IMRouter.startSave2CloudDisk(mContext, msgMultiFileBean);
                    }
                }
            });
            // The save-to-cloud item is offered when there is no message or when the message is an
            // inform one.
            if (message == null||(message!=null&&message.getConversationType() == ChatType.inform.value() )) {
                fileOperatePopwindow.showSave2CloudDiskItem();
            }
        }
    }

    /**
     * 文件重命名
     *
     * @param processBean
     */
    public void setFileRenameSuccess(ProcessBean processBean) {
        // The bean's name changes only when its id matches the result's id, while the intent's
        // file bean is renamed unconditionally; initTitleView then redraws the title from it.
        if (msgMultiFileBean != null) {
            if (msgMultiFileBean.getFile_id().equals(processBean.getFileId())) {
                msgMultiFileBean.setFile_name(processBean.getFileName());
            }
        }
        if (fileBeanForWebview != null) {
            fileBeanForWebview.setFileName(processBean.getFileName());
        }
        initTitleView();
    }

    /**
     * 设置文件收藏状态
     *
     * @param processBean
     * @param collectState true 收藏成功
     */
    public void setFileCollectStateChanged(ProcessBean processBean, boolean collectState) {
        // Nothing changes unless the ids match; a success dialog appears only for collectState
        // true, and the menu's favourite flag follows the bean.
        if (msgMultiFileBean != null) {
            if (msgMultiFileBean.getFile_id().equals(processBean.getFileId())) {
                if (collectState) {
                    MyStatusDialog myStatusDialog = new MyStatusDialog(mContext);
                    myStatusDialog.show("文件收藏成功", mContext.getResources().getDrawable(R.drawable.icon_dialog_status_success));
                }
                msgMultiFileBean.setIs_favor(collectState);
                fileOperatePopwindow.setFileIsCollect(msgMultiFileBean.isIs_favor());
            }

        }
    }

    /**
     * 点击文件详情更多
     */
    private void fileOperateMore() {
        // The menu is anchored to the fragment container and receives fileOpenType.
        fileOperatePopwindow.show(frame,fileOpenType);
    }


    /**
     * 在云组织WebView加载别的URL
     *
     * @param processBean
     */
    public void loadUrl(ProcessBean processBean) {
        // Opens another instance of this activity in style 0, passing this instance's RXCODE as
        // the child's "rxcode", the URL from the bean's file-uri field, and a file bean built from
        // the page request's name, URL and size.
        MyProgressUtil.hideProgress();
        WebviewJsRequestBean webviewJsRequestBean = processBean.getWebviewJsRequestBean();
        Intent webIntent = new Intent(mContext, WorkLineWebActivity.class);
        webIntent.putExtra("rxcode", RXCODE);
        webIntent.putExtra("url", processBean.getFileUri());
        webIntent.putExtra("style", 0);
        FileBeanForWebview fileBeanForWebview = new FileBeanForWebview();
        fileBeanForWebview.setFileName(webviewJsRequestBean.getData().getFile_name());
        fileBeanForWebview.setFileUrl(webviewJsRequestBean.getData().getUrl());
        fileBeanForWebview.setSize(webviewJsRequestBean.getData().getSize());
        webIntent.putExtra("fileBeanForWebview", fileBeanForWebview);
        startActivity(webIntent);
    }

    /**
     * 加载文件预览
     *
     * @param context
     * @param url
     * @param filePath
     */
    public static void openWebviewForFile(Context context, String url, String filePath, String fileName, int fileSize) {

        // Static entry for previews; it sends no "rxcode", so the opened activity's previousRxcode
        // is 0.
        Intent webintent = new Intent(context, WorkLineWebActivity.class);
        webintent.putExtra("url", url);
        webintent.putExtra("style", 0);

        FileBeanForWebview fileBeanForWebview = new FileBeanForWebview();
        fileBeanForWebview.setFileName(fileName);
        fileBeanForWebview.setFileUrl(filePath);
        fileBeanForWebview.setSize(fileSize);
        webintent.putExtra("fileBeanForWebview", fileBeanForWebview);
        context.startActivity(webintent);
    }

    /**
     * 本地文件浏览
     *
     * @param processBean
     */
    public void openNativeFilePre(ProcessBean processBean) {
        // Hides the progress, then opens the native preview with the URL, name and size from the
        // page request.
        MyProgressUtil.hideProgress();
        IMRouter.starFilepreActivity(mContext, processBean.getWebviewJsRequestBean().getData().getUrl(), processBean.getWebviewJsRequestBean().getData().getFile_name(), processBean.getWebviewJsRequestBean().getData().getSize());
    }


    /**
     * 通知新增人员
     *
     * @param orgMember
     */
    public void getOrgMembers(OrgSerializableMap orgMember) {
        // This and the following one-line methods forward service results straight to the
        // fragment.
        workLineWebFragment.getOrgMembers(orgMember);
    }

    public void getAuthToken(ProcessBean processBean) {
        workLineWebFragment.getAuthToken(processBean);
    }


    public void init(ProcessBean processBean) {
        workLineWebFragment.init(processBean);
    }


    public void upFileSuccess(ProcessBean processBean) {
        // Ends the progress shown in the upFile callback before the fragment handles the result.
        MyProgressUtil.hideProgress();
        workLineWebFragment.upFileSuccess(processBean);

    }

    public void wxPayCallback(ProcessBean processBean) {
        // A code of 0 means success and also posts a close event; -2 means cancelled; any other
        // value is a failure and its code is forwarded. Each case posts a PayResultEventBean with
        // first argument 1 on the app's own RxBus, not the one registered in onCreate.
        int errCode = processBean.getWxPayResultCode();
        if (errCode == 0) {
            ToastUtils.showToast("支付成功");
            com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().post(new ContractBean.CloseEvent());
            //使用RxBus通知
            com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().post(new PayResultEventBean(1, 0, "支付成功"));
        } else if (errCode == -2) {
            //使用RxBus通知
            ToastUtils.showToast("支付取消");
            com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().post(new PayResultEventBean(1, errCode, "支付取消"));
        } else {
            //使用RxBus通知
            ToastUtils.showToast("支付失败");
            com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().post(new PayResultEventBean(1, errCode, "支付失败"));
        }

    }

    /**
     * Receives maps posted under the "ADDMEMBERMAP" tag on the bus registered in onCreate and
     * forwards them like getOrgMembers.
     */
    @Subscribe(
            tags = {
                    @Tag("ADDMEMBERMAP")
            }
    )
    public void OnLoginStatusChage(OrgSerializableMap loginStatusChage) {
        workLineWebFragment.getOrgMembers(loginStatusChage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: the bar is hidden and the fragment decides what to do, so super
        // never handles the back key here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            topBarLayout.setVisibility(View.GONE);
            workLineWebFragment.onKeyDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Exceptions from these cleanup steps are swallowed so that unregistering and
        // super.onDestroy still run.
        try {
            AppManager.getAppManager().removeActivity(this);
            LocationUtils.instance().destroy();
            if (processManager != null) {
                processManager.destroy();
            }
        } catch (Exception e) {
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean isInitStatusBar() {
        return false;
    }

    /**
     * True between onPause and the next onResume; false before the first pause.
     */
    public boolean isPagePause() {
        return isPagePause;
    }

    private boolean isPagePause = false;

    @Override
    protected void onResume() {
        super.onResume();
        isPagePause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPagePause = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        XLogUtils.i("activity onConfigurationChanged:" + newConfig.orientation);
        // Landscape switches to fullscreen and hides the placeholder; portrait reverses both. Any
        // other orientation value leaves the flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                fakeStatusBar.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                fakeStatusBar.setVisibility(View.VISIBLE);
                break;
        }
    }
}
