package com.zalberio.secretnumber.ui;

/**
 * Keeps the wheel dialog's character count in step with the option field, as the player dialog's
 * watcher does.
 */
class PunishmentInputTextWatcher extends PlayerInputTextWatcher {

    PunishmentInputTextWatcher(PunishmentDialog owner) {
        super(owner.characterCountView);
    }
}
