/*
 * Binds the person detail screen's views to fields of a PersonDetailActivity and sends taps on
 * five views to its single onClick method. The constructor looks up each view by id in the source
 * view, which defaults to the window's decor view, and fails at once if a view is missing or has
 * the wrong type. Each clickable view is also kept in a field of its own so unbind can remove its
 * listener later. unbind clears the activity's fields and listeners, then unbinds the base
 * binding, and throws if it is called a second time.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.IntegralProgressView;

public class PersonDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and a null value means the bindings are already cleared.
   */
  private PersonDetailActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can detach their
   * listeners, including for views with no activity field such as back and send.
   */
  private View modifyPerInfoView;

  private View perInfoMoreView;

  private View integralLinView;

  private View backView;

  private View sendMessageView;

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    // The base binding runs first, so the base activity's shared views are bound before the fields
    // below.
    super(target, source);

    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'mName'", TextView.class);
    View view;
    // findRequiredView is used here because this view is needed both as a cast field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.modify_per_info, "field 'mAddGrooup' and method 'onClick'");
    target.mAddGrooup = Utils.castView(view, R.id.modify_per_info, "field 'mAddGrooup'", TextView.class);
    modifyPerInfoView = view;
    // DebouncingOnClickListener drops a quick second tap, so onClick is reached once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the imsdk module's R class rather than the app's, so the layout must use
    // that module's recyclerView id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.per_info_more, "field 'perInfoMore' and method 'onClick'");
    target.perInfoMore = Utils.castView(view, R.id.per_info_more, "field 'perInfoMore'", ImageView.class);
    perInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.txt_is_my_friend, "field 'mLinearLayout'", LinearLayout.class);
    target.mgender = Utils.findRequiredViewAsType(source, R.id.per_gender, "field 'mgender'", ImageView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txtCompanyName'", TextView.class);
    target.integralProgressView = Utils.findRequiredViewAsType(source, R.id.integral_progress_view, "field 'integralProgressView'", IntegralProgressView.class);
    view = Utils.findRequiredView(source, R.id.integral_lin, "field 'integral_lin' and method 'onClick'");
    target.integral_lin = Utils.castView(view, R.id.integral_lin, "field 'integral_lin'", LinearLayout.class);
    integralLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and send have no activity field: only their listener is wired, and the view is stored
    // only so it can be detached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_messeage, "method 'onClick'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is nulled, so the field clearing below
    // can still reach it.
    PersonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mAddGrooup = null;
    target.mRecyclerView = null;
    target.perInfoMore = null;
    target.mLinearLayout = null;
    target.mgender = null;
    target.txtCompanyName = null;
    target.integralProgressView = null;
    target.integral_lin = null;

    modifyPerInfoView.setOnClickListener(null);
    modifyPerInfoView = null;
    perInfoMoreView.setOnClickListener(null);
    perInfoMoreView = null;
    integralLinView.setOnClickListener(null);
    integralLinView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }
}
