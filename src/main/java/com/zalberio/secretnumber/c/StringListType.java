/*
 * Gson type token capturing List<String>, so wheel option JSON deserializes to strings.
 */
package com.zalberio.secretnumber.c;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType extends TypeToken<List<String>> {
		StringListType(DataStore dataStore) {
			this.dataStore = dataStore;
		}
		final DataStore dataStore;
}
