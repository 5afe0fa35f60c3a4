/*
 * Binds ZoneBean items into zone_list_item_layout through CommonAdapter's convert callback,
 * showing icon, name, a follow label and a selection icon. Each branch sets both of the views it
 * affects, so a recycled row never keeps its old state. selectZone is stored for callers through
 * its getter and setter and is separate from each bean's isSelect flag.
 */
package com.ixtevan.shao.view.adapter.zone;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ZoneListAdapter extends CommonAdapter<ZoneBean> {

    public ZoneBean getSelectZone() {
        return selectZone;
    }

    public void setSelectZone(ZoneBean selectZone) {
        this.selectZone = selectZone;
    }

    /**
     * Set and read only through the accessors above; convert does not consult it.
     */
    private ZoneBean selectZone;

    public ZoneListAdapter(Context context, List<ZoneBean> datas) {
        super(context, R.layout.zone_list_item_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZoneBean dataBean, int position) {
        // An empty icon skips loading and clears the image, so a recycled row never keeps its previous image.
        ImageView imageView = holder.getView(R.id.zone_avatar_img);
        if (!TextUtils.isEmpty(dataBean.getIcon())) {
            GlideUtils.loadImage(dataBean.getIcon(), imageView);
        } else {
            imageView.setImageDrawable(null);
        }
        holder.setText(R.id.zone_name_tv, dataBean.getName());
        TextView extentText = holder.getView(R.id.zone_admin_name_tv);
        TextView guanzhuText = holder.getView(R.id.zone_admin_name_tv1);
        // An is_followed of 0 shows the 推荐 label and hides 已关注, and any other value does the
        // opposite.
        if (dataBean.getIs_followed() == 0) {
            extentText.setVisibility(View.VISIBLE);
            extentText.setText("推荐");
            guanzhuText.setVisibility(View.GONE);
        } else {
            extentText.setVisibility(View.GONE);
            guanzhuText.setVisibility(View.VISIBLE);
            guanzhuText.setText("已关注");
        }
        // The selection icon follows the bean's own isSelect flag, so selecting a row means
        // changing that flag and rebinding the row.
        if (dataBean.isSelect()){
            holder.setImageResource(R.id.isSelect_icon_iv,R.drawable.me_icon_contract_circle_s);
        }else{
            holder.setImageResource(R.id.isSelect_icon_iv,R.drawable.discovery_icon_circle_send_choose);
        }
    }
}
