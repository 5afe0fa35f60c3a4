/*
 * Shows two contract-type cards inside ContractProtocolActivity. The fixed-price card makes the
 * host pager show a new ContractFixationFragment at index 1, and the wage card only shows a
 * coming-soon toast.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.task.ContractProtocolActivity;
import com.ixtevan.tt.retrofit.ToastUtils;

public class ContractSelectFragment extends Fragment {

    /**
     * Set by the cast in initView, so this fragment only works when its host is a
     * ContractProtocolActivity; any other host throws ClassCastException.
     */
    ContractProtocolActivity protocolContractActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_select, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        protocolContractActivity = ((ContractProtocolActivity) getActivity());
    }


    /**
     * ButterKnife routes clicks on both card ids here, and the switch then picks the action by id.
     */
    @OnClick({R.id.card_view_fixation, R.id.card_view_wage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_view_fixation:
                protocolContractActivity.setViewPager(new ContractFixationFragment(),1);
                break;
            case R.id.card_view_wage:
                ToastUtils.showToast("敬请期待。。。");
                break;
        }
    }
}
