/*
 * Installs DoraemonKit on the application with three extra tool entries: the debug screen and two
 * web pages opened in WorkLineWebActivity.
 */
package com.ixtevan.zenbenix.widget.ddkit;

import android.app.Application;

import com.didichuxing.doraemonkit.DoraemonKit;
import com.didichuxing.doraemonkit.kit.AbstractKit;

import java.util.ArrayList;
import java.util.List;

public class DoraemonKitManager {
    private static final String PID = "YOUR_DOKIT_PID";
       public static void init(Application application){
           // An Exception thrown while building the list or during install is caught and dropped,
           // so it does not reach the caller of init.
           try{
               List<AbstractKit> abstractKits = new ArrayList<>();
               //示例：添加一个app内测试入口Kit
               abstractKits.add(new DebugKit());
               abstractKits.add(new WebViewDebugKit());
               abstractKits.add(new TbsDebugKit());
               DoraemonKit.install(application,abstractKits,PID);
           }catch (Exception e){

           }


    }
}
