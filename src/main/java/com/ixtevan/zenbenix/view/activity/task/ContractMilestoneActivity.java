/*
 * Shows a contract's summary from intent extras and lets the user enter new milestone rows, each
 * with a name, an amount and an end date, then posts them and moves on to payment. Each inflated
 * row adds its three fields to shared lists, and the activity listens to every field, so any edit
 * recomputes the total and rechecks whether the confirm button may be enabled. Rows are numbered
 * after the contract's existing stones, and a row's date picker starts from the previous row's
 * date. Confirming packs the rows into a JSON array and posts it with the session token; on
 * success the pay screen opens with the summed amount. A close event on the bus finishes the
 * activity.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.WheelUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ContractPostBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the TextWatcher of every milestone field, so typing in any row runs onTextChanged
 * below.
 */
public class ContractMilestoneActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tv_freenlancername)
    TextView tvFreenlancername;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_contract_amount)
    TextView tvContractAmount;
    @BindView(R.id.tv_contract_id)
    TextView tvContractId;
    @BindView(R.id.client_avatar)
    CircleImageView clientAvatar;
    @BindView(R.id.freenlancer_avatar)
    CircleImageView freenlancerAvatar;
    @BindView(R.id.tv_clientname)
    TextView tvClientname;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delivery_title)
    TextView tvDeliveryTitle;
    @BindView(R.id.tv_contract_timeTag)
    TextView tvContractTimeTag;
    @BindView(R.id.tv_contract_time)
    TextView tvContractTime;
    @BindView(R.id.tv_contract_time_layout)
    LinearLayout tvContractTimeLayout;
    @BindView(R.id.img_add_milestone)
    ImageView imgAddMilestone;
    @BindView(R.id.ll_layout_milestone)
    LinearLayout llLayoutMilestone;
    @BindView(R.id.activity_contract_payPrice)
    TextView activityContractPayPrice;
    @BindView(R.id.activity_contract_payConfirm)
    TextView activityContractPayConfirm;

    private ContractBean contractBean;
    private UserProfileBean clientProfile;
    /**
     * Rows added minus rows removed; addMilestone reads it to choose the first row's fixed icon.
     */
    int stoneNum;
    private String mFtype;
    /**
     * Running total of all row amounts; it is rebuilt in onTextChanged and is the amount handed to
     * the pay screen.
     */
    double mSum = 0;

    /**
     * Filled by setMilestone just before posting, so it reflects the rows as they are at confirm
     * time.
     */
    private JSONArray jArray;
    Disposable rxSubscription;
    /**
     * Holds each row's fields in fixed triples of name, amount and day; setMilestone and the
     * removal code depend on this grouping and order.
     */
    List<EditText> skyList = new ArrayList<>();
    List<EditText> mDayList = new ArrayList<>();
    List<EditText> sumList = new ArrayList<>();

    /**
     * Earliest date offered by the date picker; it is reset on each day-field click.
     */
    private long startTime;
    private long presentTime;

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_milestone;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.contract_milestone));
        Intent intent = getIntent();
        // initView and addMilestone dereference this bean and clientProfile directly, so the
        // starting intent must carry both extras.
        contractBean = (ContractBean) intent.getSerializableExtra("contractBean");
        clientProfile = (UserProfileBean) intent.getSerializableExtra("clientProfile");
        mFtype = intent.getStringExtra("ftype");

        initView();
        // The first row is numbered one past the existing stones: with 2 stones it is titled 里程碑3.
        addMilestone(contractBean.getStones().size() + 1);
    }

    private void initView() {
        tvTitle.setText("合同名称：" + contractBean.getName());
        tvState.setText(contractBean.getStatusStr());
        GlideUtils.loadImageCacheStrategy(contractBean.getUser().getAvatar(), freenlancerAvatar);
        GlideUtils.loadImageCacheStrategy(clientProfile.getAvatar(), clientAvatar);
        tvClientname.setText("甲方：" + clientProfile.getName());
        tvContractId.setText(contractBean.getInvoice());
        tvContractAmount.setText("¥" + contractBean.getAmount());
        tvMessage.setText(contractBean.getMessage());
        // A type extra of "t" adds a team prefix to the second party's name.
        if (mFtype.equals("t")) {
            tvFreenlancername.setText("乙方：团队-" + contractBean.getUser().getName());
        } else {
            tvFreenlancername.setText("乙方：" + contractBean.getUser().getName());
        }
        // An accept time of 0 means the contract was not accepted, so the creation date is shown
        // under the creation label instead.
        if (contractBean.getAccept_at() == 0) {
            String time = DateUtil.getDateToString("yyyy-MM-dd", contractBean.getCreate_at());
            tvContractTimeTag.setText("创建时间：");
            tvContractTime.setText(time);
        } else {
            String time = DateUtil.getDateToString("yyyy-MM-dd", contractBean.getAccept_at());
            tvContractTimeTag.setText("生效时间：");
            tvContractTime.setText(time);
        }
        // A non-empty question text replaces the delivery date in the same pair of views.
        if (!TextUtils.isEmpty(contractBean.getQuestion())) {
            tvDeliveryTitle.setText("失效原因：");
            tvDeliveryTime.setText(contractBean.getQuestion());
        } else {
            tvDeliveryTitle.setText("交付时间：");
            tvDeliveryTime.setText(DateUtil.getDateToString("yyyy-MM-dd", contractBean.getEnd_at()));
        }
        // For these three statuses the actual end date overrides either value set just above, so
        // this check must stay after them.
        if (contractBean.getStatus().equals("finish") || contractBean.getStatus().equals("dispute") || contractBean.getStatus().equals("service")) {
            tvDeliveryTitle.setText("结束时间：");
            tvDeliveryTime.setText(DateUtil.getDateToString("yyyy-MM-dd", contractBean.getActual_end_at()));
        }
        startTime = System.currentTimeMillis();
        // The subscription is kept so onDestroy can dispose it; events are observed on the main
        // thread because finish touches the activity.
        rxSubscription = RxBus.getDefault().toObservable(com.ixtevan.zenbenix.utils.rxbus.ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<com.ixtevan.zenbenix.utils.rxbus.ContractBean.CloseEvent>() {
                    @Override
                    public void accept(com.ixtevan.zenbenix.utils.rxbus.ContractBean.CloseEvent bean) throws Exception {
                        finish();
                    }
                });
    }

    /**
     * The argument is only the number shown in the row title; stoneNum, the lists and the layout
     * are updated whatever its value.
     */
    public void addMilestone(int i) {
        stoneNum++;
        final View mView = ContextUtils.inflate(this, R.layout.layout_contract_stage);
        final TextView tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        final EditText etStageName = (EditText) mView.findViewById(R.id.et_stage_name);
        final EditText etStageMoney = (EditText) mView.findViewById(R.id.et_stage_money);
        final EditText etStageDay = (EditText) mView.findViewById(R.id.et_stage_day);
        final TextView tvMulber = (TextView) mView.findViewById(R.id.tv_mulber);
        skyList.add(etStageName);
        skyList.add(etStageMoney);
        skyList.add(etStageDay);
        mDayList.add(etStageDay);
        sumList.add(etStageMoney);
        // All three fields share this activity as listener, so a change to a name or a date also
        // recomputes the total and the button state.
        etStageName.addTextChangedListener(this);
        etStageMoney.addTextChangedListener(this);
        etStageDay.addTextChangedListener(this);
        tvTitle.setText("里程碑" + i);

        // Tapping the title removes the row unless the title still reads the first new number, so
        // the first row can never be deleted.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 删除控件
                if (!tvTitle.getText().toString()
                        .equals("里程碑" + (contractBean.getStones().size() + 1))) {
                    llLayoutMilestone.removeView(mView);
                    skyList.remove(etStageName);
                    skyList.remove(etStageMoney);
                    skyList.remove(etStageDay);
                    sumList.remove(etStageMoney);
                    mDayList.remove(etStageDay);
                    stoneNum--;
                    // The rows left are numbered again, so the next new row takes a free number.
                    for (int k = 0; k < llLayoutMilestone.getChildCount(); k++) {
                        TextView rowTitle = (TextView) llLayoutMilestone.getChildAt(k).findViewById(R.id.tv_title);
                        rowTitle.setText("里程碑" + (contractBean.getStones().size() + 1 + k));
                    }
                    // The deleted row's amount is subtracted here and the total is shown at once,
                    // because removing the view fires no text change.
                    if (!TextUtils.isEmpty(etStageMoney.getText().toString())) {
                        mSum = mSum - Integer.parseInt(etStageMoney.getText().toString());
                    }
                    activityContractPayPrice.setText("¥ " + mSum);
                    setNextText();
                }
            }
        });
        Drawable drawable;
        // Only the row that brings stoneNum to 1 gets the fixed icon; later rows get the delete
        // icon that matches their removable title.
        if (stoneNum == 1) {
            drawable = getResources().getDrawable(R.drawable.release_icon_fixed);
        } else {
            drawable = getResources().getDrawable(R.drawable.release_icon_delete);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(drawable, null, null, null); // 设置图标
        etStageDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取布局当前布局在第几个

                if (llLayoutMilestone.getChildAt(0).equals(mView)) {
                    startTime = System.currentTimeMillis();
                } else {
                    for (int i = 0; i < mDayList.size(); i++) {
                        // mDayList keeps the same order as the layout's children, so a row that is
                        // not the first child sits at index 1 or more and i - 1 stays in range.
                        if (etStageDay.equals(mDayList.get(i))) {
                            startTime = DateUtil.getStringDate(mDayList.get(i - 1).getText().toString() + " 00:00:00");
                        }
                    }

                }
                WheelUtil.showTimeSelect(ContractMilestoneActivity.this, v, startTime, new WheelUtil.TimeSelectInterface() {

                    @Override
                    public void onTimeSelect(String year, String month, String day) {
                        etStageDay.setText(year + "-" + month + "-" + day);
                        // Setting the text already fires onTextChanged; this call repeats the
                        // button check after the date is picked.
                        setNextText();
                    }
                });
            }
        });
        // Counted before this row is added: with 2 stones and no rows yet, 2 + 1 + 0 = 3 is below
        // 10, so the label is INVISIBLE and still takes space; from 10 on it is GONE.
        if(contractBean.getStones().size() + 1 + llLayoutMilestone.getChildCount()<10){
            tvMulber.setVisibility(View.INVISIBLE);
        }else{
            tvMulber.setVisibility(View.GONE);
        }
        llLayoutMilestone.addView(mView);
    }

    public void setMilestone() {
        if (skyList == null) {
            return;
        }
        jArray = new JSONArray();
        String title;
        String money;
        String day;
        // Each row contributes exactly three fields, so the row count is the list size divided by
        // three and the indexes step by three per row.
        int count = skyList.size() / 3;
        int cNum = 0;
        int mNum = 1;
        int dNum = 2;
        for (int i = 0; i < count; i++) {
            title = skyList.get(cNum).getText().toString().trim();
            money = skyList.get(mNum).getText().toString().trim();
            day = skyList.get(dNum).getText().toString().trim();
            JSONObject jsonObject = new JSONObject();
            try {
                // Amount and date are sent as the raw trimmed strings from the fields, not as
                // numbers.
                jsonObject.put("amount", money);
                jsonObject.put("end_at", day);
                jsonObject.put("name", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jArray.put(jsonObject);
            cNum = cNum + 3;
            mNum = mNum + 3;
            dNum = dNum + 3;
        }
    }

    /**
     * Returns the index of the first empty field in row order, or -1 when every field of every row
     * is filled.
     */
    public int isSkyList() {
        for (int i = 0; i < skyList.size(); i++) {
            if (TextUtils.isEmpty(skyList.get(i).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    @OnClick({R.id.img_add_milestone, R.id.activity_contract_payConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add_milestone:
                // Disabled first because a newly added row is empty; if instead an empty field is
                // found, it is still unfilled, so the button should stay off.
                activityContractPayConfirm.setEnabled(false);
                int a = isSkyList();
                // 添加新的里程碑
                if (a != -1) {
                    skyList.get(a).setFocusable(true);
                    skyList.get(a).setFocusableInTouchMode(true);
                    skyList.get(a).requestFocus();
                } else {
                    // The new title continues from the rows already shown: with 2 stones and 1 row
                    // the new row is 里程碑4.
                    addMilestone(llLayoutMilestone.getChildCount() + contractBean.getStones().size() + 1);
                }
                break;
            case R.id.activity_contract_payConfirm:
                post_milestone();
                break;
        }
    }

    void post_milestone() {
        // Rebuilds jArray from the current fields so the request holds the latest text.
        setMilestone();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> map = new HashMap();
        map.put("contract_id", contractBean.getId());
        map.put("milestones", jArray);
        map.put("session_token", session_token);
        ZenbeNixApi.post_milestone(map, new DefaultObserver<ContractPostBean>() {
            @Override
            public void onSuccess(ContractPostBean bean) {
                // The pay screen is given the locally summed mSum, not an amount read from the
                // response.
                StartActivityUtil.gotoPayActivity(ContractMilestoneActivity.this,
                        mSum, bean.getDtype(), bean.getTrade_no(),
                        contractBean.getName(), bean.getMargin());
            }

            @Override
            public void onFail(int errCode, String msg) {

            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Recomputes the whole sum from every amount field rather than adjusting by the edit:
        // amounts 100, 250 and an empty field give 350, shown as "¥ 350.0" since mSum is a double.
        int m = 0;
        int size = sumList.size();
        for (int i3 = 0; i3 < size; i3++) {
            String money = sumList.get(i3).getText().toString();
            if (!TextUtils.isEmpty(money)) {
                // Each non-empty amount is parsed as an int, so the text must be a whole number.
                m = m + Integer.parseInt(money);
            }
        }
        mSum = m;
        activityContractPayPrice.setText("¥ " + mSum);
        setNextText();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    private void setNextText() {
        // The confirm button is enabled only when isSkyList finds no empty field in any row.
        if (isSkyList() != -1) {
            activityContractPayConfirm.setEnabled(false);
        } else {
            activityContractPayConfirm.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the bus from calling finish on an activity that has already been
        // destroyed.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        super.onDestroy();
    }
}
