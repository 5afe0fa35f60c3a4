/*
 * Offers two cards for whether the wage is custom. Either tap asks the host
 * ContractProtocolActivity to show a new ContractWageTherrFragment at pager position 2. It then
 * posts a sticky SelfOrMotionEvent carrying true for the fixation card and false for the wage
 * card. Because the event is sticky, a subscriber that registers later still receives the latest
 * choice.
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
import com.ixtevan.shao.utils.rxbus.ContractBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.task.ContractProtocolActivity;

/**
 * 自由职业者像 是否自定义工资
 */
public class ContractWageTwoFragment extends Fragment {

    private ContractProtocolActivity protocolContractActivity;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract_wage_two, null);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }
    private void initView() {
        protocolContractActivity= (ContractProtocolActivity) getActivity();

    }
    @OnClick({R.id.card_view_fixation, R.id.card_view_wage})
    public void onClick(View view) {
        // The page is switched before the branch, so both cards share this call and differ only in
        // the posted flag.
        protocolContractActivity.setViewPager(new ContractWageTherrFragment(),2);
        switch (view.getId()){
            case R.id.card_view_fixation:
                RxBus.getDefault().postSticky(new ContractBean.SelfOrMotionEvent(true));
                break;
            case R.id.card_view_wage:
                RxBus.getDefault().postSticky(new ContractBean.SelfOrMotionEvent(false));
                break;
        }
    }
}
