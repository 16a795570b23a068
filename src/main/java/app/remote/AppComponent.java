/*
 * Dagger singleton component built from the app, service and HCE modules; it fills the injected
 * fields of the three target types and exposes the version name.
 */
package app.remote;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {
        AppModule.class,
        ServiceModule.class,
        HceModule2.class
})
@Singleton
public interface AppComponent {

    void inject(HceSecurityApi securityAPI);
    void inject(CardTarget cardTarget);
    void inject(WalletTarget walletTarget);

    // Exposes the version name binding.
    String getVersionName();
}
