/*
 * Connects the app to a separate push module. initPush gives the module a PushModuleService, and
 * the module uses it to ask about login state, unread counts, socket state and call state, and to
 * open chat, reply, poke, company or video pages. login passes the user's UUID to the module, then
 * registers the JPush registration ID with the IM backend and retries failed registrations on a
 * timer. Static fields hold the shared state: a guard against overlapping registrations, the retry
 * counter, and the last saved video invite. logout clears the guard and the counter, so the next
 * login starts fresh.
 */
package com.ixtevan.tt.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.crash.MCrashHandler;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.LogUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.PokeDetailActivity;
import com.ixtevan.im.activity.ReplyMessageActivity;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.im.utils.OnCallingUtils;
import com.ixtevan.imsdk.bean.VideoPushCmd;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.MsgType;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imsdk.utils.AppUtils;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.tt.IPushModuleService;
import com.ixtevan.tt.PushModuleManager;
import com.ixtevan.tt.bean.PushData;
import com.ixtevan.tt.jpush.JPushUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.VideoConferenceBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.XLogUtils;
import com.ixtevan.tt.utils.ChannelUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送模块管理类
 * 主要负责推送模块的初始化，
 */

public class PushManager {
    private static final String TAG="---PushManager---";
    /**
     * Written by saveVideoPushCmd from a push payload and public so other code can read the most
     * recent video invite. It stays null until the first save.
     */
    public static VideoPushCmd inviterVideoCmd ;
    /**
     * True only while a registration request is waiting for its answer. deveiceRegistration
     * returns early while it is set, and both result callbacks and logout clear it.
     */
    private static boolean isBindingPushId = false;//是否正在绑定推送ID
    /**
     * Counts the delayed retries after failed registrations. It goes back to 0 on success, on
     * logout, and when the cap is reached.
     */
    private static int retryCount = 0;
    /**
     * 初始化推送模块Android
     * @param application
     */
    public static void initPush(Application application){
        // The service is set before init runs. Any exception from module setup is logged and
        // swallowed, so a push failure does not stop the caller (normally application startup)
        // from continuing.
        try{
            PushModuleManager.setPushService(new PushModuleService());
            PushModuleManager.init(application,true);
        }catch (Exception e){
            Log.e(TAG,"push-initPush--e:"+e.toString());
        }
    }


    /**
     * 用户退出登录
     * @param context
     */
    public static void logout(Context context,String companyId){
        Log.e(TAG,"push-logout:"+companyId);
        PushModuleManager.logout(context,companyId);
        // Clearing the guard and the counter lets the next login's registration start at once with
        // the full retry budget.
        isBindingPushId = false;
        retryCount = 0;
    }


    /**
     * 用户登录，然后重新设置推送模块的uuid和公司id
     * @param context
     * @param uuid
     */
    public static void login(Context context,String uuid){
        // If JPush gives an empty ID, deveiceRegistration below returns without sending a request.
        String registrationID =  JPushUtils.getRegistrationID(context);
        Log.e(TAG,"push-login------uuid:"+uuid+",registrationID:"+registrationID);
        PushModuleManager.login(context,uuid);
        deveiceRegistration(context,registrationID);
    }

    /**
     * 推送设备注册
     * @param context
     */
    public static void deveiceRegistration(final Context context, final String rid){
        // Sends the user UUID, the current company ID and the registration ID to the backend. The
        // three early returns skip an empty ID, a logged-out user, and any call made while another
        // registration is still pending.
        Log.e(TAG,"deveiceRegistration:"+rid);
        if(TextUtils.isEmpty(rid)){
            return;
        }
        if(!IMToken.init().isLogin()){
            Log.e(TAG,"用户没有登录");
            return;
        }
        if(isBindingPushId){
            Log.e(TAG,"正在绑定推送ID");
            return;
        }
        // Set before the asynchronous request, so repeated calls during the round trip are
        // ignored.
        isBindingPushId = true;
        String uuid = IMToken.init().getUUID();
        Map<String,String> map = new HashMap<>();
        map.put("user_id",uuid);
        map.put("usergroup_id", UserProvider.getCompanyId());
        map.put("registration_id",rid);
        IMApiBase.deveiceRegistration(context, map, new DefaultObserver<BaseBean>(){
            @Override
            public void onFail(int code, String msg) {
                isBindingPushId = false;
                Log.e(TAG,"IMApiBase.deveiceRegistration--onFail--code:"+code+",msg:"+msg);
                // With the cap at 6, a registration that keeps failing is tried 7 times. The first
                // call is followed by retries with retryCount 1 through 6, and the failure seen at
                // 6 resets the counter and stops.
                if(retryCount >= 6){
                    retryCount = 0;
                    return;
                }
                // Each retry runs 30000 ms (30 s) later on the application handler and goes back
                // through every check at the top. A user who has logged out or an empty ID
                // therefore ends the chain.
                AndroidApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryCount++;
                        deveiceRegistration(context,rid);
                    }
                },30000);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Resetting the counter on success gives a later failure the full retry budget
                // again.
                retryCount = 0;
                isBindingPushId = false;
                Log.e(TAG,"IMApiBase.deveiceRegistration--onSuccess:"+rid);
            }
        });
    }

    /**
     * 设备解绑
     */
    public static void deveiceUnRegistration(final Context context,final OnPushUnBoundCallback callback) {
        // Shows a progress indicator, then sends only the user ID to unbind this device. The
        // callback runs only on success; a failure shows a toast and never calls the caller back.
        MyProgressUtil.showProgress(context);
        Map<String,String> map = new HashMap<>();
        map.put("user_id", IMToken.init().getUUID());
        IMApiBase.deveiceUnRegistration(context, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("解绑设备失败,请稍后再试");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if(callback != null){
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Callback for deveiceUnRegistration, called only when the unbind request succeeds.
     */
    public interface OnPushUnBoundCallback {
        void onSuccess();
    }

    /**
     * 提供给推送模块的相关接口实现
     */
    public static class PushModuleService implements IPushModuleService {

        /**
         * 获取推送渠道
         * @return
         */
        @Override
        public String getChannel(Context context) {
            // Reports the app's distribution channel name as ChannelUtils works it out for the
            // given context.
            return ChannelUtils.getAppChannelName(context);
        }

        @Override
        public boolean isLogin() {
            return IMToken.init().isLogin();
        }

        /**
         * 从APP获取用户uuid
         * @return
         */
        @Override
        public String getUUID() {
            String uuid = IMToken.init().getUUID();
            Log.e(TAG,"PushModuleService--getUUID:"+uuid);
            return uuid;
        }

        /**
         * 获取未读的戳一下数量
         * @return
         */
        @Override
        public int getUnReadPokeNum() {
            // The poke count is read from the app's shared preferences and the message count from
            // the IM preferences. Both values are read and logged, not recomputed.
            int pokeNum = SharedPreferencesUtil.instance().getPokeNum();
            Log.e(TAG,"PushModuleService--getUnReadPokeNum:"+pokeNum);
            return pokeNum;
        }

        /**
         * 获取未读的消息数量
         * @return
         */
        @Override
        public int getUnReadMessageNum() {
            int unreadNum = IMSPUtil.instance().getUnreadNum();
            Log.e(TAG,"PushModuleService--getUnReadMessageNum:"+unreadNum);
            return unreadNum;
        }

        /**
         * IM的socket是否处于连接状态
         * @return
         */
        @Override
        public boolean isSocketConnect(Context context) {
            boolean socketConnect = IMManager.isSocketConnect();
            Log.e(TAG,"isSocketConnect:"+socketConnect);
            return socketConnect;

        }

        @Override
        public void startIMService(Context context) {
            IMManager.startIMService();
        }

        /**
         * 判断消息是否已经阅读
         * @param context
         * @return
         */
        @Override
        public boolean isMessageRead(Context context,String messageUUID) {
            return IMManager.isMessageRead(messageUUID);
        }


        @Override
        public void isMessageRead(final Context context,final String messageUUID,final IPushModuleService.IGetMessageReadStatusCallback callback) {
            // Looks up the read status on an RxJava io thread, so callback.onResult runs on that
            // background thread, not the caller's. The observable never emits or completes; it
            // only moves the lookup off the calling thread.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    boolean messageRead = IMManager.isMessageRead(messageUUID);
                    if(callback != null){
                        callback.onResult(messageRead);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }

        /**
         * 判断该视频会议是否已经取消
         * @param context
         * @param content
         * @return
         */
        @Override
        public void isVideoRoomOver(final Context context, final String content, final boolean isShowToast, final IGetVideoRoomStatusCallback callback) {
            // Callback convention: true means the conference is over or its status could not be
            // read, and false means it is still running. A payload that parses to null, or that
            // throws while parsing, returns without calling the callback.
            try{
                VideoPushCmd videoCmd = GsonUtils.fromJson(content, VideoPushCmd.class);
                if(videoCmd == null){
                    return;
                }
                    //当接收到音视频通话推送之后，加载的时候判断是否已经通话结束
                MyProgressUtil.showProgress(context);
                // The progress indicator shown above is hidden in both onFail and onSuccess.
                IMApiBase.getVideoconferenceStatus(context, videoCmd.getRoom(), "video_conference", new DefaultObserver<VideoConferenceBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        // A failed request shows the server message only when toasts are enabled,
                        // and it does not call the callback.
                        if(isShowToast){
                            ToastUtils.showToast(msg);
                        }
                        MyProgressUtil.hideProgress();
                    }

                    @Override
                    public void onSuccess(VideoConferenceBean videoConferenceBean) {
                        MyProgressUtil.hideProgress();
                        // Example: has_conference true gives onResult(false) and returns at once.
                        // has_conference false gives an optional toast and then onResult(true). A
                        // missing response or missing data is treated like an ended conference and
                        // also ends in onResult(true).
                        if(videoConferenceBean!=null && videoConferenceBean.getData()!=null) {
                            if(videoConferenceBean.getData().isHas_conference()){
                                //会议仍在进行中
                                if(callback != null){
                                    callback.onResult(false);
                                }
                                return;
                            }else{
                                if(isShowToast){
                                    ToastUtils.showToast("当前音视频会议已结束",Toast.LENGTH_LONG);
                                }
                            }
                        }else{
                            if(isShowToast){
                                ToastUtils.showToast("音视频会议数据获取异常");
                            }
                        }

                        if(callback != null){
                            callback.onResult(true);
                        }
                    }
                });
            }catch (Exception e){
                if(isShowToast){
                    ToastUtils.showToast("音视频会议数据获取异常");
                }
            }
        }

        @Override
        public boolean isVideoRoomOnCalling(Context context) {
            // Shows a short toast when the user is already in a call, then returns the same flag.
            boolean isOnCalling = OnCallingUtils.isIsOnCalling();
            if(isOnCalling){
                Toast.makeText(context, "当前用户正处于通话中", Toast.LENGTH_SHORT).show();
            }
            return isOnCalling;
        }

        @Override
        public boolean isMainActivityExist(Context context) {
            boolean mainActivityExist = AppManager.getAppManager().isMainActivityExist(context);
            Log.e("----PushRouteUtils----","----isMainActivityExist---"+mainActivityExist);
            return mainActivityExist;
        }

        @Override
        public boolean isCompany() {
            return UserProvider.isCompany();
        }

        @Override
        public boolean isSameCompany(String companyId) {
            // Compares the signed-in user's company ID from UserProvider with the given ID, with
            // the stored ID as the receiver of equals.
            return getCompanyId().equals(companyId);
        }

        /**
         * 获取该用户对应的公司ID
         * @return
         */
        @Override
        public String getCompanyId() {
            return UserProvider.getCompanyId();
        }

        @Override
        public boolean isVideoConferenceMsgType(String msgType) {
            // The enum's string value is the receiver of equals, so a null msgType simply gives
            // false here and in isMessageMsgType.
            return MsgType.video_conference.value().equals(msgType);
        }

        @Override
        public boolean isMessageMsgType(String msgType) {
            return MsgType.message.value().equals(msgType);
        }

        /**
         * 为了判断当前系统App是否处于前台还是后台,这个和Activity的作用栈不同
         * @return
         */
        @Override
        public boolean isApplicationFront() {
            return AndroidApplication.isApplicationFront();
        }

        @Override
        public void onPushMessageArrived(Context context, String content) {

        }

        @Override
        public void saveVideoPushCmd(String content) {
            //保存一下
            Log.e("MainPresenter", "saveVideoPushCmd:" + content);
            // Replaces any invite saved before. The parsed command stays in the static
            // inviterVideoCmd for later readers.
            inviterVideoCmd = GsonUtils.fromJson(content, VideoPushCmd.class);
        }

        @Override
        public void gotoVideoInCallPage(String content) {
            Log.e("MainPresenter", "gotoVideoInCallPage:" + content);
            // When a video page is already in front, this push is ignored and no second in-call
            // screen is started.
            if (AppUtils.isVideoForeground()) {
                Log.e("MainPresenter", "gotoVideoInCallPage---AppUtils.isVideoForeground()=true");
                return;
            }

            VideoPushCmd videoCmd = GsonUtils.fromJson(content, VideoPushCmd.class);
            // Hands off through RxBus under the "START_VIDEO_IN_CALL" tag. The subscriber
            // registered for that tag receives the parsed command.
            RxBus.get().post("START_VIDEO_IN_CALL", videoCmd);
        }

        @Override
        public void gotoMainPageWithMessageTab(Context context) {
            // Posts an empty payload; only the tag "MAIN_SWITCH_MESSAGE_TAB" carries meaning for
            // its subscriber.
            RxBus.get().post("MAIN_SWITCH_MESSAGE_TAB", "");
        }

        @Override
        public void launchApp(Context context,String content) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK allows a start from a non-activity context, and CLEAR_TASK with CLEAR_TOP
            // replaces the existing task so the launcher activity starts fresh. The push content
            // is attached under "YWK_INTENT_KEY_PUSH_CONTENT" only when it is not empty.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if(!TextUtils.isEmpty(content)){
                launchIntent.putExtra("YWK_INTENT_KEY_PUSH_CONTENT", content);
            }
            context.startActivity(launchIntent);
        }

        @Override
        public void gotoChatPage(Context context, String conversationID) {
            //关闭已打开的聊天页面
            AppManager.getAppManager().finishActivity(ChatActivity.class);
            // The new chat screen receives the conversation ID and a fromClickNotify flag set to
            // true. CLEAR_TOP keeps it from stacking on top of any remaining chat instance.
            Intent intent = new Intent(context, ChatActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("conversationId", conversationID);
            intent.putExtra("fromClickNotify", true);
            context.startActivity(intent);
        }

        @Override
        public void onPushMessageOpened(Context context, String content) {

        }

        @Override
        public void gotoReplyPage(Context context, String companyID, String msgId,String content) {
            // Only the thread ID is set on this bare Message, taken from the push's msgId, before
            // it is handed to the reply page together with the company ID and the raw content.
            Message message = new Message();
            message.setThreadId(msgId);
            ReplyMessageActivity.openFormNotify(context,companyID,message,content);
        }

        @Override
        public void gotoPokeDetailPage(Context context, String pokeUUID) {
            PokeDetailActivity.open(context, pokeUUID, false,true);
        }

        @Override
        public void selectedCompany(final Context context,final String content) {
            LogUtils.e("dongya","selectedCompany");
            // Parses the payload with a new Gson. A non-empty usergroup_id opens the company main
            // page with the signed-in user's company ID from UserProvider and the raw content.
            // Otherwise the app is relaunched through launchApp with the same content.
            PushData pushData = new Gson().fromJson(content,PushData.class);
            if(pushData != null && !TextUtils.isEmpty(pushData.getUsergroup_id())) {
                CompanyMainActivity.open(context, UserProvider.getCompanyId(), content, CompanyMainActivity.funcType);
            } else {
                launchApp(context,content);
            }

        }

        @Override
        public void deveiceRegistration(Context context, String registrationID) {
            // Login is checked here and again inside PushManager.deveiceRegistration, which also
            // applies the empty-ID check and the in-flight guard.
            if(isLogin()){
                PushManager.deveiceRegistration(context,registrationID);
            }
        }

        @Override
        public void logcat(Context context, String message, boolean isSaved) {
            // Every message goes to XLogUtils. When isSaved is true, it is also recorded through
            // MCrashHandler, prefixed with the current user's UUID.
            XLogUtils.e("JPushUtils",message);
            if(isSaved){
                MCrashHandler.getInstance().recordLog("[User:"+getUUID()+"]----"+message);
            }
        }

        @Override
        public boolean isShowInterceptView() {
            // Returns a fixed false.
            return false;
        }

    }
}
