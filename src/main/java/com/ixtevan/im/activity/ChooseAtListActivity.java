/*
 * Lets the user pick conversation members to mention and returns the picks to the activity that
 * opened it. `open` starts the screen for a result with a conversation id. `onCreate` reads that
 * id, builds the list and requests the members, then drops the current user and puts a synthetic
 * "all" row first. In single-choice mode a row tap finishes at once with one pick. Multi-choice
 * keeps the picks in `mDatasChooseMap`, mirrors them as entries in `ChooseSearchView`, and returns
 * them all on confirm; search text filters `atInfoList` into `atInfoSearchList` by spelling or
 * substring.
 */
package com.ixtevan.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.CharacterParser;
import com.ixtevan.zenbenix.utils.FirstLetterUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.ChooseSearchView;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.utils.FastClickUtils;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.ChooseAtUserInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamADListBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Result contract: RESULT_OK with an ArrayList of ChooseAtUserInfoBean under "ChooseUserResult",
 * or RESULT_CANCELED with no data when the user backs out.
 */
public class ChooseAtListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private Button mBtnRightChoose;
    private RecyclerView mRecyclerView;
    private ImageView mIvCloseMultipleChoice;
    private ChooseSearchView mChooseSearchView;

    /**
     * Full member list shown when no search is active; in single-choice mode index 0 holds the
     * synthetic "all" entry, which multi-choice mode removes and re-adds.
     */
    private List<TeamADListBean.DataBean.MembersBean> atInfoList = new ArrayList<>();
    /**
     * Search results, cleared and refilled in place on each text change, so the adapter may hold
     * this same list object between searches.
     */
    private List<TeamADListBean.DataBean.MembersBean> atInfoSearchList = new ArrayList<>();
    private AtListAdapter atListAdapter;
    private String conversationId;
    /**
     * Selected members keyed by user id, so toggling the same member twice removes it rather than
     * adding a duplicate; resets replace it with a new map.
     */
    private Map<String, TeamADListBean.DataBean.MembersBean> mDatasChooseMap = new HashMap<>();

    /**
     * True means a row tap finishes immediately and the "all" row is present; false means taps
     * toggle selection and the right button confirms.
     */
    private boolean isSingleChoose = true;

    /**
     * @param mContext       上下文
     * @param conversationId 会话id
     */
    public static void open(Activity mContext, String conversationId, int requestCode) {
        // Drops a rapid repeat call, so a double tap does not start two pickers for the same
        // request code.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(mContext, ChooseAtListActivity.class);
        intent.putExtra("conversationId", conversationId);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read before getGroupList, because the request sends it; initView must run
        // first too, because the success callback calls atListAdapter.setDatas.
        initIntent();
        initView();
        getGroupList();
        KeyBoardUtils.closeKeybord(this);
    }

    private void initIntent() {
        conversationId = getIntent().getStringExtra("conversationId");
    }

    /**
     * Loads the members asynchronously behind a progress dialog; the dialog is hidden on both
     * success and failure.
     */
    private void getGroupList() {
        MyProgressUtil.showProgress(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        IMApiBase.getTeamAddDellist(mContext, map, new DefaultObserver<TeamADListBean>() {
            @Override
            public void onSuccess(TeamADListBean bean) {
                // Only a non-empty member list is used; otherwise atInfoList stays empty and the
                // right button does nothing.
                if (bean != null && bean.getData() != null && bean.getData().getMembers() != null && !bean.getData().getMembers().isEmpty()) {
                    List<TeamADListBean.DataBean.MembersBean> members = bean.getData().getMembers();
                    // Removes the current user so they cannot mention themselves; the loop stops
                    // at the first matching id, so only one entry is removed.
                    Iterator<TeamADListBean.DataBean.MembersBean> iterator = members.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getUser_id().equals(IMToken.init().getUUID())) {
                            iterator.remove();
                            break;
                        }
                    }
                    // The synthetic entry uses the id "all" and a name equal to its nickname;
                    // inserting it at 0 is what the adapter checks to render it as the everyone
                    // row.
                    TeamADListBean.DataBean.MembersBean dataBean = new TeamADListBean.DataBean.MembersBean();
                    dataBean.setNickname("所有人");
                    dataBean.setName(dataBean.getNickname());
                    dataBean.setUser_id("all");
                    members.add(0, dataBean);
                    // Appends to the list the adapter already holds, then calls setDatas to rebind
                    // it.
                    atInfoList.addAll(members);
                    atListAdapter.setDatas(atInfoList);
                }
                MyProgressUtil.hideProgress();
            }


            @Override
            public void onFail(int code, String message) {
                MyProgressUtil.hideProgress();
            }
        });
    }


    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mBtnRightChoose = findViewById(R.id.btn_right_choose);
        mBtnRightChoose.setOnClickListener(this);
        mRecyclerView = findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mIvCloseMultipleChoice = findViewById(R.id.iv_close_multiple_choice);
        mChooseSearchView = findViewById(R.id.choose_search_view);
        mIvCloseMultipleChoice.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        atListAdapter = new AtListAdapter(atInfoList);
        mRecyclerView.setAdapter(atListAdapter);

        // The search view's close-all action clears every member's flag and the map, so the button
        // then reads 0 people; isSingleChoose is left unchanged.
        mChooseSearchView.setOnCloseAllListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TeamADListBean.DataBean.MembersBean item : atInfoList) {
                    item.setChoose(false);
                }
                atListAdapter.setDatas(atInfoList);
                mDatasChooseMap = new HashMap<>();
                updateChooseCount();
            }
        });

        mChooseSearchView.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text filters the list; clearing the field restores the full
                // atInfoList.
                if (s.length() > 0) {
                    String keyword = mChooseSearchView.getEtSearch().getText().toString().trim();

                    List<TeamADListBean.DataBean.MembersBean> searchList = new ArrayList<>();
                    CharacterParser characterParser = CharacterParser.getInstance();
                    String name = "";

                    for (TeamADListBean.DataBean.MembersBean item : atInfoList) {
                        // Nickname and name are joined with no separator; for example "Tom" and
                        // "Li" become "TomLi", so a keyword can match across the join.
                        String contactName = item.getNickname() + item.getName();
                        try {
                            //解决全汉字搜索
                            characterParser.setResource(keyword);
                            name = characterParser.getSpelling();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A member is kept if its spelling-based match succeeds; otherwise the raw
                        // keyword is checked as a plain substring of the joined names.
                        if (contains(item, name)) {
                            searchList.add(item);
                        } else if (contactName.contains(keyword)) {
                            searchList.add(item);
                        }
                        // The result list and adapter are refreshed after every member inside the
                        // loop; only the state after the last iteration holds every match.
                        atInfoSearchList.clear();
                        atInfoSearchList.addAll(searchList);
                        atListAdapter.setDatas(atInfoSearchList);
                    }
                } else {
                    atInfoSearchList.clear();
                    atListAdapter.setDatas(atInfoList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 判断联系人是否包含关键字
     */
    private boolean contains(TeamADListBean.DataBean.MembersBean bean, String filterStr) {
        // Matches in two stages: first against the first letters of the display text, then, if
        // that fails and the filter has at least two characters, against the full spelling.
        // Company mode uses only the name; otherwise the text is nickname + "(" + name + "）", the
        // same format the adapter shows.
        String displayName = null;
        try {
            if (UserProvider.isCompany()){
                displayName = FirstLetterUtil.getFirstLetter(bean.getName());
            }else {
                displayName = FirstLetterUtil.getFirstLetter(bean.getNickname() + "(" + bean.getName() + "）");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (displayName != null) {
            boolean isPinyinFull = false;
            try {
                //先判断 简拼
                Pattern pattern = Pattern.compile(Pattern.quote(filterStr), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(displayName);
                isPinyinFull = matcher.find();
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
            // The full-spelling stage runs only when the first-letter stage found nothing.
            if (!isPinyinFull) {
                //再判断 全拼
                CharacterParser characterParser = null;
                try {
                    //解决全汉字搜索
                    characterParser = CharacterParser.getInstance();
                    characterParser.setResource(UserProvider.isCompany()?bean.getName():bean.getNickname() + "(" + bean.getName() + "）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A one-character filter is matched only by first letters, which keeps single
                // keystrokes from matching any letter inside a long spelling.
                if (filterStr.length() >= 2) {//待搜索关键词长度不小于2才进行全拼判断
                    try {
                        Pattern pattern = Pattern.compile(Pattern.quote(filterStr), Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher(characterParser.getSpelling());
                        isPinyinFull = matcher.find();
                    } catch (PatternSyntaxException e) {
                        e.printStackTrace();
                    }
                    Log.d("搜索逻辑=", "全拼匹配" + "=" + isPinyinFull);
                }
            }
            // The result is false when displayName stayed null because the first-letter conversion
            // threw.
            return isPinyinFull;
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_right_choose:
                // With no members loaded there is nothing to switch or confirm.
                if (atInfoList.size() == 0) {
                    break;
                }
                // Switches to multi-choice mode: shows the close icon, starts the label at zero,
                // and removes the "all" row so it cannot be toggled like a member.
                if (isSingleChoose) {
                    mIvCloseMultipleChoice.setVisibility(View.VISIBLE);
                    isSingleChoose = false;
                    mBtnRightChoose.setText("确定(0人)");

                    if (atInfoList.size() > 0) {
                        if ("all".equals(atInfoList.get(0).getUser_id())) {
                            atInfoList.remove(0);
                        }
                        atListAdapter.setDatas(atInfoList);
                    }
                } else {
                    // Confirming with nothing selected does nothing and keeps the screen open.
                    if (mDatasChooseMap == null || mDatasChooseMap.size() == 0) {
                        break;
                    }
                    ArrayList<ChooseAtUserInfoBean> datas = new ArrayList<>();
                    // Builds one result per selected id, using Utils.getName and falling back to
                    // the nickname when that is empty. Order follows HashMap iteration, not tap
                    // order.
                    for (String key : mDatasChooseMap.keySet()) {
                        TeamADListBean.DataBean.MembersBean bean = mDatasChooseMap.get(key);
                        String name = Utils.getName(bean.getNickname(), bean.getName());
                        if (TextUtils.isEmpty(name)) {
                            name = bean.getNickname();
                        }
                        ChooseAtUserInfoBean teamMember = new ChooseAtUserInfoBean(bean.getUser_id(), name);
                        datas.add(teamMember);
                    }
                    finishChoose(datas);
                }
                break;
            case R.id.iv_close_multiple_choice:
                // Leaves multi-choice mode: clears every flag, the map and the search view
                // entries, restores the label, and puts the "all" row back at 0 if any members
                // remain.
                if (!isSingleChoose) {
                    for (TeamADListBean.DataBean.MembersBean item : atInfoList) {
                        item.setChoose(false);
                    }
                    mDatasChooseMap = new HashMap<>();
                    updateChooseCount();
                    mChooseSearchView.removeAll();

                    mIvCloseMultipleChoice.setVisibility(View.GONE);
                    isSingleChoose = true;
                    mBtnRightChoose.setText("多选");

                    if (atInfoList.size() > 0) {
                        TeamADListBean.DataBean.MembersBean dataBean= new TeamADListBean.DataBean.MembersBean();
                        dataBean .setNickname("所有人");
                        dataBean .setName(dataBean.getNickname());
                        dataBean .setUser_id("all");
                        atInfoList.add(0, dataBean);
                    }
                    atListAdapter.setDatas(atInfoList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Backing out always reports RESULT_CANCELED with no data, so the caller can tell it apart
        // from a confirmed pick.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void updateChooseCount() {
        // The label shows the selection size; for example three selected members give "确定(3人)".
        mBtnRightChoose.setText("确定(" + mDatasChooseMap.size() + "人)");
    }

    /**
     * 完成选择
     */
    private void finishChoose(ArrayList<ChooseAtUserInfoBean> datas) {
        Intent intent = new Intent();
        // The caller must read the list under this same key.
        intent.putExtra("ChooseUserResult", datas);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choose_at_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }


    /**
     * Holds a reference to whichever list it is given, not a copy; setDatas swaps the reference
     * and rebinds every row.
     */
    public class AtListAdapter extends RecyclerView.Adapter<AtListAdapter.ItemViewHolder> {

        private List<TeamADListBean.DataBean.MembersBean> datas;

        public AtListAdapter(List<TeamADListBean.DataBean.MembersBean> datas) {
            this.datas = datas;
        }

        public void setDatas(List<TeamADListBean.DataBean.MembersBean> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_at_new, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // In company mode only the name appears, in nickNameView, and nameView is hidden;
            // otherwise the nickname appears with "(name）" beside it.
            final TeamADListBean.DataBean.MembersBean membersBean = datas.get(position);
            if (membersBean != null) {
                if (UserProvider.isCompany()) {
                    if (position==0&&"all".equals(membersBean.getUser_id()))
                    {
                        holder.nickNameView.setText(membersBean.getNickname());
                    }else{
                        holder.nickNameView.setText(membersBean.getName());
                    }
                    holder.nameView.setVisibility(View.GONE);
                } else {
                    holder.nickNameView.setText(membersBean.getNickname());
                    if (!TextUtils.isEmpty(membersBean.getName())) {
                        holder.nameView.setText("(" + membersBean.getName() + "）");
                    } else {
                        holder.nameView.setText("");
                    }
                    holder.nameView.setVisibility(View.VISIBLE);
                }

                // The everyone row is recognised only at position 0 with id "all". Its count
                // excludes itself: five entries in the current list show 所有人(4).
                if (position==0&&"all".equals(membersBean.getUser_id()))
                {
                    holder.statusView.setVisibility(View.GONE);
                    holder.headView.setImageResource(R.drawable.msg_icon_suoyouren);
                    holder.nickNameView.setText("所有人("+(datas.size()-1)+")");
                }
                else {
                    holder.statusView.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(membersBean.getAvatar(), holder.headView);
                }
                // Online state comes from workonline == 1; the icon is set even on the everyone
                // row, where the status view is hidden.
                if (membersBean.getWorkonline() == 1) {
                    holder.statusView.setBackgroundResource(R.drawable.user_online_icon);
                } else {
                    holder.statusView.setBackgroundResource(R.drawable.user_offline_icon);
                }

                holder.mainView.setTag(membersBean);
                holder.mainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In single-choice mode the tap returns just this member, named as in the
                        // multi-choice confirm, and closes the screen.
                        if (isSingleChoose) {
                            String name = Utils.getName(membersBean.getNickname(), membersBean.getName());
                            if (TextUtils.isEmpty(name)) {
                                name = membersBean.getNickname();
                            }
                            ArrayList<ChooseAtUserInfoBean> datas = new ArrayList<>();
                            ChooseAtUserInfoBean chooseAtUserInfoBean =
                                    new ChooseAtUserInfoBean(membersBean.getUser_id(), name);
                            datas.add(chooseAtUserInfoBean);

                            finishChoose(datas);
                        } else {
                            // The old flag decides both directions: an unselected member is added
                            // to the map and the search view, and a selected one is removed from
                            // both.
                            boolean choose = membersBean.isChoose();
                            membersBean.setChoose(!choose);

                            // Rebinds all rows so this row's check icon reflects the new flag.
                            notifyDataSetChanged();

                            if (!choose) {
                                mDatasChooseMap.put(membersBean.getUser_id(), membersBean);
                            } else {
                                mDatasChooseMap.remove(membersBean.getUser_id());
                            }
                            updateChooseCount();

                            String name = Utils.getName(membersBean.getNickname(), membersBean.getName());
                            if (!choose) {
                                mChooseSearchView.addOne(membersBean.getUser_id(), name);
                            } else {
                                mChooseSearchView.removeOne(membersBean.getUser_id());
                            }
                        }
                    }
                });
            }
            // The check icon appears only in multi-choice mode, filled when the member is selected
            // and empty otherwise.
            if (isSingleChoose) {
                holder.iv_choose_status.setVisibility(View.GONE);
            } else {
                holder.iv_choose_status.setVisibility(View.VISIBLE);
                if (membersBean.isChoose()) {
                    holder.iv_choose_status.setBackgroundResource(R.drawable.msg_icon_chuo_circle_s);
                } else {
                    holder.iv_choose_status.setBackgroundResource(R.drawable.msg_icon_chuo_circle);
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return datas != null?datas.size():0;
        }

        /**
         * Row views are bound by ButterKnife from the inflated item layout when the holder is
         * constructed.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_nickName)
            TextView nickNameView;
            @BindView(com.ixtevan.imsdk.R.id.tv_name)
            TextView nameView;
            @BindView(R.id.iv_head)
            CircleImageView headView;
            @BindView(R.id.iv_status)
            ImageView statusView;
            @BindView(R.id.iv_choose_status)
            ImageView iv_choose_status;
            @BindView(R.id.rl_main)
            RelativeLayout mainView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
