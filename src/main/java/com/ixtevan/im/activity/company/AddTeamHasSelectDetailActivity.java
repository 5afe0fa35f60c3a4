/*
 * Shows the groups and members already picked in a team selection, lets the user remove entries,
 * and hands the edited picks back to the caller. The launching intent supplies two serialized maps
 * that seed mAddUUidMap (groups) and mAddMemberMap (members). From these a flat list is built
 * (groups, then a divider row, then members) to back the RecyclerView. The header count merges the
 * members fetched from the server for the selected groups with the directly picked members, keyed
 * by uuid, and confirming returns both maps with RESULT_OK.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.org.adapter.OrgHasSelectedAdapter;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.bean.OrgGroupsMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberData;
import com.ixtevan.im.activity.company.org.bean.SerializableMap;
import com.ixtevan.im.activity.company.org.enums.ChoiceType;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.present.view.OnOrgSelectedItemClickListener;
import com.ixtevan.imsdk.R;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTeamHasSelectDetailActivity extends BaseAppCompatActivityFixOBug {
    @BindView(com.ixtevan.zenbenix.R.id.top_bar_left)
    ImageView topBarLeft;
    @BindView(com.ixtevan.zenbenix.R.id.top_bat_title)
    TextView topBatTitle;
    @BindView(com.ixtevan.zenbenix.R.id.sure)
    Button sure;
    @BindView(butterknife.R.id.title)
    RelativeLayout title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context mContext;
    /**
     * 已选的组织（OrgType.ORG）
     */
    private Map<String, OrgBean> mAddUUidMap;
    /**
     * 已选的成员
     */
    private Map<String, OrgBean> mAddMemberMap;
    private ArrayList<OrgBean> mOrgBeanList;
    private OrgHasSelectedAdapter orgHasSelectedAdapter;
    /**
     * 分组uuid 获取到组下所有的成员map
     */
    private Map<String, OrgBean> mAddUUidMemberMap;
    private boolean fromH5;
    /**
     * Incremented by each getMembers call; a response acts only if its captured value still equals
     * this field, so only the newest request updates the count.
     */
    private int mMembersRequestSeq;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ixtevan.zenbenix.R.layout.activity_selected_detail);
        // Binding must precede initData, because getMembers can call setTitleCount at once and
        // write to topBatTitle.
        ButterKnife.bind(this);
        mContext = this;
        // initData creates mOrgBeanList, which initView hands to the adapter, so this order is
        // required.
        initData();
        initView();

    }

    private void initData() {
        mAddUUidMap = new HashMap<>();
        mAddMemberMap = new HashMap<>();
        mAddUUidMemberMap = new HashMap<>();
        Bundle bundle = getIntent().getExtras();
        // Both map extras are preconditions; if either were absent, the getOrgBeanMap calls below
        // would dereference null.
        SerializableMap uuidMapSerializable = (SerializableMap) bundle.getSerializable("mAddUUidMap");
        SerializableMap memberSerializable = (SerializableMap) bundle.getSerializable("mAddMemberMap");
        fromH5 = bundle.getBoolean("fromH5", false);
        mAddUUidMap.putAll(uuidMapSerializable.getOrgBeanMap());
        mAddMemberMap.putAll(memberSerializable.getOrgBeanMap());
        getMembers();
        mOrgBeanList = new ArrayList<>();
        // The call order fixes the list layout: all groups first, then one LINE divider row, then
        // the selectable members.
        setOrgUuidMap();
        setOrgMemberMap();
    }

    private void initView() {
        topBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result carries the maps as edited here, so deletions made on this screen
                // reach the caller only through this button; the back arrow finishes without
                // setting a result.
                Intent intent = new Intent();
                SerializableMap mapAddUuidSerial = new SerializableMap();
                mapAddUuidSerial.setOrgBeanMap(mAddUUidMap);
                SerializableMap mapAddMemberSerial = new SerializableMap();
                mapAddMemberSerial.setOrgBeanMap(mAddMemberMap);
                intent.putExtra("mAddUUidMap", mapAddUuidSerial);
                intent.putExtra("mAddMemberMap", mapAddMemberSerial);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orgHasSelectedAdapter = new OrgHasSelectedAdapter(mContext, mOrgBeanList);
        recyclerView.setAdapter(orgHasSelectedAdapter);
        orgHasSelectedAdapter.setOnItemClickListener(new OnOrgSelectedItemClickListener() {
            @Override
            public void onDelect(int position) {
                // Removing a group refetches the members of the groups that remain, so the header
                // count settles only once that response arrives. Removing a member only drops it
                // from its map.
                if (mOrgBeanList.get(position).getType() == OrgType.ORG.value()) {
                    mAddUUidMap.remove(mOrgBeanList.get(position).getUuid());
                    getMembers();
                } else if (mOrgBeanList.get(position).getType() == OrgType.NORMAL.value()) {
                    // Outside the H5 flow, the current user's own uuid and FORBIDSELECT entries
                    // cannot be removed; the toast is shown and the list is left untouched.
                    if (!fromH5) {
                        if (mOrgBeanList.get(position).getUuid().equals(SharedPreferencesUtil.instance().getUUid()) || mOrgBeanList.get(position).isSelect() == ChoiceType.FORBIDSELECT.value()) {
                            Toast.makeText(mContext, "不可删除", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    mAddMemberMap.remove(mOrgBeanList.get(position).getUuid());
                }
                // The title is computed from the maps rather than the list, so it can run before
                // the row is removed.
                setTitleCount();
                mOrgBeanList.remove(position);
                orgHasSelectedAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The divider is a bare bean whose only set field is its LINE type; it has no uuid.
     */
    private void setLineData() {
        OrgBean orgBean = new OrgBean();
        orgBean.setType(OrgType.LINE.value());
        mOrgBeanList.add(orgBean);
    }

    private void setOrgMemberMap() {
        for (Map.Entry<String, OrgBean> stringOrgBeanEntry : mAddMemberMap.entrySet()) {
            OrgBean orgBean = stringOrgBeanEntry.getValue();
            // FORBIDSELECT members stay in mAddMemberMap and are returned to the caller, but they
            // are neither shown nor counted.
            if (orgBean.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                continue;
            }
            mOrgBeanList.add(orgBean);
        }


    }

    private void setOrgUuidMap() {
        if (!mAddUUidMap.isEmpty()) {
            for (Map.Entry<String, OrgBean> stringOrgBeanEntry : mAddUUidMap.entrySet()) {
                OrgBean orgBean = stringOrgBeanEntry.getValue();
                mOrgBeanList.add(orgBean);
            }

        }
        // The divider is added even when no group is selected, so the list always has at least one
        // row.
        setLineData();
    }


    public void getMembers() {
        StringBuilder uuidsBuilder = new StringBuilder();
        // The sequence number is bumped on the empty path too, so a response still in flight after
        // the last group is removed is ignored.
        final int requestSeq = ++mMembersRequestSeq;
        if (mAddUUidMap.isEmpty()) {
            mAddUUidMemberMap.clear();
            setTitleCount();
            return;
        }
        for (Map.Entry<String, OrgBean> stringOrgBeanEntry : mAddUUidMap.entrySet()) {
            // For groups "a" and "b" this builds "a,b,", and the trailing comma is removed below
            // to give "a,b".
            uuidsBuilder.append(stringOrgBeanEntry.getValue().getUuid() + ",");
        }
        // drop the trailing comma
        uuidsBuilder.deleteCharAt(uuidsBuilder.length() - 1);
        Map<String, Object> maps = new HashMap<>();
        maps.put("groupUuids", uuidsBuilder.toString());
        maps.put("parent", 1);
        // The request asks for the members of every selected group in a single call, using the
        // company id from UserProvider.
        HttpCompanyApi.getMembers1(mContext, UserProvider.getCompanyId(), maps, new DefaultObserver<OrgGroupsMemberBean>() {
            @Override
            public void onSuccess(OrgGroupsMemberBean bean) {
                if (requestSeq != mMembersRequestSeq) {
                    return;
                }
                // The map is rebuilt from scratch on each accepted response, so members of groups
                // removed since the last request drop out.
                mAddUUidMemberMap.clear();
                List<OrgMemberData> orgMemberDatas = bean.getContent();
                if (orgMemberDatas != null && !orgMemberDatas.isEmpty()) {
                    for (OrgMemberData orgMemberData : orgMemberDatas) {
                        OrgBean orgBean = new OrgBean();
                        // Entries are keyed by member uuid, so a member who belongs to two
                        // selected groups appears only once.
                        orgBean.setUuid(orgMemberData.getUuid());
                        orgBean.setName(orgMemberData.getMemberName());
                        orgBean.setEntityUuid(orgMemberData.getEntityUuid());
                        orgBean.setDuty(orgMemberData.getPositions());
                        orgBean.setGroupModelList(orgMemberData.getGroups());
                        mAddUUidMemberMap.put(orgBean.getUuid(), orgBean);//以分组uuid 成员数据
                    }
                }
                setTitleCount();
            }

            // On failure, the member map and the title keep their previous values.
            @Override
            public void onFail(int code, String error) {
            }
        });
    }

    /**
     * Counts unique uuids across group members and direct picks. For example, fetched {u1, u2}
     * plus direct {u2, u3, u4 forbidden} gives {u1, u2, u3}, so the title reads 已选3人.
     */
    private void setTitleCount() {

        Map<String, OrgBean> allMap = new HashMap<>();
        allMap.putAll(mAddUUidMemberMap);
        for (Map.Entry<String, OrgBean> stringOrgBeanEntry : mAddMemberMap.entrySet()) {
            OrgBean orgBean = stringOrgBeanEntry.getValue();
            if (orgBean.isSelect() == ChoiceType.FORBIDSELECT.value()) {
                continue;
            }
            // A direct pick overwrites a fetched entry that has the same uuid; the count does not
            // change, because the key is the same.
            allMap.put(orgBean.getUuid(), orgBean);
        }
        topBatTitle.setText("已选" + allMap.size() + "人");

    }

}
