/*
 * State error carrying the WRONG_STATE error code and the caller's message.
 */
package app.remote;

public class WrongStateException extends StateException {

	public WrongStateException(String message) {
		super(message, ErrorCode.WRONG_STATE);
	}

}
