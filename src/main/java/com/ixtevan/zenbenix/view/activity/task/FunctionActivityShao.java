/*
 * Shows a list of option strings supplied by the caller and returns the one the user taps.
 * onCreate reads the list and an optional title from the intent, sets the header visibility and
 * list background, and attaches an adapter that colors the last entry differently. A tap sends the
 * chosen string back under "data" with RESULT_OK. Cancel or an unhandled touch closes the screen
 * with no data.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;

import java.util.ArrayList;
import java.util.List;

public class FunctionActivityShao extends BaseAppCompatActivityFixOBug {
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * The adapter and the click listener both read this list, so it must not be replaced after the
     * adapter is built.
     */
    List<String> stringList;
    ArrayAdapter<String> stringArrayAdapter;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_function_shao);
        ButterKnife.bind(this);

        stringList = getIntent().getStringArrayListExtra("functionStr");
        title = getIntent().getStringExtra("title");
        // A missing extra becomes an empty list, which shows a blank list instead of failing in
        // the adapter.
        if (stringList == null)
            stringList = new ArrayList<>();
        // With no title, the header is hidden and the list uses one background. With a title, the
        // header shows it and the list uses a different background.
        if (TextUtils.isEmpty(title)) {
            topLayout.setVisibility(View.GONE);
            listview.setBackgroundResource(R.drawable.bg_project_function);
        }else {
            topLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            listview.setBackgroundResource(R.drawable.bg_project_function_bottom);
        }
        stringArrayAdapter = new ArrayAdapter<String>(FunctionActivityShao.this, R.layout.adapter_function_shao, stringList) {
            @Override
            @NonNull
            public View getView(final int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(R.id.adapter_function_shao_textview);
                // If the row layout lacks this id, the row keeps its default text color.
                if (null != textView) {
                    // 最后一项用红色显示
                    if (position == stringList.size() - 1) {
                        textView.setTextColor(getResources().getColor(R.color.red_2));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.lan));
                    }
                }
                return view;
            }
        };
        listview.setAdapter(stringArrayAdapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes stringList directly, which is valid because the adapter shows
                // that same list.
                intent.putExtra("data", stringList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                // Cancel also leaves the result unset, so the caller sees RESULT_CANCELED.
                finish();
                break;
        }
    }

}
