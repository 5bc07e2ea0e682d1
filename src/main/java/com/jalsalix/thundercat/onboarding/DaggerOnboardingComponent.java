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
  private javax.inject.Provider<OnboardingPresenter> presenterProvider;
  private dagger.MembersInjector<OnboardingActivity> membersInjector;
  private javax.inject.Provider<EventLogger> trackerProvider;
  private javax.inject.Provider<NfcAdapter> nfcAdapterProvider;
  private javax.inject.Provider<HapticFeedback> hapticsProvider;
  private javax.inject.Provider<AnalyticsTracker> eventTrackerProvider;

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
        new dagger.internal.Factory<EventLogger>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventLogger get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.nfcAdapterProvider =
        new dagger.internal.Factory<NfcAdapter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NfcAdapter get() {
            // Unlike the other providers, the NFC adapter is passed through unchecked, so it may
            // be null; OnboardingPresenter checks for a null adapter before use.
            return appComponent.getNfcAdapter();
          }
        };

    this.hapticsProvider =
        new dagger.internal.Factory<HapticFeedback>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HapticFeedback get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getHaptics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventTrackerProvider =
        new dagger.internal.Factory<AnalyticsTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnalyticsTracker get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.getReporter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        OnboardingPresenterFactory.create(
            builder.module, trackerProvider, nfcAdapterProvider, hapticsProvider, eventTrackerProvider);

    this.membersInjector =
        OnboardingActivityMembersInjector.create(presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity activity) {
    membersInjector.injectMembers(activity);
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
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
