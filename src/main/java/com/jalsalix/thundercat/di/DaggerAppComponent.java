/*
 * Implements AppComponent by wiring one provider per service around an AppModule supplied through
 * Builder. Building requires the module, and initialize creates the App provider first because
 * every other provider reads the App from it. DoubleCheck wraps each provider except the NFC one,
 * so those services are built on first request and then reused.
 */
package com.jalsalix.thundercat.di;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<App> appProvider;

  private Provider<NfcAdapter> nfcAdapterProvider;

  private Provider<EventLogger> sessionProvider;

  private Provider<AnalyticsTracker> reporterProvider;

  private Provider<HapticFeedback> hapticsProvider;

  private Provider<AppPreferences> settingsProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Must come before the lines below, which each capture this provider.
    this.appProvider = DoubleCheck.provider(AppProvider.create(builder.module));
    // Not wrapped in DoubleCheck, so each getNfcAdapter call asks NfcAdapter.getDefaultAdapter
    // again; with no null check, it returns null on devices without NFC.
    this.nfcAdapterProvider = NfcAdapterProvider.create(builder.module, appProvider);
    // Caching means provideSession runs once, so the logger is started once and keeps a single
    // session id.
    this.sessionProvider = DoubleCheck.provider(SessionProvider.create(builder.module, appProvider));
    this.reporterProvider = DoubleCheck.provider(ReporterProvider.create(builder.module, appProvider));
    this.hapticsProvider = DoubleCheck.provider(HapticsProvider.create(builder.module, appProvider));
    this.settingsProvider = DoubleCheck.provider(SettingsProvider.create(builder.module, appProvider));
  }

  @Override
  public App getApp() {
    return appProvider.get();
  }

  @Override
  public NfcAdapter getNfcAdapter() {
    return nfcAdapterProvider.get();
  }

  @Override
  public EventLogger getSession() {
    return sessionProvider.get();
  }

  @Override
  public AnalyticsTracker getReporter() {
    return reporterProvider.get();
  }

  @Override
  public HapticFeedback getHaptics() {
    return hapticsProvider.get();
  }

  @Override
  public AppPreferences getSettings() {
    return settingsProvider.get();
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    public AppComponent build() {
      // Fails fast with IllegalStateException rather than building a component with no module.
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder module(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
