/*
 * A screen for picking friends to add to a group chat. It starts from name and id arrays passed in
 * the launching Intent, which pre-check those users, then loads the friend list through
 * ContactsPresenter and shows it as a checkbox list. A search box filters that list by raw text,
 * initials or full spelling. The map of checked user ids is the shared selection state: each
 * checkbox change rebuilds the parallel id and name lists from it, resizes the selection header
 * and redraws the grid of chosen names. The confirm button returns both arrays under ResultCode
 * and closes the screen.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.adapter.TeamListAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.ContactsPresenter;
import com.ixtevan.im.presenter.view.IContactsListView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 添加群聊成员
 */
public class TeamListActivity extends BaseActivity implements IContactsListView {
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
     * Created in initRecycler over groupUserList, so every change to groupUserList must be
     * followed by a notify on this adapter.
     */
    private AddGroupMemberAdapter addGroupMemberAdapter;
    private ContactsPresenter contactsPresenter;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;

    /**
     * Backing list handed to the adapter: either a full copy of allUserList or the current search
     * matches.
     */
    private List<TeamAndFriendBean> groupUserList = new ArrayList<>();//展示用
    /**
     * Full friend list as received, minus the first staff_type 1001 entry; the search filters it
     * and notifyData walks it to rebuild the selection.
     */
    private List<TeamAndFriendBean> allUserList = new ArrayList<>();//全部数据

    /**
     * addid and addname are parallel: entry i of each belongs to the same user, and both are
     * returned on confirm.
     */
    private ArrayList<String> addid = new ArrayList<String>();
    private ArrayList<String> addname = new ArrayList<String>();

    @BindView(R.id.img_allcosle)
    ImageView imgAllcosle;

    /**
     * Result code passed to setResult; the caller must test for this value to read the arrays.
     */
    private final int ResultCode = 54137;
    /**
     * User id to checked flag; unchecking removes the key, so only true values are stored and a
     * user id appears once however often it is toggled.
     */
    private HashMap<String, Boolean> inCartMap1 = new HashMap<String, Boolean>();
    /**
     * One-row header height, captured in onCreate before any resize; notifyData scales the header
     * from it.
     */
    private int height;
    @Override
    protected int getViewId() {
        return R.layout.activity_team_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read before notifyData or the clear button change the header, so it always holds the
        // starting height.
        height = reLayoutMenu.getLayoutParams().height;
        // Same extra keys the confirm button uses for its result, so a returned selection can be
        // passed back in to reopen the screen pre-filled.
        String[] names = getIntent().getStringArrayExtra("addname");
        String[] userIds = getIntent().getStringArrayExtra("addid");
        setTitle("添加群聊成员");
        setRightTitle("确定", getResources().getColor(R.color.red_4), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the screen stays open and only shows a toast.
                if (addid.size() == 0) {
                    ToastUtils.showToast("请先添加成员");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("addid", addid.toArray(new String[addid.size()]));
                    intent.putExtra("addname", addname.toArray(new String[addname.size()]));
                    setResult(ResultCode, intent);
                    finish();
                }
            }
        });
        // Clear-all: empties the search text, the selection and the grid, restores the one-row
        // header and shows the full list.
        imgAllcosle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires the TextWatcher with empty text, which also restores groupUserList
                // from allUserList.
                etSearch.setText("");
                addid.clear();
                addname.clear();
                inCartMap1.clear();
                ViewGroup.LayoutParams megview = reLayoutMenu.getLayoutParams();
                megview.height = height;
                reLayoutMenu.setLayoutParams(megview);
                android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams
                        (android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Same left margin notifyData uses when nothing is selected.
                layoutParams.leftMargin = 10;
                reLayoutMenu1.setLayoutParams(layoutParams);
                iv_search.setVisibility(View.VISIBLE);
                groupUserList.clear();
                groupUserList.addAll(allUserList);
                addGroupMemberAdapter.notifyDataSetChanged();
                TeamListAdapter teamListAdapter = new TeamListAdapter(TeamListActivity.this, addname);
                grid_list.setAdapter(teamListAdapter);
            }
        });
        // Ids are also marked in inCartMap1 so their rows render checked once the list arrives.
        addname.addAll(Arrays.asList(names));
        if (userIds.length > 0) {
            for (String s : userIds) {
                addid.add(s);
                inCartMap1.put(s, true);
            }
        }

        // With pre-filled names, the grid shows them and the search icon is hidden, as notifyData
        // does for a non-empty selection.
        if (names.length > 0) {
            TeamListAdapter teamListAdapter = new TeamListAdapter(TeamListActivity.this, addname);
            grid_list.setAdapter(teamListAdapter);
            iv_search.setVisibility(View.GONE);
        }
        // bindPresenter must run before grouplist, which calls the presenter it creates.
        bindPresenter();
        grouplist();
        initRecycler();
        initClick();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addGroupMemberAdapter = new AddGroupMemberAdapter(groupUserList);
        addGroupMemberAdapter.bindToRecyclerView(recyclerView);
        addGroupMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the avatar child is handled; position indexes groupUserList, the list
                // actually displayed, so it stays right while a search filter is active.
                if (view.getId() == R.id.my_avatar) {
                    IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), groupUserList.get(position).getUser_id());
                }
            }
        });
        // Shown whenever groupUserList is empty, for example when no member matches the search.
        addGroupMemberAdapter.setEmptyView(R.layout.empty_view);
    }

    private void initClick() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text filters the list; clearing it restores every member.
                if (s.length() > 0) {
                    //                关键字
                    String keyword = etSearch.getText().toString().trim();
                    List<TeamAndFriendBean> memberBeanList = new ArrayList<>();
                    for (TeamAndFriendBean teamAndFriendBean : allUserList) {
                        //            遍历模式
                        String nikeName = teamAndFriendBean.getNickname() + teamAndFriendBean.getName().toString();//昵称+真实姓名
                        String strWords = "";
                        // The keyword is turned into its full spelling, and that spelling, not the
                        // raw text, is what contains compares.
                        CharacterParser CHARACTER_PARSER = CharacterParser.getInstance();//全拼
                        try {
                            CHARACTER_PARSER.setResource(keyword.toString());
                            strWords = CHARACTER_PARSER.getSpelling();//全拼
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A member is kept when contains matches; otherwise when nickname plus
                        // name contains the trimmed raw keyword, a case-sensitive test.
                        boolean isSearch = contains(teamAndFriendBean, strWords);
                        if (isSearch) {
                            memberBeanList.add(teamAndFriendBean);
                        } else {
                            boolean isNormalContains = nikeName.contains(keyword);
                            if (isNormalContains) {
                                memberBeanList.add(teamAndFriendBean);
                            }
                        }
                        // After the last member is checked, groupUserList holds every match in
                        // allUserList order.
                        groupUserList.clear();
                        groupUserList.addAll(memberBeanList);
                        addGroupMemberAdapter.notifyDataSetChanged();
                    }
                } else {
                    groupUserList.clear();
                    groupUserList.addAll(allUserList);
                    addGroupMemberAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void finish() {

        super.finish();
    }

    /*查询好友列表*/
    private void grouplist() {
        // The friend list fills the screen through onMembersCompleted, the callback here that
        // loads both lists.
        contactsPresenter.getFriendsList(mContext);
    }

    /**
     * 员工搜索逻辑（1、支持首字母匹配。2、支持全拼）
     */
    private boolean contains(TeamAndFriendBean chatBean, String keyWord) {

        //                首字母搜索逻辑
        String firstLetters = null;
        // Initials come from the nickname alone when name is empty, otherwise from nickname
        // followed by name.
        try {
             if ("".equals(chatBean.getName())) {
                 firstLetters = FirstLetterUtil.getFirstLetter(chatBean.getNickname());
             } else {
                 firstLetters = FirstLetterUtil.getFirstLetter(chatBean.getNickname() + chatBean.getName().toString());
             }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("firstLetters=", firstLetters);
        boolean isSearch = false;
        try {
            // The keyword is quoted so it matches literally, case-insensitively and anywhere:
            // initials "ZS" match keyword "zs" or "s".
            isSearch = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE).matcher(firstLetters).find();
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        //                全拼搜索逻辑
        if (!isSearch) {
            String strWords = "";
            CharacterParser CHARACTER_PARSER = null;
            try {
                CHARACTER_PARSER = CharacterParser.getInstance();//全拼
                if ("".equals(chatBean.getName())) {
                    CHARACTER_PARSER.setResource(chatBean.getNickname());
                } else {
                    CHARACTER_PARSER.setResource(chatBean.getNickname() + chatBean.getName().toString());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (keyWord.length() >= 2) {
                try {
                    strWords = CHARACTER_PARSER.getSpelling();//全拼
                    isSearch = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE).matcher(strWords).find();
                } catch (PatternSyntaxException e) {
                    e.printStackTrace();
                }
                Log.d("搜索逻辑=", "全拼匹配=" + isSearch);
            }
        }
        return isSearch;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter is released with the activity.
        contactsPresenter.onDestory();
    }

    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> response) {
        // A null response is treated as an empty list.
        if (response == null) {
            response = new ArrayList<>();
        }
        //去除第一个 staff_type 为 1001 的成员
        for (Iterator iterator = response.iterator(); iterator.hasNext(); ) {
            TeamAndFriendBean next = (TeamAndFriendBean) iterator.next();
            if (next.getStaff_type() == 1001) {
                iterator.remove();
                break;
            }
        }
        // Both lists are refilled, so any active search filter is dropped until the text changes
        // again.
        allUserList.clear();
        groupUserList.clear();
        allUserList.addAll(response);
        groupUserList.addAll(response);
        addGroupMemberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> response) {
    }

    @Override
    public void bindPresenter() {
        contactsPresenter = new ContactsPresenter();
        contactsPresenter.setContactsListView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    /**
     * Binds one friend row: online ring, display name, avatar and a checkbox backed by inCartMap1.
     */
    class AddGroupMemberAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {

        public AddGroupMemberAdapter(@Nullable List<TeamAndFriendBean> data) {
            super(R.layout.groupselectitem, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TeamAndFriendBean item) {
            CircleImageView my_avater = helper.getView(R.id.my_avatar);
            TextView textView = helper.getView(R.id.tv_team_name);
            CheckBox checkBox = helper.getView(R.id.btn_check);
            RelativeLayout online_circle = helper.getView(R.id.online_circle);// 在线圈
            // Cleared before setChecked so the listener left on a recycled view does not fire and
            // change the selection for another user.
            checkBox.setOnCheckedChangeListener(null);
            // workonline 1 selects circle_shape; every other value selects circle_shape1.
            if (item.getWorkonline() == 1)
                online_circle.setBackgroundResource(R.drawable.circle_shape);
            else
                online_circle.setBackgroundResource(R.drawable.circle_shape1);
            // Company accounts show the name only; others show the nickname alone when name is
            // empty, else a colored nickname followed by the name in brackets.
            if (UserProvider.isCompany()) {
                textView.setText(item.getName());
            } else {
                if ("".equals(item.getName())) {
                    textView.setText(item.getNickname().toString());
                } else {
                    textView.setText(Html.fromHtml("<font color='#73000000'>" + item.getNickname() + "</font>" + "(" + item.getName() + ")"));
                }
            }
            GlideUtils.loadImageCircle(item.getAvatar(), my_avater);

            // A missing key counts as unchecked.
            Boolean isReduce = inCartMap1.get(item.getUser_id());
            if (isReduce != null && isReduce) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 保存选择状态
                    if (isChecked) {
                        // Unchecking removes the key rather than storing false, so the map only
                        // ever holds true.
                        inCartMap1.put(item.getUser_id(), isChecked);
                    } else {
                        inCartMap1.remove(item.getUser_id());
                    }
                    // The whole list is redrawn, then notifyData rebuilds the selection and the
                    // header.
                    addGroupMemberAdapter.notifyDataSetChanged();
                    notifyData();
                }
            });

        }
    }

    /**
     * Rebuilds the selection from inCartMap1 and lays out the header, where chosen names sit in
     * rows of five with the search field after the last one.
     */
    private void notifyData() {
        addname.clear();
        addid.clear();
        // Walks allUserList, not the filtered list, so users hidden by a search stay selected and
        // the order follows the friend list; ids in the map that are not in allUserList are
        // dropped from addid.
        for (int i = 0; i < allUserList.size(); i++) {
            Boolean isReduce = inCartMap1.get(allUserList.get(i).getUser_id());
            if (isReduce != null && isReduce) {
                TeamAndFriendBean teamAndFriendBean = allUserList.get(i);
                // Same display-name rule as the rows: name, or nickname when name is empty.
                if ("".equals(teamAndFriendBean.getName())) {
                    addname.add(teamAndFriendBean.getNickname());
                } else {
                    addname.add(teamAndFriendBean.getName());
                }
                addid.add(teamAndFriendBean.getUser_id());
            }
        }
        // The search icon is visible only while nothing is selected.
        if (addname.size() > 0) {
            iv_search.setVisibility(View.GONE);
        } else {
            iv_search.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams megview = reLayoutMenu.getLayoutParams();
        // One extra header row per five names: 0–4 gives height, 5–9 gives 2*height-30, 10–14
        // gives 3*height-30, 15 or more gives 4*height-30; with height 100 and 7 names the header
        // becomes 170.
        if (addname.size() < 5) {
            megview.height = height;
            reLayoutMenu.setLayoutParams(megview);
        } else if (addname.size() > 4 && addname.size() < 10) {
            megview.height = height * 2 - 30;
            reLayoutMenu.setLayoutParams(megview);
        } else if (addname.size() > 9 && addname.size() < 15) {
            megview.height = height * 3 - 30;
            reLayoutMenu.setLayoutParams(megview);
        } else if (addname.size() > 14) {
            megview.height = height * 4 - 30;
            reLayoutMenu.setLayoutParams(megview);
        }
        // 获取屏幕的宽
        new ScreenUtil(this);
        int width = ScreenUtil.getScreenWidth();
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams
                (android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The search field moves right by a sixth of the screen width per name in the current row,
        // minus 50, and down 100 per full row; with width 1080 and 3 names leftMargin is 490, with
        // 7 names it is 310 and topMargin is 100.
        if (addname.size() < 5) {
            if (addname.size() == 0) {
                layoutParams.leftMargin = 10;
            } else {
                int margin = (width / 6) * addname.size() - 50;
                layoutParams.leftMargin = margin;
                Log.d("width=", String.valueOf(margin));
            }
        } else if (addname.size() > 4 && addname.size() < 10) {
            int margin = (width / 6) * (addname.size() - 5) - 50;
            layoutParams.leftMargin = margin;
            layoutParams.topMargin = 100;
        } else if (addname.size() > 9 && addname.size() < 15) {
            int margin = (width / 6) * (addname.size() - 10) - 50;
            layoutParams.leftMargin = margin;
            layoutParams.topMargin = 200;
        } else if (addname.size() > 14) {
            int margin = (width / 6) * (addname.size() - 15) - 50;
            layoutParams.leftMargin = margin;
            layoutParams.topMargin = 300;
        }

        reLayoutMenu1.setLayoutParams(layoutParams);
        // A new grid adapter is built over addname each time, so the grid shows the selection just
        // rebuilt.
        TeamListAdapter teamListAdapter = new TeamListAdapter(TeamListActivity.this, addname);
        grid_list.setAdapter(teamListAdapter);
    }

}
