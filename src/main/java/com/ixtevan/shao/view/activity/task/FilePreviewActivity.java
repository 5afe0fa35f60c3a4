/*
 * Shows one attachment, passed as the serializable extra "attachments", with an icon chosen by
 * file extension, its name and its formatted size. If a file of that name already exists in the
 * YZJ-IM/download folder on external storage, it counts as downloaded, and the button opens it.
 * Otherwise the button starts a background thread that streams the attachment URL, with the
 * session token appended, into that folder and posts progress to the UI thread. The UI thread and
 * the download thread share isGoDownload: the close icon and onDestroy clear it, which makes the
 * copy loop delete the partial file and return null. isDownloadSucceed and mDownloadFile then
 * decide whether the next button press opens the file or downloads it again.
 */
package com.ixtevan.shao.view.activity.task;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.QbSdk;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.FileSizeUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobDetitleBean;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FilePreviewActivity extends BaseActivity {

    @BindView(R.id.img_file_preview_icon)
    ImageView imgFilePreviewIcon;
    @BindView(R.id.img_file_preview_name)
    TextView imgFilePreviewName;
    @BindView(R.id.img_file_preview_schedule)
    TextView imgFilePreviewSchedule;
    @BindView(R.id.img_file_preview_progressBar)
    ProgressBar imgFilePreviewProgressBar;
    @BindView(R.id.img_file_preview_cloe)
    ImageView imgFilePreviewCloe;
    @BindView(R.id.but_file_preview_download)
    Button butFilePreviewDownload;
    @BindView(R.id.llyouat_progressBar)
    LinearLayout lLyouatProgressBar;
    @BindView(R.id.text_file_preview_hint)
    TextView textHint;
    private JobDetitleBean.AttachmentBean mAttachments;
    /**
     * isDownloadSucceed selects open versus download on the button. isGoDownload is polled by the
     * download thread for every chunk and acts as the cancel flag.
     */
    private boolean isDownloadSucceed,isGoDownload=true;
    /**
     * Set only inside getFileFromServer and used in the success toast, so it is null until a
     * download has reached that point.
     */
    private String mSavePath;
    private File mDownloadFile;
    /**
     * Formatted once from the attachment size and used as the denominator in the progress text.
     */
    private String mFileSize;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_file_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("文件预览");
        initView();
    }
    /**
     * true shows the progress row and hides the button and hint; false does the reverse and
     * relabels the button with its "open with another app" text.
     */
    private void setBarVisibility(boolean barVisibility){
        if (barVisibility){
            lLyouatProgressBar.setVisibility(View.VISIBLE);
            imgFilePreviewSchedule.setVisibility(View.VISIBLE);
            butFilePreviewDownload.setVisibility(View.GONE);
            textHint.setVisibility(View.GONE);
        }else {
            lLyouatProgressBar.setVisibility(View.GONE);
            imgFilePreviewSchedule.setVisibility(View.GONE);
            butFilePreviewDownload.setVisibility(View.VISIBLE);
            textHint.setVisibility(View.VISIBLE);
            butFilePreviewDownload.setText("用其他应用打开");
        }
    }

    private void initView() {
        // If the extra is missing, nothing is filled in, and onClick ignores every click because
        // it checks mAttachments first.
        mAttachments = (JobDetitleBean.AttachmentBean) getIntent().getSerializableExtra("attachments");
        if (mAttachments != null) {
            imgFilePreviewName.setText(mAttachments.getName());

            imgFilePreviewIcon.setImageResource(resetImg(mAttachments.getName()));
            mFileSize = FileSizeUtil.FormetFileSize(mAttachments.getSize());

            //判断文件是否下载到本地
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator
                    + "YZJ-IM"
                    + File.separator
                    + "download";
            File filedir = new File(dir, mAttachments.getName());
            // The file only counts as already downloaded if the name resolves inside the folder;
            // for example, a name like "../a.pdf" resolves outside, so the check fails and the
            // download UI stays.
            if (isInsideFolder(new File(dir), filedir) && filedir.exists()){
                isDownloadSucceed=true;
                mDownloadFile=filedir;
                setBarVisibility(false);
            }

        }
    }

    /**
     * Compares canonical paths so ".." segments are resolved. The trailing separator stops a
     * sibling such as ".../download2/x" from matching the prefix ".../download". Any IOException
     * counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Uses plain, case-sensitive endsWith on the whole name, and the first match wins; for
     * example, "a.pptx" and "b.PDF" both get the generic icon.
     */
    private int resetImg(String name) {
        return name.endsWith("zip") ? R.drawable.me_icon_attachment_zip :
                name.endsWith("text") ? R.drawable.me_icon_attachment_text :
                        name.endsWith("pdf") ? R.drawable.me_icon_attachment_pdf :
                                name.endsWith("ppt") ? R.drawable.me_icon_attachment_ppt :
                                        name.endsWith("pages") ? R.drawable.me_icon_attachment_pages :
                                                name.endsWith("xls") || name.endsWith("xlsx") || name.endsWith("xlsm") ? R.drawable.me_icon_attachment_excel :
                                                        name.endsWith("doc") || name.endsWith("docx") || name.endsWith("docm") ? R.drawable.me_icon_attachment_word : R.drawable.me_icon_attachment_other;
    }

    @OnClick({R.id.but_file_preview_download, R.id.img_file_preview_cloe})
    public void onClick(View view) {
        if (mAttachments!=null){
            switch (view.getId()) {
                case R.id.but_file_preview_download://下载

                    // The listed extensions open in the QbSdk file reader; any other extension
                    // goes to an ACTION_VIEW intent. If no app handles the intent, the
                    // ActivityNotFoundException is caught and nothing is shown.
                    if (isDownloadSucceed){
                        try {
                            if (mDownloadFile.getPath().endsWith("text")||mDownloadFile.getPath().endsWith("txt")||mDownloadFile.getPath().endsWith("pdf")
                                    ||mDownloadFile.getPath().endsWith("ppt")||mDownloadFile.getPath().endsWith("xls")||mDownloadFile.getPath().endsWith("xlsx")
                                    ||mDownloadFile.getPath().endsWith("wps")||mDownloadFile.getPath().endsWith("doc")||mDownloadFile.getPath().endsWith("docx")
                                    ||mDownloadFile.getPath().endsWith("dps")||mDownloadFile.getPath().endsWith("et"))
                                QbSdk.openFileReader(this, mDownloadFile.getPath(), null, null);
                            else
                            startActivity(resetFile(mDownloadFile));
                        }catch (ActivityNotFoundException e){
                            e.getMessage();
                        }
                    }else {
                        // Re-armed here because a previous cancel or close left it false, which
                        // would make the new download abort on its first chunk.
                        isGoDownload=true;
                        setBarVisibility(true);
                        startDownload();
                    }

                    break;
                case R.id.img_file_preview_cloe://取消下载
                    // Only clears the flag; the download thread notices it when it reads the next
                    // chunk.
                    isGoDownload=false;
                    break;
                default:
                    break;
            }
        }
    }

    private Intent resetFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, ContextUtils.getMIMEType(mDownloadFile));
        return intent;
    }

    private void startDownload() {
        new Thread() {
            @Override
            public void run() {
                try {
                    try {
                        // An exception and a null return (cancelled, storage not mounted, name
                        // outside the folder) both leave mDownloadFile null and lead to the
                        // failure branch below.
                        mDownloadFile = getFileFromServer(mAttachments.getPath()+"?session_token="+SharedPreferencesUtil.instance().getSession_token(), imgFilePreviewProgressBar);
                    } catch (Exception e) {
                        mDownloadFile = null;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A cancelled download also lands in the failure branch, so it shows
                            // the failure toast and the retry label.
                            if (mDownloadFile != null) {
                                setBarVisibility(false);
                                isDownloadSucceed=true;
                                ToastUtils.showToast("已下载至" + mSavePath);
                            } else {
                                isDownloadSucceed=false;
                                ToastUtils.showToast("下载失败");
                                setBarVisibility(false);
                                textHint.setVisibility(View.GONE);
                                butFilePreviewDownload.setText("重新下载");
                                imgFilePreviewProgressBar.setProgress(0);
                                imgFilePreviewSchedule.setText("正在下载...");
                            }
                        }
                    });

                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }.start();
    }

    private File getFileFromServer(String urladd, final ProgressBar progressBar) throws Exception {
        //如果相等的话表示SD卡可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdpath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator
                    + "YZJ-IM"
                    + File.separator;
            mSavePath = sdpath + "download";
            File filedir = new File(mSavePath);
            if (!filedir.exists()) {
                filedir.mkdirs();
            }
            File file = new File(mSavePath, mAttachments.getName());
            // The same containment check as in initView, applied before any file is created or
            // written.
            if (!isInsideFolder(filedir, file)) {
                return null;
            }
            URL url = new URL(urladd);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The progress bar counts KiB; for example, 5,000,000 bytes gives a max of 4882. An
            // unknown length of -1 gives 0 through integer division.
            progressBar.setMax(conn.getContentLength() / 1024);
            InputStream is = null;
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            boolean done = false;
            try {
                is = conn.getInputStream();
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(is);
                // Reads in 1 KiB chunks. Each chunk posts a UI update with finalTotal, a
                // per-iteration copy that the anonymous Runnable can capture.
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    // On cancel, the partial file is closed and deleted, and null is returned from
                    // inside the loop.
                    if (isGoDownload){
                        fos.write(buffer, 0, len);
                        total += len;
                        int finalTotal = total;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(finalTotal / 1024);
                                imgFilePreviewSchedule.setText("正在下载...（" + FileSizeUtil.FormetFileSize(finalTotal) + "/" + mFileSize + ")");
                            }
                        });
                    }else {
                        fos.close();
                        bis.close();
                        file.delete();
                        return null;
                    }
                }

                fos.close();
                bis.close();
                is.close();
                // done marks a complete copy. The finally block closes the streams again
                // (closeQuietly tolerates this) and deletes the file if an exception struck after
                // the output stream was opened.
                done = true;
                return file;
            } finally {
                closeQuietly(fos);
                closeQuietly(bis);
                closeQuietly(is);
                conn.disconnect();
                if (!done && fos != null) {
                    file.delete();
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Swallows close failures so that cleanup in finally cannot replace the exception or return
     * value already in flight.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running download so its thread deletes the partial file instead of finishing the
        // copy.
        isGoDownload=false;
    }
}
