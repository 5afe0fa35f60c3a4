/*
 * Full-width dropdown that lists group search results and is built the same way as the friend
 * search popup. It inflates the same layout, owns a list shared with a SearchGroupAdapter, refills
 * that list through setNewData and reports taps to a listener. A tapped row yields the group's
 * conversation id and name; tapping the root layout dismisses the popup.
 */
package com.ixtevan.zenbenix.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.adapter.SearchGroupAdapter;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupPopup extends RelativePopupWindow {
    RecyclerView mRecyclerView;
    RelativeLayout mRelativeLayout;
    private final SearchGroupAdapter mSearchGroupAdapter;
    private List<TeamAndFriendBean> mMyGroupBeans;
    private OnSearchGroupClickListener onSearchGroupClickListener;

    public SearchGroupPopup(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_message, null);
        setContentView(view);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The empty background is paired with outside-touchable so taps outside the popup close
        // it; older platform versions need a background for that.
        setBackgroundDrawable(new ColorDrawable());
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRelativeLayout = view.findViewById(R.id.rl_rootview);

        if (Build.VERSION.SDK_INT >= 21) {
            // Style 0 disables the window's enter and exit animations.
            setAnimationStyle(0);
        }

        mMyGroupBeans = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AndroidApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter and mMyGroupBeans are the same list object, so setNewData mutates it in
        // place and then notifies the adapter.
        mSearchGroupAdapter = new SearchGroupAdapter(mMyGroupBeans);
        mRecyclerView.setAdapter(mSearchGroupAdapter);

        mSearchGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamAndFriendBean myGroupBean = mMyGroupBeans.get(position);
                // The conversation id is passed as groupId. A listener has to be registered before
                // the first tap, because it is called without a null check.
                onSearchGroupClickListener.onSearchGroupClick(myGroupBean.getConversation_id(), myGroupBean.getName());
            }
        });

        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    public void setNewData(List<TeamAndFriendBean> datas) {
        mMyGroupBeans.clear();
        mMyGroupBeans.addAll(datas);
        mSearchGroupAdapter.notifyDataSetChanged();
    }

    public interface OnSearchGroupClickListener {
        void onSearchGroupClick(String groupId, String name);
    }

    public void setOnSearchGroupClickListener(OnSearchGroupClickListener listener) {
        onSearchGroupClickListener = listener;
    }
}
