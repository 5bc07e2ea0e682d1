package com.jalsalix.thundercat.scan;

import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.AppPreferences;
import com.jalsalix.thundercat.analytics.AnalyticsTracker;
import com.jalsalix.thundercat.analytics.EventLogger;
import com.jalsalix.thundercat.haptic.HapticFeedback;

public class ScanModule {

    /**
     * Parameter names do not match their types. loopTime ends up as ScanPresenter's scanMode.
     */
    public ScanPresenter providePresenter(AppPreferences nfcRepository, EventLogger tagStorage,
                                          HapticFeedback sessionManager, int loopTime, AnalyticsTracker tracker) {
        return new ScanPresenter(nfcRepository, tagStorage, sessionManager, loopTime, tracker);
    }

    /**
     * Milliseconds per ring loop, read from app resources.
     */
    public int provideLoopTime(App app) {
        return app.getResources().getInteger(R.integer.splash_circle_anim_loop_time);
    }
}
