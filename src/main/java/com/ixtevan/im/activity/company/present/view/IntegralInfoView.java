/*
 * A single success callback delivers an IntegralInfoBean to an IMBaseView. No failure callback is
 * declared.
 */
package com.ixtevan.im.activity.company.present.view;

import com.ixtevan.im.presenter.view.IMBaseView;
import com.ixtevan.tt.retrofit.model.zenbenix.IntegralInfoBean;

public interface IntegralInfoView  extends IMBaseView {

    void onIntegralInfoSuccess(IntegralInfoBean bean);

}
