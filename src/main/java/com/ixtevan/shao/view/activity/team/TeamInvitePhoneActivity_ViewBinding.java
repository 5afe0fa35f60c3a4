/*
 * Connects TeamInvitePhoneActivity to its views. It finds the phone EditText and the success
 * ImageView inside the source view, stores them in the activity's fields, and attaches a
 * TextWatcher that forwards each onTextChanged to onTextChage. unbind undoes all of this and works
 * only once.
 */
package com.ixtevan.shao.view.activity.team;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class TeamInvitePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamInvitePhoneActivity target;

  private View view7f0c03fb;

  private TextWatcher view7f0c03fbTextWatcher;

  /**
   * Uses the activity window's decor view as the root for finding views.
   */
  @UiThread
  public TeamInvitePhoneActivity_ViewBinding(TeamInvitePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInvitePhoneActivity_ViewBinding(final TeamInvitePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is only used in the error raised when the required view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.team_invite_phone_edit, "field 'phoneEdit' and method 'onTextChage'");
    target.phoneEdit = Utils.castView(view, R.id.team_invite_phone_edit, "field 'phoneEdit'", EditText.class);
    // Keeps the edit view and its watcher so unbind can remove exactly this listener later.
    view7f0c03fb = view;
    view7f0c03fbTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0c03fbTextWatcher);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.team_invite_phone_successImg, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamInvitePhoneActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.imageView = null;

    ((TextView) view7f0c03fb).removeTextChangedListener(view7f0c03fbTextWatcher);
    view7f0c03fbTextWatcher = null;
    view7f0c03fb = null;

    // The parent's bindings are released after this class's own fields.
    super.unbind();
  }
}
