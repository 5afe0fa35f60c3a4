/*
 * Renders one proposal (ProposalBean) as a row in a bid list and handles the actions on that row:
 * hiring, chatting, marking as a favorite, rejecting with a reason, and opening the bidder's
 * profile. setData drives the display. It first sets the collapsed or expanded layout, then the
 * verification badge, price and message, the hire button, the "viewed" colours and the status
 * banner. When the context is a BidAcitvity, it also uses that activity's JobBean to pick the
 * price label and which identity to show. Click listeners call ZenbeNixApi and, on success, change
 * the bound ProposalBean and the views directly, so the row reflects the new state without a
 * reload. The only exception is a rejection, which asks the activity to reload its data.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.task.BidAcitvity;
import com.ixtevan.zenbenix.view.activity.task.ContractFixationActivity;
import com.ixtevan.zenbenix.view.activity.task.ContractHourlyActivity;
import com.ixtevan.zenbenix.view.dialog.BottomDialog;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.tt.retrofit.base.clouderwoek.AntchainBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.QuestionListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidHolder extends BaseHolder<ProposalBean> {

    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_money_labelText)
    TextView tvMoneyLabelText;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_hire)
    Button btHire;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.bt_link)
    Button btLink;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    /**
     * Status banner text such as 【沟通中】; its text and colour are set by setBidStateView.
     */
    @BindView(R.id.adapter_bid_item_state)
    TextView mBidState;
    /**
     * Block shown in place of tvContent when the job is paid by "hour" and the bidder's ftype is
     * "t".
     */
    @BindView(R.id.adapter_bid_item_teamLayout)
    RelativeLayout teamLayout;
    @BindView(R.id.adapter_bid_item_teamnameText)
    TextView teamnameText;
    @BindView(R.id.adapter_bid_item_teamowneravatarImg)
    CircleImageView teamowneravatarImg;
    @BindView(R.id.adapter_bid_item_teamownerNameText)
    TextView teamownerNameText;
    @BindView(R.id.tv_bid_time_more)
    TextView tvBidTimeMore;
    /**
     * "View more" bar. For refused or revoked proposals it is shown only on the row whose
     * item-more flag is set.
     */
    @BindView(R.id.llayout__more_all)
    RelativeLayout llayoutMoreAll;
    /**
     * Root content area. It is hidden for collapsed refused or revoked rows and greyed by
     * showEnabledView.
     */
    @BindView(R.id.rllyaout_all)
    RelativeLayout rlLyaoutAll;
    @BindView(R.id.img_mayi_auth)
    ImageView img_mayi_auth;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.day_layout)
    ViewGroup day_layout;
    /**
     * Extra marker shown only next to an hourly, non-monthly rate. setData hides it first on every
     * bind.
     */
    @BindView(R.id.tv_money_flag)
    TextView tv_money_flag;
    @BindView(R.id.day_layout_line)
    View day_layout_line;
    /**
     * Bottom action bar, which holds the hire button. It is visible for active states and hidden
     * for refused or revoked ones.
     */
    @BindView(R.id.rllayout_bottom_all)
    RelativeLayout rlLayoutBottomAll;

    public BidHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Rows are recycled, so every branch below sets both the visible and the hidden or cleared
     * state. Otherwise a view would keep the look or listener of the previous proposal bound to
     * it. super.setData runs before the helpers, which read mData rather than the parameter.
     */
    @Override
    public void setData(ProposalBean data) {
        super.setData(data);

        // Runs first because it decides which parts of the row are visible at all. The bindings
        // below fill those parts in.
        setMoreView();

        final AntchainBean antchain= data.getUser().getAntchain();
        // The badge shows only when an AntchainBean exists and its verify status is exactly
        // "success". A null bean, or any other status such as "pending", hides the badge and
        // removes its click listener.
        boolean verify_status = antchain!=null &&"success".equals(antchain.getVerify_status());
        if (verify_status){
            img_mayi_auth.setVisibility(View.VISIBLE);
            img_mayi_auth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMRouter.startMayiDetailsActivity(mContext,antchain.getChain_url());
                }
            });
        } else {
            img_mayi_auth.setVisibility(View.GONE);
            img_mayi_auth.setOnClickListener(null);
        }
        tvMoney.setText("¥ " + data.getAmount());
        tvDay.setText(data.getPeriod() + "天");

        //投标留言，或者求职留言
        if (TextUtils.isEmpty(data.getMessage())) {
            //求职留言文字为空，则使用简介
            if (!TextUtils.isEmpty(data.getUser().getOverview())) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(data.getUser().getOverview());
            } else {
                tvContent.setVisibility(View.GONE);
            }
        } else {
            // A non-empty proposal message takes precedence over the user's overview. If both are
            // empty, the text view is hidden.
            tvContent.setText(data.getMessage());
            tvContent.setVisibility(View.VISIBLE);
        }

        // For "hire" or "offer" the button reads 已雇佣, is greyed, and loses its listener, so the
        // same proposal cannot be hired twice. Every other status gets a live OnHireListener.
        if (data.getStatus().equals("hire") || data.getStatus().equals("offer")) {
            //关闭对回复方接单的事件
            btHire.setText("已雇佣");
            btHire.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
            btHire.setBackgroundResource(R.drawable.bg_bid_itme_hire_false);
            btHire.setOnClickListener(null);

        } else {
            btHire.setText("雇佣");
            btHire.setOnClickListener(new OnHireListener());
            btHire.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btHire.setBackgroundResource(R.drawable.bg_bid_itme_hire);
        }


        // The favorite icon mirrors isIs_favorite. postFavorite and deleteFavorite toggle the same
        // icon after a successful request.
        imgCollect.setVisibility(data.isIs_favorite() ? View.VISIBLE : View.GONE);
        imgDown.setOnClickListener(new OnDownListener());
        btLink.setOnClickListener(new OnLinkListener());
        // setIs_view recolours the name, amount and days. setBidStateView then sets the banner and
        // decides whether the row is clickable. tv_money_flag starts hidden and is re-shown only
        // in the hourly branch below.
        setIs_view();
        setBidStateView(data.getStatus());
        tv_money_flag.setVisibility(View.GONE);


        // The label and identity logic below needs the activity's JobBean. Under any other
        // context, or with a null JobBean, the label, avatar and name are left as they were.
        if (mContext instanceof BidAcitvity) {
            final BidAcitvity mContext = (BidAcitvity) this.mContext;
            if (mContext.getJobBean() != null) {
                JobBean jobBean = mContext.getJobBean();
                // Example: paymethod "hour" with pattern_id 9 gives the 月薪 label. "hour" with
                // pattern_id 3 gives 时薪 plus the money flag. In both cases the day block is
                // hidden. "fixed" or a null paymethod gives 报价 and shows the day block.
                if (jobBean.getPaymethod() != null && jobBean.getPaymethod().equals("hour")) {
                    //先判断是否为按月付款
                    if (jobBean.getPattern_id() == 9) {
                        //按月付款
                        tvMoneyLabelText.setText("月薪");
                    } else {
                        //按时付款
                        tvMoneyLabelText.setText("时薪");
                        tv_money_flag.setVisibility(View.VISIBLE);
                    }
                    day_layout.setVisibility(View.GONE);
                    day_layout_line.setVisibility(View.GONE);
                } else {
                    tvMoneyLabelText.setText("报价");
                    day_layout.setVisibility(View.VISIBLE);
                    day_layout_line.setVisibility(View.VISIBLE);

                }
                // For hourly jobs whose bidder has ftype "t", the row shows the owner in
                // teamLayout and the member's avatar and name in the main header. The plain
                // content text is hidden.
                if (jobBean.getPaymethod() != null && jobBean.getPaymethod().equals("hour") && data.getUser().getFtype().equals("t")) {
                    tvContent.setVisibility(View.GONE);
                    teamLayout.setVisibility(View.VISIBLE);
                    teamnameText.setText("<" + data.getUser().getName() + ">");
                    teamnameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clicks on refused or revoked proposals do nothing. Otherwise the row
                            // is marked viewed and greyed at once, before the profile page opens.
                            if (data.getStatus().equals("refuse") || data.getStatus().equals("revoke")) {
                                return;
                            } else {
                                data.setIs_view(true);
                                setIs_view();
                                StartActivityUtil.gotoPersonDetil(mContext, data.getUser().getId(), data.getUser().getName(),
                                        true, false, data.getUser().getFtype());
                            }
                        }
                    });
                    teamownerNameText.setText(data.getUser().getOwner().getName());
                    GlideUtils.loadImageCacheStrategy(data.getUser().getOwner().getAvatar(), teamowneravatarImg);
                    GlideUtils.loadImageCircle(data.getUser().getMember().getAvatar(), imgHeadPortrait);
                    tvUserName.setText(data.getUser().getMember().getName());
                    tvUserName.setCompoundDrawables(null, null, null, null);
                } else {
                    // All other cases show the user's own avatar and name and hide teamLayout.
                    GlideUtils.loadImageCircle(data.getUser().getAvatar(), imgHeadPortrait);
                    tvUserName.setText(data.getUser().getName());
                    // The tag drawable is added only for ftype "t" on a "fixed" job. Drawables are
                    // cleared otherwise, so a recycled view does not keep a stale tag.
                    if (data.getUser().getFtype().equals("t") && "fixed".equals(jobBean.getPaymethod())) {
                        Tools.setTextDrawable(mContext, R.drawable.me_icon_tender_tag_team, tvUserName, 2);
                    } else {
                        tvUserName.setCompoundDrawables(null, null, null, null);
                    }
                    teamLayout.setVisibility(View.GONE);
                }

            }
        }


    }

    /**
     * 是否查询
     */

    private void setIs_view() {
        // Viewed proposals use the hui4 colour and unviewed ones hui1, across the name, amount and
        // days. OnViewListener and the team name click flip is_view and call this again.
        if (mData.isIs_view()) {
            tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
            //设置天数
            tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
        } else {
            tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.hui1));
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.hui1));
            //设置天数
            tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.hui1));

        }

    }

    /**
     * 查看更多
     */
    private void setMoreView() {
        // Has no effect unless the context is a BidAcitvity, because the expand state lives in
        // that activity's isItemMore flag and it is shared by every row.
        if (mContext instanceof BidAcitvity) {
            final BidAcitvity bidAcitvity = (BidAcitvity) mContext;
            if (mData.getStatus().equals("refuse") || mData.getStatus().equals("revoke")) {
                // Tapping "more" sets the activity-wide flag and calls notifyDataSetChanged. Every
                // row is then rebound, and each refused or revoked row takes the expanded branch
                // below.
                tvBidTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llayoutMoreAll.setVisibility(View.GONE);
                        bidAcitvity.isItemMore = true;
                        bidAcitvity.mAdapter.notifyDataSetChanged();
                    }
                });

                // While collapsed, only the refused or revoked row whose own isItemMore is true
                // shows the "more" bar. The others in that state collapse entirely by hiding
                // rlLyaoutAll.
                if (mData.isItemMore()) {
                    llayoutMoreAll.setVisibility(View.VISIBLE);
                    viewBottomLine.setVisibility(View.GONE);
                    imgHeadPortrait.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);

                } else {
                    llayoutMoreAll.setVisibility(View.GONE);
                    viewBottomLine.setVisibility(View.GONE);
                    imgHeadPortrait.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                    rlLyaoutAll.setVisibility(View.GONE);
                }
                // The activity flag overrides both cases above. Once set, every refused or revoked
                // row shows in full and the "more" bar is hidden.
                if (bidAcitvity.isItemMore) {
                    rlLyaoutAll.setVisibility(View.VISIBLE);
                    llayoutMoreAll.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    imgHeadPortrait.setVisibility(View.VISIBLE);
                    viewBottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                // Proposals in any other status are always shown in full, whatever the expand
                // flag.
                rlLyaoutAll.setVisibility(View.VISIBLE);
                llayoutMoreAll.setVisibility(View.GONE);
                viewBottomLine.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                imgHeadPortrait.setVisibility(View.VISIBLE);
                viewBottomLine.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 消息status 更新情况判断
     */
    private void setBidStateView(String message_status) {
        // An empty status returns early and leaves the banner and click state from the previous
        // binding untouched.
        if (TextUtils.isEmpty(message_status)) {
            return;
        }
        switch (mData.getStatus()) {
            //沟通
            case "interview":
                mBidState.setText("【沟通中】");
                mBidState.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                showTouchView();
                break;

            //待处理
            case "active":
                mBidState.setText("【待处理】");
                mBidState.setTextColor(ContextCompat.getColor(mContext, R.color.red_3));
                showTouchView();
                break;

            //拒绝
            case "refuse":
                mBidState.setText("【已拒绝】");
                showEnabledView();
                break;

            //撤回
            case "revoke":
                mBidState.setText("【被撤回】");
                showEnabledView();
                break;

            // Any other status, for example "hire" or "offer", clears the banner text but keeps
            // the row clickable.
            default:
                mBidState.setText("");
                showTouchView();
                break;
        }
    }

    /**
     * 留言，头像可以点击
     */
    private void showTouchView() {
        // Used for live proposals. It re-enables the text and team block, restores the white
        // background, rebinds the avatar click, and shows the bottom bar that showEnabledView
        // hides.
        tvContent.setEnabled(true);
        teamLayout.setEnabled(true);
        rlLyaoutAll.setBackgroundResource(R.color.white);
        imgHeadPortrait.setOnClickListener(new OnViewListener());
        rlLayoutBottomAll.setVisibility(View.VISIBLE);
    }

    /**
     * 留言，头像不可以点击
     */
    private void showEnabledView() {
        // Used for "refuse" and "revoke". Greys the banner and background, disables the text and
        // team block, removes the avatar click, and hides the bottom actions.
        mBidState.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
        tvContent.setEnabled(false);
        teamLayout.setEnabled(false);
        rlLyaoutAll.setBackgroundResource(R.color.hui6);
        imgHeadPortrait.setOnClickListener(null);
        rlLayoutBottomAll.setVisibility(View.GONE);
    }

    /**
     * Builds a new sticky ContractBean.JobEvent. It keeps job_id and JobName from the JobEvent
     * already posted and combines them with this bidder and the sticky UserProfileBean. team_id is
     * filled only when the bidder's ftype is "t" and stays null otherwise.
     */
    private void setRxBus() {
        ContractBean.JobEvent jobEvent = RxBus.getDefault().getStickyEvent(ContractBean.JobEvent.class);
        UserProfileBean userProfile = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        String team_id = null;
        if (mData.getUser().getFtype().equals("t")) {
            team_id = mData.getUser().getId();
        }

        // Reads fields of both sticky events directly, so both must already have been posted.
        RxBus.getDefault().postSticky(new ContractBean.JobEvent(
                mData.getUser().getFtype(),
                jobEvent.job_id,
                jobEvent.JobName,
                mData.getUser().getId(),
                team_id,
                userProfile.getName(),
                mData.getUser().getName(),
                userProfile.getAvatar(),
                mData.getUser().getAvatar()
        ));
    }

    /**
     * Opens a bottom sheet with a favorite toggle and, for proposals not yet hired or offered, an
     * "inappropriate" option that starts the rejection flow.
     */
    private class OnDownListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final View view = ContextUtils.inflate(mContext, R.layout.dialog_bid_more_function);
            final BottomDialog dialog = new BottomDialog(mContext, view);
            final TextView tvCollect = view.findViewById(R.id.tv_collect);
            final TextView inappropriateView = view.findViewById(R.id.tv_inappropriate);
            // Hired or offered proposals cannot be rejected, so that option is hidden instead of
            // being wired.
            if (mData.getStatus().equals("hire") || mData.getStatus().equals("offer")) {
                inappropriateView.setVisibility(View.GONE);
            } else {
                inappropriateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showquestionContract();
                        dialog.dismiss();

                    }
                });
            }
            // The toggle's label, selected state and action are chosen from isIs_favorite when the
            // sheet opens. Each action dismisses the sheet right away without waiting for the
            // request.
            if (mData.isIs_favorite()) {
                tvCollect.setText("取消收藏");
                tvCollect.setSelected(true);
                tvCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteFavorite(tvCollect);
                        dialog.dismiss();

                    }
                });
            } else {
                tvCollect.setText("收藏");
                tvCollect.setSelected(false);
                tvCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postFavorite(tvCollect);
                        dialog.dismiss();
                    }
                });
            }
            dialog.builder().setCanceledOnTouchOutside(true).show();
        }
    }

    /**
     * 改变投标状态状态横幅
     */
    private class OnLinkListener implements View.OnClickListener {

        /**
         * Starts a private chat. It prefers the owner's id when one is present and falls back to
         * the user's own id. If neither id is available, no chat starts, but the communication
         * call below is still sent.
         */
        @Override
        public void onClick(View v) {
            if (mData != null && mData.getUser() != null && mData.getUser().getOwner() != null && !TextUtils.isEmpty(mData.getUser().getOwner().getId())) {
                IMRouter.startChatFromProject(mContext, mData.getUser().getOwner().getId(), IMRouter.MAIN_SITE_FROM, ChatType.privat.value(), mData);
            } else if (mData != null && mData.getUser() != null && !TextUtils.isEmpty(mData.getUser().getId())) {
                IMRouter.startChatFromProject(mContext, mData.getUser().getId(), IMRouter.MAIN_SITE_FROM, ChatType.privat.value(), mData);
            }

            // Records the contact on the server. On success an "active" proposal moves locally to
            // "interview" and its banner updates. Other statuses are left as they are, and
            // failures change nothing.
            ZenbeNixApi.im_communication(String.valueOf(mData.getId()), SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (mData.getStatus().equals("active")) {
                        mData.setStatus("interview");
                        setBidStateView(mData.getStatus());
                    }
                }

                @Override
                public void onFail(int code, String message) {

                }
            });

        }
    }

    /**
     * Picks the contract screen from the activity's JobBean. "fixed" opens
     * ContractFixationActivity, and any other value, including null, opens ContractHourlyActivity.
     * Nothing happens when the JobBean is null.
     */
    private class OnHireListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            BidAcitvity mContext = (BidAcitvity) BidHolder.this.mContext;
            if (mContext.getJobBean() != null) {
                JobBean jobBean = mContext.getJobBean();
                if (jobBean.getPaymethod() != null && jobBean.getPaymethod().equals("fixed")) {
                    //一口价
                    startIntent(ContractFixationActivity.class);
                } else {
                    //按时付
                    startIntent(ContractHourlyActivity.class);
                }

                // The sticky BidJobEvent carries the bidder, the job and the viewer's avatar and
                // name. It is posted only when a sticky UserProfileBean exists, so without one the
                // contract screen opens without this event.
                UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                if (userProfileBean != null) {
                    ContractBean.BidJobEvent jobEvent = new ContractBean.BidJobEvent(mData.getUser(), mContext.getJobBean(), mContext.mJobName, userProfileBean.getAvatar(), userProfileBean.getName());
                    RxBus.getDefault().postSticky(jobEvent);
                }

            }
        }
    }

    /**
     * The avatar click records the view on the server, marks the row viewed, and opens a profile.
     * For an hourly job with an ftype "t" bidder it opens the member's profile, otherwise the
     * bidder's.
     */
    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            postLook();
            BidAcitvity mContext = (BidAcitvity) BidHolder.this.mContext;
            if (mContext.getJobBean() != null) {
                mData.setIs_view(true);
                setIs_view();
                if ("hour".equals(mContext.getJobBean().getPaymethod()) && mData.getUser().getFtype().equals("t")) {
                    StartActivityUtil.gotoPersonDetil(BidHolder.this.mContext, mData.getUser().getMember().getId(), mData.getUser().getMember().getName(), true, false, mData.getUser().getMember().getFtype());
                } else {
                    StartActivityUtil.gotoPersonDetil(BidHolder.this.mContext, mData.getUser().getId(), mData.getUser().getName(), true, false, mData.getUser().getFtype());
                }
            }
        }
    }


    /**
     * Chooses the favorite target the same way the profile click does. Hourly with ftype "t" sends
     * t=2 and the member's id. Otherwise ftype "t" sends t=3 with the user's id, and anything else
     * sends t=2 with the user's id. With a null JobBean the map stays empty.
     */
    private void postFavorite(final TextView tvFavorite) {
        Map<String, String> map = new HashMap<>();
        BidAcitvity mContext = (BidAcitvity) this.mContext;
        if (mContext.getJobBean() != null) {
            if ("hour".equals(mContext.getJobBean().getPaymethod()) && mData.getUser().getFtype().equals("t")) {
                map.put("t", "2");
                map.put("target_id", mData.getUser().getMember().getId());
            } else {
                if (mData.getUser().getFtype().equals("t")) {
                    map.put("t", "3");
                } else {
                    map.put("t", "2");
                }
                map.put("target_id", mData.getUser().getId());
            }
        }
        // The session token is passed as its own argument here, while deleteFavorite puts it in
        // the map. Only success updates the flag and the icon, and a failure leaves both as they
        // were.
        ZenbeNixApi.post_favorite(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                mData.setIs_favorite(true);
                imgCollect.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * Mirrors postFavorite's target rules so that removal uses the same t and target_id that were
     * used when adding.
     */
    private void deleteFavorite(final TextView tvFavorite) {
        Map<String, String> map = new HashMap<>();
        BidAcitvity mContext = (BidAcitvity) this.mContext;
        if (mContext.getJobBean() != null) {
            if ("hour".equals(mContext.getJobBean().getPaymethod()) && mData.getUser().getFtype().equals("t")) {
                map.put("t", "2");
                map.put("target_id", mData.getUser().getMember().getId());
            } else {
                if (mData.getUser().getFtype().equals("t")) {
                    map.put("t", "3");
                } else {
                    map.put("t", "2");
                }
                map.put("target_id", mData.getUser().getId());
            }
        }
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZenbeNixApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mData.setIs_favorite(false);
                imgCollect.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });

    }

    /**
     * Loads the list of rejection reasons for qtype "proposal_refuse_c". The picker appears only
     * after the response arrives, and nothing is shown on failure.
     */
    private void showquestionContract() {
        final Map<String, String> queryMap = new HashMap<>();
        queryMap.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        queryMap.put("qtype", "proposal_refuse_c");
        ZenbeNixApi.get_question(queryMap, new DefaultObserver<QuestionListBean>() {
            @Override
            public void onSuccess(QuestionListBean questionListBean) {
                showQuestionSelector(questionListBean, "不合适原因");
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * Names are added in the order of getQuestions, so the picker's first index maps straight back
     * to the same question. For example, picking the third name sends the third question's id.
     * setSelectOptions(0, 0) preselects the first reason.
     */
    private void showQuestionSelector(final QuestionListBean questionListBean, String title) {
        final List<String> nameArray = new ArrayList<String>();
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            final String name = questionListBean.getQuestions().get(i).getName();
            nameArray.add(name);
        }

        CharacterPickerWindow window = new CharacterPickerWindow(mContext, title);
        window.getPickerView().setPicker(nameArray);
        window.setSelectOptions(0, 0);
        window.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int index1, int index2, int index3) {
                int question_id = questionListBean.getQuestions().get(index1).getQuestion_id();
                String message = questionListBean.getQuestions().get(index1).getName();
                put_proposals(message, question_id);
            }
        });
        // The picker window is anchored to the bottom of the activity's RecyclerView. This cast
        // assumes the holder lives inside a BidAcitvity.
        window.showAtLocation(((BidAcitvity) mContext).mRecyclerView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets this proposal's status to "refuse" with the chosen reason id and text. On success the
     * activity reloads its data, so this row is rebound as refused, and
     * Tools.setIsRefreshMyProject(true) is called.
     */
    private void put_proposals(String message, int question_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("id", mData.getId());
        map.put("status", "refuse");
        map.put("question_id", question_id);
        map.put("message", message);
        ZenbeNixApi.put_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (BidHolder.this.mContext instanceof BidAcitvity) {
                    ((BidAcitvity) BidHolder.this.mContext).showData();
                }
                Tools.setIsRefreshMyProject(true);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * 浏览投标者
     */

    private void postLook() {
        // Sends team_id for ftype "t" bidders and user_id otherwise. job_id is added only when the
        // activity has a non-empty one. The result is ignored.
        Map<String, String> map = new HashMap<>();
        if (mData.getUser().getFtype().equals("t")) {
            map.put("team_id", mData.getUser().getId());
        } else {
            map.put("user_id", mData.getUser().getId());
        }
        if (!TextUtils.isEmpty(((BidAcitvity) mContext).mJobId)) {
            map.put("job_id", ((BidAcitvity) mContext).mJobId);
        }
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZenbeNixApi.post_proposal_view(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {

            }
        });
        // A second view record is sent right after the first, this time keyed by the proposal id.
        postLookPropo();
    }

    /**
     * Uses the same endpoint as postLook but identifies the proposal itself. The proposal id is
     * turned into a string by concatenating it with an empty string.
     */
    private void postLookPropo() {

        Map map = new HashMap<>();
        map.put("proposal_id", "" + mData.getId());
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZenbeNixApi.post_proposal_view(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

}
