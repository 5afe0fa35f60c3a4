/*
 * An avatar with an optional name label underneath. setData loads the image from a URL with Glide
 * and shows the label only when the name is non-empty. Tapping the avatar opens IntegralActivity
 * for the uuid held in SharedPreferencesUtil.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.integral.IntegralActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class IntegralAvatarView extends LinearLayout{
    private Context mContext;
    private CircleImageView avatar;
    private TextView textView;

    public IntegralAvatarView(Context context) {
        this(context,null);
    }

    public IntegralAvatarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IntegralAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_avatar_integral,this);
        avatar = view.findViewById(R.id.avatar1);
        textView = view.findViewById(R.id.txt_flag);
        // The uuid is read at click time, not at inflation, so it reflects whatever
        // SharedPreferencesUtil holds when tapped.
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntegralActivity.open(mContext,SharedPreferencesUtil.instance().getUUid());
            }
        });
    }

    /**
     * Can be called repeatedly; each call reloads the image and resets the label's visibility.
     */
    public void setData(String avaUrl,String nameStr){
        Glide.with(mContext).load(avaUrl).into(avatar);
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the label instead of
        // showing blank text.
        if (TextUtils.isEmpty(nameStr)){
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(nameStr);
        }

    }
}
