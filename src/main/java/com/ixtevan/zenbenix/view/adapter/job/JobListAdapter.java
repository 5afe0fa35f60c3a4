/*
 * Adapts a list of job offers on top of BaseQuickAdapter. The library's header, loading, footer
 * and empty rows are left to the base class, and every other row gets a JobListViewHolder inflated
 * from the job list item layout. Binding goes through convert, which hands each offer to the
 * holder's own convert method. updateList replaces the whole list through setNewData.
 */
package com.ixtevan.zenbenix.view.adapter.job;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.holder.job.JobBaseViewHolder;
import com.ixtevan.zenbenix.view.holder.job.JobListViewHolder;
import com.ixtevan.tt.retrofit.model.job.JobListBean;

import java.util.List;

public class JobListAdapter extends BaseQuickAdapter<JobListBean.OffersBean, BaseViewHolder> {

    private Context context;
    private List<JobListBean.OffersBean> datas;

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public JobListAdapter(Context context, @Nullable List<JobListBean.OffersBean> data) {
        super(data);
        this.context = context;
        this.datas = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 头部、加载、底部、空布局交给父类处理
        if (viewType == HEADER_VIEW
                || viewType == LOADING_VIEW
                || viewType == FOOTER_VIEW
                || viewType == EMPTY_VIEW) {
            return super.onCreateViewHolder(parent, viewType);
        } else {
            return new JobListViewHolder(context, LayoutInflater.from(context).inflate(R.layout.adapter_job_list_item, parent, false));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, JobListBean.OffersBean item) {
        ((JobBaseViewHolder) helper).convert(item);
    }

    public void updateList(List<JobListBean.OffersBean> newDatas) {
        datas = newDatas;
        // setNewData hands the new list to the base adapter, which then drives the row count and
        // binding.
        this.setNewData(datas);
    }
}
