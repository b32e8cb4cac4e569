package com.zalberio.secretnumber.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the player dialog's character count in step with the name field.
 */
class PlayerInputTextWatcher implements TextWatcher {
    final PlayerDialog owner;

    PlayerInputTextWatcher(PlayerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.characterCountView.setText(String.valueOf(s.length()));
    }
}
