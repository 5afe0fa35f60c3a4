/*
 * Lets the user pick between two contract-type cards. Tapping the fixation card asks the host
 * ContractProtocolActivity to show a new ContractFixationFragment at pager position 1. The wage
 * card only shows a toast. The host reference is captured right after binding and is then used by
 * the click handler.
 */
package com.ixtevan.shao.view.fragment.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.task.ContractProtocolActivity;
import com.ixtevan.tt.retrofit.ToastUtils;

/**
 * 合同类型选择
 */
public class ContractSelectFragment extends Fragment {

    ContractProtocolActivity protocolContractActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_select, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // The cast assumes the host is a ContractProtocolActivity; any other activity throws
        // ClassCastException here.
        protocolContractActivity = (ContractProtocolActivity) getActivity();
    }

    @OnClick({R.id.card_view_fixation, R.id.card_view_wage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_view_fixation://固定合同
                protocolContractActivity.setViewPager(new ContractFixationFragment() ,1);
                break;
            case R.id.card_view_wage:
                ToastUtils.showToast("敬请期待。。。");
                break;
        }
    }
}
