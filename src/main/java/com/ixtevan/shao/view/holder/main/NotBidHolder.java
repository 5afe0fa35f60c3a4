/*
 * Shows one user or team profile as a list row: avatar, name, title, the joined scope values and
 * an invite button styled from is_invite. Tapping the avatar opens the profile detail. Tapping
 * invite either shows a confirmation dialog or goes straight to an invite screen, depending on a
 * stored "CheckBox" preference. Confirming the dialog posts an invite for the host activity's
 * job_id. On success it marks the bean invited. The listeners read mContext and mData from
 * BaseHolder at click time, so setData must run before any click.
 */
package com.ixtevan.shao.view.holder.main;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.task.BidNoUserAcitvity;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    public NotBidHolder(View view) {
        super(view);

    }

    @Override
    public void initView() {
        super.initView();

        // Set once here rather than in setData, because the listener reads mData when clicked and
        // so stays correct after the row is rebound.
        imgHeadPortrait.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(final UserProfileBean userProfileBean) {
        super.setData(userProfileBean);

        GlideUtils.loadImageCircle(userProfileBean.getAvatar(), imgHeadPortrait);
        tvUserName.setText(userProfileBean.getName());
        tvIndustry.setText(userProfileBean.getTitle());

        // Flattens every value of every scope into one string, each followed by a full-width
        // comma; e.g. scopes [["a","b"],["c"]] build "a，b，c，".
        List<UserProfileBean.ScopesBean> scopesBeanList= userProfileBean.getScopes();
        String scopes="";
        // A null or empty list leaves scopes empty, so the label shows only its prefix.
        if (scopesBeanList!=null&&scopesBeanList.size()!=0) {
            for (UserProfileBean.ScopesBean scopesBean : scopesBeanList) {
                for (String str : scopesBean.getValue()) {
                    scopes = scopes + str + "，";
                }
            }
        }
        // Drops the final separator, turning "a，b，c，" into "a，b，c".
        if (scopes.endsWith("，")){
            scopes=scopes.substring(0,scopes.length()-1);
        }

        tvContent.setText("擅长领域：" + scopes);

        // Both branches set text, listener, background and colour, so a recycled row never keeps
        // the look or click handler of the bean it showed before.
        if (userProfileBean.is_invite()) {
            btHire.setText("已邀请");
            // A null listener makes the invited button do nothing when tapped.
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

    private void showDialog(UserProfileBean userProfileBean){
        View layout = ContextUtils.inflate(mContext, R.layout.dialog_contract_invitation);
        final AlertDialog dialog = new AlertDialog(mContext, layout);
        CircleImageView imgHeader = ButterKnife.findById(layout, R.id.img_header);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_title);
        TextView tvDescribe = ButterKnife.findById(layout, R.id.tv_describe);
        final CheckBox cbSelect = ButterKnife.findById(layout,R.id.cb_select);


        GlideUtils.loadImageCircle(userProfileBean.getAvatar(), imgHeader);
        tvTitle.setText(userProfileBean.getTitle());
        // The range 3 to name length + 3 covers exactly the name, since the text before it is
        // three characters long; e.g. a four-character name gives 3 to 7.
        ContextUtils.reseTextColour(tvDescribe, "邀请 " + userProfileBean.getName() + " 参与此项目", mContext.getResources().getColor(R.color.hui2), 3, userProfileBean.getName().length() + 3);

        ButterKnife.findById(layout, R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ButterKnife.findById(layout, R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing "true" makes OnLinkListener skip this dialog on every later tap; leaving
                // the box unchecked changes nothing.
                if (cbSelect.isChecked()) {
                    SharedPreferencesUtil.instance().saveString("CheckBox", "true");
                }
                inviteUser(mData.getFtype(),mData.getId());
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    void inviteUser(String ftype,String id){
        Map<String,String> map=new HashMap<>();
        map.put("session_token",SharedPreferencesUtil.instance().getSession_token());
        // The cast needs the holder's context to be a BidNoUserAcitvity, else it throws
        // ClassCastException.
        map.put("job_id",((BidNoUserAcitvity)mContext).job_id);
        // An ftype of "f" sends the id as user_id and any other value sends it as team_id; a null
        // ftype throws here.
        if (ftype.equals("f")) {
            map.put("user_id", id);
        }else {
            map.put("team_id", id);
        }
        // Captured before the request, because the holder may be rebound to another bean before
        // the response arrives.
        final UserProfileBean invited = mData;
        ZenbeNixApi.post_proposal_invite(map, new DefaultObserver<BaseBean>() {
            // Marks the invited bean, so a later bind shows it as invited, and switches the button
            // to the same invited look as setData's is_invite branch while this row still shows it.
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("邀请成功");
                invited.setIs_invite(true);
                if (mData != invited) return;
                btHire.setText("已邀请");
                btHire.setOnClickListener(null);
                btHire.setBackgroundResource(R.drawable.but_discover_on);
                btHire.setTextColor(Color.parseColor("#d0cdcd"));
            }

            @Override
            public void onFail() {

            }
        });
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Uses whatever bean is bound when the avatar is tapped.
            StartActivityUtil.gotoUserprofileDetil(mContext,mData.getId(),mData.getName(),true,mData.getFtype());
        }
    }

    private class OnLinkListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With no stored value the default "false" applies and the dialog is shown; any other
            // stored value goes directly to the invite screen.
            if (SharedPreferencesUtil.instance().getString("CheckBox", "false").equals("false")) {
                showDialog(mData);
            }else {
                StartActivityUtil.gotoInviteUser(mContext,mData.getFtype(),mData.getId());
            }
        }
    }
}
