/*
 * Shows one membership level passed in the arguments: a grid of the level's items and a label for
 * its minimum growth score. onCreateView binds the views, reads the Serializable "levels_bean" and
 * hands it to initView. initView builds the grid adapter, forwards item taps to the
 * onItemClickListener field and chooses the label text. A tap on the coupon text reaches onClick
 * through the binding class.
 */
package com.ixtevan.zenbenix.view.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.holder.member.MyClassAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.LevelBean;

import io.reactivex.disposables.Disposable;

public class MyClassFragment extends Fragment{
    @BindView(R.id.tv_member_grow_class)
    TextView tvGrowClass;
    @BindView(R.id.tv_member_grow_coupon)
    TextView tvGrowCoupon;
    @BindView(R.id.grv_member_integral_commodity)
    GridView mCommodityGridView;
    private MyClassAdapter mShareAdapter;
    private Disposable rxSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_ma_class, null);
        ButterKnife.bind(this, view);
        // Requires an arguments bundle whose "levels_bean" is a LevelBean.LevelsBean; any other
        // type makes the cast throw ClassCastException.
        LevelBean.LevelsBean levels_bean = (LevelBean.LevelsBean) getArguments().getSerializable("levels_bean");
        initView(levels_bean);
        return view;
    }

    private void initView(LevelBean.LevelsBean levels_bean) {
        mShareAdapter = new MyClassAdapter(getActivity(), levels_bean.getItems());
        mCommodityGridView.setAdapter(mShareAdapter);
        mCommodityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The forwarding target is a non-final, package-visible field, so it is read at
                // click time and null-checked.
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        // A minimum score of 0 shows "Start". For example, 500 shows "500 " followed by the
        // Chinese unit label.
        if (levels_bean.getMin_score() == 0){
            tvGrowClass.setText("Start");
        } else {
            tvGrowClass.setText(levels_bean.getMin_score()+" "+"成长值");
        }

    }

    /**
     * The default listener does nothing, so grid taps have no effect unless this field is
     * replaced.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Wired to the coupon text by the binding class, which suppresses rapid repeat clicks.
     */
    @OnClick(R.id.tv_member_grow_coupon)
    public void onClick() {
    }
}
