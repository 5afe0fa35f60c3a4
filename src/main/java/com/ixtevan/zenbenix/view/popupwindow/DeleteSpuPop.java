/*
 * Centered two-button confirmation dialog that carries an int position. Cancel just closes;
 * confirm reports the stored position to the callback and then closes. The caller sets the
 * position before showing, so one instance can serve different rows.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixtevan.zenbenix.R;

public class DeleteSpuPop extends CenterPopupView {
    private TextView txt_cancel, txt_ensure;
    private PopupInterface mPopupInterface;
    /**
     * Defaults to 0 until setPosition is called. It is read at the moment confirm is tapped, so it
     * may change while the dialog exists.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DeleteSpuPop(@NonNull Context context, PopupInterface popupInterface) {
        super(context);
        mPopupInterface = popupInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        txt_cancel = findViewById(R.id.txt_cancel);
        txt_ensure = findViewById(R.id.txt_ensure);
        txt_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        txt_ensure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is always an empty string; only position carries information.
                // The callback has no null check, so the constructor must be given one.
                mPopupInterface.click("", position);
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.delete_spu;
    }

    public interface PopupInterface {
        void click(String amount, int position);
    }
}
