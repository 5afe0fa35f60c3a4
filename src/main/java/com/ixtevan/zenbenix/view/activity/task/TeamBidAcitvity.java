/*
 * Lets the signed-in user bid on a job on behalf of a team, using the "team_id" and "job_id"
 * passed in the launching Intent. On start it fetches all teams: if the user owns one of them the
 * bid form is shown, otherwise a list of other teams or a "no team" panel appears instead. While
 * the form is visible, a shared text watcher keeps the submit button state, the cached field
 * values and the net income preview in step with the inputs. A profile fetch, repeated whenever an
 * UpdateUserProfile event arrives, decides what the verification link does and which service rate
 * the preview uses. A successful bid posts "teambidSuccess" with the job id on the hwangjr RxBus
 * and closes the screen.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.team.TeamBaseProfileActivity;
import com.ixtevan.zenbenix.view.activity.user.MayiAuthActivity;
import com.ixtevan.zenbenix.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.TeamBidHolder;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.AntchainBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UpdateUserProfile;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.MyTeamBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamBidAcitvity extends BaseActivity {

    /**
     * Row that previews the bidder's income after the service fee; shown or hidden by
     * refreshPriceActualLayout and, once the ID check has passed, opens a fee explanation dialog
     * when tapped.
     */
    @BindView(R.id.rl_bid_send_priceActualLayout)       RelativeLayout rl_bid_send_priceActualLayout;
    @BindView(R.id.tv_bid_send_priceActualText)         TextView actualText;
    @BindView(R.id.iv_bid_send_priceActualImg)          ImageView iv_bid_send_priceActualImg;

    /**
     * Panel shown when the team query returns zero teams.
     */
    @BindView(R.id.rlayout_team_bid_not)                RelativeLayout rlayoutTeamBidNot;
    @BindView(R.id.edt_team_bid_quote)                  EditText edtTeamBidQuote;
    @BindView(R.id.edt_team_bid_day)                    EditText edtTeamBidDay;
    @BindView(R.id.edt_team_bid_send_message)           EditText edtTeamBidSendMessage;
    /**
     * Bid form container, visible only when the user owns one of the returned teams.
     */
    @BindView(R.id.llayout_taem_bid)                    LinearLayout llayoutTaemBid;
    @BindView(R.id.btn_start)                           TextView btn_start;
    @BindView(R.id.recyclerView)                        RecyclerView mRecyclerView;
    @BindView(R.id.top_bat_right_text)                  TextView topBatRightText;
    /**
     * Panel listing teams when none of the returned teams is owned by the user.
     */
    @BindView(R.id.llayout_team_not_oneself)            LinearLayout llayoutTeamNotOneself;
    /**
     * Verification link whose text, underline and click target are set by refreshMayiStatus; its
     * text is also compared by refreshPriceActualLayout to decide whether to show the income
     * preview.
     */
    @BindView(R.id.tv_open_mayi)                        TextView tv_open_mayi;



    private StaggeredGridLayoutManager mLayoutManager;
    private BaseRecyclerAdapter mAdapter;

    private String team_id;
    private String job_id;
    //发布团队标填写信息
    private String  mTeamBidQuote, mTeamBidDay, mTeamBidSendMessage;

    /**
     * Both subscriptions are disposed in onDestroy through destroyEvent; rxSubscription2 is set by
     * initEvent once the bid form is shown.
     */
    private Disposable rxSubscription;
    private Disposable rxSubscription2;
    /**
     * Profile from the last successful get_user_profile call; stays null until then, and
     * refreshPriceActualLayout does nothing while it is null.
     */
    private UserProfileBean userProfileBean;



    @Override
    protected int getViewId() {
        return R.layout.activity_team_bid;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before loadData so that post_proposals can send them; a missing
        // extra leaves the field null.
        team_id =getIntent().getStringExtra("team_id");
        job_id =getIntent().getStringExtra("job_id");
        initView();
        loadData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyEvent();
    }

    private void initView() {
        setTitle(getResources().getString(R.string.team_bid_text));
        // Two-column vertical grid for the team list filled by setAdapter.
        mLayoutManager = new StaggeredGridLayoutManager(2 , StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // One watcher serves all three inputs, so any edit re-runs the button, right-text and
        // preview updates.
        edtTeamBidQuote.addTextChangedListener(textWatcher);
        edtTeamBidDay.addTextChangedListener(textWatcher);
        edtTeamBidSendMessage.addTextChangedListener(textWatcher);
    }

    /**
     * Requests every team ("t" = "all") with the saved session token and picks one of three
     * layouts from the result; failures are ignored and no layout is changed.
     */
    public void loadData() {
        Map<String ,String> map  = new HashMap<>();
        map.put("session_token",SharedPreferencesUtil.instance().getSession_token());
        map.put("t","all");
        ZenbeNixApi.get_team(map, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onSuccess(MyTeamBean data) {
                if(data == null)return;
                int size = data.getTeams().size();
                if (size == 0){
                    setTeamNotView();
                }else {
                    List<TeamBean> datas = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        TeamBean teamBean = data.getTeams().get(i);
                        // Stops at the first team whose owner id equals the stored user id: the
                        // bid form is shown and the teams collected so far are discarded. Only if
                        // no team matches are all teams handed to the adapter.
                        if (SharedPreferencesUtil.instance().getUUid().equals(teamBean.getOwner().getId())) {
                            setTeamBidView();
                            return;
                        }
                        datas.add(teamBean);
                    }
                    setTeamNoOneselfView();
                    setAdapter(datas);
                }
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }
    //投标(团队标)
    public void post_proposals() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String,String> qMap = new HashMap<>();
        qMap.put("session_token",session_token);
        qMap.put("job_id",job_id);
        qMap.put("amount",mTeamBidQuote);
        qMap.put("period", mTeamBidDay);
        qMap.put("message",mTeamBidSendMessage==null?"":mTeamBidSendMessage);
        qMap.put("team_id",team_id);
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.post_proposals(qMap, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                ToastUtils.showToast("投标成功");
                // Subscribers on the hwangjr RxBus tagged "teambidSuccess" receive the job id
                // before the activity finishes.
                RxBus.get().post("teambidSuccess", job_id);
                finish();
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }


    /**
     * Creates the adapter on the first call and replaces its data on later calls; returns early if
     * the view binding is not available.
     */
    public void setAdapter(List<TeamBean> mDatas){
        if(mRecyclerView == null) return;
        if (mAdapter == null){
            mAdapter = new BaseRecyclerAdapter<TeamBean>(mDatas, R.layout.adapter_team_bid, TeamBidHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        }else {
            // Leaves the adapter untouched when its first item is null and the new list is also
            // empty.
            if(mAdapter.getItem(0) == null && mDatas.size() == 0){
                return;
            }
            mAdapter.setmDatas(mDatas);
        }
    }



    private void setTeamNoOneselfView() {
        llayoutTeamNotOneself.setVisibility(View.VISIBLE);
        rlayoutTeamBidNot.setVisibility(View.GONE);
        llayoutTaemBid.setVisibility(View.GONE);
        btn_start.setVisibility(View.GONE);
        setRightText("",null );

    }

    /**
     * Sets the initial button state from whatever the inputs already hold, then loads the profile
     * and subscribes to profile updates; the submit click goes straight to post_proposals because
     * the button stays disabled until both quote and days are filled.
     */
    private void setTeamBidView() {
        llayoutTeamNotOneself.setVisibility(View.GONE);
        rlayoutTeamBidNot.setVisibility(View.GONE);
        llayoutTaemBid.setVisibility(View.VISIBLE);
        btn_start.setVisibility(View.VISIBLE);
        checkIsBid();
        topBatRightText.setEnabled(false);
        getUserPrefile();   //获取用户信息
        initEvent();
        setRightText("",null );
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post_proposals();
            }
        });
    }

    /**
     * Submit is enabled only when both quote and days are non-empty; the message is optional. Both
     * branches set white text and differ only in background and enabled state.
     */
    private void checkIsBid(){
        String quote = edtTeamBidQuote.getText().toString();
        String day = edtTeamBidDay.getText().toString();
        if(!TextUtils.isEmpty(quote) && !TextUtils.isEmpty(day)){
            //投标按钮变亮
            btn_start.setBackgroundResource(R.drawable.layout_login_lan);
            btn_start.setTextColor(getResources().getColor(R.color.white));
            btn_start.setEnabled(true);
        }else {
            btn_start.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            btn_start.setTextColor(getResources().getColor(R.color.white));
            btn_start.setEnabled(false);
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // isEmpty is called here for its side effect as well: it copies the three inputs into
            // the fields read by post_proposals. The right text is enabled when it returns true,
            // that is when quote and days are both filled.
            topBatRightText.setEnabled(isEmpty());
            checkIsBid();
            refreshPriceActualLayout();
        }
    };



    private void setTeamNotView() {
        llayoutTeamNotOneself.setVisibility(View.GONE);
        rlayoutTeamBidNot.setVisibility(View.VISIBLE);
        llayoutTaemBid.setVisibility(View.GONE);
        setRightText("",null );
    }


    /**
     * 刷新实际收益
     */
    private void refreshPriceActualLayout() {
        if(userProfileBean == null){
            return;
        }
        String str = edtTeamBidQuote.getText().toString();
        if (TextUtils.isEmpty(str)) {
            rl_bid_send_priceActualLayout.setVisibility(View.GONE);
            return;
        }
        // Skips the preview when the verification link already shows the "opened" text, leaving
        // the row's visibility as it was.
        if(tv_open_mayi.getText().toString().equals(getResources().getString(R.string.mayi_opened))){
            return;
        }

        rl_bid_send_priceActualLayout.setVisibility(View.VISIBLE);
        try {
            int level = userProfileBean.getVip_type();
            boolean isHalfFree = userProfileBean.isVip_half();
            //Vip半价期间内，团队标只有专业版才有0.05的服务费率
            double serviceRate = 0.9f;
            if(isHalfFree && level == 2){
                serviceRate = 0.95f;
            }
            double actualIncome_d = Double.valueOf(str) * (serviceRate);
            String actualIncome_s = new DecimalFormat("#0.00").format(actualIncome_d);

            String income = String.format(mContext.getResources().getString(R.string.shijinshouyi2), actualIncome_s);
            actualText.setText(income);
            ContextUtils.setStrColorForTextView(actualText, actualText.getText().toString(), actualIncome_s, mContext.getResources().getColor(R.color.main));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when both days and quote are non-empty, despite its name, and refreshes the
     * cached bid fields on every call.
     */
    public boolean isEmpty() {
            mTeamBidDay = edtTeamBidDay.getText().toString();
            mTeamBidQuote = edtTeamBidQuote.getText().toString();
            mTeamBidSendMessage = edtTeamBidSendMessage.getText().toString();
        if (TextUtils.isEmpty(mTeamBidDay) ||
                TextUtils.isEmpty(mTeamBidQuote)) {
            return false;
        }
        return true;
    }

    @OnClick(R.id.text_team_found)
    public void onClick() {
        startIntent(TeamBaseProfileActivity.class);
    }

    /**
     * Each UpdateUserProfile event on the app's own RxBus triggers a fresh profile load on the
     * main thread, which then updates the verification link and the preview.
     */
    private void initEvent() {
        rxSubscription2 = com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().toObservable(UpdateUserProfile.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateUserProfile>() {
                    @Override
                    public void accept(UpdateUserProfile profile) {
                        getUserPrefile();
                    }
                });
    }

    private void destroyEvent() {
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }

        if (rxSubscription2 != null && !rxSubscription2.isDisposed()) {
            rxSubscription2.dispose();
        }
    }

    /**
     * Does nothing without a session token. On success it stores the profile, republishes it as a
     * sticky event for later subscribers, and updates the verification link; failures are ignored.
     */
    private void getUserPrefile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if(TextUtils.isEmpty(session_token)){
            return;
        }
        Map<String ,String> map  = new HashMap<>();
        map.put("session_token",session_token);
        MyProgressUtil.showProgress(mContext);
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onSuccess(UserProfileMsgBean data) {
                userProfileBean = data.getProfile();
                com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().postSticky(userProfileBean);
                refreshMayiStatus();
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    /**
     * Every call first resets the link to the "open" text with an underline, then reconfigures it
     * according to the profile. Not ID-verified: opens MyAuthenticationActivity with "from" = 1.
     * Verified: the income row gets the fee dialog, and the link depends on the antchain
     * verify_status.
     */
    private void refreshMayiStatus() {

        tv_open_mayi.setText(getResources().getString(R.string.mayi_open));
        tv_open_mayi.getPaint().setFlags(tv_open_mayi.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        boolean id_verify = userProfileBean.isId_verify();
        AntchainBean antchain = userProfileBean.getAntchain();
        // A missing antchain object is treated like an empty status, which falls into the final
        // branch and opens MayiAuthActivity with 0.
        String verify_status = "";
        if (null != antchain) {
            verify_status = antchain.getVerify_status();
        }

        if(!id_verify){
            tv_open_mayi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(tv_open_mayi.getContext(), MyAuthenticationActivity.class);
                    intent.putExtra("from",1);
                    tv_open_mayi.getContext().startActivity(intent);
                }
            });
        }else {
            rl_bid_send_priceActualLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tools.showAlertDialogCommon(mContext, "提示", "投标时，服务方的实际收益是投标价格的90%，签订合同后需求方支付给服务方的报酬中的10%将作为服务费支付给平台！",
                            null, "知道了", null, null);
                }
            });
            // On "success" the link shows the opened text with no icon or underline, and its click
            // does nothing. The following refreshPriceActualLayout call sees the opened text and
            // returns before changing the row.
            if ("success".equals(verify_status)) {
                tv_open_mayi.setText(getResources().getString(R.string.mayi_opened));
                tv_open_mayi.setCompoundDrawables(null, null, null, null);
                tv_open_mayi.setPaintFlags(tv_open_mayi.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                tv_open_mayi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                refreshPriceActualLayout();
            } else if ("checking".equals(verify_status)) {

                // A status of "checking" opens MayiAuthActivity with 1; any other status opens it
                // with 0.
                tv_open_mayi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MayiAuthActivity.open(tv_open_mayi.getContext(), 1);
                    }
                });
            } else {
                tv_open_mayi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MayiAuthActivity.open(tv_open_mayi.getContext(), 0);
                    }
                });
            }
        }
    }
}
