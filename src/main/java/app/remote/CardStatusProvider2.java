/*
 * Maps a card to a status by finding the business binding that lists the card's external id, then
 * reading that binding's profile state and token count. bind installs a status resolver built from
 * this provider on the card details, and reset does nothing.
 */
package app.remote;

import com.valbelix.cbp.dao.card.ProfileState;
import com.quatalin.hce.dao.CardStatus;
import com.quatalin.hce.internal.card.CardDetails;

/**
 * Resolves card statuses from the stored card profiles.
 */
public class CardStatusProvider2 implements CardStatusListener {

  public BusinessProfiles business;
  public ContextRepository profiles;

  @Override
  public boolean bind(CardDetails details) {
    details.setStatuser(CardStatusProvider.create(this));
    return true;
  }

  @Override
  public void reset() {
  }

  public static CardStatus resolveStatus(CardStatusProvider2 self, CardDetails details) {
    String id = self.findBindingId(details);
    try {
      ProfileState state = self.profiles.getProfileState(id);
      int tokensLeft = self.profiles.getTokenCount(id);
      // Initialized with more than zero tokens gives ACTIVATED, initialized with zero or fewer
      // gives SUSPENDED, a SUSPENDED profile gives SUSPENDED, and any other state gives
      // NOT_ACTIVATED; any exception from the profile reads gives UNKNOWN.
      if (state == ProfileState.INITIALIZED) {
        if (tokensLeft > 0) return CardStatus.ACTIVATED; else return CardStatus.SUSPENDED;
      } else {
        if (state == ProfileState.SUSPENDED) return CardStatus.SUSPENDED; else return CardStatus.NOT_ACTIVATED;
      }
    } catch (Exception e) {
      return CardStatus.UNKNOWN;
    }
  }

  public final String findBindingId(CardDetails details) {
    // Returns the id of the first binding whose card ids contain the card's external id, or null
    // when no binding does.
    for (CardBinding binding : business.getBindings(true)) {
      if (binding.getCardIds().contains(details.getExternalId())) {
        return binding.getId();
      }
    }
    return null;
  }
}
