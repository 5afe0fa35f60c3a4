/*
 * Concrete subclass that only makes the shared spinner adapter instantiable, adding no behaviour.
 */
package com.ixtevan.zenbenix.widget.popwindow;

import android.content.Context;

public class CustemSpinerAdapter<T> extends AbstractSpinerAdapter<T> {

    public CustemSpinerAdapter(Context context) {
        super(context);
    }
}
