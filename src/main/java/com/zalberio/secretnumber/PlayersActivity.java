/*
 * Lists the saved players in a RecyclerView and lets the user add or edit them through a dialog. A
 * header shows how many players are marked included. updateLayout uses a two-column grid in
 * landscape and a single column in portrait. It also moves the title and add button to match. An
 * adapter observer, registered only while the activity is resumed, lets the count follow changes
 * to the adapter's data.
 */
package com.zalberio.secretnumber;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberio.secretnumber.adapter.PlayerAdapter;
import com.zalberio.secretnumber.c.ViewStyles;
import com.zalberio.secretnumber.ui.ConfirmDialog;
import com.zalberio.secretnumber.ui.PlayerDialog;

public class PlayersActivity extends BaseActivity {

    private TextView titleText, countText;
    private View addButton;
    private RecyclerView playersList;
    PlayerAdapter adapter;
    PlayerDialog playerDialog;
    private RecyclerView.AdapterDataObserver countObserver;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide transition is applied after super finishes the activity, so it replaces the
        // default exit animation.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout manager and header rules are rebuilt for the new orientation.
        // RefreshPlayersRunnable is posted so it runs after this call returns.
        updateLayout();
        new Handler().post(new RefreshPlayersRunnable(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_players);
        initViews();
    }

    private void initViews() {
        // Order matters: titleText, addButton and playersList must be assigned before updateLayout
        // reads their layout parameters. adapter must exist before updateCount reads it.
        adapter = new PlayerAdapter(this);
        playersList = (RecyclerView) findViewById(R.id.players_list);
        playersList.setAdapter(adapter);
        adapter.setItemListener(new PlayerClickListener(this));
        playerDialog = new PlayerDialog(this);
        dialogs = new ConfirmDialog(this);
        addButton = findViewById(R.id.players_add_new);
        addButton.setOnClickListener(new AddPlayerClickListener(this));
        countText = (TextView) findViewById(R.id.players_tv_count);
        titleText = (TextView) findViewById(R.id.players_tv_title);
        // Created here but only registered in onResume, so it exists before the first
        // registration.
        countObserver = new PlayersScrollListener(this);
        updateLayout();
        updateCount();
        ViewStyles.applyTextBlur(countText);
        ViewStyles.applyTextBlur((TextView) findViewById(R.id.players_tv_title));
        ViewStyles.tintImage((ImageView) findViewById(R.id.players_iv_background), R.attr.colorAccent);
        ViewStyles.tintImage((ImageView) findViewById(R.id.players_add_new), R.attr.colorAccent);
        ((ImageView) findViewById(R.id.players_add_new)).setImageResource(R.drawable.icon_add);
    }

    /**
     * Counts only players whose included flag is set; with a null adapter the count stays 0.
     */
    final void updateCount() {
        // show the count status
        int count = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getPlayer(i).included) {
                    count++;
                }
            }
        }
        // 0 and 1 take the singular word and any other count takes the plural. For example, 2
        // selected reads with R.string.players.
        countText.setText(String.format(getString(R.string.count_players_selected),
                count, getString(count == 1 || count == 0 ? R.string.player : R.string.players)));
    }

    private void updateLayout() {
        // The casts assume both views sit inside a RelativeLayout. Their params are edited in
        // place and then set again so the change is applied.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        RelativeLayout.LayoutParams addParams = (RelativeLayout.LayoutParams) addButton.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playersList.setLayoutManager(new GridLayoutManager(this, 2));
            // addRule with 0 clears a rule. In landscape the title is no longer centered, and the
            // add button is right-aligned instead of placed below the title.
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            addParams.addRule(RelativeLayout.BELOW, 0);
            addParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
            addParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait uses a single column, centers the title, and puts the add button centered
            // below it.
            playersList.setLayoutManager(new GridLayoutManager(this, 1));
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
            addParams.addRule(RelativeLayout.BELOW, R.id.players_tv_title);
            addParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            addParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        }
        titleText.setLayoutParams(titleParams);
        addButton.setLayoutParams(addParams);
    }

    @Override
    protected void onPause() {
        // Unregistering here balances the registration in onResume, so the adapter never holds the
        // observer twice or keeps it while paused.
        adapter.unregisterAdapterDataObserver(countObserver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.registerAdapterDataObserver(countObserver);
    }
}
