/*
 * Shows the schedule options from one day's sign record as a list and lets the user pick one. On
 * confirm, it asks the server to generate a sign record for that schedule. The caller passes the
 * record, company id and user id through newInstance; onCreate reads them back from the arguments,
 * and initView fills the list from the record's sign info. A tap on an item stores the choice.
 * Confirm sends it through selfGenSignRecordBySch, which on success closes the dialog and then
 * hands the chosen schedule to the registered callback.
 */
package com.ixtevan.im.activity.attendance.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.dialog.BaseFragmentDialog;
import com.ixtevan.im.activity.attendance.adapter.ChooseScheduleAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.DayClockInRecordBean;
import com.ixtevan.tt.retrofit.net.api.attendance.AttendanceApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

/**
 * 选择班次
 */
public class ChooseScheduleDialog extends BaseFragmentDialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ChooseScheduleAdapter mAdapter;
    /**
     * Called only after the server accepts the choice; when null the choice is still saved but
     * nobody is notified.
     */
    private OnChooseScheduleCallback onChooseScheduleCallback;
    private DayClockInRecordBean.ContentEntity signContent;
    /**
     * Stays null until an item is tapped, and confirm refuses to submit while it is null.
     */
    private DayClockInRecordBean.ContentEntity.ScheduleParamsEntity selectedScheduleParams;
    private ArrayList<DayClockInRecordBean.ContentEntity.ScheduleParamsEntity> mDatas;
    private String companyId;
    private String userUUid;

    public void setOnChooseScheduleCallback(OnChooseScheduleCallback onChooseScheduleCallback) {
        this.onChooseScheduleCallback = onChooseScheduleCallback;
    }

    /**
     * Values go into the fragment arguments rather than fields, so onCreate can read them back
     * when the system recreates the dialog.
     */
    public static ChooseScheduleDialog newInstance(DayClockInRecordBean.ContentEntity signContent,
                                                   String companyId, String userUUid) {
        ChooseScheduleDialog signDialog = new ChooseScheduleDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("signContent", signContent);
        bundle.putString("companyId", companyId);
        bundle.putString("userUUid", userUUid);
        signDialog.setArguments(bundle);
        return signDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, so initView builds no adapter and the list
        // shows nothing.
        if (getArguments() != null) {
            signContent = (DayClockInRecordBean.ContentEntity) getArguments().getSerializable("signContent");
            companyId = getArguments().getString("companyId");
            userUUid = getArguments().getString("userUUid");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_choose_schedule, null);
        RelativeLayout rlRoot = view.findViewById(com.ixtevan.imui.R.id.rl_root);
        TextView tvCancle = view.findViewById(R.id.tv_cancle);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        recyclerView = view.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        rlRoot.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // If any link in this chain is null the list gets no adapter, no item can be tapped, and
        // confirm always shows the pick-a-schedule prompt.
        if (signContent != null
                && signContent.getAppSignInfoVo() != null
                && signContent.getAppSignInfoVo().getScheduleParams() != null) {
            mDatas = (ArrayList) signContent.getAppSignInfoVo().getScheduleParams();
            mAdapter = new ChooseScheduleAdapter(mDatas);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes mDatas, the same list the adapter was built from, so
                    // the stored entity matches the tapped row.
                    selectedScheduleParams = mDatas.get(position);
                    mAdapter.updateSelectedPosition(position);
                }
            });
            recyclerView.setAdapter(mAdapter);
        }
        return view;
    }
    /**
     * 按所选班次生成打卡记录
     */
    private void selfGenSignRecordBySch(DayClockInRecordBean.ContentEntity.ScheduleParamsEntity scheduleParamsEntity) {
        MyProgressUtil.showProgress(getContext());
        // Sends the chosen schedule's id together with the sign info id; signContent's sign info
        // is non-null here because a selection can only exist after initView built the list from
        // it.
        AttendanceApi.selfGenSignRecordBySch(getContext(), companyId, userUUid, scheduleParamsEntity.getId(),
                signContent.getAppSignInfoVo().getId(), new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(BaseBean obj) {
                ToastUtils.showToast("班次选择成功");
                // The dialog is closed before the callback runs, so the callback works with the
                // dialog already dismissed.
                dismiss();
                if (onChooseScheduleCallback != null)
                    onChooseScheduleCallback.onChoose(scheduleParamsEntity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
            // A tap on the outer root area counts as cancel.
            case com.ixtevan.imui.R.id.rl_root:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (selectedScheduleParams != null) {
                    selfGenSignRecordBySch(selectedScheduleParams);
                } else {
                    ToastUtils.showToast("请选择班次");
                }
                break;
        }
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    public interface OnChooseScheduleCallback {
        void onChoose(DayClockInRecordBean.ContentEntity.ScheduleParamsEntity paramsEntity);
    }
}
