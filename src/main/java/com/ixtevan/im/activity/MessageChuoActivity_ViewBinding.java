/*
 * ButterKnife-style binding for MessageChuoActivity: the constructor finds each view by id, casts
 * it, stores it in the activity's fields, and forwards clicks to onClick and text changes to
 * onTextChage. unbind undoes all of this. The activity's fields are usable only after the
 * constructor runs, and unbind may be called only once.
 */
package com.ixtevan.im.activity;

import androidx.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.tt.R;

public class MessageChuoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private MessageChuoActivity target;

  /**
   * Views that got listeners are kept so that unbind can detach them.
   */
  private View cancelTvView;
  private View okTvView;
  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the same object.
   */
  private TextWatcher editTextWatcher;
  private View editTextView;
  private View userSelectLayoutView;
  private View appTextView;
  private View simTextView;

  @UiThread
  public MessageChuoActivity_ViewBinding(MessageChuoActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageChuoActivity_ViewBinding(final MessageChuoActivity target, View source) {
    // The base binding runs first so inherited fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the tapped view to
    // onClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chuo_edittext, "field 'editText' and method 'onTextChage'");
    target.editText = Utils.castView(view, R.id.activity_chuo_edittext, "field 'editText'", EditText.class);
    editTextView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are intentionally
    // empty.
    editTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editTextWatcher);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.activity_chuo_userLayout, "field 'userLayout'", FluidLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_chuo_userSelectLayout, "field 'userSelectLayout' and method 'onClick'");
    target.userSelectLayout = Utils.castView(view, R.id.activity_chuo_userSelectLayout, "field 'userSelectLayout'", RelativeLayout.class);
    userSelectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chuo_appText, "field 'appText' and method 'onClick'");
    target.appText = Utils.castView(view, R.id.activity_chuo_appText, "field 'appText'", TextView.class);
    appTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_numText = Utils.findRequiredViewAsType(source, R.id.activity_chuo_user_numText, "field 'user_numText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_chuo_simText, "field 'simText' and method 'onClick'");
    target.simText = Utils.castView(view, R.id.activity_chuo_simText, "field 'simText'", TextView.class);
    simTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_chuo_imageview, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageChuoActivity target = this.target;
    // A second call throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.cancelTv = null;
    target.titleTv = null;
    target.okTv = null;
    target.editText = null;
    target.userLayout = null;
    target.userSelectLayout = null;
    target.appText = null;
    target.user_numText = null;
    target.simText = null;
    target.imageView = null;

    // Listeners are detached before the references are cleared, so the views no longer call back
    // into the activity.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
    userSelectLayoutView.setOnClickListener(null);
    userSelectLayoutView = null;
    appTextView.setOnClickListener(null);
    appTextView = null;
    simTextView.setOnClickListener(null);
    simTextView = null;

    // Base bindings are cleared last, in reverse of the constructor's order.
    super.unbind();
  }
}
