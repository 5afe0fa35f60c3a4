/*
 * Fills AchievementDetailsActivity's @BindView fields from a view tree and clears them again in
 * unbind, following ButterKnife's binding pattern. The constructor looks up each id and casts the
 * view to its field type. Base bindings come from BaseActivity_ViewBinding: super is called first
 * when binding and last when unbinding.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AchievementDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AchievementDetailsActivity target;

    @UiThread
    public AchievementDetailsActivity_ViewBinding(AchievementDetailsActivity target) {
        // With only the activity given, the window's decor view is the search root, so ids
        // anywhere in the window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AchievementDetailsActivity_ViewBinding(AchievementDetailsActivity target, View source) {
        // Base-class bindings are set before this class's own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type. The quoted field description goes into its message.
        target.textNum = Utils.findRequiredViewAsType(source, R.id.text_achievement_num, "field 'textNum'", TextView.class);
        target.imageAchievement = Utils.findRequiredViewAsType(source, R.id.image_achievement, "field 'imageAchievement'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_achievement_name, "field 'textName'", TextView.class);
        target.textDescribe = Utils.findRequiredViewAsType(source, R.id.text_achievement_describe, "field 'textDescribe'", TextView.class);
        target.textGet = Utils.findRequiredViewAsType(source, R.id.text_achievement_get, "field 'textGet'", TextView.class);
        target.imageShaerHader = Utils.findRequiredViewAsType(source, R.id.image_shaer_achievement_hader, "field 'imageShaerHader'", ImageView.class);
        target.textShaerText = Utils.findRequiredViewAsType(source, R.id.text_shaer_achievement_text, "field 'textShaerText'", TextView.class);
        target.imageShaerAchievement = Utils.findRequiredViewAsType(source, R.id.image_shaer_achievement, "field 'imageShaerAchievement'", ImageView.class);
        target.textShareName = Utils.findRequiredViewAsType(source, R.id.text_share_achievement_name, "field 'textShareName'", TextView.class);
        target.textShareDescribe = Utils.findRequiredViewAsType(source, R.id.text_share_achievement_describe, "field 'textShareDescribe'", TextView.class);
        target.imgPrizeCode = Utils.findRequiredViewAsType(source, R.id.img_prize_code, "field 'imgPrizeCode'", ImageView.class);
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_achievement_layout, "field 'shareLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AchievementDetailsActivity target = this.target;
        // Clearing target makes a second unbind call throw here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the bound views.
        target.textNum = null;
        target.imageAchievement = null;
        target.textName = null;
        target.textDescribe = null;
        target.textGet = null;
        target.imageShaerHader = null;
        target.textShaerText = null;
        target.imageShaerAchievement = null;
        target.textShareName = null;
        target.textShareDescribe = null;
        target.imgPrizeCode = null;
        target.shareLayout = null;

        // The superclass is unbound last, the reverse of the constructor's order.
        super.unbind();
    }
}
