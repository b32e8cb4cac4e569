/*
 * Gson type token for List<Player>; the subclass keeps the generic element type that erasure would
 * lose.
 */
package com.zalberio.secretnumber.c;

import com.google.gson.reflect.TypeToken;
import com.zalberio.secretnumber.model.Player;

import java.util.List;

class PlayerListType extends TypeToken<List<Player>> {
	PlayerListType(DataStore dataStore){
		this.dataStore = dataStore;
	}
	final DataStore dataStore;
}
