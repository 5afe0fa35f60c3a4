/*
 * Shows the proposals on one job, named by the job_id and job_name intent extras, with a header of
 * recommended freelancers above them. showData fetches the proposals, and setAdapter sorts them
 * into a BidHolder adapter. A second request then fetches recommendations and passes them to
 * setRecommand. When there are no proposals, setRecommand swaps in a NotBidHolder list of the
 * recommendations; otherwise it fills the header strip through setUser. Hire buttons in that strip
 * go through showDialog or straight to inviteUser depending on a saved preference, and onCreate,
 * swipe refresh and a bus CloseEvent all reload through showData.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.view.holder.main.BidHolder;
import com.ixtevan.zenbenix.view.holder.main.NotBidHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsRecommandFreelancreBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ProposalListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 已投标+未投标
 */
public class BidAcitvity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Job id and title read from the intent in initView; the id is sent with every request this
     * screen makes.
     */
    public String mJobId;
    public String mJobName;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the proposal adapter built by setAdapter; setRecommand reads its item count to pick a
     * layout and may replace it with a recommendation adapter.
     */
    public BaseRecyclerAdapter mAdapter;
    /**
     * Points at the user strip of the most recently inflated header; setRecommand reassigns it on
     * every call before setUser fills it.
     */
    private LinearLayout llLayoutUser;
    public boolean isItemMore;
    /**
     * Stays -1 until isCloseData gets a response, then holds that response's error code.
     */
    public int mError_code = -1;
    //监听Rxbus 关闭事件
    private Disposable rxSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before showData, because showData sends mJobId and its response
        // handlers use the refresh layout and recycler set up there.
        initView();
        showData();
        initRxBus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Each CloseEvent posted on the bus is delivered on the main thread and reloads the whole list
     * via showData; the handle is kept so onDestroy can dispose it.
     */
    private void initRxBus() {
        //强制下拉刷新
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<ContractBean.CloseEvent>() {
                            @Override
                            public void accept(ContractBean.CloseEvent mEvent) throws Exception {
                                showData();
                            }
                        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_nobid;
    }

    private void initView() {
        Intent intent = getIntent();
        mJobId = intent.getStringExtra("job_id");
        mJobName = intent.getStringExtra("job_name");
        // A missing job_name gives an empty title rather than null.
        setTitle(mJobName == null ? "" : mJobName);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void onRefresh() {
        showData();

    }

    /**
     * Fills llLayoutUser with at most six recommended users, each row showing avatar, name, title,
     * first scope with its skill tags, and a hire button; null or empty input leaves the strip
     * untouched.
     */
    public void setUser(List<UserProfileBean> mBean) {
        if (mBean == null || mBean.size() == 0) {
            return;
        }
        llLayoutUser.removeAllViews();
        int size;
        // For example, 9 users give 6 rows and 4 users give 4.
        if (mBean.size() > 6) {
            size = 6;
        } else {
            size = mBean.size();
        }
        for (int i = 0; i < size; i++) {
            View mView = ContextUtils.inflate(this, R.layout.adapter_bid_head_itme);
            ImageView imgHeader = ButterKnife.findById(mView, R.id.img_header);
            TextView tvUserName = ButterKnife.findById(mView, R.id.tv_user_name);

            TextView tvState = ButterKnife.findById(mView, R.id.tv_state);
            TextView tScopesName = ButterKnife.findById(mView, R.id.tv_scopes_name);
            LinearLayout llLayoutSkilled = ButterKnife.findById(mView, R.id.ll_layout_skilled);
            Button btHire = ButterKnife.findById(mView, R.id.bt_hire);
            GlideUtils.loadImageCircle(mBean.get(i).getAvatar(), imgHeader);

            tvUserName.setText(mBean.get(i).getName());
            tvState.setText(mBean.get(i).getTitle());

            // Only the first scope is shown; users with no scopes keep the layout's default text
            // and get no tags.
            if (mBean.get(i).getScopes().size() > 0) {
                tScopesName.setText(mBean.get(i).getScopes().get(0).getName());
                setScopes(llLayoutSkilled, mBean.get(i).getScopes());
            }

            // Copied into a final local so the click listeners below can index the list.
            final int finalI1 = i;
            btHire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored flag defaults to "false", so the confirmation dialog appears
                    // until the user ticks its checkbox; after that, invites are sent directly.
                    if (SharedPreferencesUtil.instance().getString("CheckBox", "false").equals("false")) {
                        showDialog(btHire, mBean.get(finalI1), mBean.get(finalI1).getFtype(), mBean.get(finalI1).getId());

                    } else {
                        inviteUser(btHire, mBean.get(finalI1).getFtype(), mBean.get(finalI1).getId());
                    }

                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    map.put("打开方式", "投标详情平台推荐");
                    // Logs a freelancer-profile analytics event recording how the profile was
                    // opened, then navigates to it.
                    MobclickAgent.onEvent(BidAcitvity.this, "freelancer-profile", map);
                    StartActivityUtil.gotoUserprofileDetil(BidAcitvity.this, mBean.get(finalI1).getId()
                            , mBean.get(finalI1).getName(), true, mBean.get(finalI1).getFtype());

                }
            });

            // Users already invited get the greyed invited style and lose the click listener set
            // above, so they cannot be invited again from this row.
            if (mBean.get(i).is_invite() == true) {
                btHire.setText("已邀请");
                btHire.setBackgroundResource(R.drawable.but_discover_on);
                btHire.setTextColor(getResources().getColor(R.color.hui5));
                btHire.setOnClickListener(null);
            }
            llLayoutUser.addView(mView);
        }
        // With six or more users, a trailing "more" entry opens BidNoUserAcitvity for the same
        // job; exactly six users give six rows plus this entry.
        if (mBean.size() >= 6) {
            final View mMoreView = ContextUtils.inflate(this, R.layout.adapter_bid_head_more_itme);
            mMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BidAcitvity.this, BidNoUserAcitvity.class);

                    intent.putExtra("job_id", mJobId);
                    intent.putExtra("job_name", mJobName);
                    startActivity(intent);
                }
            });
            llLayoutUser.addView(mMoreView);
        }

    }

    /**
     * Confirmation dialog for inviting one user or team; btHire, ftype and id are passed to
     * inviteUser unchanged.
     */
    private void showDialog(final Button btHire, UserProfileBean userProfileBean, final String ftype, final String id) {
        View layout = ContextUtils.inflate(this, R.layout.dialog_contract_invitation);
        final AlertDialog dialog = new AlertDialog(this, layout);

        CircleImageView imgHeader = ButterKnife.findById(layout, com.ixtevan.zenbenix.R.id.img_header);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_title);
        TextView tvDescribe = ButterKnife.findById(layout, R.id.tv_describe);
        final CheckBox cbSelect = ButterKnife.findById(layout, R.id.cb_select);

        GlideUtils.loadImageCircle(userProfileBean.getAvatar(), imgHeader);
        tvTitle.setText(userProfileBean.getTitle());
        // Colours indices 3 to name length plus 3, which skips the three-character prefix and
        // covers exactly the name; a 4-character name colours indices 3 to 7.
        ContextUtils.reseTextColour(tvDescribe, "邀请 " + userProfileBean.getName() + " 参与此项目", getResources().getColor(R.color.hui2), 3, userProfileBean.getName().length() + 3);
        ButterKnife.findById(layout, R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ButterKnife.findById(layout, R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否选中
                if (cbSelect.isChecked()) {
                    // Persists the flag that the hire button checks, so later taps skip this
                    // dialog; an unticked box leaves the flag as it was.
                    SharedPreferencesUtil.instance().saveString("CheckBox", "true");
                }
                inviteUser(btHire, ftype, id);
                dialog.dismiss();
            }
        });

        dialog.builder().show();
    }


    /**
     * Posts an invite for mJobId; ftype "f" sends the id as user_id, and any other value sends it
     * as team_id.
     */
    void inviteUser(final Button btHire, String ftype, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", mJobId);
        if (ftype.equals("f")) {
            map.put("user_id", id);
        } else {
            map.put("team_id", id);
        }
        // A failure is ignored with no message; on success the button is marked invited and the
        // activity finishes, so the list is not reloaded here.
        ZenbeNixApi.post_proposal_invite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("邀请成功");
                btHire.setText("已邀请");
                btHire.setBackgroundResource(R.drawable.but_discover_on);
                btHire.setTextColor(getResources().getColor(R.color.hui5));
                finish();
            }
        });

    }

    /**
     * Clears llLayoutSkilled and adds up to three skill tags from the first scope's values; the
     * list needs at least one entry, because get(0) is read without a size check.
     */
    public void setScopes(LinearLayout llLayoutSkilled, List<UserProfileBean.ScopesBean> mBean) {
        if (mBean == null) {
            return;
        }
        llLayoutSkilled.removeAllViews();
        int size;
        if (mBean.get(0).getValue().size() > 3) {
            size = 3;
        } else {
            size = mBean.get(0).getValue().size();
        }
        for (int i = 0; i < size; i++) {
            TextView mView = (TextView) ContextUtils.inflate(this, R.layout.layout_bid_scopes);
            mView.setText(mBean.get(0).getValue().get(i));
            llLayoutSkilled.addView(mView);
        }

    }

    /**
     * 判断当前是否是可以操作状态
     */
    private void isCloseData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", mJobId);
        ZenbeNixApi.get_jobs_checkclose(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onSuccess(BaseBean mBean) {
                // Stores the raw error code for later checks; a failed request leaves the previous
                // value, which starts at -1.
                mError_code = mBean.getError_code();

            }
        });
    }

    /**
     * Job details from the latest proposals response, exposed through getJobBean and cleared in
     * onDestroy.
     */
    private JobBean jobBean;


    public JobBean getJobBean() {
        return jobBean;
    }

    /**
     * Reloads in two chained requests, proposals first and then recommendations, so setRecommand
     * runs only after setAdapter has handled the new proposals.
     */
    public void showData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", mJobId);
        // Requests up to 200 proposals in a single page; no further pages are fetched.
        params.put("pagesize", "200");
        ZenbeNixApi.get_proposals(params, new DefaultObserver<ProposalListBean>() {
            @Override
            public void onFail(int code, String message) {
                // A failed proposals request only stops the spinner; the list keeps its previous
                // contents and no recommendations are fetched.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ProposalListBean mBean) {
                jobBean = mBean.getJob();
                setAdapter(mBean.getProposals());
                if (mBean.getProposals().size() > 0) {
                    // The same params map is reused for the recommendation request with a new page
                    // size: 6 to fill the header strip when proposals exist, or 200 for the full
                    // list when there are none.
                    params.put("pagesize", "6");
                } else {
                    params.put("pagesize", "200");
                }
                ZenbeNixApi.get_jobs_freelancers_recommand_no(params, new DefaultObserver<JobsRecommandFreelancreBean>() {
                    @Override
                    public void onFail(int code, String message) {
                        setRecommand(null);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(JobsRecommandFreelancreBean mBean) {
                        // A nonzero error code is handled like a failure: setRecommand(null) still
                        // rebuilds the header, and the spinner stops on every path.
                        if (mBean.getError_code() == 0) {
                            setRecommand(mBean.getUsers());
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            setRecommand(null);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    }
                });
            }
        });
    }

    /**
     * Inflates a new header on every call and chooses the layout from how many proposals mAdapter
     * holds.
     */
    private void setRecommand(List<UserProfileBean> users) {
        View mHeader = ContextUtils.inflate(this, R.layout.layout_bid_head);
        LinearLayout llHeader = ButterKnife.findById(mHeader, R.id.ll_header);
        LinearLayout bidHeaderLayout = ButterKnife.findById(mHeader, R.id.bid_head_detilelayout);
        llLayoutUser = ButterKnife.findById(mHeader, R.id.ll_layout_user);

        // With no proposals, mAdapter is replaced by a NotBidHolder adapter that lists the
        // recommended users as rows, and the header shows only ll_header, with its user strip
        // cleared and the bid detail section hidden.
        if (mAdapter.getItemCount() == 0) {
            mAdapter = new BaseRecyclerAdapter(new ArrayList(), R.layout.adapter_notbid_itme, NotBidHolder.class);
            if (users != null) {
                mAdapter.addAll(users);
            }
            EasyHeaderFooterAdapter headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
            headerFooterAdapter.removeHeader();

            // 未投标过
            llHeader.setVisibility(View.VISIBLE);
            llLayoutUser.removeAllViews();
            bidHeaderLayout.setVisibility(View.GONE);
            headerFooterAdapter.setHeader(mHeader);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(headerFooterAdapter);
        } else {
            // With proposals, the header's ll_header is hidden when there are no recommendations;
            // otherwise setUser fills its strip above the proposal rows.
            EasyHeaderFooterAdapter headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
            headerFooterAdapter.removeHeader();
            if (users == null || users.size() == 0) {
                llHeader.setVisibility(View.GONE);
            } else {
                llHeader.setVisibility(View.VISIBLE);
            }
            setUser(users);
            headerFooterAdapter.setHeader(mHeader);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(headerFooterAdapter);
        }


    }

    /**
     * Sorts the proposals and builds the BidHolder adapter but does not attach it; setRecommand
     * attaches it once the recommendations request finishes.
     */
    public void setAdapter(List<ProposalBean> mList) {
        if (mRecyclerView == null) {
            return;
        }
        mList = sortOrder(mList);
        int size = mList.size();
        // Marks only the first refuse or revoke entry; because sortOrder puts those last, it is
        // the start of that group, e.g. sorted statuses active, offer, refuse, revoke mark index
        // 2.
        for (int i = 0; i < size; i++) {
            if (mList.get(i).getStatus().equals("refuse") || mList.get(i).getStatus().equals("revoke")) {
                mList.get(i).setItemMore(true);
                break;
            }
        }
        mAdapter = new BaseRecyclerAdapter(mList, R.layout.adapter_bid_itme, BidHolder.class);

    }


    /**
     * Sorts in place and returns the same list: interview and active first, refuse and revoke
     * last, everything else between. Collections.sort is stable, so each group keeps its server
     * order; e.g. refuse, offer, active, revoke, interview becomes active, interview, offer,
     * refuse, revoke.
     */
    private List<ProposalBean> sortOrder(List<ProposalBean> mList) {

        Collections.sort(mList, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                ProposalBean sessionBean1 = (ProposalBean) lhs;
                ProposalBean sessionBean2 = (ProposalBean) rhs;

                // isTop marks the top group: interview or active.
                boolean isTop1 = sessionBean1.getStatus().equals("interview") || sessionBean1.getStatus().equals("active") ? true : false;
                boolean isTop2 = sessionBean2.getStatus().equals("interview") || sessionBean2.getStatus().equals("active") ? true : false;
                int result = 0;
                if (isTop1 && isTop2) {
                    result = 0;
                } else if (!isTop1 && isTop2) {
                    if (sessionBean1.getStatus().equals("refuse") || sessionBean1.getStatus().equals("revoke")) {
                        result = 1;
                    } else {
                        result = 1;
                    }
                } else if (isTop1 && !isTop2) {
                    if (sessionBean2.getStatus().equals("refuse") || sessionBean2.getStatus().equals("revoke")) {
                        result = -1;
                    } else {
                        result = -1;

                    }
                } else {
                    // Neither entry is in the top group, so the same flags now mark the bottom
                    // group: refuse or revoke.
                    isTop1 = sessionBean1.getStatus().equals("refuse") || sessionBean1.getStatus().equals("revoke");
                    isTop2 = sessionBean2.getStatus().equals("refuse") || sessionBean2.getStatus().equals("revoke");
                    if (isTop1 && isTop2) {
                        result = 0;
                    } else if (!isTop1 && isTop2) {
                        if (sessionBean1.getStatus().equals("offer")) {
                            result = -1;
                        } else {
                            result = -1;
                        }
                    } else if (isTop1 && !isTop2) {
                        if (sessionBean2.getStatus().equals("offer")) {
                            result = 1;
                        } else {
                            result = 1;

                        }
                    }
                }
                return result;
            }
        });

        return mList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscription stops bus events from calling showData on a destroyed
        // activity.
        if (rxSubscription != null) {
            rxSubscription.dispose();
        }
        jobBean = null;
    }
}
