/*
 * Connects ReviewPassword2Activity's fields to views in its layout and routes their events back
 * into it, on top of what BaseActivity_ViewBinding binds. The constructor looks up each id under
 * the source view and assigns the typed view to the activity. It then attaches either a click
 * listener that forwards to target.onClick or a TextWatcher that calls target.OnTextChaged on
 * every text change; the time text gets both. The View and TextWatcher fields keep the exact
 * objects attached so that unbind can detach them. unbind may run only once: it nulls the
 * activity's fields, removes every listener, then calls the base unbind.
 */
package com.ixtevan.zenbenix.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ReviewPassword2Activity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private ReviewPassword2Activity target;

    /**
     * Views that received a listener are kept together with their TextWatcher instances, because
     * removeTextChangedListener must be given the same watcher object that was added.
     */
    private View vcodeEditView;
    private TextWatcher vcodeEditTextWatcher;
    private View timeTextView;
    private TextWatcher timeTextWatcher;
    private View passwordEditView;
    private TextWatcher passwordEditTextWatcher;
    private View showpwsView;
    private View repasswordEditView;
    private TextWatcher repasswordEditTextWatcher;
    private View reshowpwsView;
    private View nextTextView;
    /**
     * backView is kept only so its click listener can be cleared; the activity gets no field for
     * it.
     */
    private View backView;

    @UiThread
    public ReviewPassword2Activity_ViewBinding(ReviewPassword2Activity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the activity's
        // window resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewPassword2Activity_ViewBinding(final ReviewPassword2Activity target, View source) {
        // The base binding binds its own views first, against the same source root.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing or the view has the wrong class, so a layout change fails here at bind
        // time rather than later.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_review2_title, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_review2_vcode, "field 'vcodeEdit' and method 'OnTextChaged'");
        target.vcodeEdit = Utils.castView(view, R.id.activity_review2_vcode, "field 'vcodeEdit'", AppCompatEditText.class);
        vcodeEditView = view;
        // Only onTextChanged forwards, and it passes no arguments, so OnTextChaged learns that
        // some text changed but must read the fields itself to see what.
        vcodeEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.OnTextChaged();
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(vcodeEditTextWatcher);
        // timeText is both clickable and watched: a click goes to onClick, and any change to its
        // text, including one made from code, also triggers OnTextChaged.
        view = Utils.findRequiredView(source, R.id.activity_review2_time, "field 'timeText', method 'onClick', and method 'OnTextChaged'");
        target.timeText = Utils.castView(view, R.id.activity_review2_time, "field 'timeText'", TextView.class);
        timeTextView = view;
        // DebouncingOnClickListener drops clicks that arrive before its flag is reset on the next
        // main-thread pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        timeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.OnTextChaged();
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(timeTextWatcher);
        view = Utils.findRequiredView(source, R.id.activity_review2_password, "field 'passwordEdit' and method 'OnTextChaged'");
        target.passwordEdit = Utils.castView(view, R.id.activity_review2_password, "field 'passwordEdit'", AppCompatEditText.class);
        passwordEditView = view;
        passwordEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.OnTextChaged();
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
        // Password-visibility icon; it shares onClick with the other clickable views, so onClick
        // has to tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.activity_review2_showpws, "field 'showpwsImg' and method 'onClick'");
        target.showpwsImg = Utils.castView(view, R.id.activity_review2_showpws, "field 'showpwsImg'", ImageView.class);
        showpwsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_review2_repassword, "field 'repasswordEdit' and method 'OnTextChaged'");
        target.repasswordEdit = Utils.castView(view, R.id.activity_review2_repassword, "field 'repasswordEdit'", AppCompatEditText.class);
        repasswordEditView = view;
        repasswordEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.OnTextChaged();
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(repasswordEditTextWatcher);
        view = Utils.findRequiredView(source, R.id.activity_review2_reshowpws, "field 'reshowpwsImg' and method 'onClick'");
        target.reshowpwsImg = Utils.castView(view, R.id.activity_review2_reshowpws, "field 'reshowpwsImg'", ImageView.class);
        reshowpwsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_review2_next, "field 'nextText' and method 'onClick'");
        target.nextText = Utils.castView(view, R.id.activity_review2_next, "field 'nextText'", TextView.class);
        nextTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        // Only a click handler is bound here; nothing is written into the activity for this id.
        view = Utils.findRequiredView(source, R.id.activity_review2_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared first, so a repeated unbind throws instead of
        // running the cleanup twice.
        ReviewPassword2Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields drops its references into the view tree.
        target.titleText = null;
        target.vcodeEdit = null;
        target.timeText = null;
        target.passwordEdit = null;
        target.showpwsImg = null;
        target.repasswordEdit = null;
        target.reshowpwsImg = null;
        target.nextText = null;

        ((TextView) vcodeEditView).removeTextChangedListener(vcodeEditTextWatcher);
        // Watchers and click listeners are detached using the stored instances; they capture
        // target, so leaving them on the views would keep the activity reachable from those views.
        vcodeEditTextWatcher = null;
        vcodeEditView = null;
        // timeText carries two listeners, so both its click listener and its watcher are cleared.
        timeTextView.setOnClickListener(null);
        ((TextView) timeTextView).removeTextChangedListener(timeTextWatcher);
        timeTextWatcher = null;
        timeTextView = null;
        ((TextView) passwordEditView).removeTextChangedListener(passwordEditTextWatcher);
        passwordEditTextWatcher = null;
        passwordEditView = null;
        showpwsView.setOnClickListener(null);
        showpwsView = null;
        ((TextView) repasswordEditView).removeTextChangedListener(repasswordEditTextWatcher);
        repasswordEditTextWatcher = null;
        repasswordEditView = null;
        reshowpwsView.setOnClickListener(null);
        reshowpwsView = null;
        nextTextView.setOnClickListener(null);
        nextTextView = null;
        backView.setOnClickListener(null);
        backView = null;

        // The base unbind runs last, after this class has released its own bindings.
        super.unbind();
    }
}
