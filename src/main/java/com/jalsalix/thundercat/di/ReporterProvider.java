/*
 * Factory that asks AppModule.provideReporter for an AnalyticsTracker using the App from
 * appProvider; each get builds and configures a new tracker, and only the DoubleCheck wrapper in
 * DaggerAppComponent makes it a single instance.
 */
package com.jalsalix.thundercat.di;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReporterProvider implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public ReporterProvider(AppModule module, Provider<App> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideReporter(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(AppModule module, Provider<App> appProvider) {
    return new ReporterProvider(module, appProvider);
  }
}
