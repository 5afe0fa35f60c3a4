/*
 * Abstract base for work-line fragments that styles the status bar with ImmersionBar and exposes
 * shared public state to subclasses. Each subclass must build its own popup in initPopwindow. The
 * refresh flag is reset to false whenever the fragment stops.
 */
package com.ixtevan.im.fragment.company;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.present.WorkLinePresent;
import com.ixtevan.im.activity.company.view.CompanyListPop;
import com.ixtevan.im.fragment.BaseImmersionFragment;
import com.ixtevan.im.fragment.company.utils.WorkLineProx;

public abstract class WorkBaseFragment extends BaseImmersionFragment {
    public WorkLineProx workLineProx;
    /**
     * Starts false; this class only writes it in onStop, and any other changes are made outside
     * this base.
     */
    public boolean isCloseRefresh = false;
    public long lastTime;
    public CompanyListPop companyListPop;
    public WorkLinePresent workLinePresent;

    @Override
    public void initImmersionBar() {
        // reset discards bar settings applied by earlier screens. The status bar then gets the
        // work-line title colour, with dark icons chosen automatically, and content is padded
        // below it.
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.workline_titlebar_bg)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
    }

    public abstract void initPopwindow();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onStop() {
        super.onStop();
        isCloseRefresh= false;//为false 表示，不进行刷新
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
