/*
 * First step of a region picker. It loads the province tree from the server and, on a tap, opens
 * the next screen for that province. getCitysList fills cityBeanList, the same list the adapter
 * was built over in initView, so a notify call is enough to show the rows. A province with a
 * single child skips the city screen and goes straight to ChoiceAreaActivity with that child's
 * areas, while any other province sends its full child list to ChoiceCityActivity. Either way the
 * province label and id travel along, and the final pick returns through onActivityResult.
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
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.CitysBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChoiceProvinceActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CitysAdapter citysAdapter;
    /**
     * The list starts empty and is shared with the adapter. It fills only after a successful
     * response, so until then there are no rows to tap.
     */
    private List<CitysBean.ContentBean> cityBeanList = new ArrayList<>();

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
        initView();
        // initView runs first so the adapter already exists when the response arrives and
        // notifyDataSetChanged is called.
        getCitysList();
    }

    private void initView() {
        citysAdapter = new CitysAdapter(cityBeanList);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        citysAdapter.bindToRecyclerView(recycler);
        citysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // With exactly one child, the city level is skipped and that child's area list is
                // sent directly. No cityId extra is put on this path, unlike the path through the
                // city screen.
                if (cityBeanList.get(position).getChildren().size() == 1) {
                    intent = new Intent(mContext, ChoiceAreaActivity.class);
                    intent.putExtra("areaList", (Serializable) cityBeanList.get(position).getChildren().get(0).getChildren());
                } else {
                    intent = new Intent(mContext, ChoiceCityActivity.class);
                    intent.putExtra("cityList", (Serializable) cityBeanList.get(position).getChildren());
                }
                // The address starts as the province label. The city screen appends "-" and the
                // city label, while the direct path passes it on unchanged.
                intent.putExtra("address", cityBeanList.get(position).getLabel());
                intent.putExtra("provinceId", cityBeanList.get(position).getValue());
                // Both targets use request code 100, which onActivityResult matches.
                startActivityForResult(intent, 100);

            }
        });
    }


    private void getCitysList() {
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.getCitysList(mContext, new DefaultObserver<CitysBean>() {
            @Override
            public void onSuccess(CitysBean citysBean) {
                // A null body, null content or empty content leaves the list and the screen
                // unchanged.
                if (citysBean != null && citysBean.getContent() != null && !citysBean.getContent().isEmpty()) {
                    cityBeanList.addAll(citysBean.getContent());
                    citysAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    private class CitysAdapter extends BaseQuickAdapter<CitysBean.ContentBean, BaseViewHolder> {

        public CitysAdapter(@Nullable List<CitysBean.ContentBean> data) {
            super(R.layout.adapter_item_city, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CitysBean.ContentBean item) {
            // Rows show the province label only. The id is read from the list in the click
            // handler.
            helper.setText(R.id.name, item.getLabel());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from either child screen is forwarded upward with code 100, and then this
        // screen closes. A cancelled child screen leaves this screen open.
        if (requestCode == 100 && resultCode != RESULT_CANCELED) {
            setResult(100, data);
            finish();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choiceprovince;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

}
