/*
 * Orders players by creation time, newest first, for sorting the stored player list.
 */
package com.zalberio.secretnumber.c;

import com.zalberio.secretnumber.model.Player;

import java.util.Comparator;

class NewestFirstComparator implements Comparator {
	NewestFirstComparator(DataStore dataStore) {
		this.dataStore = dataStore;
	}
	
	public int compareByCreatedAt(Player a, Player b) {
		// The arguments are swapped to sort in descending order, so createdAt 200 comes before
		// 100.
		return Long.compare(b.createdAt, a.createdAt);
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		Player a = (Player)lhs;
		Player b = (Player)rhs;
	
		return compareByCreatedAt(a, b);
	}
	final DataStore dataStore;
}
