/*
 * Backs the top row of a RecyclerView list with two tappable layouts, each opening a screen only
 * when a session token is stored. The constructor binds both layouts from the item view, and
 * setData must then be called to attach the click listeners. Each listener reads the token when
 * tapped and sends the user to login first if it is empty.
 */
package com.ixtevan.shao.view.holder.zone;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.zone.DynamicMyActivity;
import com.ixtevan.shao.view.activity.zone.FeedsActivity;

public class DynamicTopViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.adapter_dynamic_mian_top_myLayout)
    RelativeLayout myLayout;// 我的动态
    @BindView(R.id.adapter_dynamic_mian_top_reviewMeLayout)
    RelativeLayout answerMeLayout;// 回答我的

    public DynamicTopViewHolder(View itemView) {
        super(itemView);
        // Fills myLayout and answerMeLayout from itemView; until this runs both fields are null
        // and setData would fail.
        ButterKnife.bind(this,itemView);
    }
    /**
     * Both listeners capture this context for the login redirect and the activity start; calling
     * setData again replaces the earlier listeners.
     */
    public void setData(final Context context){
        myLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is read on every tap, not when the row is bound, so a login made after
                // the row appears takes effect without rebinding; a null or empty token redirects
                // and stops here.
                if(TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())){
                    StartActivityUtil.gotoLoginFirst(context);
                    return;
                }
                context.startActivity(new Intent(context,DynamicMyActivity.class));

            }
        });
        answerMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same token check as the first layout, leading to FeedsActivity instead.
                if(TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())){
                    StartActivityUtil.gotoLoginFirst(context);
                    return;
                }
                context.startActivity(new Intent(context,FeedsActivity.class));
            }
        });
    }
}
