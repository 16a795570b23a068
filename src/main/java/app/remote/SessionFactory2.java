/*
 * Creates a WalletTask for the given card identifier.
 */
package app.remote;

public interface SessionFactory2 {
	WalletTask createSession(String cardId);
}
