package com.zalberio.secretnumber.model;

/**
 * A saved player. Players are matched and sorted by createdAt, and stored as Gson JSON.
 */
public class Player {
    public String name;
    public int lose;
    public boolean included;
    public long createdAt;

    /**
     * A new player is included in games and stamped with its creation time.
     */
    public Player(String name) {
        this.name = name;
        this.included = true;
        this.createdAt = System.currentTimeMillis();
    }
}
