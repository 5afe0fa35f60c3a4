/*
 * Shows a given list of zones in a two-column grid without fetching anything itself.
 * setZoneBeanList only stores the list, which is copied into the adapter when onCreateView runs,
 * so it must be set before the view is created; later calls do not update a view already shown.
 */
package com.ixtevan.zenbenix.view.fragment.zone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.discover.ZoneFirstAdapter;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;

import java.util.List;

/**
 * 圈子列表
 * */
public class ZoneFirstFragment extends Fragment{
    private View                             currView;
    @BindView(R.id.recyclerView)
    RecyclerView                             recyclerView;
    private ZoneFirstAdapter adapter;
    private List<ZoneBean>                   zoneBeanList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView=getLayoutInflater(savedInstanceState).inflate(R.layout.layout_recyclerview,container,false);
        ButterKnife.bind(this,currView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter=new ZoneFirstAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The adapter keeps its own list, refilled here from the stored one; with no list set the
        // grid stays empty.
        if(zoneBeanList!=null){
            adapter.getZoneBeanList().clear();
            adapter.getZoneBeanList().addAll(zoneBeanList);
            adapter.notifyDataSetChanged();
        }
        return currView;
    }

    public void setZoneBeanList(List<ZoneBean> zoneBeanList) {
        this.zoneBeanList = zoneBeanList;
    }
}
