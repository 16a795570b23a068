package app.remote;

/**
 * The cryptographic provider of the card side.
 */
public final class CryptoProvider {
}
