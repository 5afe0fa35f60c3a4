/*
 * Shows the company's approval templates as a three-column grid and opens web pages for starting
 * an approval or viewing approval records. onCreateView inflates the layout, wires the grid and
 * the record row, and then requests the template list for the current company id. On success, the
 * templates are added to a list that the adapter shares, and a comma-joined string of their ids is
 * built for the record row. Until a non-empty list arrives, tapping the record row does nothing.
 */
package com.ixtevan.im.activity.attendance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.im.activity.attendance.adapter.ApplyAdapter;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.base.clouderwoek.TemPlateNameBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ApplyFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * The adapter at 67 gets this same list instance, so addAll followed by notifyDataSetChanged
     * in getData refreshes the grid without creating a new adapter.
     */
    private List<TemPlateNameBean.ContentBean> contentBeanList = new ArrayList<>();
    private ApplyAdapter applyAdapter;
    private RelativeLayout rl_apply_recode;
    /**
     * Holds the ids of every loaded template joined by commas. It stays empty while nothing has
     * loaded, which disables the record row.
     */
    private String recordUrl = "";


    /**
     * The arguments bundle stays empty and nothing reads it.
     */
    public static ApplyFragment newInstance() {
        ApplyFragment fragment = new ApplyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_apply, container, false);
        // initView must run before initDatas, because the success callback calls
        // notifyDataSetChanged on applyAdapter.
        initView(view);
        initDatas();
        return view;
    }


    private void initDatas() {
        getData();
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        rl_apply_recode = view.findViewById(R.id.rl_apply_recode);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        applyAdapter = new ApplyAdapter(contentBeanList);
        recyclerView.setAdapter(applyAdapter);
        applyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes contentBeanList directly, which is valid because the adapter
                // shows that same list. The chosen template's id is formatted into the
                // approval-start address.
                IMRouter.startWorkLineWebActivity(getContext(), String.format(WebUrl.initiateApproval,
                    contentBeanList.get(position).getId()));

            }
        });
        rl_apply_recode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(recordUrl)) {
                    return;
                }
                IMRouter.startWorkLineWebActivity(getContext(), String.format(WebUrl.aPProvalInit,
                    recordUrl));
            }
        });
    }

    private void getData() {
        HttpCompanyApi.templateList(UserProvider.getCompanyId(), new DefaultObserver<TemPlateNameBean>() {
            @Override
            public void onSuccess(TemPlateNameBean bean) {
                // A null or empty result returns early. This also keeps the trim at 102 from
                // calling substring(0, -1) on an empty builder, which would throw.
                if (bean == null || bean.getContent() == null || bean.getContent().isEmpty()) {
                    return;
                }
                contentBeanList.addAll(bean.getContent());
                applyAdapter.notifyDataSetChanged();
                StringBuilder stringBuilder = new StringBuilder();
                for (TemPlateNameBean.ContentBean contentBean : contentBeanList) {
                    stringBuilder.append(contentBean.getId() + ",");
                }
                // Drops the trailing comma. For example, ids 3 and 7 build "3,7," and are trimmed
                // to "3,7".
                recordUrl = stringBuilder.substring(0, stringBuilder.length() - 1);
            }

            // Failures are ignored, so the grid stays empty and recordUrl stays empty.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

}
