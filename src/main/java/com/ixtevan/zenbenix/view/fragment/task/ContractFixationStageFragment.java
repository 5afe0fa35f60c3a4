/*
 * Builds a milestone contract form: a name and a requirement field plus a list of milestone rows,
 * each with a stage name, an amount and a date. Every field reports its edits here, and the
 * fragment then tells the hosting ContractFixationActivity whether its next step should be
 * enabled. That is only when the name, the requirement and every milestone field are non-empty.
 * The host must be a ContractFixationActivity, because initView casts it. postRxBus publishes the
 * entered data as a sticky stage event and clears the sticky once and hourly events.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.WheelUtil;
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.task.ContractFixationActivity;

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
   * Number of milestone rows currently shown; a value of 1 while building a row marks it as the
   * first, which gets the fixed icon.
   */
  int stoneNum;
  private ContractFixationActivity protocolContractActivity;
  private String mName;
  private String mRequire;
  /**
   * Only the date fields, in row order, so a row can read the date of the row before it.
   */
  List<EditText> mDayList = new ArrayList<>();
  /**
   * Three fields per row in the order name, money, day; the indexes returned by isSkyList point
   * into this list.
   */
  List<EditText> skyList = new ArrayList<>();
  private long startTime;
  private View viewLabel;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    LayoutInflater mInflater = getLayoutInflater(savedInstanceState);
    View view = mInflater.inflate(R.layout.fragment_contract_stage, null);
    ButterKnife.bind(this, view);
    initView();
    // The form always starts with one milestone row.
    addMilestone();
    return view;
  }

  private void initView() {
    protocolContractActivity =
        ((ContractFixationActivity) getActivity());
    etName.addTextChangedListener(this);
    etRequire.addTextChangedListener(this);
    startTime = System.currentTimeMillis();
    // Setting the text fires onTextChanged, so protocolContractActivity must already be assigned
    // on the line above.
    etName.setText(protocolContractActivity.JobName);

  }

  public void postRxBus() {
    // The field list itself is passed, not the text values read from it.
    RxBus.getDefault().postSticky(new ContractBean.StageEvent(mName, mRequire, skyList));
    RxBus.getDefault().removeStickyEvent(ContractBean.OnceEvent.class);
    RxBus.getDefault().removeStickyEvent(ContractBean.HourlyEvent.class);
  }

  public void addMilestone() {
    stoneNum++;
    final View mView = ContextUtils.inflate(getActivity(), R.layout.layout_contract_stage);
    final TextView tvTitle = (TextView) mView.findViewById(R.id.tv_title);
    final EditText etStageName = (EditText) mView.findViewById(R.id.et_stage_name);
    final EditText etStageMoney = (EditText) mView.findViewById(R.id.et_stage_money);
    final EditText etStageDay = (EditText) mView.findViewById(R.id.et_stage_day);
    TextView tvMulber = (TextView) mView.findViewById(R.id.tv_mulber);
     viewLabel = mView.findViewById(R.id.view_label);
    etStageName.addTextChangedListener(this);
    etStageMoney.addTextChangedListener(this);
    etStageDay.addTextChangedListener(this);
    skyList.add(etStageName);
    skyList.add(etStageMoney);
    skyList.add(etStageDay);
    mDayList.add(etStageDay);

    // Numbering uses the child count before the add, so with two rows shown the new one is titled
    // "里程碑3".
    tvTitle.setText("里程碑" + (llLayoutMilestone.getChildCount() + 1));
    tvTitle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The first milestone cannot be removed; clicking its title does nothing.
        if (tvTitle.getText().toString().equals("里程碑1")) {

        } else {
          llLayoutMilestone.removeView(mView);
          // Renumbers the remaining rows so the titles stay consecutive after a removal.
          for (int k = 0; k < llLayoutMilestone.getChildCount(); k++) {
            TextView title = (TextView) llLayoutMilestone.getChildAt(k).findViewById(R.id.tv_title);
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
      @Override public void onClick(View v) {
        // 第一个里程碑
        if (llLayoutMilestone.getChildAt(0).equals(mView)) {
          startTime = System.currentTimeMillis();
        } else {
          for (int i = 0; i < mDayList.size(); i++) {
            if (etStageDay.equals(mDayList.get(i))) {
              startTime = DateUtil.getStringDate(mDayList.get(
                  i - 1).getText().toString() + " 00:00:00");

            }
          }
        }
        WheelUtil.showTimeSelect(getActivity(), v,startTime, new WheelUtil.TimeSelectInterface() {
          @Override
          public void onTimeSelect(String year, String month, String day) {
            etStageDay.setText(year + "-" + month + "-" + day);
            setNextText();
          }
        });
      }
    });

    // When fewer than 9 rows are shown before this add, the label is INVISIBLE and keeps its
    // space; otherwise it is GONE.
    if (llLayoutMilestone.getChildCount() < 9) {
      tvMulber.setVisibility(View.INVISIBLE);
    } else {
      tvMulber.setVisibility(View.GONE);

    }

    Drawable drawable;
    if (stoneNum == 1) {
      drawable = getResources().getDrawable(R.drawable.release_icon_fixed);
    } else {
      drawable = getResources().getDrawable(R.drawable.release_icon_delete);
    }
    // setCompoundDrawables draws nothing unless the bounds have been set.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

    tvTitle.setCompoundDrawables(drawable, null, // 设置左图标
        null, null);
    llLayoutMilestone.addView(mView);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  /**
   * Each edit in any registered field re-runs the completeness check.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    setNextText();
  }

  @Override public void afterTextChanged(Editable s) {

  }

  @OnClick({ R.id.img_add_milestone }) public void onClick() {
    // A new row is refused while any milestone field is empty; focus moves to the first empty
    // field instead.
    int y = isSkyList();
    if(y!=-1){
      skyList.get(y).setFocusable(true);
      skyList.get(y).setFocusableInTouchMode(true);
      skyList.get(y).requestFocus();  }else {
      addMilestone();
      // The new row's fields are empty, so the next step is disabled.
      protocolContractActivity.setNextText(false);
    }
  }

  private void setNextText(){
    mName = etName.getText().toString();
    mRequire = etRequire.getText().toString();

    if (!TextUtils.isEmpty(mName)&&!TextUtils.isEmpty(mRequire)&&isSkyList()==-1){
       protocolContractActivity.setNextText(true);
    }else{
       protocolContractActivity.setNextText(false);


    }

  }

  /**
   * Returns the index of the first empty field in skyList, or -1 when every field has text or the
   * list is empty.
   */
  public int isSkyList() {
    int num = skyList.size();
    for (int i = 0; i < num; i++) {
      if (TextUtils.isEmpty(skyList.get(i).getText().toString())) {
        return i;
      }
    }
    return -1;
  }
}
