/*
 * Accessors for the app-wide objects the injection graph supplies; DaggerAppComponent implements
 * them, and each call goes to that component's provider, which may return a cached instance.
 */
package com.jalsalix.thundercat.di;

import android.nfc.NfcAdapter;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

/**
 * Our app's Dagger injection component
 */
public interface AppComponent {
  App getApp();

  NfcAdapter getNfcAdapter();

  EventLogger getSession();

  AnalyticsTracker getReporter();

  HapticFeedback getHaptics();

  AppPreferences getSettings();
}
