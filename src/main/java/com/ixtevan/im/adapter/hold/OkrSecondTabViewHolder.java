/*
 * Binds one key-result row under an objective. The constructor caches the row's views and the
 * adapter's click callback, and convert copies the bean's key-result data into them on each bind.
 * The progress value feeds both the percentage text and the circular indicator, and the status
 * picks the icon and how the name is styled. A tap on the row container goes to the callback with
 * the bound position.
 */
package com.ixtevan.im.adapter.hold;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircularProgressView;
import com.ixtevan.im.adapter.OkrDetailAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.OkrDetailRecyclerBean;

public class OkrSecondTabViewHolder extends BaseViewHolder {
    TextView okrName;
    TextView okrProgress;
    TextView okrScore;
    ImageView okrImg;
    CircularProgressView okr_circular;
    private LinearLayout linSecondParent;
    private  OkrDetailAdapter.ViewClick mViewClick;
    private View view_line;

    public OkrSecondTabViewHolder(@NonNull View itemView, OkrDetailAdapter.ViewClick  viewClick) {
        super(itemView);
        okrName = itemView.findViewById(R.id.okr_name);
        okrProgress = itemView.findViewById(R.id.okr_progress);
        okrScore = itemView.findViewById(R.id.okr_score);
        okrImg = itemView.findViewById(R.id.okr_img);
        okr_circular = itemView.findViewById(R.id.okr_circular);
        view_line = itemView.findViewById(R.id.view_line);
        linSecondParent = itemView.findViewById(R.id.lin_second_parent);
        mViewClick = viewClick;
    }

    public void convert(OkrDetailRecyclerBean data, int  position) {

        //name
        okrName.setText(data.getKrsBean().getName());
        //进度
        okrProgress.setText(data.getKrsBean().getProgress() + "%");
        //环形进度
        okr_circular.setProgress(data.getKrsBean().getProgress());

        // Visibility is set in both branches so a recycled row does not carry over the separator
        // from its previous use.
        if(data.isShowSecondLine())
        {
            view_line.setVisibility(View.VISIBLE);
        }else {
            view_line.setVisibility(View.GONE);
        }
        //得分
        if (data.getKrsBean().getScore() == 0.0) {
            okrScore.setText("得分: --");
        } else {
            okrScore.setText("得分: " + data.getKrsBean().getScore());
        }

        int status = data.getKrsBean().getStatus();
        // Status 1 shows the in-progress icon with darker name text. Status 2 shows the completed
        // icon, a fainter colour (alpha 0x40 instead of 0xa6) and strikethrough. setFlags replaces
        // every paint flag, so passing 0 clears a strikethrough left by a reused row. Other values
        // leave the icon and styling unchanged.
        switch (status){
            case 1:
                okrImg.setImageResource(R.drawable.okr_on_progress);
                okrName.setTextColor(Color.parseColor("#a6000000"));
                okrName.getPaint().setFlags(0);
                break;
            case 2:
                okrImg.setImageResource(R.drawable.okr_have_completed);
                okrName.setTextColor(Color.parseColor("#40000000"));
                okrName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
        }

        //设置点击事件
        linSecondParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewClick.itemOnClick(linSecondParent,position);
            }
        });
    }
}
