/*
 * Feeds a list of medals to an AdapterView, one row per medal with its name and a circular icon.
 * Rows are recycled: a ViewHolder kept in the view's tag holds the bound views, and
 * initializeViews refills them on every getView call. Earned medals show the icon_s image and open
 * AchievementDetailsActivity when tapped. Other medals show the icon image and ignore taps.
 */
package com.ixtevan.zenbenix.view.holder.member;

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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.member.AchievementDetailsActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.MedalBean;

import java.util.List;

/**
 * 成就
 */
public class AchievementAdapter extends BaseAdapter {

    /**
     * The caller's list is kept as passed. A null list is allowed and counts as empty.
     */
    private List<MedalBean.MedalsBean> mList;
    private Context context;

    public AchievementAdapter(Context context, List<MedalBean.MedalsBean> mMedals) {
        this.context = context;
        this.mList = mMedals;
    }

    @Override
    public int getCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    public MedalBean.MedalsBean getItem(int position) {
        // The adapter only asks for positions below getCount, so a null list never reaches get.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, since medals carry no id used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no view to reuse. Its ViewHolder goes into the tag
        // so later calls skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_achievementt, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final MedalBean.MedalsBean medalsBean, ViewHolder holder) {
        holder.adapterShareText.setText(medalsBean.getName());
        // For an earned medal, a tap passes name, count, content and both icon URLs as extras to
        // the details screen.
        if (medalsBean.isIs_get()) {
            GlideUtils.loadImageCircle(medalsBean.getIcon_s(), holder.adapterShareImage);
            holder.adapterShareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AchievementDetailsActivity.class);
                    intent.putExtra("medals_name", medalsBean.getName());
                    intent.putExtra("medals_count", medalsBean.getCount());
                    intent.putExtra("medals_content", medalsBean.getContent());
                    intent.putExtra("medals_icon_s", medalsBean.getIcon_s());
                    intent.putExtra("medals_icon", medalsBean.getIcon());
                    context.startActivity(intent);
                }
            });
        } else {
            GlideUtils.loadImageCircle(medalsBean.getIcon(), holder.adapterShareImage);
            // Clearing the listener matters because a row recycled from an earned medal would
            // otherwise still open that medal's details.
            holder.adapterShareImage.setOnClickListener(null);
        }
    }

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
