/*
 * Supplies a list widget with one row per medal, showing its name and a circular icon. getView
 * reuses a recycled row when given one, keeping its ButterKnife-bound holder in the view tag.
 * initializeViews then fills the row from the medal at that position. Earned medals show their
 * small icon and open a details screen on tap, with the medal's fields as extras. Unearned ones
 * show the other icon and have no tap action.
 */
package com.ixtevan.shao.view.holder.member;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.view.activity.member.AchievementDetailsActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.MedalBean;

import java.util.List;

public class AchievementAdapter extends BaseAdapter {

    private Context context;
    private List<MedalBean.MedalsBean> mList;//实体bean类

    public AchievementAdapter(Context context, List<MedalBean.MedalsBean> mList){
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list widget shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MedalBean.MedalsBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so the same medal gets a different id if it moves in the
        // list.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_achievementt, null);
            mViewHolder = new ViewHolder(convertView);
            // The holder rides in the tag so recycled rows skip the id lookups.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        initializeViews(getItem(i), mViewHolder);
        return convertView;
    }

    /**
     * Every call resets the text, the image and the click listener, because a recycled row still
     * carries whatever the previous medal left on it.
     */
    private void initializeViews(final MedalBean.MedalsBean medalsBean, ViewHolder holder) {
        holder.adapterShareText.setText(medalsBean.getName());

        if (medalsBean.isIs_get()) { //获得
            GlideUtils.loadImageCircle(medalsBean.getIcon_s(), holder.adapterShareImage);
            // The anonymous listener captures this medal, so a tap opens the medal currently bound
            // to the row.
            holder.adapterShareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the medal's name, count, text and both icon sources to the details
                    // screen under fixed string keys.
                    Intent intent = new Intent(context, AchievementDetailsActivity.class);
                    intent.putExtra("medals_name", medalsBean.getName());
                    intent.putExtra("medals_count", medalsBean.getCount());
                    intent.putExtra("medals_content", medalsBean.getContent());
                    intent.putExtra("medals_icon_s", medalsBean.getIcon_s());
                    intent.putExtra("medals_icon", medalsBean.getIcon());
                    context.startActivity(intent);
                }
            });
        }else { //未获得
            GlideUtils.loadImageCircle(medalsBean.getIcon(), holder.adapterShareImage);
            // Clearing the listener matters on recycled rows: without it, a row reused for an
            // unearned medal would still open the earned medal it showed before.
            holder.adapterShareImage.setOnClickListener(null);
        }
    }

    /**
     * Inner holder whose two fields ButterKnife fills from the row view in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.adapter_share_image)
        ImageView adapterShareImage;
        @BindView(R.id.adapter_share_text)
        TextView adapterShareText;

         ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
