package com.ixtevan.im.presenter.view;

/**
 * Presenter view contract with one argument-free callback, onFileDelete.
 */
public interface FileToDeleteView extends IMBaseView{
    void onFileDelete();
}
