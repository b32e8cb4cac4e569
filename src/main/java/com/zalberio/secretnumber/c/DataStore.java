/*
 * Persists game data in one private SharedPreferences file: the default wheel number, wheel option
 * lists and players as Gson JSON, a premium flag and boolean settings. Each read deserializes a
 * fresh list, so a caller edits its own copy and must pass it to a save method for the change to
 * last. The add and replace methods refuse a name that matches an existing one ignoring case,
 * returning a localized message, and return null on success. Each write commits synchronously.
 */
package com.zalberio.secretnumber.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.zalberio.secretnumber.App;
import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.model.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataStore {

	private SharedPreferences prefs;
	/**
	 * One editor is reused by every setter, and each setter commits right after its put.
	 */
	private SharedPreferences.Editor editor;

	public DataStore() {
		prefs = App.getInstance().getSharedPreferences("com.zalberio.secretnumber", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public int getDefaultWheel() {
		return prefs.getInt("default_wheel", 0);
	}

	public void setDefaultWheel(int default_wheel) {
		editor.putInt("default_wheel", default_wheel);
		editor.commit();
	}

	/**
	 * The duplicate check covers all items, including the one at position, so changing only the
	 * letter case is refused; position must be a valid index or remove throws.
	 */
	public String replaceWheelItem(int wheelid, int position, String name) {
		List<String> items = getWheelItems(wheelid);
		for(String item : items) {
			if(item.equalsIgnoreCase(name)) {
				return App.getInstance().getResources().getString(R.string.already_exists);
			}	
		}
		items.remove(position);
		items.add(position, name);
		saveWheelItems(wheelid, items);

		return null;
	}

	public String addWheelItem(int wheelid, String name) {
		Resources r = App.getInstance().getResources();
		List<String> items = getWheelItems(wheelid);
		for(String item : items) {
			if(item.equalsIgnoreCase(name)) {
				return r.getString(R.string.already_exists);
			}	
		}

		items.add(name);
		saveWheelItems(wheelid, items);

		return null;
	}
	
	/**
	 * Keeps the players whose included flag is set, in stored order, and shuffles that copy when
	 * asked.
	 */
	public List<Player> getIncludedPlayers(boolean shuffle) {
		List<Player> allplayers = getPlayers();
		List<Player> players = new ArrayList<Player>();
		
		for(Player p : allplayers) {
			if(p.included) {
				players.add(p);
			}
		}

		if(shuffle) {
			Collections.shuffle(players);
		}
		return players;
	}

	public List<String> getWheelItems(int wheelid) {
		Resources r = App.getInstance().getResources();
		List<String> wheelItems = new ArrayList<String>();

		// Wheel 0 is a built-in list of six options taken from string resources, so this branch
		// never reads the preferences.
		if(wheelid == 0) {
			wheelItems.add(r.getString(R.string.sing));
			wheelItems.add(r.getString(R.string.dance));
			wheelItems.add(r.getString(R.string.truth));
			wheelItems.add(r.getString(R.string.dare));
			wheelItems.add(r.getString(R.string.joke));
			wheelItems.add(r.getString(R.string.imitate));
		}
		else {
			// Other wheels load from the key "wheel_" plus the id, for example "wheel_3"; a
			// missing key leaves the list empty.
			String wheelStr = prefs.getString("wheel_" + wheelid, null);
			if(wheelStr != null) {
				Gson gson = new Gson();
				wheelItems = gson.fromJson(wheelStr, new StringListType(this).getType());
			}
		}

		return wheelItems;		
	}

	public void saveWheelItems(int wheelid, List<String> wheelItems) {
		Gson gson = new Gson();
		String wheelStr = gson.toJson(wheelItems);

		editor.putString("wheel_" + wheelid, wheelStr);
		editor.commit();
	}

	public String addPlayer(Player player) {
		List<Player> players = getPlayers();
		for(Player p : players) {
			if(player.name.equalsIgnoreCase(p.name)) {
				return App.getInstance().getResources().getString(R.string.already_exists);
			}	
		}

		players.add(player);		
		// Sorting before saving keeps the stored list newest first by creation time.
		Collections.sort(players, new NewestFirstComparator(this));
		savePlayers(players);

		return null;
	}

	public void updatePlayer(Player updatedPlayer) {
		List<Player> players = getPlayers();
		for(Player p : players) {
			// The creation timestamp serves as the player's identity; if no player matches, the
			// list is saved unchanged.
			if(p.createdAt == updatedPlayer.createdAt) {
				p.name = updatedPlayer.name;
				p.lose = updatedPlayer.lose;
				p.included = updatedPlayer.included;
				break;
			}
		}
		savePlayers(players);
	}

	public String getPlayersJson() {
		return prefs.getString("players", null);
	}

	public void savePlayersJson(String json) {
		editor.putString("players", json);
		editor.commit();
	}

	public boolean isPremium() {
		return prefs.getBoolean("premium", false);
	}

	public boolean getBooleanSetting(String name) {
		// Settings default to true, so a setting stays on until disableSetting writes false for
		// it.
		return prefs.getBoolean(name, true);
	}

	public void unlockPremium() {
		editor.putBoolean("premium", true);
		editor.commit();		
	}
	
	public void savePlayers(List<Player> players) {
		Gson gson = new Gson();
		String json = gson.toJson(players);
		
		savePlayersJson(json);
	}

	public void disableSetting(String name) {
		editor.putBoolean(name, false);
		editor.commit();
	}

	public List<Player> getPlayers() {

		String playersStr = getPlayersJson();
		if(playersStr != null) {
			Gson gson = new Gson();
			return gson.fromJson(playersStr, new PlayerListType(this).getType());
		} else {
			return new ArrayList<Player>();
		}
	}

}
