/*
 * Binds the collapsible "attention" section: a title bar with an arrow, and below it a nested
 * vertical list of TeamAndFriendBean entries shown through CompanyAttentionListAdapter. The
 * section stays hidden with a 1-pixel height while the list is empty. It is restored to wrap its
 * content once entries arrive. Tapping the title flips isOpen and shows or hides the inner list.
 * The adapter is created on the first bind and refilled with replaceData afterwards.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.adapter.CompanyAttentionListAdapter;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.List;

public class OrgAttentionHolder extends BaseViewHolder implements IOrgViewHolder {
    private LinearLayout attention_root_view;
    private List<TeamAndFriendBean> data;
    private CompanyAttentionListAdapter companyAttentionListAdapter;
    private ImageView iv_arrow;
    private RelativeLayout rl_title;
    /**
     * This is the expanded or collapsed state of the inner list. It starts true and survives
     * rebinds, so a user's collapse persists while this holder is reused.
     */
    private boolean isOpen;
    private RecyclerView recyclerView;
    /**
     * The section starts hidden but expanded, with an up arrow and a visible list, until convert
     * finds data to show.
     */
    public OrgAttentionHolder(View itemView, List<TeamAndFriendBean> data) {
        super(itemView);
        this.data = data;
        attention_root_view = itemView.findViewById(R.id.attention_root_view);
        rl_title = itemView.findViewById(R.id.rl_title);
        iv_arrow = itemView.findViewById(R.id.iv_arrow);
        recyclerView = itemView.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        attention_root_view.setVisibility(View.GONE);
        iv_arrow.setImageResource(R.drawable.icon_arrow_gray_top);
        recyclerView.setVisibility(View.VISIBLE);
        isOpen = true;
    }

    @Override
    public void convert(OrgBean orgBean, int pos) {
        // The constructor's list is replaced by the bean's list on every bind, and a null list is
        // treated as empty.
        data = orgBean.getTeamAndFriendBeanList();
        if(data == null){
            data = new ArrayList<>();
        }
        // With no entries, the root is both set to GONE and shrunk to 1 pixel in height, so the
        // row takes almost no space.
        if (data.size() == 0) {
            attention_root_view.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = attention_root_view.getLayoutParams();
            params.height = 1;
            attention_root_view.setLayoutParams(params);
        } else {
            // Height and visibility are reset only when coming back from GONE, which undoes the
            // 1-pixel collapse made above.
            if (attention_root_view.getVisibility() == View.GONE) {
                attention_root_view.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams paramsV = attention_root_view.getLayoutParams();
                paramsV.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                attention_root_view.setLayoutParams(paramsV);
            }
        }
        // The handler is reattached on each bind but toggles the shared isOpen field. Two taps
        // return the list to its previous state.
        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen) {
                    isOpen = false;
                    iv_arrow.setImageResource(R.drawable.icon_arrow_gray_bottom);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    isOpen = true;
                    iv_arrow.setImageResource(R.drawable.icon_arrow_gray_top);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter is reused after the first bind, and only its data is swapped, so the list
        // keeps its layout manager across rebinds.
        if(companyAttentionListAdapter == null){
            companyAttentionListAdapter = new CompanyAttentionListAdapter(data);
            recyclerView.setAdapter(companyAttentionListAdapter);
        }else {
            companyAttentionListAdapter.replaceData(data);
        }
    }
}
