/*
 * Adapts CardStatusProvider2 to the Statuser interface: each getStatus call passes the wrapped
 * delegate and the card details to the static CardStatusProvider2.resolveStatus, so all status
 * logic lives there.
 */
package app.remote;

import com.quatalin.hce.dao.CardStatus;
import com.quatalin.hce.internal.card.CardDetails;
import com.quatalin.hce.internal.common.Statuser;

public final class CardStatusProvider implements Statuser {

	public final CardStatusProvider2 delegate;

	public CardStatusProvider(CardStatusProvider2 cardStatusProvider) {
		this.delegate = cardStatusProvider;
	}

	public static Statuser create(CardStatusProvider2 cardStatusProvider) {
		return new CardStatusProvider(cardStatusProvider);
	}

	@Override public CardStatus getStatus(CardDetails cardDetails) {
		return CardStatusProvider2.resolveStatus(delegate, cardDetails);
	}

}
