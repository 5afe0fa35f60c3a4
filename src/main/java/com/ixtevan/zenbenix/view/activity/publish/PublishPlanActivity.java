/*
 * Collects the budget and duration for a plan being published, in one of two pricing modes picked
 * from a two-item list: fixed price, with a minimum and maximum budget plus days, or hourly, with
 * a rate plus an hour cap. Each field's text watcher refreshes its floating title and calls
 * setNextText, which enables the next button only when every field of the current mode is filled.
 * handleNext range-checks the values and starts OverviewActivity with request code 210, and a
 * result for that code reveals the close button. Pressing close posts a CloseEvent on RxBus. The
 * subscription made in onCreate finishes this screen on any such event until onDestroy disposes
 * it.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CustomEditText;
import com.ixtevan.tt.retrofit.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PublishPlanActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView                      imgBack;
    @BindView(R.id.view_indicator)
    View                           mViewIndicator;
    @BindView(R.id.tv_title)
    TextView                       tvTitle;
    @BindView(R.id.tv_close)
    TextView                       tvClose;
    @BindView(R.id.ed_little_budget)
    CustomEditText                 edLittleBudget;
    @BindView(R.id.ed_more_budget)
    CustomEditText                 edMoreBudget;
    @BindView(R.id.ed_select_day_fixed)
    CustomEditText                 ed_select_day_fixed;
    @BindView(R.id.ed_select_day_hour)
    CustomEditText                 ed_select_day_hour;
    @BindView(R.id.ed_hour_budget)
    CustomEditText                 ed_hour_budget;
    @BindView(R.id.tv_next)
    TextView                       tvNext;
    @BindView(R.id.cb_box)
    CheckBox                       cb_box;

    @BindView(R.id.tv_paymethod)
    TextView                       tv_paymethod;

    @BindView(R.id.tv_budget_title)
    TextView                       tv_budget_title;
    @BindView(R.id.tv_select_day_title)
    TextView                       tv_select_day_title;

    /**
     * Picker labels indexed by paymethod, so choosePaymethod can use the picked position both as
     * the mode and to look up the label.
     */
    List<String> mList2 = new ArrayList<String>();
    /**
     * Recreated on every tap of the pay method row; the field only keeps the latest window.
     */
    private CharacterPickerWindow mPickerWindow2;

    /**
     * Kept so onDestroy can dispose the CloseEvent subscription.
     */
    private Disposable rxSubscription;

    private int paymethod = 0;//0固定价格,1时薪制

    @Override
    protected int getViewId() {
        return R.layout.activity_publish_plan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are used straight after super.onCreate, so they must already be bound by the time
        // it returns.
        super.onCreate(savedInstanceState);
        tvTitle.setText("预算和工期");
        // Order matters: index 0 must stay the fixed-price label because paymethod starts at 0 and
        // choosePaymethod looks labels up by position.
        mList2.add("固定价格");
        mList2.add("时薪制");
        initIndicator();
        initEditText();
        initRxBus();
        // These hint strings must match the titles passed to setEditVisible in the watchers, since
        // that method restores the same string as the hint when a field is emptied.
        setHintSize(edLittleBudget, getResources().getString(R.string.publish_little_budget));
        setHintSize(edMoreBudget, getResources().getString(R.string.publish_budget_more));

        setHintSize(ed_hour_budget, "50-10000");
        setHintSize(ed_select_day_fixed, "1-1000");
        setHintSize(ed_select_day_hour, "1-10000");
    }

    private void initRxBus() {
        // Observed on the main thread so finish runs on the UI thread whatever thread posted the
        // event; any CloseEvent, including one posted by this screen's own close button, ends the
        // activity.
        rxSubscription = RxBus.getDefault().toObservable(PublishBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.CloseEvent>() {
                    @Override
                    public void accept(PublishBean.CloseEvent event) throws Exception {
                        finish();
                    }
                });
    }

    /**
     * Spans the whole text with an AbsoluteSizeSpan of 16 whose true flag means dip rather than
     * pixels, so the hint shows at that size regardless of the field's own text size; the
     * SpannedString is an immutable copy set as the hint.
     */
    private void setHintSize(TextView tv, String text) {
        SpannableString ss = new SpannableString(text);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setHint(new SpannedString(ss));
    }

    private void initEditText() {

        // Only the two budget fields get focus listeners here; they record focus in hasFoucs,
        // which onTextChanged reads to show the clear icon only while the field is focused, and
        // they hide the icon on focus loss.
        edLittleBudget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                edLittleBudget.hasFoucs = hasFocus;
                if (hasFocus) {
                    edLittleBudget.setClearIconVisible(edLittleBudget.getText().length() > 0);
                    // Refreshing the title on focus gain makes a field that already holds text
                    // show its title instead of a hint.
                    setEditVisible(edLittleBudget, getResources().getString(R.string.publish_little_budget), edLittleBudget.getText().length() > 0);
                } else {
                    edLittleBudget.setClearIconVisible(false);
                }
            }
        });
        edMoreBudget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                edMoreBudget.hasFoucs = hasFocus;
                if (hasFocus) {
                    edMoreBudget.setClearIconVisible(edMoreBudget.getText().length() > 0);
                    setEditVisible(edMoreBudget, getResources().getString(R.string.publish_budget_more), edMoreBudget.getText().length() > 0);
                } else {
                    edMoreBudget.setClearIconVisible(false);
                }
            }
        });
        // All five watchers share one pattern: beforeTextChanged snapshots cursor position and old
        // text into the field unless resetText is set, and onTextChanged toggles the clear icon,
        // swaps hint and drawn title, and re-evaluates the next button.
        edLittleBudget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // When resetText is set the snapshot is skipped, so the previous cursorPos and
                // inputAfterText survive the change; this activity writes these fields but never
                // reads them.
                if (!edLittleBudget.resetText) {
                    edLittleBudget.cursorPos = edLittleBudget.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表达式 !inputAfterText.equals(s.toString())
                    // 没有机会为true
                    edLittleBudget.inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edLittleBudget.hasFoucs) {
                    edLittleBudget.setClearIconVisible(s.length() > 0);
                }
                // Runs on every change, so the title appears with the first character and the hint
                // returns once the field becomes empty.
                setEditVisible(edLittleBudget, getResources().getString(R.string.publish_little_budget), s.length() > 0);
                // setNextText reads only the fields of the current mode, so edits to the other
                // mode's fields do not change the button state.
                setNextText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edMoreBudget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!edMoreBudget.resetText) {
                    edMoreBudget.cursorPos = edMoreBudget.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表达式 !inputAfterText.equals(s.toString())
                    // 没有机会为true
                    edMoreBudget.inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edMoreBudget.hasFoucs) {
                    edMoreBudget.setClearIconVisible(s.length() > 0);
                }
                setEditVisible(edMoreBudget, getResources().getString(R.string.publish_budget_more), s.length() > 0);
                setNextText();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        ed_hour_budget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!ed_hour_budget.resetText) {
                    ed_hour_budget.cursorPos = ed_hour_budget.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表达式 !inputAfterText.equals(s.toString())
                    // 没有机会为true
                    ed_hour_budget.inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed_hour_budget.hasFoucs) {
                    ed_hour_budget.setClearIconVisible(s.length() > 0);
                }
                // The title string doubles as the hint, here the inclusive range that handleNext
                // enforces for the hourly rate.
                setEditVisible(ed_hour_budget, "50-10000", s.length() > 0);
                setNextText();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        ed_select_day_hour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!ed_select_day_hour.resetText) {
                    ed_select_day_hour.cursorPos = ed_select_day_hour.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表达式 !inputAfterText.equals(s.toString())
                    // 没有机会为true
                    ed_select_day_hour.inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed_select_day_hour.hasFoucs) {
                    ed_select_day_hour.setClearIconVisible(s.length() > 0);
                }
                // Range label matches the 1 to 10000 hour cap checked in handleNext.
                setEditVisible(ed_select_day_hour, "1-10000", s.length() > 0);
                setNextText();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        ed_select_day_fixed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!ed_select_day_fixed.resetText) {
                    ed_select_day_fixed.cursorPos = ed_select_day_fixed.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表达式 !inputAfterText.equals(s.toString())
                    // 没有机会为true
                    ed_select_day_fixed.inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed_select_day_fixed.hasFoucs) {
                    ed_select_day_fixed.setClearIconVisible(s.length() > 0);
                }
                // Range label matches the 1 to 1000 day limit checked in isParams.
                setEditVisible(ed_select_day_fixed, "1-1000", s.length() > 0);
                setNextText();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * With text present, the title goes to setDrawText, the view is marked selected and the hint
     * cleared so the two do not overlap; once empty, the drawn title is cleared and the title
     * returns as a 16 dip hint. Example: typing the first digit into the hourly rate field
     * replaces the hint 50-10000 with that string passed to setDrawText.
     */
    public void setEditVisible(CustomEditText editText, String title, boolean visible) {

        if (visible) {

            editText.setDrawText(title);
            editText.setSelected(true);
            editText.setHint("");
        } else {

            editText.setDrawText("");
            editText.setSelected(false);
            setHintSize(editText, title);

        }
    }

    private void initIndicator() {
        // Sizes the progress indicator to four fifths of the screen width using integer division,
        // so a 1080 pixel screen gives 1080 / 5 = 216, times 4 = 864.
        int width = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        lp.width = width / 5 * 4;
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    @OnClick({2131297492, 2131299674, 2131299798, 2131299439, 2131299723})
    public void onClick(View view) {
        // Dispatches by the clicked view's id; unmatched ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_close:
                // Does not finish directly: this activity, like any other CloseEvent subscriber,
                // finishes through its RxBus subscription.
                RxBus.getDefault().post(new PublishBean.CloseEvent("关闭"));
                break;
            case R.id.tv_next:
                handleNext();
                break;
            case R.id.tv_paymethod:
                mPickerWindow2 = new CharacterPickerWindow(this);
                mPickerWindow2.getPickerView().setPicker(mList2);
                mPickerWindow2.showAtLocation(view, Gravity.TOP, 0, 0);
                mPickerWindow2.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 is the row picked in the single column built from mList2 and
                        // becomes paymethod directly; the other two indices are ignored.
                        choosePaymethod(options1);
                        // Re-evaluated here because switching mode changes which fields
                        // setNextText checks, and the new mode's fields may already be filled.
                        setNextText();
                    }
                });
                break;
        }
    }

    /**
     * Validates only the fields of the current mode, then passes the raw strings rather than
     * parsed numbers to OverviewActivity under the keys max, least and day.
     */
    private void handleNext() {
        if (paymethod == 0) {

            String little = edLittleBudget.getText().toString();
            String more = edMoreBudget.getText().toString();
            String day_text = ed_select_day_fixed.getText().toString();
            // A non-numeric or out-of-int value such as 99999999999 makes Integer.parseInt throw;
            // the catch returns without a toast and without navigating.
            try {

                if (!isParams(little, more, day_text)) return;

            } catch (Exception e) {
                e.getMessage();
                return;
            }

            // Request code 210 is the one onActivityResult checks to reveal the close button.
            Intent intent = new Intent(this, OverviewActivity.class);
            intent.putExtra("paymethod", paymethod);
            intent.putExtra("max", more);
            intent.putExtra("least", little);
            intent.putExtra("day", day_text);
            intent.putExtra("is_invoice", cb_box.isChecked());
            startActivityForResult(intent, 210);
        } else {

            String hour_budget = ed_hour_budget.getText().toString();
            String hour_text = ed_select_day_hour.getText().toString();

            try {
                if (!TextUtils.isEmpty(hour_budget)) {
                    int hour_budget_num = Integer.parseInt(hour_budget);
                    // Bounds are inclusive: 50 and 10000 pass, while 49 or 10001 stop with a
                    // toast.
                    if (hour_budget_num < 50 || hour_budget_num > 10000) {
                        ToastUtils.showToast("项目预算需输入50--10000的整数");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(hour_text)) {
                    int hour_text_num = Integer.parseInt(hour_text);
                    // Inclusive bounds for the hour cap, 1 to 10000; an empty field skips the
                    // check.
                    if (hour_text_num < 1 || hour_text_num > 10000) {
                        ToastUtils.showToast("工作上限需输入1--10000的整数");
                        return;
                    }
                }

            } catch (Exception e) {
                e.getMessage();
                return;
            }

            Intent intent = new Intent(this, OverviewActivity.class);
            intent.putExtra("paymethod", paymethod);
            intent.putExtra("max", hour_budget);
            // Hourly mode sends the rate as max and fixes least at "0", so OverviewActivity
            // receives the same keys in both modes, with paymethod telling them apart.
            intent.putExtra("least", "0");
            intent.putExtra("day", hour_text);
            intent.putExtra("is_invoice", cb_box.isChecked());
            startActivityForResult(intent, 210);
        }
    }

    /**
     * Shows a toast and returns false on the first failed rule; empty strings skip their check,
     * though setNextText keeps the button disabled until all three are filled. Example: little
     * 200, more 150 fails the ordering rule; little 200, more 5000, day 30 returns true.
     */
    private boolean isParams(String little, String more, String day_text) {
        // Defaults to 0 so that with an empty minimum the ordering check below still has a value
        // to compare against.
        int least = 0;
        if (!TextUtils.isEmpty(little)) {

            // Integer.parseInt may throw NumberFormatException here; isParams does not catch it,
            // and handleNext's catch turns it into a silent return.
            least = Integer.parseInt(little);
            if (least < 100) {
                ToastUtils.showToast("最小金额不能小于100");
                return false;
            }

        }
        if (!TextUtils.isEmpty(more)) {
            int max = Integer.parseInt(more);

            if (max < least) {
                ToastUtils.showToast("最大金额不能小于最小金额");
                return false;
            }

            // Both limits are inclusive, so a maximum of exactly 9999999 passes.
            if (max > 9999999) {
                ToastUtils.showToast("最大金额不能大于9999999");
                return false;
            }
        }

        if (!TextUtils.isEmpty(day_text)) {
            int day = Integer.parseInt(day_text);
            if (day < 1 || day > 1000) {
                ToastUtils.showToast("请输入1-1000的整数");
                return false;
            }
        }
        return true;
    }


    /**
     * Checks only emptiness; number ranges are left to handleNext, so the button can be enabled
     * for values that handleNext will then reject.
     */
    public void setNextText() {

        if (paymethod == 0) {
            String more = edMoreBudget.getText().toString();
            String little = edLittleBudget.getText().toString();
            String day_text = ed_select_day_fixed.getText().toString();
            if (!TextUtils.isEmpty(little) && !TextUtils.isEmpty(more) && !TextUtils.isEmpty(day_text)) {
                // Selected and enabled are set together so the button's drawn state matches
                // whether it responds to taps.
                tvNext.setSelected(true);
                tvNext.setEnabled(true);
            } else {
                tvNext.setSelected(false);
                tvNext.setEnabled(false);
            }
        } else {

            String hour_budget = ed_hour_budget.getText().toString();
            String hour_text = ed_select_day_hour.getText().toString();

            if (!TextUtils.isEmpty(hour_budget) && !TextUtils.isEmpty(hour_text)) {
                tvNext.setSelected(true);
                tvNext.setEnabled(true);
            } else {
                tvNext.setSelected(false);
                tvNext.setEnabled(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from OverviewActivity under code 210, whatever its result code, reveals the
        // close button.
        if (requestCode == 210) {
            tvClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets result code 210, then disposes the subscription so a later CloseEvent no longer
        // reaches this destroyed activity.
        setResult(210);
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }

    /**
     * position must be 0 or 1, the two indices of mList2. The other mode's day or hour field is
     * cleared, while the budget fields of the other mode keep their text and reappear intact when
     * switching back.
     */
    private void choosePaymethod(int position) {
        paymethod = position;
        tv_paymethod.setText(mList2.get(paymethod));
        if (paymethod == 0) {
            tv_budget_title.setText("项目预算（元）");
            tv_select_day_title.setText("计划工期（天）");

            ed_select_day_fixed.setVisibility(View.VISIBLE);
            ed_select_day_hour.setVisibility(View.GONE);
            // setText fires this field's watcher, which restores its hint through setEditVisible
            // and calls setNextText with the new paymethod already set.
            ed_select_day_hour.setText("");

            ed_hour_budget.setVisibility(View.GONE);

            edLittleBudget.setVisibility(View.VISIBLE);
            edMoreBudget.setVisibility(View.VISIBLE);

        } else {
            tv_budget_title.setText("项目预算（元/小时）");
            tv_select_day_title.setText("工作上限（小时）");

            ed_select_day_hour.setVisibility(View.VISIBLE);
            ed_select_day_fixed.setVisibility(View.GONE);

            ed_select_day_fixed.setText("");

            ed_hour_budget.setVisibility(View.VISIBLE);

            edLittleBudget.setVisibility(View.GONE);
            edMoreBudget.setVisibility(View.GONE);

        }
    }
}
