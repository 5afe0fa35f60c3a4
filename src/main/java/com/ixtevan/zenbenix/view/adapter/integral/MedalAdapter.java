/*
 * Binds a string URL to a single image for the transformers layout holder: initView caches the
 * iv_show view, and onBind loads the data string into it with Glide, ignoring the list and the
 * position.
 */
package com.ixtevan.zenbenix.view.adapter.integral;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.transformerslayout.holder.Holder;

import java.util.List;

public class MedalAdapter extends Holder<String> {

    private ImageView icon;

    public MedalAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        icon = itemView.findViewById(R.id.iv_show);
    }

    @Override
    public void onBind(Context context, List<String> datas, String data, int position) {
        Glide.with(context).load(data).into(icon);
    }
}
