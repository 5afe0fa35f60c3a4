/*
 * Fills a grid with navigation entries, one cell per list item, and reuses cells through a
 * ViewHolder stored in each view's tag. Each cell shows a fixed drawable picked by the item's id,
 * along with the item's name. Tapping a cell opens TaskTypeActivity with the nav bean from the
 * constructor and the cell's position in the list. updateListView swaps in a new list and triggers
 * a redraw, but leaves that bean unchanged.
 */
package com.ixtevan.shao.view.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.task.TaskTypeActivity;
import com.ixtevan.tt.retrofit.model.clouderwoek.TallNewnavBean;

import java.util.List;

public class TaskHallGirdAdapter extends BaseAdapter {

    private Context mContext;
    private List<TallNewnavBean.NavsBean> list;
    private TallNewnavBean tallNewnavBean;

    public TaskHallGirdAdapter(Context mContext, List<TallNewnavBean.NavsBean> list, TallNewnavBean tallNewnavBean) {
        this.mContext = mContext;
        this.list = list;
        this.tallNewnavBean = tallNewnavBean;
    }


    /**
     * Replaces the list reference and asks attached views to redraw. The list must not be null,
     * since getCount calls size on it.
     */
    public void updateListView(List<TallNewnavBean.NavsBean> list) {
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
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        TaskHallGirdAdapter.ViewHolder viewHolder;
        // Inflates and binds only when there is no recycled cell. Otherwise the holder is taken
        // back from the view's tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_task_hall_girdview, null);
            viewHolder = new TaskHallGirdAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Only ids 1 to 6 set an icon. Any other id shows no icon.
        if (list.get(position).getId() == 1) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_1);
        } else if (list.get(position).getId() == 2) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_2);
        } else if (list.get(position).getId() == 3) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_3);
        } else if (list.get(position).getId() == 4) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_4);
        } else if (list.get(position).getId() == 5) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_5);
        } else if (list.get(position).getId() == 6) {
            viewHolder.imgGirdIcon.setImageResource(R.drawable.home_icon_6);
        } else {
            // Clears the image because a recycled cell would otherwise keep the icon of the item
            // it showed before.
            viewHolder.imgGirdIcon.setImageDrawable(null);
        }
        viewHolder.textTaskhallGirdName.setText(list.get(position).getA_name());


        // Sets a new listener on every bind so the captured position matches the item now shown in
        // a recycled cell.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TaskTypeActivity.class);
                intent.putExtra("tallNewnavBean", tallNewnavBean);
                // Sends the position in the current list, not the item's id. With ids 3 and 5 in a
                // two-item list, tapping the second cell sends 1.
                intent.putExtra("index", position);
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    class ViewHolder {
        @BindView(R.id.img_taskhall_gird_icon)
        ImageView imgGirdIcon;
        @BindView(R.id.text_taskhall_gird_name)
        TextView textTaskhallGirdName;


        ViewHolder(View view) {
            // Fills the annotated fields by finding the views with the given ids inside the
            // inflated cell.
            ButterKnife.bind(this, view);
        }

    }


}
