/*
 * Callback for a click on an item, with its view and its position.
 */
package com.zalberio.secretnumber.b;

import android.view.View;

public interface OnItemClickListener<T> {
	void onItemClick(View view, T item, int position);
}
