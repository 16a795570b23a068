/*
 * Dagger factory that returns a new TransactionTracker from every get, so callers never share one.
 */
package app.remote;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link TransactionTracker}.
 */
public final class TransactionTrackerFactory implements Factory<TransactionTracker> {

    public static TransactionTrackerFactory create() {
        return new TransactionTrackerFactory();
    }

    @Override
    public TransactionTracker get() {
        return new TransactionTracker();
    }
}
