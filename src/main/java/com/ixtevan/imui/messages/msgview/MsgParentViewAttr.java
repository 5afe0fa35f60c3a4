/*
 * Holds display options that a parent passes to its message views; HrefMsgView reads hrefStyle,
 * isWidthMatch and isShareViewScale from it. Every field is a plain value with a getter and setter
 * and no validation, so an unset instance means style 0 with every flag false.
 */
package com.ixtevan.imui.messages.msgview;

public class MsgParentViewAttr {


    /**
     * No range check is made, so any int, including 0 or a negative value, is stored as given.
     */
    private int textMaxLines;

    private int fileViewType;

    private boolean isShowShareDivider;
    //链接样式
    private int hrefStyle;
    //文件视图边框
    private boolean isShowStroke;
    //视频边框
    private boolean isShowVideoStroke;
    //@flag
    private boolean isShowAtColor;
    //宽高比模式
    private boolean isShareViewScale;
    //铺满
    private boolean isWidthMatch;
    //共享视图分割线
    private boolean isShowFileDivider;
    //文件模式
    private boolean isUsingForSender;
    private boolean isShowVoiceRedPoint;
    //群共享
    private boolean isShowfilesForChuo;
    //不展示文件明细
    private boolean isCloseFilesDetail;
    //pin置顶款式
    private boolean isPinStyle;
    private boolean isFileCollectStyle;

    public boolean isPinStyle() {
        return isPinStyle;
    }

    public void setPinStyle(boolean pinStyle) {
        isPinStyle = pinStyle;
    }

    public int getTextMaxLines() {
        return textMaxLines;
    }

    public void setTextMaxLines(int textMaxLines) {
        this.textMaxLines = textMaxLines;
    }

    public boolean isShowVideoStroke() {
        return isShowVideoStroke;
    }

    public void setShowVideoStroke(boolean showVideoStroke) {
        this.isShowVideoStroke = showVideoStroke;
    }

    public boolean isFileCollectStyle() {
        return isFileCollectStyle;
    }

    public void setFileCollectStyle(boolean fileCollectStyle) {
        isFileCollectStyle = fileCollectStyle;
    }

    public boolean isShowAtColor() {
        return isShowAtColor;
    }

    public void setShowAtColor(boolean showAtColor) {
        isShowAtColor = showAtColor;
    }

    /**
     * When true, HrefMsgView stretches the link bubble to its parent's width with a 12px end
     * margin instead of capping it.
     */
    public boolean isWidthMatch() {
        return isWidthMatch;
    }

    public void setWidthMatch(boolean widthMatch) {
        isWidthMatch = widthMatch;
    }

    /**
     * Values 1 to 5 select specific layouts in HrefMsgView.initStyle, where 3 and 4 share a layout
     * and differ only in the text shown. Any other value, including the default 0, takes the
     * default branch.
     */
    public int getHrefStyle() {
        return hrefStyle;
    }

    public void setHrefStyle(int hrefStyle) {
        this.hrefStyle = hrefStyle;
    }

    public boolean isShowfilesForChuo() {
        return isShowfilesForChuo;
    }

    public void setShowfilesForChuo(boolean showfilesForChuo) {
        isShowfilesForChuo = showfilesForChuo;
    }

    public boolean isCloseFilesDetail() {
        return isCloseFilesDetail;
    }

    public void setCloseFilesDetail(boolean closeFilesDetail) {
        isCloseFilesDetail = closeFilesDetail;
    }

    /**
     * Selects the smaller 210dp width cap instead of 256dp in HrefMsgView, and applies only when
     * width matching is off.
     */
    public boolean isShareViewScale() {
        return isShareViewScale;
    }

    public void setShareViewScale(boolean shareViewScale) {
        isShareViewScale = shareViewScale;
    }

    public boolean isUsingForSender() {
        return isUsingForSender;
    }

    public void setUsingForSender(boolean usingForSender) {
        isUsingForSender = usingForSender;
    }

    public boolean isShowVoiceRedPoint() {
        return isShowVoiceRedPoint;
    }

    public void setShowVoiceRedPoint(boolean showVoiceRedPoint) {
        isShowVoiceRedPoint = showVoiceRedPoint;
    }

    public boolean isShowFileDivider() {
        return isShowFileDivider;
    }

    public void setShowFileDivider(boolean showFileDivider) {
        isShowFileDivider = showFileDivider;
    }

    public boolean isShowStroke() {
        return isShowStroke;
    }

    public void setShowStroke(boolean showStroke) {
        isShowStroke = showStroke;
    }

    public boolean isShowShareDivider() {
        return isShowShareDivider;
    }

    public void setShowShareDivider(boolean showShareDivider) {
        isShowShareDivider = showShareDivider;
    }

    public int getFileViewType() {
        return fileViewType;
    }

    public void setFileViewType(int fileViewType) {
        this.fileViewType = fileViewType;
    }
}
