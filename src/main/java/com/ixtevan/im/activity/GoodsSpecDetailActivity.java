/*
 * Lets the user edit the list of value strings for one spec entry, passed in as a GoodsSpecBean,
 * and returns the edited bean to the caller. open starts the screen for a result, passing the row
 * position and the bean. onCreate reads them back and shows the bean name, then initView copies
 * the bean's values into dataList, which backs the adapter. The add popup rejects blank or
 * duplicate values, and tapping an item child removes that row. The return icon and the back key
 * both write dataList into the bean and return it with the original position under result code
 * 1002.
 */
package com.ixtevan.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.popupwindow.AddSkuSecondPropertyPopup;
import com.ixtevan.zenbenix.view.popupwindow.CommonCenterPop;
import com.ixtevan.im.activity.onlineshop.mode.GoodsSpecBean;
import com.ixtevan.im.adapter.GoodsSpecDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecDetailActivity extends BaseActivity {

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_add_spu)
    RelativeLayout rlAddSpu;
    @BindView(R.id.txt_sku_name)
    TextView txtSkuName;
    /**
     * Working copy of the spec values: the add popup appends to it, item-child clicks remove from
     * it, and on exit it is written into goodsSpecBean.
     */
    private List<String> dataList = new ArrayList<>();
    private GoodsSpecDetailAdapter  goodsSpecDetailAdapter;
    private AddSkuSecondPropertyPopup addSkuSecondPropertyPopup;
    private int pageType = 0;
    /**
     * Stays -1 until onCreate reads the extra; it is only echoed back so the caller can tell which
     * of its rows was edited.
     */
    private int position = -1;
    private GoodsSpecBean goodsSpecBean;


    /**
     * The context is cast to Activity so the result can come back, so passing a non-Activity
     * context throws ClassCastException.
     */
    public static void open(Context activity, int position, GoodsSpecBean sku) {
        Intent intent = new Intent(activity, GoodsSpecDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("sku", sku);
        ((Activity) activity).startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener reads position and goodsSpecBean when clicked, not when registered, so it
        // sees the values assigned further down in onCreate.
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                // The bean gets dataList itself, then is serialized into the result intent
                // together with the caller's position.
                goodsSpecBean.setProperty(dataList);
                intent.putExtra("sku", goodsSpecBean);
                setResult(1002, intent);
                finish();
            }
        });
        // A missing extra falls back to 0, not -1.
        position = getIntent().getIntExtra("position", 0);
        // The bean extra is required: without it goodsSpecBean is null and the next line throws.
        goodsSpecBean = (GoodsSpecBean)getIntent().getSerializableExtra("sku");
        txtSkuName.setText(goodsSpecBean.getName());

        initView();
    }

    private void initView() {
        // addAll copies the existing values into dataList, so edits stay out of the bean's own
        // list until it is returned.
        if(goodsSpecBean.getProperty() != null && !goodsSpecBean.getProperty().isEmpty()){
            dataList.addAll(goodsSpecBean.getProperty());
        }
        goodsSpecDetailAdapter = new GoodsSpecDetailAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(goodsSpecDetailAdapter);
        addSkuSecondPropertyPopup = new AddSkuSecondPropertyPopup(mContext, new AddSkuSecondPropertyPopup.PopupInterface() {
            @Override
            public void ensure(String name) {
                // Trimming first means "  red " and "red" count as the same value, and an
                // all-space entry becomes empty and is rejected below.
                name = name.trim();
                if (TextUtils.isEmpty(name)) {
                    CommonCenterPop build = new CommonCenterPop.Builder(mContext).setContentText("规格值不能为空").setTitleText("新增规格值").setContentLeftIcon(R.drawable.icon_goods_delete)
                            .setCancelText("")
                            .setEnsureText("我知道了")
                            .build();
                    new XPopup.Builder(mContext).autoOpenSoftInput(true)
                            .asCustom(build).show();
                } else if (dataList.contains(name)) {
                    CommonCenterPop build = new CommonCenterPop.Builder(mContext).setContentText("规格值已存在").setTitleText("新增规格值").setContentLeftIcon(R.drawable.icon_goods_delete)
                            .setCancelText("")
                            .setEnsureText("我知道了")
                            .build();
                    new XPopup.Builder(mContext).autoOpenSoftInput(true)
                            .asCustom(build).show();
                } else {
                    dataList.add(name);
                    goodsSpecDetailAdapter.notifyDataSetChanged();
                }
            }

        });
        goodsSpecDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Index i comes from the clicked adapter row, which matches the dataList order the
                // adapter was built with.
                dataList.remove(i);
                goodsSpecDetailAdapter.notifyDataSetChanged();
            }
        });
        rlAddSpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(mContext).autoOpenSoftInput(true)
                        .asCustom(addSkuSecondPropertyPopup).show();
            }
        });
    }





    @Override
    protected int getViewId() {
        return R.layout.activity_good_spu_detail;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the return icon so both exits deliver the edited bean. Returning true consumes
        // the key, so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            goodsSpecBean.setProperty(dataList);
            intent.putExtra("sku", goodsSpecBean);
            setResult(1002, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
