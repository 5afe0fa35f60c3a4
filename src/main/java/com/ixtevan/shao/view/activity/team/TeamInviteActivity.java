/*
 * Offers ways to invite people to a team and matches the phone's contacts against registered
 * users. Choosing the phone book reads every contact number, uploads them as a phone-to-name JSON
 * object, then fetches the server's contact list. showMember merges that list into the local
 * contacts, stores the registered count in preferences and a name/avatar list through
 * ContextUtils, and opens PhoneBookActivity. showInviteView draws up to four of those stored
 * contacts with a count hint, either right after the upload or on a later start when the stored
 * count is non-zero. Phone invitation and back are the other click targets.
 */
package com.ixtevan.shao.view.activity.team;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContastsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Des: 团队邀请
 */

public class TeamInviteActivity extends BaseActivity {
    @BindView(com.ixtevan.shao.R.id.llayout_invite_phone_book)
    LinearLayout llayoutPhoneBook;
    @BindView(com.ixtevan.shao.R.id.text_phone_book_hint)
    TextView textPhoneHint;
    /**
     * Team members passed in by the caller; used to mark contacts already in the team, and when
     * null all matching in showMember is skipped.
     */
    private List<UserProfileBean> userProfileBean;
    /**
     * Sent with the contacts fetch and passed on to PhoneBookActivity and TeamInvitePhoneActivity.
     */
    String team_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        userProfileBean = (List<UserProfileBean>) getIntent().getSerializableExtra("membersBean");
        // The count was stored by an earlier showMember run; a non-zero value means saved
        // registered contacts exist, so the server list is fetched again to redraw the preview.
        if (SharedPreferencesUtil.instance().getTeamContastsNum() != 0) {
            laodInvite();
        }
    }

    /**
     * 标记手机通讯录里哪些人已经注册
     *
     * @param userProfileBean
     * @param mContastsBean
     */
    private void showMember(List<UserProfileBean> userProfileBean, ContastsBean mContastsBean) {
        // Starts at 1 and is stored after each registered match, so the stored value ends equal to
        // the number of matches, e.g. 3 matches store 1, 2, 3. With no match, the stored value
        // is 0.
        int contasts_num = 1;
        // Reset before matching, so a run with no registered matches leaves 0, which stops
        // onCreate from loading the preview next time.
        SharedPreferencesUtil.instance().setTeamContastsNum(0);
        List<ContastsBean.PhonesBean> mPhonesUserBean = new ArrayList<>();
        // With either list missing, nothing is matched, yet an empty list is still saved and
        // PhoneBookActivity still opens below.
        if (userProfileBean == null || mContastsBean == null) {
            //暂无通讯录数据
        } else {
            try {
                // First pass: a server entry whose user id equals a team member's id is flagged as
                // invited; entries without a user get a null id and never match.
                for (int i = 0; i < mContastsBean.getPhones().size(); i++) {
                    ContastsBean.PhonesBean.UserBean contastsUser = mContastsBean.getPhones().get(i).getUser();
                    String contastsPhone = contastsUser == null ? null : contastsUser.getId();
                    for (int j = 0; j < userProfileBean.size(); j++) {
                        String userProfilePhone = userProfileBean.get(j).getId();
                        if (!TextUtils.isEmpty(userProfilePhone) && !TextUtils.isEmpty(contastsPhone) && contastsPhone.equals(userProfilePhone)) {
                            mContastsBean.getPhones().get(i).setIs_invite(true);
                        }
                    }
                }
                // Second pass copies server data onto each local contact with the same number and
                // a nested user; a number listed by two local contacts is matched, and counted,
                // twice.
                for (int j = 0; j < meContactsBean.size(); j++) {
                    String userProfilePhone = meContactsBean.get(j).getUser().getPhone();
                    for (int i = 0; i < mContastsBean.getPhones().size(); i++) {
                        String contastsPhone = mContastsBean.getPhones().get(i).getPhone();
                        if (!TextUtils.isEmpty(contastsPhone) && !TextUtils.isEmpty(userProfilePhone) && contastsPhone.equals(userProfilePhone) && mContastsBean.getPhones().get(i).getUser() != null) {
                            meContactsBean.get(j).getUser().setNickname(mContastsBean.getPhones().get(i).getUser().getName());
                            meContactsBean.get(j).getUser().setId(mContastsBean.getPhones().get(i).getUser().getId());
                            meContactsBean.get(j).getUser().setAvatar(mContastsBean.getPhones().get(i).getUser().getAvatar());
                            meContactsBean.get(j).setIs_invite(mContastsBean.getPhones().get(i).isIs_invite());
                            meContactsBean.get(j).setIs_yunwoke(mContastsBean.getPhones().get(i).isIs_reg());
                            if (mContastsBean.getPhones().get(i).isIs_reg()) {
                                SharedPreferencesUtil.instance().setTeamContastsNum(contasts_num++);
                                // Only name and avatar are copied into the new entry, which is all
                                // that showInviteView reads back.
                                ContastsBean.PhonesBean mPhonesBean = new ContastsBean.PhonesBean();
                                ContastsBean.PhonesBean.UserBean mUserBean = new ContastsBean.PhonesBean.UserBean();
                                mUserBean.setName(mContastsBean.getPhones().get(i).getUser().getName());
                                mUserBean.setAvatar(mContastsBean.getPhones().get(i).getUser().getAvatar());
                                mPhonesBean.setUser(mUserBean);
                                mPhonesUserBean.add(mPhonesBean);
                            }
                        }
                    }
                }
            } catch (NullPointerException e) {
                // Entries without a nested user are skipped; any other missing data aborts the rest
                // of both passes, but the code below still saves the partial list and opens the phone book.
                logger.i(e.toString());
            }
        }
        // Saved under the key that showInviteView reads, so the preview reflects this run even
        // when it is drawn on a later start.
        ContextUtils.putBean(this, "contastsBean", mPhonesUserBean);
        // Passes the local list, now carrying ids, avatars and flags, to the phone book screen;
        // this happens even when the merge was cut short.
        startActivity(new Intent(this, PhoneBookActivity.class).putExtra("contasts_bean", (Serializable) meContactsBean).putExtra("team_id", team_id));
    }

    /**
     * Unlike the upload path, failures are ignored and no subscription is kept.
     */
    private void laodInvite() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        ZenbeNixApi.get_contacts(params, new DefaultObserver<ContastsBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ContastsBean mBean) {
                showInviteView(mBean);
            }
        });
    }

    /**
     * Built anew by each getPhoneContacts run that gets a cursor; it holds one entry per valid
     * number, so a contact with two numbers gives two entries.
     */
    private List<ContastsBean.PhonesBean> meContactsBean;

    /**
     * Holds the upload-then-fetch chain so onDestroy can cancel it before its callbacks touch
     * views or start an activity.
     */
    private Subscription contactsSubscription;

    /**
     * 获取手机通讯录联系人
     */
    private void getPhoneContacts() {
        /**获取库Phone表字段**/
        ContentResolver cr = getContentResolver();
        // Queries all contacts with every column, then runs one phone-number query per contact.
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        if (cursor != null) {
            JSONObject jsonObject = new JSONObject();
            meContactsBean = new ArrayList<>();
            while (cursor.moveToNext()) {
                //获取联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                String contact_name = cursor.getString(nameFieldColumnIndex);
                // Contacts whose name contains emoji are dropped along with all of their numbers.
                if (ContextUtils.containsEmoji(contact_name)) {
                    //过滤掉带emoji的昵称
                } else {
                    //获取联系人ID
                    String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    //根据ContactId获取联系人电话
                    Cursor contact_phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);

                    //遍历游标取所有电话号码&&过滤非电话号
                    if (contact_phone != null) {
                        while (contact_phone.moveToNext()) {
                            // Numbers are normalised by removing dashes, spaces and "+86", e.g.
                            // "+86 138-0000-0000" becomes "13800000000", before isPhone checks
                            // them.
                            String PhoneNumber = contact_phone.getString(contact_phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    .replace("-", "")
                                    .replace(" ", "")
                                    .replace("+86", "");
                            if (ContextUtils.isPhone(PhoneNumber)) {
                                try {
                                    // In the JSON object a number seen twice keeps only the last
                                    // name, while the list keeps every entry.
                                    jsonObject.put(PhoneNumber, contact_name);
                                    ContastsBean.PhonesBean contastsBean = new ContastsBean.PhonesBean();
                                    ContastsBean.PhonesBean.UserBean userBean = new ContastsBean.PhonesBean.UserBean();
                                    userBean.setPhone(PhoneNumber);
                                    userBean.setName(contact_name);
                                    contastsBean.setPhone(PhoneNumber);
                                    contastsBean.setUser(userBean);
                                    meContactsBean.add(contastsBean);
                                } catch (Exception e) {
                                    // A failed put hides the progress dialog and skips only this
                                    // number; the loop goes on.
                                    MyProgressUtil.hideProgress();
                                    e.printStackTrace();
                                }
                            }
                        }
                        contact_phone.close();
                    }
                }
            }
            // Only reached when the contacts query returned a cursor; otherwise nothing is posted.
            cursor.close();
            //发送并显示结果
            postContactsData(jsonObject);
        }
    }


    /**
     * 联系人列表上报到服务端，并获取已加入的联系人
     */
    private void postContactsData(final JSONObject jsonArray) {
        // Without a token the upload is sent without it.
        final String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> params = new HashMap<>();
        if (session_token != null) {
            params.put("session_token", session_token);
        }
        params.put("content", jsonArray);
        // The fetch is issued only after the upload responds, and the whole chain runs on io with
        // results delivered on the main thread.
        contactsSubscription = ZenbeNixApi.zenbeNixRestApi.post_contacts(params).flatMap(new Func1<BaseBean, Observable<ContastsBean>>() {
            @Override
            public Observable<ContastsBean> call(BaseBean mBaseBean) {
                Map<String, String> map = new HashMap<>();
                // team_id is sent only together with a non-empty token; without one the fetch gets
                // an empty map.
                if (!TextUtils.isEmpty(session_token)) {
                    map.put("session_token", session_token);
                    map.put("team_id", team_id);
                }
                return ZenbeNixApi.zenbeNixRestApi.get_contacts(map);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ContastsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure in either request only hides the progress dialog; nothing is shown or
                // opened.
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onNext(ContastsBean mContastsBean) {
                MyProgressUtil.hideProgress();

                // showMember has to run first: it rewrites the stored count and list that
                // showInviteView reads.
                showMember(userProfileBean, mContastsBean);
                // Rows are drawn only when the area is empty; if onCreate already filled it, the
                // old rows and hint stay.
                if (llayoutPhoneBook.getChildCount() == 0) {
                    showInviteView(mContastsBean);
                }
            }
        });
    }

    private void showInviteView(ContastsBean mContastsBean) {
        // An absent or empty server list leaves the area unchanged, whether hidden or shown.
        if (mContastsBean != null && mContastsBean.getPhones() != null && mContastsBean.getPhones().size() != 0) {
            mContastsBean.getPhones().size();
            // The hint uses the count stored by showMember, not the size of this response.
            int contasts_num = SharedPreferencesUtil.instance().getTeamContastsNum();
            textPhoneHint.setText("有" + contasts_num + "位通讯录联系人在使用星桥");
            llayoutPhoneBook.removeAllViews();
            llayoutPhoneBook.setVisibility(View.VISIBLE);
            // The rows come from the list saved by showMember, so this bean only decides whether
            // anything is drawn.
            List<ContastsBean.PhonesBean> m = (List<ContastsBean.PhonesBean>) ContextUtils.getBean(this, "contastsBean");
            if (m != null) {
                // Walks the list backwards, so the registered contacts added last come first.
                for (int i = m.size() - 1; i >= 0; i--) {
                    ContastsBean.PhonesBean mPhoneBean = m.get(i);
                    View mJoinlayout = ContextUtils.inflate(this, com.ixtevan.shao.R.layout.layout_team_invite);
                    ImageView imgJoinHeader = ButterKnife.findById(mJoinlayout, com.ixtevan.shao.R.id.img_join_header);
                    TextView tvJoinNaem = ButterKnife.findById(mJoinlayout, com.ixtevan.shao.R.id.tv_join_naem);

                    // Entries missing a name or an avatar are skipped and not counted.
                    if (mPhoneBean.getUser() != null && !TextUtils.isEmpty(mPhoneBean.getUser().getName()) && !TextUtils.isEmpty(mPhoneBean.getUser().getAvatar())) {
                        GlideUtils.loadImageCircle(mPhoneBean.getUser().getAvatar(), imgJoinHeader);
                        tvJoinNaem.setText(mPhoneBean.getUser().getName());
                        llayoutPhoneBook.addView(mJoinlayout);
                        // Breaks once a fourth row is added (child count 4 > 3), so at most four
                        // rows show.
                        if (llayoutPhoneBook.getChildCount() > 3) {
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (contactsSubscription != null) {
            contactsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getViewId() {
        return com.ixtevan.shao.R.layout.activity_team_invite;
    }

    @OnClick({com.ixtevan.shao.R.id.rlyouat_invite_phone_book,
            com.ixtevan.shao.R.id.team_invite_phonelayout,
            com.ixtevan.shao.R.id.team_invite_back
    })
    public void onClick(View view) {
        switch (view.getId()) {

            //手机通讯录
            case com.ixtevan.shao.R.id.rlyouat_invite_phone_book:
                MyProgressUtil.showProgress(this);
                // After the 100 ms timer, observeOn switches back, so the contact read runs on the
                // main thread; the progress shown just before is hidden by postContactsData's
                // callbacks.
                Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        getPhoneContacts();
                    }

                });

                break;
            //手机邀请
            case com.ixtevan.shao.R.id.team_invite_phonelayout:
                startActivity(new Intent(this, TeamInvitePhoneActivity.class).putExtra("team_id", team_id));
                break;
            case com.ixtevan.shao.R.id.team_invite_back:
                finish();
                break;
            default:
                break;
        }
    }
}
