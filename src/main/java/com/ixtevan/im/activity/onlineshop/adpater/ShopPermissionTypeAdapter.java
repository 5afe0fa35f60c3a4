/*
 * Binds each permission group as a row with a group checkbox and a two-column grid of its types,
 * shown by ShopPermissionType2Adapter. Checking the group selects every type in it and refreshes
 * the lists. Going the other way, the inner adapter reports whether all types are selected, and
 * that value is written back to the group checkbox.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.mode.PermissionType;
import com.ixtevan.im.activity.onlineshop.mode.ShopPermissionTypeListBean;

import java.util.List;

public class ShopPermissionTypeAdapter extends BaseQuickAdapter<ShopPermissionTypeListBean,
        BaseViewHolder> {
    private Context context;
    private ShopPermissionType2Adapter mAdapter;

    public ShopPermissionTypeAdapter(Context context, List<ShopPermissionTypeListBean> data) {
        super(R.layout.item_shop_permission_one, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopPermissionTypeListBean item) {
        final List<PermissionType> permissionTypeList = item.getTypeList();
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        final CheckBox checkBox = helper.getView(R.id.cb_permission_one);
        // Cleared before setChecked so restoring state on a reused row does not fire a listener
        // left over from another group.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelect());
        // The layout manager and the inner adapter are both recreated on every bind of the row.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        mAdapter = new ShopPermissionType2Adapter(context, permissionTypeList);
        mAdapter.bindToRecyclerView(recyclerView);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking spreads to the types; unchecking clears just the group flag and
                // leaves each type's selection as it is.
                if (isChecked) {
                    for (PermissionType permissionType : permissionTypeList) {
                        permissionType.setSelect(isChecked);
                    }
                    // Rebinding the outer rows rebuilds each inner grid from the flags that were
                    // just updated.
                    notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                }
                item.setSelect(isChecked);
            }
        });
        mAdapter.setDataChangeListener(new ShopPermissionType2Adapter.DataChange() {
            @Override
            public void isSelecAll(boolean isSelect) {
                item.setSelect(isSelect);
                // This call runs the group listener above: true selects all types again and
                // refreshes, while false clears only the group flag.
                checkBox.setChecked(isSelect);
            }
        });


    }
}
