/*
 * Drives the onboarding screen through an OnboardingView held by ScreenHolder. Each click handler
 * logs to both trackers, then tells the view what to do. Get Started is gated on NFC: with NFC off
 * it asks the view for the permissions dialog. That dialog's settings button sets
 * awaitingNfcSettings and opens NFC settings, and the next onStart then sees NFC on and moves to
 * main.
 */
package com.jalsalix.thundercat.onboarding;

import android.nfc.NfcAdapter;
import android.os.Build;
import android.util.Log;

import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.base.ScreenHolder;
import com.jalsalix.thundercat.haptic.HapticFeedback;
import com.jalsalix.thundercat.legal.LegalUrls;

import java.util.HashMap;
import java.util.Locale;

public class OnboardingPresenter extends ScreenHolder<OnboardingView> {

    private final EventLogger tracker;

    private final NfcAdapter nfcAdapter;

    private final HapticFeedback haptics;

    private final Locale locale;

    private final AnalyticsTracker eventTracker;

    private LegalUrls urlBuilder = new LegalUrls();

    // set once the user has been sent to the NFC settings screen
    boolean awaitingNfcSettings;

    OnboardingPresenter(
            final EventLogger tracker,
            final NfcAdapter nfcAdapter,
            final HapticFeedback haptics,
            final Locale locale,
            final AnalyticsTracker eventTracker
    ) {
        super(OnboardingView.class);

        this.tracker = tracker;
        this.nfcAdapter = nfcAdapter;
        this.haptics = haptics;
        this.locale = locale;
        this.eventTracker =eventTracker;
    }

    public void onStart() {
        // Tracking comes before maybeNavigateToMain so the screen visit is recorded even when the
        // presenter leaves at once.
        eventTracker.trackAction("connect>onboarding screen", new HashMap<>());
        tracker.logActivityStarted("Onboarding");
        maybeNavigateToMain();
    }

    void onGetStartedClicked() {
        tracker.logButtonClick("Get Started");

        eventTracker.trackState("connect:get started", new HashMap<>());

        haptics.vibrate();
        // Example: a device with no NFC (null adapter) or with NFC switched off gets the dialog,
        // while an emulator whose model matches isEmulator skips it and goes to main.
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
            if (!isEmulator()) {
                getView().showPermissionsDialog();
                return;
            }
        }
        getView().navigateToMain();
        getView().close();
    }

    public boolean isEmulator() {
        try {
            // Substring matches are case-sensitive; any exception is logged and treated as not an
            // emulator.
            return (Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86"));
        } catch (final Exception e) {
            Log.e(OnboardingPresenter.class.getSimpleName(), e.getMessage());
        }
        return false;
    }

    void onNoJerseyClicked() {
        tracker.logButtonClick("No Jersey");

        eventTracker.trackState("connect:learn more", new HashMap<>());

        // Unlike the terms and privacy handlers, this reads the default locale at click time
        // rather than the one stored at construction.
        getView().openWebView(urlBuilder.buildUrl(Locale.getDefault(), "/c/nba/jerseys"));
    }

    void onTermsClicked() {
        tracker.logButtonClick("Terms & Conditions");

        eventTracker.trackState("connect:terms conditions", new HashMap<>());

        getView().openWebView(urlBuilder.getTermsOfUseUrl(locale));
    }

    void onPrivacyClicked() {
        tracker.logButtonClick("Privacy Policy");

        eventTracker.trackState("connect:privacy policy", new HashMap<>());

        getView().openWebView(urlBuilder.getPrivacyPolicyUrl(locale));
    }

    void onEnableNfcClicked() {
        tracker.logButtonClick("Enable NFC");

        eventTracker.trackState("connect:enable nfc", new HashMap<>());

        // Set before opening settings and kept true afterwards, so every later onStart with NFC on
        // goes to main.
        awaitingNfcSettings = true;
        getView().openNfcSettings();
    }

    void onAboutClicked() {
        tracker.logButtonClick("About");

        eventTracker.trackState("connect:about", new HashMap<>());

        getView().navigateToAbout();
    }

    void onLayoutReady() {
        getView().animateViews();
    }

    /**
     * If the user returns with NFC still off, nothing happens, and Get Started shows the dialog
     * again.
     */
    private void maybeNavigateToMain() {
        // continue to main once the user has returned with NFC enabled
        if (awaitingNfcSettings && nfcAdapter != null && nfcAdapter.isEnabled()) {
            getView().navigateToMain();
            getView().close();
        }
    }
}
