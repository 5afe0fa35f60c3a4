/*
 * Second step of a region picker. It shows the cities handed over by the caller and, on a tap,
 * opens ChoiceAreaActivity for that city's children, passing along a combined address and the
 * province and city ids. onCreate reads the "cityList", "address" and "provinceId" extras before
 * initView builds the adapter over that same list. Whatever the district screen returns comes back
 * through onActivityResult, which passes it to this screen's caller and closes, so a finished pick
 * unwinds the whole chain of screens.
 */
package com.ixtevan.im.activity.company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.mode.bean.CitysBean;

import java.io.Serializable;
import java.util.List;

public class ChoiceCityActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CitysAdapter citysAdapter;
    /**
     * The adapter and the click handler both index into this list, so a row position in the
     * RecyclerView maps directly to an entry here.
     */
    private List<CitysBean.ContentBean.ChildrenBeanX> cityBeanList;
    /**
     * The empty default is overwritten in onCreate by the "address" extra, which is null when the
     * caller sends none.
     */
    private String provinceName = "";
    private String provinceId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("地区");
        setLeftTitle("取消", Color.parseColor("#F46A00"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Unchecked cast: the extra must be a serializable List of ChildrenBeanX, as put by the
        // province screen.
        cityBeanList = (List<CitysBean.ContentBean.ChildrenBeanX>) getIntent().getSerializableExtra("cityList");
        provinceName = getIntent().getStringExtra("address");
        provinceId = getIntent().getStringExtra("provinceId");
        initView();
    }


    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        citysAdapter = new CitysAdapter(cityBeanList);
        citysAdapter.bindToRecyclerView(recycler);
        citysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes cityBeanList directly because the adapter renders
                // that list in order.
                final String cityName = cityBeanList.get(position).getLabel();
                Intent intent = new Intent(mContext, ChoiceAreaActivity.class);
                intent.putExtra("areaList", (Serializable) cityBeanList.get(position).getChildren());
                // The address grows by one level per screen. For example, province label "A" and
                // city label "B" give "A-B".
                intent.putExtra("address", provinceName + "-" + cityName);
                intent.putExtra("cityId", cityBeanList.get(position).getValue());
                intent.putExtra("provinceId", provinceId);
                // onActivityResult matches request code 100 to recognise the district screen's
                // answer.
                startActivityForResult(intent, 100);
            }
        });
    }


    private class CitysAdapter extends BaseQuickAdapter<CitysBean.ContentBean.ChildrenBeanX, BaseViewHolder> {

        public CitysAdapter(@Nullable List<CitysBean.ContentBean.ChildrenBeanX> data) {
            super(R.layout.adapter_item_city, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitysBean.ContentBean.ChildrenBeanX item) {
            // Each row shows only the city label. The id travels only in the click handler's
            // intent.
            helper.setText(R.id.name, item.getLabel());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick from the district screen goes up with code 100, a cancel goes up as a cancel, and
        // then this screen closes.
        if (requestCode == 100) {
            // RESULT_CANCELED is passed on unchanged because the province screen stays open only
            // for a cancel.
            if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(100, data);
            }
            finish();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choicecity;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

}
