/*
 * Runs the "start a group chat" screen: the user picks members, may type a group name and purpose,
 * switches between private and public, and taps 创建 to create the group. Member picking goes to
 * TeamListActivity for non-company users, whose result comes back through onActivityResult.
 * Company users go to AddTeamListActivity, and their selection is taken by the RxBus ADDMEMBERMAP
 * subscriber. Both paths refill the shared addid and addname lists and rebind the member grid.
 * creatGroup then hands groupflag, the purpose, addid and a name to GroupPresenter. Its success
 * callback opens the new chat and closes the screen.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.NonScrollGridView;
import com.ixtevan.im.activity.company.AddTeamListActivity;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.bean.OrgSerializableMap;
import com.ixtevan.im.activity.company.org.enums.ChoiceType;
import com.ixtevan.im.adapter.TeamListAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.presenter.GroupPresenter;
import com.ixtevan.im.presenter.view.CreateGroupView;
import com.ixtevan.tt.retrofit.model.im.bean.TeamNewBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.MediaType;

public class TeamCreatActivity extends BaseActivity implements CreateGroupView {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    @BindView(R.id.tv_allgroup)
    TextView tvAllgroup;
    @BindView(R.id.tv_allgroup1)
    TextView tvAllgroup1;
    @BindView(R.id.et_allgroup)
    TextView etAllgroup;
    @BindView(R.id.on_off)
    ImageView onOff;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.et_groupname)
    AppCompatEditText etGroupname;
    @BindView(R.id.tv_groupexplain)
    TextView tvGroupexplain;
    @BindView(R.id.group_purpose)
    TextView groupPurpose;
    @BindView(R.id.et_group_purpose)
    AppCompatEditText etGroupPurpose;
    @BindView(R.id.tv_groupexplain1)
    TextView tvGroupexplain1;
    @BindView(R.id.tv_suo)
    ImageView tvsuo;
    @BindView(R.id.group_groupnew)
    RelativeLayout groupGroupnew;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.group_list)
    NonScrollGridView groupList;
    /**
     * Used as both the request code and the expected result code for TeamListActivity, so a result
     * only counts when both equal 54137.
     */
    private final int ResultCode = 54137;
    /**
     * Request code for AddTeamListActivity; onActivityResult does not check it, because that
     * flow's selection is taken by the ADDMEMBERMAP subscriber.
     */
    private final int mRequestCode = 100;
    private ArrayList<String> addname = new ArrayList<>();
    private ArrayList<String> addid = new ArrayList<>();
    //群类型：2是私密群，3是公开群
    private int groupflag;
    private int mType;
    /**
     * Merged selection that the ADDMEMBERMAP subscriber rebuilds; it is keyed by uuid, so a person
     * appears once even when both source maps hold them.
     */
    private Map<String, OrgBean> addMemberMap;
    private Map<String, OrgBean> mAddUUidMap;
    private Map<String, OrgBean> mAddMemberMap;

    private GroupPresenter groupPresenter;

    @Override
    protected int getViewId() {
        return R.layout.activity_team_creat;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before initData so the subscriber can receive events; onDestroy unregisters
        // it to balance this call.
        RxBus.get().register(this);
        setTitle("发起群聊");
        // The presenter must exist before the create button or onDestroy can use it.
        bindPresenter();
        initData();
        // Company accounts start as public (3) and everyone else as private (2); setGroupType then
        // draws the matching state.
        if(UserProvider.isCompany()){
            groupflag = 3;
        } else{
            groupflag = 2;
        }
        setGroupType();
        initchangename();
        initchungetopic();
        setRightTitle("创建", getResources().getColor(R.color.red_4), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creatGroup();
            }
        });
    }



    private void initData() {
        addMemberMap = new HashMap<>();
        mAddUUidMap = new HashMap<>();
        mAddMemberMap = new HashMap<>();
        OrgBean orgBean = new OrgBean();
        orgBean.setUuid(IMToken.init().getUUID());
        orgBean.setName(IMToken.init().getUserName());
        // The current user is seeded into both member maps marked FORBIDSELECT, so the company
        // picker receives them as a fixed member.
        orgBean.setSelect(ChoiceType.FORBIDSELECT.value());
        addMemberMap.put(IMToken.init().getUUID(), orgBean);
        mAddMemberMap.put(IMToken.init().getUUID(), orgBean);
        // Defaults to 0 when the launching intent has no "type" extra.
        mType = getIntent().getIntExtra("type", 0);
    }

    private void initchangename() {
        etGroupname.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s=" + s);

                // Filters the whole field rather than only the inserted span. setText fires this
                // watcher again, but filtered text passes the filter unchanged, so the second pass
                // makes no change and the re-entry stops. The cursor then moves to the end.
                String text = etGroupname.getText().toString();
                String filtered = stringFilter(text);
                if (!text.equals(filtered)) {
                    etGroupname.setText(filtered);
                    //设置新的光标所在位置
                    etGroupname.setSelection(filtered.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the selection is collapsed (start equals end), the delete removes nothing.
                // The underline turns red_4 once the field holds text and hui18 when it is empty.
                selectionStart = etGroupname.getSelectionStart();
                selectionEnd = etGroupname.getSelectionEnd();
                if (temp.length() >= 0) {
                    s.delete(selectionStart, selectionEnd);
                    etGroupname.setSelection(selectionStart);
                    if (etGroupname.getText().toString().length() > 0) {
                        line1.setBackgroundResource(R.color.red_4);
                    } else {
                        line1.setBackgroundResource(R.color.hui18);
                    }

                }
            }
        });


    }

    /**
     * Works the same as the name watcher, except that purpose text is not run through
     * stringFilter.
     */
    private void initchungetopic() {
        etGroupPurpose.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etGroupPurpose.getSelectionStart();
                selectionEnd = etGroupPurpose.getSelectionEnd();
                if (temp.length() >= 0) {
                    s.delete(selectionStart, selectionEnd);
                    etGroupPurpose.setSelection(selectionStart);
                    if (etGroupPurpose.getText().toString().length() > 0) {
                        line2.setBackgroundResource(R.color.red_4);
                    } else {
                        line2.setBackgroundResource(R.color.hui18);
                    }

                }
            }
        });

    }

    /**
     * Removes every character outside the allowed class: ASCII letters and digits, CJK from U+4E00
     * to U+9FA5, and the listed punctuation. Spaces and ASCII "!" are not in the class, so "群 1!"
     * becomes "群1". The trailing trim therefore only matters for characters the class would
     * already strip.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
// 清除掉所有特殊字符
        String regEx = "[^，,。？！//-/：；（）—@“”…～、.。【】｛｝#%^*+=_\\|《》¥$&•’…～｀a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();

    }

    @Override
    public void finish() {
        super.finish();
    }



    @OnClick({R.id.on_off, R.id.group_groupnew})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.on_off:
                if (2 == groupflag) {
                    groupflag = 3;
                    setGroupType();
                } else {
                    groupflag = 2;
                    setGroupType();
                }
                break;
            case R.id.group_groupnew:
                if(!UserProvider.isCompany()) {
                    // Reuses the launching intent, so its original extras such as "type" travel
                    // on, together with the current ids and names as arrays.
                    Intent intent = getIntent();
                    intent.putExtra("addid", addid.toArray(new String[addid.size()]));
                    intent.putExtra("addname", addname.toArray(new String[addname.size()]));
                    intent.setClass(TeamCreatActivity.this, TeamListActivity.class);
                    startActivityForResult(intent, ResultCode);
                } else {
                    // Company users pass the live uuid and member maps wrapped in
                    // OrgSerializableMap under "serializableMap", so the picker opens with the
                    // current selection.
                    Bundle bundle = new Bundle();
                    OrgSerializableMap tmpMap = new OrgSerializableMap();
                    tmpMap.setmAddUUidMap(mAddUUidMap);
                    tmpMap.setmAddMemberMap(mAddMemberMap);
                    bundle.putSerializable("serializableMap", tmpMap);
                    bundle.putString("title", "添加成员");
                    Intent intent = new Intent(this, AddTeamListActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, mRequestCode);
                }
                break;
        }
    }

    /**
     * Private mode shows tvAllgroup1 and shows the on/off icon only for company users. Public mode
     * shows tvAllgroup and leaves the icon's visibility as it was.
     */
    private void setGroupType() {
        if (groupflag == 2) {
            tvsuo.setVisibility(View.GONE);
            tvAllgroup.setVisibility(View.GONE);
            tvAllgroup1.setVisibility(View.VISIBLE);
            if(UserProvider.isCompany()){
                onOff.setVisibility(View.VISIBLE);
            } else {
                onOff.setVisibility(View.GONE);
            }

            onOff.setBackgroundResource(R.drawable.msg_icon_guan);
            etAllgroup.setText("员工只有被邀请才能加入，加入后的员工才能看到");
        } else {
            tvsuo.setVisibility(View.GONE);
            tvAllgroup.setVisibility(View.VISIBLE);
            tvAllgroup1.setVisibility(View.GONE);
            onOff.setBackgroundResource(R.drawable.msg_icon_kai);
            etAllgroup.setText("所有员工都可以参加");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces both lists with the returned arrays rather than merging them, then binds a new
        // adapter so the grid shows only the returned names.
        if (requestCode == ResultCode && resultCode == ResultCode) {
            addname.clear();
            addid.clear();
            String[] addnamearr = data.getStringArrayExtra("addname");
            String[] addidarr = data.getStringArrayExtra("addid");

            addname.addAll(Arrays.asList(addnamearr));
            addid.addAll(Arrays.asList(addidarr));

            TeamListAdapter teamListAdapter = new TeamListAdapter(this, addname);
            groupList.setAdapter(teamListAdapter);

        }
    }

    /**
     * Receives a company picker selection. The two returned maps become the maps sent on the next
     * picker launch.
     */
    @Subscribe(tags = {@Tag("ADDMEMBERMAP")})
    public void OnLoginStatusChage(OrgSerializableMap tmpMap) {
        addMemberMap.clear();
        addname.clear();
        addid.clear();

        mAddUUidMap = tmpMap.getmAddUUidMap();
        mAddMemberMap = tmpMap.getmAddMemberMap();
        // The uuid-member map is added last, so on a duplicate uuid its OrgBean wins.
        addMemberMap.putAll(tmpMap.getmAddMemberMap());
        addMemberMap.putAll(tmpMap.getmAddUUidMemberMap());
        // Iterates a HashMap, so order is unspecified. addid receives every uuid, including the
        // current user's, while addname skips the entry whose uuid matches the one in
        // SharedPreferencesUtil. The two lists can therefore differ in length and position.
        for (Map.Entry<String, OrgBean> entry : addMemberMap.entrySet()) {
            OrgBean orgBean = entry.getValue();
            addid.add(orgBean.getUuid());
            if (!orgBean.getUuid().equals(SharedPreferencesUtil.instance().getUUid()))
                addname.add(orgBean.getName());
        }
        TeamListAdapter teamListAdapter = new TeamListAdapter(this, addname);
        groupList.setAdapter(teamListAdapter);
    }

    /**
     * An empty name field gets a default name: member names joined by commas, then the current
     * user's name. For example, members 张三 and 李四 with user 王五 give "张三,李四,王五" (8 characters),
     * which is kept. A 25-character result is cut to its first 17 characters plus "...", giving
     * 20.
     */
    public void creatGroup() {
        String group_id;
        if(TextUtils.isEmpty(etGroupname.getText().toString())){
            StringBuilder stringBuilder = new StringBuilder();
            for(String name : addname){
                stringBuilder.append(name);
                stringBuilder.append(",");
            }
            stringBuilder.append(IMToken.init().getUserName());
            if(stringBuilder.toString().length()>20){
                group_id = stringBuilder.substring(0,17)+"...";
            } else {
                group_id = stringBuilder.toString();
            }
        } else {
            group_id = etGroupname.getText().toString();
        }
        // The purpose text goes as typed, and addid goes as the member id list.
        groupPresenter.createGroup(mContext, groupflag,
                etGroupPurpose.getText().toString(), addid, group_id.toString());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // The presenter is torn down after unregistering from RxBus, so no bus event reaches this
        // screen during or after the teardown.
        groupPresenter.onDestory();
    }


    @Override
    public void createGroupSuccess(TeamNewBean teamNewBean) {
        // Opens the chat with the conversation id from the server's response, then broadcasts
        // CREAT_GROUP_SUCCES with an empty payload before closing.
        IMRouter.startChat(mContext, teamNewBean.getData().getConversation_id());
        RxBus.get().post("CREAT_GROUP_SUCCES", "");
        finish();
    }

    @Override
    public void bindPresenter() {
        // Wires this activity as the presenter's view, so createGroupSuccess is called back here.
        groupPresenter = new GroupPresenter();
        groupPresenter.setCreateGroupView(this);
    }

    @Override
    public void unbindPresenter() {

    }
}
