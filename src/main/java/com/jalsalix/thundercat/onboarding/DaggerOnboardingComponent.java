package com.jalsalix.thundercat.onboarding;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.di.AppComponent;
import com.jalsalix.thundercat.haptic.HapticFeedback;

/**
 * Fills OnboardingActivity's presenter and tracker. Every provider reads from the single
 * AppComponent held by the Builder when build() is called.
 */
public final class DaggerOnboardingComponent implements OnboardingComponent {
  private javax.a.a_2<OnboardingPresenter> presenterProvider;
  private a.a_2<OnboardingActivity> membersInjector;
  private javax.a.a_2<EventLogger> trackerProvider;
  private javax.a.a_2<NfcAdapter> nfcAdapterProvider;
  private javax.a.a_2<HapticFeedback> settingsProvider;
  private javax.a.a_2<AnalyticsTracker> eventLoggerProvider;

  private DaggerOnboardingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the four AppComponent-backed providers come first, presenterProvider uses them,
   * and membersInjector takes presenterProvider and trackerProvider.
   */
  private void initialize(final Builder builder) {

    this.trackerProvider =
        new a.a.b_2<EventLogger>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventLogger b() {
            return a.a.c_2.a(
                appComponent.getSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.nfcAdapterProvider =
        new a.a.b_2<NfcAdapter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NfcAdapter b() {
            // Unlike the other providers, the NFC adapter is passed through unchecked, so it may
            // be null; OnboardingPresenter checks for a null adapter before use.
            return appComponent.getNfcAdapter();
          }
        };

    this.settingsProvider =
        new a.a.b_2<HapticFeedback>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HapticFeedback b() {
            return a.a.c_2.a(
                appComponent.getHaptics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventLoggerProvider =
        new a.a.b_2<AnalyticsTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnalyticsTracker b() {
            return a.a.c_2.a(
                appComponent.getReporter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        OnboardingPresenterFactory.create(
            builder.module, trackerProvider, nfcAdapterProvider, settingsProvider, eventLoggerProvider);

    this.membersInjector =
        OnboardingActivityMembersInjector.create(presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity activity) {
    membersInjector.a(activity);
  }

  public static final class Builder {
    private OnboardingModule module;
    private AppComponent appComponent;

    private Builder() {}

    public OnboardingComponent build() {
      // The module is optional and defaults to a new OnboardingModule. AppComponent is required,
      // and build fails at once without it.
      if (module == null) {
        this.module = new OnboardingModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnboardingComponent(this);
    }

    public Builder setModule(OnboardingModule module) {
      this.module = a.a.c_2.a(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = a.a.c_2.a(appComponent);
      return this;
    }
  }
}
