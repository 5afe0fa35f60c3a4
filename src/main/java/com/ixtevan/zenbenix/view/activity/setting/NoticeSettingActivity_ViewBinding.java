/*
 * Binds NoticeSettingActivity's two checkboxes, content row and prompt text onto its fields.
 * Clicks on both checkboxes and on the system-settings row go through debouncing listeners to the
 * activity's onClick. The clickable views are kept in fields so unbind can detach their listeners
 * after clearing the activity's fields; a second unbind throws.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class NoticeSettingActivity_ViewBinding extends BaseActivity_ViewBinding {

  private NoticeSettingActivity target;

  private View noticeCbView;
  private View noticeContentCbView;
  private View contentOsView;

  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSettingActivity_ViewBinding(final NoticeSettingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent. castView then checks the
    // type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.cb_notice, "field 'noticeCb' and method 'onClick'");
    target.noticeCb = Utils.castView(view, R.id.cb_notice, "field 'noticeCb'", CheckBox.class);
    noticeCbView = view;
    // The debouncing listener keeps a rapid repeat tap from reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_content, "field 'noticeContentCb' and method 'onClick'");
    target.noticeContentCb = Utils.castView(view, R.id.cb_content, "field 'noticeContentCb'", CheckBox.class);
    noticeContentCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    target.promptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'promptTv'", TextView.class);
    // content_os is only wired for clicks here; the activity looks it up again itself in initView.
    view = Utils.findRequiredView(source, R.id.content_os, "method 'onClick'");
    contentOsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeCb = null;
    target.noticeContentCb = null;
    target.contentRl = null;
    target.promptTv = null;

    // Removing the listeners stops these views from holding the anonymous classes that reference
    // the activity.
    noticeCbView.setOnClickListener(null);
    noticeCbView = null;
    noticeContentCbView.setOnClickListener(null);
    noticeContentCbView = null;
    contentOsView.setOnClickListener(null);
    contentOsView = null;

    super.unbind();
  }
}
