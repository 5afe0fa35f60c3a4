/*
 * Public mutable int bounds (left, top, width and height) with no accessors.
 */
package com.ixtevan.tt.retrofit.model.im;

import java.io.Serializable;

public class ViewInfoBean implements Serializable {

    public int left;
    public int top;
    public int width;
    public int height;
}
