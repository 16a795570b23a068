/*
 * Dagger factory that builds a new ServiceClient from the HTTP client and logger on each get().
 */
package app.remote;

import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.internal.common.HCELogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the {@link ServiceClient} that registers the wallet.
 */
public final class CardsApiClientFactory implements Factory<ServiceClient> {
    private final Provider<HTTPClient> httpClient;
    private final Provider<HCELogger> logger;

    public CardsApiClientFactory(Provider<HTTPClient> httpClient, Provider<HCELogger> logger) {
        this.httpClient = httpClient;
        this.logger = logger;
    }

    public static CardsApiClientFactory create(Provider<HTTPClient> httpClient, Provider<CardStore> cardStore, Provider<HCELogger> logger) {
        return new CardsApiClientFactory(httpClient, logger);
    }

    @Override
    public ServiceClient get() {
        // Providers are resolved per call, so whatever they supply at that moment goes into the
        // client built.
        return new ServiceClient(httpClient.get(), logger.get());
    }
}
