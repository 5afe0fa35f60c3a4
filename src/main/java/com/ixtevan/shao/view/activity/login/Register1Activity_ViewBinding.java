/*
 * Connects Register1Activity's fields and handlers to its layout. The constructor looks up each
 * required view and casts it into the matching field. It routes clicks on the cancel, delete and
 * next views to onClick, and text changes in the phone field to onTextChanged. It keeps its own
 * references to those views and the watcher so unbind can detach them and clear the activity's
 * fields; unbind may run only once.
 */
package com.ixtevan.shao.view.activity.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class Register1Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; null marks a binding that has already been released.
   */
  private Register1Activity target;

  private View cancleView;
  /**
   * Kept so the same watcher instance can be removed in unbind.
   */
  private TextWatcher phoneTextWatcher;
  private View phoneView;
  private View deletePhoneView;
  private View nextView;

  @UiThread
  public Register1Activity_ViewBinding(Register1Activity target) {
    // Uses the window's decor view as the root in which all views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register1Activity_ViewBinding(final Register1Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.activity_register1_cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.activity_register1_cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    // Debounced so rapid repeated taps collapse into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register1_phone, "field 'phoneEdit' and method 'onTextChanged'");
    target.phoneEdit = Utils.castView(view, R.id.activity_register1_phone, "field 'phoneEdit'", AppCompatEditText.class);
    phoneView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_register1_deletePhone, "field 'deletePhoneImg' and method 'onClick'");
    target.deletePhoneImg = Utils.castView(view, R.id.activity_register1_deletePhone, "field 'deletePhoneImg'", ImageView.class);
    deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register1_next, "field 'nextText' and method 'onClick'");
    target.nextText = Utils.castView(view, R.id.activity_register1_next, "field 'nextText'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Register1Activity target = this.target;
    // A second unbind fails here instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancle = null;
    target.phoneEdit = null;
    target.deletePhoneImg = null;
    target.nextText = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
