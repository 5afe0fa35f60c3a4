/*
 * Sends the file requests of the IM screens through IMApiBase and hands each successful response
 * to a view callback. The requests cover listing a conversation's files, looking up one file's
 * detail or download URL, deleting a batch of files, and collecting or uncollecting a file. Each
 * kind of callback has its own weak reference, set through its setter, so the presenter does not
 * keep a view alive. A response reaches a view only if that view was registered and is still
 * reachable when the response arrives. After onDestory clears every reference, any later response
 * is dropped.
 */
package com.ixtevan.im.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.im.presenter.view.FileIdToFileDetailView;
import com.ixtevan.im.presenter.view.FileIdToUrlView;
import com.ixtevan.im.presenter.view.FileToCollect;
import com.ixtevan.im.presenter.view.FileToDeleteView;
import com.ixtevan.im.presenter.view.HistoryFileView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllFileBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.DeleteFileBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.FileUrlBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.dialog.MyStatusDialog;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.lang.ref.WeakReference;
import java.util.List;

public class FilePresenter implements IUPBasePresenter {

    /**
     * 会话内文件
     */
    private WeakReference<HistoryFileView> mHistoryFileView;
    /**
     * Each of these references stays null until its setter runs, which is why every getter checks
     * for null before calling get().
     */
    private WeakReference<FileIdToFileDetailView> fileDetailView;
    private WeakReference<FileIdToUrlView> mFileIdToUrlView;
    private WeakReference<FileToDeleteView> mFileToDeleteView;
    private WeakReference<FileToCollect> mFileCollectView;

    /**
     * Returns null both when no view was ever set and when the weak referent has been cleared or
     * collected, so callers must check the result, as every callback below does.
     */
    public FileToCollect getFileCollectView() {
        if (mFileCollectView != null){
            return mFileCollectView.get();
        }
        return null;
    }

    /**
     * Each call wraps the argument in a fresh WeakReference and replaces any earlier registration;
     * passing null leaves a reference whose get() is null, so callbacks are skipped.
     */
    public void setFileCollectView(FileToCollect mFileCollectView) {
        this.mFileCollectView = new WeakReference<>(mFileCollectView);
    }

    public FileToDeleteView getFileToDeleteView() {
        if (mFileToDeleteView != null){
            return mFileToDeleteView.get();
        }
        return null;
    }

    public void setFileToDeleteView(FileToDeleteView mFileToDeleteView) {
        this.mFileToDeleteView = new WeakReference<>(mFileToDeleteView);
    }

    public HistoryFileView getmHistoryFileView() {
        if (mHistoryFileView != null){
            return mHistoryFileView.get();
        }
        return null;
    }

    /**
     * Registers the view that receives both success and failure of getHistoryFile; it is the only
     * callback here that is told about failures.
     */
    public void setmHistoryFileView(HistoryFileView mHistoryFileView) {
        this.mHistoryFileView = new WeakReference<>(mHistoryFileView);

    }

    public FileIdToFileDetailView getFileIdToFileDetail() {
        if (fileDetailView != null){
            return fileDetailView.get();
        }
        return null;
    }

    public void setmfileDetailView(FileIdToFileDetailView fileDetailView) {
        this.fileDetailView = new WeakReference<>(fileDetailView);
    }

    public FileIdToUrlView getfileIdToUrlView() {
        if (mFileIdToUrlView != null){
            return mFileIdToUrlView.get();
        }
        return null;
    }

    public void setmfileIdToUrlView(FileIdToUrlView mFileIdToUrlView) {
        this.mFileIdToUrlView = new WeakReference<>(mFileIdToUrlView);
    }


    /**
     * 获取会话内文件
     * @param context
     * @param name  搜索的文件，为空时显示加载框
     * @param page
     */
    public void getHistoryFile(Context context, String name, int page){
        // A null or empty name shows the progress dialog, while a non-empty search term such as
        // "report" skips it and goes straight to the request.
        if (TextUtils.isEmpty(name)) {
            MyProgressUtil.showProgress(context);
        }
       // The second argument is always an empty string; name and page pass through unchanged.
       IMApiBase.getAllFile(context, "", name, page, new DefaultObserver<AllFileBean>() {
           @Override
           public void onFail(int code, String msg) {
               if (getmHistoryFileView() != null){
                   getmHistoryFileView().OnGetHistoryFilelFail();
               }
           }

           @Override
           public void onSuccess(AllFileBean allFileBean) {
               if (getmHistoryFileView() != null){
                   getmHistoryFileView().OnGetHistoryFilelSuccess(allFileBean);
               }
           }
       });
    }

    /**
     * 获取会话内文件详情
     * @param context
     * @param fileId
     */
    public void getFileDetail(Context context,String fileId){
        // A null or empty fileId returns before any request, so no callback fires at all.
        if (TextUtils.isEmpty(fileId))
            return;
        // onFail is empty, so the detail view only ever hears of successful lookups.
        IMApiBase.getFileDetail(context, fileId, new DefaultObserver<AllFileBean>() {
            @Override
            public void onSuccess(AllFileBean allFileBean) {
                if (getFileIdToFileDetail() != null){
                    getFileIdToFileDetail().OnGetFileDeatilSuccess(allFileBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * 通过文件id获取文件下载地址
     * @param context
     * @param file_id
     */
    public void getFileIdToFileUrl(Context context,String file_id){
        // Unlike getFileDetail, file_id is not checked for emptiness before the request is sent.
        IMApiBase.getFileId2FileUrl(context, file_id, new DefaultObserver<FileUrlBean>() {
            @Override
            public void onSuccess(FileUrlBean fileUrlBean) {
                if (getfileIdToUrlView() != null){
                    getfileIdToUrlView().OnGetFileUrllSuccess(fileUrlBean);
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * 删除文件
     * @param context
     * @param fileIdList 本次需要删除的文件列表
     */
    public void deleteFile(Context context, List<String> fileIdList){
        // The progress dialog is shown on every call, whatever the size of fileIdList.
        MyProgressUtil.showProgress(context);
        IMApiBase.deleteFile(context, fileIdList, new DefaultObserver<DeleteFileBean>() {
            @Override
            public void onSuccess(DeleteFileBean allFileBean) {
                // The toast appears on success even when no delete view is registered.
                ToastUtils.showToast("文件删除成功");
                if (getFileToDeleteView() != null){
                    getFileToDeleteView().onFileDelete();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 收藏文件
     * @param context
     * @param conversationId
     * @param fileId
     */
    public void collectFile(Context context,String conversationId,String fileId){
        IMApiBase.collectFile(context, conversationId, fileId, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The dialog is skipped only when the context is an Activity that is finishing; a
                // non-Activity context or a live Activity shows it. The collect view is notified
                // in either case.
                if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                    new MyStatusDialog(context).show("文件收藏成功",context.getResources().getDrawable(R.drawable.icon_dialog_status_success));
                }
                if (getFileCollectView() != null){
                    getFileCollectView().onCollect();
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 取消收藏文件
     * @param context
     * @param conversationId
     * @param fileId
     */
    public void cancelCollectFile(Context context,String conversationId,String fileId){
        // Success shows a toast rather than a status dialog, so no Activity check is needed, and
        // it reports to the same collect view through onCacelCollect.
        IMApiBase.cancelCollectFile(context, conversationId, fileId, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("文件取消收藏成功");
                if (getFileCollectView() != null){
                    getFileCollectView().onCacelCollect();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Does nothing, so registered views stay referenced until onDestory runs or a setter replaces
     * them.
     */
    @Override
    public void unbindView() {

    }

    @Override
    public void onDestory() {
        // A field can still be null if its setter was never called, hence the checks; clear()
        // makes later getters return null, so any response that arrives afterwards is dropped.
        if (mHistoryFileView != null) {
            mHistoryFileView.clear();
        }
        if (fileDetailView != null) {
            fileDetailView.clear();
        }
        if (mFileIdToUrlView != null) {
            mFileIdToUrlView.clear();
        }
        if (mFileToDeleteView != null) {
            mFileToDeleteView.clear();
        }

        if (mFileCollectView != null) {
            mFileCollectView.clear();
        }
    }
}
