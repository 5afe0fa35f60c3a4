/*
 * Feeds a list container with round avatar images for a list of TeamBean members, showing at most
 * fourteen of them. getView reuses rows through a ViewHolder kept in the row's tag. It forces
 * every row to a 30dp square image with the name text hidden, then loads the avatar through
 * GlideUtils. updateListView swaps in a new list and asks the container to redraw.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;

import java.util.List;

public class DynamicDetitleAdapter extends BaseAdapter {
    private Context mContext;
    private List<TeamBean> list;

    public DynamicDetitleAdapter(Context context, List<TeamBean> data) {
        this.mContext = context;
        this.list = data;
    }
    /**
     * The list is replaced by reference, so later changes made through mList appear on the next
     * redraw.
     */
    public void updateListView(List<TeamBean> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Caps the visible count at 14: a list of 20 members shows 14 rows, and a list of 5 shows
        // 5. The list must not be null, since size() is called on it directly.
        return list.size()<14?list.size():14;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so root layout params from the XML are not
            // applied. The tag holds the holder, so a recycled row skips both the inflate and the
            // view lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_team_join, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The name text is hidden on every bind, fresh or recycled, so only the avatar shows.
        holder.tvJoinNaem.setVisibility(View.GONE );
        ScreenUtil.instance(mContext);
        // ScreenUtil.instance(mContext) is called before each dip2px, and both sides use 30dp, so
        // the image is the same pixel square on every row. The new LinearLayout params replace
        // whatever params the image had before.
        int width = ScreenUtil.dip2px(30);
        ScreenUtil.instance(mContext);
        int height = ScreenUtil.dip2px(30);
        holder.imgJoinHeader.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // position is always below getCount, so at most index 13 is read from the list.
        GlideUtils.loadImageCircle(list.get(position).getAvatar(),holder.imgJoinHeader);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.img_join_header)
        ImageView imgJoinHeader;
        @BindView(R.id.tv_join_naem)
        TextView tvJoinNaem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
