/*
 * Handles the chat input view's callbacks on the reply screen and turns them into sends through
 * the activity's send-message controller. The constructor registers this object as the input
 * listener and shows or hides the @ icon according to the conversation type. It also installs a
 * listener that stores voice recordings under an external voice folder. Voice and camera actions
 * check runtime permissions first. Camera, photo and file actions launch activities for result
 * with request codes 200, 100 and 300. Picked files are staged with sendFileHandle, previewed in
 * the input view, and later sent or cleared.
 */
package com.ixtevan.im.activity.controller.reply;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.view.activity.zone.SelectPhotosActivity;
import com.ixtevan.im.activity.HistoryFileActivity;
import com.ixtevan.im.activity.ReplyMessageActivity;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.utils.DevicesUtils;
import com.ixtevan.imui.chatinput.ChatInputView;
import com.ixtevan.imui.chatinput.listener.RecordVoiceListener;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

public class ReplyInputViewController implements ChatInputView.OnChatInputListener {

    private ReplyMessageActivity mActivity;
    private Context context;
    /**
     * Path of the latest camera target set by openCamera, the only record here of where the photo
     * is written.
     */
    public String pathUrl;
    /**
     * Files staged by sendFileHandle and shown as a preview. The list is emptied once sent or when
     * the preview is closed.
     */
    private ArrayList<Msg.MultiFileBean> fileListBean = new ArrayList<>();

    public ReplyInputViewController(Activity context) {
        this.context = context;
        if (context instanceof ReplyMessageActivity) {
            mActivity = (ReplyMessageActivity) context;
        }
        mActivity.getChatInputView().setSendMessageClickListener(this);
        // The @ icon is hidden whenever isPrivateChat is true, matching onAtClick, which ignores
        // taps in that case.
        if (isPrivateChat()) {
            mActivity.getChatInputView().setAtIconVisible(View.GONE);
        } else {
            mActivity.getChatInputView().setAtIconVisible(View.VISIBLE);
        }

        mActivity.getChatInputView().setRecordVoiceListener(new RecordVoiceListener() {
            @Override
            public boolean hasVoicePermission() {
                if (!mActivity.getRxPermissions().isGranted(Manifest.permission.RECORD_AUDIO)) {
                    return false;
                }
                return true;
            }

            @Override
            public void onStartRecord() {
                // The voice folder is created on first use, and the record button is given that
                // folder together with DevicesUtils.getUUID().
                String pathUri = Environment.getExternalStorageDirectory().getPath() + "/voice";
                File file = new File(pathUri);
                if (!file.exists()) {
                    file.mkdirs();
                }
                mActivity.getChatInputView().getRecordVoiceButton().setVoiceFilePath(file.getPath(), DevicesUtils.getUUID());
            }

            @Override
            public void onFinishRecord(File voiceRecordFilePath, int voiceDurationMillis) {
                // The file's name, its full path and the duration in milliseconds are passed
                // unchanged to the send controller.
                mActivity.getSenMessageController().sendAudioMessage(voiceRecordFilePath.getName(), voiceRecordFilePath.getPath(), voiceDurationMillis);
            }

            @Override
            public void onCancelRecord() {

            }
        });

    }

    @Override
    public boolean isSoftShowing() {

        return false;
    }

    @Override
    public void onChatInputViewFocus() {

    }

    @Override
    public void onSendMsg(CharSequence charSequence) {
        // All whitespace is stripped only to test for emptiness. For example, "  \n " becomes ""
        // and shows a toast, while non-empty input is sent with its original spacing.
        String input = charSequence != null ? charSequence.toString().replaceAll("\\s*", "") : "";
        if (!TextUtils.isEmpty(input)) {
            mActivity.getSenMessageController().sendTextMessage(charSequence.toString());
        } else {
            ToastUtils.showToast("消息不能为空");
        }
    }

    @Override
    public void onSendFileMsg(CharSequence charSequence, String filePath) {
        sendFileMessage(charSequence, filePath);
    }


    @Override
    public void onCheckDraft(CharSequence content, String modelId) {

    }

    @Override
    public void onToolsSwitch(boolean isShow) {

    }

    @Override
    public void onVoiceClick() {
        final RxPermissions rxPermissions = mActivity.getRxPermissions();
        // Permissions are requested in sequence: storage is asked only after audio is granted, and
        // the voice panel opens only when both are granted. Each denial shows a dialog pointing to
        // the app settings.
        rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                mActivity.getChatInputView().voiceClick();

                            } else {
                                PermissionDialog.showPermissionDialog(mActivity, "文件读写权限被拒绝,请前往应用设置中开启");
                            }
                        }
                    });
                } else {
                    PermissionDialog.showPermissionDialog(mActivity, "录音权限被拒绝,请前往应用设置中开启");
                }
            }
        });

    }

    @Override
    public void onVideoClick() {
        RxPermissions rxPermissions = mActivity.getRxPermissions();
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        // Camera permission gates openCamera, and a denial shows a settings dialog
                        // instead.
                        if (permission.granted) {
                            openCamera();
                        } else {
                            PermissionDialog.showPermissionDialog(mActivity, "拍照权限被拒绝,请前往应用设置中开启");
                        }

                    }
                });
    }

    @Override
    public void onPhotoClick() {

        Intent intent = new Intent(context, SelectPhotosActivity.class);
        // Opens the photo picker with extra type 2, and its result returns to the activity under
        // request code 100.
        intent.putExtra("type", 2);
        mActivity.startActivityForResult(intent, 100);


    }


    @Override
    public void onCloudDiskClick() {

    }


    @Override
    public void onFileClick() {
        // The keyboard is closed before the file picker opens.
        mActivity.getChatInputView().closeKeyBoard();
        final Intent intent = new Intent(context, HistoryFileActivity.class);
        mActivity.startActivityForResult(intent, 300);
    }


    @Override
    public void onAtClick(View view, int startPosition) {
        if (!isPrivateChat()) mActivity.showPop(view);
    }

    @Override
    public void onCloseFilePre() {
        // Once the staged files are dropped, a later send uses the single-path branch of
        // sendFileMessage.
        fileListBean.clear();
        mActivity.getChatInputView().isShowFileMsgPre(false, null);
    }

    @Override
    public boolean isPrivateChat() {
        // With no conversation the result is false. Otherwise it is true for the unsport and
        // privat types, and for every type value at or above assistant except bot_uniform.
        Conversation conversation = mActivity.getConversation();
        if (conversation == null) {
            return false;
        }
        int chatType = conversation.getType();
        boolean canReply = chatType == ChatType.unsport.value()
                || chatType == ChatType.privat.value()
                || (chatType >= ChatType.assistant.value() && chatType != ChatType.bot_uniform.value());
        return canReply;
    }

    //开摄像头拍照
    public void openCamera() {
        // Without mounted external storage the method returns silently and no camera opens.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //清晰度高一些
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The file is named by the current time in milliseconds. It is kept in pathUrl because the
        // camera writes the image to the EXTRA_OUTPUT URI.
        String filePath = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        Log.e("MsgController", "拍照图片的存储路径:" + filePath);
        pathUrl = filePath;
        File out = new File(filePath);
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws. The flags let the camera app read and write the URI.
        Uri uri = FileProvider.getUriForFile(context, "com.ixtevan.im.utils.MyFileProvider", out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, 200);
    }


    public void sendFileMessage(CharSequence charSequence, String filePath) {
        Conversation conversation = mActivity.getConversation();
        // Without a conversation nothing is sent, and any staged files remain.
        if (conversation == null) return;

        // Staged files take priority over filePath. A copy of the list is sent with the typed
        // text, and the staged list is then cleared without affecting that copy. filePath is sent
        // alone only when nothing is staged, and an empty path sends nothing.
        if (fileListBean != null && !fileListBean.isEmpty()) {
            mActivity.getSenMessageController().sendMessage(new ArrayList<>(fileListBean), charSequence.toString());
            fileListBean.clear();
        } else {
            if (!TextUtils.isEmpty(filePath)) {
                ArrayList<String> pathList = new ArrayList<>();
                pathList.add(filePath);
                mActivity.getSenMessageController().sendMessage(pathList);
            }
        }
    }


    public void sendFileHandle(ArrayList<Msg.MultiFileBean> listBeans) {
        // Replaces any earlier selection rather than adding to it.
        fileListBean.clear();
        fileListBean.addAll(listBeans);
        mActivity.getChatInputView().isShowFileMsgPre(true, listBeans);
    }

}
