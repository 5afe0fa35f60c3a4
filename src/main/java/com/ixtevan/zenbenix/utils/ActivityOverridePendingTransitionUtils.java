/*
 * Applies the app's open and close animations after an activity starts or finishes. Ten listed
 * activity types are exempt and keep the transition already in effect. finishNoAnim turns the
 * transition off entirely.
 */
package com.ixtevan.zenbenix.utils;

import android.app.Activity;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.main.MyMoreClientActivity;
import com.ixtevan.zenbenix.view.activity.main.MyMoreFreelancerActivity;
import com.ixtevan.zenbenix.view.activity.person.DiscoverTypeActivity;
import com.ixtevan.zenbenix.view.activity.task.FunctionActivityShao;
import com.ixtevan.zenbenix.view.activity.team.TeamInviteActivity;
import com.ixtevan.zenbenix.view.activity.user.AuthTypeSelectActivity;
import com.ixtevan.zenbenix.view.activity.user.MyYunwokeActivity;
import com.ixtevan.zenbenix.view.activity.wallet.WithdrawVcodeActivity;
import com.ixtevan.zenbenix.view.activity.zone.ViewPagerActivity;
import com.ixtevan.im.activity.FilePreviewActivity;

public class ActivityOverridePendingTransitionUtils {

    /**
     * Call right after startActivity, since overridePendingTransition only affects the transition
     * that was just requested.
     */
    public static void open(Activity mActivity) {

        // Subclasses of these types match too, because the check uses instanceof; the empty branch
        // leaves whatever transition was already set.
        if (mActivity instanceof FilePreviewActivity
                || mActivity instanceof AuthTypeSelectActivity
                || mActivity instanceof TeamInviteActivity
                || mActivity instanceof MyMoreClientActivity
                || mActivity instanceof MyMoreFreelancerActivity
                || mActivity instanceof FunctionActivityShao
                || mActivity instanceof MyYunwokeActivity
                || mActivity instanceof WithdrawVcodeActivity
                || mActivity instanceof DiscoverTypeActivity
                || mActivity instanceof ViewPagerActivity) {

        } else {
            mActivity.overridePendingTransition(R.anim.main_activity_open_enter, R.anim.main_activity_open_exit);
        }

    }


    /**
     * Call right after finish. The exclusion list must stay identical to the one in open, so a
     * screen opens and closes with matching animations.
     */
    public static void finish(Activity mActivity) {

        if (mActivity instanceof FilePreviewActivity
                || mActivity instanceof AuthTypeSelectActivity
                || mActivity instanceof TeamInviteActivity
                || mActivity instanceof MyMoreClientActivity
                || mActivity instanceof MyMoreFreelancerActivity
                || mActivity instanceof FunctionActivityShao
                || mActivity instanceof MyYunwokeActivity
                || mActivity instanceof WithdrawVcodeActivity
                || mActivity instanceof DiscoverTypeActivity
                || mActivity instanceof ViewPagerActivity) {

        } else {
            mActivity.overridePendingTransition(R.anim.main_activity_close_enter, R.anim.main_activity_close_exit);

        }
    }


    /**
     * Zero resource IDs for both enter and exit mean no animation for either activity, regardless
     * of its type.
     */
    public static void finishNoAnim(Activity mActivity) {
        mActivity.overridePendingTransition(0, 0);
    }

}
