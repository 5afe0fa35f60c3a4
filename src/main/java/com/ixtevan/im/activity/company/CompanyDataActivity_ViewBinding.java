package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.SettingItemView;

public class CompanyDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyDataActivity target;

  private View itemLogoView;
  private View itemHeadIconView;
  private View itemShortNameView;
  private View itemFinancingSizeView;
  private View itemWebUrlView;
  private View itemPersonnelSizeView;
  private View itemTradeView;

  @UiThread
  public CompanyDataActivity_ViewBinding(CompanyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDataActivity_ViewBinding(final CompanyDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.itemHeadIcon = Utils.findRequiredViewAsType(source, R.id.item_head_icon, "field 'itemHeadIcon'", SettingItemView.class);
    target.itemFullName = Utils.findRequiredViewAsType(source, R.id.item_full_name, "field 'itemFullName'", SettingItemView.class);
    target.itemShortName = Utils.findRequiredViewAsType(source, R.id.item_short_name, "field 'itemShortName'", SettingItemView.class);
    target.itemPersonnelSize = Utils.findRequiredViewAsType(source, R.id.item_personnel_size, "field 'itemPersonnelSize'", SettingItemView.class);
    target.itemFinancingSize = Utils.findRequiredViewAsType(source, R.id.item_financing_size, "field 'itemFinancingSize'", SettingItemView.class);
    target.itemWebUrl = Utils.findRequiredViewAsType(source, R.id.item_web_url, "field 'itemWebUrl'", SettingItemView.class);
    target.itemLogo = Utils.findRequiredViewAsType(source, R.id.item_logo, "field 'itemLogo'", SettingItemView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.itemTrade = Utils.findRequiredViewAsType(source, R.id.item_trade, "field 'itemTrade'", SettingItemView.class);
    target.ivLogoIcon = Utils.findRequiredViewAsType(source, R.id.iv_logo_icon, "field 'ivLogoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_logo, "method 'onViewClicked'");
    itemLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_head_icon, "method 'onViewClicked'");
    itemHeadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_short_name, "method 'onViewClicked'");
    itemShortNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_financing_size, "method 'onViewClicked'");
    itemFinancingSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_web_url, "method 'onViewClicked'");
    itemWebUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_personnel_size, "method 'onViewClicked'");
    itemPersonnelSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_trade, "method 'onViewClicked'");
    itemTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHeadIcon = null;
    target.itemFullName = null;
    target.itemShortName = null;
    target.itemPersonnelSize = null;
    target.itemFinancingSize = null;
    target.itemWebUrl = null;
    target.itemLogo = null;
    target.ivHeadIcon = null;
    target.itemTrade = null;
    target.ivLogoIcon = null;

    itemLogoView.setOnClickListener(null);
    itemLogoView = null;

    itemHeadIconView.setOnClickListener(null);
    itemHeadIconView = null;

    itemShortNameView.setOnClickListener(null);
    itemShortNameView = null;

    itemFinancingSizeView.setOnClickListener(null);
    itemFinancingSizeView = null;

    itemWebUrlView.setOnClickListener(null);
    itemWebUrlView = null;

    itemPersonnelSizeView.setOnClickListener(null);
    itemPersonnelSizeView = null;

    itemTradeView.setOnClickListener(null);
    itemTradeView = null;

    super.unbind();
  }
}
