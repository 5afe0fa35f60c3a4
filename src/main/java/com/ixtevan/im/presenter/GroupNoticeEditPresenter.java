/*
 * Adds, reads, updates and deletes a group notice by building a parameter map keyed by names such
 * as conversation_id and notice_id and sending it through IMApiBase. Results go to one of two
 * weakly held views: the edit view receives the outcome of add, update and delete, while the
 * notice view receives the fetched notice. Success and failure are both passed on, with failures
 * carrying only the message. Each view must be set before the matching request, and unbindView or
 * onDestory detaches both.
 */
package com.ixtevan.im.presenter;

import android.content.Context;

import com.ixtevan.im.presenter.view.GroupNoticeEditView;
import com.ixtevan.im.presenter.view.GroupNoticeView;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.GroupNoticeBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class GroupNoticeEditPresenter implements IUPBasePresenter {

    /**
     * Receives the success and failure callbacks of add, update and delete.
     */
    private WeakReference<GroupNoticeEditView> mGroupNoticeEditViewWeakReference;
    /**
     * Receives only the result of getGroupNotice.
     */
    private WeakReference<GroupNoticeView> mGroupNoticeViewWeakReference;

    /**
     * Returns null when no edit view was set or it has been collected or cleared; callers check it
     * before each use.
     */
    public GroupNoticeEditView getGroupNoticeEditViewWeakReference() {
        if (mGroupNoticeEditViewWeakReference != null){
            return mGroupNoticeEditViewWeakReference.get();
        }
        return null;
    }

    /**
     * Replaces any earlier registration with a new weak reference, so only the most recently set
     * edit view receives results.
     */
    public void setGroupNoticeEditViewWeakReference(GroupNoticeEditView groupNoticeEditViewWeakReference) {
        mGroupNoticeEditViewWeakReference = new WeakReference<>(groupNoticeEditViewWeakReference);
    }

    public GroupNoticeView getGroupNoticeViewWeakReference() {
        if (mGroupNoticeViewWeakReference != null){
            return mGroupNoticeViewWeakReference.get();
        }
        return null;
    }

    public void setGroupNoticeViewWeakReference(GroupNoticeView groupNoticeViewWeakReference) {
        mGroupNoticeViewWeakReference = new WeakReference<>(groupNoticeViewWeakReference);
    }


    /**
     * 添加群公告
     * @param context
     * @param conversationId
     * @param noticeContent
     * @param notifyType
     * @param simplyNoticeContent
     */
    public void addGroupNotice(Context context,String conversationId,String noticeContent,int notifyType,String simplyNoticeContent){
        // The map is left untyped because it mixes String values with notifyType, which is stored
        // as a boxed Integer rather than converted to text.
        Map params = new HashMap<>();
        params.put("conversation_id",conversationId);
        params.put("notice_content",noticeContent);
        params.put("notify_type",notifyType);
        params.put("simply_notice_content",simplyNoticeContent);
        IMApiBase.addGroupNotice(context, params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (getGroupNoticeEditViewWeakReference() != null){
                    getGroupNoticeEditViewWeakReference().onGroupNoticeAddSuccess(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The error code is discarded; the view receives only the server message.
                if (getGroupNoticeEditViewWeakReference() != null){
                    getGroupNoticeEditViewWeakReference().onGroupNoticeAddFail(msg);
                }
            }
        });
    }

    /**
     * 获取群公告
     * @param context
     * @param conversationId
     */
    public void getGroupNotice(Context context,String conversationId){
        // Fetching needs only the conversation id, so the map can be typed to String values.
        Map<String,String> params = new HashMap<>();
        params.put("conversation_id",conversationId);
        IMApiBase.getGroupNotice(context, params, new DefaultObserver<GroupNoticeBean>() {
            @Override
            public void onSuccess(GroupNoticeBean bean) {
                if (getGroupNoticeViewWeakReference() != null){
                    getGroupNoticeViewWeakReference().onGroupNoticeInfoSuccess(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (getGroupNoticeViewWeakReference() != null){
                    getGroupNoticeViewWeakReference().onGroupNoticeInfoFail(msg);
                }
            }
        });

    }


    /**
     * 修改群公告
     * @param context
     * @param conversationId
     * @param noticeId
     * @param noticeContent
     * @param notifyType
     * @param simplyNoticeContent
     */
    public void updateGroupNotice(Context context,String conversationId,String noticeId,String noticeContent,int notifyType,String simplyNoticeContent){
        // Uses the same keys as addGroupNotice plus notice_id, which selects the notice to change;
        // results arrive through the edit view's update callbacks.
        Map params = new HashMap<>();
        params.put("conversation_id",conversationId);
        params.put("notice_id",noticeId);
        params.put("notice_content",noticeContent);
        params.put("notify_type",notifyType);
        params.put("simply_notice_content",simplyNoticeContent);
        IMApiBase.updateGroupNotice(context, params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (getGroupNoticeEditViewWeakReference() != null){
                    getGroupNoticeEditViewWeakReference().onGroupNoticeUpdateSuccess(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (getGroupNoticeEditViewWeakReference() != null){
                    getGroupNoticeEditViewWeakReference().onGroupNoticeUpdateFail(msg);
                }
            }
        });
    }



    /**
     * 删除群公告
     * @param context
     * @param conversationId
     * @param noticeId
     */
    public void delGroupNotice(Context context,String conversationId,String noticeId){
        // Deleting sends only the conversation and notice ids, with no content fields.
        Map<String,String> params = new HashMap<>();
        params.put("conversation_id", conversationId);
        params.put("notice_id",noticeId);
        IMApiBase.delGroupNotice(context, params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (getGroupNoticeEditViewWeakReference() != null){
                    getGroupNoticeEditViewWeakReference().onGroupNoticeDelSuccess(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (getGroupNoticeEditViewWeakReference() != null){
                    getGroupNoticeEditViewWeakReference().onGroupNoticeDelFail(msg);
                }
            }
        });
    }

    /**
     * Clears both referents while keeping the WeakReference objects, so the getters return null
     * and responses that arrive later are silently dropped until a setter is called again.
     */
    @Override
    public void unbindView() {
        if (mGroupNoticeEditViewWeakReference != null){
            mGroupNoticeEditViewWeakReference.clear();
        }
        if (mGroupNoticeViewWeakReference != null){
            mGroupNoticeViewWeakReference.clear();
        }
    }

    @Override
    public void onDestory() {
        // Destroying detaches exactly as unbinding does; no other state is held.
        unbindView();
    }
}
