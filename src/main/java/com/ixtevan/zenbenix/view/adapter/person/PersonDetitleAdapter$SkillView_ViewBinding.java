/*
 * Fills the two text fields and the tag list of a PersonDetitleAdapter.SkillView holder by looking
 * them up by id in its row. unbind nulls them again.
 */
package com.ixtevan.zenbenix.view.adapter.person;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;

public class PersonDetitleAdapter$SkillView_ViewBinding implements Unbinder {
  private PersonDetitleAdapter.SkillView target;

  @UiThread
  public PersonDetitleAdapter$SkillView_ViewBinding(PersonDetitleAdapter.SkillView target,
      View source) {
    this.target = target;

    target.scope = Utils.findRequiredViewAsType(source, R.id.user_profile_scope, "field 'scope'", TextView.class);
    target.lingyu = Utils.findRequiredViewAsType(source, R.id.user_profile_lingyu, "field 'lingyu'", TextView.class);
    target.skillTagListview = Utils.findRequiredViewAsType(source, R.id.user_profile_skillTagListview, "field 'skillTagListview'", TagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once per binding: target is nulled before the fields, so a second call
    // finds null and throws IllegalStateException.
    PersonDetitleAdapter.SkillView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scope = null;
    target.lingyu = null;
    target.skillTagListview = null;
  }
}
