// Stand-in for DoKit (served AAR not usable): keeps the custom kits and runs their onAppInit; no floating debug panel here.
package com.didichuxing.doraemonkit;

import android.app.Application;

import com.didichuxing.doraemonkit.kit.AbstractKit;

import java.util.ArrayList;
import java.util.List;

public class DoraemonKit {
    private static final List<AbstractKit> KITS = new ArrayList<>();

    public static void install(Application application, List<AbstractKit> selfKits, String productId) {
        KITS.clear();
        if (selfKits == null) return;
        KITS.addAll(selfKits);
        for (AbstractKit kit : selfKits) kit.onAppInit(application);
    }
}
