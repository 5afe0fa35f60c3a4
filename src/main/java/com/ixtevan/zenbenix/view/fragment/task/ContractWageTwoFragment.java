/*
 * Shows two cards, and a click on either one moves the hosting ContractProtocolActivity's pager to
 * a new ContractWageTherrFragment at position 2. It then posts a sticky
 * ContractBean.SelfOrMotionEvent on RxBus: true for the fixation card, false for the wage card.
 * The host is cast once the view is built, so the fragment has to live inside a
 * ContractProtocolActivity or the cast throws.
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
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.task.ContractProtocolActivity;

public class ContractWageTwoFragment extends Fragment {


    /**
     * Set in initView from getActivity(); onClick uses it to advance the pager.
     */
    private ContractProtocolActivity protocolContractActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_wage_two, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        protocolContractActivity = (ContractProtocolActivity) getActivity();
    }


    @OnClick({R.id.card_view_fixation, R.id.card_view_wage})
    public void onClick(View view) {
        // The pager moves the same way for both cards; the switch below only picks the boolean
        // that is posted.
        protocolContractActivity.setViewPager(new ContractWageTherrFragment(),2);
        switch (view.getId()) {
            case R.id.card_view_fixation:
                RxBus.getDefault().postSticky(new ContractBean.SelfOrMotionEvent(true));
                break;
            case R.id.card_view_wage:
                RxBus.getDefault().postSticky(new ContractBean.SelfOrMotionEvent(false));
                break;
        }
    }


}
