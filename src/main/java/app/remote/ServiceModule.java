/*
 * Dagger module of two singletons. One is a KeyRolloverWrapper made as an anonymous subclass that
 * overrides nothing. The other is the HceService, built from the CardStore, CardRepository,
 * CardListener and CardReader plus a new ServiceClient over the injected HTTP client and logger.
 */
package app.remote;

import android.app.Application;

import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.internal.common.HCELogger;
import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.TransactionConsentProvider;
import com.quatalin.hce.listeners.TransactionListener;
import com.valbelix.hce.sec.interfaces.KeyRolloverWrapper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the card network service and the wallet's key rollover.
 */
@Module
public class ServiceModule {

    @Singleton
    @Provides
    public KeyRolloverWrapper provideKeyRolloverWrapper() {
        return new KeyRolloverWrapper() {
        };
    }

    @Singleton
    @Provides
    public HceService provideHceService(Application application, NetworkSettings networkSettings, CardStore cardStore, CardRepository cardRepository,
                                        HCELogger logger, CardReader cardReader, TransactionConsentProvider consentProvider,
                                        TransactionListener transactionListener, CardListener cardListener, ErrorHandler errorHandler,
                                        HTTPClient httpClient, HceModule2 hceModule, CardStatusListener statusListener) {
        // The application, network settings, consent provider, transaction listener, error
        // handler, module and status listener are requested but not passed on. Dagger still has to
        // be able to provide each of them for this binding to resolve.
        return new HceService(cardStore, cardRepository, new ServiceClient(httpClient, logger), cardListener, cardReader);
    }
}
