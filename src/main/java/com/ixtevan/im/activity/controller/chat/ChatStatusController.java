/*
 * Drives the chat screen's status UI for one conversation: whether the user has joined a group,
 * whether it is archived, whether the other party has left their company, and whether the company
 * entities in a business chat are certified. It reads the conversation and views from the owning
 * ChatActivity, runs remote lookups through observers, and writes results back to the activity's
 * views, the local database and a preferences cache. It registers on RxBus in the constructor and
 * unregisters in onDestroy, so tagged events such as archive changes, member removal,
 * certification and network recovery re-run the same checks. Two certification flags are shared by
 * the event path, the zipped lookup and the single lookup, and they decide whether the phone entry
 * and the auth mask are shown.
 */
package com.ixtevan.im.activity.controller.chat;

import android.text.TextUtils;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.activity.ChatActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.CompanyIsRenZhengBean;
import com.ixtevan.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.app.IMContext;
import com.ixtevan.imsdk.bean.MemberChangeCmd;
import com.ixtevan.imsdk.bean.UpdateChatCmd;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.enumdef.ChatArchiveStatus;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.manager.IMDBService;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.ChatView;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.ChatInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Chat;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.Workspace;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：状态的设置
 * <p>
 * <p>
 * 1.会话是否解散
 * 2.会话是否是归档群
 * 3.是否被踢出群
 * 4.是否已经认证
 * 5.是否进场静音模式
 */
public class ChatStatusController extends BaseChatController implements ChatView.OnUIControlListener {
    /**
     * 对方、自己是否已认证
     */
    private boolean isTargetAuth = false;
    /**
     * Both flags start false. authChange and the zipped lookup in getCompanyReg only ever set them
     * to true, while authCompany can also set them back to false, so a certification once seen
     * survives until authCompany sees otherwise.
     */
    private boolean isSelfAuth = false;


    public ChatStatusController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
    }

    /**
     * Must run once the activity's ChatView exists, because it dereferences it; afterwards the
     * join button on that view reaches onJoinGroup.
     */
    public void registListener() {
        context.getChatView().setOnUIControlListener(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in the constructor.
        RxBus.get().unregister(this);
    }

    /**
     * 访问群组
     */
    private void visitPublicGroup() {
        // On success the conversation is joined in the IM manager with 0 (joinGroup passes 1) and
        // messages are loaded; failures are ignored, so no messages are fetched and the join
        // button stays as it was.
        final String mConversationId = context.getConversationId();
        if (TextUtils.isEmpty(mConversationId)) return;

        IMApiBase.visitConversation(context, mConversationId, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                IMManager.joinConversation(mConversationId, 0);
                context.getMessages();
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /**
     * 加入群组
     */
    public void joinGroup(final String conversationId) {
        if (TextUtils.isEmpty(conversationId)) return;

        // On success the join button is hidden and the conversation is joined with 1; messages are
        // not reloaded here, and a failure leaves the button showing.
        IMApiBase.joinToGroup(context, conversationId, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                showJoinBtn(false);
                IMManager.joinConversation(conversationId, 1);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * 拉取会话信息
     */
    public void loadConversationInfo(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) return;

        // has_parent is always sent as true alongside the id.
        Map<String, Object> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        map.put("has_parent", true);

        IMApiBase.getConversationInfo(IMContext.instance().get(), map, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onSuccess(ChatInfoBean bean) {
                // The server copy becomes the base object, but it is merged with the activity's
                // local copy before being stored.
                Chat data = bean.getData();
                Conversation conversation = new Conversation(data);

                // Fields the server copy lacks (first offline message, sid, @ info) come from the
                // local copy, local content wins when non-empty, and the later of the two times is
                // kept, e.g. local 1700 and server 1600 keeps 1700. The local conversation must be
                // non-null here.
                Conversation localConversation = context.getConversation();
                conversation.setFirstOfflineMsg(localConversation.getFirstOfflineMsg());
                conversation.setSid(localConversation.getSid());
                conversation.setAtInfo(localConversation.getAtInfo());

                if (!TextUtils.isEmpty(localConversation.getContent())) {
                    conversation.setContent(localConversation.getContent());
                }

                if (localConversation.getTime() > conversation.getTime()) {
                    conversation.setTime(localConversation.getTime());
                }

                // The merged object is written to the database first and then handed to the
                // activity, so both see the same values.
                IMDBService.getInstance().updateConversation(conversation);
                context.setConversationInfo(conversation);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * 获取会话的归档状态
     */
    public void reqArchivedStatus() {
        final String mConversationId = context.getConversationId();
        if (TextUtils.isEmpty(mConversationId)) return;
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", mConversationId);
        IMApiBase.getTeamInfo(context, map, new DefaultObserver<TeamInfoBean>() {
            @Override
            public void onSuccess(TeamInfoBean bean) {
                // A missing body leaves the input view and the cache untouched.
                if (bean == null || bean.getData() == null)
                    return;

                // The status is applied immediately and cached so a later initArchivedStatus can
                // use it without another request.
                int status = bean.getData().getStatus();
                hideChatInputView(status);
                //缓存
                IMSPUtil.instance().saveConversationArchivedStatus(mConversationId, status);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * 对方是否离职
     */
    public void getTargetLeaveStatus() {
        // Only single chats are checked; group chats return at once.
        if (context.getConversation().isGroup()) return;

        String targetUsergroupId = context.getConversation().getTargetUsergroupId();
        String targetUserId = context.getConversation().getTargetUserId();

        HttpCompanyApi.getUserinfoInCompany(context, targetUsergroupId, targetUserId, 1000, new DefaultObserver<UserInfoInCompanyBean>() {
            // Starts at 0 for each request, so a null or empty response counts as "not left" and
            // falls through to the certification check.
            private int memberStatus = 0;

            @Override
            public void onFail(int code, String message) {
                // A failed lookup still goes on to the certification check.
                getCompanyReg();
            }

            @Override
            public void onSuccess(UserInfoInCompanyBean bean) {
                if (bean != null && bean.getContent() != null) {
                    memberStatus = bean.getContent().getMemberStatus();
                    String name = Utils.getName(bean.getContent().getMemberNickname(), bean.getContent().getMemberName());
                    // A member status of 3 is the only value that shows the leave view; any other
                    // value hides it.
                    context.showLeaveView(name, memberStatus == 3 ? View.VISIBLE : View.GONE);
                }

                // When the status is 3 the phone entry is hidden and the certification check is
                // skipped, so the auth mask keeps whatever state it had.
                if (memberStatus != 3)
                    getCompanyReg();
                else
                    context.getPhoneView().setVisibility(View.GONE);

            }
        });
    }

    /**
     * 认证状态发生变化
     *
     * @param entityId
     */
    private synchronized void authChange(String entityId) {
        // Non-business chats ignore certification events entirely.
        if (!context.getConversation().isBussChat()) {
            //不是商务会话
            return;
        }
        String workspaceId = Workspace.getWorkspaceId();
        String targetUsergroupId = context.getConversation().getTargetUsergroupId();

        // The event's entity id is compared with both sides; it can set the own flag, the target
        // flag or, if the ids are equal, both, but never clears either.
        if (workspaceId.equals(entityId)) {
            isSelfAuth = true;
        }

        if (targetUsergroupId.equals(entityId)) {
            isTargetAuth = true;
        }

        // While neither side is known to be certified, the views are left alone.
        if (!isTargetAuth && !isSelfAuth) {
            return;
        }


        // Company-to-company: the phone entry needs both sides certified, and the input mask
        // depends only on the own side.
        if (UserProvider.isCompany() && UserProvider.isCompany(targetUsergroupId)) {
            // 公司间会话
            if (isTargetAuth && isSelfAuth) {
                context.getPhoneView().setVisibility(View.VISIBLE);
            } else {
                context.getPhoneView().setVisibility(View.GONE);
            }

            if (!isSelfAuth) {
                context.showAuthView(View.VISIBLE);
            } else {
                context.showAuthView(View.GONE);
            }

        } else {

            // Own side is a company but the target is not: only the own flag matters, for both the
            // phone entry and the mask.
            if (UserProvider.isCompany()) {
                //公司会话，判断自己是否认证
                if (!isSelfAuth) {
                    context.getPhoneView().setVisibility(View.GONE);
                    Logger.e("当前未认证，隐藏音视频入口,遮罩输入框");
                    context.showAuthView(View.VISIBLE);
                } else {
                    context.getPhoneView().setVisibility(View.VISIBLE);
                    context.showAuthView(View.GONE);
                }
            } else {
                //个人会话，判断对方是否认证
                if (!isTargetAuth) {
                    // Personal account: only the target's flag matters, and the input mask is not
                    // touched.
                    context.getPhoneView().setVisibility(View.GONE);
                    Logger.e("对方未认证，隐藏音视频入口");
                } else {
                    context.getPhoneView().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 获取公司是否认证
     */
    public void getCompanyReg() {

        // Same guard as authChange, so non-business chats never query certification.
        if (!context.getConversation().isBussChat()) {
            //不是商务会话
            return;
        }

        final String selfEntityUuid = Workspace.getWorkspaceId();
        final String targetEntityUuid = context.getConversation().getTargetUsergroupId();

        // When both sides are companies the two lookups run together; otherwise only one entity is
        // checked, the own one if this user is a company, else the target.
        if (UserProvider.isCompany() && UserProvider.isCompany(targetEntityUuid)) {

            // Both certification lookups are zipped, so the combiner runs only after both
            // responses arrive. If either request fails, onError receives it and hides the phone
            // entry, leaving the auth mask as it was. The combiner may run off the main thread,
            // so all flag and view updates are posted through runOnUiThread.
            Observable.zip(HttpCompanyApi.organizationApi.getCompanyIsRenZheng(targetEntityUuid),
                    HttpCompanyApi.organizationApi.getCompanyIsRenZheng(selfEntityUuid),
                    new BiFunction<CompanyIsRenZhengBean, CompanyIsRenZhengBean, Object>() {
                        @Override
                        public Object apply(final CompanyIsRenZhengBean companyIsRenZhengBean, final CompanyIsRenZhengBean companyIsRenZhengBean2) {
                            // If the activity is closing, no flags or views change. The empty
                            // string is returned because an RxJava 2 combiner may not return null.
                            if (context.isFinishing() || context.isDestroyed()) {
                                return "";
                            }
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each response is matched by entity uuid rather than by
                                    // position, so either order works; only checkStatus 2 sets a
                                    // flag, and any other value leaves it as it was.
                                    if (companyIsRenZhengBean != null && companyIsRenZhengBean.getContent() != null) {
                                        if (selfEntityUuid.equals(companyIsRenZhengBean.getContent().getEntityUuid())) {
                                            if (companyIsRenZhengBean.getContent().getCheckStatus() == 2) {
                                                isSelfAuth = true;
                                            }
                                        }

                                        if (targetEntityUuid.equals(companyIsRenZhengBean.getContent().getEntityUuid())) {
                                            if (companyIsRenZhengBean.getContent().getCheckStatus() == 2) {
                                                isTargetAuth = true;
                                            }
                                        }

                                    }

                                    if (companyIsRenZhengBean2 != null && companyIsRenZhengBean2.getContent() != null) {
                                        if (selfEntityUuid.equals(companyIsRenZhengBean2.getContent().getEntityUuid())) {
                                            if (companyIsRenZhengBean2.getContent().getCheckStatus() == 2) {
                                                isSelfAuth = true;
                                            }

                                        }

                                        if (targetEntityUuid.equals(companyIsRenZhengBean2.getContent().getEntityUuid())) {
                                            if (companyIsRenZhengBean2.getContent().getCheckStatus() == 2) {
                                                isTargetAuth = true;
                                            }
                                        }

                                    }
                                    // Same visibility rule as the company-to-company branch of
                                    // authChange.
                                    if (isTargetAuth && isSelfAuth) {
                                        context.getPhoneView().setVisibility(View.VISIBLE);
                                    } else {
                                        context.getPhoneView().setVisibility(View.GONE);
                                    }

                                    if (!isSelfAuth) {
                                        context.showAuthView(View.VISIBLE);
                                    } else {
                                        context.showAuthView(View.GONE);
                                    }
                                }
                            });

                            return "";
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Object>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    // The activity may already be gone when the error arrives.
                    if (context.isFinishing() || context.isDestroyed()) {
                        return;
                    }
                    // Only the phone entry is hidden; the auth mask keeps its previous state.
                    context.getPhoneView().setVisibility(View.GONE);
                }

                @Override
                public void onNext(Object o) {

                }
            });


        } else {

            // A company user checks itself and gets the mask logic; a personal user checks the
            // target and only the phone entry changes.
            if (UserProvider.isCompany()) {
                authCompany(selfEntityUuid, true);
            } else {
                //判断对方是否认证,如果未认证，则需要去掉音视频
                authCompany(targetEntityUuid, false);
            }
        }
    }


    /**
     * 判断对方或者自身是否认证
     *
     * @param entityUuid
     * @param isSelf
     */
    private void authCompany(String entityUuid, final boolean isSelf) {

        // Unlike the other paths, this one can turn a flag from true back to false, both on
        // failure and when checkStatus is not 2.
        HttpCompanyApi.getCompanyIsRenZheng(context, entityUuid, new DefaultObserver<CompanyIsRenZhengBean>() {
            @Override
            public void onFail(int code, String message) {
                // On failure the matching flag is cleared and the phone entry hidden, but the auth
                // mask is not changed.
                if (isSelf)
                    isSelfAuth = false;
                else
                    isTargetAuth = false;

                context.getPhoneView().setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(CompanyIsRenZhengBean bean) {
                // A response without content changes neither flags nor views.
                if (bean != null && bean.getContent() != null) {
                    int checkStatus = bean.getContent().getCheckStatus();

                    if (isSelf) {
                        // checkStatus 2 is the only certified value; for the own side it also
                        // drives the input mask.
                        isSelfAuth = checkStatus == 2;
                        if (!isSelfAuth) {
                            context.getPhoneView().setVisibility(View.GONE);
                            Logger.e("当前未认证，隐藏音视频入口,遮罩输入框");
                            context.showAuthView(View.VISIBLE);
                        } else {
                            context.getPhoneView().setVisibility(View.VISIBLE);
                            context.showAuthView(View.GONE);
                        }

                    } else {
                        // For the target only the phone entry reacts; the mask stays as it was.
                        isTargetAuth = checkStatus == 2;
                        if (!isTargetAuth) {
                            context.getPhoneView().setVisibility(View.GONE);
                            Logger.e("对方未认证，隐藏音视频入口");
                        } else {
                            context.getPhoneView().setVisibility(View.VISIBLE);
                        }

                    }

                }
            }
        });
    }

    /**
     * 初始化免打扰状态
     */
    public void initRevStatus() {
        // Only a cached value of 0 selects the first drawable; any other value selects the _s
        // variant.
        int conversationRevStatus = IMSPUtil.instance().getConversationRevStatus(context.getConversationId());
        context.getMuteView().setImageResource(conversationRevStatus == 0 ? com.ixtevan.zenbenix.R.drawable.msg_icon_xiangqing_jingyin : com.ixtevan.zenbenix.R.drawable.msg_icon_xiangqing_jingyin_s);
    }

    /**
     * 初始化归档状态
     */
    public void initArchivedStatus() {
        // Private chats have no archive state, so nothing is read or hidden for them.
        if (isPrivateChat())
            return;

        int conversationArchivedStatus = IMSPUtil.instance().getConversationArchivedStatus(context.getConversationId());
        // An uncached status starts a request, yet hideChatInputView still runs at once with the
        // cached value and runs again when the response arrives.
        if (conversationArchivedStatus == ChatArchiveStatus.unknow.value()) {
            //没有缓存，需要重新获取
            reqArchivedStatus();
        }
        //设置是否在归档中
        hideChatInputView(conversationArchivedStatus);
    }

    /**
     * 判断所有权，如果不是自己的会话，需要访问群；如果是单聊，则需要判断对方状态
     */
    public void checkBelong(int belong, String name) {
        // 获取对方状态，如果对方离职，则不允许会话
        getTargetLeaveStatus();

        // 1 已加入
        if (belong != 1) {
            //未加入群，则先访问
            visitPublicGroup();
            // visitPublicGroup is asynchronous: the join button shows at once, while messages load
            // only after the visit succeeds.
            showJoinBtn(true);
        } else {
            // Already joined (belong 1), so messages load directly without a visit.
            showJoinBtn(false);
            //已进群，拉取消息
            context.getMessages();
        }
        // The button text is set in both branches, even when the button is hidden.
        setJoinBtn(name);
    }

    /**
     * 显示是否显示加和文字
     */
    public void checkBelongView(int belong, String name) {
        // Same button logic as checkBelong but without the leave check, visit or message load, so
        // it only refreshes the view.
        if (belong != 1) {
            //未加入群，显示加入按钮
            showJoinBtn(true);
        } else {
            showJoinBtn(false);
        }
        setJoinBtn(name);
    }

    /**
     * 是否显示底部加入群的按钮
     *
     * @param show true : show the join view false : hide the join view
     */
    public void showJoinBtn(boolean show) {
        context.getChatView().showJoinBtn(show);
    }

    /**
     * 底部“加入群聊”按钮上的文案
     *
     * @param text the button text
     */
    public void setJoinBtn(String text) {
        context.getChatView().setJoinText(text);
    }

    /**
     * 初始化返回按钮的转态
     */
    public void initBackBottom(int mRevStatus) {
        // Search mode always shows the back button; otherwise a rev status of 0 hides it, and any
        // other value leaves it unchanged.
        if (context.isSearchStatus()) {
            context.getChatView().showBackBottom(true);
        } else {
            if (mRevStatus == 0) {
                context.getChatView().showBackBottom(false);
            }
        }
    }

    /**
     * @某人 按钮的显示
     */
    public void initAtIcon() {
        // The @ icon follows isPrivateChat, so assistant-type chats also hide it.
        if (isPrivateChat()) {
            context.getChatView().getChatInputView().setAtIconVisible(View.GONE);
        } else {
            context.getChatView().getChatInputView().setAtIconVisible(View.VISIBLE);
        }
    }

    /**
     * 是否是个个人会话
     */
    public boolean isPrivateChat() {
        Conversation conversation = context.getConversation();
        // With no conversation yet the chat counts as not private, so group behaviour is the
        // default.
        if (conversation == null) {
            return false;
        }
        int type = conversation.getType();

        // Private means unsport, privat, or any type at or above assistant except bot_uniform, so
        // bot_uniform is treated like a group while assistant and every other higher type count as
        // private.
        return type == ChatType.unsport.value() || type == ChatType.privat.value() ||
                (type >= ChatType.assistant.value() && type != ChatType.bot_uniform.value());
    }

    /**
     * 归档状态变化
     */
    @Subscribe(tags = {@Tag("UPDATE_CONVERSATION_STATUS")})
    public void onConversationStatusChange(UpdateChatCmd cmd) {
        // Only commands for the conversation now open are applied; an empty id never matches.
        if (cmd == null) return;
        String _conversationId = context.getConversationId();
        int conversation_status = cmd.getConversation_status();
        String conversation_id = cmd.getConversation_id();

        if (!TextUtils.isEmpty(conversation_id) && conversation_id.equals(_conversationId)) {
            hideChatInputView(conversation_status);
        }
    }


    /**
     * 关闭页面
     */
    @Subscribe(tags = {@Tag("close_conversation")})
    public void onCloseConversation(String str) {
        // The payload is not inspected; any event with this tag closes the screen.
        context.finish();
    }

    /**
     * 会话解散 关闭会话详情>被移除群聊、群解散
     */
    @Subscribe(tags = {@Tag("CLOSE_CONVERSATION_DETAIL")})
    public void onClose(String s) {
        //需要关闭页面
        context.finish();
    }

    /**
     * 成员变化：公开群重新拉取会话信息，否则提示已被移出
     */
    @Subscribe(tags = {@Tag("MEMBER_CHANGE")})
    public void close(final String conversationId) {
        // Only the conversation now open reacts; other ids are ignored.
        if (!TextUtils.isEmpty(conversationId) && conversationId.equals(context.getConversationId())) {
            if (context.getConversation().isPublicGroup()) {
                Conversation conversationByChatId = IMManager.getConversationByChatId(conversationId);
                if (conversationByChatId != null) {

                    // The activity's own checkBelong is used with the locally stored belong and
                    // name; if the conversation is not stored locally, that step is skipped and
                    // only the info reload runs.
                    context.checkBelong(conversationByChatId.getBelong(), conversationByChatId.getName());
                }

                // A progress dialog is shown before the asynchronous reload starts.
                MyProgressUtil.showProgress(context);

                //重新拉取群会话信息
                loadConversationInfo(conversationId);
            } else {
                // Non-public groups get a confirm-only dialog that cannot be dismissed by touching
                // outside; the cancel callback does nothing.
                new IPhoneDialog.Builder()
                        .setContext(context)
                        .setTitleText("你已被移出此群")
                        .setCanceledOnTouchOutside(false)
                        .setCenterText("")
                        .setCancelText("")
                        .setIosStyle(true)
                        .setEnsureText("知道了")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void ok() {
                                // The local conversation is deleted before the screen closes.
                                IMManager.deleteConversation(conversationId);
                                context.finish();
                            }

                            @Override
                            public void cancel() {
                            }
                        })
                        .build();
            }
        }
    }

    /**
     * 员工让团队离职的指令
     *
     * @param cmd
     */
    @Subscribe(tags = {@Tag("UPDATE_MEMBER_CHANGE_STATUS")})
    public void onMemberChange(MemberChangeCmd cmd) {
        String change = cmd.getChange();
        MemberChangeCmd.FromUserBean from_user = cmd.getFrom_user();
        // Only a change from the current single-chat target is applied; a null target id or sender
        // is ignored.
        if (context.getTargetUserId() != null && from_user != null && context.getTargetUserId().equals(from_user.getUser_id())) {
            // "join" hides the leave view and shows the phone entry; any other change value shows
            // the leave view and hides the phone entry.
            int visible = "join".equals(change) ? View.GONE : View.VISIBLE;

            String name = from_user.getName();
            context.showLeaveView(name, visible);

            //离职后，隐藏音视频入口
            context.getPhoneView().setVisibility("join".equals(change) ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(tags = {@Tag("ENTITY_AUTH")})
    public void onEntityAuth(String entityId) {
        // Routed through the synchronized authChange, so the flag updates from bus events do not
        // interleave with each other.
        authChange(entityId);
    }

    @Subscribe(tags = {@Tag("NETWORK_CHANGE_NOTICE")})
    public void onNetworkChange(String state) {
        // Only the "on" state triggers a refresh; other values are ignored.
        if ("on".equals(state)) {
            //网络变为可用时，重新拉取群会话信息
            loadConversationInfo(context.getConversationId());

            // 获取对方状态，如果对方离职，则不允许会话
            getTargetLeaveStatus();
        }
    }


    public void hideChatInputView(int status) {
        // An empty name is replaced by the archived_error string before the input view is changed.
        String conversationName = context.getConversationName();
        Conversation conversation = context.getConversation();
        if (TextUtils.isEmpty(conversationName)) {
            context.setConversationName(context.getString(com.ixtevan.imui.R.string.archived_error));
        }

        // Only the archived value hides the input; unknown and all other values show it.
        context.getChatView().hideChatInputView(status == ChatArchiveStatus.archived.value(), false);
        // Because this method sets the phone entry directly, whichever of it and the certification
        // or leave checks runs last decides that view's visibility.
        if (conversation.getBelong() != 1) {
            //非本团队
            context.getPhoneView().setVisibility(View.GONE);
            context.getProjectView().setVisibility(View.GONE);
        } else {
            //应用号、机器人及不支持的类型
            if (ChatType.assistant.value() == conversation.getType() ||
                    ChatType.bot_uniform.value() == conversation.getType() || ChatType.unsport.value() == conversation.getType()) {
                context.getPhoneView().setVisibility(View.GONE);
                context.getProjectView().setVisibility(View.GONE);

            } else {
                // Project chats show both entries unless archived; other chats show only the phone
                // entry, and only when not archived.
                if (conversation.isProjectConversation()) {
                    //项目会话
                    context.getProjectView().setVisibility(status == ChatArchiveStatus.archived.value() ? View.GONE : View.VISIBLE);
                    context.getPhoneView().setVisibility(status == ChatArchiveStatus.archived.value() ? View.GONE : View.VISIBLE);
                } else {
                    //非项目会话
                    context.getPhoneView().setVisibility(status == ChatArchiveStatus.archived.value() ? View.GONE : View.VISIBLE);
                    context.getProjectView().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onJoinGroup() {
        // Called by ChatView when the join button is tapped, once registListener has run.
        joinGroup(context.getConversationId());
    }
}
