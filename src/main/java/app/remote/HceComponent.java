/*
 * Wires the providers that fill a CardSessionService's dependencies. Builder.build checks that an
 * HceModule2 was supplied and hands itself to the constructor, whose initialize call assigns every
 * provider field, some from the module alone and some from providers assigned before them. inject
 * delegates to injectCardSessionService, which pulls eight of the eighteen providers; the other
 * ten only feed other providers.
 */
package app.remote;

import android.content.Context;

import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.internal.common.HCELogger;
import com.quatalin.hce.listeners.CardListener;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that builds the object graph for CardSessionService from one HceModule2.
 * Instances come only through Builder, which requires that module.
 */
public final class HceComponent implements InjectingComponent
{
	/**
	 * Filled by initialize during construction.
	 */
	public Provider<SessionState> sessionStateProvider;
	public Provider<Context> contextProvider;
	public Provider<DeviceStorage> deviceStorageProvider;
	public Provider<SecureStorage> secureStorageProvider;
	public Provider<DataStore> dataStoreProvider;
	public Provider<ProfileStore> profileStoreProvider;
	public Provider<TokenStore> tokenStoreProvider;
	public Provider<HTTPClient> httpClientProvider;
	public Provider<HCELogger> loggerProvider;
	public Provider<ServiceClient> remoteClientProvider;
	public Provider<CardStore> cardStoreProvider;
	public Provider<CardListener> cardListenerProvider;
	public Provider<CardRepository> cardRepositoryProvider;
	public Provider<CardManager> cardManagerProvider;
	public Provider<SessionKeyManager> sessionKeyManagerProvider;
	public Provider<CardReader> cardReaderProvider;
	public Provider<TransactionTracker> transactionTrackerProvider;
	public Provider<TransactionProcessor> transactionProcessorProvider;

	public static Builder builder()
	{
		return new Builder();
	}

	/**
	 * Each get goes through a DoubleCheck wrapper, so the first injection creates an instance and
	 * later injections into other services receive that same instance.
	 */
	public final CardSessionService injectCardSessionService(CardSessionService service)
	{
		CardSessionServiceMembersInjector.injectSessionState(service, sessionStateProvider.get());
		CardSessionServiceMembersInjector.injectProfileStore(service, profileStoreProvider.get());
		CardSessionServiceMembersInjector.injectCardManager(service, cardManagerProvider.get());
		CardSessionServiceMembersInjector.injectTokenStore(service, tokenStoreProvider.get());
		CardSessionServiceMembersInjector.injectSessionKeyManager(service, sessionKeyManagerProvider.get());
		CardSessionServiceMembersInjector.injectCardReader(service, cardReaderProvider.get());
		CardSessionServiceMembersInjector.injectTransactionProcessor(service, transactionProcessorProvider.get());
		CardSessionServiceMembersInjector.injectRemoteClient(service, remoteClientProvider.get());
		return service;
	}

	public HceComponent(Builder builder)
	{
		initialize(builder);
	}

	// Every binding is wrapped in DoubleCheck, so each is created once per component.
	public final void initialize(Builder builder)
	{
		// Order matters: each factory receives a provider field's current value, so a provider
		// must be assigned above any line that passes it; moving dataStoreProvider above
		// deviceStorageProvider would hand its factory a null.
		sessionStateProvider = DoubleCheck.provider(SessionStateFactory.create());
		contextProvider = DoubleCheck.provider(ContextFactory.create(builder.hceModule));
		deviceStorageProvider = DoubleCheck.provider(DeviceStorageFactory.create(contextProvider));
		secureStorageProvider = DoubleCheck.provider(SecureStorageFactory.create(contextProvider));
		dataStoreProvider = DoubleCheck.provider(DataStoreFactory.create(deviceStorageProvider, secureStorageProvider));
		profileStoreProvider = DoubleCheck.provider(ProvideProfileStoreFactory.create(builder.hceModule, dataStoreProvider));
		tokenStoreProvider = DoubleCheck.provider(ProvideTokenStoreFactory.create(builder.hceModule, dataStoreProvider));
		httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(builder.hceModule));
		loggerProvider = DoubleCheck.provider(HceLoggerFactory.create(builder.hceModule));
		// httpClientProvider and loggerProvider reach CardSessionService only through this remote
		// client.
		remoteClientProvider = DoubleCheck.provider(HttpServiceFactory.create(httpClientProvider, loggerProvider));
		cardStoreProvider = DoubleCheck.provider(ProvideCardStoreFactory.create(builder.hceModule));
		cardListenerProvider = DoubleCheck.provider(CardListenerFactory.create(builder.hceModule));
		cardRepositoryProvider = DoubleCheck.provider(ProvideCardRepositoryFactory.create(builder.hceModule));
		// Combines five providers, including the remote client assigned just above.
		cardManagerProvider = DoubleCheck.provider(CardManagerFactory.create(tokenStoreProvider, remoteClientProvider,
				cardStoreProvider, cardListenerProvider, cardRepositoryProvider));
		sessionKeyManagerProvider = DoubleCheck.provider(SessionKeyManagerFactory.create(contextProvider, tokenStoreProvider));
		cardReaderProvider = DoubleCheck.provider(ProvideCardReaderFactory.create(builder.hceModule));
		// Takes no dependencies and is used only as an input to transactionProcessorProvider.
		transactionTrackerProvider = DoubleCheck.provider(TransactionTrackerFactory.create());
		transactionProcessorProvider = DoubleCheck.provider(TransactionProcessorFactory.create(profileStoreProvider,
				transactionTrackerProvider, sessionKeyManagerProvider, tokenStoreProvider));
	}

	@Override
	public void inject(CardSessionService service)
	{
		injectCardSessionService(service);
	}

	public static final class Builder
	{
		/**
		 * Public, so it can be set without the setter's null check; build still refuses a null
		 * value.
		 */
		public HceModule2 hceModule;

		public Builder()
		{
		}

		/**
		 * Fails with IllegalStateException naming HceModule2 if the module was never set, since
		 * the setter already rejects null.
		 */
		public InjectingComponent build()
		{
			if (hceModule == null)
			{
				throw new IllegalStateException(HceModule2.class.getCanonicalName() + " must be set");
			}
			return new HceComponent(this);
		}

		/**
		 * Preconditions.checkNotNull throws NullPointerException at once on a null module and
		 * otherwise returns it unchanged; returning this allows chaining before build.
		 */
		public Builder hceModule(HceModule2 hceModule)
		{
			this.hceModule = Preconditions.checkNotNull(hceModule);
			return this;
		}
	}
}
