/*
 * Shows four time categories as hour-and-minute rows with a total and a segmented line. setData
 * converts each raw count to seconds and keeps only categories longer than a minute. The number
 * kept, from zero to four, decides which of the four fixed rows are shown. Each kept category
 * fills the shown rows in order, with its own colour and label. When nothing passes the threshold,
 * an empty-state text and "--" appear instead. The line view always receives all four values in
 * minutes.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.SectionLineView;
import com.ixtevan.tt.retrofit.model.zenbenix.EfficiencyTimeBean;

import java.util.ArrayList;
import java.util.List;

public class EfficiencyTimeView extends LinearLayout{
    private Context mContext;
    private LinearLayout lin_time1;
    private LinearLayout lin_time2;
    private LinearLayout lin_time3;
    private LinearLayout lin_time4;
    private TextView txt_time1;
    private TextView txt_time2;
    private TextView txt_time3;
    private TextView txt_time4;
    private TextView txt_time1_value;
    private TextView txt_time2_value;
    private TextView txt_time3_value;
    private TextView txt_time4_value;
    private TextView txt_count_time;
    private LinearLayout lin_time_parent;
    private TextView txt_null;

    private SectionLineView section_lineview;


    /**
     * Indexed by category position 0 to 3, matching timeArr; the same index picks the colour of a
     * category's label.
     */
    private int colorArr[] = {R.color.work_time_color,R.color.unwork_time_color,R.color.undefine_time_color,R.color.idle_time_color};
    /**
     * Label string resources indexed the same way as colorArr and timeArr.
     */
    private int txtTimeStr[] = {R.string.work_string,R.string.unwork_string,R.string.undefine_string,R.string.idle_string};
    /**
     * Slot i holds the bean passed as the (i+1)th setData argument, after its num has been divided
     * by 1000.
     */
    private EfficiencyTimeBean.ResultsBean.TimeBean[] timeArr = new EfficiencyTimeBean.ResultsBean.TimeBean[4];
    /**
     * txtTimeDesc, txtTimeValue and positionList are parallel: entry i of each belongs to the same
     * visible row.
     */
    private List<TextView> txtTimeDesc = new ArrayList<>();
    private List<TextView> txtTimeValue = new ArrayList<>();
    private List<Integer> positionList = new ArrayList<>();

    public EfficiencyTimeView(Context context) {
        this(context,null);
    }

    public EfficiencyTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EfficiencyTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_efficiency_time_view,this);
        lin_time1 = view.findViewById(R.id.lin_time1);
        lin_time2 = view.findViewById(R.id.lin_time2);
        lin_time3 = view.findViewById(R.id.lin_time3);
        lin_time4 = view.findViewById(R.id.lin_time4);
        txt_time1 = view.findViewById(R.id.txt_time1);
        txt_time2 = view.findViewById(R.id.txt_time2);
        txt_time3 = view.findViewById(R.id.txt_time3);
        txt_time4 = view.findViewById(R.id.txt_time4);
        txt_time1_value = view.findViewById(R.id.txt_time1_value);
        txt_time2_value = view.findViewById(R.id.txt_time2_value);
        txt_time3_value = view.findViewById(R.id.txt_time3_value);
        txt_time4_value = view.findViewById(R.id.txt_time4_value);
        txt_count_time = view.findViewById(R.id.txt_count_time);
        lin_time_parent = view.findViewById(R.id.lin_time_parent);
        txt_null = view.findViewById(R.id.txt_null);
        section_lineview = view.findViewById(R.id.section_lineview);

    }

    /**
     * All four beans must be non-null because getNum and setNum are called on each without a
     * check.
     */
    public void setData(EfficiencyTimeBean.ResultsBean.TimeBean time1,EfficiencyTimeBean.ResultsBean.TimeBean time2,
                        EfficiencyTimeBean.ResultsBean.TimeBean time3,EfficiencyTimeBean.ResultsBean.TimeBean time4) {

        // The lists are rebuilt on every call, so clearing them stops rows from an earlier call
        // lingering at the front.
        txtTimeDesc.clear();
        txtTimeValue.clear();
        positionList.clear();

        timeArr[0] = time1;
        timeArr[1] = time2;
        timeArr[2] = time3;
        timeArr[3] = time4;

        // Each bean is changed in place: num becomes num / 1000 in integer division, and the
        // caller's object keeps the new value.
        timeArr[0].setNum(time1.getNum() / 1000);
        timeArr[1].setNum(time2.getNum() / 1000);
        timeArr[2].setNum(time3.getNum() / 1000);
        timeArr[3].setNum(time4.getNum() / 1000);

        // Only categories above 60 seconds, that is at least one whole minute and one second, get
        // a row; their indices are kept in ascending order.
        if (timeArr[0].getNum() > 60) positionList.add(0);
        if (timeArr[1].getNum() > 60) positionList.add(1);
        if (timeArr[2].getNum() > 60) positionList.add(2);
        if (timeArr[3].getNum() > 60) positionList.add(3);

        // The count picks fixed rows: one uses row 1; two use rows 1 and 4; three use rows 1, 2
        // and 4; four use all rows. For example, seconds of 7200, 30, 90 and 4000 give positions
        // [0,2,3]. That count is three, so row 1 shows category 0, row 2 shows category 2 and row
        // 4 shows category 3.
        switch (positionList.size()){
            case 0:
                lin_time_parent.setVisibility(GONE);
                break;
            case 1:
                lin_time_parent.setVisibility(VISIBLE);
                lin_time1.setVisibility(VISIBLE);
                lin_time2.setVisibility(GONE);
                lin_time3.setVisibility(GONE);
                lin_time4.setVisibility(GONE);

                txtTimeDesc.add(txt_time1);
                txtTimeValue.add(txt_time1_value);

                break;
            case 2:
                lin_time_parent.setVisibility(VISIBLE);
                lin_time1.setVisibility(VISIBLE);
                lin_time2.setVisibility(GONE);
                lin_time3.setVisibility(GONE);
                lin_time4.setVisibility(VISIBLE);

                txtTimeDesc.add(txt_time1);
                txtTimeDesc.add(txt_time4);
                txtTimeValue.add(txt_time1_value);
                txtTimeValue.add(txt_time4_value);
                break;
            case 3:
                lin_time_parent.setVisibility(VISIBLE);
                lin_time1.setVisibility(VISIBLE);
                lin_time2.setVisibility(VISIBLE);
                lin_time3.setVisibility(GONE);
                lin_time4.setVisibility(VISIBLE);

                txtTimeDesc.add(txt_time1);
                txtTimeDesc.add(txt_time2);
                txtTimeDesc.add(txt_time4);
                txtTimeValue.add(txt_time1_value);
                txtTimeValue.add(txt_time2_value);
                txtTimeValue.add(txt_time4_value);
                break;
            case 4:
                lin_time_parent.setVisibility(VISIBLE);
                lin_time1.setVisibility(VISIBLE);
                lin_time2.setVisibility(VISIBLE);
                lin_time3.setVisibility(VISIBLE);
                lin_time4.setVisibility(VISIBLE);

                txtTimeDesc.add(txt_time1);
                txtTimeDesc.add(txt_time2);
                txtTimeDesc.add(txt_time3);
                txtTimeDesc.add(txt_time4);
                txtTimeValue.add(txt_time1_value);
                txtTimeValue.add(txt_time2_value);
                txtTimeValue.add(txt_time3_value);
                txtTimeValue.add(txt_time4_value);
                break;
        }
        // Empty positionList is exactly case 0 above, where the row container was hidden.
        if (positionList.isEmpty()){
            txt_null.setVisibility(VISIBLE);
            txt_count_time.setText("--");
        } else {
            txt_null.setVisibility(GONE);
            for (int i = 0 ; i < positionList.size(); i++){
                txtTimeDesc.get(i).setTextColor(mContext.getResources().getColor(colorArr[positionList.get(i)]));
                txtTimeDesc.get(i).setText(mContext.getResources().getString(txtTimeStr[positionList.get(i)]));
                // Seconds are split into whole hours and leftover whole minutes; 3725 gives 1时2分
                // (3725 / 3600 = 1, 3725 % 3600 = 125, 125 / 60 = 2).
                txtTimeValue.get(i).setText(timeArr[positionList.get(i)].getNum() / 3600 + "时" + (timeArr[positionList.get(i)].getNum() % 3600 / 60) + "分");
            }
            // The total sums all four categories, including those at or under the 60-second
            // threshold that got no row.
            int countTime = timeArr[0].getNum() + timeArr[1].getNum() + timeArr[2].getNum() + timeArr[3].getNum();
            txt_count_time.setText(countTime / 3600 + "时" + (countTime % 3600 / 60) + "分");
        }
        // Runs in both branches, so the line view is updated even when no row is shown; values are
        // whole minutes, truncated.
        section_lineview.setData(timeArr[0].getNum() / 60,timeArr[1].getNum() / 60,timeArr[2].getNum() / 60,timeArr[3].getNum() / 60);
    }
}
