/*
 * Base screen that wraps each subclass layout in a shared frame with a top bar, an empty-state
 * panel and a fake status-bar view, binds those views with ButterKnife and offers helpers to
 * configure them. onCreate inflates the frame, inflates the layout from getViewId into it, binds,
 * hides the empty-state panel and the right icon, and shows the top bar only when isShowToolbar is
 * overridden to return true. The static isActive flag tracks whether the app is in front: onResume
 * sets it and onStop clears it once AppUtils reports the app is no longer foreground. onDestroy
 * detaches any presenter and releases the bindings.
 */
package com.ixtevan.zenbenix.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.interanl.component.ApplicationComponent;
import com.ixtevan.zenbenix.presenter.BasePresenter;
import com.ixtevan.zenbenix.presenter.impl.IBaseView;
import com.ixtevan.zenbenix.utils.Logger;
import com.ixtevan.zenbenix.view.activity.main.MainActivity;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.imsdk.utils.AppUtils;

public abstract class BaseActivity<T extends BasePresenter<IBaseView>> extends
        BaseAppCompatActivityFixOBug  {

    @BindView(R.id.top_bar_left)
    public ImageView topBarLeft;
    @BindView(R.id.top_bat_right)
    public ImageView topBatRight;
    @BindView(R.id.top_bat_right_text)
    public TextView topBatRightText;
    @BindView(R.id.top_bat_title)
    public TextView topBatTitle;
    @BindView(R.id.top_bat_rightText)
    public TextView rightText;
    @BindView(R.id.top_bar_layout)
    public RelativeLayout topBarLayout;
    @BindView(R.id.nodata_img)
    protected ImageView nodataImg;
    @BindView(R.id.nodata_text)
    protected TextView nodataText;
    @BindView(R.id.nodata_button)
    protected TextView nodataButton;
    @BindView(R.id.nodata_layout)
    protected RelativeLayout nodataLayout;
    @BindView(R.id.top_bar_line)
    protected View mTopBarLine;
    @BindView(R.id.base_parent)
    protected LinearLayout baseParent;
    @BindView(R.id.top_bat_left_text)
    protected TextView mTopBatLeftText;
    @BindView(R.id.fakeStatusBar)
    public View fakeStatusBar;
    private Unbinder unbinder;
    protected Logger logger = Logger.getLogger(MainActivity.class);
    protected BasePresenter mPresenter;
    ViewGroup rootView;
    protected View currView;
    protected Context mContext;
    protected int httpPageSize = 20;

    /**
     * Static, so one value is shared by every activity built on this class; it describes the app,
     * not this screen.
     */
    public static boolean isActive;

    protected RxPermissions rxPermissions;

    protected AppCompatActivity mAppActivity;

    @LayoutRes
    protected abstract int getViewId();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        mAppActivity = this;

        // The frame is inflated without a parent; inflate with a non-null root attaches the
        // subclass layout to rootView and returns rootView, so currView is the whole frame.
        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_base_fragment, null);
        currView = getLayoutInflater().inflate(getViewId(), rootView);
        setContentView(currView);

        // Binding must follow setContentView because the lookups search the window's decor view;
        // every bound field is required, so a layout missing one of these ids makes bind throw.
        unbinder = ButterKnife.bind(this);

        nodataLayout.setVisibility(View.GONE);
        topBatRight.setVisibility(View.GONE);
        topBatRightText.setSelected(true);
        rxPermissions = new RxPermissions(this);
        if (isShowToolbar()){
            topBarLayout.setVisibility(View.VISIBLE);
        }else{
            topBarLayout.setVisibility(View.GONE);
        }


        if (isInitStatusBar()){
            statusBar();
        }
    }

    /**
     * Returns the helper made in onCreate, creating one if the field is null.
     */
    public RxPermissions getRxPermissions(){
        if (rxPermissions == null){
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }


    /**
     * Default back action; setleftButton replaces this listener when given a non-null one.
     */
    @OnClick(R.id.top_bar_left)
    public void onClickLeft() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume after the flag was cleared logs the return from background.
        if (!isActive) {
            isActive = true;
            Log.e("baseAcitivty", "程序从后台唤醒");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected boolean isShowToolbar(){
        return false;
    }

    protected void setTitle(String title) {
        if (title != null && topBatTitle != null) {
            topBatTitle.setText(title);
        }
    }

    /**
     * Takes a colour resource id, resolved through ContextCompat; setRightTitle and setLeftTitle
     * take a colour value instead.
     */
    protected void setTitleCor(int color){
        if (topBatTitle != null){
            topBatTitle.setTextColor(ContextCompat.getColor(this,color));
        }
    }


    protected void setTitleBg(int colorId){
        if (topBarLayout != null){
            topBarLayout.setBackgroundColor(ContextCompat.getColor(this,colorId));
        }
    }

    protected void setTopLineVisible(int visible){
        mTopBarLine.setVisibility(visible);

    }

    /**
     * A null or empty title hides the text and keeps its old listener; otherwise text, colour
     * value and listener are all applied.
     */
    protected void setRightTitle(String title,int color,View.OnClickListener onClickListener){
        if (TextUtils.isEmpty(title)){
            rightText.setVisibility(View.GONE);
        }else {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(title);
            rightText.setTextColor(color);
            rightText.setOnClickListener(onClickListener);
        }
    }
    /**
     * Showing left text hides the back icon; clearing the text later does not show the icon again.
     */
    protected void setLeftTitle(String title,int color,View.OnClickListener onClickListener){
        if (TextUtils.isEmpty(title)){
            mTopBatLeftText.setVisibility(View.GONE);
        }else {
            mTopBatLeftText.setVisibility(View.VISIBLE);
            mTopBatLeftText.setText(title);
            mTopBatLeftText.setTextColor(color);
            mTopBatLeftText.setOnClickListener(onClickListener);
            topBarLeft.setVisibility(View.GONE);
        }
    }


    protected void setLoading(boolean isLoading) {
    }

    /**
     * Both steps are needed to show the icon: onCreate hides it, setRightButton(int) only sets the
     * image, and visibility comes from setRightButtonClick with a non-null listener.
     */
    protected void setRightButton(@DrawableRes int res, View.OnClickListener listener) {
        setRightButton(res);
        setRightButtonClick(listener);
    }

    protected void setRightButtonClick(View.OnClickListener listener) {
        if (listener != null) {
            topBatRight.setOnClickListener(listener);
            topBatRight.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightButton(@DrawableRes int res) {
        // Zero or a negative id hides the icon; a valid id sets the image but leaves visibility as
        // it was.
        if (res <= 0) {
            topBatRight.setVisibility(View.GONE);
        } else {
            topBatRight.setImageResource(res);
        }
    }
    /**
     * Edits the existing layout params in place; the new size takes effect on the next layout
     * pass.
     */
    protected void seetRightButtonWH(int width,int height){
        ViewGroup.LayoutParams layoutParams = topBatRight.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    /**
     * A null text leaves the view unchanged; an empty string still makes it visible.
     */
    protected void setRightText(String text, View.OnClickListener listener) {
        if (text == null) {
            return;
        }
        topBatRightText.setText(text);
        topBatRightText.setOnClickListener(listener);
        topBatRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Moving between the app's own screens keeps the flag set; it clears only when the whole
        // app leaves the foreground.
        if (!AppUtils.isRunForeground(mContext)) {
            isActive = false;
            Log.e("baseAcitivty", "程序进入后台");
        }

    }


    protected void setRightTextColor(int color) {
        topBatRightText.setTextColor(color);
    }

    protected TextView getRightText() {
        return topBatRightText;
    }

    /**
     * A positive resource replaces the image and, if a listener is given, the default finish
     * click; zero or less hides the icon.
     */
    protected void setleftButton(@DrawableRes int res, View.OnClickListener listener) {
        if (res > 0 && topBarLeft != null) {
            topBarLeft.setImageResource(res);
            if (listener != null)
                topBarLeft.setOnClickListener(listener);
        } else {
            if (topBarLeft != null)
                topBarLeft.setVisibility(View.GONE);
        }
    }

    protected void setLeftButtonVisible(int visible){
        topBarLeft.setVisibility(visible);
    }

    public void startIntent(Class claz) {
        Intent intent = new Intent(this, claz);
        startActivity(intent);
    }

    /**
     * 初始化注DI
     */
    protected BasePresenter setupActivityComponent(ApplicationComponent appComponent) {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Only presenters of screens that implement IBaseView are detached; the field is nulled so
        // the presenter is not held after destroy.
        if (mPresenter!=null && this instanceof IBaseView){
            mPresenter.detachView();
            mPresenter=null;
        }
        // Bindings are released before super.onDestroy, which runs inside a try block whose
        // exceptions are discarded.
        unbinder.unbind();
        try {
            super.onDestroy();
        }catch(Exception e){

        }

    }



}
