/*
 * Shows a contract's list of stages as RecyclerView rows, each with a date or index label, an
 * amount, a status marker and a fold-out action bar, and sends settlement and payment requests
 * from those rows. The owning ContractFragment supplies the stage list and its contractBean, which
 * every bind and request reads; the stone unit ("fixed" or a week/month period) picks the row
 * labels and whether requests use milestone_id or weekstone_id. A non-client row runs checkattach,
 * then post_contract_audit. A client row runs showPaymentDialog, then put_contract_audit. Both
 * paths, on success, disable the tapped button and ask the hosting ContractActivity to reload the
 * contract.
 */
package com.ixtevan.shao.view.adapter.task;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.task.ContractActivity;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.view.fragment.task.ContractFragment;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractStoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of the Activity for inflation, resources and dialogs, and of contractBean, whose
     * stone unit, status and user fields drive binding and request keys.
     */
    ContractFragment mContractFragment;
    List<ContractBean.StonesBean> stonesBeanList;
    /**
     * Chooses the "carry" branch in onBindViewHolder: true gives the payment-confirm actions,
     * false gives the submit-work and settlement-request actions.
     */
    boolean isClient;
    /**
     * Compared only against "c" (bottom-line rules on the last row) and "f" (hiding the amount);
     * other values take the else paths.
     */
    private String ftype;
    public ContractStoneAdapter(ContractFragment context, List<ContractBean.StonesBean> stonesBeanList , boolean isClient,String ftype){
        this.mContractFragment =context;
        this.stonesBeanList =stonesBeanList;
        this.isClient =isClient;
        this.ftype =ftype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root size against it.
        RecyclerView.ViewHolder holder= new RecommentViewHolder(LayoutInflater.from(mContractFragment.getActivity()).inflate(R.layout.adapter_contract ,parent ,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ContractBean.StonesBean stonesBean =  stonesBeanList.get(position);
        if(holder instanceof RecommentViewHolder){
            final RecommentViewHolder  recommentViewHolder= (RecommentViewHolder) holder;
            // The first row hides its top connector line and every later row shows it, so the
            // vertical timeline starts at the first marker.
            if (position==0){
                recommentViewHolder.viewLineTop.setVisibility(View.INVISIBLE);

            }else {
                recommentViewHolder.viewLineTop.setVisibility(View.VISIBLE);
            }
            // Rows at index 0 to 8 keep the space of tvMulber (INVISIBLE) while index 9 onward
            // drop it entirely (GONE).
            if (position<9){
                recommentViewHolder.tvMulber.setVisibility(View.INVISIBLE);

            }else {
                recommentViewHolder.tvMulber.setVisibility(View.GONE);
            }
            // Holders are recycled, so every piece of state the status branches may change
            // (expanded bar, arrow, click listeners, bottom line, payment button enablement,
            // visibility and colour) is put back to a default here first; without this a reused
            // row could keep another stage's listener or disabled button.
            recommentViewHolder.llLayoutBut.setVisibility(View.GONE);
            recommentViewHolder.butSwitch.setVisibility(View.GONE);
            recommentViewHolder.stonesTopLayout.setOnClickListener(null);
            recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
            recommentViewHolder.tvPayment.setEnabled(true);
            recommentViewHolder.tvPayment.setOnClickListener(null);
            recommentViewHolder.tvPayment.setVisibility(View.VISIBLE);
            recommentViewHolder.tvPayment.setTextColor(mContractFragment.getActivity().getResources().getColor(R.color.main));
            if(stonesBean.getStatus().equals("unpaid")){//未进行
                // Unpaid rows, for client and non-client alike, hide the bottom line only on the
                // last row.
                if(position ==(stonesBeanList.size()-1)){
                    recommentViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                }else {
                    recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                }


            }else if(stonesBean.getStatus().equals("carry") || stonesBean.getStatus().equals("carry_pay") ){//进行中
                // Both in-progress branches make the header toggle the action bar: the arrow sits
                // at 90 degrees when folded and -90 when open, judged by whether the bar is
                // currently shown.
                if(!isClient){
                    recommentViewHolder.butSwitch.setVisibility(View.VISIBLE);
                    recommentViewHolder.butSwitch.setRotation(90);
                    recommentViewHolder.stonesTopLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (recommentViewHolder.llLayoutBut.isShown()) {
                                recommentViewHolder.llLayoutBut.setVisibility(View.GONE);
                                recommentViewHolder.butSwitch.setRotation(90);
                            } else {
                                recommentViewHolder.llLayoutBut.setVisibility(View.VISIBLE);
                                recommentViewHolder.butSwitch.setRotation(-90);
                            }
                        }
                    });
                    recommentViewHolder.tvOver.setText("提交工作");
                    // The settlement button is hidden when the contract user's ftype is "t" and
                    // that user's owner id differs from the stored UUID; otherwise it is shown.
                    if(mContractFragment.contractBean.getUser().getFtype().equals("t") && (!mContractFragment.contractBean.getUser().getOwner().getId().equals(SharedPreferencesUtil.instance().getUUid()))){
                        recommentViewHolder.tvPayment.setVisibility(View.GONE);
                    }else {
                        recommentViewHolder.tvPayment.setVisibility(View.VISIBLE);
                    }
                    // A "carry_pay" stage has already requested settlement, so it only shows the
                    // label and gets no listener (the reset above cleared any old one); a plain
                    // "carry" stage gets the click that starts checkattach.
                    if (stonesBean.getStatus().equals("carry_pay")){
                        recommentViewHolder.tvPayment.setText("已申请结款");
                    }else {
                        recommentViewHolder.tvPayment.setText("申请结款");
                        recommentViewHolder.tvPayment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //点击申请结款
                                checkattach(stonesBean, recommentViewHolder.tvPayment);
                            }
                        });

                    }
                    recommentViewHolder.tvOver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showToast("请去Web端提交工作");
                        }
                    });

                    // For the last row this is set again later by the stone-unit block below,
                    // which overrides it.
                    if(position ==(stonesBeanList.size()-1)){
                        recommentViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                    }else {
                        recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    }


                }else {
                    recommentViewHolder.butSwitch.setVisibility(View.VISIBLE);
                    recommentViewHolder.butSwitch.setRotation(90);
                    recommentViewHolder.stonesTopLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (recommentViewHolder.llLayoutBut.isShown()) {
                                recommentViewHolder.llLayoutBut.setVisibility(View.GONE);
                                recommentViewHolder.butSwitch.setRotation(90);
                            } else {
                                recommentViewHolder.llLayoutBut.setVisibility(View.VISIBLE);
                                recommentViewHolder.butSwitch.setRotation(-90);
                            }
                        }
                    });
                    recommentViewHolder.tvOver.setText("查看交付物");
                    recommentViewHolder.tvPayment.setText("确认付款");
                    // The button reads "confirm payment" in both states, but only "carry_pay" gets
                    // the highlight colour; a "carry" stage shows a grey, still-enabled button
                    // whose click does nothing, because the listener checks the status again.
                    if(stonesBean.getStatus().equals("carry_pay")){
                        recommentViewHolder.tvPayment.setTextColor(mContractFragment.getActivity().getResources().getColor(R.color.lan));
                    }else {
                        recommentViewHolder.tvPayment.setTextColor(mContractFragment.getActivity().getResources().getColor(R.color.hui5));
                    }
                    recommentViewHolder.tvPayment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (stonesBean.getStatus().equals("carry_pay")){
                                // The stage id is passed as the dialog's milestone_id even for
                                // week/month stages; put_contract_audit chooses the real request
                                // key from the stone unit.
                                showPaymentDialog(stonesBean.getName(),stonesBean.getAmount(),stonesBean.getId(),recommentViewHolder.tvPayment,position);//付款
                            }

                        }
                    });
                    recommentViewHolder.tvOver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showToast("请去Web端检查工作查看提交详情");
                        }
                    });

                }

            }else { //结束状态
                // Finished or other states get no fold-out; the bar, arrow and header listener
                // stay as reset above.
                recommentViewHolder.butSwitch.setVisibility(View.GONE);
            }
            // Fixed contracts label rows by index, so position 0 shows "里程碑1", with the stage name
            // and amount. For the last row the bottom line stays visible only when ftype is "c"
            // and the contract is "carry" or "pause", which overrides any earlier choice for that
            // row.
            if(mContractFragment.contractBean.getStone_unit().equals("fixed")){
                recommentViewHolder.tvMonye.setVisibility(View.VISIBLE);
                recommentViewHolder.tvTitle.setText("里程碑"+(position+1));
                recommentViewHolder.tvContent.setText(stonesBean.getName());
                recommentViewHolder.tvMonye.setText("¥"+stonesBean.getAmount());
                if (position ==(stonesBeanList.size()-1)){
                    if(this.ftype.equals("c")&&(mContractFragment.contractBean.getStatus().equals("carry")||mContractFragment.contractBean.getStatus().equals("pause"))){
                        recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    }else {
                        recommentViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                    }
                }

            }else {
                // The amount is hidden under the same owner check as the settlement button,
                // limited to ftype "f". This branch never sets it back to VISIBLE.
                if(this.ftype.equals("f")&&mContractFragment.contractBean.getUser().getFtype().equals("t") && (!mContractFragment.contractBean.getUser().getOwner().getId().equals(SharedPreferencesUtil.instance().getUUid()))){

                    recommentViewHolder.tvMonye.setVisibility(View.GONE);
                }
                // Start and end are shown as "MM/dd" and stacked over two lines, so the title
                // reads like "03/01-" over "03/07" followed by padding spaces.
                String start_at=DateUtil.getDateToString("MM/dd",Long.valueOf(stonesBean.getStart_at()));
                String end_at=DateUtil.getDateToString("MM/dd",Long.valueOf(stonesBean.getEnd_at()));
                recommentViewHolder.tvTitle.setText(start_at+"-"+"\n"+end_at+"    ");
                // Period rows are numbered from 1 by position, e.g. position 2 gives "第3月工作" for
                // "month" and "第3周工作" for any other non-fixed unit.
                if (mContractFragment.contractBean.getStone_unit().equals("month")){
                    recommentViewHolder.tvContent.setText("第"+(position+1)+"月工作");
                }else {
                    recommentViewHolder.tvContent.setText("第"+(position+1)+"周工作");
                }
                // Finished periods show the audited amount, all other states the planned amount.
                if(stonesBean.getStatus().equals("finish")){
                    recommentViewHolder.tvMonye.setText("¥"+stonesBean.getAudit_amount());
                }else {
                    recommentViewHolder.tvMonye.setText("¥"+stonesBean.getAmount());
                }

                if (position ==(stonesBeanList.size()-1)){
                    // The last period row keeps its bottom line only when ftype is "c", the
                    // contract is paused, and the contract's final stage (read from contractBean,
                    // not this adapter's list) is "finish"; the size check avoids reading an empty
                    // list.
                    if (this.ftype.equals("c")&&mContractFragment.contractBean.getStatus().equals("pause") && mContractFragment.contractBean.getStones().size() >0
                            && mContractFragment.contractBean.getStones().get(mContractFragment.contractBean.getStones().size() -1).getStatus().equals("finish")){
                        recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    }else {
                        recommentViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Marker colour by stage status: "carry"/"carry_pay" blue, "refuse", "finish",
            // "service" and "dispute" solid grey, anything else (such as "unpaid") the plain grey
            // drawable.
            if(stonesBean.getStatus().equals("carry") || stonesBean.getStatus().equals("carry_pay")   ){//进行中

                recommentViewHolder.viewCharacteristic.setBackgroundResource(R.drawable.bg_contract_oval_blue);
            }else if(stonesBean.getStatus().equals("refuse") || stonesBean.getStatus().equals("finish")|| stonesBean.getStatus().equals("service")|| stonesBean.getStatus().equals("dispute")){
                recommentViewHolder.viewCharacteristic.setBackgroundResource(R.drawable.bg_contract_oval_solid_gray);
            }else {
                recommentViewHolder.viewCharacteristic.setBackgroundResource(R.drawable.bg_contract_oval_gray);
            }


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called and never reads it.
        return stonesBeanList == null?0:stonesBeanList.size();
    }

    /**
     * First step of a settlement request: asks the server about the stage, keyed by milestone_id
     * for fixed contracts or weekstone_id otherwise. Only error_code 0 goes on to
     * post_contract_audit; any other code shows a toast asking the user to submit the work on the
     * web first.
     */
    void checkattach(ContractBean.StonesBean stonesBean,TextView tvPayment){
        String session_token=SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> map = new HashMap<>();
        map.put("session_token",session_token);
        if(mContractFragment.contractBean.getStone_unit().equals("fixed")){
            map.put("milestone_id",stonesBean.getId());
        }else {
            map.put("weekstone_id",stonesBean.getId());
        }
        ZenbeNixApi.get_contract_checkattach(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean obj) {


                if (obj.getError_code() ==0){
                    post_contract_audit(stonesBean,tvPayment);//申请结款
                }else {
                    ToastUtils.showToast("请去Web端进行提交工作，再提交申请结款");
                }


            }

            @Override
            public void onFail() {

            }
        });

    }

    //甲方付款
    void put_contract_audit(final int number, final TextView tvPayment){
        String session_token=SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> map = new HashMap<>();
        map.put("session_token",session_token);
        if(mContractFragment.contractBean.getStone_unit().equals("fixed")){
            map.put("milestone_id",number);
        }else {
            map.put("weekstone_id",number);
        }
        map.put("is_agree",true);
        ZenbeNixApi.put_contract_audit(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean obj) {
                    if (obj.getError_code()==0){
                        tvPayment.setText("已付款");
                        tvPayment.setEnabled(false);
                        // The response can arrive after the fragment has left its Activity, so the
                        // reload is skipped when getActivity() is null; the cast assumes the host
                        // is a ContractActivity.
                        if (mContractFragment.getActivity() != null) {
                            ((ContractActivity)mContractFragment.getActivity()).getContractMessage();
                        }
                        ToastUtils.showToast("付款成功");
                    }else {
                        ToastUtils.showToast("操作失败,请稍后再试");
                    }
            }

            @Override
            public void onFail() {

            }
        });

    }
    //乙方申请结款
    void post_contract_audit(final ContractBean.StonesBean stonesBean , final TextView tvPayment){
        String session_token=SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> map = new HashMap<>();
        map.put("session_token",session_token);
        if(mContractFragment.contractBean.getStone_unit().equals("fixed")){
            map.put("milestone_id",stonesBean.getId());
        }else {
            map.put("weekstone_id",stonesBean.getId());
            map.put("period",stonesBean.getPeriod());
            map.put("amount",stonesBean.getAmount());
        }
        map.put("is_submit",true);
        ZenbeNixApi.post_contract_audit(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean obj) {
                 if (obj.getError_code() ==0){
                     tvPayment.setText("已申请结款");
                     tvPayment.setEnabled(false);//不可点击
                     if (mContractFragment.getActivity() != null) {
                         ((ContractActivity)mContractFragment.getActivity()).getContractMessage();
                     }
                     ToastUtils.showToast("申请结款成功");
                 }else {
                     ToastUtils.showToast("操作失败,请稍后再试");
                 }
            }

            @Override
            public void onFail() {

            }
        });

    }

    /** 付款对话框 */
    private void showPaymentDialog(String name,int money, final int milestone_id
            , final TextView tvPayment,final int mPosition) {
        final View layout =  ContextUtils.inflate(mContractFragment.getActivity(), R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(mContractFragment.getActivity(), layout);
        final TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);
        StringBuilder sb=new StringBuilder();
        if(!mContractFragment.contractBean.getStone_unit().equals("fixed")){
            if (mContractFragment.contractBean.getStone_unit().equals("month")){
                name="第"+(mPosition+1)+"月工作";
            }else {
                name="第"+(mPosition+1)+"周工作";
            }
        }

        sb.append("需付款里程碑【"+name+"】");
        sb.append("费用");
        sb.append(money);
        sb.append("元。付款前请对服务方提交的工作进行审核，确认付款吗？");
        tvTitle.setText(sb.toString());
        tvOk.setText("付款");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                put_contract_audit(milestone_id,tvPayment);
                dialog.dismiss();

            }
        });
        dialog.builder().show();
    }


  /**
   * Holds the row views bound by ButterKnife from adapter_contract; the bind in onCreateViewHolder
   * runs once per holder, and onBindViewHolder reuses those fields on every rebind.
   */
  class RecommentViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.tv_title)
      TextView tvTitle;
      @BindView(R.id.view_line_top)
      View viewLineTop;
      @BindView(R.id.view_line_bottom)
      View viewLineBottom;
      @BindView(R.id.tv_monye)
      TextView tvMonye;
      @BindView(R.id.tv_content)
      TextView tvContent;
      @BindView(R.id.but_switch)
      ImageView butSwitch;
      @BindView(R.id.stones_top_layout)
      RelativeLayout stonesTopLayout;
      @BindView(R.id.tv_over)
      TextView tvOver;
      @BindView(R.id.tv_payment)
      TextView tvPayment;
      @BindView(R.id.ll_layout_but)
      LinearLayout llLayoutBut;
      @BindView(R.id.tv_mulber)
      TextView tvMulber;
      @BindView(R.id.view_characteristic)
      View viewCharacteristic;
      public RecommentViewHolder(View itemView) {
          super(itemView);
          ButterKnife.bind(this,itemView);
      }
  }
}
