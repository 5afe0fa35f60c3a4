/*
 * Bitmap helpers for display. getBigBitmapForDisplay decodes a file, shrinks it to at most the
 * screen width while keeping its aspect ratio, and rotates it by the degree PhotoHelper reads from
 * the file, using zoomBitmap for the shrink. setProjectStatusImg shows either a project's tag text
 * or its status icon, depending on the JobBean.
 */
package com.ixtevan.zenbenix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.io.File;

public class ImageUtil {
    private static Logger logger = Logger.getLogger(ImageUtil.class);

    /**
     * 获取图片,检查旋转角度,返回直接可以显示的bitmap
     * @param filePath
     * @param context
     * @return
     */
    public static Bitmap getBigBitmapForDisplay(String filePath, Context context) {
        // Returns null for a null path, a missing file, an undecodable image or any exception. The
        // context must be an Activity; any other type fails the cast, which is caught, and the
        // method returns null.
        if (filePath == null)
            return null;
        File bmpFile = new File(filePath);
        if (bmpFile.exists()) {
            try {
                int rotaing = PhotoHelper.readPictureDegree(filePath);
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                if (bitmap == null)
                    return null;

                DisplayMetrics dm = new DisplayMetrics();
                WindowManager wm = ((Activity) context).getWindowManager();
                wm.getDefaultDisplay().getMetrics(dm);

                int screenWidth = dm.widthPixels;
                // A 2160x1440 photo on a 1080-pixel-wide screen gives widthScale 2.0 and a
                // 1080x720 copy; images no wider than the screen keep their size.
                float widthScale = (float) bitmap.getWidth() / screenWidth;
                if (widthScale > 1) {
                    Bitmap bp = zoomBitmap(bitmap, (int) (bitmap.getWidth() / widthScale), (int) (bitmap.getHeight() / widthScale));
                    // The full-size original is recycled once the smaller copy exists, which frees
                    // its pixel memory.
                    bitmap.recycle();
                    return PhotoHelper.rotaingImageView(rotaing, bp);
                } else {
                    return PhotoHelper.rotaingImageView(rotaing, bitmap);
                }
            } catch (Exception e) {
                logger.e(e.getMessage());
            }
        }
        return null;
    }

    /**
     * 按照指定的宽度,高度缩放图片
     * @param bm
     * @param newWidth
     * @param newHeight
     * @return
     */
    private static Bitmap zoomBitmap(Bitmap bm, int newWidth, int newHeight) {
        if (bm == null) {
            return null;
        }
        try {
            // Scales each axis on its own to reach the target size, so 2160x1440 to 1080x720
            // scales by 0.5 and 0.5. Any exception is logged and gives null.
            int width = bm.getWidth();
            int height = bm.getHeight();
            Matrix matrix = new Matrix();
            // 计算缩放比例
            float scaleWidth = (float) newWidth / width;
            float scaleHeight = (float) newHeight / height;
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
            return newbm;
        } catch (Exception e) {
            logger.e(e.getMessage());
            return null;
        }
    }

    public static void setProjectStatusImg(ImageView imgStatus, TextView tvTag, JobBean mData) {
        // 项目标签和项目 状态标签在项目详情中专用，imgStatus是原来的状态图标
        if (!TextUtils.isEmpty(mData.getJob_tag_name())) {
            if (tvTag != null) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setBackgroundResource(R.drawable.home_icon_status_4);
                tvTag.setText(mData.getJob_tag_name());
            }
            imgStatus.setVisibility(View.GONE);
        } else {
            if (tvTag != null) {
                tvTag.setVisibility(View.GONE);
                tvTag.setText("");
            }
            imgStatus.setVisibility(View.VISIBLE);
            // Only work statuses 1, 2 and 3 set an icon; any other value shows no icon.
            if (mData.getWork_status() == 1) {
                imgStatus.setImageResource(R.drawable.home_icon_status_2);
            } else if (mData.getWork_status() == 2) {
                imgStatus.setImageResource(R.drawable.home_icon_status_3);
            } else if (mData.getWork_status() == 3) {
                imgStatus.setImageResource(R.drawable.home_icon_status_1);
            } else {
                imgStatus.setImageDrawable(null);
            }
        }
    }
}
