/*
 * Binds one article list entry to its row views and opens the article detail screen when the row
 * is tapped. setData fills the title, author, avatar, time, cover and a stats line from the bean.
 * The click listener set up in initView reads mData only when clicked, so it launches with the
 * uuid of the item bound most recently.
 */
package com.ixtevan.shao.view.holder.main;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.view.activity.discover.ArticleDetitleActivity;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.zaime.ArticleListsBean;

/**
 * 文章列表项
 */
public class ArticleHolder extends BaseHolder<ArticleListsBean.DataBean.ListsBean> {

    @BindView(R.id.img_discover_top_num)
    TextView imgDiscoverTopNum;
    @BindView(R.id.img_discover_top_header)
    ImageView imgDiscoverTopHeader;
    @BindView(R.id.text_discover_top_name)
    TextView textDiscoverTopName;
    @BindView(R.id.text_discover_top_time)
    TextView textDiscoverTopTime;
    @BindView(R.id.text_discover_top_content)
    TextView textDiscoverTopContent;
    @BindView(R.id.text_discover_top_state)
    TextView textDiscoverTopState;
    @BindView(R.id.img_discover_top_illustrating)
    ImageView imgDiscoverTopIllustrating;


    public ArticleHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(ArticleListsBean.DataBean.ListsBean mData) {
        super.setData(mData);
        // The ranking label is hidden for every article row, whatever styling the next lines apply
        // to it.
        imgDiscoverTopNum.setVisibility(View.GONE);
        //标题
        textDiscoverTopContent.setText(mData.getTitle() == null ? "" : mData.getTitle());
        //昵称
        textDiscoverTopName.setText(mData.getUser_nickname() == null ? "" : mData.getUser_nickname());
        //个人头像
        GlideUtils.loadImageCircle(mData.getUser_avatar(), imgDiscoverTopHeader);
        ContextUtils.reseTextColour(imgDiscoverTopNum, "TOP 01", ContextCompat.getColor(mContext, R.color.lan), 4, 6);

        //创建时间
        if (!TextUtils.isEmpty(mData.getCreate_at())) {
            // create_at is read as seconds and scaled to milliseconds, e.g. "1500000000" becomes
            // 1500000000000; a value that is not a number makes Long.valueOf throw
            // NumberFormatException.
            textDiscoverTopTime.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", Long.valueOf(Long.valueOf(mData.getCreate_at()) * 1000)));
        } else {
            textDiscoverTopTime.setText("");
        }

        // Rows without a cover hide the image view, so if the holder is bound again the VISIBLE
        // branch has to restore it.
        if (TextUtils.isEmpty(mData.getCover())) {
            imgDiscoverTopIllustrating.setVisibility(View.GONE);
        } else {
            imgDiscoverTopIllustrating.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(mData.getCover(), imgDiscoverTopIllustrating);
        }

        //阅读
        String mState = "";
        if (!TextUtils.isEmpty(mData.getViews_count()) && !mData.getViews_count().equals("0")) {
            mState += "阅读 " + mData.getViews_count();
        }
        //评论
        if (!TextUtils.isEmpty(mData.getComment_count()) && !mData.getComment_count().equals("0")) {
            mState += (mState.isEmpty() ? "" : "  ·  ") + "评论 " + mData.getComment_count();
        }
        //喜欢
        if (!TextUtils.isEmpty(mData.getLike_count()) && !mData.getLike_count().equals("0")) {
            mState += (mState.isEmpty() ? "" : "  ·  ") + "喜欢 " + mData.getLike_count();
        }
        textDiscoverTopState.setText(mState);


    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The detail screen gets the article only through the "uuid" extra.
            mContext.startActivity(new Intent(mContext, ArticleDetitleActivity.class)
                    .putExtra("uuid", mData.getUuid()));

        }
    }
}
