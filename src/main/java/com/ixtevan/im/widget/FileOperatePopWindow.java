/*
 * Bottom popup of actions on one chat file: rename, download, system share, collect, forward and
 * save to cloud disk. The caller sets the file with setmFileBean and then calls show, which
 * returns without showing if no file is set and picks the visible items from the source flag and
 * the file's creator. Downloads and system share go straight to FileDownLoadUtils. Collect,
 * forward and save-to-cloud are handed to the FilePopInterface callback. Rename opens a dialog and
 * then either passes the new name to the callback in H5 mode or first renames the file on the
 * server. Almost every tap dismisses the popup at once.
 */
package com.ixtevan.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.dialog.NewAlertDialog;
import com.ixtevan.im.utils.FileDownLoadUtils;
import com.ixtevan.imui.view.easypopup.BasePopup;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

/**
 * 文件操作弹出框
 * <p>
 * 改名 下载 分享 收藏 转存云盘 取消
 */

public class FileOperatePopWindow extends BasePopup<FileOperatePopWindow> {
    private TextView file_download, file_system_share,file_save_2_cloud_disk;
    private TextView file_share, file_collect;
    private RelativeLayout rl_root ;
    private TextView reNameView;
    /**
     * File the actions work on; while it is null, show does nothing, download returns and forward
     * shows a toast.
     */
    private Msg.MultiFileBean mFileBean;
    private Context mContext;
    //h5 流程（云资料）流程
    private boolean isH5Process = false;
    //文件操作回调
    private FilePopInterface filePopInterface ;
    /**
     * Stored only here; the label in setFileIsCollect is chosen from the argument, not from this
     * field.
     */
    private boolean isCollect;

    public FileOperatePopWindow(Context context, FilePopInterface filePopInterface) {
        // Uses the non-H5 flow, so a rename goes to the server before the callback runs.
        this(context, false, filePopInterface);
    }

    public FileOperatePopWindow(Context context, boolean isH5Process, FilePopInterface filePopInterface) {
        setContext(context);
        // mContext, the H5 flag and the callback are assigned after apply(), so nothing run inside
        // apply can see them yet.
        apply();
        this.mContext = context;
        this.isH5Process = isH5Process;
        this.filePopInterface = filePopInterface;
    }

    /**
     * Must be called before show, because show returns silently while no file is set.
     */
    public void setmFileBean(Msg.MultiFileBean mFileBean) {
        this.mFileBean = mFileBean;

    }

    public void setFileIsCollect(boolean isCollect){
        this.isCollect = isCollect;
        // Uses the view found in initViews, so it can only be called after the views are bound;
        // true shows "取消收藏" and false shows "收藏".
        file_collect.setText(isCollect ? "取消收藏" : "收藏");
    }

    public void dismissWithAnim() {
        // A plain dismiss; no separate animation is started here.
        dismiss();
    }

    public void showSave2CloudDiskItem(){
        // Nothing in this class hides this item again, so it stays visible on later shows of the
        // same popup.
        file_save_2_cloud_disk.setVisibility(View.VISIBLE);
    }
    /**
     * @param view
     * @param source 文件来源，非 0 时隐藏改名、收藏和转发
     */
    public void show(View view, int source) {
        if (mFileBean == null) return;
        //只有文件创建者才可以改名
        if (source == 0 && mFileBean.getCreator_id()!=null && IMToken.init().getUUID().equals(mFileBean.getCreator_id())) {
            reNameView.setVisibility(View.VISIBLE);
        } else {
            reNameView.setVisibility(View.GONE);
        }
        // Visibility is set on every call, so a reused popup does not keep the state from an
        // earlier source.
        if (source != 0){
            //隐藏收藏和转发
            file_share.setVisibility(View.GONE);
            file_collect.setVisibility(View.GONE);

        }else{
            file_share.setVisibility(View.VISIBLE);
            file_collect.setVisibility(View.VISIBLE);
        }

       // Anchored to the bottom of the anchor view's window with no offsets.
       showAtLocation(view, Gravity.BOTTOM,0, 0);
    }

    /**
     * Splits the name at its last dot, prefills the base name and puts the extension back on save;
     * "report.v2.pdf" prefills "report.v2", and typing "summary" saves "summary.pdf".
     */
    private void showEditNameDg() {
        String originalFileId = mFileBean != null ? mFileBean.getFile_id() : "";
        String orginalFileName = mFileBean != null ? mFileBean.getFile_name() : "";
        // With no file or an empty name, no dialog is shown.
        if (TextUtils.isEmpty(orginalFileName)) return;
        int suffix = orginalFileName.lastIndexOf(".");
        // Without a dot the whole name is prefilled and no extension is appended later; for
        // ".gitignore" the prefill is empty and the extension is the whole name.
        String baseName = suffix > -1 ? orginalFileName.substring(0, suffix) : orginalFileName;
        NewAlertDialog newAlertDialog = new NewAlertDialog().builder(mContext);
        // Captures the id now, so the server call renames this file even if the bean is replaced
        // while the dialog is open.
        String fileId = originalFileId;
        newAlertDialog.setTitle("编辑文件名").setContent(baseName).setCancelable(false)
                .setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newAlertDialog.dismiss();
                    }
                }).setPositiveButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = newAlertDialog.getContent().trim();
                String extension = "";
                if (suffix > -1) {
                    extension = orginalFileName.substring(suffix);
                }
                //确保后缀名正确
                if (!TextUtils.isEmpty(extension) && !newName.endsWith(extension)) {
                    newName += extension;
                }
                newAlertDialog.dismiss();
                // In the H5 (cloud data) flow no server call is made; the callback alone receives
                // the new name.
                if (isH5Process){
                    if (filePopInterface != null){
                        filePopInterface.onRename(newName);
                    }
                }else {
                    MyProgressUtil.showProgress(mContext);
                    // An effectively final copy, because the anonymous observer cannot capture the
                    // reassigned newName.
                    String finalNewName = newName;
                    IMApiBase.fileRename(mContext, newName, fileId, new DefaultObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            // The success toast and callback need error_code 0; other codes and
                            // onFail produce neither.
                            if (baseBean.getError_code() == 0) {
                                ToastUtils.showToast("修改成功");
                                if (filePopInterface != null){
                                    filePopInterface.onRename(finalNewName);
                                }
                            }
                        }

                        @Override
                        public void onFail(int error, String msg) {

                        }
                    });
                }

            }
        });
        newAlertDialog.show();
    }

    @Override
    protected void initAttributes() {
        // Full-width, content-height panel built from pop_file_downordele.
        setContentView(R.layout.pop_file_downordele, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside touches enabled, with the background dimmed to 0.8.
        setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.8f);
    }

    @Override
    protected void initViews(View view, FileOperatePopWindow basePopup) {
        // rl_root comes from the imui resource package, and the item ids come from the app's own
        // R.
        rl_root = view.findViewById(com.ixtevan.imui.R.id.rl_root);
        file_collect = view.findViewById(R.id.file_collect);
        file_share = view.findViewById(R.id.file_share);
        file_download = view.findViewById(R.id.file_download);
        file_system_share = view.findViewById(R.id.file_system_share);
        reNameView = view.findViewById(R.id.file_modify_name);
        file_save_2_cloud_disk = view.findViewById(R.id.file_save_2_cloud_disk);
        file_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFileBean == null) return;
                //大于30M且非wifi时先确认
                if (mFileBean.getFile_size() > 30 * 1024 * 1024) {
                    if (FileDownloadUtils.isNetworkNotOnWifiType()) {
                        NewAlertDialog newAlertDialog = new NewAlertDialog().builder(mContext);
                        newAlertDialog.setTitle("提示").setMessage("当前处于非wifi环境,是否继续下载").setCancelable(false)
                                .setCancelButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        newAlertDialog.dismiss();
                                    }
                                }).setPositiveButton("继续下载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog reads mFileBean when "继续下载" is tapped, not when the
                                // dialog was built.
                                String fileName = mFileBean != null ? mFileBean
                                        .getFile_name() : "";
                                FileDownLoadUtils.instants().downloadFileUrl(mContext,
                                        FileDownLoadUtils.generateFileName(fileName),
                                        mFileBean.getFile_url(), mFileBean
                                                .getFile_size());
                            }
                        });
                        newAlertDialog.show();
                    } else {
                        String fileName = mFileBean != null ? mFileBean.getFile_name() : "";
                        FileDownLoadUtils.instants().downloadFileUrl(mContext,
                                FileDownLoadUtils.generateFileName(fileName),
                                mFileBean.getFile_url(), mFileBean.getFile_size());
                    }
                } else {
                    String fileName = mFileBean != null ? mFileBean.getFile_name() : "";
                    FileDownLoadUtils.instants().downloadFileUrl(mContext,
                            FileDownLoadUtils.generateFileName(fileName),
                            mFileBean.getFile_url(), mFileBean.getFile_size());
                }

                // Runs straight after the confirmation dialog is shown, so the popup closes while
                // the dialog stays open on its own.
                dismissWithAnim();
            }
        });
        file_system_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFileBean == null) {
                    ToastUtils.showToast("文件为空，请稍后重试");
                    return;
                }
                // Downloads under a generated local name and then shares through the system, so a
                // file not yet downloaded is fetched first.
                String fileName = FileDownLoadUtils.generateFileName(mFileBean
                        .getFile_name());
                FileDownLoadUtils.instants().downloadAndShare(mContext, fileName,
                        mFileBean.getFile_url(), mFileBean.getFile_size());
                dismissWithAnim();
            }
        });
        file_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filePopInterface != null){
                    // The popup does not change its own label here; the caller can call
                    // setFileIsCollect to update it.
                    filePopInterface.onCollect();
                }
                dismissWithAnim();
            }
        });
        file_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFileBean == null) {
                    ToastUtils.showToast("文件为空");
                } else {
                    if (filePopInterface != null){
                        filePopInterface.onShare(mFileBean);
                    }
                }
                dismissWithAnim();
            }
        });
        view.findViewById(R.id.file_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnim();
            }
        });
        view.findViewById(R.id.file_modify_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on mContext rather than inside the popup, so it stays up
                // after the dismiss on the next line.
                showEditNameDg();
                dismissWithAnim();
            }
        });
        // Tapping the root area outside the items closes the popup.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnim();
            }
        });
        file_save_2_cloud_disk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filePopInterface != null){
                    // Unlike forward, this passes mFileBean through even when it is null.
                    filePopInterface.onSave2CloudDisk(mFileBean);
                }
                dismissWithAnim();
            }
        });

    }

    /**
     * Callbacks for the actions the popup does not finish itself; onRename receives the name with
     * its extension already restored.
     */
    public interface FilePopInterface {
        void onRename(String newName);
        void onShare(Msg.MultiFileBean mFileBean);
        void onCollect();
        void onSave2CloudDisk(Msg.MultiFileBean mFileBean);
    }

}
