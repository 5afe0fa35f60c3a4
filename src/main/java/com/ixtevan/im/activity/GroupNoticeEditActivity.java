/*
 * Screen for writing, editing or clearing a group notice. It reads the existing notice text and
 * its conversation and notice ids from the launching intent and lets the user edit the text. The
 * toolbar's right action then picks add, update or delete on GroupNoticeEditPresenter. The
 * presenter reports back through the GroupNoticeEditView callbacks: success shows the server
 * message, posts an RxBus event and closes the screen, while failure only shows a toast. The setup
 * order in onCreate matters because the listeners must be attached before the intent data is
 * loaded.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.presenter.GroupNoticeEditPresenter;
import com.ixtevan.im.presenter.view.GroupNoticeEditView;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;

public class GroupNoticeEditActivity extends BaseActivity implements GroupNoticeEditView {
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.check_at)
    CheckBox mCheckBox;
    /**
     * Notice text from the intent after formatterHtml. Empty means no notice existed, which
     * decides between add and update/delete and whether leaving needs confirmation.
     */
    private String mContent;
    private String mConversationId;
    private GroupNoticeEditPresenter mGroupNoticeEditPresenter;
    /**
     * Id of the existing notice from the intent, passed only on update and delete.
     */
    private String mNoticeId;
    @BindView(R.id.rl_check)
    RelativeLayout mRelativeLayoutCheck;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        bindPresenter();
        // initListener runs before initData so that setText in initData fires the TextWatcher and
        // colours the publish label for pre-filled content; if the order were reversed, the label
        // would stay grey.
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the caret in the notice field each time the screen returns to the foreground.
        this.etNotice.requestFocus();
    }

    private void initView() {
        setTitle("群公告");
    }

    private void initData() {
        this.mContent = getIntent().getStringExtra("content");
        this.mConversationId = getIntent().getStringExtra("conversation_id");
        this.mNoticeId = getIntent().getStringExtra("notice_id");
        // Existing content is converted from HTML for display and the caret is moved to its end;
        // mContent keeps this converted form for the later emptiness checks.
        if (!StringUtils.isEmpty(this.mContent)) {
            this.mContent = HtmlUtils.formatterHtml(this.mContent);
            this.etNotice.setText(this.mContent);
            this.etNotice.setSelection(this.mContent.length());
        }
        // The checkbox starts checked, so NoticeType yields 2 unless the user unchecks it.
        this.mCheckBox.setChecked(true);
    }

    @OnClick({R.id.top_bar_left})
    public void onClickLeft(View view) {
        if (view.getId() != R.id.top_bar_left) {
            return;
        }
        // Leaves at once only when there is neither typed text nor an original notice. Otherwise,
        // even if the text is unchanged, a dialog offers to finish or to reopen the keyboard.
        if (StringUtils.isEmpty(this.etNotice.getText().toString()) && StringUtils.isEmpty(this.mContent)) {
            finish();
        } else {
            Tools.showExitEditDialog(this, "退出本次编辑", "退出", "继续编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyBoardUtils.openKeybord(etNotice, GroupNoticeEditActivity.this);
                }
            }, true);
        }
    }

    private void initListener() {
        setRightTitle("发布", getResources().getColor(R.color.hui13), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the full text and its StringUtils.subNotice version are converted to HTML;
                // the checks below test the converted full text, not the raw input.
                String notice = etNotice.getText().toString();
                String subNotice = StringUtils.subNotice(notice);
                String noticeHtml = HtmlUtils.parseToHtml(notice);
                String subNoticeHtml = HtmlUtils.parseToHtml(subNotice);
                // No original plus non-empty text adds a notice, an original with emptied text
                // asks for confirmation before deleting by mNoticeId, and both present updates.
                // With no original and empty text nothing happens; for example, an original "abc"
                // cleared to "" goes to the delete confirmation.
                if (StringUtils.isEmpty(mContent) && !StringUtils.isEmpty(noticeHtml)) {
                    mGroupNoticeEditPresenter.addGroupNotice(AndroidApplication.getContext(), mConversationId, noticeHtml, NoticeType(), subNoticeHtml);
                } else if (!StringUtils.isEmpty(mContent) && StringUtils.isEmpty(noticeHtml)) {
                    Tools.showExitEditDialog(GroupNoticeEditActivity.this, "确认清空公告？", "取消", "清空", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyBoardUtils.openKeybord(etNotice, GroupNoticeEditActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mGroupNoticeEditPresenter.delGroupNotice(AndroidApplication.getContext(), mConversationId, mNoticeId);
                        }
                    }, true);
                } else if (!StringUtils.isEmpty(mContent) && !StringUtils.isEmpty(noticeHtml)) {
                    mGroupNoticeEditPresenter.updateGroupNotice(AndroidApplication.getContext(), mConversationId, mNoticeId, noticeHtml, NoticeType(), subNoticeHtml);
                }
            }
        });
        this.etNotice.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // The publish label is grey only while both the field and the original are empty,
                // which matches the case where publishing does nothing.
                if (StringUtils.isEmpty(editable.toString()) && StringUtils.isEmpty(mContent)) {
                    rightText.setTextColor(GroupNoticeEditActivity.this.getResources().getColor(R.color.hui13));
                } else {
                    rightText.setTextColor(getResources().getColor(R.color.orange_1));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Returns 2 when the checkbox is checked and 1 otherwise; the value is sent with add and
     * update requests.
     */
    public int NoticeType() {
        return this.mCheckBox.isChecked() ? 2 : 1;
    }

    @Override
    public void onGroupNoticeAddSuccess(Object obj) {
        // Success callbacks cast the result to BaseBean for its message. Add and update both post
        // the same NOTICE_ADD event, delete posts GROUP_NOTICE_DEL, and each then closes the
        // screen.
        ToastUtils.showToast(((BaseBean) obj).getMsg());
        RxBus.get().post("NOTICE_ADD", "");
        finish();
    }

    @Override
    public void onGroupNoticeAddFail(String str) {
        // Failures only show the message and keep the screen open, so the user can publish again.
        ToastUtils.showToast(str);
    }

    @Override
    public void onGroupNoticeUpdateSuccess(Object obj) {
        ToastUtils.showToast(((BaseBean) obj).getMsg());
        RxBus.get().post("NOTICE_ADD", "");
        finish();
    }

    @Override
    public void onGroupNoticeUpdateFail(String str) {
        ToastUtils.showToast(str);
    }

    @Override
    public void onGroupNoticeDelSuccess(Object obj) {
        ToastUtils.showToast(((BaseBean) obj).getMsg());
        RxBus.get().post("GROUP_NOTICE_DEL", "");
        finish();
    }

    @Override
    public void onGroupNoticeDelFail(String str) {
        ToastUtils.showToast(str);
    }

    @Override
    public void bindPresenter() {
        this.mGroupNoticeEditPresenter = new GroupNoticeEditPresenter();
        // Registers this activity as the presenter's view so that request results come back to the
        // callback methods above.
        this.mGroupNoticeEditPresenter.setGroupNoticeEditViewWeakReference(this);
    }

    @Override
    public void unbindPresenter() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the screen is gone; unbindPresenter is empty, so this is the only
        // teardown done here.
        this.mGroupNoticeEditPresenter.onDestory();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_group_notice_edit;
    }
}
