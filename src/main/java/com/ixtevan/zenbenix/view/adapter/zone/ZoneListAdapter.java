/*
 * Renders ZoneBean rows from a single item layout through BaseQuickAdapter, whose convert fills
 * each row with icon, name, a follow badge and a selection marker. The marker comes from each
 * item's own isSelect flag. The selectZone field is stored and returned through its getter and
 * setter, but convert does not read it, so callers keep it consistent with the item flags
 * themselves.
 */
package com.ixtevan.zenbenix.view.adapter.zone;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;

import java.util.List;

public class ZoneListAdapter extends BaseQuickAdapter<ZoneBean, BaseViewHolder> {

    private ZoneBean selectZone;

    public ZoneBean getSelectZone() {
        return selectZone;
    }

    public void setSelectZone(ZoneBean selectZone) {
        this.selectZone = selectZone;
    }

    public ZoneListAdapter(Context context, List<ZoneBean> data) {
        super(R.layout.zone_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZoneBean item) {
        // An empty icon clears the avatar view, so a recycled row never keeps its previous image.
        ImageView headImg = helper.getView(R.id.zone_avatar_img);
        if (!TextUtils.isEmpty(item.getIcon())) {
            GlideUtils.loadImage(item.getIcon(), headImg);
        } else {
            headImg.setImageDrawable(null);
        }
        helper.setText(R.id.zone_name_tv, item.getName());
        TextView tv_admin = helper.getView(R.id.zone_admin_name_tv);
        TextView tv_admin1 = helper.getView(R.id.zone_admin_name_tv1);
        // An is_followed of 0 shows 推荐 in the first label; any other value shows 已关注 in the
        // second. Each branch hides the other label so a recycled row never shows both.
        if (item.getIs_followed()==0){
            tv_admin.setVisibility(View.VISIBLE);
            tv_admin.setText("推荐");
            tv_admin1.setVisibility(View.GONE);
        }else {
            tv_admin.setVisibility(View.GONE);
            tv_admin1.setVisibility(View.VISIBLE);
            tv_admin1.setText("已关注");
        }
        // Both branches set an image so a recycled row never keeps the previous item's marker.
        if (item.isSelect()){
            helper.setImageResource(R.id.isSelect_icon_iv, R.drawable.me_icon_contract_circle_s);
        }else {
            helper.setImageResource(R.id.isSelect_icon_iv, R.drawable.discovery_icon_circle_send_choose);
        }

    }
}
