/*
 * Looks up an attribute in the context's theme, following references, and returns the resolved raw
 * data, such as a color value.
 */
package com.zalberio.secretnumber.c;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class ThemeUtils {

	public static int resolveThemeAttr(Context c, int attr) {
		TypedValue typedValue = new TypedValue();
		Resources.Theme theme = c.getTheme();
		theme.resolveAttribute(attr, typedValue, true);
		return typedValue.data;
	}

}
