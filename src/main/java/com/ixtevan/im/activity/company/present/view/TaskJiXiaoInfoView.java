/*
 * Single callback that delivers a JiXiaoZhouBaoBean to an IMBaseView. No failure callback is
 * declared.
 */
package com.ixtevan.im.activity.company.present.view;

import com.ixtevan.im.activity.company.mode.bean.JiXiaoZhouBaoBean;
import com.ixtevan.im.presenter.view.IMBaseView;

public interface TaskJiXiaoInfoView extends IMBaseView {
    void taskJiXiaoInfo(JiXiaoZhouBaoBean jiXiaoZhouBaoBean);
}
