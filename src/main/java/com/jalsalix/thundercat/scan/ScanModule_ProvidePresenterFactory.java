/*
 * Builds a new ScanPresenter on every get. It pulls the settings, the screen tracker, the haptics,
 * the loop time and the event tracker from their providers and passes them to
 * ScanModule.providePresenter. Five providers and the module are stored, and the constructor
 * asserts each is non-null; those asserts only run when assertions are enabled. Nothing is cached,
 * so two calls give two presenters, each with its own timeout handler. ScanActivityComponent
 * creates it through create with the providers it built from AppComponent.
 */
package com.jalsalix.thundercat.scan;

import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScanModule_ProvidePresenterFactory implements Factory<ScanPresenter> {
  private final ScanModule module;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<EventLogger> screenTrackerProvider;

  private final Provider<HapticFeedback> hapticsProvider;

  /**
   * Boxed loop time; it is unboxed when passed to providePresenter.
   */
  private final Provider<Integer> loopTimeProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  public ScanModule_ProvidePresenterFactory(
          ScanModule module,
          Provider<AppPreferences> settingsProvider,
          Provider<EventLogger> screenTrackerProvider,
          Provider<HapticFeedback> hapticsProvider,
          Provider<Integer> loopTimeProvider,
          Provider<AnalyticsTracker> eventTrackerProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert screenTrackerProvider != null;
    this.screenTrackerProvider = screenTrackerProvider;
    assert hapticsProvider != null;
    this.hapticsProvider = hapticsProvider;
    assert loopTimeProvider != null;
    this.loopTimeProvider = loopTimeProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ScanPresenter get() {
    return providePresenter();
  }

  public ScanPresenter providePresenter() {
    // Every provider is queried again on each call, in the order of the ScanPresenter constructor
    // parameters, and a null result is rejected with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            settingsProvider.get(), screenTrackerProvider.get(), hapticsProvider.get(), loopTimeProvider.get(), eventTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanPresenter> create(
          ScanModule module,
          Provider<AppPreferences> settingsProvider,
          Provider<EventLogger> screenTrackerProvider,
          Provider<HapticFeedback> hapticsProvider,
          Provider<Integer> loopTimeProvider,
          Provider<AnalyticsTracker> eventTrackerProvider) {
    // Only forwards to the constructor, so the argument order here must match it.
    return new ScanModule_ProvidePresenterFactory(
            module, settingsProvider, screenTrackerProvider, hapticsProvider, loopTimeProvider, eventTrackerProvider);
  }
}
