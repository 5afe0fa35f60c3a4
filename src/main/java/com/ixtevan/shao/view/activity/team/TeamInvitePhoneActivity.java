/*
 * Lets the user invite someone to a team by phone number. Each edit to the phone field decides
 * again whether the toolbar's right "invite" action is active. A tap then runs two requests in
 * order: a lookup of the user for the entered phone within the team from the "team_id" intent
 * extra, and, only if that lookup returns error code 0, a request adding that user's id to the
 * team. On success the field is cleared, a team-invite event is posted on the RxBus, the keyboard
 * is hidden, and a success image fades in and fades out again after 1.5 seconds. A non-zero error
 * code from either request shows the server's message in a dialog.
 */
package com.ixtevan.shao.view.activity.team;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StringUtils;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamInviteMemberBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class TeamInvitePhoneActivity extends BaseActivity {
    @BindView(R.id.team_invite_phone_edit)
    EditText phoneEdit;
    @BindView(R.id.team_invite_phone_successImg)
    ImageView imageView;
    /**
     * Read from the intent in onCreate and sent with both requests; it is null when the intent has
     * no "team_id" extra.
     */
    private String team_id;
    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_phone_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帐号邀请");
        // Sets the first toolbar state from the field's current text. This can run before team_id
        // is read because the click listener only reads team_id when the request is built.
        checkPhone();
        team_id = getIntent().getStringExtra("team_id");
        // The success image stays hidden until an invite succeeds.
        imageView.setVisibility(View.GONE);
    }

    /**
     * Called by the binding's TextWatcher on every text change, so the state of the invite action
     * follows the field as the user types.
     */
    @OnTextChanged(value = R.id.team_invite_phone_edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onTextChage() {
        checkPhone();
    }
     /**
      * For a blank or invalid number the invite title is drawn in grey with no click listener. For
      * a valid number it is drawn in the main blue with a listener holding that exact string.
      * Every valid edit installs a new listener, so a tap sends the text checked last.
      */
     private void checkPhone() {
         String phone = phoneEdit.getText().toString();
           // The empty check comes first, so an empty field such as "" is rejected without calling
           // StringUtils.isPhone.
           if(TextUtils.isEmpty(phone)||!StringUtils.isPhone(phone)){
               setRightTitle("邀请", getResources().getColor(R.color.hui4), null);
           }else{
               setRightTitle("邀请", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

                     invitePhoneUser(phone);
                 }
             });
           }
     }

    /**
     * First step: asks the server which user matches this phone for the team, sending the session
     * token from SharedPreferencesUtil.
     */
    private void invitePhoneUser(String phone) {
        Map<String,String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("phone",phone);
        map.put("team_id",team_id);
        ZenbeNixApi.get_team_member(map,new DefaultObserver<TeamInviteMemberBean>(){
            @Override
            public void onSuccess(TeamInviteMemberBean teamInviteMemberBean) {
                // Error code 0 counts as success, and the returned user goes on to the second
                // step. Any other code shows the server's msg.
                if(teamInviteMemberBean.getError_code()==0){
                     inviteUser(teamInviteMemberBean.getUser());
                }else{
                     showErrDialog(teamInviteMemberBean.getMsg());
                }
            }

            @Override
            public void onFail() {

            }
        });


    }

    /**
     * Second step: adds the looked-up user to the team by id, not by phone.
     */
    private void inviteUser(UserProfileBean user) {
        Map<String,String> map = new HashMap<>();
        map.put("session_token",SharedPreferencesUtil.instance().getSession_token());
        map.put("user_id",user.getId());
        map.put("team_id",team_id);
         ZenbeNixApi.post_team_member(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                 if(baseBean.getError_code()==0){
                      // Clearing the field fires onTextChanged, which runs checkPhone again and
                      // turns the invite action grey until a new valid number is typed.
                      phoneEdit.setText("");
                      // Other screens subscribed to TeamInviteEvent learn that the team's members
                      // have changed.
                      RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
                     // Hides the soft keyboard through the phone field's window token so the
                     // success image can be seen.
                     InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                     imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
                     imageView.setVisibility(View.VISIBLE);
                     Animation animation = AnimationUtils.loadAnimation(TeamInvitePhoneActivity.this,android.R.anim.fade_in);
                     imageView.startAnimation(animation);
                     // After 1500 ms the fade-out starts. The listener sets the image to GONE when
                     // the animation ends, because a view animation only changes drawing and would
                     // otherwise leave the image visible again.
                     new Handler().postDelayed(new Runnable() {
                         @ Override
                         public void run() {
                             Animation animation1 = AnimationUtils.loadAnimation(TeamInvitePhoneActivity.this,android.R.anim.fade_out);
                             animation1.setAnimationListener(new Animation.AnimationListener() {
                                 @ Override
                                 public void onAnimationStart(Animation animation) {
                                 }
                                 @ Override
                                 public void onAnimationEnd(Animation animation) {
                                      imageView.setVisibility(View.GONE);
                                 }

                                 @ Override
                                 public void onAnimationRepeat(Animation animation) {

                                 }
                             });
                             imageView.startAnimation(animation1);
                         }
                     },1500);
                 }else{
                     showErrDialog(baseBean.getMsg());
                 }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Shows a dialog with the message and a single dismiss button labelled "我知道了".
     */
    private void showErrDialog(String msg) {
        Tools.showAlertDialogCommon(this, msg, null, null, "我知道了", null, null);
    }
}
