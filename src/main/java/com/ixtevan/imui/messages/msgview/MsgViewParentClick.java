/*
 * Gathers the listener interfaces of every child message view into one object. Each callback that
 * carries a message routes single clicks to onPublicSingleClick and long clicks to
 * onPublicLongClick, and both of those are empty here. A subclass can override just those two to
 * handle taps on any kind of message, or override a specific callback when it needs the extra
 * arguments that this routing drops. Callbacks that carry only a user id, a link or a button do
 * nothing unless overridden.
 */
package com.ixtevan.imui.messages.msgview;

import android.view.View;

import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

/**
 * Declared abstract although no method is abstract, so it must be subclassed, but nothing has to
 * be implemented.
 */
public abstract class MsgViewParentClick implements TxtMsgView.TxtMsgListener, FileMsgView.FileMsgListener, PhotoMsgView.PhotoMsgListener, ShareMsgView.ShareMsgListener, VoiceMsgView.VoiceMsgListener, FilesMsgView.FilesMsgListener, VideoMsgView.VideoMsgListener, HrefMsgView.OnHrefClick, CommonCardMsgView.OnButtonListener, TaskCardMsgView.OnTaskClickListener {


    public  void txtMsgSingleClick(IMessage message){
        onPublicSingleClick(message);
    }

    @Override
    public void txtMsgLongClick(IMessage message) {
        onPublicLongClick(message);
    }

    /**
     * An at-mention tap carries only a user id, so it is not routed to the shared handlers.
     */
    public void txtMsgAtClick(String userId){

    }

    @Override
    public void fileMsgClick(IMessage message) {
        onPublicSingleClick(message);
    }

    /**
     * This callback has a message but still does not reach onPublicSingleClick; override it to
     * react.
     */
    public void fileMsgAtClick(String userId, IMessage message) {

    }

    @Override
    public void fileMsgLongClick(IMessage message) {
        onPublicLongClick(message);
    }

    /**
     * The clicked view is dropped here; override this method rather than onPublicSingleClick when
     * the view is needed.
     */
    @Override
    public void photoMsgSingleClick(IMessage message, View view) {
        onPublicSingleClick(message);
    }

    @Override
    public void photoMsgLongClick(IMessage message) {
        onPublicLongClick(message);
    }

    @Override
    public void shareAvatarClick(IMessage message) {
        onPublicSingleClick(message);
    }

    @Override
    public void shareFileClick(IMessage message, int type) {
        onPublicSingleClick(message);
    }

    @Override
    public void shareFileLongClick(IMessage message) {
        onPublicLongClick(message);
    }

    @Override
    public void shareWholeAreaClick(IMessage message) {
        onPublicSingleClick(message);
    }

    @Override
    public void shareWholeAreaLongClick(IMessage message) {
        onPublicLongClick(message);
    }

    @Override
    public void shareAtClick(String userId) {

    }

    @Override
    public void voiceMsgSingleClick(IMessage message) {
        onPublicSingleClick(message);
    }

    @Override
    public void voiceMsgLongClick(IMessage message) {
        onPublicLongClick(message);
    }

    /**
     * Position and bean are dropped, so taps on different entries of one multi-file message all
     * reach onPublicSingleClick the same way.
     */
    @Override
    public void filesMsgClick(IMessage  message, int position, Msg.MultiFileBean bean) {
        onPublicSingleClick(message);
    }

    @Override
    public void filesMsgAtClick(String userId, IMessage message) {

    }

    @Override
    public void filesMsgLongClick(IMessage message, int position, Msg.MultiFileBean bean) {
        onPublicLongClick(message);
    }

    /**
     * Both shareFileClick overloads end in onPublicSingleClick.
     */
    @Override
    public void shareFileClick(IMessage message, int position, Msg.MultiFileBean bean) {
        onPublicSingleClick(message);
    }

    @Override
    public void videoMsgSingleClick(IMessage message, View view, Msg.MultiFileBean bean) {
        onPublicSingleClick(message);
    }

    @Override
    public void videoMsgLongClick(IMessage message) {
        onPublicLongClick(message);
    }

    /**
     * Link taps carry only a URL, so they are not routed; the long press on a link is routed
     * because it carries the message.
     */
    @Override
    public void onHrefLinkClick(String linkUrl) {

    }

    @Override
    public void onHrefLinkLongClick(IMessage message) {
        onPublicLongClick(message);
    }

    @Override
    public void onLinkClick(String linkUrl, int type) {

    }

    @Override
    public void onTaskClick(IMessage message) {
        onPublicSingleClick(message);
    }

    @Override
    public void onTaskLongClick(IMessage message) {
        onPublicLongClick(message);
    }

    @Override
    public void onCommonCardButtonsClick(int type, View view, String buttonText) {

    }

    /**
     * Default no-op targets for the routing above; overriding them handles single and long clicks
     * from every child at once.
     */
    public void onPublicSingleClick(IMessage message){

    }
    public void onPublicLongClick(IMessage message){

    }
}
