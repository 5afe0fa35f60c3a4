/*
 * Header row for a zone list, with two tappable layouts: one opens the user's own page and the
 * other opens the feeds screen. Both are gated on a stored session token. The constructor binds
 * both layouts from the item view, and setData then attaches the click listeners.
 */
package com.ixtevan.zenbenix.view.holder.zone;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.zone.DynamicMyActivity;
import com.ixtevan.zenbenix.view.activity.zone.FeedsActivity;

public class DynamicTopViewHolder extends RecyclerView.ViewHolder {
     /**
      * The field name differs from its view id; binding matches by id, so the id must exist in the
      * inflated row layout.
      */
     @BindView(R.id.adapter_dynamic_mian_top_reviewMeLayout)
    RelativeLayout answerMeLayout;
    @BindView(R.id.adapter_dynamic_mian_top_myLayout)
    RelativeLayout myLayout;// 个人中心
 

    public DynamicTopViewHolder (View itemView) {
        super(itemView);
                // Fills both layout fields from itemView; setData dereferences them, so it must
                // only be called after construction.
                ButterKnife.bind(this,itemView);
    }

    /**
     * Calling this again replaces the previous listeners rather than adding more. The token is
     * read at click time, so a login after binding is picked up.
     */
    public void setData(final Context context) {
        myLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both a null and a zero-length token, and either
                // case sends the user to log in first.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())){
                    StartActivityUtil.gotoLoginFirst(context);
                }else {
                    context.startActivity(new Intent(context,DynamicMyActivity.class) );
                }
            }
        });
        answerMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())){
                    StartActivityUtil.gotoLoginFirst(context);
                }else {
                    context.startActivity(new Intent(context, FeedsActivity.class));
                }
            }
        });
    }
}
