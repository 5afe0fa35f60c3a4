/*
 * Binds one comment row on a post detail screen: avatar, name, formatted time and text. When the
 * comment answers someone, the text gets a "回复" prefix with the replied-to name highlighted. A
 * listener attached once in initView reads mData at tap time. It either opens the host's delete
 * dialog for the user's own comment or prepares the host's input box for a reply.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.TimeZoneUtil;
import com.ixtevan.zenbenix.view.activity.zone.DynamicDetitleActivity;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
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

    public DynamicCommentHolder(View mView) {
        super(mView);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(CommentListBean.DataBean mData) {
        super.setData(mData);

        // getUser() and getReply_user() are used without null checks, so both must be non-null for
        // every item.
        GlideUtils.loadImageCircle(mData.getUser().getAvatar(), imgAdapterDynamicHeader);
        textAdapterDynamicName.setText(mData.getUser().getName());
        textAdapterDynamicTime.setText(TimeZoneUtil.getCommentTime(mData.getCreate_time()));

        // A reply_user whose name is null marks a plain comment, which shows only its content.
        if (mData.getReply_user().getName() != null) {
            String content = "回复" + mData.getReply_user().getName() + "：" + mData.getContent();
            // The highlight starts at 2 to skip the two-character prefix and ends the name's
            // length later. For name "Ann" the text is "回复Ann：hi", and the range 2 to 5 spans
            // "Ann".
            ContextUtils.reseTextColour(textAdapterDynamicContent, content, ContextCompat.getColor(mContext, R.color.lan), 2, mData.getReply_user().getName().length() + 2);
        } else {
            textAdapterDynamicContent.setText(mData.getContent());
        }
    }


    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Works only inside DynamicDetitleActivity, since the context is cast to it. Tapping
            // one's own comment opens the delete dialog only, and the reply setup below is
            // skipped.
            if (mData.getUser().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                ((DynamicDetitleActivity) mContext).deleteContentDialog(mData.getId());
                return;
            }
            ((DynamicDetitleActivity) mContext).eitDynamicCommentSend.setHint("回复" + mData.getUser().getName());
            ((DynamicDetitleActivity) mContext).comment_id = mData.getId() + "";
            ((DynamicDetitleActivity) mContext).eitDynamicCommentSend.requestFocus();
            // comment_id, set above from the comment's id turned into a string, records which
            // comment is being answered. The keyboard is requested after requestFocus because
            // showSoftInput acts on the view that holds focus.
            InputMethodManager manager = (InputMethodManager) ((DynamicDetitleActivity) mContext).eitDynamicCommentSend.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(((DynamicDetitleActivity) mContext).eitDynamicCommentSend, 0);
        }
    }
}
