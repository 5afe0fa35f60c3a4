/*
 * Lets the user define up to three spec types for a product, give each its property values, and
 * then create one SKU for every combination of those values. goodsSpecBeanList is the shared
 * state. The add, rename and delete popups and the detail-screen result all change it, then
 * refresh the adapter and recheck whether Next is allowed. Pressing Next calls attrCreate, which
 * sends the specs with the spu id. On success, buildAttr expands the returned attribute groups
 * into SKUs with descartes and getItemCode. skuCreate then posts them, opens stock settings with
 * the returned groups and closes this screen.
 */
package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.popupwindow.AddSkuPopup;
import com.ixtevan.zenbenix.view.popupwindow.CommonCenterPop;
import com.ixtevan.zenbenix.view.popupwindow.DeleteSpuPop;
import com.ixtevan.zenbenix.view.popupwindow.ReNameSpuPop;
import com.ixtevan.zenbenix.view.popupwindow.SpuManagerPopup;
import com.ixtevan.im.activity.onlineshop.GoodsAddDoneActivity;
import com.ixtevan.im.activity.onlineshop.GoodsInStockSettingsActivity;
import com.ixtevan.im.activity.onlineshop.mode.GoodsSpecBean;
import com.ixtevan.im.adapter.GoodsSpecAddAdatper;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.GoodsAddSkuBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuBean;
import com.ixtevan.tt.retrofit.model.shop.SkuResultBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 新增商品属性
 */

public class GoodsSpecAddActivity extends BaseActivity {
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_add_spu)
    RelativeLayout rlAddSpu;
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.txt_next)
    TextView txtNext;
    /**
     * Product id read from the "spu_id" extra. It is sent with the spec list in attrCreate.
     */
    private String mSpuId;
    /**
     * The three popups are built once in onCreate and reused. Before rename or delete is shown,
     * the row position is stored on the popup, and it hands that position back in its callback.
     */
    private AddSkuPopup addSkuPopup;
    private ReNameSpuPop reNameSpuPop;
    private DeleteSpuPop deleteSpuPop;
    /**
     * Source of truth for the spec rows. It is handed to the adapter in initView, and every change
     * to it is followed by notifyDataSetChanged.
     */
    private List<GoodsSpecBean> goodsSpecBeanList = new ArrayList<>();
    private GoodsSpecAddAdatper goodsSpecAddAdatper;
    /**
     * Item number from the "item_no" extra. getItemCode embeds it in every SKU code.
     */
    private String itemNo;
    /**
     * Attribute groups from the attrCreate response. They are kept so they can be passed to the
     * stock settings screen after the SKUs are created.
     */
    private ArrayList<SkuResultBean.ResultBean.AttrGroupBean> mAttrGroupBeans;

    /**
     * The extra keys written here must match the keys onCreate reads back.
     */
    public static void open(Context context, String spu_id, String item_no) {
        Intent intent = new Intent(context, GoodsSpecAddActivity.class);
        intent.putExtra("spu_id", spu_id);
        intent.putExtra("item_no", item_no);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_good_spu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSpuId = getIntent().getStringExtra("spu_id");
        itemNo = getIntent().getStringExtra("item_no");
        // The adapter is created in initView, which runs at the end of onCreate. The callbacks set
        // up here only use it later, when the user triggers them.
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attrCreate();
            }
        });
        addSkuPopup = new AddSkuPopup(mContext, new AddSkuPopup.CustomPopupInterface() {
            @Override
            public void ensure(String name) {
                // Trims the name first, so a name made only of spaces counts as empty. It also
                // means the duplicate check compares trimmed names.
                name = name.trim();
                GoodsSpecBean goodsSpecBean = new GoodsSpecBean();
                goodsSpecBean.setName(name);
                if (TextUtils.isEmpty(name)) {
                    CommonCenterPop centerPop = new CommonCenterPop.Builder(mContext)
                            .setContentText("规格类型名称不能为空")
                            .setTitleText("新增规格类型")
                            .setContentLeftIcon(R.drawable.icon_goods_delete)
                            .setCancelText("")
                            .setEnsureText("我知道了")
                            .build();
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(centerPop)
                            .show();
                } else if (goodsSpecBeanList.contains(goodsSpecBean)) {
                    CommonCenterPop centerPop = new CommonCenterPop.Builder(mContext)
                            .setContentText("规格类型已存在")
                            .setTitleText("新增规格类型")
                            .setContentLeftIcon(R.drawable.icon_goods_delete)
                            .setCancelText("")
                            .setEnsureText("我知道了")
                            .build();
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(centerPop)
                            .show();
                } else {
                    goodsSpecBeanList.add(goodsSpecBean);
                    goodsSpecAddAdatper.notifyDataSetChanged();
                    // A newly added spec has no properties yet, so this check turns Next off until
                    // that spec is filled in.
                    isEnableCommit();
                }
            }
        });
        reNameSpuPop = new ReNameSpuPop(mContext, new ReNameSpuPop.PopupInterface() {
            @Override
            public void click(String name, int pos) {
                name = name.trim();
                GoodsSpecBean goodsSpecBean = new GoodsSpecBean();
                goodsSpecBean.setName(name);
                if (TextUtils.isEmpty(name)) {
                    CommonCenterPop centerPop = new CommonCenterPop.Builder(mContext)
                            .setContentText("规格类型名称不能为空")
                            .setTitleText("重命名")
                            .setContentLeftIcon(R.drawable.icon_goods_delete)
                            .setCancelText("")
                            .setEnsureText("我知道了")
                            .build();
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(centerPop)
                            .show();
                } else if (goodsSpecBeanList.contains(goodsSpecBean)) {
                    CommonCenterPop centerPop = new CommonCenterPop.Builder(mContext)
                            .setContentText("规格类型已存在")
                            .setTitleText("重命名")
                            .setContentLeftIcon(R.drawable.icon_goods_delete)
                            .setCancelText("")
                            .setEnsureText("我知道了")
                            .build();
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(centerPop)
                            .show();
                } else {
                    // Only the name of the existing bean changes and its properties stay, so the
                    // Next state stays as it was.
                    GoodsSpecBean editedSpec = goodsSpecBeanList.get(pos);
                    editedSpec.setName(name);
                    goodsSpecAddAdatper.notifyDataSetChanged();
                }

            }
        });
        deleteSpuPop = new DeleteSpuPop(mContext, new DeleteSpuPop.PopupInterface() {
            @Override
            public void click(String name, int pos) {
                // Removes by the position stored when the popup was opened. Removing a spec with
                // no properties can turn Next back on.
                goodsSpecBeanList.remove(pos);
                goodsSpecAddAdatper.notifyDataSetChanged();
                isEnableCommit();
            }
        });
        rlAddSpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the list at three spec types. The add popup opens only while there are
                // fewer.
                if (goodsSpecBeanList.size() == 3) {
                    Toast.makeText(mContext, "规格类型最多只能添加3个", Toast.LENGTH_SHORT).show();
                } else {
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(addSkuPopup)
                            .show();
                }

            }
        });
        initView();

    }


    private void initView() {
        // In the callback, pos is the menu choice and postion is the row. Choice 0 opens the
        // detail screen for that spec, 1 renames it and 2 deletes it.
        SpuManagerPopup spuManagerPopup = new SpuManagerPopup(mContext, new SpuManagerPopup.SpuManagerPopupInterface() {
            @Override
            public void click(int pos, int postion) {
                switch (pos) {
                    case 0:
                        // The detail screen gets the row index and the bean. onActivityResult puts
                        // the edited bean back by that index.
                        GoodsSpecDetailActivity.open(mContext, postion, goodsSpecBeanList.get(postion));
                        break;
                    case 1:
                        reNameSpuPop.setPostion(postion);
                        reNameSpuPop.setSkuName(goodsSpecBeanList.get(postion).getName());
                        new XPopup.Builder(mContext)
                                .autoOpenSoftInput(true)
                                .asCustom(reNameSpuPop)
                                .show();
                        break;
                    case 2:
                        deleteSpuPop.setPosition(postion);
                        new XPopup.Builder(mContext)
                                .autoOpenSoftInput(true)
                                .asCustom(deleteSpuPop)
                                .show();
                        break;
                }
            }
        });
        goodsSpecAddAdatper = new GoodsSpecAddAdatper(goodsSpecBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(goodsSpecAddAdatper);
        // Only taps on the row's more icon open the management menu. The row's position is stored
        // on the popup first.
        goodsSpecAddAdatper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_more) {
                    spuManagerPopup.setPosition(position);
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(spuManagerPopup)
                            .show();
                }
            }
        });
    }

    /**
     * Turns Next on only when the list is non-empty and every spec has a non-null, non-empty
     * property list. Example: with specs A (two values) and B (none), the loop sets flag to false
     * and Next is disabled.
     */
    private void isEnableCommit() {
        boolean flag = false;
        if (!goodsSpecBeanList.isEmpty()) {
            flag = true;
        } else {
            // An empty list has nothing to submit, so Next is disabled and the loop is skipped.
            txtNext.setEnabled(flag);
            return;
        }
        for (GoodsSpecBean goodsSpecBean : goodsSpecBeanList) {
            if (goodsSpecBean.getProperty() == null || goodsSpecBean.getProperty().isEmpty()) {
                flag = false;
            }
        }
        if (flag) {
            txtNext.setEnabled(flag);
        } else {
            txtNext.setEnabled(flag);

        }
    }

    /**
     * Sends spu_id plus the spec list as "attrs". On success, SKU creation follows straight away
     * with the combinations built from the response. A null body, a null result or a failed call
     * only shows the failure toast.
     */
    private void attrCreate() {
        Map<String, Object> map = new HashMap<>();
        map.put("spu_id", mSpuId);
        map.put("attrs", goodsSpecBeanList);
        MyProgressUtil.showProgress(this);
        ShopApi.attrCreate(map, new DefaultObserver<SkuResultBean>() {
            @Override
            public void onSuccess(SkuResultBean bean) {
                if (bean != null && bean.getResult() != null) {
                    if (bean.getResult() != null) {
                        // The cast requires the parsed attribute group list to be an ArrayList at
                        // runtime.
                        mAttrGroupBeans = (ArrayList<SkuResultBean.ResultBean.AttrGroupBean>) bean.getResult().getAttr_group();
                    }
                    skuCreate(buildAttr(bean));
                } else {
                    ToastUtils.showToast("创建失败");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("创建失败");
            }
        });
    }

    /**
     * An empty or null SKU list shows the failure toast and sends no request. This is what happens
     * when the response has no attribute groups to combine.
     */
    private void skuCreate(List<GoodsSkuBean> skuBeans) {
        if (skuBeans == null || skuBeans.isEmpty()) {
            ToastUtils.showToast("创建失败");
            return;
        }
        MyProgressUtil.showProgress(this);
        ShopApi.createGoodSku(skuBeans, new DefaultObserver<GoodsAddSkuBean>() {
            @Override
            public void onSuccess(GoodsAddSkuBean bean) {
                ToastUtils.showToast("创建成功");
                // Only after the SKUs are created does the screen move on to stock settings,
                // passing the same spu id and the saved attribute groups.
                GoodsInStockSettingsActivity.open(GoodsSpecAddActivity.this, mSpuId, mAttrGroupBeans, GoodsAddDoneActivity.GoodsType.ADD);
                finish();

            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("创建失败");

            }
        });
    }

    /**
     * Copies each group's attributes into its own list, combines them, and turns each combination
     * into a SKU. Example: group one has ids 11 and 12 and group two has id 21. The combinations
     * are [11,21] and [12,21], giving attr_ids "11_21" and "12_21" with codes C<itemNo>S001 and
     * C<itemNo>S002.
     */
    private List<GoodsSkuBean> buildAttr(SkuResultBean skuResultBean) {
        List<List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean>> goddsLists = new ArrayList<>();
        List<SkuResultBean.ResultBean.AttrGroupBean> goodsPropertyBeans = skuResultBean.getResult().getAttr_group();
        for (int i = 0; i < goodsPropertyBeans.size(); i++) {
            List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> propertyBeanList = new ArrayList<>();
            propertyBeanList.addAll(goodsPropertyBeans.get(i).getAttrs());
            goddsLists.add(propertyBeanList);
        }
        Logger.e(GsonUtils.toJson(goddsLists));
        List<List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean>> descLists = new ArrayList<>();
        // Starts the recursion at the first group with an empty partial combination. If there are
        // no groups, nothing is added and the SKU list comes back empty.
        descartes(goddsLists, descLists, 0, new ArrayList<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean>());
        Logger.e(GsonUtils.toJson(descLists));
        List<GoodsSkuBean> skuList = new ArrayList<>();
        String spuID = skuResultBean.getResult().getSpu_id();
        if (!descLists.isEmpty()) {
            for (int i = 0; i < descLists.size(); i++) {
                List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> attrsBeans = descLists.get(i);
                StringBuilder attrsID = new StringBuilder();
                GoodsSkuBean skuBean = new GoodsSkuBean();
                // Joins the attribute ids in group order with "_" between them, so one id gives no
                // separator.
                for (int j = 0; j < attrsBeans.size(); j++) {
                    attrsID.append(attrsBeans.get(j).getId());
                    if (j < attrsBeans.size() - 1) {
                        attrsID.append("_");
                    }
                }
                skuBean.setSpu_id(spuID);
                skuBean.setAttr_ids(attrsID.toString());
                skuBean.setStatus(1);
                // The code comes from the combination's zero-based index in descLists, so SKU
                // codes follow the order of the combinations.
                skuBean.setCode(getItemCode(i));
                skuList.add(skuBean);
            }
        }
        return skuList;
    }

    /**
     * Turns a zero-based index into a one-based, three-digit-padded suffix. Index 0 gives "001", 9
     * gives "010" and 99 gives "100". Indexes above 99 are not padded.
     */
    private String getItemCode(int i) {
        String itemCode;
        String indexStr = i + 1 + "";
        String paddedIndex = "";
        if (i < 9) {
            paddedIndex = "00" + indexStr;
        } else if (i < 99) {
            paddedIndex = "0" + indexStr;
        } else {
            paddedIndex = indexStr;
        }
        itemCode = "C" + itemNo + "S" + paddedIndex;
        return itemCode;
    }


    // 递归算法求数组的组合（排列组合）
    private static void descartes(List<List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean>> dimvalue, List<List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean>> result, int layer, List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> curList) {
        // Every layer except the last adds one value per branch and recurses into the next layer.
        // A group with no values is skipped by passing the partial combination on unchanged.
        if (layer < dimvalue.size() - 1) {
            if (dimvalue.get(layer).size() == 0) {
                // Skipping keeps the empty group from wiping out every combination. With groups
                // [a,b], [] and [x], the result is still [a,x] and [b,x].
                descartes(dimvalue, result, layer + 1, curList);
            } else {
                for (int i = 0; i < dimvalue.get(layer).size(); i++) {
                    // Each branch copies the partial list, so sibling branches never share or
                    // change each other's values.
                    List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> list = new ArrayList<>(curList);
                    list.add(dimvalue.get(layer).get(i));
                    descartes(dimvalue, result, layer + 1, list);
                }
            }
        } else if (layer == dimvalue.size() - 1) {
            if (dimvalue.get(layer).size() == 0) {
                // If the last group is empty, the partial combination itself is added as it
                // stands.
                result.add(curList);
            } else {
                for (int i = 0; i < dimvalue.get(layer).size(); i++) {
                    List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> list = new ArrayList<>(curList);
                    list.add(dimvalue.get(layer).get(i));
                    result.add(list);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1001 is handled. It carries the row position, which
        // falls back to 0 when missing, and the edited spec as a Serializable.
        if (requestCode == 1001) {
            if (data == null) {
                return;
            }
            int postion = data.getIntExtra("position", 0);
            GoodsSpecBean goodsSpecBean = (GoodsSpecBean) data.getSerializableExtra("sku");
            // Replaces the row with the returned bean and rechecks Next, because the spec's
            // properties may have changed.
            goodsSpecBeanList.set(postion, goodsSpecBean);
            goodsSpecAddAdatper.notifyDataSetChanged();
            isEnableCommit();
        }
    }

}
