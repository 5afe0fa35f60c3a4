/*
 * Drives the chat opened on the colleague's greeting in c1 through three kinds of send: typed
 * text, a photo chosen in the picker, and a held voice button. Each test checks the result where
 * it can: in the relay's stored JSON through relayed, in the frames the other phone received in
 * peer.got, or in the chat's adapter list. photo puts an image into the media store before the
 * picker opens, so the picker has a first cell to click.
 */
package com.ixtevan.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.zone.SelectPhotosActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/** J47: sending and reading messages in a chat. */
public class ChatTest extends ChatBase {

    @Test
    public void typedTextReachesTheColleagueIsShownAndCanBeRecalled() throws Exception {
        ChatActivity chat = chat();
        type(chat, R.id.message_clouder_bottomEdit, "在的");
        click(chat, R.id.tv_send);
        // relayed blocks until the relay holds a message with this text and returns the last such
        // one, so the assertions below read the app's outgoing JSON and not the greeting.
        JsonObject sent = relayed("在的");
        assertEquals("c1", sent.get("conversation_id").getAsString());
        assertEquals(server.uuid(ME), sent.get("creator_id").getAsString());
        // peer.got keeps only frames with op 19 or 21, so this waits until the relay has pushed
        // the sent text on to the other phone.
        waitFor(() -> peer.got.stream().anyMatch(m -> m.contains("在的")));
        waitFor(() -> find(chat, "在的") != null);
        // An empty input box shows that sending took the typed text out of the editor.
        assertEquals("", text(chat, R.id.message_clouder_bottomEdit));
        // menu long-presses the bubble and returns the popup's content view; 撤回 is looked up
        // inside that popup only.
        tap(menu(chat, "在的"), "撤回");
        String id = sent.get("msg_id").getAsString();
        // The withdraw request must carry conversation c1 and the msg_id the relay stored for the
        // sent text.
        waitFor(() -> called("POST " + IM + "/api/v1/message.withdraw?conversation_id=c1&msg_id=" + id + "&"));
        // The withdraw also has to reach the other phone, as a frame holding the withdraw action
        // and the same id.
        waitFor(() -> peer.got.stream().anyMatch(m -> m.contains("\"action\":\"withdraw\"") && m.contains(id)));
        waitFor(() -> find(chat, "你撤回了一条消息 重新编辑") != null);
    }

    @Test
    public void pickedPhotoReachesTheColleagueAndIsShown() throws Exception {
        ChatActivity chat = chat();
        // photo runs before the picker opens, so the image row already exists when the picker
        // lists the store; only the file name is kept, to match it later in frames and in the
        // message's files.
        String photo = photo().getName();
        click(chat, R.id.message_clouder_photo);
        Activity picker = await(SelectPhotosActivity.class);
        ((RecyclerView) picker.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The done label reads 1/9 only after the single cell above was selected.
        tap(picker, "完成(1/9)");
        // Robolectric does not deliver a finished activity's result by itself, so the picker's
        // result code and intent are handed to the chat here.
        shadowOf(chat).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> peer.got.stream().anyMatch(m -> m.contains(photo)));
        // The adapter entry counts only once its status equals MsgSendStatus.success and its first
        // file carries the picked name.
        waitFor(() -> chat.getAdapter().getMessageList().stream().anyMatch(m -> m.getStatus() == MsgSendStatus.success.value()
                && !m.getFilesList().isEmpty() && photo.equals(m.getFilesList().get(0).getFile_name())));
    }

    @Test
    public void voiceHeldOnTheButtonWithoutMovingIsSentOnRelease() throws Exception {
        // Both permissions are granted before the chat starts, ahead of any recording.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity chat = chat();
        // The type toggle swaps the text box for the hold-to-talk button checked below.
        click(chat, R.id.message_clouder_type);
        View voice = chat.findViewById(R.id.rb_voice);
        assertEquals(View.VISIBLE, voice.getVisibility());
        // Down and up share the point (10,10), so the finger never leaves the button; the event
        // times run from 0 to 1500 ms.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1500);   // the button times the recording by the wall clock
        idle();
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 10, 10, 0));
        // A voice entry with a positive duration shows the hold produced a recording that was
        // added on release.
        waitFor(() -> chat.getAdapter().getMessageList().stream().anyMatch(m -> "voice".equals(m.getContentType()) && m.getDuration() > 0));
    }

    /** A picture the camera left in the phone's media store. */
    static File photo() throws Exception {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.png");
        v.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // The row is inserted first so the store can report its DATA path below.
        Uri uri = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        v.clear();
        v.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);   // as the media scanner tags it
        app().getContentResolver().update(uri, v, null, null);
        // The DATA column holds the file path the store gave this row; real bytes are written
        // there so the picker finds an image behind the row.
        try (Cursor c = app().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File f = new File(c.getString(0));
            // The store's directory may not exist yet in the test file system.
            f.getParentFile().mkdirs();
            try (FileOutputStream o = new FileOutputStream(f)) {
                // A 40 by 30 PNG is enough to decode; the quality 100 is ignored because PNG is
                // lossless.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            return f;
        }
    }
}
