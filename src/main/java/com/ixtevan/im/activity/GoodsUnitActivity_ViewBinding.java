/*
 * Butter Knife binding that finds nine required views of a GoodsUnitActivity inside a root view,
 * stores them in the activity's fields, and sets those fields back to null in unbind. The
 * one-argument constructor uses the window's decor view as the root. The base binding is set up
 * first and torn down last, so the base class fields exist before and after this class's own
 * fields. Each binding may be unbound only once.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class GoodsUnitActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity whose fields were filled, so unbind knows what to clear; it is null after
     * unbind.
     */
    private GoodsUnitActivity target;

    @UiThread
    public GoodsUnitActivity_ViewBinding(GoodsUnitActivity goodsUnitActivity) {
        this(goodsUnitActivity, goodsUnitActivity.getWindow().getDecorView());
    }

    @UiThread
    public GoodsUnitActivity_ViewBinding(GoodsUnitActivity goodsUnitActivity, View view) {
        // The base binding runs first, so the base class fields are bound before the fields below.
        super(goodsUnitActivity, view);
        this.target = goodsUnitActivity;
        // findRequiredViewAsType throws if the id is missing from the root or the view has another
        // type; the quoted text names the field in that error.
        goodsUnitActivity.imgReturn = Utils.findRequiredViewAsType(view, R.id.img_return, "field 'imgReturn'", ImageView.class);
        goodsUnitActivity.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // This id comes from the imsdk module's R class, not the app's R used by the other
        // lookups.
        goodsUnitActivity.recyclerView = Utils.findRequiredViewAsType(view, com.ixtevan.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        goodsUnitActivity.txtTip = Utils.findRequiredViewAsType(view, R.id.txt_tip, "field 'txtTip'", TextView.class);
        goodsUnitActivity.rlAddSpu = Utils.findRequiredViewAsType(view, R.id.rl_add_spu, "field 'rlAddSpu'", RelativeLayout.class);
        // The txtTitle field is bound to the txt_sku_name view.
        goodsUnitActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_sku_name, "field 'txtTitle'", TextView.class);
        goodsUnitActivity.txtAdd = Utils.findRequiredViewAsType(view, R.id.tv_add, "field 'txtAdd'", TextView.class);
        goodsUnitActivity.txtManager = Utils.findRequiredViewAsType(view, R.id.txt_manager, "field 'txtManager'", TextView.class);
        goodsUnitActivity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodsUnitActivity goodsUnitActivity = this.target;
        // A second unbind reaches this check, because the first unbind set target to null.
        if (goodsUnitActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        goodsUnitActivity.imgReturn = null;
        goodsUnitActivity.rlTitle = null;
        goodsUnitActivity.recyclerView = null;
        goodsUnitActivity.txtTip = null;
        goodsUnitActivity.rlAddSpu = null;
        goodsUnitActivity.txtTitle = null;
        goodsUnitActivity.txtAdd = null;
        goodsUnitActivity.txtManager = null;
        goodsUnitActivity.mSwipeRefreshLayout = null;
        // Base fields are cleared last, in reverse of the constructor's order.
        super.unbind();
    }
}
