package app.remote;

/**
 * A string that is not hex.
 */
public class InvalidHexException extends Exception {
}
