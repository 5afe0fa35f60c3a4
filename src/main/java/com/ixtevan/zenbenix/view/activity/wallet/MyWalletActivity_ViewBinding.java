/*
 * Binds MyWalletActivity's layout views into its package-visible fields and routes taps on the
 * balance, bank card, Alipay, deposit and withdraw views to its onClicks. The constructor runs
 * after the base binding, looks each view up by id under the given root, and keeps the five
 * clickable views so unbind can detach their listeners. unbind may be called once; it nulls the
 * activity's fields and listeners, then lets the base class clear its own.
 */
package com.ixtevan.zenbenix.view.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class MyWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; this is how a second unbind call is detected.
   */
  private MyWalletActivity target;

  /**
   * Clickable views are held here because unbind nulls the activity's fields before the listeners
   * are removed, so those fields can't be used for that.
   */
  private View balanceNumberClickView;

  private View bankClickView;

  private View alipayClickView;

  private View depositClickView;

  private View withdrawClickView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails when the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_balance_number, "field 'tvBalanceNumber' and method 'onClicks'");
    target.tvBalanceNumber = Utils.castView(view, R.id.tv_balance_number, "field 'tvBalanceNumber'", TextView.class);
    balanceNumberClickView = view;
    // DebouncingOnClickListener drops repeat taps that land before the previous one is handled,
    // then forwards the tapped view so onClicks can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.imgEyes = Utils.findRequiredViewAsType(source, R.id.img_eyes, "field 'imgEyes'", ImageView.class);
    target.tvCollocationNumber = Utils.findRequiredViewAsType(source, R.id.tv_collocation_number, "field 'tvCollocationNumber'", TextView.class);
    target.llCollocation = Utils.findRequiredViewAsType(source, R.id.ll_collocation, "field 'llCollocation'", LinearLayout.class);
    // Kept as a plain View because the field is declared as View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClicks'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    bankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onClicks'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'onClicks'");
    target.tvDeposit = Utils.castView(view, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    depositClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClicks'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    withdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call throws rather than silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceNumber = null;
    target.imgEyes = null;
    target.tvCollocationNumber = null;
    target.llCollocation = null;
    target.viewLine = null;
    target.tvBank = null;
    target.tvAlipay = null;
    target.llBank = null;
    target.tvDeposit = null;
    target.tvWithdraw = null;
    target.llBottom = null;

    balanceNumberClickView.setOnClickListener(null);
    balanceNumberClickView = null;
    bankClickView.setOnClickListener(null);
    bankClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    depositClickView.setOnClickListener(null);
    depositClickView = null;
    withdrawClickView.setOnClickListener(null);
    withdrawClickView = null;

    // Base bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
