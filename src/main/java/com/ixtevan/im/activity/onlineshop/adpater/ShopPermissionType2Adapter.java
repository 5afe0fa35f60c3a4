/*
 * Binds one checkbox per permission type and writes each toggle into the item's select flag. After
 * each change it scans the whole list and tells the DataChange listener whether every item is now
 * selected, which lets a parent row keep its own checkbox in step.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.mode.PermissionType;

import java.util.List;

public class ShopPermissionType2Adapter extends BaseQuickAdapter<PermissionType,BaseViewHolder> {

    private Context context;
    private DataChange dataChange;

    public ShopPermissionType2Adapter(Context context, List<PermissionType> data) {
        super(R.layout.item_shop_permission_two, data);
        this.context = context;
    }

    public void setDataChangeListener(DataChange dataChange) {
        this.dataChange = dataChange;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PermissionType item) {
        CheckBox checkBox = helper.getView(R.id.cb_permission_two);
        // Detached first so that restoring the state on a reused view does not run the previous
        // item's listener and change that item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelect());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelect(isChecked);
                // true as soon as any item is not selected
                boolean isAllSelect = false;
                // Stops at the first unselected item; for example, with three items and one
                // unchecked, the listener gets false. An empty list reports true.
                for (PermissionType type : mData) {
                    if (!type.isSelect()) {
                        isAllSelect = true;
                        break;
                    }
                }
                if (!isAllSelect) {
                    // There is no null check, so setDataChangeListener must be called before the
                    // user can toggle an item.
                    dataChange.isSelecAll(true);
                } else {
                    dataChange.isSelecAll(false);
                }
            }
        });
    }

    public interface DataChange {
        void isSelecAll(boolean isSelect);
    }
}
