/*
 * Runs a search screen with two states: collapsed, where the saved search history list is shown,
 * and open, where the result pager is shown. Submitting a non-empty query from the keyboard, or
 * tapping a history entry, saves the keyword, passes it to the result fragments and plays the open
 * animation. The cancel text and the search icon play the reverse animation, and the icon closes
 * the activity when the screen is already collapsed. The flag figOpen is shared by the animations,
 * the keyboard handling and the layout listener, and each of them branches on it. Keyboard show
 * and hide are inferred from large changes in the root view's bottom edge.
 */
package com.ixtevan.shao.view.activity.task;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.task.SearchHistoryAdapter;
import com.ixtevan.shao.view.adapter.task.SearchViewpagerAdapter;
import com.ixtevan.shao.view.fragment.task.SearchResultFrelancerFragment;
import com.ixtevan.shao.view.fragment.task.SearchResultTaskFragment;
import com.ixtevan.shao.widget.sort.ClearEditText;
import com.ixtevan.shao.widget.viewpager.FixedIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchTaskActivity extends BaseActivity implements View.OnLayoutChangeListener {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView      tvCancel;
    @BindView(R.id.img_icon_search)
    ImageView     imgIconSearch;
    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.ll_layout_search)
    LinearLayout  llLayoutSearch;
    @BindView(R.id.view_background)
    View          viewBackground;
    @BindView(R.id.rl_rootview)
    LinearLayout  rlRootView;
    @BindView(R.id.view_line)
    View          viewLine;
    @BindView(R.id.search_first_layout)
    RelativeLayout searchHorLayout;
    @BindView(R.id.search_first_listview)
    ListView searchHorListview;
    @BindView(R.id.search_result_layout)
    RelativeLayout     searchResultLayout;
    @BindView(R.id.search_result_fixedindicator)
    FixedIndicator     searchResultFixedindicator;
    @BindView(R.id.search_result_viewpager)
    ViewPager          searchResultViewpager;
    @BindView(R.id.fl_layout)
    FrameLayout        flLayout;
    /**
     * Set in onCreate to one third of the screen height; a change of the root's bottom edge larger
     * than this is treated as the keyboard appearing or disappearing, e.g. a 1920 px screen gives
     * 640.
     */
    private int     keyHeight = 0;//判断键盘是否弹出
    /**
     * True from the moment the open animation starts until a restoration starts; isOpenAnimator
     * compares against it so a request for the current state does nothing.
     */
    private boolean figOpen;//状态
    SearchHistoryAdapter  historyAdapter;
    SearchResultFrelancerFragment frelancerFragment;
    SearchResultTaskFragment taskFragment;
    /**
     * Height of flLayout recorded just before opening, since opening shrinks it to 50dp and
     * restoration must put the old height back.
     */
    private int mFrameHeight;


    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyHeight = ScreenUtil.getScreenHeight() / 3;
        // The listener must be attached after keyHeight is set, because onLayoutChange compares
        // against it.
        rlRootView.addOnLayoutChangeListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the send action or an Enter key; event is null for plain IME actions,
                // hence the check. Returning false lets the default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String mSearch = etSearch.getText().toString().trim();
                    // An empty or all-space query only hides the keyboard; it neither opens the
                    // results nor saves history.
                    if (!TextUtils.isEmpty(mSearch)) {
                        isOpenAnimator(true);
                        setSearchStr(mSearch);
                    }
                    setInputMethod();
                }
                return false;
            }
        });
        // The screen always starts collapsed, with history visible and results hidden.
        searchHorLayout.setVisibility(View.VISIBLE);
        searchResultLayout.setVisibility(View.GONE);

        frelancerFragment=new SearchResultFrelancerFragment();
        taskFragment=new SearchResultTaskFragment();
        // Only the task fragment is placed in the pager, at index 0, which is also the page the
        // indicator starts on.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(0,taskFragment);
        SearchViewpagerAdapter viewpagerAdapter = new SearchViewpagerAdapter(getSupportFragmentManager(),fragments);
        searchResultViewpager.setAdapter(viewpagerAdapter);
        searchResultFixedindicator.setTextUnselectColor(getResources().getColor(R.color.hui4));
        searchResultFixedindicator.initData(0,searchResultViewpager);

        loadSearchHistory();
    }

    @OnClick({R.id.tv_cancel, R.id.img_icon_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // isOpenAnimator runs first so figOpen is already false when setInputMethod runs,
                // which makes it clear the query and hide the cancel text and divider.
                isOpenAnimator(false);
                setInputMethod();
                break;
            case R.id.img_icon_search:
                // The icon acts as a back button: it collapses an open search and only finishes
                // the activity when already collapsed.
                if (figOpen) {
                    isOpenAnimator(false);
                } else {
                    finish();
                }
                break;
        }

    }

    /**
     * 切换搜索展开/收起动画
     */
    private void isOpenAnimator(boolean is) {
        // Skips the animation when the requested state equals the current one.
        if (is!=figOpen){
            if (is) {
                setOpenAnimator();
            } else {
                setRestorationAnimator();
            }
        }
    }

    private void setOpenAnimator() {
        // Both the search bar and its background are moved up by their current top, so the bar
        // slides to the top of its parent, while they shift 20dp horizontally in opposite
        // directions and the title fades out.
        int top = llLayoutSearch.getTop();
        mFrameHeight = flLayout.getHeight();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animXback = ObjectAnimator.ofFloat(viewBackground, "translationX", 0
                , -ScreenUtil.instance(this).dip2px(20));
        ObjectAnimator animXlayout = ObjectAnimator.ofFloat(llLayoutSearch, "translationX", 0
                , ScreenUtil.instance(this).dip2px(20));
        ObjectAnimator animXBIgImg = ObjectAnimator.ofFloat(llLayoutSearch, "translationY", 0
                , -top);
        ObjectAnimator animXsmailImg = ObjectAnimator.ofFloat(viewBackground, "translationY", 0
                , -top);
        ObjectAnimator animatorTv = ObjectAnimator.ofFloat(tvTitle, "alpha", 1f, 0f);
        animatorSet.playTogether(animXback, animXlayout, animXBIgImg, animXsmailImg, animatorTv);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked at the end because a collapse may have started in between and reset
                // figOpen; in that case the result layout is not swapped in.
                if (figOpen) {
                    setOpenAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(300).start();
        // Set right after start, so the end listener normally sees true.
        figOpen = true;
    }

    private void setRestorationAnimator() {
        // Reads top again so the reverse animation starts from the same offset the open animation
        // ended at.
        int top = llLayoutSearch.getTop();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animbackX = ObjectAnimator.ofFloat(viewBackground, "translationX",
                -ScreenUtil.instance(this).dip2px(20), 0);
        ObjectAnimator animlayoutX = ObjectAnimator.ofFloat(llLayoutSearch, "translationX",
                ScreenUtil.instance(this).dip2px(20), 0);
        ObjectAnimator animXBigImg = ObjectAnimator.ofFloat(llLayoutSearch, "translationY"
                , -top, 0);
        ObjectAnimator animYsmallImg = ObjectAnimator.ofFloat(viewBackground, "translationY"
                , -top, 0);
        ObjectAnimator animatorTv = ObjectAnimator.ofFloat(tvTitle, "alpha", 0f, 1f);

        animatorSet.playTogether(animbackX, animlayoutX, animXBigImg, animYsmallImg, animatorTv);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Frame height and result layout are restored at the start, so only the history
                // list appears at the end.
                serRestorationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                searchHorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(300).start();
        figOpen = false;
    }


    private void setOpenAnimationEnd() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flLayout
                .getLayoutParams();
        // Opened state fixes the frame at 50dp, e.g. 150 px on a 3.0 density screen.
        layoutParams.height = ScreenUtil.instance(this).dip2px(50);
        flLayout.setLayoutParams(layoutParams);
        searchHorLayout.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.VISIBLE);
    }

    private void serRestorationStart() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flLayout
                .getLayoutParams();
        layoutParams.height = mFrameHeight;
        flLayout.setLayoutParams(layoutParams);
        // Resets the pager to its first page so the next search starts there.
        searchResultViewpager.setCurrentItem(0);
        searchResultLayout.setVisibility(View.GONE);
    }

    /**
     * 关闭软件盘
     */
    private void setInputMethod() {
        // Waits 30 ms when collapsed, or 300 ms when open, the same length as the open animation,
        // before hiding the keyboard.
        int time = 30;
        if (figOpen) {
            time = 300;
        } else {
            // Collapsed state also clears the query and hides the cancel text and divider.
            etSearch.setText("");
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // The timer runs on the io scheduler but the callback is moved to the main thread, because
        // it touches views and the input method service.
        Observable.timer(time, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long along) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager
                        .HIDE_NOT_ALWAYS);
                etSearch.setCursorVisible(false);
            }
        });
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int
            oldTop, int oldRight, int oldBottom) {
        // Bottom edge shrank by more than keyHeight, i.e. keyboard shown: e.g. 1800 to 1000 is 800
        // > 640. Zero edges are ignored, which skips the first layout pass. Cancel and divider
        // only appear while collapsed.
        if ((oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight)) {
            etSearch.setCursorVisible(true);
            if (!figOpen){
                viewLine.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
            }
        } else if ((oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight)) {
            if (!figOpen) {
                etSearch.setCursorVisible(false);
            }
        }
    }

    private void setSearchStr(String searchStr) {
        //保存搜索关键字到本地
        if (SharedPreferencesUtil.instance().saveSearchHistory(searchStr)){
            loadSearchHistory();
        }
        //搜索
        taskFragment.cleanData();
        taskFragment.setSearch_str(searchStr);
        frelancerFragment.setKeyword(searchStr);
    }

    /**
     *加载搜索历史
     */
    private void loadSearchHistory(){
        // The adapter and its click listener are created once; later calls only refill the data.
        if (historyAdapter==null){
            historyAdapter=new SearchHistoryAdapter(this);
            searchHorListview.setAdapter(historyAdapter);
            searchHorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // While still collapsed, setInputMethod clears the text and hides cancel and
                    // divider, so the keyword and both views are set again afterwards before
                    // opening.
                    setInputMethod();
                    etSearch.setText(historyAdapter.getItem(position));
                    setSearchStr(historyAdapter.getItem(position));
                    tvCancel.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    isOpenAnimator(true);
                }
            });
        }
        // The list is emptied first, so missing history or unparsable JSON leaves an empty list
        // instead of stale entries.
        historyAdapter.setJsonArray(new JSONArray());
        historyAdapter.notifyDataSetChanged();
        String search_history=SharedPreferencesUtil.instance().getSearchHistory();
        if (!TextUtils.isEmpty(search_history)){
            try {
                JSONArray jsonArray=new JSONArray(search_history);
                historyAdapter.setJsonArray(jsonArray);
                historyAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     *  删除搜索历史
     */
    public void deleteSearchHistory(String search_str){
        // Removes one keyword from the stored history and then rebuilds the list from storage.
        SharedPreferencesUtil.instance().deleteSearchHistory(search_str);
        loadSearchHistory();
    }
}
