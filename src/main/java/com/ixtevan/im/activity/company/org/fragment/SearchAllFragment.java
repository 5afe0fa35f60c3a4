/*
 * Shows combined search results. Contacts and groups arrive as separate RxBus events, and each
 * handler rebuilds its own sub-list with a title row. The group handler then merges both sub-lists
 * into the list the adapter shows, and it is the only place that refreshes the adapter. So a
 * search's contacts appear only if the member event arrives before the group event. The fragment
 * subscribes in onCreateView and unsubscribes in onDestroy. Clicking a contact row opens a private
 * chat by user id, and clicking a group row opens that conversation.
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
import com.ixtevan.im.activity.company.org.bean.SearchGroupBean;
import com.ixtevan.im.activity.company.org.enums.SearchOrgType;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.enumdef.ChatType;

import java.util.ArrayList;
import java.util.List;

public class SearchAllFragment extends Fragment implements OnOrgItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private SearchOrgAdapter mAdapter;
    /**
     * Backing list handed to the adapter, rebuilt in place from the two sub-lists on each group
     * event.
     */
    private List<SearchBean> mSearchBeanList;
    /**
     * Contacts section from the latest SEARCH_MEMBER event (a title row plus one row per member),
     * held until the next group event merges it.
     */
    private List<SearchBean> mSearchMemberBeanList;
    /**
     * Groups section from the latest SEARCH_GROUP event, built the same way with its own title
     * row.
     */
    private List<SearchBean> mSearchGroupBeanList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(com.ixtevan.zenbenix.R.layout.fragment_search, null);
        ButterKnife.bind(this, view);
        // Turns on delivery to the @Subscribe methods below, which stays on until onDestroy
        // unregisters.
        RxBus.get().register(this);
        initView();
        return view;
    }

    /**
     * Must run after ButterKnife.bind, because it reads the bound mRecyclerView; it also creates
     * the lists the event handlers fill.
     */
    private void initView() {
        mSearchBeanList = new ArrayList<>();
        mSearchMemberBeanList = new ArrayList<>();
        mSearchGroupBeanList = new ArrayList<>();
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
        // No adapter refresh happens in this handler; the rows built here are shown only when the
        // next group event merges them.
        mSearchMemberBeanList.clear();
        OrgMemberBean.OrgMemberContent content = orgMemberBean.getContent();
        // The title row is added only when there is at least one member, e.g. 3 members give 4
        // rows: the "联系人" title, then 3 contacts.
        if (content != null && content.getData() != null && content.getData().size() > 0) {
            SearchBean searchBean = new SearchBean();
            searchBean.setName("联系人");
            searchBean.setType(SearchOrgType.CONTACTSTITLE.value());
            mSearchMemberBeanList.add(searchBean);
            for (int i = 0; i < content.getData().size(); i++) {
                // Each element is cast to OrgMemberData; an element of any other type would throw
                // ClassCastException.
                OrgMemberData orgMemberData = (OrgMemberData) content.getData().get(i);
                SearchBean bean = new SearchBean();
                bean.setId(orgMemberData.getUuid());
                bean.setName(orgMemberData.getMemberName());
                bean.setType(SearchOrgType.CONTACTS.value());
                bean.setNickname(orgMemberData.getMemberNickname());
                mSearchMemberBeanList.add(bean);
            }
        }
    }

    @Subscribe(tags = {
            @Tag("SEARCH_GROUP")
    })
    public void OrgMemberBean(SearchGroupBean searchGroupBean) {
        // Clearing first means null data, a null conversation list or an empty one leaves the
        // groups section empty, with no title row.
        mSearchGroupBeanList.clear();
        if (searchGroupBean.getData() != null && searchGroupBean.getData() != null && searchGroupBean.getData().getConversations() != null) {
            List<SearchGroupBean.SearchGroupData.SearchConversations> list = searchGroupBean.getData().getConversations();
            if (list.size() > 0) {
                // e.g. 2 conversations give 3 rows: the "群组" title, then 2 group rows carrying id,
                // name, status and conversation type.
                SearchBean searchBean = new SearchBean();
                searchBean.setName("群组");
                searchBean.setType(SearchOrgType.GROUPTITLE.value());
                mSearchGroupBeanList.add(searchBean);
                for (int i = 0; i < list.size(); i++) {
                    SearchGroupBean.SearchGroupData.SearchConversations conversations = list.get(i);
                    SearchBean bean = new SearchBean();
                    bean.setId(conversations.getConversation_id());
                    bean.setName(conversations.getName());
                    bean.setType(SearchOrgType.GROUP.value());
                    bean.setStatus(conversations.getStatus());
                    bean.setConversationType(conversations.getConversation_type());
                    mSearchGroupBeanList.add(bean);
                }
            }
        }
        // The merge always runs, even with no groups, and puts contacts before groups; with 3
        // members and 2 groups the adapter gets 4 + 3 = 7 rows.
        mSearchBeanList.clear();
        mSearchBeanList.addAll(mSearchMemberBeanList);
        mSearchBeanList.addAll(mSearchGroupBeanList);
        mAdapter.updateList(mSearchBeanList);
    }

    @Override
    public void onItemClick(Object bean, int contentType) {
        // The cast assumes the adapter reports only SearchBean items.
        SearchBean searchBean = (SearchBean) bean;
        // Dispatch is on the row code; title rows match neither branch, so clicking them does
        // nothing.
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
