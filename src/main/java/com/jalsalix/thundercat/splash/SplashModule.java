/*
 * Creates the splash presenter and the loop time for the factories. The loop time is read from
 * resources through the App and also becomes the presenter's navigation delay, so navigation fires
 * after one circle loop while each circle runs two.
 */
package com.jalsalix.thundercat.splash;

import android.nfc.NfcAdapter;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;

/**
 * This module is in charge of creating the dependencies required by the Splash Activity.
 */
public class SplashModule {

    public SplashPresenter providePresenter(AppPreferences settings, EventLogger tracker, NfcAdapter nfcAdapter, int splashDelay, AnalyticsTracker eventTracker){
        return new SplashPresenter(settings, tracker, nfcAdapter, splashDelay, eventTracker);
    }

    public int provideLoopTime(App app){
        return app.getResources().getInteger(R.integer.splash_circle_anim_loop_time);
    }
}
