/*
 * Resolves IM conversations and their messages off the main thread, trying the local database
 * first and the server second. Each public method wraps its work in an Observable that never emits
 * and subscribes it on the io scheduler, only to move the database read and any request off the
 * calling thread. getConversationId hands the result to a caller callback. getConversationInfo
 * saves fetched conversations, lets getParentConversation try to store the parent, and then
 * announces the conversation on RxBus under the tag GET_TARGET_CONVERSATION.
 */
package com.ixtevan.im.utils;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.imsdk.network.http.IMHttpClient;
import com.ixtevan.imsdk.network.http.IMHttpConversationIdCallback;
import com.ixtevan.tt.retrofit.model.im.bean.ChatInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class IMUtils {


    /**
     * 获取会话，本地数据库有则直接回调，没有则请求接口
     * @param from
     * @param mTargetUserId     对方的userId
     * @param chatType          会话类型
     * @param gc 成功回调
     */
    public static void getConversationId(String from, String mTargetUserId, int chatType, final IMHttpConversationIdCallback gc) {
        // The emitter is never used and subscribe() has no observer, so nothing goes downstream;
        // an exception thrown inside goes to RxJavaPlugins' error handler, not to the caller.
        Observable.create(new ObservableOnSubscribe<Object>(){

            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // The lookup always passes an empty group id. On a hit, onSuccess runs on the io
                // thread, so the callback must switch threads before touching views.
                Conversation conversation = IMDBService.getInstance().getConversationByTargetId(mTargetUserId, chatType, "");
                if (null != conversation) {
                    if (gc != null) {
                        gc.onSuccess(conversation);
                    }
                } else {
                    // On a miss, chatType is not forwarded; the HTTP client gets the same
                    // callback, even when it is null.
                    IMHttpClient.getConversationId(from, mTargetUserId, gc);
                }
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * 获取对方Conversation信息，如果本地数据库有，直接postMessage到会话页面，没有数据则请求接口
     * @param from
     * @param mTargetUserId
     * @param toGroupId
     * @param chatType
     */
    public static void getConversationInfo(String from, String mTargetUserId, String toGroupId, int chatType) {
        Observable.create(new ObservableOnSubscribe<Object>(){

            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // Unlike getConversationId, this lookup passes the caller's toGroupId along with
                // the target id and chat type.
                Conversation conversation = IMDBService.getInstance().getConversationByTargetId(mTargetUserId,chatType,toGroupId);
                if (conversation != null) {
                    // The parent is handled before the post. When it comes from the local database
                    // or from embedded JSON, it is already saved by the time listeners receive the
                    // conversation.
                    getParentConversation(conversation, mTargetUserId);
                    RxBus.get().post("GET_TARGET_CONVERSATION", conversation);
                } else {
                    Map<String,Object> params = new HashMap();
                    params.put("uuid",mTargetUserId);
                    params.put("from",from);
                    params.put("to_usergroup_id",toGroupId);
                    // The request is keyed by uuid, from and to_usergroup_id, plus the has_parent
                    // flag; chatType is not sent.
                    params.put("has_parent",true);
                    IMApiBase.getConversationInfo(IMContext.instance().get(), params, new DefaultObserver<ChatInfoBean>() {
                        public void onSuccess(ChatInfoBean chatInfoBean) {
                            if (chatInfoBean != null && chatInfoBean.getData() != null) {
                                Chat data = chatInfoBean.getData();
                                // The fetched Chat becomes a Conversation with the target user id
                                // set explicitly. It is saved before the parent is resolved and
                                // before the post.
                                Conversation conversation = new Conversation(data);
                                conversation.setTargetUserId(mTargetUserId);
                                IMDBService.getInstance().updateConversation(conversation);
                                getParentConversation(conversation, mTargetUserId);

                                RxBus.get().post("GET_TARGET_CONVERSATION", conversation);
                            }
                        }

                        // On failure nothing is posted, so GET_TARGET_CONVERSATION subscribers get
                        // no event for this request.
                        public void onFail(int repCode, String msg) {
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * 本地没有父会话时，从parentConversation解析或者请求接口获取，并存入数据库
     *
     * @param conversation
     * @param targetUserId
     */
    private static void getParentConversation(Conversation conversation, final String targetUserId) {
        // With no parent chat id the method does nothing. It also does nothing when the parent is
        // already stored locally.
        if (!TextUtils.isEmpty(conversation.getParentChatId())) {
            //如果本地数据库有，忽略，没有则解析或者请求接口获取
            Conversation parentConversation = IMDBService.getInstance().getConversationByChatId(conversation.getParentChatId());
            if (parentConversation == null) {
                if (!TextUtils.isEmpty(conversation.getParentConversation())) {
                    // When the child carries its parent as a JSON string, the string is parsed
                    // into a Chat and saved with no network call. Unlike the request branch, this
                    // branch sets no target user id.
                    Chat chat = GsonUtils.fromJson(conversation.getParentConversation(), Chat.class);
                    Conversation parent = new Conversation(chat);
                    IMDBService.getInstance().updateConversation(parent);
                } else {
                    if (TextUtils.isEmpty(conversation.getParentChatId()))
                        return;
                    Map<String, Object> params = new HashMap<>();
                    // The parent is requested by its conversation id, and on success it is saved
                    // with the child's target user id. Failures are ignored, so the parent stays
                    // missing and the next call tries again.
                    params.put("conversation_id", conversation.getParentChatId());
                    IMApiBase.getConversationInfo(IMContext.instance().get(), params, new DefaultObserver<ChatInfoBean>() {
                        @Override
                        public void onSuccess(ChatInfoBean chatInfoBean) {
                            if (chatInfoBean != null && chatInfoBean.getData() != null) {
                                Chat data = chatInfoBean.getData();
                                Conversation conversation = new Conversation(data);
                                conversation.setTargetUserId(targetUserId);
                                IMDBService.getInstance().updateConversation(conversation);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
                }
            }
        }
    }


    public static void getMessageByChatId(final String conversationId) {
        Observable.create(new ObservableOnSubscribe<Object>(){

            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // The lookup result goes to queryMessages as it is, including null when no local
                // row has this chat id; 0L is forwarded unchanged.
                Conversation conversation = IMDBService.getInstance().getConversationByChatId(conversationId);
                IMHttpClient.queryMessages(conversation,0L);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

}
