/*
 * Factory that builds AppPreferences over the app's SharedPreferences via
 * AppModule.provideSettings, using the App from appProvider; DaggerAppComponent caches it, so
 * callers share one instance.
 */
package com.jalsalix.thundercat.di;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsProvider implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public SettingsProvider(AppModule module, Provider<App> appProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces as
    // NullPointerException in get.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return Preconditions.checkNotNull(module.provideSettings(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(AppModule module, Provider<App> appProvider) {
    return new SettingsProvider(module, appProvider);
  }
}
