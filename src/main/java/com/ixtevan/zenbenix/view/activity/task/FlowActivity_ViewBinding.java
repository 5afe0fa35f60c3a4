/*
 * Connects FlowActivity's image, text and count fields to views found in a layout, and sends
 * clicks from six row layouts to the activity's onClick. The constructor runs the base binding
 * first, then fills the fields, then attaches the listeners. unbind undoes these steps in reverse:
 * it clears this class's fields and listeners, then calls the base unbind. unbind may run only
 * once for each binding.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class FlowActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * This is the activity whose fields are filled. unbind sets it to null, and that is how a
     * second unbind call is detected.
     */
    private FlowActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners. Of the six rows, only
     * rl_recommend also has a field on the activity.
     */
    private View rlRecommendView;
    private View rlProjectView;
    private View rlBidView;
    private View rlContractView;
    private View rlEvaluateView;
    private View rlFulfillView;

    @UiThread
    public FlowActivity_ViewBinding(FlowActivity target) {
        // This binds against the window's decor view, so setContentView must have run before this
        // constructor, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlowActivity_ViewBinding(final FlowActivity target, View source) {
        // The base binding fills the fields declared by the base activity first. Both levels look
        // up views in the same source.
        super(target, source);

        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // from source. The typed variant also throws when the view is not the declared ImageView
        // or TextView. A layout that drops any of these ids therefore fails here at bind time, not
        // later with a null field.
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
        target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
        target.tvSendIndustry = Utils.findRequiredViewAsType(source, R.id.tv_send_industry, "field 'tvSendIndustry'", TextView.class);
        target.tvBidContent = Utils.findRequiredViewAsType(source, R.id.tv_bid_content, "field 'tvBidContent'", TextView.class);
        target.pTitle = Utils.findRequiredViewAsType(source, R.id.p_title, "field 'pTitle'", TextView.class);
        target.contractStatusText = Utils.findRequiredViewAsType(source, R.id.tv_bid_status, "field 'contractStatusText'", TextView.class);
        target.butProject = Utils.findRequiredViewAsType(source, R.id.but_project, "field 'butProject'", ImageView.class);
        target.butBid = Utils.findRequiredViewAsType(source, R.id.but_bid, "field 'butBid'", ImageView.class);
        target.butContract = Utils.findRequiredViewAsType(source, R.id.but_contract, "field 'butContract'", ImageView.class);
        target.butEvaluate = Utils.findRequiredViewAsType(source, R.id.but_evaluate, "field 'butEvaluate'", ImageView.class);
        target.butFulfill = Utils.findRequiredViewAsType(source, R.id.but_fulfill, "field 'butFulfill'", ImageView.class);
        // The three count views are bound as plain View, so any widget type at these ids is
        // accepted.
        target.c_count_view = Utils.findRequiredView(source, R.id.c_count_view, "field 'c_count_view'");
        target.p_count_view = Utils.findRequiredView(source, R.id.p_count_view, "field 'p_count_view'");
        target.e_count_view = Utils.findRequiredView(source, R.id.e_count_view, "field 'e_count_view'");

        View view;
        // rl_recommend is both a field and a click target, so one lookup serves both. The view is
        // found once, cast for the field, and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rl_recommend' and method 'onClick'");
        target.rl_recommend = Utils.castView(view, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
        rlRecommendView = view;
        // All six listeners forward to the same target.onClick, so the activity must tell the rows
        // apart by the clicked view's id. The debouncing listener suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The remaining five rows are click-only: they have no field on the activity, only the
        // kept view used for unbinding.
        view = Utils.findRequiredView(source, R.id.rl_project, "method 'onClick'");
        rlProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_bid, "method 'onClick'");
        rlBidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_contract, "method 'onClick'");
        rlContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_evaluate, "method 'onClick'");
        rlEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_fulfill, "method 'onClick'");
        rlFulfillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // This reads target and clears it before anything else. A second call then finds null and
        // throws instead of nulling everything again.
        FlowActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's view fields drops its references to the old view tree.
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
        target.tv_recommend = null;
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

        target.rl_recommend = null;

        // The anonymous listeners reference the activity, so they are removed from the kept views.
        // Without this, a view that outlives the activity would keep the activity reachable.
        rlRecommendView.setOnClickListener(null);
        rlRecommendView = null;

        rlProjectView.setOnClickListener(null);
        rlProjectView = null;

        rlBidView.setOnClickListener(null);
        rlBidView = null;

        rlContractView.setOnClickListener(null);
        rlContractView = null;

        rlEvaluateView.setOnClickListener(null);
        rlEvaluateView = null;

        rlFulfillView.setOnClickListener(null);
        rlFulfillView = null;

        // The base binding is cleared last, mirroring construction, where it was bound first.
        super.unbind();
    }
}
