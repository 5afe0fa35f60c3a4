/*
 * Maps an integer tintMode attribute value to a PorterDuff.Mode through a fixed switch; any value
 * outside its six cases returns the caller's defaultMode, which may be null.
 */
package com.ixtevan.zenbenix.widget.ratingbar.internal;

import android.graphics.PorterDuff;

public class DrawableCompat {

  /**
   * Parses a {@link PorterDuff.Mode} from a tintMode attribute's enum value.
   */
  public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
    switch (value) {
      case 3:
        return PorterDuff.Mode.SRC_OVER;
      case 5:
        return PorterDuff.Mode.SRC_IN;
      case 9:
        return PorterDuff.Mode.SRC_ATOP;
      case 14:
        return PorterDuff.Mode.MULTIPLY;
      case 15:
        return PorterDuff.Mode.SCREEN;
      case 16:
        return PorterDuff.Mode.ADD;
      default:
        return defaultMode;
    }
  }

}
