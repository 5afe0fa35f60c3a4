/*
 * Binds the views of the article detail screen into the activity's fields and sends clicks from
 * four of them to the activity's single onClick handler. The constructor finds each id in the
 * source view, casts it to the field's type and assigns it. It keeps the four clickable views in
 * private fields. unbind nulls the activity's fields, detaches those listeners and then lets the
 * base binding clear its own. Both run on the UI thread, and each binding can be unbound only
 * once.
 */
package com.ixtevan.zenbenix.view.activity.discover;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;

public class ArticleDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ArticleDetitleActivity target;

  /**
   * The back button view, kept only so unbind can remove its click listener. The other three View
   * fields do the same for the praise, comment and share views.
   */
  private View view7f0904cd;

  private View view7f090b75;

  private View view7f090b74;

  private View view7f0904d0;

  @UiThread
  public ArticleDetitleActivity_ViewBinding(ArticleDetitleActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetitleActivity_ViewBinding(final ArticleDetitleActivity target, View source) {
    // The base binding fills its own fields from the same source before this class binds its
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
    target.noImageLayout = Utils.findRequiredViewAsType(source, R.id.rllayout_article_noimageLayout, "field 'noImageLayout'", RelativeLayout.class);
    target.textArticleTitle = Utils.findRequiredViewAsType(source, R.id.text_article_title, "field 'textArticleTitle'", TextView.class);
    target.imgArticleHeader = Utils.findRequiredViewAsType(source, R.id.img_article_header, "field 'imgArticleHeader'", ImageView.class);
    target.imgBigImg = Utils.findRequiredViewAsType(source, R.id.img_articl_detitle_bigImg, "field 'imgBigImg'", ImageView.class);
    target.imgArticleName = Utils.findRequiredViewAsType(source, R.id.img_article_name, "field 'imgArticleName'", TextView.class);
    target.imgArticleTime = Utils.findRequiredViewAsType(source, R.id.img_article_time, "field 'imgArticleTime'", TextView.class);
    target.taglistArticleLabel = Utils.findRequiredViewAsType(source, R.id.taglist_article_label, "field 'taglistArticleLabel'", TagListView.class);
    target.webArticleDesc = Utils.findRequiredViewAsType(source, R.id.web_article_desc, "field 'webArticleDesc'", WebView.class);
    // Each clickable view is first found as a plain View, so the same object can be cast into the
    // field and also saved for unbind.
    view = Utils.findRequiredView(source, R.id.img_article_back, "field 'imgArticleBack' and method 'onClick'");
    target.imgArticleBack = Utils.castView(view, R.id.img_article_back, "field 'imgArticleBack'", ImageView.class);
    view7f0904cd = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before calling doClick.
    // All four handlers forward to the same target.onClick, so that method must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_article_praise, "field 'textArticlePraise' and method 'onClick'");
    // The praise control is a CheckBox, which toggles its checked state before its click listener
    // runs. onClick therefore sees the new state.
    target.textArticlePraise = Utils.castView(view, R.id.text_article_praise, "field 'textArticlePraise'", CheckBox.class);
    view7f090b75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_article_comment, "field 'textArticleComment' and method 'onClick'");
    target.textArticleComment = Utils.castView(view, R.id.text_article_comment, "field 'textArticleComment'", TextView.class);
    view7f090b74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_article_share, "field 'imgArticleShare' and method 'onClick'");
    target.imgArticleShare = Utils.castView(view, R.id.img_article_share, "field 'imgArticleShare'", ImageView.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleDetitleActivity target = this.target;
    // Throws on a second unbind. The target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer references its views, and reading these fields gives
    // null.
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.layoutAppBar = null;
    target.noImageLayout = null;
    target.textArticleTitle = null;
    target.imgArticleHeader = null;
    target.imgBigImg = null;
    target.imgArticleName = null;
    target.imgArticleTime = null;
    target.taglistArticleLabel = null;
    target.webArticleDesc = null;
    target.imgArticleBack = null;
    target.textArticlePraise = null;
    target.textArticleComment = null;
    target.imgArticleShare = null;

    // Each listener is detached so the view stops holding the anonymous listener that captures
    // target.
    view7f0904cd.setOnClickListener(null);
    view7f0904cd = null;
    view7f090b75.setOnClickListener(null);
    view7f090b75 = null;
    view7f090b74.setOnClickListener(null);
    view7f090b74 = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;

    // Base unbind runs last, after this subclass has cleared its own fields.
    super.unbind();
  }
}
