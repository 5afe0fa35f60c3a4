/*
 * Binds the views of a NewPokeActivity to its fields with Butterknife and routes clicks on the
 * add-person and type-choice images to the activity's click(View) method. The one-argument
 * constructor binds against the window's decor view. The two clickable views are also kept here so
 * that unbind() can remove their listeners after clearing the activity's fields. A second unbind()
 * throws because the target is cleared first.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.CommonFileShowView;
import com.ixtevan.imui.messages.msgview.MsgViewParent;

public class NewPokeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewPokeActivity target;

  /**
   * Held only so that unbind() can detach the click listener from this view.
   */
  private View addPokePersonView;

  private View pokeTypeChoiceView;

  @UiThread
  public NewPokeActivity_ViewBinding(NewPokeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPokeActivity_ViewBinding(final NewPokeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.msg_view_message = Utils.findRequiredViewAsType(source, R.id.msg_view_message, "field 'msg_view_message'", MsgViewParent.class);
    target.file_view = Utils.findRequiredViewAsType(source, R.id.file_view, "field 'file_view'", CommonFileShowView.class);
    target.chuoTxt = Utils.findRequiredViewAsType(source, R.id.chuo_txt, "field 'chuoTxt'", EditText.class);
    target.noticePerson1 = Utils.findRequiredViewAsType(source, R.id.notice_person_1, "field 'noticePerson1'", CircleImageView.class);
    target.noticePerson2 = Utils.findRequiredViewAsType(source, R.id.notice_person_2, "field 'noticePerson2'", CircleImageView.class);
    target.noticePerson3 = Utils.findRequiredViewAsType(source, R.id.notice_person_3, "field 'noticePerson3'", CircleImageView.class);
    target.noticePersonNum = Utils.findRequiredViewAsType(source, R.id.notice_person_num, "field 'noticePersonNum'", TextView.class);
    // findRequiredView fetches the raw view first, so the same instance both fills the field,
    // after castView checks its type, and receives the listener.
    view = Utils.findRequiredView(source, R.id.add_poke_person, "field 'addPokePerson' and method 'click'");
    target.addPokePerson = Utils.castView(view, R.id.add_poke_person, "field 'addPokePerson'", ImageView.class);
    addPokePersonView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, and passes the clicked view on, so one click(View) serves both images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poke_type_choice, "field 'pokeTypeChoice' and method 'click'");
    target.pokeTypeChoice = Utils.castView(view, R.id.poke_type_choice, "field 'pokeTypeChoice'", ImageView.class);
    pokeTypeChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_view_message = null;
    target.file_view = null;
    target.chuoTxt = null;
    target.noticePerson1 = null;
    target.noticePerson2 = null;
    target.noticePerson3 = null;
    target.noticePersonNum = null;
    target.addPokePerson = null;
    target.pokeTypeChoice = null;

    // Listeners are removed so that the views no longer reach the activity after unbinding.
    addPokePersonView.setOnClickListener(null);
    addPokePersonView = null;
    pokeTypeChoiceView.setOnClickListener(null);
    pokeTypeChoiceView = null;

    super.unbind();
  }
}
