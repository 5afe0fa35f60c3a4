/*
 * Shows a popup at the bottom of the screen listing the team members chosen for a bid, where the
 * user can clear the choice or confirm it. The constructor registers with RxBus and builds the
 * view; dismiss unregisters. The window talks to the rest of the app through RxBus tags. It posts
 * "delete_select_user" after clearing and "bid_send" on confirm. It listens to
 * "delete_select_user" to refresh the summary avatar and count, or to close when the list is
 * empty, and to "edit_focus" to scroll. The list is the caller's own reference, not a copy, so
 * clearing it here empties it for the caller too.
 */
package com.ixtevan.shao.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.view.adapter.team.BidTeamSelectAdapter;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

//用于管理标书成员
public class BidTeamSelectPopWindow extends PopupWindow{

    private Context context;
    @BindView(R.id.popupwindow_bid_send_team_select_topview)
    View topView;
    @BindView(R.id.popupwindwon_bid_send_team_selectImg)
    CircleImageView selectImg;
    @BindView(R.id.popupwindwon_bid_send_team_selectNumText)
    TextView selectNumText;
    @BindView(R.id.activity_bid_send_team_select_recyclerview)
    RecyclerView recyclerView;

    private BidTeamSelectAdapter adapter;

    /**
     * Passed unchanged to the adapter together with the list.
     */
    private boolean isZhuchang;
    private List<UserProfileBean> userProfileBeanList;
    /**
     * Makes sure dismiss unregisters from RxBus at most once per registration, even if dismiss
     * runs more than once.
     */
    private boolean registered;

    public BidTeamSelectPopWindow(Context context, List<UserProfileBean> userProfileBeanList, boolean isZhuchang) {
        super(context);
        this.context = context;
        this.isZhuchang = isZhuchang;
        this.userProfileBeanList = userProfileBeanList;
        // Registration happens before the view is built, so subscriber methods can fire as soon as
        // the constructor returns.
        RxBus.get().register(this);
        registered = true;
        initView(context);
    }
    
    private void initView(Context context){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.popupwindow_bid_send_team_select, null);
        ButterKnife.bind(this, mMenuView);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with outside touchable lets a touch outside
        // the popup dismiss it; focusable lets views inside take key input.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.ActionSheetDialogStyle);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidTeamSelectAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setUserProfileBeanList(userProfileBeanList, isZhuchang);
        adapter.notifyDataSetChanged();

        // The summary shows the avatar of the last member and the member count; with a null or
        // empty list it keeps its layout defaults.
        if(userProfileBeanList != null && userProfileBeanList.size() > 0){
            GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size() - 1).getAvatar(), selectImg);
            selectNumText.setText(userProfileBeanList.size() + "");
        }
    }

    @OnClick({R.id.popupwindow_bid_send_team_select_topview, R.id.popupwindow_bid_send_team_select_bottomlayout
        , R.id.popupwindow_bid_send_team_select_bottomtext, R.id.activity_bid_send_team_select_clear})
    public void onClick(View view){
        switch (view.getId()){
            // Prices are reset to 0 before the list is cleared, so bean objects held elsewhere
            // also lose their price. The following post reaches this window too, and
            // ondelete_select_user then finds the list empty and closes.
            case R.id.activity_bid_send_team_select_clear:
                if (userProfileBeanList != null) {
                    for (UserProfileBean bean : userProfileBeanList){
                        bean.setProposal__price(0);
                    }
                    userProfileBeanList.clear();
                }
                RxBus.get().post("delete_select_user", "");
                break;
            case R.id.popupwindow_bid_send_team_select_topview:
            case R.id.popupwindow_bid_send_team_select_bottomlayout:
                close();
                break;
            // Confirm checks the members in order and stops at the first one with a bad price. A
            // price of 0 only scrolls to that row. Any other price below 50, negatives included,
            // scrolls there and shows a toast. For example, prices [80, 30, 0] stop at index 1
            // with the toast.
            case R.id.popupwindow_bid_send_team_select_bottomtext:
                if (userProfileBeanList != null){
                    for (UserProfileBean bean : userProfileBeanList){
                        if (bean.getProposal__price() == 0){
                            int postion = userProfileBeanList.indexOf(bean);
                            recyclerView.scrollToPosition(postion);
                            return;
                        }else if (bean.getProposal__price() < 50){
                            int postion = userProfileBeanList.indexOf(bean);
                            recyclerView.scrollToPosition(postion);
                            ToastUtils.showToast("报价最低为50");
                            return;
                        }
                    }
                }
                // "bid_send" is posted only when at least one member is selected; the window
                // closes either way.
                topView.setVisibility(View.GONE);
                if (userProfileBeanList != null && userProfileBeanList.size() > 0) RxBus.get().post("bid_send", "");
                close();
                break;
        }
    }

    @Subscribe(tags = { @Tag("price_chage") })
    public void onprice_chage(Integer price){

    }

    /**
     * Runs after any "delete_select_user" post, including this window's own clear. The summary
     * refreshes from the current list, or the window closes when nothing is left.
     */
    @Subscribe(tags = { @Tag("delete_select_user") })
    public void ondelete_select_user(String value){
        if (userProfileBeanList != null && userProfileBeanList.size() > 0){
            GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size() - 1).getAvatar(), selectImg);
            selectNumText.setText(userProfileBeanList.size() + "");
        }else{
            close();
        }
    }

    /**
     * Keeps the row after the focused one on screen. For position 3 with last visible 4, 4 <= 4 so
     * it scrolls to 4; with last visible 6 nothing happens. A last visible of -1 (nothing laid
     * out) always scrolls.
     */
    @Subscribe(tags = { @Tag("edit_focus") })
    public void onedit_focus(Integer position){
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastposition = manager.findLastVisibleItemPosition();
        if (lastposition <= position + 1){
            recyclerView.scrollToPosition(position + 1);
        }
    }

    /**
     * The top view turns transparent at once, and dismiss follows 50 ms later on the main thread
     * through an Rx timer.
     */
    public void close(){
        topView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        Observable.timer(50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())//在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        dismiss();
                    }
                });
    }

    /**
     * The showAsDropDown variants only delegate; only showAtLocation below shows and fades in the
     * top view.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        Animation animation= AnimationUtils.loadAnimation(context,android.R.anim.fade_in);
        // The fade starts 50 ms after the popup appears, matching the delay that close uses before
        // dismissing.
        animation.setStartOffset(50);
        topView.setVisibility(View.VISIBLE);
        topView.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        // The window unregisters before the super dismiss, so no further bus events reach it.
        if (registered) {
            registered = false;
            RxBus.get().unregister(this);
        }
        super.dismiss();
    }
}
