/*
 * Shows an image and a line of text in a full-width popup with a dark translucent background, and
 * closes it two seconds after any show call or when its layout is tapped. The constructor inflates
 * and binds the views, and each show override starts a countdown before showing. The timer field
 * is shared: each new show replaces it, and dismiss cancels it.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;

public class HintPopupWindown extends PopupWindow {


    @BindView(R.id.layout_hint_img)
    ImageView hintImg;
    @BindView(R.id.layout_hint_text)
    TextView hintText;
    @BindView(R.id.layout_hint_layout)
    RelativeLayout hintLayout;

    Context context;

    CountDownTimer timer;

    public HintPopupWindown(final Context context, @DrawableRes int imgId, String text){
        super(context);

        this.context = context;

        initView(imgId, text);

    }



    void initView(@DrawableRes int imgId,String text ){
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_hint_popup, null);




        // Binding must come before hintImg and hintText are used below, or those fields would
        // still be null.
        ButterKnife.bind(this,contentView);

        setContentView(contentView);

        setWidth(WindowManager.LayoutParams.FILL_PARENT);

        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        setAnimationStyle(R.style.AnimTop);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        hintImg.setImageResource(imgId);

        hintText.setText(text);



    }



    void startTimer(){

        // Cancelling the old countdown keeps an earlier show from closing a newer one early: shown
        // at 0 s and again at 1.5 s, the popup closes at 3.5 s, not 2 s.
        if (timer!=null){
            timer.cancel();
        }

        // Runs 2000 ms with 1000 ms ticks; the ticks do nothing, so only onFinish matters.
        timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                dismiss();

            }
        };

        timer.start();

    }


    @Override
    public void dismiss() {

        // The timer is still null if the popup is dismissed before it was ever shown.
        if (timer!=null){
            timer.cancel();
        }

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


    /**
     * Tapping anywhere on the layout closes the popup before the countdown ends.
     */
    @OnClick(R.id.layout_hint_layout)
    public void onClick() {

        dismiss();

    }
}
