/*
 * Binds reader rows with a display name and a circular avatar; tapping the avatar passes the
 * reader's user id to an optional listener.
 */
package com.ixtevan.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ReaderListBean;

import java.util.List;

public class ReaderListAdapter extends BaseQuickAdapter<ReaderListBean.DataBean.ReadersBean, BaseViewHolder> {
    private OnReaderItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnReaderItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public ReaderListAdapter(@Nullable List<ReaderListBean.DataBean.ReadersBean> data) {
        super(R.layout.adapter_readers_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReaderListBean.DataBean.ReadersBean item) {
        // In company mode only the real name is shown.
        if (UserProvider.isCompany()) {
            helper.setText(R.id.tv_member_name, item.getName());
        } else {
            // An empty nickname shows the name, and an empty name shows the nickname; with both
            // present, "Amy" and "Li" show as "Amy(Li)". If both are empty, the name (empty) is
            // shown.
            String nickName = TextUtils.isEmpty(item.getNickname()) ? item.getName() : TextUtils.isEmpty(item.getName()) ? item.getNickname() : item.getNickname() + "(" + item.getName() + ")";
            helper.setText(R.id.tv_member_name, nickName);
        }

        ImageView img =  helper.getView(R.id.img_member_herder);
        GlideUtils.loadImageCircle(item.getAvatar(),img);
        // Only the avatar is clickable, and the tap is ignored while no listener is set.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onAvatarClick(item.getUser_id());
                }
            }
        });
    }

    public interface OnReaderItemClickListener{
        void onAvatarClick(String id);
    }
}
