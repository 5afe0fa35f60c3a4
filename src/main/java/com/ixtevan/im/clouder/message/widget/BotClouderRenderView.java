/*
 * Renders a bot chat message in one of two layouts: an older title-and-content block, or a newer
 * clickable card with type, title, message, amount and status. render reads the "a" object from
 * the message's data and branches on its "type". For "zenbenix", the first attachment becomes a
 * BotBean, and initView picks the layout by sub_type. Any other type shows the first attachment as
 * text in the old layout. Missing data or any parse failure shows a fixed default title and
 * content. Clicking the new card calls gotoActivity, which compares the login uuid with the sender
 * id to choose the role a contract screen opens with.
 */
package com.ixtevan.im.clouder.message.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtevan.im.clouder.util.ClouderMessageUtil;
import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.MessageBean;

import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 机器人消息
 */
public class BotClouderRenderView extends BaseMsgClouderRenderView {

    private static volatile Singleton singleton;

    /**
     * Older-layout views. render always hides the "more" label, so only the title and content are
     * shown.
     */
    TextView oldmoreText;
    TextView oldtitleText;
    TextView oldcontentText;

    //消息类型
    ImageView typeImg;
    TextView typeText;
    TextView rightTopText;//右上角的文本
    TextView newTitleText;
    TextView newMessageText;
    TextView newStatusText;//状态栏
    View statusView;

    /**
     * Containers of the two layouts. render resets them to old visible and new gone, and initView
     * may swap them, so one of the two shows per message.
     */
    View newContentLayout;
    View oldcontendtLayout;

    public BotClouderRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Chooses the mine layout when isMine is true and the other-side layout otherwise. The root of
     * both layouts has to be a BotClouderRenderView, or the cast throws. Inflating with
     * attachToRoot false leaves adding the view to the caller; the group is only stored as the
     * parent view.
     */
    public static BotClouderRenderView inflater(Context context, ViewGroup viewGroup, boolean isMine) {
        int layout = R.layout.clouder_bot_message;
        if (isMine) {
            layout = R.layout.clouder_bot_message_mine;
        }


        BotClouderRenderView textRenderView = (BotClouderRenderView) LayoutInflater.from(context).inflate(layout, viewGroup, false);
        textRenderView.setMine(isMine);
        textRenderView.setParentView(viewGroup);
        return textRenderView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // render and the bind methods use these fields without null checks, so each id has to
        // resolve in whichever bot layout was inflated.
        oldtitleText = (TextView) findViewById(R.id.system_title);
        oldcontentText = (TextView) findViewById(R.id.system_content);
        oldmoreText = (TextView) findViewById(R.id.system_more);
        oldcontendtLayout = findViewById(R.id.message_content_layout);

        //新的消息类型
        newContentLayout = findViewById(R.id.message3_content_layout);
        statusView = findViewById(R.id.message3_content_statusView);
        typeImg = (ImageView) findViewById(R.id.message3_content_typeImg);
        typeText = (TextView) findViewById(R.id.message3_content_type);
        rightTopText = (TextView) findViewById(R.id.message3_content_topright);
        newTitleText = (TextView) findViewById(R.id.message3_content_title);
        newMessageText = (TextView) findViewById(R.id.message3_content_message);
        newStatusText = (TextView) findViewById(R.id.message3_content_status);

    }

    @Override
    public void render(MessageBean messageEntity, final FriendBean userEntity, final Context context) {

        //隐藏更多
        oldmoreText.setVisibility(View.GONE);
        // Every render starts from the old layout with no click listener on it. Only the "3.0"
        // branch of initView switches to the new card, and only bindNewView attaches a listener,
        // on the new container.
        oldcontendtLayout.setVisibility(View.VISIBLE);
        newContentLayout.setVisibility(View.GONE);
        oldcontendtLayout.setOnClickListener(null);

        // A null data object skips parsing and shows the default notice below.
        JSONObject jsonObject = messageEntity.getMsgDataObject();
        if (jsonObject != null) {
            JSONObject adata = null;
            try {
                // getJSONObject, getString and getJSONArray throw when a key is missing or has the
                // wrong type, which sends control to the catch and the default notice.
                adata = jsonObject.getJSONObject("a");
                String type = adata.getString("type");

                // For "zenbenix", only the first attachment is read, and Gson parses it into a
                // BotBean. If attachments is empty, getString(0) throws, and the default notice is
                // shown.
                if (type.equals("zenbenix")) {
                    JSONArray attachments = adata.getJSONArray("attachments");

                    //把字符串转换成json解析
                    Gson gson = new Gson();
                    BotBean botBean = gson.fromJson(attachments.getString(0), BotBean.class);
                    // The bean's from_id is written back as the message sender before super.render
                    // runs at the end of this method.
                    messageEntity.setFrom(botBean.getFrom_id());
                    if (botBean != null) {
                        initView(botBean);
                    }
                } else {
                    // For other bot types, the title is the raw type string. The content is set
                    // only when the attachments array is non-empty, from its first entry converted
                    // by ClouderMessageUtil.
                    JSONArray attachments = adata.getJSONArray("attachments");
                    String content = null;
                    if (attachments.length() != 0) {
                        String jsonString = attachments.getString(0);
                        content = ClouderMessageUtil.getOtherBotMessage(jsonString);
                        oldcontentText.setText(content);
                    }
                    oldtitleText.setText(type);
                }
            } catch (Exception e) {
                // Any exception, including Gson parse errors, ends here. The default notice is
                // written into the old-layout title and content.
                e.printStackTrace();
                oldtitleText.setText("第三方通知");
                oldcontentText.setText("请到web端查看");
            }
        } else {
            //没有消息数据时显示默认文本
            oldtitleText.setText("第三方通知");
            oldcontentText.setText("请到web端查看");
        }


        // The base class's shared rendering runs last, after the bot fields and the sender id have
        // been set.
        super.render(messageEntity, userEntity, context);
    }

    /**
     * 刷新显示数据
     *
     * @param botBean
     */
    void initView(BotBean botBean) {
        // Only a sub_type of exactly "3.0" selects the new card. Null or any other value, for
        // example "paid", binds the old layout.
        if (botBean.getSub_type() != null && botBean.getSub_type().equals("3.0")) {
            //新类型
            oldcontendtLayout.setVisibility(View.GONE);
            newContentLayout.setVisibility(View.VISIBLE);
            bindNewView(botBean);
        } else {
            //老类型
            oldcontendtLayout.setVisibility(View.VISIBLE);
            newContentLayout.setVisibility(View.GONE);
            bindOldView(botBean);
        }
    }

    /**
     * The amount gets a yuan suffix, so an amount of 200 reads "200元". The click listener captures
     * this bean, so a click opens the contract of the message that was bound last.
     */
    void bindNewView(final BotBean botBean) {
        typeText.setText(botBean.getTitle());
        newTitleText.setText(botBean.getName());
        newMessageText.setText(botBean.getDescription());
        rightTopText.setText(botBean.getAmount() + "元");
        newStatusText.setText(botBean.getMemo());
        newContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(botBean);
            }
        });
    }

    /**
     * 跳转到详情页
     *
     * @param botBean
     */
    void gotoActivity(BotBean botBean) {
        // Nothing happens when from_id is empty, and only types "contract" and "milestone"
        // navigate. When the sender is the logged-in user, ftype is passed through unchanged.
        // Otherwise the role is flipped: "c" opens as "f" and anything else opens as "c". For
        // example, a milestone from another user with ftype "c" opens as "f".
        if (!TextUtils.isEmpty(botBean.getFrom_id())) {
            //如果id没有值 就没有权限去查看
            if (IMLoginManager.instance().getLogin_uuid().equals(botBean.getFrom_id())) {
                //我的消息
                if (botBean.getFtype().equals("c")) {
                    if (botBean.getType().equals("contract") || botBean.getType().equals("milestone")) {
                        String jobid = botBean.getJob_id();
                        String contractID = botBean.getId();
                        StartActivityUtil.gotoContract(getContext(), "合同", jobid, botBean.getFtype(), contractID);
                    }
                } else {
                    if (botBean.getType().equals("contract") || botBean.getType().equals("milestone")) {
                        String jobid = botBean.getJob_id();
                        String contractID = botBean.getId();
                        StartActivityUtil.gotoContract(getContext(), "合同", jobid, botBean.getFtype(), contractID);
                    }
                }
            } else {
                //对方的消息，以相反的身份打开
                if (botBean.getFtype().equals("c")) {
                    if (botBean.getType().equals("contract") || botBean.getType().equals("milestone")) {
                        String jobid = botBean.getJob_id();
                        String contractID = botBean.getId();
                        StartActivityUtil.gotoContract(getContext(), "合同", jobid, "f", contractID);
                    }
                } else {
                    if (botBean.getType().equals("contract") || botBean.getType().equals("milestone")) {
                        String jobid = botBean.getJob_id();
                        String contractID = botBean.getId();
                        StartActivityUtil.gotoContract(getContext(), "合同", jobid, "c", contractID);
                    }
                }
            }
        }
    }

    /***
     * 刷新老类型消息的显示
     * @param botBean
     */
    void bindOldView(BotBean botBean) {
        // The name comes from the freelancer when the freelancer exists with a non-empty id, and
        // from the team otherwise.
        oldtitleText.setText(botBean.getTitle());
        String name = "";
        if (botBean.getFreelancer() == null || TextUtils.isEmpty(botBean.getFreelancer().getId())) {
            //查找自由职业者信息或者团队信息
            name = botBean.getTeam().getName();
        } else {
            name = botBean.getFreelancer().getName();
        }
        String content = "";
        // Content is chosen by the pair of type and sub_type. Names are inserted into fixed
        // Chinese templates; a contract with sub_type "dispute" and name X reads X followed by the
        // dispute suffix. Pairs not listed here, such as weekstone with "new", leave the content
        // empty.
        if (botBean.getSub_type() != null && botBean.getType().equals("offer")) {
            if (botBean.getSub_type().equals("paid")) {
                content = "【" + botBean.getClient().getName() + "】向【" + name + "】发送了一个新的offer“" + botBean.getName() + "”，有效期48小时，请尽快处理。";
            } else if (botBean.getSub_type().equals("expire")) {
                //offer过期
                content = "合同已过期";
            }
        } else if (botBean.getSub_type() != null && botBean.getType().equals("contract")) {
            if (botBean.getSub_type().equals("carry")) {
                content = "【" + name + "】接受了offer，“" + botBean.getName() + "”合同生效";
            } else if (botBean.getSub_type().equals("freelancer_finish")) {
                content = botBean.getName() + "已结束";
            } else if (botBean.getSub_type().equals("client_finish")) {
                content = botBean.getName() + "已结束";
            } else if (botBean.getSub_type().equals("finish")) {
                content = botBean.getName() + "已结束";
            } else if (botBean.getSub_type().equals("dispute")) {
                content = botBean.getName() + "进入争议状态";
            } else if (botBean.getSub_type().equals("dispute_finish")) {
                content = botBean.getName() + "已结束";
            }
        } else if (botBean.getSub_type() != null && botBean.getType().equals("milestone")) {
            if (botBean.getSub_type().equals("new")) {
                content = "“" + botBean.getName() + "”添加了新的里程碑，请注意查看";
            } else if (botBean.getSub_type().equals("auto_pay_remind")) {
                content = "【" + name + "】提交了结款申请，还有48小时自动结款，请尽快处理，以免造成不必要的损失";
            } else if (botBean.getSub_type().equals("audit")) {
                content = "【" + name + "】提交了结款申请，请尽快处理";
            } else if (botBean.getSub_type().equals("submit_remind")) {
                content = "“" + botBean.getName() + "”的【" + botBean.getStone_name() + "】还有两天截止，请及时处理";
            }
        } else if (botBean.getSub_type() != null && botBean.getType().equals("weekstone")) {
            if (botBean.getSub_type().equals("next_week")) {
                content = "“" + botBean.getName() + "”下周费用已托管,重新开启";
            } else if (botBean.getSub_type().equals("auto_pay_remind")) {
                content = "【" + name + "】提交了结款申请，还有48小时自动结款，请尽快处理，以免造成不必要的损失";
            }
        }
        // Empty content, from an unmatched pair or a null sub_type, falls back to the bean's own
        // msg text.
        if (TextUtils.isEmpty(content)) {
            content = botBean.getMsg();
        }

        oldcontentText.setText(content);
    }


    /**
     * Accessors for the base-class fields isMine and parentView; inflater sets both.
     */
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
