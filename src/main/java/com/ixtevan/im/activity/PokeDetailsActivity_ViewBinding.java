/*
 * Binds the poke-details screen's views onto the activity's fields, and later clears them. The
 * one-argument constructor searches the window's decor view. The two-argument constructor lets the
 * base binding run first, then resolves each required id inside the given source view and checks
 * it against the declared widget class. unbind may be called at most once after construction: it
 * drops the target, nulls each field, and then lets the base class release its own bindings.
 */
package com.ixtevan.im.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.tt.R;

public class PokeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private PokeDetailsActivity target;

  @UiThread
  public PokeDetailsActivity_ViewBinding(PokeDetailsActivity target) {
    // Passing the decor view means ids are looked up across the whole window, not just the content
    // area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PokeDetailsActivity_ViewBinding(PokeDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the message
    // names the field. A layout mismatch therefore fails here at bind time rather than as a later
    // null dereference.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.textPokeHerder = Utils.findRequiredViewAsType(source, R.id.text_poke_herder, "field 'textPokeHerder'", ImageView.class);
    target.textPokeShare = Utils.findRequiredViewAsType(source, R.id.text_poke_share, "field 'textPokeShare'", ImageView.class);
    target.textPokeName = Utils.findRequiredViewAsType(source, R.id.text_poke_name, "field 'textPokeName'", TextView.class);
    target.textPokeTime = Utils.findRequiredViewAsType(source, R.id.text_poke_time, "field 'textPokeTime'", TextView.class);
    target.textPokeContent = Utils.findRequiredViewAsType(source, R.id.text_poke_content, "field 'textPokeContent'", TextView.class);
    target.textPokeDialogue = Utils.findRequiredViewAsType(source, R.id.text_poke_dialogue, "field 'textPokeDialogue'", TextView.class);
    // textPokeLine is held as a plain View, so no class check is made for it.
    target.textPokeLine = Utils.findRequiredView(source, R.id.text_poke_line, "field 'textPokeLine'");
    target.textPokeTakeHerder = Utils.findRequiredViewAsType(source, R.id.text_poke_take_herder, "field 'textPokeTakeHerder'", ImageView.class);
    target.textPokeTakeName = Utils.findRequiredViewAsType(source, R.id.text_poke_take_name, "field 'textPokeTakeName'", TextView.class);
    target.llayoutPokeTake = Utils.findRequiredViewAsType(source, R.id.llayout_poke_take, "field 'llayoutPokeTake'", LinearLayout.class);
    target.textPokeGiveHint = Utils.findRequiredViewAsType(source, R.id.text_poke_give_hint, "field 'textPokeGiveHint'", TextView.class);
  }

  @Override
  public void unbind() {
    PokeDetailsActivity target = this.target;
    // A second unbind call reaches this point with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.textPokeHerder = null;
    target.textPokeShare = null;
    target.textPokeName = null;
    target.textPokeTime = null;
    target.textPokeContent = null;
    target.textPokeDialogue = null;
    target.textPokeLine = null;
    target.textPokeTakeHerder = null;
    target.textPokeTakeName = null;
    target.llayoutPokeTake = null;
    target.textPokeGiveHint = null;

    // Runs last, so this class's fields are cleared before the base class releases its own
    // bindings.
    super.unbind();
  }
}
