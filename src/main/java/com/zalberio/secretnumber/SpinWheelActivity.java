/*
 * Screen for spinning the punishment wheel. onCreate wires the wheel to SpinWheelListener and the
 * stop button to SpinStopClick, styles texts and images, then uses preferences to choose between
 * the free-user dialog and the first-visit tooltip. The selection screen and settings are both
 * opened with request code 100. onActivityResult tells them apart by result code, loading the
 * stored default wheel on RESULT_OK and dismissing the dialog on 200.
 */
package com.zalberio.secretnumber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberio.secretnumber.c.ViewStyles;
import com.zalberio.secretnumber.ui.RippleCircle;
import com.zalberio.secretnumber.ui.RotaryWheel;
import com.venmo.view.TooltipView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class SpinWheelActivity extends BaseActivity {

	/**
	 * These package-private views are read and changed by SpinStopClick and SpinWheelListener.
	 */
	RotaryWheel wheel;
	private ImageView wheelHand;
	private ImageView selectionIcon;
	private TextView playerNameText;
	TextView punishmentText;
	ImageButton stopButton;
	CircularProgressBar progressBar;
	RippleCircle rippleCircle;
	private TooltipView tooltip;
	
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spin_wheel);
		initViews();
	}
	
	private void initViews() {
		wheel = (RotaryWheel) findViewById(R.id.wheel_of_punishment);
		wheel.setRotaryListener(new SpinWheelListener(this));
		
		wheelHand = (ImageView) findViewById(R.id.spin_wheel_iv_wheel_hand);	
		playerNameText = (TextView) findViewById(R.id.spin_wheen_tv_player_name);
		punishmentText = (TextView) findViewById(R.id.spin_wheen_tv_punishment);
		
		selectionIcon = (ImageView) findViewById(R.id.spin_wheel_iv_selection);
		selectionIcon.setOnClickListener(new OpenSelectWheelClick(this));
		
		stopButton = (ImageButton) findViewById(R.id.spin_wheel_btn_stop);
		stopButton.setOnClickListener(new SpinStopClick(this));
		
		progressBar = (CircularProgressBar) findViewById(R.id.spin_wheel_progress_bar);
		rippleCircle = (RippleCircle) findViewById(R.id.spin_wheel_ripple_circle);
		tooltip = (TooltipView) findViewById(R.id.spin_wheel_tt_selection);
		// This first pass follows the first-time flag alone; the branches below may override it.
		tooltip.setVisibility(preferences.getBooleanSetting("first_time_spin_wheel") ? View.VISIBLE : View.GONE);
		
		ViewStyles.applyTextBlur(punishmentText);
		ViewStyles.applyTextBlur(playerNameText);
		ViewStyles.tintImage((ImageView) findViewById(R.id.iv_background), R.attr.colorAccent);
		ViewStyles.tintImage(wheelHand, R.attr.colorAccent);
		
		// Free users are offered the settings screen; cancelling closes the wheel
		if (!preferences.isPremium()) {
			dialogs.show(getString(R.string.wheel_freemium_message), getString(R.string.settings), new OpenSettingsAction(this), getString(R.string.cancel), new FinishOnDismissListener(this), getString(R.string.wheel_of_punishment), 0, null, false);
		} else if (preferences.getBooleanSetting("first_time_spin_wheel")) {
			tooltip.setVisibility(View.VISIBLE);
			preferences.disableSetting("first_time_spin_wheel");	
		} else {
			tooltip.setVisibility(View.GONE);
		}
	}

	final void openSelectWheel() {
		startActivityForResult(new Intent(this, SelectWheelActivity.class), 100);	
		// Opening the selection screen also counts as seeing the tooltip, so it is hidden and the
		// flag is cleared.
		if (preferences.getBooleanSetting("first_time_spin_wheel")) {
			this.tooltip.setVisibility(View.GONE);
			preferences.disableSetting("first_time_spin_wheel");	
		}
	}
	
	final void openSettings() {
		startActivityForResult(new Intent(this, SettingsActivity.class), 100);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			// SelectWheelCellCallback saves the chosen wheel as the default before selecting it,
			// so the choice is read back from preferences here.
			int selectedWheel = preferences.getDefaultWheel();
			wheel.setWheelIndex(selectedWheel);
		} else if (requestCode == 100 && resultCode == 200) {
			// Result code 200: premium was restored in the settings screen
			dialogs.dismiss();
		}
	}
}
