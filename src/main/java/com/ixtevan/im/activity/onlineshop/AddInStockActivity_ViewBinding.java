/*
 * Binds AddInStockActivity's views into its fields and routes clicks on six views to target.click,
 * passing the clicked view. The constructor does all lookups and attaches the listeners after the
 * base binding has run. unbind reverses this: it clears the activity's fields, detaches the
 * listeners, then hands off to the base class. It may be called only once. txt_commit is the only
 * click target that is also stored in an activity field. The other five click views exist here
 * only so their listeners can be removed.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

public class AddInStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind sets it to null and later uses that null as
   * the sign that the bindings are already gone.
   */
  private AddInStockActivity target;

  /**
   * Click-bound views are kept here, apart from the activity's fields, so unbind can still reach
   * them to detach their listeners.
   */
  private View txtCommitView;
  private View rlStockTypeView;
  private View rlPayTypeView;
  private View rlSupplierView;
  private View imgScanView;
  private View imgPlusView;

  @UiThread
  public AddInStockActivity_ViewBinding(AddInStockActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be
    // somewhere in the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInStockActivity_ViewBinding(final AddInStockActivity target, View source) {
    // The base binding runs first, so the base activity's views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // Only this id comes from the imported imsdk R. Every other id here is qualified with
    // zenbenix R.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent or the
    // view has another type. A layout that drops one of these ids therefore fails at binding, not
    // at first use.
    target.linStockTypeBuy = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.lin_stock_type_buy, "field 'linStockTypeBuy'", LinearLayoutCompat.class);
    target.linStockTypeOther = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.lin_stock_type_other, "field 'linStockTypeOther'", RelativeLayout.class);
    target.txtAccountName = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_account_name, "field 'txtAccountName'", TextView.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.edt_desc, "field 'edtDesc'", EditText.class);
    target.txtDescCount = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_desc_count, "field 'txtDescCount'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // txt_commit needs both a field and a click handler, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.txt_commit, "field 'txtCommit' and method 'click'");
    target.txtCommit = Utils.castView(view, com.ixtevan.zenbenix.R.id.txt_commit, "field 'txtCommit'", TextView.class);
    txtCommitView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the re-enable task
    // it posts to the main thread has run, so a quick double tap on commit reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlEmpty = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.txt_goods_count = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_goods_count, "field 'txt_goods_count'", TextView.class);
    target.txt_count_price = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_count_price, "field 'txt_count_price'", TextView.class);
    target.txt_remaining_pay = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_remaining_pay, "field 'txt_remaining_pay'", TextView.class);
    target.edt_has_pay = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.edt_has_pay, "field 'edt_has_pay'", EditText.class);
    target.txt_supplier_name = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_supplier_name, "field 'txt_supplier_name'", TextView.class);
    target.txt_stock_type = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_stock_type, "field 'txt_stock_type'", TextView.class);
    target.txt_other_stock_in_price = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_other_stock_in_price, "field 'txt_other_stock_in_price'", TextView.class);
    // This view and the four after it have no field in the activity. All of them call the same
    // target.click, with the clicked view as its argument.
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.rl_stock_type, "method 'click'");
    rlStockTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.rl_pay_type, "method 'click'");
    rlPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.rl_supplier, "method 'click'");
    rlSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.img_scan, "method 'click'");
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.img_plus, "method 'click'");
    imgPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddInStockActivity target = this.target;
    // A second unbind throws here. target is cleared before any field is touched, so this check
    // still holds if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views. The activity must not use these
    // fields after unbind.
    target.recyclerView = null;
    target.linStockTypeBuy = null;
    target.linStockTypeOther = null;
    target.txtAccountName = null;
    target.edtDesc = null;
    target.txtDescCount = null;
    target.nestedScrollView = null;
    target.txtCommit = null;
    target.rlEmpty = null;
    target.txt_goods_count = null;
    target.txt_count_price = null;
    target.txt_remaining_pay = null;
    target.edt_has_pay = null;
    target.txt_supplier_name = null;
    target.txt_stock_type = null;
    target.txt_other_stock_in_price = null;

    // Each anonymous listener captures target, so detaching them keeps the views from holding the
    // activity reachable.
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
    rlStockTypeView.setOnClickListener(null);
    rlStockTypeView = null;
    rlPayTypeView.setOnClickListener(null);
    rlPayTypeView = null;
    rlSupplierView.setOnClickListener(null);
    rlSupplierView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    imgPlusView.setOnClickListener(null);
    imgPlusView = null;

    // The base class unbinds last, the reverse of the constructor, where it bound first.
    super.unbind();
  }
}
