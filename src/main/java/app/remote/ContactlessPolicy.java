/*
 * Transaction policy that never reports itself restricted or locked, and always reports itself
 * active and able to take transactions. Both rejectConditions overloads answer with the
 * conditions-of-use-not-satisfied status word, and request and response packets go to
 * RequestHandler and ResponseHandler together with the shared WalletTarget.
 */
package app.remote;

public final class ContactlessPolicy implements TransactionPolicy {

	public WalletTarget transaction;

	public ContactlessPolicy(WalletTarget manager) {
		this.transaction = manager;
	}

	@Override
	public final byte[] rejectConditions(MagstripeData data) {
		return StatusWords.conditionsOfUseNotSatisfied();
	}

	@Override
	public final byte[] rejectConditions(MchipData data) {
		return StatusWords.conditionsOfUseNotSatisfied();
	}

	@Override
	public final void finishTransaction() {
		// The target may be null, in which case finishing does nothing instead of throwing.
		if (transaction != null)
			transaction.completeTransaction();
	}

	@Override
	public boolean isRestricted() {
		return false;
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	@Override
	public boolean supportsTransaction() {
		return true;
	}

	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public final byte[] handleRequest(RequestCommand packet) {
		return RequestHandler.handle(packet, transaction).toBytes();
	}

	@Override
	public final byte[] handleResponse(ResponseCommand packet) {
		return ResponseHandler.response(packet, transaction);
	}

}
