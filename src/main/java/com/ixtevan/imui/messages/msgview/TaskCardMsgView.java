/*
 * Renders a shared task as a card. It parses the message's JSON data into a task bean and shows a
 * fixed title, the keyword, the subject, colored tag chips, comment and attachment counts, and the
 * project name. setLayoutAttr sets the card width and applies it at once through updateLayout;
 * init never changes the width. A tap or long press on the card is passed to OnTaskClickListener,
 * which is null-checked when the event fires.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.imui.R;
import com.ixtevan.imui.flowlayout.FlowLayout;
import com.ixtevan.imui.flowlayout.TagAdapter;
import com.ixtevan.imui.flowlayout.TagFlowLayout;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.List;

public class TaskCardMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;
    private RelativeLayout rl_container;
    private TextView tv_task_title;
    private TextView task_keyword;
    private TextView task_content;
    private TagFlowLayout mTagFlowLayout;
    private RelativeLayout rl_task_comment;
    private TextView tv_task_message;
    private TextView tv_task_attachment;
    private TextView task_name;
    private MsgParentViewAttr msgParentViewAttr;
    private OnTaskClickListener onTaskClickListener;

    public TaskCardMsgView(Context context) {
        this(context, null);
    }

    public TaskCardMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskCardMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_card_view, this);
        rl_container = view.findViewById(R.id.rl_container);
        tv_task_title = view.findViewById(R.id.tv_task_title);
        task_keyword = view.findViewById(R.id.task_keyword);
        task_content = view.findViewById(R.id.task_content);
        mTagFlowLayout = view.findViewById(R.id.tf_tags);
        rl_task_comment = view.findViewById(R.id.rl_task_comment);
        tv_task_message = view.findViewById(R.id.tv_task_message);
        tv_task_attachment = view.findViewById(R.id.tv_task_attachment);
        task_name = view.findViewById(R.id.task_name);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void init(final IMessage message) {
        // The JSON is parsed again on every init. The task, its keyword, tags and counts are used
        // without null checks, so they must all be present.
        Msg.DataBean task = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        tv_task_title.setText("分享了任务");
        task_keyword.setText(task.getKeyword().toString());
        task_content.setText(task.getSubject());

        // An empty tag list hides the flow layout instead of handing it an empty adapter. A new
        // adapter is built on every bind.
        if (task.getTags().size() > 0) {
            mTagFlowLayout.setVisibility(VISIBLE);
            FlowLayoutAdapter adapter = new FlowLayoutAdapter(task.getTags(), mContext);
            mTagFlowLayout.setAdapter(adapter);
        }else {
            mTagFlowLayout.setVisibility(GONE);
        }
        // The counts are boxed (toString is called on them) and unboxed for the comparison. The
        // row shows if either count is positive, and each count shows on its own. For example, 3
        // comments and 0 attachments show the row with only "3".
        if (task.getComment_num()>0||task.getAttach_num()>0){
            rl_task_comment.setVisibility(VISIBLE);
            if (task.getComment_num()>0){
                tv_task_message.setVisibility(VISIBLE);
                tv_task_message.setText(task.getComment_num().toString());
            }else {
                tv_task_message.setVisibility(GONE);
            }
            if (task.getAttach_num()>0){
                tv_task_attachment.setVisibility(VISIBLE);
                tv_task_attachment.setText(task.getAttach_num().toString());
            }else {
                tv_task_attachment.setVisibility(GONE);
            }
        }else {
            rl_task_comment.setVisibility(GONE);
        }

        // The project name is written only when non-empty; otherwise the view is cleared.
        if (!TextUtils.isEmpty(task.getProject_name())){
            task_name.setText("项目名称："+task.getProject_name());
        }else {
            task_name.setText("");
        }

        // The listeners capture this message, so rebinding replaces them with ones that report the
        // new message.
        rl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTaskClickListener != null) {
                    onTaskClickListener.onTaskClick(message);
                }
            }
        });
        rl_container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onTaskClickListener != null) {
                    onTaskClickListener.onTaskLongClick(message);
                }
                // Returning true consumes the long press so onTaskClick is not also triggered.
                return true;
            }
        });

    }

    private void updateLayout() {
        // A null attribute object falls into the fixed-width branch, so the card is 256 dp wide
        // until match width is requested.
        if (msgParentViewAttr != null && msgParentViewAttr.isWidthMatch()) {
            // The cast needs rl_container to be a direct child of this LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LayoutParams) rl_container.getLayoutParams();
            layoutParams.width = LayoutParams.MATCH_PARENT;
            rl_container.setLayoutParams(layoutParams);
        }else {
            LinearLayout.LayoutParams layoutParams = (LayoutParams) rl_container.getLayoutParams();
            layoutParams.width = DisplayUtil.dp2px(mContext, 256.0F);
            rl_container.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Each tag is inflated as its own view, with its label and background color taken from the tag
     * data.
     */
    public class FlowLayoutAdapter extends TagAdapter<Msg.DataBean.Tags> {

        private Context context;

        public FlowLayoutAdapter(List<Msg.DataBean.Tags> datas, Context context) {
            super(datas);
            this.context = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, Msg.DataBean.Tags data) {
            // Inflating with a null parent drops the root layout params declared in item_task_tag.
            View view = LayoutInflater.from(context).inflate(R.layout.item_task_tag, null);
            TextView tv_tag_name = view.findViewById(R.id.tv_tag_name);
            //获取背景
            GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate();
            tv_tag_name.setText(data.getName());
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            drawable.setColor(Color.parseColor(data.getColor()));
            return view;
        }
    }

    public interface OnTaskClickListener{
        void onTaskClick(IMessage message);
        void onTaskLongClick(IMessage message);
    }

    /**
     * Applies the width immediately. A later call with different attributes resizes the card
     * without another init.
     */
    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr){
        this.msgParentViewAttr = msgParentViewAttr;
        updateLayout();
    }

    public void setOnTaskClickListener(OnTaskClickListener onTaskClickListener){
        this.onTaskClickListener = onTaskClickListener;
    }
}
