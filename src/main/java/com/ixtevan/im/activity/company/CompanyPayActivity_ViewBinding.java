/*
 * Binds the pay activity's view fields to views in a layout root, and releases them again. The
 * constructor looks up every field by id through Butter Knife's required-view lookup, which throws
 * an exception naming the field when the id is absent or has another type. unbind may run only
 * once; it clears every field before the base binding releases its own.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class CompanyPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyPayActivity target;

  @UiThread
  public CompanyPayActivity_ViewBinding(CompanyPayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPayActivity_ViewBinding(CompanyPayActivity target, View source) {
    // The base binding is set up before the fields below are assigned.
    super(target, source);

    this.target = target;

    target.txtTiaoguo = Utils.findRequiredViewAsType(source, R.id.txt_tiaoguo, "field 'txtTiaoguo'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.linYouhui = Utils.findRequiredViewAsType(source, R.id.lin_youhui, "field 'linYouhui'", LinearLayout.class);
    target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
    target.txtZhuanyeban = Utils.findRequiredViewAsType(source, R.id.txt_zhuanyeban, "field 'txtZhuanyeban'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.txtYouhuo = Utils.findRequiredViewAsType(source, R.id.txt_youhuo, "field 'txtYouhuo'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtWangye = Utils.findRequiredViewAsType(source, R.id.txt_wangye, "field 'txtWangye'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyPayActivity target = this.target;
    // A second unbind throws instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTiaoguo = null;
    target.rlTitle = null;
    target.linYouhui = null;
    target.linPrice = null;
    target.txtZhuanyeban = null;
    target.cardView = null;
    target.recycler = null;
    target.txtYouhuo = null;
    target.txtPrice = null;
    target.txtWangye = null;

    // Base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
