/*
 * Shows team members in a ListView-style BaseAdapter, one row per member with a circular avatar
 * and a name. getView reuses a recycled row when it gets one and finds that row's holder in the
 * view's tag. It fills the row from the member at that position and makes a tap on the avatar open
 * that member's profile through StartActivityUtil. The member list is held by reference, and
 * updateListView replaces the whole list.
 */
package com.ixtevan.zenbenix.view.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileInsideBean;

import java.util.List;

public class TeamStayJoinAdapter  extends BaseAdapter {

    private Context mContext;
    /**
     * getCount calls size() on this list directly, so it must be non-null before the adapter is
     * attached.
     */
    private List<TeamProfileInsideBean.ProfileBean.MembersBean> userProfileBean;

    public TeamStayJoinAdapter(Context context, List<TeamProfileInsideBean.ProfileBean.MembersBean> userProfileBean) {
        this.mContext = context;
        this.userProfileBean = userProfileBean;
    }

    /**
     * Swaps in the new list reference and has the host view redraw every row.
     */
    public void updateListView(List<TeamProfileInsideBean.ProfileBean.MembersBean> userProfileBeans) {
        this.userProfileBean = userProfileBeans;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return userProfileBean.size();
    }

    @Override
    public Object getItem(int i) {
        return userProfileBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // A row is inflated and given a holder in its tag only when there is nothing to recycle; a
        // recycled row already carries its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_team_join, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvJoinNaem.setText(userProfileBean.get(position).getName());
        GlideUtils.loadImageCircle(userProfileBean.get(position).getAvatar(), holder.imgJoinHeader);

        // The listener is set on every bind and replaces the one from the row's previous position,
        // so a recycled row opens the member it now shows.
        holder.imgJoinHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The member is read from the list field when the click happens, at the position
                // captured when the row was bound.
                StartActivityUtil.gotoPersonDetil(mContext, userProfileBean.get(position).getId(), userProfileBean.get(position).getName(), true, false, "f");

            }
        });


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
