/*
 * Lets the user pick contacts to invite into a group chat and hands the picks back to the caller.
 * onCreate reads the ids of already-present members from the intent, wires up the list, the search
 * box and the buttons, then asks ContactsPresenter for the friend list. The list comes back
 * through onMembersCompleted, which fills allUserList with the full set and groupUserList with the
 * filtered set the adapter shows. Ticking a row records the user id in inCartMap1. notifyData then
 * rebuilds addname and addid from that map in allUserList order, and resizes the selected-member
 * strip and its grid. The confirm action returns both arrays through setResult.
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
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SearchUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.adapter.TeamListAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.ContactsPresenter;
import com.ixtevan.im.presenter.view.IContactsListView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TeamAddListActivity extends BaseActivity implements IContactsListView {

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
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.img_allcosle)
    ImageView imgAllcosle;
    /**
     * Rows the adapter shows; it is the adapter's own backing list, so it is only cleared and
     * refilled in place, never reassigned.
     */
    private List<TeamAndFriendBean> groupUserList = new ArrayList<>();
    /**
     * Full friend list from the last presenter callback; search filters it into groupUserList and
     * notifyData scans it for selections.
     */
    private List<TeamAndFriendBean> allUserList = new ArrayList<>();
    private ContactsPresenter contactsPresenter;
    private ListAdapter adapter;
    /**
     * Display names of the selected users, parallel to addid by index; notifyData always rebuilds
     * both together.
     */
    private ArrayList<String> addname = new ArrayList<>();
    private ArrayList<String> addid = new ArrayList<>();
    /**
     * Ids passed in by the caller under "addid"; matching rows are given status 2000 when the list
     * arrives.
     */
    private ArrayList<String> addid1 = new ArrayList<>();
    /**
     * Original height of reLayoutMenu, read once in onCreate and used as the unit height of one
     * row of the selected-member strip.
     */
    private int height;
    /**
     * Selection state keyed by user id; only true is ever stored and unticking removes the key, so
     * a selection survives search filtering and row recycling.
     */
    private HashMap<String, Boolean> inCartMap1 = new HashMap<>();

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Must come after ButterKnife.bind, since reLayoutMenu is unset until the views are bound.
        height = reLayoutMenu.getLayoutParams().height;

        Intent intent = getIntent();
        String[] idlist = intent.getStringArrayExtra("addid");
        for (String aIdlist : idlist) {
            addid1.add(aIdlist);
        }
        setTitle("邀请群聊成员");
        bindPresenter();
        initRecycler();
        initLisenter();
        // The friend list is delivered back to this activity through onMembersCompleted.
        contactsPresenter.getFriendsList(mContext);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(groupUserList);
        adapter.bindToRecyclerView(recyclerView);
        // Only taps on the avatar are handled; position indexes groupUserList, which is the
        // adapter's data even while a search filter is applied.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.my_avatar:
                        // 进入个人信息详情界面
                        IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), groupUserList.get(position).getUser_id());
                        break;
                }
            }
        });
        adapter.setEmptyView(R.layout.empty_view);
    }

    private void initLisenter() {
        // Confirm returns the selection as two parallel string arrays, "addname" and "addid", with
        // RESULT_OK; with nothing selected it only shows a toast and the screen stays open.
        setRightTitle("确定", getResources().getColor(R.color.red_4), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (addname.size() == 0) {
                    ToastUtils.showToast("请先添加成员");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("addname", addname.toArray(new String[addname.size()]));
                    bundle.putStringArray("addid", addid.toArray(new String[addid.size()]));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        });

        imgAllcosle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole selection and returns the strip to its starting state: base
                // height, search icon visible, left margin 10, empty search text and the
                // unfiltered list.
                addname.clear();
                addid.clear();
                inCartMap1.clear();

                ViewGroup.LayoutParams params = reLayoutMenu.getLayoutParams();
                params.height = height;
                reLayoutMenu.setLayoutParams(params);
                RelativeLayout.LayoutParams params1 =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                params1.leftMargin = 10;
                reLayoutMenu1.setLayoutParams(params1);
                // Emptying the text also fires afterTextChanged, which restores the full list
                // through searchMember; the refill below does the same directly.
                etSearch.setText("");
                iv_search.setVisibility(View.VISIBLE);
                groupUserList.clear();
                groupUserList.addAll(allUserList);
                adapter.notifyDataSetChanged();
                // A new grid adapter over the now-empty addname list empties the selected-member
                // grid.
                TeamListAdapter adapter = new TeamListAdapter(TeamAddListActivity.this, addname);
                grid_list.setAdapter(adapter);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is lowercased but not trimmed, so a lone space still runs a filtered
                // search.
                String trim = s.toString().toLowerCase();
                searchMember(trim);
            }
        });
    }

    /**
     * Rebuilds groupUserList from allUserList: a row stays if SearchUtils matches the query
     * against its name or its nickname, and an empty query restores every row. Selection is
     * unaffected because it lives in inCartMap1.
     */
    private void searchMember(String mobileTrim) {
        if (mobileTrim.length() > 0) {

            groupUserList.clear();

            for (TeamAndFriendBean bean : allUserList) {
                if (SearchUtils.isMatch(mobileTrim, SearchUtils.getStringDetailBean(bean.getName()))
                        || SearchUtils.isMatch(mobileTrim, SearchUtils.getStringDetailBean(bean.getNickname()))
                        ) {
                    groupUserList.add(bean);
                }
            }

            adapter.notifyDataSetChanged();
        } else {
            groupUserList.clear();
            groupUserList.addAll(allUserList);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contactsPresenter.onDestory();
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> groupUserList) {
        // Removes only the first entry whose staff type is 1001, because the break ends the scan.
        // The list passed in is itself modified.
        Iterator<TeamAndFriendBean> iterator = groupUserList.iterator();
        while (iterator.hasNext()) {
            TeamAndFriendBean teamAndFriendBean = iterator.next();
            if (teamAndFriendBean.getStaff_type() == 1001) {
                iterator.remove();
                break;
            }
        }

        // Gives status 2000 to every row whose user id the caller passed in; convert then shows
        // btnCheck1 instead of the selectable btnCheck for those rows.
        for (int i = 0; i < addid1.size(); i++) {
            for (int j = 0; j < groupUserList.size(); j++) {
                if (groupUserList.get(j).getUser_id().equals(addid1.get(i))) {
                    groupUserList.get(j).setStatus(2000);
                }
            }
        }
        // The parameter shadows the field, so this.groupUserList is the adapter's list. Both lists
        // are cleared and refilled rather than reassigned, so the adapter keeps pointing at live
        // data.
        allUserList.clear();
        this.groupUserList.clear();
        allUserList.addAll(groupUserList);
        this.groupUserList.addAll(groupUserList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> contacts) {

    }


    @Override
    public void bindPresenter() {
        contactsPresenter = new ContactsPresenter();
        // The presenter reports results back to this activity through IContactsListView.
        contactsPresenter.setContactsListView(this);
    }

    /**
     * Binds one friend row: online dot, display name, avatar and the two checkboxes.
     */
    class ListAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {

        public ListAdapter(@Nullable List<TeamAndFriendBean> data) {
            super(R.layout.groupselectitem, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final TeamAndFriendBean item) {

            CircleImageView avatar = helper.getView(R.id.my_avatar);
            TextView tvTeamName = helper.getView(R.id.tv_team_name);
            CheckBox btnCheck = helper.getView(R.id.btn_check);
            CheckBox btnCheck1 = helper.getView(R.id.btn_check1);
            RelativeLayout bluet = helper.getView(R.id.online_circle);

            // Listeners are detached before setChecked below; otherwise restoring a recycled row's
            // state would fire the previous item's listener and change that item's selection.
            btnCheck.setOnCheckedChangeListener(null);
            btnCheck1.setOnCheckedChangeListener(null);

            // A workonline value of 1 picks the first circle drawable; any other value picks the
            // second.
            if (item.getWorkonline() == 1) {
                bluet.setBackgroundResource(R.drawable.circle_shape);
            } else {
                bluet.setBackgroundResource(R.drawable.circle_shape1);
            }
            if (UserProvider.isCompany()) {
                tvTeamName.setText(item.getName());
            } else {
                // For non-company users, an empty name shows the nickname alone; otherwise the
                // nickname appears in a dimmed colour, followed by the name in parentheses.
                if ("".equals(item.getName())) {
                    tvTeamName.setText(item.getNickname().toString());
                } else {
                    tvTeamName.setText(Html.fromHtml("<font color='#73000000'>" + item.getNickname() + "</font>" + "(" + item.getName() + ")"));
                }
            }
            GlideUtils.loadImageCircle(item.getAvatar(), avatar);

            // The checked state is read from inCartMap1 rather than the view, so it stays correct
            // as rows are recycled.
            Boolean incart = inCartMap1.get(item.getUser_id());
            if (incart != null && incart) {
                btnCheck.setChecked(true);
            } else {
                btnCheck.setChecked(false);
            }

            if (item.getStatus() == 2000) {
                btnCheck.setVisibility(View.VISIBLE);
                btnCheck.setVisibility(View.GONE);
            } else {
                btnCheck1.setVisibility(View.GONE);
                btnCheck.setVisibility(View.VISIBLE);
            }
            // This block sets the final visibility: rows with status 2000 show btnCheck1 and hide
            // btnCheck, so only the other rows can be ticked.
            if (item.getStatus() == 2000) {
                btnCheck1.setVisibility(View.VISIBLE);
                btnCheck.setVisibility(View.GONE);
            } else {
                btnCheck1.setVisibility(View.GONE);
                btnCheck.setVisibility(View.VISIBLE);
            }

            // 单选选择
            btnCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Ticking stores true for the user id and unticking removes the key; the list
                    // is then redrawn and notifyData rebuilds the selection and the strip.
                    if (b) {
                        inCartMap1.put(item.getUser_id(), b);
                    } else {
                        inCartMap1.remove(item.getUser_id());
                    }

                    notifyDataSetChanged();
                    notifyData();
                }
            });
        }


    }


    /**
     * Rebuilds addname and addid from inCartMap1 by walking allUserList, so the order follows the
     * full list rather than the order of ticking. A selected user's name is used, or the nickname
     * when the name is empty.
     */
    private void notifyData() {
        addname.clear();
        addid.clear();
        for (int i = 0; i < allUserList.size(); i++) {


            Boolean incart = inCartMap1.get(allUserList.get(i).getUser_id());
            if (incart != null && incart) {
                TeamAndFriendBean goodsGroup = allUserList.get(i);
                if ("".equals(goodsGroup.getName())) {
                    addname.add(goodsGroup.getNickname());
                } else {
                    addname.add(goodsGroup.getName());
                }
                addid.add(goodsGroup.getUser_id());
            }
        }
        // The search icon is hidden while anything is selected.
        if (addname.size() > 0) {
            iv_search.setVisibility(View.GONE);
        } else {
            iv_search.setVisibility(View.VISIBLE);
        }

        // The strip grows by one row per five selections: 0–4 keep the base height, 5–9 give
        // height*2-30, 10–14 give height*3-30, and 15 or more give height*4-30. For example, a
        // base height of 120 with 7 selected gives 210.
        ViewGroup.LayoutParams params = reLayoutMenu.getLayoutParams();
        if (addname.size() < 5) {
            params.height = height;
            reLayoutMenu.setLayoutParams(params);
        } else if (addname.size() > 4 && addname.size() < 10) {
            params.height = height * 2 - 30;
            reLayoutMenu.setLayoutParams(params);
        } else if (addname.size() > 9 && addname.size() < 15) {
            params.height = height * 3 - 30;
            reLayoutMenu.setLayoutParams(params);
        } else if (addname.size() > 14) {
            params.height = height * 4 - 30;
            reLayoutMenu.setLayoutParams(params);
        }


        int width;
        // The ScreenUtil instance is built just before its static getScreenWidth is read, and it
        // is not kept.
        new ScreenUtil(this);
        width = ScreenUtil.getScreenWidth();

        RelativeLayout.LayoutParams params1 =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The search box is placed after the last entry in the current row, at a sixth of the
        // screen width per entry minus 50, and topMargin steps 100 per row. For example, 7
        // selected on a 1080-wide screen gives leftMargin 180*2-50 = 310 and topMargin 100; 0
        // selected gives 10.
        if (addname.size() < 5) {
            if (addname.size() == 0) {
                params1.leftMargin = 10;
            } else {
                params1.leftMargin = (width / 6 * addname.size()) - 50;
                Log.d("width=", String.valueOf(params1.leftMargin));
            }
        } else if (addname.size() > 4 && addname.size() < 10) {
            params1.leftMargin = (width / 6 * (addname.size() - 5)) - 50;
            params1.topMargin = 100;
        } else if (addname.size() > 9 && addname.size() < 15) {
            params1.leftMargin = (width / 6 * (addname.size() - 10)) - 50;
            params1.topMargin = 200;
        } else if (addname.size() > 14) {
            params1.leftMargin = (width / 6 * (addname.size() - 15)) - 50;
            params1.topMargin = 300;
        }


        reLayoutMenu1.setLayoutParams(params1);
        // 设置适配器
        TeamListAdapter adapter = new TeamListAdapter(TeamAddListActivity.this, addname);
        grid_list.setAdapter(adapter);
    }

}
