/*
 * Binds one comment under a post in DynamicDetitleActivity: the commenter's avatar, name, relative
 * time and text, with the reply target highlighted when present. Clicking a comment turns the
 * activity's input box into a reply to that commenter. It sets the hint and comment_id, focuses
 * the box and opens the keyboard, and first offers deletion when the commenter is the logged-in
 * user.
 */
package com.ixtevan.shao.view.holder.main;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.TimeZoneUtil;
import com.ixtevan.shao.view.activity.zone.DynamicDetitleActivity;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.find.CommentListBean;

public class DynamicCommentHolder extends BaseHolder<CommentListBean.DataBean> {

    @BindView(R.id.img_adapter_dynamic_header)
    ImageView imgAdapterDynamicHeader;
    @BindView(R.id.text_adapter_dynamic_name)
    TextView textAdapterDynamicName;
    @BindView(R.id.text_adapter_dynamic_time)
    TextView textAdapterDynamicTime;
    @BindView(R.id.text_adapter_dynamic_content)
    TextView textAdapterDynamicContent;

    public DynamicCommentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(CommentListBean.DataBean mData) {
        super.setData(mData);
        GlideUtils.loadImageCircle(mData.getUser().getAvatar(), imgAdapterDynamicHeader);
        textAdapterDynamicName.setText(mData.getUser().getName());
        textAdapterDynamicTime.setText(TimeZoneUtil.getCommentTime(mData.getCreate_time()));
        if (mData.getReply_user().getName() != null) {
            // The reply prefix is two characters long, so the colored range runs from 2 to the
            // name length plus 2. For the name "Ann" that is 2 to 5, which covers just the name
            // before the colon.
            ContextUtils.reseTextColour(textAdapterDynamicContent, "回复" + mData.getReply_user().getName() + "：" + mData.getContent(), ContextCompat.getColor(mContext, R.color.lan), 2, mData.getReply_user().getName().length() + 2);
        } else {
            textAdapterDynamicContent.setText(mData.getContent());
        }
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The hosting context must be DynamicDetitleActivity, or each cast here fails.
            // Deletion is offered only when the comment's user id equals the stored uuid, and the
            // reply setup after it runs in both cases.
            if (mData.getUser().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                ((DynamicDetitleActivity) mContext).deleteContentDialog(mData.getId());
            }
            ((DynamicDetitleActivity) mContext).eitDynamicCommentSend.setHint("回复" + mData.getUser().getName());
            ((DynamicDetitleActivity) mContext).comment_id = "" + mData.getId();
            ((DynamicDetitleActivity) mContext).eitDynamicCommentSend.requestFocus();
            //调出键盘
            InputMethodManager inputManager =
                    (InputMethodManager) ((DynamicDetitleActivity) mContext).eitDynamicCommentSend.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested just above so the input box can take the keyboard; the flag 0
            // requests it with no extra options.
            inputManager.showSoftInput(((DynamicDetitleActivity) mContext).eitDynamicCommentSend, 0);
        }
    }
}
