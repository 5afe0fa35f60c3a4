/*
 * Presenter view contract with one success callback receiving an untyped Object.
 */
package com.ixtevan.im.presenter.view;

public interface JoinToGroupView extends IMBaseView{

    void joinToGroupSuccess( Object o);
}
