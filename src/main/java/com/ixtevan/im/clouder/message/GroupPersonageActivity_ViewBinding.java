/*
 * Binds a GroupPersonageActivity to its view tree using ButterKnife helpers. The constructor finds
 * each required view under a root view, casts it to the field's type and stores it on the
 * activity. For four of these views it also keeps the view in this object and sets a debouncing
 * click listener that calls the activity's onClick. unbind reverses this: it clears the activity's
 * fields, removes the four listeners, drops the held views and then lets the base binding clean
 * up. Binding runs on the UI thread once the views exist, and unbind may run only once.
 */
package com.ixtevan.im.clouder.message;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.NonScrollGridView;
import com.ixtevan.tt.R;

public class GroupPersonageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private GroupPersonageActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the three fields below do the same
   * for the other clickable views.
   */
  private View view2131296747;

  private View view2131296748;

  private View view2131296750;

  private View view2131296749;

  @UiThread
  public GroupPersonageActivity_ViewBinding(GroupPersonageActivity target) {
    // Uses the window's decor view as the lookup root, which covers the whole activity content;
    // before the content view is set, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPersonageActivity_ViewBinding(final GroupPersonageActivity target, View source) {
    // The base binding wires its own fields on the same root before this class adds the
    // screen-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException naming the field here,
    // at bind time, rather than failing later with a null or a bad cast.
    target.mGridMember = Utils.findRequiredViewAsType(source, R.id.grid_group_member, "field 'mGridMember'", NonScrollGridView.class);
    // Found and cast in two steps because the same view is needed as a typed field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.text_group_more_member, "field 'textMoreMember' and method 'onClick'");
    target.textMoreMember = Utils.castView(view, R.id.text_group_more_member, "field 'textMoreMember'", TextView.class);
    view2131296747 = view;
    // All four listeners call the same onClick, so the activity must tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_group_name, "field 'textName' and method 'onClick'");
    target.textName = Utils.castView(view, R.id.text_group_name, "field 'textName'", TextView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_group_top, "field 'mCheckTop' and method 'onClick'");
    // The view is cast to CheckBox, so the layout entry for text_group_top must be a CheckBox or a
    // subclass of it.
    target.mCheckTop = Utils.castView(view, R.id.text_group_top, "field 'mCheckTop'", CheckBox.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_group_exit, "field 'textExit' and method 'onClick'");
    target.textExit = Utils.castView(view, R.id.text_group_exit, "field 'textExit'", TextView.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupNameLayout = Utils.findRequiredViewAsType(source, R.id.group_name_layout, "field 'groupNameLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupPersonageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any call that follows already sees the binding as cleared.
    this.target = null;

    target.mGridMember = null;
    target.textMoreMember = null;
    target.textName = null;
    target.mCheckTop = null;
    target.textExit = null;
    target.groupNameLayout = null;

    // Removing the listener drops the anonymous listener's hold on target, so the view no longer
    // keeps the activity reachable.
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;

    // The base binding is cleared last, after this class's own references are gone.
    super.unbind();
  }
}
