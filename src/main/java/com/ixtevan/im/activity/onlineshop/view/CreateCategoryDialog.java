/*
 * Dialog fragment that either creates a shop category or renames an existing one, chosen by
 * edit_mode. newInstance packs fee_type, edit_mode and the category into the argument Bundle, and
 * onCreate reads them back before initView builds the form. Confirming a non-empty name sends an
 * add or edit request through ShopApi. On success it shows a toast, posts a
 * RxBusBean.ShopCategoryEvent on RxBus under a create or modify tag, and dismisses.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.dialog.BaseFragmentDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CategoryCreateBean;
import com.ixtevan.tt.retrofit.model.shop.CategoryItemBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * @类名: 新的分类目录
 */

public class CreateCategoryDialog extends BaseFragmentDialog {
    /**
     * True when renaming categoryItem, false when creating a new category.
     */
    private boolean edit_mode;
    private CategoryItemBean categoryItem;

    /**
     * Create-mode shortcut: no category is passed and edit_mode is false.
     */
    public static CreateCategoryDialog newInstance(int fee_type) {
        return newInstance(fee_type, false, null);
    }

    public static CreateCategoryDialog newInstance(int fee_type, boolean edit_mode, CategoryItemBean categoryItem) {
        CreateCategoryDialog f = new CreateCategoryDialog();
        Bundle args = new Bundle();
        args.putInt("fee_type", fee_type);
        args.putBoolean("edit_mode", edit_mode);
        // The category travels as a Serializable; it is null in create mode.
        args.putSerializable("category_bean", categoryItem);
        f.setArguments(args);
        return f;
    }

    /**
     * Sent with every request and copied into each posted event.
     */
    private int fee_type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, so the fields are set before initView uses them.
        if (getArguments() != null) {
            fee_type = getArguments().getInt("fee_type");
            edit_mode = getArguments().getBoolean("edit_mode", false);
            categoryItem = (CategoryItemBean) getArguments().getSerializable("category_bean");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_account_create_category, null);
        TextView tv_title = rootView.findViewById(com.ixtevan.imsdk.R.id.tv_title);
        TextView tv_sub_title = rootView.findViewById(com.ixtevan.imsdk.R.id.tv_sub_title);
        TextView tv_cancle = rootView.findViewById(R.id.tv_cancle);
        TextView tv_ok = rootView.findViewById(R.id.tv_ok);
        EditText ed_input = rootView.findViewById(R.id.ed_input);
        // Edit mode needs a non-null categoryItem, whose name pre-fills the input.
        if (edit_mode) {
            tv_title.setText("修改类目名称");
            tv_sub_title.setText("请输入修改后的名称");
            ed_input.setText(categoryItem.getName());
        } else {
            tv_title.setText("创建类目");
            tv_sub_title.setText("请输入需要创建的类目名称");
        }
        //取消
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //确定
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ed_input.getText().toString();
                // Only a zero-length name is rejected; TextUtils.isEmpty does not trim, so spaces
                // pass.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("输入内容不能为空");
                    return;
                }
                if (edit_mode) {
                    editCategory(name);
                } else {
                    createCategory(name);
                }
            }
        });
        return rootView;
    }


    /**
     * Sends category_id, the new name and fee_type to the edit endpoint.
     */
    private void editCategory(String name) {
        MyProgressUtil.showProgress(getContext());
        // The name is set before the request, so the bean posted on success already carries the
        // new name.
        categoryItem.setName(name);
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryItem.getId());
        params.put("name", name);
        params.put("fee_type", fee_type);
        ShopApi.edit_categories(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("修改成功");
                // Subscribers listening for this tag receive fee_type and the renamed item.
                RxBus.get().post("CATEGROY_MODIFY_SUCCESS", new RxBusBean.ShopCategoryEvent(fee_type, categoryItem));
                dismiss();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Sends only name and fee_type; the server returns the new category in the response.
     */
    private void createCategory(String name) {
        MyProgressUtil.showProgress(getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("fee_type", fee_type);
        ShopApi.add_new_category(params, new DefaultObserver<CategoryCreateBean>() {
            @Override
            public void onSuccess(CategoryCreateBean bean) {
                // Success counts only with a non-null result, because the event carries that
                // server-built item rather than a local object.
                if (bean != null && bean.getResult() != null) {
                    ToastUtils.showToast("创建成功");
                    RxBus.get().post("CATEGROY_CREATE_SUCCESS", new RxBusBean.ShopCategoryEvent(fee_type, bean.getResult()));
                    dismiss();
                } else {
                    // Otherwise the dialog stays open so the user can retry.
                    ToastUtils.showToast("数据异常，请稍后再试");
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
