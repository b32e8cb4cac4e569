package com.zalberio.secretnumber;

/**
 * Attribute arrays of the custom views. attrs.xml declares each view's attributes in the order of
 * the indexes the view reads.
 */
public final class Styleable {
    public static final int[] RippleCircle = R.styleable.RippleCircle;
    public static final int[] RotaryWheel = R.styleable.RotaryWheel;
    public static final int[] Wheel = R.styleable.Wheel;
}
