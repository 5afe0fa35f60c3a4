/*
 * Adapts a list of navigation entries to a grid. The constructor and updateListView both remove
 * entries with id 3 from the list they receive, modifying that list in place, before it is shown.
 * getView reuses row views through a ButterKnife ViewHolder, sets an icon chosen by id and the
 * entry name, and installs a click listener. The listener logs an analytics event per id, then
 * opens TaskTypeActivity with the whole nav bean and the clicked position.
 */
package com.ixtevan.zenbenix.view.adapter.main;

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

import com.zenbenix.analysys.Analysys;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.task.TaskTypeActivity;
import com.ixtevan.tt.retrofit.model.zenbenix.TallNewnavBean;

import java.util.Iterator;
import java.util.List;

/**
 * 首页分类
 */

public class TaskHallGirdAdapter extends BaseAdapter {
    /**
     * Same list object the caller passed in, so the id-3 removal is visible to the caller too.
     */
    private List<TallNewnavBean.NavsBean> list;
    private Context mContext;
    /**
     * Passed unchanged, without the id-3 filtering, into every click's intent.
     */
    private TallNewnavBean tallNewnavBean;

    public TaskHallGirdAdapter(Context context, List<TallNewnavBean.NavsBean> list, TallNewnavBean tallNewnavBean) {
        this.mContext = context;
        this.list = list;
        // Removal goes through the iterator; calling list.remove inside a for-each loop would
        // throw ConcurrentModificationException.
        for (Iterator<TallNewnavBean.NavsBean> iterator = list.iterator(); iterator.hasNext(); ) {
            TallNewnavBean.NavsBean next = iterator.next();
            if (next.getId() == 3) {
                iterator.remove();
            }
        }
        this.tallNewnavBean = tallNewnavBean;
    }

    /**
     * 更新listview
     */
    public void updateListView(List<TallNewnavBean.NavsBean> list) {
        // Swaps in the new list; the previous list is left untouched and only the new one is
        // filtered.
        this.list = list;
        for (Iterator<TallNewnavBean.NavsBean> iterator = this.list.iterator(); iterator.hasNext(); ) {
            TallNewnavBean.NavsBean next = iterator.next();
            if (next.getId() == 3) {
                iterator.remove();
            }
        }
        // Makes the grid request all item views again from the new list.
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
        // The row id is just the position, not the nav entry's getId() value.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available to reuse, so a new one is inflated and its
        // holder stored as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_task_hall_girdview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Icons are chosen by nav id, from 1 to 6. Any other id shows no icon.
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
            // Clears the icon so a reused row does not keep the image of the entry it showed
            // before.
            viewHolder.imgGirdIcon.setImageDrawable(null);
        }
        viewHolder.textTaskhallGirdName.setText(list.get(position).getA_name());
        // A new listener is set on every bind, so a reused row always carries the position it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read when the click happens, so after updateListView it looks up the
                // entry in the new list.
                switch (list.get(position).getId()) {
                    case 1:
                        Analysys.instance().trackBtnClick("btn_zxsj_sheji", "在线商机-设计创意");
                        break;
                    case 2:
                        Analysys.instance().trackBtnClick("btn_zxsj_kaifa", "在线商机-软件开发");
                        break;
                    case 3:
                        Analysys.instance().trackBtnClick("btn_zxsj_zhuchang", "在线商机-驻场工作");
                        break;
                    case 4:
                        Analysys.instance().trackBtnClick("btn_zxsj_chanpin", "在线商机-产品管理");
                        break;
                    case 5:
                        Analysys.instance().trackBtnClick("btn_zxsj_weixin", "在线商机-微信相关");
                        break;
                    case 6:
                        Analysys.instance().trackBtnClick("btn_zxsj_fangan", "在线商机-整体方案");
                        break;
                    // Ids outside 1 to 6 log nothing but still open the activity below.
                    default:
                        break;
                }
                Intent intent = new Intent(mContext, TaskTypeActivity.class);
                intent.putExtra("tallNewnavBean", tallNewnavBean);
                // The position in the filtered list, not in tallNewnavBean; for example, if the
                // entry with id 3 was second, the third original entry arrives as index 1.
                intent.putExtra("index", position);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.img_taskhall_gird_icon)
        ImageView imgGirdIcon;
        @BindView(R.id.text_taskhall_gird_name)
        TextView textTaskhallGirdName;

        ViewHolder(View view) {
            // Fills the two annotated fields from the row view once, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
