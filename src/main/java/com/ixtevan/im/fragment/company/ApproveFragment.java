/*
 * Shows three approval counters for the current company user and opens a matching web page when
 * one of the rows is tapped. onCreateView inflates fragment_approve through the base class,
 * initView binds the rows and counter texts and attaches click handlers, and reqData requests the
 * counts and writes them into those texts. The reqData callbacks use fields that initView assigns,
 * so they rely on initView having run first.
 */
package com.ixtevan.im.fragment.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.fragment.BaseWorkLineFragmentLazy;
import com.ixtevan.im.activity.company.mode.ApproveBean;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.CitysBean;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

public class ApproveFragment extends BaseWorkLineFragmentLazy {

    private LinearLayout linParent;
    private ImageView imgMore;
    private LinearLayout linJiaji;
    private TextView txtJiaji;
    private LinearLayout linWaitForComplete;
    private TextView txtWaitForComplete;
    private LinearLayout linUserSend;
    private TextView txtUserSend;

    /**
     * Root view returned by the base class inflation, kept so onCreateView can hand the same
     * instance back to the framework.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The base class inflates the given layout into the container, and its result becomes this
        // fragment's root view.
        view = super.onCreateView(inflater, R.layout.fragment_approve, container);
        return view;
    }

    @Override
    public void initView(View view) {
        linParent = view.findViewById(R.id.lin_parent);
        imgMore = view.findViewById(R.id.img_more);
        linJiaji = view.findViewById(R.id.lin_jiaji);
        txtJiaji = view.findViewById(R.id.txt_jiaji);
        linWaitForComplete = view.findViewById(R.id.lin_wait_for_complete);
        txtWaitForComplete = view.findViewById(R.id.txt_wait_for_complete);
        linUserSend = view.findViewById(R.id.lin_user_send);
        txtUserSend = view.findViewById(R.id.txt_user_send);
        // Each row opens a fixed URL through IMRouter.startWorkLineWebActivity using the
        // fragment's current context; the first and third rows share a path and differ only in
        // listType (1 and 3), while the middle row uses a separate path.
        linJiaji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMRouter.startWorkLineWebActivity(getContext(),
                    "https://approval.example/oa/app/h5/APProvalInitFrom/wkx?listType=1");
            }
        });
        linWaitForComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMRouter.startWorkLineWebActivity(getContext(),
                    "https://approval.example/oa/app/h5/MyTask/wkx");
            }
        });
        linUserSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMRouter.startWorkLineWebActivity(getContext(),
                    "https://approval.example/oa/app/h5/APProvalInitFrom/wkx?listType=3");
            }
        });
    }

    /**
     * Sends two independent requests whose responses may arrive in either order; only the first
     * one updates the screen.
     */
    @Override
    public void reqData() {

        //我的审批 各个num数量
        HttpCompanyApi.getUserApplyNumInfo(getContext(), UserProvider.getCompanyId(),
            SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<ApproveBean>() {
                @Override
                public void onSuccess(ApproveBean approveBean) {
                    // Both the bean and its content are checked, so a response without content
                    // leaves the counters showing their previous text.
                    if (approveBean != null && approveBean.getContent() != null) {
                        // Appending "" turns each count into a String before display, so a count
                        // of 5 is shown as "5".
                        txtJiaji.setText(approveBean.getContent().getUrgentWaitApprovalNum() + "");
                        txtWaitForComplete.setText(approveBean.getContent().getWaitApprovalNum() + "");
                        txtUserSend.setText(approveBean.getContent().getRecentApplyNum() + "");
                    }
                }

                @Override
                public void onFail(int errorCode, String message) {

                }
            });

        // Requests the city list with the fragment's context; neither callback uses the result.
        HttpCompanyApi.getCitysList(getContext(), new DefaultObserver<CitysBean>() {
            @Override
            public void onFail(int errorCode, String message) {

            }

            @Override
            public void onSuccess(CitysBean o) {
            }
        });
    }
}
