/*
 * Binds brand rows. Outside edit mode each row shows a status label; in edit mode it shows a
 * switch that toggles the brand between enabled (status 1) and disabled (status 2). setEditMode
 * flips the mode and rebinds all rows. A switch tap shows a progress indicator and sends the brand
 * id and the opposite status to ShopApi.brandForbid. On success the item, the icon and a toast are
 * updated, and the whole list goes to OnDataChangedListener. On failure, an error dialog shows the
 * server's message under a title naming the attempted action.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.view.ShopErrorHintDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.GoodsBrandInfoBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerBrandAdapter extends BaseQuickAdapter<GoodsBrandInfoBean, BaseViewHolder> {

    /**
     * Used as the host for the error dialog.
     */
    private FragmentActivity mActivity;
    private boolean isEditMode;

    public ManagerBrandAdapter(FragmentActivity activity, boolean isEditMode, @Nullable List<GoodsBrandInfoBean> data) {
        super(R.layout.layout_item_shop_choose_brand, data);
        this.mActivity = activity;
        this.isEditMode = isEditMode;
    }

    public void setEditMode(boolean isEditMode){
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBrandInfoBean item) {
        TextView tv_name = holder.getView(com.ixtevan.imsdk.R.id.tv_name);
        TextView tv_status = holder.getView(com.ixtevan.imsdk.R.id.tv_status);
        final ImageView iv_switch = holder.getView(R.id.iv_switch);
        tv_name.setText(item.getName());
        // Any status other than 1 is shown as disabled.
        if(1 == item.getStatus()){
            tv_status.setText("已启用");
            iv_switch.setImageResource(R.drawable.icon_shop_switch_open);
        }else{
            tv_status.setText("已禁用");
            iv_switch.setImageResource(R.drawable.icon_shop_switch_close);
        }
        if(isEditMode){
            tv_status.setVisibility(View.GONE);
            iv_switch.setVisibility(View.VISIBLE);
        }else{
            tv_status.setVisibility(View.VISIBLE);
            iv_switch.setVisibility(View.GONE);
            // Outside edit mode the switch is hidden, so binding returns before attaching its
            // click listener.
            return;
        }
        iv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                MyProgressUtil.showProgress(mContext);
                Map<String, Object> map = new HashMap<>();
                int status = item.getStatus();
                // 1 = enabled, 2 = disabled
                final int newStatus = 1 == status ? 2 : 1;
                map.put("id", item.getId());
                map.put("status", newStatus);
                ShopApi.brandForbid(map, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int returnCode, String errorMessage) {
                        // The item keeps its old status here, so the switch icon stays as it was.
                        ShopErrorHintDialog.newInstance(2 == newStatus ? "禁用品牌" : "启用品牌", errorMessage).showDialog(mActivity);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The item is updated only after the server accepts the change, and the
                        // icon is set directly on this row instead of rebinding the list.
                        item.setStatus(newStatus);
                        iv_switch.setImageResource(2 == newStatus ? R.drawable.icon_shop_switch_close : R.drawable.icon_shop_switch_open);
                        if(onDataChangedListener != null){
                            // Passes the adapter's own data list, which now holds the new status.
                            onDataChangedListener.onChanged(getData());
                        }
                        ToastUtils.showToast(2 == newStatus ? "禁用成功" : "开启成功");
                    }
                });
            }
        });
    }


    private OnDataChangedListener onDataChangedListener;

    public interface OnDataChangedListener{
        void onChanged(List<GoodsBrandInfoBean> data);
    }

    public void setOnDataChangedListener(OnDataChangedListener listener){
        this.onDataChangedListener = listener;
    }
}
