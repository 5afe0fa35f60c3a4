/*
 * A settings screen for service notifications offers two actions: open the subscription manager,
 * or delete every message in the service-notification conversations. On creation it asks IMManager
 * for the conversation list by id. The result arrives later through the RxBus tag
 * GET_SORT_CONVERSATIONS_TAG on the main thread and is kept in mConversationDatas. The clear
 * action walks that list, deletes each conversation's messages, then posts
 * DELETE_SERVICE_NOTIFICATION_MESSAGE for other subscribers.
 */
package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.zenbenix.widget.SettingItemView;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.util.ArrayList;

/**
 * 服务通知设置
 */
public class ServiceNotificationSettingActivity extends BaseActivity implements View.OnClickListener {

    private SettingItemView mBtnMsgManager;
    private TextView mBtnCleanMsg;

    /**
     * Empty until the RxBus callback delivers the list, so clearing before that point deletes
     * nothing.
     */
    private ArrayList<Conversation> mConversationDatas = new ArrayList<>();
    private String mConversationId;

    public static void open(Context context, String mConversationId) {
        Intent intent = new Intent(context, ServiceNotificationSettingActivity.class);
        intent.putExtra("mConversationId", mConversationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before getConversationData, or the list posted back on the RxBus
        // tag could arrive with no subscriber.
        RxBus.get().register(this);
        setTitle("设置");
        initIntent();
        initView();
        getConversationData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void initIntent() {
        mConversationId = getIntent().getStringExtra("mConversationId");
    }

    private void getConversationData() {
        // Returns nothing here. The list is delivered asynchronously to onGetSortConversation.
        IMManager.getConversationList(mConversationId);
    }

    @Subscribe(tags = {
            @Tag("GET_SORT_CONVERSATIONS_TAG")
    }, thread = EventThread.MAIN_THREAD)
    public void onGetSortConversation(ArrayList<Conversation> list) {
        // The delivered list replaces the field directly and may be null, which the clear handler
        // checks for.
        mConversationDatas = list;
    }

    private void initView() {
        mBtnMsgManager = findViewById(R.id.btn_msg_manager);
        mBtnMsgManager.setOnClickListener(this);
        mBtnCleanMsg = findViewById(R.id.btn_clean_msg);
        mBtnCleanMsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_msg_manager:
                ServiceNotificationManagerActivity.open(mContext);
                break;
            case R.id.btn_clean_msg:
                new IPhoneDialog.Builder()
                        .setContext(mContext)
                        .setTitleText("提示")
                        .setCancelText("取消")
                        .setEnsureText("确定")
                        .setCenterText("将删除“服务通知”中的所有消息")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void ok() {
                                // Guards against a null list arriving from the RxBus callback.
                                if (mConversationDatas == null) {
                                    mConversationDatas = new ArrayList<>();
                                }
                                for (int i = 0; i < mConversationDatas.size(); i++) {
                                    // Each row is looked up again by chat id, so the deletion acts
                                    // on the stored conversation rather than the delivered copy.
                                    Conversation conversation = IMManager.getConversationByChatId(mConversationDatas.get(i).getChatId());
                                    IMManager.deleteConversationAllMsgs(conversation);
                                }
                                // The toast and the event are sent even when the list was empty
                                // and nothing was deleted.
                                ToastUtils.showToast("服务通知已全部清空");
                                // The payload is an empty string; subscribers rely only on the
                                // tag.
                                RxBus.get().post("DELETE_SERVICE_NOTIFICATION_MESSAGE", "");
                            }

                            @Override
                            public void cancel() {

                            }
                        }).build();

                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_service_notification_setting;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
