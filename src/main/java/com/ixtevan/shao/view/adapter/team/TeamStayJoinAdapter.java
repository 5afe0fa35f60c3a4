/*
 * Feeds a list widget with user profiles, showing each one's name and circular avatar, and opens
 * that user's detail screen when the avatar is tapped. The adapter holds the caller's list by
 * reference; updateListView swaps it and asks the widget to redraw. getView reuses recycled rows
 * through a ViewHolder kept in the row's tag, and looks profiles up by position each time a row is
 * bound.
 */
package com.ixtevan.shao.view.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.List;

public class TeamStayJoinAdapter extends BaseAdapter {

    private List<UserProfileBean> userProfileBean;

    private Context mContext;

    public TeamStayJoinAdapter(Context context, List<UserProfileBean> userprofileBeans) {
        mContext = context;
        userProfileBean = userprofileBeans;
    }

    public void updateListView(List<UserProfileBean> userProfileBean) {
        this.userProfileBean = userProfileBean;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The list passed to the constructor or updateListView must not be null, since its size is
        // read here with no check.
        return userProfileBean.size();
    }

    @Override
    public Object getItem(int position) {
        return userProfileBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position itself, so it follows the row rather than the profile after
        // updateListView.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        if(convertView == null) {
            // Inflated with no parent, so layout params from the layout file's root are not
            // applied; the holder is stored in the tag so recycled rows skip the lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_team_join,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.tvJoinNaem.setText(userProfileBean.get(position).getName());
        GlideUtils.loadImageCircle(userProfileBean.get(position).getAvatar(),holder.imgJoinHeader);

        // A fresh listener replaces the one a recycled row carried, so a tap uses this row's
        // position; the profile is read from whatever list is current at tap time.
        holder.imgJoinHeader.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StartActivityUtil.gotoPersonDetil(mContext, userProfileBean.get(position).getId(), userProfileBean.get(position).getName(), true,false,"f");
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
