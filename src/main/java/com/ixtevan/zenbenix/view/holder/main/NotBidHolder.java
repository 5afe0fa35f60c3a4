/*
 * Fills a profile row with avatar, name, title, the joined skill values and an invite button whose
 * look follows the bean's is_invite flag. Tapping the avatar opens the profile detail. Tapping the
 * invite button either shows a confirmation dialog or, once the "CheckBox" preference holds
 * something other than "false", opens a separate invite screen instead. Confirming the dialog
 * calls inviteUser, which posts the invitation and on success marks the bean invited, updating the
 * button only if the row still shows that bean.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row for a profile that can be invited to a job. mContext must be the hosting activity
 * (BidNoUserAcitvity or BidAcitvity), because inviteUser reads job_id from its "job_id" extra.
 */
public class NotBidHolder extends BaseHolder<UserProfileBean> {


    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_hire)
    Button btHire;

    public NotBidHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
        // Set once per holder; the listener reads mData when tapped, so it follows the currently
        // bound profile.
        imgHeadPortrait.setOnClickListener(new OnViewListener());

    }

    @Override
    public void setData(UserProfileBean data) {
        super.setData(data);
        GlideUtils.loadImageCircle(data.getAvatar(), imgHeadPortrait);
        tvUserName.setText(data.getName());
        tvIndustry.setText(data.getTitle());
        List<UserProfileBean.ScopesBean> scopes = data.getScopes();
        // Every value of every scope is appended with a full-width comma and the last comma is
        // then cut, so scopes [["A","B"],["C"]] give "A，B，C". Null or empty scopes leave only the
        // prefix; a scope whose getValue is null would throw.
        String str = "";
        if (scopes != null && scopes.size() != 0){
            for (UserProfileBean.ScopesBean bean : scopes) {

                for (String s : bean.getValue()) {
                    str += s + "，";
                }
            }
        }

        if (str.endsWith("，")) {
            str = str.substring(0, str.length() - 1);
        }
        tvContent.setText("擅长领域：" + str);

        // Both branches set text, listener, background and colour, so a reused row never keeps the
        // state of the profile it showed before.
        if (data.is_invite()){
            btHire.setText("已邀请");
            // Removing the listener stops an already invited profile from being invited again from
            // this row.
            btHire.setOnClickListener(null);
            btHire.setBackgroundResource(R.drawable.but_discover_on);
            btHire.setTextColor(Color.parseColor("#d0cdcd"));
        } else {
            btHire.setOnClickListener(new OnLinkListener());
            btHire.setText("邀请");
            btHire.setBackgroundResource(R.drawable.sel_discover_hire);
            btHire.setTextColor(Color.parseColor("#FF6710"));
        }
    }

    private void showDialog(final UserProfileBean bean) {
        View view = ContextUtils.inflate(mContext, R.layout.dialog_contract_invitation);
        final AlertDialog dialog = new AlertDialog(mContext, view);

        final CircleImageView imgHeader = view.findViewById(R.id.img_header);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDescribe = view.findViewById(R.id.tv_describe);
        final CheckBox cbSelect = view.findViewById(R.id.cb_select);
        GlideUtils.loadImageCircle(bean.getAvatar(), imgHeader);
        tvTitle.setText(bean.getTitle());

        // The range marks the name inside the sentence: the prefix "邀请 " is three characters, so a
        // two-character name covers offsets 3 to 5.
        ContextUtils.reseTextColour(tvDescribe, "邀请 " + bean.getName() + " 参与此项目",
                mContext.getResources().getColor(R.color.hui2), 3, 3 + bean.getName().length());

        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once ticked, "true" is stored and OnLinkListener skips this dialog on later
                // taps; nothing in this class sets it back.
                if (cbSelect.isChecked()) {
                    SharedPreferencesUtil.instance().saveString("CheckBox", "true");
                }

                 // Reads mData when confirm is pressed, not the bean passed to showDialog.
                 inviteUser(mData.getFtype(),mData.getId());

                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }


    /**
     * Sends the session token and the host activity's job_id, plus the id under user_id when ftype
     * is "f" and under team_id for any other ftype; ftype must not be null.
     */
    void inviteUser(String ftype, String id){
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", ((Activity) mContext).getIntent().getStringExtra("job_id"));
        if (ftype.equals("f")){
            map.put("user_id", id);
        }else {
            map.put("team_id", id);
        }

        // The request answers later, after the holder may have been rebound to another profile, so
        // the bean is captured here and compared on success.
        final UserProfileBean invited = mData;
        ZenbeNixApi.post_proposal_invite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {

                // Marks the invited bean, so a later bind shows it as invited, and marks the
                // button exactly as setData does while this row still shows that bean.
                ToastUtils.showToast("邀请成功");
                invited.setIs_invite(true);
                if (mData != invited) return;
                btHire.setText("已邀请");
                btHire.setOnClickListener(null);
                btHire.setBackgroundResource(R.drawable.but_discover_on);
                btHire.setTextColor(Color.parseColor("#d0cdcd"));
            }

            // Nothing changes on failure, so the bean stays not invited and the button stays
            // active for another try.
            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            StartActivityUtil.gotoUserprofileDetil(mContext, mData.getId(), mData.getName(), true, mData.getFtype());
        }
    }

    private class OnLinkListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // A missing key reads as "false" and shows the dialog; any other stored value goes
            // straight to the invite screen without posting from this row.
            if (SharedPreferencesUtil.instance().getString("CheckBox", "false").equals("false")) {
                showDialog(mData);
            } else {
                StartActivityUtil.gotoInviteUser(mContext,mData.getFtype(),mData.getId());
            }
        }
    }

}
