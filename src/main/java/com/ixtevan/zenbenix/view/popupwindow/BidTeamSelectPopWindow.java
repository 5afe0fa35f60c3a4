/*
 * Bottom pop-up that lists the team members chosen for a bid, with each member's quoted price,
 * built on a list the caller passes in and this class empties in place on clear. A header shows
 * the last member's avatar and the member count. The window registers with RxBus in its
 * constructor and unregisters in dismiss, and it reacts to "delete_select_user" by refreshing the
 * header or closing, and to "edit_focus" by scrolling. The bottom button checks every price before
 * posting "bid_send". close turns the top view transparent and dismisses the window 50 ms later.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.adapter.team.BidTeamSelectAdapter;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BidTeamSelectPopWindow extends PopupWindow {
    @BindView(R.id.activity_bid_send_team_select_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.popupwindow_bid_send_team_select_topview)
    View topView;
    @BindView(R.id.popupwindwon_bid_send_team_selectImg)
    CircleImageView selectImg;
    @BindView(R.id.popupwindwon_bid_send_team_selectNumText)
    TextView selectNumText;
    private Context context;
    private BidTeamSelectAdapter adapter;
    private List<UserProfileBean> userProfileBeanList;
    /**
     * Passed through to the adapter; nothing else in this class reads it.
     */
    private boolean isZhuchang;
    /**
     * True between registration in the constructor and the first dismiss, so a repeated dismiss
     * does not unregister a second time.
     */
    private boolean registered;
    public BidTeamSelectPopWindow(Context context, List<UserProfileBean> userProfileBeanList, boolean isZhuchang) {
        super(context);
        this.context = context;
        this.isZhuchang = isZhuchang;
        this.userProfileBeanList = userProfileBeanList;
        // Registering here means each instance stays subscribed to the bus until dismiss runs.
        RxBus.get().register(this);
        registered = true;
        initView(context);
    }

    private void initView(Context context) {
        View view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_bid_send_team_select, null);
        ButterKnife.bind(this, view);
        this.setContentView(view);
        // 设置宽、高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Width matches the parent and height follows content, so the sheet spans the screen and
        // grows with the list.
        this.setAnimationStyle(R.style.ActionSheetDialogStyle);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //点击空白处消失

        this.setOutsideTouchable(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidTeamSelectAdapter(context);
        recyclerView.setAdapter(adapter);
        // The adapter is given the caller's list object itself, and notifyDataSetChanged draws it.
        adapter.setUserProfileBeanList(userProfileBeanList, isZhuchang);
        adapter.notifyDataSetChanged();
        // The header uses the last element, for example with 3 members it loads index 2's avatar
        // and shows "3". With a null or empty list the header keeps its layout defaults.
        if (userProfileBeanList != null && userProfileBeanList.size() > 0){
            GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size()-1).getAvatar(), selectImg);
            selectNumText.setText(""+ userProfileBeanList.size());
        }


    }

    /**
     * Only this show method makes the top view visible again and fades it in after 50 ms. This
     * matters because the bottom button hides the top view before closing.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        Animation aniFadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        aniFadeIn.setStartOffset(50);
        topView.setVisibility(View.VISIBLE);
        topView.startAnimation(aniFadeIn);
    }

    /**
     * The drop-down variants only delegate, so they skip the top-view fade and visibility reset
     * that showAtLocation performs.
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

    @OnClick({R.id.popupwindow_bid_send_team_select_topview, R.id.popupwindow_bid_send_team_select_bottomlayout, R.id.activity_bid_send_team_select_clear,
            R.id.popupwindow_bid_send_team_select_bottomtext})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the top view or the bottom layout both close the window without sending
            // anything.
            case R.id.popupwindow_bid_send_team_select_topview:
            case R.id.popupwindow_bid_send_team_select_bottomlayout:
                close();
                break;
            // Each price is reset to 0 before the shared list is emptied. Then delete_select_user
            // is posted, and while this window is registered its own handler sees the empty list
            // and closes it.
            case R.id.activity_bid_send_team_select_clear:
                if (userProfileBeanList != null){
                    for (UserProfileBean bean : userProfileBeanList){
                        bean.setProposal__price(0);
                    }
                    userProfileBeanList.clear();
                }
                RxBus.get().post("delete_select_user","");
                break;
            // Stops at the first member whose price is 0 (scroll only) or below 50 (scroll plus
            // toast). For example, prices [80, 0, 30] stop at index 1 with no toast, while [80,
            // 30] stop at index 1 with the toast.
            case R.id.popupwindow_bid_send_team_select_bottomtext:
                if (userProfileBeanList != null){
                    for (UserProfileBean bean : userProfileBeanList){
                        if (bean.getProposal__price() == 0){
                            int position = userProfileBeanList.indexOf(bean);
                            recyclerView.scrollToPosition(position);
                            return;
                        }else if (bean.getProposal__price() < 50){
                            int position = userProfileBeanList.indexOf(bean);
                            recyclerView.scrollToPosition(position);
                            ToastUtils.showToast("报价最低为50");
                            return;
                        }
                    }
                }
                // Reached only when no price is 0 or below 50. The top view is hidden before the
                // delayed dismiss.
                topView.setVisibility(View.GONE);
                // bid_send is posted only for a non-empty list, but the window closes in either
                // case.
                if (userProfileBeanList != null && userProfileBeanList.size() > 0){
                    RxBus.get().post("bid_send","");
                }
                close();
                break;
        }
    }

    /**
     * Runs after another part of the app, or this window's own clear action, removes selected
     * users. It refreshes the header from the list's current contents, or closes the window once
     * the list is empty.
     */
    @Subscribe(tags = {@Tag("delete_select_user")})
    public void ondelete_select_user(String content){
        if (userProfileBeanList != null && userProfileBeanList.size() > 0){
            GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size()-1).getAvatar(), selectImg);
            selectNumText.setText(""+ userProfileBeanList.size());
        }else {
            close();
        }
    }
    @Subscribe(tags = {@Tag("price_chage")})
    public void onprice_chage(Integer position){
    }

    /**
     * When the focused row is near the bottom, with the last visible position at or before
     * position+1, it scrolls so the following row shows. For example, position 4 with last visible
     * 5 scrolls to 5. The cast relies on the LinearLayoutManager set in initView.
     */
    @Subscribe(tags = {@Tag("edit_focus")})
    public void onedit_focus(Integer position){
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if(layoutManager.findLastVisibleItemPosition() <= (position+1)){
            recyclerView.scrollToPosition(position+1);
        }

    }
    /**
     * The top view turns transparent immediately, and dismiss runs on the main thread after a 50
     * ms timer that starts on the io scheduler.
     */
    public void close(){
        topView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        Observable.timer(50, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        BidTeamSelectPopWindow.this.dismiss();
                    }
                });
    }

    /**
     * Every dismissal path, including outside taps, goes through here, so the bus subscription is
     * dropped once before the window closes.
     */
    @Override
    public void dismiss() {
        if (registered) {
            registered = false;
            RxBus.get().unregister(this);
        }
        super.dismiss();
    }
}
