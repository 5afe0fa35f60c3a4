/*
 * Supplies the rows of a letter-sorted list of group members for MessageWarnActivity. Each row
 * shows the member's name and a circular avatar, and a letter header on the first row of its
 * letter group. Each row also has either a tap-to-pick layout or a checkbox. The mode depends on
 * whether the activity's topBatRightText is visible. When it is visible, tapping a row hands that
 * single member to setResultData and the checkbox is hidden. Otherwise the checkbox toggles the
 * member's is_invite flag and reports "add" or "remove" to showSelectedView. The list is the
 * caller's own object and is swapped wholesale by updateListView.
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

import java.util.ArrayList;
import java.util.List;

public class MessageWarnAdapter extends BaseAdapter implements SectionIndexer{

	/**
	 * Holds the caller's list reference, not a copy; getCount throws if null was passed in.
	 */
	private List<GroupMemberBean> groupMemberBean = null;
	private MessageWarnActivity mContext;
	
	public MessageWarnAdapter(MessageWarnActivity mContext, List<GroupMemberBean> list) {
		this.mContext = mContext;
		this.groupMemberBean = list;
	}
	
	public void updateListView(List<GroupMemberBean> list){
		this.groupMemberBean = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.groupMemberBean.size();
	}

	@Override
	public Object getItem(int position) {
		return groupMemberBean.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.clouder_adapter_message_member, null);
			viewHolder = new ViewHolder(view);
			// The holder rides in the view's tag so recycled views reach the else branch and skip
			// the id lookups.
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		viewHolder.tvMemberName.setText(this.groupMemberBean.get(position).getName());

		GlideUtils.loadImageCircle(this.groupMemberBean.get(position).getAvatar(),viewHolder.imgMemberHerder);

		// Example: sort letters "B..." give section 66, the char code of 'B'.
		// getPositionForSection then returns the first index whose upper-cased first letter is
		// 'B', and the header shows only if that index is this position.
		int section = getSectionForPosition(position);
		
		if(position == getPositionForSection(section)){
			viewHolder.tvCatalog.setVisibility(View.VISIBLE);
			viewHolder.tvCatalog.setText(this.groupMemberBean.get(position).getSortLetters());
		}else{
			viewHolder.tvCatalog.setVisibility(View.GONE);
		}
		viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Visibility is read at click time, so a mode switch after binding still takes
				// effect.
				if(mContext.topBatRightText.getVisibility() == View.VISIBLE){
					List<GroupMemberBean> mSelectedData = new ArrayList<GroupMemberBean>();
					mSelectedData.add(groupMemberBean.get(position));
					mContext.setResultData(mSelectedData);
				}
			}
		});
		final ViewHolder holder = viewHolder;
		viewHolder.mCheckboxWarn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The click listener runs after the CheckBox has toggled itself, so isChecked
				// already gives the new state.
				if(holder.mCheckboxWarn.isChecked()){
					groupMemberBean.get(position).setIs_invite(true);
					mContext.showSelectedView("add", groupMemberBean.get(position));
				}else{
					groupMemberBean.get(position).setIs_invite(false);
					mContext.showSelectedView("remove", groupMemberBean.get(position));
				}
			}
		});
		if(mContext.topBatRightText.getVisibility() == View.VISIBLE){
			viewHolder.mCheckboxWarn.setVisibility(View.GONE);
		}else{
			viewHolder.mCheckboxWarn.setVisibility(View.VISIBLE);
			// The stored flag is reapplied on every bind because a recycled row still carries the
			// previous member's checkbox state.
			viewHolder.mCheckboxWarn.setChecked(groupMemberBean.get(position).is_invite());
		}
		return view;
	}
	
	@Override
	public int getSectionForPosition(int position) {
		// Returns the raw char code of the first sort letter, without upper-casing; an empty sort
		// string throws.
		return groupMemberBean.get(position).getSortLetters().charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan from the top, returning the first match or -1 when no member's letter
		// matches.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = groupMemberBean.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		
		return -1;
	}


	/**
	 * Takes the first non-blank character, upper-cased: " zoe" gives "Z", "1x" gives "#"; a blank
	 * string throws in substring.
	 */
	private String getAlpha(String str) {
		String  sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * Fields are filled by MessageWarnAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs.
	 */
	class ViewHolder {
		@BindView(R.id.tv_catalog)
		TextView tvCatalog;
		@BindView(R.id.img_member_herder)
		ImageView imgMemberHerder;
		@BindView(R.id.tv_member_name)
		TextView tvMemberName;
		@BindView(R.id.rl_layout)
		LinearLayout rlLayout;
		@BindView(R.id.checkbox_im_member_warn)
		CheckBox mCheckboxWarn;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
