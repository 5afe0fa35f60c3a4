/*
 * Lists schedules to choose from, with at most one row highlighted. updateSelectedPosition stores
 * the chosen adapter position and rebinds all rows. Each row shows the schedule name and, under
 * it, the schedule's work periods joined into one line.
 */
package com.ixtevan.im.activity.attendance.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.zenbenix.DayClockInRecordBean;

import java.util.List;

public class ChooseScheduleAdapter extends BaseQuickAdapter<DayClockInRecordBean.ContentEntity.ScheduleParamsEntity, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public ChooseScheduleAdapter(@Nullable List<DayClockInRecordBean.ContentEntity.ScheduleParamsEntity> data) {
        super(R.layout.adapter_choose_schedule_item, data);
    }

    public void updateSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because both the old and the new selected rows must change
        // background.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DayClockInRecordBean.ContentEntity.ScheduleParamsEntity item) {

        RelativeLayout rlRoot = helper.getView(R.id.rl_root);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
        // The subtitle is hidden first because holders are recycled; it is shown again only when
        // there is period text for this item.
        tvSubTitle.setVisibility(View.GONE);


        // The position is read from the holder at bind time and compared with the stored index, so
        // the highlight follows positions, not items.
        if (selectedPosition == helper.getAdapterPosition()) {
            rlRoot.setBackgroundColor(mContext.getResources().getColor(R.color.hui6));
        } else {
            rlRoot.setBackgroundResource(R.drawable.bg_item_selector_white);
        }

        tvTitle.setText(item.getScheduleName());

        List<DayClockInRecordBean.ContentEntity.ScheduleParamsEntity.WorkTimeListEntity> workTimeListEntities = item.getWorkTimeList();
        StringBuilder stringBuilder = new StringBuilder();
        if (workTimeListEntities != null && workTimeListEntities.size() > 0) {
            for (DayClockInRecordBean.ContentEntity.ScheduleParamsEntity.WorkTimeListEntity listEntity : workTimeListEntities) {
                // Each period adds "start-end " with a trailing space; for example, periods
                // 09:00–12:00 and 13:00–18:00 give "09:00-12:00 13:00-18:00 ".
                stringBuilder.append(listEntity.getStartTime() + "-" + listEntity.getEndTime());
                stringBuilder.append(" ");
            }
        }


        // A null or empty work time list leaves the builder empty, so the subtitle stays GONE.
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(stringBuilder);
        }

    }

}
