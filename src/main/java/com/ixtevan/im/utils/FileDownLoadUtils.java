/*
 * Downloads files through FileDownloader into one shared save folder, under a path built from the
 * file's base name, the MD5 of its URL, and its suffix. If a file already exists at that path, the
 * download is skipped. download drives the listener callbacks that show, update and hide a
 * progress dialog, and it reports the saved path through a FileDownloadCallBack. The public entry
 * points differ only in the callback they pass: show a toast, share the file, or open it for
 * viewing. The single instance holds one dialog, its SeekBar, the context it was built for, and
 * the last download task, and every download shares them.
 */
package com.ixtevan.im.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.FilePreviewQbActivity;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressTwoUtil;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.share.ShareUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileDownLoadUtils {

    private static FileDownLoadUtils fileDownloadUtils;
    private BaseDownloadTask downloadTask;
    private Dialog dialog;
    private Context dialogContext;
    private SeekBar seekBar;

    /**
     * Lazy single instance. The first call also sets FileDownloader's default save root to a fixed
     * folder on external storage, and later downloads build their paths from that root.
     */
    public static FileDownLoadUtils instants(){
        if(fileDownloadUtils == null){
            FileDownloadUtils.setDefaultSaveRootPath(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator +"ywk"+File.separator);
            fileDownloadUtils = new FileDownLoadUtils();
        }
        return fileDownloadUtils;
    }

    private FileDownLoadUtils(){

    }


    /**
     * 生成文件名，为空时使用当前时间戳
     *
     * @param fileName
     * @return
     */
    public static String generateFileName(String fileName) {
        // Used only when fileName is null or empty. Any other name is returned unchanged.
        String fileTime = String.valueOf(System.currentTimeMillis());
        if (TextUtils.isEmpty(fileName)) {
            return fileTime;
        } else {

            return fileName;
        }

    }

    /**
     * Returns the text after the last dot, lowercased, or "*" when there is none. For example,
     * "Report.PDF" gives "pdf", while "archive.", "readme" and null each give "*".
     */
    public static String getFileSuffix(String fileName) {
        try {

            String prefix="";
            if(!TextUtils.isEmpty(fileName)&&fileName.contains(".")){
                int index=fileName.lastIndexOf(".");
                if (index<0) return "*";
                prefix=fileName.substring(index+1).toLowerCase();
                if(null==prefix||"".equals(prefix)){
                    return  "*";
                }
                return prefix;
            }
            return "*";
        } catch (Exception e) {
            return "*";
        }
    }

    /**
     * 截取文件名
     *
     * @param fileName
     * @return
     */
    public static String getFileName(String fileName) {
        if (fileName == null || TextUtils.isEmpty(fileName)) {
            return "";
        }
        if (-1 == fileName.lastIndexOf(".")) {
            return fileName;
        }
        return fileName.substring(0, fileName.lastIndexOf("."));
    }

    /**
     * 文件名转md5
     * @param str
     * @return
     */
    public static String stringToMD5(String str) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(
                    str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Integer.toHexString drops leading zeros, so a byte such as 0x0a would give only "a".
            // Padding it to "0a" keeps every byte at two characters.
            if ((b & 0xFF) < 0x10){
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }



    /**
     *  下载工具类
     * @param context   上下文
     * @param url       下载路径
     * @param fileName  文件名称
     * @param fileSize  文件大小
     * @param isShowProgress    是否显示进度
     * @param callBack  下载完成回调
     */
    public void download(final Context context, final String url, String fileName, final int fileSize, final boolean isShowProgress, final FileDownloadCallBack callBack) {
        // Only the last path segment of fileName is used, so a name containing folders still lands
        // directly in the save root.
        String baseName = fileName == null ? null : new File(fileName).getName();
        // For example, the name "docs/Report.PDF" gives root + "Report_" + MD5(url) + ".pdf". A
        // null name gives root + "_" + MD5(url) + ".*". The URL hash keeps same-named files from
        // different URLs apart.
        final String path=FileDownloadUtils.getDefaultSaveRootPath()+getFileName(baseName)+"_"+stringToMD5(url)+"."+getFileSuffix(baseName);

        // Cache hit: no task is created, any visible progress is cleared, and the callback runs at
        // once on the caller's thread.
        if (new File(path).exists()){
            hideProgressDialog();
            MyProgressUtil.hideProgress();
            callBack.onSuccess(path);
            return;
        }

        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Stored so that the dialog's cancel button can pause this task and find
                        // its target file.
                        downloadTask = task;
                        if (isShowProgress){
                            showProgressDialog(context,0);
                        }

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        downloadTask = task;
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (isShowProgress){
                            // Percentage of bytes so far. For example, 512 of 2048 bytes gives 25.
                            showProgressDialog(context,(int) (((float) soFarBytes / totalBytes) * 100));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Each of the three progress UIs is hidden, because callers may have shown
                        // MyProgressUtil or MyProgressTwoUtil before starting, instead of the
                        // dialog.
                        hideProgressDialog();
                        MyProgressUtil.hideProgress();
                        MyProgressTwoUtil.hideProgress();
                        callBack.onSuccess(path);
                        FileUtils.syncPicToSystemAlbum(context,path);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        hideProgressDialog();
                        MyProgressUtil.hideProgress();
                        MyProgressTwoUtil.hideProgress();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        hideProgressDialog();
                        MyProgressUtil.hideProgress();
                        MyProgressTwoUtil.hideProgress();
                        // 临时文件已完整时直接改名为目标文件
                        File fileTemp = new File(path+".temp");
                        if (fileTemp.exists()&&fileTemp.length()==fileSize){
                            fileTemp.renameTo(new File(path));
                            callBack.onSuccess(path);
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        hideProgressDialog();
                        MyProgressUtil.hideProgress();
                        MyProgressTwoUtil.hideProgress();
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                    }
                }).start();
    }

    /**
     * Shows the progress dialog while downloading, then toasts the saved path.
     */
    public  void downloadFileUrl(final Context context, String fileName, String url, int fileSize){

        download(context, url, fileName, fileSize, true,new FileDownloadCallBack() {
            @Override
            public void onSuccess(String path) {
                ToastUtils.showToast("文件下载完成:"+path);
            }
        });
    }


    /**
     * Shows a MyProgressUtil spinner instead of the dialog. download hides it when it finishes,
     * pauses or fails, and also on a cache hit.
     */
    public void downloadAndShare(final Context context, String fileName, String url, int fileSize) {
        MyProgressUtil.showProgress(context,"下载中...",false);
        download(context, url, fileName, fileSize, false, new FileDownloadCallBack() {
            @Override
            public void onSuccess(String path) {
                ShareUtils.systemShare(context,new File(path));
            }
        });
    }

    public void downloadFilePreviewQb(final Context context, String fileName, String url, int fileSize,boolean isOpen){
        // Wraps the plain arguments in a MultiFileBean, then delegates with no message and type 1.
        Msg.MultiFileBean fileBean=new Msg.MultiFileBean();
        fileBean.setFile_url(url);
        fileBean.setFile_name(fileName);
        fileBean.setFile_size(fileSize);
        downloadFilePreviewQb(context,isOpen,null,fileBean,1);
    }

    public  void downloadFilePreviewQb(final Context context,final boolean isOpen ,final Message message,final Msg.MultiFileBean fileBean,final int type){
        final String url = fileBean.getFile_url();
        final String file_name = fileBean.getFile_name();
        final int file_size = fileBean.getFile_size();
        // generateFileName replaces an empty name with the current time in milliseconds.
        download(context, url, generateFileName(file_name), file_size, false,new FileDownloadCallBack() {
            @Override
            public void onSuccess(String path) {
                MyProgressTwoUtil.hideProgress();
                try {
                    if (isOpen){
                        // Opening in the app's preview activity. It receives the original name,
                        // the message and the bean along with the local path.
                        FilePreviewQbActivity.openFilePreviewQb(context,path,file_name,message,fileBean,type);
                    }else {
                        Intent intent = new Intent();
                        // NEW_TASK allows starting from a non-activity context. The read grant
                        // lets the viewing app open the content URI that FileProvider builds for
                        // the file.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri;
                        uri= FileProvider.getUriForFile(context.getApplicationContext(), "com.ixtevan.im.utils.MyFileProvider", new File(path));
                        intent.setDataAndType(uri, FileUtils.getMIMEType(path));
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    ToastUtils.showToast("附件不能打开，请下载相关软件！");
                }
            }
        });
    }


    public   interface FileDownloadCallBack{
        void onSuccess(String path);
    }


    /**
     * 图库添加图片
     */
    private void galleryAddPic(Context context, String path) {
        File file=new File(path);

        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(mediaScanIntent);
    }


    private void showProgressDialog(Context context,int progress) {
        // The dialog is reused only for the same context object. Progress from a different context
        // builds a new dialog and replaces the shared fields.
        if (dialog!=null && dialogContext==context){
            if(!dialog.isShowing()) dialog.show();
            seekBar.setProgress(progress);
        }else {
            dialogContext = context;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // It cannot be dismissed by back or an outside tap. The cancel button is the only way
            // to close it.
            builder.setCancelable(false);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_file_down_progress, null);
            view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pauses the most recently stored task and deletes its target file, so the
                    // next download of that URL does not find a file at its path and treat it as a
                    // cache hit.
                    downloadTask.pause();
                    File file = new File(downloadTask.getTargetFilePath());
                    if (file.isFile()&&file.exists()){
                        file.delete();
                    }
                    dialog.dismiss();
                }
            });
            seekBar = view.findViewById(R.id.progress_bar);
            seekBar.setProgress(progress);
            builder.setView(view);
            dialog = builder.create();
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Fixes the dialog width at 275 dp, converted to pixels for this context.
            lp.width= DisplayUtil.dp2px(context,275);
            dialog.getWindow().setAttributes(lp);
        }


    }

    /**
     * The dialog is only dismissed, not cleared, so a later download from the same context can
     * show it again.
     */
    private void hideProgressDialog() {
        if (dialog!=null){
            if (dialog.isShowing()) dialog.dismiss();
        }

    }

}
