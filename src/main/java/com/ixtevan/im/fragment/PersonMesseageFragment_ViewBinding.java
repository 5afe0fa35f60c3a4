package com.ixtevan.im.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class PersonMesseageFragment_ViewBinding implements Unbinder {
  private PersonMesseageFragment target;

  private View view7f0a0612;

  private View view7f0a0616;

  private View viewfc31f358;

  @UiThread
  public PersonMesseageFragment_ViewBinding(final PersonMesseageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.message_contacts, "field 'messageContacts' and method 'onclick'");
    target.messageContacts = Utils.castView(view, R.id.message_contacts, "field 'messageContacts'", ImageView.class);
    view7f0a0612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_team, "field 'messageTeam' and method 'onclick'");
    target.messageTeam = Utils.castView(view, R.id.message_team, "field 'messageTeam'", ImageView.class);
    view7f0a0616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rightIconRl = Utils.findRequiredViewAsType(source, R.id.right_icon_rl, "field 'rightIconRl'", RelativeLayout.class);
    target.imageNewContactsNum = Utils.findRequiredViewAsType(source, R.id.image_new_contacts_num, "field 'imageNewContactsNum'", ImageView.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onclick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewfc31f358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, com.uuch.adlibrary.R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMesseageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageContacts = null;
    target.messageTeam = null;
    target.rightIconRl = null;
    target.imageNewContactsNum = null;
    target.layoutAppBar = null;
    target.tvSearch = null;
    target.frameLayout = null;
    target.swipeRefreshLayout = null;

    view7f0a0612.setOnClickListener(null);
    view7f0a0612 = null;
    view7f0a0616.setOnClickListener(null);
    view7f0a0616 = null;
    viewfc31f358.setOnClickListener(null);
    viewfc31f358 = null;
  }
}
