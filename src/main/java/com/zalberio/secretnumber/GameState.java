package com.zalberio.secretnumber;

// Game state machine
enum GameState {
    STATE_INIT,
    STATE_IN_PROGRESS,
    /**
     * At animation end, ENDING resets the round and RESTARTING skips end handling.
     */
    STATE_ENDING,
    STATE_RESTARTING
}
