package com.zalberio.secretnumber.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.c.ThemeUtils;

/**
 * The game's seek bar: a ring of the numbers 0 to MAX_VALUE, read clockwise from the top. The arc
 * from startAngle to endAngle holds the numbers still in play, and the thumb marks the progress.
 */
public class CircularSeekBar extends View {
    static final int MAX_VALUE = 99;
    static final float DEGREES_PER_VALUE = 360f / (MAX_VALUE + 1);
    /** A bound takes this long to move by one number. */
    static final int MILLIS_PER_VALUE = 10;

    float startAngle = 0;
    float endAngle = 360;
    SeekAnimationCallbacks animationCallbacks;
    private CircularSeekBarListener seekBarListener;
    private boolean touchEnabled;
    private int progress;
    private int lowerBound;
    private int upperBound = MAX_VALUE;
    private final RectF ringBounds = new RectF();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularSeekBar(Context context) {
        super(context);
        initPaints();
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        float strokeWidth = 12 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(Color.DKGRAY);
        arcPaint.set(ringPaint);
        arcPaint.setColor(ThemeUtils.resolveThemeAttr(getContext(), R.attr.colorAccent));
        thumbPaint.setColor(Color.WHITE);
    }

    /**
     * Derives the bounds from the angles, and the ring's place from the view's size.
     */
    void recalculateAll() {
        lowerBound = Math.round(startAngle / DEGREES_PER_VALUE);
        upperBound = Math.round(endAngle / DEGREES_PER_VALUE) - 1;
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
        ringBounds.set(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        recalculateAll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(ringBounds, ringPaint);
        // Canvas angles start at 3 o'clock, the ring's at 12.
        canvas.drawArc(ringBounds, startAngle - 90, endAngle - startAngle, false, arcPaint);
        double thumbAngle = Math.toRadians((progress + 0.5f) * DEGREES_PER_VALUE - 90);
        float radius = ringBounds.width() / 2;
        canvas.drawCircle(ringBounds.centerX() + radius * (float) Math.cos(thumbAngle),
                ringBounds.centerY() + radius * (float) Math.sin(thumbAngle),
                ringPaint.getStrokeWidth(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (seekBarListener != null) {
                    seekBarListener.onTouchStart(this);
                }
                moveToTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveToTouch(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (seekBarListener != null) {
                    seekBarListener.onTouchEnd(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the progress to the touched number, kept within the bounds.
     */
    private void moveToTouch(MotionEvent event) {
        // atan2(dx, -dy) is 0 at the top and grows clockwise.
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        if (angle < 0) {
            angle += 360;
        }
        progress = Math.max(lowerBound, Math.min(upperBound, (int) (angle / DEGREES_PER_VALUE)));
        invalidate();
        if (seekBarListener != null) {
            seekBarListener.onProgressChanged(this, progress, true);
        }
    }

    /**
     * The intro: the arc grows from the top round to the full ring.
     */
    public void playAnimation(SeekAnimationCallbacks callbacks) {
        ValueAnimator animator = ValueAnimator.ofFloat(startAngle, startAngle + 360);
        animator.setDuration(2000);
        animator.addUpdateListener(new AngleUpdateListener(this, callbacks));
        animator.addListener(new AnimatorStateListener(this, callbacks));
        animator.start();
    }

    public void moveLowerBound() {
        animateBound(0, progress * DEGREES_PER_VALUE, Math.abs(progress - lowerBound));
    }

    public void moveUpperBound() {
        animateBound(1, (progress + 1) * DEGREES_PER_VALUE, Math.abs(upperBound - progress));
    }

    /**
     * Animates both bounds back to the full range. The animation ends within the returned ratio
     * times 20 ms.
     */
    public int resetBounds() {
        int ratio = Math.max(lowerBound, MAX_VALUE - upperBound);
        animateBound(0, 0, lowerBound);
        animateBound(1, 360, MAX_VALUE - upperBound);
        return ratio;
    }

    /**
     * Mode 0 moves startAngle and mode 1 endAngle to the target, over span numbers; a span of 0
     * animates nothing and reports one tick only, no start or end.
     */
    private void animateBound(int mode, float target, int span) {
        if (span == 0) {
            if (animationCallbacks != null) {
                animationCallbacks.onTick();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(mode == 0 ? startAngle : endAngle, target);
        animator.setDuration(span * MILLIS_PER_VALUE);
        animator.addUpdateListener(new ValueUpdateListener(this, mode));
        animator.addListener(new AnimationEndListener(this));
        if (animationCallbacks != null) {
            animationCallbacks.onStart(span * MILLIS_PER_VALUE);
        }
        animator.start();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
        if (seekBarListener != null) {
            seekBarListener.onProgressChanged(this, progress, false);
        }
    }

    public int getLowerBound() {
        return lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }

    public void setIsTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setOnSeekBarChangeListener(CircularSeekBarListener seekBarListener) {
        this.seekBarListener = seekBarListener;
    }

    public void setAnimationListener(SeekAnimationCallbacks animationCallbacks) {
        this.animationCallbacks = animationCallbacks;
    }
}
