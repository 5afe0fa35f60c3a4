/*
 * Updates the user's profile and uploads image attachments for a ProfileView, sending the session
 * token from shared preferences with each ZenbeNixApi call. The constructor registers the
 * presenter with its view through setPresenter, so both hold references to each other from
 * injection on. uploadAttachment turns optional crop integers into named form fields, sends the
 * file as a multipart part and, on success, notifies the view and calls
 * IMContactManager.getSelfProfile.
 */
package com.ixtevan.shao.presenter;

import com.ixtevan.im.imservice.manager.IMContactManager;
import com.ixtevan.shao.presenter.impl.UserProfileContrack;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.AttachmentBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserProfilePrensenter implements UserProfileContrack.Presenter {
    UserProfileContrack.ProfileView profileView;

    @Inject
    public UserProfilePrensenter(UserProfileContrack.ProfileView profileView) {
        this.profileView = profileView;
        // A null view is accepted; registration is simply skipped.
        if (this.profileView != null) {
            this.profileView.setPresenter(this);
        }
    }

    @Override
    public void setProfile(Map<String, String> map) {
        // Read at call time rather than at construction, and passed on even when empty.
        String sessionToken = SharedPreferencesUtil.instance().getSession_token();
        ZenbeNixApi.put_user_profile(sessionToken, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
                if (profileView != null)
                    profileView.OnSetProfileFail();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (profileView != null)
                    profileView.OnSetProfileSuccess();
            }
        });
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void uploadAttachment(String path, final String type, int... params) {
        MultipartBody.Part body = null;
        File file = new File(path);
        // A path that does not exist returns with no request and no callback to the view.
        if (file.exists()) {
            Map<String, String> cropMap = new HashMap<>();
            for (int i = 0; i < params.length; i++) {
                if (i == 0) {
                    cropMap.put("x", params[i] + "");
                } else if (i == 1) {
                    cropMap.put("y", params[i] + "");
                } else if (i == 2) {
                    cropMap.put("w", params[i] + "");
                } else if (i == 3) {
                    cropMap.put("h", params[i] + "");
                } else if (i == 4) {
                    cropMap.put("boundx", params[i] + "");
                } else if (i == 5) {
                    cropMap.put("boundy", params[i] + "");
                }
            }
            RequestBody filebody = RequestBody.create(MediaType.parse("image/png"), file);
            // The multipart field is named "file", carries the file's own name and is declared as
            // image/png.
            body = MultipartBody.Part.createFormData("file", file.getName(), filebody);
            ZenbeNixApi.attachment(SharedPreferencesUtil.instance().getSession_token(), body, type, cropMap, new DefaultObserver<AttachmentBean>() {
                @Override
                public void onFail() {
                    if (profileView != null)
                        profileView.OnUploadAttachFail();
                }

                @Override
                public void onSuccess(AttachmentBean attachmentBean) {
                    if (profileView != null) {
                        profileView.OnUploadAttachSuccess(attachmentBean);
                        // Runs only while a view is attached, so a null view also skips this call.
                        IMContactManager.instance().getSelfProfile();
                    }
                }
            });
        }
    }

}
