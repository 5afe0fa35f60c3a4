/*
 * Attaches ReplyMessageActivity's message list, join-group label, two hint panels, refresh layout,
 * chat input and pop-up layout to views found under a root view, with ids taken from three
 * resource packages. Debounced clicks on the join-group label are routed to the activity's
 * tv_join_group method. unbind clears every field and detaches that click listener, so one call
 * releases everything the constructor set.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;
import com.ixtevan.imui.chatinput.ChatInputView;

public class ReplyMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReplyMessageActivity target;

  /**
   * Holds the join-group view so unbind can remove the click listener set on it; it is non-null
   * from construction until unbind.
   */
  private View view2131297231;

  @UiThread
  public ReplyMessageActivity_ViewBinding(ReplyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyMessageActivity_ViewBinding(final ReplyMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The view is looked up once and then cast, because the same instance both fills tvJoinGroup
    // and receives the click listener.
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.tv_join_group, "field 'tvJoinGroup' and method 'tv_join_group'");
    target.tvJoinGroup = Utils.castView(view, com.ixtevan.zenbenix.R.id.tv_join_group, "field 'tvJoinGroup'", TextView.class);
    view2131297231 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset runs on the
    // main thread, so rapid taps reach tv_join_group once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_join_group();
      }
    });
    target.rlNeedJoinGroupHint = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.rl_need_join_group_hint, "field 'rlNeedJoinGroupHint'", RelativeLayout.class);
    target.rlArchiveGroupHint = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.rl_archive_group_hint, "field 'rlArchiveGroupHint'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mChatInputView = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'mChatInputView'", ChatInputView.class);
    target.mPopWindow = Utils.findRequiredViewAsType(source, com.ixtevan.imui.R.id.ll_pop, "field 'mPopWindow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplyMessageActivity target = this.target;
    // Throws on a second call because target is cleared here, which also stops the listener
    // removal below from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvJoinGroup = null;
    target.rlNeedJoinGroupHint = null;
    target.rlArchiveGroupHint = null;
    target.swipeRefreshLayout = null;
    target.mChatInputView = null;
    target.mPopWindow = null;

    view2131297231.setOnClickListener(null);
    view2131297231 = null;

    super.unbind();
  }
}
