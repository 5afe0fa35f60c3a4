/*
 * Profile contract whose presenter saves a string map of profile fields and uploads an attachment
 * by ossPath and file name with optional int params. The view has a separate success callback and
 * a separate failure callback for each of the two operations.
 */
package com.ixtevan.shao.presenter.impl;

import com.ixtevan.tt.retrofit.model.clouderwoek.AttachmentBean;

import java.util.Map;

public interface UserProfileContrack {

    interface ProfileView extends BaseView<Presenter>{

        void OnSetProfileSuccess();

        void OnUploadAttachSuccess(AttachmentBean model);

        void OnSetProfileFail();

        void OnUploadAttachFail();
    }

    interface Presenter extends BasePresenter {

        void setProfile(Map<String , String> map);

        void uploadAttachment(String ossPath, String fileName, int... params);
    }
}
