/*
 * Shows one integral task list, daily or weekly according to the "type" argument, in a
 * RecyclerView. bindView sets up the adapter and an empty view. The data comes later from reqData,
 * which IntegralBaseFragment calls once the page is started and visible, so the adapter exists
 * before any result arrives. Tapping an item's status button opens its URL in a web activity.
 */
package com.ixtevan.zenbenix.view.fragment.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.integral.IntegralObtainListAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.integral.IntegralTaskBean;
import com.ixtevan.tt.retrofit.net.api.integral.IntegralApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

public class IntegralObtainListFragment extends IntegralBaseFragment implements IntegralObtainListAdapter.OnItemClickListener{
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private IntegralObtainListAdapter mAdapter;
    private View mEmptyView;


    /**
     * Stores type in the arguments bundle so initView reads it back, also after the fragment is
     * recreated.
     */
    public static IntegralObtainListFragment newInstance(int type) {
        IntegralObtainListFragment integralObtainListFragment = new IntegralObtainListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        integralObtainListFragment.setArguments(bundle);
        return integralObtainListFragment;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        initView();

    }

    //0：每日任务，1：每周任务
    private int type;

    private void initView() {
        // Without arguments, type keeps its default of 0.
        if (getArguments()!=null) {
            type = getArguments().getInt("type");
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new IntegralObtainListAdapter(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // After this sequence the final setEnableLoadMore(false) leaves load-more switched off.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemClickListener(this);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setEnableLoadMore(false);

        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.integral_no_data_layout, null);
        mAdapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onStatusBtnClick(String sonUrl){
        IMRouter.startWorkLineWebActivity(getContext(),sonUrl);
    }

    @Override
    public void reqData() {
        // Both callbacks hide the progress shown here and make the empty view visible; on success,
        // a non-null result replaces the adapter's data, otherwise the list keeps its contents.
        MyProgressUtil.showProgress(getContext());
        IntegralApi.getTaskList(getContext(), type, new DefaultObserver<IntegralTaskBean>() {
            @Override
            public void onFail(int code, String message) {
                MyProgressUtil.hideProgress();
                mEmptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(IntegralTaskBean bean) {
                MyProgressUtil.hideProgress();
                mEmptyView.setVisibility(View.VISIBLE);
                if (bean!=null && bean.getResult()!=null) {
                    mAdapter.setNewData(bean.getResult());
                }
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_integral_obtain_list;
    }
}
