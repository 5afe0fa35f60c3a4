/*
 * Shows four fixed task categories in a RecyclerView. The constructor fills parallel lists of
 * names and drawable ids, getItemCount reports 4, and onBindViewHolder takes the text and the
 * image at the same position from each list. Tapping a row opens TaskTypeActivity with that
 * position as the "index" extra.
 */
package com.ixtevan.shao.view.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.task.TaskTypeActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * nameList and imageList are parallel: entry i of each belongs to row i, so both need the same
     * order and at least getItemCount entries.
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

            RecyclerView.ViewHolder holder = new TaskTypeViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_task_hall_type, parent, false));
            return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder as a TaskTypeViewHolder, so this check only
        // guards the cast.
        if (holder instanceof TaskTypeViewHolder) {
            TaskTypeViewHolder viewHolder = (TaskTypeViewHolder) holder;

            viewHolder.typeText.setText(nameList.get(position));
            viewHolder.typeImg.setImageResource(imageList.get(position));


            // The captured position is the row's index into the lists; tapping the third row sends
            // index 2.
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
        // Matches the four entries added in the constructor; a larger count would make
        // get(position) fail on the lists.
        return 4;
    }

    class TaskTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_taskhall_type_text)
        TextView typeText;
        @BindView(R.id.adapter_taskhall_type_img)
        ImageView typeImg;

        /**
         * Keeps the whole row view so the click listener covers the full item.
         */
        View layout;

        public TaskTypeViewHolder(View itemView) {
            super(itemView);
            layout = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


}
