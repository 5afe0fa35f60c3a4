/*
 * Feeds a ListView of group members grouped under letter headings, where each row shows a name, a
 * circular avatar and a checkbox. getView reuses rows through a ViewHolder stored in the view's
 * tag and shows a heading only on the first row of each letter section. It wires the checkbox to
 * record the choice in the member bean and report it to the owning GroupMemberActivity through
 * showSelectedView. The list is held by reference: updateListView swaps it and redraws, and
 * checkbox changes write into the same bean objects the caller passed in.
 */
package com.ixtevan.im.clouder.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;
import com.ixtevan.tt.R;

import java.util.List;

public class GroupMemberAdapter extends BaseAdapter implements SectionIndexer {

  private GroupMemberActivity mContext;
  private List<GroupMemberBean> groupMemberBean = null;

  public GroupMemberAdapter(GroupMemberActivity mContext, List<GroupMemberBean> groupMemberBean) {
    this.mContext = mContext;
    this.groupMemberBean = groupMemberBean;
  }

  /**
   * Stores the given list reference, not a copy, and asks the list view to redraw; the list must
   * not be null, since getCount reads its size on the next layout.
   */
  public void updateListView(List<GroupMemberBean> list) {
    this.groupMemberBean = list;
    notifyDataSetChanged();
  }

  public int getCount() {
    return this.groupMemberBean.size();
  }

  public Object getItem(int position) {
    return groupMemberBean.get(position);
  }

  public long getItemId(int position) {
    // The row id is the position itself, so ids shift whenever the list changes.
    return position;
  }

  public View getView(final int position, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder = null;
    // A new row is inflated only when there is no recycled view; the holder is kept in the view's
    // tag so later calls skip the view lookups.
    if (view == null) {
      view = LayoutInflater.from(mContext).inflate(R.layout.clouder_adapter_message_member, null);
      viewHolder = new ViewHolder(view);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }

    viewHolder.tvMemberName.setText(this.groupMemberBean.get(position).getName());
    GlideUtils.loadImageCircle(groupMemberBean.get(position).getAvatar(), viewHolder.imgMemberHerder);

    // Example: with sort letters A, A, B the section codes are 65, 65, 66; rows 0 and 2 are the
    // first of their sections, so they show a heading and row 1 hides it.
    int section = getSectionForPosition(position);
    if (position == getPositionForSection(section)) {
      viewHolder.tvCatalog.setVisibility(View.VISIBLE);
      viewHolder.tvCatalog.setText(this.groupMemberBean.get(position).getSortLetters());
    } else {
      viewHolder.tvCatalog.setVisibility(View.GONE);
    }
    viewHolder.mCheckboxWarn.setVisibility(View.VISIBLE);
    // Both branches set the enabled state and the drawable, because a recycled row may come from
    // the other kind of member.
    if (groupMemberBean.get(position).isYunwoke()) {
      viewHolder.mCheckboxWarn.setEnabled(false);
      viewHolder.mCheckboxWarn.setButtonDrawable(R.drawable.icon_bunengxuan);
    } else {
      viewHolder.mCheckboxWarn.setEnabled(true);
      viewHolder.mCheckboxWarn.setButtonDrawable(R.drawable.sel_checkbox_itme);
    }
    viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
      }
    });
    final ViewHolder holder = viewHolder;
    // The listener captures this position and holder; getView replaces it on every rebind, so a
    // recycled row always reports the member it currently shows.
    viewHolder.mCheckboxWarn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The click has already toggled the box when this runs, so checked means the member was
        // just selected.
        if (holder.mCheckboxWarn.isChecked()) {
          groupMemberBean.get(position).setIs_invite(true);
          mContext.showSelectedView("add", groupMemberBean.get(position));
        } else {
          groupMemberBean.get(position).setIs_invite(false);
          mContext.showSelectedView("remove", groupMemberBean.get(position));
        }
      }
    });
    // Restores the checked state after the listener is set; setChecked does not fire an
    // OnClickListener, so restoring the state reports nothing to the activity.
    viewHolder.mCheckboxWarn.setChecked(groupMemberBean.get(position).is_invite());
    return view;
  }

  /**
   * The section code is the char value of the first sort letter, for example 'B' gives 66.
   */
  public int getSectionForPosition(int position) {
    return groupMemberBean.get(position).getSortLetters().charAt(0);
  }

  /**
   * Scans linearly and returns the first position whose upper-cased first sort letter equals the
   * section code, or -1 when none matches.
   */
  public int getPositionForSection(int section) {
    for (int i = 0; i < getCount(); i++) {
      String sortStr = this.groupMemberBean.get(i).getSortLetters();
      char firstChar = sortStr.toUpperCase().charAt(0);
      if (firstChar == section) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns the upper-cased first character after trimming if it is A–Z, otherwise '#'; for
   * example " bob" gives "B" and "3x" gives "#". Empty or blank input throws from substring.
   */
  private String getAlpha(String str) {
    String sortStr = str.trim().substring(0, 1).toUpperCase();
    if (sortStr.matches("[A-Z]")) {
      return sortStr;
    } else {
      return "#";
    }
  }

  @Override public Object[] getSections() {
    return null;
  }

  class ViewHolder {
    @BindView(R.id.tv_catalog) TextView tvCatalog;
    @BindView(R.id.img_member_herder) ImageView imgMemberHerder;
    @BindView(R.id.tv_member_name) TextView tvMemberName;
    @BindView(R.id.rl_layout) LinearLayout rlLayout;
    @BindView(R.id.checkbox_im_member_warn) CheckBox mCheckboxWarn;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
