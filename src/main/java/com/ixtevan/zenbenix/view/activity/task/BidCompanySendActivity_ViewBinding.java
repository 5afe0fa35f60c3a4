/*
 * Fills each @BindView field of BidCompanySendActivity by looking up its id under a root view and
 * casting it to the field's type, and clears those fields again in unbind. The base binding is
 * built first through super, so base-class views are bound before this class's own.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class BidCompanySendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidCompanySendActivity target;

  @UiThread
  public BidCompanySendActivity_ViewBinding(BidCompanySendActivity target) {
    // With no explicit root, the window's decor view is used, so the lookups search the whole
    // content of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidCompanySendActivity_ViewBinding(BidCompanySendActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name is only used to describe the field if the id cannot be found or has
    // the wrong type.
    target.etBaojiao = Utils.findRequiredViewAsType(source, R.id.et_baojiao, "field 'etBaojiao'", EditText.class);
    target.etZhouqi = Utils.findRequiredViewAsType(source, R.id.et_zhouqi, "field 'etZhouqi'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etLin = Utils.findRequiredViewAsType(source, R.id.et_lin, "field 'etLin'", LinearLayout.class);
    target.noticeImg = Utils.findRequiredViewAsType(source, R.id.notice_img, "field 'noticeImg'", ImageView.class);
    target.toubiao = Utils.findRequiredViewAsType(source, R.id.toubiao, "field 'toubiao'", TextView.class);
  }

  @Override
  public void unbind() {
    BidCompanySendActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBaojiao = null;
    target.etZhouqi = null;
    target.etDesc = null;
    target.etLin = null;
    target.noticeImg = null;
    target.toubiao = null;

    // The subclass fields are cleared before super.unbind so base bindings are released last, the
    // reverse of the order they were set up.
    super.unbind();
  }
}
