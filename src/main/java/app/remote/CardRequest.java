/*
 * Immutable request value holding a user identifier and a card reference, stamped with a constant
 * version string.
 */
package app.remote;

public class CardRequest {
	
	public final String version = "2.0.1";
	public final String userId;
	public final String cardRef;
	
	public CardRequest(String userId, String cardRef) {
		this.userId = userId;
		this.cardRef = cardRef;
	}

}
