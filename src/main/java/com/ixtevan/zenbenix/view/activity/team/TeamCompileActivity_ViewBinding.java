/*
 * Connects TeamCompileActivity's view fields to views found by id under a source view, which
 * defaults to the window's decor view, and sends clicks on tv_compile to the activity's onClick.
 * Every lookup is required, so a layout missing one of these ids fails during binding with a
 * message naming the field. unbind undoes all of this and may be called only once.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class TeamCompileActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeamCompileActivity target;

    /**
     * Held only so that unbind can detach its click listener.
     */
    private View tvCompileView;

    @UiThread
    public TeamCompileActivity_ViewBinding(TeamCompileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamCompileActivity_ViewBinding(final TeamCompileActivity target, View source) {
        // The base binding is set up first, then this class's fields.
        super(target, source);

        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the tvCompile field and its click binding.
        View view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile' and method 'onClick'");
        target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
        tvCompileView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // passing a click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'tvUserState'", TextView.class);
        target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'tvUserIntro'", TextView.class);
        target.llLayoutNotResume = Utils.findRequiredViewAsType(source, R.id.ll_layout_not_resume, "field 'llLayoutNotResume'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TeamCompileActivity target = this.target;
        // target is cleared by the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.tvTitle = null;
        target.tvCompile = null;
        target.imgHeader = null;
        target.tvUserName = null;
        target.tvUserState = null;
        target.tvUserIntro = null;
        target.llLayoutNotResume = null;

        tvCompileView.setOnClickListener(null);
        tvCompileView = null;

        // The base bindings are released last, after this class's fields and listener.
        super.unbind();
    }
}
