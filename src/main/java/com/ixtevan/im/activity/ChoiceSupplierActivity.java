/*
 * Lets the user pick a supplier from a paged, searchable list fetched through ShopApi, and returns
 * the chosen bean in a "supplier" extra with result code 1001. getData requests the current page
 * and search key: page 1 clears dataList first, later pages append to it, and the adapter's
 * load-more listener advances page. A search runs on the keyboard's search action, and emptying
 * the text box reloads the unfiltered list. The activity registers with RxBus in onCreate and
 * unregisters in onDestroy; an ADD_SUPPLIER_SUCCESS event clears the search box, and through the
 * text watcher that reloads page 1.
 */
package com.ixtevan.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.im.activity.onlineshop.AddSupplierActivity;
import com.ixtevan.im.adapter.ChoiceSupplierAdapter;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.SupplierListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceSupplierActivity extends BaseActivity {
    private ChoiceSupplierAdapter choiceSupplierAdapter;
    @BindView(R.id.edt_name)
    ClearEditText edt_name;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.img_add_supplier)
    ImageView imgAddSupplier;
    /**
     * page counts from 1 and is reset to 1 by each new search; pageSize is sent to the server as
     * size.
     */
    private int page = 1;
    private int pageSize = 20;
    private String key = "";
    private List<SupplierListBean.ContentBean.DataBean> dataList = new ArrayList<>();
    /**
     * The supplier passed in by the caller; here it is used only to mark its id as selected.
     */
    private SupplierListBean.ContentBean.DataBean dataBean;

    /**
     * The context must be an Activity because it is cast to one. The request code is 1001, and the
     * bean extra is left out when dataBean is null.
     */
    public static void open(Context context, SupplierListBean.ContentBean.DataBean dataBean) {
        Intent intent = new Intent(context, ChoiceSupplierActivity.class);
        if (dataBean != null) {
            intent.putExtra("bean", dataBean);
        }
        ((Activity) context).startActivityForResult(intent, 1001);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choice_supplier;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        dataBean = (SupplierListBean.ContentBean.DataBean) getIntent().getSerializableExtra("bean");
        setTitle("选择供应商");
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();
        getData();
    }

    private void initView() {
        choiceSupplierAdapter = new ChoiceSupplierAdapter(dataList);
        if (dataBean != null) {
            choiceSupplierAdapter.setSelectedId(dataBean.getSupplierId());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        choiceSupplierAdapter.bindToRecyclerView(recyclerView);
        // Keeps load-more from firing when the first page does not fill the screen.
        choiceSupplierAdapter.disableLoadMoreIfNotFullPage();
        choiceSupplierAdapter.setEmptyView(R.layout.supplier_empty_view, recyclerView);
        choiceSupplierAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes dataList directly, because that is the same list the adapter
                // was built with.
                intent.putExtra("supplier", (Serializable) dataList.get(position));
                // The result code is 1001 rather than RESULT_OK, so the caller has to check for
                // 1001.
                setResult(1001, intent);
                finish();
            }
        });
        choiceSupplierAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If this request fails, onFail steps page back so that the next load-more retries
                // the same page.
                page++;
                getData();
            }
        }, recyclerView);
        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box triggers a reload; typing text by itself does not search.
                if (TextUtils.isEmpty(s.toString())) {
                    page = 1;
                    key = s.toString();
                    getData();
                }
            }
        });
        edt_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {


                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    key = edt_name.getText().toString();
                    getData();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        imgAddSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddSupplierActivity.open(mContext);
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // A first-page request shows the progress dialog and empties the list, so results replace
        // the old ones instead of adding to them.
        if (page == 1) {
            MyProgressUtil.showProgress(mContext);
            dataList.clear();
        }
        map.put("page", page);
        map.put("size", pageSize);
        map.put("search", key);
        map.put("supplierStatus", 2);
        ShopApi.getSupplierList(map, new DefaultObserver<SupplierListBean>() {
            @Override
            public void onSuccess(SupplierListBean supplierListBean) {
                MyProgressUtil.hideProgress();
                // A null or empty page ends load-more and adds nothing to the list.
                if (supplierListBean == null || supplierListBean.getContent() == null || supplierListBean.getContent().getData() == null || supplierListBean.getContent().getData().isEmpty()) {
                    choiceSupplierAdapter.loadMoreEnd();
                    choiceSupplierAdapter.notifyDataSetChanged();
                    return;
                }
                dataList.addAll(supplierListBean.getContent().getData());
                // Load-more ends once the collected count equals the server's total. With a total
                // of 45 and size 20, the pages bring the count to 20, then 40, then 45, so the
                // third page ends it. If the count never equals the total exactly, only an empty
                // page ends loading.
                if (dataList.size() == supplierListBean.getContent().getTotal()) {
                    choiceSupplierAdapter.loadMoreEnd();
                } else {
                    choiceSupplierAdapter.loadMoreComplete();
                }
                choiceSupplierAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String message) {
                MyProgressUtil.hideProgress();
                // Page 1 stays at 1, while later pages roll back so that a retry asks for the same
                // page.
                if (page > 1) {
                    page--;
                }
                choiceSupplierAdapter.loadMoreFail();
                choiceSupplierAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(tags = {@Tag("ADD_SUPPLIER_SUCCESS")})
    public void addSupplierSuccess(String tag) {
        // Setting empty text fires afterTextChanged, which resets page and key and reloads, so a
        // newly added supplier can appear in the list.
        edt_name.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this destroyed activity.
        RxBus.get().unregister(this);
    }
}
