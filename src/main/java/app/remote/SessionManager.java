package app.remote;

/**
 * Holds the payment session that the terminal's commands go to, if one is started.
 */
public final class SessionManager {

    private volatile WalletTarget target;

    public WalletTarget getTarget() {
        return target;
    }

    public void setTarget(WalletTarget target) {
        this.target = target;
    }

    public void clear() {
        target = null;
    }
}
