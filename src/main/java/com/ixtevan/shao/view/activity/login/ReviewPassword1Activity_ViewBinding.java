/*
 * Connects ReviewPassword1Activity's phone field, delete icon, Next text and cancel control to its
 * fields and handlers. Every edit to the phone field reaches target.onTextChanged, and taps on the
 * other three reach target.onClick. unbind reverses each attachment exactly once, then delegates
 * to the base binding.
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

public class ReviewPassword1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private ReviewPassword1Activity target;

  /**
   * Both the field and the watcher are kept, so unbind can remove that exact watcher instance from
   * that view.
   */
  private View phoneView;
  private TextWatcher phoneTextWatcher;
  private View deletePhoneView;
  private View nextView;
  private View cancelView;

  @UiThread
  public ReviewPassword1Activity_ViewBinding(ReviewPassword1Activity target) {
    // The decor view serves as the lookup root, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewPassword1Activity_ViewBinding(final ReviewPassword1Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This one view is both a bound field and a text-change source, which the description string
    // reflects in any missing-view error.
    view = Utils.findRequiredView(source, R.id.activity_review_password1_phone, "field 'phoneEdit' and method 'onTextChanged'");
    target.phoneEdit = Utils.castView(view, R.id.activity_review_password1_phone, "field 'phoneEdit'", AppCompatEditText.class);
    phoneView = view;
    // Only onTextChanged forwards to the activity. It fires on every edit, including the prefill
    // in onCreate and the delete icon's setText(""), so the Next background updates in those cases
    // too.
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
    view = Utils.findRequiredView(source, R.id.activity_review_password1_deletePhone, "field 'deletePhoneImg' and method 'onClick'");
    target.deletePhoneImg = Utils.castView(view, R.id.activity_review_password1_deletePhone, "field 'deletePhoneImg'", ImageView.class);
    deletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review_password1_next, "field 'nextText' and method 'onClick'");
    target.nextText = Utils.castView(view, R.id.activity_review_password1_next, "field 'nextText'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel control has no field on the activity; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.activity_review_password1_cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewPassword1Activity target = this.target;
    // A second unbind throws instead of working on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.deletePhoneImg = null;
    target.nextText = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    // The watcher is removed from the view before either reference is dropped, since removal needs
    // both the view and the same watcher instance.
    phoneView = null;
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The parent's bindings are cleared after this class's own.
    super.unbind();
  }
}
