/*
 * Connects MyPortfolioActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id, checks its type and stores it into the activity. It
 * gives five container views a debounced click listener that forwards to target.onClick. unbind
 * reverses this: it clears the activity's fields, detaches those listeners and then lets the base
 * class clear its own bindings. A binding can be unbound only once.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class MyPortfolioActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind; null marks the bindings as already cleared.
     */
    private MyPortfolioActivity target;

    /**
     * These views are kept only so unbind can remove the click listeners they were given.
     */
    private View lingyuLayoutView;
    private View startLayoutView;
    private View endLayoutView;
    private View deleteView;
    private View jueseLayoutView;

    @UiThread
    public MyPortfolioActivity_ViewBinding(MyPortfolioActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPortfolioActivity_ViewBinding(final MyPortfolioActivity target, View source) {
        // The base class binds its own fields before this class binds the portfolio fields.
        super(target, source);

        this.target = target;

        View view;
        // A missing id or wrong view type throws at once, and the quoted description names the
        // field in the error message.
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.my_portfolio_nameEdit, "field 'nameEdit'", EditText.class);
        target.lingyu = Utils.findRequiredViewAsType(source, R.id.my_portfolio_lingyu, "field 'lingyu'", TextView.class);
        // The description names both the field and the onClick method, since this view serves both
        // purposes.
        view = Utils.findRequiredView(source, R.id.my_portfolio_lingyulayout, "field 'myPortfolioLingyulayout' and method 'onClick'");
        target.myPortfolioLingyulayout = Utils.castView(view, R.id.my_portfolio_lingyulayout, "field 'myPortfolioLingyulayout'", RelativeLayout.class);
        lingyuLayoutView = view;
        // The debouncing listener suppresses a click that arrives right after another one, so a
        // double tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.juese = Utils.findRequiredViewAsType(source, R.id.my_portfolio_juese, "field 'juese'", TextView.class);
        target.startText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_start, "field 'startText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_portfolio_startatlayout, "field 'startatlayout' and method 'onClick'");
        target.startatlayout = Utils.castView(view, R.id.my_portfolio_startatlayout, "field 'startatlayout'", RelativeLayout.class);
        startLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.endText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_end, "field 'endText'", TextView.class);
        target.detitlesTagText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_detileTag, "field 'detitlesTagText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_portfolio_endlayout, "field 'endlayout' and method 'onClick'");
        target.endlayout = Utils.castView(view, R.id.my_portfolio_endlayout, "field 'endlayout'", RelativeLayout.class);
        endLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.detileEdit = Utils.findRequiredViewAsType(source, R.id.my_portfolio_detile, "field 'detileEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.my_portfolio_delete, "field 'deleteText' and method 'onClick'");
        target.deleteText = Utils.castView(view, R.id.my_portfolio_delete, "field 'deleteText'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_portfolio_jueselayout, "field 'myPortfolioJueselayout' and method 'onClick'");
        target.myPortfolioJueselayout = Utils.castView(view, R.id.my_portfolio_jueselayout, "field 'myPortfolioJueselayout'", RelativeLayout.class);
        jueseLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linkText = Utils.findRequiredViewAsType(source, R.id.my_portfolio_link, "field 'linkText'", EditText.class);
    }

    @Override
    public void unbind() {
        MyPortfolioActivity target = this.target;
        // A second unbind call fails here instead of silently touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEdit = null;
        target.lingyu = null;
        target.myPortfolioLingyulayout = null;
        target.juese = null;
        target.startText = null;
        target.startatlayout = null;
        target.endText = null;
        target.detitlesTagText = null;
        target.endlayout = null;
        target.detileEdit = null;
        target.deleteText = null;
        target.myPortfolioJueselayout = null;
        target.linkText = null;

        // Dropping the listeners releases the anonymous classes that capture the activity.
        lingyuLayoutView.setOnClickListener(null);
        lingyuLayoutView = null;
        startLayoutView.setOnClickListener(null);
        startLayoutView = null;
        endLayoutView.setOnClickListener(null);
        endLayoutView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        jueseLayoutView.setOnClickListener(null);
        jueseLayoutView = null;

        // The base class is unbound last, after every field this class set has been cleared.
        super.unbind();
    }
}
