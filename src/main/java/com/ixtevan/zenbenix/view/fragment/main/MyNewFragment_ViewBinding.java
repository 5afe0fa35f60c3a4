/*
 * Finds the fragment's views in an inflated layout, stores them in the fragment's fields, and
 * sends clicks on fifteen of those views to the fragment's one onClick method. The constructor
 * does all the binding in one pass. Each clickable view is also kept in a private field here, so
 * unbind can later remove the listener it was given. unbind clears the fragment's fields and those
 * listeners, and works once per binding object: a second call throws.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.view.View;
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
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.InviteGiftView;

public class MyNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private MyNewFragment target;

  /**
   * Each of these holds a view that got a click listener from this object, so unbind can remove
   * that listener. Nine of them, from mingpianView on, match no fragment field, so this object
   * holds the only reference to them.
   */
  private View settingView;
  private View myNameView;
  private View mytoudiView;
  private View jianliView;
  private View liezhiweiView;
  private View universeView;
  private View mingpianView;
  private View projectView;
  private View walletView;
  private View shoucangView;
  private View tuanduiView;
  private View jinyanView;
  private View attaJianliView;
  private View web3View;
  private View universeScanView;

  /**
   * Every lookup is required: if an id is missing from source, the library throws, and its message
   * uses the quoted description to name the field or method. Lookups run in order, so a failure
   * partway leaves the earlier fields already set on target.
   */
  @UiThread
  public MyNewFragment_ViewBinding(final MyNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the type check in one call, for views that need a
    // field but no click handler.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_bottom_refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.topbarLine = Utils.findRequiredView(source, R.id.top_bar_line, "field 'topbarLine'");
    target.mImageType = Utils.findRequiredViewAsType(source, R.id.my_image_type, "field 'mImageType'", ImageView.class);
    // One local is reused for every clickable view, because each must go both into a field and
    // into a listener registration.
    View view;
    // A view that is both a field and a click target is fetched once as a plain View, then
    // castView checks its type, so the field and the listener share the same object.
    view = Utils.findRequiredView(source, R.id.top_bat_right, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.top_bat_right, "field 'setting'", ImageView.class);
    settingView = view;
    // Every listener here calls the same target.onClick and passes the clicked view, so the
    // fragment must tell the fifteen sources apart by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_bat_left_text = Utils.findRequiredViewAsType(source, R.id.top_bat_left_text, "field 'top_bat_left_text'", TextView.class);
    target.top_bar_left = Utils.findRequiredViewAsType(source, R.id.top_bar_left, "field 'top_bar_left'", ImageView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'avatarImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.my_name, "field 'my_name' and method 'onClick'");
    target.my_name = Utils.castView(view, R.id.my_name, "field 'my_name'", TextView.class);
    myNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_bat_title = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'top_bat_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bottom_mytoudi, "field 'myBottomMytoudi' and method 'onClick'");
    target.myBottomMytoudi = Utils.castView(view, R.id.my_bottom_mytoudi, "field 'myBottomMytoudi'", TextView.class);
    mytoudiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myBottomWanshandu = Utils.findRequiredViewAsType(source, R.id.my_bottom_wanshandu, "field 'myBottomWanshandu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bottom_jianli, "field 'myBottomJianli' and method 'onClick'");
    target.myBottomJianli = Utils.castView(view, R.id.my_bottom_jianli, "field 'myBottomJianli'", RelativeLayout.class);
    jianliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xiangmujingyan_txt = Utils.findRequiredViewAsType(source, R.id.xiangmujingyan_txt, "field 'xiangmujingyan_txt'", TextView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_bottom_liezhiwei, "field 'my_bottom_liezhiwei' and method 'onClick'");
    target.my_bottom_liezhiwei = Utils.castView(view, R.id.my_bottom_liezhiwei, "field 'my_bottom_liezhiwei'", TextView.class);
    liezhiweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inviteGiftView = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'inviteGiftView'", InviteGiftView.class);
    view = Utils.findRequiredView(source, R.id.my_universe, "field 'my_universe' and method 'onClick'");
    target.my_universe = Utils.castView(view, R.id.my_universe, "field 'my_universe'", RelativeLayout.class);
    universeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound only for clicks, and no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.my_mingpian, "method 'onClick'");
    mingpianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_project, "method 'onClick'");
    projectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shoucang, "method 'onClick'");
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tuandui, "method 'onClick'");
    tuanduiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_jinyan_rl, "method 'onClick'");
    jinyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bottom_atta_jianli, "method 'onClick'");
    attaJianliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_web3, "method 'onClick'");
    web3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_universe_scan, "method 'onClick'");
    universeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind must run at most once per binding. Callers should call it when the fragment's view goes
   * away, so the fragment no longer points at views that are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyNewFragment target = this.target;
    // The guard makes a second call throw instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is reset, so a repeated call hits the guard even if this
    // one stops partway.
    this.target = null;

    // Only fields set in the constructor are reset, so the fragment keeps no reference into the
    // old layout.
    target.refreshLayout = null;
    target.topbarLine = null;
    target.mImageType = null;
    target.setting = null;
    target.top_bat_left_text = null;
    target.top_bar_left = null;
    target.avatarImg = null;
    target.my_name = null;
    target.top_bat_title = null;
    target.myBottomMytoudi = null;
    target.myBottomWanshandu = null;
    target.myBottomJianli = null;
    target.xiangmujingyan_txt = null;
    target.title_layout = null;
    target.my_bottom_liezhiwei = null;
    target.inviteGiftView = null;
    target.my_universe = null;

    // Each anonymous listener captures the final target parameter. Without this removal a view
    // would still reach the fragment through its listener.
    settingView.setOnClickListener(null);
    settingView = null;
    myNameView.setOnClickListener(null);
    myNameView = null;
    mytoudiView.setOnClickListener(null);
    mytoudiView = null;
    jianliView.setOnClickListener(null);
    jianliView = null;
    liezhiweiView.setOnClickListener(null);
    liezhiweiView = null;
    universeView.setOnClickListener(null);
    universeView = null;
    mingpianView.setOnClickListener(null);
    mingpianView = null;
    projectView.setOnClickListener(null);
    projectView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    tuanduiView.setOnClickListener(null);
    tuanduiView = null;
    jinyanView.setOnClickListener(null);
    jinyanView = null;
    attaJianliView.setOnClickListener(null);
    attaJianliView = null;
    web3View.setOnClickListener(null);
    web3View = null;
    universeScanView.setOnClickListener(null);
    universeScanView = null;
  }
}
