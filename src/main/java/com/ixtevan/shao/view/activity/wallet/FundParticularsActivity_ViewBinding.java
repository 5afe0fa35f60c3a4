/*
 * Binds FundParticularsActivity's fields to views in its layout. Each field is looked up by id
 * under a root view and checked for type. unbind clears the fields and can run only once.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class FundParticularsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FundParticularsActivity target;

    @UiThread
    public FundParticularsActivity_ViewBinding(FundParticularsActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's whole
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FundParticularsActivity_ViewBinding(FundParticularsActivity target, View source) {
        // The base binding runs first, so fields declared in BaseActivity are set before this
        // class's own fields.
        super(target, source);

        this.target = target;

        // Each lookup is required, so a missing id or a view of another type fails with an error
        // that names the field.
        target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
        target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
        target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FundParticularsActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings cannot be cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoneyText = null;
        target.tvMoney = null;
        target.payType = null;
        target.payTime = null;
        target.payState = null;
        target.tvDealNumber = null;
        target.tvBalance = null;
        target.tvRemark = null;
        target.llState = null;

        // The base fields are cleared only after this class's own fields.
        super.unbind();
    }
}
