/*
 * Binds sixteen views of AddOutStockActivity's layout into its @BindView fields. It routes clicks
 * on four of them (stock type, scan, plus and commit) to target.click, passing the clicked view.
 * The constructor does the lookups and attaches the listeners after the base binding. unbind nulls
 * the same fields, detaches the four listeners and may be called only once.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AddOutStockActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private AddOutStockActivity target;

  /**
   * Click-bound views are kept separately so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View rlStockTypeView;
  private View imgScanView;
  private View imgPlusView;
  private View txtCommitView;

  @UiThread
  public AddOutStockActivity_ViewBinding(AddOutStockActivity target) {
    // Searches from the window's decor view, so every id below must be in the activity's content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOutStockActivity_ViewBinding(final AddOutStockActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if its id is missing or the view has
    // another type, so a layout mismatch fails here rather than at first use.
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.txtStockType = Utils.findRequiredViewAsType(source, R.id.txt_stock_type, "field 'txtStockType'", TextView.class);
    // Each click-bound view is looked up once and then cast, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.rl_stock_type, "field 'rlStockType' and method 'click'");
    target.rlStockType = Utils.castView(view, R.id.rl_stock_type, "field 'rlStockType'", RelativeLayout.class);
    rlStockTypeView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable task has run,
    // so rapid taps reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'click'");
    target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_plus, "field 'imgPlus' and method 'click'");
    target.imgPlus = Utils.castView(view, R.id.img_plus, "field 'imgPlus'", ImageView.class);
    imgPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    // recyclerView and txtDesc use imsdk R ids, matching their @BindView annotations. The rest use
    // the imported zenbenix R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtGoodsCount = Utils.findRequiredViewAsType(source, R.id.txt_goods_count, "field 'txtGoodsCount'", TextView.class);
    target.linStockTypeOther = Utils.findRequiredViewAsType(source, R.id.lin_stock_type_other, "field 'linStockTypeOther'", RelativeLayout.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edtDesc'", EditText.class);
    target.txtDescCount = Utils.findRequiredViewAsType(source, R.id.txt_desc_count, "field 'txtDescCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'click'");
    target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    txtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.txtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txtCost'", TextView.class);
  }

  @Override
  public void unbind() {
    AddOutStockActivity target = this.target;
    // Calling unbind a second time throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMore = null;
    target.txtStockType = null;
    target.rlStockType = null;
    target.imgScan = null;
    target.imgPlus = null;
    target.linTop = null;
    target.recyclerView = null;
    target.txtGoodsCount = null;
    target.linStockTypeOther = null;
    target.txtDesc = null;
    target.edtDesc = null;
    target.txtDescCount = null;
    target.txtCommit = null;
    target.nestedScrollView = null;
    target.rlEmpty = null;
    target.txtCost = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding the
    // activity reachable.
    rlStockTypeView.setOnClickListener(null);
    rlStockTypeView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    imgPlusView.setOnClickListener(null);
    imgPlusView = null;
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
