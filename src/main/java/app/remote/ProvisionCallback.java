/*
 * Callback that, when the awaited operation answers, removes the card through
 * HceSecurityApi.removeCardSafely. It uses the session, card details, network API and card
 * captured at construction. create only wraps the constructor and returns the result typed as
 * EmptyCallback.
 */
package app.remote;

import com.valbelix.hce.sec.interfaces.CardsNetworkAPIIF;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.internal.callback.EmptyCallback;
import com.quatalin.hce.internal.card.CardDetails;

public final class ProvisionCallback implements EmptyCallback {

	public final HceSecurityApi session;
	public final CardDetails details;
	public final CardsNetworkAPIIF networkApi;
	public final HCECard card;

	public ProvisionCallback(HceSecurityApi session, CardDetails cardDetails, CardsNetworkAPIIF networkApi, HCECard card) {
		this.session = session;
		this.details = cardDetails;
		this.networkApi = networkApi;
		this.card = card;
	}

	public static EmptyCallback create(HceSecurityApi session, CardDetails cardDetails, CardsNetworkAPIIF networkApi, HCECard card) {
		return new ProvisionCallback(session, cardDetails, networkApi, card);
	}

	@Override public void onResponse() {
		HceSecurityApi.removeCardSafely(session, details, networkApi, card);
	}

}
