/*
 * Draws a ring-shaped pie chart. setData drops zero-valued items, turns each remaining value into
 * a whole-degree sweep and a proportional angle, and requests a redraw. onMeasure picks the view
 * size and then calls initValue, which centres the outer and inner bounding squares; onDraw needs
 * these, so drawing depends on a measure pass having run first. onDraw paints slices clockwise
 * from the top, leaving a gap of spacing degrees after each one. It can also add a leader line and
 * a two-line label per slice, then covers the centre with a white disc to leave a ring. With no
 * items it paints a ring in defaultColor instead.
 */
package com.ixtevan.zenbenix.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixtevan.zenbenix.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View {

    /**
     * 每一块间隔留出来的距离
     */
    private int spacing = 1;
    /**
     * 是否显示文字
     */
    private boolean showText = false;
    /**
     * 总值
     */
    private float totalValue;
    /**
     * 遍历绘制的时候使用到的一个中间变量
     */
    private int mSweep = 0;
    /**
     * 标签线的长度,单位:dp
     */
    private int defaultLineLength = 16;
    /**
     * 标签线的真实长度，转化后的单位：px
     */
    private int mLineLength;

    /**
     * View centre as {x, y} in pixels, filled by initValue from the measured size.
     */
    private int[] centerPoint = new int[2];
    /**
     * Y of each label's line end, indexed like the drawn items. setData sizes it from the
     * unfiltered list, which is never shorter than the filtered one, so the indices onDraw writes
     * stay in range.
     */
    private float[] textYPoint;
    /**
     * 饼状图外圈的半径
     */
    private float pieRadius;
    /**
     * 饼状图内圈的半径
     */
    private float pieRadiusIn;

    /***
     * 饼状图外圈的直径
     */
    private float outerCircleWitdh;
    /***
     * 饼状图内圈的直径
     */
    private float innerCircleWitdh;
    /**
     * 视图的高度
     */
    private int viewHeight;
    /**
     * 视图的宽度
     */
    private int viewWidth;
    /**
     * Bounding square of the outer circle; it stays null until initValue runs during onMeasure.
     */
    private RectF pieOval;
    private List<PieChartValue> mPieItems;
    private Paint piePaint;
    /**
     * 内圆画笔
     */
    private Paint piePaintIn;
    private RectF pieOvalIn;
    private Paint textPaint;

    /**
     * 没有数据时的默认颜色
     */
    private int defaultColor;
    /**
     * 标签文本的颜色
     */
    private int tagTextColor;
    /**
     * 标签文本字体大小
     */
    private int tagTextSize;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义控件属性
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.PieChartView);
        // Attributes are read by index: 0 is the default colour, 1 and 2 are the inner and outer
        // diameters in dp (defaults 60 and 120), 3 is the label colour and 4 is the label size in
        // sp (default 12).
        if(typeArray != null){
            defaultColor = typeArray.getColor(0,Color.parseColor("#FFF5EFE3"));
            innerCircleWitdh = typeArray.getInt(1,60);
            outerCircleWitdh = typeArray.getInt(2,120);
            tagTextColor = typeArray.getColor(3, Color.DKGRAY);
            tagTextSize = typeArray.getInt(4,12);
            typeArray.recycle();
        }
        // Diameters become pixels before the radii are halved from them, so 120dp at density 2
        // gives a 240px diameter and a 120px outer radius.
        innerCircleWitdh = Utils.dip2px(getContext(),innerCircleWitdh);
        outerCircleWitdh = Utils.dip2px(getContext(),outerCircleWitdh);

        //初始化半径
        pieRadius = outerCircleWitdh/2;
        pieRadiusIn = innerCircleWitdh/2;

        //初始化文本画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        //初始化画笔宽度
        textPaint.setStrokeWidth(Utils.dip2px(getContext(), 1));
        //初始化文字大小
        textPaint.setTextSize(Utils.sp2px(getContext(),tagTextSize));
        //初始化标签线的长度
        mLineLength = Utils.dip2px(getContext(), defaultLineLength);

        //初始化饼的画笔
        piePaint = new Paint();
        piePaint.setAntiAlias(true);
        piePaint.setStyle(Paint.Style.FILL);

        //初始化内饼的画笔
        piePaintIn = new Paint();
        piePaintIn.setAntiAlias(true);
        piePaintIn.setStyle(Paint.Style.FILL);
        // White disc drawn over the centre in onDraw; it is what turns the pie into a ring.
        piePaintIn.setColor(Color.WHITE);
    }

    /**
     * Width defaults to 300dp. Height defaults to the outer diameter plus, above and below, a
     * sample text height, the leader line length and 10px, which leaves room for labels at the top
     * and bottom. initValue runs here because it needs the measured size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //如果明确指定大小则使用指定的大小，wrap_content时, widthMeasureSpec的值为AT_MOST,测量模式
        //默认高度为外圈直径加上上下两侧的标签线和文字高度
        setMeasuredDimension(resolveMeasured(widthMeasureSpec, Utils.dip2px(getContext(),300)),
                resolveMeasured(heightMeasureSpec,(int) outerCircleWitdh +
                        (Utils.getTextHeight("\u4efb\u52a1\u534f\u4f5c", textPaint) + mLineLength + 10)*2));
        initValue();
    }

    /**
     * Applies the parent's constraint to a default size. UNSPECIFIED keeps the default, AT_MOST
     * caps it (spec 500 with default 900 gives 500; spec 500 with default 300 gives 300), and
     * EXACTLY takes the spec as is.
     */
    private int resolveMeasured(int measureSpec, int defaultSize){
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch(specMode){
            case MeasureSpec.UNSPECIFIED: //未指定大小时使用默认大小
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST://最大为parent的size
                result = Math.min(specSize,defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * 中心点横坐标,宽的一半，圆弧的外接矩形
     */
    private void initValue() {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        centerPoint[0] = viewWidth/2;
        centerPoint[1] = viewHeight/2;
        // Both rectangles are squares of side 2r around the centre, so arcs drawn in them are
        // circles. They are rebuilt on every measure because the centre moves with the size.
        pieOval = new RectF();
        pieOval.left = centerPoint[0] - pieRadius;
        pieOval.top = centerPoint[1] - pieRadius;
        pieOval.right = centerPoint[0] + pieRadius;
        pieOval.bottom = centerPoint[1] + pieRadius;

        pieOvalIn = new RectF();
        pieOvalIn.left = centerPoint[0] - pieRadiusIn;
        pieOvalIn.top = centerPoint[1] - pieRadiusIn;
        pieOvalIn.right = centerPoint[0] + pieRadiusIn;
        pieOvalIn.bottom = centerPoint[1] + pieRadiusIn;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(mPieItems != null && mPieItems.size() > 0){
            // Slices start at -90, which is 12 o'clock because Canvas angles run clockwise from 3
            // o'clock, plus the spacing gap.
            mSweep = spacing-90 + (int)0.0f;
           for(int i=0; i<mPieItems.size(); i++){
               piePaint.setColor(Color.parseColor(mPieItems.get(i).getColors()));
               // useCenter true draws a filled wedge back to the centre, which the inner disc
               // later hides.
               canvas.drawArc(pieOval,mSweep,mPieItems.get(i).getSw(),true,piePaint);
               if(showText){
                   textPaint.setColor(Color.parseColor(mPieItems.get(i).getColors()));
                   String itemType = mPieItems.get(i).getItemType();
                   // itemType must have the form "first-second", since items[1] is read with no
                   // check.
                   String[] items = itemType.split("-");
                   String firstLineStr = items[0];
                   String secondLineStr = items[1];
                   int width = Utils.getTextWidth(firstLineStr,textPaint);//文字长度
                   int height = Utils.getTextHeight(firstLineStr,textPaint);
                   // The leader line sits at the slice start plus half of percentage, truncated to
                   // int and halved with integer division. For example, value 25 of total 100
                   // gives percentage 90, so the line points 45 degrees past the slice start.
                   int percentage = (int) mPieItems.get(i).getPercentage();
                   float startX_point = centerPoint[0] + (float) (pieRadius * Math.cos(Math.toRadians(mSweep + percentage / 2)));
                   float startY_point = centerPoint[1] + (float) (pieRadius * Math.sin(Math.toRadians(mSweep + percentage / 2)));


                   // The line runs outward from the outer edge to mLineLength pixels beyond it.
                   float endX_point = centerPoint[0] + (float) ((pieRadius + mLineLength) * Math.cos(Math.toRadians(mSweep + percentage / 2)));
                   float endY_point = centerPoint[1] + (float) ((pieRadius + mLineLength) * Math.sin(Math.toRadians(mSweep + percentage / 2)));

                   canvas.drawLine(startX_point,startY_point,endX_point,endY_point,textPaint);

                   //绘制文字
                   textPaint.setColor(tagTextColor);
                   // Labels on the right half go 10px right of the line end. On the left half they
                   // end 10px before it, shifted by the first line's width. The second line sits
                   // one text height lower.
                   if (endX_point > startX_point) {

                       canvas.drawText(firstLineStr, endX_point + 10, endY_point, textPaint);
                       canvas.drawText(secondLineStr, endX_point + 10, endY_point + height, textPaint);
                   } else {
                       canvas.drawText(firstLineStr, endX_point - width - 10, endY_point, textPaint);
                       canvas.drawText(secondLineStr, endX_point - width - 10, endY_point + height, textPaint);
                   }
                   textYPoint[i] = endY_point;
               }
               // Advances past this slice and its gap. setData has already shrunk sw by the gaps,
               // so slices plus gaps stay close to 360.
               mSweep +=mPieItems.get(i).getSw() + spacing;
           }
        }else{
            // With no items, a full disc is drawn in defaultColor.
            piePaint.setColor(defaultColor);
            canvas.drawArc(pieOval,0,360,true,piePaint);
        }

        // With data, the inner disc uses the configured inner radius. Otherwise it is inset 16dp
        // from the outer edge, so the empty state shows a 16dp ring.
        if(mPieItems !=  null && mPieItems.size() > 0){
            pieOvalIn = new RectF();
            pieOvalIn.left = centerPoint[0] - pieRadiusIn;
            pieOvalIn.top = centerPoint[1] - pieRadiusIn;
            pieOvalIn.right = centerPoint[0] + pieRadiusIn;
            pieOvalIn.bottom = centerPoint[1] + pieRadiusIn;
            canvas.drawArc(pieOvalIn,0,360,true,piePaintIn);
        }else{
            pieOvalIn = new RectF();
            int padding = Utils.dip2px(getContext(),16);
            pieOvalIn.left = centerPoint[0] - pieRadius + padding;
            pieOvalIn.top = centerPoint[1] - pieRadius + padding;
            pieOvalIn.right = centerPoint[0] + pieRadius - padding;
            pieOvalIn.bottom = centerPoint[1] + pieRadius - padding;
            canvas.drawArc(pieOvalIn,0,360,true,piePaintIn);
        }

    }

    /**
     * A null or empty list only requests a redraw, so the previous items stay on screen. The total
     * counts every item, but zero-valued items are dropped before angles are computed. If all
     * values are zero, the filtered list is empty and onDraw shows the empty ring.
     */
    public void setData(List<PieChartValue> pieChartVals) {
        if(pieChartVals != null && pieChartVals.size() != 0){
            textYPoint = new float[pieChartVals.size()];

            //把值为0的项目剔除，不显示
            List<PieChartValue> temList = new ArrayList<>();
            totalValue = 0.0f;
            for(PieChartValue pieChartValue : pieChartVals){
                totalValue += pieChartValue.getItemValue();
            }

            for(int i=0; i<pieChartVals.size(); i++){
                if(pieChartVals.get(i).getItemValue() != 0){
                    temList.add(pieChartVals.get(i));
                }
            }

            mPieItems = temList;

            //多于一块时，每块之间留出间隔
            int intervalTotal = 0;
            if(mPieItems.size()>1){
                intervalTotal = spacing*mPieItems.size();
            }

            //每一个项目设置颜色并且计算扫过的角度
            for(int i=0; i<mPieItems.size(); i++){
                piePaint.setColor(Color.parseColor(mPieItems.get(i).getColors()));

                // Sweep is the item's share of the degrees left after gaps, rounded by
                // DecimalFormat's default HALF_EVEN mode. Values 1, 1, 2 leave 357 usable degrees,
                // so sweeps of 89.25, 89.25 and 178.5 become 89, 89 and 178. With three 1-degree
                // gaps the ring then covers 359 degrees.
                double sw = mPieItems.get(i).getItemValue()/totalValue*(360-intervalTotal);
                DecimalFormat format = new DecimalFormat("0");
                String formatSw = format.format(sw);
                int newSw = Integer.parseInt(formatSw);
                mPieItems.get(i).setSw((int)newSw);

                // percentage is the share of a full 360 without gaps (90, 90 and 180 for the
                // values above) and only places the labels.
                float percentage = (float) (360.0f / totalValue * mPieItems.get(i).getItemValue());
                mPieItems.get(i).setPercentage(percentage);
            }

            //重绘
            invalidate();

        }else{
            invalidate();
        }
    }

    /**
     * Input and computed state for one slice. itemType is split on "-" for the label, colors goes
     * to Color.parseColor, and setData writes sw and percentage.
     */
    public static class PieChartValue{
        /**
         * 项目的类型
         */
        private String itemType;
        /**
         * 项目对应的值
         */
        private double value;
        /**
         * 项目对应的颜色
         */
        private String colors;
        /**
         * 每个项目扫过的角度
         */
        private int sw;

        private float percentage;

        public float getPercentage() {
            return percentage;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public PieChartValue(String itemType,double value,String colors){
            this.itemType = itemType;
            this.value = value;
            this.colors = colors;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public double getItemValue() {
            return value;
        }

        public void setItemValue(double value) {
            this.value = value;
        }

        public String getColors() {
            return colors;
        }

        public void setColors(String colors) {
            this.colors = colors;
        }

        public int getSw() {
            return sw;
        }

        public void setSw(int sw) {
            this.sw = sw;
        }

        @Override
        public String toString() {
            return "PieChartValue{" +
                    "itemType='" + itemType + '\'' +
                    ", value=" + value +
                    ", colors='" + colors + '\'' +
                    ", sw=" + sw +
                    '}';
        }
    }

    public static class Utils {
        /**
         * 根据手机的分辨率从 dp 的单位 转成px(像素)
         */
        public static int dip2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

        /**
         * 将sp值转换为px值，保证文字大小不变
         */
        public static int sp2px(Context context, float spValue) {
            final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (spValue * fontScale + 0.5f);
        }

        /**
         * 获取文字的长度
         * @param str 传入的字符串，获取它的长度
         * @param paint 用来绘制字符串的画笔
         */
        public static int getTextWidth(String str,Paint paint){
            Rect rect = new Rect();
            paint.getTextBounds(str,0,str.length(),rect);
            int w = rect.width();
            return w;
        }

        /**
         * 获取文字的高度
         * @param str 传入的字符串，获取它的高度
         * @param paint 用来绘制字符串的画笔
         */
        public static int getTextHeight(String str,Paint paint){
            Rect rect = new Rect();
            paint.getTextBounds(str,0,str.length(),rect);
            int w = rect.height();
            return w;
        }
    }
}
