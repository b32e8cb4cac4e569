/*
 * Draws concentric filled circles centred in the view, driven by one ValueAnimator in one of two
 * modes. Construction reads the styled attributes, builds the paint and starts mode 0 at once, so
 * the view animates and becomes visible without any further call. setMode(2, callback) swaps in a
 * single red run that grows from below zero to half the screen width and hands its end to the
 * callback. onDraw reads radius, startRadius, ringCount and mode to place and fade each ring, and
 * detaching strips and cancels the current animator.
 */
package com.zalberio.secretnumber.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * 同心圆波纹动画
 */
public class RippleCircle extends View {

    protected static final int defaultColor = Color.argb(235, 74, 138, 255);
    //圆半径
    protected float radius;
    //初始半径
    protected float initialRadius;
    //画笔
    protected Paint paint;
    //圆颜色值
    protected int color;
    /**
     * Read from attribute index 2 (default 0.5) and multiplied by 100 into the paint's starting
     * alpha, so 0.5 gives 50 of 255.
     */
    protected float opacity;

    //屏幕像素密度
    protected final float density = getResources().getDisplayMetrics().density;
    //圆个数
    protected int ringCount;
    /**
     * Radius of the first ring drawn; it starts equal to radius, and onDraw spaces the other rings
     * from it.
     */
    protected float startRadius;
    //动画模式 0 波纹 2 红色扩散
    protected int mode;

    /**
     * The one animator currently driving the view; each start method ends and cancels a running
     * one before replacing it. onDetachedFromWindow needs it non-null, which the constructors
     * ensure through startRipple.
     */
    protected ValueAnimator animator;

    public RippleCircle(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public RippleCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public RippleCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha((int) (opacity * 100));
    }

    private void startRipple() {
        paint.setColor(color);
        //重置半径
        radius = initialRadius;
        // End and then cancel any running animator so the old one stops updating this view before
        // the field is replaced.
        if (animator != null && animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        // Runs from the initial radius down to 0 over 3 s and restarts forever;
        // RippleCircleUpdateListener receives each value.
        animator = ValueAnimator.ofFloat(radius, 0);
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new RippleCircleUpdateListener(this));
        start();
    }

    //红色动画
    private void startRedSpread(final AnimationEndCallback callback) {
        paint.setColor(android.support.v4.content.ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
        //铺满全屏
        radius = getContext().getResources().getDisplayMetrics().widthPixels / 2;
        if (animator != null && animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        // With a 1080 px wide screen, radius is 540 from integer division, and the animator goes
        // from -440 to 540 over 4 s, eased in and out, once.
        animator = ValueAnimator.ofFloat(-radius + 100, radius);
        animator.setDuration(4000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new RippleCircleAnimListener(this));
        // The end listener receives the callback passed to setMode.
        animator.addListener(new RippleAnimationEndListener(this, callback));
        start();
    }

    /**
     * Needs animator to be set; the view is shown in the same step the animator starts.
     */
    public void start() {
        animator.start();
        setVisibility(VISIBLE);
    }

    //设置模式
    public void setMode(int mode, AnimationEndCallback callback) {
        // mode is stored even for values other than 0 and 2, which start nothing and make onDraw
        // draw nothing; callback is used only by mode 2.
        this.mode = mode;
        switch (mode) {
            case 0:
                startRipple();
                break;
            case 2:
                startRedSpread(callback);
                break;
            default:
                break;
        }
    }

    protected void readAttributes(TypedArray attributes) {
        // Read by index from Styleable.RippleCircle: 0 radius (default 60 dp), 1 ring count
        // (default 5), 2 opacity (default 0.5), 3 color.
        radius = attributes.getDimension(0, 60 * density);
        // initialRadius keeps the styled size so startRipple can reset to it after a red run has
        // changed radius.
        initialRadius = radius;
        opacity = attributes.getFloat(2, 0.5f);
        ringCount = attributes.getInt(1, 5);
        color = attributes.getColor(3, defaultColor);
        startRadius = radius;
    }

    protected void initAttributes(AttributeSet attrs, int defStyle) {
        // Order matters: readAttributes sets opacity and color before initPaint and startRipple
        // use them, and recycle frees the TypedArray once it is read.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.zalberio.secretnumber.Styleable.RippleCircle, defStyle, 0);
        readAttributes(attributes);
        attributes.recycle();
        initPaint();
        startRipple();
    }

    /**
     * The view is gone with its screen: stop the endless animator, without running the end
     * callback of a red ripple for a screen that has closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        animator.removeAllListeners();
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getWidth() / 2, getHeight() / 2);
        float skip = radius / ringCount;
        switch (mode) {
            case 0: {
                for (int i = 0; i < ringCount; i++) {
                    // Rings step inwards from startRadius by radius / ringCount, and a negative
                    // ring wraps back by radius. With radius 60, 5 rings and startRadius 30, skip
                    // is 12 and the rings are 30, 18, 6, 54 and 42.
                    float l = startRadius - i * skip;
                    if (l < 0) {
                        l = l + radius;
                    }
                    // Alpha falls as a ring grows: (60 - 30) / 60 * 100 gives 50 for the 30 px
                    // ring, and a ring at the full radius is transparent.
                    paint.setAlpha((int) (((radius - l) / radius) * 100));
                    canvas.drawCircle(0, 0, l, paint);
                }
                break;
            }
            case 2:
                for (int i = 0; i < ringCount; i++) {
                    // Rings step outwards from startRadius, and any ring outside 0..radius is
                    // skipped. With radius 540, 5 rings and startRadius -100, skip is 108 and only
                    // 8, 116, 224 and 332 are drawn.
                    float l = i * skip + startRadius;
                    if (l < 0 || l > radius) {
                        continue;
                    }
                    paint.setAlpha((int) (((radius - l) / radius) * 100));
                    canvas.drawCircle(0, 0, l, paint);
                }
                break;
            default:
                break;
        }
    }
}
