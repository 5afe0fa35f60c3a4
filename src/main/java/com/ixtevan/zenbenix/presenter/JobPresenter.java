/*
 * Fetches job listings, banners, areas, search parameters and hot tags through JobApi and hands
 * each result to its own view, and also keeps a locally stored history of search tags. Each
 * request adds the user's role to its parameters. Each success and failure callback looks up the
 * matching view through a weak reference and skips delivery when no view was set or the view has
 * been collected. A view must be registered with its setter before the request is made, or its
 * results are dropped. onDestory clears every reference, so responses that arrive afterwards reach
 * no view.
 */
package com.ixtevan.zenbenix.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ixtevan.zenbenix.presenter.view.JobAreaListView;
import com.ixtevan.zenbenix.presenter.view.JobBannerListView;
import com.ixtevan.zenbenix.presenter.view.JobHotTagView;
import com.ixtevan.zenbenix.presenter.view.JobListView;
import com.ixtevan.zenbenix.presenter.view.JobParamsView;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.im.presenter.IUPBasePresenter;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.tt.retrofit.model.job.JobAreaBean;
import com.ixtevan.tt.retrofit.model.job.JobBannerBean;
import com.ixtevan.tt.retrofit.model.job.JobHotTag;
import com.ixtevan.tt.retrofit.model.job.JobListBean;
import com.ixtevan.tt.retrofit.model.job.JobParamsBean;
import com.ixtevan.tt.retrofit.net.api.job.JobApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobPresenter implements IUPBasePresenter {

    /**
     * Each reference is set separately, so one presenter can serve several views at once; each
     * stays null until its setter is called, which is why every callback checks for null first.
     */
    protected WeakReference<JobListView> mJobListView;
    protected WeakReference<JobBannerListView> mJobBannerListView;
    protected WeakReference<JobAreaListView> mJobAreaListView;
    protected WeakReference<JobParamsView> mJobParamsView;
    protected WeakReference<JobHotTagView> mJobHotTagView;

    /**
     * Replaces any earlier view, so a response still in flight is delivered to the newly set view
     * instead.
     */
    public void setJobListView(JobListView view) {
        mJobListView = new WeakReference<>(view);
    }

    public void setJobBannerListView(JobBannerListView view) {
        mJobBannerListView = new WeakReference<>(view);
    }

    public void setJobAreaListView(JobAreaListView view) {
        mJobAreaListView = new WeakReference<>(view);
    }

    public void setJobParamsView(JobParamsView view) {
        mJobParamsView = new WeakReference<>(view);
    }

    public void setJobHotTagView(JobHotTagView view) {
        mJobHotTagView = new WeakReference<>(view);
    }

    /**
     * Writes "role" into the caller's map, overwriting any existing role entry, so params must be
     * mutable; an unmodifiable map would throw on put.
     */
    public void getJobs(Context context, Map<String, Object> params) {
        params.put("role", Utils.getRole());
        JobApi.getJobList(context, params, new DefaultObserver<JobListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Failure is forwarded only when a view is registered and still reachable;
                // otherwise the error is silently ignored.
                if (mJobListView != null && mJobListView.get() != null) {
                    mJobListView.get().getJobListFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(JobListBean result) {
                if (mJobListView != null && mJobListView.get() != null) {
                    // A null result triggers no callback at all, so the view receives neither
                    // success nor failure in that case.
                    if (result != null) {
                        List<JobListBean.OffersBean> offersBeans = result.getOffers();
                        mJobListView.get().getJobListSuccess(offersBeans, result.getTotal());
                    }

                }
            }
        });
    }

    /**
     * The position argument is sent under the "kind" key, alongside the role.
     */
    public void getJobBanner(Context context, String position) {
        Map<String, Object> params = new HashMap<>();
        params.put("role", Utils.getRole());
        params.put("kind", position);
        JobApi.getJobBanner(context, params, new DefaultObserver<JobBannerBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (mJobBannerListView != null && mJobBannerListView.get() != null) {
                    mJobBannerListView.get().getBannerListFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(JobBannerBean result) {
                if (mJobBannerListView != null && mJobBannerListView.get() != null) {
                    if (result != null) {
                        List<JobBannerBean.BannersBean> bannersBeans = result.getBanners();
                        mJobBannerListView.get().getBannerListSuccess(bannersBeans);
                    }

                }
            }
        });
    }

    public void getArea(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("role", Utils.getRole());
        JobApi.getJobArea(context, params, new DefaultObserver<JobAreaBean>() {

            @Override
            public void onFail(int code, String msg) {
                if (mJobAreaListView != null && mJobAreaListView.get() != null) {
                    mJobAreaListView.get().getAreaListFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(JobAreaBean result) {
                // Only the city list from the area result is passed on, not the whole bean.
                if (mJobAreaListView != null && mJobAreaListView.get() != null) {
                    if (result != null) {
                        mJobAreaListView.get().getAreaListSuccess(result.getCitys());
                    }

                }
            }
        });
    }

    public void getSearchParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("role", Utils.getRole());
        // Marks the request with a fixed "caller" value of "app".
        params.put("caller", "app");
        JobApi.getJobSearchParams(context, params, new DefaultObserver<JobParamsBean>() {

            @Override
            public void onFail(int code, String msg) {
                if (mJobParamsView != null && mJobParamsView.get() != null) {
                    mJobParamsView.get().getParamsFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(JobParamsBean result) {
                if (mJobParamsView != null && mJobParamsView.get() != null) {
                    if (result != null) {
                        mJobParamsView.get().getParamsSuccess(result);
                    }

                }
            }
        });
    }


    public void getJobHotTag(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("role", Utils.getRole());
        JobApi.getJobHotTag(context, params, new DefaultObserver<JobHotTag>() {
            @Override
            public void onFail(int code, String msg) {
                if (mJobHotTagView != null && mJobHotTagView.get() != null) {
                    mJobHotTagView.get().getTagFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(JobHotTag result) {
                if (mJobHotTagView != null && mJobHotTagView.get() != null) {
                    // A null or empty tag list is treated like no result: the view gets no
                    // callback.
                    if (result != null && result.getHot_offer_tags() != null && !result.getHot_offer_tags().isEmpty()) {
                        // Wraps each plain tag string in a NameBean, so hot tags share the type
                        // used for search parameters and history; for example, tags ["a","b"]
                        // become two beans named "a" and "b", in the same order.
                        List<JobParamsBean.ParamsBean.NameBean> hots = new ArrayList<>();
                        for (int i = 0; i < result.getHot_offer_tags().size(); i++) {
                            JobParamsBean.ParamsBean.NameBean hot = new JobParamsBean.ParamsBean.NameBean();
                            hot.setName(result.getHot_offer_tags().get(i));
                            hots.add(hot);
                        }
                        mJobHotTagView.get().getTagSuccess(hots);
                    }

                }
            }
        });
    }

    /**
     * Persists one tag through the shared-preferences helper; getHisTag expects the stored value
     * to be a JSON array of NameBean.
     */
    public void saveHisTag(JobParamsBean.ParamsBean.NameBean nameBean) {

        SharedPreferencesUtil.instance().saveJobSearchHistory(nameBean);
    }

    public List<JobParamsBean.ParamsBean.NameBean> getHisTag() {

        String history = SharedPreferencesUtil.instance().getJobSearchHistory();
        // No stored history, either null or an empty string, yields a fresh empty list rather than
        // null.
        if (TextUtils.isEmpty(history)) {
            return new ArrayList<>();
        } else {
            List<JobParamsBean.ParamsBean.NameBean> tags;
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // NameBean objects rather than untyped maps.
                tags = GsonUtils.fromJson(history, new TypeToken<List<JobParamsBean.ParamsBean.NameBean>>() {
                }.getType());
            } catch (Exception e) {
                // Stored text that fails to parse is read as an empty history; the stored value
                // itself is left unchanged.
                tags = new ArrayList<>();
            }
            return tags;
        }
    }


    /**
     * Removes the stored history; a following getHisTag returns an empty list.
     */
    public void clearHisTag() {
        SharedPreferencesUtil.instance().clearJobSearchHistory();
    }

    /**
     * Leaves all view references in place; only onDestory releases them.
     */
    @Override
    public void unbindView() {

    }

    @Override
    public void onDestory() {
        // Each reference may never have been created if its setter was not called, so each is
        // checked before clear; after clear, get() returns null and pending callbacks skip
        // delivery.
        if (mJobListView != null) {
            mJobListView.clear();
        }
        if (mJobBannerListView != null) {
            mJobBannerListView.clear();
        }
        if (mJobAreaListView != null) {
            mJobAreaListView.clear();
        }
        if (mJobParamsView != null) {
            mJobParamsView.clear();
        }
        if (mJobHotTagView != null) {
            mJobHotTagView.clear();
        }
    }
}
