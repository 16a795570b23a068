/*
 * Dagger factory that asks the HCE module for a card listener on every get call and passes the
 * result through Preconditions.checkNotNull.
 */
package app.remote;

import com.quatalin.hce.listeners.CardListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardListenerFactory implements Factory<CardListener> {
  public final HceModule2 module;

  public CardListenerFactory(HceModule2 module) {
    this.module = module;
  }

  @Override
  public CardListener get() {
    return provideCardListener(module);
  }

  public static CardListenerFactory create(HceModule2 module) {
    return new CardListenerFactory(module);
  }

  public static CardListener provideCardListener(HceModule2 module) {
    return proxyProvideCardListener(module);
  }

  public static CardListener proxyProvideCardListener(HceModule2 module) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // handing null to the injection site.
    return Preconditions.checkNotNull(module.provideCardListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
