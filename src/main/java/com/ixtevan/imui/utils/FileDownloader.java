/*
 * Downloads a file over HTTP into a voice folder on external storage, replacing any file of the
 * same name. The request runs inside a Runnable passed to ThreadPoolUtil.execute; on a 200
 * response the body is copied to disk in 1 KB chunks. When a message is given, its voice path is
 * set to the saved file and it is posted on RxBus under UPDATE_MESSAGE so subscribers can refresh.
 * Errors are printed and otherwise swallowed, and the caller receives no result apart from that
 * event.
 */
package com.ixtevan.imui.utils;

import android.os.Environment;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    /**
     * Computed once when the class loads, from the external storage root.
     */
    private static String path = Environment.getExternalStorageDirectory().getPath() + "/voice";
    /**
     * 下载语音文件到 voice 目录，完成后更新消息的语音路径
     *
     * @param filePath 下载地址
     * @param fileName 保存的文件名
     * @param message  关联的消息，可为空
     */
    public static void downloadFile(final String filePath, final String fileName, final IMessage message) {
        // All network and file work runs in this Runnable, not on the caller's thread.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    URL url = new URL(filePath);
                    conn = (HttpURLConnection) url.openConnection();
                    //设置连接时间
                    conn.setReadTimeout(5000);
                    conn.setConnectTimeout(5000);
                    conn.setRequestProperty("Charset", "UTF-8");
                    //设置获取数据的方式
                    conn.setRequestMethod("GET");
                    // Any status other than 200 skips saving and posts nothing.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = conn.getInputStream();
                        //获取输入流并且保存为文件

                        if (inputStream != null) {
                            //获取SDCard的路径
                            File file = new File(path);
                            if (file.exists() == false) {
                                file.mkdirs();
                            }
                            File saveFile = new File(path, fileName);
                            // An existing file is deleted first so the new download replaces it.
                            if (saveFile.exists()) {
                                saveFile.delete();
                            }
                            //创建一个和SDCard相关的文件输出流
                            outputStream = new FileOutputStream(saveFile);
                            byte[] b = new byte[1024];
                            int len = 0;
                            while ((len = inputStream.read(b)) != -1) {
                                outputStream.write(b, 0, len);
                            }
                            // The event is posted after the whole body is written but before the
                            // stream is flushed and closed.
                            if (message != null) {
                                message.setVoicePath(saveFile.getAbsolutePath());
                                RxBus.get().post("UPDATE_MESSAGE", message);
                            }

                        }
                    }
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                } catch (Exception e) {
                    // A failure while copying leaves the partial file on disk and posts no event.
                    e.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // The finally block releases stream and connection on every path, including
                    // failures.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

}
