/*
 * Declares the job-service endpoints for Retrofit; JobApi obtains the implementation through
 * ApiConnection.
 */
package com.ixtevan.tt.retrofit.net.api.job;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.model.job.JobAreaBean;
import com.ixtevan.tt.retrofit.model.job.JobBannerBean;
import com.ixtevan.tt.retrofit.model.job.JobHotTag;
import com.ixtevan.tt.retrofit.model.job.JobListBean;
import com.ixtevan.tt.retrofit.model.job.JobParamsBean;
import com.ixtevan.tt.retrofit.model.job.ResumeDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface JobRestApi {

    @GET(JobUrlConstant.job_list)
    Observable<JobListBean> getJobList(@QueryMap Map<String,Object> map);

    @GET(JobUrlConstant.job_banner_list)
    Observable<JobBannerBean> getJobBanner(@QueryMap Map<String,Object> map);

    @GET(JobUrlConstant.job_area_list)
    Observable<JobAreaBean> getJobArea(@QueryMap Map<String,Object> map);

    @GET(JobUrlConstant.job_seach_params_list)
    Observable<JobParamsBean> getJobSearchParams(@QueryMap Map<String,Object> map);

    @GET(JobUrlConstant.job_search_hot_tag)
    Observable<JobHotTag> getJobHotTag(@QueryMap Map<String,Object> map);

    /**
     * Although it returns the user's resume, this is a POST whose map is serialized as the request
     * body rather than as query parameters.
     */
    @POST(JobUrlConstant.job_user_resume_detail)
    Observable<ResumeDetail> getJobUserResume(@Body Map<String,String> map);


    @Multipart
    @POST(JobUrlConstant.job_upload_resume)
    Observable<BaseBeanTwo> jobUploadMyResume(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST(JobUrlConstant.job_upload_resume_list)
    Observable<BaseBeanTwo> jobUploadResumeList(@Part List<MultipartBody.Part> parts);
}
