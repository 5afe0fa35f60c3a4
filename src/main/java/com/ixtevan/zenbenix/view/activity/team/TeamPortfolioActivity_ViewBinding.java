/*
 * Connects TeamPortfolioActivity's fields to the views inside a root view and routes clicks on
 * four of those views to the activity's onClick. The constructor looks up each view by id, checks
 * its type and stores it on the target. It also keeps its own reference to each clickable view so
 * that unbind can detach the listeners. unbind then clears every field, which releases the views,
 * and it may run only once.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamPortfolioActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private TeamPortfolioActivity target;

    /**
     * Held only so unbind can remove the click listeners it installed.
     */
    private View lingyuLayoutView;
    private View startLayoutView;
    private View endLayoutView;
    private View deleteView;

    @UiThread
    public TeamPortfolioActivity_ViewBinding(TeamPortfolioActivity target) {
        // With no root given, the activity window's decor view is used, so every id is looked up
        // across the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamPortfolioActivity_ViewBinding(final TeamPortfolioActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // naming the field from the description string.
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.my_portfolio_nameEdit, "field 'nameEdit'", EditText.class);
        target.lingyu = Utils.findRequiredViewAsType(source, R.id.my_portfolio_lingyu, "field 'lingyu'", TextView.class);
        View view;
        // This view both fills a field and receives clicks, so it is found once and then cast
        // separately for the field.
        view = Utils.findRequiredView(source, R.id.my_portfolio_lingyulayout,
                "field 'myPortfolioLingyulayout' and method 'onClick'");
        target.myPortfolioLingyulayout = Utils.castView(view, R.id.my_portfolio_lingyulayout,
                "field 'myPortfolioLingyulayout'", RelativeLayout.class);
        lingyuLayoutView = view;
        // The debouncing listener drops a click that arrives right after another one, so a double
        // tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.startText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_start, "field 'startText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_portfolio_startatlayout, "field 'startatlayout' and method 'onClick'");
        target.startatlayout = Utils.castView(view, R.id.my_portfolio_startatlayout, "field 'startatlayout'", RelativeLayout.class);
        startLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.endText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_end, "field 'endText'", TextView.class);
        target.detitlesTagText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_detileTag, "field 'detitlesTagText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_portfolio_endlayout, "field 'endlayout' and method 'onClick'");
        target.endlayout = Utils.castView(view, R.id.my_portfolio_endlayout, "field 'endlayout'", RelativeLayout.class);
        endLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.detileEdit = Utils.findRequiredViewAsType(source, R.id.my_portfolio_detile, "field 'detileEdit'", EditText.class);
        // The delete view gets the same click routing, so the activity's switch on view id decides
        // the action.
        view = Utils.findRequiredView(source, R.id.my_portfolio_delete, "field 'deleteText' and method 'onClick'");
        target.deleteText = Utils.castView(view, R.id.my_portfolio_delete, "field 'deleteText'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The roles layout and link field are bound without listeners; the activity handles them
        // itself.
        target.myPortfolioJueselayout = Utils.findRequiredViewAsType(source, R.id.my_portfolio_jueselayout, "field 'myPortfolioJueselayout'", RelativeLayout.class);
        target.linkText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_link, "field 'linkText'", EditText.class);
    }

    @Override
    public void unbind() {
        TeamPortfolioActivity target = this.target;
        // A second unbind fails loudly instead of silently clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEdit = null;
        target.lingyu = null;
        target.myPortfolioLingyulayout = null;
        target.startText = null;
        target.startatlayout = null;
        target.endText = null;
        target.detitlesTagText = null;
        target.endlayout = null;
        target.detileEdit = null;
        target.deleteText = null;
        target.myPortfolioJueselayout = null;
        target.linkText = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through their click handlers.
        lingyuLayoutView.setOnClickListener(null);
        lingyuLayoutView = null;
        startLayoutView.setOnClickListener(null);
        startLayoutView = null;
        endLayoutView.setOnClickListener(null);
        endLayoutView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;

        // The base binding is released last, after this class's own references.
        super.unbind();
    }
}
