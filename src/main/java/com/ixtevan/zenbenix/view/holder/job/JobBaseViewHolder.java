/*
 * Abstract adapter-library holder for job rows. Subclasses fill the row from one offer in convert,
 * and the context argument is not stored.
 */
package com.ixtevan.zenbenix.view.holder.job;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.tt.retrofit.model.job.JobListBean;

public abstract class JobBaseViewHolder extends BaseViewHolder {
    public JobBaseViewHolder(Context context, View view) {
        super(view);
    }

    public abstract void convert(JobListBean.OffersBean data);

}
