/*
 * Dialog fragment that shows a five-column grid of category icons and marks the one whose id
 * matches the chosen id. A tapped icon is reported through OnChooseListener and the dialog closes.
 * newInstance packs the icon list and the current id into the Bundle, onCreate reads them back,
 * and initView builds the grid and hands both to the adapter. Tapping the root layout closes the
 * dialog without choosing.
 */
package com.ixtevan.im.activity.onlineshop.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.dialog.BaseFragmentDialog;
import com.ixtevan.tt.retrofit.model.shop.CategoryIconBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: 选择图标
 */

public class CreateCategoryIconListDialog extends BaseFragmentDialog {
    /**
     * Id of the selected icon, compared against each ResultEntity's getId.
     */
    private int chooseIconUrlId;
    private TextView tv_loading;
    private RecyclerView recyclerView;
    private IconListAdapter iconListAdapter;

    /**
     * Starts empty; onCreate replaces it with the list from the arguments.
     */
    private ArrayList<CategoryIconBean.ResultEntity> mDatas = new ArrayList<>();
    private OnChooseListener onChooseListener;

    /**
     * Set before the user taps; with no listener a tap only updates the mark and dismisses.
     */
    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public static CreateCategoryIconListDialog newInstance(ArrayList<CategoryIconBean.ResultEntity> datas, int icon) {
        CreateCategoryIconListDialog f = new CreateCategoryIconListDialog();
        Bundle args = new Bundle();
        args.putInt("icon_id", icon);
        // The ArrayList is stored as a Serializable and cast back in onCreate.
        args.putSerializable("icons", datas);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chooseIconUrlId = getArguments().getInt("icon_id");
            mDatas = (ArrayList<CategoryIconBean.ResultEntity>) getArguments().getSerializable("icons");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_account_create_category_icon_list, null);
        RelativeLayout rl_root = rootView.findViewById(com.ixtevan.imui.R.id.rl_root);
        // The root view covers the dialog area, so a tap outside the grid closes it.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_loading = rootView.findViewById(R.id.tv_loading);
        recyclerView = rootView.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        // Five icons per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        iconListAdapter = new IconListAdapter(getContext(), mDatas);
        iconListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas, the same list the adapter was given.
                CategoryIconBean.ResultEntity item = mDatas.get(position);
                chooseIconUrlId = item.getId();
                // The mark moves before the result is reported, so the grid reflects the choice
                // until dismiss removes it.
                iconListAdapter.updateChooseIcon(chooseIconUrlId);
                iconListAdapter.notifyDataSetChanged();
                if (onChooseListener != null) {
                    onChooseListener.onResult(item);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(iconListAdapter);
        // Pushes the stored list and id into the adapter that was just created, then shows the
        // grid.
        setDatas(mDatas, chooseIconUrlId);
        return rootView;
    }

    private void setDatas(ArrayList<CategoryIconBean.ResultEntity> datas, int icon) {
        this.mDatas = datas;
        this.chooseIconUrlId = icon;
        updateAdapter();
    }

    private void updateAdapter() {
        // The loading label is hidden and the grid shown at once, because the data came in through
        // the arguments.
        tv_loading.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Guards calls made before initView creates the adapter.
        if(iconListAdapter != null){
            iconListAdapter.replaceData(mDatas);
            iconListAdapter.updateChooseIcon(chooseIconUrlId);
        }
    }

    /**
     * Receives the full tapped entity, not just its id.
     */
    public interface OnChooseListener {
        void onResult(CategoryIconBean.ResultEntity bean);
    }

    /**
     * Grid adapter keeping its own copy of the selected id, separate from the dialog's field.
     */
    public class IconListAdapter extends BaseQuickAdapter<CategoryIconBean.ResultEntity, BaseViewHolder> {
        private Context context;
        private int chooseIconUrlId;

        /**
         * Redraws every row so the old mark disappears and the new one appears.
         */
        public void updateChooseIcon(int chooseIconUrlId) {
            this.chooseIconUrlId = chooseIconUrlId;
            notifyDataSetChanged();
        }

        public IconListAdapter(Context context, List<CategoryIconBean.ResultEntity> datas) {
            super(R.layout.layout_item_inout_category_icons, datas);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, CategoryIconBean.ResultEntity item) {
            final ImageView iv_icon = (ImageView) holder.getView(com.ixtevan.imsdk.R.id.iv_icon);
            final ImageView iv_checked = (ImageView) holder.getView(R.id.iv_checked);
            final TextView tv_default = holder.getView(R.id.tv_default);
            // The default label is always hidden in this grid.
            tv_default.setVisibility(View.GONE);
            // Exactly the item whose id equals the selected id shows the check mark; an id
            // matching no item marks none.
            if (item.getId() == chooseIconUrlId) {
                iv_checked.setVisibility(View.VISIBLE);
            } else {
                iv_checked.setVisibility(View.GONE);
            }

            // Each icon image is fetched from its URL through GlideUtils.
            GlideUtils.loadImage(item.getImg_url(), iv_icon);
        }


    }

}
