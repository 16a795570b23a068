/*
 * Dagger factory returning a fresh SessionState on each get(), with zero limit and count and no
 * handler.
 */
package app.remote;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link SessionState}.
 */
public final class SessionStateFactory implements Factory<SessionState> {

    public static SessionStateFactory create() {
        return new SessionStateFactory();
    }

    @Override
    public SessionState get() {
        return new SessionState();
    }
}
