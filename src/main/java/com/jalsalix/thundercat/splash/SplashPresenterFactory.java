/*
 * Builds a SplashPresenter on each get by reading all five providers and passing the values to
 * SplashModule.providePresenter. The argument order is settings, logger, NFC adapter, loop time
 * and analytics tracker, matching the module's signature. The loop time Integer is unboxed into
 * the presenter's int delay. Nothing is cached.
 */
package com.jalsalix.thundercat.splash;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<EventLogger> trackerProvider;

  private final Provider<NfcAdapter> nfcProvider;

  private final Provider<Integer> loopTimeProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  public SplashPresenterFactory(
      SplashModule module,
      Provider<AppPreferences> settingsProvider,
      Provider<EventLogger> trackerProvider,
      Provider<NfcAdapter> nfcProvider,
      Provider<Integer> loopTimeProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails at get.
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert nfcProvider != null;
    this.nfcProvider = nfcProvider;
    assert loopTimeProvider != null;
    this.loopTimeProvider = loopTimeProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SplashPresenter get() {
    return createPresenter();
  }

  public SplashPresenter createPresenter() {
    // The NFC adapter value may be null; only the returned presenter is null-checked, and a null
    // one becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(
            settingsProvider.get(),
            trackerProvider.get(),
            nfcProvider.get(),
            loopTimeProvider.get(),
            eventTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashPresenter> create(
      SplashModule module,
      Provider<AppPreferences> settingsProvider,
      Provider<EventLogger> trackerProvider,
      Provider<NfcAdapter> nfcProvider,
      Provider<Integer> loopTimeProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    return new SplashPresenterFactory(
        module,
        settingsProvider,
        trackerProvider,
        nfcProvider,
        loopTimeProvider,
        eventTrackerProvider);
  }
}
