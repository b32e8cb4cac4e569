/*
 * Checks that players added to a DataStore come back newest first by createdAt, whatever the order
 * they were added in. It also checks that getIncludedPlayers(false) keeps that order while
 * dropping excluded players. A helper builds each player with a chosen creation time and inclusion
 * flag.
 */
package com.zalberio.secretnumber;

import static org.junit.Assert.assertEquals;

import com.zalberio.secretnumber.c.DataStore;
import com.zalberio.secretnumber.model.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

    /**
     * Overwrites the time and flag that the Player constructor sets, so the expected order does
     * not depend on the real clock.
     */
    private static Player player(String name, long createdAt, boolean included) {
        Player p = new Player(name);
        p.createdAt = createdAt;
        p.included = included;
        return p;
    }

    @Test
    public void playersAreKeptNewestFirstAndFilteredByInclusion() {
        DataStore store = new DataStore();
        // Made a month apart: more milliseconds than an int holds.
        long month = 30L * 24 * 60 * 60 * 1000;
        store.addPlayer(player("Old", 1000, true));
        store.addPlayer(player("New", 1000 + 2 * month, false));
        store.addPlayer(player("Mid", 1000 + month, true));

        List<Player> all = store.getPlayers();
        assertEquals("New", all.get(0).name);
        assertEquals("Mid", all.get(1).name);
        assertEquals("Old", all.get(2).name);

        // New is the only excluded player, so two remain, still newest first.
        List<Player> included = store.getIncludedPlayers(false);
        assertEquals(2, included.size());
        assertEquals("Mid", included.get(0).name);
        assertEquals("Old", included.get(1).name);
    }
}
