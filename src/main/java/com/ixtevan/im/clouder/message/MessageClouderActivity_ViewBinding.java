/*
 * Binds a MessageClouderActivity to its views using ButterKnife helpers, following the same
 * pattern as the group screen. The constructor resolves fifteen required views into activity
 * fields and sets a debouncing click listener on eight views, all forwarding to the activity's
 * single onClick. Six of the clickable views are never stored on the activity; they are held only
 * in this object so their listeners can be removed later. unbind clears the activity's fields,
 * detaches and drops every held view and then calls the base unbind, so a second call fails.
 */
package com.ixtevan.im.clouder.message;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.MYSwipeRefreshLayout;
import com.ixtevan.zenbenix.widget.recycleview.FeedRootRecyclerView;
import com.ixtevan.tt.R;

public class MessageClouderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled in unbind; a null value marks the binding as already
   * cleared.
   */
  private MessageClouderActivity target;

  /**
   * The eight View fields below exist only so unbind can remove each click listener; their
   * declaration order differs from the order in which they are bound and released.
   */
  private View view2131296687;

  private View view2131296688;

  private View view2131296684;

  private View view2131296691;

  private View view2131296683;

  private View view2131296682;

  private View view2131296685;

  private View view2131296689;

  @UiThread
  public MessageClouderActivity_ViewBinding(MessageClouderActivity target) {
    // Looks views up from the decor view, so the activity's content must already be in place or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageClouderActivity_ViewBinding(final MessageClouderActivity target, View source) {
    // Base-class fields are bound first on the same root.
    super(target, source);

    this.target = target;

    View view;
    // Bound without a type check, so these two fields accept any View subclass in the layout.
    target.bottomLayout = Utils.findRequiredView(source, R.id.message_clouder_bottomlayout, "field 'bottomLayout'");
    target.bottomSysLayout = Utils.findRequiredView(source, R.id.message_clouder_sysbottomlayout, "field 'bottomSysLayout'");
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.message_clouder_detitle_layout, "field 'topLayout'", RelativeLayout.class);
    // Looked up once and cast separately because the same view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.text_clouder_new_message, "field 'textNewMessage' and method 'onClick'");
    target.textNewMessage = Utils.castView(view, R.id.text_clouder_new_message, "field 'textNewMessage'", TextView.class);
    view2131296687 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // dispatched, which guards against double taps opening two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity has to branch on p0's id, since every clickable view here uses this same
        // method.
        target.onClick(p0);
      }
    });
    // Views bound without a listener are display or input only and are not held by this binding.
    target.toTaskDetitleText = Utils.findRequiredViewAsType(source, R.id.message_clouder_detitle, "field 'toTaskDetitleText'", TextView.class);
    target.taskNameText = Utils.findRequiredViewAsType(source, R.id.message_clouder_projectname, "field 'taskNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_clouder_bottomRightText, "field 'bottomRightText' and method 'onClick'");
    target.bottomRightText = Utils.castView(view, R.id.message_clouder_bottomRightText, "field 'bottomRightText'", TextView.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomEdit = Utils.findRequiredViewAsType(source, R.id.message_clouder_bottomEdit, "field 'bottomEdit'", EditText.class);
    target.addlayout = Utils.findRequiredViewAsType(source, R.id.message_clouder_addlayout, "field 'addlayout'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.message_clouder_layout, "field 'rootLayout'", RelativeLayout.class);
    // Throws IllegalStateException if the view under this id is not a FeedRootRecyclerView,
    // catching a mismatch between layout and field at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_clouder_recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_clouder_swipeRefreshLayout, "field 'swipeRefreshLayout'", MYSwipeRefreshLayout.class);
    target.recordlayout = Utils.findRequiredViewAsType(source, R.id.message_clouder_vidiolayout, "field 'recordlayout'", RelativeLayout.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.message_clouder_vidioImg, "field 'recordImg'", ImageView.class);
    target.topBatTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'topBatTitle'", TextView.class);
    // The description names only the method, because this view gets a click listener but has no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.message_clouder_add, "method 'onClick'");
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_clouder_selectPhoto, "method 'onClick'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike its neighbours, this id has no message_clouder prefix, yet it is bound and released
    // the same way.
    view = Utils.findRequiredView(source, R.id.tt_new_msg_tip, "method 'onClick'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_clouder_changjianQ, "method 'onClick'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_clouder_lianxiMe, "method 'onClick'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_clouder_openCamera, "method 'onClick'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageClouderActivity target = this.target;
    // Calling unbind twice throws here rather than trying to detach listeners from views already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be collected even if the activity object lives on.
    target.bottomLayout = null;
    target.bottomSysLayout = null;
    target.topLayout = null;
    target.textNewMessage = null;
    target.toTaskDetitleText = null;
    target.taskNameText = null;
    target.bottomRightText = null;
    target.bottomEdit = null;
    target.addlayout = null;
    target.rootLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.recordlayout = null;
    target.recordImg = null;
    target.topBatTitle = null;

    // Each listener holds the activity through target, so removing it breaks the link from the
    // view tree back to the activity before the view reference is dropped.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;

    // The base binding is cleared last, matching the order used in the constructor in reverse.
    super.unbind();
  }
}
