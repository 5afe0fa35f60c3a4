/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the Intent, with a row of dot
 * indicators and an optional title bar holding back and delete buttons. When a serialized
 * view-info bean carries the tapped thumbnail's screen rectangle, the pager is scaled and shifted
 * onto that rectangle after the first layout and animated out to full size. On exit it animates
 * back onto the rectangle, unless the page has changed. The activity and its adapter share one
 * images list and the currentPagePosition field: onPageSelected keeps the field current, and both
 * delete and finishAnim read it. Long-pressing a page opens an action sheet that saves that image
 * as a PNG on external storage.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.view.dialog.ActionSheetDialog;
import com.ixtevan.zenbenix.widget.HackyViewPager;
import com.ixtevan.tt.retrofit.model.im.ViewInfoBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Registers itself as the pager's page listener and as the click handler for the back and delete
 * icons.
 */
public class ViewPagerActivity extends BaseAppCompatActivityFixOBug implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager mViewPager;
    private LinearLayout bottomLayout;

    /**
     * Starting page from the "index" extra, defaulting to 0; finishAnim compares it with
     * currentPagePosition because the stored thumbnail rectangle belongs only to this page.
     */
    private int index;
    /**
     * The same list object is handed to SamplePagerAdapter, so removeItem there also shrinks this
     * list.
     */
    private ArrayList<String> images;

    private ImageView mIvBack;
    private ImageView mIvDelete;
    private RelativeLayout mTitlebarRl;
    private boolean showTitleBar;
    private boolean hideIndicator;
    private FrameLayout mBgShow;

    private SamplePagerAdapter samplePagerAdapter;
    private ViewInfoBean viewInfoBean;
    /**
     * Thumbnail rectangle and centre in screen pixels, copied from viewInfoBean once the pager has
     * been laid out.
     */
    int mOriginLeft, mOriginTop, mOriginWidth, mOriginHeight;
    int mOriginCenterX, mOriginCenterY;

    /**
     * Entry transform computed in onGlobalLayout; finishWithAnimation reuses the scale and
     * translation to animate back onto the thumbnail.
     */
    private float mTargetHeight, mTargetWidth;
    private float mScaleX, mScaleY;
    private float mTranslationX, mTranslationY;
    /**
     * Page now shown; onPageSelected updates it, and it decides both which item delete removes and
     * whether exit animates.
     */
    int currentPagePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);

        Intent i = getIntent();
        index = i.getIntExtra("index", 0);
        // The list must be present, because its size() is read a few lines below without a null
        // check.
        images = getIntent().getStringArrayListExtra("images");
        hideIndicator = getIntent().getBooleanExtra("hide_indicator", false);

        viewInfoBean = (ViewInfoBean) getIntent().getSerializableExtra("view_info");
        showTitleBar = getIntent().getBooleanExtra("showTitleBar", false);

        mTitlebarRl = findViewById(R.id.rl_ttle);
        mTitlebarRl.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mIvDelete = findViewById(R.id.iv_delete);
        mIvDelete.setOnClickListener(this);
        mBgShow = findViewById(R.id.bg_show);

        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        bottomLayout = findViewById(R.id.viewpager_bottomlayout);
        // Indicator dots are hidden when the caller asks for that or when there are zero or one
        // images.
        bottomLayout.setVisibility(hideIndicator || images.size() <= 1 ? View.GONE : View.VISIBLE);
        samplePagerAdapter = new SamplePagerAdapter(images, this);
        mViewPager.setAdapter(samplePagerAdapter);
        // The page is selected before the listener is added, so onPageSelected does not fire for
        // the initial page; currentPagePosition is therefore seeded by hand below.
        mViewPager.setCurrentItem(index);
        // Removing first keeps the activity from being registered twice as a page listener.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        currentPagePosition = index;
        initBottomLayout();

        // Runs after the adapter is set so that the pager has content when its first layout
        // triggers the zoom.
        initEnterAnimation();
        statusBar(R.color.black);
    }

    @Override
    public void onBackPressed() {
        finishAnim();
    }

    private void finishAnim() {
        // On API 26 the zoom-out is always skipped and the activity closes immediately.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            finishNoAnimation();
        } else if (viewInfoBean != null && currentPagePosition == index) {
            finishWithAnimation();
        } else {
            finishNoAnimation();
        }
    }

    private void finishNoAnimation() {
        finish();
        // Passing 0, 0 suppresses the window transition so no default animation plays over the
        // closing gallery.
        overridePendingTransition(0, 0);
    }

    private void finishWithAnimation() {
        // The activity stays open until this 240 ms background fade ends; the four value animators
        // below use the same duration, so the zoom-out finishes together with it.
        mBgShow.animate().alpha(0.0f).setDuration(240).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // setX positions the pager as left plus translation, so animating from 0 to mTranslationX
        // moves its centre back over the thumbnail centre when the pager's left edge is 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, mTranslationX);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mViewPager.setX(value);
            }
        });
        valueAnimator.setDuration(240);
        valueAnimator.start();

        ValueAnimator valueAnimatorY = ValueAnimator.ofFloat(0f, mTranslationY);
        valueAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mViewPager.setY(value);
            }
        });
        valueAnimatorY.setDuration(240);
        valueAnimatorY.start();

        // The scale animators run from full size down to the thumbnail-to-pager width ratio stored
        // at entry.
        ValueAnimator valueAnimatorScaleY = ValueAnimator.ofFloat(1f, mScaleY);
        valueAnimatorScaleY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mViewPager.setScaleY(value);
            }
        });
        valueAnimatorScaleY.setDuration(240);
        valueAnimatorScaleY.start();

        ValueAnimator valueAnimatorScaleX = ValueAnimator.ofFloat(1f, mScaleX);
        valueAnimatorScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mViewPager.setScaleX(value);
            }
        });
        valueAnimatorScaleX.setDuration(240);
        valueAnimatorScaleX.start();
    }

    /**
     * With no bean the pager simply appears at full size, and only the background keeps its normal
     * alpha.
     */
    private void initEnterAnimation() {
        if (viewInfoBean == null)
            return;
        // The background starts transparent and fades in over 200 ms while the pager zooms.
        mBgShow.setAlpha(0.0f);
        mBgShow.animate().alpha(1.0f).setDuration(200);
        // The pager's size and screen position are unknown until layout, so the transform is
        // computed in the first global-layout callback.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    // The listener is removed so that the zoom runs once rather than on every
                    // later layout; the API 16 check guards a method first available at that
                    // level.
                    mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                mOriginLeft = viewInfoBean.left;
                mOriginTop = viewInfoBean.top;
                mOriginWidth = viewInfoBean.width;
                mOriginHeight = viewInfoBean.height;

                mOriginCenterX = mOriginLeft + mOriginWidth / 2;
                mOriginCenterY = mOriginTop + mOriginHeight / 2;

                int[] locations = new int[2];
                mViewPager.getLocationOnScreen(locations);

                mTargetHeight = mViewPager.getHeight();
                mTargetWidth = mViewPager.getWidth();

                // One factor is used for both axes so the aspect ratio is kept: a 270 px wide
                // thumbnail over a 1080 px pager gives 0.25 for X and Y.
                mScaleX = (float) mOriginWidth / mTargetWidth;
                mScaleY = mScaleX;

                // Screen centre of the pager; scaling pivots on the view centre by default, so
                // matching centres is enough to overlay the thumbnail.
                float left = (float) locations[0] + mTargetWidth / 2;
                float top = (float) locations[1] + mTargetHeight / 2;

                // For example, a thumbnail at left 100 and width 200 has centre 200; with the
                // pager at x 0 and width 1080, its centre is 540, giving a translation of -340.
                mTranslationX = mOriginCenterX - left;
                mTranslationY = mOriginCenterY - top;
                mViewPager.setTranslationX(mTranslationX);
                mViewPager.setTranslationY(mTranslationY);
                mViewPager.setScaleX(mScaleX);
                mViewPager.setScaleY(mScaleY);
                // The transform is applied before the animation starts, so the first frame already
                // shows the pager sitting on the thumbnail.
                performEnterAnimation();
            }
        });
    }

    private void performEnterAnimation() {
        // getX now equals left plus the translation just set, and all four animators bring
        // position to 0 and scale to 1 over 300 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mViewPager.getX(), 0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mViewPager.setX(value);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();

        ValueAnimator valueAnimatorY = ValueAnimator.ofFloat(mViewPager.getY(), 0f);
        valueAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mViewPager.setY(value);
            }
        });
        valueAnimatorY.setDuration(300);
        valueAnimatorY.start();

        ValueAnimator valueAnimatorScaleY = ValueAnimator.ofFloat(mScaleY, 1f);
        valueAnimatorScaleY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mViewPager.setScaleY(value);
            }
        });
        valueAnimatorScaleY.setDuration(300);
        valueAnimatorScaleY.start();

        ValueAnimator valueAnimatorScaleX = ValueAnimator.ofFloat(mScaleX, 1f);
        valueAnimatorScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mViewPager.setScaleX(value);
            }
        });
        valueAnimatorScaleX.setDuration(300);
        valueAnimatorScaleX.start();
    }


    /**
     * Rebuilds one dot per page, tags each with its page number for onPageSelected, and adds an 8
     * dp right margin to every dot but the last.
     */
    private void initBottomLayout() {
        bottomLayout.removeAllViews();
        for (int i = 0; i < samplePagerAdapter.getCount(); i++) {
            int rightMargin = 0;
            if (i != samplePagerAdapter.getCount() - 1) {
                ScreenUtil.instance(this);
                rightMargin = ScreenUtil.dip2px(8);
            }
            ImageView imageview = new ImageView(this);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = rightMargin;

            imageview.setLayoutParams(lp);
            imageview.setTag(i);
            // The highlight follows the starting index, not the current page, so after a delete
            // onClick calls onPageSelected to correct it.
            if (index == i) {
                imageview.setImageResource(R.drawable.discovery_icon_circle_switch_s);
            } else {
                imageview.setImageResource(R.drawable.discovery_icon_circle_switch);
            }
            bottomLayout.addView(imageview);
        }


    }

    @Override
    public void onPageSelected(int i) {
        // Each dot is reset first and then the selected one is filled, so exactly one dot is
        // highlighted when i is in range.
        currentPagePosition = i;
        for (int n = 0; n < samplePagerAdapter.getCount(); n++) {
            // Tags are boxed Integers and findViewWithTag compares them with equals, so looking up
            // n finds the dot created for page n.
            View padView = bottomLayout.findViewWithTag(n);
            if (padView == null)
                continue;
            if (padView instanceof ImageView) {
                ImageView iv = (ImageView) padView;
                iv.setImageResource(R.drawable.discovery_icon_circle_switch);
                if (i == n) {
                    iv.setImageResource(R.drawable.discovery_icon_circle_switch_s);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Inner, non-static adapter, so its page listeners can call the activity's finishAnim
     * directly.
     */
    class SamplePagerAdapter extends PagerAdapter {
        private ArrayList<String> images;
        Context context;

        public SamplePagerAdapter(ArrayList<String> images, Context context) {
            this.images = images;
            this.context = context;
        }

        /**
         * An index past the end is ignored, but notifyDataSetChanged is still called so the pager
         * rebinds either way.
         */
        public void removeItem(int curPosition) {
            if (images != null) {
                if (images.size() > curPosition) {
                    images.remove(curPosition);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its PhotoView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public View instantiateItem(final ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            GlideUtils.loadAllImage(images.get(position), photoView);
            container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is captured when the page is built, which is why
                    // getItemPosition forces a rebuild after any removal.
                    showBottomDialog(container, position);
                    return false;
                }
            });
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A single tap on the image closes the gallery through the same path as the
                    // back button.
                    finishAnim();
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page,
            // so captured positions and URLs match the list after a delete.
            return POSITION_NONE;
        }

        /**
         * Any exception while building or showing the sheet is printed and the dialog is not
         * shown.
         */
        public void showBottomDialog(final ViewGroup container, final int position) {
            try {
                ActionSheetDialog dialog = new ActionSheetDialog(context).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        saveImage(position, container);
                                    }
                                });
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void saveImage(int position, final ViewGroup container) {
            // Caching all variants lets the save reuse data Glide may already hold for the
            // displayed page.
            RequestOptions requestOptions = new RequestOptions().
                    diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context).asBitmap()
                    .load(images.get(position))
                    .apply(requestOptions)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            resource.compress(Bitmap.CompressFormat.PNG, 100, baos);//保存原来图片的清晰度，不要进行压缩
                            byte[] bytes = baos.toByteArray();

                            // The target folder is "picture" directly under the external storage
                            // root.
                            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/picture");


                            // mkdir is also called when the folder already exists; it then just
                            // returns false without changing anything.
                            if (!file.isFile()) {
                                file.mkdir();
                            }
                            // The file name comes from the current time formatted to the minute,
                            // plus a .png extension.
                            File f = new File(file, DateUtil.getDateToString("yyyy-MM-dd HH:mm", System.currentTimeMillis()) + ".png");

                            // try-with-resources closes the stream; on an open or write failure
                            // the trace is printed and no toast appears.
                            try (FileOutputStream fileOutputStream = new FileOutputStream(f)) {
                                fileOutputStream.write(bytes, 0, bytes.length);
                                fileOutputStream.flush();
                                // The media-scan broadcast lets gallery apps index the new file.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(f));
                                container.getContext().sendBroadcast(intent);
                                Toast.makeText(container.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finishAnim();
        } else if (view.getId() == R.id.iv_delete) {
            // The position is posted on the "GOODS_ADD_PIC_DELETE" channel before removal, so
            // subscribers receive the index the item had in the list before it was deleted.
            RxBus.get().post("GOODS_ADD_PIC_DELETE", String.valueOf(currentPagePosition));
            samplePagerAdapter.removeItem(currentPagePosition);
            // Dots are rebuilt for the shorter list, then re-highlighted for the page the pager
            // now shows.
            initBottomLayout();
            onPageSelected(mViewPager.getCurrentItem());
            // Deleting the last image closes the gallery.
            if (samplePagerAdapter.getCount() == 0)
                finishAnim();
        }
    }
}
