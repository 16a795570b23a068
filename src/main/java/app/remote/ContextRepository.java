/*
 * Stores each card profile as a group of entries in the private "hceProfiles" preferences file,
 * keyed by profile id plus a suffix (.card, .profile, .state, .keys). Single-use keys are kept as
 * one JSON array string per profile, read and rewritten whole by addKeys and takeKey, which are
 * synchronized so one instance cannot hand out the same key twice. getBindings finds profiles by
 * scanning for keys that end in .card, so only profiles saved through saveProfile are listed.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.valbelix.cbp.dao.card.ProfileState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The provisioned card profiles and their single-use keys, in "hceProfiles", by profile (card)
 * id: the profile JSON, its state, the external id of its card and the keys left, each
 * {"atc": n, "key": hex}.
 */
public final class ContextRepository implements BusinessProfiles {

    private final SharedPreferences store;

    public ContextRepository(Context context) {
        store = context.getSharedPreferences("hceProfiles", Context.MODE_PRIVATE);
    }

    public void saveProfile(String id, String externalId, String profile) {
        // Saving resets the state to INITIALIZED but leaves any stored keys in place.
        store.edit().putString(id + ".card", externalId).putString(id + ".profile", profile)
                .putString(id + ".state", ProfileState.INITIALIZED.name()).apply();
    }

    public String getProfile(String id) {
        return store.getString(id + ".profile", null);
    }

    public String getExternalId(String id) {
        return store.getString(id + ".card", null);
    }

    public ProfileState getProfileState(String id) {
        String state = store.getString(id + ".state", null);
        // A profile never saved reads as NOT_INITIALIZED.
        return state == null ? ProfileState.NOT_INITIALIZED : ProfileState.valueOf(state);
    }

    public void setProfileState(String id, ProfileState state) {
        store.edit().putString(id + ".state", state.name()).apply();
    }

    public int getTokenCount(String id) {
        return keys(id).length();
    }

    public synchronized void addKeys(String id, JSONArray newKeys) throws JSONException {
        JSONArray keys = keys(id);
        // New keys are appended, so the array stays oldest first and takeKey hands them out in
        // arrival order.
        for (int i = 0; i < newKeys.length(); i++) keys.put(newKeys.getJSONObject(i));
        store.edit().putString(id + ".keys", keys.toString()).apply();
    }

    /**
     * Removes and returns the oldest key, or null when none is left.
     */
    public synchronized JSONObject takeKey(String id) {
        JSONArray keys = keys(id);
        if (keys.length() == 0) return null;
        JSONObject key = (JSONObject) keys.remove(0);
        // commit rather than apply writes synchronously, so the removal is stored before the key
        // is returned and used.
        store.edit().putString(id + ".keys", keys.toString()).commit();
        return key;
    }

    public synchronized void clearKeys(String id) {
        store.edit().remove(id + ".keys").apply();
    }

    public synchronized void delete(String id) {
        store.edit().remove(id + ".card").remove(id + ".profile").remove(id + ".state").remove(id + ".keys").apply();
    }

    public synchronized void clear() {
        store.edit().clear().apply();
    }

    @Override
    public Iterable<CardBinding> getBindings(boolean all) {
        List<CardBinding> bindings = new ArrayList<>();
        for (String key : store.getAll().keySet()) {
            if (!key.endsWith(".card")) continue;
            // Strips the 5-character ".card" suffix, e.g. "42.card" gives id "42".
            String id = key.substring(0, key.length() - 5);
            // With all false, only INITIALIZED profiles are returned.
            if (all || getProfileState(id) == ProfileState.INITIALIZED) {
                bindings.add(new CardBinding(id, Collections.singletonList(getExternalId(id))));
            }
        }
        return bindings;
    }

    private JSONArray keys(String id) {
        try {
            // A profile without keys reads as an empty array, so getTokenCount gives 0 and takeKey
            // returns null.
            return new JSONArray(store.getString(id + ".keys", "[]"));
        } catch (JSONException e) {
            // Malformed stored JSON surfaces as a StorageException with LDE_ERROR instead of a
            // checked JSONException.
            throw new StorageException("Keys of " + id + " are unreadable", ErrorCode.LDE_ERROR);
        }
    }
}
