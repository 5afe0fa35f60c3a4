// Stand-in for yzq zxing library (not served): embedded scanner view; no camera here, so it reports no scan.
package com.yzq.zxinglibrary.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yzq.zxinglibrary.camera.CameraManager;

public class ScanSurfaceView extends FrameLayout {
    private final CameraManager cameraManager = new CameraManager();

    public ScanSurfaceView(Context context) {
        this(context, null);
    }

    public ScanSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity) {
    }

    /**
     * Drops the callback, so no scan result or failure ever comes, unlike the camera-backed
     * library view.
     */
    public void setOnScanCallback(OnScanCallback callback) {
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void restartScan() {
    }

    public void stopScan() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
