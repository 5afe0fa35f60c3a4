/*
 * Shows one contract as a list: a header built from a ContractBean and an optional client
 * UserProfileBean, one ContractStoneAdapter row per milestone, and an optional footer, all wrapped
 * in an EasyHeaderFooterAdapter. setContractBean must run before the view is created, because
 * onCreateView calls initView, which returns without setting up the RecyclerView while
 * contractBean is still null. initView fills the header, colours the status, chooses which dates
 * to show, and adds the add-milestone footer only for ftype "c" on contracts in carry or pause.
 * Subclasses override initView and reuse the same fields.
 */
package com.ixtevan.shao.view.fragment.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.task.ContractMilestoneActivity;
import com.ixtevan.shao.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.shao.view.adapter.task.ContractStoneAdapter;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

public class ContractFragment extends Fragment {

    protected UserProfileBean clientProfile;

    public ContractBean contractBean;
    protected String ftype;
    /**
     * Protected so a subclass's initView can assign its own adapter here.
     */
    protected ContractStoneAdapter mAdapter;
    public String contractId;
    public String mStatus;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Only stores the values and redraws nothing; the shown code reads them only when onCreateView
     * runs initView.
     */
    public void setContractBean(ContractBean contractBean,UserProfileBean clientProfile,String ftype){
        this.contractBean =contractBean;
        this.clientProfile=clientProfile;
        this.ftype=ftype;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_contract,null);
       // Binding has to follow inflation and precede initView, which reads mRecyclerView straight
       // away.
       ButterKnife.bind(this, mView);
       initView();
        return mView;
    }

    protected void initView(){
        if(contractBean==null)
            return;
        // The stone adapter created below gets true only when clientProfile is non-null and its id
        // equals the id returned by SharedPreferencesUtil; with no client profile it gets false.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        // 设置recycleview的管理器
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // 为recycleview设置适配器
        mAdapter = new ContractStoneAdapter(this, contractBean.getStones(),clientProfile==null?false:clientProfile.getId().equals(SharedPreferencesUtil.instance().getUUid()),ftype);
        EasyHeaderFooterAdapter headerFooterAdapter =new EasyHeaderFooterAdapter(mAdapter);
        headerFooterAdapter.removeFooter();
        headerFooterAdapter.removeHeader();
        View mHeader = ContextUtils.inflate(getActivity(), R.layout.layout_contract_head);
        View mFooter = ContextUtils.inflate(getActivity(), R.layout.layout_contract_footer);

        TextView tvTitle=mHeader.findViewById(R.id.tv_title);
        TextView tvState=mHeader.findViewById(R.id.tv_state);
        CircleImageView clientAvatr=mHeader.findViewById(R.id.client_avatar);
        CircleImageView freelancerAvatr=mHeader.findViewById(R.id.freenlancer_avatar);
        TextView tvClientname=mHeader.findViewById(R.id.tv_clientname);
        TextView tvFreenlancername=mHeader.findViewById(R.id.tv_freenlancername);

        // 合同ID 合同金额
        TextView tvContractId = mHeader.findViewById(R.id.tv_contract_id);
        TextView tvContractAmount = mHeader.findViewById(R.id.tv_contract_amount);
        // 合同时期 合同时期标题
        LinearLayout layout = mHeader.findViewById(R.id.tv_contract_time_layout);
        TextView tvContractTimeTag = mHeader.findViewById(R.id.tv_contract_timeTag);
        TextView tvContractTime = mHeader.findViewById(R.id.tv_contract_time);
        // 交付时期、交付标题
        TextView tvDeliveryTime = mHeader.findViewById(R.id.tv_delivery_time);
        TextView tvDeliveryTitle = mHeader.findViewById(R.id.tv_delivery_title);

        TextView tvMessage=mHeader.findViewById(R.id.tv_message);
        mStatus=contractBean.getStatus();
        contractId =contractBean.getId();
        tvTitle.setText("合同名称："+contractBean.getName());
        tvState.setText(contractBean.getStatusStr());
        // paid, carry and unpaid each get their own colour; any other status, such as pause or
        // finish, falls to the grey default.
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
        // The freelancer avatar always comes from the contract's user, while the client avatar and
        // name are filled only when a client profile was supplied.
        GlideUtils.loadImageCacheStrategy(contractBean.getUser().getAvatar(),freelancerAvatr);
        if(clientProfile!=null){
            GlideUtils.loadImageCacheStrategy(clientProfile.getAvatar(),clientAvatr);
            tvClientname.setText("甲方："+clientProfile.getName());
        }
        tvContractId.setText(contractBean.getInvoice());
        tvMessage.setText(contractBean.getMessage());
        tvContractAmount.setText("¥"+contractBean.getAmount());
        // A user whose ftype is "t" gets the team prefix before the name; every other ftype shows
        // the plain name.
        if(contractBean.getUser().getFtype().equals("t")){
            tvFreenlancername.setText("乙方：团队-"+contractBean.getUser().getName());
        }else {
            tvFreenlancername.setText("乙方："+contractBean.getUser().getName());
        }

        // An accept time of 0 is treated as not yet accepted, so the creation date is shown
        // instead, e.g. accept_at 0 shows create_at labelled as creation time.
        if(contractBean.getAccept_at()==0){
            String timestr=DateUtil.getDateToString("yyyy-MM-dd",contractBean.getCreate_at());
            tvContractTimeTag.setText("创建时间：");
            tvContractTime.setText(timestr);
        }else {
            String timestr=DateUtil.getDateToString("yyyy-MM-dd",contractBean.getAccept_at());
            tvContractTimeTag.setText("生效时间：");
            tvContractTime.setText(timestr);
        }

        // The footer is attached only for ftype "c" while the status is carry or pause; otherwise
        // mFooter is inflated but never added.
        if (ftype.equals("c")&&(contractBean.getStatus().equals("carry")||contractBean.getStatus().equals("pause"))) {
            LinearLayout llMilestoneAdd = ButterKnife.findById(mFooter,R.id.ll_milestone_add);
            llMilestoneAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(), ContractMilestoneActivity.class);
                    intent.putExtra("contractBean", contractBean);
                    intent.putExtra("clientProfile", clientProfile);
                    // This extra is the contracted user's own ftype, not this fragment's ftype
                    // field.
                    intent.putExtra("ftype",contractBean.getUser().getFtype());
                    startActivity(intent);
                }
            });
            headerFooterAdapter.setFooter(mFooter);
        }


        // A non-empty question replaces the delivery date with the invalidation reason.
        if(!TextUtils.isEmpty(contractBean.getQuestion())){
            tvDeliveryTitle.setText("失效原因：");
            tvDeliveryTime.setText(contractBean.getQuestion());
        }else {
            tvDeliveryTitle.setText("交付时间：");
            tvDeliveryTime.setText(DateUtil.getDateToString("yyyy-MM-dd",contractBean.getEnd_at()));
        }
        // This check runs after the one above and overwrites it, so a finish, dispute or service
        // contract shows its actual end date even when a question is set.
        if(contractBean.getStatus().equals("finish")||contractBean.getStatus().equals("dispute")||contractBean.getStatus().equals("service")){
            tvDeliveryTitle.setText("结束时间：");
            tvDeliveryTime.setText(DateUtil.getDateToString("yyyy-MM-dd",contractBean.getActual_end_at()));
        }
        // The electronic-contract link opens the same screen for every contract; nothing from
        // contractBean is passed.
        mHeader.findViewById(R.id.text_contract_electronic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.gotoContractElec(getActivity());
            }
        });

        // Set last, after every header field has been filled.
        headerFooterAdapter.setHeader(mHeader);
        mRecyclerView.setHasFixedSize(true);
        // 为recycleview设置适配器
        mRecyclerView.setAdapter(headerFooterAdapter);
    }
}
