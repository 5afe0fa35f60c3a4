/*
 * Connects ReviewPassword1Activity's view fields and handlers to its layout. The account edit gets
 * a TextWatcher that forwards to onTextChanged, and the delete, next and cancel views get
 * debounced click listeners that call onClick. Each bound view is kept in its own field so that
 * unbind can detach exactly the listeners added here and clear the activity's references. unbind
 * may run only once.
 */
package com.ixtevan.zenbenix.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ReviewPassword1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private ReviewPassword1Activity target;

  private View view7f0900c1;
  private TextWatcher view7f0900c1TextWatcher;
  private View view7f0900bf;
  private View view7f0900c0;
  private View view7f0900be;

  @UiThread
  public ReviewPassword1Activity_ViewBinding(ReviewPassword1Activity target) {
    // The window's decor view is used as the root to search, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewPassword1Activity_ViewBinding(final ReviewPassword1Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.activity_review_password1_phone, "field 'phoneEdit' and method 'onTextChanged'");
    target.phoneEdit = Utils.castView(view, R.id.activity_review_password1_phone, "field 'phoneEdit'", AppCompatEditText.class);
    view7f0900c1 = view;
    // Only onTextChanged forwards to the activity, and the other two callbacks stay empty, so the
    // activity gets one call per edit.
    view7f0900c1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900c1TextWatcher);
    view = Utils.findRequiredView(source, R.id.activity_review_password1_deletePhone, "field 'deletePhoneImg' and method 'onClick'");
    target.deletePhoneImg = Utils.castView(view, R.id.activity_review_password1_deletePhone, "field 'deletePhoneImg'", ImageView.class);
    view7f0900bf = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review_password1_next, "field 'nextText' and method 'onClick'");
    target.nextText = Utils.castView(view, R.id.activity_review_password1_next, "field 'nextText'", TextView.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view has no field on the activity. It is kept only here so that its listener can
    // be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.activity_review_password1_cancle, "method 'onClick'");
    view7f0900be = view;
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
    // target is nulled on the first call, so a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.deletePhoneImg = null;
    target.nextText = null;

    ((TextView) view7f0900c1).removeTextChangedListener(view7f0900c1TextWatcher);
    view7f0900c1TextWatcher = null;
    view7f0900c1 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;

    // Parent bindings are released last, after this class's own views.
    super.unbind();
  }
}
