/*
 * Lets the user pick members of a group chat for removal and hands their ids back to the activity
 * that started it. onCreate reads conversation_id from the intent and asks GroupPresenter for the
 * member list. getGroupListSuccess drops owners and fills allUserList (every removable member) and
 * groupUserList (the rows shown). Ticking a row records the user id in selectUser, and notifyData
 * then rebuilds addname and addid from allUserList, resizes the header that shows the chosen
 * names, and shifts the search box after them. Typing in the search box narrows groupUserList
 * without touching the selection, and the delete button confirms and returns addid as the result.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.CharacterParser;
import com.ixtevan.zenbenix.utils.FirstLetterUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SearchUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.adapter.TeamListAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.GetGroupListView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.im.bean.TeamADListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 删除群成员
 */
public class TeamDeleteMembersActivity extends BaseActivity implements GetGroupListView {


    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.reLayoutMenu)
    RelativeLayout reLayoutMenu;

    @BindView(R.id.reLayoutMenu1)
    RelativeLayout reLayoutMenu1;

    @BindView(R.id.grid_list)
    GridView grid_list;

    /**
     * Display names of the selected members, rebuilt by notifyData in allUserList order and shown
     * in grid_list; its size drives the header height and search-box position.
     */
    private ArrayList<String> addname = new ArrayList<>();
    /**
     * User ids of the selected members, parallel to addname; this is what the delete button
     * returns to the caller.
     */
    private ArrayList<String> addid = new ArrayList<>();
    private String conversation_id;
    private GroupPresenter groupPresenter;
    /**
     * Selection keyed by user id; unchecking removes the key, so only true entries remain, and the
     * map outlives filtering and row recycling.
     */
    private HashMap<String, Boolean> selectUser = new HashMap<String, Boolean>();
    /**
     * Every removable member from the last successful load; searches always filter from this list,
     * never from groupUserList.
     */
    private List<TeamADListBean.DataBean.MembersBean> allUserList = new ArrayList<>();
    /**
     * The adapter is bound to this exact list instance, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<TeamADListBean.DataBean.MembersBean> groupUserList = new ArrayList<>(); //用于显示在列表的集合
    private GroupDeleteMemberAdapter groupDeleteMemberAdapter;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.img_allcosle)
    ImageView imgAllcosle;
    /**
     * One-row height of reLayoutMenu taken from its layout params at startup; notifyData and the
     * clear button derive every header height from it.
     */
    private int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, otherwise reLayoutMenu is not yet bound.
        height = reLayoutMenu.getLayoutParams().height;
        setTitle("群聊成员");
        setRightTitle("删除", getResources().getColor(R.color.red_4), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a toast is shown and the confirmation dialog is skipped.
                if (addid.size() == 0) {
                    ToastUtils.showToast("请先添加成员");
                    return;
                }
                new IPhoneDialog.Builder().setContext(mContext)
                        .setTitleText("删除群成员")
                        .setCenterText("移除后，所选群成员将无法收到该会话的消息")
                        .setCancelText("取消")
                        .setEnsureText("删除")
                        .setIosStyle(true)
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void ok() {
                                // This activity removes no one itself; the selected ids go back as
                                // a String array under "addid" with RESULT_OK, and finishing
                                // delivers that result to the caller.
                                Intent intent = new Intent();
                                intent.putExtra("addid", addid.toArray(new String[addid.size()]));
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void cancel() {

                            }
                        }).build();

            }
        });
        imgAllcosle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除按钮，清空已选成员和搜索内容
                addname.clear();
                addid.clear();
                selectUser.clear();
                //设置显示对一行或者显示多行的图片
                ViewGroup.LayoutParams layoutParams = reLayoutMenu.getLayoutParams();
                // Restores the single-row header and the default 10px search-box margin, the same
                // layout notifyData produces for zero selections.
                layoutParams.height = height;
                reLayoutMenu.setLayoutParams(layoutParams);
                //设置左边距
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.leftMargin = 10;
                reLayoutMenu1.setLayoutParams(layoutParams1);
                iv_search.setVisibility(View.VISIBLE);
                //清空搜索框
                etSearch.setText("");
                // Clearing the text also reaches searchMember through the watcher; refilling from
                // allUserList here keeps the full list shown either way.
                groupUserList.clear();
                groupUserList.addAll(allUserList);
                groupDeleteMemberAdapter.notifyDataSetChanged();
            }
        });


        // Order matters: the presenter must exist before getGroupList is called, and
        // conversation_id has to be read from the intent first.
        bindPresenter();
        conversation_id = getIntent().getStringExtra("conversation_id");
        groupPresenter.getGroupList(mContext, conversation_id);
        initRecyclerView();
        initView();
    }

    private void initView() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The key is lowercased before matching; an empty key restores the whole list.
                searchMember(editable.toString().toLowerCase());
            }
        });
    }

    /**
     * 搜索的成员
     */
    private void searchMember(String searchKey) {
        // A non-empty key rebuilds groupUserList from allUserList, keeping members whose name or
        // nickname matches through SearchUtils; selections in selectUser are left alone, so
        // members hidden by the filter stay selected.
        if (searchKey.length() > 0) {
            groupUserList.clear();
            for (TeamADListBean.DataBean.MembersBean memberData : allUserList) {
                if (SearchUtils.isMatch(searchKey, SearchUtils.getStringDetailBean(memberData.getName()))
                        || SearchUtils.isMatch(searchKey, SearchUtils.getStringDetailBean(memberData.getNickname()))) {
                    groupUserList.add(memberData);
                }
            }
            groupDeleteMemberAdapter.notifyDataSetChanged();
        } else {
            groupUserList.clear();
            groupUserList.addAll(allUserList);
            groupDeleteMemberAdapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps groupUserList by reference, which is why searches and loads only need
        // notifyDataSetChanged.
        groupDeleteMemberAdapter = new GroupDeleteMemberAdapter(groupUserList);
        groupDeleteMemberAdapter.bindToRecyclerView(recyclerView);
        groupDeleteMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.my_avatar:
                        // position indexes groupUserList, the list the adapter shows, so it
                        // resolves to the tapped row even while a search filter is active.
                        IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), groupUserList.get(position).getUser_id());
                        break;
                }
            }
        });
        // Shown whenever the list has no rows, for example when a search matches nobody.
        groupDeleteMemberAdapter.setEmptyView(R.layout.empty_view);
    }


    //联系人匹配
    private static boolean contains(TeamADListBean.DataBean.MembersBean bean, String pattern) {
        boolean flag = false;
        if (pattern.length() < 6) {
            /**
             * 按名字首字匹配
             */
            try {
                String firstLetter = "".equals(bean.getName()) ?
                        FirstLetterUtil.getFirstLetter(bean.getNickname()) :
                        FirstLetterUtil.getFirstLetter(bean.getNickname() + bean.getName().toString());
                Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                Matcher matcher = r.matcher(firstLetter);
                flag = matcher.find();
            } catch (PatternSyntaxException pse) {
                pse.printStackTrace();
            }
        }
        if (!flag) {
            /**
             * 按名字全拼匹配
             */
            try {
                CharacterParser characterParser = CharacterParser.getInstance();
                if ("".equals(bean.getName())) {
                    characterParser.setResource(bean.getNickname());
                } else {
                    characterParser.setResource(bean.getNickname() + bean.getName().toString());
                }

                characterParser.setResource(bean.getName());
                Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                Matcher matcher = r.matcher(characterParser.getSpelling());
                flag = matcher.find();
            } catch (PatternSyntaxException pse) {
                pse.printStackTrace();
            }
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_list;
    }

    @Override
    public void getGroupListSuccess(TeamADListBean data) {
        // A null response, data object or member list leaves the current lists unchanged.
        if (null != data
                && null != data.getData()
                && null != data.getData().getMembers()) {
            // Removes from the response's own list every member with any role string containing
            // "owner", so the owner is never offered for removal; the iterator's remove is used
            // because removing inside a for-each would throw ConcurrentModificationException.
            Iterator<TeamADListBean.DataBean.MembersBean> iterator = data.getData().getMembers().iterator();
            while (iterator.hasNext()){
                TeamADListBean.DataBean.MembersBean next = iterator.next();
                if (next.getRoles() != null && next.getRoles().size()>0){
                    List<String> roles = next.getRoles();
                    for (String role:roles){
                        if (role.contains("owner")){
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            // Both lists are refilled from the same owner-free list, and any search text already
            // typed is not reapplied, so all members are shown.
            allUserList.clear();
            allUserList.addAll(data.getData().getMembers());
            groupUserList.clear();
            groupUserList.addAll(data.getData().getMembers());
            groupDeleteMemberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindPresenter() {
        // The presenter receives this activity as its GetGroupListView, which is how
        // getGroupListSuccess is reached.
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGetGroupListView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    /**
     * Builds each row with avatar, display name, online marker and a checkbox tied to selectUser.
     */
    public class GroupDeleteMemberAdapter extends BaseQuickAdapter<TeamADListBean.DataBean.MembersBean, BaseViewHolder> {
        public GroupDeleteMemberAdapter(@Nullable List<TeamADListBean.DataBean.MembersBean> data) {
            super(R.layout.groupselectitem, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamADListBean.DataBean.MembersBean item) {
            CircleImageView civ_avatar = helper.getView(R.id.my_avatar);
            TextView tv_team_name = helper.getView(R.id.tv_team_name);
            CheckBox btn_check = helper.getView(R.id.btn_check);
            RelativeLayout online_circle = helper.getView(R.id.online_circle);

            // Rows are recycled, so the listener left from an earlier item is detached first;
            // otherwise setChecked below would fire it and change another member's selection.
            btn_check.setOnCheckedChangeListener(null);
            // Company accounts show only name; other accounts show nickname followed by the name
            // in grey brackets, or just the nickname when name is empty.
            if (UserProvider.isCompany()) {
                tv_team_name.setText(item.getName());
            } else {
                if (TextUtils.isEmpty(item.getName())) {
                    tv_team_name.setText(item.getNickname());
                } else {
                    tv_team_name.setText(Html.fromHtml(item.getNickname().toString() + "<font color='#73000000'>" + "(" + item.getName().toString() + ")" + "</font>"));
                }
            }
            GlideUtils.loadImageCircle(item.getAvatar(), civ_avatar);
            // A missing key counts as unchecked.
            Boolean select = selectUser.get(item.getUser_id());
            if (null != select && select) {
                btn_check.setChecked(true);
            } else {
                btn_check.setChecked(false);
            }

            // workonline equal to 1 selects circle_shape; any other value selects circle_shape1.
            if (item.getWorkonline() == 1) {
                online_circle.setBackgroundResource(R.drawable.circle_shape);
            } else {
                online_circle.setBackgroundResource(R.drawable.circle_shape1);
            }
            btn_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectUser.put(item.getUser_id(), isChecked);
                    } else {
                        selectUser.remove(item.getUser_id());
                    }
                    // notifyData gets allUserList, not the filtered list, so members hidden by the
                    // current search still count in addname and addid.
                    notifyDataSetChanged();
                    notifyData(allUserList);
                }
            });
        }
    }


    /**
     * Rebuilds addname and addid from members whose id maps to true in selectUser, in list order;
     * a member with an empty name contributes the nickname instead, then the header and search box
     * are laid out for the new count.
     */
    private void notifyData(List<TeamADListBean.DataBean.MembersBean> groupMembers) {
        addname.clear();
        addid.clear();
        for (int i = 0; i < groupMembers.size(); i++) {
            Boolean isCheck = selectUser.get(groupMembers.get(i).getUser_id());
            if (null != isCheck && isCheck) {
                TeamADListBean.DataBean.MembersBean membersBean = groupMembers.get(i);
                if ("".equals(membersBean.getName())) {
                    addname.add(membersBean.getNickname());
                } else {
                    addname.add(membersBean.getName());
                }
                addid.add(membersBean.getUser_id());
            }
        }

        // The search icon is hidden whenever at least one selected name is shown.
        if (addname.size() > 0) {
            iv_search.setVisibility(View.GONE);
        } else {
            iv_search.setVisibility(View.VISIBLE);
        }

        //设置显示对一行或者显示多行的图片
        ViewGroup.LayoutParams layoutParams = reLayoutMenu.getLayoutParams();
        // One header row per five names: fewer than 5 keeps height, 5 to 9 gives 2×height−30, 10
        // to 14 gives 3×height−30, 15 or more gives 4×height−30; with height 120 and 7 names that
        // is 240−30 = 210.
        if (addname.size() < 5) {
            layoutParams.height = height;
            reLayoutMenu.setLayoutParams(layoutParams);
        } else if (addname.size() > 4 && addname.size() < 10) {
            layoutParams.height = height + height - 30;
            reLayoutMenu.setLayoutParams(layoutParams);
        } else if (addname.size() > 9 && addname.size() < 15) {
            layoutParams.height = height + height + height - 30;
            reLayoutMenu.setLayoutParams(layoutParams);
        } else if (addname.size() > 14) {
            layoutParams.height = height + height + height + height - 30;
            reLayoutMenu.setLayoutParams(layoutParams);
        }
        //设置搜索框的左右边距
        ScreenUtil mScreenUtil = new ScreenUtil(TeamDeleteMembersActivity.this);
        int width = mScreenUtil.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The search box sits after the last name in its row: leftMargin is width/6 times the
        // names in that row minus 50, and topMargin adds 100 per full row; width/6 is integer
        // division first, so width 1080 with 3 names gives 180×3−50 = 490, and 7 names gives
        // 180×2−50 = 310 with topMargin 100.
        if (addname.size() < 5) {
            //记录已选群聊成员的个数，从而给搜索框设置左右边距
            if (addname.size() == 0) {
                layoutParams1.leftMargin = 10;
            } else {
                layoutParams1.leftMargin = width / 6 * addname.size() - 50;
                Log.d("width=", layoutParams1.leftMargin + "");
            }
        } else if (addname.size() > 4 && addname.size() < 10) {
            layoutParams1.leftMargin = width / 6 * (addname.size() - 5) - 50;
            layoutParams1.topMargin = 100;
        } else if (addname.size() > 9 && addname.size() < 15) {
            layoutParams1.leftMargin = width / 6 * (addname.size() - 10) - 50;
            layoutParams1.topMargin = 200;
        } else if (addname.size() > 14) {
            //记录已选群聊成员的个数，从而给搜索框设置左右边距
            layoutParams1.leftMargin = width / 6 * (addname.size() - 15) - 50;
            layoutParams1.topMargin = 300;
        }
        reLayoutMenu1.setLayoutParams(layoutParams1);

        // A new TeamListAdapter over addname is set on every call, so the grid always reflects the
        // list just rebuilt.
        TeamListAdapter adapter = new TeamListAdapter(TeamDeleteMembersActivity.this, addname);
        grid_list.setAdapter(adapter);
    }
}
