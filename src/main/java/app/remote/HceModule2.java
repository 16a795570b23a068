/*
 * Dagger module that holds the application, HTTP client, consent provider and listeners supplied
 * by the integrator. It exposes them as singleton providers, alongside a private preferences file,
 * a card store, a logger and the app version name. The HTTP client is wrapped at construction, so
 * every response passes through filterResponse, which turns an error payload sent with status 200
 * into the status the body reports. Callbacks then see only 200 responses as success, and every
 * other status as an HTTPException. The synchronous call form is built on the asynchronous one
 * through SynchronousHTTPCallback.
 */
package app.remote;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quatalin.hce.http.HTTPCallback;
import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.http.HTTPException;
import com.quatalin.hce.http.HTTPResponse;
import com.quatalin.hce.http.SynchronousHTTPCallback;
import com.quatalin.hce.internal.common.HCELogger;
import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.TransactionConsentProvider;
import com.quatalin.hce.listeners.TransactionListener;
import com.quatalin.hce.listeners.WalletListener;

import dagger.Module;
import dagger.Provides;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.inject.Singleton;

/**
 * A singleton module providing persistent instances of classes to facilitate the integration
 */
@Module
public class HceModule2 {

    /**
     * Captures the decimal value of a JSON code field, for example 17 from "code":17. No
     * whitespace is allowed after the colon, so "code": 17 does not match.
     */
    public final Pattern codePattern;

    /**
     * Captures exactly three digits after "status":, so "status":409 yields 409, while a one- or
     * two-digit status does not match at all.
     */
    public final Pattern statusPattern;

    public final Application application;

    public final HTTPClient httpClient;

    public final TransactionConsentProvider consentProvider;

    public final TransactionListener transactionListener;

    public final CardListener cardListener;

    public final WalletListener walletListener;

    public HceModule2(@Nonnull Application application, @Nonnull  HTTPClient httpClient,
                      @Nonnull TransactionConsentProvider consentProvider, @Nonnull TransactionListener transactionListener,
                      @Nonnull CardListener cardListener, @Nonnull WalletListener walletListener, @Nonnull HceSecurityApi hceSecurityApi) {

        this.codePattern = Pattern.compile("\"code\":([0-9]+)");
        this.statusPattern = Pattern.compile("\"status\":([0-9]{3})");

        this.application = application;
        // Stores the proxy rather than the given client, so every consumer of provideHttpClient
        // gets filtered responses.
        this.httpClient = wrapHttpClient(httpClient);
        this.consentProvider = consentProvider;
        this.transactionListener = transactionListener;
        this.cardListener = cardListener;
        this.walletListener = walletListener;
    }

    @Singleton
    @Provides
    public WalletListener provideWalletListener() {
        return walletListener;
    }

    @Singleton
    @Provides
    public CardListener provideCardListener() {
        return cardListener;
    }

    @Singleton
    @Provides
    public HTTPClient provideHttpClient() {
        return httpClient;
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return application;
    }

    @Singleton
    @Provides
    public Context provideContext() {
        // Context is the very same Application object, so Context-dependent providers work with
        // the application context.
        return application;
    }

    @Singleton
    @Provides
    public SharedPreferences provideSharedPreferences(Context context) {
        // Private preferences file used by CardStore. The name is fixed, so changing it would stop
        // previously stored data from being read.
        return context.getSharedPreferences("hcePreferences", Context.MODE_PRIVATE);
    }

    @Singleton
    @Provides
    public TransactionListener provideTransactionListener() {
        return transactionListener;
    }

    @Singleton
    @Provides
    public HCELogger provideHceLogger(){
        // @Singleton means the component calls this once and shares the single logger.
        return new HCELogger();
    }

    @Singleton
    @Provides
    public TransactionConsentProvider provideConsentProvider() {
        return consentProvider;
    }

    @Singleton
    @Provides
    public CardStore provideStorage(SharedPreferences preferences, Context context){
        return new CardStore(preferences, context);
    }

    /**
     * Proxies any call to the {@link HTTPClient} provided through the constructor, and wraps the callback with the logic
     * required to validate and interpret the response from the server.
     * @param target target http client
     * @return a http client proxy to the original instance
     */
    public final HTTPClient wrapHttpClient(final HTTPClient target) {
        return new HTTPClient() {
            @Override
            public HTTPResponse call(String method, String url, Map<String, String> headers, byte[] body) throws HTTPException {
                // Blocks the caller by routing through this proxy's own asynchronous overload with
                // a SynchronousHTTPCallback, so the same filtering applies, and then reads the
                // response that callback collected.
                SynchronousHTTPCallback synchronousCall = new SynchronousHTTPCallback();

                call(method, url, headers, body, synchronousCall);

                return synchronousCall.getResponse();
            }

            @Override
            public void call(String method, String url, Map<String, String> headers, byte[] body, final HTTPCallback callback) {
                // The request is passed to the real client unchanged; only the callback is
                // wrapped.
                target.call(method, url, headers, body, new HTTPCallback() {
                    @Override
                    public void onFailure(HTTPException e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onResponse(HTTPResponse response) {
                        // Filtering first means a 200 whose body reports an error takes the
                        // failure branch below.
                        HTTPResponse filteredResponse = filterResponse(response);

                        if (filteredResponse.getStatusCode() == 200) {
                            callback.onResponse(filteredResponse);
                        } else {
                            // Any non-200 result, whether original or remapped, reaches the
                            // caller's onFailure as an HTTPException with reason Unknown and the
                            // body decoded as a string.
                            onFailure(new HTTPException(filteredResponse.getStatusCode(), HTTPException.Reason.Unknown, new String(filteredResponse.getContent())));
                        }
                    }
                });
            }
        };
    }

    /**
     * Evaluates HTTP responses and maps custom status codes to the appropriate HTTP status codes.
     *
     * @param response the HTTP response to evaluate
     * @return the HTTP response remapped with an appropriate HTTP status code
     */
    public final HTTPResponse filterResponse(HTTPResponse response) {
        if (response == null) {
            return null;
        }

        // A 200 response may carry a non-zero error code in its body; remap it to the status the body reports.
        if (response.getStatusCode() == 200 && response.getContent().length >= 12) {
            // Bodies shorter than 12 bytes skip inspection and pass through unchanged. Longer ones
            // are decoded with the platform default charset.
            String responseData = new String(response.getContent());
            Matcher codePatternMatcher = codePattern.matcher(responseData);

            if (codePatternMatcher.find()) {
                int responseCode = Integer.parseInt(codePatternMatcher.group(1));

                // Code 0 means success and leaves the 200 alone. A non-zero code adopts the body's
                // three-digit status, so {"code":12,"status":409} becomes a 409 response with the
                // same body. If no status is found, the response stays 200.
                if (responseCode != 0) {
                    Matcher statusPatternMatcher = statusPattern.matcher(responseData);

                    if (statusPatternMatcher.find()) {
                        response = new HTTPResponse(Integer.parseInt(statusPatternMatcher.group(1)), response.getContent());
                    }
                }
            } else if (responseData.equals("{\"systemError\":\"unspecified\"}")) {
                // With no code field, only this exact body is remapped, to 400; any other body
                // without a code field stays 200.
                response = new HTTPResponse(400, response.getContent());
            }
        }

        return response;
    }

    @Singleton
    @Provides
    public String provideVersionName(Context context) {
        String version;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup yields a fixed placeholder version instead of an exception.
            version = "0.0.0";
        }
        return version;
    }

}
