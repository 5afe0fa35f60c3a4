/*
 * Form for creating or editing one child category under a parent id and fee type, with a name
 * field and an icon picked from a server-supplied list. open puts the fee type, parent id, edit
 * flag and item into intent extras, and initIntent reads them back, defaulting to 2, 0 and false.
 * Save sends a non-empty name to the edit or create endpoint. On success it posts an RxBus event
 * carrying the fee type and item, then finishes, so results reach other screens through the bus
 * rather than an activity result. The icon list is fetched on the first tap and cached.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.onlineshop.view.CreateCategoryIconListDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CategoryCreateBean;
import com.ixtevan.tt.retrofit.model.shop.CategoryIconBean;
import com.ixtevan.tt.retrofit.model.shop.CategoryItemBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreateChildCategoryActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtInputName;
    private Button mBtnSave;
    private ImageView mIvAddIcon;
    private int parent_category_id;
    private int fee_type;
    private boolean edit_mode;
    /**
     * Icon list cached after the first successful fetch, so later taps reuse it.
     */
    private ArrayList<CategoryIconBean.ResultEntity> mDataIcons;
    /**
     * The last icon picked in the dialog. Its id preselects that icon when the dialog opens again.
     */
    private CategoryIconBean.ResultEntity chooseIconBean;
    /**
     * Icon URL sent with save requests. It stays null when the user never picks an icon and, in
     * edit mode, the item has none.
     */
    private String currentImgUrl;
    private CategoryItemBean child_category_item;

    /**
     * Create mode: edit_mode is false and there is no item to prefill.
     */
    public static void open(Context context, int fee_type, int parent_category_id) {
        open(context, fee_type, parent_category_id, false, null);
    }


    public static void open(Context context, int fee_type, int parent_category_id, boolean edit_mode, CategoryItemBean child_category_item) {
        Intent i = new Intent(context, CreateChildCategoryActivity.class);
        i.putExtra("fee_type", fee_type);
        i.putExtra("parent_category_id", parent_category_id);
        i.putExtra("edit_mode", edit_mode);
        // getSerializableExtra reads this back in initIntent, so the item travels as a
        // Serializable extra.
        i.putExtra("child_category_item", child_category_item);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent must run first, because the edit-mode branch below reads its fields. initView
        // resets the icon to the placeholder, which the edit branch then overrides with the item's
        // icon.
        initIntent();
        initView();
        if (edit_mode) {
            setTitle("修改类别");
            // When no item is passed, the name and icon fields stay in their empty state.
            if(child_category_item!=null){
                updateIcon(child_category_item.getIcon());
                mEtInputName.setText(child_category_item.getName());
            }
        } else {
            setTitle("新建类别");
        }
    }

    private void initIntent() {
        fee_type = getIntent().getIntExtra("fee_type", 2);
        parent_category_id = getIntent().getIntExtra("parent_category_id", 0);
        edit_mode = getIntent().getBooleanExtra("edit_mode", false);
        child_category_item = (CategoryItemBean) getIntent().getSerializableExtra("child_category_item");
    }


    private void initView() {
        mIvAddIcon = findViewById(R.id.iv_add_icon);
        mIvAddIcon.setOnClickListener(this);
        mBtnSave = findViewById(com.ixtevan.imui.R.id.btn_save);
        mBtnSave.setOnClickListener(this);
        mEtInputName = findViewById(R.id.et_input_name);
        updateIcon(null);
    }

    /**
     * Records the URL for later save requests and shows the add-icon placeholder when it is null
     * or empty.
     */
    private void updateIcon(String currentImgUrl) {
        this.currentImgUrl = currentImgUrl;
        if (TextUtils.isEmpty(currentImgUrl)) {
            GlideUtils.loadImage(R.drawable.icon_account_create_category_add_icon, mIvAddIcon);
        } else {
            GlideUtils.loadImage(currentImgUrl, mIvAddIcon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_icon:
                //加图标
                if (mDataIcons != null && mDataIcons.size() > 0) {
                    showIconsDialog(mDataIcons);
                } else {
                    MyProgressUtil.showProgress(mContext);
                    ShopApi.category_icons(new DefaultObserver<CategoryIconBean>() {
                        @Override
                        public void onSuccess(CategoryIconBean categoryIconBean) {
                            if (categoryIconBean != null && categoryIconBean.getResult() != null) {
                                mDataIcons = (ArrayList<CategoryIconBean.ResultEntity>) categoryIconBean.getResult();
                                showIconsDialog(mDataIcons);
                            }
                        }

                        @Override
                        public void onFail(int flag, String msg) {
                        }
                    });
                }
                break;
            case com.ixtevan.imui.R.id.btn_save:
                String content = mEtInputName.getText().toString();
                // Only a zero-length name is rejected, so a name of spaces passes.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("名称不能为空");
                } else {
                    if (edit_mode) {
                        editCategory(content);
                    } else {
                        createCategory(content);
                    }
                }
                break;
        }
    }

    private void showIconsDialog(ArrayList<CategoryIconBean.ResultEntity> datas) {
        // Preselection id 0 is used before any icon has been picked.
        CreateCategoryIconListDialog mDialog = CreateCategoryIconListDialog.newInstance(datas, chooseIconBean == null ? 0 : chooseIconBean.getId());
        mDialog.setOnChooseListener(new CreateCategoryIconListDialog.OnChooseListener() {
            @Override
            public void onResult(CategoryIconBean.ResultEntity bean) {
                chooseIconBean = bean;
                // Choosing an icon updates both the preview and currentImgUrl, which the next save
                // sends.
                updateIcon(chooseIconBean.getImg_url());
            }
        });
        mDialog.showDialog(mAppActivity);
    }

    private void editCategory(String content) {
        MyProgressUtil.showProgress(mContext, false);
        // The item is changed before the request is sent, so it keeps the new name and icon even
        // if the request fails. On success this same object is posted in the modify event.
        child_category_item.setName(content);
        child_category_item.setIcon(currentImgUrl);
        Map<String, Object> map = new HashMap<>();
        // The request sends the item's own id as category_id, along with the parent id and fee
        // type passed to open.
        map.put("category_id", child_category_item.getId());
        map.put("parent_id", parent_category_id);
        map.put("name", content);
        map.put("icon", currentImgUrl);
        map.put("fee_type", fee_type);
        ShopApi.edit_categories(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("修改成功");
                RxBus.get().post("CATEGROY_MODIFY_SUCCESS", new RxBusBean.ShopCategoryEvent(fee_type,child_category_item));
                CreateChildCategoryActivity.this.finish();
            }

            @Override
            public void onFail(int flag, String msg) {
            }
        });

    }

    private void createCategory(String content) {
        MyProgressUtil.showProgress(mContext, false);
        Map<String, Object> map = new HashMap<>();
        map.put("parent_id", parent_category_id);
        // The icon may be null when none was chosen.
        map.put("icon", currentImgUrl);
        map.put("name", content);
        map.put("fee_type", fee_type);
        ShopApi.add_new_category(map, new DefaultObserver<CategoryCreateBean>() {
            @Override
            public void onSuccess(CategoryCreateBean categoryCreateBean) {
                // A success response without a result body counts as a data error, and the screen
                // stays open.
                if (categoryCreateBean != null && categoryCreateBean.getResult() != null) {
                    ToastUtils.showToast("创建成功");
                    RxBus.get().post("CATEGROY_CREATE_SUCCESS", new RxBusBean.ShopCategoryEvent(fee_type, categoryCreateBean.getResult()));
                    CreateChildCategoryActivity.this.finish();
                } else {
                    ToastUtils.showToast("数据异常，请稍后再试");
                }
            }

            @Override
            public void onFail(int flag, String msg) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_create_child_category;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
