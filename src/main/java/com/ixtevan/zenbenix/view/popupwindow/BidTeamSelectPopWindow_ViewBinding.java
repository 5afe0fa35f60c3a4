/*
 * Finds the four views that BidTeamSelectPopWindow binds and sends clicks on four views to its
 * onClick. Each click listener is a DebouncingOnClickListener, which drops rapid repeat clicks.
 * The top view is both a bound field and a click source; the clear button, bottom layout and
 * bottom text are click sources only. unbind nulls the bound fields, removes every listener it set
 * and clears target, so it can run once.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class BidTeamSelectPopWindow_ViewBinding implements Unbinder {
    private BidTeamSelectPopWindow target;

    /**
     * Each clickable view is kept here, under the name as it stands, so unbind can remove its
     * listener.
     */
    private View view2131298531;
    private View view2131298528;
    private View view2131298529;
    private View view2131296399;

    @UiThread
    public BidTeamSelectPopWindow_ViewBinding(final BidTeamSelectPopWindow target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_select_recyclerview, "field 'recyclerView'", RecyclerView.class);
        // The lookup description names both the topView field and the onClick method, because this
        // view is bound and also clickable.
        View view = Utils.findRequiredView(source, R.id.popupwindow_bid_send_team_select_topview, "field 'topView' and method 'onClick'");
        target.topView = view;
        view2131298531 = view;
        // Clicks reach target.onClick, which tells the views apart by ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.selectImg = Utils.findRequiredViewAsType(source, R.id.popupwindwon_bid_send_team_selectImg, "field 'selectImg'", CircleImageView.class);
        target.selectNumText = Utils.findRequiredViewAsType(source, R.id.popupwindwon_bid_send_team_selectNumText, "field 'selectNumText'", TextView.class);
        // The clear button is looked up only to attach a click listener; it is not stored on
        // target.
        view = Utils.findRequiredView(source, R.id.activity_bid_send_team_select_clear, "method 'onClick'");
        view2131296399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the top view, the bottom layout sends its clicks to onClick, which closes the
        // window for it.
        view = Utils.findRequiredView(source, R.id.popupwindow_bid_send_team_select_bottomlayout, "method 'onClick'");
        view2131298528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clicks here reach the submit branch of onClick, which checks the prices first.
        view = Utils.findRequiredView(source, R.id.popupwindow_bid_send_team_select_bottomtext, "method 'onClick'");
        view2131298529 = view;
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
        BidTeamSelectPopWindow target = this.target;
        // target is cleared on the next line, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.topView = null;
        target.selectImg = null;
        target.selectNumText = null;

        // Each listener is removed so the views can no longer call into the window after unbind.
        view2131298531.setOnClickListener(null);
        view2131298531 = null;
        view2131296399.setOnClickListener(null);
        view2131296399 = null;
        view2131298528.setOnClickListener(null);
        view2131298528 = null;
        view2131298529.setOnClickListener(null);
        view2131298529 = null;
    }
}
