/*
 * Shows a group chat's notice (creator avatar, name, post time and content), which a presenter
 * loads for the conversation id passed in the intent. An "编辑" toolbar action hands the current
 * notice to GroupNoticeEditActivity. onCreate registers on RxBus, then binds the presenter, then
 * loads. Bus events change the screen: NOTICE_ADD reloads the notice and GROUP_NOTICE_DEL closes
 * the screen. onDestroy unregisters from the bus and releases the presenter.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.presenter.GroupNoticeEditPresenter;
import com.ixtevan.im.presenter.view.GroupNoticeView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.im.bean.GroupNoticeBean;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;

public class GroupNoticeActivity extends BaseActivity implements GroupNoticeView {
    @BindView(R.id.avatar)
    CircleImageView avatar;
    /**
     * Read once from the intent and reused for every reload triggered by the bus.
     */
    private String mConversationId;
    /**
     * Null until the first successful load, and the edit action does nothing while it is null.
     */
    private GroupNoticeBean mGroupNoticeBean;
    private GroupNoticeEditPresenter mGroupNoticeEditPresenter;
    @BindView(R.id.name)
    TextView nameTextview;
    @BindView(R.id.notice_content)
    TextView noticeContentTextview;
    @BindView(butterknife.R.id.time)
    TextView timeTextview;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The registration here is paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        initView();
        // bindPresenter must run before initData, because initData calls the presenter at once.
        bindPresenter();
        initData();
        initListener();
    }

    private void initView() {
        setTitle("群公告");
    }

    private void initData() {
        this.mConversationId = getIntent().getStringExtra("conversation_id");
        this.mGroupNoticeEditPresenter.getGroupNotice(AndroidApplication.getContext(), this.mConversationId);
    }

    private void initListener() {
        setRightTitle("编辑", getResources().getColor(R.color.main), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the notice has not loaded yet, or the load failed, a tap on edit does
                // nothing.
                if (GroupNoticeActivity.this.mGroupNoticeBean != null) {
                    Intent intent = new Intent(GroupNoticeActivity.this, GroupNoticeEditActivity.class);
                    // This passes the stored notice content unchanged, and the notice id that the
                    // editor needs for update and delete.
                    intent.putExtra("content", GroupNoticeActivity.this.mGroupNoticeBean.getData().getNotice_content());
                    intent.putExtra("conversation_id", GroupNoticeActivity.this.mConversationId);
                    intent.putExtra("notice_id", GroupNoticeActivity.this.mGroupNoticeBean.getData().getNotice_id());
                    GroupNoticeActivity.this.startActivity(intent);
                    // The viewer closes as soon as the editor is launched.
                    GroupNoticeActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onGroupNoticeInfoSuccess(Object obj) {
        // The presenter's result is cast to GroupNoticeBean; any other type fails here with a
        // ClassCastException.
        this.mGroupNoticeBean = (GroupNoticeBean) obj;
        GroupNoticeBean.GroupNoticeData.GroupNoticeCreator creator = this.mGroupNoticeBean.getData().getCreator();
        GlideUtils.loadImageCacheStrategy(creator.getAvatar(), this.avatar);
        this.nameTextview.setText(creator.getName());
        this.timeTextview.setText(DateUtil.getDateToString("yyyy.MM.dd HH:mm", this.mGroupNoticeBean.getData().getCreateat()));
        String notice_content = this.mGroupNoticeBean.getData().getNotice_content();
        // With empty content, the method returns after the avatar, name and time are set, so the
        // content view keeps its earlier text.
        if (TextUtils.isEmpty(notice_content)) {
            return;
        }
        // Content is stored in HTML form and turned into display text before it is shown.
        String formatterHtml = HtmlUtils.formatterHtml(notice_content);
        this.noticeContentTextview.setText(formatterHtml);
    }

    @Override
    public void onGroupNoticeInfoFail(String str) {
        ToastUtils.showToast(str);
    }

    @Override
    public void bindPresenter() {
        this.mGroupNoticeEditPresenter = new GroupNoticeEditPresenter();
        this.mGroupNoticeEditPresenter.setGroupNoticeViewWeakReference(this);
    }

    @Override
    public void unbindPresenter() {
    }

    /**
     * The editor posts NOTICE_ADD after both add and update, so either one reloads this screen.
     */
    @Subscribe(tags = {@Tag("NOTICE_ADD")})
    public void onGroupNoticeAdd(String str) {
        this.mGroupNoticeEditPresenter.getGroupNotice(AndroidApplication.getContext(), this.mConversationId);
    }

    /**
     * The editor posts this after a successful delete, and the screen closes through AppManager.
     */
    @Subscribe(tags = {@Tag("GROUP_NOTICE_DEL")})
    public void onGroupNoticeDel(String str) {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // The presenter is released after the bus registration is gone.
        this.mGroupNoticeEditPresenter.onDestory();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_group_notice;
    }
}
