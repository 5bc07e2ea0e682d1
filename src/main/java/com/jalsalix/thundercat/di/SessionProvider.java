/*
 * Factory that asks AppModule.provideSession for an EventLogger using the App from appProvider;
 * each get here starts a new logger with a new session id, so DaggerAppComponent caches it with
 * DoubleCheck.
 */
package com.jalsalix.thundercat.di;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.analytics.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionProvider implements Factory<EventLogger> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public SessionProvider(AppModule module, Provider<App> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public EventLogger get() {
    // A null logger fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(module.provideSession(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventLogger> create(AppModule module, Provider<App> appProvider) {
    return new SessionProvider(module, appProvider);
  }
}
