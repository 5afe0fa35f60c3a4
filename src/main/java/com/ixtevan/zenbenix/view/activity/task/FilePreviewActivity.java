/*
 * Shows one attachment that arrives as an intent extra, downloads it over HTTP into a download
 * folder on external storage with live progress, and then opens it either with QbSdk's file reader
 * or through an ACTION_VIEW intent built from a FileProvider URI. If the file is already in that
 * folder when the screen opens, the download is skipped and the button opens the file directly.
 * The download runs on a background thread and shares three fields with the UI thread:
 * mDownloadFile holds the result, isDownloadSucceed decides whether the button opens or downloads,
 * and isGoDownload lets the close icon or onDestroy stop the loop at its next chunk.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.QbSdk;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.FileSizeUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.imui.utils.FileUtils;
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

    /**
     * Set from the intent extra in initView; while it is null, initView stops early and onClick
     * ignores every click.
     */
    private JobDetitleBean.AttachmentBean mAttachments;
    /**
     * Set by initView when the file already exists, or by the download thread; left null after a
     * failed or cancelled download.
     */
    private File mDownloadFile; //下载的文件
    /**
     * When true the download button opens mDownloadFile instead of starting a new download.
     */
    private boolean isDownloadSucceed;//标识是否已下载完成
    /**
     * Assigned only inside getFileFromServer, so it is filled in by the time the success toast
     * reads it.
     */
    private String mSavePath;
    /**
     * Formatted total size, used as the denominator of the progress text.
     */
    private String mFileSize;

    private boolean isGoDownload = true; //表示用户是否想要下载，false为用户按返回给终止。不回调刷新。

    /**
     * True shows the progress row and hides the button and hint; false does the opposite and
     * relabels the button for opening. The failure path in startDownload then hides the hint again
     * and relabels the button for a retry.
     */
    private void setBarVisibility(boolean isVisibility) {
        if (isVisibility) {
            lLyouatProgressBar.setVisibility(View.VISIBLE);
            imgFilePreviewSchedule.setVisibility(View.VISIBLE);

            butFilePreviewDownload.setVisibility(View.GONE);
            textHint.setVisibility(View.GONE);
        } else {
            lLyouatProgressBar.setVisibility(View.GONE);
            imgFilePreviewSchedule.setVisibility(View.GONE);

            butFilePreviewDownload.setVisibility(View.VISIBLE);
            textHint.setVisibility(View.VISIBLE);
            butFilePreviewDownload.setText("用其他应用打开");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("文件预览");
        initView();
    }

    private void initView() {
        // The extra must be a Serializable AttachmentBean under the key "attachments"; anything
        // else leaves the screen empty.
        mAttachments = (JobDetitleBean.AttachmentBean) getIntent().getSerializableExtra("attachments");
        if (mAttachments == null) {
            return;
        }
        imgFilePreviewName.setText(mAttachments.getName());
        imgFilePreviewIcon.setImageResource(resetImg(mAttachments.getName()));
        mFileSize = FileSizeUtil.FormetFileSize(mAttachments.getSize());

        // Built the same way as in getFileFromServer, so a file found here is the one a download
        // would have written.
        String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "YZJ-IM" + File.separator + "download";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "YZJ-IM" + File.separator + "download/" + mAttachments.getName();
        File file = new File(filePath);
        // The attachment name is appended as is, so a name containing separators or ".." could
        // resolve outside the folder; the containment check keeps such a path from being treated
        // as a finished download.
        if (isInsideFolder(new File(downloadDir), file) && file.exists()) {
            isDownloadSucceed = true;
            mDownloadFile = file;
            setBarVisibility(false);
        }
    }

    /**
     * Compares canonical paths and appends a separator to the folder, so a sibling such as
     * "download2" does not pass as inside "download". Example: folder /sdcard/YZJ-IM/download with
     * name "../x.txt" resolves to /sdcard/YZJ-IM/x.txt, which lacks the prefix, so the result is
     * false; an IOException also gives false.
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
     * Suffix checks are case-sensitive and run in order, with the first match winning. For
     * example, "a.docx" gets the word icon, while "a.DOCX" and "a.txt" fall through to the generic
     * icon.
     */
    private int resetImg(String fileName) {
        if (fileName.endsWith("zip")) {
            return R.drawable.me_icon_attachment_zip;
        } else if (fileName.endsWith("text")) {
            return R.drawable.me_icon_attachment_text;
        } else if (fileName.endsWith("pdf")) {
            return R.drawable.me_icon_attachment_pdf;
        } else if (fileName.endsWith("ppt")) {
            return R.drawable.me_icon_attachment_ppt;
        } else if (fileName.endsWith("pages")) {
            return R.drawable.me_icon_attachment_pages;
        } else if (fileName.endsWith("xls") || fileName.endsWith("xlsx") || fileName.endsWith("xlsm")) {
            return R.drawable.me_icon_attachment_excel;
        } else if (fileName.endsWith("doc") || fileName.endsWith("docx") || fileName.endsWith("docm")) {
            return R.drawable.me_icon_attachment_word;
        } else {
            return R.drawable.me_icon_attachment_other;
        }
    }

    @OnClick({R.id.img_file_preview_cloe, R.id.but_file_preview_download})
    public void onClick(View view) {
        if (mAttachments == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_file_preview_cloe:
                // The close icon only clears the flag; a running download stops at its next chunk
                // and the thread then reports a failure.
                isGoDownload = false;
                break;
            case R.id.but_file_preview_download:
                if (isDownloadSucceed) {
                    try {
                        //部分文件格式的 app 打开，使用 X5 打开
                        if (mDownloadFile.getPath().endsWith("text") ||
                                mDownloadFile.getPath().endsWith("txt") ||
                                mDownloadFile.getPath().endsWith("pdf") ||
                                mDownloadFile.getPath().endsWith("ppt") ||
                                mDownloadFile.getPath().endsWith("xls") ||
                                mDownloadFile.getPath().endsWith("xlsx") ||
                                mDownloadFile.getPath().endsWith("wps") ||
                                mDownloadFile.getPath().endsWith("doc") ||
                                mDownloadFile.getPath().endsWith("docx") ||
                                mDownloadFile.getPath().endsWith("dps") ||
                                mDownloadFile.getPath().endsWith("et")) {
                            // Only the listed path suffixes go to QbSdk's reader; every other file
                            // goes to resetFile, which starts the viewer itself and handles its
                            // own errors.
                            QbSdk.openFileReader(this, mDownloadFile.getPath(), null, null);
                        } else {
                            // resetFile 内部已启动查看界面
                            resetFile(mDownloadFile.getAbsolutePath());
                        }
                    } catch (ActivityNotFoundException e) {
                        e.getMessage();
                    }
                } else {
                    // The flag is reset first so that an earlier cancel does not stop this
                    // download at its first chunk.
                    isGoDownload = true;
                    setBarVisibility(true);
                    startDownload();
                }
                break;
        }
    }

    private Intent resetFile(String path) {
        Intent intent = new Intent();
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            // "com.ixtevan.im.utils.MyFileProvider"即是在清单文件中配置的authorities
            intent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(), "com.ixtevan.im.utils.MyFileProvider", new File(path)), FileUtils.getMIMEType(path));

            startActivity(intent);
        } catch (Exception e) {
            //手机上没有可以打开该文件的软件
            Logger.e(e.getMessage());
            ToastUtils.showToast("附件不能打开，请下载相关软件！");
        }
        return intent;
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Each download gets its own thread because network I/O is not allowed on the main thread.
        new Thread() {
            public void run() {
                try {
                    // The session token goes in the query string. A null result means storage was
                    // not mounted, the name left the folder, the user cancelled, or it failed.
                    try {
                        // The attachment path gets "?session_token=" plus the stored token
                        // appended. Any exception is folded into a null result, so the UI code
                        // below has one failure branch.
                        mDownloadFile = getFileFromServer(mAttachments.getPath() + "?session_token=" + SharedPreferencesUtil.instance().getSession_token(), imgFilePreviewProgressBar);
                    } catch (Exception e) {
                        // A network or file error is shown as a failed download.
                        mDownloadFile = null;
                    }
                    // Views are only touched from the main thread, so the outcome is posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mDownloadFile != null) {
                                setBarVisibility(false);
                                isDownloadSucceed = true;
                                ToastUtils.showToast("已下载至" + mSavePath);
                            } else {
                                // On failure the progress bar and text are reset, so a retry
                                // starts from zero instead of showing the old count.
                                isDownloadSucceed = false;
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

    /**
     * 从服务器下载文件
     *
     * @param path     下载链接
     * @param progress 进度条
     * @return 下载的文件，存储不可用或用户取消时为 null
     * @throws Exception 网络或文件读写出错
     */
    private File getFileFromServer(String path, final ProgressBar progress) throws Exception {
        // 如果相等的话,表示sd卡已经准备好
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "YZJ-IM" + File.separator;
            mSavePath = sdCardPath + "download";
            File mediaStorageDir = new File(mSavePath);
            // Creates the download folder, including parents, on the first download.
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }

            final File file = new File(mSavePath, mAttachments.getName());
            if (!isInsideFolder(mediaStorageDir, file)) {
                return null;
            }

            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The maximum is in KB to match the per-chunk updates. HttpURLConnection reports -1
            // for an unknown length, which integer division turns into 0. Example: 5,000,000 bytes
            // gives a maximum of 4882.
            progress.setMax(conn.getContentLength() / 1024);
            InputStream inputStream = null;
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            boolean done = false;
            try {
                inputStream = conn.getInputStream();
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(inputStream);
                // Reads in 1 KB chunks, and each chunk also posts one progress update.
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    // Checked once per 1 KB chunk, so a cancel takes effect at the next read. Null is
                    // then returned, and the finally below deletes the partial file.
                    if (isGoDownload) {
                        fos.write(buffer, 0, len);
                        total += len;
                        // An effectively final copy is needed for the anonymous Runnable to
                        // capture the running total.
                        final int finalTotal = total;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: after 3,072 bytes the bar shows 3, and the text pairs
                                // the formatted 3,072 with mFileSize.
                                progress.setProgress(finalTotal / 1024);
                                imgFilePreviewSchedule.setText("正在下载...（" + FileSizeUtil.FormetFileSize(finalTotal) + "/" + mFileSize + ")");
                            }
                        });
                    } else {
                        return null;
                    }
                }
                // Closing explicitly before setting done means a failing close leaves done false,
                // and the file is then deleted.
                fos.close();
                bis.close();
                inputStream.close();
                done = true;
                return file;
            } finally {
                // Streams and connection are released on every path; a file that did not finish
                // (cancel or error) is deleted so it is not taken for a finished download.
                closeQuietly(fos);
                closeQuietly(bis);
                closeQuietly(inputStream);
                conn.disconnect();
                // The fos check limits deletion to a file this call actually opened, so an earlier
                // failure such as getInputStream leaves an existing file of that name untouched.
                if (!done && fos != null) {
                    file.delete();
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Close errors are swallowed so that finally can release every resource. Per Closeable,
     * closing a stream a second time after the explicit close has no effect.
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
        // Clearing the flag makes a running download return null at its next chunk, and its
        // partial file is then deleted.
        isGoDownload = false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_file_preview;
    }

    @Override
    protected boolean isShowToolbar() {
        // The toolbar is shown so the title set in onCreate is visible.
        return true;
    }
}
