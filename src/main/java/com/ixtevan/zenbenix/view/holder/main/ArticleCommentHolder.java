/*
 * Shows one article comment. setData loads the commenter's avatar as a circle, sets the nickname,
 * renders the description as HTML and formats the creation time. The bound views come from
 * ButterKnife through BaseHolder's constructor.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.TimeZoneUtil;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.zaime.CommentsListBean;

/**
 * 文章评论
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
        mView.setOnClickListener(new OnViewListener());
    }



    @Override
    public void setData(CommentsListBean.DataBean.ListsBean data) {
        super.setData(data);
        GlideUtils.loadImageCircle(data.getUser_avatar(), imgAdapterArticleHeader);
        textAdapterArticleName.setText(data.getUser_nickname()==null?"":data.getUser_nickname());
        // A null description becomes "" before Html.fromHtml, which turns any markup in the
        // comment into styled text.
        String description=data.getDescription()!=null?data.getDescription():"";
        textAdapterArticleContent.setText(Html.fromHtml(description));
        // create_at is parsed with Long.valueOf, which throws NumberFormatException when it is
        // null or not a number, before TimeZoneUtil formats it.
        textAdapterArticleTime.setText(TimeZoneUtil.getCommentTime(Long.valueOf(data.getCreate_at())));
    }


    private class  OnViewListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
        }
    }




}
