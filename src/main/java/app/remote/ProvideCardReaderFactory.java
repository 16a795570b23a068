package app.remote;

import dagger.internal.Factory;

/**
 * Dagger factory of the {@link CardReader}, from the module alone: the one of a
 * {@link HceComponent2} over it.
 */
public final class ProvideCardReaderFactory implements Factory<CardReader> {
    private final HceModule2 module;

    public ProvideCardReaderFactory(HceModule2 module) {
        this.module = module;
    }

    public static ProvideCardReaderFactory create(HceModule2 module) {
        return new ProvideCardReaderFactory(module);
    }

    @Override
    public CardReader get() {
        return ((HceComponent2) HceComponent2.builder().hceModule2(module).build()).transactionManagerProvider.get();
    }
}
