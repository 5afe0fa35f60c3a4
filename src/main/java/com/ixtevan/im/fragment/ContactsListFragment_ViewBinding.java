/*
 * Binds ContactsListFragment's six annotated fields to their views and routes confirm-button
 * clicks to the fragment's onClick through a debounced listener; unbind clears them again. Each id
 * here must exist in the bound layout with a matching type, or the lookup throws.
 */
package com.ixtevan.im.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.sort.SideBar;

public class ContactsListFragment_ViewBinding implements Unbinder {
    private ContactsListFragment target;

    /**
     * The confirm button, kept so unbind can remove its listener.
     */
    private View view;

    @UiThread
    public ContactsListFragment_ViewBinding(final ContactsListFragment target, View source) {
        this.target = target;

        // This local shadows the field, so the field is assigned explicitly through this.view.
        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSideBar'", SideBar.class);
        target.mLetterAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mLetterAlert'", TextView.class);
        target.mBottomLoyout = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomLoyout'", RelativeLayout.class);
        target.mSelectNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'mSelectNumberTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirmBtn' and method 'onClick'");
        target.mConfirmBtn = Utils.castView(view, R.id.confirm, "field 'mConfirmBtn'", Button.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsListFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSideBar = null;
        target.mLetterAlert = null;
        target.mBottomLoyout = null;
        target.mSelectNumberTv = null;
        target.mConfirmBtn = null;

        // Detaching the listener drops the button's reference to the fragment.
        view.setOnClickListener(null);
        view = null;
    }
}
