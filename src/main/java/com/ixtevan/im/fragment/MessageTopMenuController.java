package com.ixtevan.im.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.im.activity.AllThreadsActivity;
import com.ixtevan.im.activity.AtMeListActivity;
import com.ixtevan.im.activity.LaterProcessingActivity;
import com.ixtevan.im.activity.PokeAllActivity;
import com.ixtevan.im.activity.company.CompanyMainActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllPokeBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

/**
 * The shortcut row above the conversation list: @我的, 稍后处理, 回复 (threads) and 戳一下, each with
 * its unread count.
 */
public class MessageTopMenuController {
    private final Context context;
    private TextView tvAtNum, tvLaterNum, tvThreadNum, tvPokeNum;

    public MessageTopMenuController(Context context) {
        this.context = context;
    }

    public void initViews(View headerView) {
        tvAtNum = headerView.findViewById(R.id.tv_top_at_num);
        tvLaterNum = headerView.findViewById(R.id.tv_top_later_num);
        tvThreadNum = headerView.findViewById(R.id.tv_top_thread_num);
        tvPokeNum = headerView.findViewById(R.id.tv_top_poke_num);
        headerView.findViewById(R.id.ll_top_at).setOnClickListener(v -> open(AtMeListActivity.class));
        headerView.findViewById(R.id.ll_top_later).setOnClickListener(v -> open(LaterProcessingActivity.class));
        headerView.findViewById(R.id.ll_top_thread).setOnClickListener(v -> open(AllThreadsActivity.class));
        headerView.findViewById(R.id.ll_top_poke).setOnClickListener(v -> open(PokeAllActivity.class));
        setPokeNum(SharedPreferencesUtil.instance().getPokeNum());
    }

    private void open(Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    /** Asks the server how many reminds sent to me are still unread. */
    public void getUnreadPokeNum() {
        IMApiBase.getAllPoke(context, null, 1, 1, new DefaultObserver<AllPokeBean>() {
            @Override
            public void onSuccess(AllPokeBean bean) {
                if (bean != null && bean.getData() != null) setPokeNum(bean.getData().getMe_unread_num());
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    public void setUnConfirmedAtNum(int num) {
        setNum(tvAtNum, num);
    }

    public void setUnHandledNum(int num) {
        setNum(tvLaterNum, num);
    }

    public void setUnreadThreadNum(int num) {
        setNum(tvThreadNum, num);
    }

    public void setPokeNum(int num) {
        SharedPreferencesUtil.instance().setPokeNum(String.valueOf(num));
        setNum(tvPokeNum, num);
        if (context instanceof CompanyMainActivity) ((CompanyMainActivity) context).setPokeNum(num);
    }

    private void setNum(TextView tv, int num) {
        if (tv == null) return;
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tv.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
