/*
 * Draws a span's text over a rounded rectangle in its own background colour, widening the span on
 * the right by a 2dp padding. getSize and draw compute the same width, text width plus padding, so
 * the space that layout reserves is exactly the space the background fills.
 */
package com.ixtevan.imui.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    //额外增加的宽度
    private int padding;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        //padding为2dp
        if(IMToken.init().getContext()!=null) {
            padding = DisplayUtil.dp2px(IMToken.init().getContext(),2.0F);
        }
    }
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        //有文字的地方加上padding
        return (int) paint.measureText(text, start, end) + padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //保存原理的颜色
        int color = paint.getColor();
        paint.setColor(bgColor);
        //背景矩形区域
        RectF rectF = new RectF(x, top, x + (int) paint.measureText(text, start, end)
                + padding, bottom);
        //绘制背景
        canvas.drawRoundRect(rectF,  padding, padding, paint);
        paint.setColor(textColor);
        //绘制文字
        canvas.drawText(text, start, end, x, y, paint);
        //恢复画笔颜色
        paint.setColor(color);
    }
}
