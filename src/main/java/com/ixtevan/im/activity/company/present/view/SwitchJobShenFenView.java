/*
 * Success callback whose result arrives untyped as Object, so implementers must cast it
 * themselves.
 */
package com.ixtevan.im.activity.company.present.view;

import com.ixtevan.im.presenter.view.IMBaseView;

public interface SwitchJobShenFenView extends IMBaseView {
    void switchJobShenFenSuccess(Object bean);
}
