/*
 * Dagger factory that supplies the Application held by an HceModule2 instance: get and
 * provideApplication both route to checkedApplication, which calls the module's provider method
 * and rejects a null result with a NullPointerException carrying a fixed message.
 */
package app.remote;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
	public final HceModule2 module;

	public ApplicationFactory(HceModule2 module) {
		this.module = module;
	}

	@Override
	public Application get() {
		return provideApplication(module);
	}

	public static ApplicationFactory create(HceModule2 module) {
		return new ApplicationFactory(module);
	}

	public static Application provideApplication(HceModule2 instance) {
		return checkedApplication(instance);
	}

	public static Application checkedApplication(HceModule2 instance) {
		return Preconditions.checkNotNull(instance.provideApplication(),
		                    "Cannot return null from a non-@Nullable @Provides method");
	}

}
