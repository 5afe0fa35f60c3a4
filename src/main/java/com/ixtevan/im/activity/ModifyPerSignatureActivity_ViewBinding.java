/*
 * Binds the signature screen's edit field and counter from a root view via ButterKnife's Utils,
 * which throw if either is missing or of the wrong type. unbind nulls both and throws if called
 * twice.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lxj.xpopup.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ModifyPerSignatureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPerSignatureActivity target;

  @UiThread
  public ModifyPerSignatureActivity_ViewBinding(ModifyPerSignatureActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPerSignatureActivity_ViewBinding(ModifyPerSignatureActivity target, View source) {
    super(target, source);

    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.contentNum = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.content_num, "field 'contentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPerSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails the check above.
    this.target = null;

    target.content = null;
    target.contentNum = null;

    super.unbind();
  }
}
