/*
 * Shows contact members (name, phone, circular avatar, checkbox) in a RecyclerView and tracks
 * which rows are checked, refusing new checks once 50 are selected. Checked state lives in a
 * SparseBooleanArray keyed by adapter position, which onBindViewHolder reads and getSelectedItem
 * turns back into a list of beans. Clicks on the checkbox and on the row container both go to the
 * adapter's single onClick, which tells them apart by the CheckBox stored as an extra tag on the
 * row. After each accepted toggle, the selection listener receives the whole current selection.
 * The sort-letter lookups let a side index jump to the first row for a letter.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsListAdapter extends RecyclerView.Adapter<ContactsListAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * Keyed by position, not by bean, so an entry describes whichever bean currently sits at that
     * index.
     */
    private SparseBooleanArray mSelectedPositions;
    private LayoutInflater mInflater;
    private Context mContext;

    private List<GroupMemberBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private OnItemSelectListener mOnItemSelectListener;

    public ContactsListAdapter(Context context, List<GroupMemberBean> mData) {
        mSelectedPositions = new SparseBooleanArray();
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_im_contacts_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(mData.get(position).getName());
        holder.tvPhone.setText(mData.get(position).getPhone());

        // Recycled holders still show the previous row's state, so the checkbox is reset from the
        // map on every bind.
        boolean isChecked = isItemChecked(position);
        holder.checkbox.setChecked(isChecked);

        // onClick reads this position tag back, and both views carry it so either one can toggle
        // the row.
        holder.checkbox.setTag(position);
        holder.rlMainView.setTag(position);

        holder.checkbox.setOnClickListener(this);
        // This keyed tag links the row to its checkbox so a row tap can update the box; the
        // checkbox itself has no such tag.
        holder.rlMainView.setTag(R.id.rl_main_view,holder.checkbox);
        holder.rlMainView.setOnClickListener(this);

        GlideUtils.loadImageCircle(mData.get(position).getHead(),holder.headView);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public SparseBooleanArray getSelectedPositions() {
        return mSelectedPositions;
    }

    public interface OnItemSelectListener {
        public void onItemSelected(List<GroupMemberBean> selectedItems);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_main_view)
        RelativeLayout rlMainView;
        @BindView(R.id.tv_member_name)
        TextView tvName;
        @BindView(R.id.tv_member_phone)
        TextView tvPhone;
        @BindView(com.lxj.xpopup.R.id.checkbox)
        CheckBox checkbox;
        @BindView(com.ixtevan.imsdk.R.id.line)
        View line;
        @BindView(R.id.img_member_herder)
        ImageView headView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Swaps the list reference and redraws all rows; the selection map is kept as it is.
     */
    public void updateList(List<GroupMemberBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    private void setItemChecked(int position, boolean checked) {
        mSelectedPositions.put(position, checked);
    }

    private boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for missing keys, so positions never toggled count
        // as unchecked.
        return mSelectedPositions.get(position);
    }

    /**
     * Walks every position, so the result is in list order; onClick builds it once for the limit
     * check and again for the listener.
     */
    public ArrayList<GroupMemberBean> getSelectedItem() {
        ArrayList<GroupMemberBean> selectedItems = new ArrayList<>();

        for (int i = 0; i < mData.size(); i++) {
            if (isItemChecked(i)) {
                selectedItems.add(mData.get(i));
            }
        }

        return selectedItems;
    }

    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter, for example "B" gives 66; unlike
        // getPositionForSection, the letter is not uppercased first.
        return mData.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan for the first row whose uppercased first letter equals section, for example
        // 67 with letters "a","c" returns 1; with no match it returns -1.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getSortLetters().toUpperCase();
            // 注意:此处要转换为大写
            char firstSortChar = sortStr.charAt(0);
            if (firstSortChar == section) {
                return i;
            }
        }
        return -1;
    }

    public interface OnItemClickListener {
        void onItemClicked(GroupMemberBean item);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag()!=null){
            int position = (int) v.getTag();
            // With 50 or more selected, an unchecked row cannot be added; a tapped CheckBox has
            // already flipped itself, so it is set back to false, while a row tap never changed
            // it.
            boolean isChecked = isItemChecked(position);
            // 已选满时只允许取消选择
            if (!isChecked && getSelectedItem().size() >= 50) {
                ToastUtils.showToast(mContext.getString(R.string.contacts_add_limit_txt));
                if (v instanceof CheckBox) {
                    ((CheckBox) v).setChecked(false);
                }
            } else {
                // For a row tap, the linked checkbox is updated here; a tapped CheckBox already
                // shows the new state from its own click.
                setItemChecked(position, !isChecked);
                if (v.getTag(R.id.rl_main_view)!=null){
                    CheckBox checkBox = (CheckBox) v.getTag(R.id.rl_main_view);
                    checkBox.setChecked(!isChecked);
                }

                if (mOnItemSelectListener != null) {
                    // The listener gets a freshly built list of every checked bean, not just the
                    // one that changed.
                    mOnItemSelectListener.onItemSelected(getSelectedItem());
                }
            }
        }
    }
}
