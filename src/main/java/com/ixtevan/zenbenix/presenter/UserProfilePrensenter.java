/*
 * Updates the user's profile and uploads image attachments, reporting success or failure of each
 * to the profile view. Both requests read the session token from shared preferences at call time.
 * The constructor passes this presenter to the view; a null view is accepted and every callback
 * then does nothing.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.UserProfileContrack;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.AttachmentBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserProfilePrensenter implements UserProfileContrack.Presenter{

    UserProfileContrack.ProfileView profileView;

    @Inject
    public UserProfilePrensenter(UserProfileContrack.ProfileView profileView){
        this.profileView=profileView;
        if(profileView!=null){
            profileView.setPresenter(this);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void setProfile(Map<String, String> params) {
        ZenbeNixApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(),
                params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if(profileView!=null) profileView.OnSetProfileFail();

            }

            @Override
            public void onSuccess(BaseBean bean) {
                if(profileView!=null) profileView.OnSetProfileSuccess();
            }
        });

    }

    @Override
    public void uploadAttachment(String filePath, String type, int... params) {
        File file=new File(filePath);
        // A missing file ends the call silently, with no request and no view callback.
        if(!file.exists()) return;

        Map<String,String> bounds=new HashMap<>();
        // Varargs are read by position as crop bounds: indexes 0 to 5 become x, y, w, h, boundx
        // and boundy, and extra values are ignored. For params 10, 20, 100 only x=10, y=20 and
        // w=100 are sent; with no params the map is empty.
        for(int i=0;i<params.length;i++){
            if(i==0) bounds.put("x",params[i]+"");
            else if(i==1) bounds.put("y",params[i]+"");
            else if(i==2) bounds.put("w",params[i]+"");
            else if(i==3) bounds.put("h",params[i]+"");
            else if(i==4) bounds.put("boundx",params[i]+"");
            else if(i==5) bounds.put("boundy",params[i]+"");
        }

        // The file is always labelled image/png and sent as form field "file" under its own file
        // name.
        RequestBody reqFile=RequestBody.create(MediaType.parse("image/png"),file);
        MultipartBody.Part body=MultipartBody.Part.createFormData("file",file.getName(),reqFile);
        ZenbeNixApi.attachment(SharedPreferencesUtil.instance().getSession_token(),
                body, type, bounds,new DefaultObserver<AttachmentBean>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        if(profileView!=null) profileView.OnUploadAttachFail();
                    }

                    @Override
                    public void onSuccess(AttachmentBean bean) {
                        if(profileView!=null)profileView.OnUploadAttachSuccess(bean);
                    }
                });
    }

}
