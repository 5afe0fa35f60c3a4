/*
 * Binds group conversation rows to the groupchatitem layout: the name with a type icon, a purpose
 * or creation line, a member count and an activity label. The constructor turns two date ranges
 * from DateFormatUtil into epoch-second bounds once. convert then places each item's last message
 * time in the this-week or last-week range, and otherwise shows a formatted date. Clicks on the
 * row and the leave button go to the item-child click listener.
 */
package com.ixtevan.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateFormatUtil;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class GroupMyJoinAdapter extends BaseQuickAdapter<TeamCreatBean.DataBeanX.ConversationsBean, BaseViewHolder> {
    /**
     * These are bounds in epoch seconds, set only in the constructor. toadystime and toadyetime
     * back "本周活跃", and prestime and preetime back "上周活跃".
     */
    private                long           preetime;
    private long toadystime;
    private                long           toadyetime;
    private                long           prestime;

    public GroupMyJoinAdapter(@Nullable List<TeamCreatBean.DataBeanX.ConversationsBean> data) {
        super(R.layout.groupchatitem,data);

        DateFormatUtil dateFormatUtil = new DateFormatUtil();
        Map<String, String> recentIndex = dateFormatUtil.dateMap(8);
        // Parsing a "yyyy-MM-dd HH:mm:ss" string and dividing by 1000 gives seconds, which is the
        // unit item.getLast_msg_time() is compared in.
        toadystime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(recentIndex.get("stdate"), new ParsePosition(0)).getTime()/1000;
        toadyetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(recentIndex.get("edate"), new ParsePosition(0)).getTime()/1000;

        Map<String, String> pre = dateFormatUtil.dateMap(9);
        prestime= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pre.get("stdate"), new ParsePosition(0)).getTime()/1000;
        preetime= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pre.get("edate"), new ParsePosition(0)).getTime()/1000;

    }
    @Override
    protected void convert(BaseViewHolder helper, TeamCreatBean.DataBeanX.ConversationsBean item) {
        // An empty or null name blanks the field and skips the per-type icon and "# " prefix
        // handling.
        if(TextUtils.isEmpty(item.getName()))helper.setText(R.id.user_name1,"");
        else {
            helper.setText(R.id.user_name1,  item.getName());
            // Types 0 and 1 clear the compound drawables so a recycled row loses any icon. Types 2
            // to 5 set the same icon, and types 3 and 5 also add "# " and pass 4.
            switch (item.getConversation_type()) {
                case 0:  //单聊
                case 1:
                    ((TextView) helper.getView(R.id.user_name1)).setCompoundDrawables(null, null, null, null);
                    break;
                case 2:  //群主
                    helper.setText(R.id.user_name1,  item.getName());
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
                    helper.setText(R.id.user_name1,  "# " + item.getName());
                    TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, (TextView) helper.getView(R.id.user_name1), 4);
                    helper.getView(R.id.user_leave).setVisibility(View.INVISIBLE);
                    break;
            }
        }
        if(TextUtils.isEmpty(item.getPurpose())) {
            // With no purpose, the detail line credits "你" (you) when the stored UUID equals the
            // creator id, and credits the member title otherwise.
            if (!TextUtils.isEmpty(item.getCreator_id()) && SharedPreferencesUtil.instance().getUUid().equals(item.getCreator_id())) {
                helper.setText(R.id.user_detail,  "你于" + DateUtil.getNewSessionTime1(item.getCreateat()) + "创建了该群");
            }else {
                helper.setText(R.id.user_detail,    item.getMember_title()+"于" + DateUtil.getNewSessionTime1(item.getCreateat()) + "创建了该群");
            }

        }else {
            helper.setText(R.id.user_detail,  item.getPurpose() );
        }
        helper.setText(R.id.user_count,  String.valueOf(item.getMember_num())+"人" );
        // This is reset on each bind because only the fallback branch hides it.
        helper.getView(R.id.user_line).setVisibility(View.VISIBLE);
        // The strict and equality tests together include both ends of each range. For example, a
        // time equal to preetime reaches the second last-week test and reads "上周活跃".
        if(toadystime < item.getLast_msg_time()&&toadyetime > item.getLast_msg_time()){
            helper.setText(R.id.user_date,  "本周活跃" );

        }else {
            if(toadystime==item.getLast_msg_time()||toadyetime==item.getLast_msg_time()){//本周
                helper.setText(R.id.user_date,  "本周活跃" );

            }else {
                if(prestime < item.getLast_msg_time()&&preetime > item.getLast_msg_time()){// 上周
                    helper.setText(R.id.user_date,  "上周活跃" );

                }else {
                    if(prestime == item.getLast_msg_time()||preetime == item.getLast_msg_time()){// 上周
                        helper.setText(R.id.user_date,  "上周活跃" );

                    }else {      //超过一周显示日期
                        // Outside both ranges, the formatted date plus "活跃" is shown. If the date
                        // is empty, the label is blanked and the separator is hidden instead.
                        if( TextUtils.isEmpty(DateUtil.getNewSessionTime(item.getLast_msg_time()))) {
                            helper.setText(R.id.user_date, "");
                            helper.getView(R.id.user_line).setVisibility(View.INVISIBLE);
                        }else {
                            helper.setText(R.id.user_date, DateUtil.getNewSessionTime(item.getLast_msg_time())+"活跃");
                            helper.getView(R.id.user_line).setVisibility(View.VISIBLE);
                        }


                    }
                }
            }
        }

        // This runs after the switch and sets the leave button on every row: hidden for types 4
        // and 5, visible otherwise. As a result, a recycled row never keeps the other state.
        if (item.getConversation_type() == 4||item.getConversation_type() == 5) {
            helper.getView(R.id.user_leave).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.user_leave).setVisibility(View.VISIBLE);
        }

        // Both views report clicks through the item-child click listener, and the caller tells
        // them apart by view id.
        helper.addOnClickListener(R.id.recycle_list);
        helper.addOnClickListener(R.id.user_leave);

    }
}
