/*
 * Feeds a list view from a JSONArray of search history strings and shows the last array entry
 * first. Each row shows one string and a close icon; the icon asks a SearchTaskActivity host to
 * delete that entry, and the adapter itself never edits the array.
 */
package com.ixtevan.zenbenix.view.adapter.task;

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
import com.ixtevan.zenbenix.view.activity.task.SearchTaskActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchHistoryAdapter extends BaseAdapter{

    JSONArray jsonArray=new JSONArray();
    Context context;

    public SearchHistoryAdapter(Context context) {
        this.context=context;
    }

    /**
     * Replaces the data without calling notifyDataSetChanged, so the caller must refresh the list
     * view afterwards.
     */
    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public String getItem(int position) {
        try {
            // Reverses the order: with three entries, position 0 reads index 2 and position 2
            // reads index 0. A JSON error yields an empty string instead.
            return jsonArray.getString(getCount()-position-1) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Recycled rows are reused, but a fresh SearchHistoryItem binds to them on every call.
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.search_first_hor_item,parent,false);
        }
        SearchHistoryItem item=new SearchHistoryItem(convertView);
        item.searchText.setText(getItem(position));
        item.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItem runs again at click time, so the text deleted is whatever sits at this
                // position in the current array.
                if(context instanceof SearchTaskActivity){
                    ((SearchTaskActivity) context).deleteSearchHistory(getItem(position));
                }
            }
        });
        return convertView;
    }

    static class SearchHistoryItem{
        @BindView(R.id.search_first_hor_text)
        TextView searchText;
        @BindView(R.id.search_first_hor_closeImg)
        ImageView closeImg;

        SearchHistoryItem(View view){
            ButterKnife.bind(this,view);
        }
    }
}
