/*
 * Shows the user's points history as a flat, sticky-header list and a progress view with the
 * current score and level. reqData starts two requests. The first turns the server's per-month
 * groups into an ordered sequence of typed rows: a month header, its detail rows with separators
 * between them, an end marker, and a horizontal line between months. That sequence is appended to
 * mList, which the adapter built in initView was given. The second request only fills
 * IntegralProgressView. Views must exist before reqData's callbacks arrive, because both callbacks
 * write to them.
 */
package com.ixtevan.zenbenix.view.fragment.integral;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.adapter.integral.adapter.IntegralRecordAdapter;
import com.ixtevan.zenbenix.view.adapter.integral.adapter.IntegralRecordBean;
import com.ixtevan.zenbenix.view.adapter.integral.adapter.IntegralRecordEnum;
import com.ixtevan.zenbenix.view.adapter.integral.sticky.ExampleStickyView;
import com.ixtevan.zenbenix.view.adapter.integral.sticky.StickyItemDecoration;
import com.ixtevan.zenbenix.widget.IntegralProgressView;
import com.ixtevan.tt.retrofit.model.zenbenix.IntegralRecordDataBean;
import com.ixtevan.tt.retrofit.model.zenbenix.PerIntegralPreviewBean;
import com.ixtevan.tt.retrofit.net.api.integral.IntegralApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IntegralRecordFragment extends IntegralBaseFragment{

    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.record_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.integral_progress_view)
    IntegralProgressView integralProgressView;


    public static IntegralRecordFragment newInstance() {
        return new IntegralRecordFragment();
    }

    /**
     * Rows in display order; each row's type value tells the adapter how to draw it. getData
     * appends to this list and then notifies the adapter that was given it.
     */
    private List<IntegralRecordBean> mList = new ArrayList<>();
    private IntegralRecordAdapter integralRecordAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initView reads recyclerView, so it must run after the base onCreateView, whose mRootView
        // is what gets returned here.
        initView();
        return mRootView;
    }
    @Override
    public void reqData() {
        // The two requests are independent and their callbacks touch different views, so they may
        // complete in either order.
        getData();
        getPerIntegralDetail();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_integral_record;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {

    }

    private void initView() {

        integralRecordAdapter = new IntegralRecordAdapter(getActivity(), mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The sticky decoration is added before the adapter is set, so headers are drawn from the
        // first layout pass.
        recyclerView.addItemDecoration(new StickyItemDecoration(new ExampleStickyView()));
        recyclerView.setAdapter(integralRecordAdapter);

    }

    /**
     * 积分记录
     */
    private void getData() {

        IntegralApi.getIntegralRecord(getActivity(), new DefaultObserver<IntegralRecordDataBean>() {
            @Override
            public void onSuccess(IntegralRecordDataBean resultData) {
                // A null response, null result or empty result leaves mList and the adapter
                // unchanged.
                if (resultData != null && resultData.getResult() != null && !resultData.getResult().isEmpty()) {
                    for (int i = 0; i < resultData.getResult().size(); i++) {
                        IntegralRecordDataBean.ResultBean bean = resultData.getResult().get(i);
                        IntegralRecordBean item = new IntegralRecordBean();
                        // Each month group starts with a MONTH header row that carries the month
                        // text and its total.
                        item.setType(IntegralRecordEnum.MONTH.value());

                        item.setMonth(bean.getMonth());
                        item.setTotal(bean.getTotal());
                        if (i == 0) {//  第一条是否为当前月
                            DateFormat df2 = new SimpleDateFormat("yyyy-MM");
                            Date tempDate = null;
                            try {
                                // The month text is parsed as "yyyy-MM". If parsing throws, the
                                // error is logged and the header simply stays unmarked.
                                tempDate = df2.parse(bean.getMonth());
                                // Date.getMonth is zero-based like Calendar.MONTH, and getYear
                                // counts years since 1900, hence the +1900. Both must match for
                                // the first header to be flagged as the current month.
                                if (tempDate.getMonth() == Calendar.getInstance().get(Calendar.MONTH)
                                        && tempDate.getYear() + 1900 == Calendar.getInstance().get(Calendar.YEAR)) {
                                    item.setCurrentMonth(true);
                                }
                            } catch (Exception e) {
                                Log.d("IntegralRecordFragment", e.getMessage());
                            }
                        }

                        mList.add(item);
                        //  具体收益明细条目
                        if (bean.getDetails() != null && !bean.getDetails().isEmpty()) {
                            for (int j = 0; j < bean.getDetails().size(); j++) {
                                IntegralRecordDataBean.ResultBean.DetailsBean detailsBean = bean.getDetails().get(j);
                                item = new IntegralRecordBean();
                                item.setType(IntegralRecordEnum.ITEM_FOR_MONTH.value());

                                item.setDate(detailsBean.getDate());
                                item.setScore(detailsBean.getScore());
                                item.setText(detailsBean.getText());
                                mList.add(item);
                                // LINE_V separators go only between consecutive details: three
                                // details give ITEM, LINE_V, ITEM, LINE_V, ITEM, with none after
                                // the last.
                                if (j != bean.getDetails().size() - 1) {
                                    item = new IntegralRecordBean();
                                    item.setType(IntegralRecordEnum.LINE_V.value());
                                    mList.add(item);
                                }
                            }
                        }
                        // 线

                        item = new IntegralRecordBean();
                        // LINE_E closes every month group, even one with no details.
                        item.setType(IntegralRecordEnum.LINE_E.value());
                        mList.add(item);
                        // LINE_H is added only between months, never after the last. Two months
                        // with two details and one detail give MONTH, ITEM, LINE_V, ITEM, LINE_E,
                        // LINE_H, MONTH, ITEM, LINE_E, nine rows in all.
                        if (resultData.getResult().size() != 1 && i < resultData.getResult().size() - 1) {
                            item = new IntegralRecordBean();
                            item.setType(IntegralRecordEnum.LINE_H.value());
                            mList.add(item);
                        }

                    }
                    // A single full refresh is issued after all rows of every month have been
                    // appended.
                    integralRecordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });

    }



    private void getPerIntegralDetail(){
        // The preview is requested for the UUID stored in SharedPreferencesUtil.
        IntegralApi.getPerIntegralPreview(getContext(), SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<PerIntegralPreviewBean>() {
            @Override
            public void onSuccess(PerIntegralPreviewBean resultData) {
                // Without a profile there is nothing to show, so the progress view keeps whatever
                // it had.
                if(resultData == null || resultData.getResult() == null || resultData.getResult().getProfile()==null)return;
                // Score, next-level score, level and level name are passed together. The view
                // receives them in one call rather than field by field.
                integralProgressView.initData(resultData.getResult().getProfile().getScore(), resultData.getResult().getProfile().getNext_score()
                        , resultData.getResult().getProfile().getLevel(), resultData.getResult().getProfile().getLevel_name());
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
