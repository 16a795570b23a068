package app.remote;

/**
 * State handed to a model being filled from storage.
 */
public class SerialState {
}
