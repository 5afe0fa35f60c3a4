/*
 * Presenter view contract with one callback receiving an AllFileBean.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.base.clouderwoek.AllFileBean;

public interface FileIdToFileDetailView extends IMBaseView{
    void OnGetFileDeatilSuccess(AllFileBean bean);
}
