/*
 * Bottom popup that lets the user choose a video or a voice meeting. Each choice first dismisses
 * the popup and then calls the optional PopupWindowInterface. Tapping the background only
 * dismisses it.
 */
package com.ixtevan.im.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.imui.view.easypopup.BasePopup;

public class VideoMeetChoosePopwindow extends BasePopup<VideoMeetChoosePopwindow> {

    /**
     * Optional; while it is null, the choices just close the popup.
     */
    private PopupWindowInterface popupWindowInterface;

    public void setPopupWindowInterface(PopupWindowInterface popupWindowInterface) {
        this.popupWindowInterface = popupWindowInterface;
    }

    private Context mContext;

    public VideoMeetChoosePopwindow(Context context) {
        setContext(context);
        apply();
        mContext = context;
    }


    @Override
    protected void initAttributes() {
        //初始化属性
        setContentView(R.layout.pop_video_meet_choose, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable, outside touches enabled, with the background dimmed to 0.8.
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.8f);
    }

    @Override
    protected void initViews(View view, VideoMeetChoosePopwindow popupWindow) {
        //处理弹窗view

        FrameLayout bgView = view.findViewById(R.id.bg_view);
        TextView videoTv = view.findViewById(R.id.tv_video);
        TextView voiceTv = view.findViewById(R.id.tv_voice);

        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        videoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the callback, so the popup is already closing when the
                // callback opens anything.
                dismiss();
                if (popupWindowInterface != null){
                    popupWindowInterface.onVideo();
                }
            }
        });
        voiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (popupWindowInterface != null){
                    popupWindowInterface.onVoice();
                }
            }
        });
    }



    /**
     * 显示在窗口底部
     *
     * @param background 用于定位窗口的view
     */
    public void show(View background) {
        // Anchored at the bottom with no offsets.
        showAtLocation(background, Gravity.BOTTOM, 0, 0);
    }

    /**
     * onVideo and onVoice are each called once per tap, after the popup is dismissed.
     */
    public interface PopupWindowInterface{

        void onVideo();
        void onVoice();

    }

}
