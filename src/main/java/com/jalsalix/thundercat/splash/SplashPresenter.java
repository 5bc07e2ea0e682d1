/*
 * Decides where the app goes after the splash. onCreate starts the animation and posts navigate to
 * run after delayMillis, and onStart logs the screen to both trackers. navigate prefers a stored
 * URL whose expiration lies ahead, then the scan screen for an onboarded user with NFC enabled,
 * and otherwise onboarding. It then marks the user onboarded and closes the view.
 */
package com.jalsalix.thundercat.splash;

import android.nfc.NfcAdapter;
import android.os.Handler;

import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.base.ScreenHolder;

import java.util.HashMap;

/**
 * This is the presenter in charge of interacting with the SplashActivity and the base logic of the screen
 */
public class SplashPresenter extends ScreenHolder<SplashView> {

    private final EventLogger tracker;
    private final AppPreferences settings;
    private final NfcAdapter nfcAdapter;
    private final int delayMillis;
    private final AnalyticsTracker eventTracker;

    SplashPresenter(AppPreferences settings, EventLogger tracker, NfcAdapter nfcAdapter, int delayMillis, AnalyticsTracker eventTracker) {
        super(SplashView.class);
        this.settings = settings;
        this.tracker = tracker;
        this.nfcAdapter = nfcAdapter;
        this.delayMillis = delayMillis;
        this.eventTracker = eventTracker;
    }

    public void onCreate() {
        getView().playSplashAnimation();
        scheduleNavigation();
    }

    public void onStart() {
        eventTracker.trackAction("connect>splash screen", new HashMap<>());
        tracker.logActivityStarted("Splash");
    }

    private void scheduleNavigation() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigate();
            }
        }, delayMillis);
    }

    void navigate() {
        // A null adapter counts the same as NFC switched off.
        boolean hasNfc = nfcAdapter != null && nfcAdapter.isEnabled();
        String url = settings.getValidUrl();
        long expiration = settings.getExpirationDate();
        // Example: an expiration one minute ahead with a non-empty URL opens that URL whatever the
        // onboarding or NFC state; an expired, null or empty URL falls through.
        if (expiration > System.currentTimeMillis() && url != null && !url.isEmpty()){
            getView().openUrl(url);
        }
        else if (settings.isOnboarded() && hasNfc) {
            getView().openScanScreen();
        }
        else {
            getView().openOnboarding();
        }
        // Set after every branch, so a first launch that shows onboarding sends the next launch
        // with NFC enabled to the scan screen.
        settings.setOnboarded(true);
        getView().close();
    }
}
