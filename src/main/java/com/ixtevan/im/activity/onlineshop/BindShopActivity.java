/*
 * Shows the e-commerce platforms returned by ShopApi in a two-column grid. Tapping any item opens
 * a dialog that copies a fixed sign-in address to the clipboard. initView builds the adapter over
 * shopList before getEcommerce starts the request, and the response is then appended to that same
 * list. Both the skip text and the back button close the screen.
 */
package com.ixtevan.im.activity.onlineshop;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.adapter.BindShopAdapter;
import com.ixtevan.tt.retrofit.model.shop.EcommerceListBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class BindShopActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txt_zanbubangding)
    TextView txt_zanbubangding;
    /**
     * This list is shared with the adapter, so items are added to it in place rather than
     * replacing it; notifyDataSetChanged then sees them.
     */
    private List<EcommerceListBean.ResultBean.EcommercesBean> shopList = new ArrayList<>();
    private BindShopAdapter bindShopAdapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, BindShopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        bindShopAdapter = new BindShopAdapter(shopList);
        bindShopAdapter.bindToRecyclerView(recycler);
        bindShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is ignored, so every item opens the same dialog and copies
                // the same text.
                if (view.getId() == R.id.rl_parent) {
                    showDialog();
                }
            }
        });
        txt_zanbubangding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindShopActivity.this.finish();
            }
        });
        mTopBarLine.setVisibility(View.GONE);
        getEcommerce();
    }

    private void getEcommerce() {

        // Failures are ignored, so the grid simply stays empty.
        ShopApi.getEcommerceList(new DefaultObserver<EcommerceListBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(EcommerceListBean ecommerceListBean) {
                // Each level of the response is checked. A null or empty result leaves shopList
                // and the grid unchanged, and new items are appended after any already present.
                if (ecommerceListBean != null && ecommerceListBean.getResult() != null && ecommerceListBean.getResult().getEcommerces() != null && !ecommerceListBean.getResult().getEcommerces().isEmpty()) {
                    shopList.addAll(ecommerceListBean.getResult().getEcommerces());
                    bindShopAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showDialog() {
        View inflate = ContextUtils.inflate(mContext, R.layout.dialog_bind_shop);
        // A new dialog is built on each tap and is not kept in a field.
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(inflate);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_copy = inflate.findViewById(R.id.tv_copy);
        // The width is three quarters of the screen and the height wraps the content. For example,
        // a 1080-pixel-wide screen gives (int)(1080 * 0.75) = 810 pixels.
        inflate.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the confirmation toast shows over the list.
                dialog.dismiss();
                // 获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clipData = ClipData.newPlainText("clipdata", "https://passport.shop.example/entsignin?return_url=https%3A%2F%2Fe.shop.example");
                // 把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_bind_shop;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
