/*
 * Binds AchievementDetailsActivity's annotated view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches any given source view after the base binding has run. unbind may be called only
 * once: a second call finds target already null and throws.
 */
package com.ixtevan.shao.view.activity.member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class AchievementDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind; its null state is how a repeated unbind is
     * detected.
     */
    private AchievementDetailsActivity target;

    @UiThread
    public AchievementDetailsActivity_ViewBinding(AchievementDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AchievementDetailsActivity_ViewBinding(AchievementDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent from
        // source or the view has another type. The layout must therefore contain all twelve views
        // with these types.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are, so a second unbind fails fast instead of
        // clearing again. The base class is unbound last.
        this.target = null;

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

        super.unbind();
    }
}
