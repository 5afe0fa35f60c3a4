/*
 * Butter Knife view binding for the grid cell holder. The constructor finds the avatar ImageView
 * and name TextView in the inflated cell and assigns them to the holder, failing if either id is
 * missing or has another type. unbind nulls both fields.
 */
package com.ixtevan.im.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.tt.R;

public class PokeGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PokeGridViewAdapter.ViewHolder target;

  @UiThread
  public PokeGridViewAdapter$ViewHolder_ViewBinding(PokeGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPokeHeader = Utils.findRequiredViewAsType(source, R.id.img_poke_header, "field 'imgPokeHeader'", ImageView.class);
    target.tvPokeNaem = Utils.findRequiredViewAsType(source, R.id.tv_poke_naem, "field 'tvPokeNaem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PokeGridViewAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPokeHeader = null;
    target.tvPokeNaem = null;
  }
}
