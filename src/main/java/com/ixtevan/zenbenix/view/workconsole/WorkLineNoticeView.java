/*
 * Shows notice titles in an auto-paging banner, with a "more" link; both open in-app web pages
 * through IMRouter. The view passes its own beanList to the nested Adapter, so setData refills
 * that same list in place and then notifies the adapter instead of replacing the list. Each page
 * holds one notice. Tapping a page opens that notice's detail URL, built from its id, and the more
 * link opens the notice list. start and stop only pass through to the banner's autoplay, so the
 * host calls them as the view is shown or hidden.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.model.zenbenix.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class WorkLineNoticeView extends LinearLayout {

    /**
     * The adapter holds this same list, so it is only changed in place with clear and addAll; a
     * new list assigned here would not reach the adapter.
     */
    private List<NoticeBean.ContentBean.ListBean> beanList = new ArrayList<>();
    private TextView txt_gonggao_more;
    private Banner banner;
    private Adapter bannerAdapter;
    private Context mContext;

    public WorkLineNoticeView(Context context) {
        this(context, null);
    }

    public WorkLineNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkLineNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so the returned view is this view and the lookups below find those
        // children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_notice, this);
        banner = view.findViewById(R.id.banner);
        txt_gonggao_more = view.findViewById(R.id.txt_gonggao_more);
        banner.setIndicator(new CircleIndicator(getContext()));
        // Swiping is off, so pages change only through the banner's own autoplay.
        banner.setUserInputEnabled(false);
        bannerAdapter = new Adapter(beanList, mContext);
        banner.setAdapter(bannerAdapter);
    }

    public void setData(List<NoticeBean.ContentBean.ListBean> data) {
        beanList.clear();
        // An empty list leaves the banner with no pages.
        beanList.addAll(data);
        bannerAdapter.notifyDataSetChanged();
        // The listener does not depend on the data, so calling setData again just replaces it with
        // an equivalent one.
        txt_gonggao_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.notice_list);
            }
        });
    }

    public void stop() {
        banner.stop();
    }

    public void start() {
        banner.start();
    }

    public static class Adapter extends BannerAdapter<NoticeBean.ContentBean.ListBean, Adapter.BannerViewHolder> {

        private Context mContext;

        public Adapter(List<NoticeBean.ContentBean.ListBean> mDatas, Context context) {

            super(mDatas);
            this.mContext = context;
        }

        @NonNull
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_autoscroll_workline_notice, parent, false);
            return new BannerViewHolder(view);
        }

        @Override
        public void onBindView(BannerViewHolder holder, NoticeBean.ContentBean.ListBean data, int position, int size) {
            holder.txt_desc.setText(data.getNoticeName());
            holder.rl_parent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A notice with no id or an empty id has no detail page, so the tap is ignored
                    // instead of formatting the URL without an id.
                    if (data != null && !TextUtils.isEmpty(data.getId())) {
                        IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.notice_detail, data.getId()));
                    }
                }
            });
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            TextView txt_desc;
            RelativeLayout rl_parent;

            public BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                txt_desc = itemView.findViewById(R.id.txt_desc);
                rl_parent = itemView.findViewById(R.id.rl_parent);
            }
        }
    }
}
