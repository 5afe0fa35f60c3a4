/*
 * Binds one zone row: name, background image, message count and a follow button whose text and
 * colours come from the zone's follow flag. Tapping the button sends a follow or unfollow request
 * through FindApi with the stored session token. On success it updates the bound bean's follow
 * flag and follower count, then asks the adapter to redraw the row. When the context is a
 * ZoneFirstActivity, it also calls checkIsNext. setData must run before any tap, because the click
 * handlers and callbacks read the context, bean and adapter it stores.
 */
package com.ixtevan.zenbenix.view.holder.zone;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.zone.ZoneDetailActivity;
import com.ixtevan.zenbenix.view.activity.zone.ZoneFirstActivity;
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
     * These three fields are written only by setData. The click handlers and request callbacks
     * read them later, so after a holder is reused they refer to the most recently bound row.
     */
    private Context context;
    private ZoneBean zoneBean;
    private RecyclerView.Adapter adapter;
    public ZoneViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(Context context, ZoneBean zoneBean, boolean clickable, RecyclerView.Adapter adapter){
        this.context = context;
        this.zoneBean = zoneBean;
        this.adapter = adapter;
        nameText.setText(this.zoneBean.getName());
        GlideUtils.loadImageCacheStrategy(this.zoneBean.getBgimage(), avatarImg);
        dynamicText.setText(this.zoneBean.getMessage_count() + " 条动态");
        // Only 0 means not followed; any other value, such as 1, gets the followed text and grey
        // style.
        if(this.zoneBean.getIs_followed() == 0){
            followText.setText("关注");
            followText.setBackgroundResource(R.drawable.layout_edittext_lan);
            followText.setTextColor(this.context.getResources().getColor(R.color.lan));
        }else{
            followText.setText("已关注");
            followText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui6);
            followText.setTextColor(this.context.getResources().getColor(R.color.hui4));
        }
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the tap happens, not at bind time, so a tap after a
                // successful follow and redraw sends the unfollow request.
                if(ZoneViewHolder.this.zoneBean.getIs_followed() == 0){
                    postfollowZone();
                }else{
                    deletefollowZone();
                }
            }
        });
        if(clickable) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty is true for both null and "", so a missing token sends the
                    // user to login instead of opening the detail screen with this zone's id.
                    if(TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())){
                        StartActivityUtil.gotoLoginFirst(ZoneViewHolder.this.context);
                    }else
                        ZoneViewHolder.this.context.startActivity(new Intent(ZoneViewHolder.this.context, ZoneDetailActivity.class).putExtra("zone_id", "" + ZoneViewHolder.this.zoneBean.getId()));
                }
            });
        }
    }


    private void postfollowZone(){
        Map<String, String> map = new HashMap<>();
        map.put("zone_id", ""+zoneBean.getId());
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The bean is captured at request time, so the callback updates the zone that was tapped
        // even if the holder is rebound before the response arrives.
        final ZoneBean bean = zoneBean;
        FindApi.post_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onSuccess(ZoneFollowBean partnersBeanSlideList) {
                // Marks the zone as followed and raises the count, for example follows_count 12
                // becomes 13.
                bean.setIs_followed(1);
                bean.setFollows_count(bean.getFollows_count() + 1);
                // Uses the holder's position when the response arrives, so the adapter rebinds
                // that row and setData restyles the button from the changed bean.
                adapter.notifyItemChanged(getAdapterPosition());
                if(context instanceof ZoneFirstActivity){
                    ((ZoneFirstActivity) context).checkIsNext();
                }
            }

            // On failure the bean and button stay as they were, so a second tap sends the same
            // request again.
            @Override
            public void onFail(int code, String error) {
            }
        });
    }

    /**
     * Mirrors postfollowZone but calls the delete endpoint and reverses the bean changes on
     * success.
     */
    private void deletefollowZone(){
        Map<String, String> map = new HashMap<>();
        map.put("zone_id", ""+zoneBean.getId());
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        final ZoneBean bean = zoneBean;
        FindApi.delete_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onSuccess(ZoneFollowBean partnersBeanSlideList) {
                bean.setIs_followed(0);
                // Clears the flag and lowers the count, for example 13 becomes 12.
                bean.setFollows_count(bean.getFollows_count() - 1);
                adapter.notifyItemChanged(getAdapterPosition());
                if(context instanceof ZoneFirstActivity){
                    ((ZoneFirstActivity) context).checkIsNext();
                }
            }

            // On failure the zone stays shown as followed.
            @Override
            public void onFail(int code, String error) {
            }
        });
    }
}
