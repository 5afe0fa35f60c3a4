/*
 * Connects ArticleCommentHolder's four annotated view fields to the item layout and clears them
 * again on unbind. The fields are package-private so that this class, in the same package, can
 * assign them.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ArticleCommentHolder_ViewBinding implements Unbinder {
  private ArticleCommentHolder target;

  @UiThread
  public ArticleCommentHolder_ViewBinding(ArticleCommentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the quoted field name appears in that error.
    target.imgAdapterArticleHeader = Utils.findRequiredViewAsType(source, R.id.img_adapter_article_header, "field 'imgAdapterArticleHeader'", ImageView.class);
    target.textAdapterArticleName = Utils.findRequiredViewAsType(source, R.id.text_adapter_article_name, "field 'textAdapterArticleName'", TextView.class);
    target.textAdapterArticleTime = Utils.findRequiredViewAsType(source, R.id.text_adapter_article_time, "field 'textAdapterArticleTime'", TextView.class);
    target.textAdapterArticleContent = Utils.findRequiredViewAsType(source, R.id.text_adapter_article_content, "field 'textAdapterArticleContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCommentHolder target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdapterArticleHeader = null;
    target.textAdapterArticleName = null;
    target.textAdapterArticleTime = null;
    target.textAdapterArticleContent = null;
  }
}
