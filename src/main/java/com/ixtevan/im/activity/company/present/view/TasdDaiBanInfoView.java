/*
 * Success and failure callbacks for loading a WorkLineTaskDataBean. The failure callback carries
 * no message or cause.
 */
package com.ixtevan.im.activity.company.present.view;

import com.ixtevan.im.activity.company.mode.bean.WorkLineTaskDataBean;
import com.ixtevan.im.presenter.view.IMBaseView;

public interface TasdDaiBanInfoView extends IMBaseView {
    void taskDaiBanInfoSuccess(WorkLineTaskDataBean bean);
    void taskDaiBanInfoFail();
}
