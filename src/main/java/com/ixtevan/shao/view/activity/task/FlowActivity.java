/*
 * Shows one job's progress as a row of stages (project, bid, contract, evaluation) and routes taps
 * to the matching detail screens. Each onResume sends two independent requests. The project-detail
 * response is cached in flowBean and drives which stage rows are highlighted, which badge dots
 * show, and the bid or dispatch text. The close check stores an error code that the top-right edit
 * menu needs. Intent extras read once in initView supply the job id, the role flag ftype ("c"
 * takes the employer branch) and the feed id. Choices returned with request code 100 become
 * status-change or delete calls, which then reload or finish the screen.
 */
package com.ixtevan.shao.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.FlowBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class FlowActivity extends BaseActivity {
    @BindView(R.id.p_title)
    TextView pTitle;
    /**
     * Bound to the tv_bid_status id, but it shows the contract's status string and is hidden
     * whenever the response has no contract.
     */
    @BindView(R.id.tv_bid_status)
    TextView contractStatusText;
    @BindView(R.id.tv_project_industry)
    TextView tvProjectIndustry;

    @BindView(R.id.tv_bid_content)
    TextView tvBidContent;
    @BindView(R.id.tv_bid_industry)
    TextView tvBidIndustry;

    @BindView(R.id.tv_fulfill_title)
    TextView tvFulfillTitle;
    @BindView(R.id.tv_fulfill_industry)
    TextView tvFulfillIndustry;

    @BindView(R.id.tv_evaluate_title)
    TextView tvEvaluateTitle;
    @BindView(R.id.tv_evaluate_industry)
    TextView tvEvaluateIndustry;

    @BindView(R.id.tv_contract_title)
    TextView tvContractTitle;
    @BindView(R.id.tv_contract_industry)
    TextView tvContractIndustry;

    /**
     * Dispatch-date row. setSendBidView compares the view it is given with this field by identity
     * to choose between dispatch mode and bid mode.
     */
    @BindView(R.id.tv_send_industry)
    TextView tvSendIndustry;
    //投标订单
    @BindView(R.id.but_bid)
    ImageView butBid;
    //履约
    @BindView(R.id.but_fulfill)
    ImageView butFulfill;
    //评价
    @BindView(R.id.but_evaluate)
    ImageView butEvaluate;
    //合同
    @BindView(R.id.but_contract)
    ImageView butContract;
    //项目
    @BindView(R.id.but_project)
    ImageView butProject;
    //图片
    @BindView(R.id.img_bid)
    ImageView imgBid;
    @BindView(R.id.img_fulfill)
    ImageView imgFulfill;
    @BindView(R.id.img_evaluate)
    ImageView imgEvaluate;
    @BindView(R.id.img_contract)
    ImageView imgContract;
    @BindView(R.id.img_project)
    ImageView imgProject;


    @BindView(R.id.top_bat_right)
    ImageView topBatRight;
    /**
     * The first three flags are copied from each detail response in setSelected and gate taps in
     * onClick. project_carry_finish comes from the "is_finish" extra and only affects the arrow
     * icons.
     */
    boolean is_contract;
    boolean is_proposal;
    boolean is_evaluate;
    boolean project_carry_finish;
    private String mFType;
    private String mJobId;
    private String mJobName;
    /**
     * Null until the first detail response succeeds; onClick and rightButtonClick both check it
     * before reading it.
     */
    private FlowBean flowBean;
    /**
     * Set to -1 at the start of every isCloseData call and left there until that call succeeds. -1
     * blocks the edit menu, 0 offers the close option, and any other value hides it.
     */
    private int mError_code;
    //动态中的id
    private int mFeed_id;
    private String Job_Status;
    /**
     * Taken from the intent rather than the response; it is shown only for hourly jobs when it is
     * nonzero.
     */
    private int proposal_num;
    @BindView(R.id.p_count_view)
    View p_count_view;
    @BindView(R.id.c_count_view)
    View c_count_view;
    @BindView(R.id.e_count_view)
    View e_count_view;
    /**
     * Assigned only in the employer branch of setDataLayout. The bid tap uses it to pick between
     * the no-bidder and bidder screens.
     */
    private int mApplicantsAll;

    /**
     * These labels are both the text passed to the function chooser and the keys compared against
     * the "data" string returned to onActivityResult.
     */
    private final String CLOSE = "关闭项目";
    private final String PRIVATE = "转为私有项目";
    private final String NORMAL = "转为公开项目";
    private final String DELETE = "删除项目";

    @Override
    protected boolean isShowToolbar() {
        return true;

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_flow;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the stages and the close permission are refreshed
        // after returning from child screens. Their callbacks may arrive in either order.
        showData();
        isCloseData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The extras are read once; a missing feed_id becomes 0 and is sent to the server as "0".
        Intent intent = getIntent();
        mJobId = intent.getStringExtra("job_id");
        mFType = intent.getStringExtra("ftype");
        mJobName = intent.getStringExtra("job_name");
        mFeed_id = intent.getIntExtra("feed_id", 0);
        proposal_num = intent.getIntExtra("proposal_num", 0);
        project_carry_finish = intent.getBooleanExtra("is_finish",false);
        // Greys the arrows before any data arrives, so it depends only on the extra, not on the
        // server status.
        if (project_carry_finish){
            setGreyArrows();
        }
        setTitle(null == mJobName ? "" : mJobName);
    }


    private void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", mJobId);
        params.put("ftype", mFType);
        params.put("feed_id", String.valueOf(mFeed_id));
        ZenbeNixApi.getMyProjectDetail(params, new DefaultObserver<FlowBean>() {
            @Override
            public void onFail() {
                // Any failure of the detail request closes the screen, since the stages cannot be
                // drawn without it.
                finish();
            }

            @Override
            public void onSuccess(FlowBean mBean) {
                flowBean = mBean;
                // Cached so setDataLayout can detect a closed job and so the freelancer bid screen
                // receives the status.
                Job_Status = flowBean.getData().getJob().getStatus();
                // Order matters: setCount reads is_proposal, which setSelected sets just before
                // it. setDataLayout runs last and can override butBid visibility and the pTitle
                // selection set by setSelected.
                setSelected(mBean);
                setCount(mBean.getData());
                setDataLayout(mBean);
            }
        });
    }




    private synchronized void setDataLayout(FlowBean mBean) {
        //项目预算
        if(mBean.getData().getJob().getMin_budget()==mBean.getData().getJob().getMax_budget()){
            // With equal bounds only one figure is shown: min 500, max 500 gives "预算 ¥500", while
            // min 500, max 800 gives "预算 ¥500 - ¥800".
            tvProjectIndustry.setText("预算 ¥" + mBean.getData().getJob().getMin_budget());
        }else{
            tvProjectIndustry.setText("预算 ¥" + mBean.getData().getJob().getMin_budget() + " - ¥" + mBean.getData().getJob().getMax_budget());
        }
        if (mFType.equals("c")) {
            setSendBidView(tvBidIndustry);
            mApplicantsAll = mBean.getData().getApplicants_all();
            // No bidders at all replaces the summary with a recommendation message.
            if (mApplicantsAll==0) {
                tvBidIndustry.setText("已为你推荐几位候选人");
            } else {
                // Each part ends with "，" and is dropped when its count is 0, so only nonzero
                // parts reach the summary.
                String mApplicants=mBean.getData().getApplicants() + "人待处理，";
                if(mApplicants.equals("0人待处理，")){
                    mApplicants="";
                }
                String mInterviews=mBean.getData().getInterviews() + "人沟通中，";
                if(mInterviews.equals("0人沟通中，")){
                    mInterviews="";
                }
                String mHires=mBean.getData().getHires() + "人雇佣，";
                if(mHires.equals("0人雇佣，")){
                    mHires="";
                }
                StringBuilder sb=new StringBuilder("共").append(mApplicantsAll).append("人投标，").
                        append(mApplicants).append(mInterviews).append(mHires);
                // The last character is always a "，", because even the leading "共N人投标，" part ends
                // with one, so it is cut off. Example: all=3, applicants=2, interviews=1, hires=0
                // builds "共3人投标，2人待处理，1人沟通中，" and displays "共3人投标，2人待处理，1人沟通中".
                tvBidIndustry.setText(sb.substring(0,sb.length()-1));
            }

            //项目已关闭时重设右上角按钮
            if (Job_Status.equals("close")) {
                // A closed job gets no edit menu, so the top-right button is reset here.
                setRightButton(-1, null);
            }
            tvContractIndustry.setText("使用里程碑，分阶段对项目付款更灵活");
        } else {
            // A contract that exists but is not the user's own means the job was dispatched to
            // someone else. The dispatch date replaces the bid text and the bid arrow is hidden.
            if(mBean.getData().getContract()!=null&&!mBean.getData().getContract().isIs_self()){
                String time = DateUtil.getDateToString("yyyy/MM/dd", mBean.getData().getContract().getCreate_at());
                setSendBidView(tvSendIndustry);
                tvSendIndustry.setText("派单于" + time);
                butBid.setVisibility(View.GONE);
            }else{
                // Hourly jobs with a known bidder count show that count. Otherwise the proposal
                // time from the response is shown, formatted as yyyy/MM/dd.
                if (mBean.getData().getJob().getPaymethod().equals("hour")&&proposal_num!=0) {
                    int num = proposal_num;
                    tvBidIndustry.setText("已投标" + num + "人");
                }else {
                    String time = DateUtil.getDateToString("yyyy/MM/dd", mBean.getData().getProposal_at());
                    tvBidIndustry.setText("投标于" + time);
                }
                setSendBidView(tvBidIndustry);
                // This makes the bid arrow visible even when setSelected hid it because
                // is_proposal was false.
                butBid.setVisibility(View.VISIBLE);
            }


            tvContractIndustry.setText("合同中可以多与需求方沟通");
        }
        // Runs for both roles, after the branch above.
        if (mBean.getData().getContract() != null) {
            contractStatusText.setVisibility(View.VISIBLE);
            contractStatusText.setText(mBean.getData().getContract().getStatusStr());
        } else {
            contractStatusText.setVisibility(View.GONE);
            contractStatusText.setText("");
        }
    }

    /**
     * All five stage arrows switch to the same alternate drawable; nothing in this class restores
     * the original icons.
     */
    private void setGreyArrows(){
        butContract.setImageResource(R.drawable.me_icon_setting_more_two);
        butBid.setImageResource(R.drawable.me_icon_setting_more_two);
        butProject.setImageResource(R.drawable.me_icon_setting_more_two);
        butEvaluate.setImageResource(R.drawable.me_icon_setting_more_two);
        butFulfill.setImageResource(R.drawable.me_icon_setting_more_two);
    }

    /**
     * Passing this.tvSendIndustry selects dispatch mode: title "派单时间", title selected, and only
     * the dispatch row visible. Any other view, in practice tvBidIndustry, selects bid mode with
     * title "投标详情" and the bid rows visible. In bid mode pTitle's selection is left as setSelected
     * set it.
     */
    private void setSendBidView(TextView tvSendIndustry) {
        pTitle.setText(this.tvSendIndustry == tvSendIndustry ? "派单时间" : "投标详情");
        if (this.tvSendIndustry == tvSendIndustry) {
            pTitle.setSelected(true);
        }
        tvBidContent.setVisibility(this.tvSendIndustry == tvSendIndustry ? View.GONE : View.VISIBLE);
        tvBidIndustry.setVisibility(this.tvSendIndustry == tvSendIndustry ? View.GONE : View.VISIBLE);
        this.tvSendIndustry.setVisibility(this.tvSendIndustry == tvSendIndustry ? View.VISIBLE : View.GONE);


    }


    /**
     * 选择哪个view
     *
     * @param mBean
     */
    private void setSelected(FlowBean mBean) {
        // For each flag, a true value selects that stage's title and text and shows its arrow; a
        // false value clears the selection and hides the arrow.
        is_contract = mBean.getData().isIs_contract();
        is_evaluate = mBean.getData().isIs_evaluate();
        is_proposal = mBean.getData().is_proposal();
        if (is_proposal) {
            pTitle.setSelected(true);
            tvBidContent.setSelected(true);
            butBid.setVisibility(View.VISIBLE);
        } else {
            pTitle.setSelected(false);
            tvBidContent.setSelected(false);
            butBid.setVisibility(View.GONE);
        }
        if (is_contract) {
            tvContractTitle.setSelected(true);
            tvContractIndustry.setSelected(true);
            butContract.setVisibility(View.VISIBLE);
        } else {
            tvContractTitle.setSelected(false);
            tvContractIndustry.setSelected(false);
            butContract.setVisibility(View.GONE);
        }
        if (is_evaluate) {
            tvEvaluateTitle.setSelected(true);
            tvEvaluateIndustry.setSelected(true);
            butEvaluate.setVisibility(View.VISIBLE);
        } else {
            tvEvaluateTitle.setSelected(false);
            tvEvaluateIndustry.setSelected(false);
            butEvaluate.setVisibility(View.GONE);
        }
    }

    /**
     * 设置对应动态显示
     */
    public void setCount(FlowBean.DataBean mBean) {
        // The bid-stage dot needs both an active proposal stage and a nonzero count. The contract
        // and evaluation dots depend only on their counts.
        if (is_proposal) {
            if (mBean.getP_count() == 0) {
                p_count_view.setVisibility(View.GONE);
            } else {
                p_count_view.setVisibility(View.VISIBLE);
            }
        } else {
            p_count_view.setVisibility(View.GONE);
        }

        if (mBean.getC_count() == 0) {
            c_count_view.setVisibility(View.GONE);
        } else {
            c_count_view.setVisibility(View.VISIBLE);
        }
        if (mBean.getE_count() == 0) {
            e_count_view.setVisibility(View.GONE);
        } else {
            e_count_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only rightButtonClick reads the result. A failed request leaves -1 in place, so the edit
     * menu stays blocked until a later resume succeeds.
     */
    private void isCloseData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", mJobId);
        mError_code = -1;
        ZenbeNixApi.get_jobs_checkclose(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean mBean) {
                mError_code = mBean.getError_code();
            }
        });
    }

    /**
     * A "close" request also sends an empty "reason". On success the detail is reloaded, but the
     * close check is not repeated; failures are silent.
     */
    void put_jobs_status(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("status", status);
        map.put("job_id", mJobId);
        if (status.equals("close")) {
            map.put("reason", "");
        }
        ZenbeNixApi.put_jobs_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("修改成功");
                showData();
            }
        });
    }

    /**
     * On success the screen finishes, because the job no longer exists; failures are silent.
     */
    void delete_jobs() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", mJobId);
        ZenbeNixApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
                finish();
            }
        });
    }


    /**
     * 项目编辑
     */
    void rightButtonClick() {
        //状态为私有或者公有
        if (mError_code != -1 && flowBean != null) {
            // Both the close check and the detail must have answered. "normal" offers a switch to
            // private and "private" offers a switch to public; each also offers close only when
            // the error code is 0. Any other status, such as "close", opens nothing.
            if (flowBean.getData().getJob().getStatus().equals("normal")) {
                if (mError_code != 0) {
                    //不显示关闭项目
                    StartActivityUtil.gotoFunctionActivity(this, PRIVATE);
                } else {
                    //显示关闭项目
                    StartActivityUtil.gotoFunctionActivity(this, PRIVATE, CLOSE);
                }
            } else if (flowBean.getData().getJob().getStatus().equals("private")) {
                if (mError_code != 0) {
                    //不显示关闭项目
                    StartActivityUtil.gotoFunctionActivity(this, NORMAL);
                } else {
                    //显示关闭项目
                    StartActivityUtil.gotoFunctionActivity(this, NORMAL, CLOSE);
                }
            }

        }
    }

    /**
     * Every tap is routed by view id; taps on rows whose stage is not reached yet are ignored
     * silently.
     */
    @OnClick({R.id.ll_project, R.id.ll_bid, R.id.ll_contract, R.id.ll_evaluate, R.id.top_bat_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_project://项目
                StartActivityUtil.gotoJobFlowDetil(this, mJobId);
                break;


            case R.id.ll_bid:
                //已派单给他人时不进入
                if (null != flowBean && null != flowBean.getData()) {
                    // The bid row opens only when detail data is present and there is either no
                    // contract or the contract is the user's own. A job dispatched to someone else
                    // returns here, and beyond that point nothing opens unless is_proposal is
                    // true.
                    if (flowBean.getData().getContract() == null || flowBean.getData().getContract().isIs_self()) {

                    } else {
                        return;
                    }
                } else {
                    return;
                }
                //是否转过投标订单
                if (is_proposal) {
                    //远程派单  与 投标订单 Intent不一致
                    if (mFType.equals("c")) {
                        //雇主
                        Intent intent;
                        // Relies on mApplicantsAll from the latest employer-branch layout; 0 opens
                        // the no-bidder screen.
                        if (mApplicantsAll==0) {
                            //没有投标人
                            intent = new Intent(this, BidNoUserAcitvity.class);
                        }else{
                            //有投标人
                            intent = new Intent(this, BidAcitvity.class);
                        }
                        intent.putExtra("job_id", mJobId);
                        intent.putExtra("job_name", mJobName);
                        startActivity(intent);
                    } else {
                        //接单人
                        Intent intent = new Intent(this, BidFreelancerLookActivity.class);
                        intent.putExtra("job_id", mJobId);
                        intent.putExtra("job_name", mJobName);
                        //是否生成合同
                        intent.putExtra("is_contract", is_contract);
                        intent.putExtra("Job_Status", Job_Status);
                        // Started with request code 101 so that screen can close this one as well
                        // (see onActivityResult).
                        startActivityForResult(intent, 101);
                    }
                }
                break;
            case R.id.ll_contract://合同
                // The contract screen opens only once the response reports a contract.
                if (is_contract) {
                    StartActivityUtil.gotoContract(this, mJobName, mJobId, mFType, null);
                }
                break;
            case R.id.ll_evaluate://评价
                // The evaluation list opens only once the response reports an evaluation.
                if (is_evaluate) {
                    Intent intent = new Intent(this, EvaludateListActivity.class);
                    intent.putExtra("job_id", mJobId);
                    intent.putExtra("mFType", mFType);
                    startActivity(intent);
                }
                break;
            case R.id.top_bat_right://项目编辑
                rightButtonClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 100 and RESULT_OK are handled; the chosen label comes back under
        // "data" and is matched against the four label constants.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String Tag = data.getStringExtra("data");
            if (Tag.equals(PRIVATE)) {
                //转为私有
                put_jobs_status("private");
            } else if (Tag.equals(NORMAL)) {
                //转为公有
                put_jobs_status("normal");
            } else if (Tag.equals(CLOSE)) {
                put_jobs_status("close");
            } else if (Tag.equals(DELETE)) {
                delete_jobs();
            }

        }else if (requestCode==101&&resultCode==101){
            // The freelancer bid screen returning result code 101 closes this flow screen too.
            finish();
        }
    }
}
