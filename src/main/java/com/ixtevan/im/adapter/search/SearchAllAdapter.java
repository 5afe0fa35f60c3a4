/*
 * Builds the combined search page, one row per section title, each row holding a title, a nested
 * RecyclerView and a hidden-by-default "more" bar. The title strings act as category keys: four
 * known titles each pick a data list from the shared SearchAllDataBean, a child adapter for it, a
 * has-more flag and a category number from 1 to 4 for the onChooseFragment callback. A title that
 * matches none of them shows only its title. Child adapters read the search keyword through the
 * static getKeyword, which depends on the hosting SearchAllActivity.
 */
package com.ixtevan.im.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.SearchAllActivity;
import com.ixtevan.tt.retrofit.base.im.search.SearchAllDataBean;
import com.ixtevan.tt.retrofit.base.im.search.SearchBaseDataBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAllAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> mTitles;
    /**
     * Shared by every row; each section reads only its own list and has-more flag from it.
     */
    private SearchAllDataBean searchAllData;

    public SearchAllAdapter(List<String> mTitles, SearchAllDataBean searchAllData) {
        super(R.layout.fragment_search_all_adapter_all_01, mTitles);
        this.mTitles = mTitles;
        this.searchAllData = searchAllData;
    }
    /**
     * The bean is assigned before replaceData because replaceData rebinds the rows, and convert
     * reads searchAllData while binding.
     */
    public void updateDatas(List<String> mTitles, SearchAllDataBean searchAllData) {
        this.mTitles = mTitles;
        this.searchAllData = searchAllData;
        replaceData(mTitles);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        TextView tv_title = baseViewHolder.getView(com.ixtevan.imsdk.R.id.tv_title);
        RecyclerView recyclerView = baseViewHolder.getView(com.ixtevan.imsdk.R.id.recyclerView);
        // The nested list's size is not driven by its contents, so layout passes on item changes
        // can be skipped.
        recyclerView.setHasFixedSize(true);
        LinearLayout ll_more=baseViewHolder.getView(R.id.ll_more);
        // Hidden at the start of every bind so a recycled row never keeps a visible bar from
        // another section; it is shown only when the section's has-more flag is true.
        ll_more.setVisibility(View.GONE);
        TextView tv_more=baseViewHolder.getView(R.id.tv_more);
        tv_title.setText(item);

        // The titles must match these literals exactly; each one selects a different has-more
        // flag.
        if ("成员".equals(item)){
            if (searchAllData.isNext_user()){
                ll_more.setVisibility(View.VISIBLE);
            }
        }else if ("群组".equals(item)){
            if (searchAllData.isNext_conversation()){
                ll_more.setVisibility(View.VISIBLE);
            }
        }else if ("聊天记录".equals(item)){
            if (searchAllData.isNext_message()){
                ll_more.setVisibility(View.VISIBLE);
            }
        }else if ("文件".equals(item)){
            if (searchAllData.isNext_file()){
                ll_more.setVisibility(View.VISIBLE);
            }
        }
        // The bar's label is a fixed prefix followed by the section title.
        tv_more.setText("查看更多"+item);

        // Maps the title to the category number in the order given by onChooseFragment's javadoc:
        // 1 to 4, in the order of the four titles.
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemMenuClickListener!=null){
                    if ("成员".equals(item)){
                        onItemMenuClickListener.onChooseFragment(1);
                    }else if ("群组".equals(item)){
                        onItemMenuClickListener.onChooseFragment(2);
                    }else if ("聊天记录".equals(item)){
                        onItemMenuClickListener.onChooseFragment(3);
                    }else if ("文件".equals(item)){
                        onItemMenuClickListener.onChooseFragment(4);
                    }
                }

            }
        });

        if ("成员".equals(item)){
            List<SearchBaseDataBean.UsersEntity> users = searchAllData.getUsers();
            // A new child adapter is created on every bind; its video-meeting clicks are passed up
            // through onItemMenuClickListener.
            SearchAllMemberAdapter searchAllMemberAdapter = new SearchAllMemberAdapter(users);
            searchAllMemberAdapter.setOnVideoMeetClickListener(new SearchAllMemberAdapter.OnVideoMeetClickListener() {
                @Override
                public void onClickVideoMeet(SearchBaseDataBean.UsersEntity item) {
                    if (onItemMenuClickListener!=null){
                        onItemMenuClickListener.onClickVideoMeet(item);
                    }
                }
            });
            recyclerView.setAdapter(searchAllMemberAdapter);
        }else if ("群组".equals(item)){
            List<SearchBaseDataBean.ConversationsEntity> conversations = searchAllData.getConversations();
            SearchAllGroupAdapter searchAllGroupAdapter = new SearchAllGroupAdapter(conversations);
            recyclerView.setAdapter(searchAllGroupAdapter);
        }else if ("聊天记录".equals(item)){
            // Messages arrive grouped, one MessagesEntity per group, and are flattened in order
            // into one list: groups of 2 and 3 messages give 5 rows.
            List<SearchBaseDataBean.MsgEntity> msgEntities=new ArrayList<>();
            for (SearchBaseDataBean.MessagesEntity entity : searchAllData.getMessages()) {
                msgEntities.addAll(entity.getMsgs());
            }
            SearchAllMsgAdapter searchAllMsgAdapter = new SearchAllMsgAdapter(msgEntities);
            recyclerView.setAdapter(searchAllMsgAdapter);
        }else if ("文件".equals(item)){
            List<SearchBaseDataBean.FilesEntity> files = searchAllData.getFiles();
            SearchAllFileAdapter searchAllFileAdapter = new SearchAllFileAdapter(files);
            recyclerView.setAdapter(searchAllFileAdapter);
        }

    }

    /**
     * Null until setOnItemMenuClickListener is called; each use checks it first.
     */
    private OnItemMenuClickListener onItemMenuClickListener;

    public void setOnItemMenuClickListener(OnItemMenuClickListener onItemMenuClickListener) {
        this.onItemMenuClickListener = onItemMenuClickListener;
    }

    public interface OnItemMenuClickListener {
        /**
         * Description:点击视频会议
         *
         * @param usersEntity
         */
        void onClickVideoMeet(SearchBaseDataBean.UsersEntity usersEntity);

        /**
         * Description：跳转对应的分类搜索fragment
         *
         * @param chooseFragmentType (1.成员，2.群组，3.聊天记录，4.文件)
         */
        void onChooseFragment(int chooseFragmentType);

    }


    /**
     * Child adapters call this with their own context to get the keyword to highlight; any context
     * that is not a SearchAllActivity gets an empty string instead.
     */
    public static String getKeyword(Context context){
        if (context instanceof SearchAllActivity){
            return ((SearchAllActivity) context).getKeyword();
        }

        return "";
    }



}
