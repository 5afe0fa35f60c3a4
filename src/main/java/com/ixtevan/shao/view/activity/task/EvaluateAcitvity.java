/*
 * Collects a rating of a contract from the user and submits it. onCreate reads the intent extras
 * and wires the listeners, loads the tag lists from the server, then shows the text for the
 * default five-star rating. Each rating change picks one of three tiers and one of two party types
 * ("f" or any other value of mFType). Together these choose an EvaluateStrategy, which turns the
 * fetched EvaluateBean into the tag list shown in the two-column grid. The submit button in the
 * top bar stays disabled until isSubmit finds a positive rating plus either tags or typed text.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.EvaluateStrategy;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.main.EvaluateHolder;
import com.ixtevan.shao.widget.ratingbar.MaterialRatingBar;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.EvaluateBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateAcitvity extends BaseActivity implements TextWatcher, MaterialRatingBar.OnRatingChangeListener {
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.tv_rating_describe)
    TextView tvRatingDescribe;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_detile)
    EditText etDetile;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private String contractId;
    private String mFType;
    /**
     * Starts at 5 so the first description shown is the five-star text; postSubmit sends it
     * truncated to an int.
     */
    private float mRating=5f;
    private EvaluateBean mEvaluateBean;
    /**
     * Tags chosen for the current tier; every tier switch replaces it with a fresh empty list,
     * dropping earlier picks.
     */
    public List<String> mTag=new ArrayList<>();

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluate;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("具体评价");
        setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postSubmit();
            }
        });
        // initView must run before showData, because the tag callback reads mFType, which initView
        // takes from the intent.
        initView();
        showData();
        setRatingText((int) mRating);
    }


    /**
     * Builds the request from the current form; "score" is the truncated rating, so 4.5 is sent as
     * 4.
     */
    private void postSubmit() {
        String mDetile = etDetile.getText().toString();
        String tokne = SharedPreferencesUtil.instance().getSession_token();
        Map<String,Object> map=new HashMap<>();
        map.put("score",(int)mRating);
        // The tags and word keys are added only when they have content, so an empty selection or
        // blank text leaves them out of the map.
        if (mTag.size()!=0){
            map.put("tags",getTags());
        }
        if (!TextUtils.isEmpty(mDetile)){
            map.put("word",mDetile);
        }
        map.put("contract_id",contractId);
        map.put("session_token",tokne);
        ZenbeNixApi.post_contract_evaluate(map,new DefaultObserver<BaseBean>(){
            @Override
            public void onSuccess(BaseBean mBean) {
                // On success the screen closes and a WinEvent is posted on the RxBus so other
                // listeners can react.
                ToastUtils.showToast("评价成功");
                finish();
                RxBus.getDefault().post(new RxBusBean.WinEvent());
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Joins the tags with commas and trims the trailing one: ["a","b"] builds "a,b," and returns
     * "a,b". An empty list returns "".
     */
    public String getTags() {
        String ids="";
        for (String bean : mTag) {
            ids=ids+bean+",";
        }
        if (ids.endsWith(",")){
            ids=ids.substring(0,ids.length()-1);
        }
        return ids;
    }

    /**
     * Fetches the tag data once and keeps it in mEvaluateBean, so later rating changes can rebuild
     * the list without another request. The first list uses the excellent tier to match the
     * default rating of 5.
     */
    private void showData() {
        String tokne = SharedPreferencesUtil.instance().getSession_token();
        ZenbeNixApi.get_contract_evaluate_tags(tokne,new DefaultObserver<EvaluateBean>(){
            @Override
            public void onSuccess(EvaluateBean mBean) {
                mEvaluateBean=mBean;
                if (mFType.equals("f")){
                    setAdapter(calc(new EvaluateStrategy.FExcellentStrategy(), mEvaluateBean));
                }else {
                    setAdapter(calc(new EvaluateStrategy.CExcellentStrategy(), mEvaluateBean));
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void initView() {
        mFType=getIntent().getStringExtra("mFType");
        contractId=getIntent().getStringExtra("contractId");
        tvRatingDescribe.setSelected(true);
        // Submit starts disabled; isSubmit is the only shown code that enables it again.
        topBatRightText.setEnabled(false);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        etDetile.addTextChangedListener(this);
        ratingBar.setOnRatingChangeListener(this);
    }

    private void setViewNum() {
        // Shows the characters left out of 60, e.g. 12 typed characters show 48.
        tvNum.setText(String.valueOf(60-etDetile.getText().toString().length()));
    }

    /**
     * Takes the truncated rating, so 3.5 shows the three-star text. 0 and 1 share the one-star
     * text, and any value outside 0 to 5 clears the label.
     */
    private void setRatingText(int r) {
        String describe;
        switch (r){
            case 0:
            case 1:
                describe=getResources().getString(R.string.evaluate_star_one);
                break;
            case 2:
                describe=getResources().getString(R.string.evaluate_star_two);
                break;
            case 3:
                describe=getResources().getString(R.string.evaluate_star_three);
                break;
            case 4:
                describe=getResources().getString(R.string.evaluate_star_four);
                break;
            case 5:
                describe=getResources().getString(R.string.evaluate_star_five);
                break;
            default:
                describe="";
                break;
        }
        tvRatingDescribe.setText(describe);
    }

    /**
     * Ratings below 2 use the bad tier, 2 up to below 4 the good tier, and 4 or more the excellent
     * tier; 3.5 falls in good. The rating>1 check always holds in that branch.
     */
    private void judgeRatingBar(float rating) {
        if (rating<2){
            setBadData();
        }else if (rating>1&&rating<4){
            setGoodData();
        }else {
            setExcellentData();
        }
        // Runs after the tag list is reset, so the button state reflects the now-empty selection.
        isSubmit();
    }

    private void setExcellentData() {
        mTag = new ArrayList<>();
        if (mFType.equals("f")){
            setAdapter(calc(new EvaluateStrategy.FExcellentStrategy(), mEvaluateBean));
        }else {
            setAdapter(calc(new EvaluateStrategy.CExcellentStrategy(), mEvaluateBean));
        }
    }

    private void setGoodData() {
        mTag = new ArrayList<>();
        if (mFType.equals("f")){
            setAdapter(calc(new EvaluateStrategy.FGoodStrategy(), mEvaluateBean));
        }else {
            setAdapter(calc(new EvaluateStrategy.CGoodStrategy(), mEvaluateBean));
        }
    }

    private void setBadData() {
        mTag = new ArrayList<>();
        if (mFType.equals("f")){
            setAdapter(calc(new EvaluateStrategy.FBadStrategy(), mEvaluateBean));
        }else {
            setAdapter(calc(new EvaluateStrategy.CBadStrategy(), mEvaluateBean));
        }
    }

    public void isSubmit() {
        String mDetile = etDetile.getText().toString();
        // Enabled only when the rating is above 0 and there is at least one tag or some typed
        // text.
        topBatRightText.setEnabled( mRating > 0 && (mTag.size() != 0 || !TextUtils.isEmpty(mDetile)));
    }
    public void setAdapter(List<String> mBean) {
        // A null list leaves the adapter that is already on the grid in place.
        if (mBean!=null){
            BaseRecyclerAdapter mAdapter=new BaseRecyclerAdapter<>(
                    mBean,
                    R.layout.adapter_evaluate_time,
                    EvaluateHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Wraps the strategy in a new Calc context and returns the tags it derives from the bean.
     */
    public static List<String> calc(EvaluateStrategy.Strategy strategy,EvaluateBean mBean){
        EvaluateStrategy.Calc calc=new EvaluateStrategy.Calc();
        calc.setStrategy(strategy);
        return calc.calc(mBean);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit refreshes the counter and the submit state.
        setViewNum();
        isSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        // Stored before judgeRatingBar so that its call to isSubmit sees the new rating.
        mRating=rating;
        judgeRatingBar(rating);
        setRatingText((int) rating);
    }
}
