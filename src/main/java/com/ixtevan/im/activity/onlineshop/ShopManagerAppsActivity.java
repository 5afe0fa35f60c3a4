/*
 * Lets the user choose and order the apps shown on the home page, using two five-column grids: the
 * upper one holds apps whose showOnHome value is non-zero and the lower one holds those with the
 * value at zero. On creation the presenter is bound, the grids and their listeners are built, and
 * the full app list is requested. The presenter's callback getAppListAllSuccess splits the
 * response into the two lists and keeps it for later rollback. The settings icon switches to edit
 * mode, where close icons move items between the lists and the upper grid can be reordered by
 * dragging. Confirming posts the upper list's order and reloads on success, while cancelling or a
 * failed save rebuilds both lists from the last kept response.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.JsonObject;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.LogUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.present.WorkLinePresent;
import com.ixtevan.im.activity.company.present.view.APPListAllView;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.fragment.company.utils.WorkLineProx;
import com.ixtevan.im.fragment.onlineshop.adapter.ManagerShopAppsAdapter;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the APPListAllView for WorkLinePresent, so loaded data arrives through
 * getAppListAllSuccess.
 */
public class ShopManagerAppsActivity extends BaseActivity implements APPListAllView {


    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_ensure)
    TextView txtEnsure;
    @BindView(R.id.recycler_hasadd)
    RecyclerView recyclerHasadd;
    @BindView(R.id.recycler_all)
    RecyclerView recyclerAll;
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_flag)
    TextView txtFlag;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.txt_my_apps)
    TextView txtMyApps;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Backing list of the upper grid's adapter; its order at confirm time becomes each app's
     * seqNo, and its size is capped at 19 only when adding from the lower grid.
     */
    private List<AppListAllBean.ContentBean> appHasAdded = new ArrayList<>();//我的应用
    private List<AppListAllBean.ContentBean> appHasAddedSortList = new ArrayList<>();
    /**
     * Backing list of the lower grid; items closed in the upper grid are appended here.
     */
    private List<AppListAllBean.ContentBean> appHasNotAdded = new ArrayList<>();//全部应用
    /**
     * Item captured when a drag starts, so it can be placed again when the drag ends.
     */
    private AppListAllBean.ContentBean moveContentBean;
    private ManagerShopAppsAdapter appHasAddedManagerShopAppsAdapter;
    private ManagerShopAppsAdapter appHasNotAddedManagerShopAppsAdapter;
    private WorkLinePresent workLinePresent;
    private WorkLineProx workLineProx;
    /**
     * Last non-empty response received; cancel and failed saves replay it through
     * getAppListAllSuccess to discard unsaved edits.
     */
    private AppListAllBean mAppListAllBean;
    /**
     * App name that marks the placeholder entry added by addRemoveAll(1); the upper grid's click
     * handler and addRemoveAll(0) recognize the placeholder by this name.
     */
    private String editAppName="添加";

    /**
     * Starts this screen from any Context without extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ShopManagerAppsActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_manager_apps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter and both adapters must exist before the request is made, since its
        // callback fills the adapters' lists.
        bindPresenter();

        initView();

        // The result arrives through getAppListAllSuccess, which leaves both grids in view mode.
        workLinePresent.getAppListAll(mContext);

    }



    @OnClick({R.id.img_return, R.id.txt_cancel, R.id.txt_ensure, R.id.rl_bottom, R.id.iv_setting})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.txt_ensure://确定编辑
                // Order matters: seqTabs reads appHasAdded as it stands now, then drag is turned
                // off and both adapters are redrawn in mode 0 while the request is in flight.
                switchMode(0);
                seqTabs();
                openDrag(false);
                appHasAddedManagerShopAppsAdapter.notifyDataSetChanged(0);
                appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged(0);
                break;
            case R.id.txt_cancel://取消编辑
                switchMode(0);

                // Restores both lists from the kept response, dropping moves and reorders; if no
                // response has been kept yet, the call returns without changes.
                getAppListAllSuccess(mAppListAllBean);

                openDrag(false);
                break;
            case R.id.iv_setting://进入编辑

                // The upper adapter gets mode 1 and the lower adapter mode 2, and only the upper
                // grid gets drag support.
                switchMode(1);
                //编辑模式下上方的应用和下方的应用都要显示 编辑图标
                appHasAddedManagerShopAppsAdapter.notifyDataSetChanged(1);
                appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged(2);

                openDrag(true);

                break;
            case R.id.rl_bottom:
                // Opens the workbench web page; this works in either mode.
                IMRouter.startWorkLineWebActivity(mContext, WebUrl.workbench);

                break;

        }
    }


    private void initView() {


        workLineProx = new WorkLineProx(mContext);

        // The adapter wraps appHasAdded itself, so later changes to that list show after a notify
        // call.
        appHasAddedManagerShopAppsAdapter = new ManagerShopAppsAdapter(appHasAdded);

        // The drag callback and ItemTouchHelper are created once here; openDrag later only turns
        // dragging on or off for the upper adapter.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(appHasAddedManagerShopAppsAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);

        itemTouchHelper.attachToRecyclerView(recyclerHasadd);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        recyclerHasadd.setLayoutManager(gridLayoutManager);
        recyclerHasadd.setNestedScrollingEnabled(false);
        appHasAddedManagerShopAppsAdapter.bindToRecyclerView(recyclerHasadd);

        appHasAddedManagerShopAppsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                int id = view.getId();
                switch (id) {
                    case R.id.img_close:
                        // The item is read before remove(position) shifts later indices, then
                        // appended to the end of the lower list.
                        AppListAllBean.ContentBean hasaddContentBean = appHasAdded.get(position);
                        appHasNotAdded.add(hasaddContentBean);
                        appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged();
                        appHasAdded.remove(position);
                        appHasAddedManagerShopAppsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.lin_parent:
                        // Taps act only while the adapter's mode is 0; in edit mode this case does
                        // nothing.
                        if (appHasAddedManagerShopAppsAdapter.getMode() == 0) {
                            // Tapping the placeholder entry enters edit mode and removes every
                            // entry with that name, so it is not part of the list that a later
                            // confirm sends.
                            if (appHasAdded.get(position).getAppName().equals(editAppName)) {
                                switchMode(1);

                                addRemoveAll(0);

                                //编辑模式下上方的应用和下方的应用都要显示 编辑图标
                                appHasAddedManagerShopAppsAdapter.notifyDataSetChanged(1);
                                appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged(2);

                                openDrag(true);
                            } else {
                                workLineProx.onClick(appHasAdded.get(position));
                            }

                        }
                        break;
                    default:
                        break;
                }

            }
        });

        //设置拖动监听
        appHasAddedManagerShopAppsAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // The item at the drag's starting position is remembered here.
                moveContentBean = appHasAdded.get(pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {


                // Removes the first element equal to the dragged item and reinserts it at the drop
                // position; for example, [A,B,C,D] with B dropped at 3 becomes [A,C,D] and then
                // [A,C,D,B].
                appHasAdded.remove(moveContentBean);
                appHasAdded.add(pos, moveContentBean);
                appHasAddedManagerShopAppsAdapter.notifyDataSetChanged();


            }
        });


        appHasNotAddedManagerShopAppsAdapter = new ManagerShopAppsAdapter(appHasNotAdded);
        recyclerAll.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 5);
        recyclerAll.setLayoutManager(gridLayoutManager1);
        appHasNotAddedManagerShopAppsAdapter.bindToRecyclerView(recyclerAll);

        appHasNotAddedManagerShopAppsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int id = view.getId();
                switch (id) {
                    case R.id.img_close:
                        // The limit counts every entry in the upper list: with 18 entries an add
                        // is allowed and makes 19; at 19 a toast is shown and nothing moves.
                        if (appHasAdded.size() >= 19) {
                            Toast.makeText(mContext, "最多只能展示19个", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        AppListAllBean.ContentBean contentBean = appHasNotAdded.get(position);
                        //点击上来的时 默认顺序靠后
                        appHasAdded.add(contentBean);
                        appHasAddedManagerShopAppsAdapter.notifyDataSetChanged();

                        appHasNotAdded.remove(position);
                        appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.lin_parent:
                        // Outside edit mode a tap opens the app; unlike the upper grid, there is
                        // no placeholder check here.
                        if (appHasNotAddedManagerShopAppsAdapter.getMode() == 0) {
                            workLineProx.onClick(appHasNotAdded.get(position));
                        }

                        break;
                    default:
                        break;
                }


            }
        });

        /**
         * 全部应用为空时显示
         */
        appHasNotAddedManagerShopAppsAdapter.setEmptyView(R.layout.job_empty_view, recyclerAll);

        // Starts in view mode before any data arrives.
        switchMode(0);

    }

    /**
     * Mode 0 is view mode and mode 1 is edit mode; any other value leaves the views as they are.
     * Only header and footer views change, not the adapters or the drag state, so callers pair
     * this with adapter notifies and openDrag.
     */
    private void switchMode(int mode) {
        switch (mode) {
            case 0:

                txtCancel.setVisibility(View.GONE);//取消按钮
                txtEnsure.setVisibility(View.GONE);//保存按钮
                imgReturn.setVisibility(View.VISIBLE);//返回按钮
                txtFlag.setVisibility(View.GONE);//已添加入口
                iv_setting.setVisibility(View.VISIBLE);//设置
                txtTip.setText("以上应用展示在首页");
                txtTitle.setText("应用管理");
                txtMyApps.setVisibility(View.VISIBLE);

                break;
            case 1:

                txtCancel.setVisibility(View.VISIBLE);
                txtEnsure.setVisibility(View.VISIBLE);
                imgReturn.setVisibility(View.GONE);
                txtFlag.setVisibility(View.VISIBLE);
                txtTip.setText("以上应用展示在首页（最多19个）");
                txtTitle.setText("管理我的应用");
                iv_setting.setVisibility(View.GONE);
                txtMyApps.setVisibility(View.GONE);

                break;


        }

    }


    private void openDrag(boolean isOpen) {
        if (isOpen) {
            // Dragging is tied to each item's lin_parent view.
            appHasAddedManagerShopAppsAdapter.enableDragItem(itemTouchHelper, R.id.lin_parent, true);
        } else {
            appHasAddedManagerShopAppsAdapter.disableDragItem();
        }
    }

    @Override
    public void bindPresenter() {
        // The presenter reports back to this activity through setmAPPListAllView.
        workLinePresent = new WorkLinePresent();
        workLinePresent.setmAPPListAllView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    public void getAppListAllSuccess(AppListAllBean appListAllBean) {
        // A null or empty response is ignored, so both lists and the kept response stay as they
        // were.
        if (appListAllBean == null || appListAllBean.getContent() == null || appListAllBean.getContent().isEmpty()) return;

        // Both lists are cleared in place because the adapters hold these same list objects.
        appHasNotAdded.clear();
        appHasAdded.clear();

        mAppListAllBean=appListAllBean;

        for (AppListAllBean.ContentBean contentBean : appListAllBean.getContent()) {

            // Only a showOnHome of exactly 0 goes to the lower list; any other value goes to the
            // upper list, keeping the response order.
            if (contentBean.getShowOnHome() == 0) {
                appHasNotAdded.add(contentBean);
            } else {
                appHasAdded.add(contentBean);
            }

        }

        // Ends in view mode, with both adapters redrawn in mode 0.
        switchMode(0);

        appHasAddedManagerShopAppsAdapter.notifyDataSetChanged(0);
        appHasNotAddedManagerShopAppsAdapter.notifyDataSetChanged(0);

    }

    /**
     * Mode 1 appends a placeholder entry to the end of the upper list, and any other mode removes
     * every entry whose app name equals the placeholder name. Neither path notifies the adapter.
     */
    private void addRemoveAll(int mode) {

        if (mode == 1){
            AppListAllBean.ContentBean contentBean = new AppListAllBean.ContentBean();
            contentBean.setAppTitle(editAppName);
            contentBean.setAppName(editAppName);
            contentBean.setDrawAbleId(R.drawable.app_managers_add);
            appHasAdded.add(contentBean);
        }else{
            // An explicit Iterator lets entries be removed during the loop without a
            // ConcurrentModificationException.
            Iterator iterator = appHasAdded.iterator();

            while(iterator.hasNext()){
                AppListAllBean.ContentBean user = (AppListAllBean.ContentBean) iterator.next();
                if(user.getAppName().equals(editAppName)){
                    iterator.remove();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passes the screen's destruction on to the presenter.
        workLinePresent.onDestory();

    }

    private void seqTabs(){
        MyProgressUtil.showProgress(mContext);

        // Each upper-list entry becomes an object holding appId and seqNo, where seqNo is its
        // index; for [A,B,C] the array holds A with 0, B with 1 and C with 2.
        JsonObject[] jsonObjects=new JsonObject[appHasAdded.size()];

        for (int i = 0; i < appHasAdded.size(); i++) {
            AppListAllBean.ContentBean contentBean=appHasAdded.get(i);
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("appId",contentBean.getAppId());
            jsonObject.addProperty("seqNo",i);
            jsonObjects[i]=jsonObject;
        }

        // The progress dialog is hidden on both failure and success. After a failure the user is
        // told and the lists are rebuilt from the last loaded response.
        HttpCompanyApi.seqTabs(mContext, "1",jsonObjects , new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onFail(int errorCode, String message) {
                MyProgressUtil.hideProgress();
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                getAppListAllSuccess(mAppListAllBean);
            }

            @Override
            public void onSuccess(BaseBeanTwo baseBean) {
                MyProgressUtil.hideProgress();
                LogUtils.e("dongya", "排序成功");

                // After a successful save the list is fetched again, so the grids show the stored
                // state.
                workLinePresent.getAppListAll(mContext);

            }
        });

    }


    /**
     * Spacing decoration that gives each item space on its left and bottom, except that items at
     * layout positions divisible by 3 get a left offset of 0. With space 8, positions 0, 3 and 6
     * get left 0 and bottom 8, and the others get left 8 and bottom 8.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }


}
