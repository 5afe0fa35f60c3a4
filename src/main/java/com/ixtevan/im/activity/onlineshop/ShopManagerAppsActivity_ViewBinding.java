/*
 * Binds the activity's views for ButterKnife. The constructor looks up each required view by id
 * and stores it in the activity's fields. For the five clickable views it also keeps the view and
 * sets a debouncing listener that forwards to the activity's click method. unbind clears those
 * fields and listeners and can run only once; a second call throws IllegalStateException.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ShopManagerAppsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShopManagerAppsActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View view7f090e5f;
    private View view7f090e75;
    private View view7f09052c;
    private View view7f090981;
    private View view7f090602;

    @UiThread
    public ShopManagerAppsActivity_ViewBinding(ShopManagerAppsActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopManagerAppsActivity_ViewBinding(final ShopManagerAppsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'click'");
        target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
        view7f090e5f = view;
        // ButterKnife's debouncing listener ignores further clicks until the next frame, so a
        // double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_ensure, "field 'txtEnsure' and method 'click'");
        target.txtEnsure = Utils.castView(view, R.id.txt_ensure, "field 'txtEnsure'", TextView.class);
        view7f090e75 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Views without a click handler are found and cast in one call.
        target.recyclerHasadd = Utils.findRequiredViewAsType(source, R.id.recycler_hasadd, "field 'recyclerHasadd'", RecyclerView.class);
        target.recyclerAll = Utils.findRequiredViewAsType(source, R.id.recycler_all, "field 'recyclerAll'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'click'");
        target.imgReturn = Utils.castView(view, R.id.img_return, "field 'imgReturn'", ImageView.class);
        view7f09052c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'txtFlag'", TextView.class);
        target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
        target.txtMyApps = Utils.findRequiredViewAsType(source, R.id.txt_my_apps, "field 'txtMyApps'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'click'");
        target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        view7f090981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'click'");
        target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        view7f090602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopManagerAppsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCancel = null;
        target.txtEnsure = null;
        target.recyclerHasadd = null;
        target.recyclerAll = null;
        target.imgReturn = null;
        target.txtTitle = null;
        target.txtFlag = null;
        target.txtTip = null;
        target.txtMyApps = null;
        target.rlBottom = null;
        target.iv_setting = null;

        // Removing each listener releases the reference that its anonymous class holds to the
        // activity.
        view7f090e5f.setOnClickListener(null);
        view7f090e5f = null;
        view7f090e75.setOnClickListener(null);
        view7f090e75 = null;
        view7f09052c.setOnClickListener(null);
        view7f09052c = null;
        view7f090981.setOnClickListener(null);
        view7f090981 = null;
        view7f090602.setOnClickListener(null);
        view7f090602 = null;

        // The base binding is unbound last, after this class's fields and listeners are cleared.
        super.unbind();
    }
}
