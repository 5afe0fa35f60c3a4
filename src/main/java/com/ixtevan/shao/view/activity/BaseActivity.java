/*
 * Base activity that wraps every subclass screen in a shared layout holding a top bar and a
 * no-data panel. onCreate registers the activity with AppManager and asks the subclass for a
 * presenter via setupActivityComponent, attaching it when the activity implements IBaseView. It
 * then inflates the subclass layout inside the shared one and binds the bar views, which the set*
 * helpers need. onDestroy undoes the registration and the presenter attachment, and onResume and
 * onPause report to MobclickAgent in pairs.
 */
package com.ixtevan.shao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.AndroidApplication;
import com.ixtevan.shao.R;
import com.ixtevan.shao.interanl.component.ApplicationComponent;
import com.ixtevan.shao.presenter.BasePresenter;
import com.ixtevan.shao.presenter.impl.IBaseView;
import com.ixtevan.shao.utils.AppManager;
import com.ixtevan.shao.utils.Logger;
import com.ixtevan.shao.view.activity.main.MainActivity;

public abstract class BaseActivity<T extends BasePresenter<IBaseView>> extends
        AppCompatActivity {
    @BindView(R.id.top_bar_left)
    ImageView topBarLeft;
    @BindView(R.id.top_bat_right)
    ImageView topBatRight;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    @BindView(R.id.top_bat_title)
    TextView topBatTitle;
    @BindView(R.id.top_bat_rightText)
    TextView rightText;
    @BindView(R.id.top_bar_layout)
    RelativeLayout topBarLayout;
    @BindView(R.id.nodata_img)
    protected ImageView nodataImg;
    @BindView(R.id.nodata_text)
    protected TextView nodataText;
    @BindView(R.id.nodata_button)
    protected TextView nodataButton;
    @BindView(R.id.nodata_layout)
    protected RelativeLayout nodataLayout;
    /**
     * Tagged with MainActivity.class for every subclass.
     */
    protected Logger logger = Logger.getLogger(MainActivity.class);

    protected BasePresenter mPresenter;

    // activity的view
    View currView;
    // 附加toolbar
    ViewGroup rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // The presenter is created and attached before any layout exists.
        mPresenter = setupActivityComponent(((AndroidApplication)getApplication()).getApplicationComponent());
        if(mPresenter!=null && this instanceof IBaseView){
            mPresenter.attach((IBaseView) this);
        }
        // Inflating into rootView makes inflate return rootView itself, so currView is the shared
        // layout with the subclass content added inside it.
        rootView= (ViewGroup) getLayoutInflater().inflate(R.layout.activity_base_fragment, null);
        currView=getLayoutInflater().inflate(getViewId(),rootView);
        setContentView(currView);
        // Must follow setContentView, because binding searches the window's view tree; every bound
        // id must be present or binding throws.
        ButterKnife.bind(this);
        nodataLayout.setVisibility(View.GONE);
        topBatRight.setVisibility(View.GONE);
        topBatRightText.setSelected(true);
        if(isShowToolbar()){
            topBarLayout.setVisibility(View.VISIBLE);
        }else{
            topBarLayout.setVisibility(View.GONE);
        }

    }
    /**
     * The default returns null, so no presenter is attached; subclasses override it to build one
     * from the application component.
     */
    protected BasePresenter setupActivityComponent(ApplicationComponent appComponent){
        return null;
    }
    @LayoutRes
    protected abstract int getViewId();

    @OnClick(R.id.top_bar_left)
    public void onClickLeft() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The bar stays hidden unless a subclass overrides this to return true.
     */
    protected boolean isShowToolbar(){
        return false;
    }

    protected void setTitle(String title){
       // Null titles are ignored, and so is a call made while the title view is unbound.
       if(title==null || topBatTitle == null) {
           return;
       }
        topBatTitle.setText(title);

    }

    /**
     * An empty or null title hides the text; color is a color value passed to setTextColor, not a
     * resource id.
     */
    protected void setRightTitle(String title, int color, View.OnClickListener onClickListener){

        if(TextUtils.isEmpty(title)){
            rightText.setVisibility(View.GONE);
        }else{
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(title);
            rightText.setTextColor(color);
            rightText.setOnClickListener(onClickListener);
        }

    }
    protected void setRightButton(@DrawableRes int srcId,View.OnClickListener onClickListener){
        // Zero or negative ids hide the icon; a null listener keeps any earlier listener.
        if(srcId <=0){
            topBatRight.setVisibility(View.GONE);
        }else{
            topBatRight.setImageResource(srcId);
            if(onClickListener!=null){
                topBatRight.setOnClickListener(onClickListener);
            }
            topBatRight.setVisibility(View.VISIBLE);
        }

    }

    protected void setRightText(String text,View.OnClickListener onClickListener){
        // A null text leaves the view as it was rather than hiding it.
        if(text!=null){
            topBatRightText.setText(text);
            topBatRightText.setOnClickListener(onClickListener);
            topBatRightText.setVisibility(View.VISIBLE);
        }
    }

    protected void setleftButton(@DrawableRes int srcId,View.OnClickListener onClickListener){
        // Nothing here sets the icon visible, so once a non-positive id hides it, it stays hidden.
        if(srcId >0 && topBarLeft!=null){
            topBarLeft.setImageResource(srcId);
            if(onClickListener!=null){
                topBarLeft.setOnClickListener(onClickListener);
            }
        }else if( topBarLeft!=null){
            topBarLeft.setVisibility(View.GONE);
        }
    }

    protected void setLoading(boolean isLoading){

    }

    public void startIntent(Class activityClass){
        Intent intent =new Intent(this,activityClass);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Mirrors onCreate: the AppManager entry and the presenter are released before the
        // superclass call, under the same IBaseView condition used for attach.
        AppManager.getAppManager().finishActivity(this);
        if(mPresenter!=null && this instanceof IBaseView){
            mPresenter.detachView();
            mPresenter=null;
        }
        super.onDestroy();
    }
}
