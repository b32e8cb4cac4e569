/*
 * Writes the length of an edited text into a count view after each change; the two callbacks that
 * run before and during the change are left empty, so only the final text counts.
 */
package com.zalberio.secretnumber.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps the player dialog's character count in step with the name field.
 */
class PlayerInputTextWatcher implements TextWatcher {
    final TextView characterCountView;

    /**
     * Reads the owner's count view once, here, so the owner must have set it before building the
     * watcher, or afterTextChanged fails on a null view.
     */
    PlayerInputTextWatcher(PlayerDialog owner) {
        this(owner.characterCountView);
    }

    PlayerInputTextWatcher(TextView characterCountView) {
        this.characterCountView = characterCountView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, a field holding Ann shows 3.
        characterCountView.setText(String.valueOf(s.length()));
    }
}
