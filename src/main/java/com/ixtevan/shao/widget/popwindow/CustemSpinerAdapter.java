package com.ixtevan.shao.widget.popwindow;

import android.content.Context;

/**
 * Concrete subclass with no overrides, so the abstract adapter can be created.
 */
public class CustemSpinerAdapter<T> extends AbstractSpinerAdapter<T>{

	public CustemSpinerAdapter(Context context) {
		super(context);
	}
}
