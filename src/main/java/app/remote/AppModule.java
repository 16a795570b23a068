/*
 * Dagger module that supplies the security-violation reporter. Each of the three report methods
 * passes a fixed violation label to one private report step, which posts it through a
 * ServiceClient built from the injected HTTP client and logger. The session id is read from the
 * CardStore at each report, not when the reporter is created, so a report carries whatever id is
 * stored at that moment. Failures are logged; the response is not examined.
 */
package app.remote;

import com.quatalin.hce.http.HTTPCallback;
import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.http.HTTPException;
import com.quatalin.hce.http.HTTPResponse;
import com.quatalin.hce.internal.common.HCELogger;
import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;

import java.util.Collections;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the device-side services.
 */
@Module
public class AppModule {

    /**
     * Reports go to the wallet server as POST /security/report {"violation": DEBUG|ROOTED|INTEGRITY}.
     */
    @Singleton
    @Provides
    public SecurityServiceClientIF provideSecurityServiceClient(HTTPClient httpClient, final HCELogger logger, final CardStore cardStore) {
        // One client per provided reporter; with @Singleton the graph builds a single reporter and
        // so a single client.
        final ServiceClient client = new ServiceClient(httpClient, logger);
        return new SecurityServiceClientIF() {
            @Override
            public void reportDebug() {
                report("DEBUG");
            }

            @Override
            public void reportRooted() {
                report("ROOTED");
            }

            @Override
            public void reportIntegrity() {
                report("INTEGRITY");
            }

            private void report(final String violation) {
                // The body is a single-entry map, so the posted JSON holds only the violation key;
                // when no session id is stored, getSessionId yields null and that null is what
                // gets passed.
                client.post("/security/report", cardStore.getSessionId(), Collections.singletonMap("violation", violation), new HTTPCallback() {
                    @Override
                    public void onFailure(HTTPException e) {
                        // The violation label is logged with the exception so a failed report can
                        // be traced to its kind.
                        logger.e(e, "Report of %s failed", violation);
                    }

                    @Override
                    public void onResponse(HTTPResponse response) {
                    }
                });
            }
        };
    }
}
