/*
 * Dagger factory that delegates to AppModule.provideSecurityServiceClient, passing it the HTTP
 * client, logger and CardStore. The three providers are resolved each time get() runs, not when
 * the factory is built. What the factory yields is whatever the module method returns for those
 * instances.
 */
package app.remote;

import android.content.Context;

import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.internal.common.HCELogger;
import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory over {@link AppModule#provideSecurityServiceClient}.
 */
public final class SecurityServiceClientFactory implements Factory<SecurityServiceClientIF> {
    private final AppModule module;
    private final Provider<HTTPClient> httpClient;
    private final Provider<HCELogger> logger;
    private final Provider<CardStore> cardStore;

    public SecurityServiceClientFactory(AppModule module, Provider<HTTPClient> httpClient, Provider<HCELogger> logger, Provider<CardStore> cardStore) {
        this.module = module;
        this.httpClient = httpClient;
        this.logger = logger;
        this.cardStore = cardStore;
    }

    /**
     * The Context provider is accepted but not kept. Only the module and the other three providers
     * reach the constructor.
     */
    public static SecurityServiceClientFactory create(AppModule module, Provider<HTTPClient> httpClient, Provider<HCELogger> logger,
                                                      Provider<CardStore> cardStore, Provider<Context> context) {
        return new SecurityServiceClientFactory(module, httpClient, logger, cardStore);
    }

    @Override
    public SecurityServiceClientIF get() {
        // Each get() calls the module method again; this factory does not cache the result.
        return module.provideSecurityServiceClient(httpClient.get(), logger.get(), cardStore.get());
    }
}
