/*
 * Holds the item views of a card-based summary row: three CardViews and their TextViews, bound by
 * ButterKnife in the constructor. It has no method that fills data; the fields are package-private
 * so code in this package can set them.
 */
package com.ixtevan.im.adapter.hold;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;

public class QuickTraceHolderView extends RecyclerView.ViewHolder {


    /**
     * QuickTraceHolderView_ViewBinding fills each field through its resource id, which is why the
     * fields are not private.
     */
    @BindView(R.id.txt_jianli_new)
    TextView txtJianliNew;
    @BindView(R.id.txt_jianli_waitforface)
    TextView txtJianliWaitforface;
    @BindView(R.id.txt_jianli_waitforluyong)
    TextView txtJianliWaitforluyong;
    @BindView(R.id.txt_jianli_today)
    TextView txtJianliToday;
    @BindView(R.id.zhaopingtongji_cd)
    CardView zhaopingtongjiCd;
    @BindView(R.id.task_day_txt)
    TextView taskDayTxt;
    @BindView(R.id.task_week_txt)
    TextView taskWeekTxt;
    @BindView(R.id.task_delay_txt)
    TextView taskDelayTxt;
    @BindView(R.id.renwudaiban_cd)
    CardView renwudaibanCd;
    @BindView(R.id.jiaoxiao_txt)
    TextView jiaoxiaoTxt;
    @BindView(R.id.jixiaoguanli_date)
    TextView jixiaoguanliDate;
    @BindView(R.id.jixiaoguanli_paiming)
    TextView jixiaoguanliPaiming;
    @BindView(R.id.jixiaoguanli_workdefine)
    TextView jixiaoguanliWorkdefine;
    @BindView(R.id.jixiaoguanli_unworkdefine)
    TextView jixiaoguanliUnworkdefine;
    @BindView(R.id.jixiaoguanli_undefine)
    TextView jixiaoguanliUndefine;
    @BindView(R.id.jixiaoguanli_cd)
    CardView jixiaoguanliCd;

    public QuickTraceHolderView(@NonNull View itemView) {
        super(itemView);
        // ButterKnife finds the matching _ViewBinding class and assigns every annotated field, so
        // a missing or mistyped view fails here rather than at first use.
        ButterKnife.bind(this,itemView);
    }

}
