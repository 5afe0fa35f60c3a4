/*
 * Binds a FlowActivity's view fields to views found by id and wires five clickable rows to its
 * onClick, then undoes all of it in unbind. The constructor runs the base binding first, then
 * looks up each required view in the source tree, casting to ImageView or TextView where the field
 * needs it, and assigns it straight into the activity. Each clickable row gets a debouncing
 * listener that forwards to target.onClick and is kept in a field so unbind can detach it. unbind
 * clears the target, nulls every bound field, removes the listeners and finally calls the base
 * unbind; a second call throws.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class FlowActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can reach the activity whose fields it must null; it is set to null on the
     * first unbind, which is how a repeat call is detected.
     */
    private FlowActivity target;

    /**
     * Row views that received click listeners, kept only so unbind can remove those listeners;
     * each is assigned once in the constructor.
     */
    private View view2131689879;
    private View view2131689883;
    private View view2131689891;
    private View view2131689898;
    private View view2131689904;

    @UiThread
    public FlowActivity_ViewBinding(FlowActivity target) {
        // Uses the window's decor view as the search root, so every id below must be found
        // somewhere in the activity's whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlowActivity_ViewBinding(final FlowActivity target, View source) {
        // The base binding runs before any lookup here, so fields the base activity declares are
        // bound first.
        super(target, source);

        this.target = target;

        // Reused for each of the five click rows below; each row is copied into its own field
        // right after lookup because this variable is overwritten by the next one.
        View view;
        // The string argument names the field in the error thrown when the id is absent or the
        // view has the wrong type, so a bad layout fails here at bind time.
        target.imgProject = Utils.findRequiredViewAsType(source, R.id.img_project, "field 'imgProject'", ImageView.class);
        target.imgBid = Utils.findRequiredViewAsType(source, R.id.img_bid, "field 'imgBid'", ImageView.class);
        target.imgContract = Utils.findRequiredViewAsType(source, R.id.img_contract, "field 'imgContract'", ImageView.class);
        target.imgEvaluate = Utils.findRequiredViewAsType(source, R.id.img_evaluate, "field 'imgEvaluate'", ImageView.class);
        target.imgFulfill = Utils.findRequiredViewAsType(source, R.id.img_fulfill, "field 'imgFulfill'", ImageView.class);
        target.topBatRight = Utils.findRequiredViewAsType(source, R.id.top_bat_right, "field 'topBatRight'", ImageView.class);
        target.tvContractTitle = Utils.findRequiredViewAsType(source, R.id.tv_contract_title, "field 'tvContractTitle'", TextView.class);
        target.tvEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_title, "field 'tvEvaluateTitle'", TextView.class);
        target.tvFulfillTitle = Utils.findRequiredViewAsType(source, R.id.tv_fulfill_title, "field 'tvFulfillTitle'", TextView.class);
        target.tvContractIndustry = Utils.findRequiredViewAsType(source, R.id.tv_contract_industry, "field 'tvContractIndustry'", TextView.class);
        target.tvEvaluateIndustry = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_industry, "field 'tvEvaluateIndustry'", TextView.class);
        target.tvFulfillIndustry = Utils.findRequiredViewAsType(source, R.id.tv_fulfill_industry, "field 'tvFulfillIndustry'", TextView.class);
        target.tvProjectIndustry = Utils.findRequiredViewAsType(source, R.id.tv_project_industry, "field 'tvProjectIndustry'", TextView.class);
        target.tvBidIndustry = Utils.findRequiredViewAsType(source, R.id.tv_bid_industry, "field 'tvBidIndustry'", TextView.class);
        target.tvSendIndustry = Utils.findRequiredViewAsType(source, R.id.tv_send_industry, "field 'tvSendIndustry'", TextView.class);
        target.tvBidContent = Utils.findRequiredViewAsType(source, R.id.tv_bid_content, "field 'tvBidContent'", TextView.class);
        target.pTitle = Utils.findRequiredViewAsType(source, R.id.p_title, "field 'pTitle'", TextView.class);
        // Field name and id differ here: contractStatusText is bound to the view with id
        // tv_bid_status.
        target.contractStatusText = Utils.findRequiredViewAsType(source, R.id.tv_bid_status, "field 'contractStatusText'", TextView.class);
        target.butProject = Utils.findRequiredViewAsType(source, R.id.but_project, "field 'butProject'", ImageView.class);
        target.butBid = Utils.findRequiredViewAsType(source, R.id.but_bid, "field 'butBid'", ImageView.class);
        target.butContract = Utils.findRequiredViewAsType(source, R.id.but_contract, "field 'butContract'", ImageView.class);
        target.butEvaluate = Utils.findRequiredViewAsType(source, R.id.but_evaluate, "field 'butEvaluate'", ImageView.class);
        target.butFulfill = Utils.findRequiredViewAsType(source, R.id.but_fulfill, "field 'butFulfill'", ImageView.class);
        // These three are bound as plain View with no cast, so any view type is accepted for these
        // ids.
        target.c_count_view = Utils.findRequiredView(source, R.id.c_count_view, "field 'c_count_view'");
        target.p_count_view = Utils.findRequiredView(source, R.id.p_count_view, "field 'p_count_view'");
        target.e_count_view = Utils.findRequiredView(source, R.id.e_count_view, "field 'e_count_view'");

        // All five rows call the same target.onClick, so the activity must tell them apart by the
        // clicked view's id; the debouncing listener suppresses rapid repeat clicks instead of
        // forwarding each one.
        view = Utils.findRequiredView(source, R.id.ll_project, "method 'onClick'");
        view2131689879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_bid, "method 'onClick'");
        view2131689883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
        view2131689891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onClick'");
        view2131689898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_fulfill, "method 'onClick'");
        view2131689904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the old target is still used
        // for nulling below.
        FlowActivity target = this.target;
        // A null target means unbind already ran; the repeat call fails here instead of reaching
        // the already-nulled row fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Dropping the activity's references to the views keeps the view tree from staying
        // reachable through these fields after unbind.
        target.imgProject = null;
        target.imgBid = null;
        target.imgContract = null;
        target.imgEvaluate = null;
        target.imgFulfill = null;
        target.topBatRight = null;
        target.tvContractTitle = null;
        target.tvEvaluateTitle = null;
        target.tvFulfillTitle = null;
        target.tvContractIndustry = null;
        target.tvEvaluateIndustry = null;
        target.tvFulfillIndustry = null;
        target.tvProjectIndustry = null;
        target.tvBidIndustry = null;
        target.tvSendIndustry = null;
        target.tvBidContent = null;
        target.pTitle = null;
        target.contractStatusText = null;
        target.butProject = null;
        target.butBid = null;
        target.butContract = null;
        target.butEvaluate = null;
        target.butFulfill = null;
        target.c_count_view = null;
        target.p_count_view = null;
        target.e_count_view = null;

        // Listeners are removed before the row references are dropped, because the anonymous
        // listeners hold target and the row views may outlive this binding.
        view2131689879.setOnClickListener(null);
        view2131689879 = null;
        view2131689883.setOnClickListener(null);
        view2131689883 = null;
        view2131689891.setOnClickListener(null);
        view2131689891 = null;
        view2131689898.setOnClickListener(null);
        view2131689898 = null;
        view2131689904.setOnClickListener(null);
        view2131689904 = null;

        // The base unbind runs last, the reverse of the constructor's order.
        super.unbind();
    }
}
