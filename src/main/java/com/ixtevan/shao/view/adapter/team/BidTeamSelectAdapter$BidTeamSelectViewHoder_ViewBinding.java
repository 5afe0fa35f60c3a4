/*
 * Attaches the five child views of a bid-team selection row to the matching fields of
 * BidTeamSelectAdapter.BidTeamSelectViewHoder, and clears them again. The constructor looks up
 * each view by id in the given source view and casts it to its declared type. unbind drops the
 * holder reference and sets every field back to null.
 */
package com.ixtevan.shao.view.adapter.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.MyEditView;

public class BidTeamSelectAdapter$BidTeamSelectViewHoder_ViewBinding implements Unbinder {
    private BidTeamSelectAdapter.BidTeamSelectViewHoder target;

    @UiThread
    public BidTeamSelectAdapter$BidTeamSelectViewHoder_ViewBinding(BidTeamSelectAdapter.BidTeamSelectViewHoder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has a different type.
        target.deleteImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_team_select_deleteImg, "field 'deleteImg'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_team_select_nameText, "field 'nameText'", TextView.class);
        target.scopeText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_team_select_scopeText, "field 'scopeText'", TextView.class);
        target.priceEdit = Utils.findRequiredViewAsType(source, R.id.adapter_bid_team_select_priceEdit, "field 'priceEdit'", MyEditView.class);
        target.selectlabelText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_team_select_labelText, "field 'selectlabelText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BidTeamSelectAdapter.BidTeamSelectViewHoder target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deleteImg = null;
        target.nameText = null;
        target.scopeText = null;
        target.priceEdit = null;
        target.selectlabelText = null;
    }
}
