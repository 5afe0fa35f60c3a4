/*
 * Shows each template item as a row of the adapter_layout_apply layout, with its name and an icon
 * picked by the item's icon code. The constructor fills resourcemap once, and convert reads it
 * every time a row is bound. Taps are registered on the row's lin_parent view, so the host
 * receives them through BaseQuickAdapter's item-child click listener rather than its plain item
 * click listener.
 */
package com.ixtevan.im.activity.attendance.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.base.clouderwoek.TemPlateNameBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyAdapter extends BaseQuickAdapter<TemPlateNameBean.ContentBean, BaseViewHolder> {
    /**
     * Icon code to drawable id, with 34 entries: codes a-1 to a-8, b-1 to b-8, c-1 to c-8, d-1 to
     * d-8, then e-1 and e-2. It is public and mutable, so other code can read it or add codes
     * after construction; keys are matched exactly, so "A-1" or "a1" find nothing.
     */
    public  Map<String,Integer> resourcemap=new HashMap();
    public ApplyAdapter(@Nullable List<TemPlateNameBean.ContentBean> data) {
        // The layout must contain the txt, img and lin_parent ids that convert looks up.
        super(R.layout.adapter_layout_apply, data);

        resourcemap.put("a-1",R.drawable.a_1);
        resourcemap.put("a-2",R.drawable.a_2);
        resourcemap.put("a-3",R.drawable.a_3);
        resourcemap.put("a-4",R.drawable.a_4);
        resourcemap.put("a-5",R.drawable.a_5);
        resourcemap.put("a-6",R.drawable.a_6);
        resourcemap.put("a-7",R.drawable.a_7);
        resourcemap.put("a-8",R.drawable.a_8);
        resourcemap.put("b-1",R.drawable.b_1);
        resourcemap.put("b-2",R.drawable.b_2);
        resourcemap.put("b-3",R.drawable.b_3);
        resourcemap.put("b-4",R.drawable.b_4);
        resourcemap.put("b-5",R.drawable.b_5);
        resourcemap.put("b-6",R.drawable.b_6);
        resourcemap.put("b-7",R.drawable.b_7);
        resourcemap.put("b-8",R.drawable.b_8);
        resourcemap.put("c-1",R.drawable.c_1);
        resourcemap.put("c-2",R.drawable.c_2);
        resourcemap.put("c-3",R.drawable.c_3);
        resourcemap.put("c-4",R.drawable.c_4);
        resourcemap.put("c-5",R.drawable.c_5);
        resourcemap.put("c-6",R.drawable.c_6);
        resourcemap.put("c-7",R.drawable.c_7);
        resourcemap.put("c-8",R.drawable.c_8);
        resourcemap.put("d-1",R.drawable.d_1);
        resourcemap.put("d-2",R.drawable.d_2);
        resourcemap.put("d-3",R.drawable.d_3);
        resourcemap.put("d-4",R.drawable.d_4);
        resourcemap.put("d-5",R.drawable.d_5);
        resourcemap.put("d-6",R.drawable.d_6);
        resourcemap.put("d-7",R.drawable.d_7);
        resourcemap.put("d-8",R.drawable.d_8);
        resourcemap.put("e-1",R.drawable.e_1);
        resourcemap.put("e-2",R.drawable.e_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemPlateNameBean.ContentBean item) {
        // Both views are set on every bind, because a recycled holder still carries the text and
        // icon of its previous item.
        TextView txtView=helper.getView(R.id.txt);
        ImageView imgView=helper.getView(R.id.img);
        txtView.setText(item.getTemplateName());
        // An icon code that is not a key of resourcemap shows no icon. For example, "c-4"
        // gives R.drawable.c_4.
        Integer iconRes = resourcemap.get(item.getTemplateIconCode());
        imgView.setImageResource(iconRes != null ? iconRes : 0);
        // Registering lin_parent as a child click target sends taps on it to the adapter's
        // OnItemChildClickListener together with the row position.
        helper.addOnClickListener(R.id.lin_parent);
    }
}
