/*
 * Styles views from theme attributes: it tints backgrounds and images with a theme color and draws
 * text with a blurred glow.
 */
package com.zalberio.secretnumber.c;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewStyles {

    public static void tintBackground(View view, int attrColor) {
    	Context context = view.getContext();
        int tintTarget = ThemeUtils.resolveThemeAttr(context, attrColor);
        // A view without a background is left untouched.
        if (view.getBackground() != null) {
            // Wrapping lets the compat tint work on older platforms; MULTIPLY scales each drawable
            // pixel by the tint color.
            Drawable drawable = DrawableCompat.wrap(view.getBackground());
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.MULTIPLY);
            DrawableCompat.setTint(drawable, tintTarget);
            // setBackground exists only from API 16, so older devices use the deprecated setter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                view.setBackground(drawable);
            else
                view.setBackgroundDrawable(drawable);
        }
    }

    public static void tintImage(ImageView v, int attrColor) {
    	Context context = v.getContext();
        int tintTarget = ThemeUtils.resolveThemeAttr(context, attrColor);
        // The image drawable is tinted unconditionally, unlike the background, which is tinted
        // only when present.
        Drawable drawable = DrawableCompat.wrap(v.getDrawable());
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.MULTIPLY);
        DrawableCompat.setTint(drawable, tintTarget);
        v.setImageDrawable(drawable);
        if (v.getBackground() != null) {
            drawable = DrawableCompat.wrap(v.getBackground());
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.MULTIPLY);
            DrawableCompat.setTint(drawable, tintTarget);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                v.setBackground(drawable);
            else
                v.setBackgroundDrawable(drawable);
        }
    }

    public static void applyTextBlur(Button b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Hardware acceleration does not draw BlurMaskFilter, so on API 11 and up the button
            // switches to a software layer.
            b.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The radius scales with text size, so 40 px text gives a 4 px blur; SOLID keeps the glyph
        // solid and adds a glow outside it.
        float radius = b.getTextSize() / 10;
        BlurMaskFilter mf = new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID);
        b.getPaint().setMaskFilter(mf);
    }
    
    public static void applyTextBlur(TextView t) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            t.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // This matches the Button overload, and a Button argument picks the more specific one.
        float radius = t.getTextSize() / 10;
        BlurMaskFilter mf = new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID);
        t.getPaint().setMaskFilter(mf);
    }

}
