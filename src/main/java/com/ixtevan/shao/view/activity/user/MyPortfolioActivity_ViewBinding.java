/*
 * Binds the portfolio screen's views to MyPortfolioActivity fields, routes clicks on five of them
 * to the activity's single onClick, and undoes both in unbind. The constructor looks up each id
 * under the source view; a missing view or a view of the wrong type fails at once. Each clickable
 * view is also kept in a private field of this class so unbind can detach its listener after the
 * activity fields are cleared. The base class is bound first and released last, and unbind may run
 * only once.
 */
package com.ixtevan.shao.view.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class MyPortfolioActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null marks the bindings as released.
   */
  private MyPortfolioActivity target;

  /**
   * These five references exist only so unbind can remove the click listeners, because the
   * matching activity fields are nulled before the listeners are detached.
   */
  private View lingyulayoutView;
  private View startatlayoutView;
  private View endlayoutView;
  private View deleteView;
  private View jueselayoutView;

  @UiThread
  public MyPortfolioActivity_ViewBinding(MyPortfolioActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set, or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPortfolioActivity_ViewBinding(final MyPortfolioActivity target, View source) {
    // BaseActivity's views are bound before this screen's own views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // an EditText; the quoted field name goes into that message.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.my_portfolio_nameEdit, "field 'nameEdit'", EditText.class);
    target.lingyu = Utils.findRequiredViewAsType(source, R.id.my_portfolio_lingyu, "field 'lingyu'", TextView.class);
    // Clickable views are looked up as a plain View and cast afterwards, so one reference serves
    // the typed field, the listener and the field unbind uses.
    View view = Utils.findRequiredView(source, R.id.my_portfolio_lingyulayout, "field 'myPortfolioLingyulayout' and method 'onClick'");
    target.myPortfolioLingyulayout = Utils.castView(view, R.id.my_portfolio_lingyulayout, "field 'myPortfolioLingyulayout'", RelativeLayout.class);
    lingyulayoutView = view;
    // Every listener forwards to the same target.onClick, which must tell the five views apart by
    // id; the debouncing base class ignores a click that arrives before an earlier debounced click
    // has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.juese = Utils.findRequiredViewAsType(source, R.id.my_portfolio_juese, "field 'juese'", TextView.class);
    target.startText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_start, "field 'startText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_portfolio_startatlayout, "field 'startatlayout' and method 'onClick'");
    target.startatlayout = Utils.castView(view, R.id.my_portfolio_startatlayout, "field 'startatlayout'", RelativeLayout.class);
    startatlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.endText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_end, "field 'endText'", TextView.class);
    target.detitlesTagText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_detileTag, "field 'detitlesTagText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_portfolio_endlayout, "field 'endlayout' and method 'onClick'");
    target.endlayout = Utils.castView(view, R.id.my_portfolio_endlayout, "field 'endlayout'", RelativeLayout.class);
    endlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detileEdit = Utils.findRequiredViewAsType(source, R.id.my_portfolio_detile, "field 'detileEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_portfolio_delete, "field 'deleteText' and method 'onClick'");
    target.deleteText = Utils.castView(view, R.id.my_portfolio_delete, "field 'deleteText'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_portfolio_jueselayout, "field 'myPortfolioJueselayout' and method 'onClick'");
    target.myPortfolioJueselayout = Utils.castView(view, R.id.my_portfolio_jueselayout, "field 'myPortfolioJueselayout'", RelativeLayout.class);
    jueselayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linkText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_link, "field 'linkText'", EditText.class);
  }

  @Override
  public void unbind() {
    MyPortfolioActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes the guard above trip on a repeated call.
    this.target = null;

    target.nameEdit = null;
    target.lingyu = null;
    target.myPortfolioLingyulayout = null;
    target.juese = null;
    target.startText = null;
    target.startatlayout = null;
    target.endText = null;
    target.detitlesTagText = null;
    target.endlayout = null;
    target.detileEdit = null;
    target.deleteText = null;
    target.myPortfolioJueselayout = null;
    target.linkText = null;

    // These fields are set only in the constructor, so each is non-null on the single permitted
    // unbind.
    lingyulayoutView.setOnClickListener(null);
    lingyulayoutView = null;
    startatlayoutView.setOnClickListener(null);
    startatlayoutView = null;
    endlayoutView.setOnClickListener(null);
    endlayoutView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    jueselayoutView.setOnClickListener(null);
    jueselayoutView = null;

    // The base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
