/*
 * Wires the onboarding screen's dependencies. The Builder collects an OnboardingModule, defaulting
 * it if unset, and a required AppComponent. initialize turns four AppComponent getters into
 * providers and feeds them to OnboardingPresenterFactory. It then passes the resulting presenter
 * provider, plus the tracker provider, to OnboardingActivityMembersInjector, which injectMembers
 * calls. No provider caches, so each injection asks AppComponent again and gets a fresh presenter.
 */
package com.jalsalix.thundercat.onboarding;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.di.AppComponent;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerOnboardingComponent implements OnboardingComponent {
  private Provider<OnboardingPresenter> presenterProvider;
  private MembersInjector<OnboardingActivity> membersInjector;
  private Provider<EventLogger> trackerProvider;
  private Provider<NfcAdapter> nfcAdapterProvider;
  private Provider<HapticFeedback> hapticsProvider;
  private Provider<AnalyticsTracker> eventTrackerProvider;

  private DaggerOnboardingComponent(Builder builder) {
    // Checked only when assertions are enabled; the constructor is private and reached only from
    // Builder.build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This one provider feeds both the presenter factory and the members injector, so the
    // presenter's tracker and the activity's tracker both come from appComponent.getSession().
    this.trackerProvider =
        new Factory<EventLogger>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventLogger get() {
            return Preconditions.checkNotNull(
                appComponent.getSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike the other three, this result is not null-checked, so a null NfcAdapter reaches the
    // presenter, which treats it like disabled NFC.
    this.nfcAdapterProvider =
        new Factory<NfcAdapter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NfcAdapter get() {
            return appComponent.getNfcAdapter();
          }
        };

    this.hapticsProvider =
        new Factory<HapticFeedback>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HapticFeedback get() {
            return Preconditions.checkNotNull(
                appComponent.getHaptics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventTrackerProvider =
        new Factory<AnalyticsTracker>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnalyticsTracker get() {
            return Preconditions.checkNotNull(
                appComponent.getReporter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The four providers above must already exist here, since they are passed in by reference.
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

    /**
     * Example: build() after only setAppComponent gives a component with a new default
     * OnboardingModule; build() without setAppComponent throws IllegalStateException.
     */
    public OnboardingComponent build() {
      if (module == null) {
        this.module = new OnboardingModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnboardingComponent(this);
    }

    public Builder setModule(OnboardingModule module) {
      // A null module throws here instead of falling back to the default, so callers wanting the
      // default simply skip this setter.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
