/*
 * Edits the user's display name. The profile comes from the sticky UserProfileBean event and
 * pre-fills the field. Each text change checks the name's GBK byte length, and the "完成" action is
 * enabled with a save listener only for lengths from 4 to 30. Saving sends a profile update; on
 * success it writes the name into the shared profile and closes the screen.
 */
package com.ixtevan.shao.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MyBaseNameActivity extends BaseActivity {
      @BindView(R.id.base_name_edit)
      EditText nameEdit;

      UserProfileBean userProfileBean;


      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("昵称");
            // The action starts greyed out with no listener until the text passes the length
            // check.
            setRightTitle("完成", getResources().getColor(R.color.hui5), null);
            userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
            if (userProfileBean != null) {
                  nameEdit.setText(userProfileBean.getName());
            }
      }


      @OnTextChanged(R.id.base_name_edit)
      public void onTextchage() {
            try {
                  // In GBK a Chinese character takes 2 bytes and an ASCII character 1, so "ab" (2
                  // bytes) is rejected, while two Chinese characters (4 bytes) or 30 ASCII letters
                  // are accepted.
                  int sums = nameEdit.getText().toString().getBytes("GBK").length;
                  if (sums >= 4 && sums <= 30) {
                        setRightTitle("完成", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                    saveData();
                              }
                        });
                  } else {
                        setRightTitle("完成", getResources().getColor(R.color.hui5), null);
                  }
            } catch (UnsupportedEncodingException e) {
                  e.printStackTrace();
            }

      }


      @Override
      protected int getViewId() {
            return R.layout.activity_my_base_name;
      }

      @Override
      protected boolean isShowToolbar() {
            return true;
      }


      void saveData() {
            // Final so the success callback can copy the exact text that was sent.
            final String name = nameEdit.getText().toString();
            Map<String, String> map = new HashMap<>();
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
            map.put("name", name);
            MyProgressUtil.showProgress(this);
            ZenbeNixApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
                  @Override
                  public void onFail() {

                  }

                  @Override
                  public void onSuccess(BaseBean baseBean) {
                        // The profile may be null if no sticky event existed when the screen
                        // opened.
                        if (userProfileBean != null) {
                              userProfileBean.setName(name);
                        }
                        // The screen closes only on success. MyBaseEditActivity then shows the new
                        // name when it resumes.
                        finish();
                  }
            });

      }

}
