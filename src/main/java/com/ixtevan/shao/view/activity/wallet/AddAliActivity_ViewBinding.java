/*
 * Connects AddAliActivity's annotated fields to the views in its layout and routes clicks on the
 * delete icon and submit text to its onClick. The constructor looks up each view by id and fails
 * if one is missing or of the wrong type. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind works only once: it clears every field and listener, then the
 * superclass bindings.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class AddAliActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private AddAliActivity target;

  private View view2131689656;

  private View view2131689657;

  @UiThread
  public AddAliActivity_ViewBinding(AddAliActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAliActivity_ViewBinding(final AddAliActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.add_ali_name, "field 'username'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.add_ali_account, "field 'accountEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_ali_account_delete, "field 'accountDeleteImg' and method 'onClick'");
    target.accountDeleteImg = Utils.castView(view, R.id.add_ali_account_delete, "field 'accountDeleteImg'", ImageView.class);
    view2131689656 = view;
    // Clicks pass through a debouncing listener, so a rapid repeat tap is dropped rather than
    // calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ali_submit, "field 'submitText' and method 'onClick'");
    target.submitText = Utils.castView(view, R.id.add_ali_submit, "field 'submitText'", TextView.class);
    view2131689657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.provideText = Utils.findRequiredViewAsType(source, R.id.add_ali_provide, "field 'provideText'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAliActivity target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.accountEdit = null;
    target.accountDeleteImg = null;
    target.submitText = null;
    target.provideText = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131689656.setOnClickListener(null);
    view2131689656 = null;
    view2131689657.setOnClickListener(null);
    view2131689657 = null;

    super.unbind();
  }
}
