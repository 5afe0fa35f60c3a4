/*
 * Relays screen-on, screen-off and user-present changes from one ScreenListener onto the hwangjr
 * RxBus, under the tag SCREEN_LOCK_STATUS and with the matching SrceenLockType. The manager is a
 * lazily created singleton. The listener is a lazily created static, built from the Context of the
 * first call that needs it. register starts the listener and release stops it and drops both
 * instances, so the next getInstance and register build fresh ones.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imui.enumdef.SrceenLockType;

public class ScreenListenerManager {
    private static ScreenListenerManager screenListenerManager;
    private static ScreenListener screenListener;

    private ScreenListenerManager(){

    }

    public static ScreenListenerManager getInstance(){
        if(screenListenerManager==null){
            screenListenerManager=new ScreenListenerManager();
        }
        return screenListenerManager;
    }

    private ScreenListener getScreenListener(Context context){
        // Only the first context passed is kept. Later contexts are ignored until release clears
        // the listener.
        if(screenListener==null){
            screenListener=new ScreenListener(context);
        }
        return screenListener;
    }


    public void register(Context context){
        Log.e("ScreenListenerManager","register");
        if(getScreenListener(context)!=null){
            // The callbacks only post to the bus. Whatever subscribes to SCREEN_LOCK_STATUS
            // decides how to react.
            getScreenListener(context).begin(new ScreenListener.ScreenStateListener() {
                @Override
                public void onScreenOn() {
                    Log.e("ScreenListenerManager>>","onScreenOn");
                    RxBus.get().post("SCREEN_LOCK_STATUS",SrceenLockType.ScreenOn);
                }

                @Override
                public void onScreenOff() {
                    Log.e("ScreenListenerManager>>","onScreenOff");
                    RxBus.get().post("SCREEN_LOCK_STATUS",SrceenLockType.ScreenOff);
                }

                @Override
                public void onUserPresent() {
                    Log.e("ScreenListenerManager>>","onUserPresent");
                    RxBus.get().post("SCREEN_LOCK_STATUS",SrceenLockType.UserPresent);
                }
            });
        }
    }

    public void release(){
        Log.e("ScreenListenerManager","release");
        if(screenListener!=null){
            screenListener.release();
            // Clearing the field lets a later register build a new listener from the context it is
            // given.
            screenListener=null;
        }
        if(screenListenerManager!=null){
            // Both fields are static, so callers still holding the old manager keep working and
            // share the new listener state.
            screenListenerManager=null;
        }
    }
}
