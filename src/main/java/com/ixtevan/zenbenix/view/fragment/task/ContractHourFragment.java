/*
 * Shows hourly, weekly or monthly contracts by reusing the parent's fields, setContractBean and
 * onCreateView, and replacing only initView. The new initView drops unpaid milestones from the
 * list, fills a separate header layout through the inner ContractHourView, and may add a footer
 * that starts the next period. ContractHourView is an inner, non-static class, so setData reads
 * the fragment's clientProfile and calls getActivity on it. The parent's rule still holds:
 * setContractBean must run before the view is created.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.task.ContractNextPeriodStartActivity;
import com.ixtevan.zenbenix.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.zenbenix.view.adapter.task.ContractStoneAdapter;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;

import java.util.Iterator;

public class ContractHourFragment extends ContractFragment {

    @Override
    protected void initView() {
        if (contractBean == null){
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Iterator.remove is used so entries can be removed while looping without a
        // ConcurrentModificationException; after this, getStones is read again for the adapter and
        // for the footer check.
        for (Iterator<ContractBean.StonesBean> iterator = contractBean.getStones().iterator(); iterator.hasNext(); ) {
            if (iterator.next().getStatus().equals("unpaid")) {
                iterator.remove();
            }
        }
        mAdapter = new ContractStoneAdapter(this, contractBean.getStones(),clientProfile==null?false:clientProfile.getId().equals(SharedPreferencesUtil.instance().getUUid()),ftype);
        EasyHeaderFooterAdapter headerAdapter = new EasyHeaderFooterAdapter(mAdapter);
        headerAdapter.removeFooter();
        headerAdapter.removeHeader();
        View headView = ContextUtils.inflate(getActivity(), R.layout.layout_contract_head_hour);
        View footerView = ContextUtils.inflate(getActivity(), R.layout.layout_contract_footer);
        // The constructor binds the header's views through ButterKnife, and setData then fills
        // them from the contract.
        ContractHourView headerVew = new ContractHourView(headView);
        headerVew.setData(contractBean);
        mStatus = contractBean.getStatus();
        contractId = contractBean.getId();
        // All five conditions must hold: ftype "c", a unit other than "fixed", status "pause", at
        // least one milestone left, and the last one "finish". For example, milestones [finish,
        // unpaid] become [finish] after the filter above, so the footer is shown; the size check
        // keeps get(size - 1) from running on an empty list.
        if (ftype.equals("c") && !contractBean.getStone_unit().equals("fixed") && contractBean.getStatus().equals("pause") && contractBean.getStones().size() > 0 && contractBean.getStones().get(contractBean.getStones().size() - 1).getStatus().equals("finish")) {
            LinearLayout linearLayout = footerView.findViewById(R.id.ll_milestone_add);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next-period screen receives the contract plus the client's avatar and
                    // name as separate extras, read from clientProfile at the moment of the click.
                    startActivity(new Intent(getActivity(), ContractNextPeriodStartActivity.class)
                            .putExtra("contractBean", contractBean)
                            .putExtra("user_avatar", clientProfile.getAvatar())
                            .putExtra("user_name", clientProfile.getName()));
                }
            });
            headerAdapter.setFooter(footerView);
        }

        headerAdapter.setHeader(headView);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerAdapter);

    }

    /**
     * Binds the hourly header layout's views as fields and fills them in setData; it is non-static
     * so it can reach clientProfile and getActivity of the enclosing fragment.
     */
    class ContractHourView {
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
        @BindView(R.id.contract_head_hour_teamnameText)
        TextView teamnameText;
        @BindView(R.id.contract_head_hour_teamownernameText)
        TextView teamownernameText;
        @BindView(R.id.contract_head_hour_teamownernamelabelText)
        TextView teamownernameLabelText;
        @BindView(R.id.contract_head_hour_teamlayout)
        RelativeLayout teamlayout;
        @BindView(R.id.tv_contract_id)
        TextView tvContractId;
        @BindView(R.id.tv_contract_amountLayout)
        ViewGroup tvContractAmountLayout;
        @BindView(R.id.tv_contract_amount)
        TextView tvContractAmount;
        @BindView(R.id.tv_contract_timeTag)
        TextView tvContractTimeTag;
        @BindView(R.id.tv_contract_time)
        TextView tvContractTime;
        @BindView(R.id.tv_contract_time_layout)
        LinearLayout tvContractTimeLayout;
        @BindView(R.id.tv_hire_title)
        TextView tvHireTitle;
        @BindView(R.id.tv_hire_time)
        TextView tvHireTime;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.text_contract_electronic)
        TextView textElectronic;
        /**
         * Keeps the header root that ButterKnife binds the fields against.
         */
        View layout;

        public ContractHourView(View view) {
            layout = view;
            ButterKnife.bind(this, layout);
        }

        public void setData(final ContractBean contractBean) {
            tvTitle.setText("合同名称：" + contractBean.getName());
            tvState.setText(contractBean.getStatusStr());
            if (contractBean.getStatus().equals("paid")){
                tvState.setTextColor(Color.parseColor("#7FD28B"));
            }else if (contractBean.getStatus().equals("carry")){
                tvState.setTextColor(Color.parseColor("#00B5FF"));
            }else if (contractBean.getStatus().equals("unpaid")){
                tvState.setTextColor(Color.parseColor("#FF7B79"));
            }else {
                tvState.setTextColor(Color.parseColor("#D0CDCD"));
            }
            if (clientProfile != null) {
                GlideUtils.loadImageCacheStrategy(clientProfile.getAvatar(), clientAvatr);
                tvClientname.setText("甲方：" + clientProfile.getName());
            }
            tvContractId.setText(contractBean.getInvoice());
            tvMessage.setText(contractBean.getMessage());
            // The hourly label and unit are the defaults; "month" and "week" change both the unit
            // and the label, and any other unit, including "fixed", keeps the hourly ones.
            tvHireTitle.setText("工作上限：");
            String typename = "小时";
            if (contractBean.getStone_unit().equals("month")) {
                typename = "月";
                tvHireTitle.setText("雇佣周期：");
            } else if (contractBean.getStone_unit().equals("week")) {
                typename = "周";
                tvHireTitle.setText("雇佣周期：");
            }
            // Both lines share the unit chosen above; for example, an hourly value of 50, a
            // workload of 4 and the unit "week" give "50元/周" and "4周".
            tvContractAmount.setText(contractBean.getHourly() + "元/" + typename);
            tvHireTime.setText(contractBean.getWorkload() + typename);
            // The amount is hidden only for a team contract with a non-fixed unit viewed by
            // someone other than the team owner; a fixed unit, a non-team contractor or the
            // owner's own id all show it.
            if (contractBean.getStone_unit().equals("fixed") || !contractBean.getUser().getFtype().equals("t") || contractBean.getUser().getOwner().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                tvContractAmountLayout.setVisibility(View.VISIBLE);
            } else {
                tvContractAmountLayout.setVisibility(View.GONE);
            }
            // Same rule as the base header (0 means not yet accepted), but dates here use
            // yyyy/MM/dd and the labels differ.
            if (contractBean.getAccept_at() == 0) {
                String time = DateUtil.getDateToString("yyyy/MM/dd", contractBean.getCreate_at());
                tvContractTimeTag.setText("创建时期：");
                tvContractTime.setText(time);
            } else {
                String time = DateUtil.getDateToString("yyyy/MM/dd", contractBean.getAccept_at());
                tvContractTimeTag.setText("生效时期：");
                tvContractTime.setText(time);
            }
            // For a team, the contractor row shows the team member's name and avatar, and the team
            // block shows the team and owner names; the owner name and its label are hidden when
            // the current user is the owner.
            if (contractBean.getUser().getFtype().equals("t")) {
                teamlayout.setVisibility(View.VISIBLE);
                tvFreenlancername.setText("乙方：" + contractBean.getUser().getMember().getName());
                GlideUtils.loadImageCacheStrategy(contractBean.getUser().getMember().getAvatar(), freelancerAvatr);
                teamnameText.setText(contractBean.getUser().getName());
                teamownernameText.setText(contractBean.getUser().getOwner().getName());
                if (SharedPreferencesUtil.instance().getUUid().equals(contractBean.getUser().getOwner().getId())) {
                    teamownernameText.setVisibility(View.GONE);
                    teamownernameLabelText.setVisibility(View.GONE);
                } else {
                    teamownernameText.setVisibility(View.VISIBLE);
                    teamownernameLabelText.setVisibility(View.VISIBLE);
                    teamownernameText.setText(contractBean.getUser().getOwner().getName());
                }
            } else {
                teamlayout.setVisibility(View.GONE);
                tvFreenlancername.setText("乙方：" + contractBean.getUser().getName());
                GlideUtils.loadImageCacheStrategy(contractBean.getUser().getAvatar(), freelancerAvatr);
            }
            // Opens the electronic contract screen for this contract's id.
            textElectronic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartActivityUtil.gotoContractElec(getActivity(),contractBean.getId());
                }
            });
        }
    }

}
