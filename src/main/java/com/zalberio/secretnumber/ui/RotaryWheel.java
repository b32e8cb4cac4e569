/*
 * Hosts a Wheel with a hand image on top and runs the wheel's animators. Each constructor reads
 * the autoStart attribute, then inflates the layout, finds the wheel and hand, and loads the
 * default wheel's options from DataStore into the Wheel. Attaching to a window starts a spin when
 * autoStart is set and always starts an endless idle animator, which detaching ends. spin() and
 * stopWheel() each start a one-shot animator that hands its updates to its own listener class, and
 * onMeasure sizes the hand from the smaller side.
 */
package com.zalberio.secretnumber.ui;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.c.DataStore;

import java.util.List;

public class RotaryWheel extends RelativeLayout {
    private ImageView handImage;
    private ValueAnimator idleAnimator;
    Wheel wheel;
    RotaryListener rotaryListener;
    List<String> punishments;
    float speed;
    float angleOffset;
    /**
     * Set by spin() and never cleared here, so isSpun() reports whether any spin has started.
     */
    boolean spun;

    public RotaryWheel(Context context) {
        super(context);
        initAttributes(null, 0);
        initViews(context);
    }

    public RotaryWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
        initViews(context);
    }

    public RotaryWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public RotaryWheel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout to this view, so wheel and hand are
        // found inside it; wheel must be set before setWheelIndex passes it the options.
        View view = inflate(context, R.layout.rotary_wheel, this);
        wheel = (Wheel) view.findViewById(R.id.wheel);
        handImage = (ImageView) findViewById(R.id.spin_wheel_iv_wheel_hand);
        DataStore dataStore = new DataStore();
        setWheelIndex(dataStore.getDefaultWheel());
    }

    private void startIdleAnimation() {
        // Runs 0 to 10 over 10 s and restarts forever; a new animator is made on each attach.
        idleAnimator = ValueAnimator.ofInt(0, 10);
        idleAnimator.setDuration(10000);
        idleAnimator.setInterpolator(new LinearInterpolator());
        idleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        idleAnimator.setRepeatMode(ValueAnimator.RESTART);
        idleAnimator.addUpdateListener(new RotaryWheelRotateListener(this));
        idleAnimator.start();
    }

    public void spin() {
        // Float values 0 to 5 over 5 s, played once; stopWheel runs the same range backwards.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 5);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new RotaryWheelUpdateListener(this));
        animator.start();
        spun = true;
    }

    protected void readAttributes(TypedArray attributes) {
        // Index 0 of Styleable.RotaryWheel; false unless the layout sets it.
        autoStart = attributes.getBoolean(0, false);
    }

    protected void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.zalberio.secretnumber.Styleable.RotaryWheel, defStyle, 0);

        readAttributes(attributes);

        attributes.recycle();
    }

    public void stopWheel() {
        ValueAnimator stopAnimator = ValueAnimator.ofFloat(5, 0);
        // Stopping lasts 8 to 13 s at random: a Math.random() of 0.5 gives 8000 + 2500 = 10500 ms.
        double duration = 8000 + 5000 * Math.random();
        stopAnimator.setDuration((long) duration);
        stopAnimator.setInterpolator(new LinearInterpolator());
        stopAnimator.addUpdateListener(new RotaryWheelStopListener(this));
        stopAnimator.start();
    }

    public boolean isSpun() {
        return spun;
    }

    protected boolean autoStart;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            spin();
        }
        startIdleAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (idleAnimator != null) {
            // Removing the update listeners first keeps end() from delivering its final value to
            // the rotate listener after the view has left the window.
            idleAnimator.removeAllUpdateListeners();
            idleAnimator.end();
            idleAnimator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int minh = getSuggestedMinimumHeight();
        final int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int h = getDefaultSize(minh, heightMeasureSpec);
        int min = Math.min(w, h);
        // The hand is as tall as the smaller side and keeps a 50:280 width ratio, so a 560 px
        // square gives a 560 by 100 hand.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) handImage.getLayoutParams();
        params.height = min;
        params.width = (int) (min * 50f / 280f);
        handImage.setLayoutParams(params);
    }

    public void setRotaryListener(RotaryListener rotaryListener) {
        this.rotaryListener = rotaryListener;
    }

    public void setWheelIndex(int index) {
        // Reads the option list for the given wheel from a new DataStore and hands it to the
        // Wheel, which takes its slice count from the list's size.
        DataStore dataStore = new DataStore();
        punishments = dataStore.getWheelItems(index);
        wheel.setPunishments(punishments);
    }
}
