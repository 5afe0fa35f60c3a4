/*
 * Fills one comment row in the article detail list: circular avatar, nickname, content rendered
 * from HTML, and a comment time from TimeZoneUtil. Every click on the row goes to an empty
 * handler.
 */
package com.ixtevan.shao.view.holder.main;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.TimeZoneUtil;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.zaime.CommentsListBean;

/**
 * 文章详情评论列表项
 */
public class ArticleCommentHolder extends BaseHolder<CommentsListBean.DataBean.ListsBean> {

    @BindView(R.id.img_adapter_article_header)
    ImageView imgAdapterArticleHeader;
    @BindView(R.id.text_adapter_article_name)
    TextView textAdapterArticleName;
    @BindView(R.id.text_adapter_article_time)
    TextView textAdapterArticleTime;
    @BindView(R.id.text_adapter_article_content)
    TextView textAdapterArticleContent;

    public ArticleCommentHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        // Set once per holder; the handler reads nothing from the item.
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(CommentsListBean.DataBean.ListsBean mData) {
        super.setData(mData);
        //个人头像
        GlideUtils.loadImageCircle(mData.getUser_avatar(), imgAdapterArticleHeader);
        //昵称
        textAdapterArticleName.setText(mData.getUser_nickname() == null ? "" : mData.getUser_nickname());
        //评论内容
        String description = mData.getDescription() == null ? "" : mData.getDescription();
        // Null content becomes an empty string before Html.fromHtml renders any markup. The time
        // line below parses create_at with Long.valueOf, so a null or non-numeric value throws
        // NumberFormatException.
        textAdapterArticleContent.setText(Html.fromHtml(description));
        //评论时间
        textAdapterArticleTime.setText(TimeZoneUtil.getCommentTime(Long.valueOf(mData.getCreate_at())));

    }

    /**
     * Empty handler: a tap on a comment row does nothing.
     */
    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

        }
    }
}
