/*
 * ButterKnife binding that looks up EvaluateAcitvity's six views in a root view and assigns them
 * to its fields, then clears them on unbind.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.ratingbar.MaterialRatingBar;

public class EvaluateAcitvity_ViewBinding extends BaseActivity_ViewBinding {
    private EvaluateAcitvity target;

    @UiThread
    public EvaluateAcitvity_ViewBinding(EvaluateAcitvity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateAcitvity_ViewBinding(EvaluateAcitvity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or of another type, so the layout
        // must contain every bound view.
        target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
        target.tvRatingDescribe = Utils.findRequiredViewAsType(source, R.id.tv_rating_describe, "field 'tvRatingDescribe'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.etDetile = Utils.findRequiredViewAsType(source, R.id.et_detile, "field 'etDetile'", EditText.class);
    }

    @Override
    public void unbind() {
        EvaluateAcitvity target = this.target;
        // Unbinding works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBatRightText = null;
        target.ratingBar = null;
        target.tvRatingDescribe = null;
        target.mRecyclerView = null;
        target.tvNum = null;
        target.etDetile = null;

        // The superclass clears its own bindings after this class's fields.
        super.unbind();
    }
}
