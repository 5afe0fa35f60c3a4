/*
 * Drives login and logout with the message server over IMSocketManager and publishes each state
 * change as a sticky LoginEvent. login and relogin start by asking the socket manager for server
 * addresses. reqLoginMsgServer then builds a protobuf login request from the stored token, uuid,
 * device id and app version and sends it with a reply listener. onRepMsgServerLogin maps the
 * reply's result code to LOGIN_OK or a failure event. Flags such as everLogined, isKickout and
 * login_uuid are shared across these steps and are cleared by reset.
 */
package com.ixtevan.im.imservice.manager;

import android.text.TextUtils;

import com.google.protobuf.CodedInputStream;
import com.ixtevan.im.imservice.callback.Packetlistener;
import com.ixtevan.im.imservice.event.LoginEvent;
import com.ixtevan.im.protobuf.IMBaseDefine;
import com.ixtevan.im.protobuf.IMLogin;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.shao.utils.DeviceUtil;
import com.ixtevan.zenbenix.utils.Logger;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 1.登陆、登出消息服务器，并处理消息服务器返回的结果
 * 2.这里实现掉线重连的逻辑
 */
public class IMLoginManager extends IMManager {

    private Logger logger = Logger.getLogger(IMLoginManager.class);
    private static IMLoginManager inst = new IMLoginManager();
    public static IMLoginManager instance() {
        return inst;
    }

    // socket连接管理
    IMSocketManager imSocketManager = IMSocketManager.instance();

    // 用户切换登陆检测
    private boolean identityChanged = false; // 用户身份是否发生变化
    private boolean isKickout = false; // 是否是被踢了
    private boolean isPcOnline = false; //  PC端是否在线
    private boolean everLogined = false;
    private boolean isLocalLogin=false;
    /**
     * Filled from preferences each time reqLoginMsgServer builds a request; relogin needs it
     * non-empty.
     */
    private String login_uuid;

    /**
     * 本地维护一份登陆状态
     *
     * @see LoginEvent
     */
    private LoginEvent loginStatus = LoginEvent.NONE;

    public IMLoginManager() {
        logger.d("login#creating IMLoginManager");
    }

    @Override
    public void doOnStart() {
    }

    @Override
    public void reset() {
        identityChanged = false;
        isKickout = false;
        isPcOnline = false;
        everLogined = false;
        // Only the stored status changes to NONE here; no event is posted, so the last sticky
        // LoginEvent is not replaced.
        loginStatus = LoginEvent.NONE;
        isLocalLogin=false;
        login_uuid=null;
    }


    /**
     * Every status change goes through here so getLoginStatus and the posted event agree; a
     * subscriber that registers later still receives the latest sticky event.
     */
    public void triggerEvent(LoginEvent event) {
        loginStatus = event;
        EventBus.getDefault().postSticky(event);
    }

    /**
     * 退出功能
     */
    public void logOut() {
        logger.d("login#logOut");
        logger.d("login#stop reconnecting");
        // everLogined and isLocalLogin are cleared before the request is sent, so they are already
        // reset when LOGIN_OUT is posted.
        everLogined = false;
        isLocalLogin=false;
        reqLoginOut();
    }

    /**
     * 登出消息服务
     */
    private void reqLoginOut() {
        IMLogin.IMLogoutReq imLogoutReq = IMLogin.IMLogoutReq.newBuilder().build();
        int sid = 1;
        int cid = 261;
        // A send failure is only logged; the finally block still posts LOGIN_OUT, so the client
        // counts as logged out whether or not the request was sent.
        try {
            imSocketManager.sendRequest(imLogoutReq, sid, cid);
        } catch (Exception e) {
            logger.e("#reqLoginOut#sendRequest error,cause by" + e.toString());
        }finally {
            logger.d("login#send logout finish message");
            triggerEvent(LoginEvent.LOGIN_OUT);
        }
    }

    /**
     * Only logs the result code; a non-zero code changes no state.
     */
    public void onRepLoginOut(IMLogin.IMLogoutRsp imLogoutRsp) {
        int code = imLogoutRsp.getErrCode();
        if (code == 0) {
            logger.d("login#send logout finish message");
        } else {
            logger.d("login out fail----");
        }
    }


    /**
     * 重连，onMsgServerDisconnect
     */
    public void relogin() {
        // Reconnect needs a uuid saved by an earlier reqLoginMsgServer; without one it posts
        // LOGIN_AUTH_FAILED and clears everLogined instead of connecting.
        if (!TextUtils.isEmpty(login_uuid)) {
            logger.d("reconnect#login#relogin");
            imSocketManager.reqMsgServerAddrs();// connect and build connet login else where
        } else {
            logger.d("reconnect#login#userName or loginPwd is null!!");
            everLogined = false;
            triggerEvent(LoginEvent.LOGIN_AUTH_FAILED);
        }
    }


    /**
     * 整个的登陆的流程
     */
    public void login() {
        // Marks a fresh login; onLoginOk clears the mark once the server accepts it.
        identityChanged = true;
        imSocketManager.reqMsgServerAddrs();// connect build connet login
    }

    /**
     * 请求登陆信息服务
     */
    public void reqLoginMsgServer() {
        logger.i("login#reqLoginMsgServer");
        // LOGINING is posted before the token check, so a missing token yields LOGINING followed
        // by LOGIN_INNER_FAILED.
        triggerEvent(LoginEvent.LOGINING);
        if (SharedPreferencesUtil.instance().getSession_token()==null){
            triggerEvent(LoginEvent.LOGIN_INNER_FAILED);
            return;
        }
        // Emits a single value whose content is ignored; onNext does the work, and subscribeOn
        // puts the emission on the Android main thread. onCompleted is never reached because the
        // source never completes.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext("sss");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                logger.e("login#reqLoginMsgServer error,cause by %s", e.toString());
                triggerEvent(LoginEvent.LOGIN_INNER_FAILED);

            }
            @Override
            public void onNext(String s) {

                // This local shadows the field; setLogin_uuid copies it into the field that
                // relogin checks.
                String login_uuid= SharedPreferencesUtil.instance().getUUid();
                setLogin_uuid(login_uuid);
                String access_token=SharedPreferencesUtil.instance().getSession_token();
                String device_id= DeviceUtil.getUniqueId(ctx);
                // The request carries the session token, the stored uuid, online status, Android
                // client type, device id and app version name.
                IMLogin.IMLoginReq loginReq= IMLogin.IMLoginReq.newBuilder()
                        .setToken(access_token)
                        .setUserId(login_uuid)
                        .setOnlineStatus(IMBaseDefine.UserStatType.USER_STATUS_ONLINE)
                        .setClientType(IMBaseDefine.ClientType.CLIENT_TYPE_ANDROID)
                        .setDeviceId(device_id)
                        .setClientVersion(ContextUtils.getVersionName(ctx))
                        .build();
                int sid = 1;
                int cid = 259;
                // Only a parsed reply reaches onRepMsgServerLogin; failure and timeout post
                // LOGIN_INNER_FAILED.
                imSocketManager.sendRequest(loginReq, sid, cid, new Packetlistener() {
                    @Override
                    public void onSuccess(Object response) {
                        logger.e("login success");
                        try {
                            // The listener's response is read as a protobuf input stream; an
                            // IOException while parsing becomes LOGIN_INNER_FAILED.
                            IMLogin.IMLoginRes imLoginRes = IMLogin.IMLoginRes.parseFrom((CodedInputStream) response);
                            onRepMsgServerLogin(imLoginRes);
                        } catch (IOException e) {
                            triggerEvent(LoginEvent.LOGIN_INNER_FAILED);
                            logger.e("login failed,cause by %s", e.getCause());
                        }

                    }
                    @Override
                    public void onFaild() {
                        triggerEvent(LoginEvent.LOGIN_INNER_FAILED);
                    }

                    @Override
                    public void onTimeout() {
                        triggerEvent(LoginEvent.LOGIN_INNER_FAILED);
                    }
                });
            }
        });


    }

    public String getLogin_uuid() {
        return login_uuid;
    }

    public void setLogin_uuid(String login_uuid) {
        this.login_uuid = login_uuid;
    }

    /**
     * 处理消息服务器返回的登陆结果
     */
    public void onRepMsgServerLogin(IMLogin.IMLoginRes loginRes) {
        logger.i("login#onRepMsgServerLogin");
        // A null reply counts as an authentication failure, not an inner one.
        if (loginRes == null) {
            logger.e("login#decode LoginResponse failed");
            triggerEvent(LoginEvent.LOGIN_AUTH_FAILED);
        } else {
           IMBaseDefine.ResultType code = loginRes.getErrCode();
            // Ok leads to LOGIN_OK, REFUSED or UNRECOGNIZED to LOGIN_AUTH_FAILED, and any other
            // code to LOGIN_INNER_FAILED.
            switch (code) {
                case Ok:
                    loginRes.getOnlineStatus();
                    logger.d("login#login access token=%s", SharedPreferencesUtil.instance().getSession_token());
                    isLocalLogin=false;
                    onLoginOk();
                    break;
                case REFUSED:
                case UNRECOGNIZED:
                    logger.e("login#login msg server failed, result:%s", code);
                    triggerEvent(LoginEvent.LOGIN_AUTH_FAILED);
                    break;
                default:
                    logger.e("login#login msg server inner failed, result:%s", code);
                    triggerEvent(LoginEvent.LOGIN_INNER_FAILED);
                    break;
            }
        }
    }


    public void onLoginOk() {
        logger.i("login#onLoginOk");
        // A successful login also sets everLogined and clears any kickout mark.
        everLogined = true;
        isKickout = false;
        // Posts LOCAL_LOGIN_MSG_SERVICE only when isLocalLogin is set, otherwise LOGIN_OK; the Ok
        // branch of onRepMsgServerLogin clears the flag first, so that path always ends in
        // LOGIN_OK.
        if (isLocalLogin){
            triggerEvent(LoginEvent.LOCAL_LOGIN_MSG_SERVICE);
        }else{
            isLocalLogin=false;
            triggerEvent(LoginEvent.LOGIN_OK);
        }

        // 重置用户身份变化的标记
        if (identityChanged) {
            identityChanged = false;
        }

    }


    public boolean isEverLogined() {
        return everLogined;
    }

    public void setEverLogined(boolean everLogined) {
        this.everLogined = everLogined;
    }

    public LoginEvent getLoginStatus() {
        return loginStatus;
    }

    public boolean isKickout() {
        return isKickout;
    }

    public void setKickout(boolean kickout) {
        isKickout = kickout;
    }

    public boolean isPcOnline() {
        return isPcOnline;
    }

    public void setPcOnline(boolean pcOnline) {
        isPcOnline = pcOnline;
    }
}
