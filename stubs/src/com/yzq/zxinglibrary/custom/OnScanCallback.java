// Stand-in for yzq zxing library (not served): scan result of ScanSurfaceView.
package com.yzq.zxinglibrary.custom;

import android.graphics.Bitmap;

public interface OnScanCallback {
    void onScanSuccess(String result, Bitmap bitmap);

    void onFail(String message);
}
