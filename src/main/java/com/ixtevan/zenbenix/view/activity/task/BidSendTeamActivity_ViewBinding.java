/*
 * Connects BidSendTeamActivity's annotated fields to views found under a root view, and sends
 * clicks on the avatar and bid views to target.onClick. unbind then clears all of these links.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class BidSendTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private BidSendTeamActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view7f09008d;
    private View view7f090089;

    @UiThread
    public BidSendTeamActivity_ViewBinding(BidSendTeamActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BidSendTeamActivity_ViewBinding(final BidSendTeamActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A required lookup fails with the given field description if the id is missing or the
        // view has the wrong type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_bid_send_team_selectImg, "field 'selectAvatarImg' and method 'onClick'");
        target.selectAvatarImg = Utils.castView(view, R.id.activity_bid_send_team_selectImg, "field 'selectAvatarImg'", CircleImageView.class);
        view7f09008d = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so fast double
        // taps call onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.selectNumText = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_selectNumText, "field 'selectNumText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_bid_send_team_bidText, "field 'bidText' and method 'onClick'");
        target.bidText = Utils.castView(view, R.id.activity_bid_send_team_bidText, "field 'bidText'", TextView.class);
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.avaPriceText = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_avapriceText, "field 'avaPriceText'", TextView.class);
        target.avaPriceLabelText = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_avapricelabelText, "field 'avaPriceLabelText'", TextView.class);
        target.sendTeamLayout = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team, "field 'sendTeamLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BidSendTeamActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.selectAvatarImg = null;
        target.selectNumText = null;
        target.bidText = null;
        target.avaPriceText = null;
        target.avaPriceLabelText = null;
        target.sendTeamLayout = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view7f09008d.setOnClickListener(null);
        view7f09008d = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;

        super.unbind();
    }
}
