package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatalin.hce.dao.CardNetwork;
import com.quatalin.hce.internal.card.CardDetails;
import com.valbelix.hce.sec.interfaces.CardsNetworkAPIIF;

import java.util.EnumMap;
import java.util.Map;

/**
 * The wallet's settings in "hcePreferences": its registration with the wallet server (wallet id,
 * CMS id, keys), the active card, the lock, the card records; the card profiles and their keys;
 * and the card network APIs registered in this process.
 */
public final class CardStore {

    public final SharedPreferences preferences;
    public final Context context;
    public final ContextRepository profiles;
    private final Map<CardNetwork, CardsNetworkAPIIF> networks = new EnumMap<>(CardNetwork.class);

    public CardStore(SharedPreferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
        this.profiles = new ContextRepository(context);
    }

    public void register(CardNetwork network, CardsNetworkAPIIF api) {
        networks.put(network, api);
    }

    public CardsNetworkAPIIF getNetworkApi(CardNetwork network) {
        return networks.get(network);
    }

    public void setWallet(String sessionId, String cmsId, String decryptKey, String macKey) {
        preferences.edit().putString("sessionId", sessionId).putString("cmsId", cmsId)
                .putString("decryptKey", decryptKey).putString("macKey", macKey).apply();
    }

    public String getSessionId() {
        return preferences.getString("sessionId", null);
    }

    public String getCmsId() {
        return preferences.getString("cmsId", null);
    }

    /**
     * A fresh copy on each call: callers wipe it after use.
     */
    public byte[] getDecryptKey() {
        return key("decryptKey");
    }

    public byte[] getMacKey() {
        return key("macKey");
    }

    public CardNetwork getActiveNetwork() {
        String network = preferences.getString("activeNetwork", null);
        return network == null ? null : CardNetwork.valueOf(network);
    }

    public String getActiveCardId() {
        return preferences.getString("activeCardId", null);
    }

    public void setActiveCard(String cardId, CardNetwork network) {
        preferences.edit().putString("activeCardId", cardId)
                .putString("activeNetwork", network == null ? null : network.name()).apply();
    }

    /**
     * Clears the active card if it is this one.
     */
    public void deselect(CardDetails details) {
        String active = getActiveCardId();
        if (active != null && active.equals(details.getNetworkId())) setActiveCard(null, null);
    }

    public boolean isLocked() {
        return preferences.getBoolean("locked", false);
    }

    public void setLocked(boolean locked) {
        preferences.edit().putBoolean("locked", locked).apply();
    }

    public String getCards() {
        return preferences.getString("cards", null);
    }

    public void setCards(String json) {
        preferences.edit().putString("cards", json).apply();
    }

    /**
     * Forgets the cards, the active card and the lock; with wallet also the registration.
     */
    public void clear(boolean wallet) {
        SharedPreferences.Editor editor = preferences.edit();
        if (wallet) editor.clear();
        else editor.remove("cards").remove("activeCardId").remove("activeNetwork").remove("locked");
        editor.apply();
    }

    private byte[] key(String name) {
        String hex = preferences.getString(name, null);
        return hex == null ? null : HashUtil.fromHex(hex);
    }
}
