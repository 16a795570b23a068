/*
 * Tracks whether the wallet exists and has been initialized, and turns incoming wallet-server
 * service requests into WalletTask objects. A wallet counts as created once the card store holds a
 * session id, and initialize requires that. createTask parses a request's JSON when the task is
 * built, and then runs the matching work when execute is called with the app's listeners. A
 * profile must be saved through PROVISIONCP before PROVISIONSUK keys can trigger activation,
 * because activation looks up the external id that the profile stored.
 */
package app.remote;

import com.quatalin.hce.dao.CardNetwork;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.internal.common.HCELogger;
import com.valbelix.hce.sec.interfaces.CardsNetworkAPIIF;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wallet state (created, initialized), the card network APIs, and the tasks that carry out the
 * wallet server's provisioning requests: PROVISIONCP brings a card profile
 * {"cardId", "externalId", ...}, PROVISIONSUK single-use keys {"cardId", "keys": [{"atc", "key"}]}.
 */
public final class NetworkSettings {

    private final CardStore cardStore;
    private final HCELogger logger;
    /**
     * Held only in memory: it starts false for each NetworkSettings and is never reset, so every
     * new instance must call initialize again.
     */
    private boolean initialized;

    public NetworkSettings(CardStore cardStore, HCELogger logger) {
        this.cardStore = cardStore;
        this.logger = logger;
    }

    public boolean isWalletCreated() {
        return cardStore.getSessionId() != null;
    }

    public void initialize() {
        // Initialization requires a session id first; calling initialize before wallet creation
        // throws and leaves the flag false.
        if (!isWalletCreated()) throw new IllegalStateException("Wallet is not created");
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public CardsNetworkAPIIF getNetworkApi(CardNetwork network) {
        return cardStore.getNetworkApi(network);
    }

    public WalletTask createTask(ServiceCode code, final ResultHandler request) throws JSONException {
        switch (code) {
            case GETDEVICEINFORMATION:
                // The session id is captured when the task is built rather than when it runs;
                // execute does nothing, and getResult hands back this prebuilt info.
                final DeviceInfo info = new DeviceInfo(cardStore.context, cardStore.getSessionId());
                return new WalletTask(logger) {
                    @Override
                    public void execute(CardsDeletedListener cardsListener) {
                    }

                    @Override
                    public void onRemoteWipe() {
                        logger.d("Device information requested");
                    }

                    @Override
                    public Object getResult() {
                        return info;
                    }
                };
            case PROVISIONCP:
                // The JSON is parsed while building the task, so malformed service data fails here
                // with a JSONException before any task exists.
                final JSONObject profile = new JSONObject(request.serviceData);
                return new WalletTask(logger) {
                    @Override
                    public void execute(CardsDeletedListener cardsListener) throws JSONException {
                        String externalId = profile.getString("externalId");
                        // The full raw service data is stored as the profile under cardId, linked
                        // to the app-facing externalId used in the HCECard.
                        cardStore.profiles.saveProfile(profile.getString("cardId"), externalId, request.serviceData);
                        cardsListener.cardListener.cardProvisionCompleted(new HCECard(externalId));
                    }

                    @Override
                    public void onRemoteWipe() {
                        logger.d("Card profile received");
                    }
                };
            case PROVISIONSUK:
                final JSONObject keys = new JSONObject(request.serviceData);
                return new WalletTask(logger) {
                    @Override
                    public void execute(CardsDeletedListener cardsListener) throws JSONException {
                        String id = keys.getString("cardId");
                        // The token count is checked before the keys are added, so only a card's
                        // first key batch counts as activation; for example, a card with 0 tokens
                        // that receives 5 keys fires cardActivated, and a later batch does not.
                        boolean hadKeys = cardStore.profiles.getTokenCount(id) > 0;
                        cardStore.profiles.addKeys(id, keys.getJSONArray("keys"));
                        String externalId = cardStore.profiles.getExternalId(id);
                        // A null external id means no profile was saved for this cardId, so the
                        // keys are stored but no activation is reported.
                        if (!hadKeys && externalId != null) cardsListener.cardListener.cardActivated(new HCECard(externalId));
                    }

                    @Override
                    public void onRemoteWipe() {
                        logger.d("Single-use keys received");
                    }
                };
            default:
                // Service codes without a case here, such as any code besides the three handled,
                // are rejected rather than given a task that does nothing.
                throw new IllegalArgumentException("No task for " + code);
        }
    }
}
