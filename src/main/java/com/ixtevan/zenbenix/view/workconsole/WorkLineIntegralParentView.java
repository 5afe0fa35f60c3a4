/*
 * Hosts the integral summary card. It inflates item_integral_parent and passes parts of one
 * PerIntegralPreviewBean to its avatar, rank, progress and preview child views. setData stops at
 * the first missing level, and resetView only reaches the progress child.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.zenbenix.PerIntegralPreviewBean;

public class WorkLineIntegralParentView extends RelativeLayout {

    private Context mContext;

    private IntegralAvatarView avatarView;
    private IntegralProgressView progressView;
    private IntegralRankView rankView;
    private IntegralPreviewView preview;

    public WorkLineIntegralParentView(Context context) {
        this(context, null);
    }

    public WorkLineIntegralParentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkLineIntegralParentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_integral_parent, this);
        avatarView = view.findViewById(R.id.avatar);
        progressView = view.findViewById(R.id.progress);
        rankView = view.findViewById(R.id.rank);
        preview = view.findViewById(R.id.preview);
    }

    public void resetView(){
        progressView.resetView();
    }

    /**
     * Nothing changes unless the bean, its result and its profile are all present. The user rank
     * and the overview counts are turned into strings with + "" before being passed on.
     */
    public void setData(PerIntegralPreviewBean previewBean) {
        if (previewBean == null) {
            return;
        }

        if (previewBean.getResult() == null) {
            return;
        }

        if (previewBean.getResult().getProfile() == null) {
            return;
        }

        //设置头像
        avatarView.setData(previewBean.getResult().getProfile().getAvatar(),previewBean.getResult().getProfile().getLevel_name());

        //设置排名
        rankView.setData(previewBean.getResult().getUser_rank() + "");

        //设置进度条
        progressView.setData(previewBean.getResult().getProfile());

        //设置预览
        if(previewBean.getResult().getOverview()==null){
            return;
        }
        // Without an overview, the avatar, rank and progress still update and only the preview is
        // left untouched.
        preview.setData(previewBean.getResult().getOverview().getMonitor() + "", previewBean.getResult().getOverview().getTask() + "", previewBean.getResult().getOverview().getOkr() + "");
    }
}
