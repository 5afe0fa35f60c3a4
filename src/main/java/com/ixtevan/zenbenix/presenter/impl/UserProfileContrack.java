/*
 * Profile contract: the presenter saves profile fields and uploads attachments; the view gets
 * success or failure for each.
 */
package com.ixtevan.zenbenix.presenter.impl;

import com.ixtevan.tt.retrofit.model.zenbenix.AttachmentBean;

import java.util.Map;

public interface UserProfileContrack {

  interface ProfileView extends BaseView<Presenter> {
    void OnSetProfileSuccess();

    void OnSetProfileFail();

    void OnUploadAttachSuccess(AttachmentBean attachmentBean);

    void OnUploadAttachFail();
  }

  interface Presenter extends BasePresenter {
    void setProfile(Map<String, String> params);

    /**
     * templateId is varargs, so callers may pass any number of ids, including none.
     */
    void uploadAttachment(String fileName, String mineType, int... templateId);
  }
}
