/*
 * Connects the service-notification message list to its actions. Once registListener installs this
 * object as the adapter's click, long-click, contact-application, progress and card-button
 * listener, and as the chat view's scroll listener, each callback turns a message into navigation
 * or a server request. Card clicks parse the message's JSON data by its real type and open a page.
 * A long press forwards to the activity's bubble menu. Contact applications are agreed to or
 * refused on the server, and the stored status follows. Card buttons route custom-scheme or http
 * links. The only state kept is the activity reference, which supplies the adapter, chat view and
 * scrolling.
 */
package com.ixtevan.im.activity.controller.servicenotify;

import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.reflect.TypeToken;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.im.activity.ExmailActivity;
import com.ixtevan.im.activity.ServiceNotificationActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.HuangDouUserInfoBean;
import com.ixtevan.im.activity.exmail.ExmailEngine;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.common.PersonInfoHelper;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.imui.ChatView;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.enummodel.ApplyContactStatusType;
import com.ixtevan.tt.retrofit.model.im.bean.ApplyContactBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ServiceMsgController implements MsgListAdapter.OnMsgClickListener<Message>, MsgListAdapter.OnAvatarClickListener<Message>, MsgListAdapter.OnMsgLongClickListener<Message>, MsgListAdapter.OnApplyForContactClickListener<Message>, MsgListAdapter.OnMorePostProgressClickListener<Message>, MsgListAdapter.OnCommonCardButtonsClickListener<Message>, ChatView.OnMessageListScrollListener {
    private ServiceNotificationActivity mContext;

    public ServiceMsgController(ServiceNotificationActivity context) {
        this.mContext = context;
    }

    /**
     * No callback below fires until this runs; it reads the adapter and chat view from the
     * activity at call time, so both have to be set up first.
     */
    public void registListener() {
        MsgListAdapter<Message> adapter = mContext.getAdapter();
        adapter.setOnAvatarClickListener(this);
        adapter.setOnMsgClickListener(this);
        adapter.setMsgLongClickListener(this);
        adapter.setOnApplyForContactClickListener(this);
        adapter.setOnMorePostProgressClickListener(this);
        adapter.setOnCommonCardButtonsClickListener(this);
        mContext.getChatView().setOnMessageListScrollListener(this);
    }

    @Override
    public void onMessageClick(IMessage message, int position) {
        // realType is compared with MessageType ordinals, so the match depends on the enum's
        // declaration order; any type other than the three below does nothing on click.
        int realType = message.getRealType();
        if(realType== IMessage.MessageType.BOT_UNIFORM_OFFER.ordinal()){//通用：offer
            // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson
            // builds a DataBean whose detail is an OfferDetail rather than a plain map.
            Type type = new TypeToken<Msg.DataBean<Msg.OfferDetail>>() {
            }.getType();
            Msg.DataBean<Msg.OfferDetail> dataBean = GsonUtils.fromJson(message.getDataString(), type);
            // Navigates only when parsing succeeded and the detail carries a non-empty uuid, which
            // is substituted into the WebUrl.zhiweixiangqin format string.
            if(dataBean!=null && dataBean.getDetail()!=null &&!TextUtils.isEmpty(dataBean.getDetail().getUuid()))
                IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.zhiweixiangqin,dataBean.getDetail().getUuid()));
        }else if(realType== IMessage.MessageType.BOT_UNIFORM_PROJECT.ordinal()){
            Type type = new TypeToken<Msg.DataBean<Msg.ProjectDetail>>() {
            }.getType();
            Msg.DataBean<Msg.ProjectDetail> dataBean = GsonUtils.fromJson(message.getDataString(), type);
            // Same guard, but for projects the detail's id goes to
            // StartActivityUtil.gotoJobDetilValidate instead of a web page.
            if(dataBean!=null && dataBean.getDetail()!=null &&!TextUtils.isEmpty(dataBean.getDetail().getId()))
                StartActivityUtil.gotoJobDetilValidate(mContext,dataBean.getDetail().getId());
        }else if(realType== IMessage.MessageType.BOT_UNIFORM.ordinal()){
            Type type = new TypeToken<Msg.DataBean<String>>() {
            }.getType();
            // For plain BOT_UNIFORM cards the detail is just a string, and only the top-level url
            // is used.
            Msg.DataBean<String> dataBean = GsonUtils.fromJson(message.getDataString(), type);
            if(dataBean!=null && !TextUtils.isEmpty(dataBean.getUrl()))
                IMRouter.startCommonWebActivity(mContext, dataBean.getUrl());
        }
    }


    @Override
    public void onMessageLongClick(View view, IMessage message, int position) {
        // The activity's menu takes a Message, so the IMessage from the adapter is cast; any other
        // IMessage implementation would throw ClassCastException here.
        mContext.showBubbleDialog(view, (Message) message, position);
    }

    @Override
    public void onReplyMessageLocation(IMessage imMessage) {

    }

    @Override
    public void onReplyMessageClick(IMessage message, IMessage iMessage, int i) {

    }

    @Override
    public void onProjectClick(IMessage message, String project_uuid) {
        // project_uuid is formatted into WebUrl.project_detail as given, with no empty check.
        IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.project_detail,project_uuid));
    }

    @Override
    public void onApplyForContactClick(int applyforType, Message message, ApplyContactBean applyContactCard) {
        //1. 推荐人同意求职人投递   applyforType == 0
        //2. 推荐人拒绝求职人投递   applyforType == 1
        //3. 推荐人求职人查看投递时的跳转  applyforType == 2
        //4. 企业查看求职人投递时的跳转  applyforType == 3
        if(applyforType == 0) {
            recommendApplyContact(true,message,applyContactCard);
        }else if(applyforType == 1) {
            recommendApplyContact(false,message,applyContactCard);
        }else if(applyforType == 2) {
            // Opens a resume only when it has a uuid; a status equal to the agree value picks the
            // page that shows contact details, and any other status picks the one that hides them.
            String resumeUuid = applyContactCard.getResume_uuid();
            if(!TextUtils.isEmpty(resumeUuid)) {
                if(applyContactCard.getStatus().equals(ApplyContactStatusType.agree.value())) {
                    IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.resume_details_show_contact, resumeUuid));
                }else{
                    IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.resume_details_hide_contact, resumeUuid));
                }
            }
        }else if(applyforType == 3) {
            // Opens a recruit_child chat with the candidate taken from the card as the user id.
            String candidate = applyContactCard.getCandidate();
            IMRouter.startChatByUserId(mContext,candidate, "6", ChatType.recruit_child.value(),"");
        }
    }

    /**
     * 推荐人处理投递简历的请求
     * @param isAgree
     * @param message 投递简历消息体
     * @param applyContactCard
     */
    private void recommendApplyContact(boolean isAgree, final Message message, final ApplyContactBean applyContactCard) {
        // Progress is shown before the request and hidden in both callbacks, so any new exit path
        // also has to hide it.
        MyProgressUtil.showProgress(mContext);
        AppVersionType versionType = PersonInfoHelper.instance().getAppVersion(SharedPreferencesUtil.instance().getPhoneNum());
        HashMap<String,Object> params = new HashMap<>();
        // role is "company" only when the app version stored for the current phone number equals
        // the company version; every other version sends "person".
        params.put("role",versionType.value() == AppVersionType.company.value() ? "company":"person");
        params.put("delivery",applyContactCard.getDelivery_id());
        params.put("actions",isAgree ? "agree" : "refuse");
        // origin_msg_id and origin_conversation_id tie the server action to the card message the
        // user pressed.
        params.put("origin_msg_id",message.getMsgId());
        params.put("origin_conversation_id",message.getChatId());
        IMApiBase.recommendApplyContact(mContext, params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                MyProgressUtil.hideProgress();
                // The local status is written only after server success and mirrors the action
                // sent, agree or refuse; on failure the stored status is unchanged and the
                // server's message is toasted.
                ApplyContactStatusType extraStatusEnum = isAgree ? ApplyContactStatusType.agree : ApplyContactStatusType.refuse;
                String extraStatus = extraStatusEnum.value();
                //推荐人 同意或者拒绝 投递简历更新投递简历在im中的存储状态
                IMManager.updateApplyContactExtraStatusByMsgId(message.getMsgId(), extraStatus);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }
        });
    }

    @Override
    public void onMorePostProgressClick(Message message) {
        companyIsActivied();
    }

    /**
     * 检查企业是否已授权，已授权时打开候选人页面
     */
    private void companyIsActivied() {
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("active_company_uuid", UserProvider.getCompanyId());
        params.put("role", Utils.getRole());
        HttpCompanyApi.switchJobShenFen(mContext, new DefaultObserver<HuangDouUserInfoBean>() {
            @Override
            public void onSuccess(HuangDouUserInfoBean baseBean) {
                MyProgressUtil.hideProgress();
                // Error code 30001 or 30002 inside a successful response shows the authorization
                // dialog; any other code opens the WebUrl.houxuanren page.
                if (baseBean.getError_code() == 30002 || baseBean.getError_code() == 30001) {
                    showIsShouquan();
                } else {
                    IMRouter.startWorkLineWebActivity(mContext, WebUrl.houxuanren);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                // On failure only codes 30001 and 30002 show the dialog; other codes just hide the
                // progress.
                if (code == 30002 || code == 30001) {
                    showIsShouquan();
                }
            }

        });
    }

    /**
     * 显示 授权提示
     */
    private void showIsShouquan() {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_no_authentication);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Size is applied after show() so the window exists; for example a 1080 by 1920 display
        // gives 1026 by 1536.
        Display display = mContext.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (width * 0.95);// 设置dialog宽度为屏幕的0.95
        params.height = (int) (height * 0.8);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onAvatarClick(String s) {

    }

    /**
     * 求职服务通用卡片点击按钮
     */
    @Override
    public void onCommonCardButtonsClick(Message message, int i, View view, String actionUrl) {
        // Null or empty action URLs are ignored.
        if (TextUtils.isEmpty(actionUrl)) {
            return;
        }
        Uri actionUri = Uri.parse(actionUrl);
        if ("yunwoke".equals(actionUri.getScheme())) {
            if ("email".equals(actionUri.getHost())) {
                if (TextUtils.isEmpty(actionUri.getPath())) {
                    return;
                }
                if (actionUri.getPath().startsWith("/welcome")) {
                    ExmailActivity.open(mContext);
                } else if (actionUri.getPath().startsWith("/enter")) {
                    String email = actionUri.getQueryParameter("email");
                    ExmailEngine.getInstance().open(mContext, email);
                }
            }
        } else if (actionUrl.startsWith("http")) {
            IMRouter.startCommonWebActivity(mContext, actionUrl);
        }
    }

    @Override
    public void backBottom() {
        // Scrolling is delegated to the activity, which owns the list.
        mContext.scrollToBottom();
    }

    @Override
    public void shareFileClick(IMessage iMessage, int i, Msg.MultiFileBean multiFileBean) {

    }

    @Override
    public void loadMoreMsg() {

    }

    @Override
    public void onMessageListScrollFinished(int firstVisibleItemPosition, int lastVisibleItemPosition) {

    }

    @Override
    public void onScrollCurrentPosition(int position) {

    }

    @Override
    public void onScrollBottom() {

    }

    @Override
    public void hasScrollBottom(boolean isbottom) {

    }

    @Override
    public boolean isMainChatList() {
        return false;
    }

    @Override
    public void checkCompanyAuth() {

    }

}
