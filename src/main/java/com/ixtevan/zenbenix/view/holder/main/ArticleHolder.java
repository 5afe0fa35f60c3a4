/*
 * Binds one article list item into a row whose views are injected by ButterKnife field bindings.
 * setData fills the title, author name, avatar, publish time, an optional cover image and a stats
 * line, clearing each text when its field is missing so reused rows show no stale values. A click
 * on the whole row opens ArticleDetitleActivity with the article's uuid. The listener is installed
 * once in initView and reads mData when clicked rather than capturing an item, so it acts on
 * whatever item the holder currently holds.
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
import com.ixtevan.tt.retrofit.model.zaime.ArticleListsBean;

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
        // Installed once per holder instead of on every bind, which works because the click
        // handler looks up the current data.
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(ArticleListsBean.DataBean.ListsBean data) {
        super.setData(data);
        imgDiscoverTopNum.setVisibility(View.GONE);
        // Null title or nickname becomes empty so a reused row does not keep the previous
        // article's text.
        textDiscoverTopContent.setText(data.getTitle()==null?"":data.getTitle());
        textDiscoverTopName.setText(data.getUser_nickname()==null?"":data.getUser_nickname());
        GlideUtils.loadImageCircle(data.getUser_avatar(), imgDiscoverTopHeader);
        ContextUtils.reseTextColour(imgDiscoverTopNum, "TOP 01", ContextCompat.getColor(mContext, R.color.lan), 4, 6);

        // create_at is in seconds and is multiplied by 1000 for milliseconds. An empty value clears
        // the time from an earlier bind.
        if (!TextUtils.isEmpty(data.getCreate_at())) {
            // A non-numeric create_at makes Long.valueOf throw NumberFormatException out of
            // setData.
            textDiscoverTopTime.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", Long.valueOf(data.getCreate_at())*1000));
        } else {
            textDiscoverTopTime.setText("");
        }
        // A blank cover hides the image, and a present one re-shows it, since an earlier bind may
        // have hidden it.
        if (TextUtils.isEmpty(data.getCover())){
            imgDiscoverTopIllustrating.setVisibility(View.GONE);
        }else {
            imgDiscoverTopIllustrating.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(data.getCover(), imgDiscoverTopIllustrating);
        }
        // Each count is added only when it is non-empty and not "0", with "  ·  " between the
        // counts that are added. For example, views "12", comments "0" and likes "3" give "阅读 12
        // ·  喜欢 3", and all zero leaves the line empty.
        String state="";
        if (!TextUtils.isEmpty(data.getViews_count())&&!data.getViews_count().equals("0")) {
            state = "阅读 " + data.getViews_count();
        }
        if (!TextUtils.isEmpty(data.getComment_count())&&!data.getComment_count().equals("0")) {
            state = state + (state.isEmpty() ? "" : "  ·  ") + "评论 " + data.getComment_count();
        }
        if (!TextUtils.isEmpty(data.getLike_count()) &&!data.getLike_count().equals("0")) {
            state = state + (state.isEmpty() ? "" : "  ·  ") + "喜欢 " + data.getLike_count();
        }
        textDiscoverTopState.setText(state);

    }


    /**
     * Passes the current item's uuid under the "uuid" extra key.
     */
    private class  OnViewListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            mContext.startActivity(new Intent(mContext,ArticleDetitleActivity.class).
                    putExtra("uuid",mData.getUuid()));
        }
    }




}
