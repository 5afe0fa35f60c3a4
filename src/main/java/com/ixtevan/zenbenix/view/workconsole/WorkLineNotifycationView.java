/*
 * Shows service notification messages in an auto-paging banner, two per page, with a red dot that
 * marks new arrivals. The view owns dataList and passes it to the nested Adapter, which reads it
 * as mDatas. setData replaces the list's contents, and updateData pushes a message to the front
 * and shows the red dot. Any tap on a message row, the more icon or the red dot hides the dot:
 * rows do it through the CallBack given to the adapter, the icons directly. Rows open
 * ServiceNotificationActivity for that message's conversation, and the icons open it without one.
 * The host drives autoplay through start and stop, and through onStop and onDestroy in its
 * lifecycle.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ixtevan.zenbenix.utils.DateFormatUtil;
import com.ixtevan.im.activity.ServiceNotificationActivity;
import com.ixtevan.tt.retrofit.model.im.bean.CommonCardBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.List;

public class WorkLineNotifycationView extends LinearLayout {

    /**
     * This is the same list instance the adapter pages over, so changes made here are what the
     * banner shows after a notify.
     */
    private List<Msg> dataList = new ArrayList<>();
    private Banner banner;
    private Adapter bannerAdapter;
    private ImageView img_red_point;
    private ImageView img_more;
    private Context mContext;
    private CallBack callBack;

    public WorkLineNotifycationView(Context context) {
        this(context, null);
    }

    public WorkLineNotifycationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkLineNotifycationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_notifycation, this);
        banner = view.findViewById(R.id.banner);
        img_red_point = view.findViewById(R.id.img_red_point);
        img_more = view.findViewById(R.id.img_more);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setUserInputEnabled(false);
        // The adapter has no reference to this view's widgets, so it clears the red dot through
        // this callback when a message row is tapped.
        bannerAdapter = new Adapter(dataList, mContext, new CallBack() {
            @Override
            public void click() {
                img_red_point.setVisibility(GONE);
            }
        });
        img_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                img_red_point.setVisibility(GONE);
                ServiceNotificationActivity.open(mContext);
            }
        });

        img_red_point.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                img_red_point.setVisibility(GONE);
                ServiceNotificationActivity.open(mContext);
            }
        });
        banner.setAdapter(bannerAdapter);

    }

    public void setData(List<Msg> data) {
        // The banner is made visible again in case it was hidden. An empty list still gives zero
        // pages, because getRealCount returns 0 for size 0.
        banner.setVisibility(VISIBLE);
        dataList.clear();
        dataList.addAll(data);
        banner.setDatas(dataList);

    }

    /**
     * The newest message goes to index 0, so it appears first on page 0 and shifts every older
     * message one slot later. For example, the old second row of page 0 becomes the first row of
     * page 1. The call also makes the whole view visible and shows the red dot until the next tap.
     */
    public void updateData(Msg msg) {
        setVisibility(VISIBLE);
        banner.setVisibility(VISIBLE);
        dataList.add(0, msg);
        img_red_point.setVisibility(VISIBLE);
        bannerAdapter.notifyDataSetChanged();
    }


    public interface CallBack {
        void click();
    }

    public static class Adapter extends BannerAdapter<Msg, Adapter.BannerViewHolder> {

        private Context mContext;
        private CallBack mCallBack;

        public Adapter(List<Msg> mDatas, Context context, CallBack callBack) {

            super(mDatas);
            this.mContext = context;
            this.mCallBack = callBack;
        }

        @NonNull
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_autoscroll_workline_notify, parent, false));
        }

        @Override
        public void onBindView(BannerViewHolder holder, Msg msg, int position, int size) {
            // Holders are reused across pages, so both rows are blanked first. Otherwise a last
            // page with a single message would keep second-row text from an earlier page.
            holder.txt_desc1.setText("");
            holder.txt_desc2.setText("");
            holder.txt_time1.setText("");
            holder.txt_time2.setText("");
            // Page 0 reads indices 0 and 1, the same pair the else branch would compute as 0*2 and
            // 0*2+1.
            if (position == 0) {
                Msg msg1 = mDatas.get(position);
                CommonCardBean bean = msg1.getData(CommonCardBean.class);
                holder.txt_desc1.setText(bean.getMsg_push_content());
                // The long literal makes the product long, so scaling the stored time by 1000 into
                // the millisecond value passed to format is not done in int range.
                holder.txt_time1.setText(DateFormatUtil.format(msg1.getCreateat() * 1000L));

                holder.rl_desc1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.click();
                        ServiceNotificationActivity.open(mContext, 1, msg1.getConversation_id(), msg1.getCreator_name());
                    }
                });
                // The second row is filled only when a message exists at the next index.
                if (mDatas.size() > (position + 1)) {
                    Msg msg2 = mDatas.get(position + 1);
                    CommonCardBean bean2 = msg2.getData(CommonCardBean.class);
                    holder.txt_desc2.setText(bean2.getMsg_push_content());
                    holder.txt_time2.setText(DateFormatUtil.format(msg2.getCreateat() * 1000L));
                    holder.rl_desc2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallBack.click();
                            ServiceNotificationActivity.open(mContext, 1, msg2.getConversation_id(), msg2.getCreator_name());
                        }
                    });
                }
            } else {
                // Page p covers messages 2p and 2p+1. With 5 messages, page 2 shows index 4 alone,
                // because size 5 is not greater than 5.
                int pos = position * 2;
                Msg msg3 = mDatas.get(pos);
                CommonCardBean bean3 = msg3.getData(CommonCardBean.class);
                holder.txt_desc1.setText(bean3.getMsg_push_content());
                holder.txt_time1.setText(DateFormatUtil.format(msg3.getCreateat() * 1000L));

                holder.rl_desc1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallBack.click();
                        ServiceNotificationActivity.open(mContext, 1, msg3.getConversation_id(), msg3.getCreator_name());
                    }
                });
                if (mDatas.size() > (pos + 1)) {
                    Msg msg4 = mDatas.get(pos + 1);
                    CommonCardBean bean4 = msg4.getData(CommonCardBean.class);
                    holder.txt_desc2.setText(bean4.getMsg_push_content());
                    holder.txt_time2.setText(DateFormatUtil.format(msg4.getCreateat() * 1000L));
                    holder.rl_desc2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallBack.click();
                            ServiceNotificationActivity.open(mContext, 1, msg4.getConversation_id(), msg4.getCreator_name());
                        }
                    });
                }
            }
        }

        @Override
        public int getRealCount() {
            // The page count is the message count divided by two, rounded up: 4 messages give 2
            // pages, 5 give 3, and 0 give 0.
            return mDatas.size() % 2 == 0 ? mDatas.size() / 2 : mDatas.size() / 2 + 1;
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            TextView txt_desc1, txt_desc2, txt_time1, txt_time2;
            RelativeLayout rl_desc1, rl_desc2;

            public BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                txt_desc1 = itemView.findViewById(R.id.txt_desc1);
                txt_desc2 = itemView.findViewById(R.id.txt_desc2);
                rl_desc1 = itemView.findViewById(R.id.rl_desc1);
                rl_desc2 = itemView.findViewById(R.id.rl_desc2);
                txt_time1 = itemView.findViewById(R.id.txt_time1);
                txt_time2 = itemView.findViewById(R.id.txt_time2);
            }
        }
    }

    /**
     * Lifecycle counterpart of stop, except that it checks banner for null first.
     */
    public void onStop() {
        if (banner != null)
            banner.stop();
    }

    /**
     * Called at the host's teardown to release the banner, with the same null check as onStop.
     */
    public void onDestroy() {
        if (banner != null) {
            banner.destroy();
        }
    }

    public void stop() {
        banner.stop();
    }

    public void start() {
        banner.start();
    }
}
