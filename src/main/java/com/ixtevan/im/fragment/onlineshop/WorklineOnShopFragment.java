/*
 * Drives an online-shop work console screen: a two-row list whose header row shows the active
 * company, its app shortcuts and a monthly account overview, and whose second row is backed by a
 * view-pager bean. Loading starts on first visibility or on a later resume and goes through
 * getData. From there, presenter callbacks chain: the company list arrives in companyInfoSuccess,
 * which picks the activated company, rebuilds the company popup and requests the app list handled
 * by getAppListAllSuccess. Each refresh and each month picked in the picker fetch the account
 * overview for currentYear and currentMonth, and every result is written into the header bean
 * before row 0 is redrawn. A "select_company" bus event reopens the refresh latch so a company
 * switch reloads the data.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.exoplayer2.util.ColorParser;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.model.WorkLineOnShopViewPagerBean;
import com.ixtevan.zenbenix.model.WorklineOnShopNormalBean;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;
import com.ixtevan.zenbenix.utils.LogUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.workconsole.WorkLineTitleView;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.ixtevan.im.activity.company.present.WorkLinePresent;
import com.ixtevan.im.activity.company.present.view.APPListAllView;
import com.ixtevan.im.activity.company.present.view.CompanyAllListInfoView;
import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.im.activity.company.view.CompanyListPop;
import com.ixtevan.im.activity.onlineshop.InOutChartActivity;
import com.ixtevan.im.activity.onlineshop.InOutRecordActivity;
import com.ixtevan.im.activity.onlineshop.adpater.WorkLineOnShopAdapter;
import com.ixtevan.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;
import com.ixtevan.im.fragment.company.WorkBaseFragment;
import com.ixtevan.im.fragment.company.utils.WorkLineProx;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.shop.AccountOverviewBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorklineOnShopFragment extends WorkBaseFragment implements CompanyAllListInfoView, APPListAllView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.nested_scrolling_parent2_layout_impl1)
    NestedScrollingParent2LayoutImpl3 nestedScrollingParent2LayoutImpl1;
    /**
     * Inflated view is cached and reused when onCreateView runs again, so binding and initView
     * happen only once per fragment instance.
     */
    private View mView;
    WorkLineOnShopAdapter workLineOnShopAdapter;
    /**
     * Row model for the adapter: index 0 is the header bean that every notifyItemChanged(0)
     * refreshes, index 1 the view-pager bean; initView fills it once.
     */
    ArrayList<MultiItemEntity> list = new ArrayList<>();
    private WorklineOnShopNormalBean worklineOnShopNormalBean;
    private WorkLineOnShopViewPagerBean workLineOnShopViewPagerBean;
    /**
     * Selected period for the account overview. currentMonth is 1-based: a Calendar.MONTH of 2
     * (March) is stored as 3.
     */
    private int currentYear;
    private int currentMonth;
    /**
     * Stays true until the fragment first becomes visible, which keeps onResume from loading
     * before that first load.
     */
    private boolean isFirstCreate = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_workline_onshop1, container, false);
            ButterKnife.bind(this, mView);
            initView();
        }
        // Reset to the current month on every onCreateView, even when the cached view is reused,
        // so a month picked earlier is dropped.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The user profile is requested on every view creation, not only the first.
        getUserInfo();
        // Registration lets selectCompany receive "select_company" posts; onDestroy removes it.
        RxBus.get().register(this);
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the fragment becomes visible triggers the initial load and clears
        // isFirstCreate, after which onResume takes over refreshing.
        if (isVisibleToUser) {
            if (isFirstCreate) {
                LogUtils.e("dongya", "WorklineOnShopFragment_首次创建");
                isFirstCreate = false;
                getData();
            }
        }
    }

    private void initView() {

        // Zero durations and disabled change animations let the frequent notifyItemChanged(0)
        // calls redraw the header in place without a crossfade.
        SimpleItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        animator.setRemoveDuration(0);
        animator.setChangeDuration(0);
        animator.setAddDuration(0);
        animator.setMoveDuration(0);
        recycler.setItemAnimator(animator);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        list.add(worklineOnShopNormalBean = new WorklineOnShopNormalBean());
        list.add(workLineOnShopViewPagerBean = new WorkLineOnShopViewPagerBean());
        workLineOnShopAdapter = new WorkLineOnShopAdapter(this, list, nestedScrollingParent2LayoutImpl1);
        workLineOnShopAdapter.bindToRecyclerView(recycler);
        // The presenter must exist before getData calls workLinePresent; creating it here ties it
        // to the one-time view setup.
        bindPresenter();
        workLineProx = new WorkLineProx(getContext());
        workLineOnShopAdapter.setNestAdapterCallBack(new WorkLineOnShopAdapter.NestAdapterCallBack() {

            @Override
            public void onMonthClick(int position) {
                // Position 0 opens the month picker. Positions 1 and 2 open the chart screen with
                // the income and the expense fee type respectively.
                switch (position) {
                    case 0:
                        showTimer();
                        break;
                    case 1:
                        InOutChartActivity.open(getContext(), InOutRecordActivity.FEE_TYPR_IN);
                        break;
                    case 2:
                        InOutChartActivity.open(getContext(), InOutRecordActivity.FEE_TYPR_OUT);
                        break;
                }
            }

            @Override
            public void onClick(AppListAllBean.ContentBean contentBean) {
                // App shortcut taps are delegated to the WorkLineProx created just above.
                workLineProx.onClick(contentBean);
            }
        });
    }

    private void getUserInfo() {
        // The profile lookup only applies when the activity's funcType is 1; otherwise nothing is
        // fetched. A failure shows a "code:message" toast.
        if (CompanyMainActivity.funcType != 1) {
            return;
        }
        HttpCompanyApi.getUserinfoInCompany(getContext(), UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<UserInfoInCompanyBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(code + ":" + message);
            }

            @Override
            public void onSuccess(UserInfoInCompanyBean bean) {
                // On a usable response, the display name chosen by Utils.getName from nickname and
                // member name goes to the IM profile and the MMKV username entry, and the member
                // type is saved in company preferences.
                if (bean != null && bean.getContent() != null) {
                    UserProfileBean userProfileBean = new UserProfileBean();
                    String name=Utils.getName(bean.getContent().getMemberNickname(),
                            bean.getContent().getMemberName());
                    userProfileBean.setName(name);
                    userProfileBean.setAvatar(bean.getContent().getMemberHeadUrl());
                    userProfileBean.setPhone(bean.getContent().getMemberPhone());
                    IMToken.init().setPersonInfoBean(userProfileBean);
                    CpySharedPreferencesUtil.instance().setCompanyMemberType(bean.getContent().getMemberType());
                    MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.USERNAME, name);
                }
            }
        });
    }

    /**
     * Refresh entry point with three guards: nothing runs when the activity was opened from a
     * push, the inherited isCloseRefresh latch blocks repeats until selectCompany clears it, and
     * calls within 700 ms of lastTime are dropped.
     */
    public void getData() {
        if (CompanyMainActivity.isOpenFromPush()) {
            return;
        }
        if (isCloseRefresh) return;
        isCloseRefresh = true;
        long currentTime = System.currentTimeMillis();
        // With lastTime at 1000 and currentTime at 1500, the gap is 500 ms, under 700, so the call
        // returns without loading.
        if (currentTime - lastTime < 700) return;
        lastTime = currentTime;
        // Only funcType 1 loads anything. The visible child page refreshes through getResq, the
        // company-list request continues in companyInfoSuccess, and the month overview is fetched
        // alongside.
        if (CompanyMainActivity.funcType == 1) {
            LogUtils.e("dongya", "WorklineOnShopFragment_getData");
            if (workLineOnShopAdapter.getCurrentFragment() != null) {
                workLineOnShopAdapter.getCurrentFragment().getResq();
            }
            workLinePresent.getCompanyListInfo(getContext());
            getAccountShouRu();
        }

    }

    private void getAccountShouRu() {
        // The overview query takes one string: the month's start and end from DateUtil joined by a
        // comma.
        String monthEnd = DateUtil.getMonthEnd(currentYear,currentMonth);
        ShopApi.getAccountOverview(DateUtil.getMonthStart(currentYear,currentMonth)+","+monthEnd, new DefaultObserver<AccountOverviewBean>() {
            @Override
            public void onSuccess(AccountOverviewBean accountOverviewBean) {
                // A missing result leaves the previous overview on screen; onFail likewise ignores
                // failures.
                if (accountOverviewBean != null && accountOverviewBean.getResult() != null) {
                    worklineOnShopNormalBean.setAccountOverviewBean(accountOverviewBean);
                    workLineOnShopAdapter.notifyItemChanged(0);
                }
            }
            @Override
            public void onFail(int code, String message) {

            }
        });
    }


    /**
     * Month picker showing only year and month columns, opening on the current system date rather
     * than the month already chosen.
     */
    private void showTimer() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, Calendar.JANUARY, 1);

        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the end bound set with month 1 falls in February, not
        // January.
        endDate.set(2099, 1, 1);

        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A pick updates the fields and the adapter's copies, then refetches only the
                // overview; the company and app data are left as they are.
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                currentMonth = c.get(Calendar.MONTH) + 1;
                currentYear = c.get(Calendar.YEAR);
                workLineOnShopAdapter.setCurrentMonth(currentMonth);
                workLineOnShopAdapter.setCurrentYear(currentYear);
                getAccountShouRu();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(Color.parseColor("#73000000"))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(Color.parseColor("#FF6710"))//确定按钮文字颜色

                .setLabel("年", "月", "日", "时", "分", "秒")

                .setTitleText("选择月份")
                .setTitleColor(Color.parseColor("#d9000000"))//标题文字颜色
                .setTitleBgColor(ColorParser.parseCssColor("#ffffff"))//标题背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(Calendar.getInstance())//默认是系统时间
                .build();
        pvTime.show();
    }

    @Override
    public void initPopwindow() {
        // A new popup is built each time companyInfoSuccess runs, anchored under the adapter's
        // title view at full width and wrapped height.
        companyListPop = new CompanyListPop(getContext(),
                workLineOnShopAdapter.getWorkLineTitleView(),
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        companyListPop.setActivity(getActivity());
        companyListPop.setListPopListener(new CompanyListPop.ListPopListener() {
            @Override
            public void show() {

            }

            @Override
            public void dismiss() {

            }
        });

        workLineOnShopAdapter.getWorkLineTitleView().setWorkTitleClick(new WorkLineTitleView.WorkTitleClick() {
            @Override
            public void onCompanyClick() {
                // The dropdown opens only when the list holds more than one company; with a single
                // company a tap does nothing.
                if (companyListPop.getDataList().size() > 1) {
                    companyListPop.showAsDropDown(workLineOnShopAdapter.getWorkLineTitleView());
                }
            }
        });
    }

    @Override
    public void getAppListAllSuccess(AppListAllBean appListAllBean) {
        List<AppListAllBean.ContentBean> item = new ArrayList<>();
        item.clear();
        // Only apps with showOnHome equal to 1 are kept, and a synthetic "全部" entry is appended
        // last. For example, three apps flagged 1, 0 and 1 give a list of three: two apps plus
        // "全部".
        for (AppListAllBean.ContentBean datum : appListAllBean.getContent()) {
            if (datum.getShowOnHome() == 1) {
                item.add(datum);
            }
        }
        AppListAllBean.ContentBean allBean = new AppListAllBean.ContentBean();
        allBean.setAppName("全部");
        allBean.setAppTitle("全部");
        allBean.setDrawAbleId(R.drawable.shop_apps_all);
        item.add(allBean);
        workLineOnShopAdapter.accountInfoListFragment.setIsOnShopLine(true);
        // Apps named "stats" and "account" are also handed to the adapter's child fragments, with
        // "account" going to both the money overview and the account list. All other entries, the
        // synthetic one included, appear only in the header grid.
        for (AppListAllBean.ContentBean contentBean : item) {
            switch (contentBean.getAppName()) {
                case "stats":
                    workLineOnShopAdapter.saleDatasFragment.setAppContentBean(contentBean);
                    break;
                case "account":
                    workLineOnShopAdapter.moneyOverviewFragment.setAppContentBean(contentBean);
                    workLineOnShopAdapter.accountInfoListFragment.setAppContentBean(contentBean);
                    break;
            }
        }
        worklineOnShopNormalBean.setAppListData(item);
        workLineOnShopAdapter.notifyItemChanged(0);
    }

    @Override
    public void companyInfoSuccess(UserCompanyListBean userCompanyListBean) {
        // A null or empty company list leaves the screen unchanged.
        if (userCompanyListBean == null || userCompanyListBean.getContent() == null || userCompanyListBean.getContent().isEmpty()) {
            return;
        }
        UserCompanyListBean.ContentBean contentBean = null;
        String companyUUid = "";
        // The first company with entityActivated equal to 1 becomes the current one and sets the
        // global company name. If none qualifies, contentBean stays null and the header title ends
        // up empty.
        for (UserCompanyListBean.ContentBean bean : userCompanyListBean.getContent()) {
            if (bean.getEntityActivated() == 1) {
                companyUUid = bean.getEntityUuid();
                contentBean = bean;
                Workspace.companyName = bean.getEntityName();
                break;
            }
        }

        // Workspace changes happen only when an activated company was found and its id differs
        // from the global workspace id.
        if (contentBean != null && !Workspace.WORKSPACE_USER.equals(companyUUid)) {
            Workspace.WORKSPACE_USER = companyUUid;
            // A different funcTemplate switches funcType, and while the activity's fragment_key is
            // "wokelin" a "select_company" post reaches selectCompany, which reopens the latch and
            // reloads. With the same template, only the global workspace config is reinitialised
            // for the new id.
            if (CompanyMainActivity.funcType != contentBean.getFuncTemplate()) {
                CompanyMainActivity.funcType = contentBean.getFuncTemplate();
                String fragmentKey = ((CompanyMainActivity) getActivity()).fragment_key;
                CompanyMainActivity activity = (CompanyMainActivity) getActivity();
                if (fragmentKey.equals("wokelin")) {
                    RxBus.get().post("select_company", companyUUid);
                }
            } else {
                Workspace.WORKSPACE_USER = companyUUid;
                AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), Workspace.WORKSPACE_USER);
            }
        }

        //初始化Popwindow
        initPopwindow();

        //设置数据
        companyListPop.setRecyclerData(userCompanyListBean.getContent());
        //设置headerTitle
        String headerTitle = "";
        if (contentBean != null && !TextUtils.isEmpty(contentBean.getEntityName())) {
            headerTitle = contentBean.getEntityName();
        }
        // The header gets the entity name and the company count before row 0 is redrawn below.
        worklineOnShopNormalBean.setCompanyName(headerTitle);
        worklineOnShopNormalBean.setCompanyCount(userCompanyListBean.getContent().size());
        // contentBean is posted even when it is null, which happens when no company is activated.
        RxBus.get().post("get_company_info", contentBean);
        workLineOnShopAdapter.notifyItemChanged(0);
        // The app-list request completes in getAppListAllSuccess, so shortcuts always load after
        // the company info.
        workLinePresent.getAppListAll(getContext());
    }

    @Override
    public void companyInfoFail() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first visible load, a resume does nothing and leaves that load to
        // setUserVisibleHint.
        if (isFirstCreate) {
            return;
        }
        // A resume refreshes only while the activity's fragment_key is "wokelin" or "shop".
        // getData's latch and throttle still apply, so the call can return early.
        if (((CompanyMainActivity) getActivity()).fragment_key.equals("wokelin") || ((CompanyMainActivity) getActivity()).fragment_key.equals("shop")) {
            LogUtils.e("dongya", "onResume_getData");
            getData();
        }
    }

    @Subscribe(tags = {@Tag("select_company")})
    public void selectCompany(String s) {
        // Clearing the latch lets this getData get past it; the 700 ms throttle still applies.
        isCloseRefresh = false;
        getData();
    }

    @Override
    public void bindPresenter() {
        // One presenter reports both app-list and company-list results back to this fragment.
        workLinePresent = new WorkLinePresent();
        workLinePresent.setmAPPListAllView(this);
        workLinePresent.setCompanyInfoView(this);
    }

    @Override
    public void unbindPresenter() {
        workLinePresent.onDestory();
    }

    @Override
    public void onDestroy() {
        // The bus registration made in onCreateView is removed here before the presenter is
        // released.
        RxBus.get().unregister(this);
        unbindPresenter();
        super.onDestroy();
    }
}
