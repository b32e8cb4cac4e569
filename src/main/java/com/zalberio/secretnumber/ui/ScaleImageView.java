/*
 * Fills the width it is offered and takes the height that keeps the drawable's aspect ratio,
 * rounded up; without a drawable, normal ImageView measuring applies.
 */
package com.zalberio.secretnumber.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // A 1080 px width and a 400 by 300 drawable give ceil(1080 * 300 / 400) = 810 px; the
            // width spec's mode is not consulted.
            double height = Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, (int) height);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
