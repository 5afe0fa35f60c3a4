package com.ixtevan.im.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class PersonInfoDetailFragment_ViewBinding implements Unbinder {
  private PersonInfoDetailFragment target;

  private View view7f0a0619;

  private View view7f0a0620;

  private View view7f0a061c;

  private View view7f0a00ac;

  @UiThread
  public PersonInfoDetailFragment_ViewBinding(final PersonInfoDetailFragment target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.perName = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'perName'", TextView.class);
    target.perDes = Utils.findRequiredViewAsType(source, R.id.per_des, "field 'perDes'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.send_messeage, "field 'sendMesseage' and method 'click'");
    target.sendMesseage = Utils.castView(view, R.id.send_messeage, "field 'sendMesseage'", TextView.class);
    view7f0a0619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_per_info, "field 'modifyPerInfo' and method 'click'");
    target.modifyPerInfo = Utils.castView(view, R.id.modify_per_info, "field 'modifyPerInfo'", TextView.class);
    view7f0a0620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_info_more, "field 'perInfoMore' and method 'click'");
    target.perInfoMore = Utils.castView(view, R.id.per_info_more, "field 'perInfoMore'", ImageView.class);
    view7f0a061c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.perBirdthday = Utils.findRequiredViewAsType(source, R.id.per_birdthday, "field 'perBirdthday'", TextView.class);
    target.perNikeName = Utils.findRequiredViewAsType(source, R.id.per_nike_name, "field 'perNikeName'", TextView.class);
    target.txt_is_my_friend = Utils.findRequiredViewAsType(source, R.id.txt_is_my_friend, "field 'txt_is_my_friend'", LinearLayout.class);
    target.per_auth_status = Utils.findRequiredViewAsType(source, R.id.per_auth_status, "field 'per_auth_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mayi_auth_status, "field 'btn_mayi_auth_status' and method 'click'");
    target.btn_mayi_auth_status = Utils.castView(view, R.id.btn_mayi_auth_status, "field 'btn_mayi_auth_status'", Button.class);
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_auth_status = Utils.findRequiredViewAsType(source, R.id.ll_auth_status, "field 'll_auth_status'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.perName = null;
    target.perDes = null;
    target.sendMesseage = null;
    target.modifyPerInfo = null;
    target.perInfoMore = null;
    target.perBirdthday = null;
    target.perNikeName = null;
    target.txt_is_my_friend = null;
    target.per_auth_status = null;
    target.btn_mayi_auth_status = null;
    target.ll_auth_status = null;

    view7f0a0619.setOnClickListener(null);
    view7f0a0619 = null;
    view7f0a0620.setOnClickListener(null);
    view7f0a0620 = null;
    view7f0a061c.setOnClickListener(null);
    view7f0a061c = null;
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
  }
}
