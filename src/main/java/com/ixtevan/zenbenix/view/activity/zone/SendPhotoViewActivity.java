/*
 * Full-screen pager over the image paths in the images extra, opening at the index extra, with a
 * top bar that shows the position as n/total and has back and delete controls. The bar slides out
 * as soon as the screen opens; tapping a photo toggles it with a 250 ms slide, and changing page
 * hides it if shown and updates index and the title. Delete removes the image at index from the
 * shared list, posts the new count and the removed position on RxBus, moves index back one unless
 * it is 0, and reattaches the adapter so the pages rebuild from the shorter list. The activity
 * closes when the list is or becomes empty.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.HackyViewPager;

import java.util.ArrayList;

public class SendPhotoViewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.activity_send_photo_backText)
    TextView backText;
    @BindView(R.id.activity_send_photo_deleteImg)
    ImageView deleteImg;
    @BindView(R.id.activity_send_photo_titleText)
    TextView titleText;
    @BindView(R.id.activity_send_photo_topLayout)
    RelativeLayout topLayout;
    private ViewPager mViewPager;
    /**
     * Zero-based position of the current image; the title shows it plus one.
     */
    private int index;
    private SamplePagerAdapter samplePagerAdapter;
    /**
     * Shared by the adapter and the delete handler, so a removal here changes what getCount
     * returns.
     */
    private ArrayList<String> images;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_photo_view);
        ButterKnife.bind(this);
        index = getIntent().getIntExtra("index", 0);
        images = getIntent().getStringArrayListExtra("images");
        // The view is a HackyViewPager but is only used through the ViewPager API.
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        samplePagerAdapter = new SamplePagerAdapter();
        mViewPager.setAdapter(samplePagerAdapter);
        mViewPager.setCurrentItem(index);
        // Removing before adding keeps this activity from being registered twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        // e.g. index 0 of 3 images shows "1/3".
        titleText.setText(index + 1 + "/" + images.size());
        // Slides the bar out right away, so the screen opens with the bar hidden.
        startHideAnimore();
    }

    private void startAnimator() {
        // Chooses the direction from whether the bar is currently showing.
        if (topLayout.isShown()) {
            startHideAnimore();
        } else {
            startShowAnimore();
        }
    }

    private void startShowAnimore() {
        // Made visible first so the slide-in can be seen; it starts above its place by its height
        // plus its x offset and moves to y 0.
        topLayout.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(topLayout, "y",
                -(topLayout.getMeasuredHeight() + topLayout.getX()), 0);
        objectAnimator.setDuration(250);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }


    private void startHideAnimore() {
        // The reverse of the show slide; the bar becomes GONE only when the animation ends, so
        // isShown stays true while it moves out.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(topLayout, "y",
                0, -(topLayout.getMeasuredHeight() + topLayout.getX()));
        objectAnimator.setDuration(250);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                topLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView, loaded by Glide with the application context and
            // with both source and transformed images kept in the disk cache.
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(container.getContext().getApplicationContext()).load(images.get(position))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(photoView);
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Tapping the photo shows or hides the top bar.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startAnimator();
                }
            });

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page object is the PhotoView itself, which is what isViewFromObject compares.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping to another page hides the bar if it is showing.
        if (topLayout.isShown()) {
            startHideAnimore();
        }
        index = position;
        titleText.setText(index + 1 + "/" + images.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.activity_send_photo_backText, R.id.activity_send_photo_deleteImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_send_photo_backText:
                finish();
                break;
            case R.id.activity_send_photo_deleteImg:
                // An already empty list closes the screen without removing anything.
                if (images.size() == 0) {
                    finish();
                    break;
                }
                // index is an int, so this removes by position.
                images.remove(index);
                // Subscribers get the remaining count, then the removed position, both as strings.
                RxBus.get().post("delete_select_img_size", "" + images.size());
                RxBus.get().post("delete_select_img", "" + index);
                // finish only asks the activity to close, so the rest of this branch still runs.
                if (images.size() == 0) {
                    finish();
                }
                // Steps back to the previous image, e.g. deleting index 2 of 4 shows index 1 of 3
                // titled "2/3"; deleting index 0 stays at 0 and shows the image that moved into
                // that slot.
                if (index == 0) {
                    index = 0;
                } else {
                    index--;
                }
                // Setting the same adapter again makes the pager rebuild its pages from the
                // shortened list.
                mViewPager.setAdapter(samplePagerAdapter);
                mViewPager.setCurrentItem(index);
                titleText.setText(index + 1 + "/" + images.size());
                break;
        }
    }
}
