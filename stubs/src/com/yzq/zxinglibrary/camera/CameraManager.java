// Stand-in for yzq zxing library (not served): camera of the scan view (no camera here).
package com.yzq.zxinglibrary.camera;

public class CameraManager {
    public void stopPreview() {
    }
}
