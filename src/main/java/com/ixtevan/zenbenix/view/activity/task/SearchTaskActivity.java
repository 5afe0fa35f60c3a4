/*
 * Runs a search screen with two states: a list of saved search history, and a result pager that
 * currently holds one task-results page. Submitting text from the keyboard, or tapping a history
 * entry, saves the query and passes it to the result fragments. It then plays a 300 ms animation
 * that slides the search bar up, fades the title and swaps the history for the results. The cancel
 * button or the search icon plays the reverse. The figOpen flag is shared by every step and
 * records which state the screen is in or heading to. A layout listener on the root view guesses
 * whether the soft keyboard is showing from large changes in the root's bottom edge.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.SearchHistoryAdapter;
import com.ixtevan.zenbenix.view.adapter.task.SearchViewpagerAdapter;
import com.ixtevan.zenbenix.view.fragment.task.SearchResultFrelancerFragment;
import com.ixtevan.zenbenix.view.fragment.task.SearchResultTaskFragment;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.zenbenix.widget.viewpager.FixedIndicator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchTaskActivity extends BaseActivity implements View.OnLayoutChangeListener {

    @BindView(R.id.img_icon_search)
    ImageView imgIconSearch;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_layout_search)
    LinearLayout llLayoutSearch;
    @BindView(R.id.rl_rootview)
    LinearLayout rlRootView;
    @BindView(R.id.search_first_layout)
    RelativeLayout searchHorLayout;
    @BindView(R.id.search_first_listview)
    ListView searchHorListview;
    @BindView(R.id.search_result_layout)
    RelativeLayout searchResultLayout;
    @BindView(R.id.search_result_fixedindicator)
    FixedIndicator searchResultFixedindicator;
    @BindView(R.id.search_result_viewpager)
    ViewPager searchResultViewpager;
    @BindView(R.id.view_background)
    View viewBackground;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Height of flLayout saved when the open animation starts, so the restore animation can put it
     * back after the open state shrinks it to 50 dp.
     */
    private int mFrameHeight;
    /**
     * Set as soon as an animation starts, not when it ends, so the other methods see the state the
     * screen is heading to.
     */
    private boolean figOpen; //动画的开启与还原
    /**
     * Set in onCreate to a third of the screen height; a bottom-edge change larger than this is
     * taken as the keyboard appearing or disappearing.
     */
    private int keyHeight = 0;  //判断软键盘的显隐状态

    SearchHistoryAdapter historyAdapter;
    SearchResultTaskFragment taskFragment;
    SearchResultFrelancerFragment frelancerFragment;

    @Override
    public void statusBar() {
        // keyboardEnable lets the bar library resize the layout when the keyboard appears, which
        // produces the bottom changes onLayoutChange watches.
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.hui6)
                .autoDarkModeEnable(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        keyHeight = ScreenUtil.getScreenHeight() / 3;

        rlRootView.addOnLayoutChangeListener(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索功能
                if ((actionId == EditorInfo.IME_ACTION_SEND || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {//当actionId == XX_SEND时触发
                    //或者event.getKeyCode == ENTER时也触发
                    //注意，这是一定要判断event != null。因为在某些输入法上会返回null。
                    String str_search = etSearch.getText().toString().trim();
                    // Blank or whitespace-only input does not search or animate, but the keyboard
                    // is still handled below.
                    if (!TextUtils.isEmpty(str_search)) {
                        // Runs before setInputMethod, so figOpen is already true there and the
                        // typed text is kept instead of cleared.
                        isOpenAnimator(true);
                        setSearchStr(str_search);
                    }
                    setInputMethod();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        searchHorLayout.setVisibility(View.VISIBLE);
        searchResultLayout.setVisibility(View.GONE);

        frelancerFragment = new SearchResultFrelancerFragment();
        taskFragment = new SearchResultTaskFragment();
        List<Fragment> fragmentList = new ArrayList<>();
        // The pager is built with only the task fragment; the freelancer fragment is created and
        // given keywords but is not a page.
        fragmentList.add(0, taskFragment);
        SearchViewpagerAdapter viewpagerAdapter = new SearchViewpagerAdapter(getSupportFragmentManager(), fragmentList);
        searchResultViewpager.setAdapter(viewpagerAdapter);
        searchResultFixedindicator.setTextUnselectColor(getResources().getColor(R.color.hui4));
        searchResultFixedindicator.initData(0, searchResultViewpager);

        // Called last, so the history list exists before the first search can reload it.
        loadSearchHistory();
    }

    @OnClick({R.id.img_icon_search, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_icon_search:
                // When results are showing, the icon acts as back to the history state; otherwise
                // it closes the screen.
                if (figOpen) {
                    isOpenAnimator(false);
                } else {
                    finish();
                }
                break;
            case R.id.tv_cancel:
                // Clearing figOpen first sends setInputMethod down its branch that empties the
                // text box and hides the cancel button.
                isOpenAnimator(false);
                setInputMethod();
                break;
        }
    }

    /**
     * Asking for the state already reached is ignored, so repeated submits do not replay the
     * animation and restore never runs before open has saved mFrameHeight.
     */
    private void isOpenAnimator(boolean animalFlg) {
        //判断动画的部分
        if (animalFlg == figOpen) {
            return;
        }

        if (animalFlg) {
            //打开动画
            setOpenAnimator();
        } else {
            setRestorationAnimator();
        }
    }

    /**
     * 开启动画
     */
    private void setOpenAnimator() {
        // Shifting by minus the bar's top edge moves it up to the top of its parent; for example,
        // a top of 120 px gives a Y translation from 0 to -120.
        int heightY = llLayoutSearch.getTop();  //移动的高度
        mFrameHeight = flLayout.getHeight();

        AnimatorSet animatorSet = new AnimatorSet(); //组合动画
        // The background moves 20 dp left while the search bar moves 20 dp right.
        ObjectAnimator ob1 = ObjectAnimator.ofFloat(viewBackground, "translationX", 0, -ScreenUtil.instance(SearchTaskActivity.this).dip2px(20));
        ObjectAnimator ob2 = ObjectAnimator.ofFloat(llLayoutSearch, "translationX", 0, ScreenUtil.instance(SearchTaskActivity.this).dip2px(20));
        ObjectAnimator ob3 = ObjectAnimator.ofFloat(llLayoutSearch, "translationY", 0, -heightY);
        ObjectAnimator ob4 = ObjectAnimator.ofFloat(viewBackground, "translationY", 0, -heightY);
        ObjectAnimator ob5 = ObjectAnimator.ofFloat(tvTitle, "alpha", 1, 0);
        animatorSet.playTogether(ob1, ob2, ob3, ob4, ob5);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If the restore animation started before this one ended, figOpen is already false
                // and the end-of-open layout change is skipped.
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
        // Set right after start, while the animation is still running; the end listener above
        // depends on it.
        figOpen = true;
    }

    /**
     * 还原动画
     */
    private void setRestorationAnimator() {
        // Uses the same top edge as the open animation, so the bar returns exactly to its starting
        // place.
        int heightY = llLayoutSearch.getTop();  //移动的高度

        AnimatorSet animatorSet = new AnimatorSet(); //组合动画
        ObjectAnimator ob1 = ObjectAnimator.ofFloat(viewBackground, "translationX", -ScreenUtil.instance(SearchTaskActivity.this).dip2px(20), 0);
        ObjectAnimator ob2 = ObjectAnimator.ofFloat(llLayoutSearch, "translationX", ScreenUtil.instance(SearchTaskActivity.this).dip2px(20), 0);
        ObjectAnimator ob3 = ObjectAnimator.ofFloat(llLayoutSearch, "translationY", -heightY, 0);
        ObjectAnimator ob4 = ObjectAnimator.ofFloat(viewBackground, "translationY", -heightY, 0);
        ObjectAnimator ob5 = ObjectAnimator.ofFloat(tvTitle, "alpha", 0, 1);
        animatorSet.playTogether(ob1, ob2, ob3, ob4, ob5);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Doing this at the start, not the end, brings back the frame height and hides the
                // results before the bar slides down.
                serRestorationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // History reappears only once the bar is back in place.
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

    /**
     * 属性动画开始还原状态
     */
    private void serRestorationStart() {
        LinearLayout.LayoutParams liP = (LinearLayout.LayoutParams) flLayout.getLayoutParams();
        liP.height = mFrameHeight;
        flLayout.setLayoutParams(liP);

        // Going back to the first page means the next opening starts on the task results.
        searchResultViewpager.setCurrentItem(0);
        searchResultLayout.setVisibility(View.GONE);
    }

    /**
     * 属性动画结束
     */
    private void setOpenAnimationEnd() {
        LinearLayout.LayoutParams liP = (LinearLayout.LayoutParams) flLayout.getLayoutParams();
        // Shrinks the frame to 50 dp, which frees the space below for the result layout.
        liP.height = ScreenUtil.instance(this).dip2px(50);
        flLayout.setLayoutParams(liP);

        searchHorLayout.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.VISIBLE);


    }

    /**
     * 软键盘的设置
     */
    private void setInputMethod() {
        // 30 ms when closing, and 300 ms, the length of the animations, while the open animation
        // is running.
        int delay = 30;
        if (figOpen) {
            //在动画期间，关闭软键盘
            delay = 300;
        } else {
            //在动画结束时，清空文本框内容，关闭软键盘
            etSearch.setText("");
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        // The timer emits once after the delay; the result is observed on the main thread because
        // views and the input method are touched.
        Observable.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                //关闭软键盘
                View v = getCurrentFocus();
                // With no focused view there is no window token to hide the keyboard from, so
                // nothing is done.
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    etSearch.setCursorVisible(false);
                }
            }
        });

    }


    /**
     * 监听键盘隐藏显示状态
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms come from the first layout pass and are ignored. For example, with
        // keyHeight 640, a bottom going from 1920 to 1100 shrinks by 820, which counts as the
        // keyboard opening.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            //软键盘弹起
            etSearch.setCursorVisible(true);
            // The cancel button and divider are shown only in the history state; in the result
            // state they stay as they were.
            if (!figOpen) {
                viewLine.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            //软键盘收起
            if (!figOpen) etSearch.setCursorVisible(false);
        }
    }

    private void setSearchStr(String searchStr) {
        // History is reloaded only when the save reports a change.
        if (SharedPreferencesUtil.instance().saveSearchHistory(searchStr)) {
            loadSearchHistory();
        }
        // Old results are cleared before the new query is set on the task fragment.
        taskFragment.cleanData();
        taskFragment.setSearch_str(searchStr);
        frelancerFragment.setKeyword(searchStr);
    }

    private void loadSearchHistory() {
        // The adapter and click listener are created once; later calls only replace the data.
        if (historyAdapter == null) {
            historyAdapter = new SearchHistoryAdapter(this);
            searchHorListview.setAdapter(historyAdapter);
            searchHorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Called before setText because, in the history state, setInputMethod clears
                    // the text box and hides the cancel button; the lines after it put both back.
                    setInputMethod();
                    etSearch.setText(historyAdapter.getItem(position));
                    setSearchStr(historyAdapter.getItem(position));
                    tvCancel.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    isOpenAnimator(true);

                }
            });
        }
        // Emptied first so that an empty or unparsable stored string shows an empty list instead
        // of stale entries.
        historyAdapter.setJsonArray(new JSONArray());
        historyAdapter.notifyDataSetChanged();
        String str = SharedPreferencesUtil.instance().getSearchHistory();
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONArray jsonArray = new JSONArray(str);
                historyAdapter.setJsonArray(jsonArray);
                historyAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Public so other code, such as the history list, can remove an entry; the list is reloaded
     * right after.
     */
    public void deleteSearchHistory(String str){
        SharedPreferencesUtil.instance().deleteSearchHistory(str);
        loadSearchHistory();
    }
}
