/*
 * A four-page guide pager whose bottom dot indicators, hint text and images follow the selected
 * page. onCreate binds the views, sizes the scroll view, builds the adapter and then the dots, and
 * onPageSelected moves the highlighted dot and hands the page index to setPositionView. When the
 * window first gains focus, a 500 ms timer attaches layout listeners that build and start vertical
 * bounce animators, which setPositionView restarts when page 0 or 1 is shown again. Tapping the
 * start text finishes the activity.
 */
package com.ixtevan.shao.view.activity.main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.view.adapter.main.GuideAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener
{
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.llayout_viewpager_bottom)
    LinearLayout bottomLayout;
    @BindView(R.id.text_guide_start)
    TextView textGuideStart;
    @BindView(R.id.text_guide_item_hint)
    TextView textItemHint;
    @BindView(R.id.ScrollView)
    ScrollView mScrollView;

    /**
     * Both animators stay null until their layout listener first runs, so setPositionView must
     * check them for null before restarting them.
     */
    ObjectAnimator yBouncer;
    ObjectAnimator yBouncer1;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView1)
    ImageView imageView1;

    @BindView(R.id.imageView3)
    ImageView imageView3;
    private GuideAdapter mGuideAdapter;
    /**
     * Focus can be gained many times, for example after a dialog closes; this flag makes sure the
     * timer and layout listeners are set up only once.
     */
    private boolean mBounceAttached;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must come first because initView and initBottomLayout dereference the bound
        // views.
        ButterKnife.bind(this);
        initView();
        // initBottomLayout reads mGuideAdapter, which initView creates, so these two calls cannot
        // be swapped.
        initBottomLayout();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus && !mBounceAttached){
            mBounceAttached = true;
            // Waits 500 ms after the window first gains focus, then attaches the bounce listeners
            // on the main thread.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Each call only registers a layout listener, so an image starts
                            // bouncing on its next layout pass rather than right here.
                            startAnimator(imageView);
                            startAnimator1(imageView1);
                        }
                    });
        }

    }
    private void initView(){
        ViewGroup.LayoutParams params = mScrollView.getLayoutParams();
        // The sizes are truncated fractions of the screen; a 1080 by 1920 screen gives a height of
        // 955 (1920 / 2.01) and a width of 459 (1080 / 2.35).
        params.height = (int)(ScreenUtil.getScreenHeight()/2.01);
        params.width = (int)(ScreenUtil.getScreenWidth()/2.35);
        mScrollView.setLayoutParams(params);
        // Returning true consumes every touch, so the user cannot scroll this view by hand.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The list holds 0 to 3; its size sets the page count and therefore the number of dots
        // built below.
        List<Integer> images=new ArrayList<>();
        for(int i=0;i<4;i++){
            images.add(i);
        }
        mGuideAdapter=new GuideAdapter(images,this);
        mViewPager.setAdapter(mGuideAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    @OnClick(R.id.text_guide_start)
    public void onClick(View view)
    {
        // Only the start text is bound to this handler, so the switch has a single case.
        switch (view.getId())
        {
            case R.id.text_guide_start:
                finish();
                break;
        }
    }


    private void initBottomLayout()
    {

        // Clearing first keeps a repeated call from adding a second row of dots.
        bottomLayout.removeAllViews();
        for (int i = 0; i < mGuideAdapter.getCount(); i++)
        {
            // Every dot but the last gets a 2 px right margin; with four pages the margins are 2,
            // 2, 2 and 0.
            int magin_right=2;
            if(i==mGuideAdapter.getCount()-1){
                magin_right=0;
            }
            ImageView imageview = new ImageView(this);//创建一个ImageView
            LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//创建布局参数
            param.rightMargin=magin_right;
            imageview.setLayoutParams(param);//设置布局参数
            // The Integer tag lets onPageSelected find the dot for a page index through
            // findViewWithTag.
            imageview.setTag(i);//给ImageView打标记
            if (i == 0)//初始化指示器
            {
                imageview.setImageResource(R.drawable.discovery_icon_circle_switch_s);
            } else
            {
                imageview.setImageResource(R.drawable.discovery_icon_circle_switch);
            }
            bottomLayout.addView(imageview);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {

        // Every dot is reset to the unselected image, and only the one whose tag equals position
        // gets the selected image.
        for (int i = 0; i < mGuideAdapter.getCount(); i++)
        {
            View view = bottomLayout.findViewWithTag(i);
            if (view != null && view instanceof ImageView)
            {
                ImageView imageview = (ImageView) view;
                imageview.setImageResource(R.drawable.discovery_icon_circle_switch);
                if (position == i)
                {
                    imageview.setImageResource(R.drawable.discovery_icon_circle_switch_s);
                }
            }
        }
        setPositionView(position);
    }

    /**
     * Each case hides the previous page's image and shows its own. The start text is hidden on
     * page 2 and shown on page 3, so paging back from the last page hides it again. An index
     * outside 0 to 3 changes nothing.
     */
    private void setPositionView(int position){
        switch (position){
            case 0:
                textItemHint.setText("海量项目，精准匹配");
                imageView1.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.VISIBLE);
                // A bounce is restarted only if its animator exists and is not already running.
                if(yBouncer!=null){
                    if(!yBouncer.isRunning()){
                        yBouncer.start();
                    }
                }
                break;
            case 1:
                textItemHint.setText("程序人生，自由工作");
                imageView.setVisibility(View.INVISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
                imageView1.setVisibility(View.VISIBLE);
                if(yBouncer1!=null){
                    if(!yBouncer1.isRunning()){
                        yBouncer1.start();
                    }
                }
                break;
            case 2:
                textItemHint.setText("项目需求，一键发布");
                textGuideStart.setVisibility(View.GONE);
                imageView1.setVisibility(View.INVISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                imageView3.setImageResource(R.drawable.guide_img_page_3);
                break;
            case 3:
                textItemHint.setText("合同通知，实时消息");
                textGuideStart.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                imageView3.setImageResource(R.drawable.guide_img_page_4);
                break;
        }
    }
    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
    private void startAnimator(final ImageView imageView){

        // The animator is built inside a layout listener so that getY and getHeight hold laid-out
        // values. Each layout change while no bounce is under way builds and starts a new animator.
        imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // isStarted is already true during the 1000 ms start delay, so a layout pass in
                // that window does not replace the pending animator.
                if(yBouncer!=null && yBouncer.isStarted()){
                    return;
                }
                //沿y轴从当前位置移动到滚动区域底部，然后返回
                yBouncer = ObjectAnimator.ofFloat(imageView, "y", imageView.getY(),
                        -imageView.getHeight()+(mScrollView.getHeight()- ScreenUtil.instance(GuideActivity.this).dip2px(50)));
                // With one reversed repeat, the image moves down for 3000 ms and then back up for
                // 3000 ms, so one bounce ends 7 seconds after start() once the delay is counted.
                yBouncer.setDuration(3000);
                yBouncer.setInterpolator(new AccelerateDecelerateInterpolator());
                yBouncer.setRepeatCount(1);
                yBouncer.setRepeatMode(ObjectAnimator.REVERSE); //重复模式
                yBouncer.setStartDelay(1000);
                yBouncer.start();
            }
        });
    }

    private void startAnimator1(final ImageView imageView){

        // This mirrors startAnimator but stores its animator in yBouncer1, so page 1's image
        // bounces and restarts independently of page 0's.
        imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // As in startAnimator, a layout pass while this animator is started, including
                // during its delay, leaves it untouched.
                if(yBouncer1!=null && yBouncer1.isStarted()){
                    return;
                }
                //沿y轴从当前位置移动到滚动区域底部，然后返回
                yBouncer1 = ObjectAnimator.ofFloat(imageView, "y", imageView.getY(),
                        -imageView.getHeight()+(mScrollView.getHeight()- ScreenUtil.instance(GuideActivity.this).dip2px(50)));
                yBouncer1.setDuration(3000);
                yBouncer1.setInterpolator(new AccelerateDecelerateInterpolator());
                yBouncer1.setRepeatCount(1);
                yBouncer1.setRepeatMode(ObjectAnimator.REVERSE); //重复模式
                yBouncer1.setStartDelay(1000);
                yBouncer1.start();
            }
        });
    }
}
