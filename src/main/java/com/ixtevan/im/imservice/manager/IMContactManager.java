/*
 * Keeps the local friend and user-profile tables in step with the server. onNormalLoginOk runs the
 * local step and then the network step. The network step fetches the friend list with the stored
 * session token and replaces every stored friend. It then copies each friend into a profile row on
 * a background thread and saves the user's own profile as a friend entry. userDataReady turns true
 * after a successful fetch and back to false on reset.
 */
package com.ixtevan.im.imservice.manager;

import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.zenbenix.utils.Logger;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.model.im.FriendListBean;
import com.ixtevan.tt.retrofit.model.im.UserProfileMyBean;
import com.ixtevan.tt.retrofit.net.api.im.IMApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Desc:
 * 好友及用户资料的数据操作
 * 机制：网络拉取 + 写入数据库
 */
public class IMContactManager  extends IMManager {

    private Logger logger = Logger.getLogger(IMContactManager.class);
    private static IMContactManager inst = new IMContactManager();
    public static IMContactManager instance() {
        return inst;
    }

    /**
     * Set only in the friend-list success callback, even when the list is empty, and cleared by
     * reset; callers read it through isUserDataReady.
     */
    private boolean userDataReady = false; // 用户数据是否已经加载完毕

    @Override
    public void doOnStart() {

    }


    /**
     * 登陆成功之后 执行，用户的加载需要比较的快
     */
    public void onNormalLoginOk() {
        onLocalLoginOk();
        onLocalNetOk();
    }

    /**
     * 本地登录完成
     */
    public void onLocalLoginOk() {
        logger.d("contact#loadAllUserInfo");

    }

    /**
     * 网络可用时拉取好友列表
     */
    public void onLocalNetOk() {
        reqHttpGetAllUsers(0);
    }

    @Override
    public void reset() {
        userDataReady = false;
    }
    /**
     * 从网络拉取好友列表，并替换本地数据库中的好友
     *
     * @param lastUpdateTime     仅用于日志输出
     */
    public void reqHttpGetAllUsers(int lastUpdateTime) {

        logger.e("请求好友列表%s", ""+lastUpdateTime);
        // Without a session token no request is made and userDataReady keeps its current value.
        if(SharedPreferencesUtil.instance().getSession_token()==null){
            return;
        }

        // The request runs asynchronously; on failure nothing is deleted, so the last stored
        // friends stay in place.
        IMApi.getFriendList(ctx, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<FriendListBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(FriendListBean friendListBean) {
                // Starts the separate own-profile request; its friend row is written later, from
                // that request's own callback.
                getSelfProfile();
                // All friends are removed first, so an empty server list leaves the table empty
                // rather than keeping the previous entries.
                ClouderChatDBUtil.instance().deleteAllFriends();
                if (friendListBean.getData().size()>0) {
                    logger.e("云聊好友个数-----" + friendListBean.getData().size());
                    ClouderChatDBUtil.instance().insertOrUpdateFriends(friendListBean.getData());
                    insertuserprogfile(friendListBean);
                }
                userDataReady = true;
            }
        });
    }

    /**
     * 插入用户数据
     */
    void insertuserprogfile(final FriendListBean friendListBean){
        // The copy and bulk write run on a new thread so the network callback returns without
        // waiting on the database; each call starts its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<UserProfileBean> userProfileBeanList = new ArrayList<>();
                for(FriendBean friendBean : friendListBean.getData()){
                    UserProfileBean userProfileBean = new UserProfileBean();
                    userProfileBean.setCid(friendBean.getCid());
                    userProfileBean.setUuid(friendBean.getUuid());
                    userProfileBean.setName(friendBean.getName());
                    userProfileBean.setPhone(friendBean.getPhone());
                    userProfileBean.setDesc(friendBean.getDesc());
                    userProfileBean.setAvatar(friendBean.getAvatar());
                    userProfileBeanList.add(userProfileBean);
                }
                // One bulk upsert for the whole list, e.g. three friends give a three-element
                // profile list.
                ClouderChatDBUtil.instance().insertOrUpdateUserprofile(userProfileBeanList);
            }
        }).start();
    }

    /**
     * 获取自己的资料，作为好友保存到本地数据库
     */
    public void getSelfProfile(){
        IMApi.getSelfProfile(ctx, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<UserProfileMyBean>() {
            @Override
            public void onFail() {

            }
            @Override
            public void onSuccess(UserProfileMyBean userProfilesBean) {
                UserProfileBean userProfileBean=userProfilesBean.getData();
                FriendBean friendBean=new FriendBean();
                friendBean.setPhone(userProfileBean.getPhone());
                friendBean.setName(userProfileBean.getName());
                friendBean.setUuid(userProfileBean.getUuid());
                // The own profile is stored with the fixed cid "myself" instead of a
                // server-assigned cid; the other five fields are copied from the profile reply.
                friendBean.setCid("myself");
                friendBean.setDesc(userProfileBean.getDesc());
                friendBean.setAvatar(userProfileBean.getAvatar());
                ClouderChatDBUtil.instance().insertOrUpdateFriend(friendBean);

            }
        });
    }




    public boolean isUserDataReady() {
        return userDataReady;
    }


}
