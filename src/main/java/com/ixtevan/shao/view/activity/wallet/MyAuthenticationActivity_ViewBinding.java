/*
 * Binds the views of MyAuthenticationActivity's layout to the activity's fields and handlers, and
 * releases them again. The constructor looks up each required view under the source view and
 * stores it in the target's field. It then attaches a text watcher or a debounced click listener
 * that forwards to onTextChage or onClick. The binding keeps its own references to those views and
 * watchers, so unbind can detach exactly what it added. unbind may run once; a second call throws.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.sort.ClearEditText;

public class MyAuthenticationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private MyAuthenticationActivity target;

  /**
   * The binding keeps its own view references because the target's fields are nulled in unbind
   * before the listeners are removed.
   */
  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View etIdentityView;
  private TextWatcher etIdentityTextWatcher;
  private View tvSubmitView;
  private View imgHintView;

  @UiThread
  public MyAuthenticationActivity_ViewBinding(MyAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAuthenticationActivity_ViewBinding(final MyAuthenticationActivity target, View source) {
    // The superclass binds its own views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onTextChage'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", ClearEditText.class);
    etNameView = view;
    // Only onTextChanged forwards. Both text fields share the one onTextChage handler, so the
    // target is notified on every edit to either field.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChage();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_identity, "field 'etIdentity' and method 'onTextChage'");
    target.etIdentity = Utils.castView(view, R.id.et_identity, "field 'etIdentity'", ClearEditText.class);
    etIdentityView = view;
    etIdentityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChage();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etIdentityTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitView = view;
    // tvSubmit and imgHint both forward to the same onClick, which must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgHint has no field on the target; only its click listener is bound, so unbind clears
    // nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.img_hint, "method 'onClick'");
    imgHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled first; the listeners below are detached through the views this
    // binding stored, not through those fields.
    target.etName = null;
    target.etIdentity = null;
    target.tvSubmit = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    ((TextView) etIdentityView).removeTextChangedListener(etIdentityTextWatcher);
    etIdentityTextWatcher = null;
    etIdentityView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgHintView.setOnClickListener(null);
    imgHintView = null;

    // The superclass releases its bindings last, the reverse of the constructor, where it bound
    // first.
    super.unbind();
  }
}
