/*
 * Shows a list of zones in a two-column grid. The list is handed in through setZoneBeanList and
 * copied into the adapter only in onCreateView, so it must be set before the view is built.
 */
package com.ixtevan.shao.view.fragment.zone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.adapter.discover.ZoneFirstAdapter;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;

import java.util.List;

/**
 * 圈子首页
 */
public class ZoneFirstFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Held here until onCreateView copies it into the adapter; null means the grid stays empty.
     */
    private List<ZoneBean> zoneBeanList;
    private View currView;
    private ZoneFirstAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_recyclerview, container, false);
        ButterKnife.bind(this, currView);
        //设置列表展示2列
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //设置item增加、移除动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ZoneFirstAdapter(getActivity());
        //绑定adapter
        recyclerView.setAdapter(adapter);

        //绑定数据
        if (zoneBeanList != null) {
            // Clearing before addAll means rebuilding the view shows the list once, with no
            // repeated items.
            adapter.getZoneBeanList().clear();
            adapter.getZoneBeanList().addAll(zoneBeanList);
            adapter.notifyDataSetChanged();
        }
        return currView;
    }

    /**
     * Only stores the list; a call after the view exists changes nothing on screen until
     * onCreateView runs again.
     */
    public void setZoneBeanList(List<ZoneBean> zoneBeanList) {
        this.zoneBeanList = zoneBeanList;
    }


}
