/*
 * Receives activity results routed back by the dispatcher fragment's request code.
 */
package com.fendetra.dfileselector.util.actcallback;

import android.content.Intent;

public interface ActResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
