/*
 * Binds TaskNotOpenActivity's image and text fields to their views and clears them on unbind. The
 * single-argument constructor binds against the window's decor view. The other constructor calls
 * the superclass first and then requires each id to exist with the expected type.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TaskNotOpenActivity_ViewBinding extends BaseActivity_ViewBinding {


    /**
     * Null after unbind; this is how a repeated unbind is detected and rejected with
     * IllegalStateException.
     */
    private TaskNotOpenActivity target;


    @UiThread
    public TaskNotOpenActivity_ViewBinding(TaskNotOpenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskNotOpenActivity_ViewBinding(TaskNotOpenActivity target, View source) {
        super(target, source);
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.activity_task_not_open_img, "field 'img'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.activity_task_not_open_text, "field 'text'", TextView.class);

    }

    @Override
    public void unbind() {
        TaskNotOpenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.text = null;

        // The base class's bindings are released last.
        super.unbind();
    }
}
