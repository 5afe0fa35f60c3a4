/*
 * Renders a contract's stones as a vertical timeline in a RecyclerView and wires the actions a row
 * offers depending on role and stone status. onBindViewHolder reads the shared
 * mContractFragment.contractBean on every bind: its stone_unit picks the title, content and amount
 * layout, and its status and stones list decide whether the last connector line is drawn. For
 * carry and carry_pay stones, the client side gets a confirm-payment path: showPaymentDialog leads
 * to put_contract_audit. The other side gets a settlement-request path: checkattach, then on
 * error_code 0, post_contract_audit. Both audit calls send milestone_id or weekstone_id by the
 * same stone_unit rule, and on success they update the tapped TextView and ask the host
 * ContractActivity to reload the contract.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.task.ContractActivity;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.view.fragment.task.ContractFragment;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Depends on mContractFragment.contractBean being loaded before the first bind, because binding
 * and every request dereference it without a null check.
 */
public class ContractStoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list reference is stored as given, so getItemCount and binding read whatever the
     * caller's list holds at that moment.
     */
    List<ContractBean.StonesBean> stonesBeanList;
    ContractFragment mContractFragment;
    /**
     * Chooses the action branch for carry and carry_pay stones: true gives the confirm-payment
     * flow, false gives the settlement-request flow.
     */
    boolean isClient;

    /**
     * Compared with "c" when deciding whether the last row keeps its bottom line, and with "f"
     * when deciding whether the amount is hidden.
     */
    private String ftype;

    public ContractStoneAdapter(ContractFragment mContractFragment, List<ContractBean.StonesBean> stonesBeanList, boolean isClient, String ftype) {
        this.mContractFragment = mContractFragment;
        this.stonesBeanList = stonesBeanList;
        this.isClient = isClient;
        this.ftype = ftype;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one holder type is ever created, so the instanceof check in onBindViewHolder always
        // passes; attachToRoot is false because RecyclerView attaches the row itself.
        return new RecommentViewHolder(LayoutInflater.from(mContractFragment.getActivity()).inflate(R.layout.adapter_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ContractBean.StonesBean stonesBean = stonesBeanList.get(position);
        if (holder instanceof RecommentViewHolder) {
            final RecommentViewHolder recommentViewHolder = (RecommentViewHolder) holder;

            // Hides the connector above the first dot so the timeline starts at row 0.
            if (position == 0) {
                recommentViewHolder.viewLineTop.setVisibility(View.INVISIBLE);
            } else {
                recommentViewHolder.viewLineTop.setVisibility(View.VISIBLE);
            }
            // tvMulber keeps its space (INVISIBLE) for positions 0 to 8 and collapses (GONE) from
            // position 9 on; no path here makes it visible.
            if (position < 9) {
                recommentViewHolder.tvMulber.setVisibility(View.INVISIBLE);
            } else {
                recommentViewHolder.tvMulber.setVisibility(View.GONE);
            }

            // Holders are recycled, so everything the status branches change is reset first: the
            // hidden action row and toggle, the null click listeners, the enabled payment text and
            // its main color. Without this, a row reused from a carry stone would keep the old
            // listeners and colors.
            recommentViewHolder.llLayoutBut.setVisibility(View.GONE);
            recommentViewHolder.butSwitch.setVisibility(View.GONE);
            //默认不点击
            recommentViewHolder.stonesTopLayout.setOnClickListener(null);
            recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
            recommentViewHolder.tvPayment.setEnabled(true);
            recommentViewHolder.tvPayment.setOnClickListener(null);
            recommentViewHolder.tvPayment.setVisibility(View.VISIBLE);
            recommentViewHolder.tvPayment.setTextColor(mContractFragment.getActivity().getResources().getColor(R.color.main));

            if (stonesBean.getStatus().equals("carry") || stonesBean.getStatus().equals("carry_pay")) {
                if (isClient) {  //雇主
                    //设置成显示
                    recommentViewHolder.butSwitch.setVisibility(View.VISIBLE);
                    // 90 degrees marks the collapsed state and -90 the expanded state; the click
                    // handler swaps them together with the action row.
                    recommentViewHolder.butSwitch.setRotation(90);
                    //设置点击事件
                    recommentViewHolder.stonesTopLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The current visibility is the only toggle state, so expansion is not
                            // kept per position and a recycled row comes back collapsed.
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
                    // Only carry_pay gets the active color; a carry row shows the same text in
                    // gray, and its click does nothing (see the check in the listener).
                    if (stonesBean.getStatus().equals("carry_pay")) {
                        recommentViewHolder.tvPayment.setTextColor(mContractFragment.getActivity().getResources().getColor(R.color.lan));
                    } else {
                        recommentViewHolder.tvPayment.setTextColor(mContractFragment.getActivity().getResources().getColor(R.color.hui5));

                    }
                    //确认付款
                    recommentViewHolder.tvPayment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (stonesBean.getStatus().equals("carry_pay")) {
                                // position is passed so the dialog can name weekly or monthly
                                // stones by index instead of by their stored name.
                                showPaymentDialog(stonesBean.getName(), stonesBean.getAmount(), stonesBean.getId(), recommentViewHolder.tvPayment, position);

                            }
                        }
                    });
                    recommentViewHolder.tvOver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showToast("请去Web端检查工作查看提交详情");
                        }
                    });

                } else { //服务方
                    //设置成显示
                    recommentViewHolder.butSwitch.setVisibility(View.VISIBLE);
                    recommentViewHolder.butSwitch.setRotation(90);
                    //设置点击事件
                    recommentViewHolder.stonesTopLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                    //判断是否是发布者
                    if (mContractFragment.contractBean.getUser().getFtype().equals("t") && !mContractFragment.contractBean.getUser().getOwner().getId()
                            .equals(SharedPreferencesUtil.instance().getUUid())) {  //团队
                        // The payment text is hidden when the contract user's ftype is "t" and its
                        // owner id differs from the stored UUID; otherwise it stays visible.
                        recommentViewHolder.tvPayment.setVisibility(View.GONE);
                    } else {
                        recommentViewHolder.tvPayment.setVisibility(View.VISIBLE);
                    }
                    if (stonesBean.getStatus().equals("carry_pay")) {
                        // No listener is set in this branch, so the null listener from the reset
                        // leaves the text inert.
                        recommentViewHolder.tvPayment.setText("已申请结款");

                    } else {
                        recommentViewHolder.tvPayment.setText("申请结款");
                        //申请结款
                        recommentViewHolder.tvPayment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The settlement request goes through checkattach first;
                                // post_contract_audit runs only if that check returns error_code
                                // 0.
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
                }
            } else {
                recommentViewHolder.butSwitch.setVisibility(View.GONE);
            }

            //判断是固定价格还是其他模式
            if (mContractFragment.contractBean.getStone_unit().equals("fixed")) {
                // Fixed mode titles rows by 1-based index, for example position 0 gives "里程碑1",
                // and shows the stone's own name and amount.
                recommentViewHolder.tvMonye.setVisibility(View.VISIBLE);
                recommentViewHolder.tvTitle.setText("里程碑" + (position + 1));
                //获取标题
                recommentViewHolder.tvContent.setText(stonesBean.getName());
                recommentViewHolder.tvMonye.setText("¥" + stonesBean.getAmount());

                //判断最后一个线显不显示
                if (position == stonesBeanList.size() - 1) {
                    // On the last row, the bottom connector stays visible only for ftype "c" while
                    // the contract status is carry or pause; otherwise it is made invisible so the
                    // line ends at the last dot.
                    if (ftype.equals("c") && (mContractFragment.contractBean.getStatus().equals("carry") || mContractFragment.contractBean.getStatus().equals("pause"))) {
                        recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    } else {
                        recommentViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                    }

                }
            } else {
                //服务方看不到
                if (ftype.equals("f") && mContractFragment.contractBean.getUser().getFtype().equals("t") && !mContractFragment.contractBean.getUser().getOwner().getId()
                        .equals(SharedPreferencesUtil.instance().getUUid())) {  //团队
                    // In non-fixed mode, the amount is hidden for ftype "f" when the contract user
                    // has ftype "t" and an owner id that differs from the stored UUID.
                    recommentViewHolder.tvMonye.setVisibility(View.GONE);
                }

                //添加日期
                String startData = DateUtil.getDateToString("MM/dd", Long.valueOf(stonesBean.getStart_at()));
                // start_at and end_at are parsed with Long.valueOf, so a non-numeric value throws
                // NumberFormatException during bind. Both are formatted as MM/dd, and the title
                // becomes, for example, "03/01-\n03/07    ".
                String endDate = DateUtil.getDateToString("MM/dd", Long.valueOf(stonesBean.getEnd_at()));

                recommentViewHolder.tvTitle.setText(startData + "-\n" + endDate + "    ");

                // "month" labels rows as months; any other non-fixed unit falls through to weeks,
                // for example position 2 gives "第3周工作".
                if (mContractFragment.contractBean.getStone_unit().equals("month")) {
                    recommentViewHolder.tvContent.setText("第" + (position + 1) + "月工作");

                } else {
                    recommentViewHolder.tvContent.setText("第" + (position + 1) + "周工作");

                }


                // Finished stones show audit_amount; every other status shows the planned amount.
                if (stonesBean.getStatus().equals("finish")) {
                    recommentViewHolder.tvMonye.setText("¥" + stonesBean.getAudit_amount());
                } else {
                    recommentViewHolder.tvMonye.setText("¥" + stonesBean.getAmount());
                }

                if (position == stonesBeanList.size() - 1) {
                    // For the last row, ftype "c" keeps the line only when the contract is paused
                    // and the final entry of contractBean.getStones() is finished. That list is
                    // read from the fragment, not from this adapter's stonesBeanList.
                    if (ftype.equals("c") && (mContractFragment.contractBean.getStatus().equals("pause")) && mContractFragment.contractBean.getStones().size() > 0 && mContractFragment.contractBean.getStones().get(mContractFragment.contractBean.getStones().size() - 1).getStatus().equals("finish")) {
                        recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    } else {
                        recommentViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                    }
                }

            }


            //根据状态设置圆点背景
            if (stonesBean.getStatus().equals("carry") || stonesBean.getStatus().equals("carry_pay")) {
                // Dot style follows the same carry/carry_pay grouping as the actions: blue for
                // active stones.
                recommentViewHolder.viewCharacteristic.setBackgroundResource(R.drawable.bg_contract_oval_blue);

            } else {
                // refuse, finish, service and dispute get a solid gray dot; any other status gets
                // the outlined gray one.
                if (stonesBean.getStatus().equals("refuse") || stonesBean.getStatus().equals("finish") || stonesBean.getStatus().equals("service") || stonesBean.getStatus().equals("dispute")) {
                    //实心灰色
                    recommentViewHolder.viewCharacteristic.setBackgroundResource(R.drawable.bg_contract_oval_solid_gray);
                } else {
                    //灰色
                    recommentViewHolder.viewCharacteristic.setBackgroundResource(R.drawable.bg_contract_oval_gray);

                }
            }


        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding is never asked for a position.
        return stonesBeanList == null ? 0 : stonesBeanList.size();

    }


    /**
     * Views are bound by ButterKnife in the constructor, so each id must exist in adapter_contract
     * or binding fails when the holder is created.
     */
    class RecommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_mulber)
        TextView tvMulber;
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
        @BindView(R.id.view_characteristic)
        View viewCharacteristic;

        public RecommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 提交申请结款之前先判断是否提交了工作
     *
     * @param stonesBean
     */
    void checkattach(final ContractBean.StonesBean stonesBean, final TextView tvPayment) {
        // Asks the server whether work has been attached before the settlement request. A nonzero
        // error_code shows a toast telling the user to submit the work on the web first, and
        // onFail is empty, so a network failure leaves the UI unchanged with no message.
        String session_token = SharedPreferencesUtil.instance().getSession_token();

        Map<String, Object> params = new HashMap<>();
        params.put("session_token", session_token);

        // Fixed contracts identify the stone as milestone_id and all others as weekstone_id; the
        // same rule appears in both audit requests and has to stay consistent with them.
        if (mContractFragment.contractBean.getStone_unit().equals("fixed")) {
            params.put("milestone_id", stonesBean.getId());

        } else {
            params.put("weekstone_id", stonesBean.getId());

        }

        ZenbeNixApi.get_contract_checkattach(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean value) {
                if (value.getError_code() == 0) {
                    //处理数据
                    post_contract_audit(stonesBean, tvPayment);
                } else {
                    ToastUtils.showToast("请去Web端进行提交工作，再提交申请结款");
                }
            }

            @Override
            public void onFail(int errorcode, String msg) {

            }
        });
    }

    /**
     * 支付
     *
     * @param stoneId
     * @param tvPayment
     */
    void put_contract_audit(int stoneId, final TextView tvPayment) {
        // Sends the client's approval (is_agree true) for one stone, which the UI presents as
        // payment.
        String session_token = SharedPreferencesUtil.instance().getSession_token();

        Map<String, Object> params = new HashMap<>();
        params.put("session_token", session_token);

        if (mContractFragment.contractBean.getStone_unit().equals("fixed")) {
            params.put("milestone_id", stoneId);

        } else {
            params.put("weekstone_id", stoneId);
        }
        //审核通过
        params.put("is_agree", true);
        ZenbeNixApi.put_contract_audit(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean value) {
                if (value.getError_code() == 0) {
                    // Disabling stops repeated taps from sending a second approval; the next bind
                    // re-enables it through the reset step.
                    tvPayment.setText("已付款");
                    tvPayment.setEnabled(false);

                    // The fragment may be detached when the response arrives, so the refresh is
                    // skipped then; the cast assumes the host activity is ContractActivity.
                    if (mContractFragment.getActivity() != null) {
                        ((ContractActivity) mContractFragment.getActivity()).getContractMessage();
                    }
                    ToastUtils.showToast("付款成功");
                } else {
                    ToastUtils.showToast("操作失败,请稍后再试");
                }
            }

            @Override
            public void onFail(int errorcode, String msg) {

            }
        });
    }

    /**
     * 申请结款
     */
    void post_contract_audit(ContractBean.StonesBean bean, final TextView tvPayment) {
        // Submits a settlement request (is_submit true) for a stone that has already passed
        // checkattach.
        String session_token = SharedPreferencesUtil.instance().getSession_token();

        Map<String, Object> params = new HashMap<>();
        params.put("session_token", session_token);

        // Non-fixed stones also send period and amount from the bean; fixed ones send only the id.
        if (mContractFragment.contractBean.getStone_unit().equals("fixed")) {
            params.put("milestone_id", bean.getId());
        } else {
            params.put("weekstone_id", bean.getId());
            params.put("period", bean.getPeriod());
            params.put("amount", bean.getAmount());
        }
        //提交审核
        params.put("is_submit", true);
        ZenbeNixApi.post_contract_audit(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getError_code() == 0) {
                    // The text changes to the same "requested" label a carry_pay row shows, and
                    // the view is disabled, so no duplicate request goes out before the contract
                    // reloads.
                    tvPayment.setText("已申请结款");
                    tvPayment.setEnabled(false);

                    if (mContractFragment.getActivity() != null) {
                        ((ContractActivity) mContractFragment.getActivity()).getContractMessage();
                    }
                    ToastUtils.showToast("申请结款成功");
                } else {
                    ToastUtils.showToast("操作失败,请稍后再试");
                }
            }

            @Override
            public void onFail(int errorcode, String msg) {

            }
        });
    }

    /**
     * 确认付款
     */

    private void showPaymentDialog(String name, int amount, final int milestoneId, final TextView tvPayment, int position) {
        // Builds a confirmation dialog from the shared dialog_common layout, hosted by the
        // fragment's activity.
        View view = ContextUtils.inflate(mContractFragment.getActivity(), R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(mContractFragment.getActivity(), view);

        TextView tvMsgTitle = (TextView) view.findViewById(R.id.tv_msg_title);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);

        // For weekly or monthly contracts, the stone name is replaced with the same positional
        // label the row shows, so the dialog and the row agree.
        if (!mContractFragment.contractBean.getStone_unit().equals("fixed")) {
            if (mContractFragment.contractBean.getStone_unit().equals("month")) {
                name = "第" + (position + 1) + "月工作";
            } else {
                name = "第" + (position + 1) + "周工作";
            }
        }
        // amount is the stone's planned amount; for example, 500 gives "费用500元" in the prompt.
        tvMsgTitle.setText("需付款里程碑【" + name + "】费用" + amount + "元。付款前请对服务方提交的工作进行审核，确认付款吗？");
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
                // The request is fired before dismissing, and the dialog closes whatever the
                // result; the outcome is reported only through toasts and the TextView update.
                put_contract_audit(milestoneId, tvPayment);
                dialog.dismiss();
            }
        });

        // builder() is called on the dialog before show().
        dialog.builder().show();
    }
}
