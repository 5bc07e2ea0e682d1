/*
 * Builds the app-wide services from the App passed to the constructor; the provider classes in
 * this package call these methods with the App from the component's App provider, and
 * DaggerAppComponent decides which results are cached.
 */
package com.jalsalix.thundercat.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.os.Vibrator;

import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AdobeAnalyticsTracker;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.analytics.NewRelicEventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;
import com.jalsalix.thundercat.haptic.VibratorHapticFeedback;

import java.util.UUID;

/**
 * App wide dependency module
 */
public class AppModule {
  App app;

  public AppModule(App app) {
    this.app = app;
  }

  App provideApp() {
    return app;
  }

  NfcAdapter provideNfcAdapter(App app) {
    return NfcAdapter.getDefaultAdapter(app);
  }

  EventLogger provideSession(App app) {
    // Both arguments are constants that match ignoring case, so this flag is true on every build.
    boolean isReleaseBuild = "release".equalsIgnoreCase("RELEASE");
    // A fresh random UUID on each call; the component caches this logger, so one id serves that
    // component.
    String sessionId = UUID.randomUUID().toString();
    NewRelicEventLogger logger = new NewRelicEventLogger(isReleaseBuild, sessionId);
    logger.start(app);
    return logger;
  }

  AnalyticsTracker provideReporter(App app) {
    boolean isReleaseBuild = "release".equalsIgnoreCase("RELEASE");
    AdobeAnalyticsTracker tracker = new AdobeAnalyticsTracker(isReleaseBuild);
    tracker.configure(app.getApplicationContext());
    return tracker;
  }

  HapticFeedback provideHaptics(App app) {
    Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
    return new VibratorHapticFeedback(vibrator);
  }

  AppPreferences provideSettings(App app) {
    SharedPreferences prefs =
        app.getSharedPreferences("project_thundercat", Context.MODE_PRIVATE);
    return new AppPreferences(prefs);
  }
}
