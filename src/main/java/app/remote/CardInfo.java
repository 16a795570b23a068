/*
 * Immutable pair of user and card identifiers, tagged with a constant version string.
 */
package app.remote;

public class CardInfo {

	public final String version = "2.0.1";
	public final String cardId;
	public final String userId;

	public CardInfo(String userId, String cardId) {
		this.cardId = cardId;
		this.userId = userId;
	}

}
