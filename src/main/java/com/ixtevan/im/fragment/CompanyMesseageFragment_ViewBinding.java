/*
 * Wires a CompanyMesseageFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it on the fragment's fields. For four of those views it also keeps a local
 * reference and attaches a debounced click listener that forwards to the fragment's onclick.
 * unbind reverses this in the same shape: it nulls the fragment's fields and detaches the four
 * listeners. Because unbind clears target first, it can run only once per binding. The ButterKnife
 * lookups throw when an id is missing or has the wrong type, so the bound layout must contain
 * every id used here.
 */
package com.ixtevan.im.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class CompanyMesseageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set in the constructor and cleared by unbind, which uses null to
     * detect a second call.
     */
    private CompanyMesseageFragment target;

    /**
     * Views that received click listeners, kept so unbind can detach those listeners after the
     * fragment's own fields are nulled.
     */
    private View messageContactsView;
    private View messageTeamView;
    private View tvSearchView;
    private View llAllCompanySwitchView;

    @UiThread
    public CompanyMesseageFragment_ViewBinding(final CompanyMesseageFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the onclick method, so a failed lookup reports
        // which binding needed the view.
        view = Utils.findRequiredView(source, R.id.message_contacts, "field 'messageContacts' and method 'onclick'");
        target.messageContacts = Utils.castView(view, R.id.message_contacts, "field 'messageContacts'", ImageView.class);
        messageContactsView = view;
        // The debounced listener collapses rapid repeat taps. All four clickable views share one
        // onclick entry, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_team, "field 'messageTeam' and method 'onclick'");
        target.messageTeam = Utils.castView(view, R.id.message_team, "field 'messageTeam'", ImageView.class);
        messageTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.rightIconRl = Utils.findRequiredViewAsType(source, R.id.right_icon_rl, "field 'rightIconRl'", RelativeLayout.class);
        target.imageNewContactsNum = Utils.findRequiredViewAsType(source, R.id.image_new_contacts_num, "field 'imageNewContactsNum'", ImageView.class);
        target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onclick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // This id comes from com.uuch.adlibrary's R, not the app's R, so the layout must use that
        // library's frame_layout id.
        target.frameLayout = Utils.findRequiredViewAsType(source, com.uuch.adlibrary.R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_all_company_switch, "field 'll_all_company_switch' and method 'onclick'");
        target.ll_all_company_switch = Utils.castView(view, R.id.ll_all_company_switch, "field 'll_all_company_switch'", LinearLayout.class);
        llAllCompanySwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tv_all_company_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_all_company_msg_num, "field 'tv_all_company_msg_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyMesseageFragment target = this.target;
        // Reading target into a local and nulling the field first makes a repeated unbind throw
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageContacts = null;
        target.messageTeam = null;
        target.rightIconRl = null;
        target.imageNewContactsNum = null;
        target.layoutAppBar = null;
        target.tvSearch = null;
        target.frameLayout = null;
        target.swipeRefreshLayout = null;
        target.ll_all_company_switch = null;
        target.tv_all_company_msg_num = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the fragment and the views would otherwise keep it reachable.
        messageContactsView.setOnClickListener(null);
        messageContactsView = null;
        messageTeamView.setOnClickListener(null);
        messageTeamView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        llAllCompanySwitchView.setOnClickListener(null);
        llAllCompanySwitchView = null;
    }
}
