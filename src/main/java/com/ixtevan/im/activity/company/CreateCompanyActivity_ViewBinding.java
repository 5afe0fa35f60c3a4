/*
 * Binds CreateCompanyActivity's annotated views and its onClick handler using ButterKnife, looking
 * each one up by id in the given root view. Three views get click listeners routed to
 * target.onClick: the right text, the clear icon and the create button. The rest are stored as
 * fields only. unbind nulls every field, detaches the three listeners and then releases the
 * superclass bindings. A second unbind call throws.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class CreateCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; nulled by unbind to mark the bindings as cleared.
   */
  private CreateCompanyActivity target;

  /**
   * Only the three clickable views are tracked, since only they need listeners removed.
   */
  private View rightTextView;
  private View imgClearView;
  private View txtCreateView;

  @UiThread
  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target) {
    // Looks views up from the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompanyActivity_ViewBinding(final CreateCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails if its id is missing from the layout, naming the field in the error.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
    rightTextView = view;
    // Debounced so a quick double tap produces one onClick call; for the create button this limits
    // duplicate create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txtCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // divider1 is a plain View, so it is assigned without a type cast.
    target.divider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider1'");
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    // The create button is both stored as txtCreate, so handleCommit can toggle it, and wired to
    // onClick.
    view = Utils.findRequiredView(source, R.id.txt_create, "field 'txtCreate' and method 'onClick'");
    target.txtCreate = Utils.castView(view, R.id.txt_create, "field 'txtCreate'", TextView.class);
    txtCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtEnterOrSkip = Utils.findRequiredViewAsType(source, R.id.txt_enter_or_skip, "field 'txtEnterOrSkip'", TextView.class);
    target.rlEnterCompany = Utils.findRequiredViewAsType(source, R.id.rl_enter_company, "field 'rlEnterCompany'", RelativeLayout.class);
    // The template row and the name field's focus and text listeners are wired in onCreate, not
    // here, so these are field bindings only.
    target.rlFuncTemplate = Utils.findRequiredViewAsType(source, R.id.rl_funcTemplate, "field 'rlFuncTemplate'", RelativeLayout.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    target.txtCompanyType = Utils.findRequiredViewAsType(source, R.id.txt_company_type, "field 'txtCompanyType'", TextView.class);
    target.imgXiala = Utils.findRequiredViewAsType(source, R.id.img_xiala, "field 'imgXiala'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateCompanyActivity target = this.target;
    // Guards against a second unbind; target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer points at views from the layout it was bound to.
    target.close = null;
    target.rightText = null;
    target.txtCompanyName = null;
    target.imgClear = null;
    target.divider1 = null;
    target.rlPhone = null;
    target.txtCreate = null;
    target.txtEnterOrSkip = null;
    target.rlEnterCompany = null;
    target.rlFuncTemplate = null;
    target.linParent = null;
    target.txtCompanyType = null;
    target.imgXiala = null;

    // Listeners are removed so these views stop holding the activity through the anonymous
    // listener objects.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    txtCreateView.setOnClickListener(null);
    txtCreateView = null;

    // The superclass bindings are released only after this class's own fields and listeners are
    // cleared.
    super.unbind();
  }
}
