/*
 * Enum of two outcomes for an image upload: failure and success.
 */
package com.ixtevan.im.imservice.event;

public enum  ImageMsgEvent {

    HANDLER_IMAGE_UPLOAD_FAILD,
    HANDLER_IMAGE_UPLOAD_SUCESS,

}
