/*
 * Builds WalletTasks for two kinds of network card event: a status change, through handle, and a
 * key change, through createSession. Each task updates the card's profile in the ContextRepository
 * taken from the CardStore, then tells the host app's CardListener. The listener is given an
 * HCECard built from the card's external id, not from the internal card id. onRemoteWipe of both
 * tasks only logs.
 */
package app.remote;

import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.internal.common.HCELogger;
import com.quatalin.hce.listeners.CardListener;
import com.valbelix.cbp.dao.card.ProfileState;

/**
 * Tasks for the network's card events: a status change (DESTKNSTATUS: ACTIVE or SUSPENDED) and a
 * key change (DESTKNKEYCHANGE), after which the card's single-use keys are void.
 */
public final class ProvisionHandler implements SessionFactory2 {

    /**
     * Taken from cardStore.profiles once at construction, so every task made here shares this one
     * repository.
     */
    private final ContextRepository profiles;
    private final CardListener cardListener;
    private final HCELogger logger;

    public ProvisionHandler(CardStore cardStore, CardListener cardListener, HCELogger logger) {
        this.profiles = cardStore.profiles;
        this.cardListener = cardListener;
        this.logger = logger;
    }

    public WalletTask handle(final DestStatusRequest request) {
        return new WalletTask(logger) {
            @Override
            public void execute(CardsDeletedListener cardsListener) {
                // The external id is looked up before the status is checked, so the lookup also
                // runs for a status that is then only logged.
                HCECard card = new HCECard(profiles.getExternalId(request.cardId));
                // Status values are compared case-sensitively. Any other value, including null,
                // only logs a warning and leaves the profile state as it was.
                if ("SUSPENDED".equals(request.status)) {
                    profiles.setProfileState(request.cardId, ProfileState.SUSPENDED);
                    cardListener.cardSuspended(card);
                } else if ("ACTIVE".equals(request.status)) {
                    // ACTIVE puts the profile back into the INITIALIZED state; ProfileState has no
                    // separate active value used here.
                    profiles.setProfileState(request.cardId, ProfileState.INITIALIZED);
                    cardListener.cardActivated(card);
                } else {
                    logger.w("Card status %s not handled", request.status);
                }
            }

            @Override
            public void onRemoteWipe() {
                logger.d("Card %s status %s", request.cardId, request.status);
            }
        };
    }

    @Override
    public WalletTask createSession(final String cardId) {
        return new WalletTask(logger) {
            @Override
            public void execute(CardsDeletedListener cardsListener) {
                // Keys are cleared before the listener hears of it, so when replenishment is
                // requested the card already holds no single-use keys.
                profiles.clearKeys(cardId);
                cardListener.replenishmentRequired(new HCECard(profiles.getExternalId(cardId)), true);
            }

            @Override
            public void onRemoteWipe() {
                logger.d("Keys of card %s changed", cardId);
            }
        };
    }
}
