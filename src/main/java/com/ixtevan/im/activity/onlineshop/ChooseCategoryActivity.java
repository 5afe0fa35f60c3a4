/*
 * Shows the shop's goods categories as a tree. The user can pick one to return to the caller, or
 * add, rename and delete categories in place. initDatas loads the whole tree into mDatas, and
 * initAdapter builds the adapter and its two listeners the first time and replaces its data after
 * that. Successful create, rename and delete responses change mDatas in memory and then call
 * initAdapter, so the list updates without another fetch. Pull-to-refresh reloads from the server,
 * and overRefresh stops the spinner.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lxj.xpopup.XPopup;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.popupwindow.CategoryManagerPopup;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.activity.onlineshop.adpater.ManagerCategoryAdapter;
import com.ixtevan.im.activity.onlineshop.view.ShopErrorHintDialog;
import com.ixtevan.im.activity.onlineshop.view.ShopInputDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CommonSelectedBean;
import com.ixtevan.tt.retrofit.model.shop.CreateCategoryBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryInfoBeanNew;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryListBeanNew;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCategoryActivity extends BaseActivity implements View.OnClickListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout mLlAddNew;
    private ManagerCategoryAdapter mAdapter;

    /**
     * Holds only the top-level categories, with deeper levels reached through each item's getChild
     * list. initDatas replaces the whole reference, so code that keeps the old list does not see
     * later loads.
     */
    private ArrayList<GoodsCategoryInfoBeanNew> mDatas = new ArrayList<>();
    private HashMap<String, Boolean> mOpenMap = new HashMap<>();

    /**
     * The caller gets the chosen category in its activity result under the "result" extra, with
     * the requestCode given here.
     */
    public static void open(AppCompatActivity appActivity, int requestCode) {
        appActivity.startActivityForResult(new Intent(appActivity, ChooseCategoryActivity.class), requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order is needed: initDatas and its callbacks use mRecyclerView and
        // mSwipeRefreshLayout, which initView looks up first.
        initTitle();
        initView();
        initDatas();
    }


    /**
     * Returns the map itself, so changes made by a caller, such as the adapter, land in this
     * activity's map.
     */
    public HashMap<String, Boolean> getOpenMap() {
        return mOpenMap;
    }

    private void initAdapter() {
        // The first call creates the adapter and attaches it. Later calls pass the current mDatas
        // to replaceData, because initDatas may have swapped in a new list object.
        if (mAdapter == null) {
            mAdapter = new ManagerCategoryAdapter(this, mDatas);
            mAdapter.setOnMoreClickListener(new ManagerCategoryAdapter.OnMoreClickListener() {
                @Override
                public void onClick(GoodsCategoryInfoBeanNew item) {
                    XPopup.Builder builder = new XPopup.Builder(mContext);
                    // Passes true for levels 1 and 2 and false for level 3, which matches
                    // categoryCreate only assigning child levels 2 and 3.
                    builder.asCustom(new CategoryManagerPopup(mContext, item.getLevel() < 3, new CategoryManagerPopup.OnPopupInterface() {
                        @Override
                        public void click(int index) {
                            //0 新增   1重命名  2删除
                            if (index == 0) {
                                categoryCreate(item);
                            } else if (index == 1) {
                                categoryRename(item);
                            } else if (index == 2) {
                                categoryDelete(item);
                            }
                        }
                    })).show();
                }
            });
            mAdapter.setOnItemClickListener(new ManagerCategoryAdapter.OnItemClickListener() {
                @Override
                public void onClick(GoodsCategoryInfoBeanNew item) {
                    // Picking a row returns its id, as a string, and its name, then closes this
                    // screen with RESULT_OK.
                    CommonSelectedBean bean = new CommonSelectedBean();
                    bean.setId(String.valueOf(item.getId()));
                    bean.setName(item.getName());
                    Intent i = new Intent();
                    i.putExtra("result", bean);
                    setResult(RESULT_OK, i);
                    finish();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.replaceData(mDatas);
        }
    }

    private void categoryCreate(GoodsCategoryInfoBeanNew parentItem) {
        // The input dialog caps the name at 10 characters.
        final ShopInputDialog shopInputDialog = ShopInputDialog.newInstance("新增分类", "分类名称长度不超过10", 10);
        shopInputDialog.setOnConfirmListener(new ShopInputDialog.OnConfirmListener() {
            @Override
            public void onClick(String content) {
                // The dialog closes before the request, so after a failure the user must reopen it
                // and type the name again.
                shopInputDialog.dismiss();
                MyProgressUtil.showProgress(mContext);
                Map<String, Object> map = new HashMap<>();
                map.put("name", content);
                // A null parentItem comes from the add-new button, and pid -1 marks a top-level
                // category.
                map.put("pid", parentItem != null ? parentItem.getId() : -1);
                ShopApi.categoryCreate(map, new DefaultObserver<CreateCategoryBean>() {
                    @Override
                    public void onFail(int flag, String msg) {
                        ShopErrorHintDialog.newInstance(parentItem == null ? "新增分类" : "新增子分类",
                                msg).showDialog(mAppActivity);
                    }

                    @Override
                    public void onSuccess(CreateCategoryBean result) {
                        if (result != null && result.getResult() != null) {
                            GoodsCategoryInfoBeanNew item = result.getResult();
                            if (parentItem == null) {
                                // New top-level categories go in at index 0, so they show first.
                                mDatas.add(0, item);
                            } else {
                                // The child level comes from the parent: parent level 1 gives 2,
                                // and 2 gives 3. Any other parent level leaves the level the
                                // server returned.
                                int level = parentItem.getLevel();
                                if (level == 1) {
                                    item.setLevel(2);
                                } else if (level == 2) {
                                    item.setLevel(3);
                                }
                                // Marks the parent as having children and appends the new item,
                                // creating the child list when the parent had none.
                                parentItem.setHas_child(1);
                                List<GoodsCategoryInfoBeanNew> childList;
                                if (parentItem.getChild() != null) {
                                    childList = parentItem.getChild();
                                } else {
                                    childList = new ArrayList<>();
                                }
                                childList.add(item);
                                parentItem.setChild(childList);
                            }
                            initAdapter();
                            ToastUtils.showToast("分类创建成功");
                        } else {
                            ToastUtils.showToast("分类创建失败");
                        }
                    }
                });
            }
        });
        shopInputDialog.showDialog(mAppActivity);
    }

    /**
     * Searches depth-first by id. A level's loop stops only when the match is in that list itself,
     * so after removing from a child list the outer loop keeps scanning later siblings. The break
     * right after remove stops the loop from reading the element that shifted into index i.
     */
    private void deleteItemById(List<GoodsCategoryInfoBeanNew> list, GoodsCategoryInfoBeanNew originItem) {
        for (int i = 0; i < list.size(); i++) {
            GoodsCategoryInfoBeanNew item = list.get(i);
            if (item.getId() == originItem.getId()) {
                list.remove(i);
                break;
            } else {
                if (item.getChild() != null && item.getChild().size() != 0) {
                    deleteItemById(item.getChild(), originItem);
                }
            }
        }
    }

    private void categoryDelete(final GoodsCategoryInfoBeanNew originItem) {
        new IPhoneDialog.Builder()
                .setContext(mContext)
                .setTitleText("删除分类")
                .setCancelText("取消")
                .setEnsureText("确认")
                .setCenterText("确认删除该类别吗？")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void ok() {
                        MyProgressUtil.showProgress(mContext);
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", originItem.getId());
                        // Delete goes through categoryForbid. Only on success is the item pruned
                        // from the local tree.
                        ShopApi.categoryForbid(map, new DefaultObserver<BaseBean>() {
                            @Override
                            public void onFail(int flag, String msg) {
                                ShopErrorHintDialog.newInstance("删除分类", msg).showDialog(mAppActivity);
                            }

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                deleteItemById(mDatas, originItem);
                                initAdapter();
                                ToastUtils.showToast("删除成功");
                            }
                        });

                    }

                    @Override
                    public void cancel() {

                    }
                }).build();
    }

    private void categoryRename(final GoodsCategoryInfoBeanNew originItem) {
        // The dialog opens with the current name filled in.
        final ShopInputDialog shopInputDialog = ShopInputDialog.newInstance("重命名", "分类名称长度不超过10", 10, originItem.getName());
        shopInputDialog.setOnConfirmListener(new ShopInputDialog.OnConfirmListener() {
            @Override
            public void onClick(final String content) {
                // Unlike create, the dialog stays open during the request and closes only on
                // success, so a failed rename can be retried as typed.
                MyProgressUtil.showProgress(mContext);
                Map<String, Object> map = new HashMap<>();
                map.put("name", content);
                map.put("id", originItem.getId());
                ShopApi.categoryUpdate(map, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int flag, String msg) {
                        // The error title depends on whether the item is top-level, meaning level
                        // 1.
                        ShopErrorHintDialog.newInstance(originItem.getLevel() == 1 ? "重命名分类" :
                                "重命名子分类", msg).showDialog(mAppActivity);
                    }

                    @Override
                    public void onSuccess(BaseBean Result) {
                        shopInputDialog.dismiss();
                        changeItemNameById(mDatas, originItem, content);
                        initAdapter();
                        ToastUtils.showToast("修改成功");
                    }
                });
            }
        });
        shopInputDialog.showDialog(mAppActivity);
    }

    /**
     * Uses the same depth-first walk by id as deleteItemById, but renames the matched item in
     * place instead of removing it.
     */
    private void changeItemNameById(List<GoodsCategoryInfoBeanNew> list, GoodsCategoryInfoBeanNew originItem, String newName) {
        for (int i = 0; i < list.size(); i++) {
            GoodsCategoryInfoBeanNew item = list.get(i);
            if (item.getId() == originItem.getId()) {
                item.setName(newName);
                break;
            } else {
                if (item.getChild() != null && item.getChild().size() != 0) {
                    changeItemNameById(item.getChild(), originItem, newName);
                }
            }
        }
    }

    private void initTitle() {
        setTitle("选择类别");
        setTopLineVisible(View.GONE);
    }

    private void initView() {
        mLlAddNew = findViewById(R.id.ll_add_new);
        mLlAddNew.setOnClickListener(this);
        // The list view id comes from a different module's R class than the other views.
        mRecyclerView = findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_shop_main));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDatas();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_new:
                // A null parent creates a top-level category.
                categoryCreate(null);
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_choose_category;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initDatas() {
        MyProgressUtil.showProgress(mContext);
        ShopApi.getGoodsCategoryListNew(new DefaultObserver<GoodsCategoryListBeanNew>() {
            @Override
            public void onFail(int flag, String msg) {
                ToastUtils.showToast(msg);
                overRefresh();
            }

            @Override
            public void onSuccess(GoodsCategoryListBeanNew goodsCategoryListBean) {
                overRefresh();
                // The cast requires the API to return an ArrayList. The new list becomes mDatas,
                // and initAdapter hands it to the adapter.
                mDatas = (ArrayList<GoodsCategoryInfoBeanNew>) goodsCategoryListBean.getResult();
                initAdapter();
            }
        });
    }


    /**
     * The refresh indicator is only cleared when a pull is in progress, so the first load, started
     * from onCreate, leaves it alone.
     */
    private void overRefresh() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
