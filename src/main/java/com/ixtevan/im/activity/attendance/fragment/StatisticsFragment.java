/*
 * Hosts a child web fragment that shows an attendance statistics page, and answers the page's
 * bridge requests through a callback object. onCreateView inflates the layout, then initDatas
 * builds the child, registers the callback and adds the child into the frame container. The
 * callbacks share content with a loaded image, hand the auth token and user details back to the
 * child, open file previews, post a tab-switch event, close the activity and start the share
 * screen. onKeyDown forwards to the child, so it relies on initDatas having run first.
 */
package com.ixtevan.im.activity.attendance.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.process.bean.ProcessBean;
import com.ixtevan.zenbenix.utils.ShareUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.im.activity.company.CompanyShareActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.fragment.company.WorkLineWebFragment;
import com.ixtevan.im.widget.bean.WebviewJsRequestBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.OssFilePreviewBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.net.URLEncoder;

public class StatisticsFragment extends Fragment {

    @BindView(R.id.frame)
     FrameLayout frame;

    /**
     * Assigned only in initDatas. onKeyDown and the token and info callbacks dereference it, so
     * they must not run before the view has been created.
     */
    private WorkLineWebFragment workLineWebFragment;

    public static StatisticsFragment newInstance() {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_statistics, container, false);
        initView(view);
        initDatas();
        return view;
    }


    private void initDatas() {
        workLineWebFragment = WorkLineWebFragment.getInstance("https://oa-portal.example/oa/app/h5/punch-clock/statistics/wkx");
        workLineWebFragment.setWorkLineFragmentCallBack(new WorkLineWebFragment.WorkLineFragmentCallBack() {
            @Override
            public void showShareDialog(WebviewJsRequestBean webviewJsRequestBean, int type) {
                // Disk caching is turned off, so the share image is fetched again on each share.
                RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
                // When the page supplies no picture, the bundled share icon is loaded instead. In
                // both cases the decoded bitmap goes to ShareUtils with the page's title, detail
                // and link, and the share type is passed through unchanged.
                Glide.with(getContext()).asBitmap().load(TextUtils.isEmpty(webviewJsRequestBean.getData().getPic()) ? R.drawable.icon_share : webviewJsRequestBean.getData().getPic()).apply(options).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ShareUtils.shareImage(getContext(), webviewJsRequestBean.getData().getTitle(), webviewJsRequestBean.getData().getDetail(), webviewJsRequestBean.getData().getLink(), resource, type);
                    }
                });
            }

            // Upload requests, cloud-file requests and page-finished events are acknowledged with
            // empty bodies.
            @Override
            public void upFile(String filePath, String url, int size) {
            }

            @Override
            public void sendCloudFiles(WebviewJsRequestBean webviewJsRequestBean) {
            }


            @Override
            public void getAuthToken(WebviewJsRequestBean webviewJsRequestBean) {
                // Replies by passing the current token back to the child, together with the
                // request that asked for it.
                ProcessBean processBean = new ProcessBean();
                processBean.setAuthToken(IMToken.init().getCwssoTokenVal());
                processBean.setWebviewJsRequestBean(webviewJsRequestBean);
                workLineWebFragment.getAuthToken(processBean);

            }


            @Override
            public void onPageFinished() {
            }

            @Override
            public void returnMsg() {
                // Posts an event under this tag with an empty payload. Only subscribers registered
                // for the tag react to it.
                RxBus.get().post("MAIN_SWITCH_MESSAGE_TAB", "");
            }

            @Override
            public void getCompanyInfo() {
                // Builds the user context for the child's init: token, workspace constant as
                // company id, and the uuid and phone from shared preferences. The name is set only
                // when person info exists, and otherwise stays unset.
                ProcessBean processBean = new ProcessBean();
                processBean.setAuthToken(IMToken.init().getCwssoTokenVal());
                processBean.setCompanyId(Workspace.WORKSPACE_USER);
                processBean.setUserUuid(SharedPreferencesUtil.instance().getUUid());
                if (IMToken.init().getPersonInfoBean() != null) {
                    processBean.setUserName(IMToken.init().getPersonInfoBean().getName());
                }
                processBean.setUserPhone(SharedPreferencesUtil.instance().getPhoneNum());
                workLineWebFragment.init(processBean);

            }

            @Override
            public void backToHome() {
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();

            }

            @Override
            public void loadUrl(WebviewJsRequestBean webviewJsRequestBean) {
                // Requests without data or without a file url are dropped, and nothing opens.
                if(webviewJsRequestBean==null||webviewJsRequestBean.getData()==null||TextUtils.isEmpty(webviewJsRequestBean.getData().getUrl())){
                    return;
                }
                String file_url = "";
                // The file name is URL-encoded as UTF-8, so "a b.pdf" becomes "a+b.pdf". If
                // encoding throws, for example on a null name, the empty string is used.
                try {
                    file_url = URLEncoder.encode(webviewJsRequestBean.getData().getFile_name(), "UTF-8");
                } catch (Exception e) {
                }
                // An effectively final copy is needed so the anonymous observer below can capture
                // it.
                String finalFileUrl = file_url;
                HttpCompanyApi.h5PreviewUrl(webviewJsRequestBean.getData().getUrl(), finalFileUrl, new DefaultObserver<OssFilePreviewBean>() {
                    @Override
                    public void onSuccess(OssFilePreviewBean previewBean) {
                        // With no preview address returned, the native file preview screen opens
                        // instead. Otherwise the returned address is loaded in the child's
                        // WebView.
                        if (previewBean == null || TextUtils.isEmpty(previewBean.getData())) {
                            IMRouter.starFilepreActivity(getContext(), webviewJsRequestBean.getData().getUrl(), finalFileUrl, webviewJsRequestBean.getData().getSize());

                        } else {
                            workLineWebFragment.getWebView().loadUrl(previewBean.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed request falls back to the same native preview screen as an
                        // empty result.
                        IMRouter.starFilepreActivity(getContext(), webviewJsRequestBean.getData().getUrl(), finalFileUrl, webviewJsRequestBean.getData().getSize());

                    }
                });
            }

            @Override
            public void shareTrayUrl(String shareText, String entityUuid) {
                // Starts the share screen, passing the share flag, the text and the entity uuid as
                // extras.
                Intent intent = new Intent(getContext(), CompanyShareActivity.class);
                intent.putExtra("isStartShareActivity", true);
                intent.putExtra("shareText", shareText);
                intent.putExtra("entityUuid", entityUuid);
                startActivity(intent);
            }

        });
        // commit schedules the add asynchronously, so the child is not attached the moment this
        // returns.
        getChildFragmentManager().beginTransaction().add(R.id.frame, workLineWebFragment).commit();


    }


    /**
     * No views are set up here. The frame container is filled by initDatas.
     */
    private void initView(View view) {

    }

    /**
     * Lets the host activity route key presses to the web page. This requires workLineWebFragment
     * to exist already.
     */
    public void onKeyDown() {
        workLineWebFragment.onKeyDown();
    }
}
