/*
 * Runs the number-guessing round. A secret from 0 to 99 is drawn, and the player picks a value on
 * a circular seek bar with the plus and minus buttons. chooseNumber compares that value with the
 * secret and narrows the seek bar's bounds toward it. updateCounters and updateControls then show
 * the range that is still open. These methods share the state field and the lowerReached and
 * upperReached flags. Turns rotate through the players loaded from preferences. resetRound records
 * a loss, and restartGame resets the bounds and draws a new secret. Free users also get banner and
 * interstitial ads, and each listener class is handed this activity.
 */
package com.zalberio.secretnumber;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalberio.secretnumber.model.Player;
import com.zalberio.secretnumber.ui.CircularSeekBar;
import com.zalberio.secretnumber.ui.ConfirmDialog;
import com.zalberio.secretnumber.ui.RippleCircle;
import com.zalberio.secretnumber.c.ThemeUtils;
import com.zalberio.secretnumber.c.ViewStyles;

import java.util.List;

public class GameActivity extends BaseActivity {
    /**
     * Math.random() returns a value in [0, 1); multiplying by 100 and truncating with the cast
     * gives 0 to 99. restartGame redraws the secret the same way.
     */
    private int secretNumber = (int) (Math.random() * 100);
    Button chooseButton;
    AdView adView;
    private InterstitialAd interstitialAd;
    List<Player> players;
    /**
     * -1 means no player has been shown yet, so the first nextPlayer call lands on index 0.
     */
    int currentPlayerIndex = -1;

    @Override
    public void onBackPressed() {
        // Confirmation is asked only after a guess has moved a bound; before any guess, back
        // leaves the game directly.
        if (upperReached || lowerReached)
            new ConfirmDialog(this).
                    showConfirm(getString(R.string.confirm_exit),
                            getString(R.string.ok),
                            new DialogConfirmCallback(this));
        else
            super.onBackPressed();
    }

    /**
     * OK of the confirm_exit dialog: leaves the game
     */
    final void onDialogConfirmed() {
        finish();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The name text size depends on orientation, so it must be recomputed whenever the
        // configuration changes.
        updateNameTextSize();
        // free version: reload the ads
        if (!preferences.isPremium()) {
            loadAdRequests();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        initViews();
        // Players are loaded here so that nextPlayer and recordLoss have a list to work on before
        // the first guess.
        loadPlayers();
        if (!preferences.isPremium()) {
            // Only free users create ad objects; premium users keep interstitialAd and adView
            // null, and the banner is hidden instead.
            initAds();
        } else {
            findViewById(R.id.ad_view).setVisibility(View.GONE);
        }
        findViewById(R.id.ad_view).setVisibility(View.GONE);
    }

    private void initViews() {
        // The ripple starts hidden; updateControls and resetRound make it visible later.
        rippleCircle = (RippleCircle) findViewById(R.id.game_ripple_circle);
        rippleCircle.setVisibility(View.GONE);
        seekBar = (CircularSeekBar) findViewById(R.id.play_circulr_seek_bar);
        // Both seek-bar listeners receive this activity, and their callbacks drive the round.
        seekBar.setOnSeekBarChangeListener(new GameSeekBarListener(this));
        seekBar.setAnimationListener(new GameStateListener(this));
        progressBar = (ProgressBar) findViewById(R.id.game_progress_bar);
        chooseButton = (Button) findViewById(R.id.play_btn_choose);
        // The choose button's label mirrors the seek bar's current value from the start.
        chooseButton.setText(String.valueOf(seekBar.getProgress()));
        chooseButton.setOnClickListener(new NewGameClickListener(this));
        minusButton = (ImageButton) findViewById(R.id.play_btn_minus);
        minusButton.setOnClickListener(new DecrementClickListener(this));
        addButton = (ImageButton) findViewById(R.id.play_btn_add);
        addButton.setOnClickListener(new IncrementClickListener(this));
        remainingCounter = (TextView) findViewById(R.id.game_tv_remaining_counter);
        rangeText = (TextView) findViewById(R.id.game_tv_range);
        playerNameText = (TextView) findViewById(R.id.game_tv_player_name);
        // RefreshRunnable is posted to run 200 ms later on the main thread, after every view above
        // has been assigned.
        new Handler().postDelayed(new RefreshRunnable(this), 200);
        ViewStyles.applyTextBlur(chooseButton);
        ViewStyles.applyTextBlur(rangeText);
        ViewStyles.applyTextBlur(remainingCounter);
        ViewStyles.applyTextBlur(playerNameText);
        ViewStyles.tintImage((ImageView) findViewById(R.id.iv_background), R.attr.colorAccent);
        ViewStyles.tintImage(addButton, R.attr.colorAccent);
        ViewStyles.tintBackground(chooseButton, R.attr.colorAccent);
        ViewStyles.tintImage(minusButton, R.attr.colorAccent);
        // Applied once here and again on each configuration change and player switch.
        updateNameTextSize();
    }

    private void initAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        // The interstitial's listener is set before any load, so every load result reaches it.
        interstitialAd.setAdListener(new GameAdListener(this));
        adView = (AdView) findViewById(R.id.ad_view);
        adView.setVisibility(View.GONE);
        // The banner stays hidden until its listener, which is given this activity, reacts to ad
        // events.
        adView.setAdListener(new AdVisibilityListener(this));
        loadAdRequests();
    }

    /**
     * The null checks matter because on premium initAds never runs, so nothing is loaded then; it
     * is also re-entered on every configuration change for free users.
     */
    final void loadAdRequests() {
        // Initiate a generic request to load it with an ad
        AdRequest.Builder interstitialAdBuilder = new AdRequest.Builder();
        AdRequest.Builder adBuilder = new AdRequest.Builder();

        // [TEST] for debug build: load adds as test
        if ("production".equals("development")) {
            interstitialAdBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            adBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        }
        // Each ad gets its own request, built from its own builder.
        AdRequest adRequest = interstitialAdBuilder.build();
        AdRequest adViewRequest = adBuilder.build();
        if (interstitialAd != null)
            interstitialAd.loadAd(adRequest);
        if (adView != null)
            adView.loadAd(adViewRequest);
    }

    private void loadPlayers() {
        // Resetting the index makes the rotation start from the first player of the freshly loaded
        // list.
        players = preferences.getIncludedPlayers(true);
        currentPlayerIndex = -1;
    }

    /**
     * Shows how many values are still possible and the inclusive range "from–to". Once the round
     * is ending, the range collapses to the secret itself and 0 remain.
     */
    final void updateCounters() {
        // update the remaining counter
        if (state == GameState.STATE_ENDING) {
            remainingCounter.setText(String.format(getString(R.string.remain), 0));
            rangeText.setText(String.format(getString(R.string.range), secretNumber, secretNumber));
        } else {
            // A bound that has already been guessed is excluded. For example, with lower 20 and
            // upper 50 and both flags set, from is 21, to is 49 and remaining is 49 - 21 + 1 = 29.
            // With neither flag set, the range is 20..50 and remaining is 31.
            int remaining = (lowerReached ? seekBar.getUpperBound() - 1 : seekBar.getUpperBound()) -
                    (upperReached ? seekBar.getLowerBound() + 1 : seekBar.getLowerBound()) + 1;
            int from = upperReached ? seekBar.getLowerBound() + 1 : seekBar.getLowerBound();
            int to = lowerReached ? seekBar.getUpperBound() - 1 : seekBar.getUpperBound();
            remainingCounter.setText(String.format(getString(R.string.remain), remaining));
            rangeText.setText(String.format(getString(R.string.range), from, to));
        }
    }

    /**
     * Advances to the next player and wraps around. With 3 players the index goes 0, 1, 2, then 3
     * is reset to 0. With an empty list, nothing changes.
     */
    final void nextPlayer() {
        if (players.size() > 0) {
            currentPlayerIndex++;
            if (currentPlayerIndex == players.size())
                currentPlayerIndex = 0;
            // The new name gets resized before the pop animation, because in landscape the size
            // depends on the name's length.
            playerNameText.setText(players.get(currentPlayerIndex).name);
            updateNameTextSize();
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.text_pop);
            playerNameText.startAnimation(anim);
        }
    }

    private void recordLoss() {
        if (players.size() > 0) {
            // This relies on currentPlayerIndex pointing at the player shown by nextPlayer. The
            // player's loss count is raised and then saved through preferences.
            players.get(currentPlayerIndex).lose++;
            preferences.updatePlayer(players.get(currentPlayerIndex));
        }
    }

    /**
     * Compares the seek bar's value with the secret. A low guess raises the lower bound, a high
     * guess lowers the upper bound, and an exact guess ends the round.
     */
    final void chooseNumber() {
        if (seekBar.getProgress() < secretNumber) {
            // the secret number is higher than the chosen number
            if (seekBar.getProgress() == seekBar.getLowerBound()) {
                if (upperReached) {
                    showSnackbar(seekBar, String.format(getString(R.string.range_warning),
                            rangeText.getText().toString().toLowerCase()), false);
                    return;
                } else {
                    nextPlayer();
                }
            }
            // From now on the lower bound value counts as excluded in updateCounters and
            // updateControls.
            upperReached = true;
            seekBar.moveLowerBound();
            // Refreshes the buttons and ripple for the value still selected after the bound moved.
            updateControls(seekBar.getProgress());
        } else if (seekBar.getProgress() > secretNumber) {
            // the secret number is lower than the chosen number
            if (seekBar.getProgress() == seekBar.getUpperBound()) {
                // Mirrors the lower-bound case: re-picking an excluded upper bound only shows the
                // warning.
                if (lowerReached) {
                    showSnackbar(seekBar, String.format(getString(R.string.range_warning),
                            rangeText.getText().toString().toLowerCase()), false);
                    return;
                } else {
                    nextPlayer();
                }
            }
            // From now on the upper bound value counts as excluded.
            lowerReached = true;
            seekBar.moveUpperBound();
            updateControls(seekBar.getProgress());
        } else {
            // Exact hit: the state switches to ending before a bound moves, so updateCounters
            // shows 0 remaining. The bound whose distance to the secret is larger is the one
            // moved. For example, with secret 40, lower 10 and upper 50, 30 > 10, so the lower
            // bound moves.
            state = GameState.STATE_ENDING;
            // find the nearest
            if (Math.abs(secretNumber - seekBar.getLowerBound()) > Math.abs(secretNumber - seekBar.getUpperBound()))
                seekBar.moveLowerBound();
            else
                seekBar.moveUpperBound();
        }
    }

    TextView playerNameText;
    CircularSeekBar seekBar;
    private TextView remainingCounter;
    private TextView rangeText;
    ImageButton minusButton;
    ImageButton addButton;
    RippleCircle rippleCircle;
    ProgressBar progressBar;
    /**
     * upperReached is set once a guess below the secret has moved the lower bound, which makes the
     * lower bound's own value excluded. lowerReached does the same for the upper bound. resetRound
     * clears both.
     */
    private boolean lowerReached;
    private boolean upperReached;
    /**
     * Set to STATE_ENDING by an exact guess and to STATE_RESTARTING by restartGame.
     */
    GameState state = GameState.STATE_INIT;

    /**
     * In landscape the size shrinks with name length. A 10-character name gets 18 - 10 / 2.5 = 14
     * sp. Portrait always uses 18 sp.
     */
    private void updateNameTextSize() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    (float) (18 - playerNameText.getText().length() / 2.5));
        } else {
            playerNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /**
     * A button is hidden only when the value sits on a bound that is already excluded, because
     * stepping further in that direction would leave the open range.
     */
    final void updateControls(int progress) {
        if (progress == seekBar.getLowerBound() && upperReached) {
            minusButton.setVisibility(View.GONE);
        } else {
            minusButton.setVisibility(View.VISIBLE);
        }
        if (progress == seekBar.getUpperBound() && lowerReached) {
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }

        // hide the ripple circle when a reached bound is selected
        if ((progress == seekBar.getLowerBound() && upperReached) ||
                (progress == seekBar.getUpperBound() && lowerReached)) {
            // The same two conditions that hide a button also hide the ripple.
            rippleCircle.setVisibility(View.GONE);
        } else {
            rippleCircle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * open spin wheel
     */
    final void openSpinWheel() {
        startActivity(new Intent(this, SpinWheelActivity.class));
    }


    /**
     * enable the buttons
     */
    final void enableControls() {
        // Reverses disableControls. The background is re-tinted after setBackgroundResource
        // because the new drawable replaces the earlier tinted one.
        chooseButton.setTextColor(ThemeUtils.resolveThemeAttr(this, R.attr.colorAccent));
        chooseButton.setBackgroundResource(R.drawable.round_button);
        ViewStyles.tintBackground(chooseButton, R.attr.colorAccent);
        chooseButton.setEnabled(true);
        addButton.setEnabled(true);
        minusButton.setEnabled(true);
    }

    /**
     * disable all buttons
     */
    private void disableControls() {
        // Switches the choose button to red with a shake, and blocks all three buttons until
        // enableControls runs.
        chooseButton.setTextColor(android.support.v4.content.ContextCompat.getColor(chooseButton.getContext(), android.R.color.holo_red_light));
        chooseButton.setBackgroundResource(R.drawable.round_button_red);
        chooseButton.startAnimation(AnimationUtils.loadAnimation(chooseButton.getContext(), R.anim.shake));
        chooseButton.setEnabled(false);
        addButton.setEnabled(false);
        minusButton.setEnabled(false);
    }

    /**
     * play the seek bar animation
     */
    final void setupSeekBar() {
        // GameWheelListener receives this activity and is notified by the seek bar's animation.
        seekBar.playAnimation(new GameWheelListener(this));
    }

    /**
     * show the interstitial ad if loaded, else restart the game
     */
    final void showInterstitialOrProceed() {
        // The ad is shown only for free users and only once it has loaded. Otherwise the next
        // round starts right away.
        if (!preferences.isPremium() && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            restartGame();
        }
    }


    /**
     * player lost: record the loss and disable the controls
     */
    final void resetRound() {
        // The loss is recorded before the flags are cleared, while currentPlayerIndex still names
        // the losing player.
        recordLoss();
        disableControls();
        rippleCircle.setMode(2, new PlayerLostListener(this));
        // Clearing both flags lets the next round's range include both bound values again.
        upperReached = false;
        lowerReached = false;
        rippleCircle.setVisibility(View.VISIBLE);
        // Touch stays off so the seek bar cannot be moved while the ripple plays in mode 2.
        seekBar.setIsTouchEnabled(false);
    }

    final void restartGame() {
        // Marks the restart before the bounds reset, so code reading state sees STATE_RESTARTING
        // meanwhile.
        state = GameState.STATE_RESTARTING;
        rippleCircle.setMode(0, null);
        playerNameText.setVisibility(View.GONE);
        // resetBounds returns a ratio that scales the start delay, at 20 ms each. A ratio of 50
        // gives a 1000 ms wait before GameStartRunnable runs.
        int adjustSpeedRatio = seekBar.resetBounds();
        seekBar.setIsTouchEnabled(false);
        new Handler().postDelayed(new GameStartRunnable(this), adjustSpeedRatio * 20);
        // The new secret is drawn after posting, yet before the posted runnable runs, because that
        // runnable runs later on this same thread.
        secretNumber = (int) (Math.random() * 100);
    }
}
