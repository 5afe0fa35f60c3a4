package com.ixtevan.imsdk.manager.dispose;

import android.os.Message;

import com.ixtevan.imsdk.db.manager.DBManagerFactory;
import com.ixtevan.imsdk.manager.IMDBService;

public class CloseDBDispose implements MsgDispose {

    @Override
    public boolean dispose(Message msg) {
        DBManagerFactory.getInstance().clear();
        IMDBService.getInstance().stopWorkThread();
        return false;
    }
}
