/*
 * Variant of ContractFragment for contracts billed per period, such as hours, weeks or months. It
 * keeps the parent's fields and onCreateView and overrides only initView. initView drops unpaid
 * milestones, lists the remaining ones, and fills a period-specific header through the inner
 * ContractHourView. It adds a footer that opens ContractNextPeriodStartActivity only for a paused,
 * non-fixed contract whose last remaining milestone is finished. ContractHourView reads the outer
 * fragment's clientProfile and activity, so it can only be used inside this fragment.
 */
package com.ixtevan.shao.view.fragment.task;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.task.ContractNextPeriodStartActivity;
import com.ixtevan.shao.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.shao.view.adapter.task.ContractStoneAdapter;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;

import java.util.Iterator;

public class ContractHourFragment extends ContractFragment {

    @Override
    protected void initView() {
        // As in the parent, setContractBean must have been called first, otherwise nothing is set
        // up.
        if(contractBean==null)
            return;
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        // 设置recycleview的管理器
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //删除合同里面未支付的里程碑
        Iterator<ContractBean.StonesBean> stonesIterator = contractBean.getStones().iterator();
        // Unpaid stones are removed through the list's iterator; removing inside a for-each over
        // the list would throw ConcurrentModificationException. This runs before the adapter and
        // the last-milestone check below, which both read getStones() again.
        while(stonesIterator.hasNext()){
            if(stonesIterator.next().getStatus().equals("unpaid")){
                stonesIterator.remove();
            }
        }
        // 为recycleview设置适配器
           mAdapter = new ContractStoneAdapter(this, contractBean.getStones(),clientProfile==null?false:
                   clientProfile.getId().equals(SharedPreferencesUtil.instance().getUUid()),ftype);
            EasyHeaderFooterAdapter headerFooterAdapter =new EasyHeaderFooterAdapter(mAdapter);
            headerFooterAdapter.removeFooter();
            headerFooterAdapter.removeHeader();
            // Uses the hour-specific header layout, whose views are bound by ContractHourView
            // rather than looked up one by one as in the parent.
            View mHeader = ContextUtils.inflate(getActivity(), R.layout.layout_contract_head_hour);
            View mFooter = ContextUtils.inflate(getActivity(), R.layout.layout_contract_footer);

        ContractHourView contractHourView = new ContractHourView(mHeader);
        contractHourView.setData(contractBean);
        mStatus = contractBean.getStatus();
        contractId =contractBean.getId();
        //不是固定周期且已暂停、有里程碑的合同
        if (ftype.equals("c")&&!contractBean.getStone_unit().equals("fixed")&&contractBean.getStatus().equals("pause")&&contractBean.getStones().size() > 0){
            //获取最后一个里程碑
            ContractBean.StonesBean stonesBean= contractBean.getStones().get(contractBean.getStones().size()-1);
            // 只要最后一个里程碑已完成
           if (stonesBean.getStatus().equals("finish")) {
                // Reached only when ftype is "c", the stone unit is not "fixed", the status is
                // "pause", at least one stone is left, and the last one is "finish". For example,
                // stones [finish, finish, unpaid] become [finish, finish] and show the footer,
                // while [finish, carry] does not.
                LinearLayout llMilestoneAdd = ButterKnife.findById(mFooter,R.id.ll_milestone_add);
                llMilestoneAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The client's avatar and name go as separate string extras, read from
                        // clientProfile at click time.
                        startActivity(new Intent(getActivity(), ContractNextPeriodStartActivity.class)
                                .putExtra("contractBean",contractBean)
                                .putExtra("user_avatar",clientProfile.getAvatar())
                                .putExtra("user_name",clientProfile.getName()));
                    }
                });
                headerFooterAdapter.setFooter(mFooter);
            }
        }
        // The header is always attached; the footer only in the case above.
        headerFooterAdapter.setHeader(mHeader);
            mRecyclerView.setHasFixedSize(true);
            // 为recycleview设置适配器
            mRecyclerView.setAdapter(headerFooterAdapter);
    }

    /**
     * 按周期计费的合同头部
     */
    class ContractHourView {
        /**
         * Header root; the ButterKnife fields below are bound from it in the constructor.
         */
        View layout;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.client_avatar)
        CircleImageView clientAvatr;
        @BindView(R.id.tv_clientname)
        TextView tvClientname;
        @BindView(R.id.freenlancer_avatar)
        CircleImageView freelancerAvatr;
        @BindView(R.id.tv_freenlancername)
        TextView tvFreenlancername;
        /**
         * The team name and team-owner views are used only when the contract's user has ftype "t".
         */
        @BindView(R.id.contract_head_hour_teamnameText)
        TextView teamnameText;
        @BindView(R.id.contract_head_hour_teamownernameText)
        TextView teamownernameText;
        @BindView(R.id.contract_head_hour_teamownernamelabelText)
        TextView teamownernameLabelText;
        @BindView(R.id.contract_head_hour_teamlayout)
        RelativeLayout teamlayout;

        // 合同ID
        @BindView(R.id.tv_contract_id)
        TextView tvContractId;

        // 费用
        @BindView(R.id.tv_contract_amount)
        TextView tvContractAmount;
        @BindView(R.id.tv_contract_amountLayout)
        ViewGroup tvContractAmountLayout;

        // 合同时期、合同时期标题
        @BindView(R.id.tv_contract_timeTag)
        TextView tvContractTimeTag;
        @BindView(R.id.tv_contract_time)
        TextView tvContractTime;
        // 时间布局
        @BindView(R.id.tv_contract_time_layout)
        LinearLayout tvContractTimeLayout;

        //雇佣周期、工作上限
        @BindView(R.id.tv_hire_title)
        TextView tvHireTitle;
        @BindView(R.id.tv_hire_time)
        TextView tvHireTime;

        @BindView(R.id.tv_message)
        TextView tvMessage;

        @BindView(R.id.text_contract_electronic)
        TextView textElectronic;

        /**
         * Non-static inner class: setData reads the outer clientProfile and calls the fragment's
         * getActivity().
         */
        public ContractHourView(View layout){
            this.layout = layout;
            ButterKnife.bind(this, layout);
        }

        /**
         * Fills every bound header view from the contract; it must be called after the constructor
         * has bound the views.
         */
        public void setData(ContractBean contractBean){
            tvTitle.setText("合同名称："+contractBean.getName());
            tvState.setText(contractBean.getStatusStr());
            if(contractBean.getStatus().equals("paid")){                  /*已支付*/
                tvState.setTextColor(Color.parseColor("#7FD28B"));
            }
            else if(contractBean.getStatus().equals("carry")){           /*进行中*/
                tvState.setTextColor(Color.parseColor("#00B5FF"));
            }
            else if(contractBean.getStatus().equals("unpaid")){          /*未支付*/
                tvState.setTextColor(Color.parseColor("#FF7B79"));
            }
            else {                                                        /*其他状态*/
                tvState.setTextColor(Color.parseColor("#D0CDCD"));
            }
            // The client row is left unfilled when no client profile was supplied.
            if(clientProfile!=null){
                GlideUtils.loadImageCacheStrategy(clientProfile.getAvatar(),clientAvatr);
                tvClientname.setText("甲方："+clientProfile.getName());
            }
            tvContractId.setText(contractBean.getInvoice());
            tvMessage.setText(contractBean.getMessage());

            // The default is hourly with a work-limit title; "month" and "week" switch the unit
            // and use the hiring-period title. For example, hourly 200, unit "week" and workload 3
            // show "200元/周" and "3周", while "fixed" keeps the hour label.
            tvHireTitle.setText("工作上限：");
            String amountLaebl="小时";
            if(contractBean.getStone_unit().equals("month")){
                amountLaebl="月";
                tvHireTitle.setText("雇佣周期：");

            }else     if(contractBean.getStone_unit().equals("week")){
                tvHireTitle.setText("雇佣周期：");
                amountLaebl="周";
            }
            tvContractAmount.setText(contractBean.getHourly()+"元/"+amountLaebl);//费率
            tvHireTime.setText(contractBean.getWorkload()+amountLaebl);

            //团队的非固定周期合同，非团队所有者不显示金额
            if(contractBean.getStone_unit().equals("fixed")||!contractBean.getUser().getFtype().equals("t")||contractBean.getUser().getOwner().getId().equals(SharedPreferencesUtil.instance().getUUid())){
                // The amount is hidden only for a non-fixed contract with a team user ("t") when
                // the stored id is not the team owner's id; fixed contracts and non-team users
                // always show it.
                tvContractAmountLayout.setVisibility(View.VISIBLE);
            }else {
                tvContractAmountLayout.setVisibility(View.GONE);
            }

            // Same rule as the parent, where 0 means not yet accepted, but with slash-separated
            // dates and period wording.
            if(contractBean.getAccept_at()==0){
                String timestr=DateUtil.getDateToString("yyyy/MM/dd",contractBean.getCreate_at());
                tvContractTimeTag.setText("创建时期：");
                tvContractTime.setText(timestr);
            }else {
                String timestr=DateUtil.getDateToString("yyyy/MM/dd",contractBean.getAccept_at());
                tvContractTimeTag.setText("生效时期：");
                tvContractTime.setText(timestr);
            }

            // For a team, the party-B name and avatar come from the team's member, and the team
            // name and owner are shown in the team row; otherwise the user's own name and avatar
            // are used and the team row is hidden.
            if(contractBean.getUser().getFtype().equals("t")){
                teamlayout.setVisibility(View.VISIBLE);
                tvFreenlancername.setText("乙方："+contractBean.getUser().getMember().getName());
                GlideUtils.loadImageCacheStrategy(contractBean.getUser().getMember().getAvatar(),freelancerAvatr);

                teamnameText.setText(contractBean.getUser().getName());
                teamownernameText.setText(contractBean.getUser().getOwner().getName());
                // When the stored id is the owner's own id, the owner name and its label are
                // hidden.
                if(SharedPreferencesUtil.instance().getUUid().equals(contractBean.getUser().getOwner().getId())){
                    teamownernameText.setVisibility(View.GONE);
                    teamownernameLabelText.setVisibility(View.GONE);
                } else {
                    teamownernameText.setVisibility(View.VISIBLE);
                    teamownernameLabelText.setVisibility(View.VISIBLE);
                    teamownernameText.setText(contractBean.getUser().getOwner().getName());
                }
            }else {
                teamlayout.setVisibility(View.GONE);
                tvFreenlancername.setText("乙方："+contractBean.getUser().getName());
                GlideUtils.loadImageCacheStrategy(contractBean.getUser().getAvatar(),freelancerAvatr);
            }
            // Same electronic-contract link as in the parent header, bound here because this
            // header has its own layout.
            textElectronic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartActivityUtil.gotoContractElec(getActivity());
                }
            });
        }
    }
}
