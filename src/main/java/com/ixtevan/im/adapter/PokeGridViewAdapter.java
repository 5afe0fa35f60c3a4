/*
 * Grid adapter for a list of user profiles that shows each profile's name and circular avatar. It
 * enables or disables the name label from two lists held by the owning PokeDetailsActivity. Cells
 * are reused through a holder stored as the view's tag, and updateListView swaps in a new list and
 * triggers a redraw.
 */
package com.ixtevan.im.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.im.activity.PokeDetailsActivity;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;

import java.util.List;

public class PokeGridViewAdapter extends BaseAdapter {
    private PokeDetailsActivity mContext;
    private List<UserProfileBean> userProfileBean;

    public PokeGridViewAdapter(PokeDetailsActivity mContext, List<UserProfileBean> userProfileBean) {
        this.mContext = mContext;
        this.userProfileBean = userProfileBean;
    }

    public void updateListView(List<UserProfileBean> userProfileBean) {
        this.userProfileBean = userProfileBean;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null, since it is read directly on every count, item and cell
        // request.
        return userProfileBean.size();
    }

    @Override
    public Object getItem(int position) {
        return userProfileBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_poke_details, null);
            holder = new ViewHolder(convertView);
            // The holder is stored as the tag so that recycled views skip the view lookups on the
            // else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvPokeNaem.setText(userProfileBean.get(position).getName());
        GlideUtils.loadImageCircle(userProfileBean.get(position).getAvatar(), holder.imgPokeHeader);

        // With only mCon set every name is disabled, and with only mUncon set every name is
        // enabled. With both null the label keeps whatever state a recycled view last had.
        if (mContext.mCon == null || mContext.mUncon == null) {
            if (mContext.mCon != null) {
                holder.tvPokeNaem.setEnabled(false);
            } else if (mContext.mUncon != null) {
                holder.tvPokeNaem.setEnabled(true);
            }
        } else {
            // The cut-off reduces to mUncon.size() minus mCon.size(): with 5 and 2 entries,
            // positions 0 to 2 are enabled and 3 onward are disabled.
            if (position >= (mContext.mUncon.size() - 1) - (mContext.mCon.size() - 1)) {
                holder.tvPokeNaem.setEnabled(false);
            } else {
                holder.tvPokeNaem.setEnabled(true);
            }
        }
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.img_poke_header)
        ImageView imgPokeHeader;
        @BindView(R.id.tv_poke_naem)
        TextView tvPokeNaem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
