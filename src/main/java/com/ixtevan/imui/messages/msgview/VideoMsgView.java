/*
 * Shows a video message as a cover image, either alone or inside a container with a text
 * description, chosen by whether the message has a desc. The constructor hides the described
 * container, the description, its divider line and the single cover. init then makes one of the
 * two VideoInfoView instances visible and fills it from the message's first file. Styling flags
 * come from a MsgParentViewAttr that init dereferences, so setLayoutAttr must be called before
 * init. Taps on the cover and on the root view are forwarded to an optional VideoMsgListener.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.view.VideoInfoView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

public class VideoMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;
    private LinearLayout root_view;

    private LinearLayout root_video_with_desc;//视频 + 文字
    private TextView tv_desc;//文字描述
    private TextView tv_desc_line;//文字描述底线
    private VideoInfoView videoInfoViewWithDesc;//展示封面的View

    private VideoInfoView videoInfoViewSingle;//展示封面的View

    private MsgParentViewAttr msgParentViewAttr;

    private VideoMsgListener videoMsgListener;

    public VideoMsgView(Context context) {
        this(context, null);
    }

    public VideoMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_videomsg_view, this);
        root_view = rootView.findViewById(R.id.root_view);
        root_video_with_desc = rootView.findViewById(R.id.root_video_with_desc);
        tv_desc = rootView.findViewById(R.id.tv_desc);
        tv_desc_line = rootView.findViewById(R.id.tv_desc_line);
        videoInfoViewWithDesc = rootView.findViewById(R.id.videoInfoView);
        videoInfoViewSingle = rootView.findViewById(R.id.videoInfoView2);

        // Everything starts hidden and unstyled until init chooses a layout.
        root_video_with_desc.setBackground(null);
        root_video_with_desc.setVisibility(GONE);
        tv_desc.setVisibility(GONE);
        tv_desc_line.setVisibility(GONE);
        videoInfoViewSingle.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void init(final IMessage message) {
        String desc = message.getDesc();
        // A null or empty desc takes the else branch and shows the cover alone.
        if (!TextUtils.isEmpty(desc)){
            root_video_with_desc.setVisibility(VISIBLE);
            videoInfoViewSingle.setVisibility(GONE);

            tv_desc.setVisibility(VISIBLE);
            tv_desc.setText(desc);
            int verticalPadding = (int) (mContext.getResources().getDisplayMetrics().density * 8);
            // Pin and file-collect styles drop the top padding. For example, at density 2 the
            // description gets 0 px on top and 16 px below, instead of 16 px on both sides.
            if (msgParentViewAttr.isPinStyle() || msgParentViewAttr.isFileCollectStyle()){
                tv_desc.setPadding(0, 0, 0, verticalPadding);
            }else {
                tv_desc.setPadding(0, verticalPadding, 0, verticalPadding);
            }

            // This VISIBLE is replaced right after by the stroke check, so in the end the divider
            // shows only when isShowVideoStroke is true.
            tv_desc_line.setVisibility(VISIBLE);
            if (msgParentViewAttr != null){
                if (msgParentViewAttr.isShowVideoStroke()) {
                    tv_desc_line.setVisibility(VISIBLE);
                }else {
                    tv_desc_line.setVisibility(GONE);
                }
                if (msgParentViewAttr.isShowVideoStroke()) {
                    root_video_with_desc.setBackgroundResource(R.drawable.im_bg_file_messeage);
                } else {
                    root_video_with_desc.setBackground(null);
                }
            }

            initVideoInfo(videoInfoViewWithDesc, message);

        }else {
            root_video_with_desc.setVisibility(GONE);
            videoInfoViewSingle.setVisibility(VISIBLE);
            initVideoInfo(videoInfoViewSingle, message);

        }

        // Runs in both branches, so the container's background follows the stroke flag even when
        // the container is hidden.
        if (msgParentViewAttr.isShowVideoStroke()) {
            root_video_with_desc.setBackgroundResource(R.drawable.im_bg_file_messeage);
        } else {
            root_video_with_desc.setBackground(null);
        }

        // Applied last, so when this flag is set it overrides the description, divider and
        // background chosen above, and zeroes the described cover's margins. The single cover is
        // left untouched.
        if (msgParentViewAttr.isShowfilesForChuo()){
            tv_desc.setVisibility(GONE);
            tv_desc_line.setVisibility(GONE);
            root_video_with_desc.setBackground(null);
            setMargins(videoInfoViewWithDesc, 0, 0, 0, 0);
        }

        // Reassigned on every init so a recycled view captures its current message.
        root_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != videoMsgListener){
                    videoMsgListener.videoMsgLongClick(message);
                }
            }
        });



    }

    public void initVideoInfo(final VideoInfoView videoInfoView, final IMessage message){
        List<Msg.MultiFileBean> filesList = message.getFilesList();
        // With no files, the cover is neither filled nor given a click listener, so it keeps
        // whatever an earlier init left on it.
        if (filesList == null || filesList.size() == 0){
            return;//异常
        }
        // Only the first file is shown, even when the list holds several.
        final Msg.MultiFileBean multiFileBean = filesList.get(0);
        if (multiFileBean == null){
            return;//异常
        }
        // Width and height fall back to file_w and file_h when the primary value is 0 or negative.
        // For example, width 0 with file_w 640 passes 640.
        videoInfoView.init(
                multiFileBean.getFile_url(),
                multiFileBean.getWidth()>0?multiFileBean.getWidth():multiFileBean.getFile_w(),
                multiFileBean.getHeight()>0?multiFileBean.getHeight():multiFileBean.getFile_h(),
                multiFileBean.getDuration());
        // The click hands the tapped cover view and the chosen file to the listener, which is
        // looked up at click time.
        videoInfoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != videoMsgListener){
                    videoMsgListener.videoMsgSingleClick(message, videoInfoView, multiFileBean);
                }
            }
        });
    }


    /**
     * Changes the margins only when the view's params are MarginLayoutParams; otherwise it does
     * nothing.
     */
    public static void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            // The params are changed in place, so a layout pass is requested to apply the new
            // margins.
            v.requestLayout();
        }
    }



    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }

    public VideoMsgListener getVideoMsgListener() {
        return videoMsgListener;
    }

    public void setVideoMsgListener(VideoMsgListener videoMsgListener) {
        this.videoMsgListener = videoMsgListener;
    }

    public interface VideoMsgListener {
        void videoMsgSingleClick(IMessage message, View videoInfoView, Msg.MultiFileBean multiFileBean);
        void videoMsgLongClick(IMessage message);
    }
}
