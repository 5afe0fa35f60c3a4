/*
 * Shows a horizontal trail of organization entries, each a text item, and reports taps on them
 * through RxBus. Every entry after the first gets a leading arrow, and the last entry is greyed
 * and not clickable. Tapping any other entry posts a Bundle with its position and bean under the
 * "NAVIGATION" tag. Each ViewHolder keeps the text colors from the layout so a recycled item can
 * drop the grey styling.
 */
package com.ixtevan.im.activity.company.org.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.imui.utils.DisplayUtil;

import java.io.Serializable;
import java.util.List;

public class DepartNavAdapter extends RecyclerView.Adapter<DepartNavAdapter.ViewHolder> {
    private List<OrgBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;


    /**
     * The list is kept by reference, and its size is read again on every bind, so which entry
     * counts as last follows the list as it is now.
     */
    public DepartNavAdapter(Context context, List<OrgBean> list) {
        mData = list;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//这里创建出每个子view，但不会触发bindViewHolder
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_depart_nav, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        holder.mTextView.setText(mData.get(i).getCompanyName());
        // Both branches set the drawables because a recycled holder may still carry an arrow from
        // an earlier position.
        if (i != 0) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.my_arrow);
            holder.mTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            holder.mTextView.setCompoundDrawablePadding(DisplayUtil.dp2px(mContext, 2f));
        } else {
            holder.mTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        // With three entries, only index 2 becomes grey and has its listener cleared, so tapping
        // it posts nothing.
        if (i == mData.size() - 1) {
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.hui122));
            holder.mTextView.setOnClickListener(null);
        } else {
            holder.mTextView.setTextColor(holder.mDefaultColors);
            holder.mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Subscribers must read this exact key spelling.
                    bundle.putInt("poision",i);
                    bundle.putSerializable("data",(Serializable) mData.get(i));
                    RxBus.get().post("NAVIGATION",bundle);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTextView;
        ColorStateList mDefaultColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This runs before any setTextColor call on the view, so it keeps the layout's own
            // colors.
            mDefaultColors = mTextView.getTextColors();
        }

    }
}
