/*
 * Shows the selected team members in a full-width dialog: a scrolling list of proposal prices, a
 * member count and the avatar of the last member in the list. The constructor registers the
 * instance with RxBus, and the dismiss listener set in builder() unregisters it, so the expected
 * order is constructor, builder(), show(). The dialog keeps the caller's own list reference, so
 * clearing it here empties the caller's list too. The "delete_select_user" event posted by the
 * clear button is also handled here, and it either refreshes the count and avatar or closes the
 * dialog; "edit_focus" events scroll the list.
 */
package com.ixtevan.shao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.List;

/**
 * 打标队伍 选中列表
 */
public class BidTeamSelectDialog {

    private Dialog dialog;
    private Context context;
    /**
     * The same list object the caller passed in; the clear action resets prices on its elements
     * and empties it in place rather than copying.
     */
    private List<UserProfileBean> userProfileBeanList;
    private BidTeamSelectAdapter adapter;
    private boolean isZhuchang;//是否是主场
    @BindView(R.id.activity_bid_send_team_select_recyclerview)
    RecyclerView recyclerView;
    //选择队伍的人数
    @BindView(R.id.popupwindwon_bid_send_team_selectNumText)
    TextView selectNumText;
    //选择的最后一条消息的图像
    @BindView(R.id.popupwindwon_bid_send_team_selectImg)
    CircleImageView selectImg;


    /**
     * Bus handlers below touch bound views, so events on these tags only act correctly once
     * builder() has bound them.
     */
    public BidTeamSelectDialog(Context context, List<UserProfileBean> userProfileBeanList, boolean isZhuchang) {
        this.context = context;
        this.userProfileBeanList = userProfileBeanList;
        this.isZhuchang = isZhuchang;
        RxBus.get().register(this);
    }

    public BidTeamSelectDialog builder() {
        // 获取Dialog布局
        View mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_bid_team_select, null);
        // Binding must happen before recyclerView, selectNumText and selectImg are used further
        // down, or they are still null.
        ButterKnife.bind(this, mMenuView);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(mMenuView);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Window width is set to the display width in pixels, e.g. 1080 on a 1080-pixel-wide
        // screen; height stays as the style gives it.
        p.width = d.getWidth(); // 宽度设置为屏幕的1
        dialogWindow.setAttributes(p);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Pairs with the constructor's register; cancelling with back (allowed by
                // setCancelable(true)) also dismisses, so it reaches here too.
                RxBus.get().unregister(BidTeamSelectDialog.this);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidTeamSelectAdapter(context);
        recyclerView.setAdapter(adapter);
        //设置数据源
        adapter.setUserProfileBeanList(userProfileBeanList, isZhuchang);
        adapter.notifyDataSetChanged();
        // Guarded because get(size - 1) throws on an empty list; with three members it loads the
        // avatar at index 2 and shows "3".
        if (userProfileBeanList != null && userProfileBeanList.size() > 0) {
            //加载最后一条消息的用户图像
            GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size() - 1).getAvatar(), selectImg);
            //人数
            selectNumText.setText(userProfileBeanList.size() + "");
        }
        return this;
    }


    @OnClick({R.id.activity_bid_send_team_select_clear, R.id.popupwindow_bid_send_team_select_bottomtext
            , R.id.popupwindow_bid_send_team_select_bottomlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each price is reset to 0 before the list is cleared, so those same objects held
            // elsewhere carry no price; the event then tells other subscribers the selection is
            // gone.
            case R.id.activity_bid_send_team_select_clear://全部清除
                //清除报价并清空列表
                if (userProfileBeanList != null) {
                    for (UserProfileBean userProfileBean : userProfileBeanList) {
                        userProfileBean.setProposal__price(0);
                    }
                    userProfileBeanList.clear();
                }
                close();
                RxBus.get().post("delete_select_user", "");
                break;
            // Scrolls to the first member whose price is still 0 and keeps the dialog open; e.g.
            // prices [50, 0, 30] scroll to position 1. The dialog closes only when no price is 0
            // or the list is null.
            case R.id.popupwindow_bid_send_team_select_bottomtext://寻找下一处为填写的报价
                if (userProfileBeanList != null) {
                    for (UserProfileBean userProfileBean : userProfileBeanList) {
                        if (userProfileBean.getProposal__price() == 0) {
                            // indexOf returns the first element equal to this one, which is the
                            // current element unless an earlier one compares equal.
                            int postion = userProfileBeanList.indexOf(userProfileBean);
                            recyclerView.scrollToPosition(postion);
                            //找到未填写的报价时不关闭
                            return;
                        }
                    }
                }
                close();
                break;
            case R.id.popupwindow_bid_send_team_select_bottomlayout://关闭
                close();
                break;
        }
    }

    @Subscribe(tags = {
            @Tag("price_chage")
    })
    public void onprice_chage(Integer propersal_id) {//输入价格的

    }

    /**
     * Because the list is shared, its contents may have changed elsewhere, so count and avatar are
     * recomputed from it; an empty or null list closes the dialog instead.
     */
    @Subscribe(tags = {
            @Tag("delete_select_user")
    })
    public void ondelete_select_user(String string) {
        //当报名队伍列表为空的时候，关闭这个页面
        if (userProfileBeanList == null || userProfileBeanList.size() <= 0) {
            close();
        } else {
            //如果有值，那么需要去刷新头像和数量
            GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size() - 1).getAvatar(), selectImg);
            //人数
            selectNumText.setText(userProfileBeanList.size() + "");
        }

    }

    /**
     * If the focused row is at or just before the last visible row, the next row is scrolled into
     * view; e.g. position 4 with last visible 5 gives 5 <= 5, so it scrolls to 5, while last
     * visible 7 does nothing.
     */
    @Subscribe(tags = {
            @Tag("edit_focus")
    })
    public void onedit_focus(Integer position) {
        /**
         当前最后一个可见的ITEM的位置
         */
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastposition = manager.findLastVisibleItemPosition();
        if (lastposition <= position + 1) {
//如果当前移动ITEM距离最后的距离小于等于1就往下移动一下
            recyclerView.scrollToPosition(position + 1);
        }
    }

    /**
     * Before builder() has run there is no dialog, so this does nothing.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
