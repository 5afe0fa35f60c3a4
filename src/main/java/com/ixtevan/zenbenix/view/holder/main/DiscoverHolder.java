/*
 * Binds one discover category into a list card. It shows the name and the freelancer and team
 * counts, and stacks up to three user avatars that Glide loads as bitmaps. It also sets a banner
 * sized from the screen width and picked by the category name. mAvatarTargets keeps the avatar
 * loads from one bind to the next, so a reused holder cancels them before it starts new ones. A
 * click posts the bound bean on RxBus, opens DiscoverTypeActivity and logs an analytics event.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.person.DiscoverTypeActivity;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.zenbenix.widget.circularavatar.CircularImageView;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发现 Holder
 */

public class DiscoverHolder extends BaseHolder<DiscoverBean.NavsBean> {

    @BindView(R.id.img_picture)
    ImageView imgPicture;
    @BindView(R.id.img_head_portrait)
    CircularImageView imgHeadPortrait;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Glide targets of the avatar loads from the latest bind. setData clears them first, so a
     * cancelled load never adds its bitmap to this holder once it shows another item.
     */
    private final List<SimpleTarget<Bitmap>> mAvatarTargets = new ArrayList<>();

    public DiscoverHolder(View mView) {
        super(mView);
    }

    @Override
    public void initView() {
        super.initView();
        // The listener reads mData when clicked, so it always acts on the item bound most
        // recently.
        mView.setOnClickListener(new OnViewListener());

    }

    @Override
    public void setData(DiscoverBean.NavsBean mData) {
        super.setData(mData);
        tvTitle.setText(mData.getName() == null ? "" : mData.getName());
        // With 12 freelancers and 0 teams this reads "12 自由职业". With 3 teams it becomes "12 自由职业 &
        // 3 团队".
        if (mData.getTeams() == 0) {
            tvContent.setText(mData.getFreelancers() + " 自由职业");
        } else {
            tvContent.setText(mData.getFreelancers() + " 自由职业" + " & " + mData.getTeams() + " 团队");
        }

        // The load callbacks below share this list. Bitmaps are appended in the order the loads
        // finish, not in user order, and the whole list is redrawn each time.
        final List<Bitmap> mList = new ArrayList<>();
        for (SimpleTarget<Bitmap> target : mAvatarTargets) {
            Glide.with(mContext).clear(target);
        }
        mAvatarTargets.clear();
        // Passing the empty list wipes the previous item's avatars while the new loads are still
        // running.
        imgHeadPortrait.setImageBitmaps(mList);
        int count;
        // At most three avatars load: 5 users give 3 loads, 2 users give 2. getUsers() must not be
        // null here.
        if (mData.getUsers().size() > 3) {
            count = 3;
        } else {
            count = mData.getUsers().size();
        }

        for (int i = 0; i < count; i++) {

            RequestOptions options = new RequestOptions()
                    .centerCrop();
            mAvatarTargets.add(Glide.with(mContext)
                    .asBitmap()
                    .load(mData.getUsers().get(i).getAvatar())
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Each finished load adds its bitmap and redraws the stack, so it
                            // grows from one avatar up to count.
                            mList.add(resource);
                                imgHeadPortrait.setImageBitmaps(mList);

                        }
                    }));

        }

        // 获取屏幕宽度
        int width = ScreenUtil.getScreenWidth();
        // 设置 imgPicture 的高度 为屏幕宽度的四分之一
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 4);
        // The height is a quarter of the screen width. On a 1080 px wide screen that is 270 px,
        // and the width fills the parent.
        imgPicture.setLayoutParams(layoutParams);
        // These are exact string matches on the name. Any other name, or a null one, falls through
        // to the default drawable in the else branch.
        if ("Web网站".equals(mData.getName())) {
            imgPicture.setImageResource(R.drawable.rencai_img_web);
        } else if ("移动APP".equals(mData.getName())) {
            imgPicture.setImageResource(R.drawable.rencai_img_app);
        } else if("微信相关".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_weixin);
        }else if("HTML5开发".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_html);
        }else if("桌面应用".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_zhuomian);
        }else if("设计方案".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_design);
        }else if("产品管理".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_chanpin);
        }
        else {
            imgPicture.setImageResource(R.drawable.rencai_img_qita);
        }
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The bound bean goes out as a sticky bus event just before DiscoverTypeActivity
            // starts, and nothing here attaches it to the launch.
            RxBus.getDefault().postSticky(mData);
            startIntent(DiscoverTypeActivity.class);
            HashMap<String, String> hashMap = new HashMap<String, String>();
            // The category name is the one attribute of the analytics event.
            hashMap.put("分类", mData.getName());
            MobclickAgent.onEvent(mContext, "pre_freelance_category", hashMap);
        }
    }
}
