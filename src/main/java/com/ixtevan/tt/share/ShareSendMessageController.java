/*
 * Sends content shared into the app: text through IMManager, and local files through
 * IMFileMessageService. It also loads a conversation by id for the share screen. File sending
 * works in two steps: the path list is wrapped in beans, and each bean is then filled with an
 * upload name, size, section type and, where they can be read, width, height and duration before
 * one send request. The activity is used only as the context for the conversation-info API call.
 */
package com.ixtevan.tt.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.enumdef.MsgSectionType;
import com.ixtevan.imsdk.manager.IMFileMessageService;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.tt.retrofit.model.im.bean.ChatInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSendMessageController {
    private SystemShareActivity mActivity;

    public ShareSendMessageController(SystemShareActivity activity) {
        this.mActivity = activity;
    }

    public void sendTextMessage(String text, Conversation conversation) {
        IMManager.sendConversationMessageReq(text, conversation);
    }

    /**
     * Wraps a single path in a one-item list, so both overloads share the same bean-building path.
     */
    public void sendFileMessage(String imagePath, String cover, int type) {
        List<String> files = new ArrayList<>();
        files.add(imagePath);
        sendFileMessage(files, cover, type);
    }


    public void sendFileMessage(List<String> imagePath, String cover, int type) {
        // This first pass only records paths. The second loop reads each path back and builds a
        // new bean with the full metadata.
        ArrayList<Msg.MultiFileBean> tempFiles = new ArrayList<>();
        for (String path : imagePath) {
            Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
            multiFileBean.setFilePath(path);
            tempFiles.add(multiFileBean);
        }

        ArrayList<Msg.MultiFileBean> files = new ArrayList<>();
        for (Msg.MultiFileBean multiFileBean : tempFiles) {
            Msg.MultiFileBean fileBean = new Msg.MultiFileBean();
            File file = new File(multiFileBean.getFilePath());
            String extension = FileUtils.getFileSuffix(file.getName());
            // Upload name is a millis time plus the file's suffix, e.g. report.pdf gives
            // <millis>.pdf, never the same twice.
            fileBean.setOss_name(IMFileMessageService.newOssName(extension));
            fileBean.setFile_name(file.getName());
            // The cast to int truncates lengths above Integer.MAX_VALUE, and File.length() is 0
            // for a missing file.
            fileBean.setSize((int) file.length());
            fileBean.setFile_size((int) file.length());
            fileBean.setFilePath(multiFileBean.getFilePath());
            // The type comes from the file name alone. Videos also get width, height and duration
            // from their local metadata.
            if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.image) {
                fileBean.setType(MsgSectionType.image.value());
            } else if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.video) {
                fileBean.setType(MsgSectionType.video.value());
                MediaUtils.VideoInfoBean videoInfo = MediaUtils.getLocalVideoInfo(file.getAbsolutePath());
                fileBean.setWidth(videoInfo.width);
                fileBean.setFile_w(videoInfo.width);
                fileBean.setHeight(videoInfo.height);
                fileBean.setFile_h(videoInfo.height);
                fileBean.setDuration(videoInfo.duration);
            } else {
                fileBean.setType(MsgSectionType.file.value());
            }
            // Every file is passed to BitmapFactory. It returns null when the file can't be
            // decoded as an image, so only decodable images overwrite the width and height. Videos
            // and other files keep the values set above.
            Bitmap bitmap = BitmapFactory.decodeFile(multiFileBean.getFilePath());
            if (bitmap != null) {
                fileBean.setWidth(bitmap.getWidth());
                fileBean.setFile_w(bitmap.getWidth());
                fileBean.setHeight(bitmap.getHeight());
                fileBean.setFile_h(bitmap.getHeight());
            }
            files.add(fileBean);
        }
        // All files go out in one request, with the caller's cover and type passed through
        // unchanged.
        IMFileMessageService.getInstance().sendFileReq(cover, type, "", files);
    }

    public void loadConversationInfo(String conversationId, OnLoadConversationCallback loadConversationCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("conversation_id", conversationId);
        // The activity is passed as the context for the request, and the result comes back through
        // the observer callbacks.
        IMApiBase.getConversationInfo(mActivity, params, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onSuccess(ChatInfoBean bean) {
                // A null bean or null data returns with no callback at all, so the caller gets
                // neither onSuccess nor onFail.
                if (bean == null || bean.getData() == null) return;
                Chat data = bean.getData();
                // The chat data from the server is wrapped in a Conversation before it is passed
                // to the caller.
                Conversation conversation = new Conversation(data);
                if (loadConversationCallback != null)
                    loadConversationCallback.onSuccess(conversation);
            }

            @Override
            public void onFail(int error, String msg) {
                // Server and network errors pass their code and message straight to the callback
                // when one was given.
                if (loadConversationCallback != null) loadConversationCallback.onFail(error, msg);
            }
        });
    }

    /**
     * Callback for loadConversationInfo. At most one method is called per request, and neither is
     * called when the response holds no data.
     */
    public interface OnLoadConversationCallback {
        void onSuccess(Conversation conversation);

        void onFail(int error, String msg);
    }

}
