/*
 * Binds one row of the top-ten article list: title, author nickname and round avatar, a rank label
 * taken from the row's adapter position, a publish time, an optional cover, and a line of nonzero
 * read, comment and like counts. Clicking the row opens ArticleDetitleActivity with the bound
 * article's uuid as the "uuid" extra.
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
import com.ixtevan.tt.retrofit.model.zaime.DiscoverTop10Bean;

public class DiscoverNewHolder extends BaseHolder<DiscoverTop10Bean.DataBean> {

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

    public DiscoverNewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(DiscoverTop10Bean.DataBean mData) {
        super.setData(mData);
        // Null title and nickname become empty text, so a recycled row never keeps the previous
        // article's strings.
        textDiscoverTopContent.setText(mData.getTitle() == null ? "" : mData.getTitle());
        textDiscoverTopName.setText(mData.getUser_nickname() == null ? "" : mData.getUser_nickname());
        GlideUtils.loadImageCircle(mData.getUser_avatar(), imgDiscoverTopHeader);
        // The label is the row's rank, zero-padded below 10: position 0 gives "TOP 01". Indices 4
        // to 6 are the digits, which get the accent color.
        int rank = getAdapterPosition() + 1;
        ContextUtils.reseTextColour(imgDiscoverTopNum, rank < 10 ? "TOP 0" + rank : "TOP " + rank, ContextCompat.getColor(mContext, R.color.lan), 4, 6);
        if (!TextUtils.isEmpty(mData.getCreate_at())) {
            // create_at holds seconds as a string, so it is scaled to milliseconds before being
            // formatted as yy/MM/dd HH:mm. An empty value clears the text, so no stale time
            // remains from a reused row.
            textDiscoverTopTime.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", Long.valueOf(mData.getCreate_at()) * 1000));
        } else {
            textDiscoverTopTime.setText("");
        }
        // Visibility is set in both branches because a recycled row may have been hidden or shown
        // for the previous article.
        if (TextUtils.isEmpty(mData.getCover())) {
            imgDiscoverTopIllustrating.setVisibility(View.GONE);
        } else {
            imgDiscoverTopIllustrating.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(mData.getCover(), imgDiscoverTopIllustrating);
        }
        // Each count is shown only when it is nonempty and not "0", and the separator goes in only
        // between shown parts. For example, views "120", comments "0" and likes "5" give "阅读 120
        // ·  喜欢 5", and all zero counts leave the text empty.
        String mState = "";
        if (!TextUtils.isEmpty(mData.getViews_count()) && !mData.getViews_count().equals("0")) {
            mState = mState + "阅读 " + mData.getViews_count();
        }
        if (!TextUtils.isEmpty(mData.getComment_count()) && !mData.getComment_count().equals("0")) {
            mState = mState + (mState.isEmpty() ? "" : "  ·  ") + "评论 " + mData.getComment_count();
        }
        if (!TextUtils.isEmpty(mData.getCollect_count()) && !mData.getCollect_count().equals("0")) {
            mState = mState + (mState.isEmpty() ? "" : "  ·  ") + "喜欢 " + mData.getCollect_count();
        }
        textDiscoverTopState.setText(mState);
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mContext.startActivity(new Intent(mContext, ArticleDetitleActivity.class).putExtra("uuid", mData.getUuid()));
        }
    }
}
