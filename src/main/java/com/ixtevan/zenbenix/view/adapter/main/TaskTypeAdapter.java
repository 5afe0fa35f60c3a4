/*
 * Shows a fixed set of four task-type tiles in a RecyclerView, pairing the name and drawable at
 * the same index in two parallel lists filled by the constructor. Tapping a tile opens
 * TaskTypeActivity with only the tile's position as "index".
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.task.TaskTypeActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * nameList and imageList must stay the same length and in the same order, since
     * onBindViewHolder reads both at the bound position.
     */
    List<String> nameList = new ArrayList<>();
    List<Integer> imageList = new ArrayList<>();

    public TaskTypeAdapter(Context context) {
        this.context = context;
        nameList.add("产品&设计");
        nameList.add("软件开发");
        nameList.add("综合项目");

        nameList.add("其他");

        imageList.add(R.drawable.home_img_1);
        imageList.add(R.drawable.home_img_2);
        imageList.add(R.drawable.home_img_3);
        imageList.add(R.drawable.home_img_4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_task_hall_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates TaskTypeViewHolder, so this check passes for every
        // holder it produced.
        if (holder instanceof TaskTypeViewHolder) {
            final TaskTypeViewHolder viewHolder = (TaskTypeViewHolder) holder;
            viewHolder.typeText.setText(nameList.get(position));
            viewHolder.typeImg.setImageResource(imageList.get(position));
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TaskTypeActivity.class);
                    intent.putExtra("index", position);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 4 rather than read from the lists. Adding or removing a tile means
        // changing this number too, or onBindViewHolder will index past the end of a list.
        return 4;
    }

    class TaskTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_taskhall_type_img)
        ImageView typeImg;
        @BindView(R.id.adapter_taskhall_type_text)
        TextView typeText;
        /**
         * The whole item view, kept so the tap listener covers the entire tile rather than one
         * child view.
         */
        View layout;

        public TaskTypeViewHolder(View itemView) {
            super(itemView);
            layout=itemView;
            ButterKnife.bind(this, itemView);
        }

    }
}
