/*
 * Keeps the local group table in step with the server through a sticky EventBus subscription and
 * two HTTP requests. After login it registers for session events and fetches the group list, and
 * every later RECENT_SESSION_LIST_UPDATE event fetches it again. Each group is stored as its gid
 * plus the Gson JSON of its bean. One isLoadData flag is shared by the list request and the
 * single-group detail request, so only one runs at a time. A detail reply also upserts member
 * profiles and then asks IMSessionManager to refresh.
 */
package com.ixtevan.im.imservice.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.imservice.event.SessionEvent;
import com.ixtevan.zenbenix.utils.Logger;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.base.im.GroupBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatGroupEntity;
import com.ixtevan.tt.retrofit.model.im.GroupInfoBean;
import com.ixtevan.tt.retrofit.model.im.GroupListBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 群的数据交互，网络 + DB
 */
public class IMGroupManager extends IMManager {

    private static IMGroupManager inst = new IMGroupManager();

    private Logger logger = Logger.getLogger(IMGroupManager.class);
    private boolean isGroupReady = false;
    /**
     * True while a list or detail request is pending; both request methods return at once while it
     * is set, and each callback clears it on success or failure.
     */
    boolean isLoadData;

    public static IMGroupManager instance() {
        return inst;
    }
    @Override
    public void doOnStart() {

    }

    public void onNormalLoginOk() {
        onLocalLoginOk();
        onLocalNetOk();
    }

    /**
     * 注册会话事件的监听
     */
    public void onLocalLoginOk() {
        logger.i("group#loadFromDb");
        // The registration check stops repeated logins from registering twice; sticky registration
        // also delivers the last posted sticky SessionEvent right away.
        if (!EventBus.getDefault().isRegistered(inst)) {
            EventBus.getDefault().registerSticky(inst);
        }
    }

    public void onLocalNetOk() {
        // 请求最新的群数据
        reqGetNormalGroupList();

    }

    @Override
    public void reset() {
        isGroupReady = false;
        // After this, onEvent stops firing until onLocalLoginOk registers again.
        EventBus.getDefault().unregister(inst);
    }

    public void onEvent(SessionEvent event) {
        // Only RECENT_SESSION_LIST_UPDATE triggers work; every other session event is ignored.
        switch (event){
            case RECENT_SESSION_LIST_UPDATE:
                loadSessionGroupInfo();
                break;
        }
    }

    /**
     * 最近会话列表更新时，重新拉取群列表
     */
    private void loadSessionGroupInfo() {
            reqGetNormalGroupList();
    }


    public void reqGetNormalGroupList() {

        // A call made while another request is pending is dropped, not queued; e.g. while
        // updateGroup is waiting for its reply, this returns without fetching.
        if(SharedPreferencesUtil.instance().getSession_token()==null||isLoadData){
            return;
        }
        isLoadData=true;
        IMApi.getGroupList(ctx, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<GroupListBean>() {
            @Override
            public void onFail() {
                isLoadData=false;
            }

            @Override
            public void onSuccess(GroupListBean groupListBean) {
                isLoadData=false;
                List<ClouderChatGroupEntity> groups=new ArrayList<>();
                Gson gosn=new Gson();
                for (int i=0;i<groupListBean.getData().size();i++){
                    GroupBean groupBean=groupListBean.getData().get(i);
                    ClouderChatGroupEntity entity=new ClouderChatGroupEntity();
                    entity.setGid(groupBean.getGid());
                    entity.setContent(gosn.toJson(groupBean));
                    groups.add(entity);
                }
                // Unlike the friend list, an empty reply keeps the stored groups; the table is
                // cleared and refilled only when at least one group came back.
                if (groupListBean.getData().size()>0) {
                    logger.e("云聊群组个数----" + groupListBean.getData().size());
                    ClouderChatDBUtil.instance().deleteAllGroups();
                    ClouderChatDBUtil.instance().insertOrUpdateGroups(groups);
                }

            }
        });
    }


    /**
     * 群详情
     */

    public void updateGroup(String gid) {
        if(SharedPreferencesUtil.instance().getSession_token()==null||isLoadData){
            return;
        }
        isLoadData=true;
        IMApi.getGroupByGid(ctx, gid, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<GroupInfoBean>() {
            @Override
            public void onFail() {
                isLoadData=false;
            }

            @Override
            public void onSuccess(GroupInfoBean groupInfoBean) {
                isLoadData=false;
                insertGroupInfo(groupInfoBean);
            }
        });
    }

    //本地数据库更新（群组内容）
    public void insertGroupInfo(GroupInfoBean groupInfoBean) {
        // Builds the stored bean from the detail reply: admin count, version and public flag are
        // fixed at 0, 1 and 0, and the member count is the member list size, e.g. four members
        // give mem_cnt 4.
        GroupBean groupBean = new GroupBean();
        groupBean.setGid(groupInfoBean.getData().getGid());
        groupBean.setName(groupInfoBean.getData().getName());
        groupBean.setCreator(groupInfoBean.getData().getCreator());
        groupBean.setAdmin_cnt(0);
        groupBean.setMem_cnt(groupInfoBean.getData().getMember().size());
        groupBean.setVersion(1);
        groupBean.setType(groupInfoBean.getData().getType());
        groupBean.setIs_public(0);
        groupBean.setTime(groupInfoBean.getData().getTime());
        // An empty avatar leaves the bean's avatar unset instead of writing an empty string.
        if (!TextUtils.isEmpty(groupInfoBean.getData().getAvatar())) {
            groupBean.setAvatar(groupInfoBean.getData().getAvatar());
        }
        ArrayList<String> members = new ArrayList<>();
        // Full member profiles go to the profile table, while the group itself keeps only their
        // uuids.
        ClouderChatDBUtil.instance().insertOrUpdateUserprofile(groupInfoBean.getData().getMember());
        for (UserProfileBean userProfileBean : groupInfoBean.getData().getMember()) {
            members.add(userProfileBean.getUuid());
        }
        groupBean.setMember(members);
        // Resolves to the GroupBean overload below, not to this method.
        insertGroupInfo(groupBean);
    }

    public void insertGroupInfo(GroupBean groupBean) {
        ClouderChatGroupEntity entity = new ClouderChatGroupEntity();
        entity.setGid(groupBean.getGid());
        entity.setContent(new  Gson().toJson(groupBean));
        ClouderChatDBUtil.instance().insertOrUpdateGroup(entity);
        // Every single-group write is followed by a session refresh through IMSessionManager.
        IMSessionManager.instance().onLocalNetOk();
    }

    public boolean isGroupReady() {
        return isGroupReady;
    }




}
