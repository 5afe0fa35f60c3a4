/*
 * Main contract whose view shows the profile, login state, a VersionBean and publish success. Its
 * presenter pairs onDestroy with the inherited onCreate.
 */
package com.ixtevan.shao.presenter.impl;

import com.ixtevan.tt.retrofit.model.clouderwoek.VersionBean;

public interface MainContrack  {

    interface View  extends BaseView<Presenter>{

        void showUserprofile();

        void isLogin(boolean isRemovePush);

        //获取版本
        void showVersionUp(VersionBean model);

        //发布任务成功
        void showPunlishSuccess();

    }

    interface Presenter extends BasePresenter{

        void onDestroy();
    }

}
