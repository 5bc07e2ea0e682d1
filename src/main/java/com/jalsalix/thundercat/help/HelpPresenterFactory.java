/*
 * Dagger factory that produces a HelpPresenter on each get(). It pulls one EventLogger, App and
 * AnalyticsTracker from its providers and passes them to HelpModule.providePresenter. It keeps no
 * instance, so callers receive a fresh presenter every time.
 */
package com.jalsalix.thundercat.help;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HelpPresenterFactory implements Factory<HelpPresenter> {
  private final HelpModule module;

  private final Provider<EventLogger> screenTrackerProvider;

  private final Provider<App> appProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  public HelpPresenterFactory(
      HelpModule module,
      Provider<EventLogger> screenTrackerProvider,
      Provider<App> appProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    // These checks apply only when assertions are enabled; otherwise null arguments are accepted
    // here.
    assert module != null;
    this.module = module;
    assert screenTrackerProvider != null;
    this.screenTrackerProvider = screenTrackerProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public HelpPresenter get() {
    // Providers are read in argument order: screen tracker, then app, then event tracker. A null
    // result from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            screenTrackerProvider.get(), appProvider.get(), eventTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpPresenter> create(
      HelpModule module,
      Provider<EventLogger> screenTrackerProvider,
      Provider<App> appProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    return new HelpPresenterFactory(module, screenTrackerProvider, appProvider, eventTrackerProvider);
  }
}
