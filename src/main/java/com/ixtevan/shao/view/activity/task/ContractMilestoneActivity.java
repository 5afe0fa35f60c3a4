/*
 * Lets the user append new milestones (name, amount, end date) to an existing contract, shows the
 * contract header, keeps a running total of the entered amounts and submits them for payment. The
 * intent supplies the contract, the client profile and an ftype flag, and onCreate fills the
 * header and adds the first editable row, numbered after the contract's existing stones. Each
 * row's three EditTexts go in order into skyList, and its money and date fields into sumList and
 * mDayList. The activity watches every field, so each keystroke recomputes the total and whether
 * confirm is enabled. Confirming turns skyList into a JSON array and posts it, and on success
 * opens the pay screen; an RxBus CloseEvent finishes the screen.
 */
package com.ixtevan.shao.view.activity.task;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.WheelUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.ContractPostBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 操作合同：设置里程碑
 */
public class ContractMilestoneActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.freenlancer_avatar)
    CircleImageView freenlancerAvatar;
    @BindView(R.id.client_avatar)
    CircleImageView clientAvatar;
    @BindView(R.id.tv_clientname)
    TextView tvClientname;
    @BindView(R.id.tv_contract_id)
    TextView tvContractId;
    @BindView(R.id.tv_contract_amount)
    TextView tvContractAmount;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_freenlancername)
    TextView tvFreenlancername;
    @BindView(R.id.tv_contract_timeTag)
    TextView tvContractTimeTag;
    @BindView(R.id.tv_contract_time)
    TextView tvContractTime;
    @BindView(R.id.tv_contract_time_layout)
    LinearLayout tvContractTimeLayout;
    @BindView(R.id.tv_delivery_title)
    TextView tvDeliveryTitle;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.img_add_milestone)
    ImageView imgAddMilestone;
    @BindView(R.id.ll_layout_milestone)
    LinearLayout llLayoutMilestone;
    @BindView(R.id.activity_contract_payPrice)
    TextView activityContractPayPrice;
    @BindView(R.id.activity_contract_payConfirm)
    TextView activityContractPayConfirm;
    /**
     * Contract passed in the intent; its stone count sets the number of the first new row.
     */
    private ContractBean contractBean;

    /**
     * Only the value "t" changes the display, adding a team prefix to the freelancer name.
     */
    private String mFtype;

 private   UserProfileBean clientProfile;
    /**
     * Count of rows currently shown; raised on add, lowered on removal, and used only to pick the
     * first row's fixed icon.
     */
    int stoneNum;
    //时间选择
    private long presentTime;
    /**
     * Earliest date offered by the date picker, reset on each date click from now or from the
     * previous row's date.
     */
    private long startTime;

    /**
     * Held so onDestroy can unsubscribe from the CloseEvent stream.
     */
    Subscription rxSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.contract_milestone));
        Intent intent = getIntent();
        // These extras are read without null checks, so the caller must put contractBean,
        // clientProfile and ftype into the intent.
        contractBean = (ContractBean) intent.getSerializableExtra("contractBean");
        clientProfile = (UserProfileBean) intent.getSerializableExtra("clientProfile");
        mFtype=intent.getStringExtra("ftype");
        initView();
        // With, say, 2 existing stones the first new row is titled milestone 3.
        addMilestone(contractBean.getStones().size() + 1);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_milestone;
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


        // Called on the ftype extra, so a missing extra fails here.
        if (mFtype.equals("t")){
            tvFreenlancername.setText("乙方：团队-" + contractBean.getUser().getName());
        }else {
            tvFreenlancername.setText("乙方：" + contractBean.getUser().getName());
        }


        // An accept_at of 0 is treated as not yet accepted, so the creation date is shown instead.
        if (contractBean.getAccept_at() == 0) {
            String timestr = DateUtil.getDateToString("yyyy-MM-dd", contractBean.getCreate_at());
            tvContractTimeTag.setText("创建时间：");
            tvContractTime.setText(timestr);
        } else {
            String timestr = DateUtil.getDateToString("yyyy-MM-dd", contractBean.getAccept_at());
            tvContractTimeTag.setText("生效时间：");
            tvContractTime.setText(timestr);
        }
        // A non-empty question means the contract failed, and the reason replaces the delivery
        // date.
        if (!TextUtils.isEmpty(contractBean.getQuestion())) {
            tvDeliveryTitle.setText("失效原因：");
            tvDeliveryTime.setText(contractBean.getQuestion());
        } else {
            tvDeliveryTitle.setText("交付时间：");
            tvDeliveryTime.setText(DateUtil.getDateToString("yyyy-MM-dd", contractBean.getEnd_at()));
        }
        //如果是已完成的合同
        if (contractBean.getStatus().equals("finish") || contractBean.getStatus().equals("dispute")||contractBean.getStatus().equals("service")) {
            // For finished, disputed or in-service contracts this overrides either choice above
            // with the actual end date.
            tvDeliveryTitle.setText("结束时间：");
            tvDeliveryTime.setText(DateUtil.getDateToString("yyyy-MM-dd", contractBean.getActual_end_at()));
        }

        startTime = System.currentTimeMillis(); //当前时间

        // Results are delivered on the main thread because the handler finishes the activity.
        rxSubscription = RxBus.getDefault().toObservable(com.ixtevan.shao.utils.rxbus.ContractBean.CloseEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<com.ixtevan.shao.utils.rxbus.ContractBean.CloseEvent>() {
            @Override
            public void call(com.ixtevan.shao.utils.rxbus.ContractBean.CloseEvent mEvent) {
                ContractMilestoneActivity.this.finish();
            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    // 判断空的项目名称
    List<EditText> skyList = new ArrayList<>();
    /**
     * skyList must keep each row's fields as name, money, day in row order, since setMilestone and
     * isSkyList index it in groups of three; mDayList and sumList keep the same row order.
     */
    List<EditText> mDayList = new ArrayList<>();
    List<EditText> sumList = new ArrayList<>();
    //添加里程碑
    public void addMilestone(int i) {
        // Incremented before the icon choice below, so the first row added sees 1.
        stoneNum++;

        final View mView = ContextUtils.inflate(this, R.layout.layout_contract_stage);
        final TextView tvTitle = ButterKnife.findById(mView, R.id.tv_title);
        final EditText etStageName = ButterKnife.findById(mView, R.id.et_stage_name);
        final EditText etStageMoney = ButterKnife.findById(mView, R.id.et_stage_money);
        final EditText etStageDay = ButterKnife.findById(mView, R.id.et_stage_day);

        TextView tvMulber = ButterKnife.findById(mView, R.id.tv_mulber);

        // 每输入一个字就监听
        skyList.add(etStageName);
        skyList.add(etStageMoney);
        skyList.add(etStageDay);
        mDayList.add(etStageDay);
        sumList.add(etStageMoney);
        // The activity is the watcher for every field, so onTextChanged cannot tell which field
        // changed and recomputes everything.
        etStageName.addTextChangedListener(this);
        etStageMoney.addTextChangedListener(this);
        etStageDay.addTextChangedListener(this);

        tvTitle.setText("里程碑" + i);

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first new row can't be removed; its title is compared with the number
                // right after the existing stones.
                if (!tvTitle.getText().toString().equals("里程碑" + (contractBean.getStones().size() + 1))) {
                    llLayoutMilestone.removeView(mView);
                    skyList.remove(etStageName);
                    skyList.remove(etStageMoney);
                    skyList.remove(etStageDay);
                    sumList.remove(etStageMoney);
                    mDayList.remove(etStageDay);
                    stoneNum--;
                    // Renumbers the remaining rows from stones + 1 in child order, so no gap is
                    // left after a removal.
                    for (int k = 0; k < llLayoutMilestone.getChildCount(); k++) {
                        TextView rowTitle = ButterKnife.findById(llLayoutMilestone.getChildAt(k), R.id.tv_title);
                        rowTitle.setText("里程碑" + (contractBean.getStones().size() + 1 + k));
                    }

                    // Subtracts the removed amount from the total, because onTextChanged doesn't
                    // fire when a row is removed.
                    if (!TextUtils.isEmpty(etStageMoney.getText().toString())) {
                        mSum = mSum - Integer.parseInt(etStageMoney.getText().toString());

                    }
                    activityContractPayPrice.setText("¥ " + mSum);
                    setNextText();
                }
            }
        });
        Drawable drawable;
        // The first row gets the fixed icon, later rows the delete icon that marks them removable.
        if (stoneNum == 1) {
            drawable = getResources().getDrawable(R.drawable.release_icon_fixed);
        } else {
            drawable = getResources().getDrawable(R.drawable.release_icon_delete);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(drawable, null, null, null);

        //监听点击事件、
        etStageDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 当是第一个里程碑时.
                if (llLayoutMilestone.getChildAt(0).equals(mView)) {
                    startTime = System.currentTimeMillis(); //当前时间
                } else {
                    //遍历天数的view判断点击的是哪一个,并取出上一个里程碑的时间
                    for (int j = 0; j < mDayList.size(); j++) {
                        // mDayList shares the row order of the layout, so the match at j has its
                        // previous row at j - 1; j is never 0 here because the first row took the
                        // other branch.
                        if (etStageDay.equals(mDayList.get(j))) {
                            // Appends midnight to the previous row's yyyy-MM-dd text so its end
                            // day becomes the earliest selectable date.
                            startTime = DateUtil.getStringDate(mDayList.get(j - 1).getText().toString() + " 00:00:00");
                        }
                    }
                }

                WheelUtil.showTimeSelect(ContractMilestoneActivity.this, view, startTime, new WheelUtil.TimeSelectInterface() {
                    @Override
                    public void onTimeSelect(String year, String month, String day) {
                        // Setting the text also fires onTextChanged, which recomputes the total as
                        // well.
                        etStageDay.setText(year + "-" + month + "-" + day);

                        setNextText();

                    }
                });
            }
        });

        // Checked before addView, so the child count excludes this row; with 2 stones and no rows,
        // 3 < 10 gives INVISIBLE, otherwise GONE.
        if (contractBean.getStones().size() + 1 + llLayoutMilestone.getChildCount() < 10) {
            tvMulber.setVisibility(View.INVISIBLE);
        } else {
            tvMulber.setVisibility(View.GONE);

        }
        llLayoutMilestone.addView(mView);
    }

    JSONArray jArray;

    /**
     * Builds jArray from skyList, one object per row with amount, end_at and name as the trimmed
     * strings typed in.
     */
    public void setMilestone() {
        if (skyList != null) {
            jArray = new JSONArray();
            //每三个EditText依次为name、amount、time
            int x = skyList.size() / 3;
            // y, m and n are the name, money and day indexes of the current row; after the first
            // row they become 3, 4 and 5.
            int y = 0;
            int m = 1;
            int n = 2;
            for (int i = 0; i < x; i++) {
                String name = skyList.get(y).getText().toString().trim();
                String mAmount = skyList.get(m).getText().toString().trim();
                String time = skyList.get(n).getText().toString().trim();

                JSONObject object = new JSONObject();
                try {
                    object.put("amount", mAmount);
                    object.put("end_at", time);
                    object.put("name", name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(object);
                y = n + 1;
                m = y + 1;
                n = m + 1;
            }
        }

    }

    /**
     * Returns the index of the first empty field in skyList, or -1 when every field is filled;
     * index / 3 is the row and index % 3 the field.
     */
    public int isSkyList() {
        int size = skyList.size();
        for (int i = 0; i < size; i++) {
            String mSkyList = skyList.get(i).getText().toString();
            if (TextUtils.isEmpty(mSkyList)) {
                return i;
            }
        }
        return -1;
    }

    @OnClick({R.id.img_add_milestone, R.id.activity_contract_payConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add_milestone:
                // Disabled first because a new row starts empty; when an empty field exists
                // instead, confirm stays disabled anyway.
                activityContractPayConfirm.setEnabled(false);
                int present = isSkyList();
                if (present != -1) {
                    skyList.get(present).setFocusable(true);
                    skyList.get(present).setFocusableInTouchMode(true);
                    skyList.get(present).requestFocus();
                } else {
                    // The number follows the stones and the rows already shown, e.g. 2 stones and
                    // 1 row give milestone 4.
                    addMilestone((llLayoutMilestone.getChildCount()) + contractBean.getStones().size() + 1);
                }
                break;
            case R.id.activity_contract_payConfirm:
                post_milestone();
                break;
            default:
                break;
        }
    }

    void post_milestone() {
        // jArray is rebuilt here so it reflects the fields at the moment confirm is pressed.
        setMilestone();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> params = new HashMap<>();
        params.put("contract_id", contractBean.getId());
        params.put("milestones", jArray);
        params.put("session_token", session_token);
        // On success the pay screen gets the current total with the returned dtype, trade number
        // and margin.
        ZenbeNixApi.post_milestone(params, new DefaultObserver<ContractPostBean>() {
            @Override
            public void onSuccess(ContractPostBean mBean) {
                StartActivityUtil.gotoPayActivity(ContractMilestoneActivity.this,
                        mSum,
                        mBean.getDtype(),
                        mBean.getTrade_no(),
                        contractBean.getName(),
                        mBean.getMargin());
            }

            // A failed post leaves the screen as it is.
            @Override
            public void onFail() {

            }
        });
    }

    //统计项目开支
    double mSum;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Recomputes the total over all money fields, not just the changed one; 100 and 250 give 350,
     * shown as "¥ 350.0" because the field is a double.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        int size = sumList.size();
        int mSum = 0;
        for (int i = 0; i < size; i++) {
            String text = sumList.get(i).getText().toString();
            if (!TextUtils.isEmpty(text)) {
                mSum = mSum + Integer.parseInt(text);
            }
        }
        // The local total shadows the field, so it is copied back here for the removal path and
        // the pay screen.
        this.mSum = mSum;
        activityContractPayPrice.setText("¥ " + this.mSum);
        setNextText();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Confirm is enabled only while every name, money and date field holds text.
     */
    private void setNextText() {
        //判断是否已填写
        if (isSkyList() != -1) {
            activityContractPayConfirm.setEnabled(false);
        } else {
            activityContractPayConfirm.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribed before super.onDestroy so a late CloseEvent can't call finish on a
        // destroyed activity.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
