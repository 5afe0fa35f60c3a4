/*
 * Presenter view contract with one callback receiving a FileUrlBean.
 */
package com.ixtevan.im.presenter.view;

import com.ixtevan.tt.retrofit.base.clouderwoek.FileUrlBean;

public interface FileIdToUrlView extends IMBaseView {
    void OnGetFileUrllSuccess( FileUrlBean fileUrlBean);
}
