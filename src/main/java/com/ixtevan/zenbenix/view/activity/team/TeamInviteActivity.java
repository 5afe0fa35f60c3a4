/*
 * Lets the user invite phone-book contacts into a team. On start it reads the team id and current
 * members from the intent; if a registered-contact count was saved earlier, it fetches the
 * server's matches and draws up to four avatars. Tapping the phone-book row asks for READ_CONTACTS
 * and reads device contacts into meContactsBean plus a phone-to-name JSON object. It uploads that
 * object, then fetches the matches. showMember marks existing members, copies server data onto
 * local entries, saves the registered ones under a key and opens the phone-book list. That saved
 * list and saved count are shared state that showInviteView reads back.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.Manifest;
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
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContastsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TeamInviteActivity extends BaseActivity {
    @BindView(R.id.llayout_invite_phone_book)
    LinearLayout llayoutPhoneBook;
    @BindView(R.id.text_phone_book_hint)
    TextView textPhoneHint;
    //团队
    String team_id;

    /**
     * One entry per accepted phone number from the device, built by getPhoneContacts; null until
     * that has run, and replaced on every read.
     */
    private List<ContastsBean.PhonesBean> meContactsBean;

    /**
     * Current team members passed in by the caller; showMember uses their ids to mark server
     * entries as already invited.
     */
    private List<UserProfileBean> userProfileBean;

    /**
     * Kept so onDestroy can dispose the upload-then-fetch chain if it is still running.
     */
    private Disposable contactsDisposable;

    @Override
    protected int getViewId() {
        return R.layout.activity_team_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取团队ID
        team_id = getIntent().getStringExtra("team_id");
        // The cast is unchecked; if reading the extra throws, userProfileBean stays null and
        // showMember skips all matching.
        try {
            //获取团队成员
            userProfileBean = (List<UserProfileBean>) getIntent().getSerializableExtra("membersBean");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A nonzero saved count means an earlier showMember found registered contacts, so the
        // matches are fetched again to rebuild the avatar row without reading the phone book.
        if (SharedPreferencesUtil.instance().getTeamContastsNum() != 0) {
            laodInvite();
        }

    }

    /**
     * 显示邀请的用户
     *
     * @param userProfileBeansget member成员userprofile
     * @param contastsBean        get contacts所有接口匹配的用户信息
     */
    private void showMember(List<UserProfileBean> userProfileBeansget, ContastsBean contastsBean) {
        // Collects only registered matches; it is saved even when empty, so a later showInviteView
        // never shows stale avatars from an earlier pass.
        List<ContastsBean.PhonesBean> contastsBeanList = new ArrayList<>();
        // Reset first so a pass that finds no registered contact leaves the saved count at 0 and
        // onCreate skips the fetch next time.
        SharedPreferencesUtil.instance().setTeamContastsNum(0);
        if (userProfileBeansget != null && contastsBean != null) {
            // Entries without a nested user are skipped. A null phones list ends matching at that
            // point; whatever was matched so far is still stored and passed on.
            try {
                // First pass: a server entry gets is_invite when its user id equals any member id.
                // Empty ids on either side never match.
                for (int i = 0; i < contastsBean.getPhones().size(); i++) {
                    //判断已邀请的phonebean内的userid和该团队的成员的id匹配
                    ContastsBean.PhonesBean.UserBean beanUser = contastsBean.getPhones().get(i).getUser();
                    String bean_id = beanUser == null ? null : beanUser.getId();
                    for (int j = 0; j < userProfileBeansget.size(); j++) {
                        String id = userProfileBeansget.get(j).getId();
                        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(bean_id)) {
                            if (bean_id.equals(id)) {
                                contastsBean.getPhones().get(i).setIs_invite(true);
                            }
                        }
                    }

                }

                //已注册用户的序号，从1开始
                int registeredCount = 1;
                //将所有的通讯录用户phones 中 和 上面得到的phones匹配参数
                for (int i = 0; i < meContactsBean.size(); i++) {
                    // Second pass compares every local contact with every server entry by exact
                    // phone string. A match copies the server name into nickname, plus id, avatar,
                    // the invite flag from the first pass and the registered flag. Example: local
                    // "13800000000" and server "13800000000" with is_reg true give a marked local
                    // entry and one stored bean.
                    String phone_C = meContactsBean.get(i).getUser().getPhone();
                    for (int j = 0; j < contastsBean.getPhones().size(); j++) {
                        String phone_S = contastsBean.getPhones().get(j).getPhone();
                        if (!TextUtils.isEmpty(phone_S) && !TextUtils.isEmpty(phone_C) && contastsBean.getPhones().get(j).getUser() != null) {
                            if (phone_S.equals(phone_C)) {
                                meContactsBean.get(i).getUser().setNickname(contastsBean.getPhones().get(j).getUser().getName());
                                meContactsBean.get(i).getUser().setId(contastsBean.getPhones().get(j).getUser().getId());
                                meContactsBean.get(i).getUser().setAvatar(contastsBean.getPhones().get(j).getUser().getAvatar());
                                meContactsBean.get(i).setIs_invite(contastsBean.getPhones().get(j).isIs_invite());
                                meContactsBean.get(i).setIs_yunwoke(contastsBean.getPhones().get(j).isIs_reg());

                                if (contastsBean.getPhones().get(j).isIs_reg()) {
                                    // The saved count is overwritten with the running counter, so
                                    // afterwards it equals the number of registered matches. For
                                    // example, three matches store 1, 2, then 3. With no
                                    // registered match it stays 0.
                                    SharedPreferencesUtil.instance().setTeamContastsNum(registeredCount);
                                    // Only name and avatar are copied, which is all showInviteView
                                    // reads from the stored list.
                                    ContastsBean.PhonesBean phonesBean = new ContastsBean.PhonesBean();
                                    ContastsBean.PhonesBean.UserBean user = new ContastsBean.PhonesBean.UserBean();
                                    user.setName(contastsBean.getPhones().get(j).getUser().getName());
                                    user.setAvatar(contastsBean.getPhones().get(j).getUser().getAvatar());
                                    phonesBean.setUser(user);
                                    //存入用户
                                    contastsBeanList.add(phonesBean);
                                    registeredCount++;
                                }

                            }
                        }
                    }

                }

            } catch (NullPointerException e) {
                // Logs a fixed text, not the exception, and then continues to save the list and
                // open the phone-book screen.
                logger.i("e.toString()");
            }
        }

        // Saved under the key "contastsBean", which showInviteView reads. The next screen receives
        // the full local list, matched and unmatched.
        ContextUtils.putBean(this, "contastsBean", contastsBeanList);
        //跳转手机通讯录列表
        startActivity(new Intent(this, PhoneBookActivity.class)
                .putExtra("contasts_bean", (Serializable) meContactsBean)
                .putExtra("team_id", team_id));
    }

    //获取邀请的账户
    private void laodInvite() {
        // Asks the server for the matches it already holds for this team; a failure is ignored and
        // the row stays as it is.
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        ZenbeNixApi.get_contacts(params, new DefaultObserver<ContastsBean>() {
            @Override
            public void onSuccess(ContastsBean contastsBean) {

                showInviteView(contastsBean);
            }

            @Override
            public void onFail(int errCode, String msg) {

            }
        });
    }

    //获取通讯录
    private void getContacts() {
        //判断权限
        if (!rxPermissions.isGranted(Manifest.permission.READ_CONTACTS)) {
            // Asks for permission only when it is missing; a denial or an error does nothing, so
            // the phone book is not read.
            rxPermissions
                    .requestEachCombined(Manifest.permission.READ_CONTACTS)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                startContactsTask();
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        } else {
            startContactsTask();
        }
    }

    private void startContactsTask() {
        MyProgressUtil.showProgress(this);
        // Shows the progress dialog, then runs getPhoneContacts on the main thread after a 100 ms
        // timer.
        Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        getPhoneContacts();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }
        );
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    private void getPhoneContacts() {
        ContentResolver resolver = getContentResolver();
        // 获取联系人信息
        Cursor phoneCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (phoneCursor != null) {
            JSONObject jsonObject = new JSONObject();
            meContactsBean = new ArrayList<>();
            while (phoneCursor.moveToNext()) {

                //1.获取联系人姓名
                String contactName = phoneCursor.getString(phoneCursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // A name with emoji drops that contact and all of its numbers.
                if (ContextUtils.containsEmoji(contactName)) {
                    continue;
                }
                //2.获取联系人ID
                String contactId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID));
                // 获得联系人的电话号码表
                Cursor phonesCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                        + "=" + contactId, null, null);
                if (phonesCursor != null) {
                    // 可能有多个联系电话，存到容器
                    while (phonesCursor.moveToNext()) {
                        //3.获取联系人电话
                        String contactPhone = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Normalises the number before validation and matching. Example: "+86
                        // 138-0000-0000" loses dashes and spaces to "+8613800000000", then the
                        // prefix to "13800000000".
                        contactPhone = contactPhone.replace("-", "");
                        contactPhone = contactPhone.replace(" ", "");
                        contactPhone = contactPhone.replace("+86", "");
                        //判断是否为国内号码
                        if (!ContextUtils.isPhone(contactPhone)) {
                            continue;
                        }
                        try {
                            // The JSON is keyed by number, so if two contacts share a number the
                            // later name wins. meContactsBean still gets one entry for each.
                            jsonObject.put(contactPhone, contactName);
                            ContastsBean.PhonesBean phonesBean = new ContastsBean.PhonesBean();
                            ContastsBean.PhonesBean.UserBean userBean = new ContastsBean.PhonesBean.UserBean();
                            userBean.setPhone(contactPhone);
                            userBean.setName(contactName);
                            phonesBean.setPhone(contactPhone);
                            phonesBean.setUser(userBean);
                            meContactsBean.add(phonesBean);
                        } catch (Exception e) {
                            // Hides the dialog but keeps looping, so the remaining numbers are
                            // still read and uploaded.
                            MyProgressUtil.hideProgress();
                            e.printStackTrace();
                        }

                    }
                    phonesCursor.close();
                }
            }
            if (phoneCursor != null) {
                phoneCursor.close();
            }
            //上传参数文件
            postContactsData(jsonObject);

        }
    }

    /**
     * 上传参数文件
     */
    private void postContactsData(JSONObject jsonObject) {
        // Final so the flatMap function can reuse the same token for the follow-up fetch.
        final String session_token = SharedPreferencesUtil.instance().getSession_token();

        Map<String, Object> mapPosts = new HashMap<>();

        // With no token, the upload carries only the content.
        if (session_token != null)
            mapPosts.put("session_token", session_token);
        mapPosts.put("content", jsonObject);
        // The upload's response body is ignored; once the upload succeeds, get_contacts fetches
        // the matches. A failure in either call goes to onError.
        contactsDisposable = ZenbeNixApi.zenbeNixRestApi.post_contacts(mapPosts).flatMap(new Function<BaseBean, ObservableSource<? extends ContastsBean>>() {
            @Override
            public Observable<ContastsBean> apply(BaseBean baseBean) {
                Map<String, String> getMap = new HashMap<>();
                // When the token is empty, the fetch is sent with no parameters at all, including
                // no team_id.
                if (!TextUtils.isEmpty(session_token)) {
                    getMap.put("session_token", session_token);
                    getMap.put("team_id", team_id);
                }
                return ZenbeNixApi.zenbeNixRestApi.get_contacts(getMap);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ContastsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Hides the dialog and shows a network-error toast; nothing else changes.
                        MyProgressUtil.hideProgress();
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ContastsBean response) {
                        MyProgressUtil.hideProgress();
                        // showMember runs first so the list and count it saves are what
                        // showInviteView then displays. The row is only drawn here if it is still
                        // empty. A row already drawn, for example by onCreate's fetch, is kept.
                        showMember(userProfileBean, response);
                        if (llayoutPhoneBook.getChildCount() == 0) {
                            showInviteView(response);
                        }

                    }
                });
    }

    /**
     * Returns early when the server gave no entries. Otherwise the hint uses the saved count and
     * the row is rebuilt from the saved list, walking it backwards so the last stored match comes
     * first. Entries without a name or avatar are skipped, and the loop stops once four views are
     * added. Example: six stored entries, all complete, show indices 5, 4, 3, 2.
     */
    private void showInviteView(ContastsBean response) {
        if (response == null || response.getPhones() == null || response.getPhones().size() == 0) {
            return;
        }
        int size = response.getPhones().size();
        int num = SharedPreferencesUtil.instance().getTeamContastsNum();
        textPhoneHint.setText("有" + num + "位通讯录联系人在使用云沃客");
        llayoutPhoneBook.removeAllViews();
        llayoutPhoneBook.setVisibility(View.VISIBLE);
        //显示通讯录邀请人

        List<ContastsBean.PhonesBean> contastsBeans = (List<ContastsBean.PhonesBean>) ContextUtils.getBean(this, "contastsBean");
        if (contastsBeans != null) {
            for (int i = contastsBeans.size() - 1; i >= 0; i--) {
                ContastsBean.PhonesBean invite = contastsBeans.get(i);

                View view = ContextUtils.inflate(this, R.layout.layout_team_invite);
                ImageView imageView = view.findViewById(R.id.img_join_header);
                TextView textView = view.findViewById(R.id.tv_join_naem);
                if (invite.getUser() == null || TextUtils.isEmpty(invite.getUser().getName())
                        || TextUtils.isEmpty(invite.getUser().getAvatar())) {
                    continue;
                }
                GlideUtils.loadImageCircle(invite.getUser().getAvatar(), imageView);
                textView.setText(invite.getUser().getName());
                llayoutPhoneBook.addView(view);
                if (llayoutPhoneBook.getChildCount() > 3) {
                    break;
                }
            }
        }

    }

    /**
     * The phone-book row starts the contact read and upload, back closes the screen, and the phone
     * layout opens invite-by-number with the same team id.
     */
    @OnClick({R.id.rlyouat_invite_phone_book, R.id.team_invite_back, R.id.team_invite_phonelayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlyouat_invite_phone_book:
                //邀请手机通讯录
                getContacts();
                break;

            case R.id.team_invite_back:
                //返回按钮
                finish();
                break;
            case R.id.team_invite_phonelayout:
                //点击手机账号邀请跳转
                startActivity(new Intent(this, TeamInvitePhoneActivity.class).putExtra("team_id", team_id));
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the upload-then-fetch chain so its callbacks do not touch the views after
        // destruction.
        if (null != contactsDisposable && !contactsDisposable.isDisposed()) {
            contactsDisposable.dispose();
        }
        super.onDestroy();
    }
}
