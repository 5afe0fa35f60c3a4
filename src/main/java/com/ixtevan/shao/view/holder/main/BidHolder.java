package com.ixtevan.shao.view.holder.main;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.im.imservice.manager.IMGroupManager;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.ContractBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.task.BidAcitvity;
import com.ixtevan.shao.view.activity.task.ContractFixationActivity;
import com.ixtevan.shao.view.activity.task.ContractHourlyActivity;
import com.ixtevan.shao.view.dialog.BottomDialog;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.PostImGroupBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.QuestionListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds one bid (ProposalBean) row. setData only shapes the row inside a BidAcitvity, and the
 * click handlers cast mContext to BidAcitvity without checking, so the holder expects to live in
 * that activity.
 */
public class BidHolder extends BaseHolder<ProposalBean> {


    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.bt_link)
    Button btLink;
    @BindView(R.id.bt_hire)
    Button btHire;
    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;
    @BindView(R.id.rllayout_bottom_all)
    RelativeLayout rlLayoutBottomAll;
    @BindView(R.id.day_layout)
    ViewGroup day_layout;
    @BindView(R.id.day_layout_line)
    View day_layout_line;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.adapter_bid_item_teamLayout)
    RelativeLayout teamLayout;
    @BindView(R.id.adapter_bid_item_teamowneravatarImg)
    CircleImageView teamowneravatarImg;
    @BindView(R.id.adapter_bid_item_teamownerNameText)
    TextView teamownerNameText;
    @BindView(R.id.adapter_bid_item_teamnameText)
    TextView teamnameText;
    @BindView(R.id.rllyaout_all)
    RelativeLayout rlLyaoutAll;
    @BindView(R.id.adapter_bid_item_state)
    TextView mBidState;
    @BindView(R.id.tv_bid_time_more)
    TextView tvBidTimeMore;
    @BindView(R.id.llayout__more_all)
    RelativeLayout llayoutMoreAll;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    @BindView(R.id.tv_money_labelText)
    TextView tvMoneyLabelText;

    public BidHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setData(final ProposalBean mData) {
        // setMoreView runs first because for refused or revoked bids it decides whether the row
        // body is shown at all. The bindings below only fill in content.
        super.setData(mData);
        setMoreView();
        tvMoney.setText("¥ " + mData.getAmount());
        tvDay.setText(mData.getPeriod() + "天");
        // A bid message takes priority. Without one, the bidder's overview is shown instead, and
        // with neither the text is hidden.
        if (TextUtils.isEmpty(mData.getMessage())) {
            if (!TextUtils.isEmpty(mData.getUser().getOverview())) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(mData.getUser().getOverview());
            } else {
                tvContent.setVisibility(View.GONE);
            }
        } else {
            tvContent.setText(mData.getMessage());
            tvContent.setVisibility(View.VISIBLE);
        }

        // Both branches set text, colour, background and listener, so a reused holder keeps
        // nothing from the bid it showed before. Clearing the listener is what makes the hired
        // state unclickable.
        if (mData.getStatus().equals("hire") || mData.getStatus().equals("offer")) {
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

        imgCollect.setVisibility(mData.isIs_favorite() ? View.VISIBLE : View.GONE);

        imgDown.setOnClickListener(new OnDownListener());

        btLink.setOnClickListener(new OnLinkListener());
        // The viewed state has to be applied on every bind; setIs_view reads it from mData rather
        // than from the previous row.
        setIs_view();
        setBidStateView(mData.getStatus());
        // The visibility chosen for tvContent above is overridden here for every bidder in a
        // BidAcitvity. It is hidden for a team on an hourly job and shown otherwise.
        if (mContext instanceof BidAcitvity) {
            BidAcitvity acitvity = (BidAcitvity) mContext;
            if (acitvity.getJobBean() != null) {
                JobBean jobBean = acitvity.getJobBean();
                // Any pay method other than "hour", including null, gets the quote label and the
                // period row.
                if (jobBean.getPaymethod() != null && jobBean.getPaymethod().equals("hour")) {
                    tvMoneyLabelText.setText("时薪");
                    day_layout.setVisibility(View.GONE);
                    day_layout_line.setVisibility(View.GONE);
                } else {
                    tvMoneyLabelText.setText("报价");
                    day_layout.setVisibility(View.VISIBLE);
                    day_layout_line.setVisibility(View.VISIBLE);
                }
                // A team bid on an hourly job shows the team name and owner in a separate block.
                // The main row carries the member's avatar and name, without the team tag icon.
                if (jobBean.getPaymethod()!=null&&jobBean.getPaymethod().equals("hour")&&mData.getUser().getFtype().equals("t")) {

                    tvContent.setVisibility(View.GONE);
                    teamLayout.setVisibility(View.VISIBLE);

                    teamnameText.setText("<"+mData.getUser().getName()+">");
                    teamnameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The team link stays inactive for refused or revoked bids. It marks
                            // the bid viewed locally only, not on the server.
                            if (!mData.getStatus().equals("refuse")
                                    && !mData.getStatus().equals("revoke")) {
                                mData.setIs_view(true);
                                setIs_view();
                                StartActivityUtil.gotoPersonDetil(mContext,
                                        mData.getUser().getId(), mData.getUser().getName(), true, false,
                                        mData.getUser().getFtype());
                            }
                        }
                    });
                    teamownerNameText.setText(mData.getUser().getOwner().getName());
                    GlideUtils.loadImageCacheStrategy(mData.getUser().getOwner().getAvatar(), teamowneravatarImg);
                    GlideUtils.loadImageCircle( mData.getUser().getMember().getAvatar(), imgHeadPortrait);
                    
                    tvUserName.setText(mData.getUser().getMember().getName());
                    tvUserName.setCompoundDrawables(null, null, null, null);
                } else {
                    GlideUtils.loadImageCircle( mData.getUser().getAvatar(), imgHeadPortrait);
                    tvUserName.setText(mData.getUser().getName());
                    // The team tag icon appears only for teams bidding on fixed-price jobs.
                    if (mData.getUser().getFtype().equals("t") && jobBean.getPaymethod().equals("fixed")) {
                        Tools.setTextDrawable(mContext, R.drawable.me_icon_tender_tag_team, tvUserName, 2);
                    } else {
                        tvUserName.setCompoundDrawables(null, null, null, null);
                    }

                    tvContent.setVisibility(View.VISIBLE);
                    teamLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Viewed bids are greyed with hui4 and unviewed ones use hui1. It is called again after a
     * click so the row changes at once, without a rebind.
     */
    private void setIs_view() {
        tvUserName.setTextColor(ContextCompat.getColor(mContext, mData.isIs_view() ? R.color.hui4 : R.color.hui1));
        tvMoney.setTextColor(ContextCompat.getColor(mContext, mData.isIs_view() ? R.color.hui4 : R.color.hui1));
        tvDay.setTextColor(ContextCompat.getColor(mContext, !mData.isIs_view() ? R.color.hui1 : R.color.hui4));
    }

    /**
     * Refused and revoked bids are folded behind a "more" row. Other statuses always show the full
     * row with the "more" row hidden.
     */
    private void setMoreView() {
        if (mContext instanceof BidAcitvity) {
            final BidAcitvity bidAcitvity = (BidAcitvity) mContext;
            if (mData.getStatus().equals("refuse") || mData.getStatus().equals("revoke")) {

                tvBidTimeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llayoutMoreAll.setVisibility(View.GONE);
                        // The flag lives on the activity, not on this bid. One tap therefore
                        // unfolds every refused or revoked row, and the whole adapter is refreshed
                        // so all holders rebind.
                        bidAcitvity.isItemMore = true;
                        bidAcitvity.mAdapter.notifyDataSetChanged();
                    }
                });
                // mData.isItemMore() picks which folded row carries the "more" entry. All other
                // folded rows hide their body completely.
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
                // Once the activity flag is set, it wins over the per-bid fold above.
                if (bidAcitvity.isItemMore) {
                    rlLyaoutAll.setVisibility(View.VISIBLE);
                    llayoutMoreAll.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    imgHeadPortrait.setVisibility(View.VISIBLE);
                    viewBottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                rlLyaoutAll.setVisibility(View.VISIBLE);
                llayoutMoreAll.setVisibility(View.GONE);
                viewBottomLine.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                imgHeadPortrait.setVisibility(View.VISIBLE);
                viewBottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setBidStateView(String status) {
        if (!TextUtils.isEmpty(status)) {
            // Active, interview and unknown statuses keep the row interactive. Revoke and refuse
            // grey it out and get their label colour from showEnabledView.
            switch (mData.getStatus()) {
                case "active":
                    mBidState.setText("【待处理】");
                    mBidState.setTextColor(ContextCompat.getColor(mContext, R.color.red_3));
                    showTouchView();
                    break;
                case "interview":
                    mBidState.setText("【沟通中】");
                    mBidState.setTextColor(ContextCompat.getColor(mContext, R.color.green));
                    showTouchView();
                    break;
                case "revoke":
                    mBidState.setText("【被撤回】");
                    showEnabledView();
                    break;
                case "refuse":
                    mBidState.setText("【已拒绝】");
                    showEnabledView();
                    break;
                default:
                    mBidState.setText("");
                    showTouchView();
                    break;
            }
        }

    }

    private void showTouchView() {
        tvContent.setEnabled(true);
        teamLayout.setEnabled(true);
        rlLyaoutAll.setBackgroundResource(R.color.white);
        imgHeadPortrait.setOnClickListener(new OnViewListener());
        rlLayoutBottomAll.setVisibility(View.VISIBLE);
    }

    /**
     * Greys the row, drops the avatar's profile link and hides the bottom action bar, so a refused
     * or revoked bid cannot be hired or contacted from here.
     */
    private void showEnabledView() {
        mBidState.setTextColor(ContextCompat.getColor(mContext, R.color.hui4));
        tvContent.setEnabled(false);
        teamLayout.setEnabled(false);
        rlLyaoutAll.setBackgroundResource(R.color.hui6);
        imgHeadPortrait.setOnClickListener(null);
        rlLayoutBottomAll.setVisibility(View.GONE);

    }

    private class OnHireListener implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            BidAcitvity acitvity = (BidAcitvity) mContext;
            if (acitvity.getJobBean() != null) {
                JobBean jobBean = acitvity.getJobBean();
                // A "fixed" job opens the fixed contract screen, and any other pay method,
                // including null, opens the hourly one.
                if (jobBean.getPaymethod() != null && jobBean.getPaymethod().equals("fixed")) {

                    startIntent(ContractFixationActivity.class);
                } else {

                    startIntent(ContractHourlyActivity.class);
                }

                // The event is sticky, so the contract activity can still read it even though it
                // is posted after that activity is started.
                UserProfileBean mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                RxBus.getDefault().postSticky(new ContractBean.BidJobEvent(
                        mData.getUser(), acitvity.getJobBean(), acitvity.mJobName,
                        mUserProfileBean.getAvatar(), mUserProfileBean.getName()
                ));
            }
        }
    }

    private class OnDownListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            View view = ContextUtils.inflate(mContext, R.layout
                    .dialog_bid_more_function);
            final BottomDialog dialog = new BottomDialog(mContext, view);
            final TextView tvCollect = ButterKnife.findById(view, R.id.tv_collect);
            final TextView tvInappropriate = ButterKnife.findById(view, R.id.tv_inappropriate);

            // The collect entry always toggles from the bid's current favourite flag, which the
            // request callbacks keep in step.
            if (mData.getStatus().equals("hire") || mData.getStatus().equals("offer")) {//已经雇佣不能拒绝
                tvInappropriate.setVisibility(View.GONE);
            } else {
                tvInappropriate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showquestionContract();
                        dialog.dismiss();
                    }
                });
            }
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

    private class OnLinkListener implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {

            // Without a group id a group is first created on the server, and the chat opens with
            // the id it returns.
            if (TextUtils.isEmpty(mData.getGroup_id())) {
                postGroup();
            } else {
                StartActivityUtil.gotoMessage(mContext, mData.getGroup_id());
            }


        }
    }

    //发布带有当前竞标者信息的职位事件
    private void setRxBus() {
        // Team bidders also send their own id as team id; for individuals it stays null.
        ContractBean.JobEvent jobEvent = RxBus.getDefault().getStickyEvent(ContractBean.JobEvent.class);
        UserProfileBean userEvent = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        String mTeamId = null;
        if (mData.getUser().getFtype().equals("t")) {
            mTeamId = mData.getUser().getId();
        }
        RxBus.getDefault().postSticky(new ContractBean.JobEvent(
                mData.getUser().getFtype(),
                jobEvent.job_id,
                jobEvent.JobName,
                mData.getUser().getId(),
                mTeamId,
                userEvent.getName(),
                mData.getUser().getName(),
                userEvent.getAvatar(),
                mData.getUser().getAvatar()
        ));
    }


    //创建群聊
    private void postGroup() {


        int id = mData.getId();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        ZenbeNixApi.post_friends_group(id, session_token, new DefaultObserver<PostImGroupBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(PostImGroupBean mBean) {
                // The new group is registered with the IM manager before the chat screen opens on
                // it.
                IMGroupManager.instance().updateGroup(mBean.getGroup_id());
                StartActivityUtil.gotoMessage(mContext, mBean.getGroup_id());
            }
        });
    }

    //添加收藏
    private void postFavorite(final TextView tvCollect) {
        Map<String, String> map = new HashMap<>();
        BidAcitvity acitvity = (BidAcitvity) mContext;
        if (acitvity.getJobBean() != null) {
            // For a team on an hourly job the favourite targets the member with "2", the same type
            // as an individual. Other team bids use "3" with the team id. Without a job bean only
            // the token is sent.
            if (acitvity.getJobBean().getPaymethod().equals("hour") && mData.getUser()
                    .getFtype().equals("t")) {//判断个人还是团队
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
        String session_token = SharedPreferencesUtil.instance().getSession_token();

        ZenbeNixApi.post_favorite(session_token, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The local flag and star update only after the server confirms, so the next
                // dialog offers the right action.
                mData.setIs_favorite(true);
                imgCollect.setVisibility(View.VISIBLE);
            }
        });
    }

    //删除收藏
    private void deleteFavorite(final TextView tvCollect) {
        Map<String, String> map = new HashMap<>();
        BidAcitvity acitvity = (BidAcitvity) mContext;
        if (acitvity.getJobBean() != null) {
            // This uses the same target rules as postFavorite so that removal hits the entry that
            // was added. Here the token travels inside the map.
            if (acitvity.getJobBean().getPaymethod().equals("hour") && mData.getUser()
                    .getFtype().equals("t")) {//判断个人还是团队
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
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                mData.setIs_favorite(false);
                imgCollect.setVisibility(View.GONE);
            }
        });
    }


    //拒绝竞标下的问题
    private void showquestionContract() {

        // Loads the refusal reasons of type proposal_refuse_c, then lets the user pick one.
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("qtype", "proposal_refuse_c");

        ZenbeNixApi.get_question(map, new DefaultObserver<QuestionListBean>() {

            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(QuestionListBean questionListBeans) {

                showQuestionSelector(questionListBeans, "不合适原因");
            }
        });
    }

    private void showQuestionSelector(final QuestionListBean questionListBean, String
            status) {
        List<String> questionStrList = new ArrayList<>();

        // The names are added in server order, so picker index n maps back to
        // getQuestions().get(n). For example, picking the third entry reads index 2.
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            QuestionListBean.QuestionsBean questionsBean = questionListBean.getQuestions().get(i);
            questionStrList.add(questionsBean.getName());
        }
        CharacterPickerWindow mOptions = new CharacterPickerWindow(mContext, status);
        mOptions.getPickerView().setPicker(questionStrList);
        mOptions.setSelectOptions(0, 0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                int question_id = questionListBean.getQuestions().get(options1).getQuestion_id();
                String name = questionListBean.getQuestions().get(options1).getName();

                put_proposals(name, question_id);


            }
        });
        mOptions.showAtLocation(((BidAcitvity) mContext).mRecyclerView, Gravity.BOTTOM, 0, 0);
    }

    private void put_proposals(String name, final int question_id) {
        Map<String, Object> map = new HashMap<>();

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("id", mData.getId());
        // The chosen reason's name goes along as the refusal message together with its id.
        map.put("status", "refuse");
        map.put("question_id", question_id);
        map.put("message", name);
        ZenbeNixApi.put_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean mBaseBean) {
                // On success the list is reloaded so the bid reappears as refused. The project
                // screen is flagged to refresh as well.
                if (mContext instanceof BidAcitvity) {
                    BidAcitvity bidAcitvity = (BidAcitvity) mContext;
                    bidAcitvity.showData();
                }
                Tools.setIsRefreshMyProject(true);
            }
        });
    }

    //查看详情
    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            // The server is told the bid was seen before the profile opens, and the row is greyed
            // right away.
            postLook();
            BidAcitvity acitvity = (BidAcitvity) mContext;
            if (acitvity.getJobBean() != null) {
                mData.setIs_view(true);
                setIs_view();
                // For a team on an hourly job the profile shown is the member's, otherwise the
                // bidder's own.
                if (acitvity.getJobBean().getPaymethod().equals("hour") && mData.getUser()
                        .getFtype().equals("t")) {
                    StartActivityUtil.gotoPersonDetil(mContext, mData.getUser().getMember().getId(),
                            mData.getUser().getMember().getName(), true, false,
                            mData.getUser().getMember().getFtype());
                } else {
                    StartActivityUtil.gotoPersonDetil(mContext, mData.getUser().getId(),
                            mData.getUser().getName(), true, false, mData.getUser().getFtype());
                }
            }
        }
    }

    //标记为已读
    private void postLook() {
        Map<String, String> map = new HashMap<>();
        // A team is marked by team_id and an individual by user_id. job_id is added only when the
        // activity has one.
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
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {

            }
        });

        // The bid is also marked seen by proposal id. Both requests are sent without waiting for
        // each other.
        postLookPropo();
    }

    //标记为已读(使用竞标id)
    private void postLookPropo() {
        Map<String, String> map = new HashMap<>();
        // The proposal id is sent as a string, since the map holds only strings.
        map.put("proposal_id", mData.getId() + "");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());

        ZenbeNixApi.post_proposal_view(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {

            }
        });
    }


}
