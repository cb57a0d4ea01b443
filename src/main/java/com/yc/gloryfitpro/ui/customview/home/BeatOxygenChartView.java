/*
 * Draws a horizontal range bar made of a left block and a right block split by a gap. A vertical
 * marker line topped by a dot shows where a current value lies between a minimum and a target.
 * Sizes and colors come from XML attributes in the constructor, with defaults, and setters can
 * change them later, taking dp values for sizes. onDraw reapplies every color and width to the
 * three paints before drawing, so setter changes show up on the next draw; only the three value
 * setters request that draw themselves.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.yc.gloryfitpro.R;

/**
 * @Description 血氧心率范围
 **/
public class BeatOxygenChartView extends View {

    private float leftPercent;//左侧比例
    private float topMargin;//顶部间距
    private float targetValue;//目标值
    private float currentValue;//当前值
    private float intervalDistance;//左右间距
    private int leftRectColor;//左侧颜色
    private int rigthRectColor;//右侧颜色
    private int lineColor;//竖线颜色
    private float linePaintWidth;//线宽度
    private float radius;//半径
    private float minValue;//最小值
    private final Paint mLeftPaint = new Paint();
    private final Paint mRightPaint = new Paint();
    private final RectF mLeftRectF = new RectF();
    private final RectF mRightRectF = new RectF();
    private final Paint mLinePaint = new Paint();


    public BeatOxygenChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OxygenChartView);
        // Each default applies when the attribute is absent.
        leftRectColor = typedArray.getColor(R.styleable.OxygenChartView_oxygenLeftRectColor, Color.parseColor("#99FFA43D"));
        rigthRectColor = typedArray.getColor(R.styleable.OxygenChartView_oxygenRightRectColor, Color.parseColor("#9923AEAB"));
        lineColor = typedArray.getColor(R.styleable.OxygenChartView_oxygenLineColor, Color.parseColor("#23AEAB"));
        leftPercent = typedArray.getFloat(R.styleable.OxygenChartView_oxygenLeftPercent, 0.7F);
        topMargin = typedArray.getDimension(R.styleable.OxygenChartView_oxygenTopMargin, dp2px(20));
        targetValue = typedArray.getFloat(R.styleable.OxygenChartView_oxygenTargetValue, 100F);
        currentValue = typedArray.getFloat(R.styleable.OxygenChartView_oxygenCurrentValue, 70F);
        linePaintWidth = typedArray.getDimension(R.styleable.OxygenChartView_oxygenLinePaintWidth, dp2px(2));
        radius = typedArray.getDimension(R.styleable.OxygenChartView_oxygenRadius, dp2px(5));
        intervalDistance = typedArray.getDimension(R.styleable.OxygenChartView_oxygenIntervalDistance, dp2px(10));
        minValue = typedArray.getFloat(R.styleable.OxygenChartView_oxygenMinValue, 70F);
        typedArray.recycle();

    }

    public BeatOxygenChartView(Context context) {
        this(context, null);
    }

    public BeatOxygenChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Copies the current color and width fields into the three paints; onDraw calls it on each
     * draw.
     */
    private void initPaint() {
        initLeftRectPaint();
        initRightRectPaint();
        initLinePaint();
    }

    private void initLeftRectPaint() {
        mLeftPaint.setColor(leftRectColor);
        mLeftPaint.setStyle(Paint.Style.FILL);
        mLeftPaint.setStrokeWidth(1);
    }

    private void initRightRectPaint() {
        mRightPaint.setColor(rigthRectColor);
        mRightPaint.setStyle(Paint.Style.FILL);
        mRightPaint.setStrokeWidth(1);
    }

    private void initLinePaint() {
        mLinePaint.setColor(lineColor);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeWidth(linePaintWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refreshing the paints here makes colors and line width changed by setters apply even
        // when they change between draws.
        initPaint();
        // Split point of the two blocks; for example, a width of 300 px with leftPercent 0.7 gives
        // 210.
        float widht = getWidth() * leftPercent;
        // Both blocks start at topMargin, leaving the strip above them for the dot.
        mLeftRectF.set(0F, topMargin, widht, getHeight());
        canvas.drawRect(mLeftRectF, mLeftPaint);//画左边矩形
        // The right block begins intervalDistance past the split and runs to the right edge; for
        // example, 210 + 20 = 230 for a 10 dp gap at density 2.
        mRightRectF.set(widht + intervalDistance, topMargin, getWidth(), getHeight());
        canvas.drawRect(mRightRectF, mRightPaint);//画右边矩形
        // Maps currentValue linearly from [minValue, targetValue] onto the full view width, not
        // onto the left block. With width 300, min 70, target 100 and current 85, the line sits at
        // 300 × 15 / 30 = 150. A current of 70 puts it at 0, and a current below min gives a
        // negative x past the left edge.
        float rawWdith = getWidth() * (currentValue - minValue) / (targetValue - minValue);//计算竖线所在的位置
        canvas.drawLine(rawWdith, 0F, rawWdith, getHeight(), mLinePaint);//画竖线
        // The dot is centered one radius below the top, so its top edge touches the view's top.
        canvas.drawCircle(rawWdith, radius, radius, mLinePaint);//画圆点
    }

    /**
     * @Description 设置左侧颜色
     **/
    public void setLeftRectColor(int leftRectColor) {
        this.leftRectColor = leftRectColor;
        initLeftRectPaint();
    }

    /**
     * @Description 设置右侧颜色
     **/
    public void setRightRectColor(int rigthRectColor) {
        this.rigthRectColor = rigthRectColor;
        initRightRectPaint();
    }

    /**
     * @Description 设置竖线颜色
     **/
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        initLinePaint();
    }

    /**
     * @Description 设置间距
     **/
    public void setIntervalDistance(int intervalDistance) {
        // Takes dp and stores px; unlike the value setters it does not call invalidate(), so the
        // new gap appears on the next draw.
        this.intervalDistance = dp2px(intervalDistance);
    }

    /**
     * @Description 设置左侧宽度比例
     **/
    public void setLeftPercent(float leftPercent) {
        this.leftPercent = leftPercent;
    }

    /**
     * @Description 设置顶部距离
     **/
    public void setTopMargin(int topMargin) {
        this.topMargin = dp2px(topMargin);
    }


    /**
     * @Description 设置竖线宽度
     **/
    public void setLineWidth(int linePaintWidth) {
        this.linePaintWidth = dp2px(linePaintWidth);
    }

    /**
     * @Description 设置半径
     **/
    public void setRadius(int radius) {
        this.radius = dp2px(radius);
    }

    /**
     * @Description 设置目标值
     **/
    public void setTargetValue(int targetValue) {
        // Requests a redraw at once so the marker moves to its new position.
        this.targetValue = targetValue;
        invalidate();
    }

    /**
     * @Description 设置当前值
     **/
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    /**
     * @Description 设置最小值
     **/
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        invalidate();
    }

    /**
     * Converts dp to px with the display density; for example, 20 dp at density 2 gives 40 px.
     */
    private float dp2px(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

}
