/*
 * Fills ShareActivity's view fields from a window or a given root view, and sends taps on two of
 * those views to target.click. The constructor binds the base class fields first, then looks up
 * each view with ButterKnife's Utils, which throws if an id is absent or the view has another
 * type. Two views also get click listeners, and their references are kept in fields for later.
 * unbind undoes all of this, may run only once, and finishes by clearing the base class bindings.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class ShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareActivity target;

  /**
   * Holds the messeageFileName view so unbind can remove the click listener set on it.
   */
  private View view2131886875;

  /**
   * Holds the shareToNameLin view for the same reason.
   */
  private View view2131886505;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The decor view is the root of the whole window, so every lookup below searches the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for the two views that need both a typed field and a click listener.
    View view;
    target.shareToName = Utils.findRequiredViewAsType(source, R.id.share_to_name, "field 'shareToName'", TextView.class);
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", EditText.class);
    // These ids come from com.ixtevan.imsdk.R, not the app's R, but must still be present in the
    // same window.
    target.fileImage = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.file_image, "field 'fileImage'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.file_name, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.file_size, "field 'fileSize'", TextView.class);
    target.shareFile = Utils.findRequiredViewAsType(source, R.id.share_file, "field 'shareFile'", FrameLayout.class);
    target.messageAvatar = Utils.findRequiredViewAsType(source, R.id.message_avatar, "field 'messageAvatar'", CircleImageView.class);
    target.messageName = Utils.findRequiredViewAsType(source, R.id.message_name, "field 'messageName'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);
    // Found untyped first, because the raw view is kept for the listener while castView gives the
    // field its TextView type. The description names both field and method, so a failure message
    // shows which binding broke.
    view = Utils.findRequiredView(source, R.id.messeage_file_name, "field 'messeageFileName' and method 'click'");
    target.messeageFileName = Utils.castView(view, R.id.messeage_file_name, "field 'messeageFileName'", TextView.class);
    view2131886875 = view;
    // The debouncing listener ignores a tap that arrives before an earlier debounced tap is
    // re-enabled, so a fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same click method, so it must tell the two views apart by the
        // View it receives.
        target.click(p0);
      }
    });
    target.messageChat = Utils.findRequiredViewAsType(source, R.id.message_chat, "field 'messageChat'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.shareMesseage = Utils.findRequiredViewAsType(source, R.id.share_messeage, "field 'shareMesseage'", FrameLayout.class);
    target.messageChatName = Utils.findRequiredViewAsType(source, R.id.message_chat_name, "field 'messageChatName'", TextView.class);
    target.messageLin = Utils.findRequiredViewAsType(source, R.id.message_lin, "field 'messageLin'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_to_name_lin, "field 'shareToNameLin' and method 'click'");
    target.shareToNameLin = Utils.castView(view, R.id.share_to_name_lin, "field 'shareToNameLin'", LinearLayout.class);
    view2131886505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // vSpit, like the file views above, uses an id from the imsdk R class.
    target.vSpit = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.v_spit, "field 'vSpit'", TextView.class);
    target.messeage_file_names = Utils.findRequiredViewAsType(source, R.id.messeage_file_names, "field 'messeage_file_names'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // target is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.shareToName = null;
    target.shareContent = null;
    target.fileImage = null;
    target.fileName = null;
    target.fileSize = null;
    target.shareFile = null;
    target.messageAvatar = null;
    target.messageName = null;
    target.messageContent = null;
    target.messeageFileName = null;
    target.messageChat = null;
    target.messageTime = null;
    target.shareMesseage = null;
    target.messageChatName = null;
    target.messageLin = null;
    target.status = null;
    target.shareToNameLin = null;
    target.vSpit = null;
    target.messeage_file_names = null;

    // Removing the listener drops the anonymous class, which captured target, from the view.
    view2131886875.setOnClickListener(null);
    view2131886875 = null;
    view2131886505.setOnClickListener(null);
    view2131886505 = null;

    // The base class is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
