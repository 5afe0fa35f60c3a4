/*
 * Lists contract evaluations for a user, team or client. The ftype extra picks the query key,
 * loadData fetches a ContractEvlsBean and caches it in mcontractEvlsBean, and initView counts
 * good, middle and bad scores and fills PersonEvlsAdapter. The four header TextViews act as
 * filters: each click runs setShaiXuan, which rebuilds the adapter list from the cached contracts
 * by score range and moves the highlight background. Filters do nothing until the first response
 * arrives. In every list shown, only the last item is marked as the end.
 */
package com.ixtevan.zenbenix.view.activity.person;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.person.PersonEvlsAdapter;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ContractEvlsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户评价列表
 */

public class PersonEvlsListActivity extends BaseActivity {


    @BindView(R.id.evls_allText)
    TextView evlsAllText;
    @BindView(R.id.evls_goodText)
    TextView evlsGoodText;
    @BindView(R.id.evls_muddowText)
    TextView evlsMuddowText;
    @BindView(R.id.evls_chaText)
    TextView evlsChaText;
    @BindView(R.id.evls_list_recyclerview)
    RecyclerView evlsListRecyclerview;

    /**
     * Sent as the value under whichever key ftype selects.
     */
    String user_id;//用户id
    String ftype;//用户类型：f、t、c
    ContractEvlsBean mcontractEvlsBean;
    PersonEvlsAdapter adapter;
    /**
     * Only initView increments these and nothing resets them; they feed the tab labels and gate
     * the filter clicks.
     */
    int hao = 0, zhong = 0, cha = 0;
    /**
     * The highlighted filter tab; null until the first successful load sets it to the "all" tab.
     */
    TextView selecttextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_id = getIntent().getStringExtra("user_id");
        ftype = getIntent().getStringExtra("ftype");
        setTitle("用户评价");
        evlsListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        evlsListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new PersonEvlsAdapter(this);
        evlsListRecyclerview.setAdapter(adapter);
        // The ftype extra must be present; values other than f, t or c send no request.
        if (ftype.equals("f")) loadData("user_id");
        else if (ftype.equals("t")) loadData("team_id");
        else if (ftype.equals("c")) loadData("client_id");
    }

    /*
    user_id
    team_id
    client_id
     */
    void loadData(String string) {
        String TOKEN = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        // The session token is sent only when one is stored.
        if (TOKEN != null) {
            map.put("session_token", TOKEN);
        }
        map.put(string, user_id);
        ZenbeNixApi.get_contract_evaluate(map, new DefaultObserver<ContractEvlsBean>() {
            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onSuccess(ContractEvlsBean mEvlsBean) {
                mcontractEvlsBean = mEvlsBean;
                // The "all" label excludes sys_count: total 12 with sys 2 shows 全部(10). The
                // adapter gets sys_count separately.
                evlsAllText.setText("全部(" + (mEvlsBean.getData().getTotal_count()-mEvlsBean.getData().getSys_count()) + ")");
                selecttextView = evlsAllText;
                adapter.setDfEvlsNum(mEvlsBean.getData().getSys_count());
                initView(mEvlsBean.getData().getContracts());
            }
        });
    }

    private void initView(List<UserEvaluateBean.ContractsBean> userEvlsBean) {
        for (UserEvaluateBean.ContractsBean bean : userEvlsBean) {
            // Scores up to 1 count as bad, above 1 up to 3 as middle, above 3 as good: 1.0 is bad,
            // 2.5 is middle, 4 is good.
            if (bean.getScore() <= 1f) {
                //差评
                cha++;
            } else if (bean.getScore() <= 3f) {
                //中评
                zhong++;
            } else {
                //好（优）评
                hao++;
            }
        }
        evlsGoodText.setText("好评(" + hao + ")");
        evlsMuddowText.setText("中评(" + zhong + ")");
        evlsChaText.setText("差评(" + cha + ")");
        adapter.getUserEvlsBeen().clear();
        if (!userEvlsBean.isEmpty()) {
            // The end flag is set on the shared bean objects, which the cached response also
            // holds.
            userEvlsBean.get(userEvlsBean.size()-1).setEnd(true);
        }
        adapter.getUserEvlsBeen().addAll(userEvlsBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_person_evls_list;
    }

    @OnClick({R.id.evls_allText, R.id.evls_goodText, R.id.evls_muddowText, R.id.evls_chaText})
    public void onClick(View view) {
        // Good, middle and bad clicks are ignored when their count is zero, leaving the current
        // tab highlighted.
        switch (view.getId()) {
            case R.id.evls_allText:
                setShaiXuan(0);
                break;
            case R.id.evls_goodText:
                if (hao != 0) setShaiXuan(1);
                break;
            case R.id.evls_muddowText:
                if (zhong != 0) setShaiXuan(2);
                break;
            case R.id.evls_chaText:
                if (cha != 0) setShaiXuan(3);
                break;
        }
    }

    private void setShaiXuan(int i) {
        if (mcontractEvlsBean != null) {
            int start, end;
            List<UserEvaluateBean.ContractsBean> userEvlsBean=new ArrayList<>();
            if (i == 0) {
                //0:全部 5-0
                if (selecttextView != evlsAllText) {
                    // selecttextView is set in the same success callback as mcontractEvlsBean, so
                    // it is non-null here.
                    selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                }
                evlsAllText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView = evlsAllText;
                start = 0;
                end = 5;
            } else if (i == 1) {
                //1:好评 5-4
                if (selecttextView != evlsGoodText) {
                    selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                }
                evlsGoodText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView = evlsGoodText;
                start = 4;
                end = 5;
            } else if (i == 2) {
                //2:中评 3-2
                if (selecttextView != evlsMuddowText) {
                    selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                }
                evlsMuddowText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView = evlsMuddowText;
                start = 2;
                end = 3;
            } else {
                //3:差评  1-0
                if (selecttextView != evlsChaText) {
                    selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                }
                evlsChaText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView = evlsChaText;
                start = 0;
                end =1;
            }
            for (UserEvaluateBean.ContractsBean bean : mcontractEvlsBean.getData().getContracts()) {
                // Clears the end flag that an earlier list may have left on another bean.
                bean.setEnd(false);
                // Both bounds are inclusive: good 4 to 5, middle 2 to 3, bad 0 to 1, and all 0 to 5.
                if (bean.getScore() >= start && bean.getScore() <= end) {
                    userEvlsBean.add(bean);
                }
            }
            // Only the last matching item gets the end flag; an empty result marks nothing.
            if (!userEvlsBean.isEmpty()) {
                userEvlsBean.get(userEvlsBean.size()-1).setEnd(true);
            }
            // The adapter's own list is cleared and refilled, so the adapter keeps the same list
            // object.
            adapter.getUserEvlsBeen().clear();
            adapter.getUserEvlsBeen().addAll(userEvlsBean);
            adapter.notifyDataSetChanged();
        }
    }

}
