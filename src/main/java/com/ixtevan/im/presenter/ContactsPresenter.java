/*
 * Loads the contact list, temporary contacts, joined groups and followed users, and passes each
 * result to one of four views held by weak references. Single loads go through IMApiBase helpers
 * that take a DefaultObserver. Combined loads zip several raw REST observables, wait until every
 * one has emitted, and then pass each result to its handler on the UI thread. Only the zipped
 * subscriptions are kept in mDisposables, which onDestory clears. A view that was never set, was
 * unbound or has been collected simply receives nothing. The handlers differ in how they treat
 * empty data: members become an empty list, temporary contacts count as failure, and groups may be
 * null.
 */
package com.ixtevan.im.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixtevan.im.presenter.view.IContactsAddView;
import com.ixtevan.im.presenter.view.IContactsListView;
import com.ixtevan.im.presenter.view.IMyAttentionUserView;
import com.ixtevan.im.presenter.view.IUserContactsView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.im.AddUserBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.dao.bean.MyAttentionCollect;
import com.ixtevan.tt.retrofit.model.dao.bean.MyFriendBeanCollect;
import com.ixtevan.tt.retrofit.model.dao.bean.MyGroupBeanCollect;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成员列表的
 */
public class ContactsPresenter implements IUPBasePresenter {
    /**
     * Weak references keep the presenter from holding views alive. Each getter can return null at
     * any time, which is why every callback checks first.
     */
    private WeakReference<IContactsAddView> mContactViewRef;
    private WeakReference<IContactsListView> mContactListViewRef;
    private WeakReference<IUserContactsView> mIUserContactsViewRef;
    private WeakReference<IMyAttentionUserView> myAttentionUserViewRef;
    /**
     * Holds only the zipped subscriptions. Requests made through IMApiBase helpers with
     * DefaultObserver are not added here, so onDestory cannot cancel them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Each setter replaces the stored reference, so setting a second view drops the first.
     */
    public void setMyAttentionUserView(IMyAttentionUserView myAttentionUserView) {
        myAttentionUserViewRef = new WeakReference<IMyAttentionUserView>(myAttentionUserView);
    }

    /**
     * Returns null if no view was set, if unbindView ran, or if the view has been collected.
     */
    public IMyAttentionUserView getAttentionUserView() {
        if (myAttentionUserViewRef != null) {
            return myAttentionUserViewRef.get();
        }
        return null;
    }

    public void setUserContactsView(IUserContactsView iUserContactsView) {
        mIUserContactsViewRef = new WeakReference<IUserContactsView>(iUserContactsView);
    }

    public IUserContactsView getUserContactsView() {
        if (mIUserContactsViewRef != null) {
            return mIUserContactsViewRef.get();
        }
        return null;
    }

    public void setContactsAddView(IContactsAddView iContactsAddView) {
        mContactViewRef = new WeakReference<IContactsAddView>(iContactsAddView);
    }

    public IContactsAddView getContactsAddView() {
        if (mContactViewRef != null) {
            return mContactViewRef.get();
        }
        return null;
    }

    public void setContactsListView(IContactsListView listView) {
        mContactListViewRef = new WeakReference<IContactsListView>(listView);
    }

    public IContactsListView getContactsListView() {
        if (mContactListViewRef != null) {
            return mContactListViewRef.get();
        }
        return null;
    }

    /**
     * Asks the server to add contacts by phone number. The result goes to the add view, and a
     * success is also broadcast on the bus.
     */
    public void invitePhoneUser(Context context, String phones, final boolean isFinish) {
        Map<String, String> map = new HashMap<>();
        MyProgressUtil.showProgress(context);
        if (!TextUtils.isEmpty(phones)) {
            // The pattern removes every whitespace character, including tabs and newlines, so "123
            // 456\t789" becomes "123456789". A null or empty value is put in the map unchanged.
            phones = phones.replaceAll("\\s*", "");
        }
        map.put("phones", phones);
        IMApiBase.addFriend(context, map, new DefaultObserver<AddUserBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                // Failure only notifies the view, passing isFinish back to it.
                if (getContactsAddView() != null) {
                    getContactsAddView().onAddFail(isFinish);
                }
            }

            @Override
            public void onSuccess(AddUserBean addUserBean) {
                // The added users are broadcast as "add_contact_success" only while an add view is
                // attached. The success toast below is shown even when no view is attached.
                if (addUserBean.getError_code() == 0) {
                    if (getContactsAddView() != null) {
                        RxBus.get().post("add_contact_success", addUserBean.getData().getUsers());
                    }
                }

                if (getContactsAddView() != null) {
                    // The view receives the raw error code and message, so it can tell apart
                    // non-zero server codes, which never reach onAddFail.
                    getContactsAddView().onAddCompleted(addUserBean.getError_code(), addUserBean.getMsg(), "", isFinish);
                }
                if (addUserBean.getError_code() == 0) {
                    ToastUtils.showToast("添加好友成功");
                }
            }
        });
    }

    /**
     * 获取临时好友列表
     */
    public void getUserContactsList(Context context) {
        // Uses the same offset and limit values as the other list requests in this class.
        Map<String, String> map = new HashMap<>();
        map.put("offset", "0");
        map.put("limit", "0");
        IMApiBase.getUserContactsList(context, map, new DefaultObserver<MyFriendBeanCollect>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getUserContactsView() != null) {
                    getUserContactsView().onFail();
                }
            }

            @Override
            public void onSuccess(MyFriendBeanCollect myFriendBeanCollect) {
                // Goes through getFriendTemporary, which reports an empty list as a failure.
                getFriendTemporary(myFriendBeanCollect);
            }
        });
    }


    /**
     * 获取通讯录列表
     */
    public void getFriendsList(Context context) {
        Map<String, String> friendListMap = new HashMap<>();
        friendListMap.put("offset", "0");
        friendListMap.put("limit", "0");
        IMApiBase.getMemberList(context, friendListMap, new DefaultObserver<MyFriendBeanCollect>() {
            @Override
            public void onFail(int errorCode, String msg) {
                // On failure the list view gets an empty list rather than an error, so it cannot
                // tell a failed load from having no contacts.
                if (getContactsListView() != null) {
                    List<TeamAndFriendBean> emptyList = new ArrayList<>();
                    getContactsListView().onMembersCompleted(emptyList);
                }

            }

            @Override
            public void onSuccess(MyFriendBeanCollect friendBeans) {
                getFriendSuccess(friendBeans);
            }

        });
    }

    public void getData(Context context) {
        // The one-argument form always shows the progress dialog.
        getData(context, true);
    }

    //获取群成员和群列表
    public void getData(final Context context, boolean isShow) {
        // With isShow false the dialog is not shown here, but both subscriber paths below still
        // call hideProgress.
        if (isShow) {
            MyProgressUtil.showProgress(context);
        }

        Map<String, String> friendListMap = new HashMap<>();
        friendListMap.put("offset", "0");
        friendListMap.put("limit", "0");

        Map<String, String> groupListMap = new HashMap<>();
        // Uses the same group query values as the other combined loads.
        groupListMap.put("member_max", "1");
        groupListMap.put("max", "1000");
        // These are the raw REST observables, not the DefaultObserver wrappers. An error from
        // either one goes straight to zip, which ends the whole combined load.
        Observable<MyFriendBeanCollect> memberListCall = IMApiBase.IMRestApi.getMemberList(friendListMap);
        Observable<MyGroupBeanCollect> groupListCall = IMApiBase.IMRestApi.getPubAndPriGroup(groupListMap);

        // The zip function runs on a background thread. Context must be an Activity: the cast
        // throws ClassCastException otherwise, and zip then reports it to the error consumer.
        BiFunction<MyFriendBeanCollect, MyGroupBeanCollect, Object> zipFunction =
                new BiFunction<MyFriendBeanCollect, MyGroupBeanCollect, Object>() {
                    @Override
                    public Object apply(final MyFriendBeanCollect myFriendBeanCollect, final MyGroupBeanCollect myGroupBeanCollect) throws Exception {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Members are delivered before groups, and both are delivered
                                // inside one UI-thread runnable.
                                getFriendSuccess(myFriendBeanCollect);
                                getGroupDataSuccess(myGroupBeanCollect);
                            }
                        });
                        // The returned value is only a signal that both results arrived, so the
                        // subscriber can hide progress. It is never read.
                        return "";
                    }
                };

        // zip emits once, after both calls have emitted. If either call errors, only the progress
        // dialog is hidden and no view receives anything.
        mDisposables.add(Observable.zip(memberListCall, groupListCall, zipFunction)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MyProgressUtil.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyProgressUtil.hideProgress();
                    }
                }));

    }

    /**
     * Same pattern as getData, with the followed-users request added. The dialog is always shown.
     */
    public void getFriendAndGroupAndAttentionData(final Context context) {
        MyProgressUtil.showProgress(context);

        Map<String, String> friendListMap = new HashMap<>();
        friendListMap.put("offset", "0");
        friendListMap.put("limit", "0");

        Map<String, String> groupListMap = new HashMap<>();
        groupListMap.put("member_max", "1");
        groupListMap.put("max", "1000");

        final Observable<MyFriendBeanCollect> memberListCall = IMApiBase.IMRestApi.getMemberList(friendListMap);
        final Observable<MyGroupBeanCollect> groupListCall = IMApiBase.IMRestApi.getPubAndPriGroup(groupListMap);
        final Observable<MyAttentionCollect> attentionCall = IMApiBase.IMRestApi.getMyAttention();

        Function3<MyFriendBeanCollect, MyGroupBeanCollect, MyAttentionCollect, Object> zipFunction =
                new Function3<MyFriendBeanCollect, MyGroupBeanCollect, MyAttentionCollect, Object>() {
                    @Override
                    public Object apply(final MyFriendBeanCollect myFriendBeanCollect, final MyGroupBeanCollect myGroupBeanCollect, final MyAttentionCollect myAttentionCollect) throws Exception {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getFriendSuccess(myFriendBeanCollect);
                                getGroupDataSuccess(myGroupBeanCollect);
                                getAttentionUsersSuccess(myAttentionCollect);
                            }
                        });
                        return "";
                    }
                };

        mDisposables.add(Observable.zip(memberListCall, groupListCall, attentionCall, zipFunction)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(MyProgressUtil::hideProgress)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MyProgressUtil.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyProgressUtil.hideProgress();
                    }
                }));

    }


    /**
     * Loads all four sources in one zip. If any one request fails, none of the views are updated.
     */
    public void getFriendAndGroupAndAttentionAndTemporary(final Context context) {
        MyProgressUtil.showProgress(context);

        Map<String, String> friendListMap = new HashMap<>();
        friendListMap.put("offset", "0");
        friendListMap.put("limit", "0");

        Map<String, String> groupListMap = new HashMap<>();
        groupListMap.put("member_max", "1");
        groupListMap.put("max", "1000");

        // A separate map with the same offset and limit values is used for the temporary-contacts
        // request.
        Map<String, String> params = new HashMap<>();
        params.put("offset", "0");
        params.put("limit", "0");
        final Observable<MyFriendBeanCollect> memberListCall = IMApiBase.IMRestApi.getMemberList(friendListMap);
        final Observable<MyGroupBeanCollect> groupListCall = IMApiBase.IMRestApi.getPubAndPriGroup(groupListMap);
        final Observable<MyAttentionCollect> attentionCall = IMApiBase.IMRestApi.getMyAttention();
        final Observable<MyFriendBeanCollect> userContactsCall = IMApiBase.IMRestApi.getUserContactsList(params);

        Function4<MyFriendBeanCollect, MyGroupBeanCollect, MyAttentionCollect, MyFriendBeanCollect, Object> zipFunction =
                new Function4<MyFriendBeanCollect, MyGroupBeanCollect, MyAttentionCollect, MyFriendBeanCollect, Object>() {
                    @Override
                    public Object apply(final MyFriendBeanCollect myFriendBeanCollect, final MyGroupBeanCollect myGroupBeanCollect, final MyAttentionCollect myAttentionCollect, final MyFriendBeanCollect userContactsCollect) throws Exception {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Results are delivered in this order: members, groups, temporary
                                // contacts, then followed users.
                                getFriendSuccess(myFriendBeanCollect);
                                getGroupDataSuccess(myGroupBeanCollect);
                                getFriendTemporary(userContactsCollect);
                                getAttentionUsersSuccess(myAttentionCollect);
                            }
                        });
                        return "";
                    }
                };

        mDisposables.add(Observable.zip(memberListCall, groupListCall, attentionCall, userContactsCall, zipFunction)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(MyProgressUtil::hideProgress)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        MyProgressUtil.hideProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyProgressUtil.hideProgress();
                    }
                }));

    }


    /**
     * Sends a non-empty user list to onCompleted. A null bean, missing data, or a null or empty
     * list all lead to onFail.
     */
    private void getFriendTemporary(MyFriendBeanCollect temporaryFriends) {
        if (temporaryFriends != null
                && temporaryFriends.getData() != null
                && temporaryFriends.getData().getUsers() != null
                && !temporaryFriends.getData().getUsers().isEmpty()) {
            if (getUserContactsView() != null) {
                getUserContactsView().onCompleted(temporaryFriends.getData().getUsers());
            }
        } else {
            if (getUserContactsView() != null) {
                getUserContactsView().onFail();
            }
        }
    }

    private void getFriendSuccess(MyFriendBeanCollect myFriendBeanCollect) {
        List<TeamAndFriendBean> conversationList = null;
        // The whole chain is checked, so a null bean, missing data or an empty list all fall
        // through to the empty-list default.
        if (myFriendBeanCollect != null && myFriendBeanCollect.getData() != null && myFriendBeanCollect.getData().getUsers()
                != null && !myFriendBeanCollect.getData().getUsers().isEmpty()) {
            conversationList = myFriendBeanCollect.getData().getUsers();
        }


        // The view always receives a non-null list. For example, a response with no users becomes
        // a new empty ArrayList.
        if (conversationList == null) {
            conversationList = new ArrayList<>();
        }

        if (getContactsListView() != null) {
            getContactsListView().onMembersCompleted(conversationList);
        }
    }

    /**
     * Unlike members, a missing group list is passed on as null, while an empty list is passed on
     * as it is.
     */
    private void getGroupDataSuccess(MyGroupBeanCollect myGroupBeanCollect) {
        List conversationsJoinedList = null;
        if (myGroupBeanCollect != null && myGroupBeanCollect.getData() != null && myGroupBeanCollect.getData().getConversations() != null) {
            conversationsJoinedList = myGroupBeanCollect.getData().getConversations();
        }

        if (getContactsListView() != null) {
            getContactsListView().onJoinedConversationCompleted(conversationsJoinedList);
        }
    }

    /**
     * Runs only while a followed-users view is attached. It assumes the data, the conversations
     * and each item's creator are all non-null, because none of them is checked.
     */
    private void getAttentionUsersSuccess(MyAttentionCollect myAttentionCollect) {
        if (getAttentionUserView() != null) {
            for (TeamAndFriendBean teamAndFriendBean : myAttentionCollect.getData().getConversations()) {
                // Each item takes the creator's workonline value before it reaches the view.
                teamAndFriendBean.setWorkonline(teamAndFriendBean.getCreator().getWorkonline());
                // Only items with conversation_type 0 or 1 have their user_id replaced with the
                // creator's. Items of other types keep their own user_id.
                if (teamAndFriendBean.getConversation_type() == 1 || teamAndFriendBean.getConversation_type() == 0) {
                    teamAndFriendBean.setUser_id(teamAndFriendBean.getCreator().getUser_id());
                }
            }
            Logger.d("被关注的人个数：" + myAttentionCollect.getData().getConversations().size());
            getAttentionUserView().onMyAttentionUserSuccess(myAttentionCollect.getData().getConversations());
        }
    }


    @Override
    public void unbindView() {
        // The referents are cleared but the WeakReference objects remain, so each getter returns
        // null until its setter is called again.
        if (mContactViewRef != null) {
            mContactViewRef.clear();
        }
        if (mContactListViewRef != null) {
            mContactListViewRef.clear();
        }
        if (mIUserContactsViewRef != null) {
            mIUserContactsViewRef.clear();
        }
        if (myAttentionUserViewRef != null) {
            myAttentionUserViewRef.clear();
        }
    }

    @Override
    public void onDestory() {
        // Tearing down clears the view references and pending combined requests.
        unbindView();
        // clear() disposes every pending zipped load and still lets new ones be added afterwards,
        // so the presenter can be used again after this call.
        mDisposables.clear();
    }

}
