/*
 * Inflates the tally overview layout, binds its RecyclerView with ButterKnife, and registers the
 * fragment on RxBus for its whole lifetime. initView runs on each onCreateView and only appends
 * the string "1" to a list owned by the fragment. The bindings are released in onDestroyView and
 * the RxBus registration in onDestroy, pairing each with its setup step.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.fragment.onlineshop.adapter.SalesDatasAdapter;

import java.util.ArrayList;
import java.util.List;

public class TallyOverviewFragment extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private SalesDatasAdapter overviewCommonAdapter;
    private List<String> list = new ArrayList<>();
    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tally_overview, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    /**
     * Because the list lives as long as the fragment and not the view, each recreated view appends
     * another "1" to it.
     */
    public void initView() {
        list.add("1");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released when the view is destroyed.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
