/*
 * Binds one zone row in a RecyclerView: it shows the zone's name, image and message count, plus a
 * follow button whose text and colours depend on the zone's follow flag. Tapping that button sends
 * a follow or unfollow request. On success the request's bean gets its flag and follower count
 * changed in place, and the adapter is told to redraw this row, which runs setData again and
 * restyles the button. If the hosting context is a ZoneFirstActivity, its checkIsNext is also
 * called. Context, bean and adapter are stored by setData, so setData must run before any click
 * can reach the handlers.
 */
package com.ixtevan.shao.view.holder.zone;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.zone.ZoneDetailActivity;
import com.ixtevan.shao.view.activity.zone.ZoneFirstActivity;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;
import com.ixtevan.tt.retrofit.model.find.ZoneFollowBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class ZoneViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_zone_item_avatar)
    ImageView avatarImg;
    @BindView(R.id.adapter_zone_item_name)
    TextView nameText;
    @BindView(R.id.adapter_zone_item_dynamicText)
    TextView dynamicText;
    @BindView(R.id.adapter_zone_item_followText)
    TextView followText;

    @BindView(R.id.adapter_zone_item_layout)
    public LinearLayout layout;

    /**
     * Replaced on every setData call; because holders are reused, these always refer to the item
     * bound most recently.
     */
    private Context context;
    private ZoneBean zoneBean;
    private RecyclerView.Adapter adapter;

    public ZoneViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * isGotoDetail only decides whether a row click listener is installed here; when false this
     * method sets no listener on the layout.
     */
    public void setData(Context viewContext, ZoneBean data, boolean isGotoDetail, final RecyclerView.Adapter adapter){
        this.context = viewContext;
        this.zoneBean = data;
        this.adapter = adapter;

        nameText.setText(zoneBean.getName());
        GlideUtils.loadImageCacheStrategy(zoneBean.getBgimage(), avatarImg);
        dynamicText.setText(zoneBean.getMessage_count() + " 条动态");
        // A flag of 0 means not followed; any other value, such as 1, gets the followed style.
        if (zoneBean.getIs_followed() == 0 ){
            followText.setText("关注");
            followText.setBackgroundResource(R.drawable.layout_edittext_lan);
            followText.setTextColor(context.getResources().getColor(R.color.lan));
        }else{
            followText.setText("已关注");
            followText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui6);
            followText.setTextColor(context.getResources().getColor(R.color.hui4));
        }
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is made at click time from whichever bean is bound then, not from the
                // flag at bind time.
                if(zoneBean.getIs_followed() == 0){
                    postfollowZone();
                }else{
                    deletefollowZone();
                }
            }
        });

        if (isGotoDetail){
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty session token sends the user to login instead of opening the
                    // detail screen.
                    if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())){
                        StartActivityUtil.gotoLoginFirst(context);
                    }else {
                        context.startActivity(new Intent(context, ZoneDetailActivity.class)
                                .putExtra("zone_id", zoneBean.getId() + ""));
                    }
                }
            });
        }
    }

    private void postfollowZone(){
        Map<String, String> map = new HashMap<>();
        // The id is turned into text with + "" because the request map holds only strings.
        map.put("zone_id", zoneBean.getId() + "");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // Captured so the callback updates the bean the request was made for, even if the holder
        // is rebound to another item before the reply.
        final ZoneBean bean = zoneBean;
        FindApi.post_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ZoneFollowBean zoneFollowBean) {
                bean.setIs_followed(1);
                // For example, a count of 12 becomes 13; setData does not display this count
                // itself.
                bean.setFollows_count(bean.getFollows_count() + 1);
                // Triggers a rebind of this row, so setData redraws the button as "已关注".
                adapter.notifyItemChanged(getAdapterPosition());
                if (context instanceof ZoneFirstActivity){
                    ZoneFirstActivity activity = (ZoneFirstActivity) context;
                    activity.checkIsNext();
                }
            }
        });
    }

    private void deletefollowZone(){
        Map<String, String> map = new HashMap<>();
        map.put("zone_id", zoneBean.getId() + "");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        final ZoneBean bean = zoneBean;
        FindApi.delete_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ZoneFollowBean zoneFollowBean) {
                bean.setIs_followed(0);
                // Mirrors the follow path: a count of 13 drops back to 12, and the flag 0 makes
                // the rebind show "关注" again.
                bean.setFollows_count(bean.getFollows_count() - 1);
                adapter.notifyItemChanged(getAdapterPosition());
                if (context instanceof ZoneFirstActivity){
                    ZoneFirstActivity activity = (ZoneFirstActivity) context;
                    activity.checkIsNext();
                }
            }
        });
    }
}
