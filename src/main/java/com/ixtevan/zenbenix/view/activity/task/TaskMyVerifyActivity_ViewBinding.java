/*
 * Assigns TaskMyVerifyActivity's eight view fields from the view tree and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor runs the superclass binding first and then looks up each id, failing if a required
 * view is missing or has the wrong type.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;

public class TaskMyVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {


    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private TaskMyVerifyActivity target;


    @UiThread
    public TaskMyVerifyActivity_ViewBinding(TaskMyVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskMyVerifyActivity_ViewBinding(TaskMyVerifyActivity target, View source) {
        super(target, source);
        this.target = target;

        target.verifyTitle = Utils.findRequiredViewAsType(source, R.id.verify_title, "field 'verifyTitle'", TextView.class);
        target.verifyScopeTitle = Utils.findRequiredViewAsType(source, R.id.verify_titleScope, "field 'verifyScopeTitle'", TextView.class);
        // verifyTitleView and skillLayout are declared as plain View, so they are found without a
        // type cast check.
        target.verifyTitleView = Utils.findRequiredView(source, R.id.verify_titleScopeView, "field 'verifyTitleView'");
        target.verifyDesc = Utils.findRequiredViewAsType(source, R.id.verify_desc, "field 'verifyDesc'", TextView.class);
        target.verifySkillTaglistview = Utils.findRequiredViewAsType(source, R.id.verify_skillTaglistview, "field 'verifySkillTaglistview'", TagListView.class);
        target.skillLayout = Utils.findRequiredView(source, R.id.verify_skilllayout, "field 'skillLayout'");
        target.verifyBuget = Utils.findRequiredViewAsType(source, R.id.verify_buget, "field 'verifyBuget'", TextView.class);
        target.verifyTime = Utils.findRequiredViewAsType(source, R.id.verify_time, "field 'verifyTime'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskMyVerifyActivity target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verifyTitle = null;
        target.verifyScopeTitle = null;
        target.verifyTitleView = null;
        target.verifyDesc = null;
        target.verifySkillTaglistview = null;
        target.skillLayout = null;
        target.verifyBuget = null;
        target.verifyTime = null;

        // The superclass's bindings are released only after this class's own fields are nulled.
        super.unbind();
    }
}
