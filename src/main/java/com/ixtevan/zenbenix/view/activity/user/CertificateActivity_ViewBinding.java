/*
 * Binds CertificateActivity's five views and its one click handler, and undoes both in unbind.
 * iv_add_pic is both a field and the click source, so it is found once with findRequiredView and
 * then cast with castView. The other fields use the typed lookup.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class CertificateActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CertificateActivity target;
    /**
     * Holds the add-picture view only so unbind can remove its listener.
     */
    private View viewAddPic;

    @UiThread
    public CertificateActivity_ViewBinding(CertificateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ll_add_root = Utils.findRequiredViewAsType(source, R.id.ll_add_root, "field 'll_add_root'", LinearLayout.class);
        target.rl_pic_show_root = Utils.findRequiredViewAsType(source, R.id.rl_pic_show_root, "field 'rl_pic_show_root'", RelativeLayout.class);
        target.photo_imageview = Utils.findRequiredViewAsType(source, R.id.photo_imageview, "field 'photo_imageview'", PhotoView.class);

        View view;
        // The description names both roles, so a missing view reports the field and the method
        // together.
        view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'iv_add_pic' and method 'click'");
        target.iv_add_pic = Utils.castView(view, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
        viewAddPic = view;
        // The debounced listener forwards to target.click, which checks the view id again before
        // acting.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    }

    @Override
    public void unbind() {
        CertificateActivity target = this.target;
        // Nulling target right after this check makes a repeat unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_add_root = null;
        target.rl_pic_show_root = null;
        target.photo_imageview = null;
        target.iv_add_pic = null;
        target.et_name = null;

        // Removing the listener drops its hold on the activity.
        viewAddPic.setOnClickListener(null);
        viewAddPic = null;

        // The base binding clears its own references last.
        super.unbind();
    }
}
