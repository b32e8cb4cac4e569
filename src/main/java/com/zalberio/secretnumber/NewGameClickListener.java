package com.zalberio.secretnumber;

import android.view.View;

class NewGameClickListener implements View.OnClickListener {
    final GameActivity activity;

    NewGameClickListener(GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Routes the click through chooseNumber and holds no logic of its own.
     */
    @Override
    public void onClick(View v) {
        activity.chooseNumber();
    }
}
