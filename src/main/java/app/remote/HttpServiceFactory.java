/*
 * Supplies the wallet server's ServiceClient to the Dagger graph, built from the HTTP client and
 * the HCE logger. Each get call resolves both providers and returns a new ServiceClient, so
 * instances are not shared through this factory.
 */
package app.remote;

import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.internal.common.HCELogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the wallet server's {@link ServiceClient}.
 */
public final class HttpServiceFactory implements Factory<ServiceClient> {
    private final Provider<HTTPClient> httpClient;
    private final Provider<HCELogger> logger;

    public HttpServiceFactory(Provider<HTTPClient> httpClient, Provider<HCELogger> logger) {
        this.httpClient = httpClient;
        this.logger = logger;
    }

    public static HttpServiceFactory create(Provider<HTTPClient> httpClient, Provider<HCELogger> logger) {
        return new HttpServiceFactory(httpClient, logger);
    }

    @Override
    public ServiceClient get() {
        return new ServiceClient(httpClient.get(), logger.get());
    }
}
