package app.remote;

/**
 * Builds the {@link CardProvisioner} over the wallet's lock.
 */
public final class SecurityHelperFactory {

    public static CardProvisioner newInstance(WalletLockManager lock) {
        return new CardProvisioner(lock);
    }
}
