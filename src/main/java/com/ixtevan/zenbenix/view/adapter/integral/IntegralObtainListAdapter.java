/*
 * Binds each integral task result to a row showing its detail, bonus score and a status button.
 * Unfinished tasks get a checked, white, clickable button that hands a web address to the
 * registered listener. Finished tasks get a grey, unchecked label with no click handler.
 */
package com.ixtevan.zenbenix.view.adapter.integral;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.tt.retrofit.model.integral.IntegralTaskBean;

import java.util.List;

public class IntegralObtainListAdapter extends BaseQuickAdapter<IntegralTaskBean.ResultBean, BaseViewHolder> {
    /**
     * Null until setOnItemClickListener is called; while null, status clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public IntegralObtainListAdapter(@Nullable List<IntegralTaskBean.ResultBean> data) {
        super(R.layout.adapter_integral_obtain_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IntegralTaskBean.ResultBean data) {
        helper.setText(R.id.tv_task_name, TextUtils.isEmpty(data.getDetail()) ? "" : data.getDetail());
        helper.setText(R.id.tv_integral, mContext.getString(R.string.integral_add, data.getBonus_score()));
        CheckedTextView tv_status = helper.getView(R.id.tv_status);
        // Only a finish value of 0 counts as unfinished; any other value, such as 1, takes the
        // completed branch.
        if (data.getFinish() == 0) {
            tv_status.setText(mContext.getString(R.string.integral_task_status, data.getRate()));
            tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_status.setChecked(true);
            tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set after the rows are bound
                    // still receives clicks.
                    if (mOnItemClickListener != null) {
                        // Tasks open one page and non-tasks the other.
                        String url = data.isTask() ? WebUrl.my_task : WebUrl.work_xiaolv;
                        mOnItemClickListener.onStatusBtnClick(url);
                    }
                }
            });
        } else {
            tv_status.setText(mContext.getString(R.string.integral_task_status_complete, data.getRate()));
            tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.hui12));
            tv_status.setChecked(false);
            // Recycled rows that once held an unfinished task would otherwise keep that task's
            // click handler.
            tv_status.setOnClickListener(null);
        }

    }

    public interface OnItemClickListener {

        void onStatusBtnClick(String url);
    }
}
