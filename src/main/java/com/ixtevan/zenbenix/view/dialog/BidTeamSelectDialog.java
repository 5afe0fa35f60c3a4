/*
 * Shows a full-width, bottom-sheet style dialog that lists the team members chosen for a bid, with
 * a header showing the last member's avatar and the member count. The constructor registers the
 * instance on RxBus so it can receive the delete_select_user and edit_focus events, and the
 * dismiss listener set in builder unregisters it. Call builder before show, because show does
 * nothing while the dialog is null. The list passed in is held rather than copied, so clearing it
 * here also empties the caller's list.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.List;

public class BidTeamSelectDialog   {
    private Dialog dialog ;
    @BindView(R.id.activity_bid_send_team_select_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.popupwindwon_bid_send_team_selectImg)
    CircleImageView selectImg;
    @BindView(R.id.popupwindwon_bid_send_team_selectNumText)
    TextView selectNumText;

    private List<UserProfileBean> userProfileBeanList ;
    private Context context ;
    private BidTeamSelectAdapter adapter ;
    private boolean isZhuchang ;
    public BidTeamSelectDialog (Context cont , List<UserProfileBean> list ,boolean  isZhuchang){
        this.context = cont ;
        userProfileBeanList = list ;
        this.isZhuchang = isZhuchang ;
        // Registration starts here, but the handlers use views that builder binds, so builder
        // should run before any of these events are posted.
        RxBus.get().register(this);
    }
    public BidTeamSelectDialog builder() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_bid_team_select, null);
        // Binds the BindView fields and the OnClick handler to the inflated view; recyclerView,
        // selectImg and selectNumText stay null until this runs.
        ButterKnife.bind(this,view);
        dialog = new Dialog(context, com.ixtevan.tt.retrofit.R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Stretches the window to the full display width, leaving the height to the layout and
        // style.
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        // Pairs with the registration in the constructor, so a closed dialog stops receiving bus
        // events.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RxBus.get().unregister(BidTeamSelectDialog.this);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidTeamSelectAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setUserProfileBeanList(userProfileBeanList,isZhuchang);
        adapter.notifyDataSetChanged();
        // The header shows the last entry's avatar and the count: with three members it shows the
        // third member's avatar and 3. A null or empty list leaves the header as laid out.
        if(userProfileBeanList != null && userProfileBeanList.size() >0){
            GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size()-1).getAvatar(),selectImg);
            selectNumText.setText(userProfileBeanList.size()+"");
        }
        return this ;
    }
    @OnClick({R.id.popupwindow_bid_send_team_select_bottomlayout,R.id.activity_bid_send_team_select_clear,R.id.popupwindow_bid_send_team_select_bottomtext})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.popupwindow_bid_send_team_select_bottomlayout:
                close();
                break;
            case R.id.activity_bid_send_team_select_clear:
                // Resets every member's proposal price to 0 before clearing, so no bean keeps a
                // leftover price.
                if(null!=userProfileBeanList) {
                    for(UserProfileBean bean:userProfileBeanList){
                        bean.setProposal__price(0);
                    }
                    userProfileBeanList.clear();
                }
                close();
                // Notifies subscribers of delete_select_user that the selection was emptied.
                RxBus.get().post("delete_select_user","");
                break;
            case R.id.popupwindow_bid_send_team_select_bottomtext:
                // Confirm closes the dialog only when every member has a nonzero proposal price.
                // Otherwise the first member still at 0 is scrolled into view and the dialog stays
                // open; for example, prices 50, 0, 30 scroll to position 1.
                if(userProfileBeanList != null){
                    for(UserProfileBean bean:userProfileBeanList){
                        if(bean.getProposal__price() == 0){
                            int position = userProfileBeanList.indexOf(bean);
                            recyclerView.scrollToPosition(position);
                            return;
                        }
                    }
                }
                close();
                break;
        }
    }

    /**
     * 删除人员
     */
    @Subscribe(tags = {
            @Tag("delete_select_user")
    })
    public void ondelete_select_user(String s){
        // Refreshes the header after a member is removed elsewhere, and closes the dialog once the
        // list is empty.
        if(userProfileBeanList != null && userProfileBeanList.size() >0){
            GlideUtils.loadImageCacheStrategy(userProfileBeanList.get(userProfileBeanList.size()-1).getAvatar(),selectImg);
            selectNumText.setText(userProfileBeanList.size()+"");
        }else {
            close();
        }
    }

    @Subscribe(tags = {
            @Tag("price_chage")
    })
    public void onprice_chage(Integer postion){
    }

    /**
     * 当输入框获得焦点时 滑动布局
     */
    @Subscribe(tags = {
            @Tag("edit_focus")
    })
    public void onedit_focus(Integer position){
        // Keeps the row after the focused one on screen. With position 4, a last visible position
        // of 5 or less scrolls to 5, while a last visible position of 7 leaves the list alone.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //获取最后一个可见view的位置
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        if(lastItemPosition <= position+1)
            recyclerView.scrollToPosition(position+1);
    }

    public void show(){
        // Does nothing until builder has created the dialog, and close follows the same rule.
        if(dialog != null)
            dialog.show();
    }

    private void close(){
        if(dialog != null)
            dialog.dismiss();
    }
}
