/*
 * Entry screen that styles the title and blinks the start prompt. A click anywhere on the
 * container starts a game, and the icons open players, settings and the spin wheel. The player
 * count is refreshed in onResume, so it reflects changes made on the players screen after
 * returning.
 */
package com.zalberio.secretnumber;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberio.secretnumber.c.ViewStyles;

public class StartActivity extends BaseActivity {

	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		initViews();
	}

	private TextView playersCountText;
	private View playersIcon;
	private View settingsIcon;

	@Override
	protected void onResume() {
		super.onResume();
		refreshPlayersCount();
	}
	
	private void initViews() {
		TextView titleText = (TextView) findViewById(R.id.start_tv_title);
		String title = titleText.getText().toString();
		// Titles of eight characters or fewer keep their text; longer ones are uppercased with the
		// first and eighth characters enlarged 1.4 times. For example, a nine-letter title gets
		// spans over indices 0..1 and 7..8.
		if (title.length() > 8) {
		    Spannable sp = new SpannableString(title.toUpperCase());
		    sp.setSpan(new RelativeSizeSpan(1.4f), 0, 1, 0);
		    sp.setSpan(new RelativeSizeSpan(1.4f), 7, 8, 0);
		    titleText.setText(sp);
		}

		TextView startText = (TextView) findViewById(R.id.start_tv_start);
		Animation slowBlink = AnimationUtils.loadAnimation(this, R.anim.slow_blink);
		startText.startAnimation(slowBlink);
		
		findViewById(R.id.start_container).setOnClickListener(new StartContainerClick(this));
		
		playersCountText = (TextView) findViewById(R.id.start_btn_players);
		playersIcon = findViewById(R.id.start_iv_players);
		settingsIcon = findViewById(R.id.start_iv_settings);
		
		playersIcon.setOnClickListener(new PlayersClick(this));
		
		settingsIcon.setOnClickListener(new StartSettingsClick(this));
		
		findViewById(R.id.start_iv_spin_wheel).setOnClickListener(new SpinWheelClick(this));
		
		ViewStyles.applyTextBlur(playersCountText);
		ViewStyles.applyTextBlur(titleText);
		ViewStyles.applyTextBlur(startText);
		ViewStyles.tintImage((ImageView) findViewById(R.id.iv_background), R.attr.colorAccent);
	}
	
	private void refreshPlayersCount() {
		// Formats the number of included players into the players_count string.
		playersCountText.setText(String.format(getString(R.string.players_count), preferences.getIncludedPlayers(false).size()));
	}
	
	final void openGame() {
		startActivity(new Intent(this, GameActivity.class));
	}
	
	final void openPlayers() {
		startActivity(new Intent(this, PlayersActivity.class));
		// Players opens with the back slide transition, and settings below with the forward one.
		overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
	}
	
	final void openSettings() {
		startActivity(new Intent(this, SettingsActivity.class));
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
	
	final void openSpinWheel() {
		startActivity(new Intent(this, SpinWheelActivity.class));
	}
}
