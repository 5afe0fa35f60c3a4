/*
 * Runs the group chat operations for the chat screens, such as inviting, leaving, archiving,
 * muting, listing, creating and managing groups and their members. Each request method builds a
 * parameter map and passes it, with the caller's Context, to an IMApiBase call. It gets the answer
 * back through an anonymous DefaultObserver whose onSuccess or onFail forwards to one registered
 * view callback. Views are registered through setter and getter pairs and held only as
 * WeakReferences. Each observer reads its view through the getter when the response arrives and
 * skips delivery if the slot is empty, cleared by unbindView or collected. Some successes also
 * post a string tag on RxBus, and leaving or archiving also calls IMManager.deleteConversation
 * before the view is told.
 */
package com.ixtevan.im.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.im.presenter.view.CancelGroupManagerView;
import com.ixtevan.im.presenter.view.CreateGroupView;
import com.ixtevan.im.presenter.view.DeleteGroupMembersView;
import com.ixtevan.im.presenter.view.GetCompayGroupAllView;
import com.ixtevan.im.presenter.view.GetGroupAllView;
import com.ixtevan.im.presenter.view.GetGroupListView;
import com.ixtevan.im.presenter.view.GetGroupMyCreateView;
import com.ixtevan.im.presenter.view.GetGroupMyJoinView;
import com.ixtevan.im.presenter.view.GroupInfoView;
import com.ixtevan.im.presenter.view.IContactsListView;
import com.ixtevan.im.presenter.view.InviteToGroupView;
import com.ixtevan.im.presenter.view.JoinToGroupView;
import com.ixtevan.im.presenter.view.LeaveGroupView;
import com.ixtevan.im.presenter.view.SetArchivedGroupView;
import com.ixtevan.im.presenter.view.SetGroupManagerView;
import com.ixtevan.im.presenter.view.SetGroupSoundView;
import com.ixtevan.im.presenter.view.VideoMemberCountView;
import com.ixtevan.imsdk.manager.IMManager;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.dao.bean.MyGroupBeanCollect;
import com.ixtevan.tt.retrofit.model.dao.bean.VideoMemberCountBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamADListBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamEditBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamNewBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群相关的操作
 */
public class GroupPresenter implements IUPBasePresenter {
    /**
     * Weak slot for the screen that receives the video member limit; it stays null until
     * setVideoMemberCountView is called, and getVideoMemberCountView treats that the same as a
     * collected view.
     */
    private WeakReference<VideoMemberCountView> mVideoMemberCountView;
    private Gson gson = new Gson();

    /**
     * Returns null both when no view was ever registered and when the weak referent was cleared or
     * collected, so each caller needs a single null check; every getter below follows this
     * pattern.
     */
    public VideoMemberCountView getVideoMemberCountView() {
        return mVideoMemberCountView == null ? null : mVideoMemberCountView.get();
    }

    /**
     * Replaces any earlier registration with a new WeakReference; passing null gives a reference
     * whose get() returns null, which turns off delivery just like unbinding.
     */
    public void setVideoMemberCountView(VideoMemberCountView videoMemberCountView) {
        this.mVideoMemberCountView = new WeakReference<VideoMemberCountView>(videoMemberCountView);
    }

    /**
     * One weak slot per view type. Each is filled only by its own setter and read through its
     * getter inside the observers, so a request still runs when its slot is empty, but its result
     * is dropped.
     */
    private WeakReference<CancelGroupManagerView> mCancelGroupManagerView;
    private WeakReference<SetGroupManagerView> mSetGroupManagerView;
    private WeakReference<CreateGroupView> mCreateGroupView;
    private WeakReference<GetGroupListView> mGetGroupListView;
    private WeakReference<DeleteGroupMembersView> mDeleteGroupMembersView;
    private WeakReference<GetGroupMyCreateView> mGetGroupMyCreateView;

    public GetGroupMyCreateView getmGetGroupMyCreateView() {
        return mGetGroupMyCreateView == null ? null : mGetGroupMyCreateView.get();
    }

    public void setmGetGroupMyCreateView(GetGroupMyCreateView mGetGroupMyCreateView) {
        this.mGetGroupMyCreateView = new WeakReference<GetGroupMyCreateView>(mGetGroupMyCreateView);
    }

    /**
     * Read only by cancelGroupManager's success callback, which hands back the list position it
     * captured.
     */
    public CancelGroupManagerView getCancelGroupManagerView() {
        return mCancelGroupManagerView == null ? null : mCancelGroupManagerView.get();
    }

    public void setCancelGroupManagerView(CancelGroupManagerView mCancelGroupManagerView) {
        this.mCancelGroupManagerView = new WeakReference<CancelGroupManagerView>(mCancelGroupManagerView);
    }

    /**
     * Read only by setGroupManager's success callback.
     */
    public SetGroupManagerView getGroupManagerView() {
        return mSetGroupManagerView == null ? null : mSetGroupManagerView.get();
    }

    public void setGroupManagerView(SetGroupManagerView mSetGroupManagerView) {
        this.mSetGroupManagerView = new WeakReference<SetGroupManagerView>(mSetGroupManagerView);
    }

    /**
     * Read only when postTeamCreatList succeeds; a failed create reaches no view at all.
     */
    public CreateGroupView getCreateGroupView() {
        return mCreateGroupView == null ? null : mCreateGroupView.get();
    }

    public void setCreateGroupView(CreateGroupView mCreateGroupView) {
        this.mCreateGroupView = new WeakReference<CreateGroupView>(mCreateGroupView);
    }

    /**
     * Used by deleteMermbers on success only; a failure shows a toast instead.
     */
    public DeleteGroupMembersView getmDeleteGroupMembersView() {
        return mDeleteGroupMembersView == null ? null : mDeleteGroupMembersView.get();
    }

    public void setmDeleteGroupMembersView(DeleteGroupMembersView mDeleteGroupMembersView) {
        this.mDeleteGroupMembersView = new WeakReference<DeleteGroupMembersView>(mDeleteGroupMembersView);
    }

    /**
     * Used by getGroupList, which calls this view only when the member list holds at least one
     * entry.
     */
    public GetGroupListView getmGetGroupListView() {
        return mGetGroupListView == null ? null : mGetGroupListView.get();
    }

    public void setmGetGroupListView(GetGroupListView mGetGroupListView) {
        this.mGetGroupListView = new WeakReference<GetGroupListView>(mGetGroupListView);
    }

    private WeakReference<JoinToGroupView> mJoinToGroupView;

    /**
     * joinToGroup posts its RxBus event before it checks this view, so the event goes out even
     * with no view bound.
     */
    public JoinToGroupView getmJoinToGroupView() {
        return mJoinToGroupView == null ? null : mJoinToGroupView.get();
    }

    public void setmJoinToGroupView(JoinToGroupView mJoinToGroupView) {
        this.mJoinToGroupView = new WeakReference<JoinToGroupView>(mJoinToGroupView);
    }

    private WeakReference<GetCompayGroupAllView> mGetCompayGroupAllView;

    public GetCompayGroupAllView getmGetCompayGroupAllView() {
        return mGetCompayGroupAllView == null ? null : mGetCompayGroupAllView.get();
    }

    public void setmGetCompayGroupAllView(GetCompayGroupAllView mGetCompayGroupAllView) {
        this.mGetCompayGroupAllView = new WeakReference<GetCompayGroupAllView>(mGetCompayGroupAllView);
    }

    /**
     * Shared by getGroupMyJoin and getGroupMyJoin1. Both deliver through getGroupJoinSuccess, so a
     * view bound here cannot tell which of the two requests answered.
     */
    private WeakReference<GetGroupMyJoinView> mGetGroupMyJoinView;

    public GetGroupMyJoinView getmGetGroupMyJoinView() {
        return mGetGroupMyJoinView == null ? null : mGetGroupMyJoinView.get();
    }

    public void setmGetGroupMyJoinView(GetGroupMyJoinView mGetGroupMyJoinView) {
        this.mGetGroupMyJoinView = new WeakReference<GetGroupMyJoinView>(mGetGroupMyJoinView);
    }

    /**
     * Receives the TeamCreatBean from getMyGroupAll without a null check, so the view must handle
     * whatever the observer passes in.
     */
    private WeakReference<GetGroupAllView> mGetGroupAllView;

    public GetGroupAllView getmGetGroupAllView() {
        return mGetGroupAllView == null ? null : mGetGroupAllView.get();
    }

    public void setmGetGroupAllView(GetGroupAllView mGetGroupAllView) {
        this.mGetGroupAllView = new WeakReference<GetGroupAllView>(mGetGroupAllView);
    }

    /**
     * Shared by postarchive and postunarchive. The callbacks setGroupArchived and
     * cancelGroupArchived tell the two outcomes apart, and both receive the conversation id.
     */
    private WeakReference<SetArchivedGroupView> mSetArchivedGroupView;

    public SetArchivedGroupView getmSetArchivedGroupView() {
        return mSetArchivedGroupView == null ? null : mSetArchivedGroupView.get();
    }

    public void setmSetArchivedGroupView(SetArchivedGroupView mSetArchivedGroupView) {
        this.mSetArchivedGroupView = new WeakReference<SetArchivedGroupView>(mSetArchivedGroupView);
    }

    /**
     * Receives one of the three sound callbacks of setGroupSound: off, on or fail.
     */
    private WeakReference<SetGroupSoundView> mSetGroupSoundView;

    public SetGroupSoundView getmSetGroupSoundView() {
        return mSetGroupSoundView == null ? null : mSetGroupSoundView.get();
    }

    public void setmSetGroupSoundView(SetGroupSoundView mSetGroupSoundView) {
        this.mSetGroupSoundView = new WeakReference<SetGroupSoundView>(mSetGroupSoundView);
    }

    private WeakReference<LeaveGroupView> mLeaveGroupView;

    public LeaveGroupView getmLeaveGroupView() {
        return mLeaveGroupView == null ? null : mLeaveGroupView.get();
    }

    public void setmLeaveGroupView(LeaveGroupView mLeaveGroupView) {
        this.mLeaveGroupView = new WeakReference<LeaveGroupView>(mLeaveGroupView);
    }

    /**
     * Receives only successes that carry non-null data; getGroupInfo tells it nothing on failure.
     */
    private WeakReference<GroupInfoView> mGroupInfoView;

    public GroupInfoView getmGroupInfoView() {
        return mGroupInfoView == null ? null : mGroupInfoView.get();
    }

    public void setmGroupInfoView(GroupInfoView mGroupInfoView) {
        this.mGroupInfoView = new WeakReference<GroupInfoView>(mGroupInfoView);
    }

    private WeakReference<InviteToGroupView> inviteToGroupView;
    /**
     * Receives the joined conversation list from getJoinedList through the same callback on both
     * success and failure.
     */
    private WeakReference<IContactsListView> mContactListViewRef;

    public InviteToGroupView getInviteToGroupView() {
        return inviteToGroupView == null ? null : inviteToGroupView.get();
    }

    public void setInviteToGroupView(InviteToGroupView inviteToGroupView) {
        this.inviteToGroupView = new WeakReference<InviteToGroupView>(inviteToGroupView);
    }

    public void setContactsListView(IContactsListView contactsListView) {
        this.mContactListViewRef = new WeakReference<IContactsListView>(contactsListView);
    }

    public IContactsListView getContactsListView() {
        return mContactListViewRef == null ? null : mContactListViewRef.get();
    }

    /**
     * 添加群成员
     *
     * @param activity
     * @param users
     * @param conversationId
     */
    public void inviteToGroup(Context activity, String users, String conversationId) {
        // Both ids go in as strings, and users is sent unchanged under user_ids; combining several
        // ids into that one string is left to the caller.
        Map<String, String> params = new HashMap<>();
        params.put("user_ids", users);
        params.put("conversation_id", conversationId);
        // Shows a progress indicator through MyProgressUtil before the request starts. This
        // overload takes an empty message and false, while createGroup and getVideoMemberCount use
        // the Context-only form.
        MyProgressUtil.showProgress(activity, "", false);
        IMApiBase.postTeamInvite(activity, params, new DefaultObserver<TeamNewBean>() {
            @Override
            public void onSuccess(TeamNewBean baseBean) {
                if (getInviteToGroupView() != null) {
                    getInviteToGroupView().onInviteToGroupSuccess(baseBean);
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {
                // The failure code and message are thrown away; the view only learns that the
                // invite failed.
                if (getInviteToGroupView() != null) {
                    getInviteToGroupView().onInviteToGroupFail();
                }
            }
        });
    }

    /**
     * 获取当前登录者所有公开群和私密群
     *
     * @param activity
     */
    public void getJoinedList(Context activity) {
        // Both limits are fixed strings sent on every call, so the caller cannot change them.
        Map<String, String> params = new HashMap<>();
        params.put("member_max", "1");
        params.put("max", "1000");
        IMApiBase.getPubAndPriGroup(activity, params, new DefaultObserver<MyGroupBeanCollect>() {

            @Override
            public void onSuccess(MyGroupBeanCollect myGroupBeanCollect) {
                // Starts as null and is replaced only when the bean, its data and its
                // conversations are all present. The view therefore gets either the conversations
                // list itself or null, never an empty list put in its place.
                List list = null;
                if (myGroupBeanCollect != null && myGroupBeanCollect.getData() != null && myGroupBeanCollect.getData().getConversations() != null) {
                    list = myGroupBeanCollect.getData().getConversations();
                }
                if (getContactsListView() != null) {
                    getContactsListView().onJoinedConversationCompleted(list);
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {
                // Failure uses the same callback with null, so the view cannot tell a failed
                // request from a response without conversations.
                if (getContactsListView() != null) {
                    getContactsListView().onJoinedConversationCompleted(null);
                }
            }
        });


    }

    /**
     * 获取群信息
     *
     * @param context
     * @param conversationId
     */
    public void getGroupInfo(Context context, String conversationId) {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversationId);
        IMApiBase.getTeamInfo(context, params, new DefaultObserver<TeamInfoBean>() {
            @Override
            public void onSuccess(TeamInfoBean teamInfoBean) {
                // A bean without data is dropped, and so is any failure. The view gets no signal
                // in either case and must not wait for one.
                if (teamInfoBean != null && teamInfoBean.getData() != null) {
                    if (getmGroupInfoView() != null) {
                        getmGroupInfoView().getGroupInfoSuccess(teamInfoBean);
                    }
                }

            }

            @Override
            public void onFail(int returnCode, String msg) {

            }
        });
    }

    /**
     * 离开群聊
     *
     * @param context
     * @param conversation_id
     */
    public void leaveGroup(Context context, final String conversation_id) {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversation_id);
        // Leaving is done through postTeamDel with only the conversation id. The id is final so
        // that the callback can reuse it.
        IMApiBase.postTeamDel(context, params, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onSuccess(TeamEditBean teamEditBean) {
                // On success three steps run in this order: a close_conversation event with an
                // empty payload goes out on RxBus, IMManager.deleteConversation is called with the
                // same id, and only then is the view told. The RxBus post and the deletion run
                // even when no view is bound.
                RxBus.get().post("close_conversation", "");
                IMManager.deleteConversation(conversation_id);
                if (getmLeaveGroupView() != null) {
                    getmLeaveGroupView().leaveGroupSuccess(conversation_id);
                }
            }

            // Failures are silent: no event, no deletion and no view callback.
            @Override
            public void onFail(int returnCode, String msg) {

            }
        });
    }

    /**
     * 开启 关闭 群消息
     *
     * @param context
     * @param conversation_id
     */
    public void setGroupSound(Context context, final String conversation_id, final int receive_status) {
        // Uses a map with Object values so that receive_status is sent as an Integer rather than a
        // string, unlike the other requests here.
        Map<String, Object> params = new HashMap<>();
        params.put("receive_status", receive_status);
        params.put("conversation_id", conversation_id);
        IMApiBase.postTeamReceiveset(context, params, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onSuccess(TeamEditBean teamEditBean) {
                if (getmSetGroupSoundView() != null) {
                    // The view callback follows the requested value, not the response:
                    // receive_status 1 maps to setGroupSoundOff, and any other value, for example
                    // 0, maps to setGroupSound.
                    if (receive_status == 1) {
                        getmSetGroupSoundView().setGroupSoundOff();
                    } else {
                        getmSetGroupSoundView().setGroupSound();
                    }
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {
                // A failure reaches the view through setGroupSoundFail, so the view can put its
                // switch back.
                if (getmSetGroupSoundView() != null) {
                    getmSetGroupSoundView().setGroupSoundFail();
                }
            }
        });
    }

    /**
     * 群归档
     *
     * @param context
     * @param conversation_id
     */
    public void postarchive(Context context, final String conversation_id) {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversation_id);
        IMApiBase.postTeamaArchive(context, params, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onSuccess(TeamEditBean teamEditBean) {
                // Posts group_guidang_success on RxBus and calls IMManager.deleteConversation
                // before it notifies the view, in the same order leaveGroup uses.
                RxBus.get().post("group_guidang_success", "");
                IMManager.deleteConversation(conversation_id);
                if (getmSetArchivedGroupView() != null) {
                    getmSetArchivedGroupView().setGroupArchived(conversation_id);
                }
            }

            // Archive failures produce no event, no deletion and no view callback.
            @Override
            public void onFail(int returnCode, String msg) {

            }
        });
    }

    /**
     * 群取消存档
     *
     * @param context
     * @param conversation_id
     */
    public void postunarchive(Context context, final String conversation_id) {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversation_id);
        IMApiBase.postTeamUnArchive(context, params, new DefaultObserver<TeamEditBean>() {
            @Override
            public void onSuccess(TeamEditBean teamEditBean) {
                // Unarchiving posts its own RxBus tag but, unlike archiving, does not call
                // IMManager.deleteConversation.
                RxBus.get().post("group_guidang_quxiao", "");
                if (getmSetArchivedGroupView() != null) {
                    getmSetArchivedGroupView().cancelGroupArchived(conversation_id);
                }
            }

            // Unarchive failures are silent, so the view keeps whatever state it showed before the
            // request.
            @Override
            public void onFail(int returnCode, String msg) {
            }
        });
    }

    /**
     * 获取全部群
     */
    public void getMyGroupAll(Context context) {
        // Sends an empty map; this method gives the request no arguments.
        Map<String, String> params = new HashMap<>();
        IMApiBase.getGroupAll(context, params, new DefaultObserver<TeamCreatBean>() {

            @Override
            public void onSuccess(TeamCreatBean teamCreatBean) {
                if (getmGetGroupAllView() != null) {
                    getmGetGroupAllView().getGroupAll(teamCreatBean);
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {
            }
        });
    }

    /**
     * 获取我加入的群
     *
     * @param context
     */
    public void getGroupMyJoin(Context context) {
        Map<String, String> params = new HashMap<>();

        // Sends an empty map and passes the bean to the view without checking its content.
        IMApiBase.getGroupMyJoin(context, params, new DefaultObserver<TeamCreatBean>() {
            @Override
            public void onSuccess(TeamCreatBean teamCreatBean) {
                if (getmGetGroupMyJoinView() != null) {
                    getmGetGroupMyJoinView().getGroupJoinSuccess(teamCreatBean);
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {

            }
        });
    }

    /**
     * 获取我加入的群
     *
     * @param context
     */
    public void getGroupMyJoin1(Context context) {
        Map<String, String> params = new HashMap<>();

        // Differs from getGroupMyJoin only in the IMApiBase method it calls; both report to the
        // same view callback.
        IMApiBase.getGroupMyJoin1(context, params, new DefaultObserver<TeamCreatBean>() {
            @Override
            public void onSuccess(TeamCreatBean teamCreatBean) {
                if (getmGetGroupMyJoinView() != null) {
                    getmGetGroupMyJoinView().getGroupJoinSuccess(teamCreatBean);
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {

            }
        });
    }

    /**
     * 获取我创建的群
     *
     * @param context
     */
    public void getMyCreatGroup(Context context) {
        Map<String, String> params = new HashMap<>();

        // Sends an empty map; the bean is forwarded to the view as received, and failures are
        // silent.
        IMApiBase.getGroupMyCreate(context, params, new DefaultObserver<TeamCreatBean>() {
            @Override
            public void onSuccess(TeamCreatBean teamCreatBean) {

                if (getmGetGroupMyCreateView() != null) {
                    getmGetGroupMyCreateView().getGroupMyCreateSuccess(teamCreatBean);
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {

            }
        });
    }

    /**
     * 主动加入群聊
     *
     * @param context
     * @param conversation_id
     */
    public void joinToGroup(Context context, final String conversation_id) {
        // The conversation id is passed directly to IMApiBase rather than through a parameter map.
        IMApiBase.joinToGroup(context, conversation_id, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // join_conversation is posted with an empty payload before the view check, so
                // RxBus subscribers learn of the join even when no view is bound.
                RxBus.get().post("join_conversation", "");
                if (getmJoinToGroupView() != null) {
                    getmJoinToGroupView().joinToGroupSuccess(baseBean);
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {

            }
        });
    }

    /**
     * 获取群成员列表
     *
     * @param context
     * @param conversation_id
     */
    public void getGroupList(Context context, String conversation_id) {
        Map<String, String> params = new HashMap<>();
        params.put("conversation_id", conversation_id);
        // getTeamAddDellist returns the members of the conversation whose id is the only
        // parameter.
        IMApiBase.getTeamAddDellist(context, params, new DefaultObserver<TeamADListBean>() {
            @Override
            public void onSuccess(TeamADListBean teamADListBean) {
                // Delivers only when the data and its members list exist and the list holds at
                // least one entry. An empty group or missing data gives neither a view callback
                // nor a toast.
                if (teamADListBean != null && teamADListBean.getData() != null && teamADListBean.getData().getMembers() != null
                        && !teamADListBean.getData().getMembers().isEmpty()) {
                    if (getmGetGroupListView() != null) {
                        getmGetGroupListView().getGroupListSuccess(teamADListBean);
                    }
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {
                // Failure shows a generic toast and never reaches the view, unlike the empty-list
                // case, which shows nothing.
                ToastUtils.showToast("失败");
            }
        });
    }

    /**
     * 删除成员
     */
    public void deleteMermbers(Context context, String conversation_id, String user_ids) {
        // user_ids is sent as one string, as in inviteToGroup, together with the conversation id.
        Map<String, String> params = new HashMap<>();
        params.put("user_ids", user_ids);
        params.put("conversation_id", conversation_id);

        IMApiBase.postTeamDelList(context, params, new DefaultObserver<TeamNewBean>() {
            @Override
            public void onSuccess(TeamNewBean teamNewBean) {
                if (getmDeleteGroupMembersView() != null) {
                    getmDeleteGroupMembersView().deleteMembersSuccess(teamNewBean);
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {
                // A failed delete shows a toast and leaves the view untold, so the list it shows
                // is not rolled back by this class.
                ToastUtils.showToast("删除失败");
            }
        });
    }


    /**
     * 创建群
     *
     * @param context
     */

    public void createGroup(Context context, int conversation_type, String purpose, ArrayList<String> user_ids, String name) {
        // A raw Map is used because the values differ in type: an int, two strings and an
        // ArrayList.
        Map params = new HashMap<>();
        params.put("conversation_type", conversation_type);
        params.put("purpose", purpose);
        // user_ids is added only when the list has entries, so a group can be created with no
        // invited users. The list itself must not be null, since isEmpty is called on it.
        if (!user_ids.isEmpty()) {
            params.put("user_ids", user_ids);
        }
        // The name checks run before the progress indicator and the request, so a rejected name
        // returns with only a toast. A null or empty name gives the empty-name message, and a name
        // longer than 21 characters, for example 22, gives the too-long message; 21 characters
        // passes.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("群名不能为空");
            return;
        } else if (name.length() < 1) {
            ToastUtils.showToast("群名过短");
            return;
        } else if (name.length() > 21) {
            ToastUtils.showToast("群名过长");
            return;
        }
        // name is added last, and only once it has passed the checks above.
        params.put("name", name);

        // The progress indicator starts only after validation, so a rejected name never shows it.
        MyProgressUtil.showProgress(context);

        IMApiBase.postTeamCreatList(context, params, new DefaultObserver<TeamNewBean>() {
            @Override
            public void onSuccess(TeamNewBean teamNewBean) {

                if (getCreateGroupView() != null) {
                    getCreateGroupView().createGroupSuccess(teamNewBean);

                }
            }

            // A failed create gives no toast and no view callback.
            @Override
            public void onFail(int returnCode, String msg) {


            }
        });


    }


    /**
     * 设置群管理员
     */
    public void setGroupManager(Context context, String conversation_id, final String user_id, final int position) {

        // position is not sent to the server. It is captured and handed back on success so the
        // caller can match the result to its list entry.
        IMApiBase.setGroupManager(context, conversation_id, user_id, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (getGroupManagerView() != null) {
                    getGroupManagerView().setManagerSuccess(position);
                }
            }

            // Failures are silent, so the view keeps its previous manager state for that row.
            @Override
            public void onFail(int returnCode, String msg) {

            }
        });
    }

    /**
     * 取消群管理员
     */
    public void cancelGroupManager(Context context, String conversation_id, String user_id, final int position) {

        // Works like setGroupManager but reports to the cancel view, handing back the same
        // captured position.
        IMApiBase.cancelGroupManager(context, conversation_id, user_id, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (getCancelGroupManagerView() != null) {
                    getCancelGroupManagerView().cancelManacerSuccess(position);
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {

            }
        });
    }

    /**
     * 获取视频人员限制
     *
     * @param context
     * @param isChatGroupVideo 是否是群视屏
     */
    public void getVideoMemberCount(Context context, boolean isChatGroupVideo) {
        // Shows progress, then asks for the maximum participant count; isChatGroupVideo is passed
        // straight through to IMApiBase.
        MyProgressUtil.showProgress(context);
        IMApiBase.getVideoconferenceMaxCount(context, isChatGroupVideo, new DefaultObserver<VideoMemberCountBean>() {
            @Override
            public void onSuccess(VideoMemberCountBean videoMemberCountBean) {
                // Only max_occupants from the bean's data is forwarded. A null bean, null data or
                // an empty view slot drops the result, and failures are silent.
                if (getVideoMemberCountView() != null && videoMemberCountBean != null && videoMemberCountBean.getData() != null) {
                    getVideoMemberCountView().getCountSuccess(videoMemberCountBean.getData().getMax_occupants());
                }
            }

            @Override
            public void onFail(int returnCode, String msg) {

            }
        });
    }

    /**
     * Clears each weak slot that still holds a live view, so observers that answer afterwards find
     * null and skip delivery. Slots that are already empty or collected are left as they are. A
     * setter called after this creates a new reference, so the presenter can be bound again.
     */
    @Override
    public void unbindView() {
        if (getInviteToGroupView() != null) {
            inviteToGroupView.clear();
        }
        if (getContactsListView() != null) {
            mContactListViewRef.clear();
        }
        if (getmGroupInfoView() != null) {
            mGroupInfoView.clear();
        }
        if (getmLeaveGroupView() != null) {
            mLeaveGroupView.clear();
        }
        if (getmSetGroupSoundView() != null) {
            mSetGroupSoundView.clear();
        }
        if (getmSetArchivedGroupView() != null) {
            mSetArchivedGroupView.clear();
        }
        if (getmGetGroupAllView() != null) {
            mGetGroupAllView.clear();
        }
        if (getmGetGroupMyJoinView() != null) {
            mGetGroupMyJoinView.clear();
        }
        if (getmGetCompayGroupAllView() != null) {
            mGetCompayGroupAllView.clear();
        }
        if (getmJoinToGroupView() != null) {
            mJoinToGroupView.clear();
        }
        if (getmGetGroupListView() != null) {
            mGetGroupListView.clear();
        }
        if (getmDeleteGroupMembersView() != null) {
            mDeleteGroupMembersView.clear();
        }
        if (getCreateGroupView() != null) {
            mCreateGroupView.clear();
        }
        if (getGroupManagerView() != null) {
            mSetGroupManagerView.clear();
        }
        if (getCancelGroupManagerView() != null) {
            mCancelGroupManagerView.clear();
        }
        if (getVideoMemberCountView() != null) {
            mVideoMemberCountView.clear();
        }
        if (getmGetGroupMyCreateView() != null) {
            mGetGroupMyCreateView.clear();
        }

    }

    /**
     * onDestory only calls unbindView, so destroying the presenter and unbinding it have the same
     * effect; requests already running are not cancelled here.
     */
    @Override
    public void onDestory() {
        unbindView();
    }
}
