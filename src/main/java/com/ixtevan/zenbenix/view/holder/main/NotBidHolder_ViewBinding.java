/*
 * Binds NotBidHolder's five fields to the row's views, requiring btHire to be a Button, and nulls
 * them again in unbind. A missing id or a view of the wrong class fails at construction. The
 * layout must therefore provide img_head_portrait, tv_user_name, tv_industry, tv_content and
 * bt_hire.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class NotBidHolder_ViewBinding implements Unbinder {
  private NotBidHolder target;

  @UiThread
  public NotBidHolder_ViewBinding(NotBidHolder target, View source) {
    this.target = target;

    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btHire = Utils.findRequiredViewAsType(source, R.id.bt_hire, "field 'btHire'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotBidHolder target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadPortrait = null;
    target.tvUserName = null;
    target.tvIndustry = null;
    target.tvContent = null;
    target.btHire = null;
  }
}
