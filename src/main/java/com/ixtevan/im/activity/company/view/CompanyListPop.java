/*
 * Shows a drop-down list of the user's companies over a dimmed backdrop and switches the active
 * company when a different one is tapped. initView inflates the layout, wires the adapter and
 * sizes the backdrop from the screen height. setRecyclerData refills the shared list and measures
 * the sheet, so the slide animations know how far to move. showAsDropDown and dismiss animate in
 * and out and call the ListPopListener, which must be set before either runs. The static
 * selectedCompany asks the server to switch, then applies the workspace and posts "select_company"
 * on RxBus, or first fetches login info to decide whether to open CompanyTypeActivity instead.
 */
package com.ixtevan.im.activity.company.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.activity.company.CompanyTypeActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.SelectCompanyBean;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.OrgLoginInfoBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CompanyListPop extends PopupWindow {

    private RecyclerView recyclerView;
    private CompanyListAdapter companyListAdapter;
    /**
     * Backing list of the adapter created in initView; it is filled in place rather than
     * reassigned, so the adapter and the click handler keep reading the same instance.
     */
    private List<UserCompanyListBean.ContentBean> dataList = new ArrayList<>();
    private Context mContext;
    private LinearLayout lin_parent;
    /**
     * lin_parent1 is the sheet that slides in and out, while lin_parent is the full backdrop whose
     * background alpha animates and whose clicks dismiss the popup.
     */
    private LinearLayout lin_parent1;
    private Activity activity;

    /**
     * Its height is subtracted from the screen height only inside initView, so changing it later
     * through setmLocationView does not resize the backdrop.
     */
    private View mLocationView;

    public void setmLocationView(View view) {
        this.mLocationView = view;
    }

    public CompanyListPop(Context mContext, View view) {
        super(mContext);
        initView(mContext, view);
    }

    /**
     * Uses PopupWindow's size constructor, so the context reaches only initView, which casts it to
     * Activity to get the WindowManager.
     */
    public CompanyListPop(Context mContext, View view, int with, int height) {
        super(with, height);
        initView(mContext, view);
    }

    public List<UserCompanyListBean.ContentBean> getDataList() {
        return dataList;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public interface ListPopListener {
        void show();

        void dismiss();
    }

    private ListPopListener listPopListener;

    public ListPopListener getListPopListener() {
        return listPopListener;
    }

    public void setListPopListener(ListPopListener listPopListener) {
        this.listPopListener = listPopListener;
    }

    /**
     * The UNSPECIFIED measure lets lin_parent1 report its natural height, which showAsDropDown and
     * dismiss use as the slide distance. If this is not called before showing, getMeasuredHeight
     * can be 0 and the sheet appears without sliding.
     */
    public void setRecyclerData(
            List<UserCompanyListBean.ContentBean> dataList
    ) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        companyListAdapter.notifyDataSetChanged();
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        lin_parent1.measure(w, h);
    }


    public void initView(Context context, View view) {
        mLocationView = view;
        mContext = context;
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.popwindow_company_list, null);
        recyclerView = contentView.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        lin_parent = contentView.findViewById(R.id.lin_parent);
        lin_parent1 = contentView.findViewById(R.id.lin_parent1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        companyListAdapter = new CompanyListAdapter(dataList);
        companyListAdapter.bindToRecyclerView(recyclerView);
        // A tap always closes the popup, but a switch request is sent only when the tapped entity
        // uuid differs from UserProvider.getCompanyId(). Tapping the current company therefore
        // does nothing more.
        companyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                if (!UserProvider.getCompanyId().equals(dataList.get(position).getEntityUuid())) {
                    selectedCompany(context, dataList.get(position).getUserUuid(), dataList.get(position).getEntityUuid());
                }
            }
        });
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置弹窗的View
        this.setContentView(contentView);


        // 获取屏幕长宽

        WindowManager wm = (WindowManager) ((Activity) mContext)
                .getWindowManager();

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        int screenwidth = metrics.widthPixels;


        int screenhight = metrics.heightPixels;

        // The backdrop height is the screen height minus the anchor height: a 2340 px screen with
        // a 160 px anchor gives 2180. An anchor that has not been laid out yet reports a height of
        // 0.
        if (mLocationView != null) {
            LinearLayout.LayoutParams locParams = (LinearLayout.LayoutParams) lin_parent.getLayoutParams();
            locParams.height = screenhight - mLocationView.getHeight();
            locParams.weight = screenwidth;
            lin_parent.setLayoutParams(locParams);
        } else {
            // Without an anchor view, the amount subtracted comes from ScreenUtil's
            // getScreenHeight1 instead.
            LinearLayout.LayoutParams locParams = (LinearLayout.LayoutParams) lin_parent.getLayoutParams();
            locParams.height = screenhight - ScreenUtil.instance(AndroidApplication.getContext()).getScreenHeight1();
            locParams.weight = screenwidth;
            lin_parent.setLayoutParams(locParams);
        }

        // 设置弹窗可点击
        this.setFocusable(true);
        // With focus and outside touches enabled, a touch outside the window or the back key makes
        // PopupWindow call dismiss(). That goes through the override below, so the exit animation
        // still plays.
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // 更新popupWindow的状态
        this.update();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The window is shown before the animators start. The sheet slides from minus its measured
        // height to 0 over 300 ms while the backdrop fades in over 500 ms.
        super.showAsDropDown(anchor);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(lin_parent1, "translationY", -lin_parent1.getMeasuredHeight(), 0f);
        animatorY.setDuration(300);

        ValueAnimator parentAlpha = ValueAnimator.ofFloat(0.0f, 1.0f);
        parentAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (Float) animation.getAnimatedValue();
                // The alpha is scaled into the top byte of a black colour: at factor 0.5 it is 88,
                // giving 0x58000000, and at the end it is 176, giving 0xB0000000.
                int alpha = (int) (176.0f * factor);
                Log.d("CompanyListPop", "" + alpha);
                lin_parent.setBackgroundColor(alpha << 24 | 0x000000);
            }
        });
        parentAlpha.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorY, parentAlpha);
        animatorSet.start();
        // The listener is told as soon as the animations start, not when they finish.
        listPopListener.show();
    }

    @Override
    public void dismiss() {
        // The listener is notified before any animation runs. Both reverse animations take 300 ms,
        // and the window is only really removed once they end.
        listPopListener.dismiss();
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(lin_parent1,
                "translationY", 0, -lin_parent1.getMeasuredHeight());
        animatorY.setDuration(300);

        ValueAnimator parentAlpha = ValueAnimator.ofFloat(1.0f, 0.0f);
        parentAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (Float) animation.getAnimatedValue();
                int alpha = (int) (176.0f * factor);
                Log.d("CompanyListPop", "" + alpha);
                lin_parent.setBackgroundColor(alpha << 24 | 0x000000);
            }
        });
        parentAlpha.setDuration(300);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorY, parentAlpha);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This calls PopupWindow's own dismiss directly; calling the overridden dismiss
                // here would start the exit animation again and never close the window.
                CompanyListPop.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /*只作显示*/
    private class CompanyListAdapter extends BaseQuickAdapter<UserCompanyListBean.ContentBean, BaseViewHolder> {
        public CompanyListAdapter(@Nullable List<UserCompanyListBean.ContentBean> data) {
            super(R.layout.adapter_companylist, data);
        }

        /**
         * An entity whose getEntityActivated() is 1 shows the check icon and the highlight text
         * colour, and every other entity hides the icon. Both branches set the colour because view
         * holders are recycled between rows.
         */
        @Override
        protected void convert(BaseViewHolder helper, UserCompanyListBean.ContentBean item) {

            TextView txt_company_name = helper.getView(R.id.txt_company_name);
            ImageView img_right = helper.getView(R.id.img_right);
            if (item.getEntityActivated() == 1) {
                img_right.setVisibility(View.VISIBLE);
                txt_company_name.setTextColor(Color.parseColor("#F46A00"));
            } else {
                img_right.setVisibility(View.GONE);
                txt_company_name.setTextColor(Color.parseColor("#a6000000"));
            }
            txt_company_name.setText(item.getEntityName());
        }
    }

    /**
     * Sends the request on the io scheduler and handles the result on the main thread. On success
     * it applies the company workspace config and posts entityId as "select_company"; the error
     * consumer has an empty body.
     */
    private void selectCompany(Context mContext, String userId, final String entityId) {
        Log.e("CompanyListPop", "选择的企业Id:" + entityId);
        MyProgressUtil.showProgress(mContext);



        HttpCompanyApi.organizationApi.selectCompany(userId, entityId)
                 .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<SelectCompanyBean>() {
                    @Override
                    public void accept(SelectCompanyBean selectCompanyBean) throws Exception {
                        AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), entityId);
                        RxBus.get().post("select_company", entityId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * Reports the outcome of the static selectedCompany; onFail receives either the server message
     * or a fixed local message.
     */
    public interface SelectedCompanyCallback {
        void onSuccess();

        void onFail(String msg);
    }

    /**
     * Passes a null callback, so the outcome shows only through the global side effects of a
     * successful switch.
     */
    public static void selectedCompany(Context mContext, String userId, String entityId) {
        selectedCompany(mContext, userId, entityId, null);
    }

    /**
     * 选择企业空间
     */
    public static void selectedCompany(final Context mContext, String userId, final String entityId, final SelectedCompanyCallback selectedCompanyCallback) {
        // The progress dialog opened here is hidden only inside the nested loginInfos callbacks
        // below.
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.selectCompany(mContext, userId, entityId, new DefaultObserver<SelectCompanyBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (null != selectedCompanyCallback)
                    selectedCompanyCallback.onFail(msg);
            }

            @Override
            public void onSuccess(SelectCompanyBean selectCompanyBean) {
                // A missing response body or content counts as a failure, and the fixed message
                // "切换企业失败" is passed to the callback.
                if (null == selectCompanyBean || null == selectCompanyBean.getContent()) {
                    if (null != selectedCompanyCallback)
                        selectedCompanyCallback.onFail("切换企业失败");
                } else {
                    // A non-zero function template switches straight away. The callback's
                    // onSuccess runs first, then the template is stored in
                    // CompanyMainActivity.funcType, the workspace config is applied and
                    // "select_company" is posted with entityId.
                    if (selectCompanyBean.getContent().getFuncTemplate() != 0) {
                        if (null != selectedCompanyCallback)
                            selectedCompanyCallback.onSuccess();
                        CompanyMainActivity.funcType = selectCompanyBean.getContent().getFuncTemplate();
                        AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), entityId);
                        RxBus.get().post("select_company", entityId);
                    } else {
                        // A template of 0 needs a second request, for login info, before the
                        // switch can be decided.
                        HttpCompanyApi.loginInfos(new DefaultObserver<OrgLoginInfoBean>() {
                            @Override
                            public void onFail(int code, String msg) {
                                MyProgressUtil.hideProgress();
                                if (null != selectedCompanyCallback)
                                    selectedCompanyCallback.onFail(msg);
                            }

                            @Override
                            public void onSuccess(OrgLoginInfoBean orgLoginInfoBean) {
                                // The progress dialog is hidden in both the success and the
                                // failure callback of this nested request.
                                MyProgressUtil.hideProgress();
                                if (null != selectedCompanyCallback)
                                    selectedCompanyCallback.onSuccess();
                                /**判断当前角色 如果是高权限 选择进入管理空间 还是 员工空间 */
                                if (null != orgLoginInfoBean && null != orgLoginInfoBean.getContent() && null != orgLoginInfoBean.getContent().getOrg()
                                        && (orgLoginInfoBean.getContent().getOrg().getIsManager() == 1 || orgLoginInfoBean.getContent().getOrg().getIsManager() == 2)) {
                                    // An isManager value of 1 or 2 opens CompanyTypeActivity with
                                    // 2 and entityId instead of switching directly.
                                    CompanyTypeActivity.open(mContext, 2, entityId);
                                } else {
                                    // Any other isManager value, or missing org data, resets
                                    // funcType to 0 and then switches the same way as the non-zero
                                    // template branch.
                                    CompanyMainActivity.funcType = 0;
                                    AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), entityId);
                                    RxBus.get().post("select_company", entityId);
                                }
                            }
                        });
                    }
                }
            }
        });
    }


}
