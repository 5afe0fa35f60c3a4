/*
 * Shows group-only search results. Each SEARCH_GROUP event on RxBus replaces the list with one row
 * per returned conversation, keeping its id, name, status and conversation type. The adapter is
 * refreshed after every event, even when nothing is found. The fragment subscribes when its view
 * is created and unsubscribes in onDestroy. Clicking a group row opens that conversation by its
 * id.
 */
package com.ixtevan.im.activity.company.org.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.im.activity.company.org.adapter.SearchOrgAdapter;
import com.ixtevan.im.activity.company.org.bean.SearchBean;
import com.ixtevan.im.activity.company.org.bean.SearchGroupBean;
import com.ixtevan.im.activity.company.org.enums.SearchOrgType;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.enumdef.ChatType;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupFragment extends Fragment implements OnOrgItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private SearchOrgAdapter mAdapter;
    /**
     * The only list, handed to the adapter and refilled in place on each event.
     */
    private List<SearchBean> mSearchBeanList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(com.ixtevan.zenbenix.R.layout.fragment_search, null);
        ButterKnife.bind(this, view);
        // Turns on delivery to the SEARCH_GROUP handler below until onDestroy.
        RxBus.get().register(this);
        initView();
        return view;
    }

    /**
     * Must follow ButterKnife.bind, because it reads the bound mRecyclerView.
     */
    private void initView() {
        mSearchBeanList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new SearchOrgAdapter(getContext(), mSearchBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);

    }

    @Subscribe(tags = {
            @Tag("SEARCH_GROUP")
    })
    public void OrgMemberBean(SearchGroupBean searchGroupBean) {
        // Cleared first, and updateList is called whatever the payload, so null data, a null
        // conversation list or an empty one each show an empty view.
        mSearchBeanList.clear();
        if (searchGroupBean.getData() != null && searchGroupBean.getData() != null && searchGroupBean.getData().getConversations() != null) {
            List<SearchGroupBean.SearchGroupData.SearchConversations> list = searchGroupBean.getData().getConversations();
            if (list.size() > 0) {
                // e.g. 2 conversations give exactly 2 GROUP rows and no title row, unlike the
                // combined search view.
                for (int i = 0; i < list.size(); i++) {
                    SearchGroupBean.SearchGroupData.SearchConversations conversations = list.get(i);
                    SearchBean bean = new SearchBean();
                    bean.setId(conversations.getConversation_id());
                    bean.setName(conversations.getName());
                    bean.setType(SearchOrgType.GROUP.value());
                    bean.setStatus(conversations.getStatus());
                    // The status and conversation type are copied along with the id and name for
                    // the adapter to use when it draws the row.
                    bean.setConversationType(conversations.getConversation_type());
                    mSearchBeanList.add(bean);
                }
            }
        }
        mAdapter.updateList(mSearchBeanList);
    }

    @Override
    public void onItemClick(Object bean, int contentType) {
        // The cast assumes the adapter reports only SearchBean items; rows built here are all
        // GROUP, so the second branch is the one reached.
        SearchBean searchBean = (SearchBean) bean;
        if (contentType == SearchOrgType.CONTACTS.value()) {
            IMRouter.startChatByUserId(getActivity(), searchBean.getId(), IMRouter.WOKEXIN_FROM
                    , ChatType.privat.value());
        } else if (contentType == SearchOrgType.GROUP.value()) {
            // Opens the conversation by the id copied from getConversation_id.
            IMRouter.startChat(getActivity(), searchBean.getId());
        }
    }

    @Override
    public void onItemNexClick(Object bean, int contentType) {

    }

    @Override
    public void onItemChildClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus delivery once the fragment is destroyed, balancing the register call in
        // onCreateView.
        RxBus.get().unregister(this);
    }
}
