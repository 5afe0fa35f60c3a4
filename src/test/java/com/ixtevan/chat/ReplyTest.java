/*
 * Sends replies into the thread under the colleague's greeting, first as text and then as a photo
 * from the camera. Both tests open the thread from the 回复 entry of the greeting's menu. A reply
 * counts only when the relay's stored JSON names the greeting's msg_id as its thread_id.
 */
package com.ixtevan.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.ReplyMessageActivity;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** J48: a reply in the thread under a message. */
public class ReplyTest extends ChatBase {

    @Test
    public void replyGoesIntoTheMessagesThread() throws Exception {
        ChatActivity chat = chat();
        // The greeting's msg_id is read from the relay's stored copy and later compared with the
        // reply's thread_id.
        String first = relayed("你好").get("msg_id").getAsString();
        tap(menu(chat, "你好"), "回复");
        Activity thread = await(ReplyMessageActivity.class);
        waitFor(() -> find(thread, "你好") != null);
        type(thread, R.id.message_clouder_bottomEdit, "收到");
        click(thread, R.id.tv_send);
        JsonObject reply = relayed("收到");
        assertEquals(first, reply.get("thread_id").getAsString());
        assertEquals("c1", reply.get("conversation_id").getAsString());
        waitFor(() -> find(thread, "收到") != null);
    }

    @Test
    public void photoTakenInTheThreadGoesIntoTheThread() throws Exception {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        // Camera permission and mounted external storage are set before anything starts, ahead of
        // the thread's camera button.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ChatActivity chat = chat();
        String first = relayed("你好").get("msg_id").getAsString();
        tap(menu(chat, "你好"), "回复");
        Activity thread = await(ReplyMessageActivity.class);
        waitFor(() -> find(thread, "你好") != null);
        click(thread, R.id.message_clouder_camera);
        // Robolectric records the capture intent instead of running a camera; its EXTRA_OUTPUT is
        // the URI where the app expects the picture.
        Intent camera = shadowOf(thread).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes the picture to the file behind the URI it was handed.
        try (OutputStream o = new FileOutputStream(new File(CommonUtil.getImageSavePath(), out.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // RESULT_OK with no data intent is what a camera returns after writing to EXTRA_OUTPUT, so
        // the app has to read the file itself.
        shadowOf(thread).receiveResult(camera, Activity.RESULT_OK, null);
        String name = out.getLastPathSegment();
        // The has check comes first because Gson's get returns null for a missing key, and
        // getAsString would then throw.
        waitFor(() -> server.im().messages().stream().anyMatch(m -> m.toString().contains(name)
                && m.has("thread_id") && first.equals(m.get("thread_id").getAsString())));
    }
}
