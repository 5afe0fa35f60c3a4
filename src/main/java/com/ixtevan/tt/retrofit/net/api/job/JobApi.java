/*
 * Exposes the job-service endpoints as static calls: a JobRestApi proxy built once from
 * JobUrlConstant's base URL yields an Observable per endpoint, which is handed with the observer
 * and Context to the inherited request method. The list, banner, area, parameter and hot-tag calls
 * forward caller-built query maps unchanged. The two upload methods build a multipart form from
 * fixed text fields plus the file at a local path, wrap the file body with the caller's
 * FileProgressCallback, and post the resulting parts.
 */
package com.ixtevan.tt.retrofit.net.api.job;

import android.content.Context;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.model.job.JobAreaBean;
import com.ixtevan.tt.retrofit.model.job.JobBannerBean;
import com.ixtevan.tt.retrofit.model.job.JobHotTag;
import com.ixtevan.tt.retrofit.model.job.JobListBean;
import com.ixtevan.tt.retrofit.model.job.JobParamsBean;
import com.ixtevan.tt.retrofit.model.job.ResumeDetail;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.file.FileProgressCallback;
import com.ixtevan.tt.retrofit.net.file.ProgressRequestBody;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.net.interactor.UseCase;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JobApi extends UseCase{

    /**
     * Named like its type, so the JobRestApi.xxx() calls below go to this instance rather than to
     * the interface.
     */
    public static JobRestApi JobRestApi = ApiConnection.getInstance().getInterface(JobUrlConstant.job_api_baseUrl, JobRestApi.class);


    /**
     * 获取职位列表
     * @param observer
     */
    public static void getJobList(Context context, Map<String,Object> map, DefaultObserver<JobListBean> observer){
        request(JobRestApi.getJobList(map),observer,context);
    }

    /**
     * 获取职位Banner列表
     * @param observer
     */
    public static void getJobBanner(Context context, Map<String,Object > map,DefaultObserver<JobBannerBean> observer){
        request(JobRestApi.getJobBanner(map),observer,context);
    }

    /**
     * 获取地区列表
     * @param observer
     */
    public static void getJobArea(Context context, Map<String,Object> map,DefaultObserver<JobAreaBean> observer){
        request(JobRestApi.getJobArea(map),observer,context);
    }

    /**
     * 获取搜索参数
     * @param observer
     */
    public static void getJobSearchParams(Context context,  Map<String,Object> map,DefaultObserver<JobParamsBean> observer){
        request(JobRestApi.getJobSearchParams(map),observer,context);
    }

    /**
     * As with the other query-map calls, every map entry becomes one query parameter of the
     * hot-tag request.
     */
    public static void getJobHotTag(Context context,Map<String,Object> map,DefaultObserver<JobHotTag> observer){
        request(JobRestApi.getJobHotTag(map),observer,context);
    }

    /**
     * 获取我的简历详情
     * @param observer
     */
    public static void getJobUserResume(Context context,Map<String,String> map,DefaultObserver<ResumeDetail> observer){
        request(JobRestApi.getJobUserResume(map),observer,context);
    }

    /**
     * 创建企业简历
     * @param resumePath
     * @param observer
     */
    public static void jobUploadMyResume(Context context, String resumePath, String resumeName, FileProgressCallback callback, DefaultObserver<BaseBeanTwo> observer){
        // The file is not opened here: RequestBody.create(MediaType, File) reads it only when the
        // body is written, so an unreadable path shows up as a failed request rather than as an
        // exception from this method.
        File file = new File(resumePath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("stype","1")
                .addFormDataPart("override","y")
                .addFormDataPart("source","a")
                .addFormDataPart("role","person");

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        // resumeName becomes the filename sent in this part's Content-Disposition header,
        // independent of the file's name on disk.
        builder.addFormDataPart("file", resumeName,new ProgressRequestBody(requestBody,callback));

        // Only the parts are kept. Retrofit's @Multipart method builds its own multipart/form-data
        // body from them, so the FORM type set on this builder does not reach the request.
        List<MultipartBody.Part> list = builder.build().parts();

        request(JobRestApi.jobUploadMyResume(list),observer,context);
    }



    /**
     * Builds the same form as jobUploadMyResume without the stype and override fields, and posts
     * it to the batch import endpoint.
     */
    public static  void jobUploadMyResumeList(Context context,String resumePath,String resumeName,FileProgressCallback callback,DefaultObserver<BaseBeanTwo> observer){
        File file = new File(resumePath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("source","a")
                .addFormDataPart("role","person");

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", resumeName,new ProgressRequestBody(requestBody,callback));

        List<MultipartBody.Part> list = builder.build().parts();

        request(JobRestApi.jobUploadResumeList(list),observer,context);
    }

}
