/*
 * Binds Web3Activity's views and click listeners from a root view, and releases them again. The
 * constructor looks up each required view by id and assigns the six annotated fields. It also
 * routes clicks on btn_refresh_web3, btn_go_auth, go_hash_twc and iv_copy to Web3Activity.onClick
 * through DebouncingOnClickListener. unbind reverses this, clearing the fields and listeners
 * before BaseActivity_ViewBinding releases its own bindings; it may run only once.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class Web3Activity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private Web3Activity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View btnGoAuthView;
    private View btnRefreshWeb3View;
    private View goHashTwcView;
    private View ivCopyView;

    @UiThread
    public Web3Activity_ViewBinding(Web3Activity target) {
        // Uses the window's decor view as the root; every lookup below is required, so the layout
        // must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Web3Activity_ViewBinding(final Web3Activity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // btn_refresh_web3 is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.btn_refresh_web3, "field 'btn_refresh_web3' and method 'onClick'");
        target.btn_refresh_web3 = Utils.castView(view, R.id.btn_refresh_web3, "field 'btn_refresh_web3'", Button.class);
        btnRefreshWeb3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_web3_guide = Utils.findRequiredViewAsType(source, R.id.rl_web3_guide, "field 'rl_web3_guide'", RelativeLayout.class);
        target.rl_web3 = Utils.findRequiredViewAsType(source, R.id.rl_web3, "field 'rl_web3'", RelativeLayout.class);
        target.ll_hash_twc = Utils.findRequiredViewAsType(source, R.id.ll_hash_twc, "field 'll_hash_twc'", RelativeLayout.class);
        target.tv_hash_twc = Utils.findRequiredViewAsType(source, R.id.tv_hash_twc, "field 'tv_hash_twc'", TextView.class);
        target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);

        // These three views are click targets only, not fields on the activity.
        view = Utils.findRequiredView(source, R.id.btn_go_auth, "method 'onClick'");
        btnGoAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_hash_twc, "method 'onClick'");
        goHashTwcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClick'");
        ivCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Web3Activity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_refresh_web3 = null;
        target.rl_web3_guide = null;
        target.rl_web3 = null;
        target.ll_hash_twc = null;
        target.tv_hash_twc = null;
        target.iv_guide = null;

        btnRefreshWeb3View.setOnClickListener(null);
        btnRefreshWeb3View = null;
        btnGoAuthView.setOnClickListener(null);
        btnGoAuthView = null;
        goHashTwcView.setOnClickListener(null);
        goHashTwcView = null;
        ivCopyView.setOnClickListener(null);
        ivCopyView = null;

        // The base binding is released last, after this class's own fields and listeners.
        super.unbind();
    }
}
