/*
 * Custom Android view that draws a multi-series line chart, with one date per x slot, six y labels
 * and gridlines, and a touch marker. setDatas rounds the largest value up to a scale maximum,
 * sizes the left margin to the widest y label, then initMeasureData (also run from onMeasure) sets
 * the pixel spacing and the touch rectangle. onDraw must run drawX before drawLine and
 * drawTouchPoint: drawX fills xkeyValuesMap (pixel x to date) and firstLineX/endLineX, and
 * drawLine fills xyValuesMap (date plus series key to pixel y), both of which the marker reads.
 * Touch handling sets onFocus after a delayed message and redraws, reporting the nearest date to
 * onTouchResultListener.
 */
package com.ixtevan.zenbenix.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 折线图
 */
public class MLineView extends View {

    /**
     * 最大X轴点个数
     */
    private int maxRowX = 10;
    /**
     * Y轴格子数
     */
    private int maxRowY = 5;
    /**
     * 坐标原点x，y
     */
    private float originX, originY;
    /**
     * 上下左右边距
     */
    private int paddingLeft, paddingRight,
            paddingTop, paddingBottom;
    /**
     * x轴，y轴坐标刻点长度
     */
    private int xyLinePaddingLable = 10;
    /**
     * 坐标点画笔
     */
    private Paint paintLine, paintLine2,
            paintXYLable, paintDash;
    /**
     * 触摸线画笔
     */
    private Paint paintTouchLine;

    /**
     * X，y轴长度
     */
    private float viewWidth, viewHeight;
    /**
     * 最大的y值
     */
    private long maxValues = 100;
    /**
     * One entry per x slot in display order; each entry maps series keys to values, and drawLine
     * expects every entry to hold each key of the first entry.
     */
    private List<LineModel> mTrendsData;
    /**
     * 折线样式
     */
    private int line_style;

    /**
     * Only TYPE_10 is compared against line_style; any other value gets plain integer y labels.
     */
    public static final int TYPE_10 = 1;
    public static final int TYPE_20 = 2;
    public static final int TYPE_30 = 3;

    /**
     * 数值刻度格子
     */
    private int scalePadding = 10;
    /**
     * Y轴每一个格子的距离
     */
    private float intervalY;
    /**
     * X轴每一个格子的距离
     */
    private float intervalX;
    /**
     * 展示区域
     */
    private RectF lineShowF = new RectF();
    /**
     * 参与touch的所有x轴数值坐标
     */
    private Map<Integer, String> xkeyValuesMap = new HashMap<>();
    /**
     * 参与touch的所有x,y轴数值坐标
     */
    private HashMap<String, Float> xyValuesMap = new HashMap<>();
    /**
     * 第一个点的x轴
     */
    private float firstLineX = 0;
    /**
     * 最后一个点的x轴
     */
    private float endLineX = 0;
    // 是否启用触摸
    protected boolean touchEnable = true;
    // 是否显示了 触摸
    protected boolean onFocus = false;
    // 持续按下时间
    protected int focusPreTime = 0;

    /**
     * Message 100 is posted on ACTION_DOWN after focusPreTime ms (default 0) and removed on up,
     * cancel or a vertical drag; when it fires, it turns the marker on and redraws.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                onFocus = true;
                onTouchMoved(lastTouchPoint);
            }
        }
    };
    // 按下的点
    protected PointF downPoint = new PointF();
    // 手指触摸点
    protected PointF lastTouchPoint;

    public MLineView(Context context) {
        this(context, null);
    }


    public MLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MLineView(Context context,
                     @Nullable AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The first styleable attribute, read by index, becomes line_style; 0 when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MLineView);
        if (typedArray != null) {
            this.line_style = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
        init();
    }

    //配置画笔
    private void init() {
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(Color.parseColor("#73000000"));
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(1);

        // Its color is replaced per point in drawLine from each LineValueModel.color.
        paintLine2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine2.setColor(Color.parseColor("#FF5B8FF9"));
        paintLine2.setStyle(Paint.Style.STROKE);
        paintLine2.setStrokeWidth(Utils.dip2px(getContext(), 2));
        paintLine2.setStrokeCap(Paint.Cap.ROUND);

        paintXYLable = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintXYLable.setColor(Color.parseColor("#73000000"));
        paintXYLable.setStyle(Paint.Style.FILL);
        paintXYLable.setTextSize(Utils.sp2px(getContext(), 10));

        paintDash = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDash.setColor(Color.parseColor("#26000000"));
        paintDash.setStyle(Paint.Style.STROKE);
        paintDash.setStrokeWidth(1);

        paintTouchLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTouchLine.setColor(Color.parseColor("#000000"));
        paintTouchLine.setStyle(Paint.Style.FILL);
        paintTouchLine.setStrokeWidth(1);

        // paddingLeft is a default only; setDatas replaces it with the measured width of the y
        // labels.
        paddingLeft = Utils.dip2px(getContext(), 40);
        paddingRight = Utils.dip2px(getContext(), 10);
        paddingBottom = Utils.dip2px(getContext(), 30);
        paddingTop = Utils.dip2px(getContext(), 20);
        scalePadding = Utils.dip2px(getContext(), 10);
    }


    public void setDatas(List<LineModel> data) {
        if (data == null) {
            return;
        }
        this.mTrendsData = data;
        // One x slot per data entry, so intervalX is recomputed from this count.
        maxRowX = mTrendsData.size();


        //获得最大值
        long currentValue, currenValueMax = 0;
        // Scans every series at every point; if all values are zero or negative the maximum stays
        // 0.
        for (int i = 0; i < mTrendsData.size(); i++) {
            HashMap<String, LineValueModel> tempData = mTrendsData.get(i).getValues();
            for (Map.Entry<String, LineValueModel> entry : tempData.entrySet()) {
                currentValue = entry.getValue().value;
                if (currenValueMax < currentValue) {
                    currenValueMax = currentValue;
                }
            }
        }

        //根据最高位补零计算出合适值
        String tempStr = String.valueOf(currenValueMax);
        // temper becomes 10 to the power (digits - 1), e.g. 3456 gives 1000.
        long temper = 1;
        for (long i = 0; i < tempStr.length() - 1; i++) {
            temper = temper * 10;
        }

        tempStr = String.valueOf(tempStr.charAt(0));

        // Rounds up past the leading digit: 3456 gives (3 + 1) * 1000 = 4000, and an exact 3000
        // also gives 4000, so the top line always sits above the data.
        maxValues = (Long.parseLong(tempStr) + 1) * temper;

        //样式1按金额格式计算左边距
        if (line_style == TYPE_10) {
            // Money style keeps at least 10000 and measures each of the six labels after the same
            // changeF2Y/formatBigNum formatting drawY uses, keeping the widest.
            if (maxValues == 0 || maxValues < 10000) {
                maxValues = 10000;
            }
            int max = Utils.getTextWidth(DecimalFormatUtils.formatBigNum(DecimalFormatUtils.changeF2Y(String.valueOf(maxValues))), paintXYLable);
            int textWidth;
            for (long i = 0; i < maxRowY + 1; i++) {
                textWidth = Utils.getTextWidth(DecimalFormatUtils.formatBigNum(DecimalFormatUtils.changeF2Y(String.valueOf(i == 0 ? 0 : (maxValues / maxRowY) * i))), paintXYLable);
                if (textWidth > max) {
                    max = textWidth;
                }
            }
            // Margin is widest label plus 2dp gap plus tick length, so drawY's right-aligned
            // labels fit left of the axis.
            paddingLeft = max + Utils.dip2px(getContext(), 2) + xyLinePaddingLable;
        } else {
            if (maxValues == 0 || maxValues < 100) {
                maxValues = 100;
            }
            // With plain labels maxValues has the most digits, so its width alone sets the margin.
            paddingLeft = Utils.getTextWidth(maxValues + "", paintXYLable) + Utils.dip2px(getContext(), 2) + xyLinePaddingLable;
        }

        // Recomputes spacing with the new margin and point count, since onMeasure may have run
        // before data arrived.
        initMeasureData();
        invalidate();//重绘 onDraw
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Gridlines first, then series, then y labels, then the marker on top; drawTouchPoint
        // depends on maps filled by the two calls before it in this same pass.
        drawX(canvas);
        drawLine(canvas);
        drawY(canvas);
        // 在控件上绘制触点线与触点数值
        drawTouchPoint(canvas);
    }

    /**
     * 绘制x轴底部文字
     * 绘制虚线
     *
     * @param canvas
     */
    private void drawX(Canvas canvas) {
        // Rebuilt every frame so its keys match the current layout.
        xkeyValuesMap = new HashMap<>();

        Path xPath = new Path();
        // Dashes are 8px on and 10px off.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{8, 10, 8, 10}, 0);
        paintDash.setPathEffect(pathEffect);
        int i;
        // maxRowY + 1 lines, one per y label, stepping intervalY up from the baseline.
        for (i = 0; i < maxRowY + 1; i++) {
            xPath.moveTo(originX + paddingLeft, viewHeight - (intervalY * i) - paddingBottom);
            xPath.lineTo(viewWidth, viewHeight - (intervalY * i) - paddingBottom);
        }
        canvas.drawPath(xPath, paintDash);

        // 画底部横向实线
        Path centerLine = new Path();
        centerLine.moveTo(originX + paddingLeft, originY - paddingBottom);
        centerLine.lineTo(viewWidth, originY - paddingBottom);
        canvas.drawPath(centerLine, paintLine);

        // Grid and baseline are still drawn with no data; only labels and ticks need it.
        if (mTrendsData == null || mTrendsData.size() == 0) {
            return;
        }

        float startX, startY, stopX;
        for (i = 0; i < maxRowX; i++) {
            // With originX 0 this matches drawLine's startPoint; e.g. paddingLeft 60, scalePadding
            // 30, intervalX 50 puts i = 2 at 190.
            startX = paddingLeft + (i * intervalX) + scalePadding;
            startY = originY - paddingBottom;
            // Despite its name, stopX is a y coordinate: the bottom end of the tick,
            // xyLinePaddingLable px below the baseline.
            stopX = startY + xyLinePaddingLable;
            //记录第一个和最后一个点的坐标
            if (i == 0) {
                firstLineX = startX;
            } else if (i == maxRowX - 1) {
                endLineX = startX;
            }
            //底部日期的坐标
            String date = mTrendsData.get(i).getDate();
            // Dates in yyyy-MM-dd are shortened to MM-dd for the label; on a parse failure the raw
            // string is shown.
            SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd");
            Date d = null;
            try {
                d = fm.parse(date);
                fm = new SimpleDateFormat("MM-dd");
                date = fm.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Stores the unshortened date, keyed by truncated pixel x, because drawTouchPoint
            // compares it with LineModel.date.
            xkeyValuesMap.put((int) startX, mTrendsData.get(i).getDate());
            boolean drawFlag = false;
            // Labels only the first, middle and last slots; with 7 points that is indices 0, 3 and
            // 6.
            if (i == 0 || i == maxRowX - 1 || i == maxRowX / 2) {
                drawFlag = true;
            }

            if (drawFlag) {
                int distance = Utils.getTextWidth(date, paintXYLable);
                int height = Utils.getTextHeight(date, paintXYLable);
                //最后一个点往前面移10
                if (i == maxRowX - 1) {
                    canvas.drawText(date, startX - distance / 2 - 10, stopX + height + 10, paintXYLable);

                } else {
                    canvas.drawText(date, startX - distance / 2, stopX + height + 10, paintXYLable);
                }
                canvas.drawLine(startX, startY, startX, stopX, paintLine);
            }

        }
    }


    // 绘制曲线
    private void drawLine(Canvas canvas) {
        if (mTrendsData == null || mTrendsData.size() == 0) {
            return;
        }

        // Series keys come from the first entry; a later entry missing a key fails on model.value.
        Iterator entries = mTrendsData.get(0).values.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            String key = (String) entry.getKey();
            float startY = mTrendsData.get(0).getValues().get(key).value;
            // Pixels per value unit: plot height over maxValues; e.g. 100px over 4000 is 0.025, so
            // 2000 plots 50px above the baseline.
            float heightUnitY = intervalY * maxRowY / maxValues;
            Path pathY = new Path();
            float startPoint = paddingLeft + originX + scalePadding;
            // The loop's first lineTo lands on this same point, so the path starts with a
            // zero-length segment.
            pathY.moveTo(startPoint, originY - paddingBottom - (startY * heightUnitY));
            for (int i = 0; i < mTrendsData.size(); i++) {
                HashMap<String, LineValueModel> tempData = mTrendsData.get(i).getValues();
                LineValueModel model = tempData.get(key);
                float y = originY - paddingBottom - (model.value * heightUnitY);
                pathY.lineTo((i * intervalX) + startPoint, y);
                // The growing path is redrawn after every point with that point's color, so the
                // last point's color covers the whole series.
                paintLine2.setColor(Color.parseColor(tempData.get(key).color));
                canvas.drawPath(pathY, paintLine2);

                String currentDate = mTrendsData.get(i).getDate();
                // Key is date followed by series key; drawTouchPoint rebuilds it the same way to
                // find the circle's y.
                xyValuesMap.put(currentDate + key, y);
            }
        }
    }

    // 绘制Y轴数值
    private void drawY(Canvas canvas) {
        String text;
        long temper = 0;
        for (int i = 0; i < maxRowY + 1; i++) {
            // Labels step by maxValues / maxRowY in integer division; 4000 gives 0, 800, ... 4000.
            temper = (i == 0) ? 0 : (maxValues / maxRowY) * i;
            float y;
            float x;
            if (line_style == TYPE_10) {
                text = DecimalFormatUtils.formatBigNum(DecimalFormatUtils.changeF2Y(String.valueOf(temper)));
                int textWidth = Utils.getTextWidth(text, paintXYLable);
                int textHeight = Utils.getTextHeight(text, paintXYLable);

                // Right-aligned to the tick gap and lowered by half the text height to center on
                // the gridline.
                canvas.drawText(text, originX + paddingLeft - textWidth - xyLinePaddingLable, originY - paddingBottom - ((intervalY) * i) + (textHeight / 2.0f), paintXYLable);
            } else {
                int textWidth = Utils.getTextWidth(temper + "", paintXYLable);
                int textHeight = Utils.getTextHeight(temper + "", paintXYLable);
                x = originX + paddingLeft - textWidth - xyLinePaddingLable;
                y = originY - paddingBottom - ((intervalY) * i) + (textHeight / 2.0f);
                canvas.drawText(temper + "", x, y, paintXYLable);
            }

        }

    }

    // 在控件上绘制触点线与触点数值
    private void drawTouchPoint(Canvas canvas) {
        // The listener is told (null, 0) on any pass that draws no marker, including after the
        // finger lifts.
        if (!onFocus || lastTouchPoint == null || xkeyValuesMap.isEmpty()) {
            if (onTouchResultListener != null) {
                onTouchResultListener.onResult(null, 0);
            }
            return;
        }
        // 触摸范围左右各放宽20像素
        if (lastTouchPoint.x < lineShowF.left - 20 || lastTouchPoint.x > lineShowF.right + 20 || lastTouchPoint.y < lineShowF.top || lastTouchPoint.y > lineShowF.bottom) {
            invalidate();
            if (onTouchResultListener != null) {
                onTouchResultListener.onResult(null, 0);
            }
            return;
        }
        float keyX = lastTouchPoint.x;
        // Snaps the finger x to the nearest recorded slot x.
        keyX = Utils.binarysearchKey(xkeyValuesMap.keySet().toArray(), (int) keyX);
        // Top of the plot, maxRowY grid rows above the baseline.
        float lineEndY = originY - paddingBottom - intervalY * maxRowY;

        //计算出keyX是否在曲线里面
        if (keyX >= firstLineX && keyX <= endLineX) {
            canvas.drawLine(keyX, originY - paddingBottom, keyX, lineEndY, paintTouchLine);
        }

        // Keys were stored as truncated ints, so the float snap is cast back to look them up.
        String linePodate = xkeyValuesMap.get((int) keyX);
        if (onTouchResultListener != null) {
            onTouchResultListener.onResult(linePodate, (int) keyX);
        }

        //根据key找数据
        for (int ipo = 0; ipo < mTrendsData.size(); ipo++) {
            LineModel ptModel = mTrendsData.get(ipo);
            if (ptModel.date.equals(linePodate)) {
                Iterator entries = ptModel.getValues().entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    String key = (String) entry.getKey();
                    //绘制圆
                    float yy = xyValuesMap.get(linePodate + key);
                    canvas.drawCircle(keyX, yy, Utils.dip2px(getContext(), 2), paintTouchLine);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact size, width defaults to the screen width and height to 160dp.
        int width = resolveMeasured(widthMeasureSpec, Utils.getScreenWidth(getContext()));
        int height = resolveMeasured(heightMeasureSpec, Utils.dip2px(getContext(), 160));
        setMeasuredDimension(width, height);
        viewWidth = width;
        viewHeight = height;
        // Recomputed here so spacing follows the laid-out size.
        initMeasureData();
    }

    /**
     * 初始化计算相关数据
     */
    private void initMeasureData() {
        originX = 0;
        originY = viewHeight;
        // Leaves scalePadding on both ends; e.g. width 1080, left 120, right 30, scalePadding 30,
        // 10 points gives 870 / 9 ≈ 96.7, placing the last point at 1020.
        intervalX = (viewWidth - (paddingLeft) - paddingRight - scalePadding * 2) / (maxRowX - 1);
        // maxRowY equal rows between the top margin and the baseline.
        intervalY = (originY - paddingBottom - paddingTop) / maxRowY;

        // Touch area spans the plot height and from the axis to paddingLeft + intervalX * maxRowX.
        lineShowF = new RectF(
                originX + paddingLeft,
                originY - paddingBottom - (intervalY * maxRowY),
                originX + paddingLeft + (intervalX * maxRowX),
                originY - paddingBottom);

    }

    /**
     * 测量规则
     *
     * @param measureSpec
     * @param defaultSize
     * @return
     */
    private int resolveMeasured(int measureSpec,
                                int defaultSize) {
        int result;
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY uses the given size, AT_MOST caps the default by it, UNSPECIFIED uses the
        // default.
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, defaultSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            default:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before super passes the event to onTouchEvent, so on ACTION_UP onFocus is already
        // false when onTouchEvent redraws.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                if (touchEnable)
                    handler.sendEmptyMessageDelayed(100, focusPreTime);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeMessages(100);
                onFocus = false;
                touchEnable = true;
                onTouchMoved(null);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!onFocus) {
                    // A drag more than 20px vertical and steeper than horizontal before focus
                    // hands the gesture back to the parent for scrolling and cancels the pending
                    // focus.
                    if (Math.abs(event.getY() - downPoint.y) > 20
                            && Math.abs(event.getY() - downPoint.y) > Math.abs(event.getX() - downPoint.x)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        handler.removeMessages(100);
                        onFocus = false;
                        touchEnable = true;
                        return super.dispatchTouchEvent(event);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // Once focused, the parent is kept from intercepting so horizontal scrubbing
                    // stays with the chart.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;

        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true below keeps the view receiving the rest of the gesture.
        if (!touchEnable) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchPoint = new PointF(event.getX(), event.getY());
                if (onFocus) {
                    onTouchMoved(lastTouchPoint);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Coordinates are truncated to whole pixels.
                lastTouchPoint.x = (int) event.getX();
                lastTouchPoint.y = (int) event.getY();
                if (onFocus) {
                    onTouchMoved(lastTouchPoint);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                // Position is reset to (0, 0); the redraw then hides the marker because onFocus
                // was cleared in dispatchTouchEvent.
                lastTouchPoint.x = 0;
                lastTouchPoint.y = 0;
                //重绘 draw
                onTouchMoved(null);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
        }
        return true;
    }

    /**
     * The point is ignored; all marker state is read in onDraw.
     */
    private void onTouchMoved(PointF measurePoint) {
        invalidate();
    }

    public static class LineModel {

        /**
         * Expected as yyyy-MM-dd for the shortened label, and used as part of the xyValuesMap key.
         */
        private String date;
        private HashMap<String, LineValueModel> values;

        public LineModel(String date, HashMap<String, LineValueModel> values) {
            this.date = date;
            this.values = values;
        }

        public HashMap<String, LineValueModel> getValues() {
            return values;
        }

        public void setValues(HashMap<String, LineValueModel> values) {
            this.values = values;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    public static class LineValueModel {


        /**
         * color must be a string Color.parseColor accepts; value is in the same units as
         * maxValues.
         */
        public LineValueModel(long value, String color) {
            this.color = color;
            this.value = value;
        }

        public String color;
        public long value;
    }

    public static class Utils {

        private static int screenWidth;

        public static int dip2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adds 0.5 before truncating to round; 10dp at density 2.75 gives 28px.
            return (int) (dpValue * scale + 0.5f);
        }

        public static int sp2px(Context context, float dpValue) {
            // Uses scaledDensity so text follows the user's font scale.
            final float scale = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (dpValue * scale + 0.5f);
        }

        public static int getTextWidth(String text, Paint paint) {
            Rect rect = new Rect();
            // Measures the ink bounds of the glyphs, not the advance width.
            paint.getTextBounds(text, 0, text.length(), rect);
            return rect.width();
        }

        public static int getTextHeight(String text, Paint paint) {
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            return rect.height();
        }

        public static int getScreenWidth(Context mContext) {
            // The first display width found is cached for the process and reused by every later
            // call.
            if (screenWidth == 0) {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                android.view.Display display = wm.getDefaultDisplay();
                screenWidth = display.getWidth();
            }
            return screenWidth;
        }


        /**
         * 折半查找key
         *
         * @param keys
         * @param touchX
         * @return
         */
        public static float binarysearchKey(Object[] keys, int touchX) {

            // Sorts the array passed in; drawTouchPoint passes a fresh keySet copy.
            Arrays.sort(keys);
            int start = 0;
            int end = keys.length - 1;
            // Narrows start and end until they are adjacent or equal; e.g. keys 150, 250, 350, 450
            // and touch 320 end with start 250 and end 350.
            while (start != end) {
                int index, centerLen, centerKey;
                index = (end + start) / 2;
                centerLen = end - start;
                centerKey = (Integer) keys[index];
                if (touchX == centerKey) {
                    return centerKey;
                } else if (touchX > centerKey) {
                    start = index;
                } else {
                    end = index;
                }

                // Once the window has width 1 the bisection stops moving, so the loop exits here.
                if (centerLen <= 1) {
                    break;
                }
            }
            int valueEnd = (Integer) keys[end];
            int valueStart = (Integer) keys[start];
            // Picks end when the touch is at or past it or closer to it than half the gap; 320
            // gives 350 because 50 > 30, while 300 ties at 50 and returns 250.
            if (touchX >= valueEnd || Math.abs((valueEnd - valueStart) / 2) > Math.abs(valueEnd - touchX)) {
                return valueEnd;
            }
            return valueStart;
        }

    }

    /**
     * Receives the snapped date and pixel x, or null and 0 when no marker is shown.
     */
    public OnTouchResultListener onTouchResultListener;

    public interface OnTouchResultListener {
        void onResult(String xValue, int x);
    }

    public void setOnTouchResultListener(OnTouchResultListener l) {
        this.onTouchResultListener = l;
    }

}
