/*
 * Builds the objects ScanActivity needs with Dagger's Provider and Factory types. Each
 * AppComponent getter is wrapped in its own Factory, and the loop-time and presenter factories of
 * ScanModule are built on top of those. The presenter and NFC adapter providers are then handed to
 * the members injector. No provider caches its value, so each injection calls the AppComponent
 * getters again and builds a new ScanPresenter. The builder requires an AppComponent and creates a
 * ScanModule if none is given.
 */
package com.jalsalix.thundercat.scan;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.di.AppComponent;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScanActivityComponent implements ScanActivityInjector {
  private Provider<AppPreferences> settingsProvider;

  private Provider<EventLogger> screenTrackerProvider;

  private Provider<HapticFeedback> hapticsProvider;

  private Provider<App> appProvider;

  /**
   * Reads the loop-time integer resource through ScanModule on each get.
   */
  private Provider<Integer> loopTimeProvider;

  private Provider<AnalyticsTracker> eventTrackerProvider;

  private Provider<ScanPresenter> presenterProvider;

  private Provider<NfcAdapter> nfcAdapterProvider;

  private MembersInjector<ScanActivity> membersInjector;

  /**
   * The assert only runs when assertions are enabled; build has already made sure appComponent is
   * set.
   */
  private ScanActivityComponent(ScanActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ScanActivityComponentBuilder builder() {
    return new ScanActivityComponentBuilder();
  }

  /**
   * Providers are assigned in dependency order because later factories take earlier fields as
   * arguments; moving an assignment below its use would pass null.
   */
  private void initialize(final ScanActivityComponentBuilder builder) {
    this.settingsProvider =
        new Factory<AppPreferences>() {
          // Each factory copies the builder's AppComponent when initialize runs, so later builder
          // changes do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppPreferences get() {
            // A null from AppComponent fails here with a NullPointerException carrying this
            // message, not later inside the presenter.
            return Preconditions.checkNotNull(
                appComponent.getSettings(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.screenTrackerProvider =
        new Factory<EventLogger>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventLogger get() {
            return Preconditions.checkNotNull(
                appComponent.getSession(),
                "Cannot return null from a non-@Nullable component method");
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

    this.appProvider =
        new Factory<App>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public App get() {
            return Preconditions.checkNotNull(
                appComponent.getApp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on appProvider, which must already be assigned above.
    this.loopTimeProvider = ScanModule_ProvideLoopTimeFactory.create(builder.scanModule, appProvider);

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

    // Argument order must match the ScanModule_ProvidePresenterFactory constructor: settings,
    // screen tracker, haptics, loop time, event tracker.
    this.presenterProvider =
        ScanModule_ProvidePresenterFactory.create(
            builder.scanModule, settingsProvider, screenTrackerProvider, hapticsProvider, loopTimeProvider, eventTrackerProvider);

    this.nfcAdapterProvider =
        new Factory<NfcAdapter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NfcAdapter get() {
            // Unlike the other factories this one does no null check, so a null adapter reaches
            // ScanActivity.
            return appComponent.getNfcAdapter();
          }
        };

    this.membersInjector =
        ScanActivity_MembersInjector.create(presenterProvider, nfcAdapterProvider);
  }

  @Override
  public void injectScanActivity(ScanActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class ScanActivityComponentBuilder {
    private ScanModule scanModule;

    private AppComponent appComponent;

    private ScanActivityComponentBuilder() {}

    /**
     * A ScanModule is created if none was given, but a missing AppComponent ends with an
     * IllegalStateException that names its class.
     */
    public ScanActivityInjector build() {
      if (scanModule == null) {
        this.scanModule = new ScanModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ScanActivityComponent(this);
    }

    public ScanActivityComponentBuilder scanModule(ScanModule scanModule) {
      // Both setters throw at once on null, so build never sees a null that was passed in
      // explicitly.
      this.scanModule = Preconditions.checkNotNull(scanModule);
      return this;
    }

    public ScanActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
