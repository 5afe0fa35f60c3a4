/*
 * Shows one project's workflow rows (project, bids, contract, evaluation) and changes its status
 * or deletes it. initView reads the intent extras once in onCreate; each onResume fetches the
 * project detail again and asks the server whether the job may be closed. A successful detail
 * response passes through setSelected, setCount and setDataLayout in that order, because the later
 * two read the is_* flags the first one stores. The click handler and rightButtonClick work from
 * that cached state. Choices returned on request code 100 become status-change or delete calls,
 * which then refresh or close the screen.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.model.zenbenix.FlowBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class FlowActivity extends BaseActivity {

    private String mJobId;
    private String mJobName;
    /**
     * Role flag from the intent. "c" selects the bidder-count layout and BidAcitvity; any other
     * value selects the single-bid layout and BidFreelancerLookActivity.
     */
    private String mFType;
    /**
     * Defaults to 0 when the extra is absent, and is then sent to the server as the string "0".
     */
    private int mFeed_id;
    /**
     * Shown as a bid count only for hourly jobs outside the "c" role, and only when nonzero.
     */
    private int proposal_num;
    /**
     * Read once in initView, where it only swaps the row arrows to the grey image.
     */
    boolean project_carry_finish;
    /**
     * Passed on unchanged to BidAcitvity and BidNoUserAcitvity; its user id decides whether the
     * recommend row is shown.
     */
    private JobBean project;
    @BindView(R.id.tv_send_industry)
    TextView tvSendIndustry;
    @BindView(R.id.but_project)
    ImageView butProject;
    @BindView(R.id.img_project)
    ImageView imgProject;
    @BindView(R.id.tv_project_industry)
    TextView tvProjectIndustry;
    @BindView(R.id.tv_fulfill_title)
    TextView tvFulfillTitle;
    @BindView(R.id.but_fulfill)
    ImageView butFulfill;
    @BindView(R.id.img_fulfill)
    ImageView imgFulfill;
    @BindView(R.id.tv_fulfill_industry)
    TextView tvFulfillIndustry;
    @BindView(R.id.tv_bid_status)
    TextView contractStatusText;
    /**
     * Stays null until the first successful detail fetch, so the bid click and rightButtonClick
     * both check it first.
     */
    private FlowBean flowBean;
    /**
     * Copied from the job status on every successful fetch; in the "c" role the value "close"
     * triggers the setRightButton call.
     */
    private String Job_Status;
    @BindView(R.id.tv_bid_content)
    TextView tvBidContent;
    @BindView(R.id.p_title)
    TextView pTitle;
    @BindView(R.id.tv_bid_industry)
    TextView tvBidIndustry;
    @BindView(R.id.tv_contract_title)
    TextView tvContractTitle;
    @BindView(R.id.p_count_view)
    View p_count_view;
    /**
     * Total bidder count. Only refreshed in the "c" role and sent to BidAcitvity.
     */
    private int mApplicantsAll;
    @BindView(R.id.but_bid)
    ImageView butBid;
    @BindView(R.id.img_bid)
    ImageView imgBid;
    @BindView(R.id.tv_contract_industry)
    TextView tvContractIndustry;
    @BindView(R.id.c_count_view)
    View c_count_view;
    @BindView(R.id.but_contract)
    ImageView butContract;
    @BindView(R.id.img_contract)
    ImageView imgContract;
    /**
     * Set by setSelected from each response; together with is_evaluate and is_proposal it decides
     * which rows react to clicks.
     */
    boolean is_contract;
    @BindView(R.id.tv_evaluate_title)
    TextView tvEvaluateTitle;
    @BindView(R.id.but_evaluate)
    ImageView butEvaluate;
    @BindView(R.id.img_evaluate)
    ImageView imgEvaluate;
    @BindView(R.id.tv_evaluate_industry)
    TextView tvEvaluateIndustry;
    @BindView(R.id.e_count_view)
    View e_count_view;
    boolean is_evaluate;
    boolean is_proposal;
    @BindView(R.id.top_bat_right)
    ImageView topBatRight;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.rl_recommend)
    RelativeLayout rl_recommend;
    /**
     * -1 means no answer from the check-close request yet, so rightButtonClick does nothing; 0
     * lets the close option appear next to the visibility switch.
     */
    private int mError_code;

    /**
     * These labels are sent to the function screen and matched again in onActivityResult, so both
     * sides must use the same strings.
     */
    private final String CLOSE = "关闭项目";
    private final String PRIVATE = "转为私有项目";
    private final String NORMAL = "转为公开项目";
    private final String DELETE = "删除项目";

    @Override
    protected int getViewId() {
        return R.layout.activity_flow;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Fetches again every time the screen returns to the front, so changes made in screens opened
     * from here show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showData();
        isCloseData();
    }


    @OnClick({2131298775, 2131298687, 2131298704, 2131298714, 2131298722, 2131298777})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bid:// 投名冊，收到的投標，給我的投標，
                // Bid row clicks do nothing until the first response arrives.
                if (flowBean!=null&&flowBean.getData()!=null){
                    // Blocked when a contract exists that does not belong to the current user.
                    if (flowBean.getData().getContract()!=null && !flowBean.getData().getContract().isIs_self())
                        return;

                    if (!is_proposal) return;

                    // The non-"c" screen is started for a result; if it returns result code 101
                    // with request code 101, onActivityResult closes this screen as well.
                    if (!mFType.equals("c")) {
                        Intent intent = new Intent(this, BidFreelancerLookActivity.class);
                        intent.putExtra("job_id", mJobId);
                        intent.putExtra("job_name", mJobName);
                        intent.putExtra("is_contract", is_contract);
                        intent.putExtra("Job_Status", Job_Status);
                        startActivityForResult(intent, 101);
                    } else {
                        Intent intent = new Intent(this, BidAcitvity.class);
                        intent.putExtra("mApplicantsAll", mApplicantsAll);
                        intent.putExtra("job_id", mJobId);
                        intent.putExtra("job_name", mJobName);
                        intent.putExtra("project", project);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.rl_contract:// 合同
                // Opens the contract only once the server reports a contract.
                if (is_contract)
                    StartActivityUtil.gotoContract(this, mJobName, mJobId, mFType, null);
                break;
            case R.id.rl_evaluate://　评价，給我的評分，
                if (is_evaluate) {
                    Intent intent = new Intent(this, EvaludateListActivity.class);
                    intent.putExtra("job_id", mJobId);
                    intent.putExtra("mFType", mFType);
                    startActivity(intent);
                }
                break;
            case R.id.rl_project:
                StartActivityUtil.gotoJobFlowDetil(this, mJobId);

                break;
            case R.id.rl_recommend:
                // This row can only be tapped by the project owner, because initView hides it for
                // everyone else.
                Intent intent = new Intent(this, BidNoUserAcitvity.class);
                intent.putExtra("title","平台推荐");
                intent.putExtra("job_id", mJobId);
                intent.putExtra("job_name", mJobName);
                intent.putExtra("project", project);
                startActivity(intent);



        }
    }


    /**
     * Runs once from onCreate, before any server data exists.
     */
    private void initView() {
        Intent intent = getIntent();
        mJobId = intent.getStringExtra("job_id");
        mFType = intent.getStringExtra("ftype");
        mJobName = intent.getStringExtra("job_name");
        mFeed_id = intent.getIntExtra("feed_id", 0);
        proposal_num = intent.getIntExtra("proposal_num",0);
        project_carry_finish = intent.getBooleanExtra("is_finish", false);
        project = (JobBean) intent.getSerializableExtra("project");

        if (project_carry_finish)
        {
            // Only the arrow images change; setSelected later changes their visibility but not
            // their images.
            setGreyArrows();
        }

        setTitle(mJobName == null ? "" : mJobName);

        String uUid = SharedPreferencesUtil.instance().getUUid();
        // Compares the stored user id with the project owner's id to decide whether the
        // platform-recommend row is shown.
        if (project.getUser_id().equals(uUid))
        {
            rl_recommend.setVisibility(View.VISIBLE);
        }
        else
        {
            rl_recommend.setVisibility(View.GONE);
        }
    }
    /**
     * Any failure closes the screen, so a detail that cannot be loaded is never shown half empty.
     */
    private void showData() {
        Map<String, String> params = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        params.put("session_token", session_token);
        params.put("job_id", mJobId);
        params.put("ftype", mFType);
        params.put("feed_id", String.valueOf(mFeed_id));
        ZenbeNixApi.getMyProjectDetail(params, new DefaultObserver<FlowBean>() {
            @Override
            public void onSuccess(FlowBean response) {
                flowBean = response;
                // The job status is cached first, because setDataLayout checks it during the same
                // callback.
                Job_Status = flowBean.getData().getJob().getStatus();
                setSelected(response);
                setCount(response.getData());
                setDataLayout(response);
            }

            @Override
            public void onFail(int errorCode, String message) {
                finish();
            }
        });
    }

    /**
     * Budget text: hourly with max 50 gives "¥50/小时"; fixed with min 100 and max 100 gives "预算
     * ¥100"; with min 100 and max 300 it gives "预算 ¥100 - ¥300".
     */
    private synchronized void setDataLayout(FlowBean response) {
        // 设置 预算
        if ("hour".equals(response.getData().getJob().getPaymethod())) {
            tvProjectIndustry.setText("¥" + response.getData().getJob().getMax_budget() + "/小时");
        }else {
            if (response.getData().getJob().getMin_budget()  == response.getData().getJob().getMax_budget()) {
                tvProjectIndustry.setText("预算 ¥" + response.getData().getJob().getMin_budget());
            } else {
                tvProjectIndustry.setText("预算 ¥" + response.getData().getJob().getMin_budget() + " - ¥" + response.getData().getJob().getMax_budget());
            }
        }

        if (mFType.equals("c")) {// 投标计数信息
            setSendBidView(tvBidIndustry);
            mApplicantsAll = response.getData().getApplicants_all();
                // With no bidders the count text is left as it was. Otherwise each part is dropped
                // when its count is zero, so total 5, pending 2, talking 0, hired 1 builds
                // "共5人投标，2人待处理，1人雇佣，", and the substring removes the final comma.
                if (mApplicantsAll != 0) {
                    String applicants = response.getData().getApplicants() + "人待处理，";
                    if (applicants.equals("0人待处理，")) applicants = "";
                    String interviews = response.getData().getInterviews() + "人沟通中，";
                    if (interviews.equals("0人沟通中，")) interviews = "";
                    String hires = response.getData().getHires() + "人雇佣，";
                    if (hires.equals("0人雇佣，")) hires = "";
                    StringBuilder text = new StringBuilder();
                    text.append("共")
                            .append(mApplicantsAll)
                            .append("人投标，")
                            .append(applicants)
                            .append(interviews)
                            .append(hires);
                    // 去掉末尾的逗号
                    tvBidIndustry.setText(text.substring(0, text.length() - 1));
                }


            if (Job_Status.equals("close")) setRightButton(-1, null);
            tvContractIndustry.setText("使用里程碑，分阶段对项目付款更灵活");
        } else {
            // 投标
             if (response.getData().getContract() ==null || response.getData().getContract().isIs_self()) {
                 if (response.getData().getJob().getPaymethod().equals("hour") && proposal_num != 0) {
                     tvBidIndustry.setText("已投标"+proposal_num+"人");
                 }
                else {
                     // proposal_at must parse as a long timestamp, because Long.valueOf throws on
                     // anything else.
                     String dt = DateUtil.getDateToString("yyyy/MM/dd", Long.valueOf(response.getData().getProposal_at()));
                     tvBidIndustry.setText("投标于" + dt);
                 }
                 setSendBidView(tvBidIndustry);
                 // This overrides the arrow visibility that setSelected set from is_proposal.
                 butBid.setVisibility(View.VISIBLE);
             } else {
                 String dt = DateUtil.getDateToString("yyyy/MM/dd", Long.valueOf(response.getData().getContract().getCreate_at()));
                 setSendBidView(tvSendIndustry);
                 tvSendIndustry.setText("派单于" + dt);
                 butBid.setVisibility(View.GONE);
            }

            tvContractIndustry.setText("合同中可以多与需求方沟通");
        }

        // The contract status label appears only when a contract exists and is cleared otherwise,
        // so a stale status cannot remain after a refresh.
        if (response.getData().getContract() != null) {
            contractStatusText.setVisibility(View.VISIBLE);
            contractStatusText.setText(response.getData().getContract().getStatusStr());
        } else {
            contractStatusText.setVisibility(View.GONE);
            contractStatusText.setText("");
        }

    }

    /**
     * 设置项目完成之后的 灰色箭头
     */

    private void setGreyArrows() {
        butContract.setImageResource(R.drawable.me_icon_setting_more_two);
        butBid.setImageResource(R.drawable.me_icon_setting_more_two);
        butProject.setImageResource(R.drawable.me_icon_setting_more_two);
        butEvaluate.setImageResource(R.drawable.me_icon_setting_more_two);
        butFulfill.setImageResource(R.drawable.me_icon_setting_more_two);
    }


    /**
     * 在派单时间与投标详情两种显示之间切换
     */
    private void setSendBidView(TextView textView) {
        pTitle.setText(tvSendIndustry == textView ? "派单时间" : "投标详情");
        if (tvSendIndustry == textView) {
            pTitle.setSelected(true);
        }
        tvBidContent.setVisibility(tvSendIndustry == textView ? View.GONE : View.VISIBLE);
        tvBidIndustry.setVisibility(tvSendIndustry == textView ? View.GONE : View.VISIBLE);
        tvSendIndustry.setVisibility(tvSendIndustry == textView ? View.VISIBLE : View.GONE);

    }

    /**
     * Stores the three flags and sets each row's selected styling and arrow. It must run before
     * setCount and setDataLayout, which depend on it.
     */
    private void setSelected(FlowBean response) {
        is_contract = response.getData().isIs_contract();
        is_evaluate = response.getData().isIs_evaluate();
        is_proposal = response.getData().is_proposal();


        if (is_proposal) {

            pTitle.setSelected(true);
            tvBidContent.setSelected(true);
            // In the non-"c" role setDataLayout may still change this arrow's visibility
            // afterwards.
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

    public void setCount(FlowBean.DataBean dataBean) {

        // The bid badge needs both is_proposal and a nonzero count; the contract and evaluation
        // badges depend only on their counts.
        if (is_proposal) {
            if (dataBean.getP_count() == 0) {
                p_count_view.setVisibility(View.GONE);
            } else {
                p_count_view.setVisibility(View.VISIBLE);
            }
        } else {
            p_count_view.setVisibility(View.GONE);

        }

        if (dataBean.getC_count() == 0) {
            c_count_view.setVisibility(View.GONE);
        } else {
            c_count_view.setVisibility(View.VISIBLE);
        }


        if (dataBean.getE_count() == 0) {
            e_count_view.setVisibility(View.GONE);
        } else {
            e_count_view.setVisibility(View.VISIBLE);
        }
    }

    private void isCloseData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", mJobId);
        // Reset before each request so a result from before the resume is not used; a failed
        // request leaves it at -1 and the status menu stays disabled.
        mError_code = -1;
        ZenbeNixApi.get_jobs_checkclose(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                mError_code = response.getError_code();
            }

            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }

    void put_jobs_status(String status) {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("status", status);
        params.put("job_id", mJobId);
        // Closing sends an empty reason along with the status.
        if (status.equals("close"))
            params.put("reason", "");

        ZenbeNixApi.put_jobs_status(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtils.showToast("修改成功");
                // Fetches the detail again so the rows and Job_Status match the new status;
                // failures are ignored without a message.
                showData();
            }

            @Override
            public void onFail(int errorCode, String message) {
            }
        });
    }


    void delete_jobs() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", mJobId);
        ZenbeNixApi.deletejobs(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtils.showToast("删除成功");
                // On success the deleted project's screen is closed instead of being refreshed.
                finish();
            }

            @Override
            public void onFail(int errorCode, String message) {
            }
        });
    }


    void rightButtonClick() {
        // Needs both the check-close answer and a loaded detail.
        if (mError_code != -1 && flowBean != null) {
            //普通项目或私有项目
            if (flowBean.getData().getJob().getStatus().equals("normal")) {
                if (mError_code != 0)
                    StartActivityUtil.gotoFunctionActivity(this, PRIVATE);
                else
                    StartActivityUtil.gotoFunctionActivity(this, PRIVATE, CLOSE);
            } else if (flowBean.getData().getJob().getStatus().equals("private")) {
                if (mError_code != 0)
                    StartActivityUtil.gotoFunctionActivity(this, NORMAL);
                else
                    StartActivityUtil.gotoFunctionActivity(this, NORMAL, CLOSE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Maps the chosen label back to an action: three of them change the status, and the delete
        // label deletes the job.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String status = data.getStringExtra("data");
            if (status.equals(PRIVATE)) {
                put_jobs_status("private");
            } else if (status.equals(NORMAL)) {
                put_jobs_status("normal");
            } else if (status.equals(CLOSE)) {
                put_jobs_status("close");
            } else if (status.equals(DELETE)) {
                delete_jobs();
            }
        }
        else if(requestCode ==101 && resultCode ==101){
            finish();
        }
    }
}
