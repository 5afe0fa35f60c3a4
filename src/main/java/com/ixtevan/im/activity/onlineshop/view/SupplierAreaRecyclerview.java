/*
 * Owns its data list and AreaAdapter. setData refills the list in place, so the adapter keeps
 * seeing the same object. A tap stores the tapped item's value in the adapter, redraws all rows
 * and then calls the callback with the position; setValue marks a value without any tap or
 * callback.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.im.fragment.onlineshop.adapter.AreaAdapter;
import com.ixtevan.tt.retrofit.model.shop.AreaDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One level (province, city or area) of the area picker: a list that marks the chosen value
 * and reports taps.
 */
public class SupplierAreaRecyclerview extends RecyclerView {
    /**
     * Final because the adapter was built over this instance; replacing it would leave the adapter
     * showing a stale list.
     */
    private final List<AreaDataBean.ContentBean> data = new ArrayList<>();
    private final AreaAdapter adapter = new AreaAdapter(data);
    private AdatperClickCallBack adatperClickCallBack;

    public SupplierAreaRecyclerview(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                adapter.setValue(data.get(position).getValue());
                adapter.notifyDataSetChanged();
                // Runs after the adapter update, so a listener that reads the adapter sees the new
                // value; with no callback set, a tap only marks the row.
                if (adatperClickCallBack != null) adatperClickCallBack.click(position);
            }
        });
    }

    public void setData(List<AreaDataBean.ContentBean> list) {
        data.clear();
        // A null list just clears this level, leaving an empty list.
        if (list != null) data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setValue(String value) {
        adapter.setValue(value);
        adapter.notifyDataSetChanged();
    }

    public void setAdatperClickCallBack(AdatperClickCallBack adatperClickCallBack) {
        this.adatperClickCallBack = adatperClickCallBack;
    }

    public interface AdatperClickCallBack {
        void click(int position);
    }
}
