/*
 * Dagger factory for OnboardingPresenter. It holds the module and four dependency providers, and
 * on each get() it pulls one value from each provider and passes them to
 * OnboardingModule.providePresenter. DaggerOnboardingComponent creates it through create() and
 * hands it to the members injector.
 */
package com.jalsalix.thundercat.onboarding;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every get() builds a new OnboardingPresenter and none is kept, so each injection gets its own
 * presenter with its own awaitingNfcSettings flag.
 */
public final class OnboardingPresenterFactory implements Factory<OnboardingPresenter> {
  private final OnboardingModule module;
  private final Provider<EventLogger> trackerProvider;
  private final Provider<NfcAdapter> nfcAdapterProvider;
  private final Provider<HapticFeedback> hapticsProvider;
  private final Provider<AnalyticsTracker> eventTrackerProvider;

  public OnboardingPresenterFactory(
      final OnboardingModule module,
      final Provider<EventLogger> trackerProvider,
      final Provider<NfcAdapter> nfcAdapterProvider,
      final Provider<HapticFeedback> hapticsProvider,
      final Provider<AnalyticsTracker> eventTrackerProvider) {
    // These asserts fire only when assertions are enabled; otherwise a null argument fails at the
    // first get().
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

  public OnboardingPresenter createPresenter() {
    // Providers are called left to right: tracker, NFC adapter, haptics, event tracker. A null
    // NfcAdapter passes through; only a null presenter is rejected, with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.providePresenter(
          trackerProvider.get(),
          nfcAdapterProvider.get(),
          hapticsProvider.get(),
          eventTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; DaggerOnboardingComponent uses this form.
   */
  public static Factory<OnboardingPresenter> create(
      final OnboardingModule module,
      final Provider<EventLogger> trackerProvider,
      final Provider<NfcAdapter> nfcAdapterProvider,
      final Provider<HapticFeedback> hapticsProvider,
      final Provider<AnalyticsTracker> eventTrackerProvider) {
    return new OnboardingPresenterFactory(
        module, trackerProvider, nfcAdapterProvider, hapticsProvider, eventTrackerProvider);
  }
}
