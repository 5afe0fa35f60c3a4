/*
 * Butter Knife binding for MyFragment. It looks up the fragment's eight view fields in the root
 * view and attaches debounced click listeners to five views, each forwarding to MyFragment.click.
 * The clickable views are also kept in their own fields so that unbind can detach their listeners.
 * unbind nulls the fragment's fields and these references, and can run only once.
 */
package com.ixtevan.im.fragment.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * This and the other view fields below are kept only so unbind can clear the listeners they
   * carry.
   */
  private View shoucangView;

  private View companyInfoRlView;

  private View companySettingView;

  private View btnEditInfoView;

  private View integralView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'userCompany'", TextView.class);
    View view;
    // Lookup and cast are separate steps because the same untyped view is reused for the field and
    // for the click listener.
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'click'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", RelativeLayout.class);
    shoucangView = view;
    // Butter Knife's debouncing listener ignores a second click until the main thread has
    // re-enabled clicks, so a quick double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_info_rl, "field 'companyInfoRl' and method 'click'");
    target.companyInfoRl = Utils.castView(view, R.id.company_info_rl, "field 'companyInfoRl'", RelativeLayout.class);
    companyInfoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_setting, "field 'companySetting' and method 'click'");
    target.companySetting = Utils.castView(view, R.id.company_setting, "field 'companySetting'", RelativeLayout.class);
    companySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_info, "field 'btnEditInfo' and method 'click'");
    target.btnEditInfo = Utils.castView(view, R.id.btn_edit_info, "field 'btnEditInfo'", ImageView.class);
    btnEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_integral is bound only as a field, while the separate integral view gets only a listener
    // and no field.
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'integralTv'", TextView.class);
    // Found untyped and never cast, because it is needed only as a click source.
    view = Utils.findRequiredView(source, R.id.integral, "method 'click'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userName = null;
    target.userCompany = null;
    target.shoucang = null;
    target.companyInfoRl = null;
    target.companySetting = null;
    target.btnEditInfo = null;
    target.integralTv = null;

    // Removing each listener drops the anonymous listener's reference to the fragment along with
    // the view reference.
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    companyInfoRlView.setOnClickListener(null);
    companyInfoRlView = null;
    companySettingView.setOnClickListener(null);
    companySettingView = null;
    btnEditInfoView.setOnClickListener(null);
    btnEditInfoView = null;
    integralView.setOnClickListener(null);
    integralView = null;
  }
}
