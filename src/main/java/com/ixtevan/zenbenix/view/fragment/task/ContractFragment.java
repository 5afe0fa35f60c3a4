/*
 * Shows one contract as a scrolling list: a header view filled with the contract's details, one
 * row per milestone from ContractStoneAdapter, and an optional footer for adding a milestone. The
 * caller must hand over the data through setContractBean before the view is created, because
 * onCreateView binds the views and immediately calls initView, which reads those fields. initView
 * also copies the contract's status and id into public fields for other code to read. Subclasses
 * replace initView to build a different header and footer on the same fields.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.task.ContractMilestoneActivity;
import com.ixtevan.zenbenix.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.zenbenix.view.adapter.task.ContractStoneAdapter;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

public class ContractFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    protected ContractStoneAdapter mAdapter;

    /**
     * The single source for the header and the milestone rows; it stays null until setContractBean
     * is called.
     */
    public ContractBean contractBean;
    protected UserProfileBean clientProfile;
    public String contractId;
    protected String ftype;
    /**
     * mStatus and contractId stay null until initView has run with a non-null contract.
     */
    public String mStatus;

    /**
     * Only stores references and does not redraw anything, so a call made after onCreateView
     * changes nothing on screen until the view is created again; ftype is later compared with "c"
     * to decide whether the footer appears.
     */
    public void setContractBean(ContractBean contractBean, UserProfileBean clientProfile,String ftype) {
        this.contractBean = contractBean;
        this.clientProfile = clientProfile;
        this.ftype = ftype;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout_* attributes are not resolved
        // against the container.
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract, null);
        // Binding has to run before initView, which uses mRecyclerView for its context and
        // adapter.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    protected void initView() {
        // With no contract, the RecyclerView is left without a layout manager or adapter, so the
        // fragment shows an empty list.
        if (contractBean == null){
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The flag passed to the adapter is true only when a client profile exists and its id
        // equals the stored user id; for example, a client id "u1" and a stored id "u1" give true,
        // and a null clientProfile gives false.
        mAdapter = new ContractStoneAdapter(this, contractBean.getStones(),clientProfile==null?false:clientProfile.getId().equals(SharedPreferencesUtil.instance().getUUid()),ftype);
        EasyHeaderFooterAdapter headerAdapter = new EasyHeaderFooterAdapter(mAdapter);
        // The new wrapper starts with no header or footer, so a footer appears only when the
        // condition further down sets one.
        headerAdapter.removeFooter();
        headerAdapter.removeHeader();
        View headView = ContextUtils.inflate(getActivity(), R.layout.layout_contract_head);
        View footerView = ContextUtils.inflate(getActivity(), R.layout.layout_contract_footer);
        TextView tvTitle = (TextView) headView.findViewById(R.id.tv_title);
        TextView tvState = (TextView) headView.findViewById(R.id.tv_state);
        CircleImageView clientAvatar = (CircleImageView) headView.findViewById(R.id.client_avatar);
        CircleImageView freelancerAvatar = (CircleImageView) headView.findViewById(R.id.freenlancer_avatar);
        TextView tvClientname = (TextView) headView.findViewById(R.id.tv_clientname);
        TextView tvFreelancername = (TextView) headView.findViewById(R.id.tv_freenlancername);

        TextView tvContractId = (TextView) headView.findViewById(R.id.tv_contract_id);
        TextView tvContractAmount = (TextView) headView.findViewById(R.id.tv_contract_amount);
        LinearLayout tvContractTimeLayout = (LinearLayout) headView.findViewById(R.id.tv_contract_time_layout);
        TextView tvContractTimeTag = (TextView) headView.findViewById(R.id.tv_contract_timeTag);
        TextView tvContractTime = (TextView) headView.findViewById(R.id.tv_contract_time);
        TextView tvDeliveryTime = (TextView) headView.findViewById(R.id.tv_delivery_time);
        TextView tvDeliveryTitle = (TextView) headView.findViewById(R.id.tv_delivery_title);
        TextView tvMessage = (TextView) headView.findViewById(R.id.tv_message);

        mStatus = contractBean.getStatus();
        contractId = contractBean.getId();
        tvTitle.setText("合同名称：" + contractBean.getName());
        tvState.setText(contractBean.getStatusStr());
        // Each of "paid", "carry" and "unpaid" gets its own colour; every other status, including
        // "pause" and "finish", falls through to the last colour.
        if (contractBean.getStatus().equals("paid")) {
            tvState.setTextColor(Color.parseColor("#7FD28B"));
        } else if (contractBean.getStatus().equals("carry")) {
            tvState.setTextColor(Color.parseColor("#00B5FF"));
        } else if (contractBean.getStatus().equals("unpaid")) {
            tvState.setTextColor(Color.parseColor("#FF7B79"));
        } else {
            tvState.setTextColor(Color.parseColor("#D0CDCD"));
        }
        GlideUtils.loadImageCacheStrategy(contractBean.getUser().getAvatar(), freelancerAvatar);
        if (clientProfile != null) {
            GlideUtils.loadImageCacheStrategy(clientProfile.getAvatar(), clientAvatar);
            tvClientname.setText("甲方：" + clientProfile.getName());
        }
        tvContractId.setText(contractBean.getInvoice());
        tvMessage.setText(contractBean.getMessage());
        tvContractAmount.setText("¥" + contractBean.getAmount());
        // A contractor whose ftype is "t" gets an extra team prefix before the name.
        if (contractBean.getUser().getFtype().equals("t")) {
            tvFreelancername.setText("乙方：团队-" + contractBean.getUser().getName());
        } else {
            tvFreelancername.setText("乙方：" + contractBean.getUser().getName());
        }
        // An accept_at of 0 is treated as not yet accepted, so the creation time and its label are
        // shown; any other value shows the acceptance time, formatted as yyyy-MM-dd.
        if (contractBean.getAccept_at() == 0) {
            String time = DateUtil.getDateToString("yyyy-MM-dd", contractBean.getCreate_at());
            tvContractTimeTag.setText("创建时间：");
            tvContractTime.setText(time);
        } else {
            String time = DateUtil.getDateToString("yyyy-MM-dd", contractBean.getAccept_at());
            tvContractTimeTag.setText("生效时间：");
            tvContractTime.setText(time);
        }
        // The add-milestone footer is attached only when ftype is "c" and the status is "carry" or
        // "pause"; for any other combination the list has no footer.
        if (ftype.equals("c") && (contractBean.getStatus().equals("carry") || contractBean.getStatus().equals("pause") )) {
            LinearLayout linearLayout = footerView.findViewById(R.id.ll_milestone_add);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ContractMilestoneActivity.class);
                    intent.putExtra("contractBean", contractBean);
                    intent.putExtra("clientProfile", clientProfile);
                    // The extra carries the contractor's ftype from the contract, not this
                    // fragment's ftype field.
                    intent.putExtra("ftype", contractBean.getUser().getFtype());
                    startActivity(intent);
                }
            });
            headerAdapter.setFooter(footerView);
        }
        // A non-empty question replaces the delivery date with that text and a different label;
        // otherwise end_at is shown.
        if (!TextUtils.isEmpty(contractBean.getQuestion())){
            tvDeliveryTitle.setText("失效原因：");
            tvDeliveryTime.setText(contractBean.getQuestion());
        }else {
            tvDeliveryTitle.setText("交付时间：");
            tvDeliveryTime.setText(DateUtil.getDateToString("yyyy-MM-dd", contractBean.getEnd_at()));
        }
        // This check runs after the one above, so for "finish", "dispute" or "service" it
        // overwrites both the label and the value with actual_end_at, even when a question was
        // set; a finished contract with a question therefore shows the end date, not the question.
        if (contractBean.getStatus().equals("finish")||contractBean.getStatus().equals("dispute")||contractBean.getStatus().equals("service")){
            tvDeliveryTitle.setText("结束时间：");
            tvDeliveryTime.setText(DateUtil.getDateToString("yyyy-MM-dd", contractBean.getActual_end_at()));
        }

        View textElectronic = headView.findViewById(R.id.text_contract_electronic);    //电子合同
        textElectronic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityUtil.gotoContractElec(getActivity(),contractBean.getId());
            }
        });

        // The header is attached only after every field in it has been filled.
        headerAdapter.setHeader(headView);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerAdapter);

    }


}
