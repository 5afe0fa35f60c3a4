/*
 * Shows a purchase screen for one workspace. The workspace id and type come from the launching
 * intent, a grid of paid apps and a price line are filled from two separate requests, and a skip
 * button moves on to the company main screen. open() builds the intent whose extras onCreate reads
 * before initView wires the grid and starts getData. A failed request changes nothing, so the
 * views keep whatever they showed before.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.PayPriceBean;
import com.ixtevan.im.adapter.GridSpaceItemDecoration;
import com.ixtevan.im.adapter.PayItemAdapter;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.model.zenbenix.PayAppsBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class CompanyPayActivity extends BaseActivity {
    @BindView(R.id.txt_tiaoguo)
    TextView                            txtTiaoguo;
    @BindView(R.id.rl_title)
    RelativeLayout                      rlTitle;
    @BindView(R.id.lin_youhui)
    LinearLayout                        linYouhui;
    @BindView(R.id.lin_price)
    LinearLayout                        linPrice;
    @BindView(R.id.txt_zhuanyeban)
    TextView                            txtZhuanyeban;
    @BindView(R.id.card_view)
    CardView                            cardView;
    @BindView(R.id.recycler)
    RecyclerView                        recycler;
    @BindView(R.id.txt_youhuo)
    TextView txtYouhuo;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_wangye)
    TextView txtWangye;
    /**
     * Handed to PayItemAdapter in initView; getData appends to this same list object and then
     * calls notifyDataSetChanged.
     */
    private List<PayAppsBean.ContentBean>         list = new ArrayList<>();
    private String        mWorkSpaceId;
    /**
     * Set from the "worktype" extra, or 2 when the intent has none, and passed on to
     * CompanyMainActivity after a skip.
     */
    private int           mWorkType;
    private PayItemAdapter payItemAdapter;

    /**
     * The extra keys written here must match the keys read in onCreate, or the activity falls back
     * to a null id and type 2.
     */
    public static void open(Context context, String workSpaceId, int workType) {
        Intent intent = new Intent(context, CompanyPayActivity.class);
        intent.putExtra("workspaceid", workSpaceId);
        intent.putExtra("worktype", workType);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_company_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWorkSpaceId = getIntent().getStringExtra("workspaceid");
        mWorkType = getIntent().getIntExtra("worktype", 2);
        // "网页版" is the three-character word that gets highlighted, which is why the span end below
        // is webStart + 3.
        String str="用电脑登录网页版进行购买";
        // The text before the first "网页版" has 5 characters, so webStart is 5 and the span 5 to 8
        // covers exactly that word.
        String textBeforeWeb = str.split("网页版")[0];
        int webStart = textBeforeWeb.length();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FDFFA9")), webStart, webStart + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtWangye.setText(stringBuilder);
        // Runs after the extras are read, because the skip listener and the later navigation use
        // mWorkSpaceId and mWorkType.
        initView();
    }

    private void initView() {
        payItemAdapter = new PayItemAdapter(list);
        // The first argument of the decoration and the layout manager both use 3 columns, so they
        // have to change together.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpaceItemDecoration(3, 60, 15));
        recycler.setAdapter(payItemAdapter);
        txtTiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored uuid and the workspace id go with the request, and the main screen
                // opens only from onSuccess.
                HttpCompanyApi.setTips(mWorkSpaceId, SharedPreferencesUtil.instance().getUUid(),
                        1, new DefaultObserver<BaseBeanTwo>() {

                            @Override
                            public void onSuccess(BaseBeanTwo baseBeanTwo) {
                                // This screen is not finished here, so it stays on the back stack
                                // under the main screen.
                                CompanyMainActivity.open(mContext, mWorkSpaceId, mWorkType);
                            }

                            @Override
                            public void onFail(int code, String msg) {

                            }
                        });
            }
        });
        // Called last, so the adapter is already attached when results arrive and
        // notifyDataSetChanged has something to refresh.
        getData();
    }

    private void getData() {
        // The app list and price requests run independently, and either may finish first, so
        // neither callback relies on the other.
        HttpCompanyApi.getPayAppsList(new DefaultObserver<PayAppsBean>() {

            @Override
            public void onSuccess(PayAppsBean appsBean) {
                // A null or empty result leaves the grid showing nothing.
                if (appsBean != null && appsBean.getContent()!=null && !appsBean.getContent().isEmpty()){
                    // Results are appended, not replaced, so a second call to getData would show
                    // each app twice.
                    list.addAll(appsBean.getContent());
                    payItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        HttpCompanyApi.getPayPrice(new DefaultObserver<PayPriceBean>() {
            @Override
            public void onSuccess(PayPriceBean priceBean) {
                if (priceBean!=null && priceBean.getResult()!=null && priceBean.getResult().getValue()!=null){
                    // A coupon fills both the coupon line and a price line with savings; without
                    // one only the plain yearly price is shown.
                    if (priceBean.getResult().getValue().getCupon()!=null){
                        // The highlight starts at the first occurrence of the coupon price in the
                        // coupon text, so that price must appear there. Otherwise couponPriceStart
                        // equals the text length and setSpan is given a range past the end.
                        int couponPriceStart = priceBean.getResult().getValue().getCupon().getText().split(priceBean.getResult().getValue().getCupon().getPrice())[0].length();
                        // The end is the start plus the price length, so with a price of "20" the
                        // span is two characters wide.
                        int couponPriceEnd = couponPriceStart+priceBean.getResult().getValue().getCupon().getPrice().length();
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(priceBean.getResult().getValue().getCupon().getText());
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F5222D")), couponPriceStart, couponPriceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txtYouhuo.setText(spannableStringBuilder);
                        // With a pro price of "99" and a coupon price of "20", this reads
                        // "¥99/年（省20元）". The pro price span covers 0 to 3 ("¥99") and the saved
                        // price span covers 7 to 9 ("20"), and both are coloured red.
                        String str = "¥"+priceBean.getResult().getValue().getPro().getPrice()+"/年（省"+priceBean.getResult().getValue().getCupon().getPrice()+"元）";
                        // The string starts with the searched prefix, so proPriceStart is always 0.
                        int proPriceStart = str.split("¥"+priceBean.getResult().getValue().getPro().getPrice())[0].length();
                        int proPriceEnd = proPriceStart +("¥"+priceBean.getResult().getValue().getPro().getPrice()).length();
                        // The saved price follows the fixed prefix directly, so its start is that
                        // prefix's length, without a search.
                        int savedPriceStart = ("¥"+priceBean.getResult().getValue().getPro().getPrice()+"/年（省").length();
                        int savedPriceEnd = savedPriceStart+priceBean.getResult().getValue().getCupon().getPrice().length();
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
                        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F5222D")), proPriceStart, proPriceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F5222D")), savedPriceStart, savedPriceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txtPrice.setText(stringBuilder);
                    }else {
                        // With a pro price of "99" this gives "¥99/年", and the span covers 0 to 3.
                        // txtYouhuo is not touched here and keeps its layout text.
                        String str = "¥"+priceBean.getResult().getValue().getPro().getPrice()+"/年";
                        int proPriceStart = str.split("¥"+priceBean.getResult().getValue().getPro().getPrice())[0].length();
                        int proPriceEnd = proPriceStart +("¥"+priceBean.getResult().getValue().getPro().getPrice()).length();
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
                        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F5222D")), proPriceStart, proPriceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txtPrice.setText(stringBuilder);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
