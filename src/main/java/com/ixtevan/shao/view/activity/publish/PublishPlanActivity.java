/*
 * Collects a minimum budget, a maximum budget and a duration in days, checks the two budgets
 * against each other, and hands all three to OverviewActivity. Both budget fields use the same
 * wiring: focus and text listeners toggle a clear icon, swap the hint for a drawn label through
 * setEditVisible, and re-run setNextText, which enables the next button once a day is picked and
 * at least one budget is filled. The day comes from a picker window fed by mList. Any CloseEvent
 * on RxBus, including the one the close button posts, finishes the activity, and onDestroy drops
 * that subscription.
 */
package com.ixtevan.shao.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.rxbus.PublishBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.widget.CustomEditText;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PublishPlanActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ed_little_budget)
    CustomEditText edLittleBudget;
    @BindView(R.id.ed_more_budget)
    CustomEditText edMoreBudget;
    @BindView(R.id.tv_select_day)
    TextView tvSelectDay;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    private CharacterPickerWindow mPickerWindow;
    @BindView(R.id.tv_close)
    TextView tvClose;
    private Subscription rxSubscription;
    /**
     * Day choices shown in the picker; the picker's first index is used directly as a position in
     * this list.
     */
    List<String> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("预算和工期");
        // These strings are sent on unchanged as the "day" extra once one is picked.
        mList.add("5");
        mList.add("10");
        mList.add("15");
        mList.add("30");
        mList.add("60");
        mList.add("90");
        initIndicator();
        initEditText();
        initRxBus();
        // Both hints get their sized form at start, so they look the same before any focus or
        // typing happens.
        setHintSize(edLittleBudget, getResources().getString(R.string.publish_little_budget));
        setHintSize(edMoreBudget, getResources().getString(R.string.publish_budget_more));
    }

    private void initRxBus() {
        // The subscription is kept so onDestroy can unsubscribe, and observeOn moves each event to
        // the main thread before finish runs, whatever thread posted it.
        rxSubscription = RxBus.getDefault().toObservable(PublishBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PublishBean.CloseEvent>() {
                    @Override
                    public void call(PublishBean.CloseEvent mEvent) {
                        finish();
                    }
                });
    }

    /**
     * 设置提示字体大小
     */
    private void setHintSize(TextView tv, String text) {
        // The span covers the whole string at 16 with dip units (the true flag), so the hint keeps
        // that size whatever the field's own text size is.
        SpannableString mStringHint = new SpannableString(text);
        AbsoluteSizeSpan ab = new AbsoluteSizeSpan(16, true);
        mStringHint.setSpan(ab, 0, mStringHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString span = new SpannedString(mStringHint);
        tv.setHint(span);
    }

    private void initEditText() {
        edLittleBudget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors focus into the widget so onTextChanged shows the clear icon only while
                // this field is focused.
                edLittleBudget.hasFoucs = hasFocus;
                if (hasFocus) {
                    edLittleBudget.setClearIconVisible((edLittleBudget.getText().length() > 0));
                    // On gaining focus the label and hint are brought in line with whatever text
                    // is already there.
                    setEditVisible(edLittleBudget, getResources().getString(R.string.publish_little_budget), edLittleBudget.getText().length() > 0 ? true : false);
                } else {
                    // Losing focus always hides the clear icon, even if the field has text.
                    edLittleBudget.setClearIconVisible(false);
                }
            }
        });
        edMoreBudget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                edMoreBudget.hasFoucs = hasFocus;
                if (hasFocus) {
                    edMoreBudget.setClearIconVisible((edMoreBudget.getText().length() > 0));
                    setEditVisible(edMoreBudget, getResources().getString(R.string.publish_budget_more), edMoreBudget.getText().length() > 0 ? true : false);
                } else {
                    edMoreBudget.setClearIconVisible(false);
                }
            }
        });
        edLittleBudget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While resetText is set the saved cursor position and previous text are left as
                // they were instead of being overwritten by this change.
                if (!edLittleBudget.resetText) {
                    edLittleBudget.cursorPos = edLittleBudget.getSelectionEnd();
                    edLittleBudget.inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edLittleBudget.hasFoucs)
                    edLittleBudget.setClearIconVisible(s.length() > 0);
                // Runs on every edit, clearing included, so emptying the field restores the hint
                // and may disable the next button.
                setEditVisible(edLittleBudget, getResources().getString(R.string.publish_little_budget), s.length() > 0 ? true : false);
                setNextText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same handling as the minimum field, applied to the maximum field and its own label
        // string.
        edMoreBudget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!edMoreBudget.resetText) {
                    edMoreBudget.cursorPos = edMoreBudget.getSelectionEnd();
                    edMoreBudget.inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edMoreBudget.hasFoucs)
                    edMoreBudget.setClearIconVisible(s.length() > 0);
                setEditVisible(edMoreBudget, getResources().getString(R.string.publish_budget_more), s.length() > 0 ? true : false);
                setNextText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * With type true (field has text) the label string is drawn by the widget, the field is marked
     * selected and the hint is blanked; with false the label is cleared, selection dropped and the
     * 16 dip hint restored.
     */
    public void setEditVisible(CustomEditText edit, String s, boolean type) {
        if (type) {
            edit.setDrawText(s);
            edit.setSelected(true);
            edit.setHint("");
        } else {
            edit.setDrawText("");
            edit.setSelected(false);
            setHintSize(edit, s);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_publish_plan;
    }

    private void initIndicator() {
        int mScreenWidth = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        // Division happens before multiplying, so a 1080 wide screen gives 216 * 4 = 864, and 1081
        // gives the same 864.
        lp.width = mScreenWidth / 5 * 4;
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_back, R.id.tv_next, R.id.tv_select_day, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_next:
                handleNext();
                break;
            case R.id.tv_select_day:
                // A fresh window is built on each tap and the list and listener are set on it
                // before any choice can come back.
                mPickerWindow = new CharacterPickerWindow(this);
                mPickerWindow.getPickerView().setPicker(mList);
                mPickerWindow.showAtLocation(view, Gravity.TOP, 0, 0);
                mPickerWindow.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Once a day is chosen the label text no longer equals the "请选择"
                        // placeholder that setNextText checks for.
                        tvSelectDay.setTextColor(getResources().getColor(R.color.hui1));
                        tvSelectDay.setText(mList.get(options1));
                        setNextText();
                    }
                });
                break;
            case R.id.tv_close:
                // Posting instead of calling finish closes every screen subscribed to CloseEvent,
                // this one included through initRxBus.
                RxBus.getDefault().post(new PublishBean.CloseEvent("关闭"));
                break;
        }
    }

    private void handleNext() {
        String mLittle = edLittleBudget.getText().toString();
        String mMore = edMoreBudget.getText().toString();
        try {
            // isParams may throw from Integer.parseInt on non-digit text or on values beyond int
            // range. The catch returns without reaching the launch below.
            if (!isParams(mLittle, mMore)) {
                return;
            }
        } catch (Exception ex) {
            ex.getMessage();
            return;
        }
        Intent intent = new Intent(PublishPlanActivity.this, OverviewActivity.class);
        intent.putExtra("max", mMore);
        intent.putExtra("least", mLittle);
        intent.putExtra("day", tvSelectDay.getText().toString());
        // Request code 210 is the one onActivityResult checks.
        startActivityForResult(intent, 210);
    }

    /**
     * Returns false after showing a toast when a check fails. Examples: minimum "50" fails as
     * below 100; minimum "200" with maximum "150" fails as maximum below minimum; minimum "" with
     * maximum "50" passes, since an empty field skips every check that uses it.
     */
    private boolean isParams(String mLittle, String mMore) {
        int little = 0;
        int more = 0;
        if (!TextUtils.isEmpty(mLittle)) {
            little = Integer.parseInt(mLittle);
            if (little < 100) {
                ToastUtils.showToast("最小金额不能小于100");
                return false;
            }
        }
        if (!TextUtils.isEmpty(mMore)) {
            more = Integer.parseInt(mMore);
        }
        // The order check needs both fields, because an empty one leaves its value at 0 and would
        // make the comparison meaningless.
        if (!TextUtils.isEmpty(mMore) && !TextUtils.isEmpty(mLittle)) {
            if (more < little) {
                ToastUtils.showToast("最大金额不能小于最小金额");
                return false;
            }
        }
        return true;
    }

    public void setNextText() {
        String mDay = tvSelectDay.getText().toString();
        String mMoreBudget = edMoreBudget.getText().toString();
        String mLittleBudget = edLittleBudget.getText().toString();
        // Enabled when a day has been picked and at least one budget is non-empty. Example: day
        // "15", minimum "", maximum "300" enables it; day still "请选择" disables it whatever the
        // budgets hold.
        if ((!mDay.equals("请选择") && !TextUtils.isEmpty(mLittleBudget)) || (!mDay.equals("请选择") && !TextUtils.isEmpty(mMoreBudget))) {
            tvNext.setSelected(true);
            tvNext.setEnabled(true);
        } else {
            tvNext.setSelected(false);
            tvNext.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from OverviewActivity with any result code reveals the close button.
        if (requestCode == 210) {
            tvClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setResult(210);
        // Unsubscribing stops later bus events from calling finish on this destroyed activity.
        if (rxSubscription != null)
            rxSubscription.unsubscribe();
    }
}
