/*
 * Lists the areas passed in the "areaList" extra. When one is tapped, it returns result code 100
 * with the incoming province and city ids, the tapped area's value as areaId, and the address
 * extended by the area's label. The toolbar's left "取消" action finishes without setting a result.
 * The layout comes from getViewId, and the toolbar is enabled through isShowToolbar.
 */
package com.ixtevan.im.activity.company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.mode.bean.CitysBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAreaActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Replaced in onCreate by the list from the intent. The adapter displays this same list and
     * the click handler reads it, so adapter positions index it directly.
     */
    private List<CitysBean.ContentBean.ChildrenBeanX.ChildrenBean> cityBeanList = new ArrayList<>();
   private AreaAdapter areaAdapter;
    private String address;
    private String cityId;
    private String provinceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("地区");
        setLeftTitle("取消", Color.parseColor("#F46A00"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cityBeanList = (List<CitysBean.ContentBean.ChildrenBeanX.ChildrenBean>) getIntent().getSerializableExtra("areaList");
        address =  getIntent().getStringExtra("address");
        provinceId =  getIntent().getStringExtra("provinceId");
        // cityId defaults to an empty string, while address and provinceId come back null when
        // their extras are absent.
        cityId =  getIntent().getExtras().getString("cityId","");
        initView();
    }

    private void initView() {
        areaAdapter = new AreaAdapter(cityBeanList);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        areaAdapter.bindToRecyclerView(recycler);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
               String areaLabel = cityBeanList.get(position).getLabel();
                // The area label is appended with a hyphen: an incoming address "X" and label "Y"
                // give "X-Y".
                String mAddress = address+"-"+areaLabel;
                intent.putExtra("cityId",cityId);
                intent.putExtra("provinceId",provinceId);
                intent.putExtra("areaId",cityBeanList.get(position).getValue());
                intent.putExtra("address",mAddress);
                // Uses result code 100, not RESULT_OK.
                setResult(100,intent);
                finish();
            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choicecity;
    }

    private class AreaAdapter extends BaseQuickAdapter<CitysBean.ContentBean.ChildrenBeanX.ChildrenBean,BaseViewHolder> {

        public AreaAdapter(List<CitysBean.ContentBean.ChildrenBeanX.ChildrenBean> data) {
            super(R.layout.adapter_item_city, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitysBean.ContentBean.ChildrenBeanX.ChildrenBean item) {
                // Each row shows only the label; the area's value is read only when the row is
                // tapped.
                helper.setText(R.id.name,item.getLabel());
        }
    }
}
