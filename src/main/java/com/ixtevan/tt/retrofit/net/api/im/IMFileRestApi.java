/*
 * Declares the file-host endpoints that IMApi reaches through its client on IM_FileServer.
 * uploadFile posts one multipart part to file/upload, with session_token, cid and t as query
 * parameters, and returns an Observable; get_qr_info returns a plain Retrofit Call.
 */
package com.ixtevan.tt.retrofit.net.api.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.UploadBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface IMFileRestApi {
    /**
     * 文件上传
     */
    @Multipart
    @POST(IMUrlConstant.upload)
    Observable<UploadBean> uploadFile(@Query("session_token") String session_token,
                           @Query("cid") String cid,
                           @Query("t") String t,
                           @Part MultipartBody.Part fileparts);

    /**
     * 获取二维码信息
     */
    @GET
    Call<BaseBean> get_qr_info();
}
