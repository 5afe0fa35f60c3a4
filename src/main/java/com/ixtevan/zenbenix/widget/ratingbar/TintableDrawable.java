package com.ixtevan.zenbenix.widget.ratingbar;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implemented by drawables that accept a tint color, a tint list or a blend mode; setTintList may
 * receive null.
 */
public interface TintableDrawable {

  /** Specifies a tint PorterDuff.Mode for the drawable. */
  void setTintMode(@NonNull PorterDuff.Mode tintMode);

  /** Specifies a tint for the drawable as a color integer. */
  void setTint(@ColorInt int tint);

  /** Specifies a tint for the drawable as a color state list. */
  void setTintList(@Nullable ColorStateList tint);
}
