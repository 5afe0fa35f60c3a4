/*
 * Provides the common base for the app's dialog fragments. onCreateDialog builds a title-less
 * dialog around the view a subclass returns from initView, then sizes and positions its window
 * from initGravity. canceledOnTouchOutside decides both outside-touch and back-key cancelling.
 * showDialog adds the fragment to an activity's fragment manager, which triggers onCreateDialog.
 * An optional listener is told after each dismissal.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtevan.im.activity.company.constant.WebUrl;

/**
 * Base of the app's dialogs: a DialogFragment whose content comes from initView, shown with
 * showDialog. Subclasses choose gravity and whether a touch outside cancels.
 */
public abstract class BaseFragmentDialog extends DialogFragment {
    /**
     * Set in onAttach when the host is a FragmentActivity, and again by showDialog, so subclasses
     * can reach the host activity.
     */
    protected FragmentActivity mActivity;
    /** Pages of the user agreement and of the privacy policy. */
    protected String content_legal = WebUrl.legal;
    protected String content_privacy = WebUrl.privacy;
    /**
     * Holds a single listener; each call to setOnDismissListener replaces the previous one.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Called once per onCreateDialog with the activity's inflater; the returned view becomes the
     * whole dialog content.
     */
    protected abstract android.view.View initView(android.view.LayoutInflater inflater);

    /**
     * Returning true lets the dialog be cancelled by an outside touch and by the back key; the
     * default false blocks both.
     */
    public boolean canceledOnTouchOutside() {
        return false;
    }

    /**
     * Besides placing the window, this value sets its width: only Gravity.BOTTOM gives a
     * full-width window.
     */
    public int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses requireActivity(), so this throws if the fragment is not attached when the dialog
        // is built.
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(initView(requireActivity().getLayoutInflater()));
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside());
        // The fragment's own cancelable flag also governs the back key. Setting it from the same
        // method keeps both kinds of cancelling consistent.
        setCancelable(canceledOnTouchOutside());
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the content view's own background and shape
            // show instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(initGravity());
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a subclass returning Gravity.BOTTOM gets a MATCH_PARENT sheet, while
            // the default CENTER wraps its content.
            lp.width = initGravity() == Gravity.BOTTOM ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * The fragment is tagged with its simple class name. commitAllowingStateLoss lets this run
     * after the activity has saved its state, at the risk of the transaction being lost on
     * restore.
     */
    public void showDialog(FragmentActivity activity) {
        mActivity = activity;
        // Skipping the add when already added stops a second call from attaching the same fragment
        // twice.
        if (!isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    public boolean isShowing() {
        // This is false before the dialog is created and after getDialog() returns null again.
        return getDialog() != null && getDialog().isShowing();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The fragment's own dismissal runs first, then the optional listener gets the same
        // DialogInterface.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
