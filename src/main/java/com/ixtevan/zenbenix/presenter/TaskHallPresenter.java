/*
 * Drives a task hall screen: banners, recommended and searched job pages, a popup ad, ad-click
 * reports and promotion text. The view is held through a WeakReference, so a pending request does
 * not keep it alive. Each callback asks getView and drops the result once the view is gone. Banner
 * results are also cached through ContextUtils. Promotion text is posted on RxBus under
 * "PROMOTION_INFO" rather than sent to the view. Whether the popup ad shows depends on a per-ad
 * daily flag or on a flag shared across the application.
 */
package com.ixtevan.zenbenix.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.uuch.adlibrary.bean.AdInfo;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.presenter.impl.TaskHallContrack;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.PromotionBean;
import com.ixtevan.tt.retrofit.model.zenbenix.AdBean;
import com.ixtevan.tt.retrofit.model.zenbenix.BannerBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TaskHallPresenter implements TaskHallContrack.Presenter {

    private WeakReference<TaskHallContrack.TaskHallView> taskHallView;

    @Inject
    public TaskHallPresenter(TaskHallContrack.TaskHallView taskHallView) {
        this.taskHallView = new WeakReference<TaskHallContrack.TaskHallView>(taskHallView);
    }

    /**
     * Returns null when the reference was cleared, so callers must check before calling into the
     * view.
     */
    private TaskHallContrack.TaskHallView getView() {
        if (taskHallView != null && taskHallView.get() != null) {
            return taskHallView.get();
        } else {
            return null;
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void getBanner(Context context) {
        showBanners(context);
    }

    /**
     * 网络请求显示BANNER
     */
    private void showBanners(final Context context) {
        ZenbeNixApi.getBanners(new DefaultObserver<BannerBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(BannerBean bannerBean) {
                // The banner is cached and the "version" preference set to "false" only while the
                // view still exists; if the view is gone, nothing is saved.
                if (getView() != null) {
                    ContextUtils.putBean(context, "bannerBean", bannerBean);
                    SharedPreferencesUtil.instance().saveString("version", "false");
                    getView().onGetBanner(bannerBean);
                }
            }
        });


    }

    @Override
    public void getRecommandJobs(int pageNum) {
        // The session token is sent only when it is present, so logged-out users still get a list.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            params.put("session_token", session_token);
        }
        // The page number is sent as a decimal string, so page 2 becomes "2", with job_type "me"
        // and sort "6" fixed.
        params.put("pagenum", "" + pageNum);
        params.put("job_type", "me");
        params.put("sort", 6 + "");
        ZenbeNixApi.recommand_jobs(params, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().onLoadataFail();
                }
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                if (getView() != null) {
                    getView().onGetRecommandJob(searchJobsBean);
                }
            }
        });
    }

    @Override
    public void searchJobs(int pageNum, final int sort) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // A raw Map is used because sort is put as an Integer while the other values are strings.
        Map params = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            params.put("session_token", session_token);
        }
        params.put("pagenum", "" + pageNum);
        params.put("pagesize", 10 + "");
        // Sort 6 sends that sort with job_type "hot". Any other value sends job_type "project" and
        // no sort at all. The original sort is passed back on success so the view can tell the two
        // lists apart.
        if (sort == 6) {
            params.put("sort", sort);
            params.put("job_type", "hot");
        } else {
            params.put("job_type", "project");
        }
        ZenbeNixApi.search_jobs(params, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().onLoadataFail();
                }
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                if (getView() != null) {
                    getView().onGetSearchJob(searchJobsBean, sort);
                }
            }
        });

    }

    @Override
    public void getAd() {
        ZenbeNixApi.getAd(new DefaultObserver<AdBean>() {
            @Override
            public void onSuccess(AdBean adBean) {
                if (getView() != null) {

                    // Without popup data, nothing is shown and no timer starts.
                    if (adBean != null && adBean.getPopup() != null) {

                        if("day".equals(adBean.getPopup().getFrequency())){

                            // For frequency "day", a stored flag for this ad id that falls on
                            // today ends the method. Otherwise the flag is recorded now, before
                            // the image check below.
                            int id = adBean.getPopup().getId();

                            long showFlag = SharedPreferencesUtil.instance().getAdFlag(id);
                            if(showFlag>0 && StringUtils.isToday(showFlag)){
                                return;
                            }else {
                                SharedPreferencesUtil.instance().setAdFlag(id);
                            }

                        }

                        else if(AndroidApplication.Constant.isShowedAdPop){
                            // For any other frequency, once any popup has been shown in this run
                            // of the application, later ads stop here.
                            return;
                        }



                        String url = adBean.getPopup().getLink();
                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;

                        String pic_url = adBean.getPopup().getPic_url();
                        // Only an ad with an image is shown and sets the shared shown flag. The
                        // dismiss timer below still starts without one.
                        if (!TextUtils.isEmpty(pic_url)) {
                            List<AdInfo> mActivitys = new ArrayList<>();
                            AdInfo info = new AdInfo();
                            info.setActivityImg(pic_url);
                            info.setUrl(url);
                            info.setAdId(String.valueOf(adBean.getPopup().getId()));
                            mActivitys.add(info);
                            // The view receives a one-item list holding the image, the link and
                            // the ad id as a string.
                            getView().onShowAdPop(mActivitys);
                            AndroidApplication.Constant.isShowedAdPop = true;
                        }

                        int persist = adBean.getPopup().getPersist();

                        // A persist of 0 starts no dismiss timer.
                        if (persist == 0) return;

                        // The timer runs one second longer than persist; persist 5 gives 6000 ms.
                        // Only onFinish acts, dismissing the popup if the view still exists.
                        new CountDownTimer((persist + 1) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                if (getView() != null) {
                                    getView().onDismissAdPop();
                                }
                            }
                        }.start();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    @Override
    public void adClick(final String adId) {
        // The click report's result is only logged with the ad id; a failure is ignored.
        ZenbeNixApi.adClick(adId, new DefaultObserver<AdBean>() {

            @Override
            public void onSuccess(AdBean adBean) {
                Log.e("TaskHallPresenter","广告点击："+adId);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    @Override
    public void getExtend() {
       // The promotion topic is requested by a fixed name, and its text goes out on the bus rather
       // than to the view.
       ZenbeNixApi.getPromotion("推广大使-app", new DefaultObserver<PromotionBean>() {
           @Override
           public void onSuccess(PromotionBean promotionBean) {
               String info = "";
               // The posted text stays empty unless the response has a topic with non-empty
               // content.
               if (promotionBean != null &&promotionBean.getTopic()!= null
                       &&  !TextUtils.isEmpty(promotionBean.getTopic().getContentX())) {

                         info = promotionBean.getTopic().getContentX();

               }
               RxBus.get().post("PROMOTION_INFO", info);
           }

           @Override
           public void onFail(int errorCode, String msg) {
               // A failure still posts an empty string, so subscribers get one event for every
               // call.
               RxBus.get().post("PROMOTION_INFO", "");
           }
       });

    }


}
