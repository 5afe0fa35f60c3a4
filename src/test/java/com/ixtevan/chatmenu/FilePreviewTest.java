/*
 * Checks what tapping a file or an image in a chat leads to, in chats opened from a notification
 * by ChatMenuBase.chat. stored puts bytes into the file store over HTTP and returns the URL that
 * the message and file.info carry. downloadService binds the downloader by hand before the
 * download, and the test then reads the bytes from the path given to the previewer. A zip is
 * refused with a toast, and an image from a files message opens the preview at its own index from
 * the poke screen.
 */
package com.ixtevan.chatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.ixtevan.im.activity.FilePreviewActivity;
import com.ixtevan.im.activity.FilePreviewQbActivity;
import com.ixtevan.im.activity.NewPokeActivity;
import com.ixtevan.im.activity.WatchFileActivity;
import com.ixtevan.tt.retrofit.base.im.FilePreBean;
import com.ixtevan.zenbenix.R;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/** J52: preview, download or save a chat file or image. */
public class FilePreviewTest extends ChatMenuBase {

    /** A file someone sent earlier: it lies in the file store. */
    static String stored(String path, byte[] data) throws Exception {
        // stored uploads the bytes with a PUT to the store's base URL plus path and returns that
        // full URL, for use as file_url.
        HttpURLConnection c = (HttpURLConnection) new URL(server.ossBase() + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(data);
        }
        // A non-200 answer fails here rather than later, during the download.
        assertEquals(200, c.getResponseCode());
        return server.ossBase() + path;
    }

    /** What Android does when the app binds the downloader's service (declared in the manifest). */
    static void downloadService() {
        // Robolectric does not run services on bind, so the separate-process download service is
        // built and created, and its binder is registered under that component name for the app's
        // later bind.
        shadowOf((Application) app()).setComponentNameAndServiceForBindService(new ComponentName(app(), FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
    }

    /**
     * tapMessage clicks the nearest view with a click listener, either the view showing the text
     * or one of its ancestors.
     */
    static void tapMessage(Activity chat, String text) {
        waitFor(() -> find(chat, text) != null);
        View v = find(chat, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    @Test
    public void fileMessageIsDownloadedAndOpened() throws Exception {
        // The size 12 matches the byte length of the stored text PDF-1.4 plan.
        String file = "{\"type\":\"file\",\"file_id\":\"f1\",\"file_name\":\"方案.pdf\",\"file_size\":12,\"size\":12,\"file_url\":\""
                + stored("/f/plan.pdf", "PDF-1.4 plan".getBytes()) + "\"}";
        // file.info answers with the same file description as the message, URL included.
        server.answer(IM, "/api/v1/file.info", "{\"error_code\":0,\"data\":{\"file_list\":[" + file + "]}}");
        tapMessage(chat("c55", 2, msg("c55", 2, "m1", "file", file)), "方案.pdf");
        Activity watch = await(WatchFileActivity.class);
        assertEquals("方案.pdf", text(watch, R.id.title_file_name));
        // The service is bound before 打开 is tapped, so the download that follows has a service to
        // bind to.
        downloadService();
        tap(watch, "打开");
        Activity preview = await(FilePreviewQbActivity.class);
        assertEquals("方案.pdf", text(preview, R.id.top_bat_title));
        // The path extra must point to a file holding exactly the stored bytes, which shows that
        // the download happened.
        assertEquals("PDF-1.4 plan", new String(Files.readAllBytes(Paths.get(preview.getIntent().getStringExtra("path")))));
    }

    @Test
    public void fileOfAKindThatCannotBePreviewedStaysInTheChat() {
        // This file description has no file_url.
        String zip = "{\"type\":\"file\",\"file_id\":\"f2\",\"file_name\":\"素材.zip\",\"size\":12}";
        tapMessage(chat("c56", 2, msg("c56", 2, "m1", "file", zip)), "素材.zip");
        // The refusal shows as a toast, with nextName null and no file.info request.
        assertEquals("该文件暂不支持预览", toast());
        assertNull(nextName());
        assertFalse(called("file.info"));
    }

    @Test
    public void pictureOfAFilesMessageOpensInThePreviewFromThePokeScreen() {
        // The files message carries two images; a.jpg is picked, so the preview's index must land
        // on i1 and not i2.
        String files = "{\"files\":[{\"type\":\"image\",\"file_id\":\"i1\",\"file_name\":\"a.jpg\"},"
                + "{\"type\":\"image\",\"file_id\":\"i2\",\"file_name\":\"b.jpg\"}]}";
        // The poke entry is reached from the menu of a.jpg's view, and the poke screen lists the
        // message's pictures.
        menu(chat("c57", 2, msg("c57", 2, "m1", "files", files)), "a.jpg", "戳一下");
        tap(await(NewPokeActivity.class), "a.jpg");
        FilePreBean images = (FilePreBean) await(FilePreviewActivity.class).getIntent().getSerializableExtra("images");
        assertEquals("i1", images.getPreBeanList().get(images.getIndex()).getFileId());
    }
}
