/*
 * Dagger factory that asks the HCE module for the HTTP client on every get call and turns a null
 * result into a NullPointerException with the shown message.
 */
package app.remote;

import com.quatalin.hce.http.HTTPClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory<HTTPClient> {
  public final HceModule2 module;

  public HttpClientFactory(HceModule2 module) {
    this.module = module;
  }

  @Override
  public HTTPClient get() {
    return provideHttpClient(module);
  }

  public static HttpClientFactory create(HceModule2 module) {
    return new HttpClientFactory(module);
  }

  public static HTTPClient provideHttpClient(HceModule2 module) {
    return proxyProvideHttpClient(module);
  }

  public static HTTPClient proxyProvideHttpClient(HceModule2 module) {
    return Preconditions.checkNotNull(module.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
