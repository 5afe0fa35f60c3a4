/*
 * A full-screen image browser that pages through local image files and lets the user select or
 * deselect each one. show() takes a list of file paths, a start index and the caller's selection
 * map, then builds a fresh ViewPager adapter whose pages load each file with Glide into a zoomable
 * PhotoView. Tapping the check icon adds or removes the current page's path in that shared map,
 * asking the max listener before any add and telling the check listener after each change. The
 * view starts hidden, and show() must run before any tap because it supplies the list, position
 * and map those handlers read.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixtevan.zenbenix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片浏览器
 */

public class SystemImageFileBrowserView extends RelativeLayout implements View.OnClickListener {
    private ViewPager mViewPagerBrowser;//主pager

    /**
     * Holds file paths, not remote URLs: instantiateItem turns each entry into a File URI. show()
     * replaces this with the caller's list object itself.
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();//图片url列表
    private MyAdapter imageBrowserAdapter;//viewpager的adapter
    /**
     * Index into imageUrlList for the visible page; onPageSelected keeps it current and onClick
     * uses it to find which path to toggle.
     */
    private int currentPosition;//当前pager页面的位置index

    private TextView mTvTitle;
    private ImageView mTopBarLeft;
    private ImageView mIvCheck;
    private RelativeLayout rl_title;
    private FrameLayout bg_view;

    //选择图片接口
    private OnFileCheckListener onFileCheckListener;
    private OnFileCheckMaxListener onFileCheckMaxListener;

    /**
     * Keyed by file path; show() stores the caller's map reference, so the put and remove calls in
     * onClick change the caller's own selection.
     */
    private Map<String, File> mSelectedFileMap = new HashMap<>();//当前选中文件
    public void setOnFileCheckListener(OnFileCheckListener onFileCheckListener) {
        this.onFileCheckListener = onFileCheckListener;
    }

    public void setOnFileCheckMaxListener(OnFileCheckMaxListener onFileCheckMaxListener) {
        this.onFileCheckMaxListener = onFileCheckMaxListener;
    }

    public SystemImageFileBrowserView(Context context) {
        this(context, null);
    }

    public SystemImageFileBrowserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SystemImageFileBrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 显示图片浏览器
     * @param imageUrl
     * @param position
     */
    public void show(ArrayList<String> imageUrl, int position, Map<String, File> selectedFileMap) {
        this.imageUrlList = imageUrl;
        this.currentPosition = position;
        this.mSelectedFileMap = selectedFileMap;
        initTitle(imageUrl, position);
        initViewPager();
        setVisibility(VISIBLE);
        // The background stays transparent and the title bar hidden while the enter animation
        // runs; both are restored in onAnimationEnd, so the black backdrop only appears once the
        // slide-in has finished.
        bg_view.setBackgroundColor(Color.TRANSPARENT);
        rl_title.setVisibility(INVISIBLE);
        AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.system_image_file_browser_enter);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_title.setVisibility(VISIBLE);
                bg_view.setBackgroundColor(Color.BLACK);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(anim);
    }

    public void dismiss() {
        // Mirrors show(): the backdrop and title go first, and GONE is set only when the exit
        // animation ends, since hiding earlier would cut the animation off.
        bg_view.setBackgroundColor(Color.TRANSPARENT);
        rl_title.setVisibility(INVISIBLE);
        AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.system_image_file_browser_exit);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(anim);
    }

    private void initTitle(ArrayList<String> imageUrl, int position) {
        // Java evaluates left to right, so the int sum happens before string joining: position 2
        // in a list of 5 gives 2 + 1 = 3 and shows "3/5".
        mTvTitle.setText(position + 1 + "/" + imageUrl.size());
    }

    private void initView() {
        // Inflates the layout into this view itself; the view is then set GONE so it stays hidden
        // until show() is called.
        View.inflate(getContext(), R.layout.activity_system_image_flie_browser, this);
        bg_view = findViewById(R.id.bg_view);
        rl_title = findViewById(R.id.rl_title);
        mTopBarLeft = findViewById(R.id.top_bar_left);
        mTopBarLeft.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mIvCheck = findViewById(R.id.iv_check);
        mIvCheck.setOnClickListener(this);
        mViewPagerBrowser = findViewById(R.id.viewPagerBrowser);
        setVisibility(GONE);
    }

    private class MyAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;
        private View mCurrentView;

        public MyAdapter() {
            this.layoutInflater = LayoutInflater.from(getContext());
        }


        public void setPrimaryItem(ViewGroup container, int position,
                                   Object object) {
            // Records the page view that ViewPager currently treats as primary, which
            // getPrimaryItem returns.
            mCurrentView = (View) object;
        }

        public View getPrimaryItem() {
            return mCurrentView;
        }

        @Override
        public int getCount() {
            // Reads the outer list on every call, so the page count follows whatever list the
            // latest show() stored.
            return imageUrlList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and added by hand below, because a PagerAdapter
            // must add the page itself and return it as the page key.
            View view = layoutInflater.inflate(R.layout.layout_item_system_image_file_browser, container, false);
            PhotoView imageView = view.findViewById(R.id.imageView);
            String imgUrl = imageUrlList.get(position);

            //设置图片加载选项
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.bg_placeholder_gray)
                    .error(R.drawable.bg_placeholder_gray);

            //加载图片
            Glide.with(getContext()).load(Uri.fromFile(new File(imgUrl))).apply(options).into(imageView);

            container.addView(view);
            return view;
        }


        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // matches a view to its page.
            return view == o;
        }


    }

    /**
     * 图片ViewPager选择Button点击监听接口
     */
    public interface OnFileCheckListener {
        /**
         * isSelected is true after the file was added to the selection and false after it was
         * removed.
         */
        void onCheck(boolean isSelected, File file);
    }

    /**
     * 图片选择最大数量检测接口
     */
    public interface OnFileCheckMaxListener {
        /**
         * Returning true blocks the add; it is consulted only when selecting, never when
         * deselecting.
         */
        boolean isMaxSelected(File file);
    }


    /** Shows whether the current page's image is selected. */
    private void updateCheckIcon() {
        // Requires currentPosition to be a valid index, otherwise get() throws; initViewPager
        // guards its call, and onPageSelected only passes positions the pager holds.
        mIvCheck.setImageResource(mSelectedFileMap.containsKey(imageUrlList.get(currentPosition))
                ? R.drawable.icon_system_file_selector_cb_selected
                : R.drawable.icon_system_file_selector_cb_normal_gray);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        //为ViewPager添加Adapter
        imageBrowserAdapter = new MyAdapter();
        // A new adapter on each show() makes the pager rebuild every page from the new list rather
        // than reuse stale ones.
        mViewPagerBrowser.setAdapter(imageBrowserAdapter);
        // This jump happens before the listener is attached, so onPageSelected does not run for
        // it; that is why show() sets the title itself and the icon is updated directly just
        // below.
        mViewPagerBrowser.setCurrentItem(currentPosition);
        if (currentPosition >= 0 && currentPosition < imageUrlList.size()) {
            updateCheckIcon();
        }
        //设置页面Change监听事件
        mViewPagerBrowser.clearOnPageChangeListeners();
        mViewPagerBrowser.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                initTitle(imageUrlList, currentPosition);
                updateCheckIcon();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_left:
                dismiss();
                break;
            case R.id.iv_check:
                //选中、取消
                String imgUrl = imageUrlList.get(currentPosition);
                if (!mSelectedFileMap.containsKey(imgUrl)) {
                    //最大数量约束检测
                    if (onFileCheckMaxListener != null && onFileCheckMaxListener.isMaxSelected(new File(imgUrl))) {
                        return;
                    }
                    mIvCheck.setImageResource(R.drawable.icon_system_file_selector_cb_selected);
                    mSelectedFileMap.put(imgUrl, new File(imgUrl));
                    if (onFileCheckListener != null) {
                        onFileCheckListener.onCheck(true, new File(imgUrl));
                    }
                } else {
                    // Deselecting always succeeds and updates the icon before the map, mirroring
                    // the add branch.
                    mIvCheck.setImageResource(R.drawable.icon_system_file_selector_cb_normal_gray);
                    mSelectedFileMap.remove(imgUrl);
                    if (onFileCheckListener != null) {
                        onFileCheckListener.onCheck(false, new File(imgUrl));
                    }
                }
                break;
        }
    }
}
