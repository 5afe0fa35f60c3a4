/*
 * Shows contact-only search results. Each SEARCH_MEMBER event on RxBus replaces the whole list
 * with one row per member, with no section title, and refreshes the adapter. The fragment
 * subscribes when its view is created and unsubscribes in onDestroy. Clicking a contact row opens
 * a private chat with that member's id.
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
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberData;
import com.ixtevan.im.activity.company.org.bean.SearchBean;
import com.ixtevan.im.activity.company.org.enums.SearchOrgType;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.enumdef.ChatType;

import java.util.ArrayList;
import java.util.List;

public class SearchContactsFragment extends Fragment implements OnOrgItemClickListener {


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
        // Turns on delivery to the SEARCH_MEMBER handler below until onDestroy.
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
            @Tag("SEARCH_MEMBER")
    })
    public void OrgMemberBean(OrgMemberBean orgMemberBean) {
        // When content or its data is null, the method ends after this clear without calling
        // updateList.
        mSearchBeanList.clear();
        OrgMemberBean.OrgMemberContent content = orgMemberBean.getContent();
        if (content != null && content.getData() != null) {
            // An empty member list still reaches updateList, so the view empties; e.g. 3 members
            // give exactly 3 CONTACTS rows and no title.
            if (content.getData().size() > 0) {
                for (int i = 0; i < content.getData().size(); i++) {
                    // Each element is cast to OrgMemberData; any other element type would throw
                    // ClassCastException.
                    OrgMemberData orgMemberData = (OrgMemberData) content.getData().get(i);
                    SearchBean bean = new SearchBean();
                    bean.setId(orgMemberData.getUuid());
                    bean.setName(orgMemberData.getMemberName());
                    bean.setType(SearchOrgType.CONTACTS.value());
                    mSearchBeanList.add(bean);
                }
            }
            mAdapter.updateList(mSearchBeanList);
        }
    }


    @Override
    public void onItemClick(Object bean, int contentType) {
        // The cast assumes the adapter reports only SearchBean items; rows built here are all
        // CONTACTS, so the first branch is the one reached.
        SearchBean searchBean = (SearchBean) bean;
        if (contentType == SearchOrgType.CONTACTS.value()) {
            IMRouter.startChatByUserId(getActivity(), searchBean.getId(), IMRouter.WOKEXIN_FROM
                    , ChatType.privat.value());
        } else if (contentType == SearchOrgType.GROUP.value()) {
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
