/*
 * Fills a SkillView holder's scope text, field-of-work text and tag list with views looked up by
 * id in its item view, and clears them in unbind. The stored holder is nulled before the fields
 * are cleared, so calling unbind twice throws.
 */
package com.ixtevan.shao.view.adapter.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.taglistview.TagListView;

public class PersonDetitleAdapter$SkillView_ViewBinding implements Unbinder {
  private PersonDetitleAdapter.SkillView target;

  @UiThread
  public PersonDetitleAdapter$SkillView_ViewBinding(PersonDetitleAdapter.SkillView target, View source) {
    this.target = target;

    target.scope = Utils.findRequiredViewAsType(source, R.id.user_profile_scope, "field 'scope'", TextView.class);
    target.lingyu = Utils.findRequiredViewAsType(source, R.id.user_profile_lingyu, "field 'lingyu'", TextView.class);
    // This lookup succeeds only if the id belongs to a TagListView; any other view class makes it
    // throw.
    target.skillTagListview = Utils.findRequiredViewAsType(source, R.id.user_profile_skillTagListview, "field 'skillTagListview'", TagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetitleAdapter.SkillView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scope = null;
    target.lingyu = null;
    target.skillTagListview = null;
  }
}
