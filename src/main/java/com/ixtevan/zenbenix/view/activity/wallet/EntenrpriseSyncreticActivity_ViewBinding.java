/*
 * Finds the two input fields of EntenrpriseSyncreticActivity under a root view. It wires the hint
 * image and the submit button to the activity's onClick(View) and keeps those two views so that
 * unbind() can detach their listeners. unbind() nulls the fields, clears the listeners and then
 * calls the base unbind, and it may run only once.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;

public class EntenrpriseSyncreticActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EntenrpriseSyncreticActivity target;

  private View imgHintView;
  private View tvSubmitView;

  @UiThread
  public EntenrpriseSyncreticActivity_ViewBinding(EntenrpriseSyncreticActivity target) {
    // The ids are searched under the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntenrpriseSyncreticActivity_ViewBinding(final EntenrpriseSyncreticActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", ClearEditText.class);
    // The hint image and the submit button have no field in the activity, so they are held here
    // only to remove their listeners later.
    view = Utils.findRequiredView(source, R.id.img_hint, "method 'onClick'");
    imgHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntenrpriseSyncreticActivity target = this.target;
    // A repeated unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdentity = null;

    imgHintView.setOnClickListener(null);
    imgHintView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
