/*
 * Backs a ListView of GroupMemberBean rows from a list already sorted by sort letter. getView
 * shows the letter header only on the first row of each letter run. It finds that row by mapping
 * the row to its letter's char code and back to the first row with that code. Every row's
 * sortLetters must be non-empty, since both lookups read the first char. updateListView swaps in a
 * new list and redraws.
 */
package com.ixtevan.zenbenix.widget.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;

import java.util.List;

/**
 * Rows of a letter-sorted list of names; the first row of each letter shows the letter above it.
 * A section is the char code of a sort letter.
 */
public class SortGroupMemberAdapter extends BaseAdapter implements SectionIndexer {
    protected final Context mContext;
    protected List<GroupMemberBean> list;

    public SortGroupMemberAdapter(Context context, List<GroupMemberBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void updateListView(List<GroupMemberBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Rows are recycled, so header visibility and both texts are set on every call, not
            // only for newly inflated views.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_group_member, parent, false);
        }
        GroupMemberBean bean = list.get(position);
        TextView catalog = view.findViewById(R.id.tv_catalog);
        // For rows sorted A, A, B: row 1 maps to section 'A' (65), whose first row is 0, so it
        // gets no header; row 2 maps to 'B', first seen at 2, so it gets one.
        boolean first = position == getPositionForSection(getSectionForPosition(position));
        catalog.setVisibility(first ? View.VISIBLE : View.GONE);
        catalog.setText(bean.getSortLetters());
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getName());
        return view;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /** The first row whose letter has the char code section, or -1. */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top, so the first matching row wins.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
