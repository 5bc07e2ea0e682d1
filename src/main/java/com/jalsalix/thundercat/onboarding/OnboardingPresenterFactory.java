package com.jalsalix.thundercat.onboarding;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

/**
 * Every get() builds a new OnboardingPresenter and none is kept, so each injection gets its own
 * presenter with its own awaitingNfcSettings flag.
 */
public final class OnboardingPresenterFactory implements dagger.internal.Factory<OnboardingPresenter> {
  private final OnboardingModule module;
  private final javax.inject.Provider<EventLogger> trackerProvider;
  private final javax.inject.Provider<NfcAdapter> nfcAdapterProvider;
  private final javax.inject.Provider<HapticFeedback> hapticsProvider;
  private final javax.inject.Provider<AnalyticsTracker> eventTrackerProvider;

  public OnboardingPresenterFactory(
      final OnboardingModule module,
      final javax.inject.Provider<EventLogger> trackerProvider,
      final javax.inject.Provider<NfcAdapter> nfcAdapterProvider,
      final javax.inject.Provider<HapticFeedback> hapticsProvider,
      final javax.inject.Provider<AnalyticsTracker> eventTrackerProvider) {
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert nfcAdapterProvider != null;
    this.nfcAdapterProvider = nfcAdapterProvider;
    assert hapticsProvider != null;
    this.hapticsProvider = hapticsProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public OnboardingPresenter get() {
    return createPresenter();
  }

  /**
   * All four dependencies are requested from their providers again on each call before they are
   * passed to the module.
   */
  public OnboardingPresenter createPresenter() {
    return dagger.internal.Preconditions.checkNotNull(
        module.providePresenter(
          trackerProvider.get(),
          nfcAdapterProvider.get(),
          hapticsProvider.get(),
          eventTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<OnboardingPresenter> create(
      final OnboardingModule module,
      final javax.inject.Provider<EventLogger> trackerProvider,
      final javax.inject.Provider<NfcAdapter> nfcAdapterProvider,
      final javax.inject.Provider<HapticFeedback> hapticsProvider,
      final javax.inject.Provider<AnalyticsTracker> eventTrackerProvider) {
    return new OnboardingPresenterFactory(
        module, trackerProvider, nfcAdapterProvider, hapticsProvider, eventTrackerProvider);
  }
}
