package com.jalsalix.thundercat.onboarding;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

/**
 * Every b() builds a new OnboardingPresenter and none is kept, so each injection gets its own
 * presenter with its own awaitingNfcSettings flag.
 */
public final class OnboardingPresenterFactory implements a.a.b_2<OnboardingPresenter> {
  private final OnboardingModule module;
  private final javax.a.a_2<EventLogger> trackerProvider;
  private final javax.a.a_2<NfcAdapter> nfcAdapterProvider;
  private final javax.a.a_2<HapticFeedback> sessionProvider;
  private final javax.a.a_2<AnalyticsTracker> eventLoggerProvider;

  public OnboardingPresenterFactory(
      final OnboardingModule module,
      final javax.a.a_2<EventLogger> trackerProvider,
      final javax.a.a_2<NfcAdapter> nfcAdapterProvider,
      final javax.a.a_2<HapticFeedback> sessionProvider,
      final javax.a.a_2<AnalyticsTracker> eventLoggerProvider) {
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert nfcAdapterProvider != null;
    this.nfcAdapterProvider = nfcAdapterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public OnboardingPresenter b() {
    return createPresenter();
  }

  /**
   * All four dependencies are requested from their providers again on each call before they are
   * passed to the module.
   */
  public OnboardingPresenter createPresenter() {
    return a.a.c_2.a(
        module.providePresenter(
          trackerProvider.b(),
          nfcAdapterProvider.b(),
          sessionProvider.b(),
          eventLoggerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<OnboardingPresenter> create(
      final OnboardingModule module,
      final javax.a.a_2<EventLogger> trackerProvider,
      final javax.a.a_2<NfcAdapter> nfcAdapterProvider,
      final javax.a.a_2<HapticFeedback> sessionProvider,
      final javax.a.a_2<AnalyticsTracker> eventLoggerProvider) {
    return new OnboardingPresenterFactory(
        module, trackerProvider, nfcAdapterProvider, sessionProvider, eventLoggerProvider);
  }
}
