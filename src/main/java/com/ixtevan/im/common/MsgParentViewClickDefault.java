/*
 * Turns taps on chat message views into navigation through IMRouter: web pages, person detail
 * sheets, file detail screens, file or video preview, and photo preview. The only shared state is
 * the Context given to the constructor. Mention and avatar handlers cast it to AppCompatActivity
 * to reach the support fragment manager, so it must be such an activity when those clicks arrive.
 * Task clicks run a server check behind a progress dialog and open the task card only if the check
 * succeeds. Multi-file clicks pick file detail, video preview or an image gallery built as a
 * FilePreBean with a start index, and several long-click handlers simply defer to the superclass.
 */
package com.ixtevan.im.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.imsdk.enumdef.MsgSectionType;
import com.ixtevan.imui.messages.msgview.MsgViewParentClick;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.FilePreBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;

import java.util.ArrayList;

public class MsgParentViewClickDefault extends MsgViewParentClick {

    /**
     * Used for every route and the progress dialog, and cast to AppCompatActivity by the mention
     * and avatar handlers.
     */
    private Context mContext;

    public MsgParentViewClickDefault(Context context) {
        mContext = context;
    }

    @Override
    public void onCommonCardButtonsClick(int mode, View view, String url) {
        // The mode and view arguments are ignored; the URL is opened as given.
        IMRouter.startCommonWebActivity(mContext, url);
    }

    @Override
    public void txtMsgSingleClick(IMessage message) {
        super.txtMsgSingleClick(message);
    }

    @Override
    public void txtMsgLongClick(IMessage message) {
        super.txtMsgLongClick(message);
    }

    @Override
    public void txtMsgAtClick(String userId) {
        super.txtMsgAtClick(userId);
        // At-all ids open nothing; any other id opens that user's detail on the activity's
        // fragment manager.
        if (!IMToken.init().isAtAllUserId(userId)) {
            IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), userId);
        }

    }

    @Override
    public void onTaskClick(IMessage message) {
        // The message's data string is parsed to a DataBean whose id is used both for the server
        // check and for the page URL.
        final Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        // The progress dialog is shown before the request, and each callback hides it, so neither
        // outcome leaves it on screen.
        MyProgressUtil.showProgress(mContext);
        IMApiBase.judgeTask(mContext, dataBean.getId(), new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The URL is the task card base with the id appended; id "42" gives
                // WebUrl.task_card + "42".
                IMRouter.startWorkLineWebActivity(mContext, WebUrl.task_card + dataBean.getId());
                MyProgressUtil.hideProgress();
            }
        });
    }

    @Override
    public void onTaskLongClick(IMessage message) {
        super.onTaskLongClick(message);
    }

    @Override
    public void filesMsgAtClick(String userId, IMessage message) {
        // Same at-all filter as txtMsgAtClick; the message argument is not used.
        if (!IMToken.init().isAtAllUserId(userId)) {
            IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), userId);
        }
    }

    @Override
    public void filesMsgClick(IMessage message, int position, Msg.MultiFileBean multiFileBean) {
        String fileSuffix = FileUtils.getFileSuffix(multiFileBean.getFile_name());
        // Only these suffixes, or ones FileUtils can preview, open anything; any other suffix just
        // shows the toast below.
        if ("doc".equals(fileSuffix) || "docx".equals(fileSuffix) ||
                "xls".equals(fileSuffix) || "xlsx".equals(fileSuffix) ||
                "ppt".equals(fileSuffix) || "pptx".equals(fileSuffix) ||
                "pdf".equals(fileSuffix) || "txt".equals(fileSuffix) ||
                "mp3".equals(fileSuffix) || "mp4".equals(fileSuffix) ||
                FileUtils.fileCanPreview(fileSuffix)
        ) {
            // The route is chosen by the clicked bean's section type rather than its suffix, but
            // the id and name passed on are read again from getFilesList() at position, so
            // position must index that list.
            if (MsgSectionType.file.value().equals(multiFileBean.getType())) {
                // 文件类型
                IMRouter.starFileDetailForSearch(mContext, message.getFilesList().get(position).getFile_id(), message.getFilesList().get(position).getFile_name(), message.getChatId(), message.getMsgId());
            } else if (MsgSectionType.video.value().equals(multiFileBean.getType())) {
                // 视频,音频类型
                IMRouter.starFilePreView(mContext, message.getFilesList().get(position).getFile_id(), message.getChatId(), message.getMsgId());
            } else {
                // Neither file nor video section type: the file name decides, and a video name
                // goes to the previewer.
                if (FileUtils.getFileEnumType(multiFileBean.getFile_name()) == FileUtils.FileEnumType.video) {
                    IMRouter.starFilePreView(mContext, message.getFilesList().get(position).getFile_id(), message.getChatId(), message.getMsgId());
                }else {
                    // Builds the gallery handed to the file detail screen together with the index
                    // of the tapped entry.
                    FilePreBean filePreBean = new FilePreBean();
                    ArrayList<FilePreBean.PreBean> preBeanList = new ArrayList<>();
                    for (int i = 0; i < message.getFilesList().size(); i++) {
                        // This test reads the clicked bean's type, not the loop entry's, so the
                        // list is filled only when the tapped item is an image and stays empty
                        // otherwise.
                        if (!TextUtils.isEmpty(multiFileBean.getType()) && multiFileBean.getType().equals(MsgSectionType.image.value())) {
                            FilePreBean.PreBean preBean = new FilePreBean.PreBean();
                            Msg.MultiFileBean bean = message.getFilesList().get(i);
                            // Entries whose type is file are left out, so gallery positions can
                            // differ from list positions; setPosition keeps the original index i.
                            if (!bean.getType().equals(MsgSectionType.file.value())) {
                                preBean.setMsgId(message.getMsgId());
                                preBean.setFileId(bean.getFile_id());
                                preBean.setFileUrl(bean.getFilePath());
                                preBean.setThumbUrl(bean.getThumbnail_url());
                                preBean.setChatId(message.getChatId());
                                preBean.setPosition(i);
                                preBean.setPosition_files(-1);
                                preBean.setMsgType(message.getRealType());
                                // Every entry takes the clicked bean's section type, not its own.
                                preBean.setMsgSectionType(multiFileBean.getType());
                                preBeanList.add(preBean);
                            }
                        }
                    }
                    filePreBean.setPreBeanList(preBeanList);
                    // The last entry whose file id matches wins, and 0 is kept if none match. For
                    // files [image A, file B, image C] with C tapped, the gallery is [A at
                    // position 0, C at position 2] and index is 1.
                    int index = 0;
                    for (int i = 0; i < preBeanList.size(); i++) {
                        if (preBeanList.get(i).getFileId().equals(multiFileBean.getFile_id())) {
                            index = i;
                        }
                    }
                    filePreBean.setIndex(index);
                    // File id and name are null here; the screen gets the whole gallery instead.
                    IMRouter.starFileDetailForSearch(mContext, null, null, filePreBean);
                }
            }
        } else {
            ToastUtils.showToast("该文件暂不支持预览");
        }

    }

    // 文件消息
    @Override
    public void fileMsgClick(IMessage message) {
        // getRealType() is used as an ordinal into MessageType.values(), so it must be in range or
        // the array lookup throws.
        switch (IMessage.MessageType.values()[message.getRealType()]) {
            case SEND_FILE:
            case RECEIVE_FILE:
                IMRouter.starFileDetailForSearch(mContext, message.getFileId(), message.getFileName(), message.getChatId(), message.getMsgId());
                break;
            case SEND_IMAGE:
            case RECEIVE_IMAGE:
                // Only the thumbnail URL is shown, as a one-item list starting at index 0.
                ArrayList<String> list = new ArrayList<>();
                list.add(message.getFileImageThumbUrl());
                IMRouter.startPhotoPre(mContext, 0, list, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void fileMsgAtClick(String userId, IMessage message) {
        if (!IMToken.init().isAtAllUserId(userId)) {
            IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), userId);
        }
    }

    @Override
    public void fileMsgLongClick(IMessage message) {
        super.fileMsgLongClick(message);
    }

    @Override
    public void videoMsgSingleClick(IMessage message, View view, Msg.MultiFileBean fileBean) {
        // Only the FileUtils preview check gates this, and the first entry of the files list is
        // previewed whatever fileBean was tapped.
        if (FileUtils.fileCanPreview(FileUtils.getFileSuffix(fileBean.getFile_name()))) {
            IMRouter.starFilePreView(mContext, message.getFilesList().get(0).getFile_id(), message.getChatId(), message.getMsgId());
        } else {
            ToastUtils.showToast("该文件暂不支持预览");
        }
    }

    @Override
    public void photoMsgSingleClick(IMessage message, View view) {
        ArrayList<String> list = new ArrayList<>();
        list.add(message.getFileImageThumbUrl());
        // Unlike the image case in fileMsgClick, the tapped view is also passed to the photo
        // preview.
        IMRouter.startPhotoPre(mContext, 0, list, false, view);
    }

    @Override
    public void photoMsgLongClick(IMessage message) {
        super.photoMsgLongClick(message);
    }

    @Override
    public void onHrefLinkClick(String url) {
        // The URL goes through HtmlUtils.regexUrl before it is opened.
        IMRouter.startCommonWebActivity(mContext, HtmlUtils.regexUrl(url));
    }

    @Override
    public void onLinkClick(String url, int mode) {
        // mode is ignored; handled like onHrefLinkClick.
        IMRouter.startCommonWebActivity(mContext, HtmlUtils.regexUrl(url));
    }

    @Override
    public void voiceMsgLongClick(IMessage message) {
        super.voiceMsgLongClick(message);
    }

    /**
     * Voice single clicks do nothing here and do not reach the superclass.
     */
    @Override
    public void voiceMsgSingleClick(IMessage message) {

    }

    @Override
    public void shareWholeAreaClick(IMessage message) {
        super.shareWholeAreaClick(message);
    }

    @Override
    public void shareWholeAreaLongClick(IMessage message) {
        super.shareWholeAreaLongClick(message);
    }

    @Override
    public void shareAtClick(String userId) {
        if (!IMToken.init().isAtAllUserId(userId)) {
            IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), userId);
        }
    }

    @Override
    public void shareAvatarClick(IMessage message) {
        // Opens the sender's detail with no at-all check.
        IMRouter.staPersonDetail(mContext, ((AppCompatActivity) mContext).getSupportFragmentManager(), message.getSenderUserId());
    }

    @Override
    public void shareFileClick(IMessage message, int position) {
        // A null message id is passed on as an empty string.
        if (message.getMsgId() == null) {
            IMRouter.starFileDetailForSearch(mContext, message.getFileId(position), message.getFileName(position), message.getChatId(), "");
        } else {
            IMRouter.starFileDetailForSearch(mContext, message.getFileId(position), message.getFileName(position), message.getChatId(), message.getMsgId());
        }
    }

    @Override
    public void shareFileClick(IMessage message, int position, Msg.MultiFileBean multiFileBean) {
        // Unlike filesMsgClick, only the FileUtils preview check gates this, with no fixed suffix
        // list.
        if (FileUtils.fileCanPreview(FileUtils.getFileSuffix(multiFileBean.getFile_name()))) {
            // Without a message id, the file detail opens by position whatever the section type.
            if (message.getMsgId() == null) {
                IMRouter.starFileDetailForSearch(mContext, message.getFileId(position), message.getFileName(position), message.getChatId(), "");
            } else {
                if (MsgSectionType.file.value().equals(multiFileBean.getType())) {
                    // 文件类型
                    IMRouter.starFileDetailForSearch(mContext, message.getFilesList().get(position).getFile_id(), message.getFilesList().get(position).getFile_name(), message.getChatId(), message.getMsgId());
                } else if (MsgSectionType.video.value().equals(multiFileBean.getType())) {
                    // 视频,音频类型
                    IMRouter.starFilePreView(mContext, message.getFilesList().get(position).getFile_id(), message.getChatId(), message.getMsgId());
                } else {
                    // Same gallery build as filesMsgClick, but without the name-based video
                    // fallback; the same clicked-type test and last-match index rules apply.
                    FilePreBean filePreBean = new FilePreBean();
                    ArrayList<FilePreBean.PreBean> preBeanList = new ArrayList<>();
                    for (int i = 0; i < message.getFilesList().size(); i++) {
                        if (!TextUtils.isEmpty(multiFileBean.getType()) && multiFileBean.getType().equals(MsgSectionType.image.value())) {
                            FilePreBean.PreBean preBean = new FilePreBean.PreBean();
                            Msg.MultiFileBean bean = message.getFilesList().get(i);
                            if (!bean.getType().equals(MsgSectionType.file.value())) {
                                preBean.setMsgId(message.getMsgId());
                                preBean.setFileId(bean.getFile_id());
                                preBean.setFileUrl(bean.getFilePath());
                                preBean.setThumbUrl(bean.getThumbnail_url());
                                preBean.setChatId(message.getChatId());
                                preBean.setPosition(i);
                                preBean.setPosition_files(-1);
                                preBean.setMsgType(message.getRealType());
                                preBean.setMsgSectionType(multiFileBean.getType());
                                preBeanList.add(preBean);
                            }
                        }

                    }
                    filePreBean.setPreBeanList(preBeanList);
                    int index = 0;
                    for (int i = 0; i < preBeanList.size(); i++) {
                        if (preBeanList.get(i).getFileId().equals(multiFileBean.getFile_id())) {
                            index = i;
                        }
                    }
                    filePreBean.setIndex(index);
                    IMRouter.starFileDetailForSearch(mContext, null, null, filePreBean);
                }
            }
        } else {
            ToastUtils.showToast("该文件暂不支持预览");
        }
    }
}
