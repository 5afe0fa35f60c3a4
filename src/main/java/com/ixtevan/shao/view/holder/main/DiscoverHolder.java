/*
 * Binds one discovery category row: its name, a freelancer and team count line, a composite avatar
 * of up to three members, and a banner image chosen by the name. Avatar loads are asynchronous,
 * and they are tracked per holder so that rebinding a recycled row cancels the previous row's
 * requests. A click posts the bound data as a sticky RxBus event, opens DiscoverTypeActivity and
 * logs an analytics event keyed by the category name.
 */
package com.ixtevan.shao.view.holder.main;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.person.DiscoverTypeActivity;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.shao.widget.circularavatar.CircularImageView;
import com.ixtevan.tt.retrofit.model.clouderwoek.DiscoverBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverHolder extends BaseHolder<DiscoverBean.NavsBean> {

    @BindView(R.id.img_head_portrait)
    CircularImageView imgHeadPortrait;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_picture)
    ImageView imgPicture;

    /**
     * Glide targets for the avatar requests started by the latest setData, kept so the next
     * binding can cancel them.
     */
    private final List<SimpleTarget<Bitmap>> mAvatarTargets = new ArrayList<>();

    public DiscoverHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(DiscoverBean.NavsBean mData) {
        super.setData(mData);
        tvTitle.setText(mData.getName() == null ? "" : mData.getName());

        // With zero teams the team part is dropped: 12 freelancers and 0 teams give "12 自由职业",
        // while 3 teams give "12 自由职业 & 3 团队".
        if (mData.getTeams() == 0) {
            tvContent.setText(mData.getFreelancers() + " 自由职业");
        } else {
            tvContent.setText(mData.getFreelancers() + " 自由职业 & " + mData.getTeams() + " 团队");
        }

        final List<Bitmap> mList = new ArrayList<>();
        // Clearing the old targets first stops a recycled row from receiving avatars of the item
        // it showed before. The empty list then blanks the composite image until new bitmaps
        // arrive.
        for (SimpleTarget<Bitmap> target : mAvatarTargets) {
            Glide.clear(target);
        }
        mAvatarTargets.clear();
        imgHeadPortrait.setImageBitmaps(mList);
        // At most three avatars are loaded: five users give three requests, two users give two.
        int size = mData.getUsers().size() > 3 ? 3 : mData.getUsers().size();
        for (int i = 0; i < size; i++) {
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Bitmaps are appended in the order their loads finish, not in user order, and
                    // the whole list is redrawn after each arrival.
                    mList.add(resource);
                    imgHeadPortrait.setImageBitmaps(mList);
                }
            };
            mAvatarTargets.add(target);
            Glide.with(mContext).load(mData.getUsers().get(i).getAvatar()).asBitmap().into(target);
        }
        int Width = ScreenUtil.getScreenWidth();
        // The banner spans the row and is a quarter of the screen width tall, for example 270 px
        // on a 1080 px wide screen.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Width / 4);
        imgPicture.setLayoutParams(linearParams);
        // Names are matched exactly, and a null or unlisted name falls back to the rencai_img_qita
        // drawable.
        if (mData.getName() == null) {
            imgPicture.setImageResource(R.drawable.rencai_img_qita);
        } else if (mData.getName().equals("Web网站")) {
            imgPicture.setImageResource(R.drawable.rencai_img_web);
        } else if (mData.getName().equals("移动APP")) {
            imgPicture.setImageResource(R.drawable.rencai_img_app);
        } else if (mData.getName().equals("微信相关")) {
            imgPicture.setImageResource(R.drawable.rencai_img_weixin);
        } else if (mData.getName().equals("HTML5开发")) {
            imgPicture.setImageResource(R.drawable.rencai_img_html);
        } else if (mData.getName().equals("桌面应用")) {
            imgPicture.setImageResource(R.drawable.rencai_img_zhuomian);
        } else if (mData.getName().equals("设计方案")) {
            imgPicture.setImageResource(R.drawable.rencai_img_design);
        } else if (mData.getName().equals("产品管理")) {
            imgPicture.setImageResource(R.drawable.rencai_img_chanpin);
        } else {
            imgPicture.setImageResource(R.drawable.rencai_img_qita);
        }
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            RxBus.getDefault().postSticky(mData);
            startIntent(DiscoverTypeActivity.class);

            // The analytics event carries the tapped category's name under the key "分类".
            HashMap<String, String> map = new HashMap<>();
            map.put("分类", mData.getName());
            MobclickAgent.onEvent(mContext, "pre_freelance_category", map);


        }
    }
}
