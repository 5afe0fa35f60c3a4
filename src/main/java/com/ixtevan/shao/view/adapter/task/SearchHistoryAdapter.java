/*
 * Lists search-history strings from a JSONArray in an AdapterView, newest last-stored entry first,
 * each with a close icon. Tapping the icon passes that entry's text to a hosting
 * SearchTaskActivity for deletion. setJsonArray swaps the array without notifying, so callers must
 * call notifyDataSetChanged.
 */
package com.ixtevan.shao.view.adapter.task;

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
import com.ixtevan.shao.view.activity.task.SearchTaskActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchHistoryAdapter extends BaseAdapter {
    Context context;
    JSONArray jsonArray = new JSONArray();

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public String getItem(int i) {
        String str = "";
        try {
            // Reads from the end of the array: with 3 entries, row 0 reads index 2 and row 2 reads
            // index 0. A failed read yields an empty string.
            str = jsonArray.getString(getCount() - i - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.search_first_hor_item, viewGroup, false);
        }
        // A new holder is bound on every call, even for a recycled view, so the view lookups
        // repeat each time.
        SearchHistoryItem item = new SearchHistoryItem(view);
        item.searchText.setText(getItem(i));
        item.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof SearchTaskActivity) {
                    SearchTaskActivity activity = (SearchTaskActivity) context;
                    // The text is read again at click time, from whatever array the adapter holds
                    // then.
                    activity.deleteSearchHistory(getItem(i));
                }
            }
        });
        return view;
    }

    static class SearchHistoryItem {
        @BindView(R.id.search_first_hor_text)
        TextView searchText;
        @BindView(R.id.search_first_hor_closeImg)
        ImageView closeImg;

        SearchHistoryItem(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
