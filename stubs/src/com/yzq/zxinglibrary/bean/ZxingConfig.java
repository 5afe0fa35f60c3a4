// Stand-in for yzq zxing library (not served): scanner options passed as the "zxingConfig" extra.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Stored only; the yzq scanner acts on them for beep, vibration and its buttons.
 */
public class ZxingConfig implements Serializable {
    private boolean playBeep = true, shake = true, showAlbum = true, showFlashLight = true, showbottomLayout = true;
    private String state;

    public void setPlayBeep(boolean playBeep) { this.playBeep = playBeep; }

    public void setShake(boolean shake) { this.shake = shake; }

    public void setShowAlbum(boolean showAlbum) { this.showAlbum = showAlbum; }

    public void setShowFlashLight(boolean showFlashLight) { this.showFlashLight = showFlashLight; }

    public void setShowbottomLayout(boolean showbottomLayout) { this.showbottomLayout = showbottomLayout; }

    public void setState(String state) { this.state = state; }
}
