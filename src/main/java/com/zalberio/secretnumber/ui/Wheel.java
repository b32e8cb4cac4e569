/*
 * Draws a circular wheel split into equal slices, each with a spoke and, where a label exists,
 * text placed three quarters of the way out. Sizes come from styled attributes at construction,
 * but onMeasure makes the view square and recomputes radius, text size and stroke width from the
 * smaller side, so drawing uses the measured values. setPunishments sets both the labels and the
 * slice count, while setNumberOfSlices changes only the count. Slices beyond the end of the label
 * list are drawn without text.
 */
package com.zalberio.secretnumber.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class Wheel extends View {
    protected static final int defaultColor = Color.argb(235, 74, 138, 255);
    protected int numberOfSlices;
    protected float radius;
    /**
     * Side of the square chosen in onMeasure; 0 until the first measure.
     */
    protected int size;
    protected float initialRadius;
    protected final float density = getResources().getDisplayMetrics().density;
    protected Paint linePaint;
    protected Paint textPaint;
    protected int strokeWidth = 5;
    protected int lineColor;
    protected int textColor;
    protected float textSize = 20;
    private List<String> punishments;

    public Wheel(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public Wheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public Wheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth * density);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize * density);
    }

    protected void readAttributes(TypedArray attributes) {
        // Read by index from Styleable.Wheel: 0 radius (default 130 dp), 1 slice count (default
        // 6), 2 line color, 3 text color.
        radius = attributes.getDimension(0, 130 * density);
        numberOfSlices = attributes.getInt(1, 6);
        lineColor = attributes.getColor(2, defaultColor);
        textColor = attributes.getColor(3, defaultColor);

        initialRadius = radius;
    }

    protected void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.zalberio.secretnumber.Styleable.Wheel, defStyle, 0);

        readAttributes(attributes);

        attributes.recycle();

        initPaints();
    }

    /**
     * 360 divided by the slice count, so 6 slices give 60 degrees.
     */
    public float getDegreePerSlice() {
        return 360f / numberOfSlices;
    }

    public int getNumberOfSlices() {
        return numberOfSlices;
    }

    public float getRadius() {
        return radius;
    }

    public int getSize() {
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(getWidth() / 2, getHeight() / 2);
        // Outer rim at radius and inner ring at half of it; the spokes run between the two.
        canvas.drawCircle(0, 0, radius, linePaint);
        canvas.drawCircle(0, 0, radius / 2, linePaint);

        float degreePerSlice = getDegreePerSlice();

        float textRadius = radius * 3f / 4f;

        for (int i = 0; i < numberOfSlices; i++) {
            canvas.drawLine(0, -radius / 2, 0, -radius, linePaint);
            if (punishments != null && i < punishments.size()) {
                // The label transform is built and then undone step for step in reverse order, so
                // each pass ends with only the slice rotation applied. The net move is textRadius
                // outward along the slice's bisector, with the text kept in the slice's
                // orientation.
                canvas.rotate(degreePerSlice / 2);
                canvas.rotate(180);
                canvas.translate(0, textRadius);
                canvas.rotate(180);

                // Longer labels get smaller text, with a floor of 10: textSize 70, density 3 and
                // an 8-character label give 70 - 24 = 46.
                float size = textSize - punishments.get(i).length() * density;
                if (size < 10) {
                    size = 10;
                }
                textPaint.setTextSize(size);

                Rect bounds = new Rect();
                textPaint.getTextBounds(punishments.get(i), 0, punishments.get(i).length(), bounds);
                // Offsetting by half the measured bounds centres the label on the point.
                canvas.drawText(punishments.get(i), -bounds.width() / 2, bounds.height() / 2, textPaint);

                canvas.rotate(-180);
                canvas.translate(0, -textRadius);
                canvas.rotate(-180);
                canvas.rotate(-degreePerSlice / 2);
            }
            // After all slices, the canvas has turned a full 360 degrees.
            canvas.rotate(degreePerSlice);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int minh = getSuggestedMinimumHeight();
        final int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int h = getDefaultSize(minh, heightMeasureSpec);
        int min = Math.min(w, h);
        size = min;
        setMeasuredDimension(min, min);
        // For an 840 px square at density 3, 840 / 3 / 100 truncates to a stroke width of 2 and
        // textSize is 840 / 12 = 70. Radius becomes 420 - 2 * 2 * 3 = 408.
        strokeWidth = (int) ((min / density) / 100);
        textSize = min / 12;
        radius = min / 2 - (strokeWidth * 2) * density;
    }

    public void setNumberOfSlices(int numberOfSlices) {
        this.numberOfSlices = numberOfSlices;

        invalidate();
    }

    public void setPunishments(List<String> punishments) {
        this.punishments = punishments;
        // The slice count follows the list size, so an empty list leaves only the two circles
        // drawn; the list is kept as passed and read on each draw.
        numberOfSlices = punishments.size();
        invalidate();
    }
}
