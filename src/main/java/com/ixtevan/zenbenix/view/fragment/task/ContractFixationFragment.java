/*
 * Shows a choice between a one-time and a staged contract form. A tap on either option's card or
 * its checkbox asks the host ContractFixationActivity to put a new form fragment at page 1 of its
 * pager. It then checks only the chosen option's checkbox. The host reference is cached in
 * initView, so onClick relies on onCreateView having run first.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.task.ContractFixationActivity;

public class ContractFixationFragment extends Fragment {
  @BindView(R.id.text_contract_fixation_once)
  CheckBox textContractFixationOnce;
  @BindView(R.id.text_text_contract_fixation_stage)
  CheckBox textTextContractFixationStage;
  ContractFixationActivity protocolContractActivity;

  @Nullable
  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The layout is inflated with a null parent, so its root is not attached here and the root's
    // layout params are not taken from the container.
    LayoutInflater mInflater = getLayoutInflater(savedInstanceState);
    View view = mInflater.inflate(R.layout.fragment_contract_fixation_select, null);
    ButterKnife.bind(this, view);
    initView();
    return view;
  }

  /**
   * The cast throws ClassCastException if this fragment is hosted by any other activity type.
   */
  private void initView() {
    protocolContractActivity =
        ((ContractFixationActivity) getActivity());
  }

  @OnClick({ R.id.card_view_once, R.id.text_contract_fixation_once, R.id.text_text_contract_fixation_stage, R.id.card_view_stage }) public void onClick(
      View v) {
    // Each option is listed under two ids so its card and its checkbox behave the same, and every
    // tap builds a fresh fragment instance instead of reusing one.
    switch (v.getId()) {
      case R.id.text_contract_fixation_once:
      case R.id.card_view_once:
        protocolContractActivity.setViewPager(
            new ContractFixationOnceFragment(), 1);
        textContractFixationOnce.setChecked(true);
        textTextContractFixationStage.setChecked(false);
        break;
      case R.id.text_text_contract_fixation_stage:
      case R.id.card_view_stage:
        protocolContractActivity.setViewPager(
            new ContractFixationStageFragment(), 1);
        textContractFixationOnce.setChecked(false);
        textTextContractFixationStage.setChecked(true);
        break;


      default:
        break;
    }
  }
}
