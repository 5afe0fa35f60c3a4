/*
 * Binds the four views of a comment holder by resource id, and unbind clears those references
 * again. ButterKnife's findRequiredViewAsType throws if an id is missing from the layout or the
 * view has another type; the quoted field name goes into that error message.
 */
package com.ixtevan.shao.view.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class ArticleCommentHolder_ViewBinding implements Unbinder {
  private ArticleCommentHolder target;

  @UiThread
  public ArticleCommentHolder_ViewBinding(ArticleCommentHolder target, View source) {
    this.target = target;

    target.imgAdapterArticleHeader = Utils.findRequiredViewAsType(source, R.id.img_adapter_article_header, "field 'imgAdapterArticleHeader'", ImageView.class);
    target.textAdapterArticleName = Utils.findRequiredViewAsType(source, R.id.text_adapter_article_name, "field 'textAdapterArticleName'", TextView.class);
    target.textAdapterArticleTime = Utils.findRequiredViewAsType(source, R.id.text_adapter_article_time, "field 'textAdapterArticleTime'", TextView.class);
    target.textAdapterArticleContent = Utils.findRequiredViewAsType(source, R.id.text_adapter_article_content, "field 'textAdapterArticleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCommentHolder target = this.target;
    // A second unbind finds target null and throws, so unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the holder is no longer referenced even though
    // its fields are nulled afterwards.
    this.target = null;

    target.imgAdapterArticleHeader = null;
    target.textAdapterArticleName = null;
    target.textAdapterArticleTime = null;
    target.textAdapterArticleContent = null;
  }
}
