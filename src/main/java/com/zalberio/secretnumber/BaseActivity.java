/*
 * Shared base for the app's screens. onCreate sets a black status bar on Lollipop and later, then
 * creates the dialog helper and preference store that subclasses and their listener classes reach
 * through the protected dialogs and preferences fields. Snackbars and toasts get the same styling,
 * black text on the theme accent colour, with a red background for error snackbars. After a
 * configuration change, the open dialog is resized through a posted runnable rather than at once.
 */
package com.zalberio.secretnumber;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberio.secretnumber.c.DataStore;
import com.zalberio.secretnumber.c.ThemeUtils;
import com.zalberio.secretnumber.ui.ConfirmDialog;

public class BaseActivity extends android.support.v7.app.AppCompatActivity {

	protected ConfirmDialog dialogs;
	protected DataStore preferences;
	
	public Snackbar showSnackbar(View v, String text, boolean isError) {
		return showSnackbarWithAction(v, text, isError, null, null);
	}

	/**
	 * The snackbar stays until dismissed, with an action, only when both actionText and onClick
	 * are non-null; if either is null it is a short snackbar with no action.
	 */
	public Snackbar showSnackbarWithAction(View v, String text, boolean isError, String actionText, View.OnClickListener onClick) {
		Snackbar snackbar = actionText != null && onClick != null 
				? Snackbar.make(v, text, Snackbar.LENGTH_INDEFINITE).setAction(actionText, onClick)
				: Snackbar.make(v, text, Snackbar.LENGTH_SHORT);
		final View snackbarView = snackbar.getView();

		if (isError) {
			snackbarView.setBackgroundResource(android.R.color.holo_red_dark);
		} else {
			snackbarView.setBackgroundColor(ThemeUtils.resolveThemeAttr(this, R.attr.colorAccent));
		}
		TextView snackbarText = (TextView) snackbarView.findViewById(R.id.snackbar_text);
		snackbarText.setTextColor(Color.BLACK);
		snackbar.show();
		return snackbar;
	}
	
	public void showToast(String message) {
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		View view = toast.getView();
		TextView messageText = (TextView) toast.getView().findViewById(android.R.id.message);
		messageText.setTextColor(Color.BLACK);
		view.setBackgroundColor(ThemeUtils.resolveThemeAttr(this, R.attr.colorAccent));
		toast.show();
	}
	
	protected void applyStatusBarColor() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(Color.BLACK);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Posting to a Handler created here defers ConfigChangeRunnable to a later pass of this
		// thread's message queue, after this callback has returned.
		new Handler().post(new ConfigChangeRunnable(this));
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyStatusBarColor();
		// Subclasses must call super.onCreate before using dialogs or preferences, as
		// SpinWheelActivity does before its initViews reads preferences.
		dialogs = new ConfirmDialog(this);
		preferences = new DataStore();
	}
}
