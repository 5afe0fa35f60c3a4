/*
 * Binds one top-level objective row of the OKR detail list. The constructor looks up the row's
 * views once and keeps the adapter's click callback. convert then fills those views from an
 * OkrDetailRecyclerBean on every bind: name, progress, score, risk status and the bottom divider.
 * A tap on the row container is forwarded to the callback along with the bound position.
 */
package com.ixtevan.im.adapter.hold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.adapter.OkrDetailAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.OkrDetailRecyclerBean;

public class OkrFristTabViewHolder  extends BaseViewHolder {
    ImageView img;
    TextView targetName;
    TextView targetProgress;
    TextView targetScore;
    TextView targetTatus;
    ImageView target_tatus_icon;
    View view_divider_bottom;
    OkrDetailAdapter.ViewClick mViewClick ;
    private LinearLayout linFirstParent;
    public OkrFristTabViewHolder(@NonNull View itemView, OkrDetailAdapter.ViewClick viewClick) {
        super(itemView);
        img = itemView.findViewById(R.id.img);
        targetName = itemView.findViewById(R.id.target_name);
        targetProgress = itemView.findViewById(R.id.target_progress);
        targetScore = itemView.findViewById(R.id.target_score);
        targetTatus = itemView.findViewById(R.id.target_tatus);
        linFirstParent = itemView.findViewById(R.id.lin_first_parent);
        target_tatus_icon = itemView.findViewById(R.id.target_tatus_icon);
        view_divider_bottom = itemView.findViewById(R.id.view_divider_bottom);
        mViewClick = viewClick;
    }
    public void convert(OkrDetailRecyclerBean data, int  position) {
        targetName.setText(data.getTargetName());
        //显示进度
        targetProgress.setText("进度: " + data.getTargetProgress()+"%");
        // The divider appears only when the bean says key results follow this objective. Both
        // branches set visibility because a recycled row keeps whatever state its last bind left.
        if(data.isHasOkrS()){
            view_divider_bottom.setVisibility(View.VISIBLE);
        }else {
            view_divider_bottom.setVisibility(View.GONE);
        }
        //显示分数
        if (data.getTargetScore() == 0.0) {
            targetScore.setText("总分: --");
        } else {
            targetScore.setText("总分: " + data.getTargetScore());
        }

        int targetRisk = data.getTargetRisk();
        // Risk values 1, 2 and 3 each set a matching label and icon. Any other value changes
        // neither, leaving what the layout or an earlier bind put there.
        switch (targetRisk) {
            case 1 :
                targetTatus.setText("正常推进");
                target_tatus_icon.setImageResource(R.drawable.icon_progress_zhengchang);
                break;
            case 2:
                targetTatus.setText("存在风险");
                target_tatus_icon.setImageResource(R.drawable.icon_progress_cunzaifengxian);
                break;
            case 3:
                targetTatus.setText("风险失控");
                target_tatus_icon.setImageResource(R.drawable.icon_progress_shikong);
                break;
            default:
                break;
        }

        //设置点击事件
        linFirstParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewClick.itemOnClick(linFirstParent,position);
            }
        });


    }
}
