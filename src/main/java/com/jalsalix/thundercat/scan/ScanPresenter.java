package com.jalsalix.thundercat.scan;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Handler;

import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.base.ScreenHolder;
import com.jalsalix.thundercat.haptic.HapticFeedback;

import java.util.HashMap;

/**
 * Presenter of the NFC scan screen: handles NDEF intents, the scan timeout and analytics.
 */
public class ScanPresenter extends ScreenHolder<ScanView> {

    /**
     * Receives the loop time from ScanModule.providePresenter.
     */
    private final int loopTime;
    private final EventLogger screenTracker;
    private final AppPreferences settings;
    private final HapticFeedback haptics;
    private final AnalyticsTracker eventTracker;

    private Handler handler;
    private boolean scanEnded;

    public ScanPresenter(AppPreferences settings, EventLogger screenTracker,
                         HapticFeedback haptics, int loopTime, AnalyticsTracker eventTracker) {
        super(ScanView.class);
        this.settings = settings;
        this.screenTracker = screenTracker;
        this.haptics = haptics;
        this.loopTime = loopTime;
        this.eventTracker = eventTracker;
    }

    public void handleIntent(Intent intent) {
        processTag(intent);
    }

    public void handleNewIntent(Intent intent) {
        processTag(intent);
    }

    /**
     * Null intents and non-NDEF actions are ignored, so the launching intent can be passed in
     * without checks.
     */
    private void processTag(Intent intent) {
        if (intent != null && NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            // Make sure this is not a result of cached intent
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                // Notify analytics
                eventTracker.trackState("connect:scan success", new HashMap<String, String>());

                // Vibrate
                haptics.vibrate();

                // Route read from the tag
                String route = intent.getDataString();

                screenTracker.logNfcTagRead(route);

                // Tag the link with the analytics visitor id
                String encodedUrl = eventTracker.encode(route);

                getView().showScanResult(encodedUrl);
            }
        }
    }

    public void onStarted() {
        startTimeout();
    }

    public void onResumed() {
        getView().enableForeground();
        eventTracker.trackState("connect:scan start", new HashMap<String, String>());
    }

    public void onPaused() {
        getView().disableForeground();
    }

    void onStopped() {
        // handler stays null until startTimeout has run once.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }

        // Only track cancel if cancelScan or the timeout has not already tracked the end of the scan
        if (!scanEnded) {
            eventTracker.trackState("connect:scan cancel", new HashMap<String, String>());
        }
    }

    void cancelScan() {
        // Set so that the following onStopped does not track a second cancel event.
        scanEnded = true;
        getView().navigateToMain();
        eventTracker.trackState("connect:scan cancel", new HashMap<String, String>());
    }

    private void startTimeout() {
        // A new Handler on the calling thread's looper each time. Only the last one is kept for
        // removeCallbacks.
        handler = new Handler();
        // 55000 ms is 55 s until onTimeout navigates to MainActivity.
        handler.postDelayed(timeoutRunnable, 55000L);
    }

    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onTimeout();
            eventTracker.trackState("connect:scan timeout", new HashMap<String, String>());
        }
    };

    void onTimeout() {
        // Set so that the following onStopped does not also track a cancel event.
        scanEnded = true;
        getView().navigateToMain();
    }
}
