/*
 * Shows a video thumbnail card with a duration label. The constructor inflates the layout and
 * finds the container, the preview image and the time text. init sizes the container from the
 * given dimensions and shows the given duration at once. It then asks MediaUtils for a frame, and
 * the callback sets the image or a gray placeholder and re-sizes and re-labels when the result
 * carries positive values.
 */
package com.ixtevan.imui.messages.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.imui.view.RoundedCornerImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class VideoInfoView extends FrameLayout {

    private Context mContext;


    /**
     * 视频
     */
    private RelativeLayout rl_video_item;
    private RoundedCornerImageView iv_video_show;
    private TextView tv_video_time;

    public VideoInfoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_info_view, this);
        rl_video_item = view.findViewById(R.id.rl_video_item);
        iv_video_show = view.findViewById(R.id.iv_video_show);
        tv_video_time = view.findViewById(R.id.tv_video_time);
    }



    /**
     * 加载图片
     *
     * @param path 视频路径
     */
    public void init(String path, int width, int height) {
        // A duration of 0 shows "00:00" until the callback supplies a positive one.
        init(path, width, height, 0);
    }

    /**
     * 加载图片
     *
     * @param path     视频路径
     * @param duration 时长
     */
    public void init(String path, int width, int height, final int duration) {
        initVideoViewLp(width, height);
        initVideoTime(duration);
        MediaUtils.getImageForVideo(mContext, path, new MediaUtils.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(MediaUtils.VideoInfoBean bitmap) {
                // A null result or a null bitmap falls back to the gray placeholder drawable.
                if (null != bitmap) {
                    if (null != bitmap.bitmap) {
                        iv_video_show.setImageBitmap(bitmap.bitmap);
                    } else {
                        iv_video_show.setImageResource(R.drawable.bg_video_gray_4);
                    }
                    if (bitmap.width > 0 && bitmap.height > 0) {
                        initVideoViewLp(bitmap.width, bitmap.height);
                    }
                    if (bitmap.duration > 0)
                        initVideoTime(bitmap.duration);

                } else {
                    iv_video_show.setImageResource(R.drawable.bg_video_gray_4);
                }
            }
        });
    }

    /**
     * 视频view 大小
     *
     * @param w w
     * @param h h
     */
    private ViewGroup.LayoutParams initVideoViewLp(int w, int h) {
        // A landscape size gets the 160dp width and a portrait or square one the 120dp width, and
        // the height keeps the aspect ratio. For example, 1920x1080 gives 160dp by 90dp. A zero
        // side is replaced by 120dp, which avoids dividing by zero.
        int max = DisplayUtil.dp2px(mContext, 120);
        int mid = DisplayUtil.dp2px(mContext, 160);
        if (w == 0) {
            w = max;
        }
        if (h == 0) {
            h = max;
        }
        int fixedWidth;
        if (w > h) {
            fixedWidth = mid;
        } else {
            fixedWidth = max;
        }
        ViewGroup.LayoutParams layoutParams = rl_video_item.getLayoutParams();
        layoutParams.width = fixedWidth;
        // Integer division truncates toward zero.
        layoutParams.height = (layoutParams.width * h) / w;
        rl_video_item.setLayoutParams(layoutParams);
        return layoutParams;
    }


    /**
     * 初始化视频时长
     *
     * @param duration 视频长度
     */
    private void initVideoTime(int duration) {
        // The duration is in seconds, and formatting in GMT keeps any zone offset out of the
        // result, so 75 gives "01:15". Minutes wrap past an hour, so 3661 gives "01:01".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String format = formatter.format(new Date(duration * 1000));
        tv_video_time.setText(format);
    }



}
