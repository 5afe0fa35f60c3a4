/*
 * Runs a job search screen with two tag areas: hot tags fetched through a JobPresenter and a
 * history of earlier tags kept by the same presenter. initView creates the presenter and wires
 * both AutoLineLayouts and the delete icon back to this fragment. reqData asks for hot tags and
 * redraws the history. Tapping a tag passes it to the host listener, stores it in history and
 * redraws; the delete icon clears the history. The presenter is released in onDestroyView.
 */
package com.ixtevan.zenbenix.view.fragment.job;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.JobPresenter;
import com.ixtevan.zenbenix.presenter.view.JobHotTagView;
import com.ixtevan.zenbenix.widget.job.AutoLineLayout;
import com.ixtevan.tt.retrofit.model.job.JobParamsBean;

import java.util.List;

public class JobSearchMainFragment extends JobBaseFragment implements JobHotTagView
        , AutoLineLayout.OnTextClickListener, View.OnClickListener {


    @BindView(R.id.auto_his_ll)
    AutoLineLayout mHisLayout;
    @BindView(R.id.auto_hot_ll)
    AutoLineLayout mHotLayout;
    @BindView(R.id.del_iv)
    ImageView mDelIv;
    @BindView(R.id.his_rl)
    RelativeLayout mHisParent;


    private OnItemClickListener mOnItemClickListener;
    private JobPresenter mPresenter;

    /**
     * The host registers this through setOnItemClickListener to receive each tapped tag. It may
     * stay null.
     */
    public interface OnItemClickListener {
        void onItemClick(JobParamsBean.ParamsBean.NameBean nameBean);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, R.layout.fragment_search_job, container);
    }


    @Override
    public void initView(View view) {
        mPresenter = new JobPresenter();
        mPresenter.setJobHotTagView(this);
        mHisLayout.setCanSelect(false);
        mHotLayout.setCanSelect(false);
        mHisLayout.setOnTextClickListener(this);
        mHotLayout.setOnTextClickListener(this);
        mDelIv.setOnClickListener(this);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;

    }

    @Override
    public void reqData() {
        mPresenter.getJobHotTag(getContext());
        setHisData();
    }

    /**
     * Hides the whole history block when the presenter returns null or an empty list. Otherwise it
     * shows the block and lays out the stored tags.
     */
    private void setHisData() {
        List<JobParamsBean.ParamsBean.NameBean> hisTag = mPresenter.getHisTag();
        if (hisTag == null || hisTag.isEmpty()) {
            mHisParent.setVisibility(View.GONE);
        } else {
            mHisParent.setVisibility(View.VISIBLE);
            mHisLayout.setLables(hisTag, false, true);
        }

    }

    @Override
    public void getTagFailed(int code, String message) {

    }

    @Override
    public void getTagSuccess(List<JobParamsBean.ParamsBean.NameBean> nameBeans) {
        // The presenter calls this after getJobHotTag succeeds and passes the returned names to
        // the hot tag row.
        mHotLayout.setLables(nameBeans, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestory();
    }

    @Override
    public void onTextClick(JobParamsBean.ParamsBean.NameBean nameBean) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(nameBean);
        }
        // The tag is saved and the history redrawn even when no listener is set.
        mPresenter.saveHisTag(nameBean);
        setHisData();

    }

    /**
     * Wraps a typed keyword in a NameBean with only its name set, so it joins the same history as
     * tapped tags.
     */
    public void saveHisData(String keyWord) {
        JobParamsBean.ParamsBean.NameBean bean = new JobParamsBean.ParamsBean.NameBean();
        bean.setName(keyWord);
        mPresenter.saveHisTag(bean);
        setHisData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.del_iv) {
            mPresenter.clearHisTag();
            setHisData();
        }
    }
}
