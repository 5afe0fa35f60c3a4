/*
 * Shows one member level: a grid of the level's items and a label with the level's minimum score.
 * The level comes from the "levels_bean" argument and is required, since initView reads it
 * directly. Grid clicks are forwarded to the replaceable onItemClickListener field, and the coupon
 * label is bound by the generated binding to onClick.
 */
package com.ixtevan.shao.view.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.holder.member.MyClassAdapter;
import com.ixtevan.tt.retrofit.model.clouderwoek.LevelBean;

import rx.Subscription;

public class MyClassFragment extends Fragment {

    @BindView(R.id.grv_member_integral_commodity)
    GridView mCommodityGridView;
    @BindView(R.id.tv_member_grow_class)
    TextView tvGrowClass;
    @BindView(R.id.tv_member_grow_coupon)
    TextView tvGrowCoupon;

    private MyClassAdapter mShareAdapter;
    private Subscription rxSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_ma_class, null);
        ButterKnife.bind(this, mView);

        // The argument must be present and hold a LevelsBean; initView dereferences it without a
        // check.
        LevelBean.LevelsBean mLevelsBean = (LevelBean.LevelsBean) getArguments().getSerializable("levels_bean");

        initView(mLevelsBean);

        return mView;
    }


    private void initView(LevelBean.LevelsBean mLevelsBean) {
        mShareAdapter = new MyClassAdapter(getActivity(), mLevelsBean.getItems());
        mCommodityGridView.setAdapter(mShareAdapter);
        mCommodityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks go through the field so it can be reassigned, and the null check keeps a
                // cleared listener from crashing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });


        // A minimum score of 0 shows "Start"; otherwise, for example, 500 shows "500 成长值".
        if (mLevelsBean.getMin_score() == 0) {
            tvGrowClass.setText("Start");
        } else {
            tvGrowClass.setText(mLevelsBean.getMin_score() + " 成长值");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_member_grow_coupon)
    public void onClick() {

    }

    /**
     * Default listener used by the grid's click handler; it takes no action.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

}
