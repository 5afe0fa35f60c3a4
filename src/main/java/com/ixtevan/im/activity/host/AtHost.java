/*
 * Runs a member picker for mentions in one conversation, shown inside a pop-up view that the
 * caller supplies. The constructor sets up the view's RecyclerView and then requests the
 * conversation's members. A successful reply has the current user removed and an "all" entry put
 * first, and is cached in atInfoList. showPop and setPopData then load either that cache or a
 * filtered list into the adapter. Tapping a row passes the member's id and display name to
 * OnAtSelectListener and hides the pop-up, and tapping the pop-up itself also hides it.
 */
package com.ixtevan.im.activity.host;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imui.R;
import com.ixtevan.tt.retrofit.model.im.bean.TeamADListBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Visibility of mPopView is the only shown/hidden state, and every method reads or writes it
 * directly.
 */
@Deprecated
public class AtHost implements View.OnClickListener {
    private Context context;

    private View mPopView;
    private RecyclerView mRecyclerView;
    private AtListAdapter mAdapter;

    private OnAtSelectListener mOnAtSelectListener;
    private String conversationId;

    /**
     * Full member cache, starting with the "all" entry; it stays empty until the member request
     * succeeds.
     */
    private List<TeamADListBean.DataBean.MembersBean> atInfoList = new ArrayList<>();


    /**
     * 180dp in pixels, for example 360 px at density 2.0; used as the fixed list height for long
     * lists.
     */
    float maxHeight;

    public AtHost(Context context, String conversationId, View popView) {
        this.context = context;
        this.conversationId = conversationId;
        this.mPopView = popView;
        maxHeight = context.getResources().getDisplayMetrics().density * 180;
        // initView must run first because the request callback uses mRecyclerView and mAdapter.
        initView();
        getGroupList();
    }


    public void initView() {
        // Taps on the pop-up area outside the rows reach onClick below and hide it.
        mPopView.setOnClickListener(this);

        mRecyclerView = mPopView.findViewById(R.id.recyclerViewAt);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // Starts with an empty list so getItemCount returns 0 until data arrives.
        mAdapter = new AtListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 显示at弹窗
     *
     * @param mContentLayout
     */
    public void showPop(View mContentLayout) {
        // The argument is not used; the cached list is shown, and it is empty if loading has not
        // finished.
        mAdapter.setDatas(atInfoList);
        mPopView.setVisibility(View.VISIBLE);
    }

    public void setOnAtSelectListener(OnAtSelectListener onAtSelectListener) {
        this.mOnAtSelectListener = onAtSelectListener;
    }

    public void setPopData(List<TeamADListBean.DataBean.MembersBean> atInfos) {
        // Only refreshes a pop-up that is already open; a hidden one is left hidden.
        if (!isPopShow()) {
            return;
        }
        if (atInfos == null || atInfos.isEmpty()) {
            mPopView.setVisibility(View.GONE);
            return;
        }
        // A filter result of just the "all" entry is widened to the whole cache, for example input
        // [all] shows all members.
        if (atInfos.size() == 1 && "all".equalsIgnoreCase(atInfos.get(0).getUser_id())) {
            mAdapter.setDatas(atInfoList);
            mPopView.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setDatas(atInfos);
            mPopView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Expects one of the View visibility constants, such as VISIBLE or GONE.
     */
    public void setAtPopShow(int visible) {
        mPopView.setVisibility(visible);
    }
    public boolean isPopShow() {
        return mPopView.getVisibility() == View.VISIBLE;
    }

    private void getGroupList() {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversationId);
        IMApiBase.getTeamAddDellist(context, params, new DefaultObserver<TeamADListBean>() {
                    @Override
                    public void onSuccess(TeamADListBean teamADListBean) {
                        // If any level of the reply is missing or empty, the cache stays empty and
                        // the listener is not called.
                        if (teamADListBean == null || teamADListBean.getData() == null || teamADListBean.getData().getMembers() == null || teamADListBean.getData().getMembers().isEmpty()) {
                            return;
                        }
                        final List<TeamADListBean.DataBean.MembersBean> members = teamADListBean.getData().getMembers();
                        final List<TeamADListBean.DataBean.MembersBean> myInfo = new ArrayList<>();

                        for (TeamADListBean.DataBean.MembersBean membersBean : members){
                            // The loop stops at the first match, so it collects at most one entry
                            // for the current user.
                            if (membersBean.getUser_id().equals(IMToken.init().getUUID())){
                                myInfo.add(membersBean);
                                break;
                            }
                        }
                        if(!myInfo.isEmpty()){
                            members.removeAll(myInfo);
                        }
                        // A synthetic row; the adapter and setPopData recognise it only by the id
                        // "all".
                        TeamADListBean.DataBean.MembersBean all = new TeamADListBean.DataBean.MembersBean();
                        all.setNickname("所有人");
                        all.setUser_id("all");
                        members.add(0,all);
                        //五人及以上时固定列表高度，滑动查看更多的人
                        if (members.size()>=5){
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
                            layoutParams.height = (int) maxHeight;
                        }
                        // The cache gets its own copy of the entries, while the adapter and
                        // listener share the members list itself.
                        atInfoList.addAll(members);
                        mAdapter.setDatas(members);
                        // initAtUserList only reaches a listener that is already set when this
                        // reply is handled.
                        if(mOnAtSelectListener!=null){mOnAtSelectListener.initAtUserList(members);}
                    }

                    // A failure is ignored, so the picker keeps showing an empty list.
                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }

                }
        );
    }

    @Override
    public void onClick(View v) {
        // Any tap on the pop-up view hides it, with no selection.
        mPopView.setVisibility(View.GONE);
    }

    /**
     * 选择后回调接口
     */
    public interface OnAtSelectListener {

        void atSelect(String uuid, String name);
        void initAtUserList(List<TeamADListBean.DataBean.MembersBean> membersBeanList);
    }

    /**
     * A non-static inner class, so it uses the outer context, mPopView and mOnAtSelectListener.
     */
    public class AtListAdapter extends RecyclerView.Adapter<AtListAdapter.ItemViewHolder> implements View.OnClickListener {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(com.ixtevan.zenbenix.R.layout.pop_item_at, viewGroup, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder itemViewholder, int i) {
            // Null entries render nothing, and the row keeps whatever the recycled holder showed
            // before.
            TeamADListBean.DataBean.MembersBean token = datas.get(i);
            if (token == null) {
                return;
            }
            // In company mode, only the real name is shown, except for the "all" row, which has
            // only a nickname; otherwise the nickname is shown with the name in brackets, or blank
            // if there is no name.
            if (UserProvider.isCompany()) {
                if (i == 0 && "all".equals(token.getUser_id())) {
                    itemViewholder.nickNameView.setText(token.getNickname());
                } else {
                    itemViewholder.nickNameView.setText(token.getName());
                }
                itemViewholder.nameView.setVisibility(View.GONE);
            } else {
                itemViewholder.nickNameView.setText(token.getNickname());
                if (!TextUtils.isEmpty(token.getName())) {
                    itemViewholder.nameView.setText("(" + token.getName() + "）");
                } else {
                    itemViewholder.nameView.setText("");
                }
                itemViewholder.nameView.setVisibility(View.VISIBLE);
            }

            // The "all" entry is recognised only at position 0, and it gets a fixed icon instead
            // of a loaded avatar.
            if (i == 0 && "all".equals(token.getUser_id())) {
                itemViewholder.headView.setImageResource(com.ixtevan.zenbenix.R.drawable.msg_icon_suoyouren);
            } else {
                GlideUtils.loadImage(token.getAvatar(), itemViewholder.headView);
            }
            // The tag carries the member to onClick; the listener is set again on every bind.
            itemViewholder.mainView.setTag(token);
            itemViewholder.mainView.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            if (datas != null) {
                return datas.size();
            }
            return 0;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(com.ixtevan.zenbenix.R.id.tv_nickName)
            TextView nickNameView;
            @BindView(com.ixtevan.imsdk.R.id.tv_name)
            TextView nameView;
            @BindView(com.ixtevan.zenbenix.R.id.iv_head)
            CircleImageView headView;
            @BindView(com.ixtevan.zenbenix.R.id.iv_status)
            ImageView statusView;
            @BindView(com.ixtevan.zenbenix.R.id.rl_main)
            RelativeLayout mainView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Can hold the same list object that the caller passed in, because setDatas keeps the
         * reference it is given.
         */
        private List<TeamADListBean.DataBean.MembersBean> datas;

        public AtListAdapter(List<TeamADListBean.DataBean.MembersBean> datas) {
            this.datas = datas;
        }

        /**
         * Swaps the reference and redraws every row; there are no per-item change notifications.
         */
        public void setDatas(List<TeamADListBean.DataBean.MembersBean> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                TeamADListBean.DataBean.MembersBean token = (TeamADListBean.DataBean.MembersBean) v.getTag();
                if (mOnAtSelectListener != null) {
                    // Falls back to the raw nickname when the combined name is empty.
                    String displayName = Utils.getName(token.getNickname(), token.getName());
                    if (TextUtils.isEmpty(displayName)) {
                        displayName = token.getNickname();
                    }
                    mOnAtSelectListener.atSelect(token.getUser_id(), displayName);
                }
                // Hides the pop-up after any tagged tap, even when no listener is set.
                mPopView.setVisibility(View.GONE);
            }
        }

    }

}
