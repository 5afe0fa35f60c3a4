/*
 * Stamps tiled, tilted text onto an image file. The path-based drawTextMarkToBitmap decodes the
 * file and converts the fixed color and size constants to pixels. It then hands them to the bitmap
 * overload, overwrites the original path with the result and returns the marked bitmap. The
 * overload draws on a mutable copy, cycling through the given strings row by row.
 */
package com.ixtevan.zenbenix.utils.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class WaterMarkUtils {
    /**
     * 水印的透明度0-255:0完全透明，255完全不透明
     */
    private static final String MARK_COLOR = "#14000000";

    /**
     * 平铺角度
     */
    private static final float MARK_DEGREES = -30f;

    /**
     * 文字字体大小
     */
    private static final int MARK_TEXT_SIZE = 14;

    /**
     * 文字内容水印：
     * 将文字水印添加到图片上，覆盖保存到原路径并返回加水印后的图片
     *
     * @param context
     * @param pathName
     */
    public static Bitmap drawTextMarkToBitmap(Context context, String pathName, List<String> markers) {
        // decodeFile returns null for a missing or undecodable file; then nothing is drawn or
        // written.
        Bitmap bitmap = BitmapFactory.decodeFile(pathName);
        if (null == bitmap) return null;

        Bitmap watermarkBitmap = drawTextMarkToBitmap(bitmap, Color.parseColor(MARK_COLOR), sp2px(context, MARK_TEXT_SIZE), MARK_DEGREES, markers);
        // The image is written as JPEG at quality 90 whatever its original format, and write
        // errors are only printed, so the returned bitmap may differ from the file.
        saveBitmap2File(context, watermarkBitmap, pathName);
        return watermarkBitmap;
    }

    private static void saveBitmap2File(Context context, Bitmap bitmap, String str) {
        File file = new File(str);
        try {

            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }

            if (!file.exists()) {
                /**
                 * 如果该文件不存在，则创建新的文件
                 */
                file.createNewFile();
            }
            /**
             * 得到文件的输出流
             */
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                /**
                 * 将 Bitmap 压缩成指定格式的图片并写进文件流中
                 */
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                /**
                 * 刷新此缓冲的输出流，以保证数据全部都能写入到文件中
                 */
                bos.flush();
            } finally {
                /**
                 * 关闭流
                 */
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void addPic2SystemPhotoAlbum(Context context, String str, boolean isDelete) {
        File file = new File(str);//str是图片的地址
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri imageUri = Uri.fromFile(new File(str));//图片的绝对路径
        scanIntent.setData(imageUri);
        context.sendBroadcast(scanIntent);

        if (isDelete)
            file.delete();
    }

    /**
     * 绘制文字到图片上
     *
     * @param bitmap
     * @param textColor
     * @param textSize
     * @return
     */
    public static Bitmap drawTextMarkToBitmap(Bitmap bitmap, int textColor, int textSize, float degrees, List<String> markTexts) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // Canvas needs a mutable bitmap, so the input is copied; a null config falls back to
        // ARGB_8888.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);

        // 旋转角度，直接旋转canvas画布，那么接下来画的都是从旋转以后方向的基础上
        int bitmapWid = bitmap.getWidth();
        int bitmapHei = bitmap.getHeight();
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setDither(true);
        p.setFilterBitmap(true);
        p.setColor(textColor);
        p.setAntiAlias(true);
        p.setTextSize(textSize);


        canvas.save();
        canvas.rotate(degrees);
        // Rows sit at multiples of one eighth of the height: for a height of 800, interval is 100
        // and rows fall at y = 100, 200, ..., 800.
        int interval = bitmapHei / 8;
        int currentLc = 0;
        int currentMarkIndex = 0;
        for (int j = interval; j <= bitmapHei; j += interval) {
            // markTexts must be non-empty, since the first row reads index 0; the index wraps
            // after the last element, so three strings give 0, 1, 2, 0, ...
            String currentText = markTexts.get(currentMarkIndex++);
            if (currentMarkIndex > markTexts.size() - 1) {
                currentMarkIndex = 0;
            }
            int middleLength = bitmapWid / 3;
            float textLength = p.measureText(currentText);
            // A zero-width row is skipped before currentLc is incremented, so it does not flip the
            // stagger, though its string is still consumed from the cycle.
            if (textLength <= 0) {
                continue;
            }
            float textIntervalLc = -bitmapWid;
            // 奇数行错开一个文字宽度，文字之间间隔一个文字宽度
            for (float i = textIntervalLc + (currentLc++ % 2) * textLength; i < bitmapWid; i += textLength * 2) {
                canvas.drawText(currentText, i, j, p);
            }
        }

        canvas.restore();
        return bitmap;
    }

    /**
     * 14 sp at a scaledDensity of 3.0 gives 42.5, truncated to 42.
     */
    private static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
