/*
 * Binds one row of a ranked article list: the rank badge, author avatar and nickname, title,
 * posting time, an optional cover image and a line of reading, comment and like counts. initView
 * attaches one click listener, and setData refills every view for the item now shown. The listener
 * reads mData when tapped rather than when attached, so it opens the detail screen for the item
 * last bound and passes that item's uuid.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.discover.ArticleDetitleActivity;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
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

    public DiscoverNewHolder(View mView) {
        super(mView);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(DiscoverTop10Bean.DataBean mData) {
        super.setData(mData);
        textDiscoverTopContent.setText(mData.getTitle() == null ? "" : mData.getTitle());
        textDiscoverTopName.setText(mData.getUser_nickname() == null ? "" : mData.getUser_nickname());


        GlideUtils.loadImageCircle(mData.getUser_avatar(), imgDiscoverTopHeader);
        // The rank is the row's position plus one, zero-padded below 10: position 0 gives "TOP 01".
        // Indices 4 to 6 cover the two digits.
        int rank = getAdapterPosition() + 1;
        ContextUtils.reseTextColour(imgDiscoverTopNum, rank < 10 ? "TOP 0" + rank : "TOP " + rank, ContextCompat.getColor(mContext, R.color.lan), 4, 6);
        if (!TextUtils.isEmpty(mData.getCreate_at())) {
            // create_at is decimal text in seconds. It is parsed and multiplied by 1000 to get
            // milliseconds, so "1600000000" becomes 1600000000000 before it is formatted as
            // yy/MM/dd HH:mm. Text that is not a number throws NumberFormatException here.
            textDiscoverTopTime.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", Long.valueOf(Long.valueOf(mData.getCreate_at()) * 1000)));
        } else {
            textDiscoverTopTime.setText("");
        }
        // Both branches set visibility, so the result never depends on what the view showed for an
        // earlier item: an empty cover hides the image and a present one shows it again.
        if (TextUtils.isEmpty(mData.getCover())) {
            imgDiscoverTopIllustrating.setVisibility(View.GONE);
        } else {
            imgDiscoverTopIllustrating.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(mData.getCover(), imgDiscoverTopIllustrating);
        }
        // Builds the stats line from up to three parts. Any count that is empty or exactly "0" is
        // skipped, and "  ·  " goes only between parts that are present. Example: views "12",
        // comments "0" and likes "3" give "阅读 12  ·  喜欢 3"; three zero counts leave the line
        // empty.
        String state = "";
        if (!TextUtils.isEmpty(mData.getViews_count())) {
            if (mData.getViews_count().equals("0")) {

            } else {
                state = state + "阅读 " + mData.getViews_count();
            }
        }

        if (!TextUtils.isEmpty(mData.getComment_count())) {
            if (mData.getComment_count().equals("0")) {

            } else {
                state = state + (state.isEmpty() ? "" : "  ·  ") + "评论 " + mData.getComment_count();
            }
        }

        if (!TextUtils.isEmpty(mData.getCollect_count())) {
            if (mData.getCollect_count().equals("0")) {

            } else {
                state = state + (state.isEmpty() ? "" : "  ·  ") + "喜欢 " + mData.getCollect_count();
            }
        }

        textDiscoverTopState.setText(state);
    }


    private class OnViewListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            mContext.startActivity(new Intent(mContext, ArticleDetitleActivity.class).putExtra("uuid",mData.getUuid()));
        }
    }
}
