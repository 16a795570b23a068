/*
 * Checked exception for transaction failures, offering the four standard message and cause
 * constructors.
 */
package app.remote;

public class TransactionException extends Exception {

	public TransactionException() {
	}

	public TransactionException(String message) {
		super(message);
	}

	public TransactionException(String message, Throwable cause) {
		super(message, cause);
	}

	public TransactionException(Throwable cause) {
		super(cause);
	}

}
