/*
 * Binds the header row of the collect list, which holds three tappable entries. Clicks on any
 * entry go to onItemChildClick with the tapped view and the bound position, so the listener tells
 * the entries apart by view. The source type decides whether the project entry is shown.
 */
package com.ixtevan.zenbenix.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.user.OnCollectItemClickListener;
import com.ixtevan.zenbenix.view.adapter.user.holder.ICollectViewHolder;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;

public class CollectTopViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {
	private TextView mMsg;
	private TextView mFile;
	private TextView mProjrct;

	public CollectTopViewHolder(View inflate, OnCollectItemClickListener onCollectItemClickListener) {
		super(inflate, onCollectItemClickListener);
		mMsg = inflate.findViewById(R.id.collect_msg);
		mFile = inflate.findViewById(R.id.collect_file);
		mProjrct = inflate.findViewById(R.id.collect_projrct);

	}

	@Override
	public void convert(CollectAllBean ba, int position) {
		// Source type 1 shows the project entry and 2 hides it; any other value leaves whatever
		// visibility the recycled row already had.
		if (ba.getSourceType() == 1) {
			mProjrct.setVisibility(View.VISIBLE);
		} else if (ba.getSourceType() == 2) {
			mProjrct.setVisibility(View.GONE);
		}
		mMsg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnItemClickListener.onItemChildClick(v, position);
			}
		});
		mFile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnItemClickListener.onItemChildClick(v, position);
			}
		});
		mProjrct.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnItemClickListener.onItemChildClick(v, position);
			}
		});
	}
}
