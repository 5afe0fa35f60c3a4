/*
 * Lets the user pick members of a group conversation to invite into a group audio or video call,
 * with a searchable member list and a grid of the chosen names. The presenter loads the member
 * list and the call size limit, and both come back through the GetGroupListView and
 * VideoMemberCountView callbacks. Each checkbox change updates inCartMap1, which notifyData turns
 * into the parallel addname and addid lists and into the grid's layout. The start button asks for
 * the microphone or camera permission, then sends addid to SipHttpClient. startCall runs when
 * RxBus delivers the SIP_START_VIDEO_CONFERENCE tag; it opens the meeting and closes the screen.
 */
package com.ixtevan.im.activity;

import android.Manifest;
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
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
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
import com.ixtevan.im.network.SipHttpClient;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.GetGroupListView;
import com.ixtevan.im.presenter.view.VideoMemberCountView;
import com.ixtevan.im.utils.JitsiMeetHelper;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.TeamADListBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TeamInviteChatListActivity extends BaseActivity implements GetGroupListView, VideoMemberCountView {
    @Override
    protected int getViewId() {
        return R.layout.activity_team_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Starts at 10 and is replaced only by a nonzero count in getCountSuccess. The count includes
     * the current user, so at most MAX_COUNT - 1 other members can be checked.
     */
    private volatile int MAX_COUNT = 10;//最大能够进行群语音/视频的人数
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Comes from the "conversation_id" extra; both the member list request and the conference
     * start use it.
     */
    private String conversationId;
    /**
     * The adapter's backing list, holding the current search result, so changing it and then
     * notifying the adapter redraws the rows.
     */
    private List<TeamADListBean.DataBean.MembersBean> groupUserList = new ArrayList<>();
    /**
     * Holds the full membership from the last load; search results and resets are copied from it.
     */
    private List<TeamADListBean.DataBean.MembersBean> allUserList = new ArrayList<>();
    private GroupPresenter groupPresenter;
    /**
     * Comes from the "chat_type" extra: 1 means an audio-only call and 0 (the default) means
     * video.
     */
    private int audioOnly;
    /**
     * addname and addid are parallel lists, rebuilt together by notifyData in allUserList order,
     * so index i in each refers to the same member.
     */
    private ArrayList<String> addname = new ArrayList<>();
    private ArrayList<String> addid = new ArrayList<>();
    /**
     * Selection keyed by user_id; only true values are stored, and unchecking removes the key, so
     * size() is the number of selected members.
     */
    private HashMap<String, Boolean> inCartMap1 = new HashMap<>();
    /**
     * 需要添加的选中的数据
     */

    @BindView(R.id.grid_list)
    GridView grid_list;
    @BindView(R.id.img_allcosle)
    ImageView imgAllcosle;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.reLayoutMenu)
    RelativeLayout reLayoutMenu;
    @BindView(R.id.reLayoutMenu1)
    RelativeLayout reLayoutMenu1;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;//搜索关键词
    private ListAdapter adapter;
    /**
     * The single-row height of reLayoutMenu from the layout, used as the unit when the selection
     * grid grows.
     */
    private int height;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view is read, such as reLayoutMenu on the height line.
        ButterKnife.bind(this);
        // Registration lets startCall receive the tagged event; onDestroy removes it.
        RxBus.get().register(this);
        conversationId = getIntent().getStringExtra("conversation_id");
        audioOnly = getIntent().getIntExtra("chat_type", 0);
        height = reLayoutMenu.getLayoutParams().height;

        // With nothing selected, the title shows 1 of MAX_COUNT, and the start button is disabled
        // until a member is checked.
        setChoiceTitle(0);
        setRightTextForbidClickView();
        bindPresenter();
        initLisenter();
        initRecycler();
        // A nonzero result arrives in getCountSuccess and replaces the default limit of 10.
        groupPresenter.getVideoMemberCount(mContext, audioOnly != 0);
        MyProgressUtil.showProgress(mContext);
        groupPresenter.getGroupList(mContext, conversationId);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before getGroupListSuccess calls notifyDataSetChanged, so
        // initRecycler runs before the list request.
        adapter = new ListAdapter(groupUserList);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.my_avatar:
                        // The position indexes groupUserList, the filtered list the adapter shows,
                        // not allUserList.
                        IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), groupUserList.get(position).getUser_id());
                        break;
                }
            }
        });
        adapter.setEmptyView(R.layout.empty_view);
    }

    /**
     * Binds one member row: online dot, display name, avatar and checkbox, with checked state
     * taken from inCartMap1 rather than from the row.
     */
    class ListAdapter extends BaseQuickAdapter<TeamADListBean.DataBean.MembersBean, BaseViewHolder> {
        public ListAdapter(@Nullable List<TeamADListBean.DataBean.MembersBean> data) {
            super(R.layout.groupselectitem, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TeamADListBean.DataBean.MembersBean item) {
            CircleImageView my_avatar = helper.getView(R.id.my_avatar);
            final TextView nameText = helper.getView(R.id.tv_team_name);
            final CheckBox checkBox = helper.getView(R.id.btn_check);
            final CheckBox checkBox1 = helper.getView(R.id.btn_check1);
            RelativeLayout online = helper.getView(R.id.online_circle);
            // Rows are recycled, so the old listener is detached before setChecked below;
            // otherwise restoring the state would fire the previous item's listener.
            checkBox.setOnCheckedChangeListener(null);
            checkBox1.setOnCheckedChangeListener(null);
            if (item.getWorkonline() == 1) {//员工是否为在线状态 1/2
                online.setBackgroundResource(R.drawable.circle_shape);
            } else {
                online.setBackgroundResource(R.drawable.circle_shape1);
            }
            // Company users see only the name. Others see the nickname in grey followed by the
            // name in brackets, or just the nickname when the name is empty.
            if(UserProvider.isCompany()) {
                nameText.setText(item.getName());
            } else {
                if (TextUtils.isEmpty(item.getName())) {//姓名为空显示别称
                    nameText.setText(item.getNickname());
                } else {
                    String html = "<font color='#73000000'>" + item.getNickname() + "</font>" + "(" + item.getName() + ")";
                    nameText.setText(Html.fromHtml(html));
                }
            }
            GlideUtils.loadImageCircle(item.getAvatar(), my_avatar);
            Boolean mile = inCartMap1.get(item.getUser_id());
            if (mile != null && mile) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // getGroupListSuccess sets status 2000 on the current user, so that row shows
            // btn_check1 instead of the selectable checkbox and can never enter inCartMap1.
            if (item.getStatus() == 2000) {
                checkBox1.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox1.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // With MAX_COUNT 10 and 9 members already selected, the title reads 10/10;
                        // checking a tenth is refused and the box is unchecked again.
                        if (inCartMap1.size() == MAX_COUNT - 1) {
                            String type = audioOnly == 0 ? "视频" : "语音";
                            ToastUtils.showToast( mContext.getString(R.string.video_max_count, MAX_COUNT, type));
                            buttonView.setChecked(false);
                            return;
                        } else {
                            inCartMap1.put(item.getUser_id(), isChecked);
                        }
                    } else {
                        inCartMap1.remove(item.getUser_id());
                    }
                    // The start button is enabled only while at least one member is selected.
                    if (inCartMap1.size() > 0) {
                        setRightTextOnClickView();
                    } else {
                        setRightTextForbidClickView();
                    }
                    setChoiceTitle(inCartMap1.size());
                    adapter.notifyDataSetChanged();
                    // Rebuilds the name grid and resizes the menu from the new selection.
                    notifyData();
                }
            });
        }
    }

    private void initLisenter() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty query restores the full list. Otherwise the query's spelling is checked
                // against each member through contains, and the member's display name is checked
                // for the raw query text.
                if (charSequence.length() > 0) {
                    String beforeSearch = etSearch.getText().toString().trim();
                    List<TeamADListBean.DataBean.MembersBean> afterSearch = new ArrayList<>();
                    CharacterParser characterParser = CharacterParser.getInstance();
                    String pinyin = "";
                    for (TeamADListBean.DataBean.MembersBean userModel : allUserList) {
                        String name = Utils.getName(userModel.getNickname(), userModel.getName());
                        try {
                            // The query, not the member, is converted here, so pinyin holds the
                            // spelling of what was typed and stays unchanged when the parser
                            // throws.
                            characterParser.setResource(beforeSearch.toString());
                            pinyin = characterParser.getSpelling();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (contains(userModel, pinyin)) {
                            afterSearch.add(userModel);
                        } else if (name.contains(beforeSearch)) {
                            afterSearch.add(userModel);
                        }
                        // The visible list is rebuilt on each pass from the matches collected so
                        // far, so after the loop it holds every match in allUserList order.
                        groupUserList.clear();
                        groupUserList.addAll(afterSearch);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    groupUserList.clear();
                    groupUserList.addAll(allUserList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imgAllcosle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole selection and puts the menu, the search box margin and the grid
                // back to their empty state.
                addname.clear();
                addid.clear();
                inCartMap1.clear();
                ViewGroup.LayoutParams layoutParams = reLayoutMenu.getLayoutParams();
                layoutParams.height = height;
                reLayoutMenu.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 10;
                reLayoutMenu1.setLayoutParams(params);
                // Clearing the text also triggers onTextChanged with an empty query, which
                // restores the full list as well.
                etSearch.setText("");
                iv_search.setVisibility(View.VISIBLE);
                groupUserList.clear();
                groupUserList.addAll(allUserList);
                adapter.notifyDataSetChanged();
                TeamListAdapter teamListAdapter = new TeamListAdapter(TeamInviteChatListActivity.this, addname);
                grid_list.setAdapter(teamListAdapter);
                setChoiceTitle(0);
                setRightTextForbidClickView();
            }
        });
    }

    /**
     * Tries the query against the name's first letters, then against its full spelling, but only
     * for queries of two or more characters. The query is matched as literal text, ignoring case.
     */
    private static boolean contains(TeamADListBean.DataBean.MembersBean chatMemberEntity,
                                    String text) {
        Boolean result = false;
        try {
            // 正则表达式用于匹配 姓名拼音首字母
            String pinyin = Utils.getNameBoth(chatMemberEntity.getNickname(), chatMemberEntity.getName());
            // The combined nickname and name is reduced to its first letters, so typing its first
            // letters finds the member.
            pinyin = FirstLetterUtil.getFirstLetter(pinyin);
            // Quoting makes regex characters in the query literal, so a PatternSyntaxException is
            // not expected here.
            Pattern pattern = Pattern.compile(
                    Pattern.quote(text), Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(pinyin);
            result = matcher.find();
        } catch (PatternSyntaxException pse) {
            pse.printStackTrace();
        }

        if (!result) {
            CharacterParser characterParser = null;
            try {
                characterParser = CharacterParser.getInstance();
                characterParser.setResource(Utils.getNameBoth(chatMemberEntity.getNickname(), chatMemberEntity.getName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A one-letter query only ever matches by first letters; the full-spelling check needs
            // at least two characters.
            if (text.length() >= 2) {
                try {
                    // 全拼匹配
                    Pattern pattern = Pattern.compile(Pattern.quote(text),
                            Pattern.CASE_INSENSITIVE);
                    // 正则表达式用于匹配 姓名全拼
                    Matcher matcher = pattern.matcher(characterParser
                            .getSpelling());
                    result = matcher.find();
                } catch (PatternSyntaxException pse) {
                    pse.printStackTrace();
                }
                Log.d("搜索逻辑=", "全拼匹配=" + result);
            }
        }
        return result;
    }

    /**
     * Adds one for the current user, who always takes part: with 3 selected and a limit of 10, the
     * title gets 4 and 10.
     */
    private void setChoiceTitle(int size) {
        setTitle(getString(R.string.choice_chat_title, size + 1, MAX_COUNT));
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Called through RxBus for the SIP_START_VIDEO_CONFERENCE tag with the chat id to join.
     */
    @Subscribe(tags = {
            @Tag("SIP_START_VIDEO_CONFERENCE")
    })
    public void startCall(String chatId) {
        // The local shadows the field: only chat_type 1 starts an audio-only meeting.
        boolean audioOnly = this.audioOnly == 1;
        JitsiMeetHelper.startCall(this, conversationId, chatId,
                IMToken.init().getDEVICE(),
                IMToken.init().getUUID(),
                IMToken.init().getUserAvatar(),
                IMToken.init().getUserName(),
                audioOnly,
                false);
        // The screen closes once the meeting has been launched.
        finish();
    }

    /**
     * Makes the start button active. A click requests the microphone permission for audio calls or
     * the camera permission otherwise, then starts the conference with the selected ids.
     */
    public void setRightTextOnClickView() {
        setRightTitle("开始", getResources().getColor(R.color.red_4), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioOnly == 1) {
                    rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO)
                            .subscribe(new Consumer<com.ixtevan.im.rxpermission.Permission>() {
                                @Override
                                public void accept(com.ixtevan.im.rxpermission.Permission permission) {
                                    if (permission.granted) {
                                        // `permission.name` is granted !
                                        SipHttpClient.startVideoconference(conversationId, addid.toArray(new String[addid.size()]), audioOnly, null);

                                    } else {
                                        // When the permission is refused, no request is sent and
                                        // the user is told to enable it in settings.
                                        PermissionDialog.showPermissionDialog(TeamInviteChatListActivity.this,
                                                "录音权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });
                } else {
                    rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<com.ixtevan.im.rxpermission.Permission>() {
                                @Override
                                public void accept(com.ixtevan.im.rxpermission.Permission permission) {
                                    if (permission.granted) {
                                        // `permission.name` is granted !
                                        audioOnly = 0;
                                        SipHttpClient.startVideoconference(conversationId, addid.toArray(new String[addid.size()]), audioOnly, null);

                                    } else {
                                        PermissionDialog.showPermissionDialog(TeamInviteChatListActivity.this,
                                                "拍照权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Shows the same label in grey with no click listener, so tapping does nothing.
     */
    public void setRightTextForbidClickView() {
        setRightTitle("开始", getResources().getColor(R.color.hui13), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the bus subscription so startCall no longer runs for this activity after it
        // is destroyed.
        RxBus.get().unregister(this);
        groupPresenter.onDestory();
    }

    @Override
    public void bindPresenter() {
        // The presenter reports back to this activity through both view interfaces, so both
        // setters are needed before any request.
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGetGroupListView(this);
        groupPresenter.setVideoMemberCountView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    public void getGroupListSuccess(TeamADListBean bean) {
        for (int i = 0; i < bean.getData().getMembers().size(); i++) {
            // The current user is recognised by UUID and given status 2000, which convert uses to
            // hide the selectable checkbox on that row.
            if (bean.getData().getMembers().get(i).getUser_id().equals(IMToken.init().getUUID())) {
                bean.getData().getMembers().get(i).setStatus(2000);
            }
        }
        // Both lists are replaced, so any search filter in effect is dropped when the data
        // arrives.
        allUserList.clear();
        groupUserList.clear();
        allUserList.addAll(bean.getData().getMembers());
        groupUserList.addAll(bean.getData().getMembers());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCountSuccess(int count) {
        // A zero count is ignored, keeping the previous limit (10 at first).
        if (count == 0) {
            return;
        }
        MAX_COUNT = count;
        // The title is redrawn so it shows the new limit with the existing selection.
        if (inCartMap1 != null && inCartMap1.size() > 0) {
            setChoiceTitle(inCartMap1.size());
        } else {
            setChoiceTitle(0);
        }
    }

    /**
     * Rebuilds addname and addid from inCartMap1, then sizes reLayoutMenu and places reLayoutMenu1
     * by how many names fill the grid.
     */
    private void notifyData() {
        addname.clear();
        addid.clear();
        // The loop walks allUserList rather than the filtered list, so selections hidden by the
        // current search are kept.
        for (int i = 0; i < allUserList.size(); i++) {
            Boolean mile = inCartMap1.get(allUserList.get(i).getUser_id());
            if (mile != null && mile) {
                TeamADListBean.DataBean.MembersBean membersBean = allUserList.get(i);
                addname.add(Utils.getName(membersBean.getNickname(), membersBean.getName()));
                addid.add(membersBean.getUser_id());
            }
        }
        if (addname.size() > 0) {
            iv_search.setVisibility(View.GONE);
        } else {
            iv_search.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = reLayoutMenu.getLayoutParams();
        // Rows grow every five names: 0 to 4 use height, 5 to 9 use height * 2 - 30, 10 to 14 use
        // height * 3 - 30, and 15 or more use height * 4 - 30.
        if (addname.size() < 5) {
            layoutParams.height = height;
            reLayoutMenu.setLayoutParams(layoutParams);
        } else if (addname.size() > 4 && addname.size() < 10) {
            layoutParams.height = height * 2 - 30;
            reLayoutMenu.setLayoutParams(layoutParams);
        } else if (addname.size() > 9 && addname.size() < 15) {
            layoutParams.height = height * 3 - 30;
            reLayoutMenu.setLayoutParams(layoutParams);
        } else if (addname.size() > 14) {
            layoutParams.height = height * 4 - 30;
            reLayoutMenu.setLayoutParams(layoutParams);
        }

        ScreenUtil screenUtil = new ScreenUtil(this);
        int width = screenUtil.getScreenWidth();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each name takes a sixth of the screen width (integer division). With width 1080 and 3
        // names, the left margin is 180 * 3 - 50 = 490.
        if (addname.size() < 5) {
            if (addname.size() == 0) {
                params.leftMargin = 10;
            } else {
                params.leftMargin = width / 6 * addname.size() - 50;
                Log.d("width=", String.valueOf(params.leftMargin));
            }

        } else if (addname.size() > 4 && addname.size() < 10) {
            // The offset counts only the names on the current row, and topMargin moves down 100
            // per row. With 7 names the margin is 180 * 2 - 50 = 310 with top 100.
            params.leftMargin = width / 6 * (addname.size() - 5) - 50;
            params.topMargin = 100;
        } else if (addname.size() > 9 && addname.size() < 15) {
            params.leftMargin = width / 6 * (addname.size() - 10) - 50;
            params.topMargin = 200;
        } else if (addname.size() > 14) {
            params.leftMargin = width / 6 * (addname.size() - 15) - 50;
            params.topMargin = 300;
        }
        reLayoutMenu1.setLayoutParams(params);
        TeamListAdapter teamListAdapter = new TeamListAdapter(TeamInviteChatListActivity.this, addname);
        grid_list.setAdapter(teamListAdapter);
    }
}
