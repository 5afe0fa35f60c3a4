/*
 * Lets the user rate a contract with stars, pick tags and write text, then submits the evaluation.
 * onCreate reads the intent extras, loads the server's tag data and shows the tag set for the
 * default five-star rating. Each later rating change swaps in the tag set for its band and
 * refreshes the description text. The rating, the tags and the text feed isSubmit, which enables
 * the submit button, and postSubmit sends them with the contract id. On success the screen closes
 * and posts a WinEvent, which the evaluation list screen uses to reload its first page.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.EvaluateStrategy;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.EvaluateHolder;
import com.ixtevan.zenbenix.widget.ratingbar.MaterialRatingBar;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.EvaluateBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateAcitvity extends BaseActivity implements MaterialRatingBar.OnRatingChangeListener,
        TextWatcher {
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.tv_rating_describe)
    TextView tvRatingDescribe;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_detile)
    EditText etDetile;
    /**
     * Chosen tag texts; each rating band change replaces this with a new empty list, so choices
     * made under the previous band are dropped.
     */
    public List<String> mTag = new ArrayList<>();
    /**
     * Starts at 5 so the first tag set and the description match the default rating; only
     * onRatingChanged updates it afterwards.
     */
    private float mRating = 5.0f;
    /**
     * The value "f" picks the F strategies and any other value picks the C strategies.
     */
    private String mFType;
    /**
     * Tag data from the server, null until the tag request succeeds; every band change passes it
     * to calc again.
     */
    private EvaluateBean mEvaluateBean;
    private String contractId;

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
            public void onClick(View v) {
                postSubmit();
            }
        });
        // initView must run first because it sets mFType and contractId, which showData's callback
        // and postSubmit read.
        initView();
        showData();
        // With the default rating of 5 this shows the five-star description before the user
        // touches the bar.
        setRatingText((int) mRating);
    }

    private void postSubmit() {
        String detile = etDetile.getText().toString();
        String session_token = SharedPreferencesUtil.instance()
                .getSession_token();
        Map<String, Object> map = new HashMap<>();
        // The float rating is cast down, so 3.5 stars is sent as score 3.
        map.put("score", (int) mRating);
        // tags and word are added only when non-empty, while contract_id and session_token are
        // always sent.
        if (mTag.size() != 0) {
            map.put("tags", getTags());
        }
        if (!TextUtils.isEmpty(detile)) {
            map.put("word", detile);
        }
        map.put("contract_id", contractId);
        map.put("session_token", session_token);

        ZenbeNixApi.post_contract_evaluate(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("评价成功");
                // The screen finishes before the event is posted, and the list screen's subscriber
                // then resets to page 1 and reloads.
                EvaluateAcitvity.this.finish();
                RxBus.getDefault().post(new RxBusBean.WinEvent());
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 获取标签的文本
     */
    public String getTags() {
        // Joins the tags with commas and then drops the trailing one, e.g. ["a", "b"] builds
        // "a,b," and returns "a,b"; an empty list returns "".
        String content = "";
        for (String aString : mTag) {
            content += aString + ",";
        }

        if (content.endsWith(",")) {
            content = content.substring(0, content.length() - 1);
        }
        return content;
    }

    private void showData() {
        String session_token = SharedPreferencesUtil.instance()
                .getSession_token();
        ZenbeNixApi.get_contract_evaluate_tags(session_token, new DefaultObserver<EvaluateBean>() {
            @Override
            public void onSuccess(EvaluateBean evaluateBean) {
                mEvaluateBean = evaluateBean;
                // The excellent tag set comes first because mRating starts at 5, the band
                // judgeRatingBar picks for 4 and above.
                if (mFType.equals("f")) {
                    setAdapter(calc(new EvaluateStrategy.FExcellentStrategy(), mEvaluateBean));
                } else {
                    setAdapter(calc(new EvaluateStrategy.CExcellentStrategy(), mEvaluateBean));
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    private void initView() {

        mFType = getIntent().getStringExtra("mFType");
        contractId = getIntent().getStringExtra("contractId");
        // 设置跑马灯效果
        tvRatingDescribe.setSelected(true);
        // 提交按钮默认设置
        topBatRightText.setEnabled(false);

        // Tags are laid out in two staggered vertical columns.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        etDetile.addTextChangedListener(this);

        ratingBar.setOnRatingChangeListener(this);
    }

    private void setViewNum() {
        // Shows how many of 60 characters remain, e.g. 12 typed characters show 48.
        tvNum.setText(String.valueOf(60 - etDetile.getText().toString().length()));
    }

    private void setRatingText(int i) {
        String string = "";
        // The rating arrives truncated to an int; 0 shares the one-star text, and any value
        // outside 0 to 5 leaves the text empty.
        switch (i) {
            case 0:
            case 1:
                string = getResources().getString(R.string.evaluate_star_one);
                break;
            case 2:
                string = getResources().getString(R.string.evaluate_star_two);
                break;
            case 3:
                string = getResources().getString(R.string.evaluate_star_three);
                break;
            case 4:
                string = getResources().getString(R.string.evaluate_star_four);
                break;
            case 5:
                string = getResources().getString(R.string.evaluate_star_five);
                break;
            default:
                break;
        }
        tvRatingDescribe.setText(string);
    }

    /**
     * 判断ratingBar的变化
     */
    private void judgeRatingBar(float rating) {
        // Bands: below 2 is bad, 2 up to below 4 is good, 4 and above is excellent. For example
        // 1.5 is bad, 3.5 is good and 4 is excellent. isSubmit runs after the tag list is
        // replaced, so it sees the new, empty selection.
        if (rating < 2) {
            //差的
            setBadData();
        } else if (rating > 1 && rating < 4) {
            // 好的
            setGoodData();
        } else {
            // 优秀的
            setExcellentData();
        }
        isSubmit();
    }

    /**
     * 优秀
     */
    private void setExcellentData() {
        // Replacing the list clears earlier picks before the new tag set is shown.
        mTag = new ArrayList<>();
        if (mFType.equals("f")) {
            setAdapter(calc(new EvaluateStrategy.FExcellentStrategy(), mEvaluateBean));
        } else {
            setAdapter(calc(new EvaluateStrategy.CExcellentStrategy(), mEvaluateBean));
        }
    }

    /**
     * 设置好的数据
     */
    private void setGoodData() {
        mTag = new ArrayList<>();
        if (mFType.equals("f")) {
            setAdapter(calc(new EvaluateStrategy.FGoodStrategy(), mEvaluateBean));
        } else {
            setAdapter(calc(new EvaluateStrategy.CGoodStrategy(), mEvaluateBean));
        }
    }

    /**
     * 设置差的数据
     */
    private void setBadData() {
        mTag = new ArrayList<>();
        if (mFType.equals("f")) {
            setAdapter(calc(new EvaluateStrategy.FBadStrategy(), mEvaluateBean));
        } else {
            setAdapter(calc(new EvaluateStrategy.CBadStrategy(), mEvaluateBean));
        }
    }

    public void isSubmit() {

        String detile = etDetile.getText().toString();
        // Submit needs a rating above 0 plus at least one tag or some text, e.g. 3 stars with no
        // tags and empty text keeps the button disabled.
        if (mRating > 0 && (mTag.size() != 0 || !TextUtils.isEmpty(detile))) {
            this.topBatRightText.setEnabled(true);
        } else {
            this.topBatRightText.setEnabled(false);
        }
    }

    /**
     * 设置适配器
     */
    public void setAdapter(List<String> mList) {
        // A null list from calc leaves the current adapter in place.
        if (mList == null) return;
        // A new adapter is built on each call, so the grid is rebuilt for every band change.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<>(mList, R.layout.adapter_evaluate_time, EvaluateHolder.class);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Runs the given strategy through a Calc over the tag data and returns its list, which
     * setAdapter ignores when it is null.
     */
    public static List<String> calc(EvaluateStrategy.Strategy s, EvaluateBean evaluateBean) {
        EvaluateStrategy.Calc calc = new EvaluateStrategy.Calc();
        calc.setStrategy(s);
        return calc.calc(evaluateBean);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both run on every edit so the remaining count and the submit button follow the text.
        setViewNum();
        isSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        // Stored before judgeRatingBar because isSubmit reads mRating to decide the button state.
        mRating = rating;
        // 判断ratingBar的变化
        judgeRatingBar(rating);
        // Uses the truncated value, so 4.5 stars shows the four-star description.
        setRatingText((int) rating);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


}
