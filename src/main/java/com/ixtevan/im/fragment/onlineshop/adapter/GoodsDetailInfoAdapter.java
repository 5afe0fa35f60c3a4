/*
 * Shows one product's detail as a mixed list: a header row built from the product's info bean,
 * then content rows, one per SKU bean. The view types registered in the constructor pick each
 * row's layout and bind method. Each bind method casts the item to the bean class it expects for
 * that type, so every list entry must report the type that matches its class. Prices are passed to
 * a formatting helper as strings with its second flag set. Tapping the header image opens a
 * preview of it.
 */
package com.ixtevan.im.fragment.onlineshop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.im.activity.FilePreviewActivity;
import com.ixtevan.tt.retrofit.model.shop.GoodInfoBean;
import com.ixtevan.tt.retrofit.model.shop.SkuListBean;

import java.util.List;

public class GoodsDetailInfoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type keys. The item bound under each key must be of the class its bind method casts to.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTENT = 1;

    public GoodsDetailInfoAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_HEADER, R.layout.item_good_detail_info_header);
        addItemType(TYPE_CONTENT, R.layout.item_goods_property);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the holder's view type. Any other type value binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                convertHeader(helper, item);
                break;
            case TYPE_CONTENT:
                converContent(helper, item);
                break;
        }
    }

    private void convertHeader(BaseViewHolder helper, MultiItemEntity item) {

        // Header items must be the product info bean. Any other class here throws
        // ClassCastException.
        GoodInfoBean.ResultBean goodInfoBean = (GoodInfoBean.ResultBean) item;
        ImageView imgHeader = helper.getView(R.id.img_goods);
        // The default goods icon is shown while the image loads and also when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_goods_default)
                .error(R.drawable.icon_goods_default);
        Glide.with(mContext).load(goodInfoBean.getHeadimage()).apply(options).into(imgHeader);
        helper.setText(R.id.txt_good_name, goodInfoBean.getName());
        // A retail price of -1 is treated as a marker and shown as a fixed text label instead of
        // an amount. Any other value is turned into a string, for example 1234 becomes "1234",
        // formatted by the helper and prefixed with a currency sign.
        if (goodInfoBean.getRetail_price() == -1) {
            helper.setText(R.id.txt_price, "多种价格");
        } else {
            helper.setText(R.id.txt_price, "¥" + DecimalFormatUtils.changeF2Y(goodInfoBean.getRetail_price() + "", true));
        }
        helper.setText(R.id.txt_huohao, "货号:    " + goodInfoBean.getItem_no());
        helper.setText(R.id.txt_qiyong, "启用:    " + goodInfoBean.getValid_sku_total());
        helper.setText(R.id.txt_jinyong, "禁用:    " + goodInfoBean.getInvalid_sku_total());
        helper.setText(R.id.txt_pinpai_value, goodInfoBean.getBrand_name());
        helper.setText(R.id.txt_leibie_value, goodInfoBean.getSys_category_name());
        helper.setText(R.id.txt_chandi_value, goodInfoBean.getPlace_name());
        helper.setText(R.id.txt_tiaoxingma_value, goodInfoBean.getUnit_name());
        TextView txtguige = helper.getView(R.id.txt_guige);


        // The listener captures this row's bean and is replaced on every bind, so a recycled
        // header previews its current image. An empty image address makes the tap do nothing.
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(goodInfoBean.getHeadimage())) {
                    return;
                }
                FilePreviewActivity.open(mContext, goodInfoBean.getHeadimage());
            }
        });


    }

    private void converContent(BaseViewHolder helper, MultiItemEntity item) {
        // Content items must be SKU beans. Any other class here throws ClassCastException.
        SkuListBean.ResultBean resultBean = (SkuListBean.ResultBean) item;
        helper.setText(R.id.txt_sku_code, "SKU编码:  " + resultBean.getCode());
        helper.setText(R.id.txt_sku_price, "零售价:  " + DecimalFormatUtils.changeF2Y(resultBean.getRetail_price() + "", true));
        // The name and the attribute names are joined with no separator.
        helper.setText(R.id.txt_sku_name, resultBean.getName() + resultBean.getAttr_names());
        helper.setText(R.id.txt_kucun, "警戒库存：最低：" + resultBean.getInventory_min() + " 最高：" + resultBean.getInventory_max());
        ImageView imgStatus = helper.getView(R.id.img_status);
        // Status 1 gets the normal badge. Every other status, including unknown values, gets the
        // refused badge.
        if (resultBean.getStatus() == 1) {
            imgStatus.setImageResource(R.drawable.sku_status_nomarl);
        } else {
            imgStatus.setImageResource(R.drawable.sku_status_refuse);
        }
    }
}
