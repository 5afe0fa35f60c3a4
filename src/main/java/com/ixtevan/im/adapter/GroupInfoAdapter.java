/*
 * Binds each group conversation row: a tag, a join or leave button, the name with a type icon, a
 * purpose or creation line, a member count and an activity label. The constructor turns two date
 * ranges from DateFormatUtil into epoch-second bounds once. convert then checks each item's last
 * message time against those bounds to choose the "本周活跃" (active this week) or "上周活跃" (active last
 * week) label, and otherwise shows a formatted date.
 */
package com.ixtevan.im.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateFormatUtil;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GroupTagUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class GroupInfoAdapter extends BaseQuickAdapter<TeamCreatBean.DataBeanX.ConversationsBean, BaseViewHolder> {
    /**
     * These four fields are range bounds in epoch seconds, set only in the constructor. toadystime
     * and toadyetime back the "本周活跃" label, and prestime and preetime back the "上周活跃" label.
     */
    private                long                      preetime;
    private long toadystime;
    private                long                      toadyetime;
    private                long                      prestime;

    public GroupInfoAdapter(@Nullable List<TeamCreatBean.DataBeanX.ConversationsBean> data) {
        super(R.layout.groupchatitem, data);

        DateFormatUtil dateFormatUtil = new DateFormatUtil();
        Map<String, String> recentIndex = dateFormatUtil.dateMap(8);
        // Each bound is parsed from a "yyyy-MM-dd HH:mm:ss" string and divided by 1000, giving
        // seconds. item.getLast_msg_time() is compared with these values directly, so it must use
        // the same unit.
        toadystime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(recentIndex.get("stdate"), new ParsePosition(0)).getTime() / 1000;
        toadyetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(recentIndex.get("edate"), new ParsePosition(0)).getTime() / 1000;

        Map<String, String> pre = dateFormatUtil.dateMap(9);
         prestime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pre.get("stdate"), new ParsePosition(0)).getTime() / 1000;
         preetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pre.get("edate"), new ParsePosition(0)).getTime() / 1000;

    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCreatBean.DataBeanX.ConversationsBean item) {
        GroupTagUtils.setTag((TextView) helper.getView(R.id.tv_tag_show),item.getConversation_type(), item.getBusiness_type());
        // Rows are recycled, so the button is made visible again on every bind before the checks
        // below hide it for the creator and for types 4 and 5.
        helper.getView(R.id.user_leave).setVisibility(View.VISIBLE);
        if (item.getCreator_id().equals(SharedPreferencesUtil.instance().getUUid()))
            helper.getView(R.id.user_leave).setVisibility(View.INVISIBLE);
        // belong == 1 shows "离开" (leave) in translucent black. Any other value shows "加入" (join)
        // in orange. Only the text and colour change here.
        if (item.getBelong() == 1) {
            helper.setText(R.id.user_leave, "离开");
            helper.setTextColor(R.id.user_leave, Color.parseColor("#73000000"));
        } else {
            helper.setText(R.id.user_leave, "加入");
            helper.setTextColor(R.id.user_leave, Color.parseColor("#FF6710"));
        }
        if (TextUtils.isEmpty(item.getName())) helper.setText(R.id.user_name1, "");
        else {
            helper.setText(R.id.user_name1, item.getName());
            // Types 0 and 1 clear the compound drawables so a recycled row loses any icon. Types 2
            // to 5 all set the same icon, and types 3 and 5 also add a "# " prefix and pass 4
            // instead of 0. Types 4 and 5 hide the leave button, overriding the visibility set
            // above.
            switch (item.getConversation_type()) {
                case 0:  //单聊
                case 1:
                    ((TextView) helper.getView(R.id.user_name1)).setCompoundDrawables(null, null, null, null);
                    break;
                case 2:  //群主
                    helper.setText(R.id.user_name1, item.getName());
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, (TextView) helper.getView(R.id.user_name1), 0);
                    break;
                case 3:  //社区
                    helper.setText(R.id.user_name1, "# " + item.getName());
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, (TextView) helper.getView(R.id.user_name1), 4);
                    break;
                case 4:  //私有会话
                    helper.setText(R.id.user_name1,  item.getName());
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, (TextView) helper.getView(R.id.user_name1), 0);
                    helper.getView(R.id.user_leave).setVisibility(View.INVISIBLE);
                    break;
                case 5:  //my服务
                    helper.setText(R.id.user_name1, "# " + item.getName());
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, (TextView) helper.getView(R.id.user_name1), 4);
                    helper.getView(R.id.user_leave).setVisibility(View.INVISIBLE);
                    break;

            }


        }
        // With no purpose, the detail line says "你" (you) created the group when the stored UUID
        // matches the creator id. Otherwise the member title takes the place of "你".
        if (TextUtils.isEmpty(item.getPurpose())) {
            if (!TextUtils.isEmpty(item.getCreator_id()) && SharedPreferencesUtil.instance().getUUid().equals(item.getCreator_id())) {
                helper.setText(R.id.user_detail, "你于" + DateUtil.getNewSessionTime1(item.getCreateat()) + "创建了该群");
            } else {
                helper.setText(R.id.user_detail, item.getMember_title() + "于" + DateUtil.getNewSessionTime1(item.getCreateat()) + "创建了该群");
            }


        } else {
            helper.setText(R.id.user_detail, item.getPurpose());
        }
        // For example, 12 members gives "12人".
        helper.setText(R.id.user_count, String.valueOf(item.getMember_num()) + "人");
        // This is reset on every bind because only the fallback branch below hides it.
        helper.getView(R.id.user_line).setVisibility(View.VISIBLE);
        // For each range, the strict test and the equality test together include both ends. For
        // example, a last message time equal to toadystime fails the strict test but matches the
        // equality test, so it still reads "本周活跃". The this-week range is tested before the
        // last-week range.
        if (toadystime < item.getLast_msg_time() && toadyetime > item.getLast_msg_time()) {
            helper.setText(R.id.user_date, "本周活跃");

        } else {
            if (toadystime == item.getLast_msg_time() || toadyetime == item.getLast_msg_time()) {//本周
                helper.setText(R.id.user_date, "本周活跃");

            } else {
                if (prestime < item.getLast_msg_time() && preetime > item.getLast_msg_time()) {// 上周
                    helper.setText(R.id.user_date, "上周活跃");

                } else {
                    if (prestime == item.getLast_msg_time() || preetime == item.getLast_msg_time()) {// 上周
                        helper.setText(R.id.user_date, "上周活跃");

                    } else {      //超过一周显示日期
                        // Outside both ranges, the date from DateUtil.getNewSessionTime is shown
                        // with "活跃" appended. If that date is empty, the label is blanked and the
                        // separator is hidden.
                        if (TextUtils.isEmpty(DateUtil.getNewSessionTime(item.getLast_msg_time()))) {
                            helper.setText(R.id.user_date, "");
                            helper.getView(R.id.user_line).setVisibility(View.INVISIBLE);
                        } else {
                            helper.setText(R.id.user_date, DateUtil.getNewSessionTime(item.getLast_msg_time()) + "活跃");
                            helper.getView(R.id.user_line).setVisibility(View.VISIBLE);
                        }


                    }
                }
            }
        }
        // Both views report clicks through BaseQuickAdapter's item-child click listener, and the
        // caller tells them apart by view id.
        helper.addOnClickListener(R.id.recycle_list);
        helper.addOnClickListener(R.id.user_leave);
    }
}
