/*
 * tongjiData delivers a ZhaoPinTongJiBean, and tongJiError signals a failure with no detail
 * attached.
 */
package com.ixtevan.im.activity.company.present.view;

import com.ixtevan.im.activity.company.mode.bean.ZhaoPinTongJiBean;
import com.ixtevan.im.presenter.view.IMBaseView;

public interface TaskZhaoPinTongJiView  extends IMBaseView {
    void tongjiData(ZhaoPinTongJiBean zhaoPinTongJiBean);
    void tongJiError();
}
