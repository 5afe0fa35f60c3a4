/*
 * Hint popup with an image and a line of text that closes itself two seconds after being shown, or
 * earlier when its layout is tapped. Each show method starts a fresh CountDownTimer before
 * showing. dismiss cancels whichever timer is current, so a manual close stops the pending
 * countdown.
 */
package com.ixtevan.shao.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;

/**
 * 两秒后自动消失的提示
 */

public class HintPopupWindown extends PopupWindow{
    Context context;
    @BindView(R.id.layout_hint_img)
    ImageView hintImg;
    @BindView(R.id.layout_hint_text)
    TextView hintText;
    @BindView(R.id.layout_hint_layout)
    RelativeLayout hintLayout;

    public HintPopupWindown(Context context, @DrawableRes int hintImgId, String hintText) {
        super(context);
        this.context = context;
        initView(hintImgId, hintText);
    }

    void initView(@DrawableRes int hintImgId, String hintStr){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.layout_hint_popup, null);
        ButterKnife.bind(this, mMenuView);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimTop);
        // Translucent black backdrop behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        hintImg.setImageResource(hintImgId);
        hintText.setText(hintStr);
    }

    void startTimer(){
        // A 2000 ms countdown with 1000 ms ticks; the ticks do nothing, and only onFinish acts, by
        // dismissing. Each call replaces the field, so dismiss can cancel only the latest timer.
        timer = new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                dismiss();
            }
        };
        timer.start();
    }

    /**
     * Null until the first show, which is why dismiss checks it.
     */
    CountDownTimer timer;

    @Override
    public void dismiss() {
        // Cancelling first stops a pending countdown from calling dismiss again after a manual
        // close.
        if (timer != null)timer.cancel();
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        startTimer();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        startTimer();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        startTimer();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        startTimer();
        super.showAtLocation(parent, gravity, x, y);
    }

    @OnClick(R.id.layout_hint_layout)
    public void onClick(){
        dismiss();
    }
}
