/*
 * Builds the milestone form of a fixed-price contract. It has a name field, a requirement field
 * and a growing list of milestone rows, each holding a stage name, an amount and a date picked
 * from a wheel. The host ContractFixationActivity supplies the starting job name. setNextText
 * reports to it whether every field is filled. skyList holds the three fields of each row in row
 * order, and mDayList holds each row's date field. Both must be kept in step with the rows in
 * llLayoutMilestone whenever a row is added or removed. postRxBus publishes the collected values
 * as a sticky StageEvent and drops any sticky OnceEvent and HourlyEvent.
 */
package com.ixtevan.shao.view.fragment.task;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.WheelUtil;
import com.ixtevan.shao.utils.rxbus.ContractBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.task.ContractFixationActivity;

import java.util.ArrayList;
import java.util.List;

public class ContractFixationStageFragment extends Fragment implements TextWatcher {
    @BindView(R.id.ll_layout_milestone)
    LinearLayout llLayoutMilestone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_require)
    EditText etRequire;
    /**
     * Date fields, one per row in row order. A row's date picker reads the field just before its
     * own here to find the starting date.
     */
    List<EditText> mDayList = new ArrayList<>();
    /**
     * Count of rows. A value of 1 in addMilestone gives the first row the fixed icon instead of
     * the delete icon.
     */
    int stoneNum;
    private ContractFixationActivity protocolContractActivity;
    private View viewLabel;
    /**
     * Starting date for the wheel picker, in milliseconds.
     */
    private long startTime;
    private String mName;
    private String mRequire;
    /**
     * For each row, the name, money and day fields are appended in that order. isSkyList scans
     * this list for the first empty field.
     */
    List<EditText> skyList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_stage, null);
        ButterKnife.bind(this, mView);
        initView();
        // One milestone row is added as the fragment is created, so the form never starts with
        // zero rows.
        addMilestone();
        return mView;
    }

    private void initView() {
        // The host activity must be ContractFixationActivity, or this cast throws
        // ClassCastException.
        protocolContractActivity = (ContractFixationActivity) getActivity();
        etName.addTextChangedListener(this);
        etRequire.addTextChangedListener(this);
        startTime = System.currentTimeMillis();
        // The watchers are attached first, so setting the job name here already runs onTextChanged
        // and setNextText.
        etName.setText(protocolContractActivity.JobName);
    }

    public void postRxBus() {
        // Sends the name and requirement as captured by the most recent setNextText call, together
        // with the live skyList fields.
        RxBus.getDefault().postSticky(new ContractBean.StageEvent(mName, mRequire, skyList));
        RxBus.getDefault().removeStickyEvent(ContractBean.OnceEvent.class);
        RxBus.getDefault().removeStickyEvent(ContractBean.HourlyEvent.class);
    }

    public void addMilestone() {
        stoneNum++;
        // Each row is inflated on its own, and its views are captured as finals by the listeners
        // below.
        final View mView = ContextUtils.inflate(getActivity(), R.layout.layout_contract_stage);
        final TextView tvTitle = (TextView) ButterKnife.findById(mView, R.id.tv_title);
        final EditText etStageName = (EditText) ButterKnife.findById(mView, R.id.et_stage_name);
        final EditText etStageMoney = (EditText) ButterKnife.findById(mView, R.id.et_stage_money);
        final EditText etStageDay = (EditText) ButterKnife.findById(mView, R.id.et_stage_day);
        TextView tvMulber = (TextView) ButterKnife.findById(mView, R.id.tv_mulber);
        viewLabel = ButterKnife.findById(mView, R.id.view_label);

        etStageName.addTextChangedListener(this);
        etStageMoney.addTextChangedListener(this);
        etStageDay.addTextChangedListener(this);

        skyList.add(etStageName);
        skyList.add(etStageMoney);
        skyList.add(etStageDay);
        mDayList.add(etStageDay);
        // The number is set from the current row count, and rows are renumbered after a removal.
        // With 2 rows present, the new title is "里程碑3".
        tvTitle.setText("里程碑" + (llLayoutMilestone.getChildCount() + 1));
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row titled 里程碑1 cannot be removed. For any other row, the view is removed,
                // the remaining rows are retitled from 1, the row's fields are dropped from both
                // lists, stoneNum is lowered and the button state is worked out again.
                if (!tvTitle.getText().toString().equals("里程碑1")) {
                    llLayoutMilestone.removeView(mView);
                    for (int k = 0; k < llLayoutMilestone.getChildCount(); k++) {
                        TextView title = (TextView) ButterKnife.findById(llLayoutMilestone.getChildAt(k), R.id.tv_title);
                        title.setText("里程碑" + (k + 1));
                    }
                    skyList.remove(etStageName);
                    skyList.remove(etStageMoney);
                    skyList.remove(etStageDay);
                    mDayList.remove(etStageDay);
                    stoneNum--;
                    setNextText();
                }
            }
        });
        etStageDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first row starts its picker at the current time. Any other row starts from
                // the previous row's date at midnight. For the third row (mDayList index 2), that
                // is the text at index 1.
                if (llLayoutMilestone.getChildAt(0).equals(mView)) {
                    startTime = System.currentTimeMillis();
                } else {
                    for (int j = 0; j < mDayList.size(); j++) {
                        if (etStageDay.equals(mDayList.get(j))) {
                            startTime = DateUtil.getStringDate(mDayList.get(j - 1).getText().toString() + " 00:00:00");
                        }
                    }
                }
                WheelUtil.showTimeSelect(getActivity(), view, startTime, new WheelUtil.TimeSelectInterface() {
                    @Override
                    public void onTimeSelect(String year, String month, String day) {
                        // The text is written as year-month-day. That is the form the next row
                        // parses, with " 00:00:00" appended, to get its starting date.
                        etStageDay.setText(year + "-" + month + "-" + day);
                        setNextText();
                    }
                });
            }
        });
        // INVISIBLE keeps the view's space while fewer than 9 rows exist before this one. From the
        // tenth row on, GONE removes its space.
        if (llLayoutMilestone.getChildCount() < 9) {
            tvMulber.setVisibility(View.INVISIBLE);
        } else {
            tvMulber.setVisibility(View.GONE);
        }
        Drawable drawable;
        // The first row gets the fixed icon and later rows the delete icon, in line with the title
        // click rule that keeps 里程碑1.
        if (stoneNum == 1) {
            drawable = getResources().getDrawable(R.drawable.release_icon_fixed);
        } else {
            drawable = getResources().getDrawable(R.drawable.release_icon_delete);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set here to
        // the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(drawable, null, null, null);
        llLayoutMilestone.addView(mView);
    }


    @OnClick(R.id.tv_add_milestone)
    public void onClick() {
        int present = isSkyList();
        // If any field is empty, focus moves to it and no row is added.
        if (present != -1) {
            skyList.get(present).setFocusable(true);
            skyList.get(present).setFocusableInTouchMode(true);
            skyList.get(present).requestFocus();
        } else {
            addMilestone();
            // The new row's fields start empty, so the next step is turned off.
            protocolContractActivity.setNextText(false);
        }

    }

    private void setNextText() {
        mName = etName.getText().toString();
        mRequire = etRequire.getText().toString();
        // The next step is enabled only when the name, the requirement and every row field are all
        // non-empty.
        if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mRequire) && isSkyList() == -1) {
            protocolContractActivity.setNextText(true);
        } else {
            protocolContractActivity.setNextText(false);
        }
    }

    /**
     * Returns the index in skyList of the first empty field, or -1 if none is empty. Since each
     * row has three fields, index 4 means the money field of the second row.
     */
    public int isSkyList() {
        int size = skyList.size();
        for (int i = 0; i < size; i++) {
            String mSkyList = skyList.get(i).getText().toString();
            if (TextUtils.isEmpty(mSkyList)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit in any watched field runs setNextText, which updates the host's next-step
        // state.
        setNextText();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
