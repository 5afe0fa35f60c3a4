/*
 * ButterKnife binding for the six views of DiscoverTypeHolder, including the custom TagListView.
 * Construction assigns each field from the root view, and unbind clears them.
 */
package com.ixtevan.shao.view.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.taglistview.TagListView;

public class DiscoverTypeHolder_ViewBinding implements Unbinder {
    private DiscoverTypeHolder target;

    /**
     * Any missing id or wrong view class makes construction throw an error that names the field.
     */
    @UiThread
    public DiscoverTypeHolder_ViewBinding(DiscoverTypeHolder target, View source) {
        this.target = target;

        target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
        target.imgUserVip = Utils.findRequiredViewAsType(source, R.id.img_user_vip, "field 'imgUserVip'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btHire = Utils.findRequiredViewAsType(source, R.id.bt_hire, "field 'btHire'", TextView.class);
        target.tagSkill = Utils.findRequiredViewAsType(source, R.id.tag_skill, "field 'tagSkill'", TagListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target was already nulled. The reference is dropped
        // before the fields are cleared.
        DiscoverTypeHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgHeadPortrait = null;
        target.imgUserVip = null;
        target.tvUserName = null;
        target.tvContent = null;
        target.btHire = null;
        target.tagSkill = null;
    }
}
