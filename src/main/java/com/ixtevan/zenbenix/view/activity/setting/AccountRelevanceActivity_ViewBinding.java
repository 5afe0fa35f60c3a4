package com.ixtevan.zenbenix.view.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AccountRelevanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountRelevanceActivity target;

  private View imgDeleteView;

  private View tvGetcodeView;

  private View tvRelevanceView;

  @UiThread
  public AccountRelevanceActivity_ViewBinding(AccountRelevanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRelevanceActivity_ViewBinding(final AccountRelevanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvAtAccount = Utils.findRequiredViewAsType(source, R.id.tv_at_account, "field 'tvAtAccount'", TextView.class);
    target.tvEms = Utils.findRequiredViewAsType(source, R.id.tv_ems, "field 'tvEms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_relevance, "field 'tvRelevance' and method 'onClick'");
    target.tvRelevance = Utils.castView(view, R.id.tv_relevance, "field 'tvRelevance'", TextView.class);
    tvRelevanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEsm = Utils.findRequiredViewAsType(source, R.id.et_esm, "field 'etEsm'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountRelevanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAtAccount = null;
    target.tvEms = null;
    target.tvRelevance = null;
    target.imgDelete = null;
    target.etEsm = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.llLayout = null;
    target.llCode = null;

    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;

    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;

    tvRelevanceView.setOnClickListener(null);
    tvRelevanceView = null;

    super.unbind();
  }
}
