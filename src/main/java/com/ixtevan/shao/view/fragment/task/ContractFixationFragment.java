/*
 * Lets the user pick between a one-off and a staged fixed-price contract, using two clickable
 * cards that each also carry a checkbox. Clicking a card or its checkbox passes a newly built form
 * fragment and the index 1 to the host activity's setViewPager. It then checks the chosen box and
 * clears the other, so only one shows as selected. The host must be a ContractFixationActivity,
 * since initView casts getActivity() to it.
 */
package com.ixtevan.shao.view.fragment.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.task.ContractFixationActivity;

public class ContractFixationFragment extends Fragment {
    ContractFixationActivity protocolContractActivity;
    @BindView(R.id.text_contract_fixation_once)
    CheckBox textContractFixationOnce;
    @BindView(R.id.text_text_contract_fixation_stage)
    CheckBox textTextContractFixationStage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_fixation_select, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        protocolContractActivity = (ContractFixationActivity) getActivity();
    }

    @OnClick({R.id.card_view_once, R.id.text_contract_fixation_once, R.id.card_view_stage, R.id.text_text_contract_fixation_stage})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each card shares a case with its checkbox, so tapping either area gives the same
            // result.
            case R.id.card_view_once:
            case R.id.text_contract_fixation_once:
                protocolContractActivity.setViewPager(new ContractFixationOnceFragment(), 1);
                textContractFixationOnce.setChecked(true);
                textTextContractFixationStage.setChecked(false);
                break;
            case R.id.card_view_stage:
            case R.id.text_text_contract_fixation_stage:
                protocolContractActivity.setViewPager(new ContractFixationStageFragment(), 1);
                textContractFixationOnce.setChecked(false);
                textTextContractFixationStage.setChecked(true);
                break;
        }
    }
}
