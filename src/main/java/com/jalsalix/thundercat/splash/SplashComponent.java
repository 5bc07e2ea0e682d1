/*
 * Wires the splash screen's objects by hand from an AppComponent and a SplashModule collected by
 * the Builder. The settings, logger, NFC adapter, App and analytics providers forward to the
 * AppComponent on each get. The App feeds LoopTimeFactory, and SplashPresenterFactory combines all
 * five values through the module into a presenter, which the members injector stores in the
 * activity. No provider caches, so each inject builds a fresh presenter with fresh lookups.
 */
package com.jalsalix.thundercat.splash;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.di.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashComponent implements SplashInjector {
  private MembersInjector<SplashActivity> injector;

  private Provider<EventLogger> trackerProvider;

  private Provider<NfcAdapter> nfcProvider;

  private Provider<Integer> loopTimeProvider;

  private Provider<App> appProvider;

  private Provider<AnalyticsTracker> eventTrackerProvider;

  private Provider<SplashPresenter> presenterProvider;

  private Provider<AppPreferences> settingsProvider;

  private SplashComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
     return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each anonymous factory captures the AppComponent when initialize runs and turns a null
    // result into a NullPointerException.
    this.settingsProvider =
        new Factory<AppPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.getSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Unlike the other factories, this one passes null through; SplashPresenter.navigate treats a
    // null adapter as NFC being unavailable.
    this.nfcProvider =
        new Factory<NfcAdapter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NfcAdapter get() {
            return appComponent.getNfcAdapter();
          }
        };

    this.appProvider =
        new Factory<App>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public App get() {
            return Preconditions.checkNotNull(
                appComponent.getApp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Loop time is built from appProvider, so appProvider must already be assigned at this point.
    this.loopTimeProvider =
        LoopTimeFactory.create(builder.module, appProvider);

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

    // All five providers must be assigned above; one still null would leave the factory holding a
    // null provider that fails on get.
    this.presenterProvider =
        SplashPresenterFactory.create(
            builder.module,
            settingsProvider,
            trackerProvider,
            nfcProvider,
            loopTimeProvider,
            eventTrackerProvider);

    this.injector =
        SplashActivityMembersInjector.create(
            presenterProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private SplashModule module;

    private AppComponent appComponent;

    private Builder() {}

    public SplashInjector build() {
      // A default module is created when none was set, but there is no default AppComponent, since
      // every provider reads from it.
      if (module == null) {
        this.module = new SplashModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SplashComponent(this);
    }

    public Builder setModule(SplashModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
