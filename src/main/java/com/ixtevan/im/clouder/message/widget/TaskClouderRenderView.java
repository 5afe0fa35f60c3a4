/*
 * Renders a task-statistics bot message. A factory inflates one of two layouts, and
 * onFinishInflate caches six count views. render reads msg_data's "a" object and takes the first
 * entry of its "attachments" array. Gson maps that entry onto BotBean, and its total, finished,
 * in-progress, expired, archived and rate values go into the views. Missing keys or malformed JSON
 * are caught and logged.
 */
package com.ixtevan.im.clouder.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.MessageBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskClouderRenderView extends BaseMsgClouderRenderView {


    private TextView textCountNum;//任务总数
    private TextView textFinishNum;//已完成
    private TextView textCarryNum;//进行中
    private TextView textExpireNum;//已过期
    private TextView textArchiveNum;//已归档
    private TextView textRateNum;//完成率


    public TaskClouderRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The isMine flag picks the layout. attachToRoot is false, so the caller still has to add the
     * returned view, and the cast requires the root of both layouts to be this class.
     */
    public static TaskClouderRenderView inflater(Context context, ViewGroup viewGroup, boolean
            isMine) {
        int layout = isMine ? R.layout.clouder_mine_task_message_item : R.layout
                .clouder_other_task_message_item;
        TaskClouderRenderView textRenderView = (TaskClouderRenderView)
                LayoutInflater.from(context).inflate(layout, viewGroup, false);
        textRenderView.setMine(isMine);
        textRenderView.setParentView(viewGroup);
        return textRenderView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All six ids must exist in both layouts, since render writes to each view without null
        // checks.
        textCountNum = (TextView) findViewById(R.id.text_claouder_task_count_num);
        textFinishNum = (TextView) findViewById(R.id.text_claouder_task_finish_num);
        textCarryNum = (TextView) findViewById(R.id.text_claouder_task_carry_num);
        textExpireNum = (TextView) findViewById(R.id.text_claouder_task_expire_num);
        textArchiveNum = (TextView) findViewById(R.id.text_claouder_task_archive_num);
        textRateNum = (TextView) findViewById(R.id.text_claouder_task_rate_num);
    }

    @Override
    public void render(MessageBean messageEntity, FriendBean userEntity, Context context) {
        super.render(messageEntity, userEntity, context);
        // Nothing is reset before parsing. If "a" is missing, attachments is empty or parsing
        // throws, the count views keep the text they already held.
        final JSONObject object = messageEntity.getMsgDataObject();
        if (object != null) {
            try {
                if (object.has("a")) {
                    JSONObject contendObject = object.getJSONObject("a");
                    JSONArray attachment = contendObject.getJSONArray("attachments");
                    if (attachment.length() > 0) {
                        Gson gson = new Gson();
                        // getString yields the first element's JSON text, which Gson maps onto
                        // BotBean. Only index 0 is read, so any further attachments are ignored.
                        BotBean botBean = gson.fromJson(attachment.getString(0), BotBean.class);
                        textCountNum.setText(String.valueOf(botBean.getTotal()));//任务总数
                        textFinishNum.setText(String.valueOf(botBean.getFinish()));//已完成
                        textCarryNum.setText(String.valueOf(botBean.getCarry()));//进行中
                        textExpireNum.setText(String.valueOf(botBean.getExpire_count()));//已逾期
                        textArchiveNum.setText(String.valueOf(botBean.getArchive_count()));//已归档
                        // The rate is concatenated with a percent sign as it stands, e.g. 75
                        // becomes "75%". No rounding or formatting is done here.
                        textRateNum.setText(botBean.getRate() + "%");//完成率
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }
}
