package com.zalberio.secretnumber.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the wheel dialog's character count in step with the option field.
 */
class PunishmentInputTextWatcher implements TextWatcher {
    final PunishmentDialog owner;

    PunishmentInputTextWatcher(PunishmentDialog owner) {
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
