/*
 * Shows reader entries as RecyclerView rows, each with a display name, circular avatar, online dot
 * and checkbox, and records which rows are checked, keyed by position, in a SparseBooleanArray.
 * Binding tags both the checkbox and the whole row with the position and sends both clicks to the
 * shared onClick. That handler flips the stored flag, keeps the checkbox in step, enforces a cap
 * of fifty checked rows and reports the full checked list to the select listener. The bulk methods
 * rebuild the flags, refresh the list and also notify that listener.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ReaderListBean;

import java.util.ArrayList;
import java.util.List;

public class ReceiversListAdapter extends RecyclerView.Adapter<ReceiversListAdapter.ViewHolder>  implements View.OnClickListener {
    /**
     * Keyed by adapter position; a position with no entry reads as false, so rows never touched
     * count as unchecked.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private LayoutInflater mInflater;
    private List<ReaderListBean.DataBean.ReadersBean> mData;
    private Context mContext;
    private OnItemSelectListener mOnItemSelectListener;
    private OnItemClickListener mOnItemClickListener;

    public ReceiversListAdapter(Context context, List<ReaderListBean.DataBean.ReadersBean> arrayList) {
        this.mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.mData = arrayList != null ? arrayList : new ArrayList();
        mContext = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_im_receivers_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReaderListBean.DataBean.ReadersBean item = (ReaderListBean.DataBean.ReadersBean) getItem(position);
        String showName = "";
        // In company mode the name comes from Utils.getName; otherwise an empty nickname shows the
        // name alone, an empty name shows the nickname alone, and both present give e.g. nickname
        // "Ann" and name "Li" as "Ann(Li)".
        if(UserProvider.isCompany()){
            showName = Utils.getName(item.getNickname(), item.getName());
        }else{
            if(TextUtils.isEmpty(item.getNickname())){
                showName = item.getName();
            }else if(TextUtils.isEmpty(item.getName())){
                showName = item.getNickname();
            }else {
                showName = item.getNickname() + "(" + item.getName() + ")";
            }
        }

        holder.tvName.setText(showName);


        // The checked state is read from the stored flags, not from the recycled view, so a reused
        // holder shows the right state for its new position.
        boolean selected = isItemChecked(position);
        holder.checkbox.setChecked(selected);

        // The position tags let the single onClick recover which row was hit.
        holder.checkbox.setTag(Integer.valueOf(position));
        holder.rlMainView.setTag(Integer.valueOf(position));
        holder.checkbox.setOnClickListener(this);
        // Only the row stores its checkbox under this key, so a row click can update the box while
        // a checkbox click cannot find it.
        holder.rlMainView.setTag(R.id.rl_main_view, holder.checkbox);
        holder.rlMainView.setOnClickListener(this);


        // 显示头像
        GlideUtils.loadImageCircle(item.getAvatar(), holder.headView);

        // 显示-在线状态
        holder.statusView.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_main_view)
        RelativeLayout rlMainView;//整个条目
        @BindView(R.id.tv_member_name)
        TextView tvName;//员工姓名
        @BindView(com.lxj.xpopup.R.id.checkbox)
        CheckBox checkbox;//选中框

        @BindView(R.id.img_member_herder)
        ImageView headView;//成员 头像
        @BindView(R.id.img_member_status)
        ImageView statusView;//成员在线状态  在线

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public SparseBooleanArray getSelectedPositions() {
        return mSelectedPositions;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.mOnItemSelectListener = onItemSelectListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void updateList(List<ReaderListBean.DataBean.ReadersBean> ts) {
        mData = ts;
        notifyDataSetChanged();
    }


    /**
     * Returns Object, so callers must cast, as onBindViewHolder does.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }


    /**
     * On an empty list this returns before notifying anyone; otherwise the listener gets the live
     * data list when checking and a new empty list when clearing.
     */
    public void setAllItemChecked(boolean check) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        mSelectedPositions.clear();
        for (int i = 0; i < mData.size(); i++) {
            mSelectedPositions.put(i, check);
        }
        notifyDataSetChanged();

        if (mOnItemSelectListener != null) {
            mOnItemSelectListener.onItemSelected(check ? mData : new ArrayList<>());
        }
    }

    /**
     * Items match via contains, so by equals; unmatched positions stay cleared. A null or empty
     * selection returns without clearing old flags. The listener receives the passed list as
     * given, even if some of its items are not in the data.
     */
    public void setItemChecked(List<ReaderListBean.DataBean.ReadersBean> selectedItems) {
        if (mData == null || mData.isEmpty() || selectedItems == null || selectedItems.isEmpty()) {
            return;
        }
        mSelectedPositions.clear();
        for (int i = 0; i < mData.size(); i++) {
            if (selectedItems.contains(mData.get(i))) {
                mSelectedPositions.put(i, true);
            }
        }
        notifyDataSetChanged();
        if (mOnItemSelectListener != null) {
            mOnItemSelectListener.onItemSelected(selectedItems);
        }
    }

    private void setItemChecked(int position, boolean checked) {
        mSelectedPositions.put(position, checked);
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    /**
     * Walks every position in order, so the result follows list order and costs one pass per call.
     */
    public ArrayList<ReaderListBean.DataBean.ReadersBean> getSelectedItem() {
        ArrayList<ReaderListBean.DataBean.ReadersBean> selectItems = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (isItemChecked(i)) {
                selectItems.add(mData.get(i));
            }
        }
        return selectItems;
    }

    public interface OnItemSelectListener {
        void onItemSelected(List<ReaderListBean.DataBean.ReadersBean> selectedItems);
    }

    public interface OnItemClickListener {
        void onItemClicked(ReaderListBean.DataBean.ReadersBean item);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();

        if (tag != null) {
            // The tag is the Integer stored during binding, unboxed here.
            int position = (int) tag;
            boolean checked = isItemChecked(position);
            // 选择上限只限制新增选中，取消选中不受限
            if (!checked && getSelectedItem().size() >= 50) {
                ToastUtils.showToast(mContext.getString(R.string.contacts_add_limit_txt));
                if (v instanceof CheckBox) {
                    ((CheckBox) v).setChecked(false);
                }
                return;
            }
            setItemChecked(position, !checked);
            // A checkbox click has already toggled the box itself, so only a row click needs to
            // push the new state to its box.
            if (v.getTag(R.id.rl_main_view) != null) {
                ((CheckBox) v.getTag(R.id.rl_main_view)).setChecked(!checked);
            }
            if (mOnItemSelectListener != null) {
                // The listener gets a freshly built list after every accepted toggle.
                mOnItemSelectListener.onItemSelected(getSelectedItem());
            }
        }

    }


}
