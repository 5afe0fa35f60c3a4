/*
 * Stars and unstars a conversation through IMApiBase. When the bound view is still alive, it
 * writes the new star value into IMManager and posts ATTENTION_OR_CANCEL with an empty-string
 * payload. The view is held weakly, so the presenter does not keep it alive.
 */
package com.ixtevan.im.presenter;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.im.presenter.view.KeepAttentionView;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.tt.retrofit.base.clouderwoek.AddAttentionBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.lang.ref.WeakReference;

public class AttentionPresenter implements IUPBasePresenter {
    /**
     * Held weakly so a destroyed view can be collected; getAttentionView then returns null and the
     * success handlers skip their work.
     */
    private WeakReference<KeepAttentionView> mAttentionView;

    public KeepAttentionView getAttentionView() {
        if (mAttentionView != null) {
            return mAttentionView.get();
        }
        return null;
    }

    /**
     * Binds the view whose presence gates the success handlers; a later call replaces the earlier
     * reference.
     */
    public void setContactsAddView(KeepAttentionView keepAttentionView) {
        mAttentionView = new WeakReference<KeepAttentionView>(keepAttentionView);
    }


    /**
     * 关注会话
     */
    public void conversatinoStarsAdd(Context context, final String conversation_id) {
        MyProgressUtil.showProgress(context);
        IMApiBase.conversatinoStarsAdd(context, conversation_id, new DefaultObserver<AddAttentionBean>() {
            @Override
            public void onFail(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(AddAttentionBean accountBean) {

                // The local update and the event both depend on the view still being bound, so a
                // star that succeeds after the view is gone is not written to IMManager.
                if (getAttentionView() != null) {
                    // The server's starat value is stored as returned.
                    IMManager.updateConversation(conversation_id, accountBean.getData().getStarat());
                    RxBus.get().post("ATTENTION_OR_CANCEL", "");

                }
            }
        });
    }

    /**
     * 取消关注
     */
    public void conversatinoStarsRemove(Context context, final String conversation_id) {
        MyProgressUtil.showProgress(context);
        IMApiBase.conversatinoStarsRemove(context, conversation_id, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(BaseBean accountBean) {

                if (getAttentionView() != null) {
                    // Removal always writes zero as the star value.
                    IMManager.updateConversation(conversation_id, 0);
                    RxBus.get().post("ATTENTION_OR_CANCEL", "");


                }
            }
        });
    }

    @Override
    public void unbindView() {
        // Clears only while the referent is still alive; after that getAttentionView returns null.
        if (getAttentionView() != null) {
            mAttentionView.clear();
        }
    }

    @Override
    public void onDestory() {

    }
}
