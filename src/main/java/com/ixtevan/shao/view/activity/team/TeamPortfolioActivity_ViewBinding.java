/*
 * Binds TeamPortfolioActivity's view fields and click handlers against a root view, and undoes
 * that in unbind. The constructor looks up each id as a required view of the expected type. For
 * the four clickable views it also keeps the view in a field and routes clicks through a
 * debouncing listener to target.onClick. unbind nulls every field and listener, then hands off to
 * the base binding, and it may run only once per instance.
 */
package com.ixtevan.shao.view.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class TeamPortfolioActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which nulls it; a null target marks the binding as already cleared.
   */
  private TeamPortfolioActivity target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View view2131690108;

  private View view2131690114;

  private View view2131690117;

  private View view2131690124;

  @UiThread
  public TeamPortfolioActivity_ViewBinding(TeamPortfolioActivity target) {
    // The one-argument form binds against the activity window's decor view, so the content view
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamPortfolioActivity_ViewBinding(final TeamPortfolioActivity target, View source) {
    // The base binding runs first and binds whatever fields the base activity declares.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has another type.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.my_portfolio_nameEdit, "field 'nameEdit'", EditText.class);
    target.lingyu = Utils.findRequiredViewAsType(source, R.id.my_portfolio_lingyu, "field 'lingyu'", TextView.class);
    // For clickable views, lookup and cast are split so the same view can be stored for unbinding
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.my_portfolio_lingyulayout, "field 'myPortfolioLingyulayout' and method 'onClick'");
    target.myPortfolioLingyulayout = Utils.castView(view, R.id.my_portfolio_lingyulayout, "field 'myPortfolioLingyulayout'", RelativeLayout.class);
    view2131690108 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has already handled,
    // so a double tap calls onClick once. All four listeners forward the tapped view so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.startText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_start, "field 'startText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_portfolio_startatlayout, "field 'startatlayout' and method 'onClick'");
    target.startatlayout = Utils.castView(view, R.id.my_portfolio_startatlayout, "field 'startatlayout'", RelativeLayout.class);
    view2131690114 = view;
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
    view2131690117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detileEdit = Utils.findRequiredViewAsType(source, R.id.my_portfolio_detile, "field 'detileEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_portfolio_delete, "field 'deleteText' and method 'onClick'");
    target.deleteText = Utils.castView(view, R.id.my_portfolio_delete, "field 'deleteText'", TextView.class);
    view2131690124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myPortfolioJueselayout = Utils.findRequiredViewAsType(source, R.id.my_portfolio_jueselayout, "field 'myPortfolioJueselayout'", RelativeLayout.class);
    target.linkText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_link, "field 'linkText'", EditText.class);
  }

  @Override
  public void unbind() {
    TeamPortfolioActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.lingyu = null;
    target.myPortfolioLingyulayout = null;
    target.startText = null;
    target.startatlayout = null;
    target.endText = null;
    target.detitlesTagText = null;
    target.endlayout = null;
    target.detileEdit = null;
    target.deleteText = null;
    target.myPortfolioJueselayout = null;
    target.linkText = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view2131690108.setOnClickListener(null);
    view2131690108 = null;
    view2131690114.setOnClickListener(null);
    view2131690114 = null;
    view2131690117.setOnClickListener(null);
    view2131690117 = null;
    view2131690124.setOnClickListener(null);
    view2131690124 = null;

    // super.unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
